/*
 * Lets a user change their password. onCreate reads the stored CIF number once. Each tap on the
 * save button plays a short press animation, checks the three fields and, if they pass, sends the
 * CIF, old password and new password to the API without waiting for the reply. validateFields sets
 * or clears an error on each field's til layout, so the form always reflects the latest tap. The
 * Retrofit callback shows the server's message and closes the screen only when the reply reports
 * success. Failed connections, non-2xx replies and empty bodies each show a toast instead.
 */
package com.example.GBIapp.activities

import android.os.Bundle
import android.util.Log
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.databinding.ActivityUbahPasswordBinding
import com.example.GBIapp.helpers.SharedPrefHelper
import com.example.GBIapp.models.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UbahPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUbahPasswordBinding
    /**
     * Falls back to an empty string when no CIF is stored, and that value is what ubahPassword
     * receives. It is set only in onCreate.
     */
    private var nomorCif: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the click listener or validateFields reads any view
        // through it.
        binding = ActivityUbahPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ambil data CIF dari SharedPreferences
        nomorCif = SharedPrefHelper.getCif(this) ?: ""
        Log.d("UbahPasswordDebug", "nomorCif: '$nomorCif'")

        binding.btnSimpan.setOnClickListener {
            // --- Animasi klik ---
            val scaleAnim = ScaleAnimation(
                0.97f, 1f, 0.97f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply { duration = 150 }
            binding.btnSimpan.startAnimation(scaleAnim)

            // --- Validasi input ---
            if (!validateFields()) return@setOnClickListener

            // Values are trimmed before sending, so a new password typed as "abc " is sent as
            // "abc".
            val passwordLama = binding.etPasswordLama.text.toString().trim()
            val passwordBaru = binding.etPasswordBaru.text.toString().trim()
            // The confirmation is read only for the length log below. It is never sent.
            val konfirmasi = binding.etKonfirmasiPassword.text.toString().trim()

            Log.d(
                "UbahPasswordDebug",
                "old length: ${passwordLama.length}, new length: ${passwordBaru.length}, confirm length: ${konfirmasi.length}"
            )

            ubahPassword(nomorCif, passwordLama, passwordBaru)
        }
    }

    /** Validasi form sebelum kirim ke API */
    private fun validateFields(): Boolean {
        // Every check runs without returning early, so all empty fields show their errors on the
        // same tap.
        var isValid = true

        // isNullOrBlank treats input made only of spaces as empty.
        if (binding.etPasswordLama.text.isNullOrBlank()) {
            binding.tilPasswordLama.error = "Password lama wajib diisi"
            isValid = false
        } else binding.tilPasswordLama.error = null

        if (binding.etPasswordBaru.text.isNullOrBlank()) {
            binding.tilPasswordBaru.error = "Password baru wajib diisi"
            isValid = false
        } else binding.tilPasswordBaru.error = null

        if (binding.etKonfirmasiPassword.text.isNullOrBlank()) {
            binding.tilKonfirmasiPassword.error = "Konfirmasi password wajib diisi"
            isValid = false
        } else binding.tilKonfirmasiPassword.error = null

        // Cek kecocokan password
        if (!binding.etPasswordBaru.text.isNullOrBlank() &&
            !binding.etKonfirmasiPassword.text.isNullOrBlank() &&
            binding.etPasswordBaru.text.toString() != binding.etKonfirmasiPassword.text.toString()
        ) {
            binding.tilKonfirmasiPassword.error = "Konfirmasi password tidak cocok"
            isValid = false
        }

        return isValid
    }

    /** Kirim permintaan ubah password ke API */
    private fun ubahPassword(nomorCif: String, passwordLama: String, passwordBaru: String) {
        val call = ApiClient.apiService.ubahPassword(nomorCif, passwordLama, passwordBaru)

        // enqueue runs the request in the background. Retrofit on Android delivers these callbacks
        // on the main thread, so showToast and finish can touch the UI directly.
        call.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                // A 2xx reply with a null body falls through to the generic server-error toast.
                if (response.isSuccessful && response.body() != null) {
                    val result = response.body()!!
                    showToast(result.message)
                    // When success is false, the message is shown and the screen stays open for
                    // another try.
                    if (result.success) finish()
                } else {
                    showToast("Terjadi kesalahan server")
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                // If the throwable has no localized message, the text shows "null".
                showToast("Gagal terhubung ke server: ${t.localizedMessage}")
            }
        })
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
