/*
 * Shows Tawaran records as rows: the nama_penawar text, harga_tawaran formatted as Indonesian
 * currency, and tanggal_tawar exactly as stored. updateData replaces the whole list and redraws
 * every row.
 */
package com.example.GBIapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.GBIapp.R
import com.example.GBIapp.models.Tawaran
import java.text.NumberFormat
import java.util.Locale

class TawaranAdapter(private var listTawaran: List<Tawaran>) :
    RecyclerView.Adapter<TawaranAdapter.TawaranViewHolder>() {

    inner class TawaranViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNama: TextView = itemView.findViewById(R.id.tvNamaPenawar)
        val tvNominal: TextView = itemView.findViewById(R.id.tvNominal)
        val tvTanggal: TextView = itemView.findViewById(R.id.tvTanggal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TawaranViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tawaran, parent, false)
        return TawaranViewHolder(view)
    }

    override fun onBindViewHolder(holder: TawaranViewHolder, position: Int) {
        val tawaran = listTawaran[position]

        // Format rupiah
        val formatRupiah = NumberFormat.getCurrencyInstance(Locale("in", "ID"))
        // harga_tawaran is text. "150000" becomes 150000.0 before formatting, while empty or
        // non-numeric text falls back to 0.0 and shows as a zero amount.
        val nominal = formatRupiah.format(tawaran.harga_tawaran.toDoubleOrNull() ?: 0.0)

        holder.tvNama.text = tawaran.nama_penawar
        holder.tvNominal.text = nominal
        holder.tvTanggal.text = tawaran.tanggal_tawar
    }

    override fun getItemCount(): Int = listTawaran.size

    fun updateData(newData: List<Tawaran>) {
        listTawaran = newData
        // No diff is computed, so every visible row rebinds after a swap.
        notifyDataSetChanged()
    }
}
