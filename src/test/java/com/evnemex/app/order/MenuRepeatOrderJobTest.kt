package com.evnemex.app.order

import android.view.View
import android.widget.TextView
import app.converters.AppPreferences
import app.model2.BasketItemResponseModel
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.OrderWalk.addFromTheMenu
import com.evnemex.app.order.OrderWalk.texts
import com.evnemex.app.order.presentation.view.fragment.MenuRepeatOrderFragment
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Repeat: for a Venti latte added to the cart from the menu, the menu row's quantity icon opens the repeat sheet (naming Venti), and
 * "repeat last" adds one more of the same customisation to the stand-in's line and to the Room row, then closes the sheet;
 * the row's minus takes one off again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuRepeatOrderJobTest : MenuJobTest() {

    @Test
    fun repeatTheLastCustomisationAddsOneMoreOfTheLine() {
        val customisation = addFromTheMenu(activity, "Caffe Latte")
        StartTest.tap(OrderWalk.text(customisation, "Venti")!!)
        addToCart(customisation)
        // The row shows the latte's count in the cart in place of Add; its plus opens the repeat sheet.
        fun row() = OrderWalk.menuRows(activity).first { texts(it.root).contains("Caffe Latte") }.collapsedView.headerInclude
        assertTrue(idleUntil { row().subtitleText.isShown && row().subtitleText.text.toString() == "1" && !row().titleText.isShown })
        StartTest.tap(row().arrowImage)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvRepeatLast)?.isShown == true })
        assertEquals(activity.getString(R.string.repeat_last), (StartTest.viewOf(activity, R.id.tvRepeatLast) as TextView).text.toString())
        assertTrue("the sheet names the size chosen", "Venti" in texts(StartTest.viewOf(activity, R.id.tvRepeatLast)!!.rootView))
        OrderWalk.png(activity, "repeat-sheet", StartTest.viewOf(activity, R.id.tvRepeatLast)!!.rootView)
        StartTest.tap(StartTest.viewOf(activity, R.id.tvRepeatLast)!!)
        assertTrue(idleUntil { host.fragments.none { it is MenuRepeatOrderFragment } })
        // The row and the basket bar follow the cart.
        assertTrue(idleUntil { row().subtitleText.text.toString() == "2" &&
            texts(activity.findViewById<View>(R.id.tvViewCart)!!.parent as View).contains(activity.getString(R.string.items_added, 2)) })

        val line = (orderApi.getBasketItems(AppPreferences.prefModel.basketId!!).blockingGet().data as BasketItemResponseModel).response.items.single()
        assertEquals(2, line.quantity)
        assertEquals(2, DatabaseHolder.getDatabase()!!.cartProductItemDao().listCartItems(AppUtils.getUserIdOrEmpty()).single().quantity)

        // The row's minus takes one off: the stand-in's line, the row and the basket bar follow.
        StartTest.tap(row().iconImage)
        assertTrue(idleUntil { row().subtitleText.text.toString() == "1" &&
            texts(activity.findViewById<View>(R.id.tvViewCart)!!.parent as View).contains("1 item added") })
        assertEquals(1, (orderApi.getBasketItems(AppPreferences.prefModel.basketId!!).blockingGet().data as BasketItemResponseModel).response.items.single().quantity)
    }
}
