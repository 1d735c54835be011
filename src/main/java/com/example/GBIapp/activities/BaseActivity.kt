package com.example.GBIapp.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.GBIapp.BuildConfig
import com.example.GBIapp.R
import com.example.GBIapp.services.MyFirebaseMessagingService
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Only setContentView(layoutResID) is overridden. Calls passing a View skip the version footer.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Override setContentView otomatis supaya versi selalu muncul di semua activity
     */
    override fun setContentView(layoutResID: Int) {
        // Container utama
        val baseLayout = LinearLayout(this)
        baseLayout.orientation = LinearLayout.VERTICAL
        baseLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        // Inflate layout asli activity ke container
        val contentView = LayoutInflater.from(this).inflate(layoutResID, null)
        // The layout is inflated without a parent, so its root loses its own layout params and
        // these replace them. A height of 0 with weight 1 gives the content all the space the
        // footer leaves, which keeps the footer at the bottom.
        val contentParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            1f
        )
        baseLayout.addView(contentView, contentParams)

        // TextView versi di bawah
        val versionText = TextView(this).apply {
            textSize = 12f
            textAlignment = android.view.View.TEXT_ALIGNMENT_CENTER
            // These padding values are pixels, not dp.
            setPadding(0, 10, 0, 10)
            text = "Versi ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
        }
        baseLayout.addView(versionText)

        // This calls super so the override does not call itself again.
        super.setContentView(baseLayout)
    }

    // ============================================================
    // Global setup badge notifikasi untuk semua activity
    // ============================================================

    protected fun setupNotifBadge(bottomNav: BottomNavigationView) {
        // Buat badge untuk menu notifikasi
        val badge = bottomNav.getOrCreateBadge(R.id.nav_notifikasi)

        // Observe global unread count -> update otomatis realtime
        MyFirebaseMessagingService.globalUnreadCount.observe(this) { count ->
            badge.isVisible = count > 0
            badge.number = count
        }

        // Sync manual supaya badge langsung muncul saat activity dibuka
        syncNotifBadge(bottomNav)
    }

    protected fun syncNotifBadge(bottomNav: BottomNavigationView) {
        val badge = bottomNav.getOrCreateBadge(R.id.nav_notifikasi)
        // This reads the current value once. A null value counts as zero, which hides the badge.
        val count = MyFirebaseMessagingService.globalUnreadCount.value ?: 0
        badge.isVisible = count > 0
        badge.number = count
    }
}
