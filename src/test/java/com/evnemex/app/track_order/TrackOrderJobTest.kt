package com.evnemex.app.track_order

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.TrackOrderBinding
import app.databinding.TrackOrderBinding3
import com.evnemex.app.R
import androidx.lifecycle.ViewModelProvider
import app.converters.AppPreferences
import app.data.model.ColdLoginResponseModel
import app.di2.NetworkModule
import app.domain.event.Resource
import app.domain.request.ColdLoginRequest
import app.domain.state.UiEvent
import app.login.repository.LoginRepoImpl
import app.order.model.OrderDetailResponseModel
import app.security2.CryptoUtils
import backend.BackendServer
import backend.TrackRoutes
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.usecases.LoginUseCase
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel
import com.google.gson.JsonParser
import order.OrderFeedbackRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Order status, the rate screen and the rejected-order screen from the started app, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrackOrderJobTest {

    private lateinit var server: BackendServer
    private lateinit var track: TrackOrderViewModel
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        val login = LoginUseCase(LoginRepoImpl(retrofit.create(LoginRemoteApi::class.java))).coldLoginVerification(
            ColdLoginRequest(CryptoUtils.encrypt("9876543210"), CryptoUtils.encrypt("Demo@1234"), 0, "")
        ).blockingGet()!!
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply {
            authToken = CryptoUtils.encrypt("Bearer " + (login.data as ColdLoginResponseModel).response?.accessToken)
            isLogin = true
        })
        track = ViewModelProvider(activity)[TrackOrderViewModel::class.java]
        TrackRoutes.STEP_MILLIS = 150
        TrackRoutes.placed(JsonParser.parseString("""{"orderId": 7001, "orderType": "DELIVERY", "items": [$ITEM],
            "store": {"storeId": "S001", "lattitude": 18.90, "longitude": 72.81},
            "deliveryAddress": {"latitude": 18.95, "longitude": 72.83}}""").asJsonObject, server.accounts.find("9876543210"))
    }

    @After
    fun tearDown() {
        TrackRoutes.STEP_MILLIS = 30_000
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun await(event: UiEvent): Resource {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val value = track.resourceLiveData.value
            if (value != null && value.error == event) return value.also { track.resourceLiveData.value = null }
            Thread.sleep(10)
        }
        throw AssertionError("no $event; last: ${track.resourceLiveData.value?.status} ${track.resourceLiveData.value?.data}")
    }

    private fun status(): String {
        track.getOrderDetailCheckInternet("7001")
        return (await(UiEvent.ORDER_DETAIL).data as OrderDetailResponseModel).response.orderStatus
    }

    @Test
    fun theTrackedOrderMovesToDelivered() {
        val seen = LinkedHashSet<String>()
        val until = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < until && "Delivered" !in seen) seen += status()
        assertEquals("ORDER PLACED", seen.first())
        assertEquals("Delivered", seen.last())
    }

    private fun shown(activity: HomeActivity): androidx.fragment.app.Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
    }

    private fun idleUntil(condition: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun rateScreenStoresTheOrderRating() {
        val order = JsonParser.parseString("""{"orderId": 7001, "orderStatus": "Delivered", "state": "Delivered",
            "feedbackSubmitted": false, "items": [$ITEM]}""").toString()
        activity.navController.navigate(R.id.RateYourExpFragment, bundleOf(activity.getString(R.string.orderDetailData) to order))
        val binding = DataBindingUtil.getBinding<TrackOrderBinding3>(shown(activity).requireView())!!
        assertTrue(idleUntil { (binding.rvOrderItems.adapter?.itemCount ?: 0) == 1 })
        binding.layoutRating.ratingBar.rating = 4f
        assertTrue(idleUntil { binding.layoutRating.ratingBar.isIndicator })
        track.getOrderDetailCheckInternet("7001")
        assertEquals(4, (await(UiEvent.ORDER_DETAIL).data as OrderDetailResponseModel).response.feedbackRating)
    }

    @Test
    fun rejectedOrderShowsItsItemsThenGoesBackToTheMenu() {
        activity.navController.navigate(R.id.rejectOrderDetailFragment, bundleOf("orderId" to "7001"))
        val binding = DataBindingUtil.getBinding<TrackOrderBinding>(shown(activity).requireView())!!
        assertTrue(idleUntil { (binding.rvItems.adapter?.itemCount ?: 0) == 1 && binding.clContent.visibility == View.VISIBLE })
        binding.btnTrackOrder.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menuFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun anOutOfRangeRatingIsRefused() {
        track.saveOrderFeedbackCheckInternet(OrderFeedbackRequest("7001", "", 6))
        val refused = await(UiEvent.FEEDBACK_ORDER)
        assertEquals(UiEvent.FAIL, refused.status)
        assertTrue(refused.data.toString().contains("between 1 and 5"))
    }

    companion object {
        const val ITEM = """{"id": 11, "lineItemId": 1, "name": "Caffe Latte", "imageUrl": "", "quantity": 2, "defaultPrice": 250.0,
            "basePrice": 250.0, "options": [], "parameters": [], "couponName": "", "sku": "L1", "description": "", "veg": true}"""
    }
}
