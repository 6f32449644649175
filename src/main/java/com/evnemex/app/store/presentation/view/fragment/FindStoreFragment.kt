/*
 * Shows stores on a map and in a horizontal list below it, loading them page by page through
 * StoreViewModel and letting the user search, filter by amenity, open a store's details or ask for
 * directions. Results arrive on two LiveData streams: storeResults carries first and later pages,
 * and uiEvents carries shimmer, load-more, cached-list and no-connection signals. Each new list
 * rebuilds the adapter and redraws every marker. The lists nearbyStores, filteredNearbyStores,
 * storeResults and the shared FILTER_LIST hold this state between screens. The first load starts
 * in onMapReady, once the map and a device location both exist; onResume then reads the values
 * other screens leave on the back stack entry.
 */
package com.evnemex.app.store.presentation.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.StoreDetailsClickCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.EndlessScrollListener
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.hide
import com.evnemex.app.core.utils.show
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import com.evnemex.app.store.presentation.adapter.NearbyStoreAdapter
import com.evnemex.app.store.presentation.viewModel.StoreViewModel
import app.base.BlankFragment
import app.databinding.StoreDetailBinding3
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.model.BaristaContent
import app.domain.event.NetworkUtils
import app.converters.AppPreferences
import app.domain.request.GetStoreV3Request
import store.Amenities
import store.GetStoreResponse
import app.domain.state.UiState
import javax.inject.Inject

/**
 * Serves as its own click, map, marker, location-permission and store-list callback, so all of
 * these paths write to the same fields below.
 */
class FindStoreFragment : BlankFragment(), View.OnClickListener, OnMapReadyCallback, GoogleMap.OnMapClickListener,
    LocationPermissionDelegate, StoreDetailsClickCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Survives view recreation: onCreateView hands back this binding's root when it already
     * exists, so the map and list are not rebuilt after navigating back.
     */
    private var binding: StoreDetailBinding3? = null
    lateinit var viewModel: StoreViewModel
    private var hideBottomNavigation: HideBottomNavigation? = null
    private lateinit var gmap: GoogleMap
    /**
     * Stays null until a device location or a returned STORE_REQ supplies it, and is sent with
     * every store request.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Set when onCreateView reuses the binding, so onViewCreated skips creating the MapView and
     * asking for the map a second time.
     */
    private var bindingReady = false
    private lateinit var nearByStoreAdapter: NearbyStoreAdapter
    /**
     * Filled from the view model's amenities only when FILTER_LIST is empty, and then used as
     * FILTER_LIST itself, so the two names share one list.
     */
    private var filterResults = ArrayList<Amenities>()
    private var filteredList: List<Amenities>? = null
    /**
     * Index of the last store opened from the list. When the user comes back, the map centres on
     * it and the list scrolls to it.
     */
    private var selectedPosition = 0

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Copy of the saved search results. Only the restore in observeNavigationResults writes to it.
     */
    private var searchStores = arrayListOf<GetStoreResponse>()
    /**
     * Full current store list, including pages added by load-more. Filtering, restoring and the
     * filter screen's amenities all start from this list.
     */
    private var nearbyStores = arrayListOf<GetStoreResponse>()
    /**
     * Stores that match at least one selected amenity. It is rebuilt from nearbyStores on each
     * resume.
     */
    private  var filteredNearbyStores = arrayListOf<GetStoreResponse>()
    /**
     * Last first-page result. Before the search screen opens, it is made equal to whichever of it
     * and nearbyStores is larger.
     */
    private var storeResults = arrayListOf<GetStoreResponse>()
    /**
     * Back-stack value from the search screen. Only "SEARCH_LOCATION" starts the restore in
     * observeNavigationResults.
     */
    private var source = ""
    /**
     * One-based page of the current query. loadNextPage raises it before each request, and a
     * failed load-more lowers it again.
     */
    private var page = 1
    private var query = ""
    private var defaultQuery = ""

    /**
     * Results set to null in onDestroy and onDestroyView so that a new observer does not get a
     * stale event.
     */
    companion object {
        /**
         * Lives in the companion object, so every instance shares it and it outlives the fragment.
         * The filter screen receives it in a Bundle and reads it through getSelectedFilters(). It is
         * emptied whenever a new store list arrives, so selections never carry over to a different
         * result set.
         */
        private var FILTER_LIST: ArrayList<Amenities> = arrayListOf()
        /**
         * Returns the list object itself rather than a copy, so a caller that changes it changes
         * this screen's selections too.
         */
        fun getSelectedFilters(): ArrayList<Amenities> {
            return FILTER_LIST
        }
    }

    @SuppressLint
    private fun observeNavigationResults() {
        // Results handed back by the search and store detail screens
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("SOURCE")
            ?.observe(viewLifecycleOwner) { result -> source = result }
        // Copies the request the search screen used, so later pages and directions use its query
        // and coordinates. The key is removed after reading so the same request is applied only
        // once.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<GetStoreV3Request>("STORE_REQ")
            ?.observe(viewLifecycleOwner) { req ->
                req?.let {
                    page = it.page
                    query = it.query!!
                    latitude = it.latitude
                    longitude = it.longitude
                }
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<GetStoreV3Request>("STORE_REQ")
            }

        // A non-null position sets the store to centre on. A null one moves back to the device
        // location without reloading, because the argument is false.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Int>("CLICK_POSITION")
            ?.observe(viewLifecycleOwner) { pos ->
                if (pos != null) {
                    selectedPosition = pos
                } else {
                    showCurrentLocation(false)
                }
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Int>("CLICK_POSITION")
            }

        // Saved by onClick just before the search screen opens, and emptied by saveSearchState.
        val storeDataList = AppPreferences.prefModel.searchStores
        try {
            if (source == "SEARCH_LOCATION") {
                // Saved results replace the current lists and clear the amenity selections. The
                // list, count and visibility flags are then reset as after a fresh load.
                if (storeDataList.isNotEmpty()) {
                    searchStores.clear()
                    searchStores.addAll(storeDataList)
                    nearbyStores.clear()
                    nearbyStores.addAll(storeDataList)
                    filteredNearbyStores.clear()
                    FILTER_LIST.clear()
                    setupStoreList(storeDataList as ArrayList<GetStoreResponse>)
                    nearByStoreAdapter.notifyDataSetChanged()
                    showNearbyCount(storeDataList.size)
                    viewModel.errorVisibility.setValue(View.GONE)
                    viewModel.shimmerVisibility.setValue(View.GONE)
                    viewModel.storeListVisibility.setValue(View.VISIBLE)
                    viewModel.contentVisibility.value = View.VISIBLE
                    // Zoom 18 centres closely on the selected store. The green pin is drawn after
                    // addStoreMarkers because that call clears the map first.
                    if (storeDataList[selectedPosition].latitude != null && storeDataList[selectedPosition].longitude != null) {
                        gmap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    storeDataList[selectedPosition].latitude!!, storeDataList[selectedPosition].longitude!!
                                ), 18f
                            )
                        )
                    }
                    addStoreMarkers(storeDataList)
                    addMarker(
                        storeDataList[selectedPosition].latitude!!,
                        storeDataList[selectedPosition].longitude!!,
                        R.drawable.map_marker_green
                    )

                    scrollToPosition(selectedPosition)
                } else {
                    // With no saved results, nearbyStores still holds the list copied in
                    // onStoreClick, so selectedPosition indexes the same stores the user tapped.
                    if (nearbyStores[selectedPosition].latitude != null && nearbyStores[selectedPosition].longitude != null) {
                        gmap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    nearbyStores[selectedPosition].latitude!!,
                                    nearbyStores[selectedPosition].longitude!!
                                ), 18f
                            )
                        )
                    }
                    scrollToPosition(selectedPosition)
                    addMarker(
                        nearbyStores[selectedPosition].latitude!!,
                        nearbyStores[selectedPosition].longitude!!,
                        R.drawable.map_marker_green
                    )
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Clears the saved search results and removes the values the search and detail screens leave
     * behind. This keeps an old result from being restored on the next resume.
     */
    private fun saveSearchState() {
        AppPreferences.prefModel.apply {
            searchStores = emptyList<GetStoreResponse>()
        }.also { AppPreferences.savePrefModel(it) }
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<ArrayList<Amenities>>("SEARCHSTOREDATA")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<ArrayList<GetStoreResponse>>("STOREDATA")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("SOURCE")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Int>("CLICK_POSITION")
    }

    /**
     * Hooks the navigation entry's lifecycle, which resumes when the filter screen closes. The
     * observer is removed with this view so observers do not pile up across view recreations.
     */
    private fun observeBackStack() {
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.findStoreFragment)
        // Re-applies the amenity filters whenever this screen is resumed
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                filterNearbyStores()
            }
        }
        navBackStackEntry.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                navBackStackEntry.lifecycle.removeObserver(observer)
            }
        })
    }


    /**
     * Keeps each store that has an amenity whose title contains a selected filter's title,
     * compared case-sensitively. For example, a selected "WiFi" matches "Free WiFi" but not
     * "wifi". A filter with a null title becomes "", which every title contains.
     */
    private fun filterNearbyStores() {
        filteredNearbyStores.clear()
        if (nearbyStores.isNotEmpty()) {
            for (storeData in nearbyStores) {
                for (storeFilter in FILTER_LIST) {
                    for (storeAmenity in storeData.amenities) {
                        if (storeAmenity.title.orEmpty().contains(
                                storeFilter.title.orEmpty(),
                                false
                            ) && storeFilter.isSelected
                        ) {
                            // A store can match several filters. The contains check stops it from
                            // being added twice, and the break stops checking that filter's
                            // remaining amenities.
                            if (!filteredNearbyStores.contains(storeData)) {
                                filteredNearbyStores.add(storeData)
                            }
                            break
                        }
                    }
                }
            }
            // Runs only when stores exist. If nothing matched, refreshList falls back to the whole
            // list.
            refreshList()
        }
    }

    /**
     * Raises the page before the request, with the flag set to true. The success and failure
     * handlers in observeStoreState tell this request apart by GET_STORE_V3_LOAD_MORE in the
     * result's error field.
     */
    private fun loadNextPage() {
        page++
        viewModel.getStoreV3InternetCheck(
            GetStoreV3Request(
                latitude = latitude,
                longitude = longitude,
                page = page,
                query = query
            ), true
        )
    }

    /**
     * Starts over at page 1 with an empty query at the current coordinates. showCurrentLocation
     * calls it once a location is known.
     */
    private fun reloadFirstPage() {
        page = 1
        defaultQuery = ""
        query = defaultQuery

        viewModel.getStoreV3InternetCheck(
            GetStoreV3Request(
                latitude = latitude,
                longitude = longitude,
                page = page,
                query = query
            )
        )
    }

    @SuppressLint
    private fun observeShimmerState() {
        viewModel.uiEvents.observe(viewLifecycleOwner) {
            val uiStateWrapper = viewModel.uiEvents.value
            if (uiStateWrapper != null) {
                when (uiStateWrapper.action) {
                    UiEvent.SHOW_SHIMMER -> {
                        // The toolbar and search label stay disabled while the shimmer shows, so
                        // no new search starts during a load.
                        binding!!.toolbarInclude.root.isEnabled = false
                        binding!!.findStoreSearchBar.labelText.isEnabled = false
                        viewModel.storeListVisibility.setValue(View.GONE)
                        viewModel.shimmerVisibility.setValue(View.VISIBLE)


                    }
                    UiEvent.HIDE_SHIMMER -> {
                        binding!!.toolbarInclude.root.isEnabled = true
                        binding!!.findStoreSearchBar.labelText.isEnabled = true

                        viewModel.storeListVisibility.setValue(View.VISIBLE)
                        viewModel.shimmerVisibility.setValue(View.GONE)
                    }
                    UiEvent.SHOW_LOAD_MORE -> {
                        nearByStoreAdapter.addLoadMore()
                    }
                    UiEvent.HIDE_LOAD_MORE -> {

                        nearByStoreAdapter.removeLoadMore()
                    }
                    // Data is a store list. A non-empty list is shown like a fresh load. An empty
                    // one switches to the no-connection error, whose primary button retries
                    // through onClick.
                    UiEvent.CACHE_NEARBY_STORES -> {
                        if ((uiStateWrapper.data as ArrayList<GetStoreResponse>).isNotEmpty()) {
                            binding!!.toolbarInclude.root.isEnabled = true
                            binding!!.findStoreSearchBar.labelText.isEnabled = true
                            viewModel.shimmerVisibility.setValue(View.GONE)
                            viewModel.storeListVisibility.setValue(View.VISIBLE)
                            showNearbyCount((uiStateWrapper.data as ArrayList<GetStoreResponse>).size)
                            setupStoreList(uiStateWrapper.data as ArrayList<GetStoreResponse>)
                            addStoreMarkers(uiStateWrapper.data as ArrayList<GetStoreResponse>)
                            nearbyStores.clear()
                            nearbyStores.addAll(uiStateWrapper.data as ArrayList<GetStoreResponse>)
                            nearByStoreAdapter.notifyDataSetChanged()

                        } else {
                            viewModel.nearbyLayoutVisibility.setValue(View.GONE)
                            viewModel.contentVisibility.value = View.GONE
                            viewModel.errorVisibility.setValue(View.VISIBLE)
                            binding!!.commonErrorInclude.secondaryText.show()
                            binding!!.commonErrorInclude.titleText.text = getString(R.string.no_internet_title_on_screen)
                            binding!!.commonErrorInclude.subtitleText.text = getString(R.string.no_internet_msg_on_screen)
                            binding!!.commonErrorInclude.primaryText.text = getString(R.string.try_again)
                            binding!!.commonErrorInclude.iconImage.setImageDrawable(
                                ContextCompat.getDrawable(
                                    TSBApplication.getMainAppContext(),
                                    R.drawable.no_internet_error_img
                                )
                            )
                        }
                    }
                    // The event's data is shown as text in a snackbar.
                    UiEvent.NO_INTERNET_CONNECTION -> {
                        CustomSnackBar.showSnackBar(
                            view = binding!!.root,
                            message = uiStateWrapper.data.toString()
                        )
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Applies store results. SUCCESS and FAIL share one field: error holds the request kind,
     * GET_STORE_V3 for a first page and GET_STORE_V3_LOAD_MORE for a next page.
     */
    private fun observeStoreState() {
        viewModel.storeResults.observe(viewLifecycleOwner) {
            if (viewModel.storeResults.value != null && it != null) {
                when (it.status) {
                    UiEvent.SUCCESS -> {
                        if (it.error == UiEvent.GET_STORE_V3_LOAD_MORE) {
                            // Next page: append to the existing list
                            nearByStoreAdapter.addStores(it.data as ArrayList<GetStoreResponse>)
                            // nearbyStores, which the list and markers are rebuilt from, gets the page
                            // too, unless it is the adapter's own list and so has it already.
                            if (nearByStoreAdapter.getStores() !== nearbyStores) nearbyStores.addAll(it.data as ArrayList<GetStoreResponse>)
                            // Every page redraws all markers from the adapter's full list,
                            // refreshes the amenities offered by the filter screen and updates the
                            // count.
                            addStoreMarkers(nearByStoreAdapter.getStores())
                            filteredList = viewModel.getAmenities(nearByStoreAdapter.getStores())
                            showNearbyCount(nearByStoreAdapter.getStores().size)
                            // New stores may bring new amenities, so selections are dropped and
                            // the filter screen rebuilds its list from nearbyStores next time.
                            FILTER_LIST.clear()
                        } else {
                            // storeResults becomes the same list object the adapter holds.
                            // Clearing it and refilling it from the nearbyStores copy therefore
                            // leaves both with the same contents.
                            storeResults = (it.data as ArrayList<GetStoreResponse>)
                            setupStoreList(storeResults)
                            addStoreMarkers(storeResults)
                            filteredList = viewModel.getAmenities(storeResults)
                            showNearbyCount((it.data as ArrayList<GetStoreResponse>).size)
                            nearbyStores.clear()
                            nearbyStores.addAll(storeResults)
                            storeResults.clear()
                            storeResults.addAll(nearbyStores)
                            FILTER_LIST.clear()
                        }
                    }

                    // A failed next page removes the spinner and steps the page back. For example,
                    // if page 3 fails, page returns to 2 and the next scroll asks for 3 again.
                    UiEvent.FAIL, UiEvent.FAIL_400 -> {
                        when (it.error) {
                            UiEvent.GET_STORE_V3_LOAD_MORE -> {
                                nearByStoreAdapter.removeLoadMore()
                                page = page - 1
                            }
                            UiEvent.GET_STORE_V3 -> {
                                // A failed first page hides the shimmer through uiEvents and shows
                                // a count of zero.
                                viewModel.uiEvents.setValue(UiState(UiEvent.HIDE_SHIMMER, false))
                                showNearbyCount(0)
                            }
                            else -> {

                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Tells the previous screen which menu to refresh, then leaves. The system back button also
     * uses this path.
     */
    private fun navigateToHome() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("REFRESH_MENU", HomeActivity.HOME)
        findNavController().navigateUp()
    }

    /**
     * launchWhenStarted holds the retry until the fragment is at least started. A retry that comes
     * while the app is in the background therefore waits instead of touching the map.
     */
    private fun scheduleLocationRetry() {
        lifecycleScope.launchWhenStarted {
            try {
                showCurrentLocation(true)
            } catch (e: Exception) {
            }
        }
    }

    @SuppressLint
    private fun loadBaristaMessage() {
        try {
            val baristaData = AppPreferences.prefModel.baristaContent
            val baristaMap: Map<String, Any> = Gson().fromJson(baristaData, LinkedHashMap<String, Any>().javaClass)

            val baristaContentType = object : TypeToken<ArrayList<BaristaContent>>() {}.type
            val baristaContentList: ArrayList<BaristaContent> =
                Gson().fromJson(Gson().toJson(baristaMap["Stores"]), baristaContentType)

            // Index of the next barista message to show; it rotates on every visit
            var currentTrack = AppPreferences.prefModel.baristaContentCount
            val currentTrackMap: MutableMap<String, String> =
                Gson().fromJson(currentTrack, LinkedHashMap<String, String>().javaClass)

            // toInt throws on a value that is not a number. The catch at the end then hides the
            // card.
            val currentPosition = currentTrackMap["Stores"]?.toInt()

            var savingsBudTile: BaristaContent? = null

            // For example, with three messages and a stored "2", index 2 is shown if it is in
            // date, and "0" is saved so the next visit starts over.
            currentPosition?.let {
                if (it < baristaContentList.size && AppUtils.isDateInRange(
                        baristaContentList[currentPosition].baristaStartDate ?: "",
                        baristaContentList[currentPosition].baristaEndDate ?: ""
                    )
                ) {
                    savingsBudTile = baristaContentList[currentPosition]
                    if (currentPosition == baristaContentList.size - 1) {
                        currentTrackMap["Stores"] = "0"
                    } else {
                        currentTrackMap["Stores"] = "${currentPosition + 1}"
                    }
                }
            }

            // If the stored index is out of range or out of date, message 0 is tried instead. When
            // that is out of date too, the index is saved back unchanged.
            if (savingsBudTile == null) {
                if (AppUtils.isDateInRange(
                        baristaContentList[0].baristaStartDate ?: "",
                        baristaContentList[0].baristaEndDate ?: ""
                    )
                ) {
                    savingsBudTile = baristaContentList[0]
                    currentTrackMap["Stores"] = "0"
                }
            }
            // Saved on every visit, so the rotation moves forward even when no message is shown.
            AppPreferences.prefModel.apply {
                baristaContentCount = Gson().toJson(currentTrackMap)
            }.also { AppPreferences.savePrefModel(it) }



            // A message in date is still shown only when its active flag is true.
            if (savingsBudTile != null && savingsBudTile!!.isBaristaMessageActive != null && savingsBudTile!!.isBaristaMessageActive == true) {
                binding!!.baristaInclude.titleText.text = Html.fromHtml(
                    "<b>${savingsBudTile!!.baristaName}</b>, ${
                        TSBApplication.getMainAppContext().getString(R.string.anand_our_barista_has_a_message_for_you)
                    }", Html.FROM_HTML_MODE_COMPACT
                )
                binding!!.baristaInclude.messageText.text = AppUtils.fromHtml(savingsBudTile!!.baristaContent)
                ImageLoader.loadImage(binding!!.baristaInclude.baristaImage, savingsBudTile!!.baristaImage?.url, null)
                binding!!.baristaInclude.root.visibility = View.VISIBLE
            } else {
                binding!!.baristaInclude.root.visibility = View.GONE
            }

        } catch (e: Exception) {
            // Missing preferences, bad JSON or an empty list all end here with the card hidden.
            binding!!.baristaInclude.root.visibility = View.GONE
        }
    }

    /**
     * Does nothing before onMapReady sets the map. clear also removes any green pin, so callers
     * that want the selected store highlighted add it afterwards. Stores without coordinates are
     * drawn at 0.0, 0.0.
     */
    private fun addStoreMarkers(storeList: ArrayList<GetStoreResponse>) {
        if (::gmap.isInitialized) {
            gmap.clear()
            for (store in storeList) {
                gmap.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            store.latitude ?: 0.0,
                            store.longitude ?: 0.0
                        )
                    ).anchor(0.5f, 0.5f)
                        .icon(
                            AppUtils.drawableToBitmapDescriptor(
                                TSBApplication.getMainAppContext(),
                                R.drawable.store_dot_marker_green
                            )
                        )
                )
            }

        }
    }

    /**
     * Unlike addStoreMarkers, this does not check that the map is ready.
     */
    private fun addMarker(lat: Double, long: Double, icon: Int) {
        gmap.addMarker(
            MarkerOptions().position(
                LatLng(
                    lat, long
                )
            ).anchor(0.5f, 0.5f)
                .icon(AppUtils.drawableToBitmapDescriptor(TSBApplication.getMainAppContext(), icon))
        )
    }

    /**
     * Gives the nearby label followed by the count in brackets, e.g. 12 stores adds " (12)".
     */
    private fun showNearbyCount(count: Int) {
        viewModel.nearbyCountText.setValue(getString(R.string.nearby) + " ($count)")
    }

    @SuppressLint
    private fun refreshList() {
        if (filteredNearbyStores.isNotEmpty()) {
            setupStoreList(filteredNearbyStores)
            showNearbyCount(filteredNearbyStores.size)
            addStoreMarkers(filteredNearbyStores)
            nearByStoreAdapter.notifyDataSetChanged()
        } else {
            if (nearbyStores.isNotEmpty()) {
                setupStoreList(nearbyStores)
                addStoreMarkers(nearbyStores)
                showNearbyCount(nearbyStores.size)
                nearByStoreAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a new adapter around the list passed in, without copying it. The adapter then shares
     * that list object with the caller.
     */
    private fun setupStoreList(storeDataList: ArrayList<GetStoreResponse>) {
        nearByStoreAdapter =
            NearbyStoreAdapter(storeDataList, StoreStatusUseCase(), latitude, longitude)
        nearByStoreAdapter.setDirectionClickCallback(this)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The listener starts from the current page, so it continues from where paging stopped.
        val scrollListener = object : EndlessScrollListener(layoutManager, page) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView?
            ) {
                // Lists shorter than 10 items never ask for more, and a visible spinner means a
                // request is already running.
                if (totalItemsCount >= 10 && !nearByStoreAdapter.isLoadMoreVisible()) {
                    loadNextPage()
                }
            }
        }
        binding!!.nearbyStoresInclude.categoryList.layoutManager = layoutManager
        binding!!.nearbyStoresInclude.categoryList.adapter = nearByStoreAdapter
        binding!!.nearbyStoresInclude.categoryList.addOnScrollListener(scrollListener)
    }

    private fun scrollToPosition(position: Int) {
        binding!!.nearbyStoresInclude.categoryList.smoothScrollToPosition(position)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_find_store
    }

    /**
     * Runs on every view creation. With no location permission, or with location services off, it
     * shows the GPS error instead of content. Its retry button is hidden because the primary
     * button leads to the location settings check.
     */
    override fun initViews() {
        try {
            // If the activity does not implement the interface, the cast throws and the field
            // stays null.
            hideBottomNavigation = activity as HideBottomNavigation?
        } catch (e: Exception) {

        }
        binding!!.toolbarInclude.titleText.text = getString(R.string.find_a_store)
        binding!!.findStoreSearchBar.inputText.visibility = View.GONE
        // The provider returns the same view model already created in onCreateView, keyed to this
        // fragment.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[StoreViewModel::class.java]
        binding!!.setViewModel(viewModel)
        if (!LocationHelper.isLocationPermissionGranted(requireActivity()) || !LocationHelper.isLocationEnabled(
                TSBApplication.getMainAppContext()
            )
        ) {
            viewModel.contentVisibility.value = View.GONE
            viewModel.errorVisibility.setValue(View.VISIBLE)
            binding!!.commonErrorInclude.secondaryText.hide()
            binding!!.commonErrorInclude.titleText.text = getString(R.string.oops_looks_like_gps_is_off)
            binding!!.commonErrorInclude.subtitleText.text = getString(R.string.please_enable_location_to_get_the_stores)
            binding!!.commonErrorInclude.primaryText.text = getString(R.string.enable_your_gps)
            binding!!.commonErrorInclude.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.location_error_img
                )
            )

        }
        observeBackStack()
        loadBaristaMessage()
    }

    /**
     * With the device location known, the route starts from it. Otherwise only the destination is
     * set and the maps app picks the start. Either way the user chooses the app.
     */
    override fun onDirectionClick(lat: Double?, long: Double?) {
        if (lat != null && latitude != null) {
            val uri =
                "http://maps.google.com/maps?f=d&hl=en&saddr=$latitude,$longitude&daddr=$lat,$long"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(Intent.createChooser(intent, TSBApplication.getMainAppContext().getString(R.string.select_an_application)))
        } else if (lat != null && long != null) {
            val uri = "http://maps.google.com/maps?f=d&hl=en&saddr=&daddr=$lat,$long"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(Intent.createChooser(intent, TSBApplication.getMainAppContext().getString(R.string.select_an_application)))
        }
    }

    @SuppressLint
    fun showCurrentLocation(isLocationFromSetting: Boolean) {
        try {
            // The cast throws if the activity is not a HomeActivity. The catch at the end swallows
            // that, and also a map that has not been set yet.
            val currentLocation =
                (activity as HomeActivity).getCurrentLocation()
                    ?: LocationHelper.getLastKnownLocation(requireActivity(), TSBApplication.getMainAppContext())
            if (currentLocation != null) {
                latitude = currentLocation.latitude
                longitude = currentLocation.longitude
                val cameraPosition =
                    CameraPosition.builder().target(LatLng(latitude!!, longitude!!)).zoom(11f).build()
                gmap.setMyLocationEnabled(true)
                gmap.uiSettings.setMapToolbarEnabled(false)
                gmap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                gmap.setOnMarkerClickListener(this)
                gmap.setMyLocationEnabled(
                    ContextCompat.checkSelfPermission(
                        TSBApplication.getMainAppContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        TSBApplication.getMainAppContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                )
                gmap.uiSettings.setMapToolbarEnabled(false)
                if (isLocationFromSetting) {
                    reloadFirstPage()
                }
            } else {
                // No location yet: try again in a few seconds
                Handler(Looper.getMainLooper()).postDelayed({
                    scheduleLocationRetry()
                }, 3000)
            }
        } catch (e: Exception) {

        }
    }

    @SuppressLint
    override fun onMapReady(googleMap: GoogleMap) {
        gmap = googleMap
        val mapSettings: UiSettings = gmap.uiSettings
        mapSettings.setCompassEnabled(true)
        mapSettings.setZoomControlsEnabled(false)
        mapSettings.setMyLocationButtonEnabled(false)
        mapSettings.setMapToolbarEnabled(false)

        val cameraPosition =
            CameraPosition.builder().target(LatLng(20.5937, 78.9629)).zoom(5f).build()
        gmap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        gmap.setOnMarkerClickListener(this)
        if (LocationHelper.isLocationPermissionGranted(requireActivity()) && LocationHelper.isLocationEnabled(
                TSBApplication.getMainAppContext()
            )
        ) {
            val isLocationFromSetting = true
            showCurrentLocation(isLocationFromSetting)
        }
    }

    /**
     * Every click goes to onClick, which tells the views apart by id.
     */
    override fun setClickListeners() {
        binding!!.toolbarInclude.backImage.setOnClickListener(this)
        binding!!.findStoreSearchBar.labelText.setOnClickListener(this)
        binding!!.imgFilter.setOnClickListener(this)
        binding!!.currentLocationInclude.root.setOnClickListener(this)
        binding!!.commonErrorInclude.primaryText.setOnClickListener(this)
        binding!!.commonErrorInclude.secondaryText.setOnClickListener(this)
    }


    /**
     * Copies the tapped list into nearbyStores so that, on return, selectedPosition points at the
     * same store even if the list had been filtered. The detail screen receives the store, the
     * coordinates (0.0 if unknown) and an open or closed status.
     */
    override fun onStoreClick(position: Int, storeList: ArrayList<GetStoreResponse>) {
        this.selectedPosition = position

        var list = arrayListOf<GetStoreResponse>()
        list.addAll(storeList)
        nearbyStores.clear()
        nearbyStores.addAll(list)

        val storeDetailBundle =
            Bundle()
        storeDetailBundle.putParcelable(
            "STOREDATA",
            storeList[position]
        )
        storeDetailBundle.putDouble(
            "LATITUDE",
            latitude ?: 0.0
        )
        storeDetailBundle.putDouble(
            "LONGITUDE",
            longitude ?: 0.0
        )
        storeDetailBundle.putString(
            "STORE_STATUS",
            StoreStatusUseCase().getStoreStatus(storeList[position])
        )
        binding!!.root.findNavController().navigate(R.id.action_findStoreFragment_to_storeDetailsFragment, storeDetailBundle)


    }

    /**
     * Called after LocationHelper.checkLocationSettings. Content comes back only when permission
     * and location are both available, and then the first page is reloaded at the device location.
     */
    override fun onLocationPermissionResult(isSuccessful: Boolean) {
        if (isSuccessful) {
            try {
                if (LocationHelper.isLocationEnabled(TSBApplication.getMainAppContext()) && LocationHelper.isLocationPermissionGranted(requireActivity())) {
                    binding!!.setViewModel(viewModel)
                    viewModel.contentVisibility.value = View.VISIBLE
                    viewModel.errorVisibility.setValue(View.GONE)
                    showCurrentLocation(true)
                }

            } catch (e: Exception) {

            }
        }
    }

    override fun onClick(v: View?) {
        val searchToolbar = binding!!.toolbarInclude.backImage.id
        val searchLocationBox = binding!!.findStoreSearchBar.labelText.id
        val retryLocationButton = binding!!.commonErrorInclude.secondaryText.id
        val filterIcon = binding!!.imgFilter.id
        val currentLocationIcon = binding!!.currentLocationInclude.root.id
        val errorActionButton = binding!!.commonErrorInclude.primaryText.id

        when (v?.id) {
            searchToolbar -> {
                navigateToHome()
            }
            // Makes storeResults and nearbyStores equal to the larger of the two. For example,
            // after one load-more with 10 and 20 stores, both hold 20. These are saved as the
            // search results restored on return.
            searchLocationBox, retryLocationButton -> {
                saveSearchState()
                if (storeResults.size >= nearbyStores.size) {
                    nearbyStores.clear()
                    nearbyStores.addAll(storeResults)
                } else {
                    storeResults.clear()
                    storeResults.addAll(nearbyStores)
                }
                AppPreferences.prefModel.apply {
                    searchStores = storeResults
                }.also { AppPreferences.savePrefModel(it) }

                val searchStoreBundle = Bundle()
                // GetStoreV3Request is built positionally as latitude, longitude, query, page.
                searchStoreBundle.putParcelable("STORE_REQ", GetStoreV3Request(latitude, longitude, query, page))
                try {
                    binding!!.findStoreSearchBar.labelText
                        .findNavController()
                        .navigate(R.id.action_findStoreFragment_to_searchStoreFragment, searchStoreBundle)
                } catch (e: Exception) {
                }
            }
            filterIcon -> {
                try {
                    val storeFilterBundle = Bundle()

                    // Earlier selections are sent back as they are. Otherwise a fresh amenity list
                    // is built from nearbyStores, and FILTER_LIST becomes the same object as
                    // filterResults.
                    if (FILTER_LIST.isNotEmpty()) {
                        storeFilterBundle.putParcelableArrayList("FILTER_LIST", FILTER_LIST)
                    } else {
                        filterResults.clear()
                        filteredList = viewModel.getAmenities(nearbyStores)
                        filteredList!!.forEach { storeAmenities ->
                            filterResults.add(storeAmenities)
                        }
                        FILTER_LIST = filterResults
                        storeFilterBundle.putParcelableArrayList("FILTER_LIST", FILTER_LIST)
                    }

                    binding!!.imgFilter.findNavController()
                        .navigate(R.id.action_findStoreFragment_to_storeFilterFragment, storeFilterBundle)

                } catch (e: Exception) {
                }
            }
            // Resets the query, selection, list and filters before the location check. A
            // successful check then reloads the first page at the device location.
            currentLocationIcon -> {
                saveSearchState()
                selectedPosition = 0
                query = defaultQuery
                nearbyStores.clear()
                FILTER_LIST.clear()
                (activity as HomeActivity).setFindStoreFragment(this)
                LocationHelper.checkLocationSettings(requireActivity(), this)
            }
            errorActionButton -> {
                // Without a network connection the button does nothing.
                if (NetworkUtils.isNetworkConnected(TSBApplication.getMainAppContext())) {
                    (activity as HomeActivity).setFindStoreFragment(this)
                    LocationHelper.checkLocationSettings(requireActivity(), this)
                }
            }

        }
    }

    /**
     * Injection, inflation and the screen-view log run only on the first creation. lifecycleOwner
     * is the fragment rather than its view, so the binding keeps working while the view is reused.
     */
    override fun onCreateView(inflater: LayoutInflater, p1: ViewGroup?, p2: Bundle?): View {
        // The view is kept across navigation, so reuse the existing binding
        binding?.let {
            bindingReady = true
            return it.root
        }

        TSBApplication.getInstance().getAppComponent().inject(this)
        binding =
            DataBindingUtil.inflate(
                inflater,
                getLayout(),
                p1,
                false
            )
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[StoreViewModel::class.java]
        binding!!.lifecycleOwner = this
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.store_location, FindStoreFragment::class.simpleName
        )
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView is destroyed only here, not in onDestroyView, because the binding and its
        // map outlive the fragment's view.
        binding?.mapView?.onDestroy()
        if (::viewModel.isInitialized) {
            viewModel.uiEvents.setValue(null)
            viewModel.storeResults.setValue(null)
        }
    }

    override fun onDestroyView() {
        if (::viewModel.isInitialized) {
            viewModel.uiEvents.setValue(null)
            viewModel.storeResults.setValue(null)
        }
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding!!.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding!!.mapView.onPause()
    }

    override fun onResume() {
        // Back-stack results are read before super.onResume, so the values that other screens
        // returned are applied on every return.
        observeNavigationResults()
        super.onResume()
        hideBottomNavigation?.onClose()

        binding!!.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding!!.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding!!.mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView is created and the map requested only once. A reused binding already has
        // both, and onMapReady does not run again.
        if (!bindingReady) {
            var mapViewBundle: Bundle? = null
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
            }
            binding!!.mapView.onCreate(mapViewBundle)


            binding!!.mapView.getMapAsync(this)
        }
        initViews()
        setClickListeners()
        observeStoreState()
        observeShimmerState()
        try {
            // Bound to the fragment's lifecycle, so back goes through navigateToHome and sets the
            // refresh value for the previous screen.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                true
            ) { navigateToHome() }
        } catch (e: Exception) {}
    }

    override fun onMapClick(p0: LatLng) {}

    /**
     * Marker click: each store is matched on latitude alone against p0.position.latitude. Matching stores get
     * the green pin and the list scrolls to the first match; every other store gets a dot.
     */
    override fun onMarkerClick(p0: Marker): Boolean {
        // Clears every marker, then redraws only the stores the adapter shows. Stores missing a
        // coordinate get no marker.
        gmap.clear()
        // The stores the list shows (filtered or not), so the index fits its adapter.
        for (store in nearByStoreAdapter.getStores()) {
            if (store.latitude != null && store.longitude != null) {
                if (store.latitude == p0.position.latitude) {
                    scrollToPosition(nearByStoreAdapter.getStores().indexOf(store))
                    addMarker(
                        store.latitude ?: 0.0, store.longitude ?: 0.0,
                        R.drawable.map_marker_green
                    )
                } else {
                    addMarker(
                        store.latitude ?: 0.0, store.longitude ?: 0.0,
                        R.drawable.store_dot_marker_green
                    )
                }
            }
        }
        // Returning true tells the map the click was handled, so its default marker behaviour does
        // not run.
        return true
    }
}
