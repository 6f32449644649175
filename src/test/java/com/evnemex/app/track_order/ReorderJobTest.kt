package com.evnemex.app.track_order

import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.os.Looper
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import app.databinding.CheckoutScreenBinding
import app.model2.CartProductItem
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.order.presentation.view.fragment.CartFragment
import androidx.databinding.DataBindingUtil
import app.databinding.LottieCardBinding
import app.databinding.ProfileFragmentBinding2
import app.databinding.SingleButtonDialogBinding
import app.databinding.TrackOrderBinding
import com.evnemex.app.R
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Reorder from the order detail (Account -> Orders -> an order -> Re order), logged in through the UI, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReorderJobTest {

    @get:Rule
    val backend = BackendRule()

    private fun shown(activity: HomeActivity): androidx.fragment.app.Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
    }

    @After
    fun emptyTheCart() {
        DatabaseHolder.getDatabase()!!.cartProductItemDao().deleteAllCartItems()
    }

    /** Account tab -> Orders -> the latest pickup order (second, newest first), once its Re order shows. */
    private fun openTheLatestPickupOrder(activity: HomeActivity): TrackOrderBinding {
        activity.findViewById<View>(R.id.accountScreenFragment)!!.performClick()
        val orders = activity.getString(R.string.orders)
        assertTrue(idleUntil { find(activity.window.decorView, orders) != null })
        generateSequence(find(activity.window.decorView, orders)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.recentOrderFragment })
        val binding = DataBindingUtil.getBinding<ProfileFragmentBinding2>(shown(activity).requireView())!!
        assertTrue(idleUntil { (binding.rVwOrders.adapter?.itemCount ?: 0) == 3 })
        binding.rVwOrders.measure(1080, 1920)
        binding.rVwOrders.layout(0, 0, 1080, 1920)
        DataBindingUtil.getBinding<LottieCardBinding>(binding.rVwOrders.getChildAt(1))!!.orderCard.performClick()
        val detail = DataBindingUtil.getBinding<TrackOrderBinding>(shown(activity).requireView())!!
        assertTrue(idleUntil { detail.tvReOrder.text.toString() == activity.getString(R.string.re_order_btn) })
        return detail
    }

    @Test
    fun reorderFillsTheCartWithTheOldOrdersLinesAtItsStore() {
        val activity = StartTest.logInThroughUi()
        val detail = openTheLatestPickupOrder(activity)
        detail.tvReOrder.performClick()
        // No store picked yet: the store-change prompt; its button fetches the order's store (1001), then reorders.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        val log = java.io.File("target/backend.log")
        val opened = log.length()
        DataBindingUtil.getBinding<SingleButtonDialogBinding>(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.titleText.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
        assertEquals("1001", AppUtils.getSelectedStore()?.shopId)

        // The cart lists the old order's lines, once each.
        val cart = CartFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(shown(activity)) as CheckoutScreenBinding
        val lines = cart.headerInclude.recyclerView
        assertTrue(idleUntil { lines.adapter?.itemCount == 2 })
        StartTest.idle(2000)
        assertEquals(listOf(101L, 202L), DatabaseHolder.getDatabase()!!.cartProductItemDao().listAllCartItems().map { it.productId })
        assertEquals(listOf("Caffe Latte", "Blueberry Muffin"), (0 until lines.adapter!!.itemCount).map { position ->
            lines.measure(1080, 1920); lines.layout(0, 0, 1080, 1920)
            lines.findViewHolderForAdapterPosition(position)!!.itemView.let { row -> texts(row).first { it == "Caffe Latte" || it == "Blueberry Muffin" } }
        })

        // The lines show at once (the cart body is not left hidden), and the opening asked each list once.
        assertTrue(idleUntil { lines.getChildAt(0).isShown })
        fun asked() = log.readText().substring(opened.toInt()).lines()
        // the coupons are asked last (after the cached list is read), then a while for any second ask
        assertTrue(idleUntil { asked().any { it.contains("/coupon/v2/applicable/list") } })
        StartTest.idle(1000)
        listOf("/crossAndUpSell/", "/msrcard/v1/list", "/coupon/v2/applicable/list").forEach { list -> assertEquals(list, 1, asked().count { it.contains(list) }) }

        // Plus on the latte (Repeat last) and minus: its line and the bill follow.
        val total = cart.promoInclude.totalValue.text.toString()
        fun latte() = (0 until lines.childCount).map { lines.getChildAt(it) }.first { texts(it).contains("Caffe Latte") }
        lines.requestLayout()
        StartTest.idle(100)
        com.evnemex.app.order.OrderWalk.png(activity, "reorder-cart")
        StartTest.tap(latte().findViewById<View>(R.id.btnplus)!!)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvRepeatLast)?.isShown == true })
        StartTest.tap(StartTest.viewOf(activity, R.id.tvRepeatLast)!!)
        assertTrue(idleUntil { latte().findViewById<TextView>(R.id.tvCount)!!.text.toString() == "2" && cart.promoInclude.totalValue.text.toString() != total })
        StartTest.tap(latte().findViewById<View>(R.id.btnminus)!!)
        assertTrue(idleUntil { latte().findViewById<TextView>(R.id.tvCount)!!.text.toString() == "1" && cart.promoInclude.totalValue.text.toString() == total })

        // The cart settles: left alone, it asks the stand-in for no more baskets.
        val seen = log.length()
        repeat(20) { StartTest.idle(100); Thread.sleep(50) }
        assertEquals("", log.readText().substring(seen.toInt()).lines().filter { it.contains("/cart/active/") }.joinToString("\n"))
    }

    /** A line from the order's store (Colaba Causeway, 1001) already in the cart: Re order says it replaces the cart's items, not that the order is from another store. */
    @Test
    fun reorderWithACartAtTheOrdersStoreSaysItReplacesTheCart() {
        val activity = StartTest.logInThroughUi()
        DatabaseHolder.getDatabase()!!.cartProductItemDao().insertCartItem(CartProductItem(productId = 101L, storeId = 1001, quantity = 1, userId = AppUtils.getUserIdOrEmpty()))
        openTheLatestPickupOrder(activity).tvReOrder.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = DataBindingUtil.getBinding<SingleButtonDialogBinding>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals(activity.getString(R.string.reorder_with_same_store_msg), dialog.messageText.text.toString())
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
