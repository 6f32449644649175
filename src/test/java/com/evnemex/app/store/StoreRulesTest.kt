package com.evnemex.app.store

import com.evnemex.app.R
import com.evnemex.app.start.BackendRule
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
 * rows show it). A store made a favourite is walked in OrderStoreJobTest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreRulesTest {

    @get:Rule
    val backend = BackendRule()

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
}
