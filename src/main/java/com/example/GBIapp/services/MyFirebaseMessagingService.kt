package com.example.GBIapp.services

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.helpers.NotificationHelper
import com.example.GBIapp.helpers.SharedPrefHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives push messages: each one becomes an OS notification and raises the unread count that
 * the badge and the dashboard banner observe. A new device token is sent to the server for the
 * user who is logged in.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /** Unread notifications of the logged-in user, shared by every screen. */
        val globalUnreadCount = MutableLiveData(0)

        /** The profile photo URL after it changed, so every screen shows the new one. */
        val globalUserPhotoUrl = MutableLiveData<String?>()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val title = message.notification?.title ?: message.data["title"] ?: "Pesan Baru"
        val body = message.notification?.body ?: message.data["body"] ?: ""

        NotificationHelper.showPesanMasuk(this, title, body)
        // Counted on the main thread, so messages arriving back to back are each counted.
        Handler(Looper.getMainLooper()).post {
            globalUnreadCount.value = (globalUnreadCount.value ?: 0) + 1
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Without a session there is no account to attach the token to yet.
        val cif = SharedPrefHelper.getCif(this) ?: return
        val sbg = SharedPrefHelper.getNomorSbg(this) ?: ""
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val resp = ApiClient.apiService.updateFcmToken(cif, sbg, token)
                if (!resp.isSuccessful) Log.w("FCM_TOKEN", "Update token gagal: ${resp.code()}")
            } catch (e: Exception) {
                Log.e("FCM_TOKEN", "Update token gagal", e)
            }
        }
    }
}
