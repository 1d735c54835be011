/*
 * Posts the app's OS notifications on one channel. Both public show methods go through notify,
 * which builds a PendingIntent to MainActivity carrying target_tab and posts it under an id
 * derived from the content. Message notifications carry tab 2 and due-date reminders carry tab 1.
 */
package com.example.GBIapp.helpers

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.example.GBIapp.R
import com.example.GBIapp.activities.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * OS notifications of the app: new messages and due dates, on one channel. Tapping one opens
 * MainActivity on the tab it is about (target_tab).
 */
object NotificationHelper {

    /**
     * Creating a channel again with an existing id keeps the user's settings, so notify can call
     * createNotificationChannel every time.
     */
    private const val CHANNEL_ID = "gbi_notifikasi"
    private const val REQUEST_NOTIFICATION = 1001

    fun createNotificationChannel(context: Context) {
        val channel = NotificationChannel(
            CHANNEL_ID, "Notifikasi GBI", NotificationManager.IMPORTANCE_HIGH
        ).apply { description = "Pesan baru dan pengingat jatuh tempo" }
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }

    /**
     * Only Android 13 and later need this runtime permission; earlier versions grant posting at
     * install.
     */
    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATION
            )
        }
    }

    fun showPesanMasuk(context: Context, title: String, message: String) {
        // The same title and message give the same id, so a repeated message replaces its earlier
        // notification instead of adding one.
        notify(context, title.hashCode() xor message.hashCode(), title, message, 2)
    }

    /**
     * The id comes from the SBG, so a new reminder for the same SBG replaces the old one.
     */
    fun showJatuhTempo(context: Context, noSbg: String, jenisBarang: String, date: Date) {
        val tanggal = SimpleDateFormat("dd MMMM yyyy", Locale("id", "ID")).format(date)
        notify(
            context, noSbg.hashCode(), "Pengingat Jatuh Tempo",
            "Gadai $jenisBarang (SBG $noSbg) jatuh tempo pada $tanggal. Segera perpanjang atau lunasi.",
            1
        )
    }

    private fun notify(context: Context, id: Int, title: String, message: String, targetTab: Int) {
        createNotificationChannel(context)
        // With SINGLE_TOP and CLEAR_TOP, a running MainActivity receives this as a new intent
        // instead of being stacked again.
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("target_tab", targetTab)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code is the notification id because PendingIntents that differ only in
        // extras would otherwise be one, and FLAG_UPDATE_CURRENT would give every notification the
        // newest target_tab.
        val pending = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        try {
            context.getSystemService(NotificationManager::class.java).notify(id, notification)
        } catch (e: SecurityException) {
            // Tanpa izin notifikasi, pesan tetap terlihat di aplikasi.
        }
    }
}
