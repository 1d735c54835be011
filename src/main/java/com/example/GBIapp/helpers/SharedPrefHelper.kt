/*
 * Keeps the signed-in user's profile, the fingerprint-login profile and app settings in three
 * separate private SharedPreferences files: UserSession, FingerprintSession and AppSettings.
 * saveFullSession is the main entry: it builds a photo URL, writes the whole login profile through
 * saveLoginSession, and refreshes the fingerprint copy only when that feature is already on.
 * Single-field save, remove and get helpers change one key at a time. All writes use apply(), so
 * callers in the same process see new values at once, while the disk write happens in the
 * background. Logout goes through clearLoginSession, clearFingerprintSession or clearAllSessions.
 */
package com.example.GBIapp.helpers

import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import com.example.GBIapp.models.LoginResponse

object SharedPrefHelper {

    /**
     * File for the active session; besides profile fields it also holds the unread-notification
     * count and the last refresh day, so clearing it resets those too.
     */
    private const val PREF_LOGIN = "UserSession"
    /**
     * Separate file, so login data for fingerprint sign-in survives clearLoginSession and is
     * removed only by clearFingerprintSession or disableFingerprint.
     */
    private const val PREF_FINGERPRINT = "FingerprintSession"

    // KEYS login session
    private const val KEY_ROLE = "role"
    private const val KEY_CIF = "nomor_cif"
    private const val KEY_SBG = "no_sbg"
    private const val KEY_NAMA = "nama"
    private const val KEY_EMAIL = "email"
    private const val KEY_KTP = "no_ktp"
    private const val KEY_ALAMAT = "alamat"
    private const val KEY_HP = "no_hp"
    private const val KEY_REKENING = "no_rekening"
    private const val KEY_BANK = "bank"
    private const val KEY_GENDER = "gender"
    private const val KEY_POTO_USER = "poto_user"
    /**
     * Stored with putInt/getInt; reading it with getString would throw ClassCastException.
     */
    private const val KEY_UNREAD_NOTIF = "unread_notif"

    // KEYS fingerprint login
    private const val KEY_FP_CIF = "fp_cif"
    private const val KEY_FP_NAMA = "fp_nama"
    private const val KEY_FP_GENDER = "fp_gender"
    private const val KEY_FP_POTO_USER = "fp_poto_user"
    private const val KEY_FP_SBG = "fp_sbg"
    /**
     * Set to true by every saveFingerprintLogin call; it is the flag saveFullSession checks before
     * touching the fingerprint data.
     */
    private const val KEY_FP_ENABLED = "fp_enabled"

    /**
     * Every login-session getter and setter goes through here, so all of them share the
     * UserSession file.
     */
    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE)

    // === LOGIN ===
    fun saveLoginSession(
        context: Context,
        role: String,
        cif: String,
        sbg: String? = null, // nullable, boleh null
        nama: String,
        email: String,
        ktp: String,
        alamat: String,
        hp: String,
        rekening: String?,
        bank: String?,
        gender: String?,
        potoUser: String?
    ) {
        // One editor batches all fields, so the profile is applied in a single commit rather than
        // field by field.
        val editor = getPrefs(context).edit()
        editor.putString(KEY_ROLE, role)
        editor.putString(KEY_CIF, cif)
        // simpan no_sbg hanya kalau tidak null dan tidak kosong
        if (!sbg.isNullOrEmpty()) editor.putString(KEY_SBG, sbg)

        editor.putString(KEY_NAMA, nama)
        editor.putString(KEY_EMAIL, email)
        editor.putString(KEY_KTP, ktp)
        editor.putString(KEY_ALAMAT, alamat)
        editor.putString(KEY_HP, hp)
        // Null values passed to putString remove the key, so a null rekening, bank, gender or
        // photo clears any older stored value.
        editor.putString(KEY_REKENING, rekening)
        editor.putString(KEY_BANK, bank)
        editor.putString(KEY_GENDER, gender)
        editor.putString(KEY_POTO_USER, potoUser)
        // An sbg that is null or empty is never written, so the previous no_sbg stays in place
        // rather than being cleared.
        editor.apply()
    }

    // === GETTERS ===
    fun getRole(context: Context) = getPrefs(context).getString(KEY_ROLE, null)
    /**
     * Each getter returns null when its key was never saved or has been cleared.
     */
    fun getCif(context: Context) = getPrefs(context).getString(KEY_CIF, null)
    fun getNama(context: Context) = getPrefs(context).getString(KEY_NAMA, null)
    fun getEmail(context: Context) = getPrefs(context).getString(KEY_EMAIL, null)
    fun getKtp(context: Context) = getPrefs(context).getString(KEY_KTP, null)
    fun getAlamat(context: Context) = getPrefs(context).getString(KEY_ALAMAT, null)
    fun getHp(context: Context) = getPrefs(context).getString(KEY_HP, null)
    fun getRekening(context: Context) = getPrefs(context).getString(KEY_REKENING, null)
    fun getBank(context: Context) = getPrefs(context).getString(KEY_BANK, null)
    fun getGender(context: Context) = getPrefs(context).getString(KEY_GENDER, null)

    // GETTER no_sbg
    fun getNomorSbg(context: Context): String? =
        getPrefs(context).getString(KEY_SBG, null)

    /**
     * Writes the SBG outside a full login save; removeNomorSbg is the only way to drop it, because
     * saveLoginSession never clears it.
     */
    fun saveNomorSbg(context: Context, sbg: String) {
        getPrefs(context).edit().putString(KEY_SBG, sbg).apply()
    }

    fun removeNomorSbg(context: Context) {
        getPrefs(context).edit().remove(KEY_SBG).apply()
    }

    // Simpan nama
    fun saveNama(context: Context, nama: String) {
        getPrefs(context).edit().putString(KEY_NAMA, nama).apply()
    }

    // Simpan cif
    fun saveCif(context: Context, cif: String) {
        getPrefs(context).edit().putString(KEY_CIF, cif).apply()
    }

    // Helper email
    fun saveEmail(context: Context, email: String) {
        getPrefs(context).edit().putString(KEY_EMAIL, email).apply()
    }

    fun removeEmail(context: Context) {
        getPrefs(context).edit().remove(KEY_EMAIL).apply()
    }

    fun saveRekening(context: Context, rekening: String) {
        getPrefs(context).edit().putString(KEY_REKENING, rekening).apply()
    }

    fun removeRekening(context: Context) {
        getPrefs(context).edit().remove(KEY_REKENING).apply()
    }

    fun saveBank(context: Context, bank: String) {
        getPrefs(context).edit().putString(KEY_BANK, bank).apply()
    }

    fun removeBank(context: Context) {
        getPrefs(context).edit().remove(KEY_BANK).apply()
    }

    // Simpan jumlah notif belum dibaca
    fun setUnreadNotifCount(context: Context, count: Int) {
        getPrefs(context).edit().putInt(KEY_UNREAD_NOTIF, count).apply()
    }

    // Ambil jumlah notif belum dibaca
    fun getUnreadNotifCount(context: Context): Int {
        // Returns 0 when no count is stored, for example right after clearLoginSession.
        return getPrefs(context).getInt(KEY_UNREAD_NOTIF, 0)
    }

    // === FULL GET ALL LOGIN DATA ===
    fun getAllLoginData(context: Context): Map<String, String?> {
        // Map keys are the stored key strings such as "nomor_cif" and "no_sbg", not the getter
        // names; missing entries map to null.
        val prefs = getPrefs(context)
        return mapOf(
            KEY_ROLE to prefs.getString(KEY_ROLE, null),
            KEY_CIF to prefs.getString(KEY_CIF, null),
            KEY_SBG to prefs.getString(KEY_SBG, null),
            KEY_NAMA to prefs.getString(KEY_NAMA, null),
            KEY_EMAIL to prefs.getString(KEY_EMAIL, null),
            KEY_KTP to prefs.getString(KEY_KTP, null),
            KEY_ALAMAT to prefs.getString(KEY_ALAMAT, null),
            KEY_HP to prefs.getString(KEY_HP, null),
            KEY_REKENING to prefs.getString(KEY_REKENING, null),
            KEY_BANK to prefs.getString(KEY_BANK, null),
            KEY_GENDER to prefs.getString(KEY_GENDER, null),
            KEY_POTO_USER to prefs.getString(KEY_POTO_USER, null)
        )
    }

    // === FINGERPRINT LOGIN ===
    fun saveFingerprintLogin(
        context: Context,
        cif: String,
        nama: String? = null,
        gender: String? = null,
        potoUser: String? = null,
        sbg: String? = null
    ) {
        // Writes go to the fingerprint file, never to UserSession.
        val editor = context.getSharedPreferences(PREF_FINGERPRINT, Context.MODE_PRIVATE).edit()
        editor.putString(KEY_FP_CIF, cif)
        // A null argument skips that key, so the value from an earlier fingerprint save is kept
        // instead of being erased.
        nama?.let { editor.putString(KEY_FP_NAMA, it) }
        gender?.let { editor.putString(KEY_FP_GENDER, it) }
        potoUser?.let { editor.putString(KEY_FP_POTO_USER, it) }
        sbg?.let { editor.putString(KEY_FP_SBG, it) } // simpan sbg kalau ada
        // Any call, including one from saveFullSession, leaves fingerprint login switched on.
        editor.putBoolean(KEY_FP_ENABLED, true)
        editor.apply()
    }

    // Ambil nama fingerprint
    fun getFingerprintNama(context: Context): String? {
        return context.getSharedPreferences(PREF_FINGERPRINT, Context.MODE_PRIVATE)
            .getString(KEY_FP_NAMA, null)
    }

    fun getFingerprintGender(context: Context): String? {
        return context.getSharedPreferences(PREF_FINGERPRINT, Context.MODE_PRIVATE)
            .getString(KEY_FP_GENDER, null)
    }

    fun getFingerprintPotoUser(context: Context): String? {
        return context.getSharedPreferences(PREF_FINGERPRINT, Context.MODE_PRIVATE)
            .getString(KEY_FP_POTO_USER, null)
    }

    fun getFingerprintCif(context: Context): String? {
        return context.getSharedPreferences(PREF_FINGERPRINT, Context.MODE_PRIVATE)
            .getString(KEY_FP_CIF, null)
    }

    /**
     * Defaults to false, so a fresh install or a cleared fingerprint file reads as disabled.
     */
    fun isFingerprintEnabled(context: Context): Boolean {
        return context.getSharedPreferences(PREF_FINGERPRINT, Context.MODE_PRIVATE)
            .getBoolean(KEY_FP_ENABLED, false)
    }

    /**
     * Only flips the flag; stored CIF, name, gender, photo and SBG stay in place, unlike
     * disableFingerprint.
     */
    fun setFingerprintEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREF_FINGERPRINT, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_FP_ENABLED, enabled).apply()
    }

    /**
     * Clears the whole fingerprint file, which drops the flag together with every fingerprint
     * field.
     */
    fun disableFingerprint(context: Context) {
        context.getSharedPreferences(PREF_FINGERPRINT, Context.MODE_PRIVATE)
            .edit().clear().apply()
    }

    // Simpan URL lengkap
    fun savePotoUserUrl(context: Context, fullUrl: String?) {
        // Passing null removes the photo key.
        getPrefs(context).edit().putString(KEY_POTO_USER, fullUrl).apply()
    }

    // Ambil URL lengkap
    fun getPotoUserUrl(context: Context): String? {
        return getPrefs(context).getString(KEY_POTO_USER, null)
    }

    /**
     * Load foto user ke imageView berdasarkan URL foto dan gender yang tersimpan.
     */
    fun loadUserPhoto(imageView: ImageView) {
        // Both the URL and the gender come from the login session file through the ImageView's own
        // context.
        val userUrl = getPotoUserUrl(imageView.context)
        val gender = getGender(imageView.context)
        UserPhotoHelper.loadUserPhoto(imageView, userUrl, gender)
    }

    /**
     * Third file for settings, so neither clearLoginSession nor clearFingerprintSession resets the
     * theme.
     */
    private const val PREF_APP_SETTINGS = "AppSettings"

    // Simpan mode tema
    fun setThemeMode(context: Context, mode: Int) {
        // The mode is stored unchecked; getThemeMode returns whatever Int was saved.
        context.getSharedPreferences(PREF_APP_SETTINGS, Context.MODE_PRIVATE)
            .edit().putInt("theme_mode", mode).apply()
    }

    // Ambil mode tema
    fun getThemeMode(context: Context): Int {
        // Falls back to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM when nothing has been saved.
        return context.getSharedPreferences(PREF_APP_SETTINGS, Context.MODE_PRIVATE)
            .getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)  // Default ke follow system
    }

    /**
     * Kept in the login session file, so it is reset at logout.
     */
    private const val KEY_LAST_REFRESH_DATE = "last_refresh_date"

    fun saveLastRefreshDate(context: Context, dayOfYear: Int) {
        // Only the day-of-year number is kept, so day 45 of one year and day 45 of another look
        // the same.
        getPrefs(context).edit().putInt(KEY_LAST_REFRESH_DATE, dayOfYear).apply()
    }

    fun getLastRefreshDate(context: Context): Int {
        // -1 lies outside any day-of-year value, so it marks "never saved".
        return getPrefs(context).getInt(KEY_LAST_REFRESH_DATE, -1)  // Default -1 kalau ga ada
    }

    fun clearLoginSession(context: Context) {
        // Empties the whole UserSession file, including the notification count and last refresh
        // day.
        getPrefs(context).edit().clear().apply()
        // Kosongkan photo
        savePotoUserUrl(context, null)
    }

    fun clearFingerprintSession(context: Context) {
        context.getSharedPreferences(PREF_FINGERPRINT, Context.MODE_PRIVATE).edit().clear().apply()
    }

    fun clearAllSessions(context: Context) {
        // Login data is cleared first, then the fingerprint file; the settings file is not
        // touched.
        clearLoginSession(context)
        clearFingerprintSession(context)
    }

    /**
     * Simpan session lengkap dari data user
     * - Menyusun URL foto
     * - Memperbarui data fingerprint jika fingerprint aktif
     */
    fun saveFullSession(context: Context, user: LoginResponse.User, sbg: String?) {
        // Susun URL foto
        val rawPoto = user.poto_user
        // Three cases: a null or empty poto_user becomes the literal "default"; a value starting
        // with "http" in any letter case gets "?time=<current millis>" added; any other value is
        // treated as a file name, so "a.jpg" becomes the gbi.server property (or the built-in base
        // when it is unset) plus "uploads/poto_user/a.jpg?time=<millis>". The time part makes the
        // stored URL differ on each save.
        val finalPhotoUrl = if (rawPoto.isNullOrEmpty()) {
            "default"
        } else if (rawPoto.startsWith("http", ignoreCase = true)) {
            "$rawPoto?time=${System.currentTimeMillis()}"
        } else {
            (System.getProperty("gbi.server") ?: "https://app-server.example/") + "uploads/poto_user/$rawPoto?time=${System.currentTimeMillis()}"
        }

        // Null role, CIF, name, email, KTP, address and phone are stored as empty strings, while
        // null rekening, bank and gender are passed through and remove their keys.
        saveLoginSession(
            context = context,
            role = user.role ?: "",
            cif = user.nomor_cif ?: "",
            sbg = sbg,
            nama = user.nama ?: "",
            email = user.email ?: "",
            ktp = user.no_ktp ?: "",
            alamat = user.alamat ?: "",
            hp = user.no_hp ?: "",
            rekening = user.no_rekening,
            bank = user.bank,
            gender = user.gender,
            potoUser = finalPhotoUrl
        )
        savePotoUserUrl(context, finalPhotoUrl)

        // Update data fingerprint jika fingerprint sudah aktif
        if (isFingerprintEnabled(context)) {
            // A missing CIF is stored as an empty string in the fingerprint file.
            val cif = user.nomor_cif ?: ""
            // This call is guarded by the enabled check because saveFingerprintLogin always sets
            // the flag to true; calling it unguarded would switch fingerprint login on for every
            // user.
            saveFingerprintLogin(
                context = context,
                cif = cif,
                nama = user.nama,
                gender = user.gender,
                potoUser = finalPhotoUrl,
                sbg = sbg
            )
        }
    }
}
