package com.evnemex.app.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.converters.AppPreferences
import app.converters.PrefModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.presentation.fragment.ColdLoginFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Job 7 from the started app: cold login "continue here" -> WhatsApp sign-up with a PIN -> the OTP screen of the new account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhatsAppSignUpJobTest {

    @get:Rule val backend = BackendRule()

    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun whatsAppSignUpCreatesTheAccountAndAsksForItsOtp() {
        AppPreferences.savePrefModel(PrefModel())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        idleUntil { host.childFragmentManager.fragments.any { it is ColdLoginFragment && it.view != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ColdLoginFragment>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        sheet.requireView().findViewById<View>(R.id.tvContinueHere)!!.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.whatsAppCreateAccountFragment }
        assertEquals(R.id.whatsAppCreateAccountFragment, activity.navController.currentDestination?.id)
        idleUntil { activity.findViewById<View>(R.id.etMobileNumberValue) != null }
        activity.findViewById<EditText>(R.id.etMobileNumberValue)!!.setText("9123456781")
        activity.findViewById<EditText>(R.id.etEmailIdValue)!!.setText("wa.user@example.com")
        activity.findViewById<EditText>(R.id.etCreatePasswordValue)!!.setText("Fresh@2024")
        activity.findViewById<EditText>(R.id.etConfirmPasswordValue)!!.setText("Fresh@2024")
        listOf(R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour).forEachIndexed { i, id ->
            activity.findViewById<EditText>(id)!!.setText("${i + 1}")
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = activity.findViewById<TextView>(R.id.tvContinueBtn)!!
        assertTrue("continue enabled once every field and the PIN are filled", next.isEnabled)
        next.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.OTPVerificationFragment }
        assertEquals(R.id.OTPVerificationFragment, activity.navController.currentDestination?.id)
        assertTrue(backend.server.lastOtp("9123456781").matches(Regex("\\d{6}")))
    }
}
