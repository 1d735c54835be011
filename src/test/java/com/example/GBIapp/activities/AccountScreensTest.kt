/*
 * Drives RegisterActivity, ForgotPasswordActivity and UbahPasswordActivity under Robolectric
 * against the StubServer, which is reset before each test. Each test walks a form from empty or
 * invalid input to success, checking the dialog message, toast or field error at each step. Checks
 * made on the device are asserted straight after the click, while answers from the server are
 * polled for with awaitMain. Results are confirmed by logging in through ApiClient, so a screen
 * that reports success without changing the server's data fails.
 */
package com.example.GBIapp.activities

import android.app.Dialog
import android.widget.CheckBox
import android.widget.TextView
import com.example.GBIapp.R
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.awaitMain
import com.example.GBIapp.helpers.SharedPrefHelper
import com.example.GBIapp.stubServer
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Register, forgot password and change password, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @Before
    fun server() {
        // Resets the server's data, so accounts created or passwords changed here do not carry
        // over.
        stubServer()
    }

    /**
     * Text of the newest dialog's standard message view; null when no dialog has been shown or it
     * lacks that view.
     */
    private fun dialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * A synchronous call on the test thread; body()!! fails if the server sends no parsable body.
     */
    private fun canLogIn(user: String, pass: String) =
        ApiClient.apiService.login(user, pass).execute().body()!!.success

    @Test
    fun registerChecksConsentsAndFieldsThenCreatesAccount() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        fun text(id: Int, value: String) { activity.findViewById<TextView>(id).text = value }
        val register = activity.findViewById<TextView>(R.id.btnRegister)
        text(R.id.etUsername, "andi"); text(R.id.etNomorCif, "CIF900")
        text(R.id.etEmail, "andi@example.com"); text(R.id.etPassword, "andi1234")

        // Only one of the two consent boxes is ticked, and the consent message must come before
        // any field check.
        activity.findViewById<CheckBox>(R.id.checkboxSyarat).isChecked = true
        register.performClick()
        assertTrue(dialogMessage()!!.startsWith("Silakan centang"))

        activity.findViewById<CheckBox>(R.id.checkboxPrivasi).isChecked = true
        // With both consents ticked, the empty e-mail now fails the field check, with no server
        // call.
        text(R.id.etEmail, "")
        register.performClick()
        assertEquals("Harap isi semua field terlebih dahulu sebelum mendaftar.", dialogMessage())

        text(R.id.etEmail, "andi@example.com")
        register.performClick()
        awaitMain { dialogMessage()?.startsWith("Akun Anda berhasil dibuat") == true }
        // The new account must be able to log in with the password given.
        assertTrue(canLogIn("andi", "andi1234"))

        // Sending the same form again must hit the taken username.
        register.performClick()
        awaitMain { dialogMessage() == "Username sudah digunakan" }
    }

    @Test
    fun forgotPasswordChecksEmailAndClosesForKnownOne() {
        val controller = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup()
        val activity = controller.get()
        val email = activity.findViewById<TextView>(R.id.etEmail)
        val kirim = activity.findViewById<TextView>(R.id.btnKirim)

        // Empty and malformed addresses are rejected at once, without a server call.
        kirim.performClick()
        assertEquals("Email wajib diisi", ShadowToast.getTextOfLatestToast())
        email.text = "bukan-email"
        kirim.performClick()
        assertEquals("Format email tidak valid", ShadowToast.getTextOfLatestToast())

        email.text = "tidakada@example.com"
        kirim.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "Email tidak ditemukan" }
        // An unknown address keeps the screen open; a known one below closes it.
        assertFalse(activity.isFinishing)

        email.text = "siti@example.com"
        kirim.performClick()
        awaitMain { activity.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Link reset password"))
    }

    @Test
    fun changePasswordChecksFieldsAndOldPassword() {
        val app = RuntimeEnvironment.getApplication()
        // The password change applies to the stored CIF, whose account logs in as siti.
        SharedPrefHelper.saveCif(app, "CIF002")
        val activity = Robolectric.buildActivity(UbahPasswordActivity::class.java).setup().get()
        fun text(id: Int, value: String) { activity.findViewById<TextView>(id).text = value }
        fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()
        val simpan = activity.findViewById<TextView>(R.id.btnSimpan)

        // On an empty form all three field errors show together.
        simpan.performClick()
        assertEquals("Password lama wajib diisi", error(R.id.tilPasswordLama))
        assertEquals("Password baru wajib diisi", error(R.id.tilPasswordBaru))
        assertEquals("Konfirmasi password wajib diisi", error(R.id.tilKonfirmasiPassword))

        text(R.id.etPasswordLama, "salah"); text(R.id.etPasswordBaru, "baru123"); text(R.id.etKonfirmasiPassword, "baru124")
        // A mismatched confirmation is caught before the old password is sent.
        simpan.performClick()
        assertEquals("Konfirmasi password tidak cocok", error(R.id.tilKonfirmasiPassword))

        text(R.id.etKonfirmasiPassword, "baru123")
        simpan.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "Password lama salah" }
        // A wrong old password, reported by the server, keeps the screen open.
        assertFalse(activity.isFinishing)

        text(R.id.etPasswordLama, "siti12345")
        simpan.performClick()
        awaitMain { activity.isFinishing }
        // The new password must work and the old one must no longer be accepted.
        assertTrue(canLogIn("siti", "baru123"))
        assertFalse(canLogIn("siti", "siti12345"))
    }
}
