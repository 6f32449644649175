package com.evnemex.app.start

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.converters.AppPreferences
import app.converters.PrefModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun splashHandsOverToWelcome() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntilWelcome(activity)
        assertEquals(R.id.welcomeScreenFragment, activity.navController.currentDestination?.id)
        assertEquals("the splash leaves the back stack", null, activity.navController.previousBackStackEntry)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back on the first welcome leaves the app", activity.isFinishing)
    }

    @get:Rule
    val backend = BackendRule()

    @Test
    fun logInLandsOnHomeWithTabsAndBackFromATab() {
        val activity = logInThroughUi()
        assertTrue(AppPreferences.prefModel.isLogin)
        activity.findViewById<View>(R.id.giftFragment)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.giftFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back from the Gift tab shows home with its tabs", idleUntil { onHome(activity) })
    }

    @Test
    fun guestLandsOnHomeWithTabsAndLogsInFromPay() {
        val activity = continueAsGuest()
        assertFalse(AppPreferences.prefModel.isLogin)
        // the guest's Pay opens the login sheet for Pay; a login there (no PIN yet) offers the quick-login setup, its Skip goes on to Pay
        tap(activity.findViewById(R.id.fab)!!)
        assertTrue(idleUntil { viewOf(activity, R.id.tvContinueAsGuest)?.isShown == true })
        logInOnSheet(activity)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.fourDigitSetupFragment && viewOf(activity, R.id.tvSkip) != null })
        idle(2000)
        tap(viewOf(activity, R.id.tvSkip)!!)
        assertTrue(idleUntil { activity.findViewById<View>(R.id.tvLoadCard)?.isShown == true } && AppPreferences.prefModel.isLogin)
    }

    companion object {
        /** Lets the splash animation load (on a background thread) and play to its end. */
        fun runUntilWelcome(activity: HomeActivity) {
            repeat(300) {
                if (activity.navController.currentDestination?.id == R.id.welcomeScreenFragment) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        }

        /** Idles the main looper until [condition] holds, [tries] times 50 ms (18 s) at most; false if it never does. */
        fun idleUntil(tries: Int = 300, condition: () -> Boolean): Boolean {
            repeat(tries) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return true
                Thread.sleep(10)
            }
            return false
        }

        /** The view with [id] on the top sheet or dialog of the navigation host if one shows, else in the activity's window. */
        fun viewOf(activity: HomeActivity, id: Int): android.view.View? =
            activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
                .lastOrNull()?.dialog?.findViewById(id) ?: activity.findViewById(id)

        /** Idles the main looper for [millis] (the login sheets ignore taps within 1.5 s of the last). */
        fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

        /** Taps [view] as a user can: it must show, be enabled and lie inside its window (performClick checks none). */
        fun tap(view: View) {
            val box = android.graphics.Rect()
            check(view.isShown && view.isEnabled && view.getGlobalVisibleRect(box) && !box.isEmpty) { "can't tap $view: hidden, disabled or outside the window" }
            view.performClick()
        }

        /** A finger put down and lifted at [view]'s centre, through [activity]'s window: the tap reaches whatever takes touches there. */
        fun finger(activity: HomeActivity, view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }

        /** The Back key pressed and let go, on the top sheet or dialog of the navigation host if one shows, else on the activity. */
        fun backKey(activity: HomeActivity) {
            val dialog = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull()?.dialog
            for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
                android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK).let { dialog?.dispatchKeyEvent(it) ?: activity.dispatchKeyEvent(it) }
            idle(500)
        }

        /** Home is showing with its tab bar. */
        fun onHome(activity: HomeActivity) = activity.navController.currentDestination?.id == R.id.homeFragment &&
            activity.findViewById<View>(R.id.homeContent)?.visibility == View.VISIBLE

        /**
         * Starts the app as a new install (no saved login) and logs in as a user would: welcome -> Log in -> [user] and
         * [password] in the cold-login sheet -> its button -> Skip on the quick-login (four-digit setup) sheet, if it
         * shows -> home with its tabs. Needs the backend stand-in ([BackendRule]).
         */
        fun logInThroughUi(user: String = "9876543210", password: String = "Demo@1234"): HomeActivity {
            AppPreferences.savePrefModel(PrefModel())
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            runUntilWelcome(activity)
            activity.findViewById<View>(R.id.loginBtn)!!.performClick()
            check(idleUntil { viewOf(activity, R.id.etPasswordValue) != null }) { "no cold-login sheet" }
            logInOnSheet(activity, user, password)
            idleUntil { onHome(activity) || activity.navController.currentDestination?.id == R.id.fourDigitSetupFragment && viewOf(activity, R.id.tvSkip) != null }
            if (!onHome(activity)) {
                idle(2000)
                viewOf(activity, R.id.tvSkip)!!.performClick()
            }
            check(idleUntil { onHome(activity) }) { "not on home after logging in: ${activity.navController.currentDestination}" }
            return activity
        }

        /** Types [user] and [password] into the cold-login sheet that shows and taps its Log in. */
        fun logInOnSheet(activity: HomeActivity, user: String = "9876543210", password: String = "Demo@1234") {
            (viewOf(activity, R.id.etUserNameValue) as EditText).setText(user)
            (viewOf(activity, R.id.etPasswordValue) as EditText).setText(password)
            idle(2000)
            tap(viewOf(activity, R.id.tvLoginBtn)!!)
        }

        /** Starts the app as a new install and taps "Continue as guest" on the welcome screen: home with its tabs. */
        fun continueAsGuest(): HomeActivity {
            AppPreferences.savePrefModel(PrefModel())
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            runUntilWelcome(activity)
            activity.findViewById<View>(R.id.txtSkip)!!.performClick()
            check(idleUntil { onHome(activity) }) { "not on home as a guest: ${activity.navController.currentDestination}" }
            return activity
        }
    }
}
