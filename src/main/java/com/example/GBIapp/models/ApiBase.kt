/*
 * Generic response envelope pairing a success flag and message with a typed data payload.
 */
package com.example.GBIapp.models

data class ApiBase<T>(
    val success: Boolean,
    val message: String,
    val data: T
)
