/*
 * Runs a store search screen that first shows a cached list of nearby stores, then searches stores
 * by typed text or by the coordinates of a picked place, and hands the tapped store back to the
 * previous screen. Text changes of three or more characters go through a debounced stream that
 * fetches place suggestions and starts a store search by that text; shorter text returns to the
 * cached list. Store results and UI events come back through view-model LiveData, and visibility
 * is set through view-model values bound to the layout. The searchStores list is shared by every
 * path: a first page replaces it, a later page extends it, and a store tap reads it and saves it
 * to preferences. initViews must run before setupSearchInput and before any item click, because it
 * creates the suggestion adapter that both of them use.
 */
package com.evnemex.app.store.presentation.view.fragment

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.evnemex.app.R
import com.evnemex.app.core.analytics.StoreLocationLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.StoreItemClickCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.EndlessScrollListener
import com.evnemex.app.core.utils.StringUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.store.presentation.adapter.PlaceSuggestionAdapter
import com.evnemex.app.store.presentation.adapter.StoreListAdapter
import com.evnemex.app.store.presentation.viewModel.StoreViewModel
import app.base.BlankFragment
import app.converters.AppPreferences
import app.databinding.StoreBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.domain.request.GetStoreV3Request
import io.reactivex.ObservableEmitter
import store.GetStoreResponse
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The fragment handles clicks on its own views, gets item taps from both the store adapter and the
 * place suggestion adapter through one callback, and receives location-settings results as a
 * LocationPermissionDelegate.
 */
class SearchStoreFragment : BlankFragment(), View.OnClickListener,
    StoreItemClickCallback, LocationPermissionDelegate {

    private lateinit var binding: StoreBinding
    private lateinit var viewModel: StoreViewModel

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Holds the last page requested. A new search resets it to 1, loadNextPage raises it, and a
     * failed later page lowers it again. A STORE_REQ argument restores it.
     */
    private var page: Int = 1
    /**
     * Is sent with every request, later pages included. An empty value means the search runs by
     * coordinates only.
     */
    private var searchQuery: String = ""
    private lateinit var searchNearStoreAdapter: StoreListAdapter
    /**
     * Holds the cache read from preferences in initViews. Whether it is null, empty or filled
     * decides between the list, the no-store message and the location view.
     */
    private var storeList: ArrayList<GetStoreResponse>? = null
    /**
     * These coordinates go into every store request. They stay 0.0 until a STORE_REQ argument, the
     * device location or a picked place sets them.
     */
    private var latitude: Double? = 0.0
    private var longitude: Double? = 0.0
    /**
     * Holds the stores now listed. It is replaced by a first page, grown by later pages, searched
     * by name on a tap and saved to preferences.
     */
    private var searchStores: ArrayList<GetStoreResponse>? = null
    /** True while a picked place's name is set on the field: that text starts no search of its own. */
    private var placePicked = false

    /**
     * The token is made once per view creation and passed with every prediction fetch.
     */
    private lateinit var sessionToken: AutocompleteSessionToken
    private lateinit var adapter: PlaceSuggestionAdapter
    private lateinit var placesClient: PlacesClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to come before the ViewModelProvider call, because the factory it uses is
        // an injected field.
        TSBApplication.appContext.appComponent.inject(this)
        binding =
            DataBindingUtil.inflate(
                inflater,
                getLayout(),
                container,
                false
            ) as StoreBinding

        // The view model is scoped to this fragment, so it lasts across view recreation while the
        // fragment lives.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[StoreViewModel::class.java]
        binding.setStoreViewModel(viewModel)
        // A lifecycle owner lets the bound LiveData visibility values update the layout.
        binding.lifecycleOwner = this

        sessionToken = AutocompleteSessionToken.newInstance()
        // Places is set up once per process; later views that are created skip this step.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(
                TSBApplication.appContext,
                "YOUR_PLACES_API_KEY"
            )
        }
        // The same client serves both the suggestion adapter and the place-detail fetch made when
        // a suggestion is tapped.
        placesClient = Places.createClient(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first because it builds the suggestion adapter that setupSearchInput's
        // subscriber calls.
        initViews()
        setClickListeners()
        observeSearchResults()

        if (viewModel.uiEvents.hasObservers()) {
            viewModel.uiEvents.removeObservers(
                this
            )
        } else {
            observeStoreState()
        }
        setupSearchInput()
    }

    protected override fun getLayout(): Int {
        return R.layout.fragment_search_store
    }

    /**
     * Hides the keyboard that initViews opened.
     */
    override fun onDestroy() {
        activity?.let {
            AppUtils.hideKeyboard(it)
        }
        super.onDestroy()
    }

    protected override fun initViews() {
        try {
            // If the activity does not implement HideBottomNavigation, the cast throws, the
            // exception is swallowed and the field stays null, so onResume then does nothing.
            hideBottomNavigation = (activity as HideBottomNavigation?)
        } catch (ignored: Exception) {
        }

        binding.StoreSearchBar.labelText.visibility = View.GONE
        // The field takes focus and the keyboard opens, so typing can start at once.
        binding.StoreSearchBar.inputText.requestFocus()

        AppUtils.showKeyboard(binding.StoreSearchBar.inputText, requireActivity())

        binding.loadingView.titleText.text = getString(R.string.select_store)
        viewModel.listTitle
            .setValue(TSBApplication.mainAppContext.getString(R.string.stores_near_you))

        //CACHE NEARBY STORES
        storeList =
            AppPreferences.prefModel.searchStores as ArrayList<GetStoreResponse>

        // A STORE_REQ argument restores the query, page and coordinates, so later requests carry
        // on with the same search.
        arguments?.let {
            val storeReq: GetStoreV3Request? = it.getParcelable("STORE_REQ")
            storeReq?.let { req ->
                searchQuery = req.query!!
                page = req.page
                latitude = req.latitude
                longitude = req.longitude
            }
        }

        // There are three cases: a filled cache is listed; an empty cache shows the no-store
        // message and the location state; a missing cache shows the location view when location is
        // off or not permitted, and otherwise the no-store message.
        storeList?.let {
            if (it.isNotEmpty()) {
                //SEARCH STORES
                showStoreList(it)
            } else {
                viewModel.storeListVisibility.setValue(View.GONE)
                viewModel.noStoreVisibility.setValue(View.VISIBLE)
                showNoStoreMessage("")
                updateLocationState()
            }
        } ?: run {
            if (!LocationHelper.isLocationEnabled(requireActivity()) || !LocationHelper.isLocationPermissionGranted(TSBApplication.mainAppContext)) {
                viewModel.locationViewVisibility.setValue(View.VISIBLE)
                viewModel.storeListVisibility.setValue(View.GONE)
            } else {
                viewModel.storeListVisibility.setValue(View.GONE)
                viewModel.noStoreVisibility.setValue(View.VISIBLE)
                showNoStoreMessage("")
                updateLocationState()
            }
        }

        binding.toolbar.iconImage.visibility = View.GONE
        binding.toolbar.titleText.text =
            TSBApplication.mainAppContext.getString(R.string.oops_looks_like_gps_is_off)
        binding.toolbar.subtitleText.text =
            TSBApplication.mainAppContext.getString(R.string.please_enable_gps)
        binding.storeFilter.noStoreLayout.subtitleText.text =
            TSBApplication.mainAppContext.getString(R.string.store_not_found)
        // Tints the no-store icon red; tapping it later hides the whole filter layout.
        binding.storeFilter.noStoreLayout.firstIcon.setColorFilter(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.ui_kit_error_red
            ), PorterDuff.Mode.SRC_IN
        )
        setupRecyclerView()
        // Clears CALLBACK_KEY on the previous back-stack entry. When there is no previous entry,
        // nothing is written.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle
            ?.set("CALLBACK_KEY", null)
    }

    /**
     * Runs when the text is shorter than three characters or is cleared. It hides the suggestions
     * and the shimmer, then shows the cached stores, or the no-store message with the current text
     * when the cache is empty. When the cache is null, only the location state is updated.
     */
    private fun showCachedStores() {
        viewModel.placeListVisibility.setValue(View.GONE)
        viewModel.shimmerVisibility.setValue(View.GONE)
        storeList?.let {
            if (it.isEmpty()) {
                updateLocationState()
                viewModel.storeListVisibility.setValue(View.GONE)
                viewModel.noStoreVisibility.setValue(View.VISIBLE)
                showNoStoreMessage(binding.StoreSearchBar.inputText.text.toString())
            } else {
                viewModel.locationViewVisibility.setValue(View.GONE)
                showStoreList(it)
                // This refreshes the place suggestion adapter; showStoreList has just given the
                // store list a new adapter.
                adapter.notifyDataSetChanged()
                viewModel.listTitle
                    .setValue(TSBApplication.mainAppContext.getString(R.string.stores_near_you))
                viewModel.noStoreVisibility.setValue(View.GONE)
                viewModel.storeListVisibility.setValue(View.VISIBLE)
            }
        } ?: run {
            updateLocationState()
        }
    }

    protected override fun setClickListeners() {
        binding.loadingView.backImage.setOnClickListener(this)
        binding.storeImage.setOnClickListener(this)
        binding.storeFilter.noStoreLayout.firstIcon.setOnClickListener(this)
        binding.storeFilter.btnEnableLocation.setOnClickListener(this)
    }

    private fun observeSearchResults() {
        // The status together with the error code picks the case. A successful later page is
        // appended, any other success replaces the list, a failed later page drops the footer and
        // steps the page back, and any other failure shows its data as a snackbar.
        viewModel.storeResults.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                UiEvent.SUCCESS -> {
                    when (it.error) {
                        UiEvent.GET_STORE_V3_LOAD_MORE -> {
                            // The grown list is sorted again and loaded into the adapter in full,
                            // so open stores stay first across pages. For example, 10 stores on
                            // page one plus 10 on page two are re-sorted as 20.
                            val more: ArrayList<GetStoreResponse> =
                                it.data as ArrayList<GetStoreResponse>
                            searchStores?.addAll(more)
                            val results = viewModel.sortOpenStoresFirst(searchStores!!)
                            searchNearStoreAdapter.clearStores()
                            searchNearStoreAdapter.addStores(results)
                        }
                        else -> {
                            // A first page replaces the list. An empty result shows the no-store
                            // message and, when the cache has stores, the cached list as well.
                            searchStores?.clear()
                            searchStores = it.data as ArrayList<GetStoreResponse>
                            searchStores?.let { list ->
                                if (list.isNotEmpty()) {
                                    showStoreList(list)
                                    viewModel.noStoreVisibility.setValue(View.GONE)
                                    viewModel.placeListVisibility.setValue(View.GONE)
                                    viewModel.locationViewVisibility.setValue(View.GONE)
                                    viewModel.storeListVisibility.setValue(View.VISIBLE)
                                    viewModel.listTitle.setValue(
                                        TSBApplication.mainAppContext.getString(R.string.stores_near_you)
                                    )
                                } else {
                                    updateLocationState()
                                    viewModel.noStoreVisibility.setValue(View.VISIBLE)
                                    // When the cache is null, none of this runs: the message text
                                    // is not set and the suggestions are not shown again.
                                    storeList?.let { cache ->
                                        if (cache.isNotEmpty()) {
                                            showStoreList(cache)
                                            viewModel.placeListVisibility.setValue(View.GONE)
                                            viewModel.locationViewVisibility.setValue(View.GONE)
                                            viewModel.storeListVisibility.setValue(View.VISIBLE)
                                            viewModel.listTitle.setValue(
                                                TSBApplication.mainAppContext.getString(R.string.stores_near_you)
                                            )
                                        }
                                        showNoStoreMessage(binding.StoreSearchBar.inputText.text.toString())
                                        // Typed text no store matches may name a place: its suggestions show again (the shimmer hid them).
                                        if (searchQuery.isNotEmpty()) viewModel.placeListVisibility.setValue(View.VISIBLE)
                                    }
                                }
                            }
                        }
                    }
                }
                UiEvent.FAIL, UiEvent.FAIL_400 -> {
                    when (it.error) {
                        UiEvent.GET_STORE_V3_LOAD_MORE -> {
                            searchNearStoreAdapter.removeLoadMore()
                            // Steps the page back so the next scroll asks for the same page again.
                            // For example, a failed page 3 sets page to 2, and loadNextPage then
                            // asks for 3.
                            page -= 1
                        }
                        else -> CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = it.data.toString()
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun observeStoreState() {
        // UI events drive the shimmer, the load-more footer and the nearby-store list, apart from
        // the search results.
        viewModel.uiEvents.observe(viewLifecycleOwner) { storeState ->
            storeState ?: return@observe
            when (storeState.action) {
                // The shimmer hides the message, the suggestions and the store list while a
                // request runs.
                UiEvent.SHOW_SHIMMER -> {
                    viewModel.shimmerVisibility.setValue(View.VISIBLE)
                    viewModel.noStoreVisibility.setValue(View.GONE)
                    viewModel.placeListVisibility.setValue(View.GONE)
                    viewModel.storeListVisibility.setValue(View.GONE)
                }
                UiEvent.HIDE_SHIMMER -> {
                    viewModel.shimmerVisibility.setValue(View.GONE)
                }
                UiEvent.SHOW_LOAD_MORE -> {
                    searchNearStoreAdapter.addLoadMore()
                }
                UiEvent.HIDE_LOAD_MORE -> {
                    searchNearStoreAdapter.removeLoadMore()
                }
                UiEvent.SHOW_NEAR_BY_STORES -> {
                    // Shows the cached storeList and not data from the event; an empty or missing
                    // cache falls back to the no-store message.
                    if (storeList != null && storeList!!.isNotEmpty()) {
                        viewModel.storeListVisibility.setValue(View.VISIBLE)
                        showStoreList(storeList!!)
                        adapter.notifyDataSetChanged()
                        viewModel.listTitle
                            .setValue(
                                TSBApplication.mainAppContext.getString(R.string.stores_near_you)
                            )
                    } else {
                        viewModel.storeListVisibility.setValue(View.GONE)
                        viewModel.noStoreVisibility.setValue(View.VISIBLE)
                        showNoStoreMessage("")
                        updateLocationState()
                    }
                    // The clear icon shows only while the field has text.
                    if (binding.StoreSearchBar.inputText.text.isEmpty()) {
                        binding.storeImage.visibility = View.GONE
                    } else {
                        binding.storeImage.visibility = View.VISIBLE
                    }
                }
                UiEvent.CACHE_NEARBY_STORES -> {
                    // Lists the event's stores; showStoreList makes searchStores a copy of them,
                    // while storeList stays as it was. An empty list brings up the location view.
                    val data = storeState.data as ArrayList<GetStoreResponse>
                    if (data.isNotEmpty()) {
                        viewModel.locationViewVisibility.setValue(View.GONE)
                        viewModel.nearbyStoresVisibility.setValue(View.VISIBLE)
                        showStoreList(data)
                        adapter.notifyDataSetChanged()
                        viewModel.listTitle
                            .setValue(
                                TSBApplication.mainAppContext.getString(R.string.stores_near_you)
                            )
                    } else {
                        viewModel.storeListVisibility.setValue(View.GONE)
                        viewModel.noStoreVisibility.setValue(View.VISIBLE)
                        showNoStoreMessage("")
                        updateLocationState()
                        viewModel.locationViewVisibility.setValue(View.VISIBLE)
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun onPlaceFetchError(e: Exception) {
        // Failures are ignored.
    }

    /**
     * The page is raised before the request, so page 1 asks for page 2 with the same coordinates
     * and query. It passes true as the second argument, which searchStores leaves at its default.
     */
    private fun loadNextPage() {
        page += 1
        val mStoreReq = GetStoreV3Request(latitude, longitude, searchQuery, page)
        viewModel.getStoreV3InternetCheck(mStoreReq, true)
    }

    /**
     * Tries HomeActivity's last location first, then the last known location from LocationHelper.
     * With a location, it searches by coordinates with an empty query. Without one, it tries again
     * after 3000 ms and keeps retrying until a location is found, with the shimmer left on. The
     * activity must be a HomeActivity.
     */
    private fun locateAndSearch() {
        viewModel.shimmerVisibility.setValue(View.VISIBLE)
        var location = (activity as HomeActivity).lastLocation
        if (location == null) {
            location = LocationHelper.getLastKnownLocation(
                requireActivity(),
                TSBApplication.mainAppContext
            )
        }
        location?.let {
            latitude = it.latitude
            longitude = it.longitude
            searchStores()
        } ?: run {
            // The retry is posted on the main looper and goes through postLocateRetry.
            Handler(Looper.getMainLooper()).postDelayed({
                postLocateRetry()
            }, 3000L)
        }
    }

    private fun postLocateRetry() {
        // launchWhenStarted waits until the fragment is at least started before it looks for a
        // location again, and the block is cancelled if the lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            locateAndSearch()
        }
    }

    private fun setupRecyclerView() {
        // Taps on this adapter's items arrive in onStoreItemClick, whose SEARCH_LOCATION branch
        // reads the prediction at the tapped position from it.
        adapter = PlaceSuggestionAdapter(placesClient, TSBApplication.mainAppContext)
        binding.storeList.adapter = adapter
        binding.storeList.layoutManager = LinearLayoutManager(TSBApplication.mainAppContext)
        adapter.setItemClickCallback(this)
    }

    private fun setupSearchInput() {
        // Observable.create attaches a TextWatcher that emits each qualifying text. debounce
        // passes on only the last text after a 500 ms pause, so typing "pizza" quickly sends
        // "pizza" once. Results are handled on the main thread so they can touch views, and the
        // subscription is kept in the view model's pending disposables.
        viewModel.getPendingDisposables().add(
            Observable.create { emitter: ObservableEmitter<String> ->
                binding.StoreSearchBar.inputText.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            sequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            sequence: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            if (placePicked) return
                            viewModel.onCleared()
                            viewModel.shimmerVisibility.setValue(View.GONE)
                            // Three characters is the threshold: "ab" shows the cached stores,
                            // while "abc" hides the store list, shows the suggestions and is
                            // emitted.
                            if (!sequence.isNullOrEmpty() && sequence.length >= 3) {
                                viewModel.storeListVisibility.setValue(View.GONE)
                                viewModel.placeListVisibility.setValue(View.VISIBLE)
                                emitter.onNext(sequence.toString())
                            } else {
                                showCachedStores()
                            }
                        }

                        override fun afterTextChanged(sequence: Editable?) {}
                    }
                )
            }
                .debounce(
                    500L,
                    TimeUnit.MILLISECONDS
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { query: String? ->
                    if (query != null) {
                        // Each debounced text fetches place suggestions and starts a page-one
                        // store search by that text.
                        adapter.fetchPredictions(query, sessionToken)
                        searchStores(query)
                        viewModel.locationViewVisibility.setValue(View.GONE)
                        viewModel.noStoreVisibility.setValue(View.GONE)
                    }

                    // Updates the clear icon after each emission, which matches the
                    // SHOW_NEAR_BY_STORES rule.
                    if (binding.StoreSearchBar.inputText.text.isEmpty()) {
                        binding.storeImage.visibility = View.GONE
                    } else {
                        binding.storeImage.visibility = View.VISIBLE
                    }
                }
        )

    }

    /**
     * A new search restarts at page 1: typed text searches stores by name or address, a location
     * (no query) the stores around it. searchQuery is replaced, so later pages use the same query.
     */
    private fun searchStores(query: String = "") {
        searchStores?.clear()
        page = 1
        searchQuery = query
        val mStoreReq = GetStoreV3Request(latitude, longitude, searchQuery, page)
        // The default second argument marks this as a new search, while loadNextPage passes true.
        viewModel.getStoreV3InternetCheck(mStoreReq)
    }

    /**
     * Each call builds a new StoreListAdapter and layout manager, and the scroll listener starts
     * counting from the current page.
     * searchStores becomes a copy of the list shown, so a tapped store is looked up in it.
     */
    private fun showStoreList(list: ArrayList<GetStoreResponse>) {
        searchStores = ArrayList(list)
        // The adapter gets the list sorted with open stores first, whereas searchStores keeps the
        // order it was given; onStoreItemClick matches a tap by shop name to handle that
        // difference.
        val results = viewModel.sortOpenStoresFirst(list)
        val layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        searchNearStoreAdapter = StoreListAdapter(results)
        searchNearStoreAdapter.setItemClickCallback(this)
        val scrollListener: EndlessScrollListener = object :
            EndlessScrollListener(layoutManager, page) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // The next page is requested only when at least 10 items are loaded and no
                // loading footer shows (no page is on its way).
                if (totalItemsCount >= 10) {
                    if (!searchNearStoreAdapter.isLoadMoreVisible()) {
                        loadNextPage()
                    }
                }
            }
        }

        binding.featuredList.apply {
            this.layoutManager = layoutManager
            this.adapter = searchNearStoreAdapter
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * When location is both permitted and enabled, the enable button and message are hidden, and
     * the location view shows only if the cache is null or empty. Otherwise the button, the
     * message and the location view are all shown.
     */
    private fun updateLocationState() {
        if (LocationHelper.isLocationPermissionGranted(TSBApplication.mainAppContext) &&
            LocationHelper.isLocationEnabled(requireActivity())
        ) {
            binding.storeFilter.btnEnableLocation.visibility = View.GONE
            binding.storeFilter.tvLocationMessage.visibility = View.GONE
            if (storeList == null) {
                viewModel.locationViewVisibility.setValue(View.VISIBLE)
            } else {
                if (storeList!!.isEmpty()) {
                    viewModel.locationViewVisibility.setValue(View.VISIBLE)
                }
            }
        } else {
            binding.storeFilter.btnEnableLocation.visibility = View.VISIBLE
            binding.storeFilter.tvLocationMessage.visibility = View.VISIBLE
            viewModel.locationViewVisibility.setValue(View.VISIBLE)
        }
    }

    /**
     * Checks the permission and the location setting again, so the isEnabled flag alone is not
     * enough. On success it hides the location and no-store views and starts a search from the
     * device location.
     */
    override fun onLocationPermissionResult(isEnabled: Boolean) {
        if (isEnabled &&
            LocationHelper.isLocationPermissionGranted(requireContext()) &&
            LocationHelper.isLocationEnabled(requireActivity())
        ) {
            viewModel.locationViewVisibility.setValue(View.GONE)
            viewModel.noStoreVisibility.setValue(View.GONE)
            locateAndSearch()
        } else {
            updateLocationState()
        }
    }

    override fun onStoreItemClick(
        callbackKey: String?,
        storeName: String,
        position: Int
    ) {
        // Fetches the tapped suggestion's id, name, address and coordinates. On success the name
        // goes into the field and the stores around that point are searched with an empty query.
        if (callbackKey == "SEARCH_LOCATION") {
            AppUtils.hideKeyboard(requireActivity())
            val placeId = adapter.getPrediction(position).placeId
            val placeFields = listOf(
                Place.Field.ID,
                Place.Field.DISPLAY_NAME,
                Place.Field.FORMATTED_ADDRESS,
                Place.Field.LOCATION
            )
            val request = FetchPlaceRequest.newInstance(placeId, placeFields)
            placesClient.fetchPlace(request)
                .addOnSuccessListener { response: FetchPlaceResponse ->
                    val place = response.place
                    // setText calls the TextWatcher synchronously, so setting the flag just around
                    // this call covers the change it makes.
                    placePicked = true
                    binding.StoreSearchBar.inputText.setText(place.displayName)
                    placePicked = false
                    latitude = place.location?.latitude!!
                    longitude = place.location?.longitude!!
                    searchStores()
                }
                .addOnFailureListener { exception: Exception ->
                    onPlaceFetchError(
                        exception
                    )
                }
        } else if (callbackKey == "STORE_CLICK") {
            // Logs the search, then writes SOURCE, STORE_REQ with the current coordinates, query
            // and page, and CLICK_POSITION to the previous back-stack entry. It saves searchStores
            // to preferences and navigates up.
            val name = StringUtils.orNA(viewModel.searchText.value as String?)
            StoreLocationLogger.logStoreLocationSearch(
                name, FindStoreFragment.getSelectedFilters(), SearchStoreFragment::class.simpleName
            )
            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .previousBackStackEntry?.savedStateHandle?.set(
                    "SOURCE",
                    "SEARCH_LOCATION"
                )
            val mStoreReq = GetStoreV3Request(latitude, longitude, searchQuery, page)

            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .previousBackStackEntry?.savedStateHandle?.set(
                    "STORE_REQ",
                    mStoreReq
                )

            // The position comes from the sorted adapter list, so the first store in searchStores
            // with the same shop name gives the index instead. For example, a tap on position 0
            // that matches index 2 sends 2. When no name matches, the tapped position is kept.
            var clickPosition: Int = position
            searchStores?.let { search ->
                for (startPosition in 0 until search.size) {
                    if (search[startPosition].shopName == storeName) {
                        clickPosition = startPosition
                        break
                    }
                }
            }

            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .previousBackStackEntry?.savedStateHandle?.set(
                    "CLICK_POSITION",
                    clickPosition
                )

            //SEARCH STORES
            AppPreferences.prefModel.let {
                // initViews reads this same preference field as its cache the next time the screen
                // is built.
                it.searchStores = searchStores!!
                AppPreferences.applyPrefModel(it)
            }
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /**
     * Back navigates up. Clear empties the text and shows the cached stores. The no-store icon
     * hides the filter layout, and INVISIBLE keeps its space. Enable location starts the settings
     * check.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.loadingView.backImage.id -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
            }
            binding.storeImage.id -> {
                // Emptying the text also fires the TextWatcher, which calls showCachedStores for
                // text shorter than three characters, so the call below repeats it.
                binding.StoreSearchBar.inputText.setText("")
                showCachedStores()
            }
            binding.storeFilter.noStoreLayout.firstIcon.id -> {
                binding.storeFilter.root.visibility = View.INVISIBLE
            }
            binding.storeFilter.btnEnableLocation.id -> {
                binding.StoreSearchBar.inputText.setText("")
                binding.StoreSearchBar.inputText.clearFocus()
                viewModel.placeListVisibility.setValue(View.GONE)
                (activity as HomeActivity).setLocationPermissionDelegate(this)
                LocationHelper.checkLocationSettings(
                    requireActivity(),
                    this@SearchStoreFragment
                )
            }
        }
    }

    /**
     * Both branches format the same string; an empty name is passed as "".
     */
    private fun showNoStoreMessage(storeName: String) {
        if (storeName.isNotEmpty()) {
            binding.storeFilter.noStoreLayout.titleText.text = TSBApplication.mainAppContext.getString(
                R.string.no_store_near_me_new,
                storeName
            )
        } else {
            binding.storeFilter.noStoreLayout.titleText.text = TSBApplication.mainAppContext.getString(
                R.string.no_store_near_me_new, ""
            )
        }
    }

    /**
     * Hides the bottom navigation on every resume through the activity callback; nothing happens
     * when initViews left the callback null.
     */
    override fun onResume() {
        super.onResume()
        hideBottomNavigation?.onClose()
    }
}
