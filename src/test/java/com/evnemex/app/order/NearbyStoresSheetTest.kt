package com.evnemex.app.order

import android.view.View
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractRewardDetailBinding
import androidx.databinding.DataBindingUtil
import app.converters.AppPreferences
import app.converters.TypeConverters2
import app.databinding.OrderDetailBinding6
import app.databinding.RadioOptionBinding
import com.evnemex.app.R
import com.evnemex.app.order.presentation.view.fragment.NearByStoresBottomSheet
import com.evnemex.app.rewards.RewardsDashboardJobTest
import com.evnemex.app.rewards.presentation.adapter.RewardAdapter
import com.evnemex.app.rewards.presentation.fragment.RedeemRewardDialogFragment
import com.evnemex.app.store.Walk
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Choosing among nearby stores (NearByStoresBottomSheet with OrderViewModel), as a reward's Order ahead opens it: the stores
 * near the device that the app kept from the Order tab's picker are offered, the one picked leads the kept stores, its menu
 * opens, and its cart is take-away (a pickup) and places an order.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NearbyStoresSheetTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun nearbyStoresAreOfferedAndTheChosenOnesMenuOpensForATakeAwayOrder() {
        OrderWalk.deviceAtAndheri()
        val activity = StartTest.logInThroughUi()
        // The Order tab's picker lists the stores near the device, which the app keeps; no store is picked.
        activity.findViewById<View>(R.id.menuFragment)!!.performClick()
        OrderWalk.storeRows(OrderWalk.picker(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { StartTest.onHome(activity) })

        // A reward's "Order ahead in the app", confirmed, with no store chosen: the sheet (UseRewardsFragment.onRedeemConfirmed).
        RewardsDashboardJobTest.openRewards(activity)
        val rewards = { RewardsDashboardJobTest.all(activity.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is RewardAdapter && it.childCount > 0 } }
        assertTrue(idleUntil { rewards() != null })
        StartTest.tap(RewardsDashboardJobTest.reveal(DataBindingUtil.getBinding<AbstractRewardDetailBinding>(rewards()!!.getChildAt(0))!!.useButton))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.useRewardsFragment })
        StartTest.tap(StartTest.viewOf(activity, R.id.vOrderingRowClick)!!)
        assertTrue(idleUntil { Walk.dialogs(activity).lastOrNull() is RedeemRewardDialogFragment })
        StartTest.tap((Walk.dialogs(activity).last().dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(idleUntil { OrderWalk.screens(activity).filterIsInstance<NearByStoresBottomSheet>().singleOrNull()?.dialog != null })
        val sheet = OrderWalk.screens(activity).filterIsInstance<NearByStoresBottomSheet>().single()
        val recycler = sheet.binding.recycler
        val row = { i: Int -> assertTrue(idleUntil { recycler.findViewHolderForAdapterPosition(i) != null })
            DataBindingUtil.getBinding<RadioOptionBinding>(recycler.findViewHolderForAdapterPosition(i)!!.itemView)!! }
        com.evnemex.app.payment.PayTab.png(activity, "nearby-sheet")
        // Each store reads its distance in metres (the second, Bandra, lies some 6 km from the device).
        assertTrue(row(1).titleText.text.toString(), row(1).titleText.text.matches(Regex("[1-9]\\d{3} meters away")))
        // Another store, then Andheri Metro (the nearest, open at any hour, to order from).
        StartTest.tap(row(1).subtitleText)
        StartTest.tap(row(0).subtitleText)
        // The proceed control says what it does.
        assertEquals(activity.getString(R.string.continue_text), sheet.binding.titleText.text.toString())
        StartTest.tap(RewardsDashboardJobTest.reveal(sheet.binding.titleText))

        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && OrderWalk.menuRows(activity).isNotEmpty() })
        assertEquals("Andheri Metro", TypeConverters2().toStoreList(AppPreferences.prefModel.cachedStore)!!.first().shopName)
        assertEquals("Andheri Metro", DataBindingUtil.getBinding<OrderDetailBinding6>(OrderWalk.screens(activity).last().requireView())!!.infoText.text.toString())
        OrderWalk.cartFromTheMenu(activity, "Caffe Latte")
        OrderWalk.placeTakeAwayOrder(activity)
    }
}
