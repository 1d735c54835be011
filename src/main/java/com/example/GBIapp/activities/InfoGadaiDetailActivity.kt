/*
 * Shows a fixed information page for one pawn category, chosen by the "type" extra set by
 * HomeActivity.openDetail. A when expression on that extra fills the title, icon and body from
 * text held in code, so changing fees, terms or requirements means editing these strings. A
 * missing extra or an unknown key leads to a generic title and a not-available message, and the
 * icon keeps the layout's own image.
 */
package com.example.GBIapp.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.GBIapp.R

class InfoGadaiDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_gadai_detail)

        val judul = findViewById<TextView>(R.id.judulInformasi)
        val isi = findViewById<TextView>(R.id.isiInformasi)
        val icon = findViewById<ImageView>(R.id.ivIcon)

        // getStringExtra returns null when the extra is absent; null matches no branch below and
        // falls through to else.
        val type = intent.getStringExtra("type")

        // Matching is exact and case-sensitive, so "Emas" would not select the gold page.
        when (type) {

            "emas" -> {
                judul.text = "GADAI EMAS"
                icon.setImageResource(R.drawable.ic_emas)
                // The body is one string joined with + and laid out with \n, and a blank line
                // (\n\n) separates each section.
                isi.text =
                    "Melayani gadai perhiasan & logam mulia.\n\n" +
                            "💰 Biaya:\n" +
                            "• Titip: 1,2% per 15 hari (bayar diakhir)\n" +
                            "• Administrasi: Rp35.000,- (bayar diawal)\n\n" +
                            "🕒 Jangka Waktu:\n" +
                            "• Maksimal 4 bulan (120 hari)\n" +
                            "• Bisa diperpanjang\n" +
                            "• Bisa ditebus sebelum jangka waktu\n\n" +
                            "✅ Syarat:\n" +
                            "• Sertifikat wajib untuk logam mulia\n" +
                            "• Nota pembelian (jika ada)"
            }

            "elektronik" -> {
                judul.text = "GADAI ELEKTRONIK"
                icon.setImageResource(R.drawable.ic_elektronik)
                isi.text =
                    "Melayani gadai HP, Apple Watch, Ipad dan Laptop.\n\n" +
                            "💰 Biaya:\n" +
                            "• Titip: 1,5% per 15 hari (bayar diakhir)\n" +
                            "• Administrasi: Rp35.000,- (bayar diawal)\n\n" +
                            "🕒 Jangka Waktu:\n" +
                            "• Maksimal 4 bulan (120 hari)\n" +
                            "• Bisa diperpanjang\n" +
                            "• Bisa ditebus sebelum jangka waktu\n\n" +
                            "✅ Syarat:\n" +
                            "• Wajib ada dus/box\n" +
                            "• Kwitansi pembelian asli\n" +
                            "• HP maksimal usia 1 tahun\n" +
                            "• Laptop maksimal usia 2 tahun"
            }

            "kendaraan" -> {
                // The "kendaraan" key opens the motorbike BPKB page, and it is the only category
                // whose text states a per-unit loan cap.
                judul.text = "GADAI BPKB MOTOR"
                icon.setImageResource(R.drawable.ic_kendaraan)
                isi.text =
                    "Melayani gadai BPKB motor (tanpa menitipkan unit).\n\n" +
                            "💰 Biaya:\n" +
                            "• Titip: 1,5% per 15 hari (bayar diakhir)\n" +
                            "• Administrasi: Rp35.000,- (bayar diawal)\n\n" +
                            "🕒 Jangka Waktu:\n" +
                            "• Maksimal 4 bulan (120 hari)\n" +
                            "• Bisa diperpanjang\n" +
                            "• Bisa ditebus sebelum jangka waktu\n\n" +
                            "✅ Syarat:\n" +
                            "• Kendaraan atas nama sendiri. Jika tidak, dapat melampirkan surat bukti jual beli dan fotokopi identitas pemilik pertama\n" +
                            "• Nomor mesin & rangka sesuai\n" +
                            "• BPKB asli diserahkan jika disetujui\n" +
                            "• Umur motor maksimal 5 tahun\n" +
                            "• Maksimal pinjaman Rp3.000.000 per unit"
            }

            else -> {
                // There is no setImageResource call here, so the icon keeps whatever the layout
                // defines.
                judul.text = "Informasi Gadai"
                isi.text = "Data tidak tersedia."
            }
        }
    }
}
