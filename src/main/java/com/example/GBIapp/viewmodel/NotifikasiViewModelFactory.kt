/*
 * Gives ViewModelProvider a NotifikasiViewModel whose repository combines the API with the Room
 * notification DAO.
 */
package com.example.GBIapp.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.GBIapp.api.ApiService
import com.example.GBIapp.db.AppDatabase
import com.example.GBIapp.repository.NotifikasiRepository

/**
 * Builds NotifikasiViewModel over the API and the app's Room database.
 */
class NotifikasiViewModelFactory(
    private val apiService: ApiService,
    private val context: Context
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns a NotifikasiViewModel, so use this factory only for
     * that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dao = AppDatabase.getDatabase(context).notifikasiDao()
        return NotifikasiViewModel(NotifikasiRepository(apiService, dao)) as T
    }
}
