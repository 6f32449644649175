/*
 * Connects the ordering screens to the cart, menu, category, store and delivery-address use cases,
 * and hands their results to the view. Most results and errors become a UiEvent (an action plus
 * data) on uiEvent. Several methods first run basketRepository.checkConnectivity(). Online, they
 * call a follow-up such as createNewBasket, updateCart or deleteCart; offline, they call
 * onNoInternet or errorUpdateCart. Some inputs are stored in fields before the check (basket,
 * basketIdInput, basketId, isGuestBasket, serviceAbilityRequest) so those follow-ups can read
 * them. Each chain is passed to one of four tg.a_2 holders, and onCleared calls d() on all four.
 */
package com.evnemex.app.order.presentation.viewModel

import action.UiAction
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.catalog.CategoryRes
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import event.UiEvent
import app.api.model.DeliveryAddress
import app.menu.local.MenuMultiListModel
import app.model2.BasketItemResponseModel
import app.model2.FavouriteMenuModel
import app.model2.ProductListModel
import model.ProductResponseModel
import observer.CallbackObserver
import app.converters.AppPreferences
import app.checkout.ApplicableOfferRequest
import app.checkout.ApplyOfferRequest
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import app.checkout.FetchCrossSellRequestModel
import app.checkout.ServiceAbilityRequest
import app.domain.event.Resource

/**
 * Every connectivity check below goes through basketRepository, while every menu, cart, category,
 * store and address request below goes through basketUseCase.
 */
class CartViewModel(
    private val basketRepository: OrderApiUseCase,
    private val basketUseCase: MenuCartUseCase
) : ViewModel() {

    /**
     * Shared output stream for most methods below. Observers tell results apart by the UiAction,
     * so several methods reuse one action for both success and failure and differ only in data.
     */
    var uiEvent: MutableLiveData<UiEvent> = MutableLiveData()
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
    /**
     * Holds the last request passed to createBasket2, stored before the connectivity check starts.
     */
    private var basket: CreateBasketModel? = null
    private var cartTax: MutableLiveData<Int> = MutableLiveData()
    private var discountAmount: MutableLiveData<Int> = MutableLiveData()
    private var emptyVisibility: MutableLiveData<Int> = MutableLiveData()
    private var itemQuantity: MutableLiveData<Int> = MutableLiveData()
    private var deliveryCharge: MutableLiveData<String> = MutableLiveData()
    private var currencyCode: MutableLiveData<String> = MutableLiveData()
    private var storeName: MutableLiveData<String> = MutableLiveData()
    /**
     * deleteBasket uses basketDisposables, loadProductMenu uses menuDisposables and
     * loadTopCategories uses categoryDisposables; the remaining methods share disposables.
     */
    private var disposables: tg.a_2 = tg.a_2()
    private var basketDisposables: tg.a_2 = tg.a_2()
    private var menuDisposables: tg.a_2 = tg.a_2()
    private var categoryDisposables: tg.a_2 = tg.a_2()
    /**
     * Trimmed copy of the id given to updateBasketItem, so " 42 " is kept as "42".
     */
    private var basketIdInput: String = ""

    /**
     * Set by deleteBasket together with isGuestBasket. As a lateinit, reading it before the first
     * assignment throws UninitializedPropertyAccessException.
     */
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

    /**
     * The third argument to getProductList is true unless storeName's current value contains the
     * no_store_found text. If storeName has no value yet, the comparison is null != true, which
     * gives true.
     */
    fun loadProductList(
        productListModel: ProductListModel,
        favouriteMenuModel: FavouriteMenuModel?,
        category: String?,
        selectedMainCategoryFromDashboard: String
    ) {
        disposables.b(
            this.basketUseCase.getProductList(
                productListModel,
                favouriteMenuModel,
                storeName.value?.contains(
                    TSBApplication.mainAppContext.getString(
                        com.starbucks.`in`.R.string.no_store_found
                    )
                ) != true,
                category, selectedMainCategoryFromDashboard
            )
                .u(ah.a_2.b())
                .o(sg.a_2.a())
                .v(object : CallbackObserver<MenuMultiListModel>() {
                    override fun onResult(menuMultiListModel: MenuMultiListModel) {
                        // Hands over the whole MenuMultiListModel under MAIN_CATEGORY_DATA.
                        uiEvent.q(
                            UiEvent(action = UiAction.MAIN_CATEGORY_DATA, data = menuMultiListModel)
                        )
                    }

                    override fun onError(e: Throwable) {
                        // Every error is shown the same way, as SHOW_NO_MENU_FOUND with
                        // empty-string data; the Throwable is not passed on.
                        uiEvent.q(UiEvent(UiAction.SHOW_NO_MENU_FOUND, ""))
                    }
                })
        )
    }

    /**
     * Keeps [requestModel] and creates the basket when the device is online.
     * */
    fun createBasket2(requestModel: CreateBasketModel) {
        basket = requestModel
        // Whenever f() on disposables returns true, a new tg.a_2 replaces it before the check is
        // added. updateBasketItem and refreshRewardsData use the same guard.
        if (disposables.f()) {
            disposables = tg.a_2()
        }
        // Online goes to createNewBasket with the same request stored in basket; offline goes to
        // onNoInternet.
        val disposable = basketRepository.checkConnectivity().r { hasInternet -> if (hasInternet) createNewBasket(requestModel) else onNoInternet() }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * Updates the basket item with the given [status] when the device is online.
     * */
    fun updateBasketItem(basketId: String, status: UiAction) {
        basketIdInput = basketId.trim()
        if (disposables.f()) {
            disposables = tg.a_2()
        }
        val disposable = basketRepository.checkConnectivity()
            .r { hasInternet -> if (hasInternet) updateCart(status, basketId) else errorUpdateCart(status) }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }

    fun clearCart() {
        disposables.b(
            this.basketUseCase.clearCartData()
                .v(object : CallbackObserver<Boolean>() {
                    override fun onResult(value: Boolean) {
                        // Success and failure both send CLEAR_CART. Observers must read data: the
                        // use case's Boolean on success, false on any error.
                        uiEvent.q(UiEvent(action = UiAction.CLEAR_CART, data = value))
                    }

                    override fun onError(e: Throwable) {
                        uiEvent.q(UiEvent(action = UiAction.CLEAR_CART, data = false))
                    }
                })
        )
    }

    fun refreshRewardsData() {
        if (disposables.f()) {
            disposables = tg.a_2()
        }
        val disposable = basketRepository.checkConnectivity().r { hasInternet ->
            if (hasInternet) refreshRewards() else onNoInternet()
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {

        }
    }


    /**
     * The lambda given to f sends SHOW_SHIMMER with showMenuShimmer(). A success skips uiEvent and
     * goes to cartDataLiveData as Resource.success, tagged with the caller's action.
     */
    fun loadMenuForChannel(action: UiAction?, channelId: Int, orderChannel: String) {
        disposables.b(
            this.basketUseCase.getMenuByChannel(channelId, orderChannel)
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .f { uiEvent.q(UiEvent(UiAction.SHOW_SHIMMER, showMenuShimmer())) }
                .v(object : CallbackObserver<ProductListModel>() {
                    override fun onResult(result: ProductListModel) {
                        cartDataLiveData.q(Resource.success(result, action))
                    }

                    override fun onError(error: Throwable) {
                        // Turns the shimmer off before reporting, so the loading state does not
                        // stay on after a failure.
                        uiEvent.q(UiEvent(action = UiAction.SHOW_SHIMMER, data = false))
                        // action must be non-null here: a null action makes !! throw inside
                        // onError instead of reporting.
                        errorUpdateCart(action!!)
                    }
                })
        )
    }


    /**
     * Runs clearOrders with empty success and error lambdas, so nothing reaches uiEvent either
     * way.
     */
    fun loadDeliveryOptions() {
        this.disposables.b(
            this.basketUseCase.clearOrders()
                .u(ah.a_2.b())
                .o(sg.a_2.a())
                .s({ }) {
                }
        )
    }

    /**
     * Both callbacks are empty, so the Boolean from hasStores is not used.
     */
    fun loadCurrentStores() {
        this.disposables.b(
            this.basketUseCase.hasStores()
                .v(object : CallbackObserver<Boolean>() {
                    override fun onResult(value: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    fun requestServiceAbility(serviceAbilityRequest: ServiceAbilityRequest) {
        // Stored before the connectivity check so the online path, getOrderServiceAbilityTest, and
        // any later reader see the same request.
        this.serviceAbilityRequest = serviceAbilityRequest
        val disposable = basketRepository.checkConnectivity().r { hasInternet ->
            if (hasInternet) {
                getOrderServiceAbilityTest(serviceAbilityRequest)
            } else {
                onNoInternet()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }

    fun fetchCardDetails() {
        // The disposables holder is used without the f() check that createBasket2 performs.
        val disposable = basketRepository.checkConnectivity().r { hasInternet ->
            if (hasInternet) getUserCardDetails() else onNoInternet()
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }
    /**
     * Computed on every read from initiateTransactionResponseModel. When response is null, the
     * safe call yields null and toString() returns the text "null".
     */
    val orderCurrency: String
        get() = initiateTransactionResponseModel.response?.orderID.toString()

    fun subscribeCartChannel() {
        this.disposables.b(
            this.basketUseCase.getCartChannel()
                .v(object : CallbackObserver<String>() {
                    override fun onResult(channel: String) {
                        // Each channel string is sent as CART_CHANNEL; errors are dropped without
                        // any event.
                        uiEvent.q(UiEvent(action = UiAction.CART_CHANNEL, data = channel))
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * The loaded product list is handled by CartProductsLoadObserver, which is given data, refresh
     * and this view model.
     */
    fun updateItemInBasket(data: BasketItemResponseModel, refresh: Boolean) {
        this.disposables.b(
            this.basketUseCase.getCartProducts2()
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .v(CartProductsLoadObserver(data, refresh, this))
        )
    }

    fun reorderCart(productListModel: ProductListModel?, basketItem: BasketItemResponseModel?) {
        this.disposables.b(
            this.basketUseCase.applyCartFromMenu(productListModel, basketItem)
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .v(object : CallbackObserver<Boolean>() {
                    override fun onResult(value: Boolean) {
                        // Sends the Boolean from applyCartFromMenu. A failure goes through
                        // errorUpdateCart with REORDER_CART_ERROR rather than through uiEvent
                        // directly.
                        uiEvent.q(UiEvent(UiAction.REORDER_CART_UPDATED, value))
                    }

                    override fun onError(error: Throwable) {
                        errorUpdateCart(UiAction.REORDER_CART_ERROR)
                    }
                })
        )
    }

    /**
     * Runs synchronously. It sets both fields on the same prefModel before applyPrefModel, so the
     * formatted text and the Gson JSON of the full address are written together.
     */
    fun saveDeliveryAddress(address: DeliveryAddress) {
        val prefs = AppPreferences
        val prefModel = prefs.prefModel
        prefModel.nearByAddress = this.basketUseCase.formatAddress(address)
        prefModel.cachedSelectedAddress = Gson().toJson(address)
        prefs.applyPrefModel(prefModel)
    }

    fun deleteBasket(basketID: String, isGuest: Boolean) {
        if (basketDisposables.f())
            basketDisposables = tg.a_2()
        // Saved before the check so deleteCart and later code can read which basket and guest flag
        // were requested.
        basketId = basketID
        isGuestBasket = isGuest
        val disposable =
            basketRepository.checkConnectivity().r { hasInternet ->
                if (hasInternet) deleteCart(basketID) else onNoInternet()
            }
        try {
            basketDisposables.b(disposable)
        } catch (e: Exception) {

        }
    }

    /**
     * Builds a cross-sell request for the "Cart" page that lists the basket's item ids as strings,
     * in item order. For example, ids 12 and 7 give ["12", "7"], and an empty item list gives an
     * empty list. If basketItem, its response or its items is null, !! throws
     * NullPointerException.
     */
    fun buildCartRequest(basketItem: BasketItemResponseModel?): FetchCrossSellRequestModel {
        val request = FetchCrossSellRequestModel()
        request.pageName = "Cart"
        val list = ArrayList<String>()
        for (item in basketItem?.response?.items!!) {
            list.add(item.id.toString())
        }
        request.productIdList = list
        return request
    }


    fun loadCartStoreId() {
        disposables.b(
            basketUseCase.getCartCount().u(ah.a_2.b())
                .o(sg.a_2.a())
                .s(
                    {
                        // Sends the value emitted by getCartCount under CART_STORE_ID; the error
                        // lambda is empty.
                        uiEvent.q(UiEvent(UiAction.CART_STORE_ID, it))
                    }
                ) {
                }
        )
    }

    fun loadProductMenu(category: String, menuModel: MenuMultiListModel?, searchText: String?) {
        // Cancel any pending menu request before loading a new one
        if (!menuDisposables.f()) {
            menuDisposables.d()
            menuDisposables = tg.a_2()
        }
        menuDisposables.b(
            basketUseCase.getSubCategoryMenu(category, menuModel, searchText ?: "0")
                .u(ah.a_2.b())
                .o(sg.a_2.a())
                .f { setMenuLoading(true) }
                .v(object : CallbackObserver<MenuMultiListModel>() {
                    override fun onResult(menuMultiListModel: MenuMultiListModel) {
                        uiEvent.q(
                            UiEvent(action = UiAction.PRODUCT_MENU, data = menuMultiListModel)
                        )
                    }

                    override fun onError(e: Throwable) {
                        // Same failure event as loadProductList: SHOW_NO_MENU_FOUND with
                        // empty-string data.
                        uiEvent.q(UiEvent(UiAction.SHOW_NO_MENU_FOUND,""))
                    }
                })
        )
    }


    // Resolves an address for the coordinates; without a usable one the address is searched for instead
    fun updateDeliveryAddress(latitude: Double?, longitude: Double?) {
        disposables.b(
            this.basketUseCase.getAddressFromLocation(latitude, longitude)
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .v(object : CallbackObserver<String>() {
                    override fun onResult(data: String) {
                        // The address is accepted only if it is non-empty and differs from the
                        // _no_address_found text. In that case ciscoLocation is saved with any
                        // null coordinate replaced by 0.0: latitude null and longitude 77.5 give
                        // LatLng(0.0, 77.5).
                        if (data.isNotEmpty() && (data != TSBApplication.mainAppContext.getString(
                                com.starbucks.`in`.R.string._no_address_found
                            ))
                        ) {
                            AppPreferences.ciscoLocation = LatLng(latitude ?: 0.0, longitude ?: 0.0)
                            uiEvent.q(UiEvent(UiAction.DELIVERY_ADDRESS, data))
                        } else {
                            // Both the empty result and the no-address text lead to
                            // searchDeliveryAddress, with the same 0.0 replacement for null
                            // coordinates.
                            searchDeliveryAddress(latitude ?: 0.0, longitude ?: 0.0)
                        }
                    }

                    override fun onError(error: Throwable) {
                        val prefs = AppPreferences
                        val prefModel = prefs.prefModel
                        // On error, the _no_address_found text is both saved as nearByAddress and
                        // sent as DELIVERY_ADDRESS, so the stored and displayed address match.
                        prefModel.nearByAddress = TSBApplication.mainAppContext.getString(
                            com.starbucks.`in`.R.string._no_address_found
                        )
                        prefs.applyPrefModel(prefModel)
                        uiEvent.q(UiEvent(UiAction.DELIVERY_ADDRESS,
                            TSBApplication.mainAppContext.getString(
                                com.starbucks.`in`.R.string._no_address_found
                            )
                        ))
                    }
                })
        )
    }

    /**
     * The lambda given to f sends SHOW_SHIMMER true. A success sends the category result under
     * TOP_CATEGORY. A failure turns the shimmer off and puts 0 on storeIdLiveData.
     */
    fun loadTopCategories(topCategoryList: List<CategoryRes>, category: String?) {
        if (categoryDisposables.f())
            categoryDisposables = tg.a_2()
        categoryDisposables.b(
            basketUseCase.getCategoryList(topCategoryList, category).u(ah.a_2.b())
                .f { uiEvent.q(UiEvent(UiAction.SHOW_SHIMMER, true)) }
                .o(sg.a_2.a())
                .s(
                    {
                        uiEvent.q(UiEvent(UiAction.TOP_CATEGORY, it))
                }) {
                    uiEvent.q(UiEvent(action = UiAction.SHOW_SHIMMER, data = false))
                    storeIdLiveData.q(0)
                }
        )
    }

    override fun onCleared() {
        // Calls d() on each of the four holders before super.onCleared().
        disposables.d()
        basketDisposables.d()
        menuDisposables.d()
        categoryDisposables.d()
        super.onCleared()
    }

    /**
     * Success sends the product list under UPDATE_ADD_CART_ITEMS. Failure sends the same action
     * with null data, so observers must treat null data as the error case.
     */
    private class CartProductsLoadObserver internal constructor(
        private val data: BasketItemResponseModel,
        private val refresh: Boolean,
        private val viewModel: CartViewModel
    ) : CallbackObserver<List<ProductResponseModel?>>() {
        override fun onResult(t: List<ProductResponseModel?>) {
            viewModel.uiEvent.q(UiEvent(action = UiAction.UPDATE_ADD_CART_ITEMS, data = t))
        }

        override fun onError(error: Throwable) {
            viewModel.uiEvent.q(UiEvent(action = UiAction.UPDATE_ADD_CART_ITEMS, data = null))
        }
    }
}
