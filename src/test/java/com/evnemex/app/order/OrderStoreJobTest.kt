package com.evnemex.app.order

import com.evnemex.app.start.BackendRule
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import app.converters.AppPreferences
import app.di2.AddressModule
import app.di2.NetworkModule
import app.request.AddAddressRequestModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.view.fragment.MenuFragment
import com.evnemex.app.order.presentation.view.fragment.OrderFragment
import com.evnemex.app.profile.domain.usecases.AddressUseCase
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import store.GetStoreResponse
import java.time.Duration

/**
 * Job 1 from the started app: a signed-in user ordering for delivery opens the order screen
 * (OrderFragment with the store part's StoreViewModel), sees the saved delivery addresses, picks
 * one, and gets the open store near it handed back to the calling screen (from home: that store's
 * menu opens); as no store of the
 * stand-in delivers, the order falls back to take-away (the app's rule).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderStoreJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    /** Signed in with one saved address near Andheri, opens the order screen from SOURCE and picks that address. */
    private fun pickTheSavedAddress(source: String): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        logInDemo { orderingChannel = "mop-delivery" }
        // An address in Bandra, next to the store that is open round the clock.
        AddressModule().let { AddressUseCase(it.provideAddressRepo(it.provideAddressRemoteApi(retrofit))) }
            .addAddress(AddAddressRequestModel(addressType = "HOME", latitude = 19.1197, longitude = 72.8468, houseNo = "7",
                address = "Hill Road", pincode = "400050", receiverName = "Asha", receiverPhoneNumber = "9876500000")).blockingGet()

        activity.navController.navigate(R.id.orderFragment, bundleOf("SOURCE" to source, "ORDER_CHANNEL_TYPE" to "mop-delivery"))
        idle()
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<OrderFragment>().single()
        val addresses = screen.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAddress)!!
        assertEquals(1, addresses.adapter!!.itemCount)
        addresses.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        return activity
    }

    @Test
    fun deliveryAddressPickedGivesTheOpenStoreNearItAsTakeAway() {
        val activity = pickTheSavedAddress("CART_SCREEN")
        assertEquals(R.id.welcomeScreenFragment, activity.navController.currentDestination?.id)
        val handed = activity.navController.currentBackStackEntry!!.savedStateHandle.get<Bundle>("STOREDATA")!!
        val store = handed.getParcelable<GetStoreResponse>("STORE")
        assertNotNull(store)
        assertEquals("1004", store!!.shopId)
        assertEquals("TAKE_AWAY", handed.getString("ORDER_CHANNEL_TYPE"))
        assertEquals("TAKE_AWAY", AppPreferences.prefModel.orderingChannel)
    }

    @Test
    fun fromHomeThePickedStoresMenuOpens() {
        val activity = pickTheSavedAddress("HOME_SCREEN")
        assertEquals(R.id.menuFragment, activity.navController.currentDestination?.id)
        val menu = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MenuFragment>().single().requireView()
        assertEquals("Andheri Metro", menu.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(2, menu.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerMainCategory)!!.adapter!!.itemCount)
    }
}
