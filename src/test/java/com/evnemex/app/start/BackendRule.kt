package com.evnemex.app.start

import android.provider.Settings
import backend.BackendServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/** Starts the backend stand-in for a test and points the app at it (`app.base.url`); network calls need ANDROID_ID. */
class BackendRule : ExternalResource() {

    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
    }

    override fun after() {
        System.clearProperty("app.base.url")
        server.stop()
    }
}
