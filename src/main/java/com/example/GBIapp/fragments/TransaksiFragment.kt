/*
 * Shows the customer's transactions in a list, fetched from the server by the CIF number kept in
 * shared preferences; each row can open FormPelunasanActivity or FormPerpanjanganActivity.
 * onCreate registers two result launchers, onCreateView reads the CIF and starts the first fetch,
 * and onResume fetches again. Each fetch that succeeds with rows builds a fresh adapter through
 * setupAdapter. When either form returns RESULT_OK, its launcher runs fetchData, so the list
 * reloads. The view also keeps the bottom navigation's notification badge in step with the global
 * unread count.
 */
package com.example.GBIapp.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.GBIapp.R
import com.example.GBIapp.activities.FormPelunasanActivity
import com.example.GBIapp.activities.FormPerpanjanganActivity
import com.example.GBIapp.adapters.TransaksiAdapter
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.helpers.SharedPrefHelper
import com.example.GBIapp.models.Transaksi
import com.example.GBIapp.models.TransaksiResponse
import com.example.GBIapp.services.MyFirebaseMessagingService
import com.google.android.material.bottomnavigation.BottomNavigationView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransaksiFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var tvEmptyState: TextView
    /**
     * Holds the last list received. It is replaced wholesale on each successful fetch and handed
     * to the adapter in setupAdapter.
     */
    private var transaksiList: List<Transaksi> = emptyList()
    private lateinit var transaksiAdapter: TransaksiAdapter

    private lateinit var pelunasanLauncher: ActivityResultLauncher<Intent>
    private lateinit var perpanjanganLauncher: ActivityResultLauncher<Intent>
    /**
     * Read from shared preferences in onCreateView. A null or empty value stops every fetch path
     * that checks it, and fetchData relies on it being non-null.
     */
    private var nomorCif: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launchers must be registered in onCreate, before the fragment is started, because
        // registering later in the lifecycle throws.
        pelunasanLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK from the form triggers a reload; a cancelled form leaves the list
                // as it is.
                fetchData()
            }
        }

        perpanjanganLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                fetchData()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_transaksi, container, false)
        nomorCif = SharedPrefHelper.getCif(requireContext())
        recyclerView = view.findViewById(R.id.recyclerViewTransaksi)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        tvEmptyState = view.findViewById(R.id.tvEmptyState)

        // Observing with viewLifecycleOwner ties the badge updates to this view, so they stop when
        // the view is destroyed.
        MyFirebaseMessagingService.globalUnreadCount.observe(viewLifecycleOwner, Observer { count ->
            val bottomNav = requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            val badge = bottomNav.getOrCreateBadge(R.id.nav_notifikasi)

            // A count of 3 shows the badge with the number 3; a count of 0 or less clears the
            // number and hides the badge.
            if (count > 0) {
                badge.isVisible = true
                badge.number = count
            } else {
                badge.clearNumber()
                badge.isVisible = false
            }
        })

        // Without a CIF, no request is made and only this message shows.
        if (nomorCif.isNullOrEmpty()) {
            tvEmptyState.text = "Nomor CIF tidak ditemukan."
            tvEmptyState.visibility = View.VISIBLE
        } else {
            fetchData()
        }

        return view
    }

    private fun fetchData() {
        // The !! holds because every caller runs only after a non-empty CIF was found. The checks
        // here and in onResume guarantee it directly, and the launchers' forms open only from rows
        // that exist after such a fetch.
        ApiClient.apiService.getTransaksiByCif(nomorCif!!).enqueue(object : Callback<TransaksiResponse> {
            override fun onResponse(
                call: Call<TransaksiResponse>,
                response: Response<TransaksiResponse>
            ) {
                // A tab left before the answer came has nothing left to show it in.
                if (!isAdded) return
                // A response counts only when HTTP succeeds and the body's success flag is true. A
                // null data list is treated as empty.
                if (response.isSuccessful && response.body()?.success == true) {
                    transaksiList = response.body()?.data ?: emptyList()
                    if (transaksiList.isEmpty()) {
                        tvEmptyState.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    } else {
                        tvEmptyState.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        setupAdapter()
                    }
                } else {
                    // On rejection, the views keep whatever they showed before.
                    Toast.makeText(requireContext(), "Gagal mengambil data", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<TransaksiResponse>, t: Throwable) {
                if (!isAdded) return
                Toast.makeText(requireContext(), "Kesalahan jaringan: ${t.message}", Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun setupAdapter() {
        // A new adapter is built on every fetch that returns rows, so the click handlers and the
        // limit load are attached again each time.
        transaksiAdapter = TransaksiAdapter(
            transaksiList,
            isNotification = true
        )

        transaksiAdapter.setOnAjukanPelunasanClick { transaksi ->
            val intent = Intent(requireContext(), FormPelunasanActivity::class.java).apply {
                putExtra("no_sbg", transaksi.no_sbg)
                putExtra("nama", transaksi.nama)
                putExtra("nomor_cif", transaksi.nomor_cif)
                putExtra("kategori", transaksi.kategori)
                putExtra("nilai_taksiran", transaksi.nilai_taksiran)
                putExtra("nilai_kredit", transaksi.nilai_kredit_disetujui)
                putExtra("tanggal_transaksi", transaksi.tanggal_transaksi)
                putExtra("tanggal_jatuh_tempo", transaksi.tanggal_jatuh_tempo)
                putExtra("umur_kredit", transaksi.umur_kredit)
                putExtra("status", transaksi.status)
                // Here bunga is sent as text from toString(), while the other form receives the
                // raw value.
                putExtra("bunga", transaksi.bunga_jalan_rupiah.toString())
            }
            pelunasanLauncher.launch(intent)
        }
        transaksiAdapter.setOnAjukanPerpanjanganClick { transaksi ->
            val intent = Intent(requireContext(), FormPerpanjanganActivity::class.java).apply {
                putExtra("no_sbg", transaksi.no_sbg)
                putExtra("nama", transaksi.nama)
                putExtra("kategori", transaksi.kategori)
                putExtra("jenis_barang", transaksi.jenis_barang)
                putExtra("nilai_taksiran", transaksi.nilai_taksiran)
                putExtra("nilai_kredit", transaksi.nilai_kredit_disetujui)
                putExtra("tanggal_transaksi", transaksi.tanggal_transaksi)
                putExtra("tanggal_jatuh_tempo", transaksi.tanggal_jatuh_tempo)
                putExtra("umur_kredit", transaksi.umur_kredit)
                putExtra("status", transaksi.status)
                putExtra("bunga", transaksi.bunga_jalan_rupiah)
                putExtra("nomor_cif", transaksi.nomor_cif)
            }
            perpanjanganLauncher.launch(intent)
        }
        recyclerView.adapter = transaksiAdapter
        // Passes the CIF to the adapter's loadSisaLimit after the adapter is set on the list.
        nomorCif?.let {
            transaksiAdapter.loadSisaLimit(it)
        }
    }
    override fun onResume() {
        super.onResume()
        // Refetching on resume also covers returning from other screens. On first display it runs
        // alongside the fetch from onCreateView.
        if (!nomorCif.isNullOrEmpty()) {
            fetchData()
        }
    }
}
