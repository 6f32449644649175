package com.evnemex.app.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import app.databinding.OrderDetailBinding6
import app.di2.AddressModule
import app.di2.NetworkModule
import app.request.AddAddressRequestModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.OrderWalk.menuRows
import com.evnemex.app.order.OrderWalk.picker
import com.evnemex.app.order.OrderWalk.pickStoreFromTheOrderTab
import com.evnemex.app.order.OrderWalk.storeRow
import com.evnemex.app.order.OrderWalk.storeRows
import com.evnemex.app.order.OrderWalk.tab
import com.evnemex.app.profile.domain.usecases.AddressUseCase
import com.evnemex.app.start.BackendRule
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Assert.assertEquals
import store.GetStoreResponse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The Order tab's store picker (OrderFragment with the store part's StoreViewModel), from the started app: a user with
 * no store picks one near the device and gets its menu, and the next start of the app goes straight to that menu; a
 * store becomes a favourite; a saved address gives delivery from a store that delivers
 * there, else take-away at the open store near it; a place searched by name gives the stores nearest to it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderStoreJobTest {

    @get:Rule
    val backend = BackendRule()

    private fun menuTitle(activity: HomeActivity) =
        DataBindingUtil.getBinding<OrderDetailBinding6>(OrderWalk.screens(activity).last().requireView())!!.infoText.text.toString()

    @Test
    fun theOrderTabOpensThePickerAndThePickedStoresMenuIsRemembered() {
        val activity = pickStoreFromTheOrderTab("Andheri Metro")
        OrderWalk.png(activity, "menu")
        assertEquals("Andheri Metro", menuTitle(activity))
        assertTrue(menuRows(activity).any { OrderWalk.texts(it.root).contains("Caffe Latte") })

        // The menu's back returns to the picker, which stays; a store picked there again (the one open at any hour) opens its menu.
        StartTest.tap(activity.findViewById(R.id.imgBack)!!)
        val picker = picker(activity)
        StartTest.idle(500)
        assertEquals(R.id.orderFragment, activity.navController.currentDestination?.id)
        OrderWalk.png(activity, "picker-after-back")
        // The picker lists each store once.
        val adapter = picker.requireView().findViewById<RecyclerView>(R.id.nearbyOrders)!!.adapter!!
        val names = (adapter.javaClass.getDeclaredField("stores").apply { isAccessible = true }.get(adapter) as List<*>).map { (it as GetStoreResponse).shopName }
        assertEquals(names.distinct(), names)
        StartTest.tap(storeRow(picker, "Andheri Metro").subtitleText)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && menuRows(activity).isNotEmpty() })
        assertEquals("Andheri Metro", menuTitle(activity))

        // The next visit to the tab, after home: the same store's menu.
        activity.findViewById<View>(R.id.homeFragment)!!.performClick()
        assertTrue(idleUntil { StartTest.onHome(activity) })
        activity.findViewById<View>(R.id.menuFragment)!!.performClick()
        assertTrue(idleUntil { menuRows(activity).isNotEmpty() })
        assertEquals(R.id.menuFragment, activity.navController.currentDestination?.id)
        assertEquals("Andheri Metro", menuTitle(activity))
    }

    @Test
    fun aStoreMadeFavouriteIsListedUnderFavourites() {
        OrderWalk.deviceAtAndheri()
        val activity = StartTest.logInThroughUi()
        activity.findViewById<View>(R.id.menuFragment)!!.performClick()
        val picker = picker(activity)
        tab(picker, "Nearby")
        storeRow(picker, "Andheri Metro").imageEnd.performClick()
        assertTrue(idleUntil { storeRow(picker, "Andheri Metro").animationView.isShown })
        OrderWalk.png(activity, "picker")
        tab(picker, "Favourites")
        assertTrue(idleUntil { storeRows(picker).map { it.subtitleText.text.toString() } == listOf("Andheri Metro") })
        // Taken off the favourites there, the last one: the tab says there are none.
        storeRow(picker, "Andheri Metro").animationView.performClick()
        assertTrue(idleUntil { OrderWalk.text(picker.requireView(), activity.getString(R.string.no_favourite_stores))?.isShown == true })
    }

    /**
     * Typing in the picker's search bar lists the places the words match (none for a word no place has); picking one
     * lists the stores nearest to it, Pune's first (of the open or the closed ones, by the clock), while the device is at Andheri.
     */
    @Test
    fun aPlaceSearchedInThePickerListsTheStoresNearestToIt() {
        OrderWalk.deviceAtAndheri()
        val activity = StartTest.logInThroughUi()
        activity.findViewById<View>(R.id.menuFragment)!!.performClick()
        val picker = picker(activity)
        assertEquals("Andheri Metro", storeRows(picker).first().subtitleText.text.toString())
        val places = picker.requireView().findViewById<RecyclerView>(R.id.recyclerViewFavouriteStores)!!
        StartTest.tap(picker.requireView().findViewById(R.id.tvSearch)!!)
        val search = picker.requireView().findViewById<EditText>(R.id.bind1)!!
        search.setText("Qwzx")
        assertTrue(idleUntil { places.isShown })
        StartTest.idle(100)
        assertEquals(0, places.adapter!!.itemCount)

        search.setText("Koreg")
        assertTrue(idleUntil { places.findViewHolderForAdapterPosition(0)?.let { OrderWalk.texts(it.itemView) } == listOf("Koregaon Park", "Pune, Maharashtra, India") })
        OrderWalk.png(activity, "place-suggestions")
        StartTest.tap(places.findViewHolderForAdapterPosition(0)!!.itemView)
        // Open stores come first (the app's rule, by the clock); within that, the list is the answer for the picked place.
        val stores = { (picker.requireView().findViewById<RecyclerView>(R.id.nearbyOrders)!!.adapter!!.let { a ->
            a.javaClass.getDeclaredField("stores").apply { isAccessible = true }.get(a) } as List<*>).filterIsInstance<GetStoreResponse>() }
        val status = { store: GetStoreResponse -> StoreStatusUseCase().getStoreStatus(store) }
        assertTrue(idleUntil { stores().let { list -> list.firstOrNull { it.shopName == "Koregaon Park" }?.let { pune -> list.first { status(it) == status(pune) } === pune } == true } })
        assertEquals("Koregaon Park", picker.requireView().findViewById<TextView>(R.id.tvSearch)!!.text.toString())
    }

    /** Logged in at Andheri with one address saved on the account, picked on the Order tab's My Address tab: the menu shown. */
    private fun pickSavedAddress(lat: Double, lng: Double): HomeActivity {
        OrderWalk.deviceAtAndheri()
        val activity = StartTest.logInThroughUi()
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        AddressModule().let { AddressUseCase(it.provideAddressRepo(it.provideAddressRemoteApi(retrofit))) }
            .addAddress(AddAddressRequestModel(addressType = "HOME", latitude = lat, longitude = lng, houseNo = "7",
                address = "Hill Road", pincode = "400050", receiverName = "Asha", receiverPhoneNumber = "9876500000")).blockingGet()

        activity.findViewById<View>(R.id.menuFragment)!!.performClick()
        val picker = picker(activity)
        tab(picker, "My Address")
        val addresses = picker.requireView().findViewById<RecyclerView>(R.id.rvAddress)!!
        assertTrue(idleUntil { addresses.findViewHolderForAdapterPosition(0) != null })
        addresses.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && menuRows(activity).isNotEmpty() })
        return activity
    }

    /** Andheri Metro, open round the clock, delivers within the delivery radius. */
    @Test
    fun aSavedAddressNearADeliveringStoreOrdersForDeliveryFromIt() {
        assertEquals("Andheri Metro", menuTitle(pickSavedAddress(19.1136, 72.8697)))
        assertEquals("mop-delivery", AppPreferences.prefModel.orderingChannel)
    }

    /** In Thane no store delivers: the order falls back to take-away at the nearest open store (the app's rule). */
    @Test
    fun aSavedAddressNoStoreDeliversToGivesTheOpenStoreNearItAsTakeAway() {
        assertEquals("Andheri Metro", menuTitle(pickSavedAddress(19.2183, 72.9781)))
        assertEquals("TAKE_AWAY", AppPreferences.prefModel.orderingChannel)
    }
}
