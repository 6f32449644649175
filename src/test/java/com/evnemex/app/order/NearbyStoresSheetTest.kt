package com.evnemex.app.order

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.converters.AppPreferences
import app.converters.TypeConverters2
import app.databinding.OrderDetailBinding6
import app.databinding.RadioOptionBinding
import com.evnemex.app.R
import com.evnemex.app.order.presentation.view.fragment.NearByStoresBottomSheet
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.evnemex.app.rewards.RewardsDashboardJobTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Choosing among nearby stores (NearByStoresBottomSheet with OrderViewModel): the stores near the device that the
 * app kept from the Order tab's picker are offered, and the one picked leads the kept stores and its menu opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NearbyStoresSheetTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun nearbyStoresAreOfferedAndTheChosenOnesMenuOpens() {
        OrderWalk.deviceAtAndheri()
        val activity = StartTest.logInThroughUi()
        // The Order tab's picker lists the stores near the device, which the app keeps; no store is picked.
        activity.findViewById<View>(R.id.menuFragment)!!.performClick()
        val picker = OrderWalk.picker(activity)
        OrderWalk.tab(picker, "Nearby")
        OrderWalk.storeRows(picker)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { StartTest.onHome(activity) })

        // Using a reward with no store chosen opens the sheet (UseRewardsFragment.onRedeemConfirmed); the reward list
        // that leads there belongs to the rewards and pay screens.
        activity.navController.navigate(R.id.nearByStoresBottomSheet, bundleOf("SOURCE" to "STARBUCK_USE_REWARD_SCREEN"))
        assertTrue(idleUntil { OrderWalk.screens(activity).filterIsInstance<NearByStoresBottomSheet>().singleOrNull()?.dialog != null })
        val sheet = OrderWalk.screens(activity).filterIsInstance<NearByStoresBottomSheet>().single()
        val recycler = sheet.binding.recycler
        assertTrue(idleUntil { (recycler.adapter?.itemCount ?: 0) > 1 })
        val second = DataBindingUtil.getBinding<RadioOptionBinding>(recycler.findViewHolderForAdapterPosition(1)!!.itemView)!!
        com.evnemex.app.payment.PayTab.png(activity, "nearby-sheet")
        val chosen = second.subtitleText.text.toString()
        // Each store reads its distance in metres (the second, Bandra, lies some 6 km from the device).
        assertTrue(second.titleText.text.toString(), second.titleText.text.matches(Regex("[1-9]\\d{3} meters away")))
        second.subtitleText.performClick()
        // The proceed control says what it does.
        assertEquals(activity.getString(R.string.continue_text), sheet.binding.titleText.text.toString())
        StartTest.tap(RewardsDashboardJobTest.reveal(sheet.binding.titleText))

        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && OrderWalk.menuRows(activity).isNotEmpty() })
        assertEquals(chosen, TypeConverters2().toItemList(AppPreferences.prefModel.cachedStore)!!.first().shopName)
        assertEquals(chosen, DataBindingUtil.getBinding<OrderDetailBinding6>(OrderWalk.screens(activity).last().requireView())!!.infoText.text.toString())
    }
}
