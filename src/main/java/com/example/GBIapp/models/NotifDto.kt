/*
 * Gson-mapped notification as sent by the server, turned into a Room NotifikasiEntity row by
 * toEntity; SerializedName maps the snake_case JSON keys onto camelCase fields.
 */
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
     * The server sends is_read as an integer, so any nonzero value counts as read and a missing
     * one as unread: 2 gives true, null gives false.
     */
    val isRead: Boolean get() = (isReadInt ?: 0) != 0

    /**
     * The Room row for this notification; missing text becomes empty, as the entity's defaults.
     */
    fun toEntity() = NotifikasiEntity(
        id = id,
        nomorCif = nomorCif ?: "",
        nomorSbg = nomorSbg,
        title = title ?: "",
        body = body ?: "",
        type = type,
        deeplink = deeplink,
        isRead = if (isRead) 1 else 0,
        createdAt = createdAt ?: "",
        readAt = readAt
    )
}
