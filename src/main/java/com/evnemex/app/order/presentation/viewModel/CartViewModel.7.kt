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
import model.ProductItems
import app.model2.CartProductItem
import app.model2.InitiateTransactionResponseModel
import store.GetStoreResponse
import app.model2.DeleteLineItemResponse
import order2.UpdateItemToBasketResponse
import app.domain.event.Resource
import app.domain.state.UiState
import app.domain.state.UiEvent
import app.domain.request.StoreIdRequest
import app.domain.request.StoreRequest
import app.model.CohortBannerResponseModel
import app.converters.AppPreferences
import com.google.gson.Gson
import io.reactivex.observers.DisposableSingleObserver

class CartViewModel(
    private val basketRepository: OrderApiUseCase,
    private val basketUseCase: MenuCartUseCase
) : ViewModel() {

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

    lateinit var getStoreByIDRequest: StoreIdRequest
    lateinit var getStoreRequest: StoreRequest


    lateinit var basketID: String
    private lateinit var basket: CreateBasketModel


    private var storeId: String?= null

    private val refreshLiveData = MutableLiveData<Boolean>()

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



    private var disposables = io.reactivex.disposables.CompositeDisposable()

    private var uiEvent = MutableLiveData<UiState>()

    lateinit var initiateTrasactionResponseModel: InitiateTransactionResponseModel



    fun loadBasketData(action: UiEvent?) {
        disposables.add(basketUseCase.loadMenu()
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .subscribeWith(object :
                DisposableSingleObserver<GetStoreResponse>() {
                override fun onResult(result: GetStoreResponse) {
                    getMenuData().q(Resource.success(result, action))
                }

                override fun onError(error: Throwable) {
                    // The loader and shimmer are switched off before the error is shown, so
                    // neither stays visible over it.
                    setLoading(false)
                    getUiEvent().q(UiState(UiEvent.SHOW_SHIMMER, false))
                    showError(action!!)
                }
            }))
    }


    fun checkDeliveryAddress() {
        disposables.add(
            basketUseCase.isDeliveryAddressPresent()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Any>() {
                    override fun onResult(t: Any) {
                        // The result arrives untyped and is cast to Boolean. Any error is reported
                        // as no delivery address.
                        onDeliveryAddressResult(t as Boolean)
                    }

                    override fun onError(error: Throwable) {
                        getUiEvent().q(UiState(UiEvent.DELIVERY_ADDRESS_PRESENT, false))
                    }

                    fun onDeliveryAddressResult(result: Boolean) {
                        getUiEvent().q(UiState(UiEvent.DELIVERY_ADDRESS_PRESENT, result))
                    }
                })
        )
    }

    fun loadBanners() {

        disposables.add(
            basketUseCase.getCohortBanners()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeWith(object : DisposableSingleObserver<CohortBannerResponseModel>() {
                    override fun onResult(result: CohortBannerResponseModel) {
                        // A null or empty banner list is reported as a failure without filtering.
                        if (result.data.banners.isNullOrEmpty()) {
                            getUiEvent().q(UiState(UiEvent.BANNER_DATA_FAIL, false))

                        } else {
                            // Only banners placed on the menu are shown here
                            val bannerList = result.data.banners?.filter { banner -> banner.attributes?.placement.equals("Menu", true) }
                            // The first banner with a menu placement supplies both events. Its id
                            // is sent first, defaulting to 0 when null, and then its image.
                            if(!bannerList.isNullOrEmpty()) {
                                getUiEvent().q(
                                    UiState(UiEvent.BANNER_ID, bannerList.get(0).id ?: 0))
                                getUiEvent().q(
                                    UiState(UiEvent.BANNER_DATA_SUCCESS, bannerList.get(0).attributes?.image))
                            } else{
                                getUiEvent().q(UiState(UiEvent.BANNER_DATA_FAIL, false))
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        getUiEvent().q(UiState(UiEvent.BANNER_DATA_FAIL, false))
                    }
                })
        )
    }

    fun onSearchTextChanged(value: CharSequence, start: Int, start1: Int, count: Int) {
        // An empty query hides the filter, cart count, cart price and search-empty views before
        // EMPTY_SEARCH is sent. Any other text is sent as SEARCHED_DATA.
        if (TextUtils.isEmpty(value)) {
            filterVisibility.value = View.GONE
            cartCount.q(View.GONE)
            cartPrice.value = View.GONE
            searchEmptyVisibility.value = View.GONE
            uiEvent.q(UiState(UiEvent.EMPTY_SEARCH, value.toString()))
        } else {
            uiEvent.q(UiState(UiEvent.SEARCHED_DATA, value.toString()))
        }
    }

    fun onSearchTextChanges(value: CharSequence, start: Int, start1: Int, count: Int) {
        uiEvent.q(UiState(UiEvent.ON_TEXT_CHANGES, value))
    }

    fun syncDeletedLineItem(productItem: ProductItems, lineItemID: String, deleteLineItemResponse: DeleteLineItemResponse) {
        disposables.add(
            basketUseCase.deleteLineItem(productItem, lineItemID, deleteLineItemResponse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(LineItemDeletedObserver(productItem, this))
        )
    }

    fun syncDeletedProduct(productItem: ProductItems, deleteLineItemResponse: DeleteLineItemResponse) {
        disposables.add(
            basketUseCase.deleteProduct(productItem, deleteLineItemResponse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(ProductDeletedObserver(productItem, this))
        )
    }

    fun repeatCartItem(repeatCartProduct: CartProductItem, updateItemToBasketResponse: UpdateItemToBasketResponse) {
        disposables.add(basketUseCase.repeatProduct(repeatCartProduct, updateItemToBasketResponse)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Any>() {
                override fun onResult(t: Any) {
                    // The result is cast to a list of cart products without a type check.
                    onProductsUpdated(t as List<CartProductItem>)
                }

                override fun onError(error: Throwable) {
                    showError(UiEvent.MENU_DATA)
                }

                fun onProductsUpdated(result: List<CartProductItem>) {
                    getUiEvent().q(UiState(UiEvent.PRODUCT_UPDATED, result))
                }
            })
        )
    }

    fun loadActiveBasket(storeId: String) {
        // The store id is kept before the connection check, so it is set even when no basket
        // request follows.
        this.storeId = storeId

        // A container for which f() returns true is replaced with a new one, so the subscription
        // below goes into a fresh container.
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        val disposable: Disposable

        // The basket is requested only when a connection is reported; otherwise the no-internet
        // state is shown and no request is made.
        disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) requestActiveBasket()
            else showNoInternet()
        }


        // Any exception from adding to the container is ignored, so this call never throws from
        // here.
        try {
            disposables.add(disposable)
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

    fun setRefreshing(refreshing: Boolean) {
        // refreshLiveData holds the inverse of the flag, true while not refreshing, matching
        // isNotRefreshing().
        refreshLiveData.value = !refreshing
        this.refreshing = refreshing
    }

    fun loadCartStore() {
        disposables.add(
            basketRepository.getMenuResource()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ resource -> if (resource != null) handleMenuResource(resource) }, { })
        )
    }

    fun applyCoupon(applicableOfferRequest: ApplicableOfferRequest) {
        this.applicableOfferRequest = applicableOfferRequest

        // The same container replacement as in loadActiveBasket applies before checking for
        // offers.
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        // Applicable offers are requested only with a connection; otherwise the no-internet state
        // is shown.
        val disposable =
            basketRepository.hasInternet().subscribe { hasInternet ->
                if (hasInternet) requestApplicableOffers(applicableOfferRequest)
                else showNoInternet()
            }

        try {
            disposables.add(disposable)
        } catch (ignore: Exception) {
        }
    }

    fun updateProductQuantity(productItem: ProductItems) {
        disposables.add(
            basketUseCase.getLineItemCount(productItem)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Any>() {
                    override fun onResult(t: Any) {
                        // The count is read through Number, so any numeric type is accepted and
                        // narrowed to Int.
                        onLineItemCountLoaded((t as Number).toInt())
                    }

                    override fun onError(error: Throwable) {
                        showError(UiEvent.UPDATE_PRODUCT_ERROR)
                    }

                    fun onLineItemCountLoaded(result: Int) {
                        // When the product is spread over more than one line item, a warning is
                        // raised instead of changing any quantity.
                        if (result > 1) {
                            getUiEvent().q(UiState(UiEvent.REMOVE_QUANTITY_WARNING, ""))
                        } else {
                            // With a quantity of at least one left, the basket line is updated
                            // with no cart item attached. Otherwise the product is removed from
                            // the cart and its line item deleted.
                            if (basketUseCase.getCartQuantity(productItem) >= 1) {
                                updateItemToBasket(
                                    buildUpdateItemRequest(
                                        productItem,
                                        null
                                    )
                                )
                            } else {
                                val productId = productItem.productId
                                // The cart removal is skipped when productId is null, but the line
                                // item delete below still runs, with an empty line item id if none
                                // is found.
                                if (productId != null) removeProductFromCart(productId.toLong())
                                // Falls back to the basket id stored in the local cart table
                                deleteLineItemFromBasket(
                                    AppPreferences.basketId.f() ?: DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.getCurrentBasketId().toString(), DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.getLineItemId(productItem.productId) ?: ""
                                )
                            }
                        }
                    }
                })
        )
    }


    fun addItemToBasket(item: CartProductItem) {
        val productItem = Gson().fromJson(item.productJson, ProductItems::class.java)
        // The product is rebuilt from its stored JSON, with its quantity replaced by the cart
        // item's. Only a positive resulting quantity leads to an update; zero or less raises the
        // warning.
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
            uiEvent.q(UiState(UiEvent.REMOVE_QUANTITY_WARNING, ""))
        }
    }


    fun fetchTopCategories(count: String) {

        topCategoryCount = count

        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) requestTopCategories(count)
            else showNoInternet()
        }

        try {
            disposables.add(disposable)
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


        disposables.add(
            basketUseCase.getBasketId().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ basketID ->
                    if (!TextUtils.isEmpty(basketID) && !TextUtils.isEmpty(AppPreferences.basketId.f()) && basketID == AppPreferences.basketId.f()
                    ) loadBasket(basketID)
                    else if (isFromChannelChannge && !TextUtils.isEmpty(basketID)) loadBasket(basketID)
                    else  createNewBasket()

                }, { })
        )
    }

    fun loadVideo(lat: Double, long: Double) {


        val disposable =
            io.reactivex.Single.d<Any?> { emitter -> emitVideo(lat, long, emitter) }
        disposables.add(
            disposable
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(VideoObserver())

        )
    }

}
