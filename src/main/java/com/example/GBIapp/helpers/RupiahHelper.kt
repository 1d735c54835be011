package com.example.GBIapp.helpers

import java.text.NumberFormat
import java.util.Locale

/**
 * Rupiah with dots between thousands and no decimal part, e.g. "Rp 1.250.000". The forms read an
 * amount back by keeping its digits only, so a decimal part would multiply it.
 */
object RupiahHelper {

    fun formatRupiah(value: Double): String {
        val format = NumberFormat.getCurrencyInstance(Locale("in", "ID"))
        format.maximumFractionDigits = 0
        return format.format(value).replace("Rp", "Rp ").trim()
    }

    fun formatRupiah(value: Int): String = formatRupiah(value.toDouble())
}
