package com.evnemex.app.home

import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evnemex.app.order.OrderWalk
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftBaseBinding
import app.databinding.ListSectionBindingBase
import app.databinding.VideoCardBinding2
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.adapter.DashboardAdapter
import com.evnemex.app.home.presentation.view.fragment.HomeFragment
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The home dashboard from HomeActivity against the stand-in: "Continue as guest" lands on it with the
 * join strip and no favourites; after a login it shows the reward strip, the member's orders under way
 * (their "View status" opens the tracking) and every section, the events too with no profile saved.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeDashboardJobTest {

    @get:Rule
    val backend = BackendRule()

    companion object {
        fun home(activity: HomeActivity) =
            activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as HomeFragment

        /** The section types shown once the dashboard has settled (the video is the last call to answer). */
        fun sections(fragment: HomeFragment): List<Int> {
            val adapter = fragment.binding.itemsList.adapter as DashboardAdapter
            idleUntil { adapter.getDisplayModels().any { it.viewType == 223 } }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
            return adapter.getDisplayModels().map { it.viewType }
        }

        /** The section of [viewType] scrolled into view. */
        fun section(fragment: HomeFragment, viewType: Int): View {
            val position = sections(fragment).indexOf(viewType)
            fragment.binding.itemsList.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            return fragment.binding.itemsList.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }

    @Test
    fun continueAsGuestShowsTheGuestDashboard() {
        val activity = StartTest.continueAsGuest()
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
        assertEquals(View.GONE, fragment.binding.pager.visibility)
    }

    /** The video's "Explore" (its link names the menu): the menu opens, and with no store picked yet the store picker in its place. */
    @Test
    fun videoExploreOpensTheMenu() {
        val activity = StartTest.continueAsGuest()
        val explore = DataBindingUtil.getBinding<VideoCardBinding2>(section(home(activity), 223))!!.titleText
        assertEquals("Explore", explore.text.toString())
        StartTest.tap(explore)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.orderFragment })
    }

    /** The events section, headed "Upcoming events": a card's "View details" opens its event; "Discover more", scrolled into view: My events. */
    @Test
    fun eventCardOpensTheEventAndDiscoverMoreOpensMyEvents() {
        val activity = StartTest.continueAsGuest()
        val events = DataBindingUtil.getBinding<ListSectionBindingBase>(section(home(activity), 222))!!
        assertEquals("Upcoming events", events.messageText.text.toString())
        assertTrue(idleUntil { events.recyclerView.findViewHolderForAdapterPosition(0) != null })
        val link = events.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvRegister)!!
        assertEquals(activity.getString(R.string.view_details), link.text.toString())
        com.evnemex.app.rewards.RewardsDashboardJobTest.reveal(link)
        OrderWalk.png(activity, "home-event-card")
        StartTest.tap(link)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.upcomingEventDetailsFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { StartTest.onHome(activity) })
        val more = DataBindingUtil.getBinding<ListSectionBindingBase>(section(home(activity), 222))!!.titleText
        assertEquals("Discover more", more.text.toString())
        StartTest.tap(com.evnemex.app.rewards.RewardsDashboardJobTest.reveal(more))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.myEventsFragment })
    }

    /** A member's event card with a picture (the second): the picture in its area, the save mark in the save icon; a tap on save stays, one on the picture opens the event. */
    @Test
    fun eventCardShowsItsPictureAndSaveMarkAndOpensFromThePicture() {
        val activity = StartTest.logInThroughUi()
        val list = DataBindingUtil.getBinding<ListSectionBindingBase>(section(home(activity), 222))!!.recyclerView
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.scrollToPosition(1)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(1)?.itemView?.isShown == true })
        val card = list.findViewHolderForAdapterPosition(1)!!.itemView
        val picture = card.findViewById<ImageView>(R.id.img_top_suggestion_event)!!
        val save = card.findViewById<ImageView>(R.id.imgSaveEvent)!!
        OrderWalk.png(activity, "home-event-card-picture")
        assertTrue(picture.isShown && picture.height > 0 && picture.drawable != null)
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.ui_24_favorite_deselected)!!.constantState, save.drawable.constantState)
        StartTest.tap(save)
        StartTest.idle(500)
        assertTrue(StartTest.onHome(activity))
        val name = card.findViewById<TextView>(R.id.tvTitle)!!.text.toString()
        StartTest.tap(picture)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.upcomingEventDetailsFragment })
        assertEquals(name, activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<zd.EventContent>("EVENT_DATA")!!.eventName)
    }

    @Test
    fun memberDashboardShowsTheOrdersUnderWayAndEverySection() {
        val activity = StartTest.logInThroughUi()
        val fragment = home(activity)
        val shown = sections(fragment)
        assertEquals(View.VISIBLE, fragment.binding.bottomBar.root.visibility)
        assertTrue(fragment.binding.bottomBar.starsValueText.text.toString().endsWith("stars"))
        with(fragment.binding.bottomBar) { assertTrue(listOf(dropImage, giftImage, starImage).all { it.isShown && it.drawable != null }) }
        // Each section binds; the events read the tier from the saved profile, which a login does not save.
        assertTrue(shown.contains(222))
        shown.indices.forEach { fragment.binding.itemsList.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle() }
        // The demo account's order under way (1002, a Cold Brew being prepared) heads the dashboard.
        val pager = fragment.binding.pager
        assertTrue(idleUntil { pager.adapter?.itemCount == 1 })
        // Under the header and the order, the sections keep over half the window above the tab bar.
        val list = fragment.binding.itemsList
        assertTrue(list.height - list.paddingBottom > activity.window.decorView.height / 2)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val order = DataBindingUtil.getBinding<GiftBaseBinding>(page)!!
        assertEquals("PREPARING", order.titleText.text.toString())
        assertEquals("Cold Brew", order.viewDetailsText.text.toString())
        order.messageText.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.trackMyOrderFragment })
        assertEquals("1002", activity.navController.currentBackStackEntry?.arguments?.getString("orderId"))
    }
}
