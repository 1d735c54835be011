/*
 * Robolectric tests for the auction list and the auction detail screen, with stubServer() run
 * before each test. The list test checks the first row and that its button opens the detail screen
 * with the auction id. The detail test submits bids in sequence: a form with missing fields, a bid
 * under the auction price, an accepted bid, and then the same amount again. These steps depend on
 * each other, because the accepted 4,200,000 bid is what makes the final bid too low.
 */
package com.example.GBIapp.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.GBIapp.R
import com.example.GBIapp.awaitMain
import com.example.GBIapp.stubServer
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The auction list and an auction's detail with bidding, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LelangTest {

    @Before
    fun server() {
        stubServer()
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // The width is exact and the height spec is UNSPECIFIED, and the layout is 8000 px tall,
        // so the adapter binds its rows as children. Without this pass getChildAt finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 8000)
        return list
    }

    @Test
    fun listShowsAuctionsAndOpensDetail() {
        val activity = Robolectric.buildActivity(DaftarLelangActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerLelang)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        val first = laidOut(list).getChildAt(0)
        fun text(id: Int) = first.findViewById<TextView>(id).text.toString()
        assertEquals("Honda Vario 125 2018", text(R.id.tvNamaBarang))
        // Only the grouped digits are matched, so any currency prefix or label around them does
        // not matter.
        assertTrue(text(R.id.tvHarga), text(R.id.tvHarga).contains("8.000.000"))
        assertTrue(text(R.id.tvTawaranTertinggi), text(R.id.tvTawaranTertinggi).contains("8.500.000"))
        assertEquals("Jumlah Penawar: 2", text(R.id.tvJumlahPenawar))
        assertEquals("AKTIF", text(R.id.tvStatus))

        first.findViewById<View>(R.id.btnLihatDetail).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailLelangActivity::class.java.name, next.component!!.className)
        // The id is passed as a string extra, not an int.
        assertEquals("1", next.getStringExtra("id"))
    }

    @Test
    fun detailShowsItemAndTakesBids() {
        val intent = Intent().putExtra("id", "2")
        val activity = Robolectric.buildActivity(DetailLelangActivity::class.java, intent).setup().get()
        val nama = activity.findViewById<TextView>(R.id.tvNamaBarang)
        awaitMain { nama.text.isNotEmpty() }
        assertEquals("iPhone 11 64GB", nama.text.toString())
        assertEquals("AKTIF", activity.findViewById<Chip>(R.id.tvStatus).text.toString())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvThumbnail).adapter!!.itemCount)
        val bids = activity.findViewById<RecyclerView>(R.id.rvTawaran)
        assertEquals(0, bids.adapter!!.itemCount)

        val tawar = activity.findViewById<View>(R.id.btnTawar)
        activity.findViewById<TextView>(R.id.edtNamaPenawar).text = "Budi"
        tawar.performClick()
        // Only the name is filled, and the toast is checked without waiting, so this refusal must
        // happen on the click itself.
        assertEquals("Isi semua data tawaran!", ShadowToast.getTextOfLatestToast())

        activity.findViewById<TextView>(R.id.edtHp).text = "0812"
        activity.findViewById<TextView>(R.id.edtTawaran).text = "3500000"
        tawar.performClick()
        // 3,500,000 is refused here and 4,200,000 is accepted next, so the auction's floor lies
        // between them.
        awaitMain { ShadowToast.getTextOfLatestToast() == "Tawaran tidak boleh di bawah harga lelang" }

        activity.findViewById<TextView>(R.id.edtTawaran).text = "4200000"
        tawar.performClick()
        // The bid list, the shown price and the toast are expected to update only after the
        // accepted bid, so the test waits for the new row.
        awaitMain { bids.adapter!!.itemCount == 1 }
        assertEquals("Tawaran berhasil dikirim!", ShadowToast.getTextOfLatestToast())
        val harga = activity.findViewById<TextView>(R.id.tvHarga).text.toString()
        assertTrue(harga, harga.contains("4.200.000"))
        assertEquals("Budi", laidOut(bids).getChildAt(0).findViewById<TextView>(R.id.tvNamaPenawar).text.toString())

        activity.findViewById<TextView>(R.id.edtTawaran).text = "4200000"
        tawar.performClick()
        // An amount equal to the current highest bid is refused, so a new bid must be strictly
        // higher.
        awaitMain { ShadowToast.getTextOfLatestToast() == "Tawaran harus lebih tinggi dari tawaran tertinggi" }
    }
}
