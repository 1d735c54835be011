/*
 * A bottom navigation bar switches between four fragments held as fields, and each selection
 * replaces the content of the fragment container. Selecting the home tab also runs
 * UpdateChecker.checkUpdate. A fresh launch selects home, and onNewIntent lets an incoming intent
 * choose a tab by its "target_tab" index.
 */
package com.example.GBIapp.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.GBIapp.R
import com.example.GBIapp.fragments.DashboardFragment
import com.example.GBIapp.fragments.NotifikasiFragment
import com.example.GBIapp.fragments.ProfilFragment
import com.example.GBIapp.fragments.TransaksiFragment
import com.example.GBIapp.helpers.UpdateChecker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

class MainActivity : BaseActivity() {

    private lateinit var bottomNav: BottomNavigationView

    /**
     * Each fragment instance lives as long as this activity, so returning to a tab reuses the same
     * object.
     */
    private val dashboard = DashboardFragment()
    private val transaksi = TransaksiFragment()
    private val notifikasi = NotifikasiFragment()
    private val profil = ProfilFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        bottomNav = findViewById(R.id.bottomNavigationView)
        setupNotifBadge(bottomNav)

        // MATIKAN TINT / MATIKAN FILTER DI MENU
        bottomNav.itemIconTintList = null

        // Label selalu tampil di semua item
        bottomNav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED

        // Returning true marks the item as selected; false for an unknown id leaves the selection
        // unchanged.
        bottomNav.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.nav_home -> {
                    openFragment(dashboard)
                    UpdateChecker.checkUpdate(this)
                    true
                }
                R.id.nav_transaksi -> {
                    openFragment(transaksi)
                    true
                }
                R.id.nav_notifikasi -> {
                    openFragment(notifikasi)
                    true
                }
                R.id.nav_profil -> {
                    openFragment(profil)
                    true
                }
                else -> false
            }
        }

        // Default page
        if (savedInstanceState == null) {
            bottomNav.selectedItemId = R.id.nav_home
            openFragment(dashboard)
        }
    }

    private fun openFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // The default of -1 means no tab was requested, and indices outside 0..3 fall back to
            // home. For example, target_tab 2 sets nav_notifikasi, which fires the item listener
            // and opens notifikasi.
            val target = it.getIntExtra("target_tab", -1)
            if (target >= 0) {
                // Map index ke ID
                bottomNav.selectedItemId = when (target) {
                    0 -> R.id.nav_home
                    1 -> R.id.nav_transaksi
                    2 -> R.id.nav_notifikasi
                    3 -> R.id.nav_profil
                    else -> R.id.nav_home
                }
            }
        }
    }
}
