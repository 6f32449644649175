package com.evnemex.app.events

import com.evnemex.app.start.BackendRule
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.di2.NetworkModule
import app.model3.EventListResponseModel
import app.model3.RegisteredEventListResponseModel
import app.security2.CryptoUtils
import com.evnemex.app.R
import com.evnemex.app.events.data.remote.EventRemoteApi
import com.evnemex.app.events.domain.usecase.EventUseCase
import com.evnemex.app.events.presentation.fragment.UpcomingEventDetailsFragment
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.StartTest.Companion.logInDemo
import event.EventRepositoryImpl
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import app.model3.RegisterEventDetailResponse
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.shadows.ShadowDialog
import payment.request.TransactionRequest
import zd.EventContent

/** The event page from HomeActivity: details shown, then registering for a free event from it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventPageJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun retrofit() = NetworkModule().let { it.provideRetrofit(it.provideGson(), it.provideOkHttpClient(it.provideLoggingInterceptor())) }

    private fun events() = EventUseCase(EventRepositoryImpl(retrofit().create(EventRemoteApi::class.java)))

    private fun logIn() = logInDemo {
        userLoginId = "demo-user"
        profileData = com.google.gson.Gson().toJson(app.api.model.ProfileData(tier = "Green"))
    }

    private fun event(id: Int): EventContent =
        (events().getEventList2().blockingGet()!!.data as EventListResponseModel).response.attributes
            .flatMap { it.eventContent }.first { it.eventId == id }

    private fun openEventPage(activity: HomeActivity, id: Int): UpcomingEventDetailsFragment {
        activity.navController.navigate(R.id.upcomingEventDetailsFragment, Bundle().apply { putParcelable("EVENT_DATA", event(id)) })
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as UpcomingEventDetailsFragment
    }

    @Test
    fun eventPageShowsDetailsAndRegistersForAFreeEvent() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logIn()
        val page = openEventPage(activity, 201)
        val root = page.requireView()
        assertEquals("Latte art basics", root.findViewById<TextView>(R.id.tvEventTitle)!!.text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.includePayAndPlace)!!.visibility)

        root.findViewById<View>(R.id.clRegisterEvent)!!.performClick()
        assertTrue(idleUntil { page.childFragmentManager.fragments.any { it is DialogFragment } })
        val booking = (events().getRegisteredEventList().blockingGet()!!.data as RegisteredEventListResponseModel).response!!.single()
        assertEquals("201", booking.eventId)
        assertEquals("REGISTERED", booking.txnStatus)
    }

    @Test
    fun anotherDeviceClaimingTheViewerClosesTheEventPage() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logIn()
        openEventPage(activity, 202)
        val lock = FirebaseFirestore.getInstance().collection("EventVideo").document("demo-user")
        val seen = mutableListOf<Any?>()
        lock.addSnapshotListener(activity) { value, _ -> seen.add(value?.data?.get("deviceId")) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("test-device", seen.last())
        assertEquals(R.id.upcomingEventDetailsFragment, activity.navController.currentDestination?.id)

        lock.set(mapOf("deviceId" to "other-device"))
        assertTrue(idleUntil { activity.navController.currentDestination?.id != R.id.upcomingEventDetailsFragment })
    }

    @Test
    fun bookedEventShowsDetailsMailsTheTicketAndTakesARating() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logIn()
        events().doRegister2(EventRegisterRequest("201")).blockingGet()
        val txnId = (events().getRegisteredEventList().blockingGet()!!.data as RegisteredEventListResponseModel).response!!.single().txnId
        activity.navController.navigate(R.id.eventDetailsFragment, Bundle().apply { putString("TXN_ID", txnId) })
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()
        assertTrue(idleUntil { root.findViewById<TextView>(R.id.tvEvent_title)!!.text.toString() == "Latte art basics" })

        root.findViewById<View>(R.id.imgBillEmail)!!.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })

        root.findViewById<android.widget.RatingBar>(R.id.ratingBar)!!.rating = 4f
        val detail = { (events().getRegisteredEventDetail(TransactionRequest(CryptoUtils.encrypt(txnId))).blockingGet()!!.data as RegisterEventDetailResponse).response!! }
        assertTrue(idleUntil { detail().feedbackRating == 4 })
    }

    @Test
    fun paidEventGoesToTheCartWithTheTierPriceLessDiscountPlusTax() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logIn()
        val page = openEventPage(activity, 102)
        page.requireView().findViewById<View>(R.id.clRegisterEvent)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.eventCartFragment })
        val cart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()
        assertEquals("Espresso tasting flight", cart.findViewById<TextView>(R.id.tvEvent_title)!!.text.toString())
        assertTrue(cart.findViewById<TextView>(R.id.tvAddedAmount)!!.text.toString().endsWith("531.00"))
    }

    @Test
    fun registeredRecordedEventPlaysTheServedVideo() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logIn()
        events().doRegister2(EventRegisterRequest("202")).blockingGet()
        val page = openEventPage(activity, 202)
        val player = page.requireView().findViewById<androidx.media3.ui.PlayerView>(R.id.exoplayerView)!!
        assertTrue(idleUntil { player.visibility == View.VISIBLE && player.player != null })
        val uri = player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertEquals("http://127.0.0.1:${server.port()}/media/event-recording.wav", uri)
        assertTrue(player.player!!.playWhenReady)
    }

    @Test
    fun registeredEventPageOpensTheBookingInsteadOfRegisteringAgain() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logIn()
        events().doRegister2(EventRegisterRequest("201")).blockingGet()
        val page = openEventPage(activity, 201)
        val register = page.requireView().findViewById<TextView>(R.id.tvRegister)!!
        assertTrue(idleUntil { register.text.toString() == activity.getString(R.string.booking_details) })
        page.requireView().findViewById<View>(R.id.clRegisterEvent)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.eventDetailsFragment })
        val details = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()
        assertTrue(idleUntil { details.findViewById<TextView>(R.id.tvEvent_title)!!.text.toString() == "Latte art basics" })
        assertEquals(1, (events().getRegisteredEventList().blockingGet()!!.data as RegisteredEventListResponseModel).response!!.size)
    }
}
