/*
 * Loads a customer's unpaid transactions from the API and lists them, so the user can pick one and
 * open the settlement form. onCreate reads the nomor_cif extra and queues an asynchronous request.
 * The callback builds a TransaksiAdapter in settlement mode and wires its button to start
 * FormPelunasanActivity with the chosen row's fields as extras. Only then does it attach the
 * adapter to the list. A failed or rejected request shows a short toast and the list stays empty.
 */
package com.example.GBIapp.activities

import android.content.Intent
import android.os.Bundle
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

class AjukanPelunasanActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: TransaksiAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ajukan_pelunasan)

        recyclerView = findViewById(R.id.recyclerPelunasan)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Without a nomor_cif extra, onCreate stops here: no request is sent and the list stays
        // empty with no adapter.
        val nomorCif = intent.getStringExtra("nomor_cif") ?: return


        ApiClient.apiService.getTransaksiBelumLunas(nomorCif).enqueue(object : Callback<List<Transaksi>> {
            override fun onResponse(call: Call<List<Transaksi>>, response: Response<List<Transaksi>>) {
                if (response.isSuccessful) {
                    // A successful response with no body is treated as an empty list, not as an
                    // error.
                    val list = response.body() ?: emptyList()
                    adapter = TransaksiAdapter(list, isPelunasan = true) // mode pelunasan

                    // handle klik tombol pelunasan
                    adapter.setOnAjukanPelunasanClick { transaksi ->
                        val intent = Intent(this@AjukanPelunasanActivity, FormPelunasanActivity::class.java)
                        intent.putExtra("no_sbg", transaksi.no_sbg)
                        intent.putExtra("nomor_cif", transaksi.nomor_cif)
                        intent.putExtra("nama", transaksi.nama)
                        intent.putExtra("nilai_kredit", transaksi.nilai_kredit_disetujui)
                        intent.putExtra("umur_kredit", transaksi.umur_kredit)
                        // bunga is sent in its string form, so FormPelunasanActivity has to read
                        // it back as a string extra.
                        intent.putExtra("bunga", transaksi.bunga_jalan_rupiah.toString())
                        startActivity(intent)
                    }

                    recyclerView.adapter = adapter
                } else {
                    Toast.makeText(this@AjukanPelunasanActivity, "Gagal ambil data", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<List<Transaksi>>, t: Throwable) {
                Toast.makeText(this@AjukanPelunasanActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
