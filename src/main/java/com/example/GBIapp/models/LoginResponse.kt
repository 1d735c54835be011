package com.example.GBIapp.models

/**
 * The login answer: success flag and message, and the account in user when it succeeds;
 * no_sbg is the account's pawn contract, kept with the session.
 */
data class LoginResponse(
    val success: Boolean,
    val message: String?,
    val user: User?,
    val no_sbg: String? = null
) {
    data class User(
        val role: String?,
        val nomor_cif: String?,
        val nama: String?,
        val email: String?,
        val no_ktp: String?,
        val alamat: String?,
        val no_hp: String?,
        val no_rekening: String?,
        val bank: String?,
        val gender: String?,
        val poto_user: String?
    )
}
