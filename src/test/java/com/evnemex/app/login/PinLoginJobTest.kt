package com.evnemex.app.login

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.converters.AppPreferences
import app.converters.PrefModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.PayTab
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest.Companion.idle
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.StartTest.Companion.logInOnSheet
import com.evnemex.app.start.StartTest.Companion.onHome
import com.evnemex.app.start.StartTest.Companion.runUntilWelcome
import com.evnemex.app.start.StartTest.Companion.tap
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

/** Quick-login setup with a 4-digit PIN after a cold login, then the app's restart: welcome -> Log in -> the PIN sheet -> home (or its user-name login); "Continue as guest" passes neither the PIN nor the account (its Pay asks for a login, which goes on to Pay). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinLoginJobTest {

    @get:Rule
    val backend = BackendRule()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The views of the top sheet (the PIN boxes live in its own window). */
    private fun sheetViews(activity: HomeActivity): List<View> =
        views(activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last().dialog!!.window!!.decorView)

    private fun startApp(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { runUntilWelcome(it) }

    @Test
    fun pinSetAfterLoginThenRestartLogsInWithIt() {
        AppPreferences.savePrefModel(PrefModel())
        val activity = startApp()
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        idleUntil { viewOf(activity, R.id.etPasswordValue) != null }
        (viewOf(activity, R.id.etUserNameValue) as EditText).setText("9876543210")
        (viewOf(activity, R.id.etPasswordValue) as EditText).setText("Demo@1234")
        idle(2000)
        viewOf(activity, R.id.tvLoginBtn)!!.performClick()
        assertTrue("quick-login setup offered", idleUntil { viewOf(activity, R.id.conDigitPin) != null })
        idle(2000)
        tap(viewOf(activity, R.id.conDigitPin)!!)
        idle(2000)
        val next = viewOf(activity, R.id.tvContinue)!!
        assertTrue("all of Continue shows", Rect().let { next.getGlobalVisibleRect(it) && it.height() == next.height })
        tap(next)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.setPinFragment && viewOf(activity, R.id.tvSetPin) != null })
        assertFalse("Set PIN is off before any digit", viewOf(activity, R.id.tvSetPin)!!.isEnabled)
        val pins = sheetViews(activity).filterIsInstance<EditText>()
        assertEquals(8, pins.size)
        "12344321".forEachIndexed { i, c -> pins[i].setText(c.toString()); idle(100) }
        idle(2000)
        val account = backend.server.accounts.find("9876543210")
        assertFalse("different PINs are not sent", backend.server.accounts.checkPin(account, "1234") || backend.server.accounts.checkPin(account, "4321"))
        assertEquals(R.id.setPinFragment, activity.navController.currentDestination?.id)
        assertTrue("the error line shows", viewOf(activity, R.id.inc3)!!.let { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) })
        pins.forEach { it.setText("7"); if (it !== pins.last()) idle(100) }
        tap(viewOf(activity, R.id.tvSetPin)!!) // before the sheet sends by itself (300 ms after the last digit)
        assertTrue("home with its tabs after setting the PIN", idleUntil { onHome(activity) })
        // the tap and the sheet's own send each set the PIN: wait for the stand-in to hold it
        assertTrue(idleUntil { backend.server.accounts.checkPin(account, "7777") } && AppPreferences.prefModel.isPinSet)

        val restarted = startApp()
        restarted.findViewById<View>(R.id.loginBtn)!!.performClick()
        assertTrue("Log in opens the PIN sheet", idleUntil { viewOf(restarted, R.id.tvEnter4Digit) != null })
        assertEquals(R.id.warmLoginFragment, restarted.navController.currentDestination?.id)
        val boxes = sheetViews(restarted).filterIsInstance<EditText>()
        assertEquals(4, boxes.size)
        fun enter(pin: String) = pin.forEachIndexed { i, c -> boxes[i].setText(c.toString()); idle(200) }

        enter("1111")
        assertTrue("a wrong PIN clears the boxes", idleUntil { boxes.all { it.text.isEmpty() } })
        idle(1000)
        val shown = sheetViews(restarted).mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue("error shown: $shown", shown.any { it.contains("PIN", ignoreCase = true) && it.contains("incorrect") })
        assertEquals(R.id.warmLoginFragment, restarted.navController.currentDestination?.id)

        enter("7777")
        assertTrue("home with its tabs after the PIN login", idleUntil { onHome(restarted) })
        assertTrue(AppPreferences.prefModel.isLogin)

        // the PIN sheet's other way in: the user name and password
        val again = startApp()
        again.findViewById<View>(R.id.loginBtn)!!.performClick()
        assertTrue(idleUntil { viewOf(again, R.id.tvLoginWith) != null })
        viewOf(again, R.id.tvLoginWith)!!.performClick()
        assertTrue("the cold-login sheet opens from the PIN sheet", idleUntil { viewOf(again, R.id.etPasswordValue) != null })
        idle(1000)
        assertEquals(R.id.coldLoginFragment, again.navController.currentDestination?.id)

        // "Continue as guest" on a later start gives a guest, not the account the PIN guards
        val guest = startApp()
        tap(guest.findViewById(R.id.txtSkip)!!)
        assertTrue(idleUntil { onHome(guest) })
        assertFalse(AppPreferences.prefModel.isLogin || AppPreferences.prefModel.isPinSet)
        assertFalse(views(guest.window.decorView).any { (it as? TextView)?.text?.toString() == "Hi Demo" })
        // the guest's Pay opens the login sheet for Pay: its Continue as guest goes back home; logging in there goes on to Pay
        tap(guest.findViewById(R.id.fab)!!)
        assertTrue(idleUntil { viewOf(guest, R.id.tvContinueAsGuest)?.isShown == true })
        assertTrue((viewOf(guest, R.id.tvBaristaMessage) as TextView).run { isShown && text.startsWith("Pay with your card") })
        PayTab.png(guest, "guest-pay")
        idle(2000)
        viewOf(guest, R.id.tvContinueAsGuest)!!.run { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true); idle(300); tap(this) } // below the Pay message
        assertTrue(idleUntil { onHome(guest) && viewOf(guest, R.id.tvContinueAsGuest) == null })
        tap(guest.findViewById(R.id.fab)!!)
        assertTrue(idleUntil { viewOf(guest, R.id.tvContinueAsGuest)?.isShown == true })
        logInOnSheet(guest) // the account has a PIN: straight on to Pay with its card
        assertTrue(idleUntil { guest.findViewById<View>(R.id.tvLoadCard)?.isShown == true })
        assertTrue(AppPreferences.prefModel.isLogin && guest.navController.currentDestination?.id == R.id.payFragment)
    }
}
