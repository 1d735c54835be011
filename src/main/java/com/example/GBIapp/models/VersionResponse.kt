package com.example.GBIapp.models

/**
 * The newest version the server offers, compared by versionCode.
 */
data class VersionResponse(
    val versionCode: Int,
    val latestVersion: String,
    val downloadUrl: String
)
