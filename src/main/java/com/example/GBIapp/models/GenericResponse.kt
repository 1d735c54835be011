/*
 * Minimal response holding only a success flag and a message, with no payload.
 */
package com.example.GBIapp.models

data class GenericResponse(
    val success: Boolean,
    val message: String
)
