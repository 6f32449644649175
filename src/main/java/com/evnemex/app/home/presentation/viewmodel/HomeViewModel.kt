/*
 * Loads stores, menus, baskets, delivery addresses, events, banners and videos for the UI through
 * RxJava use cases, and reports the results on two LiveData streams. Most public entry points
 * first subscribe to a use case's hasInternet() and then start a remote call. The returned
 * Resource goes to handleResponse, which picks a path from its status and event: it either posts
 * the Resource to stateLiveData, or writes it through the DAOs from DatabaseHolder and then posts
 * the stored copy. Local cart, preference and location work posts UiState values to eventLiveData
 * instead. Fields such as storeId, channel, orderChannel, requestType, fetchEnabled and
 * addressCheckEnabled are set by one public call and read later by asynchronous callbacks, so the
 * order of calls decides which values a response uses.
 */
package com.evnemex.app.home.presentation.viewmodel

import android.location.Address
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.request.AppInfoRequest
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.location.IMapsLocationCallback
import com.evnemex.app.core.location.MapsService
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.events.domain.usecase.EventUseCase
import com.evnemex.app.home.domain.usecase.HomeDataUseCase
import com.evnemex.app.home.domain.usecase.HomeUseCase
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import app.device.DeviceTokenRequest
import app.model3.EventListResponseModel
import app.model.CohortBannerResponseModel
import app.model.DashboardVideoResponse
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.ActiveBasketResponse
import app.model2.ProductListModel
import app.converters.AppPreferences
import app.converters.PrefModel
import app.api.model.DeliveryAddressResponseModel
import app.api.model.ProfileData
import app.domain.event.Resource
import store.GetStoreResponseModel
import app.domain.request.StoreRequest
import app.domain.state.UiEvent
import app.domain.state.UiState
import java.util.Locale
import javax.inject.Inject

/**
 * The three remote use cases supply hasInternet() and the network calls whose Resource results
 * feed handleResponse. homeLocalUseCase and menuLocalUseCase handle stored data, the cart and
 * preferences.
 */
class HomeViewModel @Inject constructor(
    private val homeLocalUseCase: HomeDataUseCase,
    private val homeRemoteUseCase: HomeUseCase,
    private val menuLocalUseCase: MenuCartUseCase,
    private val menuRemoteUseCase: OrderApiUseCase,
    private val eventRemoteUseCase: EventUseCase,
) : ViewModel() {

    /**
     * Holds the last request passed to fetchStoreWithRequest. It is lateinit, so reading it before
     * that call throws.
     */
    lateinit var getStoreRequest: StoreRequest;

    /**
     * When non-null, replaces the event on GET_STORE successes in handleResponse. Each
     * fetchStoreWithRequest call overwrites it, and a call without the argument resets it to null.
     */
    private var requestType: UiEvent? = null
    /**
     * Set only by deleteBasket to the id being deleted. It is separate from the basketId field
     * below.
     */
    lateinit var basketID: String

    /*
    * MutableLiveData shall be used to update values
    * then after interact with LiveData method so that
    * UI element updated based on the data*/
    private val stateLiveData = MutableLiveData<Resource>();
    /**
     * Carries UiState results of local cart, preference and location work. eventLiveData() returns
     * this same object.
     */
    val eventLiveData = MutableLiveData<UiState>()

    /**
     * Set by fetchMenuForStore, fetchPreviousMenuForStore and getDummyMenu (which sets "0"). Menu
     * caching and menu reads call toInt() on it, so it must hold a decimal integer before those
     * run.
     */
    private lateinit var storeId: String
    /**
     * The channel used by fetchMenu and by MENU_DATA and DUMMY_MENU caching. Set by
     * fetchMenuForStore and getDummyMenu.
     */
    private var channel: String = ""
    /**
     * The channel used only on the previous-menu path, set by fetchPreviousMenuForStore. For
     * example, fetchMenuForStore("12", "A") leaves it unchanged, so a later PREVIOUS_MENU_DATA
     * response is cached under store 12 and the older orderChannel.
     */
    private var orderChannel: String = ""
    /**
     * Set by checkLocalBasket. fetchBasketId deletes the remote basket only while this is true, so
     * checkLocalBasket(true) must run first.
     */
    private var fetchEnabled: Boolean = false
    /**
     * Set by checkUsersAddress. While it is true, each delivery address that is posted also
     * triggers resolveDeliveryLocation.
     */
    private var addressCheckEnabled: Boolean = true

    /**
     * Declared var so that entry points can replace it with a new CompositeDisposable after
     * onCleared has disposed it.
     */
    private var disposables = CompositeDisposable()
    /**
     * The last basket id used for loading items. Set by fetchBasketItems (trimmed) and by
     * checkActiveBasket.
     */
    internal var basketId: String = ""

    /**
     * Disposing here stops in-flight subscriptions from writing LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Stores the address locally, then posts the copy returned by saveAddress as a success tagged
     * with event. A failed save posts nothing.
     */
    private fun saveDeliveryAddress(address: DeliveryAddressResponseModel, event: UiEvent?) {
        disposables.add(menuLocalUseCase.saveAddress(address)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<DeliveryAddressResponseModel>() {
                override fun onSuccess(data: DeliveryAddressResponseModel) {
                    stateLiveData.value = Resource.factory.success(data, event)
                    // Location resolution runs only after a successful save, so a failed save
                    // skips it too.
                    if (addressCheckEnabled) {
                        resolveDeliveryLocation(data)
                    }
                }

                override fun onError(error: Throwable) {

                }

            }))
    }

    /**
     * Writes the banner on the io scheduler. Neither outcome posts anything to either LiveData.
     */
    private fun cacheCohortBanner(cohortBannerResponse: CohortBannerResponseModel) {
        disposables.add(
            Single.create { emitter: SingleEmitter<Boolean> ->
                saveCohortBannerToDb(
                    cohortBannerResponse,
                    emitter
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(saved: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    private fun saveCohortBannerToDb(
        cohortBannerResponse: CohortBannerResponseModel,
        emitter: SingleEmitter<Boolean>,
    ) {
        // Clear then insert, so the table keeps only the latest banner. If getDatabase()
        // returns null, nothing is written and success is still emitted.
        try {
            DatabaseHolder.getDatabase()?.cohortBannerDao()?.clear()
            DatabaseHolder.getDatabase()?.cohortBannerDao()
                ?.insert(cohortBannerResponse)
            emitter.onSuccess(true)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Replaces the cached video and passes the row read back from the database to MenuDataObserver
     * on the main thread.
     */
    private fun cacheDashboardVideo(response: DashboardVideoResponse?, event: UiEvent?) {
        disposables.add(
            Single.create { emitter: SingleEmitter<DashboardVideoResponse> ->
                saveDashboardVideoToDb(
                    response,
                    emitter
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(MenuDataObserver())
        )
    }

    private fun saveDashboardVideoToDb(
        response: DashboardVideoResponse?,
        emitter: SingleEmitter<DashboardVideoResponse>,
    ) {
        // The order matters: clear first, insert only when response is non-null, then read back. A
        // null response therefore leaves the table empty. If getVideo() returns null, the emitter
        // gets neither success nor error, and the Single never completes.
        try {
            DatabaseHolder.getDatabase()?.dashboardVideoDao()?.clear()
            response?.let {
                DatabaseHolder.getDatabase()?.dashboardVideoDao()?.insert(it)
            }
            val data = DatabaseHolder.getDatabase()?.dashboardVideoDao()?.getVideo()
            data?.let {
                emitter.onSuccess(it)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Fetches the items of basketId. A non-null Resource goes through handleResponse, and an error
     * from the call posts nothing.
     */
    private fun loadBasketItems(basketId: String) {
        disposables.add(menuRemoteUseCase.getBasketItems(basketId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    handleResponse(it)
                }
            }, { })
        )
    }

    /**
     * Nothing is cached when attributes is null or empty, so the previously cached list stays. For
     * example, two categories holding 3 and 1 events give 4 events stamped with their category's
     * name.
     */
    private fun cacheEventList(eventList: EventListResponseModel, event: UiEvent?) {
        /*
        * Copy each category's name onto its events
        * before caching the list*/
        if (!eventList.response.attributes.isNullOrEmpty()) {
            for (ai in eventList.response.attributes.indices) {
                for (bi in eventList.response.attributes[ai].eventContent.indices) {
                    eventList.response.attributes[ai].eventContent[bi].eventCategoryName = eventList.response.attributes[ai].categoryName
                }
            }
            // There is no observeOn, so both callbacks run on the io thread. That works here
            // because neither callback touches LiveData.
            disposables.add(Single.create { emitter: SingleEmitter<List<EventListResponseModel>> ->
                saveEventListToDb(eventList, emitter)
            }.subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableSingleObserver<List<EventListResponseModel>>() {
                    override fun onSuccess(events: List<EventListResponseModel>) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
            )
        }
    }

    private fun saveEventListToDb(
        data: EventListResponseModel,
        emitter: SingleEmitter<List<EventListResponseModel>>,
    ) {
        // Clears, inserts and reads back in one pass on the io thread. If the database is null,
        // loadEvents gives null and nothing is emitted.
        try {
            DatabaseHolder.getDatabase()?.eventDao()?.clearEvents()
            DatabaseHolder.getDatabase()?.eventDao()?.insertEvent(data)
            val list = DatabaseHolder.getDatabase()?.eventDao()?.loadEvents()
            list?.let { emitter.onSuccess(it) }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * After saving, the menu is read back from the database for the current storeId and channel
     * and posted with event, so the UI gets the stored copy.
     */
    private fun cacheMenuProducts(
        productList: ProductListModel,
        event: UiEvent?,
        channel: String,
    ) {
        // channel here is the argument, which handleResponse supplies from the channel field.
        disposables.add(Single.create { emitter: SingleEmitter<Boolean> ->
            saveMenuProductsToDb(this, channel, productList, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(saved: Boolean) {
                    fetchMenuProducts(event)
                }

                override fun onError(e: Throwable) {
                }
            })
        )
    }

    /**
     * Deletes this store's rows for the channel before inserting, so each store and channel pair
     * keeps one menu. The copy stamps the store and channel onto the stored model; storeId "12"
     * becomes 12. A non-numeric or unset storeId throws inside the try and reaches onError.
     */
    private fun saveMenuProductsToDb(
        vm: HomeViewModel,
        channel: String,
        productList: ProductListModel,
        emitter: SingleEmitter<Boolean>,
    ) {
        try {

            DatabaseHolder.getDatabase()?.orderDao()
                ?.deleteMenuByStore(vm.storeId.toInt(), channel)
            DatabaseHolder.getDatabase()?.orderDao()?.insertMenu(
                productList.copy(
                    storeID = vm.storeId.toInt(),
                    channel = channel
                )
            )
            emitter.onSuccess(true)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Exposes the mutable stream itself. Observers receive every Resource this class posts.
     */
    fun getStateLiveDataValue(): MutableLiveData<Resource> {
        return stateLiveData
    }

    /**
     * Trims the id before storing it, for example " 42 " becomes "42". Items load only when
     * online. When offline, nothing happens and no no-internet message is posted.
     */
    fun fetchBasketItems(basketId: String) {
        this.basketId = basketId.trim();
        if (this.disposables.isDisposed) {
            this.disposables = CompositeDisposable();
        }
        // The subscription is added to disposables only after it has started. If hasInternet emits
        // synchronously, the load begins before the subscription is tracked.
        val disposable = this.menuRemoteUseCase.hasInternet().subscribe {
            if (it) {
                loadBasketItems(this.basketId)
            }
        }
        try {
            this.disposables.add(disposable);
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reads the saved address on the io scheduler and discards the value. Nothing is posted.
     */
    fun fetchUserAddress() {
        disposables.add(homeLocalUseCase.savedAddress
            .subscribeOn(Schedulers.io())
            .subscribe { }
        )
    }

    /**
     * When online, fetches the active basket and routes the Resource through handleResponse. When
     * offline, posts NO_INTERNET_CONNECTION to stateLiveData.
     */
    fun refreshActiveBasket() {
        if (this.disposables.isDisposed) {
            this.disposables = CompositeDisposable();
        }
        val disposable = this.menuRemoteUseCase.hasInternet().subscribe {
            if (it!!) {
                fetchActiveBasketRecord()
            } else {
                postNoInternetMessage()
            }
        }
        try {
            this.disposables.add(disposable);
        } catch (ignored: Exception) {
        }
    }

    /*
    * Default Error message to launch common error message
    * for refrence.*/
    private fun postDefaultError() {
        // Takes its text from TSBApplication.context, while postNoInternetMessage uses
        // TSBApplication.instance.
        stateLiveData.value =
            Resource.factory.fail(
                TSBApplication.context.getString(R.string.default_error),
                UiEvent.DEFAULT_MSG
            )
    }

    /**
     * Posted by the entry points that report being offline. fetchBasketItems, getDummyMenu,
     * sendDeviceToken and checkAppVersion stay silent instead.
     */
    private fun postNoInternetMessage() {
        stateLiveData.value =
            Resource.factory.fail(
                TSBApplication.instance.getString(R.string.no_internet_msg),
                UiEvent.NO_INTERNET_CONNECTION
            )
    }

    /**
     * Called only when storesList is non-empty. The success is posted after the save completes, so
     * observers see it only once the stores are stored. A failed save posts nothing.
     */
    private fun saveStoreResponse(storeResponse: GetStoreResponseModel, event: UiEvent?) {
        disposables.add(
            homeLocalUseCase.saveStoreResponse(storeResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onError(error: Throwable) {

                    }

                    override fun onSuccess(o: Boolean) {
                        stateLiveData.value = Resource.factory.success(storeResponse, event)
                    }

                })
        )
    }

    /**
     * When online, requests the event list, which handleResponse caches under EVENT_LIST without
     * posting it. When offline, posts the no-internet message.
     */
    fun fetchEventsIfOnline() {
        val disposable = eventRemoteUseCase.hasInternet().subscribe {
            if (it!!) {
                fetchEvents()
            } else {
                postNoInternetMessage()
            }
        }
        try {

            this.disposables.add(disposable);
        } catch (ignored: Exception) {
        }
    }

    /**
     * When online, loads the video, which is then cached and read back. When offline, posts the
     * no-internet message.
     */
    fun fetchDashboardVideo() {
        val disposable = this.homeRemoteUseCase.hasInternet().subscribe {
            if (it!!) {
                loadDashboardVideo()
            } else {
                postNoInternetMessage()
            }
        }
        try {
            this.disposables.add(disposable);
        } catch (ignored: Exception) {
        }
    }

    /**
     * A failed call here posts the default error, unlike most other remote loads in this class,
     * which post nothing on error.
     */
    private fun loadDashboardVideo() {
        disposables.add(
            homeRemoteUseCase.getDashboardVideo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        handleResponse(it)
                    }
                }, {
                    postDefaultError()
                })
        )
    }

    /**
     * A failed call posts nothing.
     */
    private fun fetchEvents() {
        disposables.add(
            eventRemoteUseCase.getEventList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it != null) handleResponse(it) }, { })
        )
    }


    fun getDummyMenu(channel: String) {
        /*
        * Fetch the dummy menu only when none is stored for this channel*/
        this.channel = channel
        // Forcing storeId to "0" makes the dummy menu get cached and read back under store 0 and
        // the given channel.
        this.storeId = "0"
        val disposable = this.homeRemoteUseCase.hasInternet().subscribe {
            if (it) {
                val cartCount =
                    DatabaseHolder.getDatabase()?.orderDao()
                        ?.countMenusByStore(0, this.channel)
                // A null database gives a null count, and then nothing loads. For example, a count
                // of 0 loads the dummy menu and a count of 3 skips it.
                if (cartCount != null) {
                    if (cartCount <= 0) {
                        loadDummyMenu()
                    }
                }
            }
        }
        try {
            this.disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * A DUMMY_MENU success with a non-empty response is cached through cacheMenuProducts using the
     * current channel field.
     */
    internal fun loadDummyMenu() {
        disposables.add(
            homeRemoteUseCase.getDummyMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { }
                .subscribe({
                    if (it != null) {
                        handleResponse(it)
                    }
                }, { })
        )
    }

    /**
     * When online, builds the banner query from the stored profile. When offline, posts the
     * no-internet message.
     */
    fun fetchCohortBanner() {
        if (this.disposables.isDisposed) {
            this.disposables = CompositeDisposable();
        }
        val disposable = this.homeRemoteUseCase.hasInternet().subscribe {
            if (it!!) {
                loadCohortBanner()
            } else {
                postNoInternetMessage()
            }
        }
        try {
            this.disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reads the locally stored basket id and deletes that basket remotely only while fetchEnabled
     * is true. The lambda parameter basketID shadows the field with the same name.
     */
    fun fetchBasketId() {
        disposables.add(
            menuLocalUseCase.getBasketId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ basketID ->
                    if (fetchEnabled) {
                        deleteBasket(basketID)
                    }
                }, { })
        )
    }

    /**
     * Once the cart read succeeds, fetchEnabled alone decides whether the active basket is checked
     * remotely. A failed read skips the check.
     */
    fun checkLocalBasket(fetchEnabled: Boolean) {
        this.fetchEnabled = fetchEnabled
        disposables.add(
            menuLocalUseCase.getCartProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (fetchEnabled) {
                        checkActiveBasket()
                    }
                }, { })
        )
    }

    /**
     * requestType stays in the field until the next call, so it also applies to later GET_STORE
     * responses. When it is non-null, the store response is posted with that event and skips
     * saveStoreResponse.
     */
    fun fetchStoreWithRequest(getStoreRequest: StoreRequest, requestType: UiEvent? = null) {
        this.requestType = requestType
        this.getStoreRequest = getStoreRequest
        if (this.disposables.isDisposed) {
            this.disposables = CompositeDisposable();
        }
        // When offline, posts the no-internet message. When online, loadStore sends the request
        // and passes the Resource to handleResponse.
        val disposable = this.homeRemoteUseCase.hasInternet().subscribe {
            if (it) {
                loadStore(getStoreRequest)
            } else {
                postNoInternetMessage()
            }
        }
        try {
            this.disposables.add(disposable);
        } catch (ignored: Exception) {
        }
    }

    private fun loadStore(getStoreRequest: StoreRequest) {
        disposables.add(
            homeRemoteUseCase.getStore(getStoreRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        handleResponse(it)
                    }
                }, { })
        )
    }

    /**
     * Only a SUCCESS Resource is used, and its data is cast to ActiveBasketResponse.
     */
    private fun checkActiveBasket() {
        disposables.add(
            menuRemoteUseCase.getActiveBasket().subscribeOn(Schedulers.io())
                .doOnSuccess { }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it != null && it.status == UiEvent.SUCCESS) {
                        (it.data as ActiveBasketResponse).let {
                            // TextUtils.isEmpty is true for both null and "", so items load only
                            // for a real id.
                            if (!TextUtils.isEmpty(it.response.basketId)) {
                                basketId = it.response.basketId ?: ""
                                loadBasketItems(basketId)
                            }
                            /**
                             *  keep the active basket id in preferences
                             */
                            val pref = AppPreferences.prefModel
                            // The preference is written even when the id is null or empty, so the
                            // stored id is overwritten with that value.
                            pref.basketId = it.response.basketId
                            AppPreferences.applyPrefModel(pref)
                        }

                    }
                }, { })
        )
    }

    /**
     * Posts GUEST_TOKEN_SAVED_IN_PREF with the save result, or with false on error, so observers
     * always get exactly one answer.
     */
    fun saveGuestToken(prefModel: PrefModel) {
        disposables.add(homeLocalUseCase.savePreferences(prefModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(o: Boolean) {
                    eventLiveData().value = UiState(UiEvent.GUEST_TOKEN_SAVED_IN_PREF, o)
                }

                override fun onError(e: Throwable) {
                    eventLiveData().value = UiState(UiEvent.GUEST_TOKEN_SAVED_IN_PREF, false)
                }
            })
        )
    }

    /**
     * Sets storeId and channel before the connectivity check. fetchMenu and the caching that
     * follows both read these fields, so a second call made before the first response arrives
     * changes where the first menu is stored.
     */
    fun fetchMenuForStore(storeId: String, orderChannel: String) {
        this.channel = orderChannel
        this.storeId = storeId
        if (this.disposables.isDisposed) {
            this.disposables = CompositeDisposable();
        }
        val disposable = this.homeRemoteUseCase.hasInternet().subscribe {
            if (it) {
                fetchMenu()
            } else {
                postNoInternetMessage()
            }
        }
        try {
            this.disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Posts CLEAR_CART with the result on success and nothing on error. It is also reached from
     * handleResponse after a DELETE_BASKET success.
     */
    fun clearCart() {
        disposables.add(
            menuLocalUseCase.clearCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(o: Boolean) {
                        eventLiveData().value = UiState(UiEvent.CLEAR_CART, o)
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        )
    }

    /**
     * Uses clearCartProducts rather than clearCart, and posts false on error.
     */
    fun clearCartFromColdLogin(){
        disposables.add(
            menuLocalUseCase.clearCartProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(o: Boolean) {
                        eventLiveData().value = UiState(UiEvent.CLEAR_CART_FROM_COLD_LOGIN, o)
                    }

                    override fun onError(e: Throwable) {
                        eventLiveData().value = UiState(UiEvent.CLEAR_CART_FROM_COLD_LOGIN, false)
                    }

                })
        )
    }

    /**
     * Dispatches every remote Resource. FAIL and FAIL_400 are posted again as failures, AUTH_FAIL
     * starts a token refresh, and any other non-SUCCESS status posts the default error. On
     * SUCCESS, the event carried in e.error picks a branch: cached types are stored first and then
     * posted, or not posted by this class at all (event list, cohort banner). Events not listed
     * are posted unchanged.
     */
    private fun handleResponse(e: Resource) {
        when (e.status) {
            UiEvent.FAIL, UiEvent.FAIL_400 -> {
                stateLiveData.value = Resource.factory.fail(e.data, e.error)
            }
            UiEvent.SUCCESS -> {
                when (e.error) {
                    UiEvent.GET_STORE -> {
                        // With a non-null requestType, the response is posted under that event and
                        // skips both the empty check and the save. With null and an empty
                        // storesList, it is posted at once. With stores present, it is saved first
                        // and then posted by saveStoreResponse.
                        if (requestType != null) {
                            stateLiveData.value = Resource.factory.success(
                                (e.data as GetStoreResponseModel),
                                requestType!!
                            )
                        } else if (e.data is GetStoreResponseModel) {
                            val storeResponse = e.data as GetStoreResponseModel
                            if (storeResponse.response.storesList.isNullOrEmpty()) {
                                stateLiveData.value = Resource.factory.success(storeResponse, e.error)
                            } else {
                                saveStoreResponse(storeResponse, e.error)
                            }
                        }
                    }
                    // Cached under the storeId and orderChannel fields rather than channel. An
                    // empty response is ignored and nothing is posted.
                    UiEvent.PREVIOUS_MENU_DATA -> {
                        (e.data as ProductListModel).let {
                            if (!it.response.isNullOrEmpty()) {
                                cachePreviousMenu(it, e.error, storeId, orderChannel)
                            }
                        }
                    }
                    // Both events use the channel field. An empty response posts nothing.
                    UiEvent.DUMMY_MENU, UiEvent.MENU_DATA -> {
                        (e.data as ProductListModel).let {
                            if (!it.response.isNullOrEmpty()) {
                                cacheMenuProducts(it, e.error, channel)
                            }
                        }
                    }
                    UiEvent.DELETE_BASKET -> {
                        clearCart()
                    }
                    UiEvent.GET_DELIVERY_ADDRESS -> {
                        saveDeliveryAddress(e.data as DeliveryAddressResponseModel, e.error)
                    }
                    UiEvent.EVENT_LIST -> {
                        cacheEventList(e.data as EventListResponseModel, e.error)
                    }
                    UiEvent.DASHBOARD_VIDEO -> {
                        cacheDashboardVideo(e.data as DashboardVideoResponse, e.error)
                    }
                    UiEvent.COHORT_BANNER -> {
                        if (e.data is CohortBannerResponseModel) {
                            cacheCohortBanner(e.data as CohortBannerResponseModel)
                        }
                    }
                    else -> {
                        // A null data sets stateLiveData's value to null.
                        stateLiveData.value = e.data?.let { Resource.factory.success(it, e.error) }
                    }
                }
            }
            UiEvent.AUTH_FAIL -> {
                handleAuthFailure(e.error)
            }
            else -> {
                postDefaultError()
            }
        }
    }

    /**
     * Unlike checkActiveBasket, this neither loads items nor writes preferences. The Resource goes
     * through handleResponse.
     */
    private fun fetchActiveBasketRecord() {
        disposables.add(
            menuRemoteUseCase.getActiveBasket()
                .subscribeOn(Schedulers.io())
                .doOnSuccess { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        handleResponse(it)
                    }
                }, { })
        )
    }

    /**
     * The coordinates are passed as nullable strings. The emitted value is discarded.
     */
    fun fetchNearbyStore(latitude: String?, longitude: String?) {
        disposables.add(
            homeLocalUseCase.getNearbyStores(
                latitude,
                longitude
            ).subscribeOn(Schedulers.io())
                .subscribe { }
        )
    }

    /**
     * Reads the cached menu for the storeId field, with orderChannel defaulting to the channel
     * field. toInt() runs on the caller's thread before subscribing, so storeId must already be
     * set and numeric. A failed read posts nothing.
     */
    fun fetchMenuProducts(event: UiEvent?, orderChannel: String = channel) {
        val store = storeId
        disposables.add(menuLocalUseCase.getMenuByChannel(store.toInt(), orderChannel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ProductListModel>() {
                override fun onError(error: Throwable) {

                }

                override fun onSuccess(result: ProductListModel) {
                    stateLiveData.value = Resource.factory.success(result, event)
                }
            })
        )
    }

    /**
     * Performs the same read as fetchMenuProducts but takes storeId as an argument, so it does not
     * depend on the field.
     */
    fun fetchStoreMenuProducts(event: UiEvent?, orderChannel: String, storeId: String) {
        disposables.add(menuLocalUseCase.getMenuByChannel(storeId.toInt(), orderChannel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ProductListModel>() {
                override fun onError(error: Throwable) {

                }

                override fun onSuccess(result: ProductListModel) {
                    stateLiveData.value = Resource.factory.success(result, event)
                }
            })
        )
    }

    /**
     * The count is read and discarded, and no LiveData is updated.
     */
    fun fetchBasketCount() {
        disposables.add(
            menuLocalUseCase.cartCount
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Any>() {
                    override fun onSuccess(result: Any) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )

    }

    //Observe Cart Items
    fun observeBasketProducts() {
        // getAllCartProducts returns a Single, so this reads the cart once; call it again to get
        // fresh contents. On error it posts null under the same event.
        disposables.add(menuLocalUseCase.getAllCartProducts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<CartProductItem>>() {
                override fun onSuccess(cartProducts: List<CartProductItem>) {
                    eventLiveData().value = UiState(UiEvent.LOCAL_BASKET_PRODUCT, cartProducts)
                }

                override fun onError(e: Throwable) {
                    eventLiveData().value = UiState(UiEvent.LOCAL_BASKET_PRODUCT, null)
                }
            })
        )
    }

    /**
     * On success only, posts CART_DB_CREATED with an empty string as the payload.
     */
    fun saveCartProducts(productList: List<CartProductItem>) {
        disposables.add(
            menuLocalUseCase.addProductsToCart(productList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(o: Boolean) {
                        eventLiveData().value = UiState(UiEvent.CART_DB_CREATED, "")
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        )
    }

    /**
     * Posts BASKET_DATA_SAVED_PREF with the same response on both success and error, so observers
     * cannot tell the two outcomes apart.
     */
    fun saveBasketData(
        activeBasketDataResponse: ActiveBasketResponse,
        prefModel: PrefModel,
    ) {
        disposables.add(homeLocalUseCase.saveActiveBasket(activeBasketDataResponse, prefModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(o: Boolean) {
                    eventLiveData().value = UiState(UiEvent.BASKET_DATA_SAVED_PREF, activeBasketDataResponse)
                }

                override fun onError(e: Throwable) {
                    eventLiveData().value = UiState(UiEvent.BASKET_DATA_SAVED_PREF, activeBasketDataResponse)
                }

            }))
    }

    /**
     * Sets orderChannel (not channel) and storeId, which loadPreviousMenu and cachePreviousMenu
     * read later.
     */
    fun fetchPreviousMenuForStore(storeId: String, orderChannel: String) {
        this.orderChannel = orderChannel
        this.storeId = storeId
        if (this.disposables.isDisposed) {
            this.disposables = CompositeDisposable();
        }
        val disposable = this.homeRemoteUseCase.hasInternet().subscribe {
            if (it!!) {
                loadPreviousMenu();
            } else {
                postNoInternetMessage()
            }
        }
        try {
            this.disposables.add(disposable);
        } catch (ignored: Exception) {
        }

    }

    /**
     * Sends the Android id with the stored device token, or with "" when none is stored. The
     * response is routed through handleResponse.
     */
    internal fun saveDeviceToken() {
        disposables.add(
            homeRemoteUseCase.saveDeviceToken(
                DeviceTokenRequest(
                    DeviceInfoUtils.getAndroidId(),
                    AppPreferences.prefModel.deviceToken ?: ""
                )
            ).subscribeOn(
                Schedulers.io()
            ).doOnSuccess { }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                it?.let {
                    handleResponse(it)
                }
            }, { })
        )
    }

    /**
     * Reverse geocode the given location and store it
     */
    private fun saveUserLocation(lat: Double, lng: Double) {
        // A coordinate equal to -1.0 skips the lookup. When a geocode result arrives, only the
        // coordinates are stored and the Address itself is not kept.
        if (lat != -1.0 && lng != -1.0) {
            MapsService.reverseGeocode(
                lat,
                lng,
                object : IMapsLocationCallback {
                    override fun onReverseGeocodeResult(result: Address) {
                        AppPreferences.setSavedLocation(LatLng(lat, lng))
                    }

                }
            )
        }

    }

    /**
     * latLng may be null and is passed straight to the use case. Posts the result, or false on
     * error.
     */
    fun saveLocation(latLng: LatLng?) {
        disposables.add(homeLocalUseCase.saveUserLocation(latLng)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(o: Boolean) {
                    eventLiveData().value = UiState(UiEvent.LOCATION_SAVED_IN_PREF, o)
                }

                override fun onError(e: Throwable) {
                    eventLiveData().value = UiState(UiEvent.LOCATION_SAVED_IN_PREF, false)
                }

            }))
    }

    /**
     * Looks up an address for the location saved in preferences, using 0.0 for any missing
     * coordinate.
     */
    private fun resolveDeliveryLocation(address: DeliveryAddressResponseModel) {
        val savedLatLng = AppPreferences.getSavedLocation()
        disposables.add(menuLocalUseCase.getAddressFromLocation(
            savedLatLng?.latitude ?: 0.0,
            savedLatLng?.longitude ?: 0.0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<String>() {
                override fun onSuccess(data: String) {
                    val latLng = AppPreferences.getSavedLocation()
                    // True when data is non-empty and differs from the no-address string; "" and
                    // that string both take the else branch. In the true case, the same
                    // coordinates are saved back.
                    if (data.isNotEmpty() && !(data.isNotEmpty() && data ==
                                TSBApplication.context.getString(R.string._no_address_found))
                    ) {
                        AppPreferences.setSavedLocation(
                            LatLng(latLng?.latitude ?: 0.0, latLng?.longitude ?: 0.0)
                        )
                    } else {
                        // Otherwise the location is reverse geocoded and saved only if a result
                        // arrives. A 0.0, 0.0 pair is still looked up, since only -1.0 is skipped.
                        saveUserLocation(latLng?.latitude ?: 0.0, latLng?.longitude ?: 0.0)
                    }
                }

                // On failure, the no-address string is written to nearByAddress.
                override fun onError(error: Throwable) {
                    val pref = AppPreferences.prefModel
                    pref.nearByAddress = TSBApplication.context.getString(R.string._no_address_found)
                    AppPreferences.applyPrefModel(pref)
                }
            }))
    }

    /**
     * After saving, reads back using the orderChannel field and the storeId argument.
     * handleResponse passes orderChannel as the channel argument, so the write and the read use
     * the same key.
     */
    private fun cachePreviousMenu(
        productList: ProductListModel,
        event: UiEvent?,
        storeId: String,
        channel: String,
    ) {
        disposables.add(Single.create { emitter: SingleEmitter<Boolean> ->
            savePreviousMenuToDb(
                storeId,
                channel,
                productList,
                emitter
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(saved: Boolean) {
                    fetchStoreMenuProducts(event, orderChannel, storeId)
                }

                override fun onError(e: Throwable) {
                }
            })
        )
    }

    /**
     * Uses the same delete-then-insert as saveMenuProductsToDb, but with storeId passed in. A
     * value such as "abc" fails toInt() and goes to onError.
     */
    private fun savePreviousMenuToDb(
        storeId: String,
        channel: String,
        productList: ProductListModel,
        emitter: SingleEmitter<Boolean>,
    ) {
        try {

            DatabaseHolder.getDatabase()?.orderDao()
                ?.deleteMenuByStore(storeId.toInt(), channel)
            DatabaseHolder.getDatabase()?.orderDao()?.insertMenu(
                productList.copy(
                    storeID = storeId.toInt(), channel = channel
                )
            )
            emitter.onSuccess(true)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Uses the storeId and orderChannel fields set by fetchPreviousMenuForStore.
     */
    private fun loadPreviousMenu() {
        disposables.add(
            homeRemoteUseCase.getPreviousStoreMenu(storeId, orderChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        handleResponse(it)
                    }
                }, { })
        )
    }

    /**
     * Every AUTH_FAIL registers a callback instead of retrying at once: AuthRefreshHandler repeats
     * the request named by event once the token refresh succeeds.
     */
    private fun handleAuthFailure(event: UiEvent?) {
        AuthRefreshManager.refreshToken(AuthRefreshHandler(event, this))
    }

    /**
     * When online, fetches the address remotely. When offline, falls back to the locally saved
     * address only if one exists, and otherwise does nothing. Passing false suppresses location
     * resolution on both paths.
     */
    fun checkUsersAddress(addressCheckEnabled: Boolean = true) {
        this.addressCheckEnabled = addressCheckEnabled
        val disposable = this.menuRemoteUseCase.hasInternet().subscribe {
            if (it!!) {
                fetchSavedDeliveryAddress();
            } else {
                if (menuLocalUseCase.isSavedAddressFound()) {
                    loadSavedDeliveryAddress()
                }
            }
        }
        try {
            this.disposables.add(disposable)
        } catch (ignored: Exception) {
        }

    }

    private fun fetchSavedDeliveryAddress() {
        disposables.add(
            menuRemoteUseCase.savedAddress
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        handleResponse(it)
                    }
                }, { })
        )
    }

    /**
     * Posts the saved address tagged GET_DELIVERY_ADDRESS, the same event a remote success is
     * posted with, but does not save it again.
     */
    private fun loadSavedDeliveryAddress() {
        disposables.add(
            menuLocalUseCase.getSavedDeliveryAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ address ->
                    if (address != null) {
                        stateLiveData.value =
                            Resource.factory.success(address, UiEvent.GET_DELIVERY_ADDRESS)
                        if (addressCheckEnabled) {
                            resolveDeliveryLocation(address)
                        }
                    }
                }, { })
        )
    }

    /**
     * Records the id in basketID, then deletes remotely when online. A DELETE_BASKET success
     * clears the local cart through clearCart.
     */
    internal fun deleteBasket(basketId: String) {
        this.basketID = basketId
        val disposable = this.menuRemoteUseCase.hasInternet().subscribe {
            if (it!!) {
                requestDeleteBasket(basketId)
            } else {
                postNoInternetMessage()
            }
        }
        try {
            this.disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    private fun requestDeleteBasket(basketId: String) {
        disposables.add(
            menuRemoteUseCase.deleteBasket(basketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        handleResponse(it)
                    }
                }, { })
        )
    }

    /**
     * Reads storeId and channel when called, so fetchMenuForStore or getDummyMenu must have set
     * storeId first.
     */
    internal fun fetchMenu() {
        disposables.add(
            homeRemoteUseCase.getMenuData(storeId, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        handleResponse(it)
                    }
                }, { })
        )
    }

    /**
     * Builds the query from the stored profile JSON. For example, state "ka" becomes "KA", and
     * Locale.ROOT keeps the upper-casing independent of the device language. A missing user gives
     * an empty state, and a missing user or pincode gives zone 0.
     */
    private fun loadCohortBanner() {
        val user: ProfileData? =
            Gson().fromJson(
                AppPreferences.prefModel.profileData,
                ProfileData::class.java
            )

        val state = (user?.state ?: "").uppercase(Locale.ROOT)

        val zone = user?.pincode?.let { ViewUtils.parseInt(it) } ?: 0

        disposables.add(
            this.homeRemoteUseCase.getCohortBanner(
                state,
                zone
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        handleResponse(it)
                    }
                }, { })

        )
    }

    /**
     * Sends only when online and a non-empty token is stored. A null token or "" does nothing.
     */
    fun sendDeviceToken() {
        val disposable = this.homeRemoteUseCase.hasInternet().subscribe {
            if (it!!) {
                AppPreferences.prefModel.deviceToken?.let {
                    if(it != "")
                        saveDeviceToken()
                }
            }
        }
        try {
            this.disposables.add(disposable)
        }catch (ignored:Exception){

        }
    }

    fun fetchUserAddressIfNeeded() = Unit

    /**
     * Checks the app version with the server when online
     */
    fun checkAppVersion() {
        val disposable = this.homeRemoteUseCase.hasInternet().subscribe {
            if (it) {
                // Sends fixed app and platform identifiers with the installed version name. When
                // offline, nothing is sent.
                fetchAppVersion(
                    AppInfoRequest(
                        "CUSTOMER_APP",
                        "ANDROID",
                        AppUtils.getAppVersionName(TSBApplication.context)
                    )
                )
            }
        }
        try {
            this.disposables.add(disposable)
        } catch (ignored: Exception) {
        }

    }

    /**
     * The version response is routed through handleResponse like other remote results. A failed
     * call posts nothing.
     */
    private fun fetchAppVersion(request: AppInfoRequest) {
        disposables.add(
            homeRemoteUseCase.versionCheck(request)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        handleResponse(it)
                    }
                }, { })
        )
    }

    fun eventLiveData(): MutableLiveData<UiState> {
        return eventLiveData
    }


    /**
     * Updates the local cart from the basket response and the menu, then posts ADD_BASKET_ITEM
     * with a Pair of the response items and the given list, which may be null.
     */
    fun addProductsToCart(
        cartDataModel: BasketItemResponseModel,
        list: List<CartProductItem>?,
        productListModel: ProductListModel,
    ) {
        disposables.add(
            menuLocalUseCase.updateCartFromMenu(
                cartDataModel,
                list, productListModel
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onError(e: Throwable) {

                    }

                    override fun onSuccess(o: Boolean) {
                        eventLiveData().value = UiState(
                            UiEvent.ADD_BASKET_ITEM,
                            Pair(
                                cartDataModel.response.items,
                                list
                            )
                        )
                    }

                })
        )
    }

    /**
     * Unlike clearCart, posts CLEAR_CART with an empty payload on both success and error.
     */
    fun clearCartWithFlag(flag: Boolean) {
        disposables.add(menuLocalUseCase.clearCart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(o: Boolean) {
                    eventLiveData().value = UiState(UiEvent.CLEAR_CART, "")
                }

                override fun onError(e: Throwable) {
                    eventLiveData().value = UiState(UiEvent.CLEAR_CART, "")

                }

            })
        )
    }
}
