/*
 * Payload carrying the unread notification count from the total_unread JSON key.
 */
package com.example.GBIapp.models

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("total_unread") val totalUnread: Int
)
