/*
 * Renders notification entities as list rows through ListAdapter, which diffs each submitted list
 * with DiffCallback so only rows whose entity changed get rebound. Each bind sets the title, with
 * a fallback when it is blank, and a reformatted creation timestamp. It also shows read state:
 * isRead equal to 0 gives a bold title and fades the dot in, and any other value gives a normal
 * title and fades it out. Row taps go to onItemClick, which the owner assigns; while it is null,
 * taps do nothing.
 */
package com.example.GBIapp.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.GBIapp.databinding.ItemNotifikasiBinding
import com.example.GBIapp.models.NotifikasiEntity
import java.text.SimpleDateFormat
import java.util.Locale

class NotifikasiAdapter :
    ListAdapter<NotifikasiEntity, NotifikasiAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read when the tap happens, not when the row is bound, so assigning it after rows are shown
     * still works.
     */
    var onItemClick: ((NotifikasiEntity) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotifikasiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener captures the entity bound here, and a recycled holder gets a fresh listener
        // on each bind.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    class ViewHolder(private val binding: ItemNotifikasiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Both formatters live in the companion, so every holder shares them. Input must match
             * year-month-day and 24-hour time with seconds. Output is day, abbreviated month in
             * the Indonesian locale, year, hours and minutes, with seconds dropped.
             */
            private val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            private val formatter = SimpleDateFormat("dd MMM yyyy HH:mm", Locale("id"))
        }

        fun bind(item: NotifikasiEntity) {
            // Judul
            binding.tvTitle.text = item.title.ifBlank { "(No Title)" }

            // Tanggal
            binding.tvDate.text = formatDate(item.createdAt)

            // Status Unread / Read
            if (item.isRead == 0) {
                // Belum dibaca → teks bold + dot muncul halus
                binding.tvTitle.setTypeface(null, Typeface.BOLD)
                // The start action makes the dot visible before alpha rises, so a dot left GONE at
                // alpha 0 fades up over 200 ms.
                binding.unreadDot.animate().alpha(1f).setDuration(200)
                    .withStartAction { binding.unreadDot.visibility = View.VISIBLE }
                    .start()
            } else {
                // Sudah dibaca → normal + dot hilang halus
                binding.tvTitle.setTypeface(null, Typeface.NORMAL)
                // GONE is applied only when the fade ends; setting it first would hide the dot at
                // once and skip the fade.
                binding.unreadDot.animate().alpha(0f).setDuration(200)
                    .withEndAction { binding.unreadDot.visibility = View.GONE }
                    .start()
            }
        }

        private fun formatDate(dateStr: String?): String {
            // Null, empty and whitespace-only timestamps all show "-".
            if (dateStr.isNullOrBlank()) return "-"
            return try {
                val date = parser.parse(dateStr)
                // A string the parser cannot read is shown unchanged rather than failing the bind.
                date?.let { formatter.format(it) } ?: dateStr
            } catch (e: Exception) {
                dateStr
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<NotifikasiEntity>() {
        /**
         * Matching by id lets an edited notification animate in place instead of being removed and
         * re-added.
         */
        override fun areItemsTheSame(oldItem: NotifikasiEntity, newItem: NotifikasiEntity): Boolean =
            oldItem.id == newItem.id

        /**
         * Relies on NotifikasiEntity equality, so any changed field, isRead included, triggers a
         * rebind.
         */
        override fun areContentsTheSame(oldItem: NotifikasiEntity, newItem: NotifikasiEntity): Boolean =
            oldItem == newItem
    }
}
