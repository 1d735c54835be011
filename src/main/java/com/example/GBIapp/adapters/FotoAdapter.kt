/*
 * Shows a list of image URLs, one per item, loading each into the imgFoto view of item_foto_lelang
 * with Glide. ic_lelang appears while an image loads and when it fails. Each bound item is sized
 * to fill the RecyclerView in both directions.
 */
package com.example.GBIapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.GBIapp.R

class FotoAdapter(
    private val fotoList: List<String>
) : RecyclerView.Adapter<FotoAdapter.FotoViewHolder>() {

    inner class FotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgFoto: ImageView = itemView.findViewById(R.id.imgFoto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_foto_lelang, parent, false)
        return FotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: FotoViewHolder, position: Int) {
        val fotoUrl = fotoList[position]

        // Pastikan layout param fill_parent (responsive)
        holder.itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        Glide.with(holder.itemView.context)
            .load(fotoUrl)
            .placeholder(R.drawable.ic_lelang)
            .error(R.drawable.ic_lelang)
            .into(holder.imgFoto)
    }

    /**
     * An empty list shows no items.
     */
    override fun getItemCount() = fotoList.size
}
