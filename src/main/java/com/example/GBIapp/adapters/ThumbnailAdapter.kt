/*
 * Shows photo URLs as a thumbnail strip with exactly one selected index, held in selectedPosition
 * and shown through each row view's selected state. A tap or setSelected moves the index and
 * rebinds both the old and new rows, so the highlight moves with it. Only a tap also reports the
 * position through onItemClick.
 */
package com.example.GBIapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.GBIapp.R

class ThumbnailAdapter(
    private val fotoList: List<String>,
    private val onItemClick: (Int) -> Unit // callback ketika thumbnail diklik
) : RecyclerView.Adapter<ThumbnailAdapter.ThumbViewHolder>() {

    /**
     * Starts at 0, so the first thumbnail is highlighted before any tap; with an empty list no row
     * matches.
     */
    private var selectedPosition = 0  // default pilih foto pertama

    inner class ThumbViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgThumb: ImageView = itemView.findViewById(R.id.imgThumb)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_thumbnail_foto, parent, false)
        return ThumbViewHolder(view)
    }

    override fun onBindViewHolder(holder: ThumbViewHolder, position: Int) {
        val fotoUrl = fotoList[position]
        Glide.with(holder.itemView.context)
            .load(fotoUrl)
            .placeholder(R.drawable.ic_lelang)
            .error(R.drawable.ic_lelang)
            .into(holder.imgThumb)

        // Highlight foto yang dipilih
        holder.itemView.isSelected = position == selectedPosition

        // Handle klik
        holder.itemView.setOnClickListener {
            // The old index is saved before being overwritten so its row can be rebound without
            // the highlight.
            val oldSelected = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldSelected) // hilangkan selected lama
            // Tapping the already selected thumbnail notifies the same row twice, and it stays
            // highlighted.
            notifyItemChanged(position)    // beri highlight ke yang baru
            // Runs after the highlight change has been queued, passing the tapped position to the
            // owner.
            onItemClick(position)
        }
    }

    override fun getItemCount(): Int = fotoList.size

    // Biar posisi bisa dipilih dari luar juga
    fun setSelected(position: Int) {
        // Same selection move as a tap, but without calling onItemClick, so an outside change is
        // not reported back to the caller.
        val oldSelected = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldSelected)
        notifyItemChanged(position)
    }
}
