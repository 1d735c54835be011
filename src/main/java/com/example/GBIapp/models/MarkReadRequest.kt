/*
 * Request body naming notification ids to mark read, scoped by nomor_cif and optional no_sbg.
 */
package com.example.GBIapp.models

data class MarkReadRequest(
    val nomor_cif: String,
    val no_sbg: String? = null,
    val ids: List<Long>
)
