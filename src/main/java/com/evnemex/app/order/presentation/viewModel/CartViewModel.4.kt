package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.catalog.CategoryRes
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import app.domain.state.UiState
import app.api.model.DeliveryAddress
import app.menu.local.MenuMultiListModel
import app.model2.BasketItemResponseModel
import app.model2.FavouriteMenuModel
import app.model2.ProductListModel
import model.ProductResponseModel
import io.reactivex.observers.DisposableSingleObserver
import app.converters.AppPreferences
import app.checkout.ApplicableOfferRequest
import app.checkout.ApplyOfferRequest
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import app.checkout.FetchCrossSellRequestModel
import app.checkout.ServiceAbilityRequestModel
import app.domain.event.Resource

/**
 * Cart and menu state is exposed through LiveData, and results are delivered to the screen as
 * UiState values on uiEvent.
 */
class CartViewModel(
    private val basketRepository: OrderApiUseCase,
    private val basketUseCase: MenuCartUseCase
) : ViewModel() {

    /**
     * This is the single channel for results. Each event's action tells the receiver how to read
     * its data.
     */
    var uiEvent: MutableLiveData<UiState> = MutableLiveData()
    lateinit var updateItemToBasketRequestModel: CartLineItem
    var cartCount: MutableLiveData<Int> = MutableLiveData()
    var cartPrice: MutableLiveData<Int> = MutableLiveData()
    var cartVisibility: MutableLiveData<Int> = MutableLiveData()
    var bannerVisibility: MutableLiveData<Int> = MutableLiveData()
    var errorVisibility: MutableLiveData<Int> = MutableLiveData()
    var categoryIcon: MutableLiveData<Drawable> = MutableLiveData()
    var selectedTab: MutableLiveData<Int> = MutableLiveData()
    var basketNote: MutableLiveData<String> = MutableLiveData()
    var menuCount: MutableLiveData<Int> = MutableLiveData()
    var cartCount2: MutableLiveData<Int> = MutableLiveData()
    var promoCode: MutableLiveData<String> = MutableLiveData()
    var deliveryAddress: MutableLiveData<String> = MutableLiveData()
    var searchTextLiveData: MutableLiveData<String> = MutableLiveData()
    private var basket: CreateBasketModel? = null
    private var cartTax: MutableLiveData<Int> = MutableLiveData()
    private var discountAmount: MutableLiveData<Int> = MutableLiveData()
    private var emptyVisibility: MutableLiveData<Int> = MutableLiveData()
    private var itemQuantity: MutableLiveData<Int> = MutableLiveData()
    private var deliveryCharge: MutableLiveData<String> = MutableLiveData()
    private var currencyCode: MutableLiveData<String> = MutableLiveData()
    private var storeName: MutableLiveData<String> = MutableLiveData()
    private var disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    private var basketDisposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    private var menuDisposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    private var categoryDisposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    private var basketIdInput: String = ""

    lateinit var basketId: String
    private var isGuestBasket: Boolean = false

    lateinit var cartModel: FetchCrossSellRequestModel
    lateinit var applicableOfferRequest: ApplicableOfferRequest
    lateinit var applyOfferRequest: ApplyOfferRequest
    lateinit var selectedCategory: String
    lateinit var topCategoryCount: String
    var badgeCountLiveData: MutableLiveData<Int> = MutableLiveData()
    var drawableLiveData: MutableLiveData<Drawable> = MutableLiveData()
    lateinit var type: String

    fun loadProductList(
        productListModel: ProductListModel,
        favouriteMenuModel: FavouriteMenuModel?,
        category: String?,
        selectedMainCategoryFromDashboard: String
    ) {
        disposables.add(
            this.basketUseCase.getProductList(
                productListModel,
                favouriteMenuModel,
                !storeName.value!!.contains(
                    TSBApplication.mainAppContext.getString(
                        com.evnemex.app.R.string.no_store_found
                    )
                ),
                category, selectedMainCategoryFromDashboard
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<MenuMultiListModel>() {
                    override fun onResult(menuMultiListModel: MenuMultiListModel) {
                        uiEvent.q(
                            UiState(action = UiEvent.MAIN_CATEGORY_DATA, data = menuMultiListModel)
                        )
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Keeps [requestModel] and creates the basket when the device is online.
     * */
    fun createBasket2(requestModel: CreateBasketModel) {
        // The request is kept before the connectivity check, so it is stored even when the device
        // is offline.
        basket = requestModel
        // When disposables.isDisposed is true, a fresh container replaces it before the new subscription
        // is added.
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }
        // When online a new basket is created; otherwise the no-internet path runs and no request
        // is made.
        val disposable = basketRepository.hasInternet().subscribe { hasInternet -> if (hasInternet) createNewBasket(requestModel) else onNoInternet() }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * Updates the basket item with the given [status] when the device is online.
     * */
    fun updateBasketItem(basketId: String, status: UiEvent) {
        // Only basketIdInput holds the trimmed value; updateCart receives basketId exactly as
        // passed.
        basketIdInput = basketId.trim()
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet()
            .subscribe { hasInternet -> if (hasInternet) updateCart(status, basketId) else errorUpdateCart(status) }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    fun clearCart() {
        disposables.add(
            this.basketUseCase.clearCartData()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onResult(value: Boolean) {
                        uiEvent.q(UiState(action = UiEvent.CLEAR_CART, data = value))
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    fun refreshRewardsData() {
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) refreshRewards() else onNoInternet()
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {

        }
    }


    fun loadMenuForChannel(action: UiEvent?, channelId: Int, orderChannel: String) {
        disposables.add(
            this.basketUseCase.getMenuByChannel(channelId, orderChannel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { uiEvent.q(UiState(UiEvent.SHOW_SHIMMER, showMenuShimmer())) }
                .subscribeWith(object : DisposableSingleObserver<ProductListModel>() {
                    override fun onResult(result: ProductListModel) {
                        cartDataLiveData.q(Resource.success(result, action))
                    }

                    override fun onError(error: Throwable) {
                        uiEvent.q(UiState(action = UiEvent.SHOW_SHIMMER, data = false))
                        // action must be non-null whenever this request fails, because the !!
                        // throws inside the error handler.
                        errorUpdateCart(action!!)
                    }
                })
        )
    }


    fun loadDeliveryOptions() {
        this.disposables.add(
            this.basketUseCase.clearOrders()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ }) {
                }
        )
    }

    fun loadCurrentStores() {
        this.disposables.add(
            this.basketUseCase.getCurrentStores()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onResult(value: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    fun requestServiceAbility(serviceAbilityRequest: ServiceAbilityRequestModel) {
        // The request is stored before the online check, whichever branch then runs.
        this.serviceAbilityRequest = serviceAbilityRequest
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                getOrderServiceAbilityTest(serviceAbilityRequest)
            } else {
                onNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    fun fetchCardDetails() {
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) getUserCardDetails() else onNoInternet()
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }
    /**
     * When response is null this yields the text "null", not a null reference, because toString is
     * called on the nullable value.
     */
    val orderCurrency: String
        get() = initiateTransactionResponseModel.response?.orderID.toString()

    fun subscribeCartChannel() {
        this.disposables.add(
            this.basketUseCase.getCouponCode()
                .subscribeWith(object : DisposableSingleObserver<String>() {
                    override fun onResult(channel: String) {
                        uiEvent.q(UiState(action = UiEvent.CART_CHANNEL, data = channel))
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    fun updateItemInBasket(data: BasketItemResponseModel, refresh: Boolean) {
        this.disposables.add(
            this.basketUseCase.getCartProducts2()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(CartProductsLoadObserver(data, refresh, this))
        )
    }

    fun reorderCart(productListModel: ProductListModel?, basketItem: BasketItemResponseModel?) {
        this.disposables.add(
            this.basketUseCase.applyCartFromMenu(productListModel, basketItem)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onResult(value: Boolean) {
                        uiEvent.q(UiState(UiEvent.REORDER_CART_UPDATED, value))
                    }

                    override fun onError(error: Throwable) {
                        errorUpdateCart(UiEvent.REORDER_CART_ERROR)
                    }
                })
        )
    }

    fun saveDeliveryAddress(address: DeliveryAddress) {
        // Both fields are set on one model and written with a single apply. nearByAddress holds
        // the formatted text, and cachedSelectedAddress holds the full address as JSON.
        val prefs = AppPreferences
        val prefModel = prefs.prefModel
        prefModel.nearByAddress = this.basketUseCase.formatAddress(address)
        prefModel.cachedSelectedAddress = Gson().toJson(address)
        prefs.applyPrefModel(prefModel)
    }

    fun deleteBasket(basketID: String, isGuest: Boolean) {
        // Deletes use their own container, so replacing disposables elsewhere does not affect a
        // pending delete.
        if (basketDisposables.isDisposed)
            basketDisposables = io.reactivex.disposables.CompositeDisposable()
        // The id and guest flag are stored before the connectivity check, so they hold the latest
        // call's values even when offline.
        basketId = basketID
        isGuestBasket = isGuest
        val disposable =
            basketRepository.hasInternet().subscribe { hasInternet ->
                if (hasInternet) deleteCart(basketID) else onNoInternet()
            }
        try {
            basketDisposables.add(disposable)
        } catch (e: Exception) {

        }
    }

    fun buildCartRequest(basketItem: BasketItemResponseModel?): FetchCrossSellRequestModel {
        val request = FetchCrossSellRequestModel()
        request.pageName = "Cart"
        val list = ArrayList<String>()
        // This throws when basketItem, its response or its items are null. An empty items list
        // gives an empty productIdList, and a null id becomes "null".
        for (item in basketItem?.response?.items!!) {
            list.add(item.id.toString())
        }
        request.productIdList = list
        return request
    }


    fun loadProductMenu(category: String, menuModel: MenuMultiListModel?, searchText: String?) {
        // Cancel any pending menu request before loading a new one
        if (!menuDisposables.isDisposed) {
            menuDisposables.dispose()
            menuDisposables = io.reactivex.disposables.CompositeDisposable()
        }
        menuDisposables.add(
            basketUseCase.getSubCategoryMenu(category, menuModel, searchText ?: "0")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { setMenuLoading(true) }
                .subscribeWith(object : DisposableSingleObserver<MenuMultiListModel>() {
                    override fun onResult(menuMultiListModel: MenuMultiListModel) {
                        uiEvent.q(
                            UiState(action = UiEvent.PRODUCT_MENU, data = menuMultiListModel)
                        )
                    }

                    override fun onError(e: Throwable) {
                        uiEvent.q(UiState(UiEvent.SHOW_NO_MENU_FOUND,""))
                    }
                })
        )
    }


    // Resolves an address for the coordinates; without a usable one the address is searched for instead
    fun updateDeliveryAddress(latitude: Double?, longitude: Double?) {
        disposables.add(
            this.basketUseCase.getAddressFromLocation(latitude, longitude)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<String>() {
                    override fun onResult(data: String) {
                        // An address counts only when it is non-empty and differs from the
                        // no-address text.
                        if (data.isNotEmpty() && (data != TSBApplication.mainAppContext.getString(
                                com.evnemex.app.R.string._no_address_found
                            ))
                        ) {
                            // Coordinates are cached only when a usable address came back, and a
                            // null part becomes 0.0. For example, latitude null and longitude 77.5
                            // are stored as LatLng(0.0, 77.5).
                            AppPreferences.ciscoLocation = LatLng(latitude ?: 0.0, longitude ?: 0.0)
                            uiEvent.q(UiState(UiEvent.DELIVERY_ADDRESS, data))
                        } else {
                            // Null coordinates are passed to the search as 0.0.
                            searchDeliveryAddress(latitude ?: 0.0, longitude ?: 0.0)
                        }
                    }

                    // On failure the no-address text is both saved as nearByAddress and posted, so
                    // the stored preference matches what the screen is told.
                    override fun onError(error: Throwable) {
                        val prefs = AppPreferences
                        val prefModel = prefs.prefModel
                        prefModel.nearByAddress = TSBApplication.mainAppContext.getString(
                            com.evnemex.app.R.string._no_address_found
                        )
                        prefs.applyPrefModel(prefModel)
                        uiEvent.q(UiState(UiEvent.DELIVERY_ADDRESS,
                            TSBApplication.mainAppContext.getString(
                                com.evnemex.app.R.string._no_address_found
                            )
                        ))
                    }
                })
        )
    }

    fun loadTopCategories(topCategoryList: List<CategoryRes>, category: String?) {
        if (categoryDisposables.isDisposed)
            // Category loads use their own container, replaced only when categoryDisposables.isDisposed
            // is true.
            categoryDisposables = io.reactivex.disposables.CompositeDisposable()
        categoryDisposables.add(
            basketUseCase.getCategoryList(topCategoryList, category).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { uiEvent.q(UiState(UiEvent.SHOW_SHIMMER, true)) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        uiEvent.q(UiState(UiEvent.TOP_CATEGORY, it))
                }) {
                    uiEvent.q(UiState(action = UiEvent.SHOW_SHIMMER, data = false))
                    storeIdLiveData.q(0)
                }
        )
    }

    private class CartProductsLoadObserver internal constructor(
        private val data: BasketItemResponseModel,
        private val refresh: Boolean,
        private val viewModel: CartViewModel
    ) : DisposableSingleObserver<List<ProductResponseModel?>>() {
        override fun onResult(t: List<ProductResponseModel?>) {
            viewModel.uiEvent.q(UiState(action = UiEvent.UPDATE_ADD_CART_ITEMS, data = t))
        }

        /**
         * A failed load posts the same action as a success but with null data, so receivers must
         * treat null as "no products".
         */
        override fun onError(error: Throwable) {
            viewModel.uiEvent.q(UiState(action = UiEvent.UPDATE_ADD_CART_ITEMS, data = null))
        }
    }
}
