package com.example.GBIapp

import android.os.Looper
import gbi.stub.StubServer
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
