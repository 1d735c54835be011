package com.example.GBIapp.models

/**
 * The auction list; status is "success" when lelang holds the list.
 */
data class LelangResponse(
    val status: String,
    val lelang: List<Lelang>
)
