/*
 * Drives the forgotten-password path through the UI of a Robolectric HomeActivity backed by a
 * local BackendServer, then checks the password the server holds. setUp starts the server, fixes
 * the device id, points app.base.url at it and resets preferences; tearDown clears the property
 * and stops the server. openResetForm walks the welcome screen, the Get help sheet, the date
 * picker and the six OTP boxes, reading the code the server generated, and covers Back from the
 * OTP screen and a resend on the way. The two tests then set a new password, once directly and
 * once after the activity is recreated.
 */
package com.evnemex.app.login

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.converters.AppPreferences
import app.converters.PrefModel
import backend.BackendServer
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 5 from the started app: welcome -> Log in -> Get help (user name + date of birth) -> reset OTP -> new password. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResetPasswordJobTest {

    /**
     * A new server per test, so codes and password changes never carry over.
     */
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

    /**
     * Runs up to 300 rounds of 100 ms main-looper time, about 30 s in all, and returns quietly on
     * timeout, so the assertion after a call is what fails; the short real sleep lets other
     * threads progress between rounds.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Views of the top dialog or screen: the last window that holds the id. */
    private fun <T : View> find(activity: HomeActivity, id: Int): T? =
        (ShadowDialog.getShownDialogs().reversed().mapNotNull { it.findViewById<T>(id) } + listOfNotNull(activity.findViewById<T>(id))).firstOrNull()

    /** Welcome -> Log in -> Get help -> the reset OTP -> the new-password form, for the screen that [screen] shows. */
    private fun openResetForm(screen: ActivityController<HomeActivity>): HomeActivity {
        // The caller builds and sets up the controller, so a test can keep it and later recreate
        // the same activity.
        val activity = screen.get()
        StartTest.runUntilWelcome(activity)
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        idleUntil { find<View>(activity, R.id.tvGetHelp) != null }
        // Two seconds of looper time after Get help appears, so the login sheet's tap lockout has
        // passed before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        find<View>(activity, R.id.tvGetHelp)!!.performClick()
        idleUntil { find<View>(activity, R.id.etDateOfBirth) != null }
        assertEquals("Get help opens its sheet", R.id.getHelpFragment, activity.navController.currentDestination?.id)
        val user = find<EditText>(activity, R.id.etUserNameValue)!!
        // ink compares dark pixels before and after typing, so the user name must be drawn, not
        // just set.
        val blank = ColdLoginJobTest.ink(user)
        user.setText("demo@example.com")
        assertTrue("typed text shows", ColdLoginJobTest.ink(user) > blank)
        find<View>(activity, R.id.etDateOfBirth)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 0 is January: the date set is 15 January 1990.
        picker.updateDate(1990, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        find<View>(activity, R.id.tvResetBtn)!!.performClick()
        // The wait also needs focus on the first OTP box, since the Back step below is taken from
        // that box.
        idleUntil { activity.navController.currentDestination?.id == R.id.resetPasswordOTPVerificationFragment && activity.findViewById<View>(R.id.etOne)?.hasFocus() == true }
        assertEquals(R.id.resetPasswordOTPVerificationFragment, activity.navController.currentDestination?.id)
        // Back on its first box goes back to Get help, the user name still filled in; Reset there sends a new code.
        StartTest.backKey(activity)
        // Back lands on getHelpFragment2, a different destination id from the getHelpFragment
        // asserted above.
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.getHelpFragment2 && find<View>(activity, R.id.etUserNameValue) != null })
        assertEquals("demo@example.com", find<EditText>(activity, R.id.etUserNameValue)!!.text.toString())
        // Reset asks the server again, so lastOtp below reads the newer code.
        find<View>(activity, R.id.tvResetBtn)!!.performClick()
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.resetPasswordOTPVerificationFragment })

        val otp = server.lastOtp("demo@example.com")
        listOf(R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix).forEachIndexed { i, id ->
            val box = activity.findViewById<EditText>(id)!!
            // Each box must be fully on screen: the width of its visible rect equals its own width
            // only when nothing clips it.
            assertEquals("the whole box shows", box.width, android.graphics.Rect().also { box.getGlobalVisibleRect(it) }.width())
            StartTest.tap(box)
            box.setText(otp[i].toString())
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Filling the sixth box may already move on to the new-password form; Confirm is pressed
        // only if it has not.
        if (activity.navController.currentDestination?.id != R.id.resetPasswordFragment) activity.findViewById<View>(R.id.tvConfirmBtn)!!.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.resetPasswordFragment }
        assertEquals(R.id.resetPasswordFragment, activity.navController.currentDestination?.id)

        // Returns once the confirm field exists, so callers can type into both password fields.
        idleUntil { find<View>(activity, R.id.etConfirmPasswordValue) != null }
        return activity
    }

    @Test
    fun demoAccountResetsItsPassword() {
        val activity = openResetForm(Robolectric.buildActivity(HomeActivity::class.java).setup())
        find<EditText>(activity, R.id.etCreatePasswordValue)!!.setText("Newer@2025")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // getColor resolves the resource to an int that can be compared with currentTextColor.
        val green = ContextCompat.getColor(activity, R.color.greens_digital_green)
        // The new password meets all four rules: ten characters, an uppercase letter, digits and
        // @.
        listOf(R.id.tvCharacterLimit, R.id.tvUppercaseLimit, R.id.tvNumberLimit, R.id.tvSymbolLimit).forEach {
            assertEquals("rule met by the created password alone", green, find<TextView>(activity, it)!!.currentTextColor)
        }
        find<EditText>(activity, R.id.etConfirmPasswordValue)!!.setText("Newer@2025")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val reset = find<TextView>(activity, R.id.tvResetBtn)!!
        assertTrue("reset enabled once both passwords are typed", reset.isEnabled)
        reset.performClick()
        // Leaving the form means the reset answer came back; the extra two seconds let the
        // follow-up navigation settle.
        idleUntil { activity.navController.currentDestination?.id != R.id.resetPasswordFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val demo = server.accounts.find("demo@example.com")
        assertTrue("the stand-in holds the new password", server.accounts.checkPassword(demo, "Newer@2025"))
        assertEquals("the user lands on cold login", R.id.coldLoginFragment, activity.navController.currentDestination?.id)
        // The OTP screen must also be gone from the back stack, so Back from cold login cannot
        // return to it.
        assertTrue(activity.navController.currentBackStack.value.none { it.destination.id == R.id.resetPasswordOTPVerificationFragment })
    }

    /** A filled form rebuilt by a rotation: once its confirm field is typed again, Reset sets the new password. */
    @Test
    fun resetFromAFormRebuiltByARotation() {
        // The controller is kept so the same activity can be recreated later, as a rotation would.
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = openResetForm(screen)
        find<EditText>(activity, R.id.etCreatePasswordValue)!!.setText("Newer@2025")
        find<EditText>(activity, R.id.etConfirmPasswordValue)!!.setText("Newer@2025")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // recreate() destroys and rebuilds the activity; get() returns the new instance, and every
        // view is looked up on it from here on.
        val rebuilt = screen.recreate().get()
        idleUntil { find<View>(rebuilt, R.id.etConfirmPasswordValue) != null }
        // Reset is off on the rebuilt screen until a field is edited: the confirm field is typed again.
        find<EditText>(rebuilt, R.id.etConfirmPasswordValue)!!.setText("Newer@2025")
        idleUntil { find<View>(rebuilt, R.id.tvResetBtn)?.isEnabled == true }
        StartTest.tap(find<View>(rebuilt, R.id.tvResetBtn)!!)
        // Waits on the server's stored password itself, then asserts it, since this idleUntil
        // never fails by itself.
        idleUntil { server.accounts.checkPassword(server.accounts.find("demo@example.com"), "Newer@2025") }
        assertTrue(server.accounts.checkPassword(server.accounts.find("demo@example.com"), "Newer@2025"))
    }
}
