package com.evnemex.app.start

import android.provider.Settings
import app.converters.AppPreferences
import app.converters.PrefModel
import backend.BackendServer
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Starts the backend stand-in for a test and points the app at it (`app.base.url`); network calls need ANDROID_ID.
 * The preferences and the Firestore stand-in are held in statics that outlive a test: each test starts on them empty.
 */
class BackendRule : ExternalResource() {

    lateinit var server: BackendServer

    override fun before() {
        // A track screen of an earlier test, still listening, would answer this test's Firestore writes.
        FirebaseFirestore.getInstance().let { store -> synchronized(store) { listOf("documents", "listeners").forEach {
            (FirebaseFirestore::class.java.getDeclaredField(it).apply { isAccessible = true }.get(store) as MutableMap<*, *>).clear() } } }
        AppPreferences.savePrefModel(PrefModel())
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
    }

    override fun after() {
        // What the test's last steps sent is answered (and shown) before the server stops: an answer, or a failure,
        // that reached the app while the next test's app was being set up would run there without an application.
        repeat(20) { StartTest.idle(50); Thread.sleep(50) }
        System.clearProperty("app.base.url")
        server.stop()
    }
}
