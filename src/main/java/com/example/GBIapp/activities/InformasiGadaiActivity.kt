/*
 * Displays a static pawn information layout and sets the action bar title; the ?. leaves the title
 * unset when there is no action bar.
 */
package com.example.GBIapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.GBIapp.R

class InformasiGadaiActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_informasi_gadai)

        // Isi title via ActionBar
        supportActionBar?.title = "Informasi Gadai"
    }
}
