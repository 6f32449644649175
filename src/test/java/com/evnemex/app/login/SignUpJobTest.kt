/*
 * Drives sign-up through the UI against a local BackendServer and checks both what the app stores
 * and what the server records. signUpUntilOtp fills the form, first with a mobile number the
 * server already knows so the refusal is seen, then with a new one, and returns on the OTP screen.
 * typeOtp fills the six boxes one character each. One test types the server's own code, follows
 * the terms link, enters a referral code on its sheet and finishes the details; the other types a
 * code that cannot match and expects a refusal.
 */
package com.evnemex.app.login

import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.converters.AppPreferences
import app.converters.PrefModel
import app.security2.CryptoUtils
import backend.BackendServer
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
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

/** Job 6 from the started app: welcome -> sign up -> the OTP the stand-in generated -> personal details (its terms link, a friend's referral code) -> home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpJobTest {

    /**
     * A new server per test, so generated codes and new accounts never carry over.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        // Replaces stored preferences with a default PrefModel so earlier tests leave nothing
        // behind.
        AppPreferences.savePrefModel(PrefModel())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    /**
     * Every TextView's text under view, depth-first; used to find messages anywhere on screen.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Fills the sign-up form and continues; returns the activity on the OTP screen. */
    private fun signUpUntilOtp(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.findViewById<View>(R.id.signupBtn)!!.performClick()
        idleUntil { activity.findViewById<View>(R.id.etEmailIdValue) != null }
        activity.findViewById<EditText>(R.id.etEmailIdValue)!!.setText("new.user@example.com")
        activity.findViewById<EditText>(R.id.etCreatePasswordValue)!!.setText("Fresh@2024")
        activity.findViewById<EditText>(R.id.etConfirmPasswordValue)!!.setText("Fresh@2024")
        // a registered number is refused with a message, which leaves with the form
        val root = activity.findViewById<View>(android.R.id.content)!!
        // This number already belongs to an account on the server, so the first Continue must be
        // refused.
        activity.findViewById<EditText>(R.id.etMobileNumberValue)!!.setText("9876543210")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = activity.findViewById<TextView>(R.id.tvContinueBtn)!!
        assertTrue("continue enabled once every field is filled", next.isEnabled)
        // Scrolls Continue fully into view before the tap.
        next.requestRectangleOnScreen(android.graphics.Rect(0, 0, next.width, next.height), true)
        StartTest.tap(next)
        assertTrue(idleUntil { texts(root).any { it.contains("already registered") } })
        // A number not yet registered; the second attempt uses performClick on the same button.
        activity.findViewById<EditText>(R.id.etMobileNumberValue)!!.setText("9123456780")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        next.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.OTPVerificationFragment }
        assertEquals(R.id.OTPVerificationFragment, activity.navController.currentDestination?.id)
        idleUntil { activity.findViewById<View>(R.id.etSix) != null }
        // Asserted after the OTP screen is up, so a message left over from the form fails here.
        assertTrue(idleUntil { texts(root).none { it.contains("already registered") } })
        return activity
    }

    private fun typeOtp(activity: HomeActivity, otp: String) {
        // otp must have at least six characters; character i goes into the box at the same index
        // in the id list.
        listOf(R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix).forEachIndexed { i, id ->
            activity.findViewById<EditText>(id)!!.setText(otp[i].toString())
        }
    }

    @Test
    fun newAccountVerifiesItsOtpAndFinishesDetails() {
        val activity = signUpUntilOtp()
        // lastOtp reads the code the server generated for this mobile number, so the test types
        // exactly what was sent.
        typeOtp(activity, server.lastOtp("9123456780"))
        idleUntil { activity.navController.currentDestination?.id != R.id.OTPVerificationFragment }
        assertEquals(R.id.personalDetailsFragment, activity.navController.currentDestination?.id)
        idleUntil { activity.findViewById<View>(R.id.etFirstNameValue) != null }
        val terms = activity.findViewById<TextView>(R.id.tvTnC)!!
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).first().onClick(terms)
        assertTrue("the terms link opens the terms", idleUntil { activity.navController.currentDestination?.id == R.id.termsListFragment })
        // Back from the terms returns to the details form, which is waited for before the referral
        // step.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.findViewById<View>(R.id.etFirstNameValue) != null }
        // a friend's referral code, entered on its sheet, comes back to the form
        val friend = server.accounts.find("9876543210")
        activity.findViewById<View>(R.id.tvReferralStatusBtn)!!.performClick()
        assertTrue("the referral sheet opens", idleUntil { StartTest.viewOf(activity, R.id.tvCode) != null })
        val addStar = StartTest.viewOf(activity, R.id.tvAddStar) as TextView
        assertFalse("add-star button disabled while the code is empty", addStar.isEnabled)
        (StartTest.viewOf(activity, R.id.tvCode) as EditText).setText("  REF${friend.id} ")
        assertTrue("add-star button enabled once a code is typed", idleUntil { addStar.isEnabled })
        addStar.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.personalDetailsFragment &&
            activity.findViewById<TextView>(R.id.tvReferralCode)?.text?.toString() == "REF${friend.id}" })
        activity.findViewById<EditText>(R.id.etFirstNameValue)!!.setText("Asha")
        activity.findViewById<EditText>(R.id.etLastNameValue)!!.setText("Rao")
        // Day, month and two-digit year.
        activity.findViewById<EditText>(R.id.etBirthDateValue)!!.setText("15/08/95")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val finish = activity.findViewById<TextView>(R.id.tvFinishSignUpBtn)!!
        assertTrue("finish enabled once names and birth date are filled", finish.isEnabled)
        finish.performClick()
        assertTrue("the new user lands on home with its tabs", idleUntil { StartTest.onHome(activity) })
        assertTrue(AppPreferences.prefModel.isLogin)
        // The app stores the mobile number encrypted; decrypting it must give the number used to
        // sign up.
        assertEquals("9123456780", CryptoUtils.decrypt(AppPreferences.prefModel.mobileNumber))
        // referredBy on the new account must equal the friend's id, so the code was sent with the
        // sign-up.
        assertEquals("the friend's code reached the server", friend.id, server.accounts.find("9123456780").referredBy)
    }

    @Test
    fun wrongOtpIsRefused() {
        val activity = signUpUntilOtp()
        val right = server.lastOtp("9123456780")
        // Picks a six-digit code that differs from the real one, whichever that is.
        typeOtp(activity, if (right == "000000") "111111" else "000000")
        val root = activity.findViewById<View>(android.R.id.content)!!
        // This idleUntil's result is ignored, so the message is asserted again after the wait.
        idleUntil { texts(root).any { it.contains("incorrect") } }
        assertTrue(texts(root).any { it.contains("incorrect") })
        assertEquals(R.id.OTPVerificationFragment, activity.navController.currentDestination?.id)
        // A refused code leaves the first box empty.
        assertEquals("", activity.findViewById<EditText>(R.id.etOne)!!.text.toString())
    }
}
