/*
 * Immutable record whose six fields, even harga_tawaran and tanggal_tawar, are all Strings.
 */
package com.example.GBIapp.models

data class Tawaran(
    val id: String,
    val id_lelang: String,
    val nama_penawar: String,
    val no_hp: String,
    val harga_tawaran: String,
    val tanggal_tawar: String
)
