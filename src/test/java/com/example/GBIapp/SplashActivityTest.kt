/*
 * Checks that SplashActivity shows its version line, applies the saved theme and, after a delay,
 * opens LoginActivity with no session or MainActivity with one. Time is moved forward with idleFor
 * on the main looper instead of real waiting. The delayed start must not fire while the activity
 * is stopped, but must fire once it is shown again.
 */
package com.example.GBIapp

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import com.example.GBIapp.activities.LoginActivity
import com.example.GBIapp.activities.MainActivity
import com.example.GBIapp.activities.SplashActivity
import com.example.GBIapp.helpers.SharedPrefHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun startSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Every test goes through this check of the version text.
        assertEquals("Versi 1.0-20251031 (1761875274)",
            splash.findViewById<android.widget.TextView>(R.id.appVersion).text.toString())
        return splash
    }

    @Test
    fun withoutSessionAppliesThemeAndOpensLoginAfterDelay() {
        SharedPrefHelper.setThemeMode(RuntimeEnvironment.getApplication(), AppCompatDelegate.MODE_NIGHT_NO)
        val splash = startSplash()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is process-wide, so it is restored for the tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Seven seconds is past the splash delay; the exact delay is not asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun nasabahSessionOpensMain() {
        // A stored customer session sends the splash to MainActivity instead.
        loggedIn("CIF001", "Budi Santoso", "Pria", "SBG001")

        val splash = startSplash()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun leavingBeforeDelayOpensNothingUntilBack() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Stopped before the delay ends, so nothing may open; after restart and resume the delay
        // runs again and Login opens.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertNull(shadowOf(controller.get()).nextStartedActivity)

        controller.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(LoginActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }
}
