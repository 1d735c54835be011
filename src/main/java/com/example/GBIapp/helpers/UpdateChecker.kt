/*
 * Fetches the latest version record from the server on an IO coroutine. When its versionCode is
 * above the installed BuildConfig.VERSION_CODE, it switches to the main thread and shows an update
 * dialog built from a custom layout. The update button opens response.downloadUrl in a viewing
 * activity and closes the dialog. The other button only closes it. Any exception from the request
 * or the dialog setup is caught and printed, so a failed check shows nothing.
 */
package com.example.GBIapp.helpers

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.example.GBIapp.BuildConfig
import com.example.GBIapp.R
import com.example.GBIapp.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UpdateChecker {

    fun checkUpdate(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = RetrofitClient.instance.getLatestVersion()

                // Only a strictly higher code shows the dialog: a server code of 12 against an
                // installed 12 does nothing, while 13 shows it.
                if (response.versionCode > BuildConfig.VERSION_CODE) {
                    // Views and dialogs must be built on the main thread, so the UI work leaves
                    // the IO dispatcher here.
                    withContext(Dispatchers.Main) {
                        val dialogView = LayoutInflater.from(context)
                            .inflate(R.layout.dialog_update_modern, null)

                        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
                        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
                        val btnUpdate = dialogView.findViewById<Button>(R.id.btnUpdate)
                        val btnLater = dialogView.findViewById<Button>(R.id.btnLater)

                        tvTitle.text = "Update Tersedia \uD83D\uDE80"
                        tvMessage.text =
                            "Versi terbaru ${response.latestVersion} sudah tersedia.\n" +
                                    "Versi Anda: ${BuildConfig.VERSION_NAME}\n\nMau download sekarang?"

                        // setCancelable(false) keeps back presses and outside taps from closing
                        // the dialog, so only the two buttons dismiss it.
                        val alertDialog = AlertDialog.Builder(context, R.style.CustomDialogStyle)
                            .setView(dialogView)
                            .setCancelable(false)
                            .create()

                        // A transparent window background lets the inflated layout draw its own
                        // background instead of the default dialog frame.
                        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

                        btnUpdate.setOnClickListener {
                            val intent = Intent(Intent.ACTION_VIEW,
                                Uri.parse(response.downloadUrl))
                            context.startActivity(intent)
                            alertDialog.dismiss()
                        }

                        btnLater.setOnClickListener { alertDialog.dismiss() }
                        alertDialog.show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
