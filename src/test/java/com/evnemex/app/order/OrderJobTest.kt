package com.evnemex.app.order

import android.provider.Settings
import app.card.model.MsrCardListResponseModel
import app.card.request.CommitTransactionRequestModel
import app.checkout.AddItemToBasketRequest
import app.checkout.ApplicableOfferRequest
import app.checkout.ApplyOfferRequest
import app.checkout.CartOptions
import app.checkout.CartSelections
import app.checkout.CreateBasketModel
import app.checkout.InitiateTrasactionRequestModel
import app.converters.AppPreferences
import app.data.model.ColdLoginResponseModel
import app.di2.MenuModule
import app.di2.NetworkModule
import app.domain.event.Resource
import app.domain.request.ColdLoginRequest
import app.domain.request.StoreRequest
import app.domain.state.UiEvent
import app.login.repository.LoginRepoImpl
import app.model2.AddToBasketResponse
import app.model2.ApplicableOfferResponse
import app.model2.CreateBasketResponse
import app.model2.InitiateTransactionResponseModel
import app.model2.ProductListModel
import app.security2.CryptoUtils
import backend.BackendServer
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.usecases.LoginUseCase
import com.evnemex.app.order.domain.usecase.BasketUseCase
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.ProductBasketUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import store.GetStoreResponseModel
import java.net.HttpURLConnection
import java.net.URL

/**
 * The order job from the started app: pick a store, browse its menu, customise a product, add it to
 * the cart, apply a coupon, check out paying by card balance, see the order placed; plus the error
 * paths (expired coupon, out-of-stock item). Runs the app's own use cases, built as the app's Dagger
 * modules build them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderJobTest {

    private lateinit var server: BackendServer
    private lateinit var orderApi: OrderApiUseCase
    private lateinit var basketApi: BasketUseCase

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun startSignedIn() {
        Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        val result = LoginUseCase(LoginRepoImpl(retrofit.create(LoginRemoteApi::class.java))).coldLoginVerification(
            ColdLoginRequest(CryptoUtils.encrypt("9876543210"), CryptoUtils.encrypt("Demo@1234"), 0, "")
        ).blockingGet()!!
        val prefs = AppPreferences.prefModel
        prefs.authToken = CryptoUtils.encrypt("Bearer " + (result.data as ColdLoginResponseModel).response?.accessToken)
        prefs.isLogin = true
        AppPreferences.savePrefModel(prefs)
        val menu = MenuModule()
        val repo = menu.provideMenuRemoteRepo(menu.provideMenuRemoteApi(retrofit))
        orderApi = OrderApiUseCase(repo)
        basketApi = BasketUseCase(repo)
    }

    private fun ok(resource: Resource?, event: UiEvent): Any {
        assertEquals("$event: ${resource?.data}", UiEvent.SUCCESS, resource!!.status)
        assertEquals(event, resource.error)
        return resource.data!!
    }

    /** A basket at the store with one Caffe Latte line (Grande), picked from the store's menu. */
    private fun cartWithLatte(storeId: String, quantity: Int): Pair<String, AddToBasketResponse> {
        val menu = ok(orderApi.getMenu(storeId, UiEvent.MENU_DATA, "PICKUP").blockingGet(), UiEvent.MENU_DATA) as ProductListModel
        val latte = menu.response!!.flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }.first { it.name == "Caffe Latte" }
        val size = latte.options!!.customization!!.modifiersItems.first { it.isDrinkSize }
        val grande = size.productCustomizationItems.first { it.name == "Grande" }
        val basket = ok(orderApi.createBasket(CreateBasketModel("PICKUP", storeId, "PICKUP")).blockingGet(), UiEvent.CREATE_BASKET) as CreateBasketResponse
        val basketId = basket.response.id!!
        val added = ok(basketApi.addItemToBasket(AddItemToBasketRequest(basketId, latte.id, quantity,
            mutableListOf(CartOptions(size.id, mutableListOf(CartSelections(grande.id, 1)))))).blockingGet(), UiEvent.ADD_TO_BASKET) as AddToBasketResponse
        return basketId to added
    }

    @Test
    fun pickStoreBrowseCustomiseAddCouponPayByCardOrderPlaced() {
        startSignedIn()
        val stores = ok(orderApi.getStore(StoreRequest(18.93, 72.83)).blockingGet(), UiEvent.GET_STORE) as GetStoreResponseModel
        val storeId = stores.response.storesList.first().shopId!!

        val (basketId, added) = cartWithLatte(storeId, 2)
        assertEquals(2, added.data!!.quantity)
        assertTrue(added.data!!.lineItemId!!.isNotEmpty())
        assertEquals(2 * (230.0 + 40.0), added.data!!.totalCartAmt!!, 0.001)

        val offers = ok(orderApi.getApplicableOffersV2(ApplicableOfferRequest(basketId)).blockingGet(), UiEvent.APPLICABLE_OFFERS) as ApplicableOfferResponse
        assertTrue(offers.response.applicableCoupons.any { it.couponNo == "WELCOME20" })
        ok(orderApi.applyOffersV2(ApplyOfferRequest(basketId, "WELCOME20")).blockingGet(), UiEvent.APPLY_OFFERS)

        val cards = ok(orderApi.getCards().blockingGet(), UiEvent.MSR_CARD) as MsrCardListResponseModel
        val card = cards.msrResponse!!.first()
        val balance = card.balance!!
        val initiated = ok(orderApi.initiateTransaction(InitiateTrasactionRequestModel(basketId = basketId, omniChannel = "PICKUP",
            noOfProducts = 1, pickupType = "PICKUP", deliveryType = "PICKUP")).blockingGet(), UiEvent.INITIATE_TRASACTION) as InitiateTransactionResponseModel
        val orderId = initiated.response!!.orderID!!
        assertTrue(orderId.isNotEmpty())
        ok(orderApi.commitTransaction(CommitTransactionRequestModel(orderId, "MSR", "ORDER", "PaymentSuccess",
            card.longCardNumber.toString(), card.cardName)).blockingGet(), UiEvent.COMMIT_TRASACTION)

        val after = (ok(orderApi.getCards().blockingGet(), UiEvent.MSR_CARD) as MsrCardListResponseModel).msrResponse!!
            .first { it.longCardNumber == card.longCardNumber }
        assertTrue(after.balance!! < balance)
        val tracked = get("api/order/transaction/v2/view?orderId=$orderId")
        assertEquals(orderId, tracked.getAsJsonObject("response").get("orderId").asString)
    }

    @Test
    fun expiredCouponAndOutOfStockItemAreRefused() {
        startSignedIn()
        val (basketId, _) = cartWithLatte("1001", 1)
        val expired = orderApi.applyOffersV2(ApplyOfferRequest(basketId, "SUMMER10")).blockingGet()
        assertEquals(UiEvent.FAIL_400, expired.status)
        assertEquals("This coupon has expired", expired.data)

        val basket = ok(orderApi.createBasket(CreateBasketModel("PICKUP", "1002", "PICKUP")).blockingGet(), UiEvent.CREATE_BASKET) as CreateBasketResponse
        val refused = basketApi.addItemToBasket(AddItemToBasketRequest(basket.response.id, 105, 1)).blockingGet()!!
        assertEquals(UiEvent.FAIL_400, refused.status)
        assertEquals("Java Chip Frappuccino is out of stock at this store", refused.data)
        val empty = orderApi.initiateTransaction(InitiateTrasactionRequestModel(basketId = basket.response.id, deliveryType = "PICKUP")).blockingGet()
        assertEquals(UiEvent.FAIL_400, empty.status)
        assertEquals("Your cart is empty", empty.data)
    }

    @Test
    fun customiseWithTheAppsBasketLogicAddsAndStoresTheLine() {
        startSignedIn()
        val local = MenuModule().provideMenuLocalRepo()
        val productBasket = ProductBasketUseCase(local, MenuCartUseCase(local))
        val menu = ok(orderApi.getMenu("1001", UiEvent.MENU_DATA, "PICKUP").blockingGet(), UiEvent.MENU_DATA) as ProductListModel
        val latte = menu.response!!.flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }.first { it.name == "Caffe Latte" }.copy(quantity = 1)
        val display = productBasket.getCustomizationData(latte, "MENU_CUSTOMIZATION_SCREEN").blockingGet()
        assertTrue(display.productCustomizeList!!.isNotEmpty())
        val size = latte.options!!.customization!!.modifiersItems.first { it.isDrinkSize }
        size.productCustomizationItems.forEach { it.isSelected = it.name == "Grande"; it.quantity = if (it.isSelected) 1 else 0 }
        assertEquals(UiEvent.STRICT_SELECTION_SUCCESS, productBasket.getCartItemEvent(latte).action)
        val basket = ok(orderApi.createBasket(CreateBasketModel("PICKUP", "1001", "PICKUP")).blockingGet(), UiEvent.CREATE_BASKET) as CreateBasketResponse
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { basketId = basket.response.id })
        val added = ok(basketApi.addItemToBasket(productBasket.getAddItemToBasketRequest(latte)).blockingGet(), UiEvent.ADD_TO_BASKET) as AddToBasketResponse
        assertEquals(230.0 + 40.0, added.data!!.totalCartAmt!!, 0.001)
        productBasket.saveAddToBasketProduct(latte, productBasket.getProductId(latte), added, null).blockingGet()
        assertEquals(added.data!!.lineItemId, productBasket.getLastUpdatedProduct(latte).blockingGet().lineItemId)
    }

    private fun get(path: String): com.google.gson.JsonObject {
        val connection = URL("http://127.0.0.1:${server.port()}/$path").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", AppPreferences.prefModel.authTokenOrEmpty)
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }
}
