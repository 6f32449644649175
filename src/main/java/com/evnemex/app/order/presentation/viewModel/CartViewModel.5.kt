/*
 * The view model runs a cart and menu screen. Most public methods save their arguments in fields,
 * ask basketRepository for connectivity, and then either start a follow-up request or call
 * showNoInternet. The other methods call basketUseCase directly. They report results as
 * MessageNotifyStatus events on uiEvent, or as Resource values on cartDataLiveData tagged with a
 * UiEvent. Every subscription started here is passed to disposables. A lateinit field such as
 * storeId or couponCode throws UninitializedPropertyAccessException if it is read before a method
 * like fetchMenu or deleteOffer assigns it.
 */
package com.evnemex.app.order.presentation.viewModel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import blogs.BlogItemList
import blogs.StoreRequest
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import app.checkout.FetchCrossSellRequestModel
import app.checkout.SaveFavoriteMenuRequest
import app.checkout.ServiceAbilityRequest
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import app.model.CouponsListResponseModel
import app.menu.local.MenuMultiListModel
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.InitiateTransactionResponseModel
import app.model2.Item
import app.model2.ProductItem
import app.model2.ProductListModel
import qg.g_2
import app.domain.event.Resource
import app.security2.CryptoUtils
import state.UiEvent
import status.MessageNotifyStatus

/**
 * basketRepository is used here only for checkConnectivity. basketUseCase supplies the cart, menu,
 * search and session streams.
 */
class CartViewModel(
    private val basketRepository: OrderApiUseCase,
    private val basketUseCase: MenuCartUseCase
) : ViewModel() {

    private var cartCount = MutableLiveData<Int>()
    private var cartPrice = MutableLiveData<Int>()
    private var bannerVisibility = MutableLiveData<Int>()
    private var cartCountLiveData = MutableLiveData<Int>()
    private var itemCountLiveData = MutableLiveData<Int>()
    private var cartVisibility = MutableLiveData<Int>()
    private var menuCount = MutableLiveData<Int>()
    var errorVisibility = MutableLiveData<Int>()
    private var emptyVisibility = MutableLiveData<Int>()
    private var loaderVisibility = MutableLiveData<Int>()

    var titleLiveData = MutableLiveData<String>()
    private var currencyCode = MutableLiveData<String>()
    var subtitleLiveData = MutableLiveData<String>()

    var menuVisibility = MutableLiveData<Int>()
    var searchEmptyVisibility = MutableLiveData<Int>()
    var progressLiveData = MutableLiveData<Int>()
    var messageLiveData = MutableLiveData<String>()
    private var listVisibility = MutableLiveData<Int>()

    var logoLiveData = MutableLiveData<Drawable>()
    private var drawableLiveData = MutableLiveData<Drawable>()
    /**
     * This is a var because the connectivity-gated methods replace it with a fresh tg.a_2 when
     * disposables.f() returns true. menuDisposables is not touched by any method in this code.
     */
    var disposables: tg.a_2 = tg.a_2()
    var menuDisposables: tg.a_2 = tg.a_2()
    var statusLiveData = MutableLiveData<String>()

    lateinit var initiateTransactionResponse: InitiateTransactionResponseModel
    private lateinit var serviceAbilityRequest: ServiceAbilityRequest
    private lateinit var storeId: String
    lateinit var createBasketModel: CreateBasketModel
    lateinit var storeRequest: StoreRequest
    lateinit var blogItemList: BlogItemList
    lateinit var saveFavouriteRequest: SaveFavoriteMenuRequest
    private var favouriteShimmer = false
    lateinit var orderNumber: String
    lateinit var value: String
    lateinit var cartLineItem: CartLineItem
    lateinit var couponCode: String
    /**
     * couponCodeValue and basketIdValue may be null. deleteOffer sets them, and they reach
     * deleteOfferApi unchanged.
     */
    private var couponCodeValue: String? = null
    private var basketIdValue: String? = null
    lateinit var referenceValue: String

    /**
     * These start as empty strings. fetchDummyMenu sets basketName to "DUMMY_MENU", fetchMenu sets
     * it to the order channel, and deleteLineItem and deleteOffer set basketIdInput.
     */
    private var basketName: String = ""
    private var basketIdInput: String = ""
    private var basketCode: String = ""
    private var paymentInProgress = false

    /**
     * The ids are saved in basketIdInput and basketCode before the connectivity check. When
     * online, the delete goes to deleteLineItemApi with the original parameters. When offline,
     * only showNoInternet runs.
     */
    fun deleteLineItem(basketId: String, lineItemId: String) {

        basketIdInput = basketId
        basketCode = lineItemId

        // When disposables.f() is true, the old holder is dropped and a new one is created before
        // the next subscription is passed in. No other call is made on the old instance here.
        if (disposables.f()) {
            disposables = tg.a_2()
        }

        val connectivityState = basketRepository.checkConnectivity()
        val disposable = connectivityState.r { isOnline ->
            if (isOnline) {
                deleteLineItemApi(basketId, lineItemId)
            } else {
                showNoInternet()
            }
        }
        // Any exception thrown while passing the subscription to disposables is swallowed, so
        // callers of this method never see it.
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * All four arguments are copied into fields, and the callback reads those fields instead of
     * the parameters. If deleteOffer is called again before the first connectivity result arrives,
     * the first callback sends the second call's coupon and ids.
     */
    fun deleteOffer(basketId: String, couponCode: String, basketIdValue: String?, couponCodeValue: String?) {

        basketIdInput = basketId
        this.couponCode = couponCode
        this.basketIdValue = basketIdValue
        this.couponCodeValue = couponCodeValue

        if (disposables.f()) {
            disposables = tg.a_2()
        }

        val connectivityState = basketRepository.checkConnectivity()
        val disposable = connectivityState.r { isOnline ->
            if (isOnline) {
                val basket = basketIdInput
                // Only the coupon code goes through CryptoUtils.encrypt. basketIdInput,
                // basketIdValue and couponCodeValue are passed as stored.
                val encryptedCoupon = CryptoUtils.encrypt(this.couponCode)
                deleteOfferApi(basket, encryptedCoupon, this.basketIdValue, this.couponCodeValue)
            } else {
                showNoInternet()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * The work is delegated to basketUseCase.buildCartSummary. cartProduct may be null, and the
     * inCart flag is passed through unchanged.
     */
    fun buildCartLineItem(product: ProductItem, cartProduct: CartProductItem?, inCart: Boolean): CartLineItem {
        return basketUseCase.buildCartSummary(product, cartProduct, inCart)
    }

    /**
     * loadCachedCoupons fills the emitter, and no connectivity check is made. Success and failure
     * both post COUPONS_LIST. On failure the payload is null, so the observer has to treat a null
     * model as an error.
     */
    fun fetchCoupons() {
        disposables.b(g_2.d<CouponsListResponseModel> { emitter ->
            loadCachedCoupons(emitter)
        }.u(ah.a_2.c())
            .o(sg.a_2.a())
            .v(object :
                yg.a_2<CouponsListResponseModel>() {
                override fun a(couponsListResponseModel: CouponsListResponseModel) {
                    uiEvent.q(MessageNotifyStatus(UiEvent.COUPONS_LIST, couponsListResponseModel))
                }

                override fun onError(error: Throwable) {
                    uiEvent.q(MessageNotifyStatus(UiEvent.COUPONS_LIST, null))
                }
            }))
    }


    /**
     * applyBasketId("DUMMY_MENU") runs on both branches. Offline, it runs before showNoInternet,
     * so the dummy basket is applied either way.
     */
    fun fetchDummyMenu() {
        basketName = "DUMMY_MENU"

        if (disposables.f()) {
            disposables = tg.a_2()
        }

        val connectivityState = basketRepository.checkConnectivity()
        val disposable = connectivityState.r { isOnline ->
            if (isOnline) {
                applyBasketId(basketName)
            } else {
                applyBasketId(basketName)
                showNoInternet()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Errors are ignored, so a failed search posts no SEARCH_DATA event at all.
     */
    fun searchMenu(searchData: MenuMultiListModel?) {
        disposables.b(
            basketUseCase.getMenuMultiList(searchData)
                .u(ah.a_2.b())
                .o(sg.a_2.a())
                .v(object : yg.a_2<MenuMultiListModel>() {
                    override fun a(menuMultiListModel: MenuMultiListModel) {
                        uiEvent.q(MessageNotifyStatus(UiEvent.SEARCH_DATA, menuMultiListModel))
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    /**
     * Online, the favourite count comes from the local database. A positive count loads
     * FAVOURITE_MENU basket data. A count of 0, or a null database or DAO, calls applyLoading with
     * the shimmer flag instead. Offline, showNoInternet runs first and loadBasketData still
     * follows.
     */
    fun fetchFavourites(isFavouriteShimmer: Boolean) {
        this.favouriteShimmer = isFavouriteShimmer

        if (disposables.f()) {
            disposables = tg.a_2()
        }

        val connectivityState = basketRepository.checkConnectivity()
        val disposable = connectivityState.r { isOnline ->
            if (isOnline) {
                val database = DatabaseHolder.instance.getDatabase()
                val favouritesCount = database?.favouriteProductDao?.countFavourites()
                if (favouritesCount != null && favouritesCount > 0) {
                    loadBasketData(UiEvent.FAVOURITE_MENU)
                } else {
                    applyLoading(isFavouriteShimmer)
                }
            } else {
                showNoInternet()
                loadBasketData(UiEvent.FAVOURITE_MENU)
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * The clear-session stream is subscribed with BooleanSilentObserver directly, with none of the
     * .u or .o calls used elsewhere.
     */
    fun clearCartSession() {
        disposables.b(basketUseCase.clearSession().v(BooleanSilentObserver()))
    }

    /**
     * Only the hidden case writes to cartCountLiveData, bannerVisibility and itemCountLiveData.
     * Showing the menu changes only menuCount and leaves those three with their previous values.
     */
    fun updateMenuVisibility(isHidden: Boolean) {
        if (isHidden) {
            cartCountLiveData.q(View.GONE)
            bannerVisibility.q(View.GONE)
            itemCountLiveData.q(View.GONE)
            menuCount.q(0)
        } else {
            menuCount.q(View.GONE)
        }
    }

    /**
     * The request is kept in cartModel before the connectivity check. When online, fetchCrossSell
     * receives the same request object.
     */
    fun fetchCrossSellProducts(fetchCrossSellRequestModel: FetchCrossSellRequestModel) {
        cartModel = fetchCrossSellRequestModel

        if (disposables.f()) {
            disposables = tg.a_2()
        }

        val connectivityState = basketRepository.checkConnectivity()
        val disposable = connectivityState.r { isOnline ->
            if (isOnline) {
                fetchCrossSell(fetchCrossSellRequestModel)
            } else {
                showNoInternet()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * basketUseCase already builds the MessageNotifyStatus, so it is forwarded unchanged. On
     * failure, SHOW_PROGRESS is posted with false.
     */
    fun searchProducts(searchData: MenuMultiListModel?, searchedKeyword: String) {
        disposables.b(
            basketUseCase.searchMenuProducts(searchData, searchedKeyword)
                .u(ah.a_2.b())
                .o(sg.a_2.a())
                .v(object : yg.a_2<MessageNotifyStatus>() {
                    override fun a(messageNotifyStatus: MessageNotifyStatus) {
                        uiEvent.q(messageNotifyStatus)
                    }

                    override fun onError(e: Throwable) {
                        uiEvent.q(MessageNotifyStatus(UiEvent.SHOW_PROGRESS, false))
                    }
                })
        )
    }

    /**
     * The reference may be null and is passed through. BooleanResultObserver handles the result.
     */
    fun updateCartRef(s: String?) {
        disposables.b(
            basketUseCase.updateCartReference(s)
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .v(BooleanResultObserver())
        )
    }

    /**
     * Success wraps the ProductListModel in a Resource tagged with eventType. The error path
     * asserts eventType with !!, so callers must pass a non-null eventType, or a failure throws
     * NullPointerException.
     */
    fun fetchMenuByChannel(
        eventType: UiEvent?,
        i: Int,
        orderChannel: String
    ) {
        disposables.b(
            basketUseCase.getMenuByChannel(i, orderChannel)
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .f { }
                .v(object : yg.a_2<ProductListModel>() {
                    override fun a(result: ProductListModel) {
                        cartDataLiveData.q(Resource.factory.success(result, eventType))
                    }

                    override fun onError(error: Throwable) {
                        notifyError(eventType!!)
                    }
                })
        )
    }


    /**
     * CART_AMOUNT_UPDATED carries the Boolean from the use case. Errors are swallowed and post
     * nothing.
     */
    fun saveCartTotals(cartDataModel: BasketItemResponseModel) {
        disposables.b(
            basketUseCase.saveCartTotals(cartDataModel)
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .v(object : yg.a_2<Boolean>() {
                    override fun a(aBoolean: Boolean) {
                        uiEvent.q(MessageNotifyStatus(UiEvent.CART_AMOUNT_UPDATED, aBoolean))
                    }

                    override fun onError(error: Throwable) {}
                })
        )
    }


    /**
     * type is stored as orderNumber and value as value before the check. When online,
     * applyBasketPair receives the original pair.
     */
    fun fetchDynamicLink(type: String, value: String) {

        orderNumber = type
        this.value = value

        if (disposables.f()) {
            disposables = tg.a_2()
        }

        val connectivityState = basketRepository.checkConnectivity()
        val disposable = connectivityState.r { isOnline ->
            if (isOnline) {
                applyBasketPair(type, value)
            } else {
                showNoInternet()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Sync the cart data with the server data.
     */
    fun syncCartData(productList: List<CartProductItem>, data: BasketItemResponseModel, buttonClick: Boolean) {
        // The products are written first. Only after addProductsToCart succeeds are the stored
        // cart read back and the stored menu looked up by store and channel.
        disposables.b(basketUseCase.addProductsToCart(productList)
            .u(ah.a_2.c())
            .o(sg.a_2.a())
            .v(object : yg.a_2<Boolean>() {
                override fun a(aBoolean: Boolean) {
                    try {
                        //Main section of Syncing Db Cart
                        val cartList =
                            basketUseCase.getCartProductList()
                        val database = DatabaseHolder.instance.getDatabase()
                        val orderDao = database?.orderDao
                        var menuViewModel: ProductListModel? = null

                        if (database != null && orderDao != null) {
                            // A null storeId becomes 0. A non-numeric storeId throws
                            // NumberFormatException, which the catch below turns into an empty
                            // SYNC_DB_CART_DATA list.
                            val storeId = data.response.storeId?.toInt() ?: 0
                            val orderChannel = data.response.orderChannel ?: ""
                            menuViewModel = orderDao.getMenuByStore(storeId, orderChannel)
                        }
                        if (menuViewModel != null) {
                            val items: List<Item> = data.response.items
                            // Only an explicit false counts as missing. For example, flags [true,
                            // null] give isSkip false, and when buttonClick is also false,
                            // execution falls through to buildCartItemList.
                            val isSkip = items.any { it.isProductPresentAtServer == false }

                            // This early return needs a stored menu. It updates the cart from the
                            // server data, posts MENU_REFRESH, and never emits SYNC_DB_CART_DATA.
                            if (isSkip || buttonClick == true) {
                                updateCartData(data, cartList, menuViewModel)
                                uiEvent.q(MessageNotifyStatus(UiEvent.MENU_REFRESH, true))
                                return
                            }
                        }

                        // The cast throws ClassCastException if getCartProductList returns a List
                        // that is not an ArrayList. The catch below handles it.
                        val cartItems: ArrayList<CartProductItem> =
                            buildCartItemList(cartList as ArrayList<CartProductItem>, data)

                        cartDataLiveData.q(
                            Resource.factory.success(
                                cartItems,
                                UiEvent.SYNC_DB_CART_DATA
                            )
                        )

                        uiEvent.q(MessageNotifyStatus(UiEvent.MENU_REFRESH, true))

                    } catch (e: Exception) {
                        // Any exception in the sync posts an empty list tagged SYNC_DB_CART_DATA,
                        // and no MENU_REFRESH is sent.
                        val cartItems = ArrayList<CartProductItem>()
                        cartDataLiveData.q(
                            Resource.factory.success(
                                cartItems,
                                UiEvent.SYNC_DB_CART_DATA
                            )
                        )
                    }
                }

                // A failed addProductsToCart also posts an empty list, so observers see the same
                // thing they would for an empty cart.
                override fun onError(error: Throwable) {
                    cartDataLiveData.q(
                        Resource.factory.success(
                            ArrayList<CartProductItem>(),
                            UiEvent.SYNC_DB_CART_DATA
                        )
                    )
                }
            }))
    }

    fun loadDeliveryAddress(deliveryAddressOid: String) {
        // The address string is posted as DELIVERY_ADDRESS. Errors produce no event.
        disposables.b(basketUseCase.getDeliveryAddress(deliveryAddressOid)
            .u(ah.a_2.c())
            .o(sg.a_2.a())
            .v(object : yg.a_2<String>() {
                override fun a(data: String) {
                    uiEvent.q(MessageNotifyStatus(UiEvent.DELIVERY_ADDRESS, data))
                }

                override fun onError(error: Throwable) {}
            }))
    }

    /**
     * storeId, the order channel (stored in basketName) and paymentInProgress are saved before the
     * check. The connectivity result is handled by MenuLoadOnConnectivityAction, which receives
     * this view model, both flags, and the same store and channel.
     */
    fun fetchMenu(storeId: String, orderChannel: String, paymentInProgress: Boolean, forceReload: Boolean) {

        this.storeId = storeId

        this.basketName = orderChannel

        this.paymentInProgress = paymentInProgress
        if (disposables.f()) {
            disposables = tg.a_2()
        }

        val connectivityState = basketRepository.checkConnectivity()

        val disposable = connectivityState.r(
            MenuLoadOnConnectivityAction(
                storeId,
                orderChannel,
                this,
                paymentInProgress,
                forceReload
            )
        )
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }
}
