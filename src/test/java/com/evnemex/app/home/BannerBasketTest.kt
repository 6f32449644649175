package com.evnemex.app.home

import com.evnemex.app.start.BackendRule
import android.os.Looper
import app.checkout.AddItemToBasketRequest
import app.checkout.CartOptions
import app.checkout.CartSelections
import app.checkout.CreateBasketModel
import app.converters.AppPreferences
import app.converters.PrefModel
import app.di2.HomeModule
import app.di2.MenuModule
import app.di2.NetworkModule
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.CreateBasketResponse
import app.model2.ProductListModel
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.home.domain.usecase.HomeDataUseCase
import com.evnemex.app.home.domain.usecase.HomeUseCase
import com.evnemex.app.home.presentation.viewmodel.BannerDetailsViewModel
import com.evnemex.app.order.domain.usecase.BasketUseCase
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The promotion page's basket rule (BannerDetailsViewModel.updateBasketProduct, the card's minus icon) against
 * the stand-in: one basket line of 2 goes down to 1 through the update-line call; a product spread over two
 * lines only raises the remove warning.
 */
@RunWith(RobolectricTestRunner::class)
class BannerBasketTest {

    @get:Rule
    val backend = BackendRule()

    private val retrofit by lazy { NetworkModule().let { it.provideRetrofit(it.provideGson(), it.provideOkHttpClient(it.provideLoggingInterceptor())) } }
    private val orderApi by lazy { OrderApiUseCase(MenuModule().provideMenuRemoteRepo(MenuModule().provideMenuRemoteApi(retrofit))) }
    private val viewModel by lazy {
        BannerDetailsViewModel(HomeUseCase(HomeModule().provideHomeRepo(HomeModule().provideHomeRemoteApi(retrofit))),
            HomeDataUseCase(MenuCartUseCase(MenuModule().provideMenuLocalRepo())), MenuCartUseCase(MenuModule().provideMenuLocalRepo()), orderApi)
    }

    @After
    fun reset() {
        DatabaseHolder.refreshDatabase()!!.clearAllTables()
        AppPreferences.savePrefModel(PrefModel())
    }

    /** A logged-in basket holding `quantity` Caffe Lattes, mirrored in the local cart rows `lines` times. */
    private fun basketWithLatte(quantity: Int, lines: Int): model.ProductItems {
        logInDemo { userLoginId = "demo" }
        val latte = (orderApi.getMenu("1001", UiEvent.MENU_DATA, "PICKUP").blockingGet().data as ProductListModel).response!!
            .flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }.first { it.name == "Caffe Latte" }
        val size = latte.options!!.customization!!.modifiersItems.first { it.isDrinkSize }
        val basketId = (orderApi.createBasket(CreateBasketModel("PICKUP", "1001", "PICKUP")).blockingGet().data as CreateBasketResponse).response.id!!
        val added = BasketUseCase(MenuModule().provideMenuRemoteRepo(MenuModule().provideMenuRemoteApi(retrofit)))
            .addItemToBasket(AddItemToBasketRequest(basketId, latte.id, quantity,
                mutableListOf(CartOptions(size.id, mutableListOf(CartSelections(size.productCustomizationItems.first().id, 1))))))
            .blockingGet()!!.data as AddToBasketResponse
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { this.basketId = basketId })
        repeat(lines) {
            DatabaseHolder.refreshDatabase()!!.cartProductItemDao().insertCartItem(CartProductItem(productId = latte.id, quantity = quantity,
                lineItemId = added.data!!.lineItemId + if (it == 0) "" else "-$it", bucketId = basketId, userId = "demo"))
        }
        return latte.copy(quantity = quantity)
    }

    private fun await(read: () -> Resource?): Resource {
        repeat(300) {
            read()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return read()!!
    }

    @Test
    fun minusOnASingleLineUpdatesItToOneLess() {
        val latte = basketWithLatte(2, 1)
        viewModel.updateBasketProduct(latte)
        val updated = await { viewModel.apiResponse.value }
        assertEquals(UiEvent.UPDATE_LINE_ITEM, updated.error)
        assertEquals(1, (updated.data as AddToBasketResponse).data!!.quantity)
    }

    @Test
    fun minusOnAProductWithTwoLinesOnlyWarns() {
        val latte = basketWithLatte(1, 2)
        viewModel.updateBasketProduct(latte)
        assertEquals(UiEvent.REMOVE_QUANTITY_WARNING, await { viewModel.basketState.value }.status)
    }
}
