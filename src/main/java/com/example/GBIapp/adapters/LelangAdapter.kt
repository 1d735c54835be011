/*
 * Binds Lelang items to item_card_lelang cards. Price strings are parsed and shown as Indonesian
 * rupiah, the status chip is styled by status, and the first photo is loaded. The detail button
 * opens DetailLelangActivity with the item's id. updateData swaps in a new list and redraws every
 * row.
 */
package com.example.GBIapp.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.GBIapp.R
import com.example.GBIapp.activities.DetailLelangActivity
import com.example.GBIapp.models.Lelang
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import java.text.NumberFormat
import java.util.Locale

/**
 * This is a var so that updateData can replace it. The adapter keeps the list it is given as it
 * is.
 */
class LelangAdapter(private var lelangList: List<Lelang>) :
    RecyclerView.Adapter<LelangAdapter.LelangViewHolder>() {

    inner class LelangViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgFoto: ImageView = itemView.findViewById(R.id.imgFoto)
        val tvNamaBarang: TextView = itemView.findViewById(R.id.tvNamaBarang)
        val tvHarga: TextView = itemView.findViewById(R.id.tvHarga)
        val tvKondisi: TextView = itemView.findViewById(R.id.tvKondisi)
        val tvDeskripsi: TextView = itemView.findViewById(R.id.tvDeskripsi)
        val tvStatus: Chip = itemView.findViewById(R.id.tvStatus)
        val tvTawaranTertinggi: TextView = itemView.findViewById(R.id.tvTawaranTertinggi)
        val tvJumlahPenawar: TextView = itemView.findViewById(R.id.tvJumlahPenawar)
        val btnLihatDetail: MaterialButton = itemView.findViewById(R.id.btnLihatDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LelangViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card_lelang, parent, false)
        return LelangViewHolder(view)
    }

    override fun onBindViewHolder(holder: LelangViewHolder, position: Int) {
        val lelang = lelangList[position]
        // Locale in/ID gives rupiah currency formatting. A new formatter is created on every bind.
        val formatter = NumberFormat.getCurrencyInstance(Locale("in", "ID"))

        // Harga utama
        val hargaLelang = lelang.harga_lelang.replace(".", "").toDoubleOrNull() ?: 0.0
        // A null or unparseable top bid becomes 0.0, which makes the card show "Belum ada tawaran"
        // below.
        val hargaTertinggi = lelang.tawaran_tertinggi?.replace(".", "")?.toDoubleOrNull() ?: 0.0

        // --- Data dasar ---
        holder.tvNamaBarang.text = lelang.nama_barang
        holder.tvHarga.text = "Harga Awal: ${formatter.format(hargaLelang)}"
        holder.tvKondisi.text = "Kondisi: ${lelang.kondisi_barang}"
        // take keeps at most the first 120 characters, and "..." is added whatever the length.
        holder.tvDeskripsi.text = lelang.deskripsi.take(120) + "..."

        // --- Status badge modern ---
        val statusText = lelang.status.lowercase()
        when (statusText) {
            "aktif" -> {
                holder.tvStatus.text = "AKTIF"
                holder.tvStatus.setChipBackgroundColorResource(R.color.teal_200)
                holder.tvStatus.chipIcon = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_cek)
            }
            "terjual" -> {
                holder.tvStatus.text = "TERJUAL"
                holder.tvStatus.setChipBackgroundColorResource(R.color.red_600)
                holder.tvStatus.chipIcon = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_sold)
            }
            else -> {
                // Any other status is shown uppercased on grey with no icon.
                holder.tvStatus.text = statusText.uppercase()
                holder.tvStatus.setChipBackgroundColorResource(R.color.gray_600)
                holder.tvStatus.chipIcon = null
            }
        }

        // --- Tampilkan tawaran tertinggi dan jumlah penawar ---
        holder.tvTawaranTertinggi.text =
            if (hargaTertinggi > 0) "Tawaran Tertinggi: ${formatter.format(hargaTertinggi)}"
            else "Belum ada tawaran"

        // A null count is shown as "0".
        holder.tvJumlahPenawar.text = "Jumlah Penawar: ${lelang.jumlah_tawaran ?: "0"}"

        // --- Foto utama ---
        val fotoUtama = if (lelang.foto_list.isNotEmpty()) lelang.foto_list[0] else ""
        Glide.with(holder.itemView.context)
            .load(fotoUtama)
            .placeholder(R.drawable.ic_lelang)
            .error(R.drawable.ic_lelang)
            .into(holder.imgFoto)

        // --- Tombol Lihat Detail ---
        holder.btnLihatDetail.setOnClickListener {
            // The listener is set again on every bind, so a recycled card opens the current item.
            // Only the id is passed to the detail screen.
            val intent = Intent(holder.itemView.context, DetailLelangActivity::class.java).apply {
                putExtra("id", lelang.id)
            }
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = lelangList.size

    fun updateData(newData: List<Lelang>) {
        lelangList = newData
        // notifyDataSetChanged rebinds every row with no per-item change animations.
        notifyDataSetChanged()
    }
}
