/*
 * Shows one auction item's details and its bid list, and lets the user submit a new bid for it.
 * onCreate binds the views, attaches an empty bid adapter, reads the item id from the Intent and
 * starts the first load. loadDetailLelang fetches the detail asynchronously through Retrofit, then
 * hands the item to tampilkanDetail and the bids to the adapter. kirimTawaran validates the form,
 * posts the bid and, on success, calls loadDetailLelang again so price and bids refresh. Both
 * network paths share idLelang, and each render replaces the pager callback kept in pageCallback.
 */
package com.example.GBIapp.activities

import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.GBIapp.R
import com.example.GBIapp.adapters.FotoAdapter
import com.example.GBIapp.adapters.TawaranAdapter
import com.example.GBIapp.adapters.ThumbnailAdapter
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.api.ApiService
import com.example.GBIapp.models.DetailLelang
import com.example.GBIapp.models.GenericResponse
import com.example.GBIapp.models.LelangDetailResponse
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.NumberFormat
import java.util.Locale

class DetailLelangActivity : AppCompatActivity() {

    private lateinit var apiService: ApiService

    private lateinit var tvNamaBarang: MaterialTextView
    private lateinit var tvHarga: MaterialTextView
    private lateinit var tvKondisi: MaterialTextView
    private lateinit var tvDeskripsi: MaterialTextView
    private lateinit var tvStatus: Chip
    private lateinit var tvTanggal: MaterialTextView
    private lateinit var rvThumbnail: RecyclerView
    private lateinit var viewPagerFoto: ViewPager2

    private lateinit var edtNamaPenawar: TextInputEditText
    private lateinit var edtHp: TextInputEditText
    private lateinit var edtTawaran: TextInputEditText
    private lateinit var btnTawar: Button
    private lateinit var rvTawaran: RecyclerView
    private lateinit var progressBar: ProgressBar

    private lateinit var tawaranAdapter: TawaranAdapter
    /**
     * Read once in onCreate and reused by both the load and the bid submission; it stays null when
     * the Intent has no "id" extra.
     */
    private var idLelang: String? = null
    /**
     * Holds the page listener currently registered on the pager, so the next render can unregister
     * it before adding its own.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_lelang)

        apiService = ApiClient.apiService

        // Inisialisasi komponen UI
        tvNamaBarang = findViewById(R.id.tvNamaBarang)
        tvHarga = findViewById(R.id.tvHarga)
        tvKondisi = findViewById(R.id.tvKondisi)
        tvDeskripsi = findViewById(R.id.tvDeskripsi)
        tvStatus = findViewById(R.id.tvStatus)
        tvTanggal = findViewById(R.id.tvTanggal)
        viewPagerFoto = findViewById(R.id.viewPagerFoto)

        edtNamaPenawar = findViewById(R.id.edtNamaPenawar)
        edtHp = findViewById(R.id.edtHp)
        edtTawaran = findViewById(R.id.edtTawaran)
        btnTawar = findViewById(R.id.btnTawar)
        rvTawaran = findViewById(R.id.rvTawaran)
        progressBar = findViewById(R.id.progressBar)
        rvThumbnail = findViewById(R.id.rvThumbnail)

        // Setup RecyclerView Tawaran
        rvTawaran.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty so the list is attached before any data arrives;
        // loadDetailLelang later feeds it through updateData.
        tawaranAdapter = TawaranAdapter(emptyList())
        rvTawaran.adapter = tawaranAdapter

        // Ambil ID lelang dari Intent
        idLelang = intent.getStringExtra("id")
        // The detail is requested only when an id was passed; otherwise the screen keeps its
        // layout defaults.
        idLelang?.let { loadDetailLelang(it) }

        // Kirim tawaran baru
        btnTawar.setOnClickListener { kirimTawaran() }
    }

    private fun loadDetailLelang(id: String) {
        // The progress bar stays visible until either callback hides it.
        progressBar.visibility = ProgressBar.VISIBLE

        apiService.getLelangDetail(id).enqueue(object : Callback<LelangDetailResponse> {
            override fun onResponse(
                call: Call<LelangDetailResponse>,
                response: Response<LelangDetailResponse>
            ) {
                progressBar.visibility = ProgressBar.GONE

                // Both an HTTP 2xx status and a true success flag in the body are required; a 200
                // whose body says success false falls to the "Gagal memuat data" toast.
                if (response.isSuccessful && response.body()?.success == true) {
                    val lelang = response.body()?.detail
                    // A missing bid list is passed to the adapter as an empty list rather than
                    // null.
                    val daftarTawaran = response.body()?.tawaran ?: emptyList()

                    // Bids are only shown together with a present item detail.
                    if (lelang != null) {
                        tampilkanDetail(lelang)
                        tawaranAdapter.updateData(daftarTawaran)
                    } else {
                        Toast.makeText(this@DetailLelangActivity, "Data lelang tidak tersedia", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@DetailLelangActivity, "Gagal memuat data", Toast.LENGTH_SHORT).show()
                }
            }

            // Reached when the request fails or its response cannot be converted; the progress bar
            // is hidden here too.
            override fun onFailure(call: Call<LelangDetailResponse>, t: Throwable) {
                progressBar.visibility = ProgressBar.GONE
                Toast.makeText(this@DetailLelangActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun tampilkanDetail(lelang: DetailLelang) {
        // Formats the price in the currency style of the Indonesian locale, so the thousands
        // separator is a dot.
        val formatter = NumberFormat.getCurrencyInstance(Locale("in", "ID"))
        tvHarga.text = "Harga saat ini: ${formatter.format(lelang.harga_lelang)}"
        tvNamaBarang.text = lelang.nama_barang
        tvKondisi.text = "Kondisi: ${lelang.kondisi_barang ?: "-"}"
        tvDeskripsi.text = lelang.deskripsi ?: "-"
        tvTanggal.text = "Tanggal Input: ${lelang.tanggal_input}"

        // Set status
        val status = lelang.status?.lowercase() ?: ""
        when (status) {
            "aktif" -> {
                tvStatus.text = "AKTIF"
                tvStatus.setChipBackgroundColorResource(R.color.teal_200)
                tvStatus.chipIcon = ContextCompat.getDrawable(this, R.drawable.ic_cek)
            }
            "terjual" -> {
                tvStatus.text = "TERJUAL"
                tvStatus.setChipBackgroundColorResource(R.color.red_600)
                tvStatus.chipIcon = ContextCompat.getDrawable(this, R.drawable.ic_sold)
            }
            else -> {
                tvStatus.text = status.uppercase()
                tvStatus.setChipBackgroundColorResource(R.color.gray_600)
                tvStatus.chipIcon = null
            }
        }

        // Galeri ViewPager + Thumbnail Sinkron
        val fotoList = lelang.foto_list?.takeIf { it.isNotEmpty() } ?: listOf("android.resource://" + packageName + "/" + R.drawable.ic_lelang)
        val adapterFoto = FotoAdapter(fotoList)
        viewPagerFoto.adapter = adapterFoto

        // Tapping a thumbnail moves the pager to that index; the page callback registered below
        // then highlights that thumbnail.
        val adapterThumb = ThumbnailAdapter(fotoList) { index ->
            viewPagerFoto.currentItem = index
        }
        rvThumbnail.adapter = adapterThumb
        rvThumbnail.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Together with the thumbnail click handler above, this keeps pager and thumbnails in sync
        // both ways: a swipe highlights the matching thumbnail.
        // Each load replaces the previous load's callback, which held the old thumbnails.
        pageCallback?.let { viewPagerFoto.unregisterOnPageChangeCallback(it) }
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapterThumb.setSelected(position)
            }
        }
        viewPagerFoto.registerOnPageChangeCallback(pageCallback!!)
    }

    private fun kirimTawaran() {
        // Values are trimmed, so a field holding only spaces counts as empty in the check below.
        val nama = edtNamaPenawar.text.toString().trim()
        val hp = edtHp.text.toString().trim()
        val tawar = edtTawaran.text.toString().trim()

        if (nama.isEmpty() || hp.isEmpty() || tawar.isEmpty()) {
            Toast.makeText(this, "Isi semua data tawaran!", Toast.LENGTH_SHORT).show()
            return
        }

        // The button stays disabled while the request is in flight to block duplicate submissions;
        // both callbacks enable it again.
        btnTawar.isEnabled = false
        // The bid amount is sent as the trimmed text exactly as typed; no numeric check is done
        // here.
        apiService.kirimTawaran(idLelang!!, nama, hp, tawar)
            .enqueue(object : Callback<GenericResponse> {
                override fun onResponse(
                    call: Call<GenericResponse>,
                    response: Response<GenericResponse>
                ) {
                    btnTawar.isEnabled = true
                    if (response.isSuccessful && response.body()?.success == true) {
                        Toast.makeText(this@DetailLelangActivity, "Tawaran berhasil dikirim!", Toast.LENGTH_SHORT).show()
                        // Only the amount is cleared, so the name and phone stay filled in for the
                        // next bid.
                        edtTawaran.editableText.clear()
                        // Reloads the detail so the current price and the bid list reflect the new
                        // bid.
                        loadDetailLelang(idLelang!!)
                    } else {
                        // The server's message is shown when the body has one; a null body, for
                        // example on a non-2xx response, falls back to the generic text.
                        val msg = response.body()?.message ?: "Gagal mengirim tawaran"
                        Toast.makeText(this@DetailLelangActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                    // The button is enabled again on failure so the user can retry.
                    btnTawar.isEnabled = true
                    Toast.makeText(this@DetailLelangActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
