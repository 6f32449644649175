package com.evnemex.app.track_order

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.LottieCardBinding
import app.databinding.TrackOrderBinding
import app.databinding.TrackOrderBinding3
import app.databinding.TrackOrderBinding5
import backend.TrackRoutes
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.rewards.RewardsDashboardJobTest
import com.evnemex.app.rewards.presentation.adapter.RecentOrdersAdapter
import com.evnemex.app.start.StartTest
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.profile.ProfileWalk.arrive
import com.evnemex.app.profile.ProfileWalk.shown
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** Track, rate and a refused order's details from Account -> Orders, for an order placed through the app against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrackOrderJobTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() {
        TrackRoutes.STEP_MILLIS = 30_000
    }

    /**
     * An order placed (its status held at ORDER PLACED), back home from its track screen, then the Account tab ->
     * Orders -> "Track" on it (listed before the three the account had, newest first): its track screen, the status shown.
     */
    private fun trackFromTheOrders(): Pair<HomeActivity, TrackOrderBinding5> {
        TrackRoutes.STEP_MILLIS = 600_000
        val activity = TrackWalk.placeOrder()
        shown<TrackOrderBinding5>(activity).imgBack.performClick()
        val track = DataBindingUtil.getBinding<LottieCardBinding>(TrackWalk.row(TrackWalk.orders(activity, 4), 0))!!.titleText
        assertEquals(activity.getString(R.string.track), track.text.toString())
        track.performClick()
        arrive(activity, R.id.trackMyOrderFragment)
        val screen = shown<TrackOrderBinding5>(activity)
        assertTrue(idleUntil { screen.txtOrderstatus.text.toString() == "ORDER PLACED" })
        return activity to screen
    }

    @Test
    fun trackAnOrderFromTheOrdersAsItsStatusMovesThenRateIt() {
        val (activity, track) = trackFromTheOrders()
        OrderWalk.png(activity, "track-placed")
        // The back icon is a dark arrow: its shaft crosses the icon's middle row.
        val icon = OrderWalk.drawn(track.imgBack)
        assertTrue((0 until icon.width).any { icon.getPixel(it, icon.height / 2).let { p -> Color.alpha(p) > 200 && Color.luminance(p) < 0.3f } })
        // The app goes to the background and comes back while the (pickup) order is under way.
        ReflectionHelpers.callInstanceMethod<Any>(activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(activity, "performResume",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false), ReflectionHelpers.ClassParameter.from(String::class.java, "test"))
        // The store hands the order over: the stand-in writes its status document, which the screen follows.
        TrackRoutes.STEP_MILLIS = 1
        assertTrue(idleUntil { track.txtOrderstatus.text.toString() == "COLLECTED" && track.tvRating.isShown })
        track.tvRating.performClick()
        arrive(activity, R.id.RateYourExpFragment)
        val rate = shown<TrackOrderBinding3>(activity)
        assertTrue(idleUntil { (rate.rvOrderItems.adapter?.itemCount ?: 0) == 2 })
        rate.layoutRating.ratingBar.rating = 4f
        assertTrue(idleUntil { rate.layoutRating.ratingBar.isIndicator })
    }

    /** An order placed and collected (at once here) earns its stars (the seed's one order gave 10) and heads the rewards dashboard's recent activity. */
    @Test
    fun anOrderCollectedRaisesTheStarsAndHeadsTheDashboardsRecentActivity() {
        TrackRoutes.STEP_MILLIS = 1
        val activity = TrackWalk.placeOrder()
        val orderId = activity.navController.currentBackStackEntry!!.arguments!!.getString("orderId")!!
        val track = shown<TrackOrderBinding5>(activity)
        assertTrue(idleUntil { track.txtOrderstatus.text.toString() == "COLLECTED" })
        StartTest.tap(track.imgBack)
        RewardsDashboardJobTest.openRewards(activity)
        val root = activity.window.decorView
        assertTrue(idleUntil { RewardsDashboardJobTest.all(root, CircularProgressIndicator::class.java).single().progress > 10 })
        assertTrue(idleUntil { RewardsDashboardJobTest.all(root, RecyclerView::class.java).any { it.adapter is RecentOrdersAdapter && it.childCount > 0 &&
            activity.getString(R.string.order_no, orderId) in RewardsDashboardJobTest.texts(it.getChildAt(0)) } })
    }

    @Test
    fun anOrderItsStoreRefusesWhileTrackedShowsItsDetailsThenGoesToTheMenuAndBack() {
        val (activity) = trackFromTheOrders()
        TrackRoutes.storesRefuseOrdersUnderWay()
        arrive(activity, R.id.rejectOrderDetailFragment)
        val details = shown<TrackOrderBinding>(activity)
        assertTrue(idleUntil { (details.rvItems.adapter?.itemCount ?: 0) == 2 && details.clContent.visibility == View.VISIBLE })
        OrderWalk.png(activity, "refused-order", activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last().dialog!!.window!!.decorView)
        // The page says the order was refused; its button reads and leads to the menu.
        assertTrue(OrderWalk.text(details.root, activity.getString(R.string.order_refused))!!.isShown)
        assertEquals(activity.getString(R.string.go_to_menu), details.btnTrackOrder.text.toString())
        StartTest.tap(details.btnTrackOrder)
        arrive(activity, R.id.menuFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the track screen, which may show the refused order's details again as its status comes in.
        assertTrue(idleUntil { activity.navController.currentDestination?.id in setOf(R.id.trackMyOrderFragment, R.id.rejectOrderDetailFragment) })
    }
}
