package com.evnemex.app.store

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import app.converters.PrefModel
import app.databinding.StoreBinding
import app.databinding.StoreDetailBinding3
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.store.presentation.adapter.StoreListAdapter
import com.evnemex.app.store.presentation.view.fragment.SearchStoreFragment
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Store search from the store finder against the stand-in; Places keeps its placeholder key, the search runs without it. */
@RunWith(RobolectricTestRunner::class)
class SearchStoreJobTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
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
    fun tearDown() { AppPreferences.savePrefModel(PrefModel()) }

    private fun idleUntil(condition: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    private fun shownStores(list: RecyclerView): List<String> {
        val adapter = list.adapter as? StoreListAdapter ?: return emptyList()
        return (0 until adapter.itemCount).mapNotNull { adapter.getStoreOrNull(it)?.shopId }
    }

    @Test
    fun searchAroundTheLocationThenPickAStore() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.findStoreFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val finder = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
        DataBindingUtil.getBinding<StoreDetailBinding3>(finder.requireView())!!.findStoreSearchBar.labelText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchStoreFragment, activity.navController.currentDestination?.id)

        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as SearchStoreFragment
        val binding = DataBindingUtil.getBinding<StoreBinding>(fragment.requireView())!!
        // Typed text goes to Places autocomplete only; with the placeholder key no place is offered and nothing breaks.
        binding.StoreSearchBar.inputText.setText("Linking Road")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.VISIBLE, binding.storeList.visibility)

        // The location the settings check hands back searches the stores around it (POST api/store/v5/get), nearest first.
        binding.StoreSearchBar.inputText.setText("")
        fragment.onLocationPermissionResult(true)
        assertTrue(idleUntil { shownStores(binding.featuredList).isNotEmpty() })
        val shown = shownStores(binding.featuredList)
        // Every seeded store is within reach, the open ones first (1004 never closes).
        assertEquals(7, shown.size)
        val adapter = binding.featuredList.adapter as StoreListAdapter
        val open = shown.indices.map { StoreStatusUseCase().getStoreStatus(adapter.getStoreOrNull(it)!!).equals(activity.getString(R.string.open_), true) }
        assertEquals(open.sortedDescending(), open)
        assertTrue(open[shown.indexOf("1004")])
        assertEquals(View.VISIBLE, binding.featuredList.visibility)

        // Picking a store goes back to the finder with the results and the picked position.
        fragment.onStoreItemClick("STORE_CLICK", "", 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.findStoreFragment, activity.navController.currentDestination?.id)
        assertEquals(shown.toSet(), AppPreferences.prefModel.searchStores.map { it.shopId }.toSet())
    }
}
