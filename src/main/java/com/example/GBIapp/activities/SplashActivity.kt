package com.example.GBIapp.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.example.GBIapp.BuildConfig
import com.example.GBIapp.R
import com.example.GBIapp.helpers.SharedPrefHelper

class SplashActivity : AppCompatActivity() {

    private val TAG = "SplashActivity"
    private val handler = Handler(Looper.getMainLooper())
    private var bukaHalamanBerikutnya: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set theme sesuai preferensi user sebelum inflate layout
        AppCompatDelegate.setDefaultNightMode(SharedPrefHelper.getThemeMode(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Reference views (pastikan id di layout sesuai)
        val logo: ImageView? = findViewById(R.id.logoAplikasi)
        val versionText: TextView? = findViewById(R.id.appVersion)

        // Safety: jika logo null tandanya layout/id mismatch
        if (logo == null) {
            Log.e(TAG, "logoAplikasi ImageView tidak ditemukan. Cek activity_splash.xml id-nya")
            // Returning here also skips scheduling the navigation below, so the screen stays on
            // the splash.
            return
        }

        if (versionText == null) {
            Log.w(TAG, "appVersion TextView tidak ditemukan.")
        }

        // Set version text jika ada
        versionText?.text = "Versi ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

        // ====== Animasi logo ======
        val dpTranslate = 60f // berapa dp logo naik saat animasi (bisa disesuaikan)
        val density = resources.displayMetrics.density
        // For example, 60 dp at a density of 2.0 is 120 px of upward travel.
        val translatePx = dpTranslate * density

        // Set initial state (buat ulang supaya aman)
        logo.let {
            it.visibility = View.VISIBLE
            it.alpha = 0f
            it.translationY = translatePx
        }

        val animDuration = 1200L  // durasi naik (ms)
        val fadeDuration = 1200L

        // Jika logo ViewTreeObserver belum layout, tunggu sekali setelah layout
        logo.post {
            // === Logo utama ===
            val alphaAnim = ObjectAnimator.ofFloat(logo, "alpha", 0f, 1f).apply {
                duration = fadeDuration
            }
            val moveAnim = ObjectAnimator.ofFloat(logo, "translationY", translatePx, 0f).apply {
                duration = animDuration
                interpolator = DecelerateInterpolator()
            }
            // Scaling ends at 900 ms, while the fade and the move both run for 1200 ms; all four
            // start together.
            val scaleX = ObjectAnimator.ofFloat(logo, "scaleX", 0.94f, 1f).apply { duration = 900 }
            val scaleY = ObjectAnimator.ofFloat(logo, "scaleY", 0.94f, 1f).apply { duration = 900 }

            // Kumpulkan alpha+move+scale untuk logo utama
            val set = AnimatorSet()
            set.playTogether(alphaAnim, moveAnim, scaleX, scaleY)
            set.start()
        }

        // === Delay untuk pindah ke halaman berikutnya ===
        bukaHalamanBerikutnya = Runnable {
            val role = SharedPrefHelper.getRole(this)
            val nama = SharedPrefHelper.getNama(this)
            val nomorCif = SharedPrefHelper.getCif(this)

            // Only a stored role of "nasabah" with both a name and a CIF goes to MainActivity;
            // anything else goes to login.
            if (role == "nasabah" && !nama.isNullOrEmpty() && !nomorCif.isNullOrEmpty()) {
                val intent = Intent(this, MainActivity::class.java)
                // Clearing the task leaves MainActivity as the only screen, so Back cannot return
                // to the splash.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            } else {
                // Kalau belum login / belum daftar cepat
                startActivity(Intent(this, LoginActivity::class.java))
                // Finishing removes the splash, so Back from login does not return to it.
                finish()
            }
        }
        handler.postDelayed(bukaHalamanBerikutnya!!, 6000L) // delay 6 detik
    }

    // Leaving the splash stops the countdown; coming back to it starts the six seconds again.
    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onRestart() {
        super.onRestart()
        bukaHalamanBerikutnya?.let { handler.postDelayed(it, 6000L) }
    }
}
