/*
 * Drives the cart screen by starting calls on MenuCartUseCase or OrderApiUseCase and turning their
 * results into UiEvent values on getUiEvent() or uiEvent, or into values on the MutableLiveData
 * fields. Each subscription is added to the shared disposables container, which loadActiveBasket
 * and applyCoupon first replace with a new one when disposables.f() returns true. Several flows
 * ask basketRepository.hasInternet() first and call showNoInternet instead of the request when it
 * reports false. Basket state such as storeId, the lateinit request models and the cached counts
 * lives here between calls, so a lateinit field must be assigned before any code reads it.
 */
package com.evnemex.app.order.presentation.viewModel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import io.reactivex.disposables.Disposable
import app.checkout.ApplicableOfferRequest
import app.checkout.ApplyOfferRequest
import app.checkout.CreateBasketModel
import app.checkout.FetchCrossSellRequestModel
import app.model2.ProductItem
import app.model2.CartProductItem
import app.model2.InitiateTransactionResponseModel
import store.GetStoreResponse
import app.model2.DeleteLineItemResponse
import order2.UpdateItemToBasketResponse
import app.domain.event.Resource
import state.UiEvent
import action.UiAction
import blogs.BlogItemList
import blogs.StoreRequest
import app.model.CohortBannerResponseModel
import app.converters.AppPreferences
import com.google.gson.Gson
import observer.CallbackObserver

/**
 * basketRepository is used for the connectivity check and the rewards refresh, while basketUseCase
 * serves stores, banners, the delivery address, basket ids and line-item changes.
 */
class CartViewModel(
    private val basketRepository: OrderApiUseCase,
    private val basketUseCase: MenuCartUseCase
) : ViewModel() {

    /**
     * These Int holders take View visibility constants; onSearchTextChanged writes View.GONE even
     * into cartCount and cartPrice.
     */
    private val cartPrice = MutableLiveData<Int>()
    private val cartCount = MutableLiveData<Int>()
    private val filterVisibility = MutableLiveData<Int>()
    private val cartVisibility = MutableLiveData<Int>()
    private val discountAmount = MutableLiveData<Int>()
    private val errorVisibility = MutableLiveData<Int>()
    private val emptyVisibility = MutableLiveData<Int>()
    private val loaderVisibility = MutableLiveData<Int>()
    private val offerVisibility = MutableLiveData<Int>()

    private val deliveryCharge = MutableLiveData<String>()

    lateinit var getStoreByIDRequest: BlogItemList
    lateinit var getStoreRequest: StoreRequest


    lateinit var basketID: String
    private lateinit var basket: CreateBasketModel


    /**
     * Set by loadActiveBasket before its connectivity check runs.
     */
    private var storeId: String?= null

    private val refreshLiveData = MutableLiveData<Boolean>()

    /**
     * Read only through isNotRefreshing and written only by setRefreshing.
     */
    private var refreshing: Boolean = false

    private val basketNote = MutableLiveData<String>()
    private val currencyCode = MutableLiveData<String>()



    private val searchQuery = MutableLiveData<String>()
    private val deliveryMessage = MutableLiveData<String>()
    private val searchEmptyVisibility = MutableLiveData<Int>()

    private val totalPrice = MutableLiveData<Double>()

    private val promoCode = MutableLiveData<String>()


    lateinit var fetchCrossSellRequestModel: FetchCrossSellRequestModel

    lateinit var applicableOfferRequest: ApplicableOfferRequest
    lateinit var applyOfferRequest: ApplyOfferRequest



    /**
     * Collects every subscription made here; loadActiveBasket and applyCoupon can swap it for a
     * fresh instance, so earlier references to it are not kept anywhere else.
     */
    private var disposables = tg.a_2()

    private var uiEvent = MutableLiveData<UiEvent>()

    lateinit var initiateTrasactionResponseModel: InitiateTransactionResponseModel



    /**
     * action is forwarded inside the success Resource, but the error path asserts it with !!, so a
     * null action is only allowed if the request succeeds.
     */
    fun loadBasketData(action: UiAction?) {
        disposables.b(basketUseCase.loadStores()
            .u(ah.a_2.c())
            .o(sg.a_2.a())
            .f { setLoading(true) }
            .v(object :
                CallbackObserver<GetStoreResponse>() {
                override fun onResult(result: GetStoreResponse) {
                    getMenuData().q(Resource.success(result, action))
                }

                // On failure the loading state is turned off and the shimmer event is sent with
                // false before showError runs.
                override fun onError(error: Throwable) {
                    setLoading(false)
                    getUiEvent().q(UiEvent(UiAction.SHOW_SHIMMER, false))
                    showError(action!!)
                }
            }))
    }


    fun checkDeliveryAddress() {
        disposables.b(
            basketUseCase.isDeliveryAddressPresent()
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .v(object : CallbackObserver<Any>() {
                    // The result is cast to Boolean, so any other type throws ClassCastException
                    // inside onResult.
                    override fun onResult(t: Any) {
                        onDeliveryAddressResult(t as Boolean)
                    }

                    // A failed lookup is reported the same way as a missing address, as
                    // DELIVERY_ADDRESS_PRESENT with false.
                    override fun onError(error: Throwable) {
                        getUiEvent().q(UiEvent(UiAction.DELIVERY_ADDRESS_PRESENT, false))
                    }

                    fun onDeliveryAddressResult(result: Boolean) {
                        getUiEvent().q(UiEvent(UiAction.DELIVERY_ADDRESS_PRESENT, result))
                    }
                })
        )
    }

    fun loadBanners() {

        disposables.b(
            basketUseCase.getCohortBanners()
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .f { }
                .v(object : CallbackObserver<CohortBannerResponseModel>() {
                    override fun onResult(result: CohortBannerResponseModel) {
                        // A null or empty banner list sends BANNER_DATA_FAIL without filtering.
                        if (result.data.banners.isNullOrEmpty()) {
                            getUiEvent().q(UiEvent(UiAction.BANNER_DATA_FAIL, false))

                        } else {
                            // Only banners placed on the menu are shown here
                            val bannerList = result.data.banners?.filter { banner -> banner.attributes?.placement.equals("Menu", true) }
                            // Only the first match is used: for placements Home, menu and Menu the
                            // filter keeps both menu entries, and the first one's id (or 0 if
                            // null) is sent, followed by its image.
                            if(!bannerList.isNullOrEmpty()) {
                                getUiEvent().q(
                                    UiEvent(UiAction.BANNER_ID, bannerList.get(0).id ?: 0))
                                getUiEvent().q(
                                    UiEvent(UiAction.BANNER_DATA_SUCCESS, bannerList.get(0).attributes?.image))
                            } else{
                                getUiEvent().q(UiEvent(UiAction.BANNER_DATA_FAIL, false))
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        getUiEvent().q(UiEvent(UiAction.BANNER_DATA_FAIL, false))
                    }
                })
        )
    }

    /**
     * Empty text hides the filter, cart and empty-search views and sends EMPTY_SEARCH with an
     * empty string; any other text goes out as SEARCHED_DATA.
     */
    fun onSearchTextChanged(value: CharSequence, start: Int, start1: Int, count: Int) {
        if (TextUtils.isEmpty(value)) {
            filterVisibility.q(View.GONE)
            cartCount.q(View.GONE)
            cartPrice.q(View.GONE)
            searchEmptyVisibility.q(View.GONE)
            uiEvent.q(UiEvent(UiAction.EMPTY_SEARCH, value.toString()))
        } else {
            uiEvent.q(UiEvent(UiAction.SEARCHED_DATA, value.toString()))
        }
    }

    /**
     * Sends the CharSequence itself rather than a String copy.
     */
    fun onSearchTextChanges(value: CharSequence, start: Int, start1: Int, count: Int) {
        uiEvent.q(UiEvent(UiAction.ON_TEXT_CHANGES, value))
    }

    /**
     * The observer receives the product and this view model so it can act on both when the
     * deletion finishes.
     */
    fun syncDeletedLineItem(productItem: ProductItem, lineItemID: String, deleteLineItemResponse: DeleteLineItemResponse) {
        disposables.b(
            basketUseCase.deleteLineItem(productItem, lineItemID, deleteLineItemResponse)
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .v(LineItemDeletedObserver(productItem, this))
        )
    }

    /**
     * Same flow as syncDeletedLineItem but deletes the whole product, with ProductDeletedObserver
     * handling the outcome.
     */
    fun syncDeletedProduct(productItem: ProductItem, deleteLineItemResponse: DeleteLineItemResponse) {
        disposables.b(
            basketUseCase.deleteProduct(productItem, deleteLineItemResponse)
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .v(ProductDeletedObserver(productItem, this))
        )
    }

    fun repeatCartItem(repeatCartProduct: CartProductItem, updateItemToBasketResponse: UpdateItemToBasketResponse) {
        disposables.b(basketUseCase.repeatProduct(repeatCartProduct, updateItemToBasketResponse)
            .u(ah.a_2.c())
            .o(sg.a_2.a())
            .v(object : CallbackObserver<Any>() {
                override fun onResult(t: Any) {
                    // Unchecked cast: the use case is expected to emit a List<CartProductItem>;
                    // errors are reported as MENU_DATA.
                    onProductsUpdated(t as List<CartProductItem>)
                }

                override fun onError(error: Throwable) {
                    showError(UiAction.MENU_DATA)
                }

                fun onProductsUpdated(result: List<CartProductItem>) {
                    getUiEvent().q(UiEvent(UiAction.PRODUCT_UPDATED, result))
                }
            })
        )
    }

    fun loadActiveBasket(storeId: String) {
        this.storeId = storeId

        // The container is replaced before the connectivity subscription is added to it.
        if (disposables.f()) {
            disposables = tg.a_2()
        }

        val disposable: Disposable

        disposable = basketRepository.hasInternet().r { hasInternet ->
            if (hasInternet) requestActiveBasket()
            else showNoInternet()
        }


        // Any exception thrown while adding the subscription is caught and discarded.
        try {
            disposables.b(disposable)
        } catch (ignore: Exception) {
        }
    }

    fun getTotalPrice(): MutableLiveData<Double> {
        return totalPrice
    }

    fun getDiscountAmount(): MutableLiveData<Int> {
        return discountAmount
    }

    fun isNotRefreshing(): Boolean {
        return !refreshing
    }

    /**
     * refreshLiveData gets the negation: setRefreshing(true) sends false and makes isNotRefreshing
     * return false.
     */
    fun setRefreshing(refreshing: Boolean) {
        refreshLiveData.q(!refreshing)
        this.refreshing = refreshing
    }

    /**
     * Unlike the other calls this one passes ah.a_2.b() to u; null resources are skipped and
     * errors are ignored by the empty lambda.
     */
    fun callRewardsRefresh() {
        disposables.b(
            basketRepository.refreshRewards()
                .u(ah.a_2.b())
                .o(sg.a_2.a())
                .s({ resource -> if (resource != null) handleMenuResource(resource) }, { })
        )
    }

    fun applyCoupon(applicableOfferRequest: ApplicableOfferRequest) {
        // The request is kept in the field before the connectivity check decides whether
        // requestApplicableOffers runs.
        this.applicableOfferRequest = applicableOfferRequest

        if (disposables.f()) {
            disposables = tg.a_2()
        }

        val disposable =
            basketRepository.hasInternet().r { hasInternet ->
                if (hasInternet) requestApplicableOffers(applicableOfferRequest)
                else showNoInternet()
            }

        try {
            disposables.b(disposable)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Decides how to shrink a product: more than one line item shows a warning, a cart quantity of
     * at least one updates the basket, otherwise the product is removed and its line item deleted.
     */
    fun updateProductQuantity(productItem: ProductItem) {
        disposables.b(
            basketUseCase.getLineItemCount(productItem)
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .v(object : CallbackObserver<Any>() {
                    override fun onResult(t: Any) {
                        // Cast through Number so both Int and Long counts are accepted.
                        onLineItemCountLoaded((t as Number).toInt())
                    }

                    override fun onError(error: Throwable) {
                        showError(UiAction.UPDATE_PRODUCT_ERROR)
                    }

                    fun onLineItemCountLoaded(result: Int) {
                        if (result > 1) {
                            getUiEvent().q(UiEvent(UiAction.REMOVE_QUANTITY_WARNING, ""))
                        } else {
                            if (basketUseCase.getCartQuantity(productItem) >= 1) {
                                updateItemToBasket(
                                    buildUpdateItemRequest(
                                        productItem,
                                        null
                                    )
                                )
                            } else {
                                // removeProductFromCart is skipped for a null id, yet
                                // deleteLineItemFromBasket still runs.
                                val productId = productItem.productId
                                if (productId != null) removeProductFromCart(productId.toLong())
                                // Falls back to the basket id stored in the local cart table
                                deleteLineItemFromBasket(
                                    AppPreferences.basketId.f() ?: DatabaseHolder.getDatabase()?.cartProductItemDao()?.getBasketId()?.toString() ?: "", DatabaseHolder.getDatabase()?.cartProductItemDao()?.getLineItemId(productItem.productId) ?: ""
                                )
                            }
                        }
                    }
                })
        )
    }


    fun addItemToBasket(item: CartProductItem) {
        // The stored product JSON is parsed with Gson, and copy replaces its quantity with the
        // cart item's quantity before the check.
        val productItem = Gson().fromJson(item.productJson, ProductItem::class.java)
        if (basketUseCase.getCartQuantity(
                productItem.copy(quantity = item.quantity)
            ) > 0
        ) {
            updateItemToBasket(
                buildUpdateItemRequest(
                    productItem.copy(quantity = item.quantity), item, true
                )
            )
        } else {
            // A product whose cart quantity is zero or less is not updated; the warning is sent
            // instead.
            uiEvent.q(UiEvent(UiAction.REMOVE_QUANTITY_WARNING, ""))
        }
    }


    fun fetchTopCategories(count: String) {

        // The count is cached before the connectivity check; unlike loadActiveBasket this path
        // does not replace disposables.
        topCategoryCount = count

        val disposable = basketRepository.hasInternet().r { hasInternet ->
            if (hasInternet) requestTopCategories(count)
            else showNoInternet()
        }

        try {
            disposables.b(disposable)
        } catch (ignore: Exception) {
        }
    }

    fun getSearchQuery(): MutableLiveData<String> {
        return searchQuery
    }

    fun getCouponCode(): MutableLiveData<String> {
        return promoCode
    }

    fun getDeliveryMessage(): MutableLiveData<String> {
        return deliveryMessage
    }

    fun loadBasketId(isFromChannelChannge: Boolean) {


        disposables.b(
            basketUseCase.getBasketId().u(ah.a_2.b())
                .o(sg.a_2.a())
                .s({ basketID ->
                    if (!TextUtils.isEmpty(basketID) && !TextUtils.isEmpty(AppPreferences.basketId.f()) && basketID == AppPreferences.basketId.f()
                    ) loadBasket(basketID)
                    else if (isFromChannelChannge && !TextUtils.isEmpty(basketID)) loadBasket(basketID)
                    else  createNewBasket()

                }, { createNewBasket() })
        )
    }

    fun loadAddressFromLocation(lat: Double, long: Double) {


        // The stream is built from a lambda that passes the coordinates and its emitter to
        // emitVideo, and VideoObserver handles what it emits.
        val disposable =
            qg.g_2.d<Any?> { emitter -> emitVideo(lat, long, emitter) }
        disposables.b(
            disposable
                .u(ah.a_2.c())
                .o(sg.a_2.a())
                .v(VideoObserver())

        )
    }

}
