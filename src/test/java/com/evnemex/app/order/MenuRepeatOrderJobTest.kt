package com.evnemex.app.order

import android.view.View
import app.converters.AppPreferences
import app.di2.MenuModule
import app.di2.NetworkModule
import app.model2.BasketItemResponseModel
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.order.presentation.view.fragment.MenuRepeatOrderFragment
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
 * Repeat from the menu: a latte added through its customisation shows on its menu row; the row's
 * quantity icon opens the repeat sheet, and "repeat last" adds one more of the same customisation
 * to the stand-in's line and to the cart row, then closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuRepeatOrderJobTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun repeatTheLastCustomisationAddsOneMoreOfTheLine() {
        val activity = OrderWalk.pickStoreFromTheOrderTab("Andheri Metro")
        OrderWalk.addFromTheMenu(activity, "Caffe Latte").findViewById<View>(R.id.tvProductAddToCart)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && AppPreferences.prefModel.basketId != null })
        val orderApi = NetworkModule().let { n -> OrderApiUseCase(MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(n.provideRetrofit(n.provideGson(), n.provideOkHttpClient(n.provideLoggingInterceptor())))) }) }
        fun line() = (orderApi.getBasketItems(AppPreferences.prefModel.basketId!!).blockingGet().data as BasketItemResponseModel).response.items.single()
        assertTrue(idleUntil { OrderWalk.menuRows(activity).isNotEmpty() && line().quantity == 1 })

        OrderWalk.menuRows(activity).first { OrderWalk.texts(it.root).contains("Caffe Latte") }.collapsedView.headerInclude.iconImage.performClick()
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvRepeatLast) != null })
        StartTest.viewOf(activity, R.id.tvRepeatLast)!!.performClick()

        assertTrue(idleUntil { line().quantity == 2 })
        assertTrue(idleUntil { DatabaseHolder.refreshDatabase()!!.cartProductItemDao().listCartItems(AppUtils.getUserIdOrEmpty()).singleOrNull()?.quantity == 2 })
        assertTrue(idleUntil { OrderWalk.screens(activity).none { it is MenuRepeatOrderFragment } })
    }
}
