package com.evnemex.app.order

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.RadioOptionBinding
import app.converters.AppPreferences
import app.converters.TypeConverters2
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.view.fragment.NearByStoresBottomSheet
import com.evnemex.app.start.StartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import store.GetStoreResponse
import store.GetStoreResponseModel
import store.Response
import java.time.Duration

/**
 * Choosing among nearby stores (NearByStoresBottomSheet with OrderViewModel): the stores saved as
 * favourites within the radius are offered, the one picked is kept first in the cached stores and
 * handed back to the screen that opened the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NearbyStoresSheetTest {

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    @Test
    fun nearbyStoresAreOfferedAndTheChosenOneIsKept() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        val stores = arrayListOf(
            GetStoreResponse(shopId = "1001", shopName = "Fort", distanceFromPos = 1.2),
            GetStoreResponse(shopId = "1002", shopName = "Colaba", distanceFromPos = 3.4),
            GetStoreResponse(shopId = "1009", shopName = "Far away", distanceFromPos = 80.0)
        )
        DatabaseHolder.refreshDatabase()!!.storeDao().deleteAllFavorites()
        DatabaseHolder.refreshDatabase()!!.storeDao().insertFavorite(GetStoreResponseModel(1, null, 200, null, Response(50, stores)))

        activity.navController.navigate(R.id.nearByStoresBottomSheet, bundleOf("SOURCE" to "GLOBAL_SEARCH_SCREEN"))
        idle()
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NearByStoresBottomSheet>().single()
        val recycler = sheet.binding.recycler
        assertEquals(2, recycler.adapter!!.itemCount)

        DataBindingUtil.getBinding<RadioOptionBinding>(recycler.findViewHolderForAdapterPosition(1)!!.itemView)!!.subtitleText.performClick()
        sheet.binding.titleText.performClick()
        idle()

        assertEquals("1002", TypeConverters2().toItemList(AppPreferences.prefModel.cachedStore)!!.first().shopId)
        assertEquals("1002", activity.navController.currentBackStackEntry!!.savedStateHandle.get<String>("storeId"))
        assertEquals(R.id.welcomeScreenFragment, activity.navController.currentDestination?.id)
    }
}
