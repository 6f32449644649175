/*
 * Drives WhatsApp sign-up flows on a HomeActivity built by Robolectric against the server held by
 * BackendRule. The flows are a new account with a PIN verified by OTP, a PIN reset from the Get
 * help dialog that returns to sign-up with the number locked, Back after that reset, and the help
 * dialog's mobile number check. whatsAppSignUp opens the sign-up screen from welcome and pinReset
 * builds on it, so each test starts from one of the two. OTPs are read from the server with
 * lastOtp and typed one digit per box by typeOtp. Each step waits with idleUntil before looking up
 * views, because navigation and responses arrive on later looper turns.
 */
package com.evnemex.app.login

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.converters.AppPreferences
import app.converters.PrefModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.fragment.HomeFragment
import com.evnemex.app.home.presentation.view.fragment.SetPinFragment
import com.evnemex.app.login.presentation.fragment.ColdLoginFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 7 from the started app: cold login "continue here" -> WhatsApp sign-up with a PIN -> its OTP (v4 verify) -> logged in on the welcome screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhatsAppSignUpJobTest {

    /**
     * Gives the test its own backend, used through backend.server to read OTPs and check accounts.
     */
    @get:Rule val backend = BackendRule()

    /** Welcome -> log in -> cold login "continue here" -> the WhatsApp sign-up screen. */
    private fun whatsAppSignUp(): HomeActivity {
        // Reset before the activity is built, so it starts logged out.
        AppPreferences.savePrefModel(PrefModel())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        idleUntil { host.childFragmentManager.fragments.any { it is ColdLoginFragment && it.view != null } }
        // The cold login sheet lives in the nav host's child fragment manager; single() fails if
        // there is none or more than one.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ColdLoginFragment>().single()
        // Advances the main looper's clock two seconds, so work the sheet posted with a delay runs
        // before the link is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val link = sheet.requireView().findViewById<View>(R.id.tvContinueHere)!!
        // Brings the whole link on screen before StartTest.tap is given it.
        link.requestRectangleOnScreen(Rect(0, 0, link.width, link.height), true)
        StartTest.tap(link)
        idleUntil { activity.navController.currentDestination?.id == R.id.whatsAppCreateAccountFragment }
        assertEquals(R.id.whatsAppCreateAccountFragment, activity.navController.currentDestination?.id)
        // The mobile field's presence marks the sign-up layout as inflated; without this wait the
        // finds below could return null.
        idleUntil { activity.findViewById<View>(R.id.etMobileNumberValue) != null }
        return activity
    }

    /**
     * Pairs otp's characters by index with six boxes, so otp needs at least six characters or
     * otp[i] throws.
     */
    private fun typeOtp(activity: HomeActivity, otp: String) =
        listOf(R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix).forEachIndexed { i, id ->
            val box = activity.findViewById<EditText>(id)!!
            // Fails when any part of a box is clipped, because its visible width would then be
            // below its full width.
            assertEquals("the whole box shows", box.width, Rect().also { box.getGlobalVisibleRect(it) }.width())
            StartTest.tap(box)
            box.setText(otp[i].toString())
        }

    @Test
    fun whatsAppSignUpVerifiesItsOtpAndLogsIn() {
        val activity = whatsAppSignUp()
        activity.findViewById<EditText>(R.id.etMobileNumberValue)!!.setText("9123456781")
        activity.findViewById<EditText>(R.id.etEmailIdValue)!!.setText("wa.user@example.com")
        activity.findViewById<EditText>(R.id.etCreatePasswordValue)!!.setText("Fresh@2024")
        activity.findViewById<EditText>(R.id.etConfirmPasswordValue)!!.setText("Fresh@2024")
        // On the sign-up screen these four ids are the PIN boxes, given 1, 2, 3 and 4.
        listOf(R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour).forEachIndexed { i, id ->
            activity.findViewById<EditText>(id)!!.setText("${i + 1}")
        }
        // A second of looper time lets the form's checks run before Continue's enabled state is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = activity.findViewById<TextView>(R.id.tvContinueBtn)!!
        assertTrue("continue enabled once every field and the PIN are filled", next.isEnabled)
        next.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.OTPVerificationFragment }
        assertEquals(R.id.OTPVerificationFragment, activity.navController.currentDestination?.id)
        idleUntil { activity.findViewById<View>(R.id.etSix) != null }
        // Uses the last code the server issued for this number, the one Continue just requested.
        typeOtp(activity, backend.server.lastOtp("9123456781"))
        assertTrue("home with its tabs", idleUntil { StartTest.onHome(activity) })
        // Checked on both sides: the server account is verified, and preferences record both login
        // and PIN.
        assertTrue(backend.server.accounts.find("9123456781").verified)
        assertTrue(AppPreferences.prefModel.isLogin && AppPreferences.prefModel.isPinSet)
        // the profile has no first name yet: home greets without one
        val home = activity.navHostFragment.childFragmentManager.fragments.last() as HomeFragment
        // No first name was entered on this form, so the guest greeting is expected.
        assertEquals(activity.getString(R.string.home_greeting_guest), home.binding.subtitleText.text.toString())
    }

    /** "Get help" on the WhatsApp sign-up: mobile + date of birth -> its OTP (unsec v4 verify) -> "Set up a new 4-digit PIN" -> back on the sign-up, the mobile number filled in. */
    private fun pinReset(): HomeActivity {
        val activity = whatsAppSignUp()
        activity.findViewById<View>(R.id.tvReset)!!.performClick()
        // Waits for the help dialog, then takes the last shown dialog that holds a date of birth
        // field, skipping any other dialogs still recorded.
        idleUntil { ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.etDateOfBirth) != null } }
        val help = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.etDateOfBirth) != null }
        val mobile = help.findViewById<EditText>(R.id.etMobileNumber)!!
        // Compares ColdLoginJobTest.ink before and after typing, so the typed number must change
        // what the field draws, not only its text.
        val blank = ColdLoginJobTest.ink(mobile)
        mobile.setText("9876543210")
        assertTrue("typed text shows", ColdLoginJobTest.ink(mobile) > blank)
        help.findViewById<View>(R.id.etDateOfBirth)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 0, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        help.findViewById<View>(R.id.tvResetBtn)!!.performClick()
        // Both conditions are needed: the destination can change before the OTP screen's sixth box
        // exists.
        idleUntil { activity.navController.currentDestination?.id == R.id.OTPVerificationFragment && activity.findViewById<View>(R.id.etSix) != null }
        typeOtp(activity, backend.server.lastOtp("9876543210"))
        idleUntil { activity.navController.currentDestination?.id == R.id.setPinFragment }
        assertEquals(R.id.setPinFragment, activity.navController.currentDestination?.id)
        // The set-PIN screen sits under the primary navigation fragment; last picks the newest
        // instance if there are several.
        val setPin = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last { it is SetPinFragment }
        fun edits(v: View): List<EditText> = if (v is ViewGroup) (0 until v.childCount).flatMap { edits(v.getChildAt(it)) } else listOfNotNull(v as? EditText)
        // edits collects every EditText under the screen depth-first, so the PIN boxes need no
        // ids; each gets 5 with 100 ms of looper time between, giving the 5555 checked below.
        edits(setPin.requireView()).forEach { it.setText("5"); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        idleUntil { activity.navController.currentDestination?.id == R.id.whatsAppCreateAccountFragment }
        assertEquals(R.id.whatsAppCreateAccountFragment, activity.navController.currentDestination?.id)
        // The new PIN is confirmed on the server account, not only in the UI.
        assertTrue(backend.server.accounts.checkPin(backend.server.accounts.find("9876543210"), "5555"))
        // The mobile field is disabled once the reset fills it, so waiting for that also waits for
        // the number.
        idleUntil { activity.findViewById<EditText>(R.id.etMobileNumberValue)?.isEnabled == false }
        assertEquals("9876543210", activity.findViewById<EditText>(R.id.etMobileNumberValue)!!.text.toString())
        return activity
    }

    /** After the PIN reset, sign-up with that PIN completes the account and logs in. */
    @Test
    fun whatsAppPinResetVerifiesItsOtpThenCompletesTheAccount() {
        val activity = pinReset()
        // Only email and passwords are typed: the number came from the reset and the PIN was just
        // set, so the test expects home with no further OTP.
        activity.findViewById<EditText>(R.id.etEmailIdValue)!!.setText("demo@example.com")
        activity.findViewById<EditText>(R.id.etCreatePasswordValue)!!.setText("Fresh@2024")
        activity.findViewById<EditText>(R.id.etConfirmPasswordValue)!!.setText("Fresh@2024")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.tvContinueBtn)!!.performClick()
        assertTrue("home with its tabs", idleUntil { StartTest.onHome(activity) })
        // The new password is checked on the server account.
        assertTrue(backend.server.accounts.checkPassword(backend.server.accounts.find("9876543210"), "Fresh@2024"))
        assertTrue(AppPreferences.prefModel.isLogin && AppPreferences.prefModel.isPinSet)
    }

    /** Back from the sign-up a PIN reset lands on goes to welcome, and Back there leaves the app. */
    @Test
    fun backAfterAPinResetLeavesTheAppAfterWelcome() {
        val activity = pinReset()
        // The first Back goes from this sign-up to welcome, not into the reset steps; the second
        // finishes the activity.
        StartTest.backKey(activity)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.welcomeScreenFragment })
        StartTest.backKey(activity)
        assertTrue("Back on welcome leaves the app", activity.isFinishing)
    }

    /** Get help on the WhatsApp sign-up checks the mobile number once the user leaves it: a short one is flagged, a whole one is not. */
    @Test
    fun getHelpChecksTheMobileNumberOnLeavingIt() {
        val activity = whatsAppSignUp()
        activity.findViewById<View>(R.id.tvReset)!!.performClick()
        idleUntil { ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.etDateOfBirth) != null } }
        val help = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.etDateOfBirth) != null }
        val mobile = help.findViewById<EditText>(R.id.etMobileNumber)!!
        // leave focuses the field and types. It then opens the date picker and cancels it, so the
        // field loses focus and its check runs. It reads the error text after a second of looper
        // time.
        fun leave(number: String): String {
            mobile.requestFocus()
            mobile.setText(number)
            help.findViewById<View>(R.id.etDateOfBirth)!!.performClick()
            idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return help.findViewById<TextView>(R.id.tvMobileNumberError)!!.text.toString()
        }
        // Five digits give the invalid-number message; ten clear it to empty, so one field shows
        // both outcomes in order.
        assertEquals(activity.getString(R.string.enter_valid_mobile_number), leave("98765"))
        assertEquals("", leave("9876543210"))
    }
}
