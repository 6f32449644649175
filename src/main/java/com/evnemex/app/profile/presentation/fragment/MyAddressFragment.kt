/*
 * Shows the user's saved delivery addresses in a list and lets them add, edit, delete or pick one.
 * In the cart flow, picking a row starts a chain of steps. onAddressSelected asks for stores near
 * the address. The GET_STORE result stores them and requests the cart's store id. CART_STORE_ID
 * then either updates the cart address and returns the pick through selectAddress, or asks to
 * replace the basket, ending in CLEAR_CART and navigation to the menu. addressList,
 * selectedAddressPosition, stores and response are shared across these callbacks and must be set
 * by earlier steps before later ones read them.
 */
package com.evnemex.app.profile.presentation.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.evnemex.app.R
import app.api.model.DeliveryAddress
import app.api.model.DeliveryAddressResponseModel
import app.base.BlankFragment
import app.domain.request.StoreRequest
import app.checkout.UpdateCartDeliveryAddressRequest
import app.converters.AppPreferences
import app.converters.PrefModel
import app.converters.TypeConverters2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AddressCallback
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import app.databinding.ProfileBinding
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.dialog.TwoButtonMessageDialog
import app.domain.state.UiEvent
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.presentation.adapter.AddressListAdapter
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel
import app.request.DeleteAddressRequestModel
import app.security2.CryptoUtils
import store.GetStoreResponse
import store.GetStoreResponseModel
import javax.inject.Inject

/**
 * Acts as the address list screen and as the callback target for the adapter, dialogs, clicks and
 * location settings.
 */
class MyAddressFragment : BlankFragment(), View.OnClickListener, AddressCallback,
    SingleBtnDialogCallback, LocationPermissionDelegate {

    /**
     * Injected in onCreateView before the ViewModel is built from it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Set to true when onCreateView finds the binding already inflated. It then stops arguments
     * from being re-read and stops the address list from reloading in updateToolbar.
     */
    private var isBound = false
    private lateinit var binding: ProfileBinding
    private lateinit var viewModel: AddressViewModel
    /**
     * Holds the address given to onDeleteAddress until the user confirms. onOkay and the
     * DELETE_ADDRESS result both read it, so it must be set before either runs.
     */
    lateinit var response: DeleteAddressRequestModel
    /**
     * Taken from the IS_FROM_CART argument; it turns on the store and cart checks that run when a
     * row is picked.
     */
    private var isFromCart = false
    private lateinit var myAddressAdapter: AddressListAdapter
    /**
     * Replaced on every populateAddresses call. selectedAddressPosition indexes into it, so both
     * must refer to the same list.
     */
    private lateinit var addressList: ArrayList<DeliveryAddress>
    /**
     * Comes from the SELECTED_ADDRESS argument, or an empty DeliveryAddress; its oid marks which
     * row starts selected.
     */
    private lateinit var selectedAddress: DeliveryAddress
    private var isSelectable = false
    /**
     * The store matched against the cart's store id while handling CART_STORE_ID.
     */
    private var selectedStore: GetStoreResponse? = null

    /**
     * Stores returned for the picked address's coordinates; null until the first GET_STORE result.
     */
    private var stores: ArrayList<GetStoreResponse>? = null
    /**
     * Index in addressList of the last tapped row; it stays 0 until a row is tapped.
     */
    private var selectedAddressPosition: Int = 0

    /**
     * The delegate is registered before the settings check, so the activity can route the outcome
     * back to this fragment.
     */
    private fun requestLocation() {
        (activity as HomeActivity).setLocationPermissionDelegate(this)
        LocationHelper.checkLocationSettings(requireActivity(), this)
    }


    /**
     * Handles one-off UI events from the ViewModel, including the later steps of the cart address
     * chain.
     */
    private fun observeStatusEvents() {
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event.action) {
                UiEvent.SHOW_SHIMMER -> {
                    // Loading is shown only for a true Boolean payload; a null or false payload
                    // hides it.
                    val skuListRequest = event.data != null && event.data as Boolean
                    setLoadingState(skuListRequest)
                }

                UiEvent.HIDE_SHIMMER -> setLoadingState(false)
                UiEvent.NO_INTERNET_CONNECTION -> {
                    viewModel.searchResultCount.value = View.GONE
                    CustomSnackBar.showSnackBar(
                        null, binding.root, null, event.data.toString(), null,
                        null, false
                    )
                }

                UiEvent.ADDRESS_DB -> {
                    // Cached addresses arriving from the database fill the list the same way as a
                    // network result.
                    val address = event.data as DeliveryAddressResponseModel
                    populateAddresses(address.response.addresses)
                }
                // Decides whether switching to the picked address keeps the cart's current store.
                UiEvent.CART_STORE_ID -> {
                    try {
                        val storeId = event.data as Int
                        if (stores?.isNotEmpty() == true) {
                            // shopId is a String, so the Int id is turned into text to compare;
                            // for example, storeId 42 matches shopId "42".
                            val fetchedStore = stores?.firstOrNull { it.shopId == storeId.toString() }
                            selectedStore = fetchedStore

                            // Check MOP channel is disabled
                            if (selectedStore == null || selectedStore?.channelDetails?.mopDelivery?.active == false) {
                                // Falls back to the first store in the list when nothing matches
                                // or the matched store's mop delivery is inactive.
                                selectedStore = stores!![0]
                            }
                            // An id of 0 never raises the dialog. Example: cart store 42 with
                            // chosen shopId "17" shows the dialog, while shopId "42" goes straight
                            // on.
                            if (storeId != 0 && !(selectedStore?.shopId?.toInt() == storeId)) {
                                val baseMessage: String =
                                    getString(R.string.address_change_will_remove)
                                val actionText: String = getString(R.string.confirm)
                                // The dialog is tagged STORE_CHANGE, so onOkay clears the basket
                                // instead of deleting an address.
                                val singleButtonDialog = SingleButtonDialog(
                                    baseMessage, actionText, this@MyAddressFragment,
                                    requireActivity(),
                                    UiEvent.STORE_CHANGE
                                )
                                // Back press and outside taps cannot dismiss it, so the dialog
                                // closes only through its button.
                                singleButtonDialog.setCancelable(false)
                                singleButtonDialog.window?.setBackgroundDrawable(
                                    ColorDrawable(Color.TRANSPARENT)
                                )
                                singleButtonDialog.show()
                                // The loader is hidden while the dialog waits for the user.
                                setLoadingState(false)
                            } else {
                                // The server cart address is updated only for a logged-in user who
                                // has a basket; otherwise the address is chosen locally right
                                // away.
                                if (isFromCart && AppPreferences.prefModel.isLogin && !AppPreferences.prefModel.basketId.isNullOrEmpty()) {
                                    setLoadingState(true)
                                    // The oid is stored encrypted, and the request needs the plain
                                    // numeric value. toLongOrNull sends null if the decrypted text
                                    // is not a number.
                                    val decryptedId = CryptoUtils.decrypt(addressList[selectedAddressPosition].deliveryAddressOid)
                                    viewModel.updateCartDeliveryAddressCheckInternet(
                                        UpdateCartDeliveryAddressRequest(
                                            AppPreferences.prefModel.basketId, decryptedId.toLongOrNull()
                                        )
                                    )
                                } else {
                                    selectAddress()
                                }
                            }
                        } else {
                            setLoadingState(false)
                        }
                    } catch (e: Exception) {
                        // Any exception here, such as a bad cast, an out-of-range index or a
                        // non-numeric shopId, only hides the loader.
                        setLoadingState(false)
                    }
                }

                // Commits the picked address once the basket has been cleared, then leaves for the
                // menu instead of going back.
                UiEvent.CLEAR_CART -> {
                    try {
                        updateDefaultAddressFlags()
                        // Missing coordinates are cached as 0.0.
                        AppPreferences.setCachedLocation(LatLng(
                            addressList[selectedAddressPosition].latitude ?: 0.0,
                            addressList[selectedAddressPosition].longitude ?: 0.0
                        ))
                        viewModel.saveSelectedAddress(addressList[selectedAddressPosition])
                        var prefModel: PrefModel = AppPreferences.prefModel
                        // If the current channel is "mop-delivery" and no loaded store serves it,
                        // the channel switches to "TAKE_AWAY" before the stores are cached.
                        if (AppPreferences.prefModel.orderingChannel == "mop-delivery" && AppUtils.findStoreByChannel(
                                stores
                            ) == null
                        ) {
                            prefModel = prefModel.copy(orderingChannel = "TAKE_AWAY")
                            AppPreferences.applyPrefModel(prefModel)
                        }
                        // prefModel may be the copy made above, so the store cache is applied on
                        // top of the channel change.
                        prefModel.cachedStore = TypeConverters2().fromStoreList(stores)
                        AppPreferences.applyPrefModel(prefModel)
                        // popUpTo menuFragment with inclusive true removes any menu entry already
                        // on the stack, so only the new one remains.
                        val navOptions = NavOptions.Builder().setPopUpTo(
                            R.id.menuFragment,
                            true
                        ).build()
                        findNavController().navigate(
                            R.id.action_MyAddressesFragment_to_menuFragment, null, navOptions
                        )
                    } catch (_: Exception) {
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * On SUCCESS, resource.error carries the kind of request that finished; any other status only
     * hides the loader and shows resource.data as a message.
     */
    private fun observeResponses() {
        viewModel.resultState.observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe
            when (resource.status) {
                UiEvent.SUCCESS -> {
                    when (resource.error) {
                        UiEvent.GET_DELIVERY_ADDRESS -> {
                            val address =
                                resource.data as? DeliveryAddressResponseModel
                            if (address != null) {
                                populateAddresses(address.response.addresses)
                                // An empty list shows the save button so the user can add a first
                                // address.
                                if (address.response.addresses.isEmpty()) viewModel.saveButtonVisibility.value =
                                    View.VISIBLE
                            }
                        }

                        UiEvent.DELETE_ADDRESS -> {
                            // Clear the cached selection when it is the address just deleted
                            val cachedAddressString = AppPreferences.prefModel.cachedSelectedAddress
                            // A null string passes this check but is parsed as "", which Gson
                            // returns as null. The null check below then skips it.
                            if (cachedAddressString == null || cachedAddressString.isNotEmpty()) {
                                val cachedAddress = Gson().fromJson(
                                    AppPreferences.prefModel.cachedSelectedAddress ?: "", DeliveryAddress::class.java
                                )
                                if (cachedAddress != null && !cachedAddress.deliveryAddressOid.isNullOrEmpty() && !response.deliveryAddressOid.isNullOrEmpty()) {
                                    // Both oids are compared after decryption, not as stored
                                    // ciphertext.
                                    val savedOid =
                                        CryptoUtils.decrypt(cachedAddress.deliveryAddressOid)
                                    val deletedOid =
                                        CryptoUtils.decrypt(response.deliveryAddressOid)
                                    if (savedOid == deletedOid) {
                                        val prefModel = AppPreferences.prefModel
                                        // Both the cached selection and nearByAddress are cleared
                                        // together.
                                        prefModel.cachedSelectedAddress = ""
                                        prefModel.nearByAddress = ""
                                        AppPreferences.applyPrefModel(prefModel)
                                    }
                                }
                            }
                            // Reloads the list so the deleted row disappears.
                            viewModel.checkUsersAddress()
                        }

                        UiEvent.GET_STORE -> {
                            // Only the first response's storesList is used.
                            val storeResponses = resource.data as List<GetStoreResponseModel?>?
                            if (!storeResponses.isNullOrEmpty() && !storeResponses[0]?.response?.storesList.isNullOrEmpty()) {
                                stores = storeResponses[0]?.response?.storesList
                                // Continues the cart chain; the id comes back as CART_STORE_ID.
                                viewModel.getCartStoreId()
                            } else setLoadingState(false)
                        }

                        UiEvent.UPDATE_CART_DELIVERY_ADDRESS -> {
                            // Runs after the server accepted the new cart address, finishing the
                            // pick.
                            selectAddress()
                        }

                        else -> {
                        }
                    }
                }

                UiEvent.FAIL_400 -> {
                    setLoadingState(false)
                    CustomSnackBar.showSnackBar(
                        null, binding.root, null, resource.data.toString(),
                        null, activity, false
                    )
                }

                UiEvent.DEFAULT_MSG, UiEvent.FAIL -> {
                    setLoadingState(false)
                    CustomSnackBar.showSnackBar(
                        null, binding.root, null, resource.data.toString(),
                        null, activity, false
                    )
                }

                else -> {
                    setLoadingState(false)
                    CustomSnackBar.showSnackBar(
                        null, binding.root, null, resource.data.toString(),
                        null, activity, false
                    )
                }
            }
        }
    }

    /**
     * Listens on this entry's SavedStateHandle for a Bundle under ADDRESS_DATA. Any value posted
     * there reloads the address list.
     */
    private fun observeSavedAddressResult() {
        val currentEntry = findNavController().currentBackStackEntry
        currentEntry?.savedStateHandle?.getLiveData<Bundle>("ADDRESS_DATA")
            ?.observe(viewLifecycleOwner) {
                viewModel.checkUsersAddress()
                val previousEntry = findNavController().previousBackStackEntry
                previousEntry?.savedStateHandle?.get<Bundle>("ADDRESS_DATA")
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDefaultAddressFlags() {
        try {
            if (!addressList[selectedAddressPosition].isSelected!!) {
                addressList[selectedAddressPosition].isSelected =
                    !addressList[selectedAddressPosition].isSelected!!
                if (addressList[selectedAddressPosition].isSelected!!) {
                    for (i in addressList.indices) {
                        if (i != selectedAddressPosition) {
                            addressList[i].isSelected =false
                        }
                    }
                } else {
                    addressList[selectedAddressPosition].isSelected= false
                }
            }
            myAddressAdapter.notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    /**
     * A new adapter is built on every call. The selection is carried over by matching
     * deliveryAddressOid with selectedAddress.
     */
    private fun populateAddresses(addresses: ArrayList<DeliveryAddress>) {
        addressList=addresses
        if (::selectedAddress.isInitialized) {
            addresses.forEach {
                it.isSelected = it.deliveryAddressOid == selectedAddress.deliveryAddressOid
            }
        }
        myAddressAdapter = AddressListAdapter(this, addressList, isFromCart, isSelectable)
        binding.menuList.adapter = myAddressAdapter
    }

    /**
     * Puts the result in the previous back-stack entry's SavedStateHandle before going back, so
     * that screen can read it under the key once it resumes.
     */
    private fun <T> returnResultAndGoBack(fragment: Fragment, key: String, result: T) {
        val previousEntry = fragment.findNavController().previousBackStackEntry
        previousEntry?.savedStateHandle?.set(key, result)
        fragment.requireActivity().onBackPressed()
    }

    /**
     * Marks the row, caches its location, saves it through the ViewModel, then hands it back under
     * SELECTED_ADDRESS and closes this screen.
     */
    private fun selectAddress() {
        updateDefaultAddressFlags()
        AppPreferences.setCachedLocation(LatLng(
            addressList[selectedAddressPosition].latitude ?: 0.0,
            addressList[selectedAddressPosition].longitude ?: 0.0
        ))
        viewModel.saveSelectedAddress(addressList[selectedAddressPosition])
        returnResultAndGoBack(this, "SELECTED_ADDRESS", addressList[selectedAddressPosition])
        setLoadingState(false)
    }

    /**
     * searchResultCount is used here as the shimmer's visibility; the list is hidden while it
     * shows.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            viewModel.searchResultCount.value = View.VISIBLE
            binding.menuList.visibility = View.GONE
        } else {
            viewModel.searchResultCount.value = View.GONE
            binding.menuList.visibility = View.VISIBLE
        }
    }

    /**
     * Title and footer depend on isFromCart; toolbar colours and icon are set the same either way.
     */
    protected fun updateToolbar() {
        if (isFromCart) {
            binding.footerText.visibility = View.GONE
            binding.divider.visibility = View.INVISIBLE
            binding.toolbar.titleText.text = getString(R.string.your_saved_addresses)
        } else {
            binding.footerText.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.toolbar.titleText.text =
                TSBApplication.mainAppContext.getString(R.string.my_addresses)
        }
        binding.toolbar.root.setBackgroundColor(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.whites_white_100_primary
            )
        )
        binding.toolbar.backImage.setImageResource(R.drawable.navigation_left_black_icon)
        binding.toolbar.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.blacks_black_100
            )
        )
        // Addresses load only on first creation. A view restored from the back stack reloads
        // through observeSavedAddressResult instead.
        if (!isBound) {
            viewModel.checkUsersAddress()
        }
    }

    protected fun setListeners() {
        binding.toolbar.backImage.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)
    }

    override fun onEditAddress(address: DeliveryAddress?) {
        // Editing needs device location enabled; otherwise the settings request is started
        // instead.
        if (LocationHelper.isLocationEnabled(requireActivity())) {
            val bundle = Bundle().apply {
                // SOURCE, the address and its city, country and postal code go to the edit screen;
                // missing values become empty strings.
                putString("SOURCE", "MY_ADDRESS")
                putParcelable("ADDRESS_DATA", address)
                putString("locality", address?.cityName ?: "")
                putString("country", address?.countryName ?: "")
                putString("postal_code", address?.pincode ?: "")
            }
            findNavController().navigate(R.id.action_MyAddressesFragment_to_EditAddressFragment, bundle)
        } else {
            requestLocation()
        }
    }

    override fun onAddressSelected(position: Int) {
        // The position is stored before the store lookup, since the later CART_STORE_ID and
        // CLEAR_CART steps index addressList with it.
        selectedAddressPosition = position
        // Outside the cart flow, a tap only records the position.
        if (isFromCart) {
            val lat = addressList[position].latitude
            val longitude = addressList[position].longitude
            // Missing coordinates are sent as 0.0.
            viewModel.getStoreInternetCheck(StoreRequest(lat ?: 0.0, longitude ?: 0.0), true)
        }
    }

    override fun onDeleteAddress(address: DeleteAddressRequestModel?) {
        val message: String = TSBApplication.mainAppContext.getString(R.string.are_you_sure_you_want_to_delete_this_address)
        val cancelText: String = TSBApplication.mainAppContext.getString(R.string.no)
        val actionText: String = TSBApplication.mainAppContext.getString(R.string.yes)
        val twoButtonDialog = TwoButtonMessageDialog(
            message, cancelText, actionText, this,
            requireActivity(), UiEvent.BIOMETRIC_CANCELED, false
        )
        twoButtonDialog.setCancelable(false)
        twoButtonDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        twoButtonDialog.show()
        // response is assigned right after show returns, before the user can tap yes; a null
        // address leaves the previous value in place.
        address?.let {
            response = it

        }
    }

    /**
     * STORE_CHANGE clears the current basket; every other status deletes the address held in
     * response.
     */
    override fun onOkay(status: UiEvent) {
        when (status) {
            UiEvent.STORE_CHANGE -> {
                viewModel.deleteCurrentBasket()
            }

            else -> viewModel.deleteAddressCheckInternet(response)
        }
    }

    /**
     * Declining a dialog leaves all state unchanged.
     */
    override fun onCancel(status: UiEvent) {

    }

    override fun onLocationPermissionResult(isLoading: Boolean) {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Back arrow goes up one level in the navigation graph.
            binding.toolbar.backImage.id -> binding.toolbar.backImage.findNavController()
                .navigateUp()

            binding.avatarImage.id -> {
                if (LocationHelper.isLocationEnabled(requireActivity())) {
                    // The cart flag is passed on so the add screen knows which flow it came from.
                    val bundle = Bundle().apply { putBoolean("IS_FROM_CART", isFromCart) }
                    binding.avatarImage.findNavController().navigate(
                        R.id.action_MyAddressesFragment_to_AddNewAddressFragment,
                        bundle
                    )
                } else {
                    // Adding an address also needs location enabled.
                    requestLocation()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Returning the existing root keeps the adapter, list and fields when the view is
        // recreated from the back stack.
        return if (::binding.isInitialized) {
            isBound = true
            binding.root
        } else {
            // Injection must finish before ViewModelProvider uses the factory.
            TSBApplication.appContext.appComponent.inject(this)
            viewModel = ViewModelProvider(this, daggerViewModelFactory)[AddressViewModel::class.java]
            binding =
                DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            binding.setProfileViewModel(viewModel)
            binding.lifecycleOwner = this
            binding.root
        }
    }

    override fun onResume() {
        super.onResume()
        // The saved-address observer is attached each time the screen resumes.
        observeSavedAddressResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read only on first creation, so a recreated view keeps its in-memory flag
        // and selection.
        if (!isBound) {
            isFromCart = arguments?.getBoolean("IS_FROM_CART") ?: false
            selectedAddress =
                arguments?.getParcelable("SELECTED_ADDRESS") ?: DeliveryAddress()
        }
        updateToolbar()
        setListeners()
        // If resultState already has active observers, they are removed and not attached again
        // here; otherwise the response observer is attached.
        if (viewModel.resultState.hasActiveObservers()) {
            viewModel.resultState.removeObservers(this)
        } else {
            observeResponses()
        }
        // The same rule applies to uiEvents and the status event observer.
        if (viewModel.uiEvents.hasActiveObservers()) {
            viewModel.uiEvents.removeObservers(this)
        } else {
            observeStatusEvents()
        }
    }

    /**
     * Layout inflated by onCreateView on first creation.
     */
    protected fun getLayoutId(): Int = R.layout.fragment_my_address
}
