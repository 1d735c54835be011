/*
 * Displays a fixed list of JSON objects as promo cards. Each bind reads the title, desc, image and
 * link keys, using empty strings when a key is absent. It loads the image with Glide and plays a
 * slide-down animation. Tapping a card opens the link with an ACTION_VIEW intent, but only when
 * the link starts with "http" in any letter case. The list is kept as passed, and getItemCount
 * reads its size directly.
 */
package com.example.GBIapp.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.GBIapp.R
import org.json.JSONObject

class PromoAdapter(
    private val context: Context,
    private val promoList: List<JSONObject>
) : RecyclerView.Adapter<PromoAdapter.PromoViewHolder>() {

    class PromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgPromo: ImageView = itemView.findViewById(R.id.imgPromo)
        val tvTitle: TextView = itemView.findViewById(R.id.tvPromoTitle)
        val tvDesc: TextView = itemView.findViewById(R.id.tvPromoDesc)
        /**
         * The root of item_promo must be a CardView, or this cast throws ClassCastException when a
         * holder is created.
         */
        val cardView: CardView = itemView as CardView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        // Inflates with the adapter's context rather than the parent's; attachToRoot is false
        // because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_promo, parent, false)
        return PromoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        val promo = promoList[position]

        // ✅ Ambil data promo
        val title = promo.optString("title", "")
        val desc = promo.optString("desc", "")
        val image = promo.optString("image", "")
        val link = promo.optString("link", "")

        // ✅ Isi UI
        holder.tvTitle.text = title
        holder.tvDesc.text = desc

        // The placeholder shows while loading, and the same drawable is used on failure, including
        // when image is an empty string.
        Glide.with(context)
            .load(image)
            .placeholder(R.drawable.placeholder_promo)
            .error(R.drawable.placeholder_promo)
            .into(holder.imgPromo)

        // ✅ Klik membuka link promo
        holder.cardView.setOnClickListener {
            // The case-insensitive prefix check lets http and https links pass. An empty or other
            // link makes the tap do nothing.
            if (link.startsWith("http", true)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                context.startActivity(intent)
            }
        }

        // ✅ Animasi masuk (slide-down)
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
        // The animation restarts on every bind, so rows scrolled back into view slide in again.
        holder.itemView.startAnimation(animation)
    }

    override fun getItemCount(): Int = promoList.size
}
