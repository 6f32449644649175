/*
 * Backs the store screens. It loads nearby, delivery, paged, favourite and previously used stores,
 * and it toggles favourites. It also resolves dynamic links, deletes the basket and clears the
 * cart, updates the cart delivery address and loads the user's addresses. Most public entry points
 * first ask a use case whether the device is online. When online they run a remote call; when
 * offline they post a no-internet event and, for store lists, read the last cached rows from the
 * database. Remote results pass through handleGetStoreEvent, handleStoreListEvent or
 * handleFavouriteStoreEvent. Those methods either hand a Resource to storeResults straight away,
 * or write the list to the database, read it back and then hand it on. Transient signals such as
 * shimmer, progress, no-internet and cached data go to uiEvents as UiEvent values. Every
 * subscription is added to the shared disposables composite, which entry points rebuild once it
 * has been disposed.
 */
package com.evnemex.app.store.presentation.viewModel

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.model.DeliveryAddress
import app.api.model.DeliveryAddressResponseModel
import app.checkout.UpdateCartDeliveryAddressRequest
import app.converters.AppPreferences
import app.domain.event.Resource
import app.model2.ServiceAbilityResponseModel
import blogs.AddRemoveFavouriteRequest
import blogs.GetStoreV3Request
import blogs.StoreRequest
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.profile.domain.usecases.AddressUseCase
import com.evnemex.app.profile.domain.usecases.AddressUseCases
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import com.evnemex.app.store.domain.usecases.StoreUseCase
import constants.ResultType
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject
import state.UiEvent
import store.Amenities
import store.GetFavouriteStoreResponseModel
import store.GetPreviousStoreResponseModel
import store.GetStoreResponse
import store.GetStoreResponseModel
import tracking.AnalyticsLogger

/**
 * Network calls and connectivity checks for stores go through storeRemoteUseCase. Cart, basket,
 * amenities and store status come from storeLocalUseCase. Addresses use the two address use cases,
 * and menuRemoteUseCase serves only the cart delivery address update and its connectivity check.
 */
class StoreViewModel @Inject constructor(
    private val storeRemoteUseCase: StoreUseCase,
    private val storeLocalUseCase: StoreStatusUseCase,
    private val addressRemoteUseCase: AddressUseCase,
    private val addressLocalUseCase: AddressUseCases,
    private val menuRemoteUseCase: OrderApiUseCase,
) : ViewModel() {
    /**
     * Records the last load-more flag passed to getStoreV3InternetCheck; fetchStoreV3 receives the
     * flag as a parameter instead of reading this field.
     */
    private var isLoadMore: Boolean = false
    /**
     * Paging values start at offset 0 with a page size of 8 and are exposed as mutable LiveData
     * through getOffset and getPageSize.
     */
    private val offset: MutableLiveData<Int> = MutableLiveData(0)
    private val pageSize: MutableLiveData<Int> = MutableLiveData(8)
    private val headerTitle: MutableLiveData<String> = MutableLiveData()
    /**
     * This is the only visibility field that starts as VISIBLE; every other one starts as GONE.
     */
    private val shimmerVisibility: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
    private val deliveryAddressText: MutableLiveData<String> = MutableLiveData()
    private val loadMoreVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    private val storeId: MutableLiveData<String> = MutableLiveData()
    private val storeAddress: MutableLiveData<String> = MutableLiveData()
    private val storeStatus: MutableLiveData<String> = MutableLiveData()
    private val storeTimings: MutableLiveData<String> = MutableLiveData()
    private val basketAddress: MutableLiveData<String> = MutableLiveData()
    private val cartStoreCount: MutableLiveData<Int> = MutableLiveData(0)
    private val emptyViewVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    private val errorVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    private val recyclerVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    private val filterVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    private val favouriteVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    private val searchVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    /**
     * Holds the last request passed to getStoreInternetCheck or getStoreForDeliveryInternetCheck,
     * and getStoreRequestValue returns it; before any call it has zero coordinates.
     */
    private var getStoreRequest: StoreRequest = StoreRequest(0.0, 0.0)
    /**
     * Holds the last paged request passed to getStoreV3InternetCheck, with zero coordinates and an
     * empty third argument until then.
     */
    private var getStorePagingRequest: GetStoreV3Request = GetStoreV3Request(0.0, 0.0, "")
    /**
     * Set by setFavouriteStoresInternetCheck; reading it before that call throws
     * UninitializedPropertyAccessException, like the other lateinit fields here.
     */
    lateinit var addRemoveFavouriteRequest: AddRemoveFavouriteRequest
    /**
     * Set by getFavouriteStoresInternetCheck.
     */
    lateinit var getfavouriteStoreRequest: StoreRequest
    /**
     * Set by callDeleteBasket just before the connectivity check for the basket delete.
     */
    lateinit var basketID: String
    /**
     * Remembers the last request passed to updateCartDeliveryAddress; stays null until then.
     */
    private var updateCartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest? = null
    /**
     * type and value keep the arguments of the last callGetDynamicLinkAPI call.
     */
    lateinit var type: String
    lateinit var value: String
    /**
     * Set by callers through setLoading, and cleared at the end of every store fetch and address
     * load. onCleared reads it to decide whether to dispose.
     */
    private var isLoading: Boolean = false
    /**
     * Exposed through getAddressCheckState.
     */
    private var loadMoreProgress: MutableLiveData<Int> = MutableLiveData(View.GONE)
    /**
     * Declared var because entry points replace it with a fresh composite once it has been
     * disposed. A CompositeDisposable that is already disposed disposes anything added to it at
     * once.
     */
    private var disposables = CompositeDisposable()
    /**
     * Nothing in this class adds to it; it is only handed out through getPendingDisposables.
     */
    private var pendingDisposables = CompositeDisposable()
    private var storeResults = MutableLiveData<Resource>()
    private var uiEvents = MutableLiveData<UiEvent>()
    /**
     * Read-only view of storeResults; getStoreResults returns the same object typed as mutable.
     */
    val storeResultsLive: LiveData<Resource> get() = storeResults

    init {
        // Screens call onCleared themselves to cancel requests, and it keeps a loading request
        // alive; when the ViewModel itself is cleared, every subscription goes.
        addCloseable { disposables.dispose() }
    }

    fun getHeaderTitle(): MutableLiveData<String> {
        return headerTitle
    }

    /**
     * Online, previous stores come from the server and are cached and published on storeResults.
     * Offline, the no-internet event is followed by the cached previous stores as a
     * CACHE_NEARBY_STORES event.
     */
    fun getPreviousInternetCheck() {
        // Rebuilding the composite first means the connectivity subscription and the fetches it
        // starts are not disposed the moment they are added after an earlier onCleared.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = storeRemoteUseCase.getBooleanResult().subscribe { hasInternet ->
            if (hasInternet) {
                loadPreviousStores()
            } else {
                postNoInternetError()
                loadCachedPreviousStores()
            }
        }
        try {
            disposables.add(disposable)
        } catch (ex: Exception) {
        }

    }

    /**
     * The link result flows through handleGetStoreEvent, whose GET_DYNAMIC_LINK branch hands the
     * data to storeResults. A failed request gives the default error instead.
     */
    fun callGetDynamicLinkAPI(type: String, value: String) {
        this.type = type
        this.value = value
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = storeRemoteUseCase.getBooleanResult().subscribe { hasInternet ->
            if (hasInternet) {
                getDynamicLink(type, value)
            } else {
                postNoInternetError()
            }
        }
        try {
            disposables.add(disposable)
        } catch (ex: Exception) {
        }
    }

    /**
     * Reached from handleGetStoreEvent after a successful DELETE_BASKET. The Boolean result is
     * carried in a CLEAR_CART event, while a failure only sends SHOW_PROGRESS false.
     */
    fun clearCart() {
        disposables.add(
            storeLocalUseCase.clearCart()
                .subscribeWith(object :
                    DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(result: Boolean) {
                        uiEvents.q(UiEvent(ResultType.CLEAR_CART, result))
                    }

                    override fun onError(e: Throwable) {
                        uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, false))
                    }
                })
        )
    }

    /**
     * Both callbacks are empty, so neither completion nor failure of the database clear reaches
     * the UI.
     */
    fun clearDatabase() {
        disposables.add(
            storeLocalUseCase.clearDatabase()
                .subscribeOn(io.reactivex.schedulers.Schedulers.b())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        )
    }

    fun getPendingDisposables(): CompositeDisposable {
        return pendingDisposables
    }

    fun getStoreAddress(): MutableLiveData<String> {
        return storeAddress
    }

    fun getStoreResults(): MutableLiveData<Resource> {
        return storeResults
    }

    /**
     * Synchronous delegation; the local use case receives the activity along with the list.
     */
    fun getAddressList(
        addressList: ArrayList<DeliveryAddress>,
        requireActivity: FragmentActivity
    ): ArrayList<DeliveryAddress> {
        return addressLocalUseCase.getAddressList(addressList, requireActivity)
    }

    /**
     * The result path is setFavouriteStore, then handleFavouriteStoreEvent, then a
     * SET_FAVOURITE_STORE success on storeResults.
     */
    fun setFavouriteStoresInternetCheck(addRemoveFavouriteRequest: AddRemoveFavouriteRequest) {
        this.addRemoveFavouriteRequest = addRemoveFavouriteRequest
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = storeRemoteUseCase.getBooleanResult().subscribe { hasInternet ->
            if (hasInternet) {
                setFavouriteStore(addRemoveFavouriteRequest)
            } else {
                postNoInternetError()
            }
        }
        try {
            disposables.add(disposable)
        } catch (ex: Exception) {
        }
    }

    /**
     * Starts the basket delete chain with SHOW_PROGRESS true: callDeleteBasket, deleteBasket,
     * handleGetStoreEvent with DELETE_BASKET, clearCart and finally a CLEAR_CART event. Any other
     * outcome ends with SHOW_PROGRESS false.
     */
    fun fetchBasketId() {
        disposables.add(storeLocalUseCase.getBasketId()
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe { uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, true)) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ basketID ->
                if (!TextUtils.isEmpty(basketID)) {
                    // Deletes only when the stored id is non-empty and equals the id in
                    // AppPreferences. For example, stored "A" with preference "A" deletes, while
                    // stored "A" with preference "B", or an empty preference, only hides progress.
                    if (!TextUtils.isEmpty(AppPreferences.getPrefModel().getBasketId()) && basketID == AppPreferences.getPrefModel().getBasketId()) {
                        callDeleteBasket(basketID)
                    } else {
                        uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, false))
                    }
                } else {
                    uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, false))
                }

            }, {
                uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, false))
            }))
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /**
     * Emits a CART_CHANNEL event with the channel string; a failure is swallowed by the empty
     * onError.
     */
    fun observeCartChannel() {
        disposables.add(
            storeLocalUseCase.getCartChannel().subscribeWith(
                object : DisposableSingleObserver<String>() {
                    override fun onSuccess(channel: String) {
                        uiEvents.q(UiEvent(ResultType.CART_CHANNEL, channel))
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Splits stores into open and not-open and returns a new list with the open ones first; order
     * within each group is kept. For example, [A closed, B open, C open] becomes [B, C, A].
     */
    fun sortOpenStoresFirst(storeResponse: ArrayList<GetStoreResponse>): ArrayList<GetStoreResponse> {
        val finalListOpen = ArrayList<GetStoreResponse>()
        val finalListClosed = ArrayList<GetStoreResponse>()
        val storeStatusUseCase = StoreStatusUseCase()
        for (item in storeResponse) {
            // A store counts as open when its status text equals the localized open_ string,
            // ignoring case; any other text, including a null status, puts it in the second group.
            if (storeStatusUseCase.getStoreStatus(item).equals(TSBApplication.mainAppContext.getString(R.string.open_), true)) {
                finalListOpen.add(item)
            } else {
                finalListClosed.add(item)
            }
        }
        finalListOpen.addAll(finalListClosed)
        return finalListOpen
    }

    /**
     * On success the CART_STORE_ID event carrying the id is the only signal sent; SHOW_PROGRESS
     * false goes out only when the read fails.
     */
    fun fetchCartStoreId() {
        disposables.add(storeLocalUseCase.getCartStoreId()
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe { uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, true)) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                uiEvents.q(UiEvent(ResultType.CART_STORE_ID, it))
            }, {
                uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, false))
            }))
    }

    /**
     * Online, fetchStoreForDelivery runs and the stores come back through handleGetStoreEvent.
     * Offline, the cached nearby stores arrive as a CACHE_NEARBY_STORES event and isLoading is
     * cleared.
     */
    fun getStoreForDeliveryInternetCheck(getStoreRequest: StoreRequest) {
        this.getStoreRequest = getStoreRequest
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = storeRemoteUseCase.getBooleanResult().subscribe { hasInternet ->
            if (hasInternet) {
                fetchStoreForDelivery(getStoreRequest)
            } else {
                postNoInternetError()
                loadCachedNearbyStores()
                setLoading(false)
            }
        }
        try {
            disposables.add(disposable)
        } catch (ex: Exception) {
            // If adding the subscription throws, isLoading is reset so that onCleared can still
            // dispose.
            isLoading = false
        }
    }

    /**
     * Same flow as getStoreForDeliveryInternetCheck, but it calls the plain nearby store endpoint
     * through fetchStore.
     */
    fun getStoreInternetCheck(getStoreRequest: StoreRequest) {
        this.getStoreRequest = getStoreRequest
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = storeRemoteUseCase.getBooleanResult().subscribe { hasInternet ->
            if (hasInternet) {
                fetchStore(getStoreRequest)
            } else {
                postNoInternetError()
                loadCachedNearbyStores()
                setLoading(false)
            }
        }
        try {
            disposables.add(disposable)
        } catch (ex: Exception) {
            isLoading = false
        }
    }

    /**
     * Uses the menu use case for the connectivity check. A successful save is published through
     * the UPDATE_CART_DELIVERY_ADDRESS branch of handleGetStoreEvent.
     */
    fun updateCartDeliveryAddress(updateCartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest) {
        this.updateCartDeliveryAddressRequest = updateCartDeliveryAddressRequest
        val disposable = menuRemoteUseCase.getBooleanResult().subscribe { hasInternet ->
            if (hasInternet) {
                saveCartDeliveryAddress(updateCartDeliveryAddressRequest)
            } else {
                postNoInternetError()
            }
        }
        try {
            disposables.add(disposable)
        } catch (ex: Exception) {
        }
    }

    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    /**
     * The backticks are needed because val is a Kotlin keyword used here as a parameter name.
     */
    private fun getDynamicLink(type: String, `val`: String) {
        disposables.add(storeRemoteUseCase.getDynamicLink(type, `val`)
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    handleGetStoreEvent(it)
                }
            }, {
                postError()
            }))
    }

    /**
     * The empty doOnSubscribe shows no progress for this call. A failure sends SHOW_PROGRESS false
     * and then the default error.
     */
    private fun setFavouriteStore(addRemoveFavouriteRequest: AddRemoveFavouriteRequest) {
        disposables.add(storeRemoteUseCase.addRemoveFavouriteStore(addRemoveFavouriteRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe { }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    handleFavouriteStoreEvent(it)
                }
            }, {
                uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, false))
                postError()
            }))
    }

    /**
     * Shimmer is shown on subscribe. Success leaves hiding it to handleGetStoreEvent or
     * cacheNearbyStores, while failure hides it here and tags the error GET_STORE. isLoading is
     * cleared on both paths.
     */
    private fun fetchStore(getStoreRequest: StoreRequest) {
        disposables.add(storeRemoteUseCase.getStores(getStoreRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe { uiEvents.q(UiEvent(ResultType.SHOW_SHIMMER, true)) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    handleGetStoreEvent(it)
                }
                setLoading(false)
            }, {
                uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
                postError(actionResult = ResultType.GET_STORE)
                setLoading(false)
            }))
    }

    /**
     * Same structure as fetchStore, but it calls the delivery endpoint; failures are still tagged
     * GET_STORE.
     */
    private fun fetchStoreForDelivery(getStoreRequest: StoreRequest) {
        disposables.add(storeRemoteUseCase.getStoresForDelivery(getStoreRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe {
                uiEvents.q(UiEvent(ResultType.SHOW_SHIMMER, true))
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    handleGetStoreEvent(it)
                }
                setLoading(false)
            }, {
                uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
                postError(actionResult = ResultType.GET_STORE)
                setLoading(false)
            })
        )
    }

    /**
     * isLoadMore chooses between the shimmer and the load-more indicator, and between the two
     * error tags. For example, a failing load-more call sends HIDE_LOAD_MORE and then an error
     * tagged GET_STORE_V3_LOAD_MORE, while a first page sends HIDE_SHIMMER and GET_STORE_V3.
     */
    private fun fetchStoreV3(getStorePagingRequest: GetStoreV3Request, isLoadMore: Boolean) {
        disposables.add(storeRemoteUseCase.getStoresV3(getStorePagingRequest, isLoadMore)
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe {
                uiEvents.q(
                    UiEvent(
                        if (!isLoadMore)
                            ResultType.SHOW_SHIMMER
                        else
                            ResultType.SHOW_LOAD_MORE, true
                    )
                )
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    handleGetStoreEvent(it)
                }
                setLoading(false)
            }, {
                uiEvents.q(
                    UiEvent(
                        if (!isLoadMore)
                            ResultType.HIDE_SHIMMER
                        else
                            ResultType.HIDE_LOAD_MORE, false
                    )
                )
                postError(
                    actionResult = if (!isLoadMore)
                        ResultType.GET_STORE_V3
                    else
                        ResultType.GET_STORE_V3_LOAD_MORE
                )
                setLoading(false)
            })
        )
    }

    /**
     * Success goes to handleStoreListEvent, which caches or clears the favourites before
     * publishing. Unlike the store fetches, this does not touch isLoading.
     */
    private fun fetchFavouriteStores(getStoreRequest: StoreRequest) {
        disposables.add(storeRemoteUseCase.getFavouriteStores(getStoreRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe {
                uiEvents.q(UiEvent(ResultType.SHOW_SHIMMER, true))
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    handleStoreListEvent(it)
                }
            }, {
                uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
                postError()
            })
        )
    }

    /**
     * Shows progress on subscribe; a failure hides it and tags the error
     * UPDATE_CART_DELIVERY_ADDRESS.
     */
    private fun saveCartDeliveryAddress(updateCartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest) {
        disposables.add(menuRemoteUseCase.updateCartDeliveryAddress(updateCartDeliveryAddressRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe {
                uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, true))
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    handleGetStoreEvent(it)
                }
            }, {
                uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, false))
                postError(actionResult = ResultType.UPDATE_CART_DELIVERY_ADDRESS)
            })
        )
    }

    /**
     * Any status other than SUCCESS, FAIL_400 and AUTH_FAIL produces the default error.
     */
    private fun handleFavouriteStoreEvent(resource: Resource) {
        when (resource.status) {
            ResultType.SUCCESS -> {
                uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, false))
                // When resource.data is null the let block yields null, so null rather than a
                // Resource is passed on.
                storeResults.q(
                    resource.data?.let {
                        Resource.success(
                            it,
                            ResultType.SET_FAVOURITE_STORE,
                        )
                    }
                )
            }
            // A 400 only hides progress; no error Resource is published for it.
            ResultType.FAIL_400 -> {
                uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, false))
            }

            ResultType.AUTH_FAIL -> {
                handleAuthFailure(resource.resultType)
            }
            else -> {
                postError()
            }
        }
    }

    /**
     * Starts a token refresh; both callbacks are empty, so neither outcome publishes anything and
     * the failed request is not repeated here.
     */
    private fun handleAuthFailure(resultType: ResultType) {
        AuthRefreshManager.refreshToken(object : AuthRefreshManager.RefreshTokenCallback {
            override fun onTokenRefreshed(token: String) {

            }

            override fun onTokenRefreshFailed(eventCode: Int) {

            }
        })
    }

    /**
     * Handles most remote results: it branches on status first and then on resultType. Store lists
     * are routed to the cache when they have stores, and to an immediate empty result when they do
     * not.
     */
    private fun handleGetStoreEvent(resource: Resource) {
        when (resource.status) {
            ResultType.SUCCESS -> {
                // A deleted basket leads on to clearing the local cart; nothing is published to
                // storeResults for the delete itself.
                if (resource.resultType == ResultType.DELETE_BASKET) {
                    clearCart()
                } else if (resource.resultType == ResultType.GET_DYNAMIC_LINK) {
                    // The !! throws NullPointerException when a successful dynamic link response
                    // carries no data.
                    storeResults.q(Resource.success(resource.data!!, resource.resultType))
                } else if (resource.resultType == ResultType.UPDATE_CART_DELIVERY_ADDRESS) {
                    storeResults.q(Resource.success(resource.data!!, resource.resultType))
                } else {
                    // A non-empty store list is cached before it is published
                    if (resource.data is GetStoreResponseModel &&
                        !(resource.data as GetStoreResponseModel).data?.stores.isNullOrEmpty()
                    )
                        // cacheNearbyStores publishes later, after the database round trip, and
                        // hides the indicator that matches resultType.
                        cacheNearbyStores(
                            resource.data as GetStoreResponseModel,
                            resource.resultType
                        )
                    else if (resource.resultType == ResultType.GET_STORE || resource.resultType == ResultType.GET_STORE_FOR_ADDRESS) {
                        uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
                        val listEmpty = ArrayList<Any>()
                        storeResults.q(
                            Resource.success(
                                listEmpty,
                                resource.resultType
                            )
                        )
                    } else if (resource.resultType == ResultType.GET_STORE_V3) {
                        uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
                        val listEmpty = ArrayList<Any>()
                        storeResults.q(Resource.success(listEmpty, ResultType.GET_STORE_V3))
                    } else if (resource.resultType == ResultType.GET_STORE_V3_LOAD_MORE) {
                        // An empty load-more page hides the load-more indicator, not the shimmer,
                        // so the list already on screen stays.
                        uiEvents.q(UiEvent(ResultType.HIDE_LOAD_MORE, false))
                        val listEmpty = ArrayList<Any>()
                        storeResults.q(
                            Resource.success(
                                listEmpty,
                                ResultType.GET_STORE_V3_LOAD_MORE
                            )
                        )
                    }
                }
                // Delivery addresses produce two results: the raw response is handed on at once,
                // and postDeliveryAddress hands on the saved model again once the database write
                // succeeds.
                if (resource.resultType == ResultType.GET_DELIVERY_ADDRESS && resource.data is DeliveryAddressResponseModel) {
                    postDeliveryAddress(
                        resource.data as DeliveryAddressResponseModel,
                        resource.resultType
                    )
                    storeResults.q(Resource.success(resource.data, resource.resultType))
                }
                if (resource.resultType == ResultType.SERVICE_ABILITY) {
                    // The cast throws ClassCastException if a SERVICE_ABILITY result carries any
                    // other type.
                    val response = resource.data as ServiceAbilityResponseModel
                    storeResults.q(Resource.success(response, resource.resultType))
                }

            }
            ResultType.FAIL_400 -> {
                // The response data is forwarded as the error payload, tagged with the request's
                // resultType.
                storeResults.q(Resource.error(resource.data, resource.resultType))
            }
            ResultType.AUTH_FAIL -> {
                handleAuthFailure(resource.resultType)
            }
            else -> {
                postError()
            }
        }
    }

    /**
     * Handles the favourite and previous store lists. A SUCCESS with any other resultType
     * publishes nothing.
     */
    private fun handleStoreListEvent(resource: Resource) {
        when (resource.status) {
            ResultType.SUCCESS -> {
                if (resource.resultType == ResultType.GET_FAVOURITE_STORE) {
                    val storeList = resource.data as GetFavouriteStoreResponseModel
                    if (!storeList.data?.stores
                            .isNullOrEmpty()
                    )
                        // A non-empty list replaces the cached favourites and is published after
                        // being read back.
                        cacheFavouriteStores(storeList)
                    else {
                        // An empty list deletes the cached favourites on the calling thread, so
                        // offline loads no longer show old favourites.
                        DatabaseHolder.getDatabase()?.storeDao()?.deleteFavouriteStores()
                        uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
                        storeResults.q(Resource.success(ArrayList<Any>(), ResultType.GET_FAVOURITE_STORE))
                    }

                } else if (resource.resultType == ResultType.GET_PREVIOUS_STORE) {
                    val previousStores = resource.data as GetPreviousStoreResponseModel
                    // Previous stores are always cached, even when the list is empty or null.
                    cachePreviousStores(previousStores)

                }

            }
            ResultType.FAIL_400 -> {
                storeResults.q(Resource.error(resource.data, resource.resultType))
            }
            ResultType.AUTH_FAIL -> {
                handleAuthFailure(resource.resultType)
            }
            else -> {
                postError()
            }
        }
    }

    /**
     * Shimmer is shown on subscribe; a success is hidden again by cachePreviousStores, a failure
     * here.
     */
    private fun loadPreviousStores() {
        disposables.add(storeRemoteUseCase.getPreviousStores()
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe {
                uiEvents.q(UiEvent(ResultType.SHOW_SHIMMER, true))
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                it?.let { it1 -> handleStoreListEvent(it1) }
            }, {
                uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
                postError()
            })
        )
    }

    /**
     * This is only reached with a non-empty favourites list. An empty response is handled by the
     * caller, which clears the cache and publishes an empty list.
     */
    private fun cacheFavouriteStores(storeList: GetFavouriteStoreResponseModel) {
        // Delete and insert run synchronously on the calling thread; only the read-back runs
        // inside the Single. The published list therefore comes from the database row, not
        // straight from the response.
        DatabaseHolder.getDatabase()?.storeDao()?.deleteFavouriteStores()
        DatabaseHolder.getDatabase()?.storeDao()?.insertFavouriteStores(storeList)
        val observable = Single.create<List<GetFavouriteStoreResponseModel?>> { emitter ->
            try {
                val list = DatabaseHolder.getDatabase()?.storeDao()?.getFavouriteStores()
                // If the database or its result is null, the emitter never signals: nothing is
                // published and the shimmer stays.
                if (list != null) {
                    emitter.onSuccess(list)
                }
            } catch (e: Exception) {
                emitter.onError(e)
                // The catch sends HIDE_SHIMMER itself because the observer's onError is empty.
                uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
            }
        }
        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.c())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object :
                DisposableSingleObserver<List<GetFavouriteStoreResponseModel?>>() {
                override fun onSuccess(t: List<GetFavouriteStoreResponseModel?>) {
                    uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
                    val listStore = ArrayList<Any>()
                    try {
                        // Only the first cached row is used; a row with no stores leaves listStore
                        // empty, and an empty list is still published.
                        if (t.isNotEmpty() && !t[0]?.data?.stores.isNullOrEmpty()) {
                            listStore.addAll(t[0]?.data?.stores!!)
                        }

                    } catch (ex: Exception) {

                    }
                    storeResults.q(Resource.success(listStore, ResultType.GET_FAVOURITE_STORE))
                }

                override fun onError(error: Throwable) {
                }
            }))
    }

    /**
     * Mirrors cacheFavouriteStores, except that the stores sit directly on the model and only a
     * null list is skipped, so an empty list is published as empty.
     */
    private fun cachePreviousStores(storeList: GetPreviousStoreResponseModel) {
        DatabaseHolder.getDatabase()?.storeDao()?.deletePreviousStores()
        DatabaseHolder.getDatabase()?.storeDao()?.insertPreviousStores(storeList)
        val observable = Single.create<List<GetPreviousStoreResponseModel?>> { emitter ->
            try {
                val list = DatabaseHolder.getDatabase()?.storeDao()?.getPreviousStores()
                if (list != null) {
                    emitter.onSuccess(list)
                }
            } catch (e: Exception) {
                emitter.onError(e)
                uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
            }
        }
        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.c())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object :
                DisposableSingleObserver<List<GetPreviousStoreResponseModel?>>() {
                override fun onSuccess(t: List<GetPreviousStoreResponseModel?>) {
                    uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
                    val listStore = ArrayList<Any>()
                    try {
                        if (t.isNotEmpty() && t[0]?.stores != null) {
                            listStore.addAll(t[0]?.stores!!)
                        }

                    } catch (ex: Exception) {

                    }
                    storeResults.q(Resource.success(listStore, ResultType.GET_PREVIOUS_STORE))
                }

                override fun onError(error: Throwable) {
                }
            }))
    }

    /**
     * The offline path for previous stores: it shows no shimmer and delivers its list as a
     * CACHE_NEARBY_STORES UiEvent, not on storeResults.
     */
    private fun loadCachedPreviousStores() {
        val observable = Single.create<List<GetPreviousStoreResponseModel?>> { emitter ->
            try {
                val list = DatabaseHolder.getDatabase()?.storeDao()?.getPreviousStores()
                if (list != null) {
                    emitter.onSuccess(list)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
        disposables.add(
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.c())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(
                    object :
                        DisposableSingleObserver<List<GetPreviousStoreResponseModel?>>() {
                        override fun onSuccess(t: List<GetPreviousStoreResponseModel?>) {
                            val listStore = ArrayList<Any>()
                            try {
                                if (t.isNotEmpty() && t[0]?.stores != null) {
                                    listStore.addAll(t[0]?.stores!!)
                                }

                            } catch (ex: Exception) {

                            }
                            uiEvents.q(
                                UiEvent(
                                    ResultType.CACHE_NEARBY_STORES,
                                    listStore
                                )
                            )
                        }

                        override fun onError(error: Throwable) {
                        }
                    })
        )
    }

    /**
     * When the list is empty it logs an analytics event with the fixed code shown and the response
     * text; caching goes ahead in either case.
     */
    private fun cacheNearbyStores(storeResponse: GetStoreResponseModel, resultType: ResultType) {
        if (storeResponse.data?.stores.isNullOrEmpty()) {
            AnalyticsLogger.logEvent(
                "nearby_location_api_empty",
                1011,
                "Nearby API returns empty store",
                storeResponse.toString()
            )
        }
        // Deletes all cached stores and then inserts this response, so each call replaces the
        // previous cache instead of adding to it.
        DatabaseHolder.getDatabase()?.storeDao()?.deleteStores()
        DatabaseHolder.getDatabase()?.storeDao()?.insertStores(storeResponse)
        val observable = Single.create<List<GetStoreResponseModel?>> { emitter ->
            try {
                val list = DatabaseHolder.getDatabase()?.storeDao()?.getStores()
                if (list != null) {
                    emitter.onSuccess(list)
                }
            } catch (e: Exception) {
                emitter.onError(e)
                // GET_STORE_V3_LOAD_MORE hides the load-more indicator; every other resultType,
                // such as GET_STORE or GET_STORE_V3, hides the shimmer.
                uiEvents.q(
                    UiEvent(
                        if (resultType == ResultType.GET_STORE_V3_LOAD_MORE) ResultType.HIDE_LOAD_MORE else ResultType.HIDE_SHIMMER,
                        false
                    )
                )
            }
        }
        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.c())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object :
                DisposableSingleObserver<List<GetStoreResponseModel?>>() {
                override fun onSuccess(t: List<GetStoreResponseModel?>) {
                    uiEvents.q(
                        UiEvent(
                            if (resultType == ResultType.GET_STORE_V3_LOAD_MORE) ResultType.HIDE_LOAD_MORE else ResultType.HIDE_SHIMMER,
                            false
                        )
                    )
                    val listStore = ArrayList<Any>()
                    try {
                        // If data is present but its stores list is null, the !! throws inside the
                        // try, and an empty list is published.
                        if (t.isNotEmpty() && t[0]?.data != null) {
                            listStore.addAll(t[0]?.data?.stores!!)
                        }

                    } catch (ex: Exception) {

                    }
                    // The caller's resultType is kept, so screens can tell GET_STORE,
                    // GET_STORE_FOR_ADDRESS, GET_STORE_V3 and load-more results apart.
                    storeResults.q(
                        Resource.success(
                            listStore,
                            resultType
                        )
                    )
                }

                override fun onError(error: Throwable) {
                }
            }))
    }

    /**
     * This is the offline fallback shared by getStoreInternetCheck,
     * getStoreForDeliveryInternetCheck and getStoreV3InternetCheck; the list arrives as a
     * CACHE_NEARBY_STORES UiEvent.
     */
    private fun loadCachedNearbyStores() {
        val observable = Single.create<List<GetStoreResponseModel?>> { emitter ->
            try {
                val list = DatabaseHolder.getDatabase()?.storeDao()?.getStores()
                if (list != null) {
                    emitter.onSuccess(list)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
        disposables.add(
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.c())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(
                    object :
                        DisposableSingleObserver<List<GetStoreResponseModel?>>() {
                        override fun onSuccess(t: List<GetStoreResponseModel?>) {
                            val listStore = ArrayList<Any>()
                            if (t.isNotEmpty() && t[0]?.data != null) {
                                listStore.addAll(t[0]?.data?.stores!!)
                            }
                            uiEvents.q(
                                UiEvent(
                                    ResultType.CACHE_NEARBY_STORES,
                                    listStore
                                )
                            )
                        }

                        override fun onError(error: Throwable) {
                        }
                    })
        )
    }

    /**
     * Offline favourites are also delivered as a CACHE_NEARBY_STORES UiEvent, the same type used
     * for cached nearby and previous stores.
     */
    private fun loadCachedFavouriteStores() {
        val observable = Single.create<List<GetFavouriteStoreResponseModel?>> { emitter ->
            try {
                val list = DatabaseHolder.getDatabase()?.storeDao()?.getFavouriteStores()
                if (list != null) {
                    emitter.onSuccess(list)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
        disposables.add(
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.c())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(
                    object :
                        DisposableSingleObserver<List<GetFavouriteStoreResponseModel?>>() {
                        override fun onSuccess(t: List<GetFavouriteStoreResponseModel?>) {
                            val listStore = ArrayList<Any>()
                            try {
                                if (t.isNotEmpty() && !t[0]?.data?.stores.isNullOrEmpty()) {
                                    listStore.addAll(t[0]?.data?.stores!!)
                                }

                            } catch (ex: Exception) {

                            }
                            uiEvents.q(
                                UiEvent(
                                    ResultType.CACHE_NEARBY_STORES,
                                    listStore
                                )
                            )
                        }

                        override fun onError(error: Throwable) {
                        }
                    })
        )
    }

    /**
     * With no arguments, it publishes the localized default error tagged DEFAULT_MSG.
     */
    private fun postError(
        error: String = TSBApplication.mainAppContext.getString(R.string.default_error),
        actionResult: ResultType = ResultType.DEFAULT_MSG
    ) {
        storeResults.q(Resource.error(error, actionResult))
    }

    private fun postNoInternetError() {
        val message =
            TSBApplication.instance.getString(R.string.no_internet_msg)
        // Sent as a UiEvent, not as a storeResults error, so a cached list can still follow it.
        uiEvents.q(UiEvent(ResultType.NO_INTERNET_CONNECTION, message))
    }

    /**
     * A success goes to handleGetStoreEvent, whose DELETE_BASKET branch calls clearCart. A failure
     * hides progress and publishes the default error.
     */
    private fun deleteBasket(deleteBasketId: String) {
        disposables.add(storeRemoteUseCase.deleteBasket(deleteBasketId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    handleGetStoreEvent(it)
                }
            }, {
                uiEvents.q(UiEvent(ResultType.SHOW_PROGRESS, false))
                postError()
            })
        )
    }

    private fun callDeleteBasket(basketID: String) {
        this.basketID = basketID
        val disposable = storeRemoteUseCase.getBooleanResult().subscribe { hasInternet ->
            if (hasInternet) {
                deleteBasket(basketID)
            } else {
                postNoInternetError()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * On success the address response is handled first; then HIDE_SHIMMER goes out and isLoading
     * is cleared. A null result leaves both as they were.
     */
    private fun fetchAddressCart() {
        disposables.add(addressRemoteUseCase.getUsersAddress()
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe { uiEvents.q(UiEvent(ResultType.SHOW_SHIMMER, true)) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    handleGetStoreEvent(it)
                    uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, true))
                    setLoading(false)
                }

            }, {
                uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
                postError()
                setLoading(false)
            }))
    }

    /**
     * Online with a saved address: the local copy is shown first, then the server is asked. Online
     * without one: only the server. Offline with one: the local copy plus the no-internet message.
     * Offline without one: only isLoading is cleared, with no event.
     */
    fun getUsersAddressCheck() {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = addressRemoteUseCase.getBooleanResult().subscribe { hasInternet ->
            if (hasInternet) {
                if (addressLocalUseCase.hasSavedAddress()) {
                    fetchUsersAddressFromDb()
                    fetchAddressCart()
                } else {
                    fetchAddressCart()
                }

            } else {
                if (addressLocalUseCase.hasSavedAddress()) {
                    fetchUsersAddressFromDb()
                    postNoInternetError()
                } else {
                    setLoading(false)
                }
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            isLoading = false
        }
    }

    /**
     * The saved address arrives as an ADDRESS_DB event. A read failure only hides the shimmer.
     */
    private fun fetchUsersAddressFromDb() {
        disposables.add(addressLocalUseCase.getDeliveryAddress()
            .subscribeOn(io.reactivex.schedulers.Schedulers.b())
            .doOnSubscribe { uiEvents.q(UiEvent(ResultType.SHOW_SHIMMER, true)) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    uiEvents.q(UiEvent(ResultType.ADDRESS_DB, it))
                }
            }, {
                uiEvents.q(UiEvent(ResultType.HIDE_SHIMMER, false))
            })
        )
    }

    /**
     * Saves the address, then hands the saved model to storeResults under the given resultType;
     * save errors are dropped.
     */
    private fun postDeliveryAddress(
        deliveryAddress: DeliveryAddressResponseModel,
        resultType: ResultType
    ) {
        disposables.add(addressLocalUseCase.saveDeliveryAddress(deliveryAddress)
            .subscribeOn(io.reactivex.schedulers.Schedulers.c())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(
                object :
                    DisposableSingleObserver<DeliveryAddressResponseModel>() {
                    override fun onSuccess(data: DeliveryAddressResponseModel) {
                        storeResults.q(Resource.success(data, resultType))
                    }

                    override fun onError(error: Throwable) {
                    }
                })
        )
    }

    /**
     * Returns the last nearby or delivery request, or the zero-coordinate placeholder if none has
     * been made.
     */
    fun getStoreRequestValue(): StoreRequest {
        return getStoreRequest
    }

    fun getStorePagingRequestValue(): GetStoreV3Request {
        return getStorePagingRequest
    }

    /**
     * isLoadMore defaults to false, meaning a first page. When offline, the cached nearby stores
     * are loaded whether or not this is a load-more request.
     */
    fun getStoreV3InternetCheck(getStorePagingRequest: GetStoreV3Request, isLoadMore: Boolean = false) {
        this.getStorePagingRequest = getStorePagingRequest
        this.isLoadMore = isLoadMore
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = storeRemoteUseCase.getBooleanResult().subscribe { hasInternet ->
            if (hasInternet) {
                fetchStoreV3(getStorePagingRequest, isLoadMore)
            } else {
                postNoInternetError()
                loadCachedNearbyStores()
                setLoading(false)
            }
        }
        try {
            disposables.add(disposable)
        } catch (ex: Exception) {
            isLoading = false
        }
    }

    /**
     * Public so screens can call it directly. Once disposed, the composite is rebuilt by the next
     * entry point that checks isDisposed before subscribing.
     */
    public override fun onCleared() {
        if (!isLoading && !disposables.isDisposed)
            disposables.dispose()
        super.onCleared()
    }

    /**
     * Online, favourites are fetched, cached and published on storeResults; offline, the cached
     * favourites arrive as a UiEvent.
     */
    fun getFavouriteStoresInternetCheck(getStoreRequest: StoreRequest) {
        this.getfavouriteStoreRequest = getStoreRequest
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = storeRemoteUseCase.getBooleanResult().subscribe { hasInternet ->
            if (hasInternet) {
                fetchFavouriteStores(getStoreRequest)
            } else {
                postNoInternetError()
                loadCachedFavouriteStores()
            }
        }
        try {
            disposables.add(disposable)
        } catch (ex: Exception) {
        }
    }

    /**
     * Delegates to the local use case's getAmenities and returns its list unchanged.
     */
    fun mapStoresToCart(response: ArrayList<GetStoreResponse>): List<Amenities> {
        val storeResult = storeLocalUseCase.getAmenities(response)
        return storeResult
    }

    /**
     * Returns loadMoreProgress.
     */
    fun getAddressCheckState(): MutableLiveData<Int> {
        return loadMoreProgress
    }

    fun getSearchVisibility(): MutableLiveData<Int> {
        return searchVisibility
    }

    fun getRecyclerVisibility(): MutableLiveData<Int> {
        return recyclerVisibility
    }

    fun getFilterVisibility(): MutableLiveData<Int> {
        return filterVisibility
    }

    fun getFavouriteVisibility(): MutableLiveData<Int> {
        return favouriteVisibility
    }

    fun getStoreStatusLive(): MutableLiveData<String> {
        return storeStatus
    }

    fun getErrorVisibility(): MutableLiveData<Int> {
        return errorVisibility
    }

    fun getUiEvents(): MutableLiveData<UiEvent> {
        return uiEvents
    }

    fun getPageSize(): MutableLiveData<Int> {
        return pageSize
    }

    fun getOffset(): MutableLiveData<Int> {
        return offset
    }

    fun getLoadMoreVisibility(): MutableLiveData<Int> {
        return loadMoreVisibility
    }

    fun getShimmerVisibility(): MutableLiveData<Int> {
        return shimmerVisibility
    }

    fun getEmptyViewVisibility(): MutableLiveData<Int> {
        return emptyViewVisibility
    }

    fun getStoreId(): MutableLiveData<String> {
        return storeId
    }

    fun getBasketAddress(): MutableLiveData<String> {
        return basketAddress
    }

    fun getCartStoreCount(): MutableLiveData<Int> {
        return cartStoreCount
    }

    fun getDeliveryAddressText(): MutableLiveData<String> {
        return deliveryAddressText
    }

    fun getStoreTimings(): MutableLiveData<String> {
        return storeTimings
    }

    /**
     * Uses the channel working hours, or an empty list when they are null, to build the timings
     * text. The status comes from the same getStoreStatus call that sortOpenStoresFirst compares
     * with the open string.
     */
    fun setStoreDetails(store: GetStoreResponse) {

        storeTimings.q(
            storeLocalUseCase.getWorkingHours(
                store.workingHours?.channelWorkingHours ?: ArrayList()
            )
        )

        storeStatus.q(storeLocalUseCase.getStoreStatus(store))
    }
}
