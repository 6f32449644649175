/*
 * Backs the ordering screens' menu, product-detail, basket, favourites and payment steps by
 * turning UI calls into RxJava requests and LiveData updates. A request starter stores its request
 * model, replaces a disposed CompositeDisposable and waits for the connectivity check before
 * subscribing the private request. Remote replies enter dispatchEvent, which may chain more work,
 * such as saving a menu locally and reading it back, or clearing the local cart after a basket
 * delete. Local use-case results are posted as UiState values on toastEvents. Shared fields link
 * the steps: storeId and orderChannel must be set before a menu reply arrives, requestModel and
 * forceUpdate let an auth refresh repeat basket creation, and a transaction must fill
 * initiateTrasactionResponseModel before getOrderId is called.
 */
package com.evnemex.app.order.presentation.viewModel

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.order.domain.usecase.BasketUseCase
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.order.domain.usecase.ProductBasketUseCase
import app.device.DeviceTokenRequest
import app.domain.state.UiState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.menu.local.MenuMultiListModel
import app.card.request.CommitTransactionRequestModel
import app.converters.AppPreferences
import app.converters.PrefModel
import app.checkout.AddItemToBasketRequest
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import app.checkout.CreateSessionRequest
import app.checkout.FetchCrossSellRequestModel
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.SaveFavoriteMenuRequest
import app.checkout.SubscriptionRequestBody
import app.domain.event.Resource
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.CrossSellData
import app.model2.FavouriteMenuModel
import app.model2.InitiateTransactionResponseModel
import app.model2.ModifiersItems
import model.ProductItems
import app.model2.ProductListModel
import app.domain.state.UiEvent
import app.model.MerchandiseStoreListResModel
import app.model.MerchandiseStoreResponse

/**
 * Backs the menu and product screens. Public call* methods check connectivity before starting a
 * remote request, and results are funnelled through dispatchEvent into toastEventsLive,
 * productStateLive or toastEvents. Every subscription is held in compositeDisposable.
 */
class OrderMenuViewModel @Inject constructor(
    private val menuCustomizationRemoteUseCase: BasketUseCase,
    private val menuCustomizationLocalUseCase: ProductBasketUseCase,
    private val menuRemoteUseCase: OrderApiUseCase,
    private val menuLocalUseCase: MenuCartUseCase
) : ViewModel() {

    /**
     * Read by saveMenuAndReload through toInt() when the menu reply has no storeID, so it must
     * hold a numeric string by then; toInt() throws NumberFormatException otherwise.
     */
    lateinit var storeId: String
    /**
     * Read in the UPDATED_MENU branch of dispatchEvent; reading it before callMenuApiWithInternet
     * or loadMenuData assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var orderChannel: String
    /**
     * Holds the last request handed to callSaveFavourite; the three lateinit request fields here
     * are only assigned by their public call methods.
     */
    lateinit var saveFavouriteRequest: SaveFavoriteMenuRequest
    lateinit var addItemToBasketRequestModel: AddItemToBasketRequest
    lateinit var updateItemToBasketRequestModel: CartLineItem
    /**
     * Saved by callCreateBasket so that registerAuthRefresh can repeat CREATE_BASKET with the same
     * model; while it is null, that retry does nothing.
     */
    private var requestModel: CreateBasketModel? = null
    /**
     * Progress flag for the repeated basket creation; it is the pending argument of the last
     * callCreateBasket.
     */
    private var forceUpdate: Boolean = false
    lateinit var fetchCrossSellRequestModel: FetchCrossSellRequestModel
    /**
     * Set by deleteBasketWithCheck to the id read from local storage before the delete request
     * starts.
     */
    lateinit var basketID: String
    lateinit var subscriptionRequestBody: SubscriptionRequestBody
    /**
     * Assigned inside the flatMap of both transaction chains, on the io thread, only when the
     * initiate call succeeds; getOrderId throws until that has happened.
     */
    lateinit var initiateTrasactionResponseModel: InitiateTransactionResponseModel

    /**
     * The visibility fields hold View.GONE or View.VISIBLE so layouts can bind them directly; the
     * spinner, empty state and content start visible and the menu, header and footer start hidden.
     */
    var menuVisibility = MutableLiveData(View.GONE)
    var spinnerVisibility = MutableLiveData(View.VISIBLE)
    var emptyStateVisibility = MutableLiveData(View.VISIBLE)
    var cartMessageVisibility = MutableLiveData(View.GONE)
    var headerVisibility = MutableLiveData(View.GONE)
    var contentVisibility = MutableLiveData(View.VISIBLE)
    var footerVisibility = MutableLiveData(View.GONE)
    var productName = MutableLiveData<String>()
    var productDescription = MutableLiveData<String>()
    var pageTitle = MutableLiveData<String>()
    var productPrice = MutableLiveData<String>()
    /**
     * bindProduct sets this and newLaunchBadgeVisibility to VISIBLE when the matching parameter
     * reads Yes; no code here sets them back to GONE.
     */
    var bestsellerBadgeVisibility = MutableLiveData(View.GONE)
    val deliveryInfoLive = MutableLiveData<String>()
    var newLaunchBadgeVisibility = MutableLiveData(View.GONE)
    var subscriptionVisibility = MutableLiveData(View.GONE)
    var customizationText = MutableLiveData<String>()
    var customizationVisibility = MutableLiveData(View.GONE)
    /**
     * Starts empty and keeps its last value when bindProduct gets a product without medium images.
     */
    var productImageUrl = MutableLiveData("")
    /**
     * Set only when bindProduct finds a VEG parameter; otherwise it keeps its previous drawable.
     */
    val vegIcon = MutableLiveData<Drawable>()
    /**
     * Starts empty; buildProductDescription reads it to decide whether productSizeText gets a " -
     * " prefix, which is why bindProduct fills it first.
     */
    val vegText = MutableLiveData("")
    val productSizeText = MutableLiveData<String>()
    val deliveryInfo = MutableLiveData<String>()
    val ingredientsVisibility = MutableLiveData(View.GONE)
    /**
     * A var so that the public request methods can install a fresh instance once onCleared has
     * disposed this one.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Carries UiState values for progress, shimmer and local results, while toastEventsLive
     * carries Resource values from remote calls and all default errors.
     */
    var toastEvents = MutableLiveData<UiState>()
    var toastEventsLive = MutableLiveData<Resource>()
    var productStateLive = MutableLiveData<Resource>()
    /**
     * basketId and lineItemId keep the arguments of the last callDeleteLineItem.
     */
    private var basketId: String = ""
    private var lineItemId: String = ""

    /**
     * Routes every remote result. The status decides success or failure, and for successes the
     * error field acts as a tag naming which request produced the data. Some tags trigger
     * follow-up work, such as a favourites reload, a local cart clear or a local menu save,
     * instead of posting straight to toastEventsLive.
     */
    private fun dispatchEvent(e: Resource) {
        when (e.status) {
            // A 400-style failure is forwarded with its own data and tag, not replaced by the
            // default error text.
            UiEvent.FAIL_400 -> {
                toastEventsLive.value = Resource.fail(e.data, e.error)
            }

            UiEvent.SUCCESS -> {
                // For successes, e.error is not an error at all but the tag of the request that
                // produced e.data.
                when (e.error) {
                    // Posts nothing itself; it fetches the favourites from the server again, and
                    // that reply comes back through dispatchEvent.
                    UiEvent.SAVE_FAVOURITES -> {
                        loadFavouriteMenu()
                    }

                    UiEvent.FAVOURITE_MENU -> {
                        // The cast throws ClassCastException if a FAVOURITE_MENU reply carries any
                        // other data type.
                        handleFavouriteMenu(e.data as FavouriteMenuModel, e.error)
                    }

                    UiEvent.DELETE_BASKET -> {
                        // A successful remote delete empties the local cart, which then posts
                        // CLEAR_CART on toastEvents.
                        clearCart()
                    }

                    // Cross-sell results go to productStateLive, not toastEventsLive, so menu
                    // observers never see them.
                    UiEvent.GET_CROSS_SELL_PRODUCT -> {
                        productStateLive.value = Resource.success(e.data!!, e.error)
                    }

                    UiEvent.UPDATED_MENU -> {
                        val model = e.data as ProductListModel
                        // A non-empty menu is saved and read back, so observers get the stored
                        // copy. An empty one posts SHOW_NO_MENU_FOUND only when orderChannel
                        // equals AppUtils.toMopChannel of the preferred ordering channel, with a
                        // null preference treated as "". For any other channel nothing is posted.
                        if (!model.response.isNullOrEmpty()) {
                            saveMenuAndReload(e.data as ProductListModel, e.error, orderChannel)
                        } else if (orderChannel == AppUtils.toMopChannel(AppPreferences.prefModel.orderingChannel ?: "")) {
                            toastEvents.value = UiState(UiEvent.SHOW_NO_MENU_FOUND, "")
                        }
                    }

                    else -> {
                        // All other success tags go to toastEventsLive unchanged; a null data
                        // value makes the !! throw here on the main thread.
                        toastEventsLive.value = Resource.success(e.data!!, e.error)
                    }
                }
            }

            UiEvent.AUTH_FAIL -> {
                // The failed request is retried after the token refresh only for the tags that
                // registerAuthRefresh handles.
                registerAuthRefresh(e.error)
            }

            else -> {
                // Any other status posts the default error tagged with e.error; a null tag makes
                // the !! throw.
                postDefaultError(e.error!!)
            }
        }
    }

    /**
     * Raises progress on subscribe and clears it after the reply is dispatched or on error.
     * registerAuthRefresh calls this again after an auth failure tagged MERCHANDISE_STORE_LIST.
     */
    private fun fetchMerchandiseStores() {
        compositeDisposable.add(menuCustomizationRemoteUseCase.getMerchandiseStoreList()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    dispatchEvent(e)
                    toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                }
            }, {
                toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                postDefaultError(UiEvent.MERCHANDISE_STORE_LIST)
            })
        )
    }

    /**
     * Progress is raised only when forceUpdate is true. The success path leaves progress to
     * whatever observer handles the dispatched result, while the error path always clears it.
     */
    private fun createBasketInternal(requestModel: CreateBasketModel, forceUpdate: Boolean) {
        compositeDisposable.add(menuCustomizationRemoteUseCase.createBasket(requestModel)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (forceUpdate) {
                    toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    dispatchEvent(e)
                }
            }, {
                toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                postDefaultError(UiEvent.CREATE_BASKET)
            })
        )
    }

    /**
     * The server receives the device's Android id together with the token. A failure posts
     * SAVE_DEVICE_TOKEN_IN_PREF false on toastEvents instead of a default error.
     */
    private fun saveDeviceToken(deviceToken: String) {
        compositeDisposable.add(menuCustomizationRemoteUseCase.saveDeviceToken(
            DeviceTokenRequest(
                DeviceInfoUtils.getAndroidId(),
                deviceToken
            )
        ).subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                e?.let {
                    dispatchEvent(e)
                }
            }, {
                toastEvents.value = UiState(UiEvent.SAVE_DEVICE_TOKEN_IN_PREF, false)
            }))
    }

    /**
     * Shows no progress of its own because callCreateBasketAndLoad has already raised it; a
     * DELETE_BASKET success continues into clearCart through dispatchEvent.
     */
    private fun deleteBasket(basketId: String) {
        compositeDisposable.add(menuCustomizationRemoteUseCase.deleteBasket(basketId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                e?.let {
                    dispatchEvent(it)
                }
            }, {
                toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                postDefaultError(UiEvent.DELETE_BASKET)
            })
        )
    }

    /**
     * The favourites are persisted first and then read back through loadFavourites. The value
     * posted to toastEventsLive therefore always comes from local storage, tagged with the same
     * event.
     */
    private fun handleFavouriteMenu(value: FavouriteMenuModel, error: UiEvent?) {
        compositeDisposable.add(menuCustomizationLocalUseCase.saveFavouriteMenu(value)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    loadFavourites(error)
                }

                override fun onError(e: Throwable) {
                    toastEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                    // On the path from dispatchEvent, error is the FAVOURITE_MENU tag that
                    // matched, so the !! does not throw there.
                    postDefaultError(error!!)
                }
            }))
    }

    private fun saveMenuAndReload(model: ProductListModel, error: UiEvent?, orderChannel: String) {
        // The server's numeric id of the store when the reply carries it.
        val storeNumber = model.storeID ?: storeId.toInt()
        // The saved copy is stamped with the same store number and channel that loadMenuForStore
        // queries. For example, a reply with storeID null while storeId is "1024" is saved and
        // reloaded under 1024 and orderChannel.
        compositeDisposable.add(menuLocalUseCase.saveMenu(
            model.copy(storeID = storeNumber, channel = orderChannel),
            storeNumber
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onError(e: Throwable) {
                    postDefaultError(error!!)
                }

                override fun onSuccess(t: Boolean) {
                    // Reloads from local storage rather than posting the reply directly, so the
                    // menu shown is exactly what was stored.
                    loadMenuForStore(error, storeNumber, orderChannel)
                }

            }))
    }

    /**
     * Tagged NO_INTERNET_CONNECTION so observers can tell it apart from the default error, which
     * uses a different string resource.
     */
    private fun showNoInternet() {
        toastEventsLive.value = Resource.fail(
            TSBApplication.getInstance().getString(R.string.no_internet_msg),
            UiEvent.NO_INTERNET_CONNECTION
        )
    }

    /**
     * Failures are tagged GET_STORE, the same tag that registerAuthRefresh maps back to this
     * method after a token refresh.
     */
    private fun loadFavouriteMenu() {
        compositeDisposable.add(
            menuCustomizationRemoteUseCase.getFavouriteMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ e ->
                    if (e != null) {
                        dispatchEvent(e)
                    }
                }, {
                    toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                    postDefaultError(UiEvent.GET_STORE)
                })
        )
    }

    /**
     * The like shimmer is turned off before dispatchEvent runs, so observers see it end before the
     * SAVE_FAVOURITES follow-up reload starts.
     */
    private fun saveFavouriteMenu(postFavouriteRequest: SaveFavoriteMenuRequest) {
        compositeDisposable.add(menuCustomizationRemoteUseCase.saveFavouriteMenu(postFavouriteRequest)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { toastEvents.value = UiState(UiEvent.PRODUCT_LIKE_SHIMMER, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    toastEvents.value = UiState(UiEvent.PRODUCT_LIKE_SHIMMER, false)
                    dispatchEvent(e)
                }
            }, {
                toastEvents.value = UiState(UiEvent.PRODUCT_LIKE_SHIMMER, false)
                postDefaultError(UiEvent.SAVE_FAVOURITES)
            })
        )
    }

    /**
     * The remote result goes through dispatchEvent's default success branch unless its tag matches
     * a special case.
     */
    private fun deleteLineItem(basketId: String, lineItemId: String) {
        compositeDisposable.add(menuCustomizationRemoteUseCase.deleteLineItem(basketId, lineItemId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    dispatchEvent(e)
                }
            }, {
                toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                postDefaultError(UiEvent.SAVE_FAVOURITES)
            })
        )
    }

    /**
     * Progress is raised on subscribe and cleared here only on error; a success reaches observers
     * through dispatchEvent.
     */
    private fun addItemToBasketInternal(addItemToBasketRequestModel: AddItemToBasketRequest) {
        compositeDisposable.add(menuCustomizationRemoteUseCase.addItemToBasket(addItemToBasketRequestModel)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    dispatchEvent(e)
                }
            }, {
                toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                postDefaultError(UiEvent.SAVE_FAVOURITES)
            })
        )
    }

    /**
     * The event defaults to UPDATED_MENU; it is passed to getMenu and also used as the failure
     * tag.
     */
    private fun loadMenuData(storeId: String, orderChannel: String, event: UiEvent? = UiEvent.UPDATED_MENU) {
        compositeDisposable.add(menuRemoteUseCase.getMenu(storeId, event!!, orderChannel)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                e?.let {
                    // Re-assigned from this call's arguments just before dispatch, so the
                    // UPDATED_MENU branch and saveMenuAndReload see the store and channel of this
                    // request even if another call changed the fields meanwhile.
                    this.storeId = storeId
                    this.orderChannel = orderChannel
                    dispatchEvent(it)
                }
            }, {
                // The failure tag is the same event sent with the request, so observers can match
                // it to the request.
                postDefaultError(event)
            })
        )
    }

    /**
     * Every default failure carries the same message text. Only the UiEvent tells observers
     * which request failed.
     */
    fun postDefaultError(errorMsg: UiEvent) {
        // The message comes from the application context, so it follows the app locale rather than
        // an activity's.
        toastEventsLive.value = Resource.fail(
            TSBApplication.getAppContext().getString(R.string.default_error),
            errorMsg
        )
    }

    // Retries the request that failed on authentication once the session is refreshed
    private fun registerAuthRefresh(error: UiEvent?) {
        // Only CREATE_BASKET, MERCHANDISE_STORE_LIST and GET_STORE are repeated after a successful
        // refresh; other tags and a failed refresh post nothing.
        AuthRefreshManager.refreshToken(object : AuthRefreshCallback {
            override fun onRefreshSuccess() { when (error) {
                // Uses the saved requestModel and forceUpdate, so the retry shows progress exactly
                // as the original call did.
                UiEvent.CREATE_BASKET -> requestModel?.let { createBasketInternal(it, forceUpdate) }
                UiEvent.MERCHANDISE_STORE_LIST -> fetchMerchandiseStores()
                UiEvent.GET_STORE -> loadFavouriteMenu()
                else -> {
                }
            } }
            override fun onRefreshFailed() {}
        })
    }

    /**
     * Errors are swallowed, so a failed card refresh posts neither progress changes nor a default
     * error.
     */
    private fun callRewardsRefresh() {
        compositeDisposable.add(menuRemoteUseCase.getCards()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    dispatchEvent(e)
                }
            }, {

            })
        )
    }

    /**
     * Builds the customization line and the size text from the selected options. sizeName is the
     * selected item of the first drink-size modifier. The text comes from the first non-size
     * modifier that has a selected item: that item's name, an optional "(description)", then the
     * center_dot string and the size. For example, "Oat Milk", "Extra" and "Tall" give "Oat Milk
     * (Extra) <dot> Tall". With no such modifier, the size alone is used.
     */
    private fun buildProductDescription(productData: ProductItems) {
        val productDescription = StringBuilder()
        val sizeName = productData.options?.customization?.modifiersItems?.firstOrNull { it.isDrinkSize }?.productCustomizationItems?.firstOrNull { it.isSelected }?.name
        if (productData.options?.customization != null) {
            if (productData.options?.customization?.modifiersItems != null) {
                if (!productData.options?.customization?.modifiersItems.isNullOrEmpty()) {
                    val modifiersList = productData.options?.customization?.modifiersItems ?: emptyList()
                    // Only the first non-size modifier with a selected item contributes, even when
                    // several modifiers have selections.
                    val selectedModifier = modifiersList.firstOrNull { m -> !m.isDrinkSize && m.productCustomizationItems.any { it.isSelected } }
                    if (selectedModifier != null && !selectedModifier.productCustomizationItems.isNullOrEmpty()) {
                        val selectedId = selectedModifier.productCustomizationItems.firstOrNull { it.isSelected }?.id
                        // The loop stops at the first option whose id equals the first selected
                        // id, so with duplicate ids the earlier option wins.
                        for (option in selectedModifier.productCustomizationItems) {
                            if (selectedId != null && selectedId == option.id) {
                                productDescription.append(option.name)
                                if (!TextUtils.isEmpty(option.description)) {
                                    productDescription.append(" (")
                                    productDescription.append(option.description)
                                    productDescription.append(")")
                                }
                                if (!TextUtils.isEmpty(sizeName)) {
                                    productDescription.append(
                                        " " + TSBApplication.getAppContext().getString(R.string.center_dot) + " "
                                    )
                                    productDescription.append(sizeName ?: "")
                                    if (!TextUtils.isEmpty(vegText.value)) {
                                        // With vegText set, the size is shown as a suffix, such as
                                        // " - Grande" after "Vegetarian"; without it, only
                                        // "Grande" is shown.
                                        productSizeText.value = " - " + sizeName
                                    } else {
                                        productSizeText.value = sizeName ?: ""
                                    }
                                }
                                customizationText.value = productDescription.toString()
                                customizationVisibility.value = View.VISIBLE
                                break
                            }
                        }
                    }
                }
            }
        }
        // A fallback when no modifier text was built; if sizeName is also empty, customizationText
        // and its visibility stay as they were.
        if (productDescription.isEmpty() && !TextUtils.isEmpty(sizeName)) {
            productDescription.append(sizeName ?: "")
            if (!TextUtils.isEmpty(vegText.value)) {
                productSizeText.value = " - " + sizeName
            } else {
                productSizeText.value = sizeName ?: ""
            }
            customizationText.value = productDescription.toString()
            customizationVisibility.value = View.VISIBLE
        }
    }

    /**
     * The connectivity subscription is added to the composite too, so onCleared disposes it;
     * unlike the public request methods, this one does not replace a disposed composite.
     */
    private fun deleteBasketWithCheck(id: String) {
        basketID = id
        val disposable = menuCustomizationRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    deleteBasket(id)
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * A GET_CROSS_SELL_PRODUCT success is routed to productStateLive by dispatchEvent; errors are
     * swallowed.
     */
    private fun loadCrossSellInternal(fetchObj: FetchCrossSellRequestModel) {
        compositeDisposable.add(menuCustomizationRemoteUseCase.fetchCrossSellProducts(fetchObj)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    dispatchEvent(e)
                }
            }, {

            })
        )
    }

    /**
     * The remote update's reply reaches observers through dispatchEvent; only an error clears
     * progress here.
     */
    private fun updateCartInternal(cartUpdateObj: CartLineItem) {
        compositeDisposable.add(menuCustomizationRemoteUseCase.updateItemToBasket(cartUpdateObj)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    dispatchEvent(e)
                }
            }, {
                toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                postDefaultError(UiEvent.SAVE_FAVOURITES)
            })
        )
    }

    /**
     * Chains initiate and create-session into one Single. A non-success initiate is thrown as an
     * exception holding the data's text, which skips createSession and ends in the error handler
     * with the MENU_DATA default error. On success, the createSession Resource is dispatched.
     */
    private fun initiateTransactionInternal(
        transactionObj: InitiateTrasactionRequestModel, createSessionObj: CreateSessionRequest
    ) {
        compositeDisposable.add(menuRemoteUseCase.initiateTransaction(transactionObj)
            .flatMap { initiateResp ->
                if (initiateResp.status != UiEvent.SUCCESS) {
                    throw Exception(initiateResp.data.toString())
                }
                // Stored before createSession starts, so getOrderId can read the transaction
                // id even if session creation fails afterwards.
                initiateTrasactionResponseModel = initiateResp.data as InitiateTransactionResponseModel
                // createSessionObj is changed in place, so the caller's object also carries the
                // order id afterwards.
                createSessionObj.orderId = app.security2.CryptoUtils.getOrderId(initiateTrasactionResponseModel.response?.orderID)
                menuRemoteUseCase.createSession(createSessionObj)
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { toastEvents.value = UiState(UiEvent.SHOW_SHIMMER, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    dispatchEvent(e)
                }
            }, {
                toastEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                postDefaultError(UiEvent.MENU_DATA)
            })
        )
    }

    private fun fetchSubscriptionBasket(subscriptionObj: SubscriptionRequestBody) {
        compositeDisposable.add(menuRemoteUseCase.getSubscriptionBasket(subscriptionObj)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    dispatchEvent(e)
                }
            }, {
                toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                postDefaultError(UiEvent.SUBSCRIPTION_BASKET)
            })
        )
    }

    /**
     * Initiates the transaction, then commits it with the fixed description "Fnb" and status
     * "PaymentSuccess". Only when paymentMethod is "MSR" does the commit request carry the card
     * number and name; other methods send both as null.
     */
    private fun processTransaction(
        transaction: InitiateTrasactionRequestModel,
        cardNo: Long?,
        cardName: String?,
        paymentMethod: String, ) {
        compositeDisposable.add(menuRemoteUseCase.initiateTransaction(transaction)
            .flatMap { initiateResp ->
                if (initiateResp.status == UiEvent.SUCCESS) {
                    initiateTrasactionResponseModel =
                        initiateResp.data as InitiateTransactionResponseModel
                    val description = "Fnb"
                    val status = "PaymentSuccess"
                    val commitObj = if (paymentMethod == "MSR") {
                        CommitTransactionRequestModel(
                            initiateTrasactionResponseModel.response?.orderID, paymentMethod, description, status,
                            cardNo.toString(), cardName
                        )
                    } else {
                        CommitTransactionRequestModel(
                            initiateTrasactionResponseModel.response?.orderID, paymentMethod, description, status,
                            null, null
                        )
                    }
                    menuRemoteUseCase.commitTransaction(commitObj)
                } else {
                    // The thrown message is the initiate data's text, and the error handler
                    // forwards it as INITIATE_ERROR.
                    throw Exception(initiateResp.data.toString())
                }
            }.subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ e ->
                if (e != null) {
                    toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                    dispatchEvent(e)
                }
            }, {
                toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                // Unlike the other chains, a failure here is reported with the throwable's
                // message, not the default error text.
                toastEvents.value = UiState(UiEvent.INITIATE_ERROR, it.message)
            })
        )
    }

    /**
     * No schedulers are applied, so this runs on whatever thread the use case's Single uses. A
     * saved guest token is reported as SAVE_DEVICE_TOKEN_IN_PREF; a failure is ignored.
     */
    fun saveUserSettings(model: PrefModel? = null) {
        compositeDisposable.add(menuCustomizationLocalUseCase.saveUserSettings(model)
            .subscribeWith(object : DisposableSingleObserver<Any>() {
                override fun onError(e: Throwable) {
                }

                override fun onSuccess(t: Any) {
                    // A null model means a plain settings save, which posts nothing on success.
                    if (model != null) toastEvents.value = UiState(UiEvent.SAVE_DEVICE_TOKEN_IN_PREF, true)
                }
            })
        )
    }

    /**
     * The use case already returns a UiState, which is forwarded as it is. Search errors post
     * nothing.
     */
    fun searchCities(searchValue: String, citylist: List<String>) {
        compositeDisposable.add(menuCustomizationLocalUseCase.searchCity(searchValue, citylist)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                toastEvents.value = it
            }, {
            })
        )
    }

    /**
     * Stores the request, replaces a disposed composite, since a disposed CompositeDisposable
     * disposes anything added to it, and starts the request only once hasInternet emits true.
     */
    fun addItemToBasket(addItemToBasketRequestModel: AddItemToBasketRequest) {
        this.addItemToBasketRequestModel = addItemToBasketRequestModel
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        val disposable = menuCustomizationRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    addItemToBasketInternal(addItemToBasketRequestModel)
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * Same forwarding as searchCities, but over the given store list. Errors post nothing.
     */
    fun searchStoresByName(searchValue: String, storeList: ArrayList<MerchandiseStoreResponse>) {
        compositeDisposable.add(
            menuCustomizationLocalUseCase.searchStore(searchValue, storeList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    toastEvents.value = it
                }, {

                })
        )
    }

    /**
     * Reads the locally saved basket id, then deletes that basket on the server after a
     * connectivity check. The DELETE_BASKET success chain then clears the local cart and posts
     * CLEAR_CART. Reading the id raises progress; a failed read only clears it.
     */
    fun callCreateBasketAndLoad() {
        compositeDisposable.add(menuCustomizationLocalUseCase.getBasketId()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ id ->
                deleteBasketWithCheck(id)
            }, {
                toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
            })
        )
    }

    /**
     * Unlike most public request methods, this one does not replace a disposed composite before
     * subscribing.
     */
    fun callCardApisInternet() {
        val disposable = menuRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    callRewardsRefresh()
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * pending becomes forceUpdate and decides whether progress is shown. When offline, flag
     * decides whether the no-internet message is posted; with flag false, the call ends silently.
     */
    fun callCreateBasket(requestModel: CreateBasketModel, pending: Boolean = false, flag: Boolean) {
        this.requestModel = requestModel
        forceUpdate = pending
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        val disposable = menuCustomizationRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    createBasketInternal(requestModel, pending)
                } else if (flag) {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * Both ids are kept in fields before the check, but the request uses the arguments captured by
     * the lambda.
     */
    fun callDeleteLineItem(basketId: String, lineItemId: String) {
        this.basketId = basketId
        this.lineItemId = lineItemId
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        val disposable = menuCustomizationRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    deleteLineItem(basketId, lineItemId)
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * The cross-sell reply is posted on productStateLive, not toastEventsLive, so product screens
     * must observe that field.
     */
    fun callFetchCrossSellProducts(fetchCrossSellRequestModel: FetchCrossSellRequestModel) {
        this.fetchCrossSellRequestModel = fetchCrossSellRequestModel
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        val disposable = menuCustomizationRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    loadCrossSellInternal(fetchCrossSellRequestModel)
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * storeId and orderChannel are assigned before the request because the UPDATED_MENU handling
     * and saveMenuAndReload read these lateinit fields later.
     */
    fun callMenuApiWithInternet(storeId: String, orderChannel: String) {
        this.storeId = storeId
        this.orderChannel = orderChannel
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        val disposable = menuRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    loadMenuData(storeId, orderChannel)
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * The favourite save raises the like shimmer, and a success triggers a favourites reload
     * through dispatchEvent.
     */
    fun callSaveFavourite(saveFavouriteRequest: SaveFavoriteMenuRequest) {
        this.saveFavouriteRequest = saveFavouriteRequest
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        val disposable = menuCustomizationRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    saveFavouriteMenu(saveFavouriteRequest)
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * SHOW_PROGRESS is raised here, before the chain starts, and the chain then adds SHOW_SHIMMER
     * on subscribe. The error path clears both the shimmer and the progress.
     */
    fun callInitiateTransactionInternet(
        initiateTrasactionRequestModel: InitiateTrasactionRequestModel,
        createSessionRequest: CreateSessionRequest,
    ) {
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        val disposable = menuRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    // Progress is raised on the thread that emits the connectivity result, before
                    // the transaction chain subscribes.
                    toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                    initiateTransactionInternal(initiateTrasactionRequestModel, createSessionRequest)
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * Progress is raised by fetchSubscriptionBasket on subscribe and cleared only on its error
     * path.
     */
    fun callSubscriptionBasket(subscriptionRequestBody: SubscriptionRequestBody) {
        this.subscriptionRequestBody = subscriptionRequestBody
        val disposable = menuRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    fetchSubscriptionBasket(subscriptionRequestBody)
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * Also reached from updateLineItem when the local update reports true.
     */
    fun callUpdateToCartApi(updateItemToBasketRequestModel: CartLineItem) {
        this.updateItemToBasketRequestModel = updateItemToBasketRequestModel
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        val disposable = menuCustomizationRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    updateCartInternal(updateItemToBasketRequestModel)
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * productData must be non-null; the !! throws before anything is subscribed.
     */
    fun loadLastUpdatedProduct(productData: ProductItems?) {
        compositeDisposable.add(menuCustomizationLocalUseCase.getLastUpdatedProduct(productData!!)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CartProductItem>() {
                override fun onSuccess(result: CartProductItem) {
                    // The found cart item is posted as LAST_UPDATED_PRODUCT on toastEvents.
                    toastEvents.value = UiState(UiEvent.LAST_UPDATED_PRODUCT, result)
                }

                override fun onError(e: Throwable) {
                    toastEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                    postDefaultError(UiEvent.MENU_DATA)
                }
            })
        )
    }

    fun getCartItemRequest(data: ProductItems?): AddItemToBasketRequest {
        return menuCustomizationLocalUseCase.getAddItemToBasketRequest(data)
    }

    fun makeProductUniqueId(data: ProductItems?): String {
        return menuCustomizationLocalUseCase.makeProductUniqueId(data)
    }

    /**
     * splitCheckbox chooses the multi-select validator; the returned pair comes from the use case
     * unchanged.
     */
    fun splitModifiers(
        modifiersItems: List<ModifiersItems>,
        splitCheckbox: Boolean,
    ): Pair<Pair<Boolean, Boolean>, String> {
        return if (splitCheckbox) {
            menuCustomizationLocalUseCase.validateMultiSelectModifiers(modifiersItems)
        } else {
            menuCustomizationLocalUseCase.validateModifiers(modifiersItems)
        }
    }

    fun updateBasketQuantity(
        it: ProductItems?,
        basketId: String,
        source: String,
    ) {
        // The product, its id from makeProductUniqueId and the basket id go to countCartProduct;
        // ItemCountCallback receives the result with source, this ViewModel and the product.
        compositeDisposable.add(menuCustomizationLocalUseCase.countCartProduct(it!!, makeProductUniqueId(it), basketId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ItemCountCallback(source, this, it)))
    }

    /**
     * Cross-sell products are picked locally from the loaded menu list; errors are ignored.
     */
    fun loadCrossSellProducts(data: CrossSellData?, menuProductsList: MenuMultiListModel?) {
        compositeDisposable.add(
            menuCustomizationLocalUseCase.getCrossSellProducts(menuProductsList, data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeWith(object : DisposableSingleObserver<List<ProductItems>>() {
                    override fun onSuccess(products: List<ProductItems>) {
                        toastEvents.value = UiState(UiEvent.MENU_CROSS_SELL_RESULT, products)
                    }

                    override fun onError(e: Throwable) {
                    }

                }))
    }

    /**
     * Updates the local line item. A true result sends the remote update built by
     * buildUpdateRequest; a false result deletes the line item remotely, using the basket id from
     * preferences, or "" when none is stored.
     */
    fun updateLineItem(it: ProductItems?, lineItemID: String, source: String) {
        compositeDisposable.add(
            menuCustomizationLocalUseCase.updateLineItem(it!!, makeProductUniqueId(it), lineItemID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        if (value) {
                            callUpdateToCartApi(buildUpdateRequest(it, source))
                        } else {
                            callDeleteLineItem(AppPreferences.prefModel.basketId ?: "", lineItemID)
                        }
                    }

                    override fun onError(e: Throwable) {
                        toastEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                        postDefaultError(UiEvent.MENU_DATA)
                    }
                }))
    }

    /**
     * addToBasketProduct must be non-null. The local save gets the same unique id as the other
     * basket writes, and ProductInsertCallback handles the result with this ViewModel.
     */
    fun addToBasketWithResponse(
        addToBasketProduct: ProductItems?,
        addToBasketResponse: AddToBasketResponse,
        menuProductsList: List<ProductItems>? = null) {
        compositeDisposable.add(menuCustomizationLocalUseCase.saveAddToBasketProduct(
            addToBasketProduct!!,
            makeProductUniqueId(addToBasketProduct),
            addToBasketResponse,
            menuProductsList)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ProductInsertCallback(addToBasketProduct, this)))
    }

    fun clearCartItem(it: ProductItems?) {
        // Sets the value directly, so it must be called on the main thread, as LiveData.setValue
        // requires.
        toastEvents.value = menuCustomizationLocalUseCase.getCartItemEvent(it)
    }

    /**
     * No schedulers are applied, so the clear runs on the subscribing thread, which is the main
     * thread when it comes from dispatchEvent. A success posts CLEAR_CART with the use case's
     * Boolean.
     */
    fun clearCart() {
        compositeDisposable.add(menuCustomizationLocalUseCase.clearCart()
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onError(e: Throwable) {
                    toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                }

                override fun onSuccess(t: Boolean) {
                    toastEvents.value = UiState(UiEvent.CLEAR_CART, t)
                }
            }))
    }

    /**
     * An auth failure on the store list is retried through registerAuthRefresh, which calls
     * fetchMerchandiseStores directly without another connectivity check.
     */
    fun callMerchandiseStoreList() {
        val disposable = menuCustomizationRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    fetchMerchandiseStores()
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    /** The loaded menu as the menu screen shows it: the stored favourites, then categories in order, each to its sub categories. */
    fun buildMenuModel(productListModel: ProductListModel): MenuMultiListModel =
        menuLocalUseCase.buildMenuListModel(productListModel, menuLocalUseCase.getFavouriteProducts(DatabaseHolder.getDatabase()?.favouriteProductDao()?.getFavourite()?.response.orEmpty(),
            true, productListModel.storeID?.toString() ?: "0", emptyMap(), emptyMap()), productListModel.storeID?.toString())

    fun getOrderId(): String {
        // A null response or orderID turns into the text "null"; calling this before any
        // successful initiate throws because the field is lateinit.
        return initiateTrasactionResponseModel.response?.orderID.toString()
    }

    fun getSaveFavouriteRequest(productItems: ProductItems, isTotalPrice: Boolean): SaveFavoriteMenuRequest {
        return menuCustomizationLocalUseCase.getSaveFavouriteRequest(productItems, isTotalPrice)
    }

    /**
     * A success posts the customization list model as CUSTOMIZATION_DATA; errors post nothing, so
     * any shimmer stays as it was.
     */
    fun loadCustomization(data: ProductItems?, source: String) {
        compositeDisposable.add(menuCustomizationLocalUseCase.getCustomizationData(data, source)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<MenuMultiListModel>() {
                override fun onSuccess(menuMultiListModel: MenuMultiListModel) {
                    toastEvents.value = UiState(UiEvent.CUSTOMIZATION_DATA, menuMultiListModel)
                }

                override fun onError(e: Throwable) {

                }
            }))
    }

    /**
     * The product unique id comes from makeProductUniqueId(data), so it follows the same rule as the local
     * basket writes.
     */
    fun buildUpdateRequest(
        data: ProductItems?,
        source: String = "",
        cartProductItem: CartProductItem? = null): CartLineItem {
        return menuCustomizationLocalUseCase.getUpdateItemToBasketRequest(data, makeProductUniqueId(data), source, cartProductItem)
    }

    fun getFormattedTotalPrice(productData: ProductItems, source: String): String {
        return menuCustomizationLocalUseCase.getTotalPrice(productData, source)
    }

    /**
     * A success posts the updated repeat-cart list as PRODUCT_UPDATED; an error ends the shimmer
     * and posts the MENU_DATA default error.
     */
    fun updateRepeatCartProduct(
        repeatCartProduct: CartProductItem,
        updateItemToBasketResponse: AddToBasketResponse) {
        compositeDisposable.add(menuCustomizationLocalUseCase.updateRepeatCartProduct(repeatCartProduct, updateItemToBasketResponse)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<CartProductItem>>() {
                override fun onSuccess(updatedRepeateCartResponse: List<CartProductItem>) {
                    toastEvents.value =
                        UiState(UiEvent.PRODUCT_UPDATED, updatedRepeateCartResponse)
                }

                override fun onError(e: Throwable) {
                    toastEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                    postDefaultError(UiEvent.MENU_DATA)
                }

            }))
    }

    /**
     * Forwards the use case's UiState unchanged. Errors post nothing.
     */
    fun getStoresByCity(cityName: String, selectedCity: MerchandiseStoreListResModel?) {
        compositeDisposable.add(
            menuCustomizationLocalUseCase.getStoresByCity(cityName, selectedCity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    toastEvents.value = it
                }, {
                })
        )
    }

    /**
     * Only the first image is used, and the image URL is left unchanged when the list is null or
     * empty. The price shows the rupees symbol followed by AppUtils.formatTwoDecimals(price).
     */
    fun bindProduct(productData: ProductItems, mContext: Context, price: Double) {
        if (!productData.images?.medium.isNullOrEmpty()) {
            productImageUrl.value = productData.images!!.medium[0].url ?: ""
        }
        productName.value = productData.name ?: ""
        productDescription.value = productData.description ?: ""
        productPrice.value =
            TSBApplication.getAppContext().getString(R.string.rupees_symbol) +
                    AppUtils.formatTwoDecimals(price)
        // -1 marks that no VEG parameter was seen, so vegIcon is left unchanged.
        var vegDrawableId = -1
        if (productData.parameters.isNotEmpty()) {
            // Names and values are compared ignoring case. If VEG appears twice, the later entry
            // decides the icon and text; for example, "veg" = "no" gives ic_non_veg and the
            // non-vegetarian string.
            for (option in productData.parameters) {
                if (option.name.equals("ISBESTSELLER", true) &&
                    option.value.equals("Yes", true)) {
                    bestsellerBadgeVisibility.value = View.VISIBLE
                }

                if (option.name.equals("ISNEWLAUNCH", true) &&
                    option.value.equals("Yes", true)
                ) {
                    newLaunchBadgeVisibility.value = View.VISIBLE
                }

                if (option.name.equals("VEG", true)) {
                    vegDrawableId = if (option.value.equals("Yes", true)) {
                        R.drawable.ic_veg
                    } else {
                        R.drawable.ic_non_veg
                    }
                    vegText.value = if (option.value.equals("Yes", true)) {
                        mContext.getString(R.string.vegetarian)
                    } else {
                        mContext.getString(R.string.non_vegetarian)
                    }
                }
            }
        }

        // Called after the parameter loop because it reads vegText to choose the size prefix.
        buildProductDescription(productData)
        // Resource ids are positive, so this check separates a found drawable from the -1 marker.
        if (vegDrawableId > 0) {
            vegIcon.value = ContextCompat.getDrawable(TSBApplication.getAppContext(), vegDrawableId)
        }
    }

    fun updateItemInBasket(
        it: ProductItems?,
        updateItemToBasketResponse: AddToBasketResponse,
        source: String,
        cartItem: CartProductItem?, ) {
        // The product must be non-null; ProductUpdateCallback receives the local update result
        // together with this ViewModel.
        compositeDisposable.add(menuCustomizationLocalUseCase.updateBasketProduct(
            it!!,
            makeProductUniqueId(it),
            updateItemToBasketResponse,
            source,
            cartItem)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ProductUpdateCallback(it, this)))
    }

    fun callSaveDeviceToken() {
        // Preferences are read once at call time, and a missing token is sent as "".
        val prefModel = AppPreferences.prefModel
        val disposable = menuCustomizationRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    saveDeviceToken(prefModel.deviceToken ?: "")
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    fun initiateTransactionWithInternet(
        initiateTrasactionRequestModel: InitiateTrasactionRequestModel,
        cardNumber: Long?,
        cardName: String?,
        paymentMethod: String,
    ) {
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        val disposable = menuRemoteUseCase.hasInternet()
            .subscribe { connected ->
                if (connected) {
                    // Progress is raised before processTransaction subscribes; the success path
                    // clears it before dispatching the commit result.
                    toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
                    processTransaction(initiateTrasactionRequestModel, cardNumber, cardName, paymentMethod)
                } else {
                    showNoInternet()
                }
            }
        try {
            compositeDisposable.add(disposable)
        } catch (_: Exception) {
            // ignore
        }
    }

    fun loadFavourites(event: UiEvent?) {
        // The shimmer starts on subscribe; a success posts the stored favourites on
        // toastEventsLive with the given event, and an error ends the shimmer and throws if event
        // is null.
        compositeDisposable.add(menuCustomizationLocalUseCase.getFavouriteMenu()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { toastEvents.value = UiState(UiEvent.SHOW_SHIMMER, true) }
            .subscribeWith(object : DisposableSingleObserver<FavouriteMenuModel>() {
                override fun onError(e: Throwable) {
                    toastEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                    postDefaultError(event!!)
                }

                override fun onSuccess(t: FavouriteMenuModel) {
                    toastEventsLive.value = Resource.success(t, event)
                }
            }))
    }

    /**
     * Reads back the menu that saveMenuAndReload saved under the same storeId and
     * orderChannel.
     */
    fun loadMenuForStore(event: UiEvent?, storeId: Int, orderChannel: String) {
        compositeDisposable.add(menuLocalUseCase.getMenuByChannel(storeId, orderChannel)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribeWith(object : DisposableSingleObserver<ProductListModel>() {
                override fun onSuccess(result: ProductListModel) {
                    // With the default from loadMenuData, observers receive the stored menu tagged
                    // UPDATED_MENU.
                    toastEventsLive.value = Resource.success(result, event)
                }

                override fun onError(e: Throwable) {
                    postDefaultError(event!!)
                }
            }))
    }

    override fun onCleared() {
        // Disposing cancels every tracked request. Public methods that check isDisposed install a
        // fresh composite afterwards; the others add to the disposed one, which disposes their
        // subscriptions at once.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
