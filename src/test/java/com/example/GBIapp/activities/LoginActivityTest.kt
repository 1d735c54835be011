/*
 * Robolectric tests for the login screen. They cover password login through its dialog, refusals
 * for empty fields and wrong credentials, fingerprint login that works only after a fingerprint
 * login has been saved, and the links to other screens. Each test gets one activity, built lazily,
 * and stubServer() runs first. Results are read from the started intent, the latest toast and the
 * session values in SharedPrefHelper.
 */
package com.example.GBIapp.activities

import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import com.example.GBIapp.R
import com.example.GBIapp.awaitMain
import com.example.GBIapp.helpers.SharedPrefHelper
import com.example.GBIapp.stubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val activity by lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().get() }
    /**
     * Keeps the intent once it has been seen, because nextStartedActivity hands out each intent
     * only once.
     */
    private var started: Intent? = null

    @Before
    fun server() {
        stubServer()
    }

    /**
     * Waits until a screen has started or a toast has appeared. Each poll overwrites started, so
     * the non-null intent that ends the wait is the one that stays.
     */
    private fun awaitAnswer() = awaitMain {
        started = shadowOf(activity).nextStartedActivity
        started != null || ShadowToast.getTextOfLatestToast() != null
    }

    private fun login(user: String, pass: String) {
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
        // Clicking the login button opens a dialog. The newest dialog is filled in and sent with
        // its own button.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<TextView>(R.id.etDialogUsername).text = user
        dialog.findViewById<TextView>(R.id.etDialogPassword).text = pass
        dialog.findViewById<TextView>(R.id.btnLoginDialog).performClick()
    }

    @Test
    fun rightPasswordStoresSessionAndOpensMain() {
        login("budi", "rahasia123")
        awaitAnswer()
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        // Masking with the flag checks that CLEAR_TASK is set without caring which other flags
        // come with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("CIF001", SharedPrefHelper.getCif(activity))
        assertEquals("SBG001", SharedPrefHelper.getNomorSbg(activity))
        assertEquals("nasabah", SharedPrefHelper.getRole(activity))
    }

    @Test
    fun emptyFieldsAndWrongPasswordAreRefused() {
        login("budi", "")
        // An empty password is refused on the click, with no wait.
        assertEquals("Username dan password wajib diisi", ShadowToast.getTextOfLatestToast())

        login("budi", "salah")
        awaitMain { ShadowToast.getTextOfLatestToast() == "Password salah" }
        login("nobody", "x")
        awaitMain { ShadowToast.getTextOfLatestToast() == "Username tidak ditemukan" }
        // Neither refusal may start a screen or store a CIF.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(SharedPrefHelper.getCif(activity))
    }

    @Test
    fun fingerprintOnlyWhenEnabledThenLogsInWithStoredCif() {
        activity.findViewById<android.view.View>(R.id.imgFingerprint).performClick()
        // Until a fingerprint login is saved, the icon only shows a toast and opens no biometric
        // prompt.
        assertEquals(true, ShadowToast.getTextOfLatestToast().contains("belum aktif"))
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())

        SharedPrefHelper.saveFingerprintLogin(activity, "CIF002", "Siti Aminah")
        activity.findViewById<android.view.View>(R.id.imgFingerprint).performClick()
        // A successful prompt should log in with the saved CIF, and then the stored name and CIF
        // are read back.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // also stores the intent while it is being tested for null, because it can be taken only
        // once.
        awaitMain { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        assertEquals("Siti Aminah", SharedPrefHelper.getNama(activity))
        assertEquals("CIF002", SharedPrefHelper.getCif(activity))
    }

    @Test
    fun linksOpenTheirScreens() {
        val expected = mapOf(
            R.id.tvRegister to RegisterActivity::class.java,
            R.id.tvLupaPassword to ForgotPasswordActivity::class.java,
            R.id.menuSimulasi to SimulasiActivity::class.java,
            R.id.menuKontak to KontakActivity::class.java,
            R.id.menuLelang to DaftarLelangActivity::class.java
        )
        for ((id, cls) in expected) {
            activity.findViewById<android.view.View>(id).performClick()
            assertEquals(cls.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        activity.findViewById<android.view.View>(R.id.menuKendaraan).performClick()
        val info = shadowOf(activity).nextStartedActivity
        assertEquals(InfoGadaiDetailActivity::class.java.name, info.component!!.className)
        // The vehicle menu opens the shared info screen instead of its own screen, so its "type"
        // extra is checked as well.
        assertEquals("kendaraan", info.getStringExtra("type"))
    }
}
