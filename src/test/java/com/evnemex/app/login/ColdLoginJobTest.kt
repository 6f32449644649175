package com.evnemex.app.login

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

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun skipOnTheSheetGoesHomeAsAGuest() {
        AppPreferences.savePrefModel(PrefModel())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntilWelcome(activity)
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        idleUntil { viewOf(activity, R.id.tvSkip) != null }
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
        (viewOf(activity, R.id.etUserNameValue) as EditText).setText("demo@example.com")
        val password = viewOf(activity, R.id.etPasswordValue) as EditText
        password.setText("Wrong@1234")
        // the sheet ignores taps within 1.5 s of the last one
        idle(2000)
        val button = viewOf(activity, R.id.tvLoginBtn)!!
        assertTrue("log-in button enabled once both fields are filled", button.isEnabled)
        button.performClick()
        assertTrue(idleUntil { password.text.isEmpty() })
        idle(1000)
        assertFalse(AppPreferences.prefModel.isLogin)
        assertEquals(R.id.coldLoginFragment, activity.navController.currentDestination?.id)
        val shown = texts(password.rootView)
        assertTrue("error message shown: $shown", shown.any { it.contains("password", ignoreCase = true) })
    }
}
