package com.evnemex.app.profile

import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ProfileData
import app.converters.AppPreferences
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.google.gson.Gson
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The account hub from the started app, signed in with the stand-in's demo account: the profile
 * fetched and shown, the logged-in menu and the log-out row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun openAccount(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logInDemo { profileData = Gson().toJson(it.response?.profile) }
        activity.navController.navigate(R.id.accountScreenFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.accountScreenFragment, activity.navController.currentDestination?.id)
        return activity
    }

    @Test
    fun accountHubShowsTheProfile() {
        val activity = openAccount()
        val root = activity.findViewById<View>(R.id.accountOptionsRecycler)!!.parent as ViewGroup
        // The header line (binding_1): tier and star balance of the fetched profile.
        val tierLine = root.getChildAt(0) as TextView
        assertTrue("header: ${tierLine.text}", idleUntil { tierLine.text.toString() == "Green 0" })
        val stored = Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
        assertEquals("demo@example.com", stored.emailId)
        assertEquals("Green", stored.tier)
        assertTrue(AppPreferences.prefModel.isNotificationEnable)
        // Logged in: the main menu (rewards, orders, events, pay, ...) and the log-out row.
        val menu = activity.findViewById<RecyclerView>(R.id.accountOptionsRecycler)!!
        assertTrue(idleUntil { (menu.adapter?.itemCount ?: 0) > 2 })
        val logout = activity.findViewById<View>(R.id.tvLogOut)!!
        assertEquals(View.VISIBLE, logout.visibility)
    }

    /** The log-out row, once the profile has loaded: the stand-in ends the session, the app clears it and asks Firebase for a new push token without crashing. */
    @Test
    fun logOutRowSignsOut() {
        val activity = openAccount()
        // The screen's own calls (profile, avatars) are answered first: one LiveData carries every answer, so a later one would hide the log-out's.
        assertTrue(idleUntil { AppPreferences.prefModel.isNotificationEnable || AppPreferences.prefModel.profileAvatarData != null })
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tvLogOut)!!.performClick()
        assertTrue(idleUntil { !AppPreferences.prefModel.isLogin })
        // The push-token request fails without Play services on a background thread; the screen stays up.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
    }
}
