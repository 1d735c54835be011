/*
 * Drives MainActivity's notifications and profile tabs and the Firebase messaging service under
 * Robolectric, with every request answered by the StubServer. Each test starts from the server's
 * seeded state and a stored session for CIF002, and a test that needs another customer calls
 * loggedIn again before building the activity. Screens are reached through mainOn, and answers
 * that arrive asynchronously are polled for with awaitMain instead of fixed sleeps. Assertions
 * look in four places, and a change must show in each that applies: the views, SharedPrefHelper
 * preferences, the Room database and the server's own account records read through account().
 */
package com.example.GBIapp

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.GBIapp.activities.LoginActivity
import com.example.GBIapp.activities.MainActivity
import com.example.GBIapp.activities.UbahPasswordActivity
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.db.AppDatabase
import com.example.GBIapp.helpers.SharedPrefHelper
import com.example.GBIapp.models.MarkReadRequest
import com.example.GBIapp.repository.NotifikasiRepository
import com.example.GBIapp.services.MyFirebaseMessagingService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.messaging.RemoteMessage
import gbi.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/** Notifications tab, profile tab and push messages, for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class ProfilNotifikasiTest {

    /**
     * Reassigned before every test; tests read its account records and, in one case, lock on it.
     */
    private lateinit var server: StubServer
    /**
     * A getter, so each use fetches the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun session() {
        // Resetting first means an e-mail, account number, photo or FCM token changed by one test
        // never carries into the next.
        server = stubServer()
        // Default session; the profile assertions expect this name, CIF and gender.
        loggedIn("CIF002", "Siti Aminah", "Wanita", "SBG010")
    }

    /**
     * Finds the server's record by nomor_cif, and first throws NoSuchElementException when no
     * account has that CIF.
     */
    private fun account(cif: String) = server.accounts.first { it["nomor_cif"] == cif }

    private fun mainOn(tab: Int): MainActivity {
        // setup() runs create, start and resume, so the activity is fully shown before the tab is
        // switched.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab
        // Lets the work posted by the tab switch run, so the chosen tab's views can be found when
        // this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun notificationsListedOpenedMarkedReadAndRefreshed() {
        // The expected counts below (3 items, 2 unread) are for CIF001 with SBG001, so this
        // replaces the default session.
        loggedIn("CIF001", "Budi Santoso", "Pria", "SBG001")
        val activity = mainOn(R.id.nav_notifikasi)
        val list = activity.findViewById<RecyclerView>(R.id.rvNotifikasi)
        val count = activity.findViewById<TextView>(R.id.tvUnreadCount)
        // The list and the counter fill only after a network answer, so both must be non-empty
        // before asserting.
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 && count.text.isNotEmpty() }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("2 belum dibaca", count.text.toString())

        // RecyclerView creates no view holders until measured and laid out, and
        // findViewHolderForAdapterPosition would return null; a height spec of 0 is UNSPECIFIED.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        // Position 0 must hold the unread item titled below; opening it shows the detail dialog
        // and marks it read.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertEquals("Jatuh tempo sebentar lagi", dialog.findViewById<TextView>(R.id.tvDialogTitle).text.toString())
        // The counter drops from 2 to 1 after the mark-read call; the next checks confirm the same
        // drop reached the global LiveData, the badge, Room and the server.
        awaitMain { count.text.toString() == "1 belum dibaca" }
        assertEquals(1, MyFirebaseMessagingService.globalUnreadCount.value)
        val badge = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).getBadge(R.id.nav_notifikasi)
        assertEquals(1, badge!!.number)
        // Reads Room directly, so a change made only in the view fails: one unread row must remain
        // and the opened one must have readAt set.
        val local = runBlocking { AppDatabase.getDatabase(app).notifikasiDao().getAll("CIF001", "SBG001") }
        assertEquals(1, local.count { it.isRead == 0 })
        assertTrue(local.first { it.title == "Jatuh tempo sebentar lagi" }.readAt != null)
        // Asked of the server itself, so a read mark kept only locally fails here.
        val unreadOnServer = runBlocking { ApiClient.apiService.getNotifUnreadCount("CIF001", "SBG001") }
        assertEquals(1, unreadOnServer.body()!!.data!!.totalUnread)

        // Read on another device; pulling down reloads from the server.
        val other = local.first { it.isRead == 0 }
        // Goes through the API alone, so only the server knows; the screen keeps showing 1 until
        // it reloads.
        runBlocking { ApiClient.apiService.markNotifRead(MarkReadRequest("CIF001", "SBG001", listOf(other.id))) }
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a pull-down would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        awaitMain { count.text.toString() == "0 belum dibaca" }
        // The spinner must be turned off once the reload finishes.
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun notificationsStayInRoomWhenServerIsDown() {
        val dao = AppDatabase.getDatabase(app).notifikasiDao()
        // Both repositories share one DAO, so what the online one stores is what the offline one
        // can serve.
        val online = NotifikasiRepository(ApiClient.apiService, dao)
        // A second ApiService on another base URL, so none of its calls reach the StubServer.
        val offlineApi = Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(com.example.GBIapp.api.ApiService::class.java)
        val offline = NotifikasiRepository(offlineApi, dao)
        runBlocking {
            // Order matters: this online call fills Room, and the offline calls after it have only
            // that copy to answer from.
            assertEquals(3, online.getAll("CIF001", "SBG001").size)
            assertEquals(3, offline.getAll("CIF001", "SBG001").size)
            val unread = offline.getUnreadCount("CIF001", "SBG001")
            // The unread count from the local copy must match the one the server gives.
            assertEquals(online.getUnreadCount("CIF001", "SBG001"), unread)
        }
    }

    @Test
    fun profileShowsDataAndEditsEmailRekeningTheme() {
        val activity = mainOn(R.id.nav_profil)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Siti Aminah", text(R.id.tvNama))
        assertEquals("CIF002", text(R.id.tvNomorCif))
        // Stored as Wanita by loggedIn, shown upper-cased.
        assertEquals("WANITA", text(R.id.tvGender))

        activity.findViewById<View>(R.id.ivEditEmail).performClick()
        var dialog = ShadowDialog.getLatestDialog() as Dialog
        val newEmail = dialog.findViewById<TextView>(R.id.etNewEmail)
        // Empty, then malformed, then valid: the same dialog views are reused for all three
        // attempts and the field's error is checked each time.
        dialog.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Email tidak boleh kosong", newEmail.error)
        newEmail.text = "siti@"
        dialog.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Format email tidak valid", newEmail.error)
        newEmail.text = "siti.baru@example.com"
        dialog.findViewById<View>(R.id.btnSave).performClick()
        // Checked straight after the click with no wait, so saving the e-mail must happen locally
        // and at once, unlike the account number below.
        assertEquals("siti.baru@example.com", SharedPrefHelper.getEmail(app))
        assertEquals("siti.baru@example.com", text(R.id.tvEmail))

        activity.findViewById<View>(R.id.ivEditRekening).performClick()
        dialog = ShadowDialog.getLatestDialog() as Dialog
        val rekening = dialog.findViewById<TextView>(R.id.etNewRekening)
        dialog.findViewById<View>(R.id.btnSaveRekening).performClick()
        assertEquals("Nomor rekening tidak boleh kosong", rekening.error)
        rekening.text = "9876543210"
        dialog.findViewById<View>(R.id.btnSaveRekening).performClick()
        // The account number goes through the server, so wait for the view and then check the
        // server's record.
        awaitMain { text(R.id.tvRekening) == "9876543210" }
        assertEquals("9876543210", account("CIF002")["no_rekening"])

        activity.findViewById<View>(R.id.cardTheme).performClick()
        val themes = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Item 1 of the theme list must be dark mode; it must be saved and applied at once.
        themes.listView.performItemClick(null, 1, 1)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SharedPrefHelper.getThemeMode(app))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is process-wide in AppCompatDelegate, so it is put back for the
        // tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun bankUpdateFailureIsShown() {
        // No account has CIF404, so the server answers the bank update with the error toast
        // awaited below.
        SharedPrefHelper.saveCif(app, "CIF404")
        val activity = mainOn(R.id.nav_profil)
        activity.findViewById<View>(R.id.ivEditBank).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<TextView>(R.id.etNewBank).text = "BRI"
        dialog.findViewById<View>(R.id.btnSaveBank).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "Akun tidak ditemukan" }
        // The bank from loggedIn stays, so a failed update leaves preferences alone.
        assertEquals("BCA", SharedPrefHelper.getBank(app))
    }

    @Test
    fun photoFromGalleryOrCameraIsUploadedAndShown() {
        val activity = mainOn(R.id.nav_profil)
        // The overlay opens a chooser whose item 0 is the gallery.
        activity.findViewById<View>(R.id.ivEditPhotoOverlay).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        // Three known bytes, so the later download can be compared byte for byte.
        val file = File.createTempFile("foto", ".jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val request = shadowOf(activity).nextStartedActivityForResult
        // Answers the picker request with RESULT_OK and the file's URI, as a gallery app would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The saved address is named after the session's CIF, CIF002.jpg, and the server's record
        // must hold the same path.
        awaitMain { SharedPrefHelper.getPotoUserUrl(app)!!.contains("/uploads/poto_user/CIF002.jpg") }
        assertTrue((account("CIF002")["poto_user"] as String).endsWith("/uploads/poto_user/CIF002.jpg"))
        assertEquals(SharedPrefHelper.getPotoUserUrl(app), MyFirebaseMessagingService.globalUserPhotoUrl.value)
        // The address that the screens load is the stand-in's, serving the uploaded bytes.
        assertArrayEquals(byteArrayOf(9, 8, 7), java.net.URL(SharedPrefHelper.getPotoUserUrl(app)).readBytes())

        // Taken with the camera: uploaded the same way, under a new address.
        val fromGallery = SharedPrefHelper.getPotoUserUrl(app)
        // A brief pause before the second upload; the wait below passes only once the address
        // differs from fromGallery.
        Thread.sleep(5)
        // Tapping the photo itself opens the same chooser; item 1 is the camera.
        activity.findViewById<View>(R.id.ivPotoUser).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
        val camera = shadowOf(activity).nextStartedActivityForResult
        val picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
        // A camera capture without an output file returns its thumbnail as a Bitmap in the "data"
        // extra, so an 8x8 one is sent that way.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        awaitMain { SharedPrefHelper.getPotoUserUrl(app) != fromGallery }
    }

    @Test
    fun answersArrivingAfterLeavingProfilAreKept() {
        val activity = mainOn(R.id.nav_profil)
        fun leave() = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).setSelectedItemId(R.id.nav_home)
        // From sending the update to leaving the tab, everything runs while holding the server's
        // lock, and the wait below starts only after it is released, once Profil is no longer
        // shown.
        synchronized(server) {
            activity.findViewById<View>(R.id.ivEditBank).performClick()
            val dialog = ShadowDialog.getLatestDialog() as Dialog
            dialog.findViewById<TextView>(R.id.etNewBank).text = "BNI"
            dialog.findViewById<View>(R.id.btnSaveBank).performClick()
            // Cancelling the dialog must not stop the request already sent.
            dialog.cancel()
            leave()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // The preference must still change although the screen that asked is gone.
        awaitMain { SharedPrefHelper.getBank(app) == "BNI" }

        // Back on Profil to repeat the same case for a photo upload.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_profil
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.ivEditPhotoOverlay).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        val file = File.createTempFile("foto", ".jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        synchronized(server) {
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            leave()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        awaitMain { SharedPrefHelper.getPotoUserUrl(app)?.contains("/uploads/poto_user/CIF002.jpg") == true }
        // The success toast must still appear after the tab is left.
        assertEquals("Foto berhasil diupdate", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fingerprintSwitchPasswordAndLogout() {
        val activity = mainOn(R.id.nav_profil)
        val switch = activity.findViewById<SwitchMaterial>(R.id.switchFingerprint)
        // Turning it on also records which CIF enabled fingerprint log-in; a second click turns it
        // off again.
        switch.performClick()
        assertTrue(SharedPrefHelper.isFingerprintEnabled(app))
        assertEquals("CIF002", SharedPrefHelper.getFingerprintCif(app))
        switch.performClick()
        assertFalse(SharedPrefHelper.isFingerprintEnabled(app))

        activity.findViewById<View>(R.id.btnUbahPassword).performClick()
        assertEquals(UbahPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Logout opens LoginActivity and clears the stored CIF.
        activity.findViewById<View>(R.id.btnLogout).performClick()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(null, SharedPrefHelper.getCif(app))
    }

    @Test
    fun pushMessageNotifiesAndNewTokenIsSent() {
        // create() runs only onCreate; messages are delivered by calling the service's callbacks
        // directly.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The LiveData may be null before any update, taken as 0, so the expected value is before
        // + 1.
        val before = MyFirebaseMessagingService.globalUnreadCount.value ?: 0
        service.onMessageReceived(RemoteMessage.Builder("gbi@fcm").addData("title", "Tawaran Baru")
            .addData("body", "Ada tawaran baru untuk lelang Anda").build())
        // The count update is posted to the main looper, so it is drained before reading.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // "android.title" is the extra holding a notification's title; one posted notification
        // must carry the pushed title.
        assertTrue(posted.any { it.extras.getString("android.title") == "Tawaran Baru" })
        assertEquals(before + 1, MyFirebaseMessagingService.globalUnreadCount.value)

        service.onNewToken("token-siti-1")
        // The new token must be sent for the session's CIF002 and show on the server's record.
        awaitMain { account("CIF002")["fcm_token"] == "token-siti-1" }
    }
}
