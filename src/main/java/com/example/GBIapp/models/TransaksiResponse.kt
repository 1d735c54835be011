/*
 * Wraps a parsed reply: a success flag, an optional message and a Transaksi list under data.
 */
package com.example.GBIapp.models

import com.google.gson.annotations.SerializedName

data class TransaksiResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: List<Transaksi>
)
