/*
 * Lets the user place a delivery address on a Google map, fill in house and receiver fields, and
 * save it as a new address, as an update to a saved one, or as the cart's delivery address. Each
 * time the camera settles, the map centre is looked up with the platform Geocoder on a background
 * thread and, when that finds nothing, through MapsService. Both lookups write the locality,
 * postal code, country, coordinates and address text into fields that every submit path reads
 * later. Confirming starts a chain driven by AddressViewModel events: DELIVERY_ADDRESS_PRESENT
 * leads either to a store lookup or to submitAddress, store results lead to a cart store id check
 * and possibly a store-change dialog, and the chain ends in a cart or guest address update that
 * returns to the cart. The binding is kept across view recreation, so map setup runs only on the
 * first view.
 */
package com.evnemex.app.profile.presentation.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import app.checkout.UpdateCartDeliveryAddressRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.location.LocationListModel
import com.evnemex.app.core.location.LocationServiceCallback
import com.evnemex.app.core.location.MapsService
import com.evnemex.app.core.permission.ContactPermissionDelegate
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.EditTextUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel
import app.databinding.ProfileEditBinding
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.domain.state.UiEvent
import app.api.model.AddAddressResponseModel
import app.api.model.DeliveryAddress
import app.api.model.DeliveryAddressResponseModel
import app.converters.AppPreferences
import app.converters.TypeConverters2
import app.request.AddAddressRequestModel
import app.request.UpdateAddressRequestModel
import app.request.UpdateGuestUserAddressReq
import retrofit2.Response
import app.security2.CryptoUtils
import app.domain.state.UiState
import store.GetStoreResponse
import store.GetStoreResponseModel
import app.domain.request.StoreRequest
import java.util.Locale
import javax.inject.Inject
import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * The delegate interfaces let HomeActivity and SingleButtonDialog call back into this fragment;
 * each delegate is registered with the activity just before the request that needs it.
 */
class EditAddressFragment : BlankFragment(), View.OnClickListener, OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener, SingleBtnDialogCallback, ContactPermissionDelegate,
    LocationPermissionDelegate, PermissionUtil.OnLocationCustomDialogDelegate {
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Set to true when onCreateView returns the retained binding, which tells onViewCreated to
     * skip creating the MapView and re-reading IS_FROM_CART.
     */
    private var viewInflated = false
    private lateinit var addressViewModel: AddressViewModel

    /**
     * Coordinates of the address being saved. They come from the arguments, the last known
     * location, or a geocode result, and the submit paths read them either with !! or defaulted to
     * 0.0.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Assigned only in onMapReady, so any code that touches gmap before the map is ready throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gmap: GoogleMap
    private lateinit var binding: ProfileEditBinding

    /**
     * Turns every map gesture on; only initMyAddress calls it, so that a saved address's pin can
     * be panned.
     */
    private fun enableMyLocationLayer(googleMap: GoogleMap) {
        googleMap.uiSettings.setAllGesturesEnabled(true)
    }

    /**
     * Turns every map gesture off; onViewCreated queues it for each newly created map.
     */
    private fun disableMyLocationLayer(googleMap: GoogleMap) {
        googleMap.uiSettings.setAllGesturesEnabled(false)
    }

    /**
     * Holds "HOME", "OFFICE" or "OTHER". initViews defaults it to "HOME", and the type buttons or
     * initMyAddress change it. updateAddressButtonState and submitAddress branch on it, and with
     * any other value both of them do nothing.
     */
    private var addressType: String? = null
    private var addressData: DeliveryAddress? = null
    private var sourceType: String? = ""
    /**
     * detailAddress, locality, country and postalCode are filled by initAddNewAddress,
     * initMyAddress or a geocode result, and are copied into the request models; detailAddress
     * also refills the map holder text when the edit button is pressed.
     */
    private var detailAddress: String? = null
    private var locality: String? = null
    private var country: String? = null
    private var postalCode: String? = null

    /**
     * Acts only when the saved receiver phone and receiver name are both non-empty. It then shows
     * the receiver section, checks the switch, and pushes the name into houseNoText and the phone
     * into pinCodeText, keeping the view-model fields as they stand.
     */
    private fun showSavedAddressFields() {
        if (!(addressData?.receiverPhoneNumber.isNullOrEmpty() || addressData?.receiverName.isNullOrEmpty())) {
            binding.receiverDetailsLayout.visibility = View.VISIBLE
            binding.notifySwitch.isChecked = true
            addressViewModel.houseNoText.setValue(addressData!!.receiverName)
            addressViewModel.pinCodeText.setValue(addressData!!.receiverPhoneNumber)
        }
    }

    /**
     * Runs whenever OTHER is chosen: the location-name row and the "someone else" checkbox are
     * shown, the checkbox is unchecked and the receiver section is hidden, so the OTHER form
     * always starts without receiver details.
     */
    private fun resetOtherAddressFields() {
        binding.otherAddressDetailsLayout.tvLocationNameLabel.visibility = View.VISIBLE
        binding.otherAddressDetailsLayout.etLocationName.visibility = View.VISIBLE
        binding.otherAddressDetailsLayout.cbSomeoneElse.visibility = View.VISIBLE
        binding.otherAddressDetailsLayout.receiverDetailsLayout.visibility = View.GONE
        binding.otherAddressDetailsLayout.cbSomeoneElse.isChecked = false
    }

    /**
     * true means busy: the progress bar shows and the confirm button becomes INVISIBLE. INVISIBLE
     * keeps the button's layout space, so views anchored to it stay in place. false reverses both.
     */
    private fun setFormVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.confirmBtn.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.confirmBtn.visibility = View.VISIBLE
        }
    }

    /**
     * First resets all three type buttons to the gray style and secondary text colour, then
     * highlights one of them. Every pass of the loop tests bs[0], bs[1] and bs[2] in that order,
     * so each pass applies the same highlight and the first true entry wins. For arrayOf(false,
     * true, false), only the office button gets the selected background and black text.
     */
    private fun updateTypeButtonStyles(bs: Array<Boolean>) {
        binding.btnHome.setBackgroundResource(R.drawable.gray_button_background_8)
        binding.btnOffice.setBackgroundResource(R.drawable.gray_button_background_8)
        binding.btnOther.setBackgroundResource(R.drawable.gray_button_background_8)
        binding.btnHome.setTextColor(resources.getColor(R.color.blacks_black_058_secondary, null))
        binding.btnOffice.setTextColor(
            resources.getColor(
                R.color.blacks_black_058_secondary,
                null
            )
        )
        binding.btnOther.setTextColor(
            resources.getColor(
                R.color.blacks_black_058_secondary,
                null
            )
        )
        for (i in bs.indices) {
            if (bs[0]) {
                binding.btnHome.setBackgroundResource(R.drawable.button_background_8) // Selected background
                binding.btnHome.setTextColor(resources.getColor(R.color.black, null)) // Selected color
            } else if (bs[1]) {
                binding.btnOffice.setBackgroundResource(R.drawable.button_background_8) // Selected background
                binding.btnOffice.setTextColor(resources.getColor(R.color.black, null)) // Selected color
            } else if (bs[2]) {
                binding.btnOther.setBackgroundResource(R.drawable.button_background_8) // Selected background
                binding.btnOther.setTextColor(resources.getColor(R.color.black, null)) // Selected color
            }
        }
    }

    /**
     * Shows the HOME/OFFICE receiver section only while the notify switch is checked;
     * toggleOtherLayout below does the same for the OTHER card, driven by the "someone else"
     * checkbox.
     */
    private fun toggleSavedAddressFields() {
        if (binding.notifySwitch.isChecked) {
            binding.receiverDetailsLayout.visibility = View.VISIBLE
        } else {
            binding.receiverDetailsLayout.visibility = View.GONE
        }
    }

    private fun toggleOtherLayout() {
        if (binding.otherAddressDetailsLayout.cbSomeoneElse.isChecked) {
            binding.otherAddressDetailsLayout.receiverDetailsLayout.visibility = View.VISIBLE
        } else {
            binding.otherAddressDetailsLayout.receiverDetailsLayout.visibility = View.GONE
        }
    }

    /**
     * Routes clicks by view id. Each type button updates the layout anchoring, the button styling
     * and addressType, then reruns validation so that the confirm button's state matches the
     * fields that are now shown.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.toolbar.backImage.id -> {
                binding.toolbar.backImage.findNavController().navigateUp()
            }

            binding.btnHome.id -> {
                binding.notifySwitch.visibility = View.VISIBLE
                // Re-anchors the confirm button below the HOME/OFFICE receiver section; the OTHER
                // branch anchors it to the bottom of the other-address card instead, so the button
                // always sits below the section on screen.
                binding.confirmBtn.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = binding.receiverDetailsLayout.id
                }
                val bs = arrayOf(true, false, false)
                updateTypeButtonStyles(bs)
                addressType = "HOME"
                binding.otherAddressCard.visibility = View.GONE
                updateAddressButtonState()
                toggleSavedAddressFields()
            }

            binding.btnOffice.id -> {
                binding.notifySwitch.visibility = View.VISIBLE
                binding.confirmBtn.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = binding.receiverDetailsLayout.id
                }
                val bs = arrayOf(false, true, false)
                updateTypeButtonStyles(bs)
                addressType = "OFFICE"
                binding.otherAddressCard.visibility = View.GONE
                updateAddressButtonState()
                toggleSavedAddressFields()
            }

            binding.btnOther.id -> {
                binding.notifySwitch.visibility = View.GONE
                binding.receiverDetailsLayout.visibility = View.GONE
                binding.confirmBtn.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = binding.otherAddressDetailsLayout.bottomAnchor.id
                }
                val bs = arrayOf(false, false, true)
                updateTypeButtonStyles(bs)
                addressType = "OTHER"
                binding.otherAddressCard.visibility = View.VISIBLE
                binding.otherAddressDetailsLayout.etLocationName.isEnabled = true
                resetOtherAddressFields()
                updateAddressButtonState()
                toggleOtherLayout()
            }

            binding.confirmBtn.id -> {
                // Starts the save chain. The view model answers with DELIVERY_ADDRESS_PRESENT,
                // which observeStatusEvents handles.
                addressViewModel.checkDeliveryAddress()
            }

            binding.btnEditAddress.id -> {
                // Copies the geocoded address into the map holder's text and sets
                // confirmButtonVisibility to 8, the value of View.GONE.
                binding.mapHolder.tvSecond.setText(detailAddress)
                addressViewModel.confirmButtonVisibility.setValue(8)
            }

            // All three contact-picker views go through HomeActivity's permission check with
            // request code 107. The result returns through onContactPermissionResult, which opens
            // the picker when permission is granted.
            binding.otherAddressDetailsLayout.ivPickContact.id, binding.tvContactPicker.id, binding.ivContactPicker.id -> {
                (activity as HomeActivity).setContactPermissionDelegate(this)
                (activity as HomeActivity).checkPermission(107)
            }

            // With location services on, a request is made only when permission is missing; with
            // them off, a request is always made. In both cases the camera moves straight away to
            // the last stored device position, if there is one.
            binding.currentLocationLayout.root.id -> {
                if (LocationHelper.isLocationEnabled(requireActivity())) {
                    if (!PermissionUtil.hasLocationPermissions(activity as AppCompatActivity)) {
                        requestLocation()
                    }
                } else {
                    requestLocation()
                }
                moveCameraToLocation()
            }

            // A switch has already flipped its checked state by the time its click listener runs,
            // so validation and visibility read the new state.
            binding.notifySwitch.id -> {
                updateAddressButtonState()
                toggleSavedAddressFields()
            }

            binding.otherAddressDetailsLayout.cbSomeoneElse.id -> {
                updateAddressButtonState()
                toggleOtherLayout()
            }
        }
    }

    /**
     * The last camera target from the idle listener. Background geocode results are dropped when
     * this no longer equals the target they were fetched for, so only the most recent pan updates
     * the fields.
     */
    private var latLng: LatLng? = null

    /**
     * Starts the camera at the stored coordinates, or at a fixed fallback point, at zoom 5. When
     * location is both enabled and permitted, it then re-centres through
     * setLocationEnabledOrRequest. The camera idle listener is registered last.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        gmap = googleMap

        // Set default map UI settings
        val uiSettings = gmap.uiSettings
        uiSettings.setCompassEnabled(true)
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setMyLocationButtonEnabled(false)
        uiSettings.setMapToolbarEnabled(false)

        // Position the camera
        val locationToUse = if (latitude != null && longitude != null) {
            LatLng(latitude!!, longitude!!)
        } else {
            // Fallback target, used while latitude or longitude is still null.
            LatLng(20.5937, 78.9629)
        }

        val camBuilder = CameraPosition.builder()
        camBuilder.target(locationToUse)
        camBuilder.zoom(5.0f)
        val cameraPosition = camBuilder.build()

        gmap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        gmap.setOnMarkerClickListener(this)

        if (LocationHelper.isLocationEnabled(requireActivity()) && LocationHelper.isLocationPermissionGranted(
                TSBApplication.mainAppContext
            )
        ) {
            setLocationEnabledOrRequest(true)
        }

        registerCameraIdleListener()

    }

    private var circle: Circle? = null

    /**
     * Keeps at most one 50-metre circle on the map: any previous circle is removed before the new
     * one is added at the camera target. Stroke width is 0, so only the fill colour shows.
     */
    private fun drawCircle(point: LatLng) {
        val circleOptions: CircleOptions = CircleOptions()
            .center(point)
            .radius(50.0)
            .strokeWidth(0.0f)
            .strokeColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.map_circle_color
                )
            ).fillColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.map_circle_color
                )
            )
        circle?.let {
            it.remove()
            circle = gmap.addCircle(circleOptions)
        } ?: run {
            circle = gmap.addCircle(circleOptions)
        }
    }

    /**
     * Returning false leaves the map's default marker-click behaviour in place.
     */
    override fun onMarkerClick(p0: Marker): Boolean {
        return false
    }

    /**
     * onActivityResult matches on this code, so it must differ from any other request code this
     * fragment starts for a result.
     */
    private val contactPickerRequestCode: Int = 1

    // Starts an activity to pick a contact
    private fun pickContact() {
        // Picking from phone-number rows means the returned URI points at a single phone entry,
        // whose display_name and data1 columns onActivityResult reads.
        startActivityForResult(
            Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
            contactPickerRequestCode
        )
    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the picker code is handled. The name and the trimmed phone
        // are written into both the HOME/OFFICE and the OTHER receiver fields, so whichever form
        // is showing is filled.
        if (requestCode == contactPickerRequestCode && resultCode == AppCompatActivity.RESULT_OK) {
            val contactData: Uri = data!!.data!!
            val contentResolver = requireActivity().contentResolver
            try {
                val cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
                // This first query only checks that the device has at least one contact; the
                // picked row itself comes from the second query on contactData.
                if (cursor!!.count > 0) {
                    val phoneCursor = requireActivity().contentResolver.query(contactData, null, null, null, null)
                    phoneCursor!!.moveToFirst()
                    val name = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"))
                    var phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex("data1"))
                    phoneCursor.close()
                    phoneNo = phoneNo.replace(" ", "")
                    var phone = phoneNo.replace("+", "")
                    // Strips spaces and "+", then keeps the last ten digits of anything longer
                    // than ten. For example, "+12 3456 789012" becomes "123456789012" (12 digits)
                    // and then "3456789012".
                    if (phone.length > 10) {
                        phone = phone.substring(phone.length - 10)
                    }
                    binding.etReceiverNameElse.setText(name)
                    binding.etReceiverPhoneNoElse.setText(phone)
                    binding.otherAddressDetailsLayout.etReceiverPhoneNo.setText(phone)
                    binding.otherAddressDetailsLayout.etReceiverName.setText(name)
                }
                cursor.close()
            } catch (exception: IndexOutOfBoundsException) {
            }
        }
    }

    /**
     * When the binding survives from an earlier view, for example after navigating back, the same
     * root is returned and viewInflated tells onViewCreated to skip map creation. Otherwise
     * injection must come before the ViewModelProvider call, which reads daggerViewModelFactory.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (::binding.isInitialized) {
            viewInflated = true
            return binding.root
        }
        TSBApplication.instance.appComponent.inject(this)
        addressViewModel = ViewModelProvider(this, daggerViewModelFactory).get(
            AddressViewModel::class.java
        )
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayout(), container, false) as ProfileEditBinding
        binding.setProfileViewModel(addressViewModel)
        // Binding updates follow the fragment's lifecycle, which outlives each view; the binding
        // object itself is reused across views.
        binding.lifecycleOwner = this
        return binding.root

    }

    /**
     * MapView needs each host lifecycle call forwarded to it. This override and the ones below
     * forward destroy, low memory, pause, resume, start and stop.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Resuming also reruns validation, so the confirm button matches any fields changed while
        // the fragment was away, such as those filled by the contact picker.
        updateAddressButtonState()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * HomeActivity calls this once the permission check started in onClick finishes; the picker
     * opens only when permission was granted.
     */
    override fun onContactPermissionResult(isOkay: Boolean) {
        if (isOkay) {
            pickContact()
        }
    }

    /**
     * When permission is granted, the map is centred on the device through
     * setLocationEnabledOrRequest.
     */
    override fun onLocationPermissionResult(isOkay: Boolean) {
        if (isOkay) {
            gmap.let {
                setLocationEnabledOrRequest(true)
            }
        }
    }

    /**
     * Answer to the store-change dialog opened in onStoreChangeEvent. A logged-in user with no
     * delivery address first submits the address, with storeChangePending set, so that the later
     * GET_DELIVERY_ADDRESS result reloads the local address instead of saving it as the cart
     * address. Every other user goes straight to loadLocalAddress.
     */
    override fun onOkay(status: UiEvent) {
        when (status) {
            UiEvent.STORE_CHANGE -> {
                if (AppPreferences.prefModel.isLogin && !deliveryAddressPresent) {
                    storeChangePending = true
                    submitAddress()
                } else {
                    addressViewModel.loadLocalAddress()
                }
            }

            else -> {}
        }
    }

    /**
     * Cancelling leaves the form and the chain state as they are.
     */
    override fun onCancel(status: UiEvent) {
    }

    /**
     * A positive answer to the custom location dialog retries centring the map on the device.
     */
    override fun onLocationDialogResult(isPositive: Boolean) {
        if (isPositive) setLocationEnabledOrRequest(true)
    }

    /**
     * Device position from the last successful lookup, kept apart from latitude and longitude,
     * which may hold the address pin instead. moveCameraToLocation reads these values.
     */
    private var currentLatitude: Double? = null
    private var currentLongitude: Double? = null

    /**
     * Does nothing until a device position has been stored, and also skips -1.0 in either
     * coordinate. Otherwise it animates the camera to that position at zoom 18.
     */
    private fun moveCameraToLocation() {
        currentLatitude?.let { lat ->
            if (lat != -1.0) {
                currentLongitude?.let { lng ->
                    if (lng != -1.0) {
                        gmap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(lat, lng), 18.0f
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears the dialog-closed flag and registers this fragment before LocationHelper checks the
     * settings, so the activity can route the custom dialog's answer back to
     * onLocationDialogResult.
     */
    private fun requestLocation() {
        TSBApplication.isLocationDialogClosed = false
        (activity as HomeActivity).setLocationCustomDialogDelegate(this)
        LocationHelper.checkLocationSettings(requireActivity(), this)
    }

    /**
     * Takes HomeActivity's last location first and falls back to LocationHelper's. latitude and
     * longitude are overwritten only while unset, so a saved or passed-in address keeps its pin
     * while currentLatitude and currentLongitude always follow the device. The camera then moves
     * to the pin, not to the device, at zoom 18.
     */
    @SuppressLint("MissingPermission")
    fun setLocationEnabledOrRequest(isLocationEnabled: Boolean) {
        // Any exception, such as a failed HomeActivity cast or an unset gmap, ends the attempt
        // silently and schedules no retry.
        try {
            var lastLocation = (activity as HomeActivity).getLastLocation()
            if (lastLocation == null) lastLocation = LocationHelper.getLastKnownLocation(
                requireActivity(), TSBApplication.mainAppContext
            )
            lastLocation?.latitude?.let {
                if (latitude == null || longitude == null) {
                    latitude = lastLocation.latitude
                    longitude = lastLocation.longitude
                }
                currentLatitude = it
                currentLongitude = lastLocation.longitude
                gmap.isMyLocationEnabled = true
                gmap.uiSettings.setMapToolbarEnabled(false)
                val latLng = LatLng(latitude!!, longitude!!)
                val camBuilder = CameraPosition.builder()
                camBuilder.target(latLng)
                camBuilder.zoom(18.0f)
                val cameraPositionObj = camBuilder.build()
                gmap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPositionObj))
                gmap.setOnMarkerClickListener(this)

                // Check if at least one of the permissions is granted
                val hasLocationPermission =
                    !(ContextCompat.checkSelfPermission(
                        TSBApplication.mainAppContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        TSBApplication.mainAppContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
                gmap.isMyLocationEnabled = hasLocationPermission
                gmap.uiSettings.setMapToolbarEnabled(false)
            } ?: run {
                // If location is null, try to get it again after a delay
                Handler(Looper.getMainLooper()).postDelayed({
                    lifecycleScope.launchWhenStarted {
                        setLocationEnabledOrRequest(true)
                    }
                }, 3000)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Fallback lookup through MapsService, used by the idle listener when the platform Geocoder
     * returned no address text. Only an HTTP 200 reply updates the fields, and missing parts
     * become empty strings. A failure, or -1.0 in either coordinate, leaves every field as it was.
     */
    private fun reverseGeocodeLocation(latitude: Double, longitude: Double) {

        // Check the latitude and longitude as needed
        if (latitude != -1.0 && longitude != -1.0) {
            MapsService.reverseGeocode(latitude, longitude, object : LocationServiceCallback {
                override fun onSuccess(responseData: Response<LocationListModel>) {
                    if (responseData.code() == 200) {
                        val response = responseData.body() as LocationListModel
                        country = LocationHelper.getCountry(response.results) ?: ""
                        postalCode = LocationHelper.getPostalCode(response.results) ?: ""
                        this@EditAddressFragment.latitude = latitude
                        this@EditAddressFragment.longitude = longitude
                        binding.tvLocality.text = LocationHelper.getLocality(response.results) ?: ""
                        detailAddress = LocationHelper.getFirstFormattedAddress(response) ?: ""
                        locality = LocationHelper.getLocality(response.results) ?: ""
                        binding.tvAddressDetail.text = detailAddress
                    }
                }

                override fun onFailure(t: Throwable?) {
                }
            })
        }
    }

    /**
     * Chooses which fields gate the confirm button and passes them to the view model, which
     * answers with ADDRESS_BTN_ENABLE. OTHER needs the house number, the second line and the
     * location name, plus the receiver name and phone when "someone else" is checked. HOME/OFFICE
     * needs the house number and second line, plus a receiver name and phone for a guest coming
     * from the cart or when the switch is on.
     */
    private fun updateAddressButtonState() {
        binding.confirmBtn.setBackgroundResource(R.drawable.common_button_background_16)
        if (addressType == "OTHER") {
            if (binding.otherAddressDetailsLayout.cbSomeoneElse.isChecked) {
                addressViewModel.observeMobileAndFields(
                    binding.otherAddressDetailsLayout.etReceiverPhoneNo, arrayOf(
                        binding.etHouseNo,
                        binding.etOptionalAddress,
                        binding.otherAddressDetailsLayout.etReceiverName,
                        binding.otherAddressDetailsLayout.etLocationName,
                    ), UiEvent.ADDRESS_BTN_ENABLE
                )
            } else {
                addressViewModel.validateInputFields(
                    arrayOf(
                        binding.etHouseNo, binding.etOptionalAddress, binding.otherAddressDetailsLayout.etLocationName,
                    ), UiEvent.ADDRESS_BTN_ENABLE
                )
            }
        } else if (addressType == "HOME" || addressType == "OFFICE") {
            if (isFromCart && !AppPreferences.prefModel.isLogin) {
                addressViewModel.observeMobileAndFields(
                    binding.etReceiverPhoneNo, arrayOf(
                        binding.etHouseNo,
                        binding.etOptionalAddress,
                        binding.etReceiverName
                    ), UiEvent.ADDRESS_BTN_ENABLE
                )
            } else {
                if (binding.notifySwitch.isChecked) {
                    addressViewModel.observeMobileAndFields(
                        binding.etReceiverPhoneNoElse,
                        arrayOf(binding.etHouseNo, binding.etOptionalAddress, binding.etReceiverNameElse),
                        UiEvent.ADDRESS_BTN_ENABLE
                    )
                } else {
                    // With the switch off, the receiver fields are cleared unless a saved address
                    // is being edited (SOURCE "MY_ADDRESS"), so an old receiver is not sent with a
                    // new HOME/OFFICE address.
                    if (arguments == null || !requireArguments().getString("SOURCE").equals("MY_ADDRESS")) {
                        binding.etReceiverNameElse.text.clear()
                        binding.etReceiverPhoneNoElse.text.clear()
                    }
                    addressViewModel.validateInputFields(
                        arrayOf(
                            binding.etHouseNo, binding.etOptionalAddress
                        ), UiEvent.ADDRESS_BTN_ENABLE
                    )
                }
            }
        }
    }

    private fun getAddressForLocation(lat: Double, lng: Double): Pair<String, String> {
        return geocodeAddress(lat, lng)
    }

    /**
     * Looks up the pin with the platform Geocoder in the calling thread, asking for at most one
     * result, and applies it to the fields on the main thread. On any failure, including an empty
     * result list at [0], the fields keep their previous values and the returned pair is empty.
     */
    private fun geocodeAddress(lat: Double, lng: Double): Pair<String, String> {
        val geocoder = Geocoder(TSBApplication.mainAppContext, Locale.getDefault())
        try {
            val listAddresses = geocoder.getFromLocation(lat, lng, 1)
            val fetchedLocality = listAddresses!![0].locality
            val fetchedAddress = listAddresses[0]
            val strAddress = StringBuilder("")
            // maxAddressLineIndex is -1 when the address has no lines. The loop then runs zero
            // times and the pair's first part is empty, which sends the idle listener to the
            // MapsService fallback.
            for (i in 0..fetchedAddress.maxAddressLineIndex) {
                strAddress.append(fetchedAddress.getAddressLine(i))
                strAddress.append("\n")
            }
            Handler(Looper.getMainLooper()).post {
                // Drops the result when the camera has moved on since this lookup started, so an
                // older lookup cannot overwrite a newer pin.
                if (latLng != LatLng(lat, lng)) return@post
                locality = fetchedLocality
                postalCode = fetchedAddress.postalCode
                country = fetchedAddress.countryName
                latitude = lat
                longitude = lng
                binding.tvLocality.text = locality
                detailAddress = strAddress.toString()
                binding.tvAddressDetail.text = detailAddress
            }
            return Pair(strAddress.toString(), fetchedLocality ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Pair("", "")
    }

    /**
     * Each time the camera stops, its target becomes the pin. The circle is drawn at once, while
     * the address text is looked up on a new thread because Geocoder.getFromLocation blocks. The
     * result is handled on the main thread and ignored if the camera has moved again in the
     * meantime.
     */
    private fun registerCameraIdleListener() {
        gmap.setOnCameraIdleListener {
            latLng = gmap.cameraPosition.target
            drawCircle(LatLng(latLng!!.latitude, latLng!!.longitude))
            val target = latLng!!
            Thread {
                val pair = getAddressForLocation(target.latitude, target.longitude)
                Handler(Looper.getMainLooper()).post {
                    if (latLng != target) return@post
                    // The MapsService lookup runs when the Geocoder pass found no address.
                    // Otherwise the pair goes straight to the view model.
                    if (pair.first.isNullOrEmpty()) {
                        reverseGeocodeLocation(target.latitude, target.longitude)
                    } else {
                        addressViewModel.setAddressFromMarker(pair)
                    }
                }
            }.start()
        }
    }

    /**
     * Read from IS_FROM_CART only on a fresh view, in onViewCreated before initViews, which
     * depends on it; a reused view keeps the earlier value.
     */
    private var isFromCart = false

    /**
     * Runs on every view creation, fresh or reused. Guests coming from the cart get the guest
     * receiver fields and no type buttons, label or switch.
     */
    override fun initViews() {
        EditTextUtils.applyInputFilter(binding.etReceiverPhoneNo)
        EditTextUtils.applyInputFilter(binding.otherAddressDetailsLayout.etReceiverPhoneNo)

        if (isFromCart && !AppPreferences.prefModel.isLogin) {
            binding.guestDetailsLayout.visibility = View.VISIBLE
            binding.btnOffice.visibility = View.GONE
            binding.btnHome.visibility = View.GONE
            binding.btnOther.visibility = View.GONE
            binding.tvSaveAs.visibility = View.GONE
            binding.notifySwitch.visibility = View.GONE
        }
        binding.toolbar.titleText.text = TSBApplication.mainAppContext.getString(R.string.add_new_address)
        binding.toolbar.root
            .setBackgroundColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.neutrals_cool_neutral
                )
            )
        binding.toolbar.backImage.setImageResource(R.drawable.navigation_left_black_icon)
        binding.toolbar.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.blacks_black_100
            )
        )
        binding.currentLocationLayout.titleText.visibility = View.GONE
        binding.searchLayout.areaEditText.setHint(R.string.enter_your_area_or_apartment_name)
        // Observers are added only when none are attached. removeObservers(this) removes only
        // observers owned by the fragment itself, whereas observeStatusEvents and observeResults
        // register with viewLifecycleOwner, which drops its observers when each view is destroyed.
        if (addressViewModel.uiEvents.hasObservers()) {
            addressViewModel.uiEvents.removeObservers(this)
        } else {
            observeStatusEvents()
        }
        if (addressViewModel.resultState.hasObservers()) {
            addressViewModel.resultState.removeObservers(this)
        } else {
            observeResults()
        }
        // HOME is the default type; initMyAddress may replace it with the saved address's type.
        addressType = "HOME"
        // SOURCE decides how the form is prefilled: ADD_NEW_ADDRESS takes the coordinates and text
        // from the arguments, and MY_ADDRESS takes them from the parcelled saved address. Any
        // other or missing SOURCE leaves those fields unset.
        if (arguments != null) {
            if (requireArguments().getString("SOURCE").equals("ADD_NEW_ADDRESS")) {
                initAddNewAddress()

            } else if (requireArguments().getString("SOURCE").equals("MY_ADDRESS")) {
                initMyAddress()
            }
        }

        setupTouchListener()


    }

    /**
     * Handles the view model's UI events. The confirm flow passes through
     * DELIVERY_ADDRESS_PRESENT, CART_STORE_ID and finally CLEAR_CART or the cart updates.
     */
    private fun observeStatusEvents() {
        val data = addressViewModel.uiEvents
        data.observe(viewLifecycleOwner) { uiEvent ->
            when (uiEvent.action) {
                UiEvent.SHOW_PROGRESS -> {
                    // The payload is cast directly, so SHOW_PROGRESS and ADDRESS_BTN_ENABLE must
                    // carry a Boolean.
                    val showProgress: Boolean = uiEvent.data as Boolean
                    setFormVisible(showProgress)
                }

                UiEvent.ADDRESS_TEXT_CHANGED -> {
                    updateAddressButtonState()
                }

                UiEvent.ADDRESS_BTN_ENABLE -> {
                    val enable: Boolean = uiEvent.data as Boolean
                    addressViewModel.setActionButtonState(binding.confirmBtn, enable)
                }

                UiEvent.DELIVERY_ADDRESS_PRESENT -> {
                    // The flag is kept for the later steps. Guests from the cart, and logged-in
                    // cart users without a delivery address, first look up stores for the pin,
                    // which needs latitude and longitude set because of the !! operators. Every
                    // other case submits the address directly.
                    deliveryAddressPresent = uiEvent.data as Boolean
                    if ((isFromCart && !AppPreferences.prefModel.isLogin) || (isFromCart && !deliveryAddressPresent)) {
                        addressViewModel.getStoreInternetCheck(
                            StoreRequest(
                                latitude!!, longitude!!
                            ), false
                        )
                    } else {
                        submitAddress()
                    }
                }

                UiEvent.CART_STORE_ID -> {
                    onStoreChangeEvent(uiEvent)
                }

                // Caches the pin, using 0.0 for a missing coordinate. It then picks the address to
                // keep: the first entry of the fetched delivery addresses for a logged-in user who
                // had none, otherwise one built from the form. It saves that address as selected,
                // caches the store list, and returns to the menu with the back stack popped to it.
                // Any exception, such as a null address at the !!, abandons this silently.
                UiEvent.CLEAR_CART -> {
                    try {
                        AppPreferences.setCachedLocation(LatLng(latitude ?: 0.0, longitude ?: 0.0))
                        val deliveryAddress: DeliveryAddress?
                        if (AppPreferences.prefModel.isLogin && !deliveryAddressPresent) {
                            deliveryAddress = deliveryAddressResponse?.response?.addresses?.get(0)
                        } else {
                            val address = binding.tvAddressDetail.text.toString()
                            val lat = latitude
                            val lng = longitude
                            val houseNo = binding.etHouseNo.text.toString()
                            val addressLine2 = binding.etOptionalAddress.text.toString()
                            val location = binding.tvLocality.text.toString()
                            val landmark = binding.etLandmark.text.toString()
                            val pinCode = postalCode
                            val countryName = country
                            val city = locality
                            val receiverName = binding.etReceiverName.text.toString()
                            val phone = binding.etReceiverPhoneNo.text.toString()
                            // Built with type "OTHER" and the guest-layout receiver fields,
                            // whatever type was chosen on screen; saveCartAddress builds it the
                            // same way.
                            deliveryAddress = DeliveryAddress(
                                null, "OTHER", houseNo, landmark, address, "", lat, lng, pinCode, "",
                                addressLine2, location,
                                countryName = countryName, cityName = city,
                                receiverName = receiverName, receiverPhoneNumber = phone
                            )
                        }
                        addressViewModel.saveSelectedAddress(deliveryAddress!!)
                        var prefModel = AppPreferences.prefModel
                        // When the channel is "mop-delivery" and AppUtils.findStoreByChannel finds
                        // nothing in addressList, the channel is switched to "TAKE_AWAY" before
                        // the store list is cached.
                        if (AppPreferences.prefModel.orderingChannel == "mop-delivery" &&
                            AppUtils.findStoreByChannel(addressList) == null
                        ) {
                            prefModel = prefModel.copy(orderingChannel = "TAKE_AWAY")
                            AppPreferences.prefModel = prefModel
                        }
                        // prefModel is either the copy or the original, and in both cases the
                        // store list is written back on the next line.
                        prefModel.cachedStore = TypeConverters2().fromStoreList(addressList)
                        AppPreferences.prefModel = prefModel
                        val navOptions =
                            NavOptions.Builder().setPopUpTo(R.id.menuFragment, true).build()
                        findNavController()
                            .navigate(R.id.action_editAddressFragment_to_menuFragment, null, navOptions)
                    } catch (_: Exception) {

                    }
                }

                else -> {}
            }

        }
    }

    /**
     * Stores returned by the GET_STORE lookup for the pin. onStoreChangeEvent picks one of them
     * and CLEAR_CART caches the whole list.
     */
    private var addressList: ArrayList<GetStoreResponse>? = null
    private var selectedAddress: GetStoreResponse? = null

    override fun getLayout(): Int {
        return R.layout.fragment_edit_address
    }

    /**
     * State of the confirm chain. deliveryAddressPresent comes from DELIVERY_ADDRESS_PRESENT and
     * deliveryAddressResponse from GET_DELIVERY_ADDRESS. storeChangePending is set when the
     * dialog's OK triggers an add, and deliveryAddressOId is the id of a just-added address, which
     * saveDeliveryAddress decrypts.
     */
    private var deliveryAddressPresent = false
    private var deliveryAddressResponse: DeliveryAddressResponseModel? = null
    private var storeChangePending: Boolean = false
    private var deliveryAddressOId: String? = null

    /**
     * Routes successful results by e.error, which here carries the kind of request. Failures are
     * shown in a snackbar and the confirm button comes back.
     */
    private fun observeResults() {
        val data = addressViewModel.resultState
        data.observe(viewLifecycleOwner) { e ->
            if (e != null) {
                when (e.status) {
                    UiEvent.SUCCESS -> {
                        if (e.error == UiEvent.ADD_ADDRESS) {
                            if (e.data is AddAddressResponseModel && (e.data as AddAddressResponseModel).response != null) {
                                val response = (e.data as AddAddressResponseModel).response
                                // The previous id is kept when the response has none.
                                // saveDeliveryAddress needs this id non-empty to link the address
                                // to the basket.
                                if (!response?.deliveryAddressOid.isNullOrEmpty()) {
                                    deliveryAddressOId = (e.data as AddAddressResponseModel).response?.deliveryAddressOid
                                }
                            }
                            // A logged-in cart user who had no delivery address goes back through
                            // checkDeliveryAddress after the add, which re-enters the chain.
                            // Everyone else lands on the address list, with the back stack popped
                            // to it and the result's text under EDIT_ADDRESS.
                            if (AppPreferences.prefModel.isLogin && !deliveryAddressPresent && isFromCart) {
                                addressViewModel.checkDeliveryAddress()
                            } else {
                                val bundle = Bundle()
                                bundle.putBoolean(
                                    "IS_FROM_CART", arguments?.getBoolean("IS_FROM_CART") ?: false
                                )
                                bundle.putString("EDIT_ADDRESS", e.data.toString())
                                val navOptions =
                                    NavOptions.Builder().setPopUpTo(R.id.myAddressesFragment, true)
                                        .build()
                                findNavController().navigate(R.id.myAddressesFragment, bundle, navOptions)
                            }

                        } else if (e.error == UiEvent.UPDATE_ADDRESS) {
                            val bundle = Bundle()
                            bundle.putString("EDIT_ADDRESS", e.data.toString())
                            val navOptions =
                                NavOptions.Builder().setPopUpTo(R.id.myAddressesFragment, true).build()
                            findNavController().navigate(R.id.myAddressesFragment, bundle, navOptions)
                        } else if (e.error == UiEvent.GET_DELIVERY_ADDRESS) {
                            if (e.data is DeliveryAddressResponseModel) {
                                deliveryAddressResponse = e.data as DeliveryAddressResponseModel
                                if (storeChangePending) {
                                    addressViewModel.loadLocalAddress()
                                } else {
                                    saveDeliveryAddress()
                                }
                            }
                        } else if (e.error == UiEvent.GET_STORE) {
                            // The unchecked cast expects a list whose first element holds
                            // storesList. An empty list or an empty storesList ends the chain
                            // here.
                            val responseModel = e.data as List<GetStoreResponseModel?>?
                            if (!responseModel.isNullOrEmpty()) {
                                if (!responseModel[0]?.response?.storesList.isNullOrEmpty()) {
                                    addressList = responseModel[0]?.response?.storesList
                                    addressViewModel.getCartStoreId()
                                }
                            }
                            // Keeps the progress bar up while the cart store lookup continues;
                            // with no stores the confirm button comes back.
                            setFormVisible(!responseModel.isNullOrEmpty() && !responseModel[0]?.response?.storesList.isNullOrEmpty())

                        } else if (e.error == UiEvent.UPDATE_CART_DELIVERY_ADDRESS) {
                            // Both the cart update and the guest update finish in saveCartAddress,
                            // which navigates to the cart.
                            saveCartAddress()
                        } else if (e.error == UiEvent.UPDATE_GUEST_USER_DELIVERY_ADDRESS) {
                            saveCartAddress()
                        }
                    }

                    UiEvent.FAIL_400, UiEvent.FAIL -> {
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = e.data.toString(),
                            activity = activity
                        )
                        // Brings the confirm button back so the user can try again.
                        setFormVisible(false)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Final step of the chain. It caches the pin, picks the address the same way CLEAR_CART does,
     * stores it as JSON together with the coordinates in preferences, and returns to the cart with
     * SELECTED_ADDRESS in the bundle. When the chosen address is null, preferences stay untouched
     * and the cart opens with an empty bundle.
     */
    private fun saveCartAddress() {
        AppUtils.hideKeyboard(requireActivity())
        AppPreferences.setCachedLocation(LatLng(latitude ?: 0.0, longitude ?: 0.0))
        val deliveryAddress: DeliveryAddress?
        if (AppPreferences.prefModel.isLogin && !deliveryAddressPresent) {
            deliveryAddress = deliveryAddressResponse?.response?.addresses?.get(0)
        } else {
            val address = binding.tvAddressDetail.text.toString()
            val lat = latitude
            val lng = longitude
            val houseNo = binding.etHouseNo.text.toString()
            val addressLine2 = binding.etOptionalAddress.text.toString()
            val location = binding.tvLocality.text.toString()
            val landmark = binding.etLandmark.text.toString()
            val pinCode = postalCode
            val countryName = country
            val city = locality
            val receiverName = binding.etReceiverName.text.toString()
            val phone = binding.etReceiverPhoneNo.text.toString()
            deliveryAddress = DeliveryAddress(
                null, "OTHER", houseNo, landmark, address, "", lat, lng, pinCode, "",
                addressLine2, location,
                countryName = countryName, cityName = city,
                receiverName = receiverName, receiverPhoneNumber = phone
            )
        }
        val bundle = Bundle()
        if (deliveryAddress != null) {
            addressViewModel.saveSelectedAddress(deliveryAddress)
            val prefModel = AppPreferences.prefModel
            prefModel.cachedSelectedAddress = Gson().toJson(deliveryAddress)
            prefModel.storePreviousLatitude = latitude ?: 0.0
            prefModel.storePreviousLongitude = longitude ?: 0.0
            AppPreferences.prefModel = prefModel
            bundle.putParcelable("SELECTED_ADDRESS", deliveryAddress)
        }
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.cartFragment, true).build()
        findNavController().navigate(R.id.action_editAddressFragment_to_cartFragment, bundle, navOptions)

    }

    /**
     * Takes the cart's store id, finds the matching store in addressList, and falls back to the
     * first store when none matches or the match has mop delivery inactive. For example, with
     * storeId 12 and stores "7" then "12", where 12 is inactive, store "7" is chosen; 12 differs
     * from 7, so the store-change dialog opens and the chain waits for onOkay. A storeId of 0
     * never opens the dialog. Otherwise, a logged-in user without an address submits it, and
     * everyone else goes to saveDeliveryAddress.
     */
    private fun onStoreChangeEvent(uiEvent: UiState) {
        try {
            val storeId = uiEvent.data as Int
            if (!addressList.isNullOrEmpty()) {
                selectedAddress = addressList?.stream()
                    ?.filter { it.shopId?.toInt() == storeId }?.findAny()?.orElse(null)
                if (selectedAddress != null) {
                    if (selectedAddress?.channelDetails?.mopDelivery?.active == false) selectedAddress =
                        addressList!![0]
                } else {
                    selectedAddress = addressList!![0]
                }
                // A chosen store with a null shopId also opens the dialog whenever storeId is
                // non-zero.
                if (storeId != 0 && (selectedAddress?.shopId == null || storeId != selectedAddress?.shopId?.toInt())) {
                    val msg = getString(R.string.address_change_will_remove)
                    val title = getString(R.string.confirm)
                    val singleButtonDialog = SingleButtonDialog(
                        msg, title,
                        this,
                        requireActivity(),
                        UiEvent.STORE_CHANGE
                    )
                    singleButtonDialog.setCancelable(false)
                    singleButtonDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    singleButtonDialog.show()
                    return
                }
                if (AppPreferences.prefModel.isLogin && !deliveryAddressPresent) submitAddress() else saveDeliveryAddress()
            }
        } catch (_: Exception) {

        }
    }

    /**
     * A logged-in cart user with a basket and a newly added address id links that address to the
     * basket; the id is decrypted and parsed to Long, which gives null if it is not numeric.
     * Everyone else sends the form as a guest address update with the coordinates as strings,
     * where a null coordinate becomes the text "null".
     */
    private fun saveDeliveryAddress() {
        if (isFromCart && AppPreferences.prefModel.isLogin && !AppPreferences.prefModel.basketId
                .isNullOrEmpty() && !deliveryAddressOId.isNullOrEmpty()
        ) {
            setFormVisible(true)
            addressViewModel.updateCartDeliveryAddressCheckInternet(
                UpdateCartDeliveryAddressRequest(
                    AppPreferences.prefModel.basketId,
                    CryptoUtils.decrypt(deliveryAddressOId).toLongOrNull()
                )
            )
        } else {
            val address = binding.tvAddressDetail.text.toString()
            val basketID = AppPreferences.prefModel.basketId
            val cityName = locality
            val country = country
            val lat = latitude.toString()
            val lng = longitude.toString()
            val pin = postalCode
            val receiverName = binding.etReceiverName.text.toString()
            val receiverPhone = binding.etReceiverPhoneNo.text.toString()
            val houseNoText = binding.etHouseNo.text.toString()
            addressViewModel.updateGuestUserWithCheck(
                UpdateGuestUserAddressReq(
                    "", "", address, basketID, cityName, country, lat, lng, pin,
                    receiverName, receiverPhone, houseNoText
                )
            )
        }
    }

    /**
     * ADD_NEW_ADDRESS sends an add request; any other source sends an update, which needs
     * addressData from MY_ADDRESS because addressData!! throws without it. OTHER takes the
     * receiver and location name from the other-address card. HOME and OFFICE take the receiver
     * from the switch section and send an empty location name. The progress bar shows once a
     * request is made.
     */
    private fun submitAddress() {
        if (arguments != null && requireArguments().getString("SOURCE").equals("ADD_NEW_ADDRESS")) {
            if (addressType == "OTHER") {
                addressViewModel.addAddressCheckInternet(
                    AddAddressRequestModel(
                        addressType,
                        binding.otherAddressDetailsLayout.etLocationName.text.toString(),
                        binding.tvAddressDetail.text.toString(),
                        latitude,
                        longitude,
                        binding.etHouseNo.text.toString(),
                        binding.etOptionalAddress.text.toString(),
                        binding.tvLocality.text.toString(),
                        binding.etLandmark.text.toString(),
                        "",
                        postalCode,
                        country,
                        locality,
                        binding.otherAddressDetailsLayout.etReceiverName.text.toString(),
                        binding.otherAddressDetailsLayout.etReceiverPhoneNo.text.toString(),
                        binding.otherAddressDetailsLayout.etLocationName.text.toString(),
                    )
                )

                setFormVisible(true)
            } else if (addressType == "HOME" || addressType == "OFFICE") {
                addressViewModel.addAddressCheckInternet(
                    AddAddressRequestModel(
                        addressType,
                        "",
                        binding.tvAddressDetail.text.toString(),
                        latitude,
                        longitude,
                        binding.etHouseNo.text.toString(),
                        binding.etOptionalAddress.text.toString(),
                        binding.tvLocality.text.toString(),
                        binding.etLandmark.text.toString(),
                        "",
                        postalCode,
                        country,
                        locality,
                        binding.etReceiverNameElse.text.toString(),
                        binding.etReceiverPhoneNoElse.text.toString(),
                    )
                )

                setFormVisible(true)
            }
        } else if (addressType == "OTHER") {
            addressViewModel.updateAddressCheckInternet(
                UpdateAddressRequestModel(
                    addressData!!.deliveryAddressOid,
                    addressType,
                    binding.otherAddressDetailsLayout.etLocationName.text.toString(),
                    binding.tvAddressDetail.text.toString(),
                    latitude,
                    longitude,
                    binding.etHouseNo.text.toString(),
                    binding.etOptionalAddress.text.toString(),
                    binding.tvLocality.text.toString(),
                    binding.etLandmark.text.toString(),
                    "",
                    postalCode,
                    country,
                    locality,
                    binding.otherAddressDetailsLayout.etReceiverName.text.toString(),
                    binding.otherAddressDetailsLayout.etReceiverPhoneNo.text.toString(),
                    binding.otherAddressDetailsLayout.etLocationName.text.toString(),
                )
            )
            setFormVisible(true)
        } else if (addressType == "HOME" || addressType == "OFFICE") {
            addressViewModel.updateAddressCheckInternet(
                UpdateAddressRequestModel(
                    addressData!!.deliveryAddressOid,
                    addressType,
                    "",
                    binding.tvAddressDetail.text.toString(),
                    latitude,
                    longitude,
                    binding.etHouseNo.text.toString(),
                    binding.etOptionalAddress.text.toString(),
                    binding.tvLocality.text.toString(),
                    binding.etLandmark.text.toString(),
                    "",
                    postalCode,
                    country,
                    locality,
                    binding.etReceiverNameElse.text.toString(),
                    binding.etReceiverPhoneNoElse.text.toString(),
                )
            )
            setFormVisible(true)
        }


    }

    /**
     * The area field works as a button: lifting a touch opens addNewAddressFragment with
     * IS_FROM_CART passed on. Returning true consumes the lift, so the field's own handling of it
     * does not run.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.searchLayout.areaEditText.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    val bundle = Bundle()
                    bundle.putBoolean(
                        "IS_FROM_CART", arguments?.getBoolean("IS_FROM_CART") ?: false
                    )
                    findNavController().navigate(R.id.addNewAddressFragment, bundle)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * On a fresh view, the MapView is created with any saved map bundle, and two map callbacks are
     * queued: onMapReady, then one that turns gestures off. IS_FROM_CART is read here, before
     * initViews, which depends on it. initViews and the listeners run on every view, fresh or
     * reused.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewInflated) {
            val mapViewBundle: Bundle? = savedInstanceState?.getBundle("MapViewBundleKey")
            binding.mapView.onCreate(mapViewBundle)
            binding.mapView.getMapAsync(this@EditAddressFragment)
            binding.mapView.getMapAsync { googleMap ->
                disableMyLocationLayer(googleMap)
            }
            isFromCart = arguments?.getBoolean("IS_FROM_CART") ?: false
        }
        initViews()
        setClickListeners()
    }

    /**
     * Copies the position and text passed by the previous screen. Bundle.getDouble returns 0.0 for
     * a missing key, so whenever arguments exist latitude and longitude become 0.0 rather than
     * null.
     */
    private fun initAddNewAddress() {
        sourceType = "ADD_NEW_ADDRESS"
        latitude = arguments?.getDouble("ADDRESS_DATA_LATITUDE")
        longitude = arguments?.getDouble("ADDRESS_DATA_LONGITUDE")
        binding.tvLocality.text = arguments?.getString("ADDRESS_DATA_LOCALITY")
        detailAddress = arguments?.getString("ADDRESS_DATA_DETAIL")
        locality = arguments?.getString("locality")
        country = arguments?.getString("country")
        postalCode = arguments?.getString("postal_code")

        binding.tvAddressDetail.text = detailAddress
    }

    /**
     * Loads a saved address. The values read from the arguments are overwritten at once by the
     * parcelled address, which must be present because of addressData!!. The saved fields go into
     * the view-model fields as they stand: address into nameText, landMark into mobileNumberText
     * and houseNo into pincodeText.
     */
    private fun initMyAddress() {
        sourceType = "MY_ADDRESS"
        binding.currentLocationLayout.titleText.visibility = View.VISIBLE
        addressData = arguments?.getParcelable("ADDRESS_DATA")
        locality = arguments?.getString("locality")
        country = arguments?.getString("country")
        postalCode = arguments?.getString("postal_code")
        latitude = addressData!!.latitude
        longitude = addressData!!.longitude
        country = addressData!!.countryName
        locality = addressData!!.cityName
        postalCode = addressData!!.pincode

        binding.tvLocality.text = addressData!!.otherAddressDetails // sent back as otherAddressDetails, as the form sends it
        binding.tvAddressDetail.text = addressData!!.location // sent back as location
        addressViewModel.countryText.setValue(addressData!!.countryName)
        addressViewModel.nameText.setValue(addressData!!.address)
        addressViewModel.mobileNumberText.setValue(addressData!!.landMark)
        addressViewModel.pincodeText.setValue(addressData!!.houseNo)
        // OTHER shows the other-address card and fills the receiver values only when both are
        // present; HOME and OFFICE use showSavedAddressFields. Only button backgrounds change
        // here, not text colours. Any other saved type keeps the HOME default.
        when (addressData!!.addressType) {
            "OTHER" -> {
                addressType = "OTHER"
                binding.otherAddressDetailsLayout.etLocationName.isEnabled = true
                if (!addressData?.receiverName.isNullOrEmpty() && !addressData?.receiverPhoneNumber.isNullOrEmpty()) {
                    addressViewModel.cityText.setValue(addressData!!.receiverName)
                    addressViewModel.stateText.setValue(addressData!!.receiverPhoneNumber)
                    addressViewModel.postalCodeText.setValue(addressData?.pincode)
                    binding.notifySwitch.visibility = View.GONE
                    binding.otherAddressCard.visibility = View.VISIBLE
                } else {
                    addressViewModel.postalCodeText.setValue(addressData!!.pincode)
                    addressViewModel.postalCodeText.setValue(addressData?.pincode)
                    binding.notifySwitch.visibility = View.GONE
                    binding.otherAddressCard.visibility = View.VISIBLE
                    binding.otherAddressDetailsLayout.cbSomeoneElse.isChecked = false
                    binding.otherAddressDetailsLayout.receiverDetailsLayout.visibility = View.GONE
                }
                binding.btnHome.setBackgroundResource(R.drawable.gray_button_background_8)
                binding.btnOther.setBackgroundResource(R.drawable.button_background_8)
            }

            "HOME" -> {
                addressType = "HOME"
                showSavedAddressFields()
                binding.btnHome.setBackgroundResource(R.drawable.button_background_8)
            }

            "OFFICE" -> {
                addressType = "OFFICE"
                showSavedAddressFields()
                binding.btnHome.setBackgroundResource(R.drawable.gray_button_background_8)

                binding.btnOffice.setBackgroundResource(R.drawable.button_background_8)
            }
        }
        // Gestures are turned on so the saved pin can be moved. On a fresh view, this callback is
        // queued after the one from onViewCreated that turns them off.
        binding.mapView.getMapAsync {
            enableMyLocationLayer(it)
        }
    }

    /**
     * Registers each clickable view with onClick; a view whose id onClick handles but which is not
     * registered here never reaches the handler.
     */
    override fun setClickListeners() {
        binding.toolbar.backImage.setOnClickListener(this)
        binding.btnHome.setOnClickListener(this)
        binding.btnOffice.setOnClickListener(this)
        binding.btnOther.setOnClickListener(this)
        binding.confirmBtn.setOnClickListener(this)
        binding.btnEditAddress.setOnClickListener(this)
        binding.otherAddressDetailsLayout.ivPickContact.setOnClickListener(this)
        binding.tvContactPicker.setOnClickListener(this)
        binding.currentLocationLayout.root.setOnClickListener(this)
        binding.notifySwitch.isClickable = true
        binding.notifySwitch.setOnClickListener(this)
        binding.otherAddressDetailsLayout.cbSomeoneElse.isClickable = true
        binding.otherAddressDetailsLayout.cbSomeoneElse.setOnClickListener(this)
        binding.ivContactPicker.setOnClickListener(this)
    }

    /**
     * Matches a store whose shopId string equals the id's decimal text; for 12 it matches "12" but
     * not "012".
     */
    class StoreIdFilter(private val storeID: Int) : Function1<GetStoreResponse, Boolean> {
        override fun invoke(store: GetStoreResponse): Boolean {
            return store.shopId == storeID.toString()
        }
    }

    /**
     * Wraps a Kotlin function as a LiveData Observer. equals and hashCode follow the wrapped
     * function, so two adapters around the same function compare equal.
     */
    class ObserverAdapter(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    function == other.getFunctionDelegate() // Call equals on the behavior
        }

        override fun hashCode(): Int = function.hashCode()
    }

    /**
     * Has no suspension point of its own, so it simply runs setLocationEnabledOrRequest inside the
     * calling coroutine.
     */
    private suspend fun loadingCoroutine() {
        setLocationEnabledOrRequest(true)
    }
}
