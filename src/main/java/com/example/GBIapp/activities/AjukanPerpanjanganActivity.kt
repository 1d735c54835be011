/*
 * Shows a customer's unpaid transactions so one can be chosen for an extension request. onCreate
 * reads nomor_cif, shows the progress bar and queues an asynchronous fetch. Both callbacks hide
 * the bar first. On success, a TransaksiAdapter is built in non-settlement mode and its extension
 * button is hooked to open FormPerpanjanganActivity with the chosen row's data. Any other outcome
 * leaves the list empty and shows a toast.
 */
package com.example.GBIapp.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.GBIapp.R
import com.example.GBIapp.adapters.TransaksiAdapter
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.models.Transaksi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AjukanPerpanjanganActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var adapter: TransaksiAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ajukan_perpanjangan)

        recyclerView = findViewById(R.id.rvTransaksiBelumLunas)
        progressBar = findViewById(R.id.progressBar)

        // A missing nomor_cif ends onCreate here, before the layout manager is set or the progress
        // bar is shown, so the screen stays blank.
        val nomorCif = intent.getStringExtra("nomor_cif") ?: return

        recyclerView.layoutManager = LinearLayoutManager(this)
        progressBar.visibility = View.VISIBLE

        ApiClient.apiService.getTransaksiBelumLunas(nomorCif)
            .enqueue(object : Callback<List<Transaksi>> {
                override fun onResponse(
                    call: Call<List<Transaksi>>,
                    response: Response<List<Transaksi>>
                ) {
                    // The bar is hidden before the result is checked, so it stops spinning whether
                    // the reply is usable or not.
                    progressBar.visibility = View.GONE
                    // A 2xx reply with a null body falls through to the error toast. An empty list
                    // still counts as success and simply shows no rows.
                    if (response.isSuccessful && response.body() != null) {
                        val list = response.body()!!
                        adapter = TransaksiAdapter(list, isPelunasan = false)
                        recyclerView.adapter = adapter

                        // ✅ Klik tombol "Ajukan Perpanjangan" → buka FormPerpanjanganActivity
                        adapter.setOnAjukanPerpanjanganClick { transaksi ->
                            val intent = Intent(this@AjukanPerpanjanganActivity, FormPerpanjanganActivity::class.java)
                            // Unlike the settlement screen, this also passes the transaksi id and
                            // jenis_barang. bunga is put in with its own type instead of being
                            // turned into a string.
                            intent.putExtra("transaksi_id", transaksi.id)
                            intent.putExtra("no_sbg", transaksi.no_sbg)
                            intent.putExtra("nomor_cif", transaksi.nomor_cif)
                            intent.putExtra("nama", transaksi.nama)
                            intent.putExtra("nilai_kredit", transaksi.nilai_kredit_disetujui)
                            intent.putExtra("jenis_barang", transaksi.jenis_barang)
                            intent.putExtra("umur_kredit", transaksi.umur_kredit)
                            intent.putExtra("bunga", transaksi.bunga_jalan_rupiah)
                            startActivity(intent)
                        }

                    } else {
                        Toast.makeText(this@AjukanPerpanjanganActivity, "Gagal memuat data", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<List<Transaksi>>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    Toast.makeText(this@AjukanPerpanjanganActivity, "Terjadi kesalahan jaringan", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
