/*
 * Robolectric tests that run the screens a guest can reach on the JVM. Each test builds its
 * activity with Robolectric.buildActivity(...).setup(), which takes it through create, start and
 * resume. It then fills or clicks views and checks texts, drawables, toasts or the intent that was
 * started. stubServer() runs before every test. Screens that fill themselves after setup are read
 * only after awaitMain has seen the expected condition.
 */
package com.example.GBIapp.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.GBIapp.R
import com.example.GBIapp.awaitMain
import com.example.GBIapp.stubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The screens a guest sees: pawn information, simulation, contact, home, information page. */
@RunWith(RobolectricTestRunner::class)
class GuestScreensTest {

    @Before
    fun server() {
        stubServer()
    }

    /**
     * Builds a new detail activity from an intent that carries only the "type" extra. It returns
     * the title text together with the icon view, so each call can check either one.
     */
    private fun infoFor(type: String?): Pair<String, ImageView> {
        val intent = Intent().putExtra("type", type)
        val activity = Robolectric.buildActivity(InfoGadaiDetailActivity::class.java, intent).setup().get()
        return activity.findViewById<TextView>(R.id.judulInformasi).text.toString() to
            activity.findViewById(R.id.ivIcon)
    }

    @Test
    fun infoShowsEachTypeAndFallback() {
        val (emas, emasIcon) = infoFor("emas")
        assertEquals("GADAI EMAS", emas)
        // The drawable's shadow records which resource id it was created from, and Drawable itself
        // does not expose that id.
        assertEquals(R.drawable.ic_emas, shadowOf(emasIcon.drawable).createdFromResId)
        assertEquals("GADAI ELEKTRONIK", infoFor("elektronik").first)
        assertEquals("GADAI BPKB MOTOR", infoFor("kendaraan").first)
        // An unlisted type such as "rumah" is expected to get the generic title.
        assertEquals("Informasi Gadai", infoFor("rumah").first)
    }

    @Test
    fun simulationFetchesGoldPriceAndComputes() {
        val activity = Robolectric.buildActivity(SimulasiActivity::class.java).setup().get()
        val harga = activity.findViewById<EditText>(R.id.etHargaPerGram)
        // The price per gram is filled in after setup has returned, so the test waits for the
        // field before it reads it.
        awaitMain { harga.text.isNotEmpty() }
        assertEquals("Rp. 1.350.000", harga.text.toString())

        // Logam Mulia, 10 g, 30 days: 13,500,000 appraised, 90% lent, 1.2% per 15 days.
        activity.findViewById<EditText>(R.id.etBerat).setText("10")
        activity.findViewById<EditText>(R.id.etLamaPinjamEmas).setText("30")
        // Tracing the expected figures: 10 g × 1,350,000 = 13,500,000 appraised, and 90% of that
        // is 12,150,000. Thirty days are two 15-day periods, so the fee is 2 × 1.2% = 2.4% of
        // 12,150,000 = 291,600.
        activity.findViewById<View>(R.id.btnHitung).performClick()
        val hasil = activity.findViewById<TextView>(R.id.tvHasil).text.toString()
        // The full result text is passed as the assertion message, so a failure shows what the
        // screen printed.
        assertTrue(hasil, hasil.contains("Nilai Taksiran: Rp. 13.500.000"))
        assertTrue(hasil, hasil.contains("Nilai Pinjaman: Rp. 12.150.000"))
        assertTrue(hasil, hasil.contains("Bunga: Rp. 291.600"))
    }

    @Test
    fun nonGoldSimulationNeedsDateAndYoungEnoughItem() {
        val activity = Robolectric.buildActivity(SimulasiActivity::class.java).setup().get()
        activity.findViewById<Spinner>(R.id.spinnerKategori).setSelection(2) // Elektronik
        // Idling the main looper lets callbacks posted by the selection change run before the
        // non-gold fields are filled.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.etHargaBeli).setText("10000000")
        activity.findViewById<EditText>(R.id.etLamaPinjamNonEmas).setText("15")
        val hitung = activity.findViewById<View>(R.id.btnHitung)

        hitung.performClick()
        assertEquals("Tanggal pembelian harus diisi", ShadowToast.getTextOfLatestToast())

        // Clicks the date field to open the picker, sets it to the given number of days before
        // today and confirms. Idling the looper then lets the dialog's callback run.
        fun pickDate(daysAgo: Int) {
            activity.findViewById<View>(R.id.etTanggalPembelian).performClick()
            val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // 400 days is past the 360-day limit quoted in the expected toast, while the later 100
        // days is within it.
        pickDate(400)
        hitung.performClick()
        assertEquals("Usia barang maksimal 1 tahun (360 hari)", ShadowToast.getTextOfLatestToast())

        pickDate(100)
        hitung.performClick()
        val hasil = activity.findViewById<TextView>(R.id.tvHasil).text.toString()
        // Expected figures: 4,500,000 is 45% of the 10,000,000 purchase price. 67,500 is 1.5% of
        // 4,500,000 for the single 15-day period.
        assertTrue(hasil, hasil.contains("Nilai Pinjaman: Rp. 4.500.000"))
        assertTrue(hasil, hasil.contains("Bunga: Rp. 67.500"))
    }

    @Test
    fun contactRowsFireTheirIntents() {
        val activity = Robolectric.buildActivity(KontakActivity::class.java).setup().get()
        val expected = mapOf(
            R.id.tvWhatsapp to "https://wa.me/6200000000000",
            R.id.tvEmail to "mailto:info@contohjaya.example",
            R.id.tvFacebook to "https://www.facebook.com/profile.php?id=000000000000000",
            R.id.tvInstagram to "https://www.instagram.com/contohjaya",
            R.id.tvAlamat to "https://maps.app.goo.gl/EXAMPLE_LOCATION"
        )
        // nextStartedActivity takes each recorded intent off Robolectric's queue, so every click
        // is checked before the next one. Only the data URI is compared.
        for ((id, uri) in expected) {
            activity.findViewById<View>(id).performClick()
            assertEquals(uri, shadowOf(activity).nextStartedActivity.data.toString())
        }
    }

    @Test
    fun homeShowsPromosAndCardsOpenScreens() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val promos = activity.findViewById<RecyclerView>(R.id.rvPromo)
        awaitMain { (promos.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, promos.adapter!!.itemCount)
        // A RecyclerView has no child views until it is measured and laid out, so that is done
        // here before getChildAt(0).
        promos.measure(0, 0); promos.layout(0, 0, 1000, 400)
        assertEquals("Gadai Emas Hemat", promos.getChildAt(0).findViewById<TextView>(R.id.tvPromoTitle).text)

        val expected = mapOf(
            R.id.cardEmas to InfoGadaiDetailActivity::class.java,
            R.id.flexSimulasi to SimulasiActivity::class.java,
            R.id.flexKontak to KontakActivity::class.java,
            R.id.cardLelang to DaftarLelangActivity::class.java,
            R.id.cardLogin to LoginActivity::class.java
        )
        for ((id, cls) in expected) {
            activity.findViewById<View>(id).performClick()
            assertEquals(cls.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun informationPageOpens() {
        val activity = Robolectric.buildActivity(InformasiGadaiActivity::class.java).setup().get()
        assertEquals("Informasi Gadai", activity.supportActionBar!!.title)
    }
}
