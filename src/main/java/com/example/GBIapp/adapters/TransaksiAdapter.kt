/*
 * A RecyclerView adapter that draws each Transaksi as an item_transaksi card, showing amounts in
 * rupiah, dates in Indonesian format, a status chip and a collectibility chip worked out from the
 * due date. The constructor flags decide which action buttons appear. Clicks go to listeners
 * stored through the two setters. loadSisaLimit fetches remaining limits in the background, writes
 * them into the shared sisaLimitMap and then rebinds every row, so the limit row only appears
 * after that call succeeds. Binding a row can also post a one-time due-date notification through
 * NotificationTracker and NotificationHelper.
 */
package com.example.GBIapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.GBIapp.R
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.helpers.MarqueeHelper
import com.example.GBIapp.helpers.NotificationHelper
import com.example.GBIapp.helpers.NotificationTracker
import com.example.GBIapp.helpers.RupiahHelper
import com.example.GBIapp.models.SisaLimitPerTransaksi
import com.example.GBIapp.models.Transaksi
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * sisaLimitMap is keyed by no_sbg and is changed in place by loadSisaLimit, so a map passed in by
 * the caller is modified too. When isNotification is false, isPelunasan picks the single button
 * shown: true shows pelunasan, false shows perpanjangan.
 */
class TransaksiAdapter(
    private val transaksiList: List<Transaksi>,
    private val sisaLimitMap: MutableMap<String, Double> = mutableMapOf(),
    private val isPelunasan : Boolean = true,
    private val isNotification : Boolean = false
) : RecyclerView.Adapter<TransaksiAdapter.ViewHolder>() {

    /**
     * These stay null until the setters are called, and a click then does nothing. They are read
     * when the click happens, not when the row is bound, so setting them after binding still takes
     * effect.
     */
    private var onAjukanPelunasanClick: ((Transaksi) -> Unit)? = null
    private var onAjukanPerpanjanganClick: ((Transaksi) -> Unit)? = null

    fun setOnAjukanPelunasanClick(listener: (Transaksi) -> Unit) { onAjukanPelunasanClick = listener }
    fun setOnAjukanPerpanjanganClick(listener: (Transaksi) -> Unit) { onAjukanPerpanjanganClick = listener }

    /**
     * Looks up every view once per inflated row. Each property is declared non-null, so an id
     * missing from the layout throws when the holder is created.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNoSbg: TextView = itemView.findViewById(R.id.tvNoSbg)
        val tvJenisBarang: TextView = itemView.findViewById(R.id.tvJenisBarang)
        val tvKategori: TextView = itemView.findViewById(R.id.tvKategori)
        val tvNilaiTaksiran: TextView = itemView.findViewById(R.id.tvNilaiTaksiran)
        val tvNilai: TextView = itemView.findViewById(R.id.tvNilai)
        val tvTanggalTransaksi: TextView = itemView.findViewById(R.id.tvTanggalTransaksi)
        val tvJatuhTempo: TextView = itemView.findViewById(R.id.tvJatuhTempo)
        val tvUmurKredit: TextView = itemView.findViewById(R.id.tvUmurKredit)
        val tvBunga: TextView = itemView.findViewById(R.id.tvBunga)
        val tvStatus: Chip = itemView.findViewById(R.id.tvStatus)
        val tvStatusPerpanjangan: TextView = itemView.findViewById(R.id.tvStatusPerpanjangan)

        val tvKualitasKredit: Chip = itemView.findViewById(R.id.tvKualitasKredit)
        val btnAjukanPelunasan : Button = itemView.findViewById(R.id.btnAjukanPelunasan)
        val btnAjukanPerpanjangan : Button = itemView.findViewById(R.id.btnAjukanPerpanjangan)
        val tvTanggalPelunasan : TextView = itemView.findViewById(R.id.tvTanggalPelunasan)
        val imgStempelLunas : ImageView = itemView.findViewById(R.id.imgStempelLunas)
        val tvSisaLimit : TextView = itemView.findViewById(R.id.tvSisaLimit)
        val rowSisaLimit : TableRow = itemView.findViewById(R.id.rowSisaLimit)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the root's layout params apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transaksi, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = transaksiList.size

    /**
     * Holders are recycled, so every visibility, colour and listener below is set on each bind.
     * Otherwise a row would keep state left over from a different transaksi.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transaksi = transaksiList[position]
        val (kualitas, warnaRes) = getKualitasKredit(transaksi)

        // A null or non-numeric amount string shows as zero instead of failing the bind.
        val nilaiTaksiran = transaksi.nilai_taksiran?.toDoubleOrNull() ?: 0.0
        val nilaiKredit = transaksi.nilai_kredit_disetujui?.toDoubleOrNull() ?: 0.0
        val bungaJalanRupiah = transaksi.bunga_jalan_rupiah.toDouble()
        val umurKredit = transaksi.umur_kredit
        val status = transaksi.status ?: ""

        val statusLower = status.trim().lowercase(Locale.getDefault())
        // Only these three trimmed, lower-cased statuses count as paid off. "belum lunas" and
        // "proses lelang" are not paid.
        val isLunas = statusLower in listOf("lunas", "lunas diperpanjang","lunas ditambah")

        // Apply grayscale-like appearance if Lunas
        val cardView = (holder.itemView as MaterialCardView)

        val context = holder.itemView.context

        // Paid cards get a gray background and lower elevation, and unpaid cards are set back to
        // white and 8f, so a recycled card never keeps the other look.
        if (isLunas) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_100))
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        // Change elevation/shadow
        cardView.cardElevation = if (isLunas) 2f else 8f

        // Both buttons are hidden and their listeners cleared first. Only the "belum lunas" branch
        // at the end turns them back on, so rows with any other status never show a stale button.
        holder.btnAjukanPelunasan.visibility =View.GONE
        holder.btnAjukanPerpanjangan.visibility = View.GONE

        holder.btnAjukanPelunasan.setOnClickListener(null)
        holder.btnAjukanPerpanjangan.setOnClickListener(null)

        holder.tvNoSbg.text = "No. SBG : ${transaksi.no_sbg}"
        holder.tvStatus.text = "Status : ${transaksi.status ?: "-"}"
        holder.tvKualitasKredit.text = "Kolektibilitas : $kualitas"
        holder.tvKualitasKredit.setChipBackgroundColor(
            ContextCompat.getColorStateList(holder.itemView.context, warnaRes)
        )

        // The colour comes from getWarnaStatus, which returns green only for "belum lunas" and red
        // for every other status, null included.
        holder.tvStatus.setChipBackgroundColor(
            ContextCompat.getColorStateList(holder.itemView.context, getWarnaStatus(transaksi.status))
        )

        holder.tvStatus.setTextColor(
            ContextCompat.getColor(holder.itemView.context, android.R.color.white)
        )

        holder.tvJenisBarang.text = transaksi.jenis_barang
        val scrollView = holder.itemView.findViewById<HorizontalScrollView>(R.id.scrollJenisBarang)
        MarqueeHelper.applyHorizontalScroll(scrollView, 20L, 2000L, 3000L)

        holder.tvKategori.text = transaksi.kategori
        holder.tvNilaiTaksiran.text = formatRupiah(nilaiTaksiran)
        holder.tvNilai.text = formatRupiah(nilaiKredit)
        holder.tvTanggalTransaksi.text = formatTanggalIndonesia(transaksi.tanggal_transaksi)
        holder.tvJatuhTempo.text = formatTanggalIndonesia(transaksi.tanggal_jatuh_tempo)
        holder.tvUmurKredit.text = umurKredit.toString()
        holder.imgStempelLunas.visibility = if (isLunas) View.VISIBLE else View.GONE
        // Sisa limit dari API
        val sisaLimit = sisaLimitMap[transaksi.no_sbg] ?: 0.0

// Tampilkan hanya jika belum lunas dan sisaLimit > 0
        if (!isLunas && sisaLimit > 0) {
            // Reached only for unpaid rows whose no_sbg has a positive entry in sisaLimitMap.
            // Until loadSisaLimit fills the map, the lookup gives 0.0 and the row stays hidden.
            holder.rowSisaLimit.visibility = View.VISIBLE
            holder.tvSisaLimit.text = RupiahHelper.formatRupiah(sisaLimit)
        } else {
            holder.rowSisaLimit.visibility = View.GONE
        }



        // The payoff date shows only for paid rows that have a non-empty tanggal_pelunasan. Every
        // other case hides it.
        if (isLunas) {
            val tanggalPelunasan = transaksi.tanggal_pelunasan
            if (!tanggalPelunasan.isNullOrEmpty()) {
                holder.tvTanggalPelunasan.text = "Tgl Lunas: ${formatTanggalIndonesia(tanggalPelunasan)}"
                holder.tvTanggalPelunasan.visibility = View.VISIBLE
            } else {
                holder.tvTanggalPelunasan.visibility = View.GONE
            }
        } else {
            holder.tvTanggalPelunasan.visibility = View.GONE
        }

        // Format bunga jalan
        holder.tvBunga.text = getFormattedBunga(transaksi.kategori, bungaJalanRupiah, umurKredit)

        // Runs on every bind, including rebinds from scrolling and notifyDataSetChanged. Repeat
        // notifications are stopped by the tracker inside that method, not here.
        checkJatuhTempoNotifikasi(holder, transaksi, position)

        // A null status_perpanjangan makes equals return false, so the label is hidden.
        if (transaksi.status_perpanjangan.equals("Menunggu Konfirmasi", ignoreCase = true)) {
            holder.tvStatusPerpanjangan.text = "Menunggu Konfirmasi Perpanjangan"
            holder.tvStatusPerpanjangan.visibility = View.VISIBLE
        } else {
            holder.tvStatusPerpanjangan.visibility = View.GONE
        }
        // Any non-empty status_perpanjangan blocks a new extension request, including "Menunggu
        // Konfirmasi".
        val bisaAjukanPerpanjangan = transaksi.status_perpanjangan.isNullOrEmpty()

        // Tombol Ajukan
        if (transaksi.status.equals("belum lunas", ignoreCase = true)) {
            // In notification mode, pelunasan is always offered and perpanjangan is offered only
            // when none has been requested yet.
            if (isNotification) {
                // Tampilkan kedua tombol; perpanjangan hanya jika belum pernah diajukan
                holder.btnAjukanPelunasan.visibility = View.VISIBLE
                holder.btnAjukanPerpanjangan.visibility = if(bisaAjukanPerpanjangan) View.VISIBLE else View.GONE
            } else {
                // Hanya tombol sesuai mode pelunasan/perpanjangan
                holder.btnAjukanPelunasan.visibility = if (isPelunasan) View.VISIBLE else View.GONE
                holder.btnAjukanPerpanjangan.visibility = if (!isPelunasan && bisaAjukanPerpanjangan) View.VISIBLE else View.GONE
            }

            // The lambdas capture this bind's transaksi, so a recycled holder reports the row it
            // is currently showing.
            holder.btnAjukanPelunasan.setOnClickListener {
                onAjukanPelunasanClick?.invoke(transaksi)
            }

            holder.btnAjukanPerpanjangan.setOnClickListener {
                onAjukanPerpanjanganClick?.invoke(transaksi)
            }
        }




    }

    /**
     * Runs asynchronously. On success each returned entry overwrites the map value for its no_sbg,
     * so with duplicates the last one wins, and then every row is rebound. A null body, as on an
     * error response, leaves the map as it was but still triggers the rebind.
     */
    fun loadSisaLimit(nomorCif: String) {
        val apiService = ApiClient.apiService
        apiService.getSisaLimit(nomorCif).enqueue(object : Callback<List<SisaLimitPerTransaksi>> {
            override fun onResponse(
                call: Call<List<SisaLimitPerTransaksi>>,
                response: Response<List<SisaLimitPerTransaksi>>
            ) {
                response.body()?.forEach { sisa ->
                    sisaLimitMap[sisa.no_sbg] = sisa.sisa_limit
                }
                notifyDataSetChanged()
            }

            override fun onFailure(call: Call<List<SisaLimitPerTransaksi>>, t: Throwable) {
            }
        })
    }

    private fun getWarnaStatus(status: String?): Int {
        val statusLower = status?.trim()?.lowercase(Locale.getDefault()) ?: ""
        return when (statusLower) {
            "belum lunas" -> R.color.green_600
            else -> R.color.red_600
        }
    }

    /**
     * Uses the Indonesian locale with no decimal digits, so fractions are rounded away. The
     * replace puts a space after the "Rp" symbol, and trim removes any edge whitespace.
     */
    private fun formatRupiah(value: Double): String {
        val localeID = Locale("in", "ID")
        val format = NumberFormat.getCurrencyInstance(localeID)
        format.maximumFractionDigits = 0
        return format.format(value).replace("Rp", "Rp ").trim()
    }


    /**
     * The rate is display text chosen from the category, and an unknown or null category gives
     * 0.0. The amount itself comes from the transaction and is not computed from the rate. The
     * period count rounds umur up to 15-day blocks: umur 1 or 15 gives 1, 16 or 30 gives 2, 31
     * gives 3, and 0 gives 0.
     */
    private fun getFormattedBunga(kategori: String?, bunga: Double, umur: Int): String {
        val rate = when (kategori?.lowercase()) {
            "elektronik" -> 1.5
            "emas", "perhiasan" -> 1.2
            "kendaraan" -> 1.5
            else -> 0.0
        }
        val periode = if (umur == 0) 0 else (umur + 14) / 15
        return "${formatRupiah(bunga)} ($rate% × $periode)"
    }

    /**
     * A notification is considered only when the due date is today or up to 3 days ahead (selisih
     * 0 to 3). An overdue date gives a negative difference and is skipped. The tracker is checked
     * before the notification is shown and marked after, once per no_sbg. A date that cannot be
     * parsed is caught and printed, and the bind goes on.
     */
    private fun checkJatuhTempoNotifikasi(holder: ViewHolder, transaksi: Transaksi, notifId: Int) {
        val jatuhTempo = transaksi.tanggal_jatuh_tempo ?: return
        try {
            // ISO_DATE expects a yyyy-MM-dd date with an optional offset. A string that also holds
            // a time throws here and falls into the catch.
            val jtDate = LocalDate.parse(jatuhTempo, DateTimeFormatter.ISO_DATE)
            val today = LocalDate.now()
            val selisih = ChronoUnit.DAYS.between(today, jtDate).toInt()

            if (selisih in 0..3) {
                // Notifikasi hanya sekali per SBG
                if (!NotificationTracker.hasNotified(
                        holder.itemView.context,
                        transaksi.no_sbg
                    )
                ){
                    NotificationHelper.showJatuhTempo(
                        holder.itemView.context,
                        transaksi.no_sbg,
                        transaksi.jenis_barang,
                        Date.from(
                            jtDate.atStartOfDay(TimeZone.getDefault().toZoneId())
                                .toInstant()
                        )
                    )
                    NotificationTracker.markAsNotified(
                        holder.itemView.context,
                        transaksi.no_sbg
                    )

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts the days late from the due date to a reference date. For a paid row with a payoff
     * date, the reference is that payoff date. For "proses lelang" it is the due date plus
     * umur_kredit. Otherwise it is today. For example, a due date 5 days before today gives "Lewat
     * 5 hari" in yellow, 15 or more days gives "Macet - Proses Lelang", and 0 or fewer days gives
     * "Lancar". A missing due date, or any parse error, gives "-" in gray.
     */
    private fun getKualitasKredit(transaksi: Transaksi): Pair<String, Int> {
        val formatter = DateTimeFormatter.ISO_DATE
        val status = transaksi.status?.trim()?.lowercase(Locale.getDefault()) ?: ""
        val isLunas = status in listOf("lunas", "lunas diperpanjang","lunas ditambah")
        val isProsesLelang = status == "proses lelang"

        return try {
            val jtDate = transaksi.tanggal_jatuh_tempo?.let { LocalDate.parse(it, formatter) }
                ?: return Pair("-", R.color.gray_700)

            val sampaiTanggal = when {
                isLunas && !transaksi.tanggal_pelunasan.isNullOrEmpty() ->
                    LocalDate.parse(transaksi.tanggal_pelunasan, formatter)
                // Here the number of days late always equals umur_kredit. For example, umur 10
                // shows "Lewat 10 hari" and umur 20 shows Macet.
                isProsesLelang -> jtDate.plusDays(transaksi.umur_kredit.toLong())
                else -> LocalDate.now()
            }

            val keterlambatan = ChronoUnit.DAYS.between(jtDate, sampaiTanggal).toInt()

            when {
                keterlambatan <= 0 -> Pair("Lancar", R.color.green_600)
                keterlambatan in 1..14 -> Pair("Lewat $keterlambatan hari", R.color.yellow_600)
                else -> Pair("Macet - Proses Lelang", R.color.red_600)
            }
        } catch (e: Exception) {
            Pair("-", R.color.gray_700)
        }
    }

    /**
     * Null or empty input gives "-". A string that fails to parse is returned unchanged instead of
     * failing. Month names come from the Indonesian locale.
     */
    private fun formatTanggalIndonesia(tanggal: String?): String {
        return try {
            if (tanggal.isNullOrEmpty()) return "-"
            val date = LocalDate.parse(tanggal, DateTimeFormatter.ISO_DATE)
            val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale("id", "ID"))
            date.format(formatter)
        } catch (e: Exception) {
            tanggal ?: "-"
        }
    }
}
