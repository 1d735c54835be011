/*
 * Collects an email address, checks it locally, and sends a password-reset request through the
 * shared Retrofit service, reporting each outcome with a toast. The click handler checks for an
 * empty value first, then the platform email pattern, and only then disables the button and
 * enqueues the call. Both callbacks restore the button, so only one request can be pending at a
 * time.
 */
package com.example.GBIapp.activities

import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.GBIapp.R
import com.example.GBIapp.api.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        val etEmail = findViewById<EditText>(R.id.etEmail)
        val btnKirim = findViewById<Button>(R.id.btnKirim)

        btnKirim.setOnClickListener {
            val email = etEmail.text.toString().trim()

            if (email.isEmpty()) {
                Toast.makeText(this, "Email wajib diisi", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(this, "Format email tidak valid", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Disabling here blocks repeat taps while the call is pending; each callback below
            // re-enables the button and resets its label.
            btnKirim.isEnabled = false
            btnKirim.text = "Mengirim..."

            val call = ApiClient.apiService.forgotPassword(email)
            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    btnKirim.isEnabled = true
                    btnKirim.text = "Kirim Link Reset"

                    if (response.isSuccessful && response.body() != null) {
                        // The body is typed Any, so it is read as a map and its "message" entry is
                        // used; a missing or null entry falls back to the default text.
                        val body = response.body() as Map<*, *>
                        val msg = body["message"] as String? ?: "Permintaan berhasil dikirim."

                        Toast.makeText(this@ForgotPasswordActivity, msg, Toast.LENGTH_LONG).show()

                        // tutup layar kecuali server melaporkan email tidak ditemukan
                        if (!msg.contains("tidak ditemukan", true)) {
                            finish()
                        }
                    } else {
                        // Any non-2xx status, or a successful response with no body, ends here
                        // with the same not-registered message and leaves the screen open.
                        Toast.makeText(this@ForgotPasswordActivity, "Email tidak terdaftar. Silakan periksa kembali.", Toast.LENGTH_LONG).show()
                    }
                }

                // Retrofit calls this for transport errors such as lost connectivity; HTTP error
                // codes go to onResponse instead.
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    btnKirim.isEnabled = true
                    btnKirim.text = "Kirim Link Reset"
                    Toast.makeText(this@ForgotPasswordActivity, "Terjadi kendala jaringan. Hubungi kontak kami jika masalah berlanjut.", Toast.LENGTH_LONG).show()
                }
            })
        }
    }
}
