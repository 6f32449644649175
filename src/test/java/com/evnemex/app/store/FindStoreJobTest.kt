package com.evnemex.app.store

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreBannerBinding
import app.databinding.StoreDetailBinding3
import app.converters.AppPreferences
import backend.BackendServer
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import com.evnemex.app.store.presentation.adapter.NearbyStoreAdapter
import com.evnemex.app.store.presentation.view.fragment.FindStoreFragment
import com.evnemex.app.store.presentation.view.fragment.StoreFilterFragment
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
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Proxy
import java.time.Duration

/** Find a store from HomeActivity against the backend stand-in: nearest first, then narrowed by an amenity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FindStoreJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Near Bandra: the Linking Road store (1003) is the closest seeded store.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.0650; longitude = 72.8350; time = System.currentTimeMillis()
        })
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Play services cannot draw a map here: an interface whose calls do nothing (nested interfaces alike). */
    private fun <T> inert(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        val r = method.returnType
        when {
            r == Boolean::class.javaPrimitiveType -> false
            r == Int::class.javaPrimitiveType -> 0
            r == Float::class.javaPrimitiveType -> 0f
            r == Long::class.javaPrimitiveType -> 0L
            r == Double::class.javaPrimitiveType -> 0.0
            r.isInterface && r.name.startsWith("com.google.android.gms") -> inert(r)
            else -> null
        }
    })

    /** Hands the screen the map its MapView would give it on a device. */
    private fun giveMap(fragment: FindStoreFragment) {
        CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(inert(com.google.android.gms.internal.maps.zzk::class.java))
        fragment.onMapReady(GoogleMap(inert(IGoogleMapDelegate::class.java)))
    }

    private fun shownStores(list: RecyclerView) = (list.adapter as? NearbyStoreAdapter)?.getStores()?.map { it.shopId }.orEmpty()

    @Test
    fun nearestStoreFirstThenAmenityFilterNarrows() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.findStoreFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as FindStoreFragment
        val binding = DataBindingUtil.getBinding<StoreDetailBinding3>(fragment.requireView())!!
        val list = binding.nearbyStoresInclude.categoryList
        giveMap(fragment)
        assertTrue(idleUntil { shownStores(list).isNotEmpty() })
        assertEquals("1003", shownStores(list).first())
        assertEquals(7, shownStores(list).size)

        // Filter by an amenity on the filter sheet, apply: only the stores offering it stay, nearest first.
        binding.imgFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.storeFilterFragment, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<StoreFilterFragment>().single().requireView()
        var chip: View = findText(sheet, "DRIVE THRU")!!
        while (chip.parent !is RecyclerView) chip = chip.parent as View
        chip.performClick()
        sheet.findViewById<View>(R.id.searchIcon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.findStoreFragment, activity.navController.currentDestination?.id)
        assertEquals(listOf("1004", "1001"), shownStores(binding.nearbyStoresInclude.categoryList))
    }

    @Test
    fun storeDetailsOrderNowSelectsTheStore() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.findStoreFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as FindStoreFragment
        val list = DataBindingUtil.getBinding<StoreDetailBinding3>(fragment.requireView())!!.nearbyStoresInclude.categoryList
        giveMap(fragment)
        assertTrue(idleUntil { shownStores(list).isNotEmpty() })
        // 1004 keeps 00:00-23:59, so it is open at any hour the test runs.
        val stores = ArrayList((list.adapter as NearbyStoreAdapter).getStores())
        fragment.onStoreClick(stores.indexOfFirst { it.shopId == "1004" }, stores)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.storeDetailsFragment, activity.navController.currentDestination?.id)
        val details = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        DataBindingUtil.getBinding<StoreBannerBinding>(details.requireView())!!.storeActions.placeOrderText.performClick()
        assertTrue(idleUntil { AppUtils.getSelectedStore()?.shopId == "1004" })
        assertEquals("1004", AppPreferences.prefModel.storeId)
    }

    @Test
    fun withoutLocationPermissionTheGpsErrorShows() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.findStoreFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as FindStoreFragment
        val binding = DataBindingUtil.getBinding<StoreDetailBinding3>(fragment.requireView())!!
        assertEquals(View.VISIBLE, binding.commonErrorInclude.root.visibility)
        assertEquals(View.GONE, binding.nearbyStoresInclude.root.visibility)
        assertEquals(activity.getString(R.string.oops_looks_like_gps_is_off), binding.commonErrorInclude.titleText.text.toString())
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it)!!, text) }
        else -> null
    }
}
