/*
 * Describes one Transaksi record read from JSON through Gson, with each property bound to the key
 * named in its SerializedName annotation. Dates arrive as text, and the two helper methods turn
 * tanggal_jatuh_tempo and tanggal_transaksi into Date objects on demand, each returning null
 * instead of throwing.
 */
package com.example.GBIapp.models

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Transaksi(
    @SerializedName("id")
    val id: Int,
    
    @SerializedName("nama")
    val nama: String,
    
    @SerializedName("no_sbg")
    val no_sbg: String,
    
    @SerializedName("jenis_barang")
    val jenis_barang: String,
    
    @SerializedName("kategori")
    val kategori: String,
    
    @SerializedName("nilai_kredit_disetujui")
    val nilai_kredit_disetujui: String,
    
    @SerializedName("nilai_taksiran")
    val nilai_taksiran: String,
    
    @SerializedName("status")
    val status: String? = null,
    
    @SerializedName("tanggal_transaksi")
    val tanggal_transaksi: String,
    
    @SerializedName("tanggal_jatuh_tempo")
    val tanggal_jatuh_tempo: String?,
    
    @SerializedName("tanggal_pelunasan")
    val tanggal_pelunasan: String?,
    
    @SerializedName("nomor_cif")
    val nomor_cif: String,
    
    @SerializedName("umur_kredit")
    val umur_kredit: Int,
    
    @SerializedName("bunga_jalan_rupiah")
    val bunga_jalan_rupiah: Int,
    
    @SerializedName("status_pelunasan")
    val status_pelunasan: String?,
    
    @SerializedName("status_perpanjangan")
    val status_perpanjangan: String?,
    
    @SerializedName("sisa_limit")
    val sisa_limit: Double? = null
) {
    /**
     * Null comes back both when tanggal_jatuh_tempo is null and when parsing fails, so callers
     * cannot tell the two apart.
     */
    fun getTanggalJatuhTempoAsDate(): Date? {
        return try {
            tanggal_jatuh_tempo?.let {
                // A fresh formatter is built per call in the device's default locale; parse
                // ignores trailing text, so a value with a time after the date still yields that
                // day.
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getTanggalTransaksiAsDate(): Date? {
        return try {
            // Any failure here lands in the catch and yields null.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tanggal_transaksi)
        } catch (e: Exception) {
            null
        }
    }
}
