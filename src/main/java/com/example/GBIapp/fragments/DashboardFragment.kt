/*
 * Fills a dashboard screen with the stored user's name, CIF and photo, the sums of two amounts
 * across the user's unpaid transactions, a remaining-limit card, a promo list and an
 * unread-message banner. onViewCreated binds the views, builds the notification view model and
 * reads the CIF into a field that later network calls and onResume depend on, so that order must
 * hold. Transactions load through a Retrofit callback that, on success, chains a second call for
 * limits and may open one warning dialog. Promos load through a Volley queue that the view owns
 * and that onDestroyView stops. onResume refreshes the header and unread count every time, but
 * reloads transactions only on a new day.
 */
package com.example.GBIapp.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.example.GBIapp.R
import com.example.GBIapp.activities.DaftarLelangActivity
import com.example.GBIapp.activities.InfoGadaiDetailActivity
import com.example.GBIapp.activities.KontakActivity
import com.example.GBIapp.activities.MainActivity
import com.example.GBIapp.activities.SimulasiActivity
import com.example.GBIapp.adapters.PromoAdapter
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.helpers.NotificationHelper
import com.example.GBIapp.helpers.RupiahHelper
import com.example.GBIapp.helpers.SharedPrefHelper
import com.example.GBIapp.helpers.UserPhotoHelper
import com.example.GBIapp.models.SisaLimitPerTransaksi
import com.example.GBIapp.models.Transaksi
import com.example.GBIapp.services.MyFirebaseMessagingService
import com.example.GBIapp.viewmodel.NotifikasiViewModel
import com.example.GBIapp.viewmodel.NotifikasiViewModelFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.messaging.FirebaseMessaging

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardFragment : Fragment() {

    /**
     * These are lateinit fields, so bindViews must assign each one before any other method touches
     * it.
     */
    private lateinit var tvWelcome: TextView
    private lateinit var tvSaldoPinjaman: TextView
    private lateinit var tvBungaBerjalan: TextView
    private lateinit var rvPromo: RecyclerView
    private lateinit var bannerNotifikasi: LinearLayout
    private lateinit var tvBannerNotifikasi: TextView
    private lateinit var imgUser: ImageView
    private lateinit var tvHeaderCif: TextView
    private lateinit var cardSisaLimit: View
    private lateinit var tvSisaLimit: TextView

    /**
     * Assigned from preferences only in initUserHeader. While it stays empty, the transaction and
     * unread-count loads return without making a request.
     */
    private var nomorCif: String = ""
    private var nama: String = "Nasabah"
    private lateinit var notifViewModel: NotifikasiViewModel
    /**
     * Kept so onDestroyView can stop the queue. It stays null until setupPromo runs.
     */
    private var promoQueue: RequestQueue? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first because every later step reads the lateinit fields. The view model
        // is built before setupNotif observes it, and initUserHeader fills nomorCif before
        // loadTransaksiData reads it.
        bindViews(view)

        val apiService = ApiClient.apiService
        notifViewModel = NotifikasiViewModelFactory(apiService, requireContext())
            .create(NotifikasiViewModel::class.java)

        // Inisialisasi user header
        initUserHeader()

        // Animasi menu
        setupMenuAnimations()

        // Notifikasi
        setupNotif()

        // Klik lainnya
        setupClickListeners()
        setupPromo()
        loadTransaksiData()
        // This load counts as the day's refresh, so onResume does not load a second time.
        SharedPrefHelper.saveLastRefreshDate(requireContext(), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))

        // Observe foto profil dan isi imgUser halaman dashboard
        MyFirebaseMessagingService.globalUserPhotoUrl.observe(viewLifecycleOwner) { newPhotoUrl ->
            val gender = SharedPrefHelper.getGender(requireContext())
            // A null or empty pushed URL falls back to the URL saved in preferences. An empty
            // result is still passed to UserPhotoHelper together with the gender.
            val urlToLoad = if (newPhotoUrl.isNullOrEmpty()) {
                SharedPrefHelper.getPotoUserUrl(requireContext()) ?: ""
            } else {
                newPhotoUrl
            }
            UserPhotoHelper.loadUserPhoto(imgUser, urlToLoad, gender)
        }

    }

    override fun onResume() {
        super.onResume()
        refreshUserHeader()
        // onResume also runs after onViewCreated on first display, so the first unread-count
        // request is made here.
        refreshUnreadCount()

        // Refresh transaksi harian
        val today = Calendar.getInstance()
        val lastRefreshDay = SharedPrefHelper.getLastRefreshDate(requireContext())
        // The reload runs only when today's day-of-year differs from the stored one. The view's
        // own load stores the day too, so a resume reloads only once a new day has begun.
        if (today.get(Calendar.DAY_OF_YEAR) != lastRefreshDay) {
            loadTransaksiData()
            SharedPrefHelper.saveLastRefreshDate(requireContext(), today.get(Calendar.DAY_OF_YEAR))
        }
    }

    /** Binding semua view */
    private fun bindViews(view: View) {
        tvWelcome = view.findViewById(R.id.tvWelcome)
        tvSaldoPinjaman = view.findViewById(R.id.tvSaldoPinjaman)
        tvBungaBerjalan = view.findViewById(R.id.tvBungaBerjalan)
        rvPromo = view.findViewById(R.id.rvPromo)
        bannerNotifikasi = view.findViewById(R.id.bannerNotifikasi)
        tvBannerNotifikasi = view.findViewById(R.id.tvBannerNotifikasi)
        imgUser = view.findViewById(R.id.imgUser)
        tvHeaderCif = view.findViewById(R.id.tvHeaderCif)
        cardSisaLimit = view.findViewById(R.id.cardSisaLimit)
        tvSisaLimit = view.findViewById(R.id.tvSisaLimit)
    }

    /** --- HEADER USER --- */
    private fun initUserHeader() {
        nama = SharedPrefHelper.getNama(requireContext()) ?: "Nasabah"
        nomorCif = SharedPrefHelper.getCif(requireContext()) ?: ""
        // The name is upper-cased with the device locale. refreshUserHeader, called right after,
        // writes the same text again and adds the CIF and photo.
        tvWelcome.text = nama.uppercase(Locale.getDefault())
        refreshUserHeader()
    }

    private fun refreshUserHeader() {
        // These locals shadow the fields. A name or CIF changed in preferences updates the header
        // text, but not nomorCif, which the loads keep using.
        val nama = SharedPrefHelper.getNama(requireContext()) ?: "Nasabah"
        val nomorCif = SharedPrefHelper.getCif(requireContext()) ?: ""
        val gender = SharedPrefHelper.getGender(requireContext())

        // Tampilkan nama dan CIF terbaru di Home
        tvWelcome.text = nama.uppercase(Locale.getDefault())
        // An empty stored CIF shows a dash instead of a blank label.
        tvHeaderCif.text = if (nomorCif.isNotEmpty()) "CIF: $nomorCif" else "CIF: -"

        // Ambil URL foto terbaru dari SharedPref
        val sharedUrl = SharedPrefHelper.getPotoUserUrl(requireContext()) ?: ""
        UserPhotoHelper.loadUserPhoto(imgUser, sharedUrl, gender)
    }

    /** --- NOTIFIKASI --- */
    fun normalizeNoSbg(noSbg: String?): String {
        // Strips only leading zeros so that limit rows can be matched by number. For example,
        // "00123" becomes "123", "000" becomes an empty string, and null also gives an empty
        // string.
        return noSbg?.trimStart('0') ?: ""
    }

    private fun setupNotif() {
        // Buat channel + request permission sekali di sini
        NotificationHelper.createNotificationChannel(requireContext())
        NotificationHelper.requestNotificationPermission(requireActivity())

        notifViewModel.unreadCount.observe(viewLifecycleOwner) { count ->
            val knownCount = MyFirebaseMessagingService.globalUnreadCount.value
            MyFirebaseMessagingService.globalUnreadCount.postValue(count)
            // The banner and the OS notification appear only when the positive count differs
            // from the one the app already knew, so resuming does not repeat them.
            if (count > 0 && count != knownCount) showNewMessageBanner(count)
        }

        // Observe foto profil baru secara realtime
        MyFirebaseMessagingService.globalUserPhotoUrl.observe(viewLifecycleOwner) { newPhotoUrl ->
            val gender = SharedPrefHelper.getGender(requireContext())
            // This uses the same fallback as the observer registered in onViewCreated. Both
            // observers watch the same LiveData, so each new value reaches loadUserPhoto from each
            // of them.
            val urlToLoad = if (newPhotoUrl.isNullOrEmpty()) {
                SharedPrefHelper.getPotoUserUrl(requireContext()) ?: ""
            } else {
                newPhotoUrl
            }
            UserPhotoHelper.loadUserPhoto(imgUser, urlToLoad, gender)
        }

        // Ambil token device
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The token value is not read here; only a successful fetch is logged.
                Log.d("FCM_TOKEN", "Device token berhasil diambil")
            }
        }
    }

    private fun refreshUnreadCount() {
        // With no stored CIF there is no request, so the banner cannot appear for that user.
        if (nomorCif.isEmpty()) return
        notifViewModel.loadUnreadCount(nomorCif, null)
    }


    private fun showNewMessageBanner(count: Int) {
        val message = if (count == 1) "Anda memiliki 1 pesan baru" else "Anda memiliki $count pesan baru"
        // The same message text is reused below for the OS notification.
        tvBannerNotifikasi.text = message
        bannerNotifikasi.visibility = View.VISIBLE
        val slideDown = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down)
        bannerNotifikasi.startAnimation(slideDown)

        // Tampilkan juga notifikasi OS
        NotificationHelper.showPesanMasuk(requireContext(), "Pesan Baru", message)

        // Klik banner → notif
        bannerNotifikasi.setOnClickListener {
            (activity as? MainActivity)?.let { main ->
                val bnv = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                // Setting selectedItemId goes through the bottom navigation's own item selection.
                // Outside MainActivity the tap only hides the banner.
                bnv?.selectedItemId = R.id.nav_notifikasi
            }
            bannerNotifikasi.visibility = View.GONE
        }

        // Sembunyikan banner otomatis
        bannerNotifikasi.postDelayed({
            // Hides the banner after 5000 ms whether or not it was tapped. Each call queues
            // another such hide.
            bannerNotifikasi.visibility = View.GONE
        }, 5000)
    }

    /** --- CLICK LISTENERS --- */
    private fun setupClickListeners() {
        // Switches the host's bottom navigation to the transaction tab. A host other than
        // MainActivity ignores the tap.
        requireView().findViewById<ImageView>(R.id.btnDetailSaldo).setOnClickListener {
            val mainActivity = activity as? MainActivity
            mainActivity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.selectedItemId =
                R.id.nav_transaksi
        }

        // Each of the three cards passes its own type string, which openDetail sends as the "type"
        // extra.
        requireView().findViewById<MaterialCardView>(R.id.cardEmas).setOnClickListener { openDetail("emas") }
        requireView().findViewById<MaterialCardView>(R.id.cardElektronik).setOnClickListener { openDetail("elektronik") }
        requireView().findViewById<MaterialCardView>(R.id.cardKendaraan).setOnClickListener { openDetail("kendaraan") }
        requireView().findViewById<MaterialCardView>(R.id.flexSimulasi).setOnClickListener {
            startActivity(Intent(requireContext(), SimulasiActivity::class.java))
        }
        requireView().findViewById<MaterialCardView>(R.id.flexKontak).setOnClickListener {
            startActivity(Intent(requireContext(), KontakActivity::class.java))
        }

        // Menu lelang ke DaftarLelangActivity
        requireView().findViewById<MaterialCardView>(R.id.cardLelang).setOnClickListener {
            startActivity(Intent(requireContext(), DaftarLelangActivity::class.java))
        }
    }

    /** --- TRANSAKSI --- */
    private fun loadTransaksiData() {
        // Without a CIF nothing loads, and the card keeps its current state.
        if (nomorCif.isEmpty()) return
        // Hiding the card before each load makes updateTotalSisaLimit take its fade-in path
        // whenever the new total is positive.
        cardSisaLimit.visibility = View.GONE

        ApiClient.apiService.getTransaksiBelumLunas(nomorCif).enqueue(object : Callback<List<Transaksi>> {
            override fun onResponse(
                call: Call<List<Transaksi>>,
                response: Response<List<Transaksi>>
            ) {
                // An unsuccessful response leaves the previous totals and card state as they were.
                // A network failure shows zero instead. A dashboard left meanwhile shows nothing.
                if (!response.isSuccessful || !isAdded) return

                // A null body is treated as no transactions, which gives zero for both totals.
                val transaksiList = response.body() ?: emptyList()
                var totalBunga = 0.0
                var totalPinjaman = 0.0

                for (t in transaksiList) {
                    // A value that does not parse as a number counts as zero. For example,
                    // "1500000" and "abc" sum to 1,500,000.
                    val nilai = t.nilai_kredit_disetujui.toDoubleOrNull() ?: 0.0
                    totalPinjaman += nilai
                }
                for (t in transaksiList) {
                    // bunga_jalan_rupiah is already numeric and is added without parsing.
                    totalBunga += t.bunga_jalan_rupiah
                }

                tvSaldoPinjaman.text = RupiahHelper.formatRupiah(totalPinjaman)
                tvBungaBerjalan.text = RupiahHelper.formatRupiah(totalBunga)

                // Cek status transaksi
                var statusEvent: String? = null
                var lelangNoSbg: String? = null
                val today = Calendar.getInstance().time

                // The scan runs in list order and stops at the first transaction that is in
                // auction or overdue, so at most one dialog opens per load. An auction entry that
                // comes after an overdue one is never reached.
                for (trx in transaksiList) {
                    // The status is lowercased, so any capitalisation of "proses lelang" matches.
                    // A null status becomes an empty string and never matches.
                    val statusPelunasan = trx.status_pelunasan?.lowercase(Locale.getDefault()) ?: ""
                    // A missing number falls back to "-", so an auction entry without a number
                    // still opens the dialog below.
                    val noSbg = trx.no_sbg ?: "-"

                    when {
                        statusPelunasan == "proses lelang" -> {
                            statusEvent = "Proses Lelang"
                            lelangNoSbg = noSbg
                            break
                        }
                        else -> {
                            // A transaction without a due date is skipped.
                            val tanggalJatuhTempoStr = trx.tanggal_jatuh_tempo ?: continue
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            // SimpleDateFormat.parse throws ParseException when the text does not
                            // begin with a date in this pattern.
                            val tanggalJatuhTempo = sdf.parse(tanggalJatuhTempoStr)

                            if (tanggalJatuhTempo != null) {
                                val diffMillis = today.time - tanggalJatuhTempo.time
                                // Integer division drops partial days. For example, 36 hours after
                                // the due midnight gives 129,600,000 / 86,400,000 = 1 day, while a
                                // future due date gives zero or a negative number.
                                val hariTerlambat = (diffMillis / (1000 * 60 * 60 * 24)).toInt()
                                // The due date parses to midnight at the start of that day, so the
                                // due day itself is not late; it counts from the next day, with 1 day.
                                if (hariTerlambat >= 1) {
                                    showJatuhTempoDialog(noSbg, hariTerlambat)
                                    break
                                }
                            }
                        }
                    }
                }

                // Kalau ada lelang, tampilkan dialog lelang
                if (!lelangNoSbg.isNullOrEmpty()) {
                    showLelangDialog(lelangNoSbg, statusEvent ?: "Proses Lelang")
                }

                // --- AMBIL SISA LIMIT TERPISAH ---
                ApiClient.apiService.getSisaLimit(nomorCif).enqueue(object : Callback<List<SisaLimitPerTransaksi>> {
                    override fun onResponse(
                        call: Call<List<SisaLimitPerTransaksi>>,
                        response: Response<List<SisaLimitPerTransaksi>>
                    ) {
                        // Keys are normalized numbers, so rows whose numbers differ only in
                        // leading zeros collapse into one entry, and the later row's value wins.
                        val sisaLimitMap = mutableMapOf<String, Double>()
                        // An unsuccessful HTTP status gives a null body, which leaves the map
                        // empty and hides the card through updateTotalSisaLimit.
                        response.body()?.forEach {
                            sisaLimitMap[normalizeNoSbg(it.no_sbg)] = it.sisa_limit
                        }
                        updateTotalSisaLimit(sisaLimitMap, transaksiList)
                    }

                    override fun onFailure(call: Call<List<SisaLimitPerTransaksi>>, t: Throwable) {
                        Log.e("API_SISA_LIMIT", "Gagal load sisa limit: ${t.message}")
                        cardSisaLimit.visibility = View.GONE
                    }
                })
            }

            override fun onFailure(call: Call<List<Transaksi>>, t: Throwable) {
                tvSaldoPinjaman.text = RupiahHelper.formatRupiah(0)
                tvBungaBerjalan.text = RupiahHelper.formatRupiah(0)
                cardSisaLimit.visibility = View.GONE
            }
        })
    }

    internal fun updateTotalSisaLimit(
        sisaLimitMap: Map<String, Double>,
        transaksiList: List<Transaksi>
    ) {
        // Sums every value in the map. For example, 250,000 and 0 give 250,000, which shows the
        // card, while an empty map gives 0 and hides it.
        val totalSisaLimit = sisaLimitMap.values.sum()
        Log.d("SisaLimit", "totalSisaLimit=$totalSisaLimit | map=$sisaLimitMap")

        if (totalSisaLimit > 0) {
            tvSisaLimit.text = RupiahHelper.formatRupiah(totalSisaLimit)
            // The entry animation runs only when the card is not already visible, so a repeated
            // positive total only updates the text.
            if (cardSisaLimit.visibility != View.VISIBLE) {
                // Animasi segar muncul
                cardSisaLimit.alpha = 0f
                cardSisaLimit.translationY = 50f
                cardSisaLimit.visibility = View.VISIBLE
                cardSisaLimit.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(400)
                    .start()
            }
        } else {
            // Tambahkan animasi saat hilang
            if (cardSisaLimit.visibility == View.VISIBLE) {
                // Fades the card and slides it down over 300 ms, and only then sets it to GONE.
                // Alpha stays at 0, which the show path resets before animating.
                cardSisaLimit.animate()
                    .alpha(0f)
                    .translationY(50f)
                    .setDuration(300)
                    .withEndAction {
                        cardSisaLimit.visibility = View.GONE
                        cardSisaLimit.translationY = 0f // reset posisi supaya siap animasi lagi
                    }
                    .start()
            } else {
                cardSisaLimit.visibility = View.GONE
            }
        }
    }


    /** --- PROMO --- */
    private fun setupPromo() {
        rvPromo.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The base comes from the gbi.server system property when that is set, otherwise from the
        // fixed default. The path is appended with no separator, so the base needs its trailing
        // slash.
        val url = (System.getProperty("gbi.server") ?: "https://contoh-promo.example/") + "api_promo_home.php"

        val req = StringRequest(Request.Method.GET, url, { res ->
            try {
                val ja = JSONArray(res)
                // Every array element must be a JSON object. Any parse failure is caught and
                // printed, and the list is left without an adapter.
                val list = List(ja.length()) { ja.getJSONObject(it) }
                rvPromo.adapter = PromoAdapter(requireContext(), list)
                val animController =
                    AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_slide_down)
                rvPromo.layoutAnimation = animController
                // The layout animation is scheduled after the adapter is set, so the first rows
                // animate in.
                rvPromo.scheduleLayoutAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { error -> Log.e("API_PROMO", "Error: ${error.message}") })

        // A new request queue is created on every call and stopped with the view.
        promoQueue = Volley.newRequestQueue(requireContext()).apply { add(req) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the queue created by the most recent setupPromo call.
        promoQueue?.stop()
    }

    /** --- NAVIGASI DETAIL --- */
    private fun openDetail(type: String) {
        startActivity(Intent(requireContext(), InfoGadaiDetailActivity::class.java).putExtra("type", type))
    }

    /** --- DIALOG JATUH TEMPO --- */
    private fun showJatuhTempoDialog(noSbg: String, hariTerlambat: Int) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_jatuh_tempo, null)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)

        // The transparent background lets the layout's own shape show. The dialog fills the width,
        // sits at the bottom and uses DialogAnimation as its window animation.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            attributes?.windowAnimations = R.style.DialogAnimation
        }

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvJatuhTempoTitle)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvJatuhTempoMessage)
        val btnClose = dialogView.findViewById<MaterialButton>(R.id.btnJatuhTempoClose)

        tvTitle.text = "Peringatan Jatuh Tempo"
        // hariTerlambat is the whole-day count from loadTransaksiData and is always at least 1
        // here.
        tvMessage.text =
            "Transaksi Gadai No. SBG $noSbg telah lewat $hariTerlambat hari dari tanggal jatuh tempo. Segera lakukan pembayaran."
        btnClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    private fun showLelangDialog(noSbg: String, status: String) {
        // Reuses the due-date dialog layout and window setup, then restyles the content for the
        // auction case.
        val dialogView = layoutInflater.inflate(R.layout.dialog_jatuh_tempo, null)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            attributes?.windowAnimations = R.style.DialogAnimation
        }

        val icon = dialogView.findViewById<ImageView>(R.id.iconWarning)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvJatuhTempoTitle)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvJatuhTempoMessage)
        val btnClose = dialogView.findViewById<MaterialButton>(R.id.btnJatuhTempoClose)
        val card = dialogView.findViewById<MaterialCardView>(R.id.cardDialogRoot)

        // Sesuaikan tampilan berdasarkan status
        when (status.lowercase(Locale.getDefault())) {
            "proses lelang" -> {
                // Only the status "proses lelang", matched after lowercasing, restyles the card.
                // Any other status keeps the layout's default texts, colours and icon.
                card.setCardBackgroundColor(Color.parseColor("#FFEBEE")) // merah muda
                tvTitle.text = "Barang Proses Lelang"
                tvTitle.setTextColor(Color.parseColor("#D32F2F"))
                tvMessage.text =
                    "Transaksi No. SBG $noSbg telah melewati batas waktu penebusan atau perpanjangan.\n" +
                            "Barang jaminan dalam proses lelang.\n" +
                            "Silakan hubungi kami untuk detail lebih lanjut atau datang ke kantor."
                tvMessage.setTextColor(Color.parseColor("#D32F2F"))
                icon.setImageResource(R.drawable.ic_lelang)
            }
        }

        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }




    /** --- ANIMASI MENU --- */
    private fun setupMenuAnimations() {
        // These are the same six cards that setupClickListeners gives click handlers.
        val menuItems = listOf(
            requireView().findViewById<MaterialCardView>(R.id.cardEmas),
            requireView().findViewById<MaterialCardView>(R.id.cardElektronik),
            requireView().findViewById<MaterialCardView>(R.id.cardKendaraan),
            requireView().findViewById<MaterialCardView>(R.id.flexSimulasi),
            requireView().findViewById<MaterialCardView>(R.id.flexKontak),
            requireView().findViewById<MaterialCardView>(R.id.cardLelang)
        )
        // All six cards share one Animation instance.
        val scaleAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_click)
        // A touch listener plays the animation and leaves the click to setupClickListeners.
        menuItems.forEach { item -> item.setOnTouchListener { v, e -> if (e.action == MotionEvent.ACTION_DOWN) v.startAnimation(scaleAnim); false } }
    }
}
