package com.evnemex.app.store

import androidx.lifecycle.ViewModelProvider
import app.converters.AppPreferences
import app.converters.PrefModel
import app.domain.request.AddRemoveFavouriteRequest
import app.domain.request.StoreRequest
import app.domain.state.UiEvent
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import com.evnemex.app.store.presentation.viewModel.StoreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import store.ChannelWorkingHours
import store.GetStoreResponse
import store.Slots
import store.WorkingHours
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * The store rules: open or closed now from today's pickup hours (StoreStatusUseCase, as the store
 * rows show it), and a store made a favourite (the order screen's heart, StoreViewModel) is listed
 * among the favourites the stand-in keeps for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreRulesTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() {
        AppPreferences.savePrefModel(PrefModel())
    }

    @Test
    fun openOrClosedFollowsTodaysHours() {
        val now = LocalTime.now()
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        fun status(from: LocalTime, to: LocalTime, day: Int = today, active: Boolean = true) = StoreStatusUseCase().getStoreStatus(
            GetStoreResponse(active = active, workingHours = WorkingHours(mopPickup = arrayListOf(ChannelWorkingHours(day = day,
                slots = arrayListOf(Slots(from.format(DateTimeFormatter.ofPattern("HH:mm")), to.format(DateTimeFormatter.ofPattern("HH:mm")))))))))
        val open = RuntimeEnvironment.getApplication().getString(R.string.open_)
        val closed = RuntimeEnvironment.getApplication().getString(R.string.closed)
        // From an hour ago until two hours ago, through midnight: open now.
        assertEquals(open, status(now.minusHours(1), now.minusHours(2)))
        assertEquals(closed, status(now.minusHours(2), now.minusHours(1)))
        assertEquals(closed, status(now.minusHours(1), now.minusHours(2), day = (today + 1) % 7))
        assertEquals(closed, status(now.minusHours(1), now.minusHours(2), active = false))
    }

    @Test
    fun aFavouriteStoreIsListed() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        logInDemo()
        val stores = ViewModelProvider(activity)[StoreViewModel::class.java]
        stores.setFavouriteStoresInternetCheck(AddRemoveFavouriteRequest("1003", true))
        assertTrue(idleUntil { stores.storeResults.value?.error == UiEvent.SET_FAVOURITE_STORE })
        stores.getFavouriteStoresInternetCheck(StoreRequest(19.0, 72.8))
        assertTrue(idleUntil { stores.storeResults.value?.error == UiEvent.GET_FAVOURITE_STORE })
        assertEquals(listOf("1003"), (stores.storeResults.value!!.data as List<*>).map { (it as GetStoreResponse).shopId })
    }
}
