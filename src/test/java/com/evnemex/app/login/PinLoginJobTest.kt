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
import com.evnemex.app.home.presentation.view.fragment.SetPinFragment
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 3 and 4 from the started app: quick-login setup after a cold login, and warm login with the 4-digit PIN. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinLoginJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        AppPreferences.savePrefModel(PrefModel())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            idle(100)
            Thread.sleep(10)
        }
    }

    private fun <T : View> find(activity: HomeActivity, id: Int): T? =
        (ShadowDialog.getShownDialogs().reversed().mapNotNull { it.findViewById<T>(id) } + listOfNotNull(activity.findViewById<T>(id))).firstOrNull()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Welcome -> log in -> demo account: the app then offers the quick-login setup. */
    private fun loggedIn(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        idleUntil { find<View>(activity, R.id.etPasswordValue) != null }
        find<EditText>(activity, R.id.etUserNameValue)!!.setText("9876543210")
        find<EditText>(activity, R.id.etPasswordValue)!!.setText("Demo@1234")
        idle(2000)
        find<View>(activity, R.id.tvLoginBtn)!!.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.fourDigitSetupFragment && find<View>(activity, R.id.tvSkip) != null }
        assertEquals(R.id.fourDigitSetupFragment, activity.navController.currentDestination?.id)
        idle(2000)
        return activity
    }

    @Test
    fun setupChoosesPinThenSetsIt() {
        val activity = loggedIn()
        find<View>(activity, R.id.conDigitPin)!!.performClick()
        assertTrue(find<View>(activity, R.id.tvContinue)!!.isEnabled)
        idle(2000)
        find<View>(activity, R.id.tvContinue)!!.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.setPinFragment && find<View>(activity, R.id.tvSetPin) != null }
        assertEquals(R.id.setPinFragment, activity.navController.currentDestination?.id)
        val setPin = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last { it is SetPinFragment }
        views(setPin.requireView()).filterIsInstance<EditText>().forEach { it.setText("7"); idle(100) }
        idleUntil { activity.navController.currentDestination?.id == R.id.welcomeScreenFragment }
        assertEquals(R.id.welcomeScreenFragment, activity.navController.currentDestination?.id)
        assertTrue(server.accounts.checkPin(server.accounts.find("9876543210"), "7777") && AppPreferences.prefModel.isPinSet)
    }

    @Test
    fun setupSkipGoesToWelcomeWithoutBiometric() {
        val activity = loggedIn()
        find<View>(activity, R.id.tvSkip)!!.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.welcomeScreenFragment }
        assertEquals(R.id.welcomeScreenFragment, activity.navController.currentDestination?.id)
        assertFalse(AppPreferences.prefModel.isBiometricEnabled)
        assertTrue(AppPreferences.prefModel.isLogin)
    }

    @Test
    fun warmLoginRefusesAWrongPinThenLogsIn() {
        val activity = loggedIn()
        server.accounts.setPin(server.accounts.find("9876543210"), "2580")
        activity.navController.navigate(R.id.warmLoginFragment)
        idleUntil { find<View>(activity, R.id.tvEnter4Digit) != null }
        val sheet = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.tvEnter4Digit) != null }
        val boxes = views(sheet.window!!.decorView).filterIsInstance<EditText>()
        assertEquals(4, boxes.size)
        fun enter(pin: String) = pin.forEachIndexed { i, c -> boxes[i].setText(c.toString()); idle(200) }

        enter("1111")
        idleUntil { boxes.all { it.text.isEmpty() } }
        idle()
        assertTrue("wrong PIN clears the boxes", boxes.all { it.text.isEmpty() })
        val shown = views(sheet.window!!.decorView).mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue("error shown: $shown", shown.any { it.contains("PIN", ignoreCase = true) && it.contains("incorrect") })
        assertEquals(R.id.warmLoginFragment, activity.navController.currentDestination?.id)

        // a launch earlier the same day (stamped by the launch-screen rule) sends a warm login home
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, 0).edit().putLong("StoredDate", System.currentTimeMillis()).commit()
        enter("2580")
        idleUntil { activity.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        assertTrue(AppPreferences.prefModel.isLogin)
    }
}
