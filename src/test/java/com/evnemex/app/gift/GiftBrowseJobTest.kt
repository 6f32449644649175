package com.evnemex.app.gift

import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.gift.presentation.view.fragment.GiftSearchFragment
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Browse gift cards from HomeActivity against the backend stand-in: the gift screen lists categories and cards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftBrowseJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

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
