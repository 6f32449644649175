package com.evnemex.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import backend.BackendServer
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command: the backend stand-in, then the app from its launcher Activity, then a PNG of the
 * window in target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenshot {

    @Test
    fun start() {
        val server = BackendServer.start(0)
        try {
            // Set before the activity is built, so the URL is in place when the app starts.
            System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            StartTest.runUntilWelcome(activity)
            val view = activity.window.decorView
            // The window is laid out by now; a zero width or height would make createBitmap throw.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screen.png")
            // Creates the target folder when it does not exist yet.
            file.parentFile.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("SCREEN_PNG=" + file.absolutePath)
        } finally {
            server.stop()
        }
    }
}
