package com.evnemex.app.rewards

import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ProfileData
import backend.BackendServer
import backend.TestOrders
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.rewards.presentation.adapter.RecentActivityAdapter
import com.evnemex.app.rewards.presentation.adapter.RecentActivityAdapter2
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The signed-in member's rewards dashboard and full activity list, from HomeActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsDashboardJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        logInDemo { profileData = Gson().toJson(ProfileData(firstName = "Asha", tier = "WELCOME", currentStarBalance = "10")) }
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), type) } else emptyList())

    private fun texts(root: View) = all(root, TextView::class.java).map { it.text.toString() }

    @Test
    fun afterAnOrderTheDashboardShowsStarsTierProgressAndActivity() {
        // 525 (seed) + 4500 completed: 100 lifetime stars, the GREEN tier (threshold 100), next at 300.
        TestOrders.complete(server, "9876543210", 4500.0)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.starBucksRewardsFragment)
        val root = activity.window.decorView
        assertTrue(idleUntil { "GREEN Tier" in texts(root) })
        assertTrue("100" in texts(root))
        assertEquals(200, all(root, CircularProgressIndicator::class.java).single().let { it.max - it.progress })
        assertTrue(idleUntil { all(root, RecyclerView::class.java).any { it.adapter is RecentActivityAdapter && it.childCount == 2 } })
    }

    @Test
    fun recentActivityFromTheDashboardPagesTheMembersRewards() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.starBucksRewardsFragment)
        val root = activity.window.decorView
        assertTrue(idleUntil { "WELCOME Tier" in texts(root) })
        all(root, TextView::class.java).first { it.text.toString() == "Recent activity" }.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.recentActivityListFragment })
        assertTrue(idleUntil { all(root, RecyclerView::class.java).any { it.adapter is RecentActivityAdapter2 && it.childCount == 1 } })
        assertTrue("Free brewed coffee" in texts(root))
    }

    @Test
    fun withTheBackendDownTheDashboardKeepsTheSavedSummaryAndSaysSo() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        server.stop()
        activity.navController.navigate(R.id.starBucksRewardsFragment)
        val root = activity.window.decorView
        assertTrue(idleUntil { activity.getString(R.string.default_error) in texts(root) })
        assertTrue("WELCOME Tier" in texts(root) && "10" in texts(root))
    }
}
