/*
 * Robolectric tests of MainActivity's tabs and dashboard, the version check, the transaction list,
 * and the payoff and extension forms, all against a StubServer. The @Before method starts the
 * server, stores a logged-in session for CIF001 with SBG001 and resets the shared unread count.
 * Tests that need another customer call loggedIn again before starting MainActivity. Asserts read
 * views, toasts, dialogs and posted notifications through Robolectric shadows, and read the
 * server's stored requests through its pengajuan list. Answers arrive off the main thread, so most
 * checks go through awaitMain with a condition or idle the main looper.
 */
package com.example.GBIapp

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.GBIapp.activities.AjukanPelunasanActivity
import com.example.GBIapp.activities.AjukanPerpanjanganActivity
import com.example.GBIapp.activities.FormPelunasanActivity
import com.example.GBIapp.activities.FormPerpanjanganActivity
import com.example.GBIapp.activities.MainActivity
import com.example.GBIapp.fragments.DashboardFragment
import com.example.GBIapp.fragments.NotifikasiFragment
import com.example.GBIapp.fragments.ProfilFragment
import com.example.GBIapp.fragments.TransaksiFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import gbi.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Main tabs, dashboard, update check, transactions and the payoff and extension requests. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    /**
     * Kept so tests can read what the server stored and change the version it offers.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun session() {
        server = stubServer()
        loggedIn("CIF001", "Budi Santoso", "Pria", "SBG001")
        // As on a fresh start, the app knows of no unread messages yet.
        com.example.GBIapp.services.MyFirebaseMessagingService.globalUnreadCount.value = 0
    }

    /**
     * setup() runs create, start and resume, but the first fragment may still be pending until the
     * looper is idled.
     */
    private fun startMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Idles the main looper first so pending fragment transactions are committed before the
     * container is read.
     */
    private fun shownFragment(activity: MainActivity): Fragment? {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
    }

    /**
     * Measures at 1080 px wide with an unspecified height and lays the list out 20000 px tall, so
     * every row gets a view holder; findViewHolderForAdapterPosition returns null for rows never
     * laid out.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 20000)
        return list
    }

    /**
     * Counts live Volley dispatcher threads, to see whether a screen's request queue was stopped.
     */
    private fun volleyWorkers() =
        Thread.getAllStackTraces().keys.count { it is com.android.volley.NetworkDispatcher && it.isAlive }

    /**
     * Every notification posted so far in this test, as the shadow NotificationManager records
     * them.
     */
    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun tabsSwitchAndTargetTabSelects() {
        // Taken before MainActivity starts, so only workers created by the tabs can raise the
        // count.
        val before = volleyWorkers()
        val controller = startMain()
        val activity = controller.get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertTrue(shownFragment(activity) is DashboardFragment)
        nav.selectedItemId = R.id.nav_transaksi
        assertTrue(shownFragment(activity) is TransaksiFragment)
        nav.selectedItemId = R.id.nav_profil
        assertTrue(shownFragment(activity) is ProfilFragment)
        // The dashboard's promo queue goes with its view, so tab switches leave no worker threads.
        awaitMain { volleyWorkers() <= before }

        // target_tab 2 is the value NotificationHelper puts on message notifications, so this is
        // the path taken when one is tapped.
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("target_tab", 2))
        assertEquals(R.id.nav_notifikasi, nav.selectedItemId)
        assertTrue(shownFragment(activity) is NotifikasiFragment)
    }

    @Test
    fun dashboardShowsTotalsLimitOverdueDialogAndUnreadBanner() {
        val activity = startMain().get()
        val saldo = activity.findViewById<TextView>(R.id.tvSaldoPinjaman)
        val limitCard = activity.findViewById<View>(R.id.cardSisaLimit)
        // The limit card becoming visible is taken as the sign that the dashboard's data arrived.
        awaitMain { limitCard.visibility == View.VISIBLE }

        // The name is shown in capitals.
        assertEquals("BUDI SANTOSO", activity.findViewById<TextView>(R.id.tvWelcome).text.toString())
        assertEquals("CIF: CIF001", activity.findViewById<TextView>(R.id.tvHeaderCif).text.toString())
        // Unpaid: 2,500,000 + 4,000,000 + 7,000,000 (the one in auction).
        assertEquals("Rp 13.500.000", saldo.text.toString())
        assertEquals("Rp 700.000", activity.findViewById<TextView>(R.id.tvSisaLimit).text.toString())
        val bunga = activity.findViewById<TextView>(R.id.tvBungaBerjalan).text.toString()
        assertTrue(bunga, bunga.startsWith("Rp ") && bunga != "Rp 0")

        // Read only after the data arrived, so the latest dialog is the overdue one.
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.tvJatuhTempoMessage).text.toString()
        assertTrue(message, message.contains("SBG002 telah lewat 10 hari"))

        val banner = activity.findViewById<TextView>(R.id.tvBannerNotifikasi)
        awaitMain { banner.text.isNotEmpty() }
        assertEquals("Anda memiliki 2 pesan baru", banner.text.toString())
        assertTrue(notifications().any { it.extras.getString("android.title") == "Pesan Baru" })

        activity.findViewById<View>(R.id.flexSimulasi).performClick()
        assertEquals("com.example.GBIapp.activities.SimulasiActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun answersArrivingAfterTheTabIsLeftAreDropped() {
        // Starts MainActivity and switches through the given tabs while holding the server's lock,
        // idling after each switch so every fragment transaction commits.
        fun leave(vararg tabs: Int) = synchronized(server) {
            // The stand-in answers only once the tabs have been switched.
            val activity = startMain().get()
            for (tab in tabs) {
                activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab
                shadowOf(android.os.Looper.getMainLooper()).idle()
            }
        }
        // Twenty rounds of a 25 ms sleep and a main-looper idle give about 500 ms for the
        // held-back answers to arrive and their callbacks to run.
        fun settle() = repeat(20) { Thread.sleep(25); shadowOf(android.os.Looper.getMainLooper()).idle() }

        // Dashboard left before SBG002's overdue answer comes.
        leave(R.id.nav_profil)
        settle()
        // Transaksi left before the error answer for an unknown customer comes.
        loggedIn("CIF404", "Tamu", "Pria", "SBG404")
        leave(R.id.nav_transaksi, R.id.nav_profil)
        settle()
        // A dropped answer shows no toast, so the failure text must not be the latest toast.
        assertFalse(ShadowToast.getTextOfLatestToast() == "Gagal mengambil data")
    }

    @Test
    fun itemInAuctionShowsAuctionDialog() {
        // Another session, whose SBG020 must lead the dashboard to the auction dialog.
        loggedIn("CIF003", "Rina Wati", "Wanita", "SBG020")
        val activity = startMain().get()
        // The balance reaching 9.000.000 shows that the data was applied before the dialog is
        // read.
        awaitMain { activity.findViewById<TextView>(R.id.tvSaldoPinjaman).text.toString() == "Rp 9.000.000" }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Barang Proses Lelang", dialog.findViewById<TextView>(R.id.tvJatuhTempoTitle).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tvJatuhTempoMessage).text.contains("SBG020"))
    }

    @Test
    fun newerVersionShowsUpdateDialogSameVersionNothing() {
        val activity = startMain().get()
        awaitMain { activity.findViewById<View>(R.id.cardSisaLimit).visibility == View.VISIBLE }
        // With the server offering the app's own version, waiting 300 ms more and idling must
        // still leave no update dialog.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // Raising the offered version code above the app's makes the next check find an update.
        server.latestVersionCode = 1761875275
        server.latestVersionName = "1.1-20260101"
        // Selecting home again makes the dashboard check the version again.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_home
        awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tvMessage).text.contains("1.1-20260101"))
        // The update button opens the download URL built from the server base and the version
        // name, then closes the dialog.
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals(server.baseUrl() + "download/gbi-1.1-20260101.apk",
            shadowOf(activity).nextStartedActivity.data.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun transactionsShowStatusAndNotifyDueSoonOnce() {
        val activity = startMain().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_transaksi
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewTransaksi)
        // CIF001 has four transactions, and rows are read only after the adapter holds all of
        // them.
        awaitMain { (list.adapter?.itemCount ?: 0) == 4 }
        laidOut(list)
        // Both helpers need the row laid out first, or the view holder is null.
        fun card(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun text(i: Int, id: Int) = card(i).findViewById<TextView>(id).text.toString()

        assertEquals("No. SBG : SBG001", text(0, R.id.tvNoSbg))
        assertEquals("Kolektibilitas : Lancar", text(0, R.id.tvKualitasKredit))
        assertEquals("Kolektibilitas : Lewat 10 hari", text(1, R.id.tvKualitasKredit))
        assertEquals("Kolektibilitas : Macet - Proses Lelang", text(2, R.id.tvKualitasKredit))
        // 2.500.000 × 1.2% = 30.000, and times 8 that gives 240.000.
        assertEquals("Rp 240.000 (1.2% × 8)", text(0, R.id.tvBunga))
        assertEquals("Status : Lunas", text(3, R.id.tvStatus))
        assertEquals(View.VISIBLE, card(3).findViewById<View>(R.id.imgStempelLunas).visibility)
        assertEquals(View.GONE, card(3).findViewById<View>(R.id.btnAjukanPelunasan).visibility)
        assertEquals(View.VISIBLE, card(0).findViewById<View>(R.id.btnAjukanPerpanjangan).visibility)
        // The limit row fills in later than the rest of the card, so the test waits for it.
        awaitMain { card(0).findViewById<View>(R.id.rowSisaLimit).visibility == View.VISIBLE }
        assertEquals("Rp 200.000", text(0, R.id.tvSisaLimit))

        // SBG001 is due soon, so exactly one reminder naming it must be posted.
        val dueSoon = notifications().filter { it.extras.getString("android.text")!!.contains("SBG001") }
        assertEquals(1, dueSoon.size)
        // Binding every row again must not post a second reminder for the same SBG.
        list.adapter!!.notifyDataSetChanged()
        laidOut(list)
        assertEquals(1, notifications().count { it.extras.getString("android.text")!!.contains("SBG001") })

        // The payoff button passes the row's SBG and its credit value, as a digits-only string, to
        // the form.
        card(0).findViewById<View>(R.id.btnAjukanPelunasan).performClick()
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(FormPelunasanActivity::class.java.name, form.component!!.className)
        assertEquals("SBG001", form.getStringExtra("no_sbg"))
        assertEquals("2500000", form.getStringExtra("nilai_kredit"))
    }

    /**
     * Call after tapping the upload button. It answers that button's pending activity-for-result
     * request with RESULT_OK and the Uri of a three-byte temp PNG.
     */
    private fun attachProof(activity: Activity) {
        val file = File.createTempFile("bukti", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun payoffRequestChecksAndIsStored() {
        val intent = Intent(app, FormPelunasanActivity::class.java)
            .putExtra("no_sbg", "SBG002").putExtra("nomor_cif", "CIF001")
            .putExtra("nilai_kredit", "4000000").putExtra("bunga", "120000").putExtra("umur_kredit", 40)
        val controller = Robolectric.buildActivity(FormPelunasanActivity::class.java, intent).setup()
        val activity = controller.get()
        fun text(id: Int) = activity.findViewById<TextView>(id)
        // Total payoff is credit plus interest: 4.000.000 + 120.000 = 4.120.000.
        assertEquals("Rp 4.120.000", text(R.id.tvTotalPelunasan).text.toString())
        val nominal = text(R.id.etNominalTransfer)
        // The field reformats what is typed from its digits alone: 40000001 becomes Rp 40.000.001.
        nominal.text = "Rp 4.000.0001"
        assertEquals("Rp 40.000.001", nominal.text.toString())

        val ajukan = text(R.id.btnAjukanPelunasan)
        // The checks run in a fixed order: method, proof, amount not below the total, then sender
        // name. Each step below clears one check to reach the next.
        ajukan.performClick()
        assertEquals("Pilih metode pembayaran terlebih dahulu", ShadowToast.getTextOfLatestToast())
        (text(R.id.spinnerMetode) as android.widget.AutoCompleteTextView).setText("Transfer", false)
        ajukan.performClick()
        assertEquals("Bukti pembayaran belum diunggah", ShadowToast.getTextOfLatestToast())
        text(R.id.btnUploadBukti).performClick()
        attachProof(activity)
        nominal.text = "4100000"
        ajukan.performClick()
        assertEquals("Nominal transfer tidak boleh lebih kecil dari total pelunasan", ShadowToast.getTextOfLatestToast())
        nominal.text = "4120000"
        ajukan.performClick()
        assertEquals("Nama pengirim wajib diisi", ShadowToast.getTextOfLatestToast())

        text(R.id.etNamaPengirim).text = "Budi Santoso"
        // An amount above the total is accepted, and the stored request keeps the transferred
        // 4150000 and the total 4120000 apart.
        nominal.text = "4150000"
        val before = server.pengajuan.size
        ajukan.performClick()
        awaitMain { activity.isFinishing }
        val stored = server.pengajuan.last()
        assertEquals(before + 1, server.pengajuan.size)
        assertEquals("SBG002", stored["transaksi_id"])
        assertEquals("4150000", stored["nominal_transfer"])
        assertEquals("4120000", stored["total_pelunasan"])
        // Read straight from the server, the payoff status of SBG002 must now be waiting for
        // confirmation.
        val trx = com.example.GBIapp.api.ApiClient.apiService.getTransaksiByCif("CIF001").execute().body()!!.data
        assertEquals("Menunggu Konfirmasi", trx.first { it.no_sbg == "SBG002" }.status_pelunasan)
    }

    @Test
    fun extensionRequestAddsAdminAndPartialPrincipal() {
        val intent = Intent(app, FormPerpanjanganActivity::class.java)
            .putExtra("no_sbg", "SBG002").putExtra("nomor_cif", "CIF001")
            .putExtra("nilai_kredit", "4000000").putExtra("bunga", 180000).putExtra("umur_kredit", 40)
        val activity = Robolectric.buildActivity(FormPerpanjanganActivity::class.java, intent).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id)
        // Extension total is interest plus the 35.000 admin fee: 180.000 + 35.000 = 215.000.
        assertEquals("Rp 215.000", text(R.id.tvTotalPerpanjangan).text.toString())

        text(R.id.rbPerpanjangBayarPokok).performClick()
        text(R.id.etPokokSebagian).text = "500000"
        // Paying 500.000 of the principal adds it to the total: 215.000 + 500.000 = 715.000.
        assertEquals("Rp 715.000", text(R.id.tvTotalPerpanjangan).text.toString())

        val ajukan = text(R.id.btnAjukan)
        // Here the order is proof, sender name, then amount; the payment method is chosen only at
        // the end.
        ajukan.performClick()
        assertEquals("Silakan unggah bukti pembayaran", ShadowToast.getTextOfLatestToast())
        text(R.id.btnUploadBukti).performClick()
        attachProof(activity)
        ajukan.performClick()
        assertEquals("Nama pengirim harus diisi", ShadowToast.getTextOfLatestToast())
        text(R.id.etNamaPengirim).text = "Budi"
        ajukan.performClick()
        assertEquals("Nominal transfer tidak boleh lebih kecil dari total pelunasan sebagian", ShadowToast.getTextOfLatestToast())

        // The auto-fill button copies the computed total into the transfer field.
        activity.findViewById<View>(R.id.btnAutoIsiTransfer).performClick()
        assertEquals("Rp 715.000", text(R.id.etNominalTransfer).text.toString())
        (text(R.id.spinnerMetode) as android.widget.AutoCompleteTextView).setText("Transfer", false)
        ajukan.performClick()
        awaitMain { activity.isFinishing }
        val stored = server.pengajuan.last()
        // The request is stored as an extension with the partial principal and the full total.
        assertEquals("perpanjangan", stored["jenis"])
        assertEquals("500000", stored["bayar_pokok"])
        assertEquals("715000", stored["total_pembayaran"])
    }

    @Test
    fun unpaidListsOpenTheMatchingForm() {
        // Both lists of unpaid items are checked the same way for CIF002, whose only unpaid item
        // is SBG010.
        for ((cls, button, form) in listOf(
            Triple(AjukanPelunasanActivity::class.java, R.id.btnAjukanPelunasan, FormPelunasanActivity::class.java),
            Triple(AjukanPerpanjanganActivity::class.java, R.id.btnAjukanPerpanjangan, FormPerpanjanganActivity::class.java)
        )) {
            val intent = Intent(app, cls).putExtra("nomor_cif", "CIF002")
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // The two screens use different RecyclerView ids.
            val list = activity.findViewById<RecyclerView>(
                if (cls == AjukanPelunasanActivity::class.java) R.id.recyclerPelunasan else R.id.rvTransaksiBelumLunas)
            // Waits until an adapter is attached before counting rows.
            awaitMain { list.adapter != null }
            assertEquals(1, list.adapter!!.itemCount)
            laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(button).performClick()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(form.name, next.component!!.className)
            assertEquals("SBG010", next.getStringExtra("no_sbg"))
            // SBG010: 2.000.000 for 10 days at 1.5% gives 30.000 interest; payoff adds the
            // principal, extension the 35.000 admin fee, as the Transaksi tab's forms do.
            val shown = Robolectric.buildActivity(form, next).setup().get()
            if (form == FormPelunasanActivity::class.java) {
                assertEquals("Rp 2.030.000", shown.findViewById<TextView>(R.id.tvTotalPelunasan).text.toString())
            } else {
                assertEquals("Rp 65.000", shown.findViewById<TextView>(R.id.tvTotalPerpanjangan).text.toString())
            }
        }
    }
}
