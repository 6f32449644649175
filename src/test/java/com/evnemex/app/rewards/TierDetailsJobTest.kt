/*
 * Opens tier details from the rewards dashboard for a signed-in member, reusing
 * RewardsDashboardJobTest's login and navigation helpers. It checks the tier content list, the
 * tier table, the title, and the back arrow's colour and behaviour. Lists are found by walking the
 * decor view for RecyclerViews by adapter type, and each asynchronous step waits with idleUntil.
 */
package com.evnemex.app.rewards

import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.BackendRule
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RewardsBinding5
import com.evnemex.app.R
import com.evnemex.app.rewards.presentation.adapter.TierContentAdapter
import com.evnemex.app.rewards.presentation.adapter.TierTableAdapter
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.start.StartTest
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Tier details from the rewards dashboard: a signed-in member opens the screen and sees the tier content of the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TierDetailsJobTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * The same depth-first walk as RewardsDashboardJobTest.all: the view first, then each child's
     * subtree.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), type) } else emptyList())

    @Test
    fun memberSeesTierTableAndTierContent() {
        val activity = StartTest.logInThroughUi()
        RewardsDashboardJobTest.openRewards(activity)
        val root = activity.window.decorView
        assertTrue(idleUntil { "WELCOME Tier" in RewardsDashboardJobTest.texts(root) })
        // The dashboard's tier strip opens the tier details.
        DataBindingUtil.getBinding<RewardsBinding5>(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments[0].requireView())!!.footerSection.titleText.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.starBucksTierDetailsFragment })
        assertTrue(idleUntil {
            all(root, RecyclerView::class.java).any { it.adapter is TierContentAdapter && it.childCount == 3 }
        })
        val table = all(root, RecyclerView::class.java).single { it.adapter is TierTableAdapter }
        // itemCount counts every adapter item, including rows not laid out, unlike the childCount
        // checked above.
        assertEquals(4, table.adapter!!.itemCount)
        assertTrue(all(root, TextView::class.java).any { it.text.toString() == "Rewards tiers" && it.isShown })
        // The back arrow is drawn light on the green header, as the title beside it, and a finger on it returns to the dashboard.
        val back = activity.findViewById<View>(R.id.imgBackButton)!!
        OrderWalk.png(activity, "tier_details")
        // Scans the middle row of the arrow's rendered bitmap; any pixel with luminance above 0.9
        // counts as light.
        assertTrue(OrderWalk.drawn(back).let { arrow -> (0 until arrow.width).any { Color.luminance(arrow.getPixel(it, arrow.height / 2)) > 0.9f } })
        // A touch through StartTest.finger rather than performClick.
        StartTest.finger(activity, back)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.starBucksRewardsFragment })
    }
}
