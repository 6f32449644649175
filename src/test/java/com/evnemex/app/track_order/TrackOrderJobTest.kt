package com.evnemex.app.track_order

import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.TrackOrderBinding
import app.databinding.TrackOrderBinding3
import app.databinding.TrackOrderBinding5
import app.databinding.ProfileFragmentBinding2
import app.databinding.LottieCardBinding
import app.databinding.LayoutTextBinding
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.google.firebase.firestore.FirebaseFirestore
import com.evnemex.app.R
import androidx.lifecycle.ViewModelProvider
import app.converters.AppPreferences
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.order.model.OrderDetailResponseModel
import app.security2.CryptoUtils
import backend.BackendServer
import backend.TrackRoutes
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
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
        logInDemo()
        track = ViewModelProvider(activity)[TrackOrderViewModel::class.java]
        TrackRoutes.STEP_MILLIS = 150
        TrackRoutes.placed(JsonParser.parseString("""{"orderId": 7001, "orderType": "DELIVERY", "items": [$ITEM],
            "store": {"storeId": "1001", "lattitude": 18.90, "longitude": 72.81},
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
        // The menu, for a user with no store chosen yet, opens the store picker in its place.
        assertEquals(R.id.orderFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun trackScreenShowsTheStatusAndFollowsTheOrderStatusDocument() {
        TrackRoutes.STEP_MILLIS = 600_000
        TrackRoutes.placed(JsonParser.parseString("""{"orderId": 7002, "orderType": "PICKUP", "items": [$ITEM],
            "store": {"storeId": "1001", "storeName": "Fort", "lattitude": 18.90, "longitude": 72.81, "storePhoneNumber": "0221234"}}""").asJsonObject,
            server.accounts.find("9876543210"))
        activity.navController.navigate(R.id.trackMyOrderFragment, bundleOf("orderId" to "7002"))
        val binding = DataBindingUtil.getBinding<TrackOrderBinding5>(shown(activity).requireView())!!
        assertTrue(idleUntil { binding.txtOrderstatus.text.toString() == "ORDER PLACED" })
        assertEquals(25, binding.progressBar.progress)
        assertEquals("Fort", binding.orderAddressContainer.txtStoreAddress.text.toString())
        FirebaseFirestore.getInstance().collection("OrderStatus").document("7002")
            .set(mapOf("txnStatus" to "READY TO COLLECT", "TXN_ID" to "7002", "statusMessage" to "Your order is ready"))
        assertTrue(idleUntil { binding.txtOrderstatus.text.toString() == "READY TO COLLECT" })
        assertEquals(75, binding.progressBar.progress)
        assertEquals("Your order is ready", binding.tvMsg.text.toString())
    }

    @Test
    fun aDeliveredOrderOnTheTrackScreenAsksForARating() {
        TrackRoutes.STEP_MILLIS = 1
        activity.navController.navigate(R.id.trackMyOrderFragment, bundleOf("orderId" to "7001"))
        val binding = DataBindingUtil.getBinding<TrackOrderBinding5>(shown(activity).requireView())!!
        assertTrue(idleUntil { binding.tvDeliveryStatus.text.toString() == "Delivered" })
        assertEquals(View.VISIBLE, binding.tvRating.visibility)
        assertEquals(View.GONE, binding.pbOrderProgressBar.visibility)
    }

    @Test
    fun anUnknownOrderShowsTheErrorPanel() {
        activity.navController.navigate(R.id.trackMyOrderFragment, bundleOf("orderId" to "9999"))
        val binding = DataBindingUtil.getBinding<TrackOrderBinding5>(shown(activity).requireView())!!
        assertTrue(idleUntil { binding.noNetworckLayout.clNoNetwork.visibility == View.VISIBLE })
        assertEquals(View.GONE, binding.orderStatusContainerScrollView.visibility)
        assertEquals(activity.getString(R.string.please_try_agian), binding.noNetworckLayout.messageTitle.text.toString())
    }

    @Test
    fun recentOrdersListTheAccountsOrdersAndOpenOneOrder() {
        activity.navController.navigate(R.id.recentOrderFragment)
        val binding = DataBindingUtil.getBinding<ProfileFragmentBinding2>(shown(activity).requireView())!!
        assertTrue(idleUntil { (binding.rVwOrders.adapter?.itemCount ?: 0) == 3 })
        binding.rVwOrders.measure(1080, 1920)
        binding.rVwOrders.layout(0, 0, 1080, 1920)
        val first = DataBindingUtil.getBinding<LottieCardBinding>(binding.rVwOrders.getChildAt(0))!!
        assertTrue(first.detailText.text.contains("TXN1001"))
        first.orderCard.performClick()
        val detail = DataBindingUtil.getBinding<TrackOrderBinding>(shown(activity).requireView())!!
        assertTrue(idleUntil { (detail.itemsRecyclerView.adapter?.itemCount ?: 0) == 2 })
        assertEquals(activity.getString(R.string.re_order_btn), detail.tvReOrder.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        detail.layoutBillDetail.imgEmail.performClick()
        assertTrue(idleUntil { "TXN1001" in TrackRoutes.INVOICES })
    }

    @Test
    fun aGiftCardOrderShowsItsCardSenderAndRecipient() {
        val egift = java.net.http.HttpRequest.newBuilder(java.net.URI.create("http://127.0.0.1:${server.port()}/api/user/msrcard/egift/v2/initiate"))
            .header("Authorization", CryptoUtils.decrypt(AppPreferences.prefModel.authToken)).header("Content-Type", "application/json")
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString("""{"giftCardName": "Happy Birthday", "giftCardAmount": "1000", "recipientName": "Asha",
                "recipientEmail": "asha@example.com", "recipientMobileNumber": "9123456789", "senderName": "Demo", "senderMobileNumber": "9876543210"}""")).build()
        val id = JsonParser.parseString(java.net.http.HttpClient.newHttpClient().send(egift, java.net.http.HttpResponse.BodyHandlers.ofString()).body())
            .asJsonObject.getAsJsonObject("response").get("id").asString
        activity.navController.navigate(R.id.orderDetailFragment, bundleOf("orderId" to id, "order_type" to "MSR"))
        val detail = DataBindingUtil.getBinding<TrackOrderBinding>(shown(activity).requireView())!!
        assertTrue(idleUntil { detail.layoutOrderData.tvGiftCardName.text.toString() == "Happy Birthday" })
        assertEquals("Asha", detail.layoutFromDetail.tvRecipientName.text.toString())
        assertEquals("9876543210", detail.layoutFromDetail.tvSenderNumber.text.toString())
    }

    @Test
    fun aMarkedOrderJoinsTheFavouritesTab() {
        activity.navController.navigate(R.id.recentOrderFragment)
        val binding = DataBindingUtil.getBinding<ProfileFragmentBinding2>(shown(activity).requireView())!!
        assertTrue(idleUntil { (binding.rVwOrders.adapter?.itemCount ?: 0) == 3 })
        binding.rVwOrders.measure(1080, 1920)
        binding.rVwOrders.layout(0, 0, 1080, 1920)
        DataBindingUtil.getBinding<LottieCardBinding>(binding.rVwOrders.getChildAt(0))!!.imgVwLike.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.rVwTabs.measure(1080, 200)
        binding.rVwTabs.layout(0, 0, 1080, 200)
        DataBindingUtil.getBinding<LayoutTextBinding>(binding.rVwTabs.getChildAt(2))!!.text.performClick()
        assertTrue(idleUntil { (binding.rVwOrders.adapter?.itemCount ?: 0) == 2 })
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
