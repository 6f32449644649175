/*
 * Checks three cart rules through the app's own use cases against the server held by BackendRule,
 * after a UI login in the @Before step. tearDown saves a default PrefModel so that login does not
 * carry into other tests. The size rule runs on a product object with a local repository; the
 * stock and empty-cart rules go over HTTP and compare the 400 status and message.
 */
package com.evnemex.app.order

import app.checkout.AddItemToBasketRequest
import app.checkout.CreateBasketModel
import app.checkout.InitiateTrasactionRequestModel
import app.converters.AppPreferences
import app.converters.PrefModel
import app.di2.MenuModule
import app.di2.NetworkModule
import app.domain.state.UiEvent
import app.model2.CreateBasketResponse
import app.model2.ProductListModel
import com.evnemex.app.order.domain.usecase.BasketUseCase
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.order.domain.usecase.ProductBasketUseCase
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The cart rules the order jobs rest on, through the app's own use cases against the stand-in,
 * signed in through the login screen: a drink takes exactly one size (the customisation's strict
 * selection), an item out of stock at the store is refused, an empty cart cannot be checked out.
 * (Job tests: OrderStoreJobTest, MenuBrowseJobTest, MenuCustomizationJobTest, CartScreenJobTest, CartJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartRulesTest {

    @get:Rule
    val backend = BackendRule()

    private lateinit var orderApi: OrderApiUseCase
    private lateinit var basketApi: BasketUseCase

    @Before
    fun signIn() {
        // Logs in before the use cases are built.
        StartTest.logInThroughUi()
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        val repo = MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(retrofit)) }
        orderApi = OrderApiUseCase(repo)
        basketApi = BasketUseCase(repo)
    }

    @After
    fun tearDown() {
        AppPreferences.savePrefModel(PrefModel())
    }

    @Test
    fun aDrinkTakesExactlyOneSize() {
        val latte = (orderApi.getMenu("1001", UiEvent.MENU_DATA, "PICKUP").blockingGet().data as ProductListModel).response!!
            .flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }.first { it.name == "Caffe Latte" }
        val size = latte.options!!.customization!!.modifiersItems.first { it.isDrinkSize }
        // ProductBasketUseCase is built on the local menu repository, not the remote one made in
        // signIn.
        val local = MenuModule().provideMenuLocalRepo()
        val rules = ProductBasketUseCase(local, MenuCartUseCase(local))
        // Marks Grande alone as selected, clearing any other size chosen by default.
        size.productCustomizationItems.forEach { it.isSelected = it.name == "Grande" }
        assertEquals(UiEvent.STRICT_SELECTION_SUCCESS, rules.getCartItemEvent(latte).action)

        // Tall is added on top of Grande, so two sizes are selected and the strict check must fail
        // with its message.
        size.productCustomizationItems.first { it.name == "Tall" }.isSelected = true
        val twoSizes = rules.getCartItemEvent(latte)
        assertEquals(UiEvent.STRICT_SELECTION_FAIL, twoSizes.action)
        assertEquals("Please choose your customisation", twoSizes.data)
    }

    @Test
    fun outOfStockItemAndEmptyCartCheckoutAreRefused() {
        // A pickup basket at store 1002; the refused add below leaves it empty.
        val basketId = (orderApi.createBasket(CreateBasketModel("PICKUP", "1002", "PICKUP")).blockingGet().data as CreateBasketResponse).response.id
        // Product 105, quantity 1, no options.
        val refused = basketApi.addItemToBasket(AddItemToBasketRequest(basketId, 105, 1)).blockingGet()!!
        assertEquals(UiEvent.FAIL_400, refused.status)
        assertEquals("Java Chip Frappuccino is out of stock at this store", refused.data)

        // The same still-empty basket is sent to initiateTransaction.
        val empty = orderApi.initiateTransaction(InitiateTrasactionRequestModel(basketId = basketId, deliveryType = "PICKUP")).blockingGet()
        assertEquals(UiEvent.FAIL_400, empty.status)
        assertEquals("Your cart is empty", empty.data)
    }
}
