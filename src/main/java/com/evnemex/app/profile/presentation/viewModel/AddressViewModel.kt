/*
 * Drives the delivery-address and store-selection screens: it loads, adds, updates and deletes
 * delivery addresses, fetches nearby stores, and deletes the cart's basket. It reports results
 * through two LiveData streams: uiEvents for screen-state commands such as shimmer, progress and
 * visibility, and resultState for Resource successes and failures tagged with the UiEvent of the
 * request. Remote use-case Singles run on background schedulers and are observed on the main
 * thread. Every result goes through handleResponse, which routes it by status and then by that
 * UiEvent tag. The connectivity-checking entry points for add, update, cart-address, guest-address
 * and basket deletion first store their request in a field, so refreshToken can replay that
 * request after an AUTH_FAIL status. All subscriptions are collected in one CompositeDisposable,
 * which onCleared clears.
 */
package com.evnemex.app.profile.presentation.viewModel

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.profile.domain.usecases.AddressUseCase
import com.evnemex.app.profile.domain.usecases.AddressUseCases
import app.domain.state.UiState
import io.reactivex.SingleEmitter
import javax.inject.Inject
import app.domain.state.UiEvent
import app.request.AddAddressRequestModel
import app.request.DeleteAddressRequestModel
import app.request.UpdateAddressRequestModel
import app.request.UpdateGuestUserAddressReq
import app.converters.AppPreferences
import app.api.model.DeliveryAddress
import app.api.model.DeliveryAddressResponseModel
import app.domain.event.Resource
import io.reactivex.Single
import app.security2.CryptoUtils
import app.checkout.UpdateCartDeliveryAddressRequest
import app.domain.request.StoreRequest
import store.GetStoreResponseModel
import io.reactivex.observers.DisposableSingleObserver

class AddressViewModel @Inject constructor(
    private val addressLocalUseCase: AddressUseCases,
    private val addressRemoteUseCase: AddressUseCase,
    private val menuLocalUseCase: MenuCartUseCase,
    private val menuRemoteUseCase: OrderApiUseCase
) : ViewModel() {

    /**
     * A var rather than a val so getStoreInternetCheck can swap in a fresh container if this one
     * has been disposed.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Starts at (0.0, 0.0) until getStoreInternetCheck overwrites it; refreshToken replays
     * GET_STORE with whatever value is held here.
     */
    var storeRequest = StoreRequest(0.0, 0.0)
    /**
     * Assigned by updateAddressCheckInternet before the request is sent. handleResponse reads it
     * to sync the cached selected address, and refreshToken reads it to retry.
     */
    lateinit var updateAddressRequestModel: UpdateAddressRequestModel
    /**
     * Assigned by addAddressCheckInternet and read only when refreshToken retries an ADD_ADDRESS
     * request.
     */
    private lateinit var addAddressRequestModel: AddAddressRequestModel
    /**
     * Assigned by updateGuestUserWithCheck; refreshToken passes it straight to
     * updateGuestUserAddress, without a connectivity check.
     */
    lateinit var updateGuestUserAddressReq: UpdateGuestUserAddressReq
    /**
     * No method in this class sets this flag to true; onLocationQueryChanged only resets it to
     * false.
     */
    var isPendingReset: Boolean = false
    /**
     * Assigned by callDeleteBasketAPIWithInternetCheck, so a DELETE_BASKET request can be retried
     * after a token refresh.
     */
    lateinit var basketID: String
    /**
     * Assigned by updateCartDeliveryAddressCheckInternet, so refreshToken can resend the same
     * request.
     */
    private lateinit var updateCartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest

    /**
     * Carries screen-state commands as UiState(event, payload). It is written with value/setValue,
     * which LiveData only allows on the main thread.
     */
    var uiEvents = MutableLiveData<UiState>()
        private set

    /**
     * Carries request outcomes as Resource values tagged with a UiEvent, so observers can tell
     * which request a success or failure belongs to.
     */
    var resultState = MutableLiveData<Resource>()
        private set
    var searchResultCount = MutableLiveData(0)
        private set
    var toastMessage = MutableLiveData<String>()
        private set

    /**
     * Data-binding fields filled by setAddressFromMarker and setCountryAndPostal.
     */
    var streetAddress = ObservableField<String>()
        private set
    var landmark = ObservableField<String>()
        private set
    var country = ObservableField<String>()
        private set
    var postalCode = ObservableField<String>()
        private set

    /**
     * These hold View visibility constants directly, so layouts can bind them as visibility
     * values; onLocationQueryChanged flips the first three and locationBannerVisibility.
     */
    var nearByViewVisibilityState = MutableLiveData(View.GONE)
    var separatorViewVisibilityState = MutableLiveData(View.GONE)
    var clearButtonVisibilityState = MutableLiveData(View.VISIBLE)
    var shimmerState = MutableLiveData(View.VISIBLE)
    var pincodeText = MutableLiveData<String>()
    var nameText = MutableLiveData<String>()
    var mobileNumberText = MutableLiveData<String>()
    var addressText = MutableLiveData<String>()
    var address = MutableLiveData<String>()
    var cityText = MutableLiveData<String>()
    var stateText = MutableLiveData<String>()
    var houseNoText = MutableLiveData<String>()
    var pinCodeText = MutableLiveData<String>()
    var countryText = MutableLiveData<String>()
    var postalCodeText = MutableLiveData<String>()

    var saveButtonVisibility = MutableLiveData(View.GONE)

    var locationBannerVisibility = MutableLiveData(View.GONE)

    var confirmButtonVisibility = MutableLiveData(View.GONE)


    /**
     * Fetches the user's addresses from the server. A GET_DELIVERY_ADDRESS success goes through
     * handleResponse into saveAddressToSession, and only after the local save does a result reach
     * resultState.
     */
    private fun fetchUserAddresses() {
        disposables.add(
            addressRemoteUseCase.getUsersDeliveryAddress()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe {
                    uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, true)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // If the emitted Resource is null, neither handleResponse nor the
                        // HIDE_SHIMMER event runs.
                        if (it != null) {
                            handleResponse(it)
                            uiEvents.value = UiState(UiEvent.HIDE_SHIMMER, true)
                        }
                    },
                    {
                        // On a stream error the shimmer is hidden with false, and a DEFAULT_MSG
                        // failure is posted instead of an address-specific one.
                        uiEvents.value = UiState(UiEvent.HIDE_SHIMMER, false)
                        showDefaultError()
                    }
                )
        )
    }


    /**
     * Success does not hide the progress indicator here. handleResponse sends a DELETE_BASKET
     * success to clearCart, and clearCart hides it once the local cart is emptied.
     */
    private fun deleteBasket(basketId: String) {
        disposables.add(
            addressRemoteUseCase.deleteBasket(basketId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe {
                    uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it != null)
                            handleResponse(it)
                    }, {
                        // A stream error posts a failure tagged DELETE_BASKET with the default
                        // error text, so observers can tell it apart from address failures.
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        postMessage(UiEvent.DELETE_BASKET)
                    })
        )
    }

    /**
     * Loads locally saved delivery addresses from the database.
     */
    fun loadLocalAddress() {
        // Emits ADDRESS_DB with the stored list before hiding the shimmer, so the list is in place
        // when the placeholder goes away. A read error only hides the shimmer and posts no
        // message.
        disposables.add(
            addressLocalUseCase.getAddresses()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe {
                    uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, true)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            uiEvents.value = UiState(UiEvent.ADDRESS_DB, result)
                            uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                        }
                    },
                    {
                        uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                    }
                )
        )
    }

    /**
     * Turns a store response into a list for observers. An empty or null list ends early with the
     * store_empty_message failure. Otherwise the response is saved locally, and the list that is
     * published is the one read back from the database, not the response itself.
     */
    private fun handleStoreResponse(value: GetStoreResponseModel, event: UiEvent?) {
        val stores = value.response.storesList
        // For example, a response whose storesList is empty never reaches saveStore, and observers
        // receive a GET_STORE failure carrying store_empty_message.
        if (stores.isNullOrEmpty()) {
            uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
            val message = TSBApplication.mainAppContext.getString(R.string.store_empty_message)
            postMessage(UiEvent.GET_STORE, message)
            return
        }

        disposables.add(
            menuLocalUseCase.saveStore(value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        // The UiEvent from the original request is passed along, so the database
                        // result is tagged with the same event.
                        loadStoreListFromDb(event)
                    }

                    override fun onError(error: Throwable) {
                        uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                        // A failed save posts a GET_STORE failure with the default message and
                        // skips the database read.
                        postMessage(UiEvent.GET_STORE)
                    }
                })
        )
    }

    /**
     * Sends the no-internet text through uiEvents, not resultState, so it is handled as a screen
     * event rather than as a request failure.
     */
    private fun showNoInternet() {
        uiEvents.setValue(
            UiState(
                UiEvent.NO_INTERNET_CONNECTION,
                TSBApplication.appContext.getString(R.string.no_internet_msg)
            )
        )
    }

    /**
     * Produces the same Resource as postMessage() with both defaults: the default error text
     * tagged DEFAULT_MSG.
     */
    private fun showDefaultError() {
        resultState.setValue(
            Resource.factory.fail(TSBApplication.mainAppContext.getString(R.string.default_error), UiEvent.DEFAULT_MSG)
        )
    }

    /**
     * The default message is looked up on each call, so it follows the current string resources.
     */
    private fun postMessage(
        event: UiEvent = UiEvent.DEFAULT_MSG,
        message: String = TSBApplication.mainAppContext.getString(R.string.default_error)
    ) {
        resultState.value = Resource.factory.fail(message, event)
    }

    /**
     * Routes a Resource first by status and then by it.error. Despite its name, it.error holds the
     * UiEvent of the request that produced the Resource, and it is reused as the tag on whatever
     * is published.
     */
    private fun handleResponse(it: Resource) {
        when (it.status) {

            UiEvent.SUCCESS -> {
                when (it.error) {
                    UiEvent.GET_DELIVERY_ADDRESS -> {
                        saveAddressToSession(it.data as DeliveryAddressResponseModel, it.error)
                    }

                    UiEvent.ADD_ADDRESS -> {
                        // A !! here and in the sibling branches requires every successful response
                        // of these kinds to carry data; null data throws a NullPointerException on
                        // the main thread.
                        resultState.value = Resource.factory.success(it.data!!, it.error)
                    }

                    // If the address just updated is the one cached as selected, the cache is
                    // rewritten so the stored selection and its formatted text match the server.
                    UiEvent.UPDATE_ADDRESS -> {
                        try {
                            val cachedAddress = AppPreferences.prefModel.cachedSelectedAddress
                            if (!cachedAddress.isNullOrEmpty()) {
                                val selectedAddress = Gson().fromJson(
                                    AppPreferences.prefModel.cachedSelectedAddress,
                                    DeliveryAddress::class.java
                                )

                                // The isInitialized check prevents an
                                // UninitializedPropertyAccessException when an UPDATE_ADDRESS
                                // success arrives without updateAddressCheckInternet having run.
                                // Comparing normalized ids means ids that normalize to the same
                                // value count as equal even if their raw strings differ.
                                if (::updateAddressRequestModel.isInitialized &&
                                    CryptoUtils.normalize(selectedAddress.deliveryAddressOid) == CryptoUtils.normalize(
                                        updateAddressRequestModel.deliveryAddressOid
                                    )
                                ) {
                                    val request = updateAddressRequestModel
                                    // copy() keeps every cached field the request does not cover
                                    // and overwrites the rest with the request's values;
                                    // saveSelectedAddress then saves both the JSON and the
                                    // formatted address.
                                    saveSelectedAddress(
                                        selectedAddress.copy(
                                            deliveryAddressOid = request.deliveryAddressOid,
                                            addressType = request.addressType,
                                            houseNo = request.houseNo,
                                            landMark = request.landmark,
                                            deliveryNote = request.deliveryNote,
                                            latitude = request.latitude,
                                            longitude = request.longitude,
                                            pincode = request.pincode,
                                            cityName = request.cityName,
                                            address = request.address,
                                            otherAddressDetails = request.otherAddressDetails,
                                            countryName = request.countryName,
                                            customAddressType = request.customAddressType,
                                            locationName = request.locationName,
                                            receiverName = request.receiverName,
                                            receiverPhoneNumber = request.receiverPhoneNumber
                                        )
                                    )
                                }
                            }
                        } catch (_: Exception) {
                            // Ignore cached address update errors.
                        }

                        // The success is published whether the cache sync ran, was skipped because
                        // the ids differ, or threw and was ignored.
                        resultState.value = Resource.factory.success(it.data!!, it.error)
                    }

                    UiEvent.DELETE_ADDRESS -> {
                        resultState.value = Resource.factory.success(it.data!!, it.error)
                    }

                    UiEvent.DELETE_BASKET -> {
                        // No resultState is published for a basket deletion; observers get
                        // CLEAR_CART through uiEvents once clearCart finishes.
                        clearCart()
                    }

                    UiEvent.GET_STORE -> {

                        // The event is passed through so the favorites list read back later
                        // carries the GET_STORE tag.
                        handleStoreResponse(it.data as GetStoreResponseModel, it.error)
                    }

                    UiEvent.UPDATE_CART_DELIVERY_ADDRESS -> {
                        resultState.value = Resource.factory.success(it.data!!, it.error)
                    }

                    UiEvent.UPDATE_GUEST_USER_DELIVERY_ADDRESS -> {
                        resultState.value = Resource.factory.success(it.data!!, it.error)
                    }

                    else -> {}
                }
            }

            UiEvent.FAIL_400 -> {
                // For FAIL_400, it.data is passed through as the failure payload, so observers
                // receive the server's content instead of the default text.
                resultState.value = Resource.factory.fail(it.data, it.error)
            }

            // An expired token triggers a refresh, and on success the tagged request is replayed.
            UiEvent.AUTH_FAIL -> refreshToken(it.error)

            else -> {
                // Any other status becomes a failure. The four address operations keep their own
                // tag, and everything else falls back to DEFAULT_MSG; for example, a DELETE_BASKET
                // failure here reaches observers tagged DEFAULT_MSG.
                when (it.error) {
                    UiEvent.GET_DELIVERY_ADDRESS,
                    UiEvent.ADD_ADDRESS,
                    UiEvent.UPDATE_ADDRESS,
                    UiEvent.DELETE_ADDRESS -> {
                        postMessage(it.error)
                    }

                    else -> showDefaultError()
                }
            }
        }
    }

    /**
     * Reads the favorite stores on a new thread and publishes them tagged with the request's
     * event. A read error is ignored, so no result or shimmer change follows it.
     */
    private fun loadStoreListFromDb(event: UiEvent?) {
        disposables.add(
            Single.create<List<GetStoreResponseModel>> { emitter ->
                readStoresFromDb(emitter)
            }
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<GetStoreResponseModel>>() {

                    override fun onSuccess(value: List<GetStoreResponseModel>) {
                        resultState.value = Resource.factory.success(value, event)
                    }

                    override fun onError(error: Throwable) {
                    }
                })
        )
    }

    /**
     * Bridges the synchronous DAO call into the Single. An exception from the database becomes an
     * onError signal instead of escaping on the worker thread.
     */
    private fun readStoresFromDb(emitter: SingleEmitter<List<GetStoreResponseModel>>) {
        try {
            val stores = DatabaseHolder.getDatabase()
                ?.storeDao()
                ?.getAllFavorites()
            // When the database or its DAO is null, neither onSuccess nor onError is called, so
            // the Single never finishes and no store result is published.
            if (stores != null) {
                emitter.onSuccess(stores)
            }
        } catch (ex: Exception) {
            emitter.onError(ex)
        }
    }

    /**
     * Decides where addresses come from. Online with saved addresses: the local list is shown
     * first, then refreshed from the server. Online without any: only the server is used. Offline
     * with saved addresses: the local list plus the no-internet message. Offline with none:
     * nothing is emitted.
     */
    fun checkUsersAddress() {
        val internetObservable = addressRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                if (addressLocalUseCase.hasSavedAddresses()) {
                    loadLocalAddress()
                    fetchUserAddresses()
                } else {
                    fetchUserAddresses()
                }
            } else if (addressLocalUseCase.hasSavedAddresses()) {
                loadLocalAddress()
                showNoInternet()
            }
        }
        try {
            // Tracked so that clearing the container also ends a connectivity check that has not
            // answered yet.
            disposables.add(internetObservable)
        } catch (_: Exception) {}
    }

    /**
     * Saves the server's address response to local storage and publishes the saved value, tagged
     * with the caller's event. A save error is ignored and publishes nothing.
     */
    fun saveAddressToSession(data: DeliveryAddressResponseModel, event: UiEvent?) {
        disposables.add(
            addressLocalUseCase.saveAddress(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<DeliveryAddressResponseModel>() {
                    override fun onSuccess(value: DeliveryAddressResponseModel) {
                        resultState.value = Resource.factory.success(value, event)
                    }

                    override fun onError(error: Throwable) {
                    }
                })
        )
    }

    /**
     * The parameters follow the onTextChanged shape; only value is forwarded, as the
     * ADDRESS_TEXT_CHANGED payload.
     */
    fun onAddressTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        uiEvents.value = UiState(UiEvent.ADDRESS_TEXT_CHANGED, value)
    }

    /**
     * Called on every change to the location query. It cancels all pending work and then switches
     * between the search layout and the nearby-stores layout. For example, typing "a" shows the
     * nearby view and the banner and hides the clear button, and erasing back to "" does the
     * reverse and emits SHOW_NEAR_BY_STORES.
     */
    fun onLocationQueryChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        shimmerState.setValue(View.GONE)
        if (isPendingReset) {
            isPendingReset = false
        }
        // Clears all pending subscriptions, including address and store requests started
        // elsewhere, so a result from an older query cannot arrive after the new one. The
        // container stays usable for the new request.
        onCleared()
        separatorViewVisibilityState.value = View.GONE
        if (value.length > 0) {
            uiEvents.value = UiState(UiEvent.LOCATION_SEARCH_INIT, value)
            nearByViewVisibilityState.value = View.VISIBLE
            clearButtonVisibilityState.value = View.GONE
            locationBannerVisibility.value = View.VISIBLE
        } else {
            uiEvents.value = UiState(UiEvent.SHOW_NEAR_BY_STORES, "")
            nearByViewVisibilityState.value = View.GONE
            clearButtonVisibilityState.value = View.VISIBLE
            locationBannerVisibility.value = View.GONE
        }
    }

    /**
     * Reads the stored basket id and hands it to the connectivity-checked delete. If the id lookup
     * fails, nothing is shown.
     */
    fun deleteCurrentBasket() {
        disposables.add(
            menuLocalUseCase.getBasketId()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ basketID -> callDeleteBasketAPIWithInternetCheck(basketID) }, {})
        )
    }

    /**
     * Success emits CART_STORE_ID but leaves the progress indicator as it is; only the error path
     * hides progress and shimmer.
     */
    fun getCartStoreId() {
        disposables.add(
            menuLocalUseCase.getCartStoreId()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe {
                    uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { storeId ->
                        uiEvents.value = UiState(UiEvent.CART_STORE_ID, storeId)
                    },
                    {
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                    }
                )
        )
    }

    fun setAddressFromMarker(addressFromMarker: Pair<String, String>) {
        // The pair is used positionally: first goes to the street address and second to the
        // landmark.
        streetAddress.set(addressFromMarker.first)
        landmark.set(addressFromMarker.second)
    }

    fun setCountryAndPostal(countryName: String, postalCode: String) {
        country.set(countryName)
        this.postalCode.set(postalCode)
    }

    /**
     * Saves the address as JSON along with its formatted text. The UPDATE_ADDRESS branch of
     * handleResponse later reads this JSON back to compare ids.
     */
    fun saveSelectedAddress(address: DeliveryAddress) {
        val prefModel = AppPreferences.prefModel
        prefModel.cachedSelectedAddress = Gson().toJson(address)
        prefModel.formattedAddress = menuLocalUseCase.formatAddress(address)
        AppPreferences.savePrefModel(prefModel)
    }

    fun updateAddressCheckInternet(updateAddressRequestModel: UpdateAddressRequestModel) {
        // Stored before the connectivity check, so handleResponse can match it against the cached
        // selection and refreshToken can replay it.
        this.updateAddressRequestModel = updateAddressRequestModel
        val internetObservable = addressRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                updateAddress(updateAddressRequestModel)
            } else {
                showNoInternet()
            }
        }
        try {
            disposables.add(internetObservable)
        } catch (_: Exception) {}
    }

    fun updateCartDeliveryAddressCheckInternet(updateCartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest) {
        // Kept so an AUTH_FAIL on this request can be retried through the same connectivity check.
        this.updateCartDeliveryAddressRequest = updateCartDeliveryAddressRequest
        val internetObservable = menuRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                updateCartDeliveryAddress(updateCartDeliveryAddressRequest)
            } else {
                showNoInternet()
            }
        }
        try {
            disposables.add(internetObservable)
        } catch (_: Exception) {}
    }

    fun updateGuestUserWithCheck(updateGuestUserAddressReq: UpdateGuestUserAddressReq) {
        // Kept for replay after a token refresh.
        this.updateGuestUserAddressReq = updateGuestUserAddressReq
        val internetObservable = menuRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                updateGuestUserAddress(updateGuestUserAddressReq)
            } else {
                showNoInternet()
            }
        }
        try {
            disposables.add(internetObservable)
        } catch (_: Exception) {}
    }

    fun addAddressCheckInternet(addAddressRequestModel: AddAddressRequestModel) {
        // Kept for replay after a token refresh; it is read only from refreshToken.
        this.addAddressRequestModel = addAddressRequestModel
        val internetObservable = addressRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                addAddress(addAddressRequestModel)
            } else {
                showNoInternet()
            }
        }
        try {
            disposables.add(internetObservable)
        } catch (_: Exception) {}
    }

    /**
     * Refreshes the token and retries the request named by event, using the request stored in the
     * matching field. GET_DELIVERY_ADDRESS reruns the whole checkUsersAddress flow, which may show
     * local data again. DELETE_BASKET and the guest-address update skip the connectivity check.
     * DELETE_ADDRESS and any other event are not retried.
     */
    fun refreshToken(event: UiEvent?) {
        AuthRefreshManager.refreshToken(object : AuthRefreshCallback {
            override fun onRefreshFailed() {
                showAuthFailure()
            }

            // Retries the request that failed with an expired token
            override fun onRefreshSuccess() {
                when (event) {
                    UiEvent.ADD_ADDRESS -> addAddressCheckInternet(addAddressRequestModel)
                    UiEvent.GET_DELIVERY_ADDRESS -> checkUsersAddress()
                    UiEvent.UPDATE_ADDRESS -> updateAddressCheckInternet(updateAddressRequestModel)
                    // Uses getStore's default isShimmerHide of false, so a replayed store request
                    // leaves the progress and shimmer indicators on even when the first call asked
                    // to hide them.
                    UiEvent.GET_STORE -> getStore(storeRequest)
                    UiEvent.DELETE_BASKET -> deleteBasket(basketID)
                    UiEvent.UPDATE_CART_DELIVERY_ADDRESS ->
                        updateCartDeliveryAddressCheckInternet(updateCartDeliveryAddressRequest)
                    UiEvent.UPDATE_GUEST_USER_DELIVERY_ADDRESS -> updateGuestUserAddress(updateGuestUserAddressReq)
                    else -> {}
                }
            }
        })
    }

    /**
     * Publishes whether the given fields pass validateFieldsFilled, as UiState(status, result), so
     * one method can serve different forms. No schedulers are set, so the work and the uiEvents
     * write happen on the calling thread.
     */
    fun validateInputFields(arrayOfInputFields: Array<EditText>, status: UiEvent) {
        disposables.add(
            addressLocalUseCase.validateFieldsFilled(arrayOfInputFields)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        uiEvents.value = UiState(status, value)
                    }

                    override fun onError(error: Throwable) {
                    }
                })
        )
    }

    /**
     * Styles the button directly with the app context's color and background. Only the enabled
     * path emits CONFIRM_ENABLE; disabling emits no event.
     */
    fun setActionButtonState(actionButton: TextView, isEnabled: Boolean) {
        if (isEnabled) {
            actionButton.isEnabled = true
            actionButton.setTextColor(
                ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_100_primary)
            )
            actionButton.background =
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.common_button_background_16)
            uiEvents.value = UiState(UiEvent.CONFIRM_ENABLE, true)
        } else {
            actionButton.isEnabled = false
            actionButton.setTextColor(
                ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_040_secondary)
            )
            actionButton.background =
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.in_active_button_background_16)
        }
    }

    /**
     * Same pattern as validateInputFields, but also checks the mobile field through
     * validateMobileAndFields; it also runs on the calling thread.
     */
    fun observeMobileAndFields(mobileNo: EditText, arrayOfInputFields: Array<EditText>, status: UiEvent) {
        disposables.add(
            addressLocalUseCase.validateMobileAndFields(mobileNo, arrayOfInputFields)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        uiEvents.value = UiState(status, value)
                    }

                    override fun onError(error: Throwable) {
                    }
                })
        )
    }

    fun callDeleteBasketAPIWithInternetCheck(basketID: String) {
        // Stored so a DELETE_BASKET request that fails with AUTH_FAIL can call deleteBasket again
        // with the same id.
        this.basketID = basketID
        val internetObservable = addressRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                deleteBasket(basketID)
            } else {
                showNoInternet()
            }
        }
        try {
            disposables.add(internetObservable)
        } catch (_: Exception) {}
    }

    /**
     * A failed lookup is reported as false, so observers always receive a DELIVERY_ADDRESS_PRESENT
     * answer.
     */
    fun checkDeliveryAddress() {
        disposables.add(
            menuLocalUseCase.isDeliveryAddressPresent()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        uiEvents.value = UiState(UiEvent.DELIVERY_ADDRESS_PRESENT, value)
                    }

                    override fun onError(error: Throwable) {
                        uiEvents.value = UiState(UiEvent.DELIVERY_ADDRESS_PRESENT, false)
                    }
                })
        )
    }

    /**
     * isShimmerHide decides whether the response itself hides the progress and shimmer indicators;
     * see getStore.
     */
    fun getStoreInternetCheck(getStoreRequest: StoreRequest, isShimmerHide: Boolean) {
        storeRequest = getStoreRequest
        // clear() leaves the container usable, and only dispose() makes isDisposed true. A
        // disposed container would reject and dispose every later add, so it is replaced before
        // the new subscription is tracked.
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }
        val internetObservable = addressRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                getStore(getStoreRequest, isShimmerHide)
            } else {
                showNoInternet()
            }
        }
        try {
            disposables.add(internetObservable)
        } catch (_: Exception) {}
    }

    /**
     * Unlike the other checked entry points, this one does not store its request, and refreshToken
     * has no DELETE_ADDRESS case, so an expired token on delete is not retried.
     */
    fun deleteAddressCheckInternet(deleteAddressRequestModel: DeleteAddressRequestModel) {
        val internetObservable = addressRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                deleteAddress(deleteAddressRequestModel)
            } else {
                showNoInternet()
            }
        }
        try {
            disposables.add(internetObservable)
        } catch (_: Exception) {}
    }

    /**
     * doOnSubscribe shows progress when the request is subscribed. Success hides it before
     * handleResponse publishes the result, and the error path shows the default error and then
     * hides it.
     */
    private fun addAddress(request: AddAddressRequestModel) {
        disposables.add(
            addressRemoteUseCase.addAddress(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                }
                .subscribe(
                    {
                        if (it != null) {
                            uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                            handleResponse(it)
                        }
                    },
                    {
                        showDefaultError()
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                    }
                )
        )
    }

    /**
     * Same lifecycle as addAddress, with handleResponse publishing a DELETE_ADDRESS success or a
     * tagged failure.
     */
    private fun deleteAddress(request: DeleteAddressRequestModel) {
        disposables.add(
            addressRemoteUseCase.deleteAddress(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                }
                .subscribe(
                    {
                        if (it != null) {
                            uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                            handleResponse(it)
                        }
                    },
                    {
                        showDefaultError()
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                    }
                )
        )
    }

    /**
     * handleResponse gets the result after progress is hidden, and for a success it first syncs
     * the cached selected address before publishing.
     */
    private fun updateAddress(request: UpdateAddressRequestModel) {
        disposables.add(
            addressRemoteUseCase.updateAddress(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                }
                .subscribe(
                    {
                        if (it != null) {
                            uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                            handleResponse(it)
                        }
                    },
                    {
                        showDefaultError()
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                    }
                )
        )
    }

    /**
     * Shows both indicators while the request runs and hides both before any result or error is
     * handled. A stream error posts a failure tagged UPDATE_CART_DELIVERY_ADDRESS.
     */
    private fun updateCartDeliveryAddress(request: UpdateCartDeliveryAddressRequest) {
        disposables.add(
            menuRemoteUseCase.updateCartDeliveryAddress(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe {
                    uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                    uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, true)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                        if (it != null) {
                            handleResponse(it)
                        }
                    },
                    {
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                        postMessage(UiEvent.UPDATE_CART_DELIVERY_ADDRESS)
                    }
                )
        )
    }

    /**
     * Progress is hidden on success only when the result is non-null. A stream error posts a
     * failure tagged UPDATE_GUEST_USER_DELIVERY_ADDRESS.
     */
    private fun updateGuestUserAddress(request: UpdateGuestUserAddressReq) {
        disposables.add(
            menuRemoteUseCase.updateGuestUserAddress(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe {
                    uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it != null) {
                            uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                            handleResponse(it)
                        }
                    },
                    {
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        postMessage(UiEvent.UPDATE_GUEST_USER_DELIVERY_ADDRESS)
                    }
                )
        )
    }

    /**
     * With isShimmerHide true, both indicators are hidden as soon as the response arrives. With
     * false they stay on after a successful response, because the database-read path in
     * handleStoreResponse does not hide them; only an empty list or a save failure hides the
     * shimmer. A stream error always hides both.
     */
    private fun getStore(request: StoreRequest, isShimmerHide: Boolean = false) {
        disposables.add(
            addressRemoteUseCase.getStore(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe {
                    uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                    uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, true)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (isShimmerHide) {
                            uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                            uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                        }
                        if (it != null) {
                            handleResponse(it)
                        }
                    },
                    {
                        uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        showDefaultError()
                    }
                )
        )
    }

    /**
     * Finishes the basket deletion: it hides the progress indicator that deleteBasket showed, then
     * emits CLEAR_CART with the use case's boolean. No schedulers are set, so this runs on the
     * calling thread.
     */
    private fun clearCart() {
        disposables.add(
            menuLocalUseCase.clearCart()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        uiEvents.value = UiState(UiEvent.CLEAR_CART, value)
                    }

                    override fun onError(error: Throwable) {
                        uiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                    }
                })
        )
    }

    /**
     * Reports a failed token refresh with the default text tagged FAIL, distinct from DEFAULT_MSG,
     * so observers can handle an authentication loss separately.
     */
    private fun showAuthFailure() {
        resultState.setValue(
            Resource.factory.fail(TSBApplication.appContext.getString(R.string.default_error), UiEvent.FAIL)
        )
    }

    /** Ends the pending requests; clear() keeps disposables usable, as a new area query also calls this. */
    override fun onCleared() {
        // clear() disposes the tracked subscriptions but keeps the container open, which is what
        // lets onLocationQueryChanged call this and still start new requests.
        disposables.clear()
        super.onCleared()
    }


}
