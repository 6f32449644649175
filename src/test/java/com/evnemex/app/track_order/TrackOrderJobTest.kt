package com.evnemex.app.track_order

import android.os.Looper
import android.provider.Settings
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

/** Order tracking and rating from the started app, through the TrackOrderViewModel of the app's Dagger map, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrackOrderJobTest {

    private lateinit var server: BackendServer
    private lateinit var track: TrackOrderViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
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
        TrackRoutes.placed(JsonParser.parseString("""{"orderId": 7001, "orderType": "DELIVERY", "items": [],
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

    @Test
    fun ratingTheOrderIsStoredAndAnOutOfRangeRatingIsRefused() {
        track.saveOrderFeedbackCheckInternet(OrderFeedbackRequest("7001", "", 6))
        val refused = await(UiEvent.FEEDBACK_ORDER)
        assertEquals(UiEvent.FAIL, refused.status)
        assertTrue(refused.data.toString().contains("between 1 and 5"))
        track.saveOrderFeedbackCheckInternet(OrderFeedbackRequest("7001", "Great coffee", 5))
        assertEquals(UiEvent.SUCCESS, await(UiEvent.FEEDBACK_ORDER).status)
        track.getOrderDetailCheckInternet("7001")
        val order = (await(UiEvent.ORDER_DETAIL).data as OrderDetailResponseModel).response
        assertTrue(order.feedbackSubmitted)
        assertEquals(5, order.feedbackRating)
    }
}
