package com.evnemex.app.rewards

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import backend.BackendServer
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.rewards.presentation.adapter.TermsConditionsAdapter
import com.evnemex.app.start.StartTest
import org.junit.After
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

/** Guest rewards from HomeActivity against the backend stand-in: the tier rules from the tier content show. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuestRewardsJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun guestSeesTheTierRules() {
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { isLogin = false; authToken = null })
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.guestRewardsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<View>(R.id.loader)!!.rootView
        assertTrue(idleUntil {
            lists(root).any { it.adapter is TermsConditionsAdapter && it.adapter!!.itemCount > 0 && it.isShown }
        })
    }
}
