/*
 * Runs a store picker screen with three tabs (Nearby, My Address, Favourites), a map and a place
 * search, and ends by handing a chosen store, the store list and an ordering channel onward. User
 * actions (tab taps, place picks, address picks, store taps, marker taps) call StoreViewModel. Its
 * answers return through two LiveData streams: storeResults, handled in observeStoreResults, and
 * uiEvents, handled in observeStoreState, which sets each event to null once handled. Picking a
 * store runs a fixed chain: fetchCartStoreId, a confirm dialog if the cart belongs to another
 * store, an optional cart address update, a channel check through observeCartChannel, and finally
 * goToMenu. userLatitude and userLongitude hold the point stores are searched around,
 * defaultLatitude and defaultLongitude keep the last device fix, and the tabs list, orderChannel
 * and mopDelivery decide which branch each result takes.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AddressCallback
import com.evnemex.app.core.common.callbacks.FavouriteStoreCallback
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.common.callbacks.StoreClickCallback
import com.evnemex.app.core.common.callbacks.StoreItemClickCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.showKeyboard
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.core.utils.show
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.model2.FavouriteResponse
import model.ProductItems
import app.model2.ServiceAbilityResponseModel
import com.evnemex.app.order.presentation.view.adapter.CommonTabAdapter
import app.api.model.DeliveryAddress
import app.api.model.DeliveryAddressResponseModel
import store.GetStoreResponse
import com.evnemex.app.store.presentation.adapter.PlaceSuggestionAdapter
import com.evnemex.app.store.presentation.view.fragment.FindStoreFragment
import com.evnemex.app.store.presentation.viewModel.StoreViewModel

import app.adapter.AddressAdapter
import app.adapter.StoreListAdapter
import app.request.DeleteAddressRequestModel
import analytics.AnalyticsLogger
import app.base.BlankFragment
import app.checkout.UpdateCartDeliveryAddressRequest
import app.security2.CryptoUtils
import app.databinding.FragmentOrderBinding
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.domain.state.UiEvent
import app.converters.AppPreferences
import app.converters.TypeConverters2
import app.domain.request.AddRemoveFavouriteRequest
import app.domain.request.StoreRequest
import app.menu.local.CommonTabData

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Acts as its own listener for clicks, map and marker events, list callbacks, dialog buttons,
 * address rows and location permission results, so all of them route back into the methods below
 * and into the shared fields.
 */
class OrderFragment : BlankFragment(),
    View.OnClickListener,
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener, LocationPermissionDelegate,
    StoreItemClickCallback, StoreClickCallback, FavouriteStoreCallback,
    GoogleMap.OnMarkerClickListener, SingleBtnDialogCallback,
    AddressCallback, PermissionUtil.OnLocationCustomDialogDelegate {

    /**
     * Set by onAddressSelected and consumed by the next successful GET_STORE_FOR_ADDRESS result,
     * which then saves mop-delivery as the ordering channel and clears this flag.
     */
    private var addressSelected = false

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * The store the order will go to, assigned by onStoreSelected or by the automatic pick for a
     * delivery query; it must be assigned before the CART_STORE_ID handling and goToMenu read it.
     */
    lateinit var selectedStore: GetStoreResponse

    /**
     * Taken from the host activity in initViews; onResume calls onClose on it each time the screen
     * comes back.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null

    private var tabAdapter: CommonTabAdapter? = null
    /**
     * Recreated by every showNearbyStores call; the notifyDataSetChanged calls on it always come
     * right after such a call.
     */
    private lateinit var nearbyOrderAdapter: StoreListAdapter

    /**
     * Created once in onCreateView and nowhere in this class set back to null, so the same view
     * hierarchy is handed back when the fragment returns from the back stack.
     */
    private var binding: FragmentOrderBinding? = null
    private var activityContext: Context? = null
    private lateinit var gmap: GoogleMap

    /**
     * True when onCreateView handed back the existing binding; onViewCreated then skips the
     * one-time map and search bar setup.
     */
    private var viewInflated = false

    /**
     * The point stores are searched around: a device fix or a picked place. Non-empty search text
     * sets both to null, and setSelectedNearBy and onLocationPermissionResult take a non-null
     * longitude as the sign that a point is known.
     */
    private var userLatitude: Double? = null
    private var userLongitude: Double? = null

    /**
     * The last device fix from fetchCurrentLocation. While userLatitude differs from it, the use
     * current location row is offered, and clicking that row copies these values back into the
     * user fields.
     */
    private var defaultLatitude: Double? = null
    private var defaultLongitude: Double? = null

    /**
     * Created in onCreateView through the injected factory, before initViews reads it.
     */
    lateinit var viewModel: StoreViewModel

    /**
     * Place suggestions for the search box, created in setupFavouriteStores and filled by
     * observeSearchQuery.
     */
    lateinit var adapter: PlaceSuggestionAdapter

    /**
     * Created in onCreateView and used both by the suggestion adapter and by onStoreItemClick to
     * fetch place details.
     */
    lateinit var placesClient: PlacesClient
    /**
     * The autocomplete session passed with every prediction request; a new one is made each time
     * onCreateView builds a fresh view.
     */
    lateinit var token: AutocompleteSessionToken

    private var addressAdapter: AddressAdapter? = null
    /**
     * Rows shown in rvAddress, replaced as a whole by setAddresses; onAddressSelected indexes into
     * it by row position.
     */
    private lateinit var addressList: ArrayList<DeliveryAddress>
    private lateinit var selectedAddress: DeliveryAddress
    /**
     * Marks that a searched place is being resolved for delivery; it routes the next
     * GET_STORE_FOR_ADDRESS result into the delivery handling, where it is reset to false.
     */
    private var mopDelivery = false

    /**
     * Key of the map's own state inside savedInstanceState, read in onViewCreated.
     */
    private val mapViewBundleKey = "MapViewBundleKey"

    /**
     * Three entries in a fixed order: 0 Nearby, 1 My Address, 2 Favourites. Result handlers read
     * isSelected by index to decide what to show, so that order must stay.
     */
    var tabs: ArrayList<CommonTabData> = ArrayList()
        private set
    /**
     * The latest list from a GET_STORE or GET_STORE_FOR_ADDRESS result; onStoreSelected moves the
     * picked store to index 0, and goToMenu both passes it on and caches it in preferences.
     */
    private var storeList: ArrayList<GetStoreResponse> = ArrayList()

    /**
     * One layout manager shared by every list rebuild, so onMarkerClick can scroll it to the store
     * whose marker was tapped.
     */
    private val nearbyLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

    /**
     * The SOURCE argument; HOME_SCREEN makes goToMenu open the menu, any other value returns the
     * result to the previous screen instead.
     */
    private var source: String = ""

    /**
     * Display name of the last picked place; used in the no-store note and put back into the input
     * when the label is tapped.
     */
    private var searchText: String = ""

    /**
     * Held so a later observeSearchQuery call disposes the earlier subscription, and with it the
     * earlier text watcher, before adding a new one.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Read from preferences when the fragment object is built; initViews may overwrite it from the
     * ORDER_CHANNEL_TYPE argument, and store selection may switch it to TAKE_AWAY.
     */
    private var orderChannel: String? = AppPreferences.prefModel.orderingChannel

    override fun getLayout(): Int {
        return R.layout.fragment_order
    }

    /**
     * Runs on every onViewCreated, including when the kept view is reused, so the tabs are rebuilt
     * with Nearby selected and every observer is attached again before the channel and SOURCE
     * arguments move the selection.
     */
    @SuppressLint
    override fun initViews() {
        // A host that does not implement HideBottomNavigation throws on the cast; the exception is
        // swallowed and the field stays null.
        try {
            hideBottomNavigation = activity as HideBottomNavigation?
        } catch (e: Exception) {}
        activityContext = activity

        // setupTabs must run before the checks below, because they index into tabs and call
        // tabAdapter, which it creates.
        setListeners()
        setupTabs()
        setupSearchBar()
        observeSearchQuery()
        observeStoreResults()
        observeStoreState()
        setupFavouriteStores()

        // The stored channel must be non-null here. A delivery channel opens on the My Address tab
        // (index 1) instead of the nearby store list.
        // The channel handed on (take-away from the menu) chooses, over the stored one (a new install's mop-delivery).
        arguments?.getString("ORDER_CHANNEL_TYPE")?.let { orderChannel = it }
        if (orderChannel!!.contains("mop-delivery")) {
            // The tabs were just rebuilt with index 0 selected, so all three flags are set
            // explicitly before the adapter redraws.
            tabs[0].isSelected = false
            tabs[1].isSelected = true
            tabs[2].isSelected = false
            tabAdapter!!.notifyDataSetChanged()
            setMyAddressLayout()
        } else {
            // Any other channel, such as TAKE_AWAY, stays on Nearby with the store list visible.
            viewModel.storeListVisibility.value = View.VISIBLE
        }

        // Without permission or with location off, the GPS-off state shows at once; a later grant
        // arrives through onLocationPermissionResult.
        if (!LocationHelper.isLocationPermissionGranted(requireActivity()) ||
            !LocationHelper.isLocationEnabled(TSBApplication.mainAppContext)) {
            resetStoreViews()
        }

        if (arguments != null) {
            // A missing SOURCE gives the text null from toString, which matches no branch here or
            // in goToMenu.
            source = requireArguments().getString("SOURCE").toString()
            if (source == "PERSONAL_DETAIL_SCREEN" || source == "COLD_LOGIN_SCREEN") {
                // A logged-out user keeps the tab chosen above; the return also skips the channel
                // assignment at the end of this method.
                if (!AppPreferences.prefModel.isLogin) {
                    return
                }
                tabs[0].isSelected = false
                tabs[1].isSelected = false
                tabs[2].isSelected = true
                tabAdapter!!.notifyDataSetChanged()
                setFavouriteStores()
            }
        }
        // Unless the return above was taken, the channel ends as the argument when one is given,
        // else mop-delivery, replacing the value read from preferences; fetchCurrentLocation,
        // onStoreSelected and the CART_CHANNEL check read this value later.
        orderChannel = arguments?.getString("ORDER_CHANNEL_TYPE") ?: "mop-delivery"
    }

    /**
     * Puts the screen into its no-location state: the no-store and error containers become visible
     * (0 is View.VISIBLE) with the search prompt and the GPS-off texts, while every list, shimmer
     * and address panel is hidden.
     */
    private fun resetStoreViews() {
        viewModel.noStoreVisibility.value = 0
        showNoStoreMessage(searchText)
        setupSearchViews()
        binding?.addressLayout?.visibility = View.GONE
        viewModel.shimmerVisibility.value = View.GONE
        viewModel.loadMoreVisibility.value = View.GONE
        viewModel.locationViewVisibility.value = View.GONE
        viewModel.storeListVisibility.value = View.GONE
        viewModel.nearbyStoresVisibility.value = View.GONE
        viewModel.errorVisibility.value = 0

        showGpsOffState()
    }

    /**
     * Fills the shared error container with the GPS-off texts, which appear only while
     * errorVisibility is visible. The secondary text stays shown because tapping it opens the
     * keyboard on the search input (see onClick).
     */
    private fun showGpsOffState() {
        with(binding!!.loadingFailedStateContainer) {
            primaryText.visibility = View.GONE
            secondaryText.show()
            titleText.text = TSBApplication.mainAppContext.getString(R.string.oops_looks_like_gps_is_off)
            subtitleText.text = TSBApplication.mainAppContext.getString(R.string.please_enable_location_to_get_the_stores)
            primaryText.text = TSBApplication.mainAppContext.getString(R.string.enable_your_gps)
            iconImage.setImageDrawable(ContextCompat
                .getDrawable(TSBApplication.mainAppContext, R.drawable.location_error_img))
        }
    }

    /**
     * For a searchText of Park Street the note receives that name wrapped in double quotes; an
     * empty name passes an empty argument, so no quotes show.
     */
    private fun showNoStoreMessage(storeName: String) {
        if (storeName.isNotEmpty()) {
            binding!!.storeNotFoundContainer.storeNotFoundNote.text = TSBApplication.mainAppContext.getString(R.string.no_store_near_me_new, "\"${storeName}\"")
        } else {
            binding!!.storeNotFoundContainer.storeNotFoundNote.text = TSBApplication.mainAppContext.getString(R.string.no_store_near_me_new, "")
        }
    }

    /**
     * Rebuilds the three tabs with Nearby selected, in a three-column grid so they sit side by
     * side.
     */
    private fun setupTabs() {
        tabs = ArrayList()
        tabs.add(CommonTabData(TSBApplication.mainAppContext.getString(R.string.nearby), true))
        tabs.add(CommonTabData(TSBApplication.mainAppContext.getString(R.string.my_address), false))
        tabs.add(CommonTabData(TSBApplication.mainAppContext.getString(R.string.favourites), false))

        val layoutManager = GridLayoutManager(activityContext, 3)
        binding!!.tabList.layoutManager = layoutManager
        tabAdapter = CommonTabAdapter(activityContext!!, tabs,
            object : CommonTabAdapter.TabClickListener {
                @SuppressLint
                override fun onTabClick(position: Int) {
                    if (position == 0 && !tabs[0].isSelected) {
                        setSelectedNearBy()
                    } else if (position == 1 && !tabs[1].isSelected) {
                        setMyAddressLayout()
                    } else if (position == 2 && !tabs[2].isSelected) {
                        if (!AppPreferences.prefModel.isLogin) {
                            // Favourites need a logged-in user
                            val args = Bundle()
                            args.putString("SOURCE", "STORE")
                            // A navigation failure is ignored; the return below leaves the tab
                            // selection unchanged whether or not the login screen opened.
                            try {
                                findNavController().navigate(R.id.action_orderFragment_to_coldloginFragment, args)
                            } catch (e: Exception) { }
                            return
                        }
                        setFavouriteStores()
                    }
                    // Marks the tapped tab selected and clears the other two; for example tapping
                    // 2 while 0 was selected leaves only index 2 set, and the adapter then redraws
                    // all three.
                    if (position >= 0) {
                        if (!tabs[position].isSelected) {
                            tabs[position].isSelected = true
                        }
                        if (tabs[position].isSelected) {
                            for (i in 0 until tabs.size) {
                                if (i != position) {
                                    tabs[i].isSelected = false
                                }
                            }
                        } else {
                            tabs[position].isSelected = false
                        }
                    }
                    tabAdapter!!.notifyDataSetChanged()
                }
            }, TSBApplication.mainAppContext.getString(R.string.orderfragment_))
        binding!!.tabList.adapter = tabAdapter
    }

    /**
     * Hides the store, location and error views. A logged-in user's addresses are requested and
     * return as GET_DELIVERY_ADDRESS in observeStoreResults; a logged-out user sees the location
     * view instead.
     */
    private fun setMyAddressLayout() {
        viewModel.locationViewVisibility.value = View.GONE
        viewModel.storeListVisibility.value = View.GONE
        viewModel.errorVisibility.value = View.GONE
        viewModel.shimmerVisibility.value = View.GONE

        if (AppPreferences.prefModel.isLogin) {
            viewModel.getUsersAddressCheck()
            viewModel.setLoading(true)
        } else {
            viewModel.storeListVisibility.value = View.GONE
            viewModel.locationViewVisibility.value = View.VISIBLE
        }
    }

    /**
     * Loads Nearby. With permission and location on, it reuses a known point (a searched place or
     * an earlier fix) or asks for a fresh fix; otherwise it registers this fragment with
     * HomeActivity and asks for permission, the answer arriving in onLocationPermissionResult.
     */
    fun setSelectedNearBy() {
        try {
            if (isAdded) {
                if (LocationHelper.isLocationPermissionGranted(requireActivity()) &&
                    LocationHelper.isLocationEnabled(TSBApplication.mainAppContext)) {
                    viewModel.shimmerVisibility.value = View.GONE
                    viewModel.locationViewVisibility.value = View.GONE
                    binding?.addressLayout?.visibility = View.GONE
                    // Prefills the error container with the GPS-off texts while errorVisibility is
                    // set to GONE just below, so they show only if a later handler makes the error
                    // view visible.
                    showGpsOffState()
                    viewModel.onCleared()
                    viewModel.storeListVisibility.value = View.GONE
                    viewModel.errorVisibility.value = View.GONE
                    // Only the longitude is tested; a missing latitude falls back to 0.0 in the
                    // request. The reply comes back as GET_STORE.
                    if (userLongitude != null) {
                        viewModel.getStoreInternetCheck(StoreRequest(userLatitude ?: 0.0, userLongitude ?: 0.0))
                        viewModel.setLoading(true)
                    } else {
                        fetchCurrentLocation(true)
                    }
                } else {
                    (activity as HomeActivity).setLocationPermissionDelegate(this)
                    LocationHelper.requestLocationPermission(requireActivity(), this)
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Requests the user's favourites around the current point; with no point known the request
     * carries 0.0, 0.0. The answer arrives as GET_FAVOURITE_STORE in observeStoreResults.
     */
    fun setFavouriteStores() {
        binding?.addressLayout?.visibility = View.GONE
        viewModel.shimmerVisibility.value = View.GONE
        viewModel.locationViewVisibility.value = View.GONE
        try {
            if (isAdded) {
                viewModel.getFavouriteStoresInternetCheck(StoreRequest(userLatitude ?: 0.0, userLongitude ?: 0.0))
            }
        } catch (e: Exception) {}
    }

    /**
     * Loads the previously used stores: the error container is prepared with the
     * no-previous-stores texts, the work held by getDisposables is disposed, and only then is
     * getPreviousInternetCheck started.
     */
    private fun showPreviousStores() {
        viewModel.shimmerVisibility.value = View.GONE
        with(binding!!.loadingFailedStateContainer) {
            primaryText.visibility = View.GONE
            secondaryText.visibility = View.GONE
            titleText.text = TSBApplication.mainAppContext.getString(R.string.no_previous_stores)
            subtitleText.text = TSBApplication.mainAppContext.getString(R.string.no_previous_store_found)
            iconImage.setImageDrawable(ContextCompat
                .getDrawable(TSBApplication.mainAppContext, R.drawable.previous_error_img))
        }
        viewModel.onCleared()
        viewModel.getDisposables().dispose()
        viewModel.storeListVisibility.value = View.GONE
        viewModel.errorVisibility.value = View.GONE
        viewModel.getPreviousInternetCheck()
    }

    /**
     * Binds the place suggestion adapter to recyclerViewFavouriteStores; taps on a suggestion come
     * back through onStoreItemClick. It needs placesClient from onCreateView. observeSearchQuery
     * runs earlier in initViews, but it reads adapter only when debounced text arrives, after this
     * assignment.
     */
    private fun setupFavouriteStores() {
        adapter = PlaceSuggestionAdapter(placesClient, TSBApplication.mainAppContext)
        binding!!.recyclerViewFavouriteStores.adapter = adapter
        binding!!.recyclerViewFavouriteStores.layoutManager = LinearLayoutManager(TSBApplication.mainAppContext)
        adapter.setItemClickCallback(this)
    }

    @SuppressLint
    private fun observeStoreState() {
        viewModel.uiEvents.observe(viewLifecycleOwner) { _ ->
            val state = viewModel.uiEvents.value
            // Setting the value to null on the next line calls this observer again with null,
            // which this check skips.
            if (state != null) {
                // Handled once: the view made again on back (from the menu) must not get the last event (and go to the menu) again.
                viewModel.uiEvents.value = null
                when (state.action) {
                    // Shows the list shimmer while stores load; on My Address the list views stay
                    // hidden and only the load-more indicator shows.
                    UiEvent.SHOW_SHIMMER -> {
                        viewModel.nearbyStoresVisibility.value = View.GONE
                        viewModel.storeListVisibility.value = View.GONE
                        viewModel.shimmerVisibility.value = View.VISIBLE

                        // Delivery tab shows its own shimmer
                        if (tabs[1].isSelected) {
                            viewModel.errorVisibility.value = View.GONE
                            viewModel.storeListVisibility.value = View.GONE
                            viewModel.shimmerVisibility.value = View.GONE
                            viewModel.nearbyStoresVisibility.value = View.GONE
                            viewModel.loadMoreVisibility.value = View.VISIBLE
                        }
                    }
                    // Loading has ended: the store list shows, or on My Address the nearby stores
                    // section shows in its place.
                    UiEvent.HIDE_SHIMMER -> {
                        viewModel.nearbyStoresVisibility.value = View.GONE
                        viewModel.storeListVisibility.value = View.VISIBLE
                        viewModel.shimmerVisibility.value = View.GONE

                        if (tabs[1].isSelected) {
                            viewModel.storeListVisibility.value = View.GONE
                            viewModel.shimmerVisibility.value = View.GONE
                            viewModel.nearbyStoresVisibility.value = View.VISIBLE
                            viewModel.loadMoreVisibility.value = View.GONE
                        }
                    }
                    // Stores from the view model's cache: a non-empty list redraws the list and
                    // the markers, an empty one shows the error view with whatever texts it last
                    // held.
                    UiEvent.CACHE_NEARBY_STORES -> {
                        if ((state.data as ArrayList<GetStoreResponse>).isNotEmpty()) {
                            viewModel.storeListVisibility.value = View.VISIBLE
                            viewModel.errorVisibility.value = View.GONE
                            showNearbyStores(state.data as ArrayList<GetStoreResponse>)
                            addStoreMarkers(state.data as ArrayList<GetStoreResponse>)
                            nearbyOrderAdapter.notifyDataSetChanged()
                        } else {
                            viewModel.errorVisibility.value = View.VISIBLE
                        }
                    }
                    UiEvent.NO_INTERNET_CONNECTION -> {
                        CustomSnackBar.showSnackBar(view = binding!!.root, message = state.data.toString())
                    }
                    // Reply to fetchCartStoreId, where 0 means no cart store. A different cart
                    // store, such as 12 against a selected shopId of 15, opens a confirm dialog
                    // whose Okay clears the cart through onOkay; a match, such as 15 and 15,
                    // continues at once.
                    UiEvent.CART_STORE_ID -> {
                        val cartStoreId = state.data as Int
                        try {
                            if (tabs[1].isSelected) {
                                if (cartStoreId != 0) {
                                    val storeId = selectedStore.shopId
                                    if (!(storeId != null && cartStoreId == storeId.toInt())) {
                                        showConfirmDialog(R.string.address_change_will_remove, UiEvent.ADDRESS_CHANGE)
                                        return@observe
                                    }
                                }
                                // On My Address with a basket and a picked address, the cart's
                                // delivery address is updated first; the
                                // UPDATE_CART_DELIVERY_ADDRESS success then calls
                                // observeCartChannel, so both paths end at CART_CHANNEL.
                                if (AppPreferences.prefModel.isLogin) {
                                    if (!AppPreferences.prefModel.basketId.isNullOrEmpty() &&
                                        this::selectedAddress.isInitialized) {
                                        val editCartDeliveryAddress = UpdateCartDeliveryAddressRequest(
                                            AppPreferences.prefModel.basketId,
                                            CryptoUtils.decrypt(selectedAddress.deliveryAddressOid).toLongOrNull())
                                        viewModel.updateCartDeliveryAddress(editCartDeliveryAddress)
                                        return@observe
                                    }
                                }
                                // Without a login, a basket or a picked address, the channel check
                                // runs directly.
                                viewModel.observeCartChannel()
                            } else {
                                // Other tabs ask about a store change rather than an address
                                // change, under the same 0 and match rules.
                                if (cartStoreId != 0) {
                                    val storeId = selectedStore.shopId
                                    if (!(storeId != null && cartStoreId == storeId.toInt())) {
                                        showConfirmDialog(R.string.store_change_message, UiEvent.STORE_CHANGE)
                                        return@observe
                                    }
                                }
                                viewModel.observeCartChannel()
                            }
                        } catch (e: Exception) {
                        }
                    }
                    UiEvent.CART_CHANNEL -> {
                        // The cart's channel is compared, ignoring case, with orderChannel as
                        // mapped by AppUtils.toOrderType. An empty cart channel or a match goes
                        // straight to goToMenu; a mismatch opens a dialog tagged
                        // CART_CHANNEL_CHANGE, a status onOkay takes no action for.
                        val apiChannel = state.data as String
                        if (!TextUtils.isEmpty(apiChannel) &&
                            !apiChannel.equals(AppUtils.toOrderType(orderChannel ?: ""), true)) {
                            val confirmDialog: Dialog = SingleButtonDialog(
                                TSBApplication.mainAppContext.getString(R.string.channel_change_message),
                                TSBApplication.mainAppContext.getString(R.string.confirm), this,
                                requireActivity(), UiEvent.CART_CHANNEL_CHANGE)
                            confirmDialog.setCancelable(false)
                            confirmDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            confirmDialog.show()
                        } else {
                            goToMenu()
                        }
                    }
                    // The cart was cleared: the basket id is dropped from the saved preferences
                    // before moving on to the menu.
                    UiEvent.CLEAR_CART -> {
                        val prefModel = AppPreferences.prefModel
                        prefModel.basketId = null
                        AppPreferences.savePrefModel(prefModel)
                        goToMenu()
                    }
                    // Addresses loaded from local storage replace the address list and its
                    // adapter.
                    UiEvent.ADDRESS_DB -> {
                        val deliveryAddressResponseModel = state.data as DeliveryAddressResponseModel
                        setAddresses(viewModel.getAddressList(deliveryAddressResponseModel.response.addresses,
                            requireActivity()))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Clears every marker first, so each call shows exactly the given stores; each store needs
     * non-null coordinates.
     */
    private fun addStoreMarkers(stores: ArrayList<GetStoreResponse>) {
        gmap.clear()
        for (store in stores) {
            gmap.addMarker(MarkerOptions()
                .position(LatLng(store.latitude!!, store.longitude!!))
                .anchor(0.5f, 0.5f)
                .icon(AppUtils.drawableToBitmapDescriptor(TSBApplication.mainAppContext, R.drawable.store_dot_marker_green)))
        }
    }

    /**
     * Draws one centred marker; onMarkerClick uses it to redraw the stores one by one with a
     * chosen icon.
     */
    private fun addMarker(latitude: Double, longitude: Double, image: Int) {
        gmap.addMarker(MarkerOptions()
            .position(LatLng(latitude, longitude))
            .anchor(0.5f, 0.5f)
            .icon(AppUtils.drawableToBitmapDescriptor(TSBApplication.mainAppContext, image)))
    }

    @SuppressLint
    private fun observeStoreResults() {
        viewModel.storeResults.observe(viewLifecycleOwner) { _ ->
            val result = viewModel.storeResults.value
            if (result != null) {
                when (result.status) {
                    UiEvent.SUCCESS -> {
                        // Results that are not store lists: favourites, a favourite toggle and a
                        // cart address update.
                        if (result.error != UiEvent.GET_STORE && result.error != UiEvent.GET_STORE_FOR_ADDRESS) {
                            if (result.error == UiEvent.GET_FAVOURITE_STORE) {
                                // An empty favourites list shows the no-favourites texts and
                                // disposes the view model's pending work before showing the error
                                // view.
                                val favourites = result.data as ArrayList<FavouriteResponse>
                                if (favourites.isNullOrEmpty()) {
                                    with(binding!!.loadingFailedStateContainer) {
                                        primaryText.visibility = View.GONE
                                        secondaryText.visibility = View.GONE
                                        titleText.text = TSBApplication.mainAppContext.getString(R.string.no_favourite_stores)
                                        subtitleText.text = TSBApplication.mainAppContext.getString(R.string.no_favourite_stores_desc_)
                                        iconImage.setImageDrawable(ContextCompat
                                            .getDrawable(TSBApplication.mainAppContext, R.drawable.fav_error_img))
                                    }
                                    viewModel.onCleared()
                                    viewModel.getDisposables().dispose()
                                    viewModel.storeListVisibility.value = View.GONE
                                    viewModel.errorVisibility.value = View.VISIBLE
                                } else {
                                    if ((result.data as ArrayList<GetStoreResponse>).isEmpty()) {
                                        viewModel.errorVisibility.value = View.VISIBLE
                                        viewModel.storeListVisibility.value = View.GONE
                                    } else {
                                        viewModel.noStoreVisibility.value = View.GONE
                                        viewModel.errorVisibility.value = View.GONE
                                        showNearbyStores(result.data as ArrayList<GetStoreResponse>)
                                        addStoreMarkers(result.data as ArrayList<GetStoreResponse>)
                                        nearbyOrderAdapter.notifyDataSetChanged()
                                    }
                                }
                            } else if (result.error == UiEvent.SET_FAVOURITE_STORE) {
                                // After a favourite is added or removed the current tab reloads:
                                // Nearby reloads stores, Favourites reloads favourites, and any
                                // other state loads previous stores.
                                if (tabs[0].isSelected) {
                                    setSelectedNearBy()
                                } else if (tabs[2].isSelected) {
                                    setFavouriteStores()
                                } else {
                                    showPreviousStores()
                                }
                            } else if (result.error == UiEvent.UPDATE_CART_DELIVERY_ADDRESS) {
                                viewModel.observeCartChannel()
                            }
                        } else {
                            // Store lists: GET_STORE from a location query and
                            // GET_STORE_FOR_ADDRESS from a delivery query.
                            if (result.error == UiEvent.GET_STORE_FOR_ADDRESS || result.error == UiEvent.GET_STORE) {
                                storeList = result.data as ArrayList<GetStoreResponse>
                                storeList = result.data as ArrayList<GetStoreResponse>

                                // Plain browsing (not My Address and no delivery search) draws the
                                // list and markers; an empty list is logged with the raw result
                                // text and shows the no-nearby-stores state.
                                if (!tabs[1].isSelected && !mopDelivery) {
                                    showNearbyStores(result.data as ArrayList<GetStoreResponse>)
                                    addStoreMarkers(result.data as ArrayList<GetStoreResponse>)

                                    if (storeList.isEmpty()) {
                                        AnalyticsLogger.logEvent("nearby_location_api_empty", 1011,
                                            "Nearby API returns empty store", result.data.toString())
                                        with(binding!!.loadingFailedStateContainer) {
                                            primaryText.visibility = View.GONE
                                            secondaryText.visibility = View.GONE
                                            titleText.text = TSBApplication.mainAppContext.getString(R.string.no_nearby_stores_title)
                                            subtitleText.text = TSBApplication.mainAppContext.getString(R.string.no_nearby_stores_msg)
                                            iconImage.setImageDrawable(ContextCompat
                                                .getDrawable(TSBApplication.mainAppContext, R.drawable.common_error_img))
                                        }
                                        viewModel.noStoreVisibility.value = View.VISIBLE
                                        viewModel.errorVisibility.value = View.VISIBLE
                                        viewModel.storeListVisibility.value = View.GONE
                                        showNoStoreMessage(searchText)
                                        setupSearchViews()
                                    } else {
                                        viewModel.noStoreVisibility.value = View.GONE
                                        viewModel.errorVisibility.value = View.GONE
                                    }
                                } else if (storeList.isEmpty() && result.error == UiEvent.GET_STORE_FOR_ADDRESS) {
                                    if (mopDelivery) {
                                        with(binding!!.loadingFailedStateContainer) {
                                            primaryText.visibility = View.GONE
                                            secondaryText.visibility = View.GONE
                                            titleText.text = TSBApplication.mainAppContext.getString(R.string.no_nearby_stores_title)
                                            subtitleText.text = TSBApplication.mainAppContext.getString(R.string.no_nearby_stores_msg)
                                            iconImage.setImageDrawable(ContextCompat
                                                .getDrawable(TSBApplication.mainAppContext, R.drawable.common_error_img))
                                        }
                                        viewModel.noStoreVisibility.value = View.VISIBLE
                                        viewModel.errorVisibility.value = View.VISIBLE
                                        viewModel.storeListVisibility.value = View.GONE
                                        showNoStoreMessage(searchText)
                                        setupSearchViews()
                                    } else {
                                        CustomSnackBar.showSnackBar(view = binding?.root,
                                            message = TSBApplication.mainAppContext.getString(R.string.no_stores_found_for_selected_address))
                                    }
                                    mopDelivery = false
                                } else if (result.error == UiEvent.GET_STORE_FOR_ADDRESS) {
                                    if (mopDelivery) {
                                        AppPreferences.setCachedLocation(LatLng(userLatitude ?: 0.0, userLongitude ?: 0.0))
                                    }

                                    var prefModel = AppPreferences.prefModel
                                    mopDelivery = false

                                    if (addressSelected) {
                                        addressSelected = false
                                        prefModel = prefModel.copy(orderingChannel = "mop-delivery")
                                        AppPreferences.savePrefModel(prefModel)
                                        orderChannel = "mop-delivery"
                                    }

                                    if (!storeList.isNullOrEmpty()) {
                                        val activeStore: GetStoreResponse?
                                        if (AppUtils.findStoreByChannel(storeList) != null) {
                                            activeStore = AppUtils.findNearestStore(storeList)!!
                                        } else {
                                            // No store delivers here, fall back to take away
                                            AppPreferences.savePrefModel(prefModel.copy(orderingChannel = "TAKE_AWAY"))
                                            orderChannel = "TAKE_AWAY"
                                            activeStore = AppUtils.findNearestStore(storeList)
                                        }

                                        // The picked store enters the same CART_STORE_ID chain as
                                        // a tapped store does in onStoreSelected.
                                        if (activeStore != null) {
                                            selectedStore = activeStore
                                            viewModel.fetchCartStoreId()
                                        } else {
                                            CustomSnackBar.showSnackBar(view = binding?.root,
                                                message = TSBApplication.mainAppContext.getString(R.string.no_active_store_for_selected_address))
                                        }
                                    }
                                }
                            }
                        }

                        // Saved addresses for My Address: rows are bound first, and an empty list
                        // swaps the address panel for the no-address view.
                        if (result.error == UiEvent.GET_DELIVERY_ADDRESS && result.data is DeliveryAddressResponseModel) {
                            binding?.addressLayout?.visibility = View.VISIBLE
                            setAddresses(viewModel.getAddressList(
                                (result.data as DeliveryAddressResponseModel).response.addresses, requireActivity()))
                            if ((result.data as DeliveryAddressResponseModel).response.addresses.isEmpty()) {
                                binding?.addressLayout?.visibility = View.GONE
                                viewModel.locationViewVisibility.value = View.VISIBLE
                                binding?.noAddressContainer?.icon?.setImageDrawable(
                                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.no_address_icon))
                            }
                            viewModel.noStoreVisibility.value = View.GONE
                            viewModel.errorVisibility.value = View.GONE
                        }

                        // Serviceability reply for the picked address; it leads to a delivery
                        // store query at selectedAddress, so onAddressSelected must have set that
                        // first.
                        if (result.error == UiEvent.SERVICE_ABILITY) {
                            val serviceAbilityResponse = result.data as ServiceAbilityResponseModel
                            val storeRequest = StoreRequest(selectedAddress.latitude ?: 0.0, selectedAddress.longitude ?: 0.0)
                            viewModel.getStoreForDeliveryInternetCheck(storeRequest)
                        }
                    }

                    UiEvent.FAIL_400, UiEvent.FAIL -> {
                        // A failed DELETE_BASKET still calls clearCart.
                        if (result.error == UiEvent.DELETE_BASKET) {
                            viewModel.clearCart()
                        }

                        // A failed store query shows the same no-nearby-stores state as an empty
                        // result, and also ends the shimmer.
                        if (result.error == UiEvent.GET_STORE || result.error == UiEvent.GET_STORE_FOR_ADDRESS) {
                            with(binding!!.loadingFailedStateContainer) {
                                primaryText.visibility = View.GONE
                                secondaryText.visibility = View.GONE
                                titleText.text = TSBApplication.mainAppContext.getString(R.string.no_nearby_stores_title)
                                subtitleText.text = TSBApplication.mainAppContext.getString(R.string.no_nearby_stores_msg)
                                iconImage.setImageDrawable(ContextCompat
                                    .getDrawable(TSBApplication.mainAppContext, R.drawable.common_error_img))
                            }
                            viewModel.noStoreVisibility.value = View.VISIBLE
                            viewModel.errorVisibility.value = View.VISIBLE
                            viewModel.storeListVisibility.value = View.GONE
                            showNoStoreMessage(searchText)
                            setupSearchViews()
                            viewModel.shimmerVisibility.value = View.GONE
                        }

                        // Failed favourites reuse the empty-favourites state.
                        if (result.error == UiEvent.GET_FAVOURITE_STORE) {
                            viewModel.shimmerVisibility.value = View.GONE
                            viewModel.errorVisibility.value = View.VISIBLE
                            with(binding!!.loadingFailedStateContainer) {
                                primaryText.visibility = View.GONE
                                secondaryText.visibility = View.GONE
                                titleText.text = TSBApplication.mainAppContext.getString(R.string.no_favourite_stores)
                                subtitleText.text = TSBApplication.mainAppContext.getString(R.string.no_favourite_stores_desc_)
                                iconImage.setImageDrawable(ContextCompat
                                    .getDrawable(TSBApplication.mainAppContext, R.drawable.fav_error_img))
                            }
                            viewModel.storeListVisibility.value = View.GONE
                        }

                        if (result.error == UiEvent.UPDATE_CART_DELIVERY_ADDRESS) {
                            CustomSnackBar.showSnackBar(view = binding?.root, message = result.data.toString())
                        }
                    }
                    else -> {
                        CustomSnackBar.showSnackBar(view = binding?.root, message = result.data.toString())
                    }
                }
            }
        }
    }

    /**
     * Readies the not-found view with the search icon and red tint, and offers use current
     * location only when the search point differs from the device fix. For example, a fix at
     * latitude 12.9 and a picked place at 19.0 differ, so the row shows; with no fix both are null
     * and equal, so it hides.
     */
    private fun setupSearchViews() {
        binding!!.search.visibility = View.VISIBLE
        binding!!.storeNotFoundContainer.storeNotFoundImage.setImageDrawable(ContextCompat
            .getDrawable(TSBApplication.mainAppContext, R.drawable.ui_new_icons_search_result))
        binding!!.storeNotFoundContainer.storeNotFoundTitle.text = TSBApplication.mainAppContext.getString(R.string.store_not_found)
        binding!!.storeNotFoundContainer.sadIcon.setColorFilter(ContextCompat
            .getColor(TSBApplication.mainAppContext, R.color.ui_kit_error_red))

        if (userLatitude != defaultLatitude) {
            binding!!.searchContainer.root.visibility = View.VISIBLE
            binding!!.searchContainer.searchByAutoFillText.text = TSBApplication.mainAppContext.getString(R.string.use_current_location)
            binding!!.searchContainer.searchByAutoFillText.setTextColor(
                ContextCompat.getColor(TSBApplication.mainAppContext, R.color.greens_accent_green)
            )
            binding!!.searchContainer.predictionSearchHeaderText.visibility = View.GONE

            val typeface = ResourcesCompat.getFont(activityContext!!, R.font.sodosans_semibold)
            binding!!.searchContainer.searchByAutoFillText.typeface = typeface
        } else {
            binding!!.searchContainer.root.visibility = View.GONE
        }
    }

    /**
     * Sets the toolbar title and puts the search icon at the start of the input.
     */
    private fun setupSearchBar() {
        binding!!.findStoreToolbar.titleText.text = activityContext!!.getString(R.string.select_store)
        binding!!.findStoreSearchBar.inputText.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(activityContext!!, R.drawable.ui_24_search),
            null,
            null,
            null
        )
    }

    /**
     * Turns typing into a stream: the watcher is added on subscribe and removed on dispose, and
     * debounce emits only after 500 ms without change, so typing c, ca, caf, cafe quickly emits
     * cafe once. Non-empty text clears the search point and asks Places for predictions; empty
     * text does nothing.
     */
    private fun observeSearchQuery() {
        val searchObservable = Observable.create { emitter: ObservableEmitter<String> ->
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    emitter.onNext(s.toString())
                }
            }
            binding?.findStoreSearchBar?.inputText?.addTextChangedListener(watcher)
            emitter.setCancellable { binding?.findStoreSearchBar?.inputText?.removeTextChangedListener(watcher) }
        }
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Disposing the earlier subscription first keeps a single watcher on the input when
        // initViews runs again on a reused view.
        searchDisposable?.dispose()
        searchDisposable = searchObservable.subscribe { text ->
            if (text.isNotEmpty()) {
                userLatitude = null
                userLongitude = null
                adapter.fetchPredictions(text, token)
                viewModel.placeListVisibility.value = View.VISIBLE
            }
        }
        viewModel.getPendingDisposables().add(searchDisposable!!)
    }

    /**
     * Routes the listeners set in setListeners by view id.
     */
    override fun onClick(view: View?) {
        val clickedId = view!!.id
        if (clickedId == binding!!.findStoreToolbar.backImage.id) {
            Navigation.findNavController(binding!!.findStoreToolbar.backImage).popBackStack()
        } else if (clickedId == binding!!.storeNotFoundContainer.sadIcon.id) {
            binding!!.findStoreSearchBar.inputText.setText("")
            binding!!.search.visibility = View.GONE
            binding!!.storeLayout.visibility = View.VISIBLE
            viewModel.placeListVisibility.value = View.GONE
        } else if (clickedId == binding!!.loadingFailedStateContainer.secondaryText.id) {
            binding!!.findStoreSearchBar.inputText.apply {
                showKeyboard(requireActivity())
                performClick()
            }
        } else if (clickedId == binding!!.searchContainer.root.id ||
            clickedId == binding!!.cardAutoFillCta.root.id) {

            // Go back to the current device location
            if (userLatitude != defaultLatitude) {
                binding!!.findStoreSearchBar.labelText.text = TSBApplication.mainAppContext.getString(R.string.find_a_store_near_you)
                binding!!.findStoreSearchBar.inputText.setText("")
                searchText = ""
                userLatitude = defaultLatitude
                userLongitude = defaultLongitude

                if (tabs[0].isSelected) {
                    setSelectedNearBy()
                } else if (tabs[2].isSelected) {
                    setFavouriteStores()
                }
            }

            // The camera moves to the search point either way; the list is redrawn from storeList
            // except on Favourites.
            if (storeList.isNotEmpty()) {
                if (!tabs[2].isSelected) {
                    showNearbyStores(storeList)
                }
                moveCameraToUser()
            } else {
                moveCameraToUser()
            }
        } else if (clickedId == binding!!.findStoreSearchBar.labelText.id) {
            binding!!.findStoreSearchBar.labelText.visibility = View.GONE
            binding!!.findStoreSearchBar.inputText.visibility = View.VISIBLE
            binding!!.findStoreSearchBar.inputText.requestFocus()
            AppUtils.showKeyboard(binding!!.findStoreSearchBar.inputText, requireActivity())
            binding!!.findStoreSearchBar.inputText.setText(searchText)
        }
    }

    /**
     * Editing an address is not handled on this screen.
     */
    override fun onEditAddress(address: DeliveryAddress?) {}

    /**
     * Replaces the list and builds a new adapter that reports row taps back to this fragment.
     */
    private fun setAddresses(addresses: ArrayList<DeliveryAddress>) {
        addressList = addresses
        addressAdapter = AddressAdapter(addressList, this)
        binding?.rvAddress?.adapter = addressAdapter
    }

    /**
     * Deleting an address is not handled on this screen.
     */
    override fun onDeleteAddress(request: DeleteAddressRequestModel?) {}

    /**
     * Okay on the STORE_CHANGE or ADDRESS_CHANGE dialog clears the cart; every other status,
     * CART_CHANNEL_CHANGE among them, does nothing here.
     */
    override fun onOkay(status: UiEvent) {
        when (status) {
            UiEvent.STORE_CHANGE -> {
                viewModel.clearCart()
            }
            UiEvent.ADDRESS_CHANGE -> {
                viewModel.clearCart()
            }
            else -> {
            }
        }
    }

    override fun onCancel(status: UiEvent) {}

    /**
     * A store tapped in the list starts the selection chain with fetchCartStoreId, whose reply
     * arrives as CART_STORE_ID. cachedStore is emptied and saved on both paths, and goToMenu takes
     * an empty cachedStore as a reason to call clearDatabase.
     */
    override fun onStoreSelected(store: GetStoreResponse) {
        val prefModel = AppPreferences.prefModel
        prefModel.cachedStore = ""
        selectedStore = store
        storeList.remove(selectedStore)

        val isDelivery: Boolean? = orderChannel?.equals("mop-delivery")
        // Delivery requested but this store has delivery switched off
        val deliveryInactive = isDelivery!! && selectedStore.channelDetails?.mopDelivery != null &&
            selectedStore.channelDetails?.mopDelivery!!.active == false
        // The channel is kept when the store has mop-delivery details and delivery is not
        // requested while switched off. For example TAKE_AWAY with an inactive delivery store
        // keeps TAKE_AWAY, mop-delivery with an active one keeps mop-delivery, and a store without
        // mop-delivery details always falls to TAKE_AWAY.
        if (!deliveryInactive && selectedStore.channelDetails?.mopDelivery != null) {
            AppPreferences.savePrefModel(prefModel)
            // The clicked store, taken out of its old place above, is put at index 0, so it leads
            // the STORE_LIST passed on by goToMenu.
            storeList.add(0, selectedStore)
            viewModel.fetchCartStoreId()
            return
        }
        orderChannel = "TAKE_AWAY"
        // The saved copy also carries the emptied cachedStore.
        AppPreferences.savePrefModel(prefModel.copy(orderingChannel = "TAKE_AWAY"))
        storeList.add(0, selectedStore)
        viewModel.fetchCartStoreId()
    }

    /**
     * Toggles a favourite; the SET_FAVOURITE_STORE success reloads the current tab.
     */
    override fun setFavourite(storeId: String?, isFavourite: Boolean) {
        viewModel.setFavouriteStoresInternetCheck(AddRemoveFavouriteRequest(storeId, isFavourite))
    }

    @SuppressLint
    override fun onStoreItemClick(searchSource: String?, name: String, position: Int) {
        viewModel.placeListVisibility.value = View.GONE
        viewModel.errorVisibility.value = View.GONE
        if (searchSource == "SEARCH_LOCATION") {
            AppUtils.hideKeyboard(requireActivity())

            // Name and LAT_LNG are requested, which is why the !! on them below is expected to
            // hold. A failed fetch shows the default error.
            val placeFields = listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION)
            val request = FetchPlaceRequest.newInstance(adapter.getPrediction(position).placeId, placeFields)

            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                val place = response.place
                searchText = place.displayName!!
                binding!!.findStoreSearchBar.labelText.text = place.displayName
                binding!!.findStoreSearchBar.inputText.visibility = View.GONE
                binding!!.findStoreSearchBar.labelText.visibility = View.VISIBLE

                if (orderChannel!!.contains("mop-delivery")) {
                    mopDelivery = true
                }

                // Search results always show under Nearby, so the selection is forced there.
                if (!tabs[0].isSelected) {
                    viewModel.locationViewVisibility.value = View.GONE
                    tabs[0].isSelected = true
                    tabs[1].isSelected = false
                    tabs[2].isSelected = false
                    tabAdapter!!.notifyDataSetChanged()
                }

                // Delivery searches reply as GET_STORE_FOR_ADDRESS and, with mopDelivery set, pick
                // a store automatically; other searches reply as GET_STORE and list the stores.
                if (mopDelivery) {
                    val storeRequest = StoreRequest(place.location!!.latitude, place.location!!.longitude)
                    viewModel.getStoreForDeliveryInternetCheck(storeRequest)
                } else {
                    val storeRequest = StoreRequest(place.location!!.latitude, place.location!!.longitude)
                    viewModel.getStoreInternetCheck(storeRequest)
                }

                binding?.addressLayout?.visibility = View.GONE
                viewModel.setLoading(true)

                // Set in the same callback that sends the request, before any reply is handled, so
                // a delivery reply caches this point.
                userLatitude = place.location!!.latitude
                userLongitude = place.location!!.longitude

                val latLng = LatLng(place.location!!.latitude, place.location!!.longitude)
                val camBuilder = CameraPosition.builder()
                camBuilder.target(latLng)
                camBuilder.zoom(10f)
                val cameraPosition = camBuilder.build()
                // The map may not be ready yet, in which case the camera move is skipped.
                if (this::gmap.isInitialized) {
                    gmap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
            }.addOnFailureListener {
                CustomSnackBar.showSnackBar(view = binding?.root, message = TSBApplication.mainAppContext.getString(R.string.default_error))
            }
        }
    }

    /**
     * Zooms to street level on the search point; -1.0 in either field counts as no value, like
     * null.
     */
    private fun moveCameraToUser() {
        if (userLatitude != null && userLatitude != -1.0) {
            if (userLongitude != null && userLongitude != -1.0) {
                gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(userLatitude!!, userLongitude!!), 18.0f))
            }
        }
    }

    /**
     * Hands the selection on: the cached menu may be dropped, the store, list, channel and any
     * picked address go into a bundle, the saved location and store are written to preferences,
     * and the screen either opens the menu or returns to the previous one.
     */
    private fun goToMenu() {
        // Drop the cached menu when the chosen store differs from the saved one
        try {
            // clearDatabase is skipped only when a cached store list exists and its nearest store
            // has the selected store's shopId; every other case clears.
            if (!TextUtils.isEmpty(AppPreferences.prefModel.cachedStore)) {
                if (AppUtils.findNearestStore(refreshCache = false) != null) {
                    val storeResponse = AppUtils.findNearestStore(refreshCache = false)
                    if (storeResponse?.shopId != selectedStore.shopId) {
                        viewModel.clearDatabase()
                    }
                } else {
                    viewModel.clearDatabase()
                }
            } else {
                viewModel.clearDatabase()
            }
        } catch (e: Exception) {}

        val bundle = Bundle()
        bundle.putParcelable("STORE", selectedStore)
        bundle.putParcelableArrayList("STORE_LIST", storeList)
        bundle.putString("ORDER_CHANNEL_TYPE", orderChannel)
        // A picked address wins as the saved location; otherwise the search point, then the device
        // fix, then 0.0.
        if (this::selectedAddress.isInitialized) {
            bundle.putParcelable("SELECTED_ADDRESS", selectedAddress)
            AppPreferences.setCachedLocation(LatLng(selectedAddress.latitude ?: 0.0, selectedAddress.longitude ?: 0.0))
        } else {
            AppPreferences.setCachedLocation(LatLng(userLatitude ?: defaultLatitude ?: 0.0,
                userLongitude ?: defaultLongitude ?: 0.0))
        }

        // A product passed in is forwarded to the previous screen's saved state.
        if (arguments != null) {
            val productData = requireArguments().getParcelable<ProductItems>("PRODUCT_DATA")
            findNavController().previousBackStackEntry?.savedStateHandle?.set("PRODUCT_DATA", productData)
        }

        // Stores the chosen store's position and id, and the serialized list as cachedStore, which
        // the next goToMenu compares against.
        val prefModel = AppPreferences.prefModel
        prefModel.storePreviousLatitude = selectedStore.latitude
        prefModel.storePreviousLongitude = selectedStore.longitude
        prefModel.storeId = selectedStore.shopId
        prefModel.cachedStore = TypeConverters2().fromStoreList(storeList)
        AppPreferences.savePrefModel(prefModel)

        // From the home screen the menu opens; from anywhere else the bundle goes back through the
        // previous entry's saved state under STOREDATA, with SOURCE set to SELECT_STORE, and this
        // screen is popped.
        if (source == "HOME_SCREEN") {
            Navigation.findNavController(binding?.root!!).navigate(R.id.action_orderFragment_to_menuFragment, bundle)
        } else {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("SOURCE", "SELECT_STORE")
            findNavController().previousBackStackEntry?.savedStateHandle?.set("STOREDATA", bundle)
            findNavController().popBackStack()
        }
    }

    @SuppressLint
    override fun onMapReady(googleMap: GoogleMap) {
        gmap = googleMap

        val uiSettings = gmap.uiSettings
        uiSettings.isZoomControlsEnabled = true
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isCompassEnabled = false
        uiSettings.isMapToolbarEnabled = false

        val latLng = LatLng(20.5937, 78.9629)
        val camBuilder = CameraPosition.builder()
        camBuilder.target(latLng)
        camBuilder.zoom(10f)
        val position = camBuilder.build()
        gmap.moveCamera(CameraUpdateFactory.newCameraPosition(position))
        gmap.setOnMarkerClickListener(this)
        if (LocationHelper.isLocationPermissionGranted(requireActivity()) &&
            LocationHelper.isLocationEnabled(TSBApplication.mainAppContext)) {
            fetchCurrentLocation(true)
        }
    }

    override fun onMapClick(latLng: LatLng) {}

    /**
     * A denied location dialog counts as a refused permission only while the application's dialog
     * flag is still set.
     */
    override fun onLocationDialogResult(isDenied: Boolean) {
        if (isDenied && TSBApplication.isLocationDialogShowing) {
            onLocationPermissionResult(false)
        }
    }

    /**
     * Granted with location on: the search is cleared, Nearby reloads from a new fix, Favourites
     * reloads, and My Address stays as it is. Otherwise, with no search text the GPS-off state
     * shows, and with a searched point the stores around it are requested again.
     */
    override fun onLocationPermissionResult(granted: Boolean) {
        try {
            if (granted && LocationHelper.isLocationEnabled(TSBApplication.mainAppContext) &&
                LocationHelper.isLocationPermissionGranted(requireActivity()) && isAdded) {
                binding!!.findStoreSearchBar.inputText.setText("")
                binding!!.findStoreSearchBar.labelText.text = ""
                if (tabs[0].isSelected) {
                    fetchCurrentLocation(true)
                    return
                }
                if (tabs[2].isSelected) {
                    setFavouriteStores()
                }
                return
            }
            if (TextUtils.isEmpty(binding!!.findStoreSearchBar.inputText.text.toString())) {
                resetStoreViews()
            } else {
                viewModel.shimmerVisibility.value = View.GONE
                viewModel.locationViewVisibility.value = View.GONE
                binding?.addressLayout?.visibility = View.GONE
                showGpsOffState()
                viewModel.onCleared()
                viewModel.storeListVisibility.value = View.GONE
                viewModel.errorVisibility.value = View.GONE

                if (userLongitude != null) {
                    viewModel.getStoreInternetCheck(StoreRequest(userLatitude ?: 0.0, userLongitude ?: 0.0))
                    viewModel.setLoading(true)
                } else {
                    resetStoreViews()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Remembers the row and queries delivery stores at its coordinates, 0.0 when missing; the
     * GET_STORE_FOR_ADDRESS reply then picks the store. An out-of-range position is swallowed.
     */
    override fun onAddressSelected(position: Int) {
        try {
            addressSelected = true
            selectedAddress = addressList[position]
            viewModel.getStoreForDeliveryInternetCheck(StoreRequest(selectedAddress.latitude ?: 0.0, selectedAddress.longitude ?: 0.0))
        } catch (e: Exception) {}
    }

    /**
     * Gets a fix from the activity, else from LocationHelper. A fix sets both the search point and
     * the device fix, so they start equal; the map turns on its my-location layer, centres at zoom
     * 12 and, when asked and the channel is not delivery, Nearby stores are loaded. With no fix it
     * tries again after 3000 ms, run only while started, and keeps retrying until a fix arrives.
     */
    @SuppressLint
    fun fetchCurrentLocation(mMapFocus: Boolean) {
        try {
            // The cast assumes a HomeActivity host; any exception in this method is swallowed.
            var location: Location? = (activity as HomeActivity).getLastLocation()
            if (location == null) {
                location = LocationHelper.getLastKnownLocation(requireActivity(), TSBApplication.mainAppContext)
            }

            if (location?.latitude != null) {
                userLatitude = location.latitude
                userLongitude = location.longitude

                defaultLatitude = location.latitude
                defaultLongitude = location.longitude

                gmap.isMyLocationEnabled = true
                gmap.uiSettings.isMapToolbarEnabled = false
                gmap.uiSettings.isMyLocationButtonEnabled = false

                val latLng = LatLng(userLatitude!!, userLongitude!!)
                val camBuilder = CameraPosition.builder()
                camBuilder.target(latLng)
                camBuilder.zoom(12f)
                val position = camBuilder.build()
                gmap.moveCamera(CameraUpdateFactory.newCameraPosition(position))
                gmap.setOnMarkerClickListener(this)

                // The my-location layer ends up on only if fine or coarse location permission is
                // held.
                gmap.isMyLocationEnabled = ContextCompat.checkSelfPermission(
                    TSBApplication.mainAppContext,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    TSBApplication.mainAppContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                gmap.uiSettings.isMapToolbarEnabled = false

                if (mMapFocus && !orderChannel!!.contains("mop-delivery") && !orderChannel!!.contains("mop-delivery")) {
                    viewModel.setLoading(true)
                    viewModel.nearbyStoresVisibility.value = View.GONE
                    viewModel.locationViewVisibility.value = View.GONE
                    binding?.addressLayout?.visibility = View.GONE
                    viewModel.getStoreInternetCheck(StoreRequest(userLatitude ?: 0.0, userLongitude ?: 0.0))
                }
            } else {
                // No location yet, try again shortly
                Handler(Looper.getMainLooper()).postDelayed({
                    lifecycleScope.launchWhenStarted {
                        fetchCurrentLocation(true)
                    }
                }, 3000L)
            }
        } catch (e: Exception) {}
    }

    /**
     * A second call, when the fragment comes back, returns the kept view. The first call injects
     * before ViewModelProvider because the factory comes from injection, then binds the view model
     * and creates the Places client and session token; Places is initialised once per process.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding != null) {
            viewInflated = true
            return binding!!.root
        }
        TSBApplication.instance.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[StoreViewModel::class.java]
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(TSBApplication.instance, "YOUR_PLACES_API_KEY")
        }
        val client = Places.createClient(requireContext())
        placesClient = client
        val sessionToken = AutocompleteSessionToken.newInstance()
        token = sessionToken
        return binding!!.root
    }

    /**
     * Map setup runs only for a new view, with any saved map state under mapViewBundleKey;
     * initViews runs every time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewInflated) {
            val mapViewBundle = savedInstanceState?.getBundle(mapViewBundleKey)
            binding!!.mapView.onCreate(mapViewBundle)
            binding!!.mapView.getMapAsync(this)

            binding!!.findStoreSearchBar.labelText.visibility = View.VISIBLE
            binding!!.findStoreSearchBar.inputText.visibility = View.GONE
            binding!!.loadingFailedStateContainer.primaryText.visibility = View.GONE
            binding!!.loadingFailedStateContainer.secondaryText.visibility = View.GONE
        }
        initViews()
    }

    /**
     * Each lifecycle step here is passed on to the MapView; binding must exist, which onCreateView
     * ensures.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding!!.mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding!!.mapView.onDestroy()
        // Both LiveData values are cleared so a later observer does not replay the last result or
        // event.
        viewModel.storeResults.value = null
        viewModel.uiEvents.value = null
    }

    override fun onStart() {
        super.onStart()
        binding!!.mapView.onStart()
    }

    override fun onResume() {
        // Called on every resume, and the previous observer is replaced. Handled keys are removed
        // so a result is acted on once.
        observeNavigationResult()
        super.onResume()
        binding!!.mapView.onResume()
        hideBottomNavigation?.onClose()
    }

    override fun onPause() {
        super.onPause()
        binding!!.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding!!.mapView.onStop()
    }

    /**
     * Every listener points at onClick, which tells them apart by view id.
     */
    protected fun setListeners() {
        binding!!.findStoreToolbar.backImage.setOnClickListener(this)
        binding!!.storeNotFoundContainer.sadIcon.setOnClickListener(this)
        binding!!.cardAutoFillCta.root.setOnClickListener(this)
        binding!!.searchContainer.root.setOnClickListener(this)
        binding!!.findStoreSearchBar.labelText.setOnClickListener(this)
        binding!!.loadingFailedStateContainer.secondaryText.setOnClickListener(this)
    }

    /**
     * The list is ordered by the view model's sortOpenStoresFirst, and a fresh adapter gets this
     * fragment as both of its callbacks.
     */
    private fun showNearbyStores(mStores: ArrayList<GetStoreResponse>) {
        val stores = viewModel.sortOpenStoresFirst(mStores)

        binding!!.nearbyOrders.layoutManager = nearbyLayoutManager
        nearbyOrderAdapter = StoreListAdapter(activityContext!!, stores)
        nearbyOrderAdapter.setCallbacks(this, this)
        binding!!.nearbyOrders.adapter = nearbyOrderAdapter
    }

    /**
     * Redraws all markers: every store whose latitude equals the tapped marker's gets the larger
     * marker and the list scrolls to its index in storeList, while the rest get dots. Returning
     * true consumes the tap, so the map's default camera move and info window do not happen.
     */
    override fun onMarkerClick(p0: Marker): Boolean {
        gmap.clear()
        for (store in storeList) {
            if (store.latitude!!.equals(p0.position.latitude)) {
                binding!!.nearbyOrders.smoothScrollToPosition(storeList.indexOf(store))
                addMarker(store.latitude!!, store.longitude!!, R.drawable.map_marker_green)
                nearbyLayoutManager.scrollToPositionWithOffset(storeList.indexOf(store), 0)
                continue
            }
            addMarker(store.latitude!!, store.longitude!!, R.drawable.store_dot_marker_green)
        }
        return true
    }

    /**
     * Not cancellable, so the user must press its single button; the answer comes back to onOkay
     * with uiEvent.
     */
    private fun showConfirmDialog(messageResId: Int, uiEvent: UiEvent) {
        val singleBtnDialog: Dialog = SingleButtonDialog(
            TSBApplication.mainAppContext.getString(messageResId),
            TSBApplication.mainAppContext.getString(R.string.confirm),
            this, requireActivity(), uiEvent
        )

        singleBtnDialog.setCancelable(false)
        singleBtnDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        singleBtnDialog.show()
    }

    // Handles the result posted back by the login screen
    @SuppressLint
    private fun observeNavigationResult() {
        // Results from login arrive on this entry's saved state under IS_LOGIN. Old observers are
        // removed first, since onResume calls this every time. Any value other than STORE or
        // PREVIOUS_STORE is ignored and left in place.
        val loginResult = findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("IS_LOGIN")
        loginResult?.removeObservers(viewLifecycleOwner)
        loginResult
            ?.observe(viewLifecycleOwner) { key ->
                if (key == "STORE") {
                    tabs[0].isSelected = false
                    tabs[1].isSelected = false
                    tabs[2].isSelected = true
                    tabAdapter!!.notifyDataSetChanged()
                    setFavouriteStores()

                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("IS_LOGIN")
                } else if (key == "PREVIOUS_STORE") {
                    // PREVIOUS_STORE clears every tab and shows the previous stores.
                    tabs[0].isSelected = false
                    tabs[1].isSelected = false
                    tabs[2].isSelected = false
                    tabAdapter!!.notifyDataSetChanged()
                    showPreviousStores()

                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("IS_LOGIN")
                }
            }
    }
}
