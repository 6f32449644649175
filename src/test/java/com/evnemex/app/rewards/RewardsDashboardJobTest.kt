/*
 * Drives the signed-in member's rewards dashboard in HomeActivity under Robolectric, against the
 * server BackendRule starts for each test. Each test logs in through the UI, reaches the dashboard
 * through openRewards, and waits with idleUntil for the views that replies fill. The companion's
 * helpers walk the view tree recursively, so assertions match on text and widget type rather than
 * on ids. The tests cover the tier, stars and progress after an order, and the recent orders list
 * with its favourite and write-to-us actions. They also cover tier labels read from the profile
 * saved at login with the server stopped, and the error message while the server is down.
 */
package com.evnemex.app.rewards

import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ProfileData
import app.converters.AppPreferences
import backend.TestOrders
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.rewards.presentation.adapter.RecentOrdersAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.LoadingAnimationBinding
import app.databinding.ProfileFragmentBinding
import com.evnemex.app.profile.ProfileWalk
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import app.databinding.RewardsSearchBinding
import com.evnemex.app.store.Walk

/** The signed-in member's rewards dashboard (Account tab -> My rewards), its recent orders and the tier it shows, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsDashboardJobTest {

    /**
     * BackendRule starts a fresh server and saves an empty PrefModel before each test, so every
     * test begins logged out.
     */
    @get:Rule
    val backend = BackendRule()

    companion object {
        // Depth-first, the view itself before its children in child order; a view that is no
        // ViewGroup adds only itself, and only when it is an instance of the type.
        fun <T : View> all(view: View, type: Class<T>): List<T> =
            (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), type) } else emptyList())

        // No visibility check is made, so hidden and off-screen TextViews count too.
        fun texts(root: View) = all(root, TextView::class.java).map { it.text.toString() }

        /** Scrolls [view] into its window, as a user's swipe would, and returns it. */
        fun <T : View> reveal(view: T): T {
            // The rectangle is in the view's own coordinates and covers its whole bounds. Idling
            // the main looper lets the resulting scroll and layout run before the caller acts on
            // the view.
            view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            return view
        }

        /** The Account tab, then its "My rewards" row: the rewards dashboard. */
        fun openRewards(activity: HomeActivity) {
            activity.findViewById<View>(R.id.accountScreenFragment)!!.performClick()
            val label = activity.getString(R.string.my_starbucks_rewards)
            val root = activity.window.decorView
            // The row's label is polled for, because the Account screen draws it some time after
            // the tab is clicked.
            assertTrue(idleUntil { all(root, TextView::class.java).any { it.text.toString() == label } })
            var row: View = all(root, TextView::class.java).first { it.text.toString() == label }
            // The label itself may carry no listener, so the walk climbs to the nearest ancestor
            // that has one.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.starBucksRewardsFragment })
        }
    }

    @Test
    fun afterAnOrderTheDashboardShowsStarsTierProgressAndActivity() {
        // 525 (seed) + 4500 completed: 100 lifetime stars, the GREEN tier (threshold 100), next at 300.
        TestOrders.complete(backend.server, "9876543210", 4500.0)
        val activity = StartTest.logInThroughUi()
        openRewards(activity)
        val root = activity.window.decorView
        assertTrue(idleUntil { "GREEN Tier" in texts(root) })
        assertTrue("100" in texts(root))
        // single() fails unless exactly one progress indicator is on screen. max minus progress is
        // the gap to the next tier: 300 - 100 = 200 stars.
        assertTrue(idleUntil { all(root, CircularProgressIndicator::class.java).single().let { it.max - it.progress } == 200 })
        // Recent activity: the two latest orders.
        assertTrue(idleUntil { all(root, RecyclerView::class.java).any { it.adapter is RecentOrdersAdapter && it.childCount == 2 } })
    }

    @Test
    fun recentActivityOpensTheOrdersWhoseHeartMarksAFavouriteAndWhoseChatWritesToUs() {
        val activity = StartTest.logInThroughUi()
        openRewards(activity)
        val root = activity.window.decorView
        // The dashboard's preview shows two orders; the full list opened from "Recent activity"
        // shows three.
        assertTrue(idleUntil { all(root, RecyclerView::class.java).any { it.adapter is RecentOrdersAdapter && it.childCount == 2 } })
        // The header is scrolled into the window before the tap.
        StartTest.tap(reveal(all(root, TextView::class.java).first { it.text.toString() == "Recent activity" }))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.recentActivityListFragment })
        // The whole list: the member's three orders.
        assertTrue(idleUntil { all(root, RecyclerView::class.java).any { it.adapter is RecentOrdersAdapter && it.childCount == 3 } })
        val list = all(root, RecyclerView::class.java).single { it.adapter is RecentOrdersAdapter }
        // Each row's binding is read back from its root view; the row for order 1002 is chosen by
        // its text, not its position.
        val row = DataBindingUtil.getBinding<LoadingAnimationBinding>((0 until list.childCount).map { list.getChildAt(it) }
            .first { "Order no. 1002" in texts(it) })!!
        StartTest.tap(row.imgLike)
        // The favourite is confirmed on the server, not only by the heart's look.
        assertTrue(idleUntil { TestOrders.isFavourite(backend.server, "9876543210", "1002") })
        assertTrue(row.lavLike.isShown)
        StartTest.tap(row.titleText)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.writeToUsHelpCentreFragment })
        // The help-centre screen must show the order number, formatted through the same
        // order_number string with 1002.
        assertTrue(idleUntil { all(root, TextView::class.java).any { it.isShown && it.text.toString() == activity.getString(R.string.order_number, "1002") } })
        // A query sent: its confirmation shows, again on the screen a rotation rebuilds.
        val form = ProfileWalk.shown<RewardsSearchBinding>(activity)
        // The topic list fills asynchronously; tapping a topic before it has items would find
        // nothing.
        assertTrue(idleUntil { (form.rvSpinner.adapter?.itemCount ?: 0) > 0 })
        form.tvSelectWriteToUs.performClick()
        ProfileWalk.tap(form.rvSpinner, "Rewards and stars")
        form.edtComment.setText("My stars for this order are missing")
        assertTrue(idleUntil { form.tvSubmit.isEnabled })
        StartTest.tap(form.tvSubmit)
        val sent = activity.getString(R.string.your_request_has_been_successfully_submitted)
        check(idleUntil { Walk.dialogs(activity).any { sent in texts(it.requireView()) } })
        // Robolectric keeps the ActivityController in ShadowActivity's private controller field.
        // Reflection reads it so the activity can be recreated as a rotation would.
        val screen = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        val rebuilt = screen.recreate().get() as HomeActivity
        // The confirmation is looked for on the rebuilt activity's dialogs, not the old one's.
        assertTrue(idleUntil { Walk.dialogs(rebuilt).any { sent in texts(it.requireView()) } })
    }

    @Test
    fun theHubPersonalDetailsAndTheDashboardReadTheTierTheStarsReach() {
        val activity = StartTest.logInThroughUi()
        // With the stand-in gone, each screen shows the profile the app saved at login.
        backend.server.stop()
        val hub = ProfileWalk.shown<ProfileFragmentBinding>(ProfileWalk.account(activity))
        // One completed seed order of 525: 10 stars, the WELCOME tier.
        assertEquals("Demo User Tier" to "WELCOME 10", hub.labelStatus.text.toString() to hub.labelAction.text.toString())
        StartTest.tap(hub.iconBottom)
        ProfileWalk.arrive(activity, R.id.personalInformationFragment)
        assertTrue("WELCOME Tier" in ProfileWalk.texts(activity.window.decorView))
        // Back returns to the Account hub before the dashboard is opened from it.
        activity.onBackPressedDispatcher.onBackPressed()
        openRewards(activity)
        assertTrue(idleUntil { "WELCOME Tier" in texts(activity.window.decorView) })
    }

    @Test
    fun withTheBackendDownTheDashboardKeepsTheSavedSummaryAndSaysSo() {
        val activity = StartTest.logInThroughUi()
        openRewards(activity)
        val root = activity.window.decorView
        assertTrue(idleUntil { "WELCOME Tier" in texts(root) })
        // The server is stopped only after one successful load, so a saved summary exists when the
        // dashboard reopens.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        backend.server.stop()
        openRewards(activity)
        assertTrue(idleUntil { activity.getString(R.string.default_error) in texts(root) })
        // The summary the app saved last (the Account tab's profile) stays on screen.
        val saved = Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
        assertTrue("${saved.tier} Tier" in texts(root))
    }
}
