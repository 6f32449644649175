package com.evnemex.app.order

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
 * Repeat: for a latte added to the cart from the menu, the menu row's quantity icon opens the repeat sheet, and
 * "repeat last" adds one more of the same customisation to the stand-in's line and to the Room row, then closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuRepeatOrderJobTest : MenuJobTest() {

    @Test
    fun repeatTheLastCustomisationAddsOneMoreOfTheLine() {
        addToCart(addFromTheMenu(activity, "Caffe Latte"))
        OrderWalk.menuRows(activity).first { texts(it.root).contains("Caffe Latte") }.collapsedView.headerInclude.iconImage.performClick()
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvRepeatLast) != null })
        StartTest.viewOf(activity, R.id.tvRepeatLast)!!.performClick()
        assertTrue(idleUntil { host.fragments.none { it is MenuRepeatOrderFragment } })

        val line = (orderApi.getBasketItems(AppPreferences.prefModel.basketId!!).blockingGet().data as BasketItemResponseModel).response.items.single()
        assertEquals(2, line.quantity)
        assertEquals(2, DatabaseHolder.refreshDatabase()!!.cartProductItemDao().listCartItems(AppUtils.getUserIdOrEmpty()).single().quantity)
    }
}
