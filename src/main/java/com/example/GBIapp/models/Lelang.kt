package com.example.GBIapp.models

/**
 * One auction in the list. Prices arrive as strings, tawaran_tertinggi is null before any bid.
 */
data class Lelang(
    val id: String,
    val nama_barang: String,
    val harga_lelang: String,
    val tawaran_tertinggi: String?,
    val jumlah_tawaran: String?,
    val kondisi_barang: String,
    val deskripsi: String,
    val status: String,
    val foto_list: List<String>
)
