/*
 * Runs the log-in screen and its two ways in. The login button opens a dialog that sends username
 * and password. The fingerprint image first checks that fingerprint login was turned on and that
 * the device has a strong biometric, then asks for a finger and sends only the stored CIF. Both
 * requests end in loginCallback, which on success saves the session and replaces the whole task
 * with MainActivity. The fast-menu items open their screens directly, with no login.
 */
package com.example.GBIapp.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.databinding.ActivityLoginBinding
import com.example.GBIapp.databinding.DialogLoginBinding
import com.example.GBIapp.helpers.MarqueeHelper
import com.example.GBIapp.helpers.SharedPrefHelper
import com.example.GBIapp.models.LoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Log-in screen: username and password in a dialog, or fingerprint when it was turned on in
 * Profil. The fast menu opens the screens a guest may see.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnLogin.setOnClickListener { showLoginDialog() }
        binding.imgFingerprint.setOnClickListener { loginWithFingerprint() }
        binding.tvRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        binding.tvLupaPassword.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }

        // MENU CEPAT
        binding.menuEmas.setOnClickListener { openDetail("emas") }
        binding.menuElektronik.setOnClickListener { openDetail("elektronik") }
        binding.menuKendaraan.setOnClickListener { openDetail("kendaraan") }
        binding.menuSimulasi.setOnClickListener {
            startActivity(Intent(this, SimulasiActivity::class.java))
        }
        binding.menuKontak.setOnClickListener {
            startActivity(Intent(this, KontakActivity::class.java))
        }
        binding.menuLelang.setOnClickListener {
            startActivity(Intent(this, DaftarLelangActivity::class.java))
        }
        // Moves one pixel every 20 ms, about 50 pixels a second, after a 2000 ms start delay, and
        // pauses 3000 ms before each jump back to the start.
        MarqueeHelper.applyHorizontalScroll(binding.scrollFastMenu, 20L, 2000L, 3000L)
    }

    /**
     * The three goods items share one detail screen and differ only by this type extra.
     */
    private fun openDetail(type: String) {
        startActivity(Intent(this, InfoGadaiDetailActivity::class.java).putExtra("type", type))
    }

    /**
     * Builds a new dialog on each tap. The transparent window background lets the layout draw its
     * own shape, and full width with wrapped height makes it a strip across the screen.
     */
    private fun showLoginDialog() {
        val dialogBinding = DialogLoginBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialogBinding.btnCancelDialog.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnLoginDialog.setOnClickListener {
            val username = dialogBinding.etDialogUsername.text.toString().trim()
            val password = dialogBinding.etDialogPassword.text.toString().trim()

            // Checked before any request, so an empty field costs no network call and leaves the
            // button enabled.
            if (username.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Username dan password wajib diisi", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Disabled so a second tap cannot send another login while one is pending. The
            // callback enables it again on every outcome and dismisses the dialog only on success,
            // so a failed try keeps the typed values.
            dialogBinding.btnLoginDialog.isEnabled = false
            ApiClient.apiService.login(username, password).enqueue(loginCallback {
                dialogBinding.btnLoginDialog.isEnabled = true
                if (it) dialog.dismiss()
            })
        }
        dialog.show()
    }

    private fun loginWithFingerprint() {
        val cif = SharedPrefHelper.getFingerprintCif(this)
        // The fingerprint request carries nothing but this CIF, so without it there is nothing to
        // log in with.
        if (!SharedPrefHelper.isFingerprintEnabled(this) || cif.isNullOrEmpty()) {
            Toast.makeText(
                this,
                "Login sidik jari belum aktif. Aktifkan di menu Profil setelah login.",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // Checks the same strong class the prompt later allows, so a device with only weaker
        // biometrics gets the toast instead of a prompt that cannot run.
        val canAuth = BiometricManager.from(this)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        if (canAuth != BiometricManager.BIOMETRIC_SUCCESS) {
            Toast.makeText(this, "Sidik jari tidak tersedia di perangkat ini", Toast.LENGTH_SHORT).show()
            return
        }

        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // The finger only releases the stored CIF locally, and the server login
                    // follows. The done block is empty because no dialog or button waits for it.
                    ApiClient.apiService.loginFingerprint(cif).enqueue(loginCallback { })
                }

                // Also called when the user taps Batal, so cancelling shows a toast too.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    Toast.makeText(this@LoginActivity, errString, Toast.LENGTH_SHORT).show()
                }
            })
        val nama = SharedPrefHelper.getFingerprintNama(this)
        // A negative button text is required when device credentials are not among the allowed
        // authenticators, and the builder throws without it.
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle("Login Sidik Jari")
                .setSubtitle(if (nama.isNullOrEmpty()) "Tempelkan jari Anda" else "Masuk sebagai $nama")
                .setNegativeButtonText("Batal")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
        )
    }

    /**
     * Shared by both ways of logging in: a successful answer stores the session and opens
     * MainActivity as the only screen; anything else shows the server's message.
     */
    private fun loginCallback(done: (Boolean) -> Unit) = object : Callback<LoginResponse> {
        // Success needs all three: an HTTP 2xx, success true in the body, and a user. An HTTP 200
        // with success false shows the server's message. An error status has no parsed body, so a
        // 401 shows Login gagal (401).
        override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
            val body = response.body()
            val user = body?.user
            if (response.isSuccessful && body?.success == true && user != null) {
                SharedPrefHelper.saveFullSession(this@LoginActivity, user, body.no_sbg)
                done(true)
                Toast.makeText(this@LoginActivity, "Selamat datang, ${user.nama}", Toast.LENGTH_SHORT).show()
                val intent = Intent(this@LoginActivity, MainActivity::class.java)
                // Clearing the task leaves MainActivity as the only activity, so Back cannot
                // return here.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            } else {
                done(false)
                Toast.makeText(
                    this@LoginActivity,
                    body?.message ?: "Login gagal (${response.code()})",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Reached when no answer could be read, for example with no connection; done(false)
        // re-enables the dialog button.
        override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
            done(false)
            Toast.makeText(this@LoginActivity, "Tidak dapat terhubung ke server: ${t.message}", Toast.LENGTH_LONG).show()
        }
    }
}
