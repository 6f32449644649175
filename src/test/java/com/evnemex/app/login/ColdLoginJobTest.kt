/*
 * Drives the cold-login sheet of a freshly built HomeActivity under Robolectric with native
 * graphics, starting each test from a default PrefModel. Each test runs the app to its welcome
 * screen, taps Log in, waits for a sheet view to exist, then idles before acting so the sheet
 * accepts taps. The companion's ink helper is shared: ResetPasswordJobTest also uses it to prove
 * typed text is drawn.
 */
package com.evnemex.app.login

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.converters.AppPreferences
import app.converters.PrefModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest.Companion.idle
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.StartTest.Companion.onHome
import com.evnemex.app.start.StartTest.Companion.runUntilWelcome
import com.evnemex.app.start.StartTest.Companion.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The cold-login sheet: Skip goes on as a guest, a wrong password is refused (a right one: StartTest.logInThroughUi). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColdLoginJobTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Collects the text of every TextView under view, depth-first; a ViewGroup adds only its
     * children's text, and EditText counts because it is a TextView.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun skipOnTheSheetGoesHomeAsAGuest() {
        // Replaces the stored preferences so no login saved by an earlier test carries over.
        AppPreferences.savePrefModel(PrefModel())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntilWelcome(activity)
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        idleUntil { viewOf(activity, R.id.tvSkip) != null }
        // Skip exists before the sheet takes taps; two seconds of looper time clears the same tap
        // lockout noted in the next test.
        idle(2000)
        viewOf(activity, R.id.tvSkip)!!.performClick()
        assertTrue("home with its tabs", idleUntil { onHome(activity) })
        assertFalse(AppPreferences.prefModel.isLogin)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        AppPreferences.savePrefModel(PrefModel())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntilWelcome(activity)
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        idleUntil { viewOf(activity, R.id.etPasswordValue) != null }
        val user = viewOf(activity, R.id.etUserNameValue) as EditText
        val password = viewOf(activity, R.id.etPasswordValue) as EditText
        // the sheet ignores taps within 1.5 s of the last one
        idle(2000)
        // Measured before typing, so the check below compares against the empty fields' own dark
        // pixels.
        val blank = ink(user) to ink(password)
        user.setText("demo@example.com")
        password.setText("Wrong@1234")
        idle(500)
        assertTrue("typed text shows", ink(user) > blank.first && ink(password) > blank.second)
        val button = viewOf(activity, R.id.tvLoginBtn)!!
        assertTrue("log-in button enabled once both fields are filled", button.isEnabled)
        button.performClick()
        // A cleared password box is the sign the refusal came back; asserting idleUntil's result
        // makes a timeout fail here.
        assertTrue(idleUntil { password.text.isEmpty() })
        idle(1000)
        assertFalse(AppPreferences.prefModel.isLogin)
        assertEquals(R.id.coldLoginFragment, activity.navController.currentDestination?.id)
        val shown = texts(password.rootView)
        assertTrue("error message shown: $shown", shown.any { it.contains("password", ignoreCase = true) })
    }

    companion object {
        /** Dark pixels of [field] drawn on the sheets' white: typed text adds some only if it can be seen. */
        fun ink(field: View): Int {
            // The bitmap is field-sized, so a field not yet laid out, with zero width or height,
            // makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(field.width, field.height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply { drawColor(Color.WHITE); field.draw(this) }
            val pixels = IntArray(field.width * field.height).also { bitmap.getPixels(it, 0, field.width, 0, 0, field.width, field.height) }
            // A pixel counts as ink only when all three channels are below 100: black text (0, 0,
            // 0) counts, while light grey (200, 200, 200) and the white background do not.
            return pixels.count { Color.red(it) < 100 && Color.green(it) < 100 && Color.blue(it) < 100 }
        }
    }
}
