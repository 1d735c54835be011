/*
 * Detail record with a Double harga_lelang and nullable deskripsi, kondisi_barang, pemenang and
 * foto_list. All other fields are non-null.
 */
package com.example.GBIapp.models

data class DetailLelang(
    val id: String,
    val nama_barang: String,
    val deskripsi: String?,
    val harga_lelang: Double,
    val kondisi_barang: String?,
    val tanggal_input: String,
    val status: String,
    val pemenang: String?,
    val foto_list: List<String>?

)
