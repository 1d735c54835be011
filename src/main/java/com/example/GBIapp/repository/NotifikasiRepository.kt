/*
 * Keeps a local Room cache of notifications in step with a remote API for one CIF number and an
 * optional SBG number. Each public method turns a blank SBG into null and does its work on the IO
 * dispatcher. Reads ask the server first, store what it returns, and fall back to the DAO. Writes
 * update the DAO before calling the server. Most failures are only logged or silently swallowed
 * instead of being rethrown.
 */
package com.example.GBIapp.repository

import android.util.Log
import com.example.GBIapp.api.ApiService
import com.example.GBIapp.db.NotifikasiDao
import com.example.GBIapp.models.MarkReadRequest
import com.example.GBIapp.models.NotifikasiEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotifikasiRepository(
    private val api: ApiService,
    private val dao: NotifikasiDao
) {

    /**
     * Empty or whitespace-only input becomes null, so " " filters exactly like passing no SBG at
     * all.
     */
    private fun normalizeSbg(sbg: String?): String? =
        sbg?.takeIf { it.isNotBlank() }

    /**
     * Ambil daftar notifikasi.
     * Flow: fetch dari server -> simpan Room -> baca Room -> kembalikan.
     */
    suspend fun getAll(
        nomorCif: String,
        nomorSbg: String? = null,       // opsional
        limit: Int = 20,
        offset: Int = 0
    ): List<NotifikasiEntity> = withContext(Dispatchers.IO) {
        // The same normalized value goes to both the API and the DAO query, so the server filter
        // and the local read match.
        val sbgForApi = normalizeSbg(nomorSbg)
        // 1. Fetch dari server dan simpan ke Room
        try {
            val resp = api.getNotifikasi(nomorCif, sbgForApi, limit, offset)
            if (resp.isSuccessful) {
                val dtoList = resp.body()?.data ?: emptyList()
                val entities = dtoList.map { it.toEntity() }
                // An empty page writes nothing, so the cache keeps whatever it already held.
                if (entities.isNotEmpty()) dao.upsertAll(entities)
            } else {
                Log.w("NotifikasiRepo", "API getNotifikasi failed: ${resp.code()}")
            }
        } catch (e: Exception) {
            Log.e("NotifikasiRepo", "getAll: API call failed", e)
        }
        // 2. Baca dari Room
        try {
            // The result always comes from Room, even after a failed fetch, so previously cached
            // rows are still returned; limit and offset are not applied to this query.
            dao.getAll(nomorCif, sbgForApi)
        } catch (e: Exception) {
            Log.e("NotifikasiRepo", "getAll: DB query failed", e)
            emptyList()
        }
    }

    /**
     * Hitung jumlah belum dibaca.
     */
    suspend fun getUnreadCount(nomorCif: String, nomorSbg: String? = null): Int =
        withContext(Dispatchers.IO) {
            val sbgForApi = normalizeSbg(nomorSbg)
            try {
                val resp = api.getNotifUnreadCount(nomorCif, sbgForApi)
                if (resp.isSuccessful) {
                    // A successful response with a missing body or a null totalUnread still falls
                    // back to the local count.
                    resp.body()?.data?.totalUnread ?: dao.countUnread(nomorCif, sbgForApi)
                } else {
                    dao.countUnread(nomorCif, sbgForApi)
                }
            } catch (_: Exception) {
                // Fallback ke Room
                dao.countUnread(nomorCif, sbgForApi)
            }
        }

    /**
     * Tandai notifikasi dibaca (lokal + kirim ke server).
     */
    suspend fun markRead(nomorCif: String, nomorSbg: String? = null, ids: List<Long>) {
        // An empty id list returns before any timestamp, database or network work.
        if (ids.isEmpty()) return
        val sbgForApi = normalizeSbg(nomorSbg)
        // Formatted with the device's default locale and time zone.
        val readAt = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
            .format(java.util.Date())
        withContext(Dispatchers.IO) {
            // Update lokal
            try {
                // The local update runs first and its failure is ignored, so the server call still
                // happens.
                dao.markRead(ids, readAt)
            } catch (_: Exception) {}
            // Kirim ke server
            try {
                val request = MarkReadRequest(nomorCif, sbgForApi, ids)
                val resp = api.markNotifRead(request)
                if (!resp.isSuccessful) {
                    Log.w("NotifikasiRepo", "markRead API failed")
                }
            } catch (_: Exception) {
                // Kegagalan server diabaikan
            }
        }
    }

    /**
     * Sync notifikasi dari server ke Room.
     */
    suspend fun syncNotifikasi(nomorCif: String, nomorSbg: String? = null) {
        val sbgForApi = normalizeSbg(nomorSbg)
        withContext(Dispatchers.IO) {
            try {
                // Read before fetching, so only items newer than the latest cached row are kept.
                val lastCreatedAt = dao.lastCreatedAt(nomorCif, sbgForApi)
                // Only the first 50 items from offset 0 are considered in one sync.
                val resp = api.getNotifikasi(nomorCif, sbgForApi, 50, 0)
                if (resp.isSuccessful) {
                    val items = resp.body()?.data ?: emptyList()
                    // Strings are compared lexicographically. A null lastCreatedAt becomes "", so
                    // every item with a non-empty createdAt counts as new. An item with a null
                    // createdAt becomes "" and is never new.
                    val newItems = items
                        .filter { it.createdAt.orEmpty() > lastCreatedAt.orEmpty() }
                        .map { it.toEntity() }
                    if (newItems.isNotEmpty()) dao.upsertAll(newItems)
                }
            } catch (_: Exception) {
                // Silently fail
            }
        }
    }
}
