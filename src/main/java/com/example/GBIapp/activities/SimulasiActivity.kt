/*
 * Lets a user pick a pawn-item category and see an estimated appraisal, loan, interest and payoff
 * amount. When the screen is created, the gold price per gram is fetched once with Volley into
 * hargaEmasAsli, and the calculate button reads it later. Until that response arrives, the price
 * stays 0.0. The spinner switches between the gold and non-gold input panels, and the date picker
 * fills in the purchase date. Non-gold items must pass an age check through validasiUsiaBarang and
 * hitungSelisihHari before any figures are shown.
 */
package com.example.GBIapp.activities

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.example.GBIapp.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class SimulasiActivity : AppCompatActivity() {

    /**
     * Holds the per-gram gold price from the server. It stays 0.0 if the fetch fails or has not
     * returned yet, and then every gold result is zero.
     */
    private var hargaEmasAsli: Double = 0.0
    /**
     * Writes picked dates as day/month/year, and hitungSelisihHari parses them with the same
     * pattern, so the two patterns must stay in step.
     */
    private val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale("in", "ID"))
    /**
     * Kept only so that onDestroy can stop the queue created in fetchHargaEmas.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simulasi)

        // Ambil referensi UI
        val spinnerKategori = findViewById<Spinner>(R.id.spinnerKategori)
        val layoutEmas = findViewById<LinearLayout>(R.id.layoutEmas)
        val layoutNonEmas = findViewById<LinearLayout>(R.id.layoutNonEmas)
        val btnHitung = findViewById<Button>(R.id.btnHitung)
        val tvHasil = findViewById<TextView>(R.id.tvHasil)
        val cardHasil = findViewById<CardView>(R.id.cardHasil)
        val etHargaPerGram = findViewById<EditText>(R.id.etHargaPerGram)
        // This field is display-only; it is filled by the fetch callback and never by the user.
        etHargaPerGram.isFocusable = false
        etHargaPerGram.isClickable = false

        val etTanggalPembelian = findViewById<EditText>(R.id.etTanggalPembelian)
        // Not focusable, so no keyboard opens, but still clickable, so a tap opens the date picker
        // instead.
        etTanggalPembelian.isFocusable = false
        etTanggalPembelian.isClickable = true

        // Spinner kategori
        val kategoriList = listOf("Logam Mulia", "Perhiasan", "Elektronik", "Kendaraan")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, kategoriList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerKategori.adapter = adapter

        spinnerKategori.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selected = kategoriList[position]
                // Both gold categories share the weight and karat panel, and these string checks
                // must match the ones in the button handler.
                if (selected == "Logam Mulia" || selected == "Perhiasan") {
                    layoutEmas.visibility = View.VISIBLE
                    layoutNonEmas.visibility = View.GONE
                } else {
                    layoutEmas.visibility = View.GONE
                    layoutNonEmas.visibility = View.VISIBLE
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // 🔄 Ambil harga emas dari server
        fetchHargaEmas { hargaFetched ->
            if (hargaFetched != null) {
                hargaEmasAsli = hargaFetched
                val formatter = NumberFormat.getNumberInstance(Locale("in", "ID"))
                formatter.minimumFractionDigits = 0
                // Uses Indonesian grouping, so for example 1000000 is shown as "Rp. 1.000.000".
                etHargaPerGram.setText("Rp. ${formatter.format(hargaFetched)}")
            } else {
                etHargaPerGram.setText("Gagal memuat harga emas")
            }
        }

        // 📅 DatePicker untuk tanggal pembelian
        etTanggalPembelian.setOnClickListener {
            val calendar = Calendar.getInstance()
            val datePicker = DatePickerDialog(
                this,
                { _, year, month, day ->
                    val selectedCalendar = Calendar.getInstance()
                    // The dialog's month is zero-based, which is also what Calendar expects, so it
                    // is passed through unchanged.
                    selectedCalendar.set(year, month, day)
                    etTanggalPembelian.setText(dateFormatter.format(selectedCalendar.time))
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePicker.show()
        }

        // Tombol hitung
        btnHitung.setOnClickListener {
            val kategori = spinnerKategori.selectedItem.toString()
            val formatter = NumberFormat.getNumberInstance(Locale("in", "ID"))
            formatter.minimumFractionDigits = 0

            val taksiran: Double
            val pinjaman: Double
            val bunga: Double
            val totalPelunasan: Double

            if (kategori == "Logam Mulia" || kategori == "Perhiasan") {
                // Blank or non-numeric input becomes 0 instead of throwing, which gives zero
                // results.
                val berat = findViewById<EditText>(R.id.etBerat).text.toString().toDoubleOrNull() ?: 0.0
                val karat = findViewById<EditText>(R.id.etKarat).text.toString().toDoubleOrNull() ?: 0.0
                val lamaHari = findViewById<EditText>(R.id.etLamaPinjamEmas).text.toString().toIntOrNull() ?: 0

                // Logam Mulia is valued by weight alone, while jewellery is also scaled by
                // karat/24, so 18 karat counts as 0.75 of the price.
                taksiran = if (kategori == "Logam Mulia") {
                    hargaEmasAsli * berat
                } else {
                    hargaEmasAsli * (karat / 24.0) * berat
                }

                val persenPinjaman = if (kategori == "Logam Mulia") 0.9 else 0.7
                pinjaman = taksiran * persenPinjaman
                // Interest is 1.2% per 15-day period, prorated by days. With a price of 1,000,000
                // and 10 g, taksiran is 10,000,000 and pinjaman is 9,000,000 at 90%. Over 30 days
                // the interest is 9,000,000 × 0.012 × 2 = 216,000, for a total of 9,216,000.
                bunga = pinjaman * 0.012 * (lamaHari / 15.0)
                totalPelunasan = pinjaman + bunga
            } else {
                val hargaBeli = findViewById<EditText>(R.id.etHargaBeli).text.toString().toDoubleOrNull() ?: 0.0
                val lamaHari = findViewById<EditText>(R.id.etLamaPinjamNonEmas).text.toString().toIntOrNull() ?: 0
                val tanggalPembelianStr = etTanggalPembelian.text.toString()

                // Returning here leaves the result card as it was.
                if (tanggalPembelianStr.isEmpty()) {
                    Toast.makeText(this, "Tanggal pembelian harus diisi", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                if (!validasiUsiaBarang(kategori, tanggalPembelianStr)) {
                    // These limits mirror the ones checked in validasiUsiaBarang.
                    val maxHari = if (kategori.equals("Elektronik", ignoreCase = true)) 360 else 1800
                    val maxTahun = if (kategori.equals("Elektronik", ignoreCase = true)) 1 else 5
                    Toast.makeText(this, "Usia barang maksimal $maxTahun tahun (${maxHari} hari)", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }

                taksiran = hargaBeli * 0.9
                pinjaman = taksiran * 0.5
                // For non-gold items the appraisal is 90% of the purchase price, the loan is half
                // of that, and interest is 1.5% per 15 days. A price of 10,000,000 kept for 15
                // days gives 9,000,000, then 4,500,000, then interest of 67,500.
                bunga = pinjaman * 0.015 * (lamaHari / 15.0)
                totalPelunasan = pinjaman + bunga
            }

            // trimIndent strips the shared leading whitespace, so every result line starts at the
            // left edge.
            tvHasil.text = """
                Kategori: $kategori
                Nilai Taksiran: Rp. ${formatter.format(taksiran)}
                Nilai Pinjaman: Rp. ${formatter.format(pinjaman)}
                Bunga: Rp. ${formatter.format(bunga)}
                Total Pelunasan: Rp. ${formatter.format(totalPelunasan)}
            """.trimIndent()

            cardHasil.visibility = View.VISIBLE
        }
    }

    // Helper VOLLEY request untuk harga emas
    private fun fetchHargaEmas(callback: (Double?) -> Unit) {
        // The base comes from the gbi.server system property when it is set, otherwise from a
        // fixed default. The file name is appended directly, so the base must end with a slash.
        val url = (System.getProperty("gbi.server") ?: "https://goldprice.example/") + "harga_emas_cache.txt"
        // A new queue is made on each call, and storing it lets onDestroy stop it.
        val queue = Volley.newRequestQueue(this).also { requestQueue = it }

        val req = StringRequest(Request.Method.GET, url,
            { response ->
                val harga = response.trim().toDoubleOrNull()
                callback(harga)
            },
            { _ -> callback(null) }
        )
        queue.add(req)
    }

    private fun hitungSelisihHari(tanggalAwal: String): Int {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val tglAwal = sdf.parse(tanggalAwal)
        val tglAkhir = Date()
        // Because of abs, a date in the future is also counted by its distance from today.
        val selisihMillis = abs(tglAkhir.time - tglAwal.time)
        // Integer division drops partial days, so 36 hours counts as 1 day.
        return (selisihMillis / (1000 * 60 * 60 * 24)).toInt()
    }

    private fun validasiUsiaBarang(kategori: String, tanggalPembelian: String): Boolean {
        val selisihHari = hitungSelisihHari(tanggalPembelian)
        return when {
            // Only Elektronik (360 days) and Kendaraan (1800 days) are limited; every other
            // category passes.
            kategori.lowercase() == "elektronik" -> selisihHari <= 360
            kategori.lowercase() == "kendaraan" -> selisihHari <= 1800
            else -> true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the stored queue when the activity is destroyed; the null check covers the case
        // where no queue was ever created.
        requestQueue?.stop()
    }
}
