/*
 * Lists auction items fetched from the server. The adapter is attached with an empty list at
 * start, so the RecyclerView is ready right away. fetchLelangFromServer later fills it through
 * updateData, but only when the reply reports status "success". Every other outcome just shows a
 * toast.
 */
package com.example.GBIapp.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.GBIapp.R
import com.example.GBIapp.adapters.LelangAdapter
import com.example.GBIapp.api.RetrofitClient
import com.example.GBIapp.models.LelangResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DaftarLelangActivity : AppCompatActivity() {

    private lateinit var recyclerLelang: RecyclerView
    private lateinit var lelangAdapter: LelangAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daftar_lelang)

        // ✅ Setup RecyclerView & Adapter
        recyclerLelang = findViewById(R.id.recyclerLelang)
        recyclerLelang.layoutManager = LinearLayoutManager(this)
        // Starting empty means the list is drawn before the network reply arrives. Later data goes
        // through updateData on this same adapter instead of a new one.
        lelangAdapter = LelangAdapter(emptyList())
        recyclerLelang.adapter = lelangAdapter

        fetchLelangFromServer()
    }

    private fun fetchLelangFromServer() {
        val api = RetrofitClient.instance
        api.getLelang().enqueue(object : Callback<LelangResponse> {
            override fun onResponse(
                call: Call<LelangResponse>,
                response: Response<LelangResponse>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()
                    // A missing body and any status other than "success" both end in the same "no
                    // data" toast, and the current list is left unchanged.
                    if (data != null && data.status == "success") {
                        // ✅ update adapter dengan data terbaru
                        lelangAdapter.updateData(data.lelang)
                    } else {
                        Toast.makeText(this@DaftarLelangActivity, "Tidak ada data lelang", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // For non-2xx replies the HTTP status message is shown. onFailure below covers
                    // requests that end in an exception instead of a response.
                    Toast.makeText(this@DaftarLelangActivity, "Gagal: ${response.message()}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<LelangResponse>, t: Throwable) {
                Toast.makeText(this@DaftarLelangActivity, "Gagal mengambil data: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
