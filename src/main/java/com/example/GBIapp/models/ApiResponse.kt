/*
 * Response with a success flag and message, plus optional poto_user and url strings that default
 * to null.
 */
package com.example.GBIapp.models

data class ApiResponse(
    val success: Boolean,
    val message: String,
    val poto_user: String? = null,
    val url: String? = null
)
