/*
 * Server envelope with a success flag, a message and an optional unread-count payload.
 */
package com.example.GBIapp.models

data class NotificationResponse(
    val success: Boolean,
    val message: String,
    val data: NotificationData?
)
