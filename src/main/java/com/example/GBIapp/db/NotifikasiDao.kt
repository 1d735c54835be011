package com.example.GBIapp.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.GBIapp.models.NotifikasiEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotifikasiDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(items: List<NotifikasiEntity>)

    @Update
    suspend fun update(item: NotifikasiEntity)

    @Query("""
        SELECT * FROM notifikasi 
        WHERE nomorCif = :nomorCif AND nomorSbg = :nomorSbg 
        ORDER BY createdAt DESC, id DESC
    """)
    fun observeAll(nomorCif: String, nomorSbg: String?): Flow<List<NotifikasiEntity>>

    @Query("""
        SELECT * FROM notifikasi 
        WHERE nomorCif = :nomorCif AND nomorSbg = :nomorSbg 
        ORDER BY createdAt DESC, id DESC
    """)
    suspend fun getAll(nomorCif: String, nomorSbg: String?): List<NotifikasiEntity>

    @Query("""
        SELECT COUNT(*) FROM notifikasi 
        WHERE nomorCif = :nomorCif AND nomorSbg = :nomorSbg AND readAt IS NULL
    """)
    suspend fun countUnread(nomorCif: String, nomorSbg: String?): Int

    @Query("SELECT MAX(createdAt) FROM notifikasi WHERE nomorCif = :nomorCif AND nomorSbg = :nomorSbg")
    suspend fun lastCreatedAt(nomorCif: String, nomorSbg: String?): String?

    @Query("UPDATE notifikasi SET readAt = :now WHERE id IN (:ids)")
    suspend fun markRead(ids: List<Long>, now: String)

    @Query("UPDATE notifikasi SET readAt = :now WHERE nomorCif = :nomorCif AND nomorSbg = :nomorSbg AND readAt IS NULL")
    suspend fun markAllRead(nomorCif: String, nomorSbg: String?, now: String)
}
