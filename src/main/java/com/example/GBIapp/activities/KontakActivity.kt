/*
 * Contact screen where each text view opens an outside app or the browser. WhatsApp, Facebook,
 * Instagram and the maps link use ACTION_VIEW, and email uses ACTION_SENDTO with a mailto URI. The
 * targets are fixed strings in code, so changing a contact detail means editing the matching
 * listener.
 */
package com.example.GBIapp.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.GBIapp.R

class KontakActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kontak)

        val wa = findViewById<TextView>(R.id.tvWhatsapp)
        val email = findViewById<TextView>(R.id.tvEmail)
        val fb = findViewById<TextView>(R.id.tvFacebook)
        val ig = findViewById<TextView>(R.id.tvInstagram)
        val alamat = findViewById<TextView>(R.id.tvAlamat)

        // WhatsApp
        wa.setOnClickListener {
            val url = "https://wa.me/6200000000000"
            // ACTION_VIEW on an https link lets the system pick an app that handles it, or the
            // browser.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        // Email
        email.setOnClickListener {
            // ACTION_SENDTO with a mailto: URI limits the choice to email apps, and the address in
            // the URI becomes the recipient.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:info@contohjaya.example")
            }
            startActivity(intent)
        }

        // Facebook
        fb.setOnClickListener {
            val url = "https://www.facebook.com/profile.php?id=000000000000000"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        // Instagram
        ig.setOnClickListener {
            val url = "https://www.instagram.com/contohjaya"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        // Lokasi / Maps
        alamat.setOnClickListener {
            // This is a short maps link, so the final location is resolved by whichever app or
            // browser opens it.
            val url = "https://maps.app.goo.gl/EXAMPLE_LOCATION"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }
}
