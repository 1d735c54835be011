/*
 * Keeps one boolean per SBG in its own preferences file, keyed by the SBG string; an SBG never
 * marked reads as false.
 */
package com.example.GBIapp.helpers

import android.content.Context

/**
 * Remembers, across restarts, which SBG already got its due-date notification.
 */
object NotificationTracker {

    private const val PREF_NAME = "NotificationTracker"

    fun hasNotified(context: Context, noSbg: String): Boolean =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(noSbg, false)

    fun markAsNotified(context: Context, noSbg: String) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(noSbg, true).apply()
    }
}
