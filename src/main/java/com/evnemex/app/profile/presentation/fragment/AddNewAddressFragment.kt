/*
 * Lets the user pick a new address on a map whose camera centre is the chosen point, with place
 * search to jump the camera and a confirm button that passes the result to the edit-address
 * screen. Each time the camera stops, the idle listener stores the target, redraws a 50 m circle
 * and resolves the address on a worker thread with the platform Geocoder; when no locality comes
 * back it falls back to a server reverse-geocode, and both paths push text into AddressViewModel.
 * Anything touching gmap depends on getMapAsync having reached onMapReady. The binding outlives
 * view recreation, and bindingInflated keeps the MapView from being created twice.
 */
package com.evnemex.app.profile.presentation.fragment

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import app.databinding.ProfileMapBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.application.TSBApplication.mainAppContext
import com.evnemex.app.core.common.callbacks.StoreItemClickCallback
import com.evnemex.app.core.location.LocationListModel
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.location.LocationServiceCallback
import com.evnemex.app.core.location.MapsService
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.KeyBoardOpenCloseListener
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel
import com.evnemex.app.store.presentation.adapter.PlaceSuggestionAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import javax.inject.Inject
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import retrofit2.Response
import java.util.Locale

class AddNewAddressFragment : BlankFragment(), View.OnClickListener, StoreItemClickCallback, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, LocationPermissionDelegate, KeyBoardOpenCloseListener {
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Set to true when onCreateView reuses an existing binding, so onViewCreated skips MapView
     * creation and getMapAsync.
     */
    private var bindingInflated: Boolean = false
    private lateinit var binding: ProfileMapBinding
    private lateinit var viewModel: AddressViewModel
    /**
     * Assigned only in onMapReady; reading it earlier throws because it is lateinit.
     */
    private lateinit var gmap: GoogleMap
    /**
     * Set from the device location or a picked place, and cleared when a new search starts.
     */
    private var currentLatitude: Double? = null
    private var currentLongitude: Double? = null
    /**
     * Set only from the device location in updateCurrentLocation; moveToSelectedLocation treats
     * null or -1.0 as no position.
     */
    private var selectedLatitude: Double? = null
    private var selectedLongitude: Double? = null
    lateinit var adapter: PlaceSuggestionAdapter
    lateinit var placesClient: PlacesClient
    lateinit var token: AutocompleteSessionToken
    private var accuracyCircle: Circle?= null
    /**
     * Latest camera-idle target; used to drop stale geocode results and sent as the coordinates on
     * confirm.
     */
    private var selectedLatLng: LatLng ?= null
    /**
     * Holds the display name of the last place picked from search suggestions.
     */
    private var addressName = ""
    protected override fun getLayout(): Int {
        return R.layout.fragment_add_new_address
    }

    /**
     * Animates to zoom 18 only when both coordinates are non-null and neither is -1.0; for example
     * (12.9, -1.0) leaves the camera where it is.
     */
    private fun moveToSelectedLocation() {
        selectedLatitude?.let { lat ->
            if (lat != -1.0) selectedLongitude?.let { lng ->
                if (lng != -1.0) { gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 18f))
                }
            }
        }
    }

    /**
     * Resets the dialog-closed flag, registers this fragment with HomeActivity, and has
     * LocationHelper check settings with this fragment passed as the LocationPermissionDelegate.
     */
    private fun startLocationUpdates() {
            TSBApplication.isLocationDialogClosed = false
            (activity as HomeActivity).setFindStoreFragment(this)
            LocationHelper.checkLocationSettings(requireActivity(), this)
    }


    /**
     * Fallback when the Geocoder yields no locality; a -1.0 coordinate returns at once without a
     * request.
     */
    private fun fetchAddressFromServer(lat: Double, lng: Double) {
        if(lat == -1.0 || lng == -1.0)
            return

        MapsService.reverseGeocode(
            lat,
            lng,
            object : LocationServiceCallback {
                override fun onSuccess(responseData: Response<LocationListModel>) {
                    // Only a 200 response updates the view model; other codes and onFailure leave
                    // the previous address in place.
                    if (responseData.code() == 200) {
                        val response = responseData.body() as LocationListModel
                        // Each missing field becomes an empty string, so the view model never
                        // receives null here.
                        val address = LocationHelper.getFirstFormattedAddress(response) ?: ""
                        val landmark = LocationHelper.getLocality(response.results) ?: ""
                        val country = LocationHelper.getCountry(response.results) ?: ""
                        val pinCode = LocationHelper.getPostalCode(response.results) ?: ""
                        // The pair is the first formatted address with the locality as its
                        // landmark, the same shape geocodeAddress returns.
                        viewModel.setAddressFromMarker(Pair(address, landmark))
                        viewModel.setCountryAndPostal(country, pinCode)
                    }
                }

                override fun onFailure(throwable: Throwable?) {

                }
            }
        )
    }

    private fun resolveAddress(lat: Double, lng: Double): Pair<String, String> {
            return geocodeAddress(lat, lng)
    }

    /**
     * Blocking lookup asking for at most one result, called from the worker thread in
     * setupCameraIdleListener. It returns ("", "") when the lookup fails or the list is empty,
     * ("", landmark) when the address lines fail, and otherwise the lines plus locality; country
     * and postal code go to the view model as a side effect.
     */
    private fun geocodeAddress(lat: Double, lng: Double): Pair<String, String> {
        val geocoder = Geocoder(
            TSBApplication.mainAppContext,
            Locale.getDefault()
        )
        var address = ""
        var landmark = ""
        var addresses : MutableList<Address> ?= null
        try {addresses =
            geocoder.getFromLocation(
                lat,
                lng,
                1
            )
            // locality is a platform type assigned to a non-null String, so a null locality throws
            // here and lands in the catch, giving ("", ""), which sends the idle listener to the
            // server lookup.
            landmark = addresses!![0].locality
        } catch (e: Exception) { e.printStackTrace()
            return Pair("", "")
        }
        address = try {
            val strReturnedAddress = StringBuilder("")
            val returnedAddress = addresses[0]

            // Every line gets a trailing newline: lines "A" and "B" give "A\nB\n". When
            // maxAddressLineIndex is -1 the loop is skipped and the address is empty.
            for (i in 0..returnedAddress.maxAddressLineIndex) {
                strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
            }
            strReturnedAddress.toString()
        } catch (e: Exception) {e.printStackTrace()
            return Pair("", landmark)
        }

        // Errors here are only printed and do not change the returned pair.
        try {
            // Get postal code
            val postalCode = addresses[0].postalCode

            // Get country
            val country = addresses[0].countryName
            viewModel.setCountryAndPostal(country, postalCode)
        } catch (e: Exception) { e.printStackTrace()
        }
        return Pair(address, landmark)
    }

    private fun setupCameraIdleListener() {
        // Fires after each camera movement ends, including the moveCamera calls from search and
        // device location.
        gmap.setOnCameraIdleListener {
            val position = gmap.cameraPosition.target
            selectedLatLng = position
            drawAccuracyCircle(LatLng(position.latitude, position.longitude))
            // Geocoder blocks, so it runs on a new thread and the result is posted back to the
            // main looper.
            Thread {
                val addrPair = resolveAddress(position.latitude, position.longitude)
                Handler(Looper.getMainLooper()).post {
                    // Drops results that arrive late: if the user stops at A, then at B before A
                    // resolves, selectedLatLng is B and A's result is discarded.
                    if (selectedLatLng != position) return@post
                    // An empty landmark means the Geocoder gave nothing usable, so the server
                    // lookup runs instead.
                    if (addrPair.second.isNullOrEmpty()) {
                        fetchAddressFromServer(position.latitude, position.longitude)
                    } else
                        viewModel.setAddressFromMarker(addrPair)
                }
            }.start()
        }
    }

    @SuppressLint
    private fun observeViewModelState() {
        // Registered with viewLifecycleOwner, so each recreated view gets a fresh observer.
        viewModel.uiEvents.observe(viewLifecycleOwner, Observer {
            when (it.action) {
                // Clears the current coordinates, then fetches predictions with the shared session
                // token and shows the suggestion list; a null payload does nothing.
                UiEvent.LOCATION_SEARCH_INIT -> {
                    currentLatitude = null
                    currentLongitude = null
                    if (null != it.data) {
                        adapter.fetchPredictions(it.data as CharSequence, token)
                        viewModel.nearByViewVisibilityState.value = View.VISIBLE
                    }
                }
                UiEvent.NO_INTERNET_CONNECTION -> {
                    CustomSnackBar.showSnackBar(null, binding.root, null, it.data.toString(), null, null, false)
                }
                else -> {}
            }
        })
    }

    /**
     * Removes the previous circle first so only one is ever on the map; the circle is 50 m with no
     * visible stroke.
     */
    private fun drawAccuracyCircle(latLng: LatLng) {
        accuracyCircle?.remove()
        val fillColor = ContextCompat.getColor(mainAppContext, R.color.map_circle_color)
        val circle = CircleOptions()
            .center(latLng)
            .radius(50.0) // radius in meters
            .strokeWidth(0f)
            .strokeColor(fillColor)
            .fillColor(ContextCompat.getColor(mainAppContext, R.color.map_circle_color))
        accuracyCircle = gmap.addCircle(circle)
    }
    @SuppressLint
    override fun onStoreItemClick(type: String?, name: String, position: Int) {
        viewModel.nearByViewVisibilityState.value = View.GONE
        viewModel.toastMessage.value = ""
        if (type == "SEARCH_LOCATION") {
            AppUtils.hideKeyboard(requireActivity())
            val placeId = adapter.getPrediction(position).placeId
            // Requests only the ID, name, address and location fields for the place lookup.
            val placeFields: MutableList<Place.Field> = mutableListOf(
                Place.Field.ID,
                Place.Field.DISPLAY_NAME,
                Place.Field.FORMATTED_ADDRESS,
                Place.Field.LOCATION
            )
            val request = FetchPlaceRequest.newInstance(placeId, placeFields)
            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                val place = response!!.place
                addressName = place.displayName!!
                binding.cardBinding.placeNameView.text = place.displayName
                binding.cardBinding.placeNameView.visibility = View.VISIBLE
                binding.footerBinding.root.visibility = View.VISIBLE
                place.location!!.let { latLng ->
                    currentLatitude = latLng.latitude
                    currentLongitude = latLng.longitude
                    val latLng = LatLng(latLng.latitude, latLng.longitude)
                    val cameraPosition =  CameraPosition.builder()
                        .target(latLng)
                        .zoom(18f)
                        .build()
                    // An instant move to zoom 18; the idle listener then resolves the address for
                    // the new centre. Fetch failures are ignored and leave the map unchanged.
                    gmap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
            }.addOnFailureListener { _ -> }
        }
    }

    /**
     * Besides styling the toolbar, wires the view-model observer and the suggestion adapter, so it
     * has to run after onCreateView has set placesClient.
     */
    protected fun setupToolbar() {
        binding.toolbar.titleText.text = mainAppContext.getString(R.string.add_new_address)

        binding.toolbar
            .root
            .setBackgroundColor(ContextCompat.getColor(mainAppContext, R.color.whites_white_100_primary))

        binding.toolbar.backImage.setImageResource(R.drawable.navigation_left_black_icon)
        binding.toolbar.titleText.setTextColor(ContextCompat.getColor(mainAppContext, R.color.blacks_black_100))

        binding.cardBinding.areaEditText.setHint(R.string.enter_your_area_or_apartment_name)
        observeViewModelState()
        setupAddressList()
    }

    @SuppressLint
    fun updateCurrentLocation(preventAutoLocationClick: Boolean) {
        // Prefers HomeActivity.lastLocation and only then LocationHelper's last known location.
        // Any exception is swallowed.
        try {
            val latestLocation =
                (activity as HomeActivity).lastLocation ?: LocationHelper.getLastKnownLocation(
                    requireActivity(),
                    mainAppContext
                )

            // On success both current and selected coordinates take the same value, so the header
            // button later returns to this spot.
            if (latestLocation != null) {
                currentLatitude = latestLocation?.latitude
                currentLongitude = latestLocation?.longitude
                selectedLatitude = latestLocation?.latitude
                selectedLongitude = latestLocation?.longitude

                gmap.uiSettings.setMapToolbarEnabled(false)
                val latLng = LatLng(latestLocation.latitude, latestLocation.longitude)
                val cameraPosition =  CameraPosition.builder()
                    .target(latLng)
                    .zoom(18f)
                    .build()
                gmap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                gmap.setOnMarkerClickListener(this)
                gmap.uiSettings.setMapToolbarEnabled(false)
            } else {
                // With no location yet it retries after 3000 ms, repeating until one appears;
                // launchWhenStarted holds each retry until the fragment is at least started.
                Handler(Looper.getMainLooper()).postDelayed({
                    lifecycleScope.launchWhenStarted {
                        updateCurrentLocation(true)
                    }
                }, 3000)
            }
        } catch (e: Exception) {
        }
    }

    private fun setupAddressList() {
        // Built on placesClient, which onCreateView creates, so this must follow onCreateView.
        adapter = PlaceSuggestionAdapter(
            placesClient,
            mainAppContext
        )
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.layoutManager = LinearLayoutManager(mainAppContext)
        adapter.setItemClickCallback(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.toolbar.backImage.id -> {
                Navigation.findNavController(binding.toolbar.backImage).navigateUp()
            }
            // Passes the two visible address texts plus locality, country and postal code from the
            // view model.
            binding.confirmLocation.id -> {
                val bundle = Bundle()
                bundle.putString("ADDRESS_DATA_LOCALITY", binding.titleView.text.toString())
                bundle.putString("ADDRESS_DATA_DETAIL", binding.emailView.text.toString())
                bundle.putString("locality", viewModel.landmark.get())
                bundle.putString("country", viewModel.country.get())
                bundle.putString("postal_code", viewModel.postalCode.get())
                bundle.putBoolean("IS_FROM_CART", arguments?.getBoolean("IS_FROM_CART") ?: false)
                bundle.putString("SOURCE", "ADD_NEW_ADDRESS")
                // Coordinates are added only once the camera has gone idle at least once; before
                // that the bundle has no latitude or longitude.
                selectedLatLng?.let { bundle.putDouble("ADDRESS_DATA_LATITUDE", it.latitude) }
                selectedLatLng?.let { bundle.putDouble("ADDRESS_DATA_LONGITUDE", it.longitude) }
                // Set before navigating so the view model knows a reset is pending; navigation
                // errors are swallowed and leave the user on this screen.
                viewModel.isPendingReset = true
                try {
                    Navigation.findNavController(binding.confirmLocation)
                        .navigate(R.id.action_AddNewAddressFragment_to_EditAddressFragment, bundle)
                }catch (ex: Exception){}
            }
            binding.headerBinding.root.id -> {
                // Location updates start when location is off, or when it is on but
                // hasLocationPermissions is false. They are skipped only when both checks pass.
                if (LocationHelper.isLocationEnabled(requireActivity())) {
                    if (!PermissionUtil.hasLocationPermissions(activity as AppCompatActivity)){
                        startLocationUpdates()
                    }
                } else {
                    startLocationUpdates()
                }
                // Runs after the checks whatever their outcome, animating to the last stored
                // device position if there is one.
                moveToSelectedLocation()
            }
            binding.cardBinding.clearButton.id -> {
                AppUtils.hideKeyboard(requireActivity())
                binding.cardBinding.areaEditText.setText("")
            }
        }
    }

    /**
     * The first call injects dependencies, builds the view model, inflates the layout, initialises
     * Places if needed and creates the client and session token. Later calls return the same root,
     * which keeps the map and view state across back navigation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if(::binding.isInitialized) {
            bindingInflated = true
            return binding.root
        } else {
            TSBApplication.appContext.appComponent.inject(this)
            viewModel = ViewModelProvider(this, daggerViewModelFactory).get(
                AddressViewModel::class.java
            )
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = this

            if (!Places.isInitialized()) {
                // Places is global, so initialisation happens only once per process even when
                // several fragment instances exist.
                Places.initializeWithNewPlacesApiEnabled(TSBApplication.appContext, "YOUR_PLACES_API_KEY")
            }

            placesClient = Places.createClient(requireContext())
            // One session token per fragment instance, reused for every prediction request.
            token = AutocompleteSessionToken.newInstance()
            return binding.root
        }
    }

    /**
     * The MapView is destroyed here rather than in onDestroyView because the binding is kept for
     * the fragment's whole life.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized){
            binding.mapView.onDestroy()
            (activity as HomeActivity).removeLayoutListener()}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as HomeActivity).removeLayoutListener()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // MapView needs each host lifecycle event forwarded to it; these overrides do that for low
        // memory, pause, resume, start and stop.
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard listener is registered on each resume and removed in onDestroyView and
        // onDestroy.
        binding.mapView.onResume()
        (activity as HomeActivity).registerKeyboardListener(this)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same location check as the header button, repeated on every view creation.
        if (LocationHelper.isLocationEnabled(requireActivity())) {
            if (!PermissionUtil.hasLocationPermissions(activity as AppCompatActivity)){
                startLocationUpdates()
            }
        } else {
            startLocationUpdates()
        }
        if (!bindingInflated) { // Avoid calling mapview initialization again
            // The map state is restored from the saved bundle under "MapViewBundleKey"; onMapReady
            // arrives later and asynchronously.
            val mapViewBundle = savedInstanceState?.getBundle("MapViewBundleKey")
            binding.mapView.onCreate(mapViewBundle)
            binding.mapView.getMapAsync(this)
        }
        // Runs on every view creation, reused binding or not, so the observer and adapter are set
        // up again.
        setupToolbar()
        setupClickListeners()
    }

    protected fun setupClickListeners() {
        binding.toolbar.backImage.setOnClickListener(this)
        binding.confirmLocation.setOnClickListener(this)
        binding.headerBinding.root.setOnClickListener(this)
        binding.cardBinding.clearButton.setOnClickListener(this)
    }

    override fun onKeyboardClose() {
        // The footer is hidden while the keyboard is open and shown again when it closes.
        binding.footerBinding.root.visibility = View.VISIBLE
    }

    override fun onKeyboardOpen() {
        binding.footerBinding.root.visibility = View.GONE
    }

    @SuppressLint
    override fun onMapReady(googleMap: GoogleMap) {
        gmap = googleMap
        val uiSettings = gmap.uiSettings
        uiSettings.setCompassEnabled(true)
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setMyLocationButtonEnabled(false)
        uiSettings.setMapToolbarEnabled(false)
        val latLng = LatLng(20.5937, 78.9629)
        val cameraPosition =  CameraPosition.builder()
            .target(latLng)
            .zoom(5f)
            .build()
        gmap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        gmap.setOnMarkerClickListener(this)
        // Without location enabled and permission, the map stays on the starting view until
        // onLocationPermissionResult grants access.
        if (LocationHelper.isLocationEnabled(requireActivity()) &&
            LocationHelper.isLocationPermissionGranted(mainAppContext)) {
                updateCurrentLocation(true)
        }
        setupCameraIdleListener()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning false keeps the map's default marker behaviour.
        return false
    }

    override fun onLocationPermissionResult(isGranted: Boolean) {
        // A grant centres the map on the device location; a denial changes nothing.
        if (isGranted){
            gmap.let { updateCurrentLocation(true) }
        }
    }
}
