/*
 * Room table notifikasi caching notifications, keyed by the id the server assigns.
 */
package com.example.GBIapp.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifikasi")
data class NotifikasiEntity(
    @PrimaryKey val id: Long,
    val nomorCif: String,
    val nomorSbg: String? = null,
    val title: String = "",
    val body: String = "",
    val type: String? = "info",
    val deeplink: String? = null,
    val isRead: Int = 0,
    val createdAt: String = "",
    val readAt: String? = null
)
