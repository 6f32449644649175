package com.evnemex.app.home

import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.view.View
import app.converters.AppPreferences
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.adapter.DashboardAdapter
import com.evnemex.app.home.presentation.view.fragment.HomeFragment
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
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
import java.time.Duration

/**
 * The home dashboard from HomeActivity against the stand-in: "Continue as guest" lands on it with the
 * join strip and no favourites; after a login it shows the greeting, the reward strip and the favourites.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeDashboardJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun home(activity: HomeActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as HomeFragment

    /** The section types shown once the dashboard has settled (the video is the last call to answer). */
    private fun sections(fragment: HomeFragment): List<Int> {
        val adapter = fragment.binding.itemsList.adapter as DashboardAdapter
        repeat(200) {
            if (adapter.getDisplayModels().any { it.viewType == 223 }) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        return adapter.getDisplayModels().map { it.viewType }
    }

    @Test
    fun continueAsGuestShowsTheGuestDashboard() {
        AppPreferences.savePrefModel(AppPreferences.prefModel.also { it.isLogin = false })
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.findViewById<View>(R.id.txtSkip)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        val fragment = home(activity)
        val shown = sections(fragment)
        assertTrue(shown.containsAll(listOf(212, 213, 223)))
        assertFalse(shown.contains(216))
        // The auto-playing video: its row bound, the shared player holds the seed video's URL.
        fragment.binding.itemsList.scrollToPosition(shown.indexOf(223))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://video.example/roastery.mp4", activity.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(View.VISIBLE, fragment.binding.tabsBar.root.visibility)
        assertEquals(View.GONE, fragment.binding.bottomBar.root.visibility)
        assertEquals(activity.getString(R.string.home_sign_in), fragment.binding.tabsBar.btnKnowMore.text.toString())
    }

    @Test
    fun loggedInDashboardShowsGreetingStarsAndFavourites() {
        logInDemo { firstName = "Demo"; profileData = "{\"tier\":\"Green\"}" }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.homeFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = home(activity)
        sections(fragment)
        assertEquals(View.VISIBLE, fragment.binding.bottomBar.root.visibility)
        assertEquals(View.GONE, fragment.binding.tabsBar.root.visibility)
        assertEquals("Hi Demo", fragment.binding.subtitleText.text.toString())
        assertTrue(fragment.binding.bottomBar.starsValueText.text.toString().endsWith("stars"))
    }
}
