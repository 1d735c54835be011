/*
 * Loads one user's notifications and unread count from NotifikasiRepository in viewModelScope and
 * publishes them as LiveData. Each public method runs its repository calls in order inside one
 * coroutine; only loadNotifikasi touches loading.
 */
package com.example.GBIapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.GBIapp.models.NotifikasiEntity
import com.example.GBIapp.repository.NotifikasiRepository
import kotlinx.coroutines.launch

/**
 * The notification list (server first, then Room) and the unread count of one user.
 */
class NotifikasiViewModel(private val repository: NotifikasiRepository) : ViewModel() {

    private val _notifikasi = MutableLiveData<List<NotifikasiEntity>>()
    val notifikasi: LiveData<List<NotifikasiEntity>> = _notifikasi

    private val _unreadCount = MutableLiveData<Int>()
    val unreadCount: LiveData<Int> = _unreadCount

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * Loading turns true before the list fetch and false only after the count is set, so the view
     * sees one busy period per load.
     */
    fun loadNotifikasi(cif: String, sbg: String?) {
        viewModelScope.launch {
            _loading.value = true
            _notifikasi.value = repository.getAll(cif, sbg)
            _unreadCount.value = repository.getUnreadCount(cif, sbg)
            _loading.value = false
        }
    }

    /**
     * Refreshes the count alone and leaves the list as it is.
     */
    fun loadUnreadCount(cif: String, sbg: String?) {
        viewModelScope.launch {
            _unreadCount.value = repository.getUnreadCount(cif, sbg)
        }
    }

    /** Marks one notification read, locally and on the server, then reloads list and count. */
    fun markRead(cif: String, sbg: String?, item: NotifikasiEntity) {
        viewModelScope.launch {
            repository.markRead(cif, sbg, listOf(item.id))
            _notifikasi.value = repository.getAll(cif, sbg)
            _unreadCount.value = repository.getUnreadCount(cif, sbg)
        }
    }
}
