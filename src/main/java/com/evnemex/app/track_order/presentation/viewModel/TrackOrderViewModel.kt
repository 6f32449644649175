/*
 * Drives the order-tracking screen: it fetches order, gift-card, invoice, feedback, store,
 * contact, rewards and dynamic-link data, rebuilds a reorder from a menu plus a reorder call,
 * deletes the basket and reads local blogs. Most public entry points first save their arguments
 * into fields, check connectivity through hasInternet, and then call a private loader. Each loader
 * runs an Rx Single off the main thread and observes on the main thread, and most pass the
 * resulting Resource to handleResponse, which posts to resourceLiveData or uiEventLiveData. An
 * auth failure triggers registerAuthRefresh, which replays the request named by the Resource's
 * error tag using those saved fields, so they must be set before the first call. Every
 * subscription is collected in one CompositeDisposable that is disposed in onCleared.
 */
package com.evnemex.app.track_order.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blog.CoffeeBlogResponseModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.common.callbacks.ServiceCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.location.MapsService
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.track_order.domain.usecases.TrackOrderUseCase
import io.reactivex.disposables.CompositeDisposable
import app.domain.event.Resource
import io.reactivex.functions.BiFunction
import app.model2.ProductListModel
import io.reactivex.observers.DisposableSingleObserver
import order.OrderFeedbackRequest
import order.OrderIdRequest
import order.OrderRatingRequest
import io.reactivex.Single
import retrofit2.Response
import io.reactivex.android.schedulers.AndroidSchedulers
import app.domain.state.UiState
import app.domain.state.UiEvent
import app.domain.request.StoreIdRequest
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The remote use case serves network calls and connectivity checks, while the menu/cart use case
 * reads and clears local menu and cart data.
 */
class TrackOrderViewModel @Inject constructor(private val orderDetailRemoteUseCase: TrackOrderUseCase, private val menuLocalUseCase: MenuCartUseCase) : ViewModel() {

    /**
     * Set only by callMenuAPIWithInternetCheck, and parsed with toInt in getMenuByChannel, so it
     * must be numeric. Reading it before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var storeId: String
    /**
     * Kept so that fetchReorder and an auth-refresh replay can reuse the same reorder request.
     */
    private lateinit var reorderRequestRequestModel: OrderIdRequest
    /**
     * Set by saveItemFeedbackCheckInternet. The FEEDBACK_PRODUCT_ITEM replay dereferences it with
     * !!, so it must be set before that replay runs.
     */
    var itemFeedbackRequestModel: OrderRatingRequest? = null
        private set
    /**
     * Set by saveOrderFeedbackCheckInternet and dereferenced with !! by the FEEDBACK_ORDER replay.
     */
    var orderFeedbackRequestModel: OrderFeedbackRequest? = null
        private set

    /**
     * It is a var because RxJava disposes anything added to an already-disposed
     * CompositeDisposable straight away. For that reason, most entry points swap in a fresh one
     * first.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Carries request results. The second Resource argument, read back as error, holds the UiEvent
     * that names the request, such as COFFEE_BLOG or DEFAULT_MSG.
     */
    val resourceLiveData = MutableLiveData<Resource>()
    /**
     * Carries screen-state signals: progress, shimmer, no internet, cart cleared and cart store
     * id. These are set with value/setValue, which LiveData allows only on the main thread.
     */
    val uiEventLiveData = MutableLiveData<UiState>()

    /**
     * Filled by fetchBasketAndDelete from the local cart, and reused by the DELETE_BASKET replay.
     */
    lateinit var basketID: String
    /**
     * Updated by the order-detail, gift-card and invoice entry points. It stays empty until one of
     * them runs.
     */
    var orderId : String = ""
        private set
    /**
     * Passed with storeId to both the local and the remote menu lookups. It is empty until
     * callMenuAPIWithInternetCheck sets it.
     */
    private var orderChannel: String = ""
    /**
     * type and value are saved by callGetDynamicLinkAPIWithInternetCheck for the GET_DYNAMIC_LINK
     * replay.
     */
    lateinit var type : String
    lateinit var value : String
    /**
     * Saved by callStoreByIDAPIWithInternetCheck for the GET_STORE_BY_ID replay.
     */
    lateinit var getStoreByIDRequest: StoreIdRequest

    private fun loadStoreById(getStoreByIDRequest: StoreIdRequest) {
        // doOnSubscribe sits below subscribeOn, so it fires on the subscribing thread rather than
        // on an io thread.
        val disposable = orderDetailRemoteUseCase.getStoreByID(getStoreByIDRequest)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { uiEventLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true) }
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    handleResponse(response)
                }
            }) { uiEventLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false); emitDefaultError() })
    }
    /**
     * Used when no local menu is stored: it fetches the menu and the reorder over the network
     * together. zip waits for both results, and if either request errors the whole chain errors
     * into emitDefaultError.
     */
    private fun loadMenuAndReorder() {
        val menuObservable = orderDetailRemoteUseCase.getMenuData(storeId,orderChannel)
            .subscribeOn(Schedulers.io())
        val reorderObservable = orderDetailRemoteUseCase.reorderAPICall(reorderRequestRequestModel)
            .subscribeOn(Schedulers.io())

        // Runs both requests together and hands both results on keyed by their action.
        val disposable = Single.zip(menuObservable, reorderObservable,
            BiFunction<Resource, Resource, HashMap<UiEvent?, Resource>> { menuDataResponse: Resource, reorderAPIResponse: Resource ->
                val responses = HashMap<UiEvent?, Resource>()
                // These keys are the contract read by handleMenuAndReorder; fetchReorder builds a
                // map with the same keys.
                responses[UiEvent.MENU_DATA] = menuDataResponse
                responses[UiEvent.REORDER] = reorderAPIResponse
                responses
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { uiEventLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true) }
        disposables.add(disposable
            .subscribe({ responses: HashMap<UiEvent?, Resource>? ->
                if (responses != null)
                    handleMenuAndReorder(responses) },
                { emitDefaultError() })
        )
    }
    /**
     * Shows the reach-us shimmer on subscribe and hides it on error or on a non-null response. A
     * null response leaves the shimmer showing.
     */
    private fun loadWriteToUs(){
        val disposable = orderDetailRemoteUseCase.getWriteToUs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { uiEventLiveData.value = UiState(UiEvent.SHOW_REACH_US_SHIMMER, true) }
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    uiEventLiveData.value = UiState(UiEvent.SHOW_REACH_US_SHIMMER, false)
                    handleResponse(response)
                }
            }) { uiEventLiveData.value = UiState(UiEvent.SHOW_REACH_US_SHIMMER, false) })
    }
    /**
     * Routes a Resource by status. SUCCESS tagged DELETE_BASKET clears the local cart instead of
     * posting; any other SUCCESS posts its data, which must be non-null because of !!. FAIL_400 is
     * posted as a failure, and AUTH_FAIL refreshes the session and replays the request named by
     * error. Any other status, including FAIL and FAIL_403, becomes the default error. Example:
     * status AUTH_FAIL with error ORDER_DETAIL refreshes, then calls getOrderDetail(orderId).
     */
    private fun handleResponse(response: Resource) {
        when {
            response.status == UiEvent.SUCCESS -> if (response.error == UiEvent.DELETE_BASKET)  clearCart()
                                                        else resourceLiveData.value = Resource.success(response.data!!, response.error)
            response.status == UiEvent.FAIL_400 -> resourceLiveData.value = Resource.fail(response.data, response.error)
            response.status == UiEvent.AUTH_FAIL -> registerAuthRefresh(response.error)
            else -> emitDefaultError()
        }
    }

    /**
     * When the use case tags its success as DELETE_BASKET, handleResponse continues into
     * clearCart, which ends in a CLEAR_CART event.
     */
    private fun deleteBasket(basketId: String) {
        val disposable = orderDetailRemoteUseCase.deleteBasket(basketId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    handleResponse(response)
                }
            }) { emitDefaultError() })
    }

    /**
     * Posts to uiEventLiveData, not resourceLiveData, so observers must watch both streams.
     */
    private fun emitNoInternet() {
        uiEventLiveData.value = UiState(UiEvent.NO_INTERNET_CONNECTION, TSBApplication.appContext.getString(R.string.no_internet_msg))
    }
    /**
     * Both keys must be present, because each lookup is unwrapped with !!. The checks run in a
     * fixed priority: both succeeded, then reorder auth failure, then menu auth failure, then menu
     * failure, then reorder failure. Example: menu SUCCESS with reorder FAIL_400 falls through to
     * the last branch and posts the reorder response. Example: menu FAIL with reorder AUTH_FAIL
     * refreshes the session first. A status pair that matches none of these branches posts
     * nothing.
     */
    private fun handleMenuAndReorder(responses: HashMap<UiEvent?, Resource>) {
        val menuResponse = responses[UiEvent.MENU_DATA]
        val reorderResponse = responses[UiEvent.REORDER]

        if (menuResponse!!.status == UiEvent.SUCCESS && reorderResponse!!.status == UiEvent.SUCCESS) {
            // The whole map is posted with the menu's tag. On the local-menu path that tag is
            // MENU_DATA.
            resourceLiveData.value = Resource.success(responses, menuResponse.error)
        } else if (reorderResponse!!.status == UiEvent.AUTH_FAIL) {
            registerAuthRefresh(reorderResponse.error)
        } else if (menuResponse.status == UiEvent.AUTH_FAIL) {
            registerAuthRefresh(menuResponse.error)
        } else if (menuResponse.status == UiEvent.FAIL || menuResponse.status == UiEvent.FAIL_400 || menuResponse.status == UiEvent.FAIL_403) {
            resourceLiveData.value = menuResponse
        } else if (reorderResponse.status == UiEvent.FAIL || reorderResponse.status == UiEvent.FAIL_400 || reorderResponse.status == UiEvent.FAIL_403) {
            resourceLiveData.value = reorderResponse
        }
    }

    /**
     * Used after the menu came from the local database. It fills the REORDER slot of a map that
     * already holds MENU_DATA, so the same handler can judge both results.
     */
    private fun fetchReorder(responses: HashMap<UiEvent?, Resource>, reorderRequestModel: OrderIdRequest) {
        val disposable = orderDetailRemoteUseCase.reorderAPICall(reorderRequestModel)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { uiEventLiveData.setValue(UiState(UiEvent.SHOW_PROGRESS, true)) }
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    responses[UiEvent.REORDER] = response
                    handleMenuAndReorder(responses)
                }
            }) { emitDefaultError() })
    }

    /**
     * Like the other single-request loaders, it sends a non-null result to handleResponse and
     * turns any error into the default error.
     */
    private fun saveItemFeedback(request: OrderRatingRequest) {
        val disposable = orderDetailRemoteUseCase.saveProductItemRating(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    handleResponse(response)
                }
            }) { emitDefaultError() })
    }

    /**
     * Sends the saved type and value to the use case; the outcome goes through handleResponse like
     * the other loaders.
     */
    private fun getDynamicLink(type: String, value: String) {
        val disposable = orderDetailRemoteUseCase.getCardDynamicLink(type, value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    handleResponse(response)
                }
            }) { emitDefaultError() })
    }


    private fun getFeedbackDetail() {
        val disposable = orderDetailRemoteUseCase.feedbackDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    handleResponse(response)
                }
            }) { emitDefaultError() })
    }

    private fun saveOrderFeedback(request: OrderFeedbackRequest) {
        val disposable = orderDetailRemoteUseCase.saveOrderFeedback(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    handleResponse(response)
                }
            }) { emitDefaultError() })
    }

    /**
     * Failures all surface the same way: one localized message tagged DEFAULT_MSG on
     * resourceLiveData.
     */
    private fun emitDefaultError() {
        resourceLiveData.value = Resource.fail(TSBApplication.mainAppContext.getString(R.string.default_error), UiEvent.DEFAULT_MSG)
    }

    private fun sendOrderInvoice(orderId: String) {
        val disposable = orderDetailRemoteUseCase.sendOrderInvoiceAPI(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    handleResponse(response)
                }
            }) { emitDefaultError() })
    }

    private fun getGiftCardOrderDetails(orderId: String) {
        val disposable = orderDetailRemoteUseCase.getGiftCardOrderDetails(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    handleResponse(response)
                }
            }) { emitDefaultError() })
    }

    /**
     * Reads the stored menu for this store and channel on the computation scheduler.
     * storeId.toInt() runs when the chain is built, so a non-numeric id throws here rather than
     * reaching onError.
     */
    private fun getMenuByChannel(action: UiEvent) {
        val disposable = menuLocalUseCase.getMenuByChannel(storeId.toInt(),orderChannel).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                uiEventLiveData.setValue(
                    UiState(
                        UiEvent.SHOW_PROGRESS,
                        true
                    )
                )
            }

        disposables.add(disposable.subscribeWith(object : DisposableSingleObserver<ProductListModel>() {
            override fun onSuccess(productListModel: ProductListModel) {
                val responses = HashMap<UiEvent?, Resource>()
                // With action MENU_DATA, the map becomes {MENU_DATA: success(productList,
                // MENU_DATA)} before the reorder call adds REORDER.
                responses[UiEvent.MENU_DATA] = Resource.success(productListModel, action)
                // reorderRequestRequestModel was already set by callMenuAPIWithInternetCheck, the
                // only caller path into this method.
                fetchReorder(responses, reorderRequestRequestModel)
            }

            override fun onError(e: Throwable) {
                emitDefaultError()
            }
        }))
    }

    private fun getOrderDetail(orderId: String) {
        val disposable : Single<Resource?> = orderDetailRemoteUseCase.orderDetail(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable.subscribe({ response ->
                if (response != null) {
                    handleResponse(response)
                }
            }) { emitDefaultError() })
    }

    // Repeats the request that failed with an auth error once the session has been refreshed.
    private fun registerAuthRefresh(action: UiEvent?) {
        // Matching uses identity (===) on UiEvent values. REORDER/MENU_DATA, SEND_ORDER_INVOICE
        // and GET_DYNAMIC_LINK replay through their connectivity-checking entry points, while the
        // other actions call their loaders directly. A null or unlisted action does nothing after
        // the refresh.
        AuthRefreshManager.refreshToken(object : AuthRefreshCallback {
            override fun onRefreshSuccess() {
                if (action === UiEvent.FEEDBACK_DETAIL)  getFeedbackDetail()
                else if (action === UiEvent.ORDER_DETAIL) getOrderDetail(orderId)
                else if (action === UiEvent.GIFT_CARD_ORDER_DETAILS) getGiftCardOrderDetails(orderId)
                else if (action === UiEvent.FEEDBACK_PRODUCT_ITEM) saveItemFeedback(itemFeedbackRequestModel!!)
                else if (action === UiEvent.FEEDBACK_ORDER) saveOrderFeedback(orderFeedbackRequestModel!!)
                else if (action === UiEvent.DELETE_BASKET) deleteBasket(basketID)
                else if (action === UiEvent.REORDER || action === UiEvent.MENU_DATA) callMenuAPIWithInternetCheck(storeId, reorderRequestRequestModel, orderChannel)
                else if (action === UiEvent.SEND_ORDER_INVOICE) sendOrderInvoiceCheckInternet(orderId)
                else if (action === UiEvent.REWARDS_REFRESH) fetchRewardsRefresh()
                else if (action === UiEvent.GET_DYNAMIC_LINK) callGetDynamicLinkAPIWithInternetCheck(type, value)
                else if (action === UiEvent.GET_STORE_BY_ID) loadStoreById(getStoreByIDRequest)
                else if (action === UiEvent.GET_WRITE_TO_US) loadWriteToUs()
            }

            // A failed refresh emits nothing, so any progress indicator is left as it was.
            override fun onRefreshFailed() {}
        })
    }


    /**
     * Unlike most entry points, this one does not replace a disposed CompositeDisposable before
     * adding to it.
     */
    private fun callDeleteBasket(basketId: String) {
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean -> if (aBoolean) deleteBasket(basketId) else emitNoInternet() }
        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {
        }

    }

    /**
     * The arguments are stored before the connectivity check so that an auth replay can rerun this
     * exact call. Example: storeId "12" with 5 stored menus for the channel takes the local path,
     * while 0 menus or a null database fetches both from the network.
     */
    fun callMenuAPIWithInternetCheck(storeId : String, reorderRequestRequestModel: OrderIdRequest, orderChannel: String) {
        this.storeId = storeId
        this.orderChannel = orderChannel
        this.reorderRequestRequestModel = reorderRequestRequestModel
        if (disposables.isDisposed) disposables = CompositeDisposable()
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean ->
            if (aBoolean){
                val menuCount =  DatabaseHolder.getDatabase()?.orderDao()?.countMenusByStore(storeId.toInt(),orderChannel)
                if(menuCount!=null && menuCount > 0){
                    getMenuByChannel(UiEvent.MENU_DATA)
                }else{
                    loadMenuAndReorder()
                }
            }else emitNoInternet()
        }
        // The subscription is added after subscribe returns, so a connectivity check that emits
        // synchronously has already started its loader by this point.
        try {disposables.add(disposable) } catch (ignored: Exception) { } }

    /**
     * Posts CLEAR_CART with the Boolean returned by the local clear; an error becomes the default
     * error.
     */
    fun clearCart() {
        val disposable: Single<Boolean> = menuLocalUseCase.clearCartData()
        disposables.add(
            disposable.subscribeWith( object : DisposableSingleObserver<Boolean>(){
                override fun onSuccess(obj: Boolean) {
                    uiEventLiveData.value = UiState(UiEvent.CLEAR_CART,obj)
                }
                override fun onError(e: Throwable) {
                    emitDefaultError()
                }
            })
        )
    }
    /**
     * The request is kept for the GET_STORE_BY_ID replay before connectivity is checked.
     */
    fun callStoreByIDAPIWithInternetCheck(getStoreByIDRequest: StoreIdRequest) {
        this.getStoreByIDRequest = getStoreByIDRequest
        if (disposables.isDisposed) disposables = CompositeDisposable()
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean -> if (aBoolean) loadStoreById(getStoreByIDRequest) else emitNoInternet() }
        try {disposables.add(disposable) } catch (ignored: Exception) { } }

    fun getWriteToUsCheckInternet() {
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean -> if (aBoolean) loadWriteToUs() else emitNoInternet() }
        try {disposables.add(disposable) } catch (ignored: Exception) { } }

    /**
     * Entry point for the delete chain: read the cart's id locally, save it in basketID, check
     * connectivity, delete the basket remotely, then clear the local cart.
     */
    fun fetchBasketAndDelete() {
        val disposable: Single<String> = menuLocalUseCase.cartOrderId
        disposables.add(disposable
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                uiEventLiveData.setValue(
                    UiState(
                        UiEvent.SHOW_PROGRESS,
                        true
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { basketId: String ->
                    basketID = basketId
                    callDeleteBasket(basketID)
                }
            ) { emitDefaultError() })
    }

    /**
     * Errors are swallowed here, so a failed refresh posts nothing and only non-null results reach
     * handleResponse.
     */
    fun fetchRewardsRefresh() {
        val disposable = orderDetailRemoteUseCase.rewardsRefresh()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(disposable.subscribe({ response ->
            if (response != null) {
                handleResponse(response)
            }
        }) { })
    }

    /**
     * The Int emitted by getCartStoreId is posted unchanged under CART_STORE_ID.
     */
    fun fetchCartStoreId() {
        val disposable = menuLocalUseCase.getCartStoreId()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { uiEventLiveData.setValue(UiState(UiEvent.SHOW_PROGRESS, true)) }
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            disposable
                .subscribe(
                    { cartSize: Int -> uiEventLiveData.setValue(UiState(UiEvent.CART_STORE_ID, cartSize)) }
                ) { emitDefaultError() })
    }

    /**
     * Same pattern as the other checks: replace a disposed composite, then refresh the rewards
     * only when online.
     */
    fun rewardsRefreshInternetCheck() {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = orderDetailRemoteUseCase.hasInternet()
            .subscribe { aBoolean -> if (aBoolean) fetchRewardsRefresh() else emitNoInternet() }
        try {
            disposables.add(disposable)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Reads every stored blog on the computation scheduler and posts the list tagged COFFEE_BLOG.
     * If the database or its DAO is null, the emitter never signals, so the Single never completes
     * and nothing is posted.
     */
    fun fetchCoffeeBlogs() {
        val disposable = Single.create { emitter: io.reactivex.SingleEmitter<List<CoffeeBlogResponseModel>> ->
            try {
                val coffeeBlogs = DatabaseHolder.getDatabase()?.blogDao()?.getAllBlogs()
                if (coffeeBlogs != null) {
                    emitter.onSuccess(coffeeBlogs)
                }
            } catch (e: Exception) {
                // Query exceptions go to onError, which posts nothing.
                emitter.onError(e)
            }
        }
        disposables.add(
            disposable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CoffeeBlogResponseModel>>() {
                    override fun onSuccess(data: List<CoffeeBlogResponseModel>) {
                        resourceLiveData.setValue(Resource.success(data, UiEvent.COFFEE_BLOG))                    }
                    override fun onError(e: Throwable) {
                        // Handle error if needed
                    }
                })
        )
    }

    /**
     * Saved before the check so that a FEEDBACK_PRODUCT_ITEM replay can resend the same rating.
     */
    fun saveItemFeedbackCheckInternet(itemFeedbackRequestModel: OrderRatingRequest) {
        this.itemFeedbackRequestModel = itemFeedbackRequestModel
        if (disposables.isDisposed) disposables = CompositeDisposable()
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean -> if (aBoolean) saveItemFeedback(itemFeedbackRequestModel) else emitNoInternet() }
        try {disposables.add(disposable) } catch (ignored: Exception) { } }

    /**
     * Not tracked in disposables, so onCleared does not stop this request and the callback may
     * fire after the ViewModel is cleared.
     */
    fun getDirections(origin: String?, destination: String?, serviceCallbackWithModel: ServiceCallback) {
        // Only non-null responses are passed on; failures are passed to the callback.
        MapsService.getDirections(
            origin, destination,
            object : ServiceCallback {
                override fun onResponse(response: Response<*>?) {
                    if (response != null) {
                        serviceCallbackWithModel.onResponse(response)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    serviceCallbackWithModel.onFailure(e)
                }
            })
    }

    /**
     * Saved before the check so that a FEEDBACK_ORDER replay can resend the same feedback.
     */
    fun saveOrderFeedbackCheckInternet(orderFeedbackRequestModel: OrderFeedbackRequest) {
        this.orderFeedbackRequestModel = orderFeedbackRequestModel
        if (disposables.isDisposed) disposables = CompositeDisposable()
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean -> if (aBoolean) saveOrderFeedback(orderFeedbackRequestModel) else emitNoInternet() }
        try {disposables.add(disposable) } catch (ignored: Exception) { } }

    /**
     * Takes no arguments, so the FEEDBACK_DETAIL replay needs no saved field.
     */
    fun getFeedbackDetailCheckInternet() {
        if (disposables.isDisposed) disposables = CompositeDisposable()
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean -> if (aBoolean) getFeedbackDetail() else emitNoInternet() }
        try {disposables.add(disposable) } catch (ignored: Exception) { } }

    /**
     * A null orderId throws a NullPointerException at this line, before any connectivity check.
     */
    fun getGiftCardOrderDetailsWithInternetCheck(orderId: String?) {
        this.orderId = orderId!!
        if (disposables.isDisposed) disposables = CompositeDisposable()
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean -> if (aBoolean) getGiftCardOrderDetails(orderId) else emitNoInternet() }
        try {disposables.add(disposable) } catch (ignored: Exception) { } }

    /**
     * orderId is saved so that a SEND_ORDER_INVOICE replay can rerun this method. A null orderId
     * throws at this line.
     */
    fun sendOrderInvoiceCheckInternet(orderId: String?) {
        this.orderId = orderId!!
        if (disposables.isDisposed) disposables = CompositeDisposable()
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean -> if (aBoolean) sendOrderInvoice(orderId) else emitNoInternet() }
        try {disposables.add(disposable) } catch (ignored: Exception) { } }

    /**
     * orderId is saved for the ORDER_DETAIL replay. A null orderId throws at this line.
     */
    fun getOrderDetailCheckInternet(orderId: String?) {
        this.orderId = orderId!!
        if (disposables.isDisposed) disposables = CompositeDisposable()
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean -> if (aBoolean) getOrderDetail(orderId) else emitNoInternet() }
        try {disposables.add(disposable) } catch (ignored: Exception) { } }

    /**
     * type and value are saved for the GET_DYNAMIC_LINK replay, which calls back into this method.
     */
    fun callGetDynamicLinkAPIWithInternetCheck(type: String, value: String) {
        this.type = type
        this.value = value
        if (disposables.isDisposed) disposables = CompositeDisposable()
        val disposable = orderDetailRemoteUseCase.hasInternet().subscribe { aBoolean: Boolean -> if (aBoolean) getDynamicLink(type, value) else emitNoInternet() }
        try {disposables.add(disposable) } catch (ignored: Exception) { } }

    /**
     * Disposes every pending subscription so that no result callback writes to LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() { if(!disposables.isDisposed) disposables.dispose()
        super.onCleared() }
}
