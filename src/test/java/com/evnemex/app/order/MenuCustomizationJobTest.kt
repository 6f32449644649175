package com.evnemex.app.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.converters.AppPreferences
import app.converters.PrefModel
import app.api.model.ProfileData
import app.device.CommonDataModel
import app.di2.MenuModule
import app.di2.NetworkModule
import app.domain.state.UiEvent
import app.model2.BasketItemResponseModel
import app.model2.CreateSessionResponseModel
import app.model2.FavouriteMenuModel
import app.model2.ProductListModel
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.fragment.BannerDetails
import com.evnemex.app.order.domain.usecase.BasketUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.order.presentation.view.fragment.MenuCustomizationFragment
import com.evnemex.app.order.presentation.view.fragment.MenuFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.google.gson.Gson
import model.ProductItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import store.GetStoreResponse
import java.time.Duration

/**
 * Job 4 from the started app, signed in with the demo account at store 1001: a menu row opens the
 * customisation of a Caffe Latte; add it to the cart (the stand-in's basket gets the line), make it
 * a favourite (MenuRepeatOrderJobTest: repeat the last customisation).
 */
abstract class MenuJobTest {

    @get:Rule
    val backend = BackendRule()

    protected lateinit var activity: HomeActivity
    protected lateinit var orderApi: OrderApiUseCase
    protected lateinit var basketApi: BasketUseCase
    protected lateinit var latte: ProductItems

    protected fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    protected val host: FragmentManager get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Before
    fun openMenu() {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        val store = GetStoreResponse(shopId = "1001", shopName = "Colaba Causeway")
        logInDemo {
            orderingChannel = "TAKE_AWAY"
            cachedStore = Gson().toJson(store)
        }
        val repo = MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(retrofit)) }
        orderApi = OrderApiUseCase(repo)
        basketApi = BasketUseCase(repo)
        latte = (orderApi.getMenu("1001", UiEvent.MENU_DATA, "PICKUP").blockingGet().data as ProductListModel).response!!
            .flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }.first { it.name == "Caffe Latte" }
        activity.navController.navigate(R.id.menuFragment, bundleOf("STORE" to store, "ORDER_CHANNEL_TYPE" to "TAKE_AWAY"))
        idle()
    }

    @After
    fun tearDown() {
        DatabaseHolder.refreshDatabase()!!.cartProductItemDao().countPendingItems()
        AppPreferences.savePrefModel(PrefModel())
    }

    protected fun menu() = host.fragments.filterIsInstance<MenuFragment>().single()

}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuCustomizationJobTest : MenuJobTest() {

    /** The product row's add button reports the product to the menu, which opens its customisation. */
    private fun openCustomisation(): MenuCustomizationFragment {
        menu().onCallBack(CommonDataModel(110, any = latte.copy(storeId = 1001)))
        idle()
        return host.fragments.filterIsInstance<MenuCustomizationFragment>().single()
    }

    @Test
    fun customiseALatteAndAddItToTheCart() {
        val screen = openCustomisation()
        assertTrue(texts(screen.requireView()).contains("Caffe Latte"))
        screen.requireView().findViewById<View>(R.id.tvProductAddToCart)!!.performClick()
        idle()

        val basketId = AppPreferences.prefModel.basketId!!
        val line = (orderApi.getBasketItems(basketId).blockingGet().data as BasketItemResponseModel).response.items.single()
        assertEquals(latte.id, line.id)
        assertEquals(1, line.quantity)
        assertEquals(1, DatabaseHolder.refreshDatabase()!!.cartProductItemDao().listCartItems(AppUtils.getUserIdOrEmpty()).size)
        assertTrue(host.fragments.none { it is MenuCustomizationFragment })
    }

    @Test
    fun favouriteTheLatte() {
        val screen = openCustomisation()
        screen.requireView().findViewById<View>(R.id.customFavourite)!!.performClick()
        idle()
        val favourites = orderApi.getFavouriteMenu().blockingGet().data as FavouriteMenuModel
        assertTrue(favourites.response.orEmpty().any { it.productId == latte.id })
    }

    /** Buy now: a subscription promotion's product opens its customisation; place order makes a basket of just it, initiates the transaction and opens the payment. */
    @Test
    fun buyTheLatteNowOpensThePayment() {
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { profileData = Gson().toJson(ProfileData(mobileNumber = "919876543210", emailId = "demo@example.com")) })
        activity.navController.navigate(R.id.bannerDetailsFragment, bundleOf("promotionId" to "103"))
        idle()
        host.fragments.filterIsInstance<BannerDetails>().single().onCallBack(CommonDataModel(110, any = latte.copy(storeId = 1001, itemGrandTotal = 270.0)))
        idle()
        host.fragments.filterIsInstance<MenuCustomizationFragment>().single().requireView().findViewById<View>(R.id.tvPlaceOrder)!!.performClick()
        idle()
        assertEquals(R.id.paymentFlowFragment, activity.navController.currentDestination?.id)
        assertNotNull(activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<CreateSessionResponseModel>("PAYLOAD"))
    }

    @Test
    fun aProductOutOfStockAtTheStoreCannotBeAdded() {
        val frappuccino = (orderApi.getMenu("1002", UiEvent.MENU_DATA, "PICKUP").blockingGet().data as ProductListModel).response!!
            .flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }.first { it.name == "Java Chip Frappuccino" }
        menu().onCallBack(CommonDataModel(110, any = frappuccino))
        idle()
        val add = host.fragments.filterIsInstance<MenuCustomizationFragment>().single().requireView().findViewById<TextView>(R.id.tvProductAddToCart)!!
        assertEquals("Out of stock", add.text.toString())
        assertFalse(add.isEnabled)
    }
}
