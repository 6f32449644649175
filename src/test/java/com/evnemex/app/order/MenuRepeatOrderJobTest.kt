package com.evnemex.app.order

import android.view.View
import app.checkout.CreateBasketModel
import app.converters.AppPreferences
import app.device.CommonDataModel
import app.model2.AddToBasketResponse
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.CreateBasketResponse
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.presentation.view.fragment.MenuRepeatOrderFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Job 4, repeat: for a latte already in the cart (the stand-in's basket line and the Room
 * row), the menu row's quantity icon opens the repeat sheet, and "repeat last" adds one more of the
 * same customisation to the stand-in's line and to the Room row, then closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuRepeatOrderJobTest : MenuJobTest() {

    @Test
    fun repeatTheLastCustomisationAddsOneMoreOfTheLine() {
        // The cart as adding a latte with its default customisation leaves it: the stand-in's line and the Room row.
        val basketId = (orderApi.createBasket(CreateBasketModel("PICKUP", "1001", "PICKUP")).blockingGet().data as CreateBasketResponse).response.id!!
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { this.basketId = basketId })
        val product = latte.copy(quantity = 1)
        val added = basketApi.addItemToBasket(menu().viewModel.getCartItemRequest(product)).blockingGet()!!.data as AddToBasketResponse
        val dao = DatabaseHolder.refreshDatabase()!!.cartProductItemDao()
        dao.insertCartItem(CartProductItem(productId = latte.id, storeId = 1001, quantity = 1, itemGrandTotal = 270.0, timeStamp = "1",
            productUniqueId = menu().viewModel.getProductId(product), product = Gson().toJson(product), bucketId = basketId,
            userId = AppUtils.getUserIdOrEmpty(), lineItemId = added.data!!.lineItemId))

        // The row's quantity icon reports the product to the menu, which opens the repeat sheet.
        menu().onCallBack(CommonDataModel(109, any = product))
        idle()
        host.fragments.filterIsInstance<MenuRepeatOrderFragment>().single().requireView().findViewById<View>(R.id.tvRepeatLast)!!.performClick()
        idle()

        val line = (orderApi.getBasketItems(basketId).blockingGet().data as BasketItemResponseModel).response.items.single()
        assertEquals(2, line.quantity)
        assertEquals(2, dao.listCartItems(AppUtils.getUserIdOrEmpty()).single().quantity)
        assertTrue(host.fragments.none { it is MenuRepeatOrderFragment })
    }
}
