package com.example.GBIapp

import android.os.Looper
import com.example.GBIapp.helpers.SharedPrefHelper
import com.example.GBIapp.models.LoginResponse
import com.google.firebase.FirebaseApp
import gbi.stub.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stand-in web server of stubs/ once (gbi.server then points the app at it) and
 * brings it back to its seeded state.
 */
fun stubServer(): StubServer = StubServer.start(0).also { it.reset() }

/** Runs the main looper until [done] holds, giving the stand-in server time to answer. */
fun awaitMain(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("the app did not get there in time")
}

/** Stores a customer's session as a log-in does, with Firebase set up as on a device. */
fun loggedIn(cif: String, nama: String, gender: String, sbg: String) {
    val app = RuntimeEnvironment.getApplication()
    FirebaseApp.initializeApp(app)
    val user = LoginResponse.User("nasabah", cif, nama, "nasabah@example.com", "3201", "Jl. Merdeka No. 1, Bandung",
        "0812", "1234567", "BCA", gender, null)
    SharedPrefHelper.saveFullSession(app, user, sbg)
}
