package com.example.GBIapp.models

/**
 * One auction with its bids.
 */
data class LelangDetailResponse(
    val success: Boolean,
    val detail: DetailLelang?,
    val tawaran: List<Tawaran>?
)
