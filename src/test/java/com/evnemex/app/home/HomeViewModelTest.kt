package com.evnemex.app.home

import com.evnemex.app.start.BackendRule
import android.os.Looper
import app.checkout.CreateBasketModel
import app.converters.AppPreferences
import app.converters.PrefModel
import app.di2.EventModule
import app.di2.HomeModule
import app.di2.MenuModule
import app.di2.NetworkModule
import app.domain.state.UiEvent
import app.model2.CreateBasketResponse
import app.security2.CryptoUtils
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.events.domain.usecase.EventUseCase
import com.evnemex.app.home.domain.usecase.HomeDataUseCase
import com.evnemex.app.home.domain.usecase.HomeUseCase
import com.evnemex.app.home.presentation.viewmodel.HomeViewModel
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * HomeViewModel's basket rules the cart screen rests on, against the stand-in: the server's active basket
 * found at start is kept in the preferences; clearing the cart posts CLEAR_CART and forgets that basket;
 * a request answering AUTH_FAIL is made again after the token refresh.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @get:Rule
    val backend = BackendRule()

    private val retrofit by lazy { NetworkModule().let { it.provideRetrofit(it.provideGson(), it.provideOkHttpClient(it.provideLoggingInterceptor())) } }
    private val orderApi by lazy { OrderApiUseCase(MenuModule().provideMenuRemoteRepo(MenuModule().provideMenuRemoteApi(retrofit))) }
    private val viewModel by lazy {
        HomeViewModel(HomeDataUseCase(MenuCartUseCase(MenuModule().provideMenuLocalRepo())),
            HomeUseCase(HomeModule().provideHomeRepo(HomeModule().provideHomeRemoteApi(retrofit))),
            MenuCartUseCase(MenuModule().provideMenuLocalRepo()), orderApi,
            EventUseCase(EventModule().provideEventRepo(EventModule().provideEventRemoteApi(retrofit))))
    }

    @After
    fun reset() {
        DatabaseHolder.refreshDatabase()!!.clearAllTables()
        AppPreferences.savePrefModel(PrefModel())
    }

    private fun settle(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun activeBasketFoundAtStartIsKeptInPreferences() {
        logInDemo { userLoginId = "demo" }
        val basketId = (orderApi.createBasket(CreateBasketModel("PICKUP", "1001", "PICKUP")).blockingGet().data as CreateBasketResponse).response.id!!

        viewModel.checkLocalBasket(true)
        settle { AppPreferences.prefModel.basketId != null }

        assertEquals(basketId, AppPreferences.prefModel.basketId)
    }

    @Test
    fun clearingTheCartPostsClearCartAndForgetsTheBasket() {
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { basketId = "B-1" })

        viewModel.clearCart()
        settle { viewModel.eventLiveData.value != null }

        assertEquals(UiEvent.CLEAR_CART, viewModel.eventLiveData.value!!.action)
        assertNull(AppPreferences.prefModel.basketId)
    }

    @Test
    fun basketItemsAnsweringAuthFailAreFetchedAgainAfterTheTokenRefresh() {
        logInDemo { refreshToken = it.response?.refreshToken; userLoginId = "demo" }
        val basketId = (orderApi.createBasket(CreateBasketModel("PICKUP", "1001", "PICKUP")).blockingGet().data as CreateBasketResponse).response.id!!
        // An access token the server does not know: the basket call answers 401 (AUTH_FAIL).
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { authToken = CryptoUtils.encrypt("Bearer expired") })
        // TSBApplication keeps one Api (the refresh call's) a process; drop one built for another test's port.
        TSBApplication::class.java.getDeclaredField("api").apply { isAccessible = true }.set(null, null)

        viewModel.fetchBasketItems(basketId)
        settle { viewModel.getStateLiveDataValue().value != null }

        assertEquals(UiEvent.SUCCESS, viewModel.getStateLiveDataValue().value!!.status)
        assertEquals(UiEvent.GET_BASKET_ITEM, viewModel.getStateLiveDataValue().value!!.error)
    }
}
