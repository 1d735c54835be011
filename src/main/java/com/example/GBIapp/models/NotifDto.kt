package com.example.GBIapp.models

import com.google.gson.annotations.SerializedName

data class NotifDto(
    val id: Long,
    @SerializedName("nomor_cif") val nomorCif: String? = null,
    @SerializedName("no_sbg")   val nomorSbg: String? = null,
    val title: String? = null,
    val body: String? = null,
    val type: String? = null,
    val deeplink: String? = null,
    @SerializedName("is_read")  val isReadInt: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("read_at")    val readAt: String? = null
) {
    /**
     * is_read arrives as a number: null and 0 count as unread, any other value as read.
     */
    val isRead: Boolean get() = (isReadInt ?: 0) != 0
}
