/*
 * Runs the sign-up screen. It binds the form inputs and two consent checkboxes, and turns part of
 * each checkbox label into a link that opens a web page. On a register tap it checks consent
 * first, then that no field is empty, and only then sends the four values to the registration API.
 * The request runs asynchronously through Retrofit's enqueue, and its callback reports the outcome
 * in a dialog. Only an accepted registration closes the screen, once the user taps OK.
 */
package com.example.GBIapp.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox

import androidx.appcompat.app.AppCompatActivity

import com.example.GBIapp.R
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.models.ApiResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : AppCompatActivity() {

    /**
     * Set once in onCreate; reading any of these before findViewById assigns it throws
     * UninitializedPropertyAccessException, and the click listener relies on them all being set.
     */
    private lateinit var etUsername: TextInputEditText
    private lateinit var etNomorCif: TextInputEditText
    private lateinit var etEmail: TextInputEditText
    private lateinit var etPassword: TextInputEditText
    private lateinit var btnRegister: Button
    private lateinit var checkboxSyarat: CheckBox
    private lateinit var checkboxPrivasi: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the findViewById calls below, since they search the layout inflated
        // here.
        setContentView(R.layout.activity_register)

        // Inisialisasi view
        etUsername = findViewById(R.id.etUsername)
        etNomorCif = findViewById(R.id.etNomorCif)
        etEmail = findViewById(R.id.etEmail)
        etPassword = findViewById(R.id.etPassword)
        btnRegister = findViewById(R.id.btnRegister)

        checkboxSyarat = findViewById(R.id.checkboxSyarat)
        checkboxPrivasi = findViewById(R.id.checkboxPrivasi)

        // --- CHECKBOX 1: SYARAT & KETENTUAN ---
        val syaratText = "Saya menyetujui Syarat & Ketentuan"
        val syaratSpannable = android.text.SpannableString(syaratText)

        val syaratClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://company.example/syarat_ketentuan.php"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        // The phrase begins after "Saya menyetujui " at index 16 and runs 18 characters, so the
        // span covers 16 to 34, the end of the label. If the phrase were absent, indexOf would
        // give -1 and setSpan would throw on the negative start.
        val syaratStart = syaratText.indexOf("Syarat & Ketentuan")
        val syaratEnd = syaratStart + "Syarat & Ketentuan".length
        // Exclusive-exclusive means text inserted right at either edge of the phrase would not
        // become part of the link.
        syaratSpannable.setSpan(syaratClickable, syaratStart, syaratEnd, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        checkboxSyarat.text = syaratSpannable
        // Without LinkMovementMethod the span's onClick never fires, because a plain text view
        // does not route touches to a ClickableSpan.
        checkboxSyarat.movementMethod = LinkMovementMethod.getInstance()

        // --- CHECKBOX 2: KEBIJAKAN PRIVASI ---
        val privasiText = "Saya menyetujui Kebijakan Privasi"
        val privasiSpannable = android.text.SpannableString(privasiText)

        val privasiClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://company.example/kebijakan_privasi.php"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        // Same arithmetic as above: start 16, end 16 + 17 = 33, which is the whole label length.
        val privasiStart = privasiText.indexOf("Kebijakan Privasi")
        val privasiEnd = privasiStart + "Kebijakan Privasi".length
        privasiSpannable.setSpan(privasiClickable, privasiStart, privasiEnd, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        checkboxPrivasi.text = privasiSpannable
        checkboxPrivasi.movementMethod = LinkMovementMethod.getInstance()

        // --- LOGIKA TOMBOL REGISTER ---
        btnRegister.setOnClickListener {
            // Trimmed so input of only spaces counts as empty in the check below; the trimmed
            // values, password included, are what get sent.
            val username = etUsername.text.toString().trim()
            val nomorCif = etNomorCif.text.toString().trim()
            val email = etEmail.text.toString().trim()
            val password = etPassword.text.toString().trim()

            // Validasi checkbox dulu
            if (!checkboxSyarat.isChecked || !checkboxPrivasi.isChecked) {
                MaterialAlertDialogBuilder(this)
                    .setTitle("Persetujuan Diperlukan")
                    .setMessage("Silakan centang Syarat & Ketentuan serta Kebijakan Privasi terlebih dahulu sebelum melanjutkan pendaftaran.")
                    .setIcon(R.drawable.ic_warning)
                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
                return@setOnClickListener
            }

            // Validasi field
            if (username.isEmpty() || nomorCif.isEmpty() || email.isEmpty() || password.isEmpty()) {
                MaterialAlertDialogBuilder(this)
                    .setTitle("Data Belum Lengkap")
                    .setMessage("Harap isi semua field terlebih dahulu sebelum mendaftar.")
                    .setIcon(R.drawable.ic_info)
                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
                return@setOnClickListener
            }

            // Panggil API
            ApiClient.apiService.registerNasabah(username, nomorCif, email, password)
                .enqueue(object : Callback<ApiResponse> {
                    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                        // A screen that was closed or rotated meanwhile can no longer show a dialog.
                        if (isFinishing || isDestroyed) return
                        // Both conditions are needed: a 2xx reply whose body is missing or whose
                        // success is not true still goes to the failure dialog.
                        if (response.isSuccessful && response.body()?.success == true) {
                            MaterialAlertDialogBuilder(this@RegisterActivity)
                                .setTitle("Registrasi Berhasil")
                                .setMessage("Akun Anda berhasil dibuat.\nSilakan login untuk melanjutkan.")
                                .setIcon(R.drawable.ic_success)
                                .setPositiveButton("OK") { dialog, _ ->
                                    dialog.dismiss()
                                    // The screen closes only after the user acknowledges the
                                    // dialog, not as soon as the response arrives.
                                    finish()
                                }
                                .show()
                        } else {
                            // For non-2xx replies Retrofit leaves body() null, so the fixed
                            // fallback text shows instead of a server message.
                            MaterialAlertDialogBuilder(this@RegisterActivity)
                                .setTitle("Registrasi Gagal")
                                .setMessage(response.body()?.message ?: "Terjadi kesalahan. Coba lagi nanti.")
                                .setIcon(R.drawable.ic_error)
                                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                .show()
                        }
                    }

                    // Called for transport errors such as no connection or a body that cannot be
                    // converted, not for HTTP error codes, which arrive in onResponse.
                    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                        if (isFinishing || isDestroyed) return
                        // If t.message is null, string templating prints the word null after the
                        // colon.
                        MaterialAlertDialogBuilder(this@RegisterActivity)
                            .setTitle("Kesalahan Koneksi")
                            .setMessage("Tidak dapat terhubung ke server: ${t.message}")
                            .setIcon(R.drawable.ic_error)
                            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                })
        }
    }
}
