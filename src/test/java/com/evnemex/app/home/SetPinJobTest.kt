package com.evnemex.app.home

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BackendServer
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Set PIN from HomeActivity: a logged-in user types a PIN and its confirmation; the sheet submits it and the backend holds it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SetPinJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        logInDemo()
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun pinOf(pin: String) = server.accounts.checkPin(server.accounts.find("9876543210"), pin)

    private fun enter(create: String, confirm: String) {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.setPinFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fields = editTexts(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView())
        (create + confirm).forEachIndexed { i, digit -> fields[i].setText(digit.toString()) }
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun matchingPinsAreSet() {
        enter("1234", "1234")
        assertTrue(pinOf("1234"))
    }

    @Test
    fun differentPinsAreNotSent() {
        enter("1234", "4321")
        assertFalse(pinOf("1234"))
        assertFalse(pinOf("4321"))
    }
}
