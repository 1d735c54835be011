/*
 * Builds the public landing screen: it applies the saved night mode, shows a welcome text, loads a
 * horizontal promo strip from the server, and wires tiles that open other screens. Promo data goes
 * from a Volley GET request through JSON parsing into a PromoAdapter set on the RecyclerView. The
 * request queue is kept in a field so onDestroy can stop it. The three pawn tiles share openDetail
 * and pass a type key that InfoGadaiDetailActivity switches on.
 */
package com.example.GBIapp.activities

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.example.GBIapp.R
import com.example.GBIapp.adapters.PromoAdapter
import com.example.GBIapp.helpers.SharedPrefHelper
import org.json.JSONArray
import org.json.JSONObject

class HomeActivity : BaseActivity() {

    private lateinit var tvWelcome: TextView
    private lateinit var rvPromo: RecyclerView
    private var promoQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // MODE TEMA (sebelum super.onCreate)
        val mode = SharedPrefHelper.getThemeMode(this)
        // Set before super.onCreate so the stored mode is already in effect when the activity and
        // its layout are created.
        AppCompatDelegate.setDefaultNightMode(mode)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // WELCOME
        tvWelcome = findViewById(R.id.tvWelcome)
        tvWelcome.text = "Selamat Datang di Aplikasi Contoh Jaya"

        // PROMO SLIDER
        rvPromo = findViewById(R.id.rvPromo)
        rvPromo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        loadPromo()

        // CARD GADAI
        findViewById<LinearLayout>(R.id.cardEmas).setOnClickListener {
            openDetail("emas")
        }

        findViewById<LinearLayout>(R.id.cardElektronik).setOnClickListener {
            openDetail("elektronik")
        }

        findViewById<LinearLayout>(R.id.cardKendaraan).setOnClickListener {
            openDetail("kendaraan")
        }
        // FLEXBOX BUTTON BAWAH
        findViewById<LinearLayout>(R.id.flexSimulasi).setOnClickListener {
            startActivity(Intent(this, SimulasiActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.flexKontak).setOnClickListener {
            startActivity(Intent(this, KontakActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.cardLelang).setOnClickListener {
            startActivity(Intent(this, DaftarLelangActivity::class.java))
        }

        // TOMBOL LOGIN
        findViewById<LinearLayout>(R.id.cardLogin).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    // TARIK DATA PROMO
    private fun loadPromo() {
        // The base comes from the "gbi.server" system property when it is set, otherwise from the
        // built-in default. The endpoint name is appended directly, so the base must end with a
        // slash.
        val url = (System.getProperty("gbi.server") ?: "https://contohjaya.example/") + "api_promo_home.php"

        val request = StringRequest(
            Request.Method.GET,
            url,
            { response ->
                try {
                    // The response must be a top-level JSON array of objects; a non-array body or
                    // a non-object element throws and is reported by the catch below. For example,
                    // an array of three objects gives a promoList of three entries in server
                    // order.
                    val jsonArray = JSONArray(response)
                    val promoList = ArrayList<JSONObject>()

                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        promoList.add(obj)
                    }

                    // The adapter is assigned only after a full parse, so on any error the strip
                    // keeps whatever adapter it already had, which is none on first load.
                    rvPromo.adapter = PromoAdapter(this, promoList)

                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, "Gagal memproses data promo", Toast.LENGTH_SHORT).show()
                }
            },
            { error ->
                error.printStackTrace()
                // Volley reports network failures and HTTP error statuses here, separately from
                // the parse errors caught above.
                Toast.makeText(this, "Gagal memuat promo", Toast.LENGTH_SHORT).show()
            }
        )

        // Each call builds its own request queue, stopped with the activity.
        promoQueue = Volley.newRequestQueue(this).apply { add(request) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the queue's dispatchers along with the activity; the ?. skips this when no queue
        // was created.
        promoQueue?.stop()
    }

    // BUKA DETAIL INFORMASI GADAI
    private fun openDetail(type: String) {
        // The "type" extra must be one of the keys InfoGadaiDetailActivity matches (emas,
        // elektronik, kendaraan); any other value shows its fallback text.
        val intent = Intent(this, InfoGadaiDetailActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }
}
