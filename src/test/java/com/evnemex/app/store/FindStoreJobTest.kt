package com.evnemex.app.store

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreBannerBinding
import app.databinding.StoreBinding
import app.databinding.StoreDetailBinding3
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.store.Walk.stores
import com.evnemex.app.store.Walk.tap
import com.evnemex.app.store.Walk.text
import com.evnemex.app.store.Walk.top
import com.evnemex.app.store.presentation.adapter.StoreListAdapter
import com.evnemex.app.store.presentation.view.fragment.FindStoreFragment
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy

/** The store locator from home, as a guest near Bandra: banner -> promotion -> "Find a store". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FindStoreJobTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() = Walk.placeNearBandra()

    @Test
    fun nearestStoreFirstThenAmenityFilterNarrows() {
        val activity = StartTest.continueAsGuest()
        val finder = Walk.openFinder(activity)
        assertEquals("Bandra Linking Road", stores(finder).first())
        assertEquals(7, stores(finder).size)
        assertTrue(text(activity, "min drive", exact = false)!!.text.matches(Regex("\\d+ min drive")))

        // The filter sheet offers each amenity once; with DRIVE THRU applied, only the stores offering it stay, nearest first.
        DataBindingUtil.getBinding<StoreDetailBinding3>(finder.requireView())!!.imgFilter.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.storeFilterFragment })
        assertEquals(listOf("OUTDOOR SEATING", "PET FRIENDLY", "WIFI", "DRIVE THRU", "DINE IN", "STORE PICKUP"),
            FindStoreFragment.getSelectedFilters().map { it.title })
        tap(activity, "DRIVE THRU")
        StartTest.viewOf(activity, R.id.searchIcon)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.findStoreFragment })
        assertEquals(listOf("Andheri Metro", "Colaba Causeway"), stores(finder))

        // Swiped to Colaba Causeway, then Andheri Metro's pin tapped on the map: the row shows Andheri Metro's card.
        row(finder).scrollToPosition(1)
        assertTrue(idleUntil { shown(finder) == "Colaba Causeway" })
        tapPin(finder, 19.1197, 72.8468)
        assertTrue(idleUntil { shown(finder) == "Andheri Metro" })
    }

    /** The row of stores on the finder. */
    private fun row(finder: FindStoreFragment) = DataBindingUtil.getBinding<StoreDetailBinding3>(finder.requireView())!!.nearbyStoresInclude.categoryList

    /** The store whose card fills the finder's row. */
    private fun shown(finder: FindStoreFragment) =
        stores(finder).getOrNull((row(finder).layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())

    /** Play services draw no map here: what the map hands the finder when the user taps the pin at [lat], [lng]. */
    private fun tapPin(finder: FindStoreFragment, lat: Double, lng: Double) {
        finder.onMarkerClick(Marker(Proxy.newProxyInstance(zzaj::class.java.classLoader, arrayOf(zzaj::class.java)) { _, method, _ ->
            if (method.returnType == LatLng::class.java) LatLng(lat, lng) else null } as zzaj))
    }

    /** Seven more Mumbai stores in the stand-in while [walk] runs: 14 then lie near Bandra, 11 in Mumbai, ten to a page. */
    private fun withMoreStores(walk: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val seeded = Class.forName("backend.StoreRoutes").getDeclaredField("STORES").apply { isAccessible = true }.get(null) as MutableList<JsonObject>
        val more = listOf("Juhu Beach" to LatLng(19.1075, 72.8263), "Dadar TT" to LatLng(19.0178, 72.8478), "Worli Sea Face" to LatLng(19.0176, 72.8172),
            "Powai Lake" to LatLng(19.1176, 72.9060), "Chembur Station" to LatLng(19.0522, 72.9005), "Malad Mindspace" to LatLng(19.1864, 72.8486),
            "Borivali West" to LatLng(19.2307, 72.8567)).mapIndexed { i, (name, at) -> JsonParser.parseString(
            """{"shopId":"${2001 + i}","storeCode":"MUM-${2001 + i}","shopName":"$name","shopAddress":"$name, Mumbai 4000${60 + i}","lat":${at.latitude},
                "lng":${at.longitude},"amenities":[{"title":"WIFI","icon":""}],"hours":{"default":[["00:00","23:59"],["23:59","00:00"]]}}""").asJsonObject }
        seeded.addAll(more)
        try { walk() } finally { seeded.removeAll(more) }
    }

    /** The nearest ten are listed; the row swiped to its end lists the next four, and they stay once the filter sheet closes with nothing chosen. */
    @Test
    fun aSecondPageStaysListedAfterTheFilterSheet() = withMoreStores {
        val activity = StartTest.continueAsGuest()
        val finder = Walk.openFinder(activity)
        assertTrue(idleUntil { stores(finder).size == 10 })
        row(finder).scrollToPosition(9)
        assertTrue(idleUntil { stores(finder).size == 14 })
        val listed = row(finder).adapter
        DataBindingUtil.getBinding<StoreDetailBinding3>(finder.requireView())!!.imgFilter.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.storeFilterFragment })
        StartTest.viewOf(activity, R.id.searchIcon)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.findStoreFragment && row(finder).adapter !== listed })
        assertEquals(14, stores(finder).size)
        assertTrue("Borivali West" in stores(finder))
    }

    /** Logged in (to pay), Order now on a store's details: its menu, whose cart is take-away (a pickup) and places an order. */
    @Test
    fun storeDetailsShowTheAddressAndWorkingHoursThenOrderHere() {
        val activity = StartTest.logInThroughUi()
        // Andheri Metro keeps 00:00-23:59 and 23:59-00:00, so it is open at any hour the test runs.
        Walk.openStore(activity, Walk.openFinder(activity), "Andheri Metro")
        val details = DataBindingUtil.getBinding<StoreBannerBinding>(top(activity).requireView())!!
        assertTrue(text(activity, "Andheri Metro Station, Andheri East, Mumbai 400069") != null)
        details.storeTiming.hoursText.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.storeWorkingHours && text(activity, "Sunday") != null })
        OrderWalk.png(activity, "store-hours", Walk.dialogs(activity).last().dialog!!.window!!.decorView)
        StartTest.tap(StartTest.viewOf(activity, R.id.btnClose)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.storeDetailsFragment })
        StartTest.tap(details.storeActions.placeOrderText)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment })
        assertTrue(idleUntil { text(activity, "Andheri Metro") != null && OrderWalk.menuRows(activity).isNotEmpty() })
        OrderWalk.cartFromTheMenu(activity, "Caffe Latte")
        OrderWalk.placeTakeAwayOrder(activity)
    }

    /** The finder's search bar: the search screen's binding. */
    private fun openSearch(activity: HomeActivity, finder: FindStoreFragment): StoreBinding {
        DataBindingUtil.getBinding<StoreDetailBinding3>(finder.requireView())!!.findStoreSearchBar.labelText.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.searchStoreFragment })
        return DataBindingUtil.getBinding<StoreBinding>(top(activity).requireView())!!
    }

    @Test
    fun searchByTextListsTheMatchingStoreAndPickingItShowsItOnTheFinder() {
        val activity = StartTest.continueAsGuest()
        val finder = Walk.openFinder(activity)
        val search = openSearch(activity, finder)
        val results = search.featuredList
        // A typed place no store is named after shows as a suggestion under "Store not found"; picked, the stores near it are listed, and no "Store not found".
        search.StoreSearchBar.inputText.setText("Shivajinagar")
        val place = { Walk.views(search.storeList).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Shivajinagar" } }
        val storeNotFound = activity.getString(R.string.store_not_found)
        assertTrue(idleUntil { place() != null && text(activity, storeNotFound) != null })
        var row: View = place()!!
        while (row.parent !is RecyclerView) row = row.parent as View
        StartTest.tap(row)
        // Koregaon Park, a short drive away, is listed (open stores come first).
        assertTrue(idleUntil { text(activity, "Koregaon Park") != null && text(activity, "12 min drive", exact = false) != null })
        assertFalse(idleUntil(100) { text(activity, storeNotFound) != null })
        assertTrue(text(activity, "Koregaon Park") != null)

        search.StoreSearchBar.inputText.setText("Colaba")
        assertTrue(idleUntil { (results.adapter as? StoreListAdapter)?.let { it.itemCount == 1 && it.getStoreOrNull(0)?.shopName == "Colaba Causeway" } == true })
        tap(activity, "Colaba Causeway")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.findStoreFragment })
        assertTrue(idleUntil { stores(finder) == listOf("Colaba Causeway") })
    }

    /** On the search screen the finder's stores are listed; a typed name narrows them, and cleared, they all show again; one tapped shows on the finder. */
    @Test
    fun clearingTheSearchShowsTheFindersStoresAgain() {
        val activity = StartTest.continueAsGuest()
        val finder = Walk.openFinder(activity)
        val finders = row(finder).adapter
        val search = openSearch(activity, finder)
        val listed = { (search.featuredList.adapter as? StoreListAdapter)?.let { a -> (0 until a.itemCount).mapNotNull { a.getStoreOrNull(it)?.shopName } } }
        assertTrue(idleUntil { listed()?.size == 7 })
        search.StoreSearchBar.inputText.setText("Colaba")
        assertTrue(idleUntil { listed() == listOf("Colaba Causeway") })
        StartTest.tap(search.storeImage)
        assertTrue(idleUntil { listed()?.size == 7 && text(activity, "Bandra Linking Road") != null })
        // One of them tapped: the finder lists them all again.
        tap(activity, "Andheri Metro")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.findStoreFragment })
        assertTrue(idleUntil { row(finder).adapter !== finders && stores(finder).size == 7 })
    }

    /** A search matching more than ten stores lists ten; scrolled to the end, the list brings the rest. */
    @Test
    fun aSearchListsItsNextPageScrolledToTheEnd() = withMoreStores {
        val activity = StartTest.continueAsGuest()
        val search = openSearch(activity, Walk.openFinder(activity))
        val listed = { (search.featuredList.adapter as? StoreListAdapter)?.let { a -> (0 until a.itemCount).mapNotNull { a.getStoreOrNull(it)?.shopName } } }
        val nearby = search.featuredList.adapter
        search.StoreSearchBar.inputText.setText("Mumbai")
        assertTrue(idleUntil { search.featuredList.adapter !== nearby && listed()?.size == 10 })
        search.featuredList.scrollToPosition(9)
        assertTrue(idleUntil { listed()?.size == 11 })
    }

    @Test
    fun withoutLocationPermissionTheGpsErrorShows() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = StartTest.continueAsGuest()
        tap(activity, "Order now")
        tap(activity, "Find a store")
        assertTrue(idleUntil { text(activity, activity.getString(R.string.oops_looks_like_gps_is_off)) != null })
    }
}
