package com.evnemex.app.login

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.converters.AppPreferences
import app.converters.PrefModel
import backend.BackendServer
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.presentation.fragment.ColdLoginFragment
import com.evnemex.app.start.StartTest
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Job 2 from the started app: welcome -> log in -> the cold-login sheet against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColdLoginJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        // the preferences object outlives one test's application: start each test logged out
        AppPreferences.savePrefModel(PrefModel())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun openColdLogin(): Pair<HomeActivity, ColdLoginFragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.coldLoginFragment }
        assertEquals(R.id.coldLoginFragment, activity.navController.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        idleUntil { host.childFragmentManager.fragments.any { it is ColdLoginFragment && it.view != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ColdLoginFragment>().single()
        return activity to sheet
    }

    private fun logIn(sheet: ColdLoginFragment, username: String, password: String) {
        val root = sheet.requireView()
        root.findViewById<EditText>(R.id.etUserNameValue)!!.setText(username)
        root.findViewById<EditText>(R.id.etPasswordValue)!!.setText(password)
        // the sheet ignores taps within 1.5 s of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val button = root.findViewById<TextView>(R.id.tvLoginBtn)!!
        assertTrue("log-in button enabled once both fields are filled", button.isEnabled)
        button.performClick()
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun demoAccountLogsIn() {
        val (activity, sheet) = openColdLogin()
        logIn(sheet, "9876543210", "Demo@1234")
        idleUntil { activity.navController.currentDestination?.id != R.id.coldLoginFragment }
        assertTrue(AppPreferences.prefModel.isLogin)
        assertTrue(AppPreferences.prefModel.authTokenOrEmpty.startsWith("Bearer "))
        // the demo account has no PIN or biometric yet: the app offers the quick-login setup
        assertEquals(R.id.fourDigitSetupFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val (activity, sheet) = openColdLogin()
        logIn(sheet, "demo@example.com", "Wrong@1234")
        val password = sheet.requireView().findViewById<EditText>(R.id.etPasswordValue)!!
        idleUntil { password.text.isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(password.text.isEmpty())
        assertFalse(AppPreferences.prefModel.isLogin)
        assertEquals(R.id.coldLoginFragment, activity.navController.currentDestination?.id)
        val shown = texts(sheet.requireView())
        assertTrue("error message shown: $shown", shown.any { it.contains("password", ignoreCase = true) })
    }
}
