/*
 * Pairs a no_sbg value with its sisa_limit amount as a Double.
 */
package com.example.GBIapp.models

data class SisaLimitPerTransaksi(
        val no_sbg: String,
        val sisa_limit: Double
)
