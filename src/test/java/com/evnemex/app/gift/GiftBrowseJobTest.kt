package com.evnemex.app.gift

import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evnemex.app.R
import com.evnemex.app.gift.presentation.view.fragment.GiftSearchFragment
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
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Browse gift cards from HomeActivity against the backend stand-in: the gift screen lists categories and cards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftBrowseJobTest {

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

    @Test
    fun giftScreenShowsCategoriesAndCards() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.giftFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val categories = activity.findViewById<RecyclerView>(R.id.rVwMSRList)!!
        val cards = activity.findViewById<RecyclerView>(R.id.rVwCategory)!!
        assertTrue(idleUntil { (categories.adapter?.itemCount ?: 0) > 1 && (cards.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun searchFindsCardsByName() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.giftFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val cards = activity.findViewById<RecyclerView>(R.id.rVwCategory)!!
        assertTrue(idleUntil { (cards.adapter?.itemCount ?: 0) > 0 })
        activity.findViewById<android.view.View>(R.id.imgSearch)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchGiftCardFragment, activity.navController.currentDestination?.id)
        val search = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<GiftSearchFragment>().single().requireView()
        search.findViewById<EditText>(R.id.etSearch)!!.setText("birthday")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((search.findViewById<RecyclerView>(R.id.rVwSearch)!!.adapter?.itemCount ?: 0) >= 2)
    }
}
