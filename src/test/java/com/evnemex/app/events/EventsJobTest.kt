package com.evnemex.app.events

import com.evnemex.app.start.BackendRule
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.converters.AppPreferences
import app.di2.NetworkModule
import app.domain.state.UiEvent
import app.model3.CancelEventReasonResponse
import app.model3.RegisteredEventListResponseModel
import app.security2.CryptoUtils
import com.evnemex.app.events.data.model.request.CancelRegisteredEventRequest
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.evnemex.app.events.data.remote.EventRemoteApi
import com.evnemex.app.events.domain.usecase.EventUseCase
import com.evnemex.app.events.presentation.adapter.RegisterEventListAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.StartTest.Companion.logInDemo
import event.EventRepositoryImpl
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Events jobs from HomeActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun retrofit() = NetworkModule().let { it.provideRetrofit(it.provideGson(), it.provideOkHttpClient(it.provideLoggingInterceptor())) }

    private fun events() = EventUseCase(EventRepositoryImpl(retrofit().create(EventRemoteApi::class.java)))

    private fun bookings() = (events().getRegisteredEventList().blockingGet()!!.data as RegisteredEventListResponseModel).response!!

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun start(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        return activity
    }

    @Test
    fun hubListsUpcomingEvents() {
        val activity = start()
        activity.navController.navigate(R.id.myEventsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val inner = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            .childFragmentManager.findFragmentById(R.id.my_events_nav_graph) as NavHostFragment
        assertEquals(R.id.upcomingFragment, inner.navController.currentDestination?.id)
        val upcoming = inner.childFragmentManager.fragments[0]
        val list = upcoming.requireView().findViewById<RecyclerView>(R.id.rvUpcomingAllEventsList)!!
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun registerFreeEventSeeItInBookingsThenCancelWithReason() {
        val activity = start()
        logInDemo()
        val viewModel = ViewModelProvider(activity)[EventViewModel::class.java]
        viewModel.registerEventWithCheck(EventRegisterRequest("201"))
        assertTrue(idleUntil { viewModel.responseStatus.value?.error == UiEvent.EVENT_REGISTER })
        val booking = bookings().single()
        assertEquals("201", booking.eventId)
        assertEquals("REGISTERED", booking.txnStatus)

        activity.navController.navigate(R.id.myEventsFragment, Bundle().apply { putString("SOURCE", "ACCOUNT_SCREEN") })
        shadowOf(Looper.getMainLooper()).idle()
        val inner = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            .childFragmentManager.findFragmentById(R.id.my_events_nav_graph) as NavHostFragment
        assertTrue(idleUntil { inner.navController.currentDestination?.id == R.id.registeredFragment })
        val registered = inner.childFragmentManager.fragments[0]
        assertTrue(idleUntil {
            views(registered.requireView()).any { it is RecyclerView && it.adapter is RegisterEventListAdapter && it.adapter!!.itemCount == 1 }
        })

        val reasons = (events().getCancelReasonList().blockingGet()!!.data as CancelEventReasonResponse).response
        activity.navController.navigate(R.id.cancelEventReasonFragment, Bundle().apply {
            putString("SOURCE", "EVENT_DETAILS")
            putParcelable("EVENT_REASON_DATA", reasons)
            putString("EVENT_DATA", booking.txnId)
        })
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as DialogFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.cancel_order_recycler)!!
        assertTrue(idleUntil { list.childCount > 0 })
        views(list.getChildAt(0)).first { it is RadioButton }.performClick()
        sheet.requireView().findViewById<View>(R.id.submitBtn)!!.performClick()
        assertTrue(idleUntil { bookings().single().txnStatus == "CANCELLED" })
    }

    @Test
    fun aFullEventRefusesAnotherMember() {
        val activity = start()
        logInDemo()
        val viewModel = ViewModelProvider(activity)[EventViewModel::class.java]
        viewModel.registerEventWithCheck(EventRegisterRequest("201"))
        assertTrue(idleUntil { viewModel.responseStatus.value?.error == UiEvent.EVENT_REGISTER })
        // Its one seat is taken: another member is refused with the server's message.
        val other = server.accounts.create("other@example.com", "9000000001", "Other@1234").apply { verified = true }
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { authToken = CryptoUtils.encrypt("Bearer " + server.accounts.login(other).accessToken) })
        viewModel.registerEventWithCheck(EventRegisterRequest("201"))
        assertTrue(idleUntil { viewModel.responseStatus.value?.status == UiEvent.FAIL })
        assertEquals("This event is full", viewModel.responseStatus.value!!.data)
    }

    @Test
    fun aStartedEventCannotBeCancelled() {
        val activity = start()
        logInDemo()
        events().doRegister2(EventRegisterRequest("202")).blockingGet()
        val viewModel = ViewModelProvider(activity)[EventViewModel::class.java]
        viewModel.cancelRegisteredEvent(CancelRegisteredEventRequest("Other", bookings().single().txnId))
        assertTrue(idleUntil { viewModel.responseStatus.value?.status == UiEvent.FAIL })
        assertEquals("The event has already started", viewModel.responseStatus.value!!.data)
        assertEquals("REGISTERED", bookings().single().txnStatus)
    }

    @Test
    fun searchFindsEventsByName() {
        val activity = start()
        activity.navController.navigate(R.id.myEventsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val inner = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            .childFragmentManager.findFragmentById(R.id.my_events_nav_graph) as NavHostFragment
        val list = inner.childFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.rvUpcomingAllEventsList)!!
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        activity.findViewById<View>(R.id.searchIcon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.eventSearchFragment, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        val results = sheet.requireView().findViewById<RecyclerView>(R.id.rVwSearch)!!
        idleUntil { false }
        sheet.requireView().findViewById<android.widget.EditText>(R.id.etSearch)!!.setText("latte")
        assertTrue(idleUntil { (results.adapter?.itemCount ?: 0) == 1 })
    }
}
