package com.example.GBIapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import gbi.stub.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app the way the Android host does: the LAUNCHER activity of the manifest, then each
 * activity it opens, with the stand-in web server of stubs/ running and gbi.server pointing at it.
 * Prints which activity shows and its visible text, and writes a PNG of each screen to
 * target/screens. Run by the README's start command (mvn -q test -Dtest=LaunchApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun launch() {
        println("Stub server: " + StubServer.start(0).baseUrl())
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 1
        while (intent != null && step <= 5) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            show(activity, step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            intent = shadowOf(activity).nextStartedActivity
            step++
        }
    }

    private fun show(activity: Activity, step: Int) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collect(root, texts)
        println("== Screen $step: ${activity.javaClass.simpleName}")
        texts.forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$step-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: ${file.path})")
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
