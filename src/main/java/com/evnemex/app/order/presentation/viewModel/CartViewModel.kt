/*
 * Drives the ordering screens (menu, cart, stores, offers, favourites and checkout) from one
 * ViewModel that turns RxJava calls into LiveData updates. Public entry points usually keep their
 * request in a field, wait for basketRepository.hasInternet(), and then either start a call or
 * publish the no-internet failure. Network results are Resource values routed by handleResource.
 * It saves menus and stores locally through basketUseCase and reloads them before publishing,
 * retries after a token refresh on AUTH_FAIL, and sends everything else to cartDataLiveData with
 * the request tag kept in Resource.error. Local work through basketUseCase mostly answers on
 * uiEvent. Several lateinit fields (storeId, basket, initiateTransactionResponse) are written by
 * one call and read by a later one, so the order of calls matters.
 */
package com.evnemex.app.order.presentation.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.request.StoreRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import app.converters.AppPreferences
import io.reactivex.disposables.CompositeDisposable
import app.domain.event.Resource
import app.model2.ActiveBasketResponse
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.Option
import model.ProductItems
import app.checkout.ApplyOfferRequest
import app.checkout.CreateBasketModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.domain.state.UiState
import app.domain.state.UiEvent
import io.reactivex.schedulers.Schedulers
import android.graphics.drawable.Drawable
import app.card.request.CommitTransactionRequestModel
import app.checkout.CreateSessionRequest
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.UpdateCartDeliveryAddressRequest
import app.converters.PrefModel
import app.model2.InitiateTransactionResponseModel
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableObserver
import app.catalog.CategoryRes
import com.google.android.gms.maps.model.LatLng
import app.api.model.DeliveryAddress
import app.menu.local.MenuMultiListModel
import app.model2.FavouriteMenuModel
import app.model2.ProductListModel
import io.reactivex.observers.DisposableSingleObserver
import app.checkout.ApplicableOfferRequest
import app.checkout.CartLineItem
import app.checkout.FetchCrossSellRequestModel
import app.checkout.ServiceAbilityRequestModel
import android.view.View
import app.domain.request.StoreIdRequest
import app.checkout.SaveFavoriteMenuRequest
import app.model.CouponsListResponseModel
import app.model2.Item
import io.reactivex.Single
import app.security2.CryptoUtils
import android.text.Editable
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.model2.AddToBasketResponse
import store.GetStoreResponse
import io.reactivex.disposables.Disposable
import app.model2.DeleteLineItemResponse
import app.model.CohortBannerResponseModel
import com.evnemex.app.core.utils.AuthRefreshManager
import app.model2.Coupon
import store.GetStoreResponseModel



/**
 * basketRepository supplies the network calls and the connectivity check. basketUseCase supplies
 * the local database, menu-building and validation work.
 */
class CartViewModel(
    internal val basketRepository: OrderApiUseCase,
    private val basketUseCase: MenuCartUseCase
) : ViewModel() {
    /**
     * Main subscription container. Entry points that test isDisposed replace it first, because
     * RxJava's CompositeDisposable.add on a disposed container disposes the new subscription at
     * once instead of keeping it.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Receives the Resource values from handleResource, showError, emitNoInternet and the local
     * menu and store loads. Observers tell results apart by the UiEvent stored in the Resource's
     * error field, e.g. GET_BASKET_ITEM after loadBasket.
     */
    var cartDataLiveData: MutableLiveData<Resource> = MutableLiveData()
    /**
     * Returned by getItemCountLiveData().
     */
    var badgeCountLiveData: MutableLiveData<Int> = MutableLiveData()
    private var deliveryCharge: MutableLiveData<String> = MutableLiveData()
    private var basketNote: MutableLiveData<String> = MutableLiveData()
    private var cartPrice: MutableLiveData<Int> = MutableLiveData()
    private var discountAmount: MutableLiveData<Int> = MutableLiveData()
    private var cartCount: MutableLiveData<Int> = MutableLiveData()
    private var cartVisibility: MutableLiveData<Int> = MutableLiveData()
    var errorVisibility: MutableLiveData<Int> = MutableLiveData()
    var searchResultVisibility = MutableLiveData<Int>()
    var contentVisibility = MutableLiveData<Int>()

    /**
     * Written only by createBasket2 and read by loadBasketId when it falls back to creating a
     * basket. Reading it before createBasket2 has run throws UninitializedPropertyAccessException.
     */
    private lateinit var basket: CreateBasketModel
    /**
     * Holds the line item id last passed to deleteLineItem.
     */
    var basketCode: String = ""
    /**
     * Holds the order channel from fetchMenu or callUpdatedMenuAPI, or DUMMY_MENU after
     * fetchDummyMenu. handleResource and loadStoreMenu pass it on as the menu channel.
     */
    private var basketName: String = ""

    private var basketRadius: String? = null

    lateinit var applyOfferRequest: ApplyOfferRequest

    lateinit var analyticsTracker: StoreRequest

    /**
     * [createBasket]
     * Method to create a basket
     * */
    private fun createBasket(createBasketModel: CreateBasketModel) {
        // A non-null response goes through handleResource. A thrown error publishes the default
        // error tagged CREATE_BASKET.
        disposables.add(basketRepository.createBasket(createBasketModel)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response ?: return@subscribe
                handleResource(response)
            }, { throwable ->
                showError(UiEvent.CREATE_BASKET)
            }))
    }

    /**
     * [loadBasketByDynamicLink]
     * Method to load the basket for a dynamic link
     * */

    private fun loadBasketByDynamicLink(deeplinkId: String) {
        // Same flow as createBasket, with GET_BASKET_FOR_DYNAMIC_LINK as the error tag.
        disposables.add(basketRepository.getBasketItemV2ForDynamicLink(deeplinkId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response ?: return@subscribe
                handleResource(response)
            }, { throwable ->
                showError(UiEvent.GET_BASKET_FOR_DYNAMIC_LINK)
            }))
    }

    /**
     * [loadActiveBasket]
     * Method to get already created active basket
     * */
    fun refreshBasket() {
        // Two-step load. The active-basket call yields the basket id, and loadBasket then fetches
        // that basket's lines, which arrive on cartDataLiveData through handleResource.
        disposables.add(basketRepository.getActiveBasketV2()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it ?: return@subscribe
                when (it.status) {
                    UiEvent.FAIL_400, UiEvent.FAIL -> {
                        // When the failed response carries no data, the let yields null, so
                        // cartDataLiveData is set to null rather than to a fail Resource.
                        cartDataLiveData.value = it.data?.let { data ->
                            Resource.fail(data, it.error)
                        }
                    }
                    UiEvent.SUCCESS -> {
                        // The cast assumes that a SUCCESS resource from getActiveBasketV2 holds an
                        // ActiveBasketResponse.
                        val activeBasketResp = it.data as ActiveBasketResponse
                        if(!TextUtils.isEmpty(activeBasketResp.response.basketId)){
                            basketId = activeBasketResp.response.basketId?:""
                            loadBasket(basketId)
                        } else {
                            showError(UiEvent.GET_BASKET_ITEM)
                        }
                        // The returned id is written to the preferences in both branches, so an
                        // empty or null id also replaces the stored basketId.
                        val prefModel = AppPreferences.prefModel
                        prefModel.basketId = activeBasketResp.response.basketId
                        AppPreferences.applyPrefModel(prefModel)
                    }
                    else -> showError(UiEvent.GET_BASKET_ITEM)
                }
            }, { throwable ->
                showError(UiEvent.GET_BASKET_ITEM)
            }))
    }

    // Syncs the locally stored cart items with the items of the basket returned by the server.
    internal fun mergeCartItems(
        currentList: ArrayList<CartProductItem>,
        newBasketItemResponse: BasketItemResponseModel
    ): ArrayList<CartProductItem> {
        // Nested scan of server items against local lines. A local line changes only when both
        // productId and lineItemId match, so the same product on two lines is synced line by line.
        // Local lines with no match keep their flags as they were. The list is changed in place
        // and the same list is returned.
        newBasketItemResponse.response.items.forEachIndexed { index, productItem ->
            currentList.forEachIndexed { index2, cartProductItem ->

                if (productItem.id == cartProductItem.productId &&
                    productItem.lineItemId == cartProductItem.lineItemId
                ) {
                    // Marks the local line as still present in the server basket.
                    cartProductItem.isProductPresentAtServer = true
                    if (productItem.quantity != cartProductItem.quantity) {
                        // On a quantity change, the server price without tax becomes the product's
                        // defaultPrice and the new quantity is stored both on the item and in the
                        // cart table for the current user. For example, local 1 and server 3
                        // writes 3 in both places.
                        val productItemData =
                            Gson().fromJson(cartProductItem.product, ProductItems::class.java)
                        productItemData.defaultPrice = productItem.priceWithoutTax
                        cartProductItem.product = Gson().toJson(productItemData)

                        cartProductItem.quantity = productItem.quantity
                        // When getDatabase() returns null, the safe calls skip the table write and
                        // only the in-memory line changes.
                        DatabaseHolder.getDatabase()?.cartProductItemDao()?.updateQuantityByLineItem(
                            productItem.quantity ?: 0,
                            productItem.id,
                            AppUtils.getUserIdOrEmpty(),
                            productItem.lineItemId ?: ""
                        )
                    } else {
                        // With equal quantities, only the price is refreshed from the server.
                        val productItemData =
                            Gson().fromJson(cartProductItem.product, ProductItems::class.java)
                        productItemData.defaultPrice = productItem.priceWithoutTax
                        cartProductItem.product = Gson().toJson(productItemData)
                    }

                    // The TypeToken carries the generic list type so Gson can rebuild the stored
                    // selections as a list of Option.
                    val selectionType = object : TypeToken<List<Option?>?>() {}.type
                    if (cartProductItem.selectionModel != null) {
                        val selectionList: ArrayList<Option> =
                            Gson().fromJson(
                                cartProductItem.selectionModel,
                                selectionType
                            )

                        // Quantities are copied by position, and only when both sides have the
                        // same number of options and each option pair has the same id and the same
                        // number of selections. Any mismatch leaves the stored selections as they
                        // were. Example: stored [sauce with 2 picks] and server [sauce with 2
                        // picks] with matching ids take both server quantities.
                        productItem.options?.let { basketOptions ->
                            if (basketOptions.size == selectionList.size) {
                                basketOptions.indices.forEach { optionIndex ->

                                    if (basketOptions[optionIndex].id == selectionList[optionIndex].id &&
                                        basketOptions[optionIndex].selections.size == selectionList[optionIndex].selections.size
                                    ) {
                                        basketOptions[optionIndex].selections.indices.forEach { selectionIndex ->
                                            val basketSelection = basketOptions[optionIndex].selections[selectionIndex]
                                            val dbSelection = selectionList[optionIndex].selections[selectionIndex]
                                            if (basketSelection.id == dbSelection.id) {
                                                dbSelection.quantity = basketSelection.quantity
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        // Serialized back even when no quantity was copied.
                        cartProductItem.selectionModel = Gson().toJson(selectionList)
                    }


                    // Re-reads the product JSON written above, so the stock changes below start
                    // from the refreshed price.
                    val productData = Gson().fromJson(cartProductItem.product, ProductItems::class.java)

                    // Three outcomes follow. If the server says the item is out of stock, inStock
                    // becomes false and the message is cleared. If it is in stock but some option
                    // selection is out of stock, the product is marked out of stock and given a
                    // message. If it is in stock with no such selection, inStock becomes true and
                    // the message is cleared. An in-stock item with no options keeps the product
                    // JSON written above.
                    if (productItem.inStock) {
                        val options = productItem.options
                        if (!options.isNullOrEmpty()) {
                            // Keeps only the options that have at least one out-of-stock
                            // selection.
                            val customisations = options.filter { option ->
                                option.selections.any {
                                    !it.inStock
                                }
                            }

                            if (customisations.isNotEmpty()) {
                                productData.inStock = false

                                // counter numbers the out-of-stock selections across all options.
                                // It picks the separator and chooses between the singular and
                                // plural messages. Example: Cheese and Onion out of stock, with
                                // distinct ids, build "Cheese, Onion" with counter 2.
                                var counter = 0
                                val stringBuilder = StringBuilder()
                                customisations.forEach { option ->

                                    option.selections.filter { !it.inStock }.forEach { selection ->
                                        counter++

                                        if (counter > 1 && (customisations.first()
                                                .id == option.id && option.selections.first()
                                                .id == selection.id)
                                        ) {
                                            stringBuilder.append(" and ")
                                                .append(selection.name ?: "")
                                        } else if (counter > 1) {
                                            stringBuilder.append(",").append(" ${selection.name ?: ""}")
                                        } else {
                                            stringBuilder.append(selection.name ?: "")
                                        }


                                        // The same selection is marked not in stock in the
                                        // product's customization, addon and condiment modifier
                                        // lists, matching option id to modifier id and selection
                                        // id to item id. A missing list falls back to an empty
                                        // one, so nothing is marked there.
                                        val customizationOptions = productData.options
                                        val modifierItems = customizationOptions?.customization?.modifiersItems ?: ArrayList()

                                        modifierItems.forEach { modifier ->
                                            if (option.id == modifier.id) {
                                                modifier.productCustomizationItems.forEach { customizationItem ->
                                                    if (selection.id == customizationItem.id) {
                                                        customizationItem.inStock = false
                                                    }
                                                }
                                            }
                                        }


                                        val addonOptions = productData.options
                                        val modifierItems1 = addonOptions?.addons?.modifiersItems ?: ArrayList()

                                        modifierItems1.forEach { modifier ->
                                            if (option.id == modifier.id) {
                                                modifier.productCustomizationItems.forEach { customizationItem ->
                                                    if (selection.id == customizationItem.id) {
                                                        customizationItem.inStock = false
                                                    }
                                                }
                                            }
                                        }


                                        val condimentOptions = productData.options
                                        val modifierItems2 = condimentOptions?.condiments?.modifiersItems ?: ArrayList()

                                        modifierItems2.forEach { modifier ->
                                            if (option.id == modifier.id) {
                                                modifier.productCustomizationItems.forEach { customizationItem ->
                                                    if (selection.id == customizationItem.id) {
                                                        customizationItem.inStock = false
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }

                                // A counter above 1 picks the are_out_of_stock text and otherwise
                                // is_out_of_stock is used. The joined names fill the format
                                // argument.
                                if (counter > 1) {
                                    productData.outStockCustomiseMessage =
                                        TSBApplication.mainAppContext.getString(R.string.are_out_of_stock, stringBuilder.toString())
                                } else {
                                    productData.outStockCustomiseMessage =
                                        TSBApplication.mainAppContext.getString(R.string.is_out_of_stock, stringBuilder.toString())
                                }

                                // The stored selections are replaced by the server options as a
                                // whole, including their stock flags.
                                cartProductItem.selectionModel = Gson().toJson(productItem.options)
                                cartProductItem.product = Gson().toJson(productData)
                            } else {
                                productData.inStock = productItem.inStock
                                productData.outStockCustomiseMessage = ""
                                cartProductItem.product = Gson().toJson(productData)
                            }
                        }
                    } else {
                        productData.inStock = productItem.inStock
                        productData.outStockCustomiseMessage = ""
                        cartProductItem.product = Gson().toJson(productData)
                    }


                    // Applied coupons are replaced by the server line's coupons, not merged with
                    // them.
                    cartProductItem.appliedCoupons.clear()
                    cartProductItem.appliedCoupons.addAll(productItem.coupon)
                }
                // Puts the same object back into its slot, so the list keeps its order and size.
                currentList[index2] = cartProductItem
            }
        }
        return currentList
    }

    /**
     * The shimmer turns on at subscription. handleResource turns it off only for a result that is
     * neither SUCCESS nor AUTH_FAIL. A thrown error turns it off here and publishes
     * RECENT_SEARCHES.
     */
    private fun loadRecentSearches() {
        disposables.add(basketRepository.getRecentSearches()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it ?: return@subscribe
                handleResource(it)
            }, {
                uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, false)
                showError(UiEvent.RECENT_SEARCHES)
            }))
    }




    /**
     * Set by the public fetchMenu, callUpdatedMenuAPI, loadActiveBasket and the five-argument
     * loadProductList. Read by loadStoreMenu, the private fetchMenu and requestActiveBasket, which
     * throw UninitializedPropertyAccessException if it was never set.
     */
    lateinit var storeId: String
    /**
     * Holds the type passed to fetchDynamicLink.
     */
    lateinit var orderNumber: String

    /**
     * Set by deleteOffer and read back in its connectivity callback before encryption.
     */
    private var couponCode: String? = null

    /**
     * Set by updateCartDeliveryAddress.
     */
    lateinit var cartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest

    private var cartCountLiveData: MutableLiveData<Int> = MutableLiveData()
    var shimmerVisibility: MutableLiveData<Int> = MutableLiveData()
    private var drawableLiveData: MutableLiveData<Drawable> = MutableLiveData()

    /**
     * Used only for basket deletion, apart from disposables. onCleared disposes it too.
     */
    private var basketDisposables: CompositeDisposable = CompositeDisposable()


    private var paymentInProgress = false

    /**
     * Same two-step load as refreshBasket. Here any non-SUCCESS status, an empty basket id or a
     * thrown error publishes the default error tagged GET_BASKET_FOR_DYNAMIC_LINK.
     */
    private fun fetchActiveBasket() {
        disposables.add(
            basketRepository.getActiveBasketV2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        if (it.status == UiEvent.SUCCESS) {

                            val response = it.data as ActiveBasketResponse

                            if (!TextUtils.isEmpty(response.response.basketId)) {
                                basketId = response.response.basketId ?: ""
                                loadBasket(basketId)
                            } else {
                                showError(UiEvent.GET_BASKET_FOR_DYNAMIC_LINK)
                            }

                            // As in refreshBasket, the returned id is saved whether or not it is
                            // empty.
                            val prefs = AppPreferences
                            val prefModel: PrefModel = prefs.prefModel
                            prefModel.basketId = response.response.basketId

                            prefs.applyPrefModel(prefModel)

                        } else {
                            showError(UiEvent.GET_BASKET_FOR_DYNAMIC_LINK)
                        }
                    }
                }, {
                    showError(UiEvent.GET_BASKET_FOR_DYNAMIC_LINK)
                })
        )
    }

    /**
     * Replaces basketDisposables if it was disposed. Success goes through handleResource. An error
     * posts SHOW_PROGRESS false and publishes DELETE_BASKET.
     */
    private fun deleteBasket(basketId: String) {
        if (basketDisposables.isDisposed) basketDisposables = CompositeDisposable()
        basketDisposables.add(basketRepository.deleteBasket(basketId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    handleResource(it)
                }
            }, {
                uiEvent.postValue(UiState(UiEvent.SHOW_PROGRESS, false))
                showError(UiEvent.DELETE_BASKET)
            }))
    }

    // Emits the coupons stored in the local database when it holds at least one.
    private fun loadCachedCoupons(emitter: SingleEmitter<CouponsListResponseModel>) {
        try {
            val holder = DatabaseHolder
            val savedCount = holder.getDatabase()?.orderDao()?.getCouponsCount()
            // When the count is null or zero, or getCoupons returns null, the emitter gets neither
            // success nor error.
            if (savedCount != null && savedCount > 0) {
                holder.getDatabase()?.orderDao()?.getCoupons()?.let {
                    emitter.onSuccess(it)
                }
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Takes the cross-sell request, such as one built by buildCartRequest. Results go through
     * handleResource, and a thrown error publishes GET_CROSS_SELL_PRODUCT.
     */
    private fun loadCrossSellProducts(basketId: FetchCrossSellRequestModel) {
        disposables.add(basketRepository.getCrossSellProduct(basketId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    handleResource(it)
                }
            }, {
                showError(UiEvent.GET_CROSS_SELL_PRODUCT)
            })
        )
    }

    private fun loadMenuData(
        initiateTransactionRequestModel: InitiateTrasactionRequestModel,
        timeslots: CreateSessionRequest?
    ) {
        // Chains two calls: initiateTransaction, then the Single that
        // CreateSessionResultMapper(timeslots, this).invoke builds from its result. timeslots must
        // be non-null, because otherwise the `!!` throws inside flatMap and the chain ends in the
        // error branch.
        disposables.add(basketRepository.initiateTransaction(initiateTransactionRequestModel)
            .flatMap {
                CreateSessionResultMapper(timeslots!!, this).invoke(it)
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Shows the shimmer when the chain is subscribed.
                uiEvent.postValue(UiState(UiEvent.SHOW_SHIMMER, true))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    handleResource(it)
                }
            }, { throwable: Throwable ->

                uiEvent.postValue(UiState(UiEvent.SHOW_SHIMMER, false))
                // On error, both loading indicators are cleared, MENU_DATA is published on
                // cartDataLiveData and the throwable's message goes out as INITIATE_ERROR.
                uiEvent.postValue(UiState(UiEvent.SHOW_PROGRESS, false))
                showError(UiEvent.MENU_DATA)
                uiEvent.postValue(UiState(UiEvent.INITIATE_ERROR, throwable.message))
            })
        )
    }

    /**
     * Runs basketUseCase.clearFavourites on the computation scheduler. Every callback is empty, so
     * its outcome is discarded.
     */
    private fun loadPaymentMethods() {
        disposables.add(basketUseCase.clearFavourites().toObservable()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            }))
    }

    /**
     * Shows the add-button progress while the delete runs. An error hides it and publishes
     * DELETE_LINE_ITEM, while a result is routed by handleResource.
     */
    private fun deleteLineItemApi(basketId: String, lineItemId: String) {
        disposables.add(
            basketRepository.deleteLineItem(basketId, lineItemId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    uiEvent.postValue(UiState(UiEvent.SHOW_ADD_BTN_PROGRESS, true))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        handleResource(it)
                    }
                }, {
                    uiEvent.postValue(UiState(UiEvent.SHOW_ADD_BTN_PROGRESS, false))
                    showError(UiEvent.DELETE_LINE_ITEM)
                })
        )
    }

    /**
     * A thrown error publishes DRALANIX_LIST, and any result goes through handleResource.
     */
    private fun loadDralanixList() {
        disposables.add(
            basketRepository.dralanixList
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        handleResource(it)
                    }
                }, {
                    showError(UiEvent.DRALANIX_LIST)
                })
        )
    }

    private fun initiatePayment(
        transactionRequest: InitiateTrasactionRequestModel,
        cardNumber: Long?,
        cardholderName: String?,
        paymentMethod: String
    ) {
        // Two-step payment. A SUCCESS from the initiate call is kept in
        // initiateTransactionResponse and its orderID goes into a commit request. Any other status
        // throws with the response data as the message, so commitTransaction is not called.
        disposables.add(
            basketRepository.initiateTransaction(transactionRequest)
                .flatMap {
                    if (it.status == UiEvent.SUCCESS) {
                        val initiateTransactionResponseModel =
                            it.data as InitiateTransactionResponseModel

                        initiateTransactionResponse = initiateTransactionResponseModel
                        val orderNumber =
                            initiateTransactionResponse.response?.orderID
                        // Card number and holder name are sent only for the MSR method. Every
                        // other method sends null for both.
                        val approve = if (paymentMethod == "MSR") {
                            CommitTransactionRequestModel(
                                orderNumber, paymentMethod, "Fnb",
                                "PaymentSuccess", cardNumber.toString(), cardholderName
                            )
                        } else {

                            CommitTransactionRequestModel(
                                orderNumber, paymentMethod, "Fnb",
                                "PaymentSuccess", null, null
                            )
                        }
                        basketRepository.commitTransaction(approve)
                    } else {
                        throw Exception(it.data.toString())
                    }
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A commit result hides the progress and goes through handleResource. An error
                    // hides it and posts INITIATE_ERROR with the throwable's message.
                    it?.let {
                        uiEvent.postValue(UiState(UiEvent.SHOW_PROGRESS, false))
                        handleResource(it)
                    }
                }, { throwable: Throwable ->
                    uiEvent.postValue(UiState(UiEvent.SHOW_PROGRESS, false))
                    uiEvent.postValue(UiState(UiEvent.INITIATE_ERROR, throwable.message))
                })
        )
    }
    /**
     * Cart and menu state is exposed through LiveData, and results are delivered to the screen as
     * UiState values on uiEvent.
     */

    var uiEvent: MutableLiveData<UiState> = MutableLiveData()
    /**
     * Set by callUpdateToCartAPI.
     */
    lateinit var updateItemToBasketRequestModel: CartLineItem
    var bannerVisibility: MutableLiveData<Int> = MutableLiveData()
    var categoryIcon: MutableLiveData<Drawable> = MutableLiveData()
    var selectedTab: MutableLiveData<Int> = MutableLiveData()
    var menuCount: MutableLiveData<Int> = MutableLiveData()
    var cartCount2: MutableLiveData<Int> = MutableLiveData()
    var promoCode: MutableLiveData<String> = MutableLiveData()
    var deliveryAddress: MutableLiveData<String> = MutableLiveData()
    var searchTextLiveData: MutableLiveData<String> = MutableLiveData()
    private var cartTax: MutableLiveData<Int> = MutableLiveData()
    private var emptyVisibility: MutableLiveData<Int> = MutableLiveData()
    private var itemQuantity: MutableLiveData<Int> = MutableLiveData()
    private var currencyCode: MutableLiveData<String> = MutableLiveData()
    private var storeName: MutableLiveData<String> = MutableLiveData()
    /**
     * Used only by loadProductMenu.
     */
    private var menuDisposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Used only by loadTopCategories, and replaced only after it has been disposed.
     */
    private var categoryDisposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Set by updateBasketItem (trimmed), deleteLineItem and deleteOffer. deleteOffer's
     * connectivity callback reads it back.
     */
    private var basketIdInput: String = ""

    /**
     * Set by refreshBasket, fetchActiveBasket, the public deleteBasket, fetchDummyMenu and
     * loadBasket.
     */
    lateinit var basketId: String
    private var isGuestBasket: Boolean = false

    /**
     * Set by fetchCrossSellProducts.
     */
    lateinit var cartModel: FetchCrossSellRequestModel
    lateinit var applicableOfferRequest: ApplicableOfferRequest
    lateinit var selectedCategory: String
    lateinit var topCategoryCount: String
    lateinit var type: String

    /**
     * The third argument to getProductList is true unless storeName's text contains the
     * no_store_found string. With no value set, contains yields null, and null != true gives true.
     * Success posts MAIN_CATEGORY_DATA with the menu, and failure publishes the default error with
     * the same tag.
     */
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
                storeName.value?.contains(
                    TSBApplication.mainAppContext.getString(
                        com.evnemex.app.R.string.no_store_found
                    )
                ) != true,
                category, selectedMainCategoryFromDashboard
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<MenuMultiListModel>() {
                    override fun onSuccess(menuMultiListModel: MenuMultiListModel) {
                        uiEvent.setValue(
                            UiState(action = UiEvent.MAIN_CATEGORY_DATA, data = menuMultiListModel)
                        )
                    }

                    override fun onError(e: Throwable) {
                        showError(UiEvent.MAIN_CATEGORY_DATA)
                    }
                })
        )
    }

    /**
     * Keeps [requestModel] and creates the basket when the device is online.
     * */
    fun createBasket2(requestModel: CreateBasketModel) {
        // Kept so that loadBasketId can create this basket later when there is no usable stored
        // id.
        basket = requestModel
        // When disposables.isDisposed is true, a fresh container replaces it before the new subscription
        // is added.
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }
        // When offline, the no-internet failure is published instead of creating the basket.
        val disposable = basketRepository.hasInternet().subscribe { hasInternet -> if (hasInternet) createBasket(requestModel) else emitNoInternet() }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * Updates the basket item with the given [status] when the device is online.
     * */
    fun updateBasketItem(basketId: String, status: UiEvent) {
        // When offline, this publishes the default error tagged with [status] rather than the
        // no-internet message. When online, it loads the basket's lines.
        basketIdInput = basketId.trim()
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet()
            .subscribe { hasInternet -> if (hasInternet) loadBasket(basketId) else showError(status) }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * Success and failure both post CLEAR_CART, with false on failure, so the screen handles one
     * event type.
     */
    fun clearCart() {
        disposables.add(
            this.basketUseCase.clearCartData()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        uiEvent.setValue(UiState(action = UiEvent.CLEAR_CART, data = value))
                    }

                    override fun onError(e: Throwable) {
                        uiEvent.setValue(UiState(action = UiEvent.CLEAR_CART, data = false))
                    }
                })
        )
    }

    /**
     * When online, calls callRewardsRefresh, which reports REWARDS_REFRESH on a thrown error.
     */
    fun refreshRewardsData() {
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) callRewardsRefresh() else emitNoInternet()
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {

        }
    }


    /**
     * The shimmer state comes from menuShimmer at subscription time. Success publishes the stored
     * menu on cartDataLiveData tagged with [action]. On failure the shimmer is hidden and the `!!`
     * means a null action throws NullPointerException instead of publishing the error.
     */
    fun loadMenuForChannel(action: UiEvent?, channelId: Int, orderChannel: String) {
        disposables.add(
            this.basketUseCase.getMenuByChannel(channelId, orderChannel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, menuShimmer)) }
                .subscribeWith(object : DisposableSingleObserver<ProductListModel>() {
                    override fun onSuccess(result: ProductListModel) {
                        cartDataLiveData.setValue(Resource.success(result, action))
                    }

                    override fun onError(error: Throwable) {
                        uiEvent.setValue(UiState(action = UiEvent.SHOW_SHIMMER, data = false))
                        showError(action!!)
                    }
                })
        )
    }


    /**
     * Clears stored orders through basketUseCase. Both callbacks are empty.
     */
    fun loadDeliveryOptions() {
        this.disposables.add(
            this.basketUseCase.clearOrders()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ }) {
                }
        )
    }

    /**
     * Asks basketUseCase.hasStores, but both callbacks are empty, so the answer is not published.
     */
    fun loadCurrentStores() {
        this.disposables.add(
            this.basketUseCase.hasStores()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Keeps the request, then when online calls checkServiceAbility. A thrown error there
     * publishes SERVICE_ABILITY.
     */
    fun requestServiceAbility(serviceAbilityRequest: ServiceAbilityRequestModel) {
        this.serviceAbilityRequest = serviceAbilityRequest
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                checkServiceAbility(serviceAbilityRequest)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * When online, loads the cards through loadMsrCards. A thrown error there publishes MSR_CARD.
     */
    fun fetchCardDetails() {
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) loadMsrCards() else emitNoInternet()
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }
    /**
     * Returns the orderID of the last successful initiate response from initiatePayment as text. A
     * null orderID gives "null", and reading this before any payment has started throws
     * UninitializedPropertyAccessException.
     */
    val orderCurrency: String
        get() = initiateTransactionResponse.response?.orderID.toString()

    /**
     * Posts CART_CHANNEL with the stored channel. Errors are dropped.
     */
    fun subscribeCartChannel() {
        this.disposables.add(
            this.basketUseCase.getCartChannel()
                .subscribeWith(object : DisposableSingleObserver<String>() {
                    override fun onSuccess(channel: String) {
                        uiEvent.setValue(UiState(action = UiEvent.CART_CHANNEL, data = channel))
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Reads the stored cart lines and posts them as UPDATE_ADD_CART_ITEMS through
     * CartProductsLoadObserver, with null data on failure.
     */
    fun updateItemInBasket(data: BasketItemResponseModel, refresh: Boolean) {
        this.disposables.add(
            this.basketUseCase.getCartProducts()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(com.evnemex.app.order.presentation.viewModel.CartProductsLoadObserver(data, refresh, this))
        )
    }

    /**
     * Success posts REORDER_CART_UPDATED with the use case's boolean. Failure publishes the
     * default error tagged REORDER_CART_ERROR.
     */
    fun reorderCart(productListModel: ProductListModel?, basketItem: BasketItemResponseModel?) {
        this.disposables.add(
            this.basketUseCase.applyCartFromMenu(productListModel, basketItem)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        uiEvent.setValue(UiState(UiEvent.REORDER_CART_UPDATED, value))
                    }

                    override fun onError(error: Throwable) {
                        showError(UiEvent.REORDER_CART_ERROR)
                    }
                })
        )
    }

    /**
     * Writes the formatted address and the full address as JSON into one preference model, saved
     * by a single applyPrefModel call.
     */
    fun saveDeliveryAddress(address: DeliveryAddress) {
        val prefs = AppPreferences
        val prefModel = prefs.prefModel
        prefModel.nearByAddress = this.basketUseCase.formatAddress(address)
        prefModel.cachedSelectedAddress = Gson().toJson(address)
        prefs.applyPrefModel(prefModel)
    }

    /**
     * Keeps the id and guest flag, then when online deletes through the private overload. The
     * subscription goes into basketDisposables, which is recreated if disposed.
     */
    fun deleteBasket(basketID: String, isGuest: Boolean) {
        if (basketDisposables.isDisposed)
            basketDisposables = io.reactivex.disposables.CompositeDisposable()
        basketId = basketID
        isGuestBasket = isGuest
        val disposable =
            basketRepository.hasInternet().subscribe { hasInternet ->
                if (hasInternet) deleteBasket(basketID) else emitNoInternet()
            }
        try {
            basketDisposables.add(disposable)
        } catch (e: Exception) {

        }
    }

    /**
     * Builds a Cart-page cross-sell request from the basket's product ids as text, e.g. ids 12 and
     * 40 give ["12", "40"]. A null basket, response or item list makes the `!!` throw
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


    /**
     * A null searchText is sent as "0". Success posts PRODUCT_MENU, and failure posts
     * SHOW_NO_MENU_FOUND with an empty string.
     */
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
                .doOnSubscribe { uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, true)) }
                .subscribeWith(object : DisposableSingleObserver<MenuMultiListModel>() {
                    override fun onSuccess(menuMultiListModel: MenuMultiListModel) {
                        uiEvent.setValue(
                            UiState(action = UiEvent.PRODUCT_MENU, data = menuMultiListModel)
                        )
                    }

                    override fun onError(e: Throwable) {
                        uiEvent.setValue(UiState(UiEvent.SHOW_NO_MENU_FOUND,""))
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
                    override fun onSuccess(data: String) {
                        // An address counts as found only when it is non-empty and differs from
                        // the _no_address_found text. Then the coordinates are cached, with null
                        // coordinates stored as 0.0.
                        if (data.isNotEmpty() && (data != TSBApplication.mainAppContext.getString(
                                com.evnemex.app.R.string._no_address_found
                            ))
                        ) {
                            AppPreferences.setCachedLocation(LatLng(latitude ?: 0.0, longitude ?: 0.0))
                            uiEvent.setValue(UiState(UiEvent.DELIVERY_ADDRESS, data))
                        } else {
                            uiEvent.setValue(UiState(UiEvent.DELIVERY_ADDRESS, TSBApplication.mainAppContext.getString(com.evnemex.app.R.string._no_address_found)))
                        }
                    }

                    // On failure the no-address text is also saved as nearByAddress in the
                    // preferences, which the success path does not do.
                    override fun onError(error: Throwable) {
                        val prefs = AppPreferences
                        val prefModel = prefs.prefModel
                        prefModel.nearByAddress = TSBApplication.mainAppContext.getString(
                            com.evnemex.app.R.string._no_address_found
                        )
                        prefs.applyPrefModel(prefModel)
                        uiEvent.setValue(UiState(UiEvent.DELIVERY_ADDRESS,
                            TSBApplication.mainAppContext.getString(
                                com.evnemex.app.R.string._no_address_found
                            )
                        ))
                    }
                })
        )
    }

    /**
     * Success posts TOP_CATEGORY on uiEvent with the list. Failure hides the shimmer and sets
     * errorVisibility to 0, the value of View.VISIBLE.
     */
    fun loadTopCategories(topCategoryList: List<CategoryRes>, category: String?) {
        if (categoryDisposables.isDisposed)
            // Category loads use their own container, replaced only when categoryDisposables.isDisposed
            // is true.
            categoryDisposables = io.reactivex.disposables.CompositeDisposable()
        categoryDisposables.add(
            basketUseCase.getCategoryList(topCategoryList, category).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, true)) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        uiEvent.setValue(UiState(UiEvent.TOP_CATEGORY, it))
                }) {
                    uiEvent.setValue(UiState(action = UiEvent.SHOW_SHIMMER, data = false))
                    errorVisibility.setValue(0)
                }
        )
    }

    /**
     * Posts UPDATE_ADD_CART_ITEMS on the owning view model's uiEvent, with the loaded cart lines
     * or with null data when loading fails.
     */
    private class CartProductsLoadObserver internal constructor(
        private val data: BasketItemResponseModel,
        private val refresh: Boolean,
        private val viewModel: CartViewModel
    ) : DisposableSingleObserver<List<CartProductItem>>() {
        override fun onSuccess(t: List<CartProductItem>) {
            viewModel.uiEvent.setValue(UiState(action = UiEvent.UPDATE_ADD_CART_ITEMS, data = t))
        }

        override fun onError(error: Throwable) {
            viewModel.uiEvent.setValue(UiState(action = UiEvent.UPDATE_ADD_CART_ITEMS, data = null))
        }
    }
    /**
     * Cart screen state. Network-backed calls first check connectivity through basketRepository and
     * hold each subscription in disposables. Results reach the UI as UiState on uiEvent or
     * as Resource on cartDataLiveData.
     */

    var itemCount = MutableLiveData<Int>()
    private var loaderVisibility = MutableLiveData<Int>()

    var titleLiveData = MutableLiveData<String>()
    var subtitleLiveData = MutableLiveData<String>()

    var menuVisibility = MutableLiveData<Int>()
    var searchEmptyVisibility = MutableLiveData<Int>()
    private var progressLiveData = MutableLiveData<Int>()
    var messageLiveData = MutableLiveData<String>()
    private var listVisibility = MutableLiveData<Int>()

    var logoLiveData = MutableLiveData<Drawable>()
    var statusLiveData = MutableLiveData<String>()

    lateinit var initiateTransactionResponse: InitiateTransactionResponseModel
    lateinit var serviceAbilityRequest: ServiceAbilityRequestModel
    lateinit var createBasketModel: CreateBasketModel
    lateinit var storeRequest: StoreRequest
    lateinit var blogItemList: StoreIdRequest
    lateinit var saveFavouriteRequest: SaveFavoriteMenuRequest
    private var favouriteShimmer = false
    lateinit var value: String
    lateinit var cartLineItem: CartLineItem
    private var couponCodeValue: String? = null
    private var basketIdValue: String? = null
    lateinit var referenceValue: String


    /**
     * Keeps the ids in basketIdInput and basketCode, then when online runs deleteLineItemApi.
     */
    fun deleteLineItem(basketId: String, lineItemId: String) {

        basketIdInput = basketId
        basketCode = lineItemId

        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        val connectivityState = basketRepository.hasInternet()
        val disposable = connectivityState.subscribe { isOnline ->
            if (isOnline) {
                deleteLineItemApi(basketId, lineItemId)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Keeps all four values in fields first, because the connectivity callback reads the fields
     * rather than the arguments.
     */
    fun deleteOffer(basketId: String, couponCode: String, basketIdValue: String?, couponCodeValue: String?) {

        basketIdInput = basketId
        this.couponCode = couponCode
        this.basketIdValue = basketIdValue
        this.couponCodeValue = couponCodeValue

        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        val connectivityState = basketRepository.hasInternet()
        val disposable = connectivityState.subscribe { isOnline ->
            if (isOnline) {
                // The values come from the fields, so this sends whatever the latest deleteOffer
                // call stored. The coupon is encrypted with CryptoUtils.encrypt before
                // removeOffer, and basketIdValue and couponCodeValue fill removeOffer's reason and
                // note parameters.
                val basket = basketIdInput
                val encryptedCoupon = CryptoUtils.encrypt(this.couponCode)
                removeOffer(basket, encryptedCoupon, this.basketIdValue, this.couponCodeValue)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Delegates to basketUseCase.buildCartSummary. addItemToBasket passes inCart true, while
     * updateProductQuantity passes false with no cart line.
     */
    fun buildCartLineItem(product: ProductItems, cartProduct: CartProductItem?, inCart: Boolean): CartLineItem {
        return basketUseCase.buildCartSummary(product, cartProduct, inCart)
    }

    /**
     * Wraps the local coupon read in a Single on a new thread. Stored coupons post COUPONS_LIST,
     * and a database exception posts COUPONS_LIST with null.
     */
    fun fetchCoupons() {
        disposables.add(Single.create<CouponsListResponseModel> { emitter ->
            loadCachedCoupons(emitter)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object :
                io.reactivex.observers.DisposableSingleObserver<CouponsListResponseModel>() {
                override fun onSuccess(couponsListResponseModel: CouponsListResponseModel) {
                    uiEvent.setValue(UiState(UiEvent.COUPONS_LIST, couponsListResponseModel))
                }

                override fun onError(error: Throwable) {
                    uiEvent.setValue(UiState(UiEvent.COUPONS_LIST, null))
                }
            }))
    }


    /**
     * basketId becomes "DUMMY_MENU" whether online or not. When offline, this also publishes the
     * no-internet failure. No request is made.
     */
    fun fetchDummyMenu() {
        basketName = "DUMMY_MENU"

        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        val connectivityState = basketRepository.hasInternet()
        val disposable = connectivityState.subscribe { isOnline ->
            if (isOnline) {
                basketId = basketName
            } else {
                basketId = basketName
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Posts SEARCH_DATA with the use case's list. Errors are dropped.
     */
    fun searchMenu(searchData: MenuMultiListModel?) {
        disposables.add(
            basketUseCase.getMenuMultiList(searchData)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<MenuMultiListModel>() {
                    override fun onSuccess(menuMultiListModel: MenuMultiListModel) {
                        uiEvent.setValue(UiState(UiEvent.SEARCH_DATA, menuMultiListModel))
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    /**
     * When online with at least one locally stored favourite, or when offline, this publishes the
     * locally kept stores tagged FAVOURITE_MENU through loadBasketData. When online with none
     * stored, it fetches favourites from the network through loadFavourites. Offline sends the
     * no-internet failure first.
     */
    fun fetchFavourites(isFavouriteShimmer: Boolean) {
        this.favouriteShimmer = isFavouriteShimmer

        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        val connectivityState = basketRepository.hasInternet()
        val disposable = connectivityState.subscribe { isOnline ->
            if (isOnline) {
                val database = DatabaseHolder.getDatabase()
                val favouritesCount = database?.favouriteProductDao()?.countFavourites()
                if (favouritesCount != null && favouritesCount > 0) {
                    loadBasketData(UiEvent.FAVOURITE_MENU)
                } else {
                    loadFavourites(isFavouriteShimmer)
                }
            } else {
                emitNoInternet()
                loadBasketData(UiEvent.FAVOURITE_MENU)
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Same use case call as clearCart, but the result goes to BooleanSilentObserver instead of
     * uiEvent.
     */
    fun clearCartSession() {
        disposables.add(basketUseCase.clearCartData().subscribeWith(BooleanSilentObserver()))
    }

    fun updateMenuVisibility(isHidden: Boolean) {
        // When hidden, the cart count, banner and item count are set to GONE and menuCount gets 0,
        // the value of View.VISIBLE. Otherwise only menuCount is set to GONE.
        if (isHidden) {
            cartCountLiveData.value = View.GONE
            bannerVisibility.value = View.GONE
            itemCount.value = View.GONE
            menuCount.value = 0
        } else {
            menuCount.value = View.GONE
        }
    }

    /**
     * Keeps the request in cartModel, then when online loads cross-sell products.
     */
    fun fetchCrossSellProducts(fetchCrossSellRequestModel: FetchCrossSellRequestModel) {
        cartModel = fetchCrossSellRequestModel

        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        val connectivityState = basketRepository.hasInternet()
        val disposable = connectivityState.subscribe { isOnline ->
            if (isOnline) {
                loadCrossSellProducts(fetchCrossSellRequestModel)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Posts the UiState built by the use case unchanged. Failure posts SHOW_PROGRESS false.
     */
    fun searchProducts(searchData: MenuMultiListModel?, searchedKeyword: String) {
        disposables.add(
            basketUseCase.searchMenuProducts(searchData, searchedKeyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<UiState>() {
                    override fun onSuccess(messageNotifyStatus: UiState) {
                        uiEvent.setValue(messageNotifyStatus)
                    }

                    override fun onError(e: Throwable) {
                        uiEvent.setValue(UiState(UiEvent.SHOW_PROGRESS, false))
                    }
                })
        )
    }

    /**
     * The result goes to BooleanResultObserver.
     */
    fun updateCartRef(s: String?) {
        disposables.add(
            basketUseCase.updateCartReference(s)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(BooleanResultObserver())
        )
    }

    /**
     * Same load as loadMenuForChannel without a shimmer. A null eventType makes the error path's
     * `!!` throw NullPointerException.
     */
    fun fetchMenuByChannel(
        eventType: UiEvent?,
        i: Int,
        orderChannel: String
    ) {
        disposables.add(
            basketUseCase.getMenuByChannel(i, orderChannel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<ProductListModel>() {
                    override fun onSuccess(result: ProductListModel) {
                        cartDataLiveData.setValue(Resource.factory.success(result, eventType))
                    }

                    override fun onError(error: Throwable) {
                        showError(eventType!!)
                    }
                })
        )
    }


    /**
     * Success posts CART_AMOUNT_UPDATED with the use case's boolean. Errors are dropped.
     */
    fun saveCartTotals(cartDataModel: BasketItemResponseModel) {
        disposables.add(
            basketUseCase.saveCartTotals(cartDataModel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
                        uiEvent.setValue(UiState(UiEvent.CART_AMOUNT_UPDATED, aBoolean))
                    }

                    override fun onError(error: Throwable) {}
                })
        )
    }


    /**
     * Keeps type in orderNumber and value in this.value, then when online requests the dynamic
     * link. A thrown error publishes GET_DYNAMIC_LINK.
     */
    fun fetchDynamicLink(type: String, value: String) {

        orderNumber = type
        this.value = value

        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        val connectivityState = basketRepository.hasInternet()
        val disposable = connectivityState.subscribe { isOnline ->
            if (isOnline) {
                callApi(basketRepository.getCardDynamicLink(type, value), UiEvent.GET_DYNAMIC_LINK)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Sync the cart data with the server data.
     */
    fun syncCartData(productList: List<CartProductItem>, data: BasketItemResponseModel, buttonClick: Boolean) {
        // Writes productList into the local cart first. The merge with the server basket runs only
        // after that write succeeds.
        disposables.add(basketUseCase.addProductsToCart(productList)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<Boolean>() {
                override fun onSuccess(aBoolean: Boolean) {
                    // Any exception inside this block, such as a non-numeric storeId in toInt() or
                    // a cart list that is not an ArrayList, is caught and publishes an empty cart
                    // as SYNC_DB_CART_DATA.
                    try {
                        //Main section of Syncing Db Cart
                        val cartList =
                            basketUseCase.getCartProducts().blockingGet()
                        val database = DatabaseHolder.getDatabase()
                        val orderDao = database?.orderDao()
                        var menuViewModel: ProductListModel? = null

                        if (database != null && orderDao != null) {
                            val storeId = data.response.storeId?.toInt() ?: 0
                            val orderChannel = data.response.channel ?: ""
                            menuViewModel = orderDao.getMenuByStore(storeId, orderChannel)
                        }
                        if (menuViewModel != null) {
                            val items: List<Item> = data.response.items
                            // isSkip reads the server Items' own isProductPresentAtServer flag.
                            // When a locally stored menu exists and either a server item has the
                            // flag false or the button was pressed, the cart is rebuilt from the
                            // menu through updateCartData, which publishes its own merged list,
                            // and the method returns early.
                            val isSkip = items.any { it.isProductPresentAtServer == false }

                            if (isSkip || buttonClick == true) {
                                updateCartData(data, cartList, menuViewModel)
                                uiEvent.setValue(UiState(UiEvent.MENU_REFRESH, true))
                                return
                            }
                        }

                        // Otherwise the stored lines are merged with the server basket and
                        // published, followed by MENU_REFRESH.
                        val cartItems: ArrayList<CartProductItem> =
                            mergeCartItems(cartList as ArrayList<CartProductItem>, data)

                        cartDataLiveData.setValue(
                            Resource.factory.success(
                                cartItems,
                                UiEvent.SYNC_DB_CART_DATA
                            )
                        )

                        uiEvent.setValue(UiState(UiEvent.MENU_REFRESH, true))

                    } catch (e: Exception) {
                        val cartItems = ArrayList<CartProductItem>()
                        cartDataLiveData.setValue(
                            Resource.factory.success(
                                cartItems,
                                UiEvent.SYNC_DB_CART_DATA
                            )
                        )
                    }
                }

                // A failed local write also publishes an empty cart, so SYNC_DB_CART_DATA
                // observers get a list in every outcome.
                override fun onError(error: Throwable) {
                    cartDataLiveData.setValue(
                        Resource.factory.success(
                            ArrayList<CartProductItem>(),
                            UiEvent.SYNC_DB_CART_DATA
                        )
                    )
                }
            }))
    }

    /**
     * Posts DELIVERY_ADDRESS with the stored address text. Errors are dropped.
     */
    fun loadDeliveryAddress(deliveryAddressOid: String) {
        disposables.add(basketUseCase.getDeliveryAddress(deliveryAddressOid)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<String>() {
                override fun onSuccess(data: String) {
                    uiEvent.setValue(UiState(UiEvent.DELIVERY_ADDRESS, data))
                }

                override fun onError(error: Throwable) {}
            }))
    }

    /**
     * Keeps storeId, the order channel (in basketName) and the payment flag, then passes them with
     * forceReload to MenuLoadOnConnectivityAction, which receives the connectivity result. The
     * channel kept here is what handleResource later passes to the private fetchMenu.
     */
    fun fetchMenu(storeId: String, orderChannel: String, paymentInProgress: Boolean, forceReload: Boolean) {

        this.storeId = storeId

        this.basketName = orderChannel

        this.paymentInProgress = paymentInProgress
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        val connectivityState = basketRepository.hasInternet()

        val disposable = connectivityState.subscribe(
            MenuLoadOnConnectivityAction(
                storeId,
                orderChannel,
                this,
                paymentInProgress,
                forceReload
            )
        )
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }
    /**
     * Holds cart, menu, store and checkout state for the ordering screens. Most network calls first
     * wait for checkConnectivity, then either make the call or show the no-internet error. Most
     * getters return a lateinit field, and reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */

    private var filterVisibility: MutableLiveData<Int> = MutableLiveData()
    private var totalAmountLiveData: MutableLiveData<Int> = MutableLiveData()
    private var menuCountLiveData: MutableLiveData<Int> = MutableLiveData()
    private var categoryLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * getSelectedStoreLiveData returns this field and throws UninitializedPropertyAccessException
     * if it was never assigned.
     */
    private lateinit var selectedStoreLiveData: MutableLiveData<String>
    /**
     * Starts as true before any validation result arrives.
     */
    private var buttonEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    private lateinit var searchDrawableLiveData: MutableLiveData<Drawable>



    /*Fetches the recent searches once a connection is available.*/
    fun  requestRecentSearches() {
        // When online, loads recent searches with the shimmer. This does not replace a disposed
        // container first.
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                loadRecentSearches()
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }


    }


    /**
     * Updates the local cart from the add-to-basket response. ProductQuantityUpdateObserver
     * receives the result together with the quantity and screen name.
     */
    fun  processAddToBasketResponse(
            updateItemToBasketResponse: AddToBasketResponse, screenName: String,
            quantity: Int
    ) {

        disposables.add(
                basketUseCase.updateCartFromResponse(updateItemToBasketResponse).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                        ProductQuantityUpdateObserver(
                                quantity, screenName, this))
        )
    }


    /*Updates the cart from the menu and publishes the synced cart items.*/
    fun  updateCartData(
            c: BasketItemResponseModel, list: List<CartProductItem>?,
            productListModel: ProductListModel
    ) {

        disposables.add(
                basketUseCase.updateCartFromMenu(c, list,productListModel)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        // Reads the cart lines back, merges them with [c] through mergeCartItems
                        // and publishes SYNC_DB_CART_DATA.
                        val cartProductList=basketUseCase.getCartProducts().blockingGet()
                        val  windowInfos =mergeCartItems((cartProductList) as ArrayList<CartProductItem>,c)
                        cartDataLiveData.setValue(Resource.success(windowInfos,UiEvent.SYNC_DB_CART_DATA))
                    }

                    // A failure publishes an empty cart, as a failed sync does.
                    override fun onError(e: Throwable) {
                        cartDataLiveData.setValue(Resource.success(ArrayList<CartProductItem>(),UiEvent.SYNC_DB_CART_DATA))
                    }

                })
        )
    }



    /**
       Loads the merged menu. When the first main category is not the favourites one the
       menu list is loaded again, otherwise the favourites category is selected.
     */
    fun  loadProductList(
            productListModel: ProductListModel,
            favouriteProductListModel: FavouriteMenuModel, menuModel: MenuMultiListModel?, storeId:String?,
            selectedMainCategoryFromDashboard:String
    ) {
        // A null storeId is stored as the text "null".
        var storeIdActual=storeId
        this.storeId=storeIdActual.toString()

        // The flag is true unless categoryLiveData equals the no_store_found text. With no value
        // set, the null-safe equals returns false, so the flag is true.
        disposables.add(
                basketUseCase.getMergedMenu(
                        productListModel, favouriteProductListModel,
                        !categoryLiveData.value.equals(TSBApplication.mainAppContext.getString(R.string.no_store_found)),
                        menuModel,storeIdActual)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<MenuMultiListModel>() {
                            override fun onSuccess(menuMultiListModel: MenuMultiListModel) {
                                // When a first main category exists and is not Favourites, the
                                // four-argument loadProductList runs with storeId as its category.
                                // Otherwise loadProductMenu opens the Favourites category of this
                                // menu, with storeId as its search text. An empty category list
                                // takes the second branch, and errors are dropped.
                                if (!menuMultiListModel.mainCategoryList.isNullOrEmpty() && menuMultiListModel.mainCategoryList!![0].name != TSBApplication.mainAppContext.getString(R.string.favourites)) {
                                    loadProductList(productListModel, favouriteProductListModel,storeId,selectedMainCategoryFromDashboard)
                                    return
                                }
                                loadProductMenu(TSBApplication.mainAppContext.getString(R.string.favourites),
                                        menuMultiListModel, storeId)

                            }

                            override fun onError(throwable: Throwable) {
                            }
                        })
        )
    }


    /**
     * Exposes filterVisibility, which onSearchTextChanged sets to GONE on empty input.
     */
    fun getStoreCountLiveData1(): MutableLiveData<Int> {
        return filterVisibility
    }
    /**
     * loadMenuBasket sets this to GONE.
     */
    fun getMenuCountLiveData1(): MutableLiveData<Int> {
        return menuCountLiveData
    }


    /*To verify mobile and email*/
    fun verifyEmailAndMobile(emailId: String, mobileNumber:String){
        // Re-posts the use case's UiState as a new UiState with the same action and data. Errors
        // are dropped.
        disposables.add(
                basketUseCase.validateContact(emailId, mobileNumber)
                        .subscribeWith(object : DisposableSingleObserver<UiState>() {
                            override fun onSuccess(value: UiState) {
                                uiEvent.setValue(UiState(value.action, value.data))
                            }

                            override fun onError(e: Throwable) {

                            }

                        })
        )
    }

    fun  getButtonEnabledLiveData(): MutableLiveData<Boolean> {
        return buttonEnabledLiveData
    }

    fun  getTotalAmountLiveData(): MutableLiveData<Int> {
        return totalAmountLiveData
    }

    /** The delivery-address block's visibility (the cart binding's), shown for a delivery cart. */
    fun  getItemCountLiveData(): MutableLiveData<Int> {
        // The returned LiveData is badgeCountLiveData, which is also reachable as a public
        // property.
        return badgeCountLiveData
    }

    fun  getSelectedStoreLiveData(): MutableLiveData<String> {
        return selectedStoreLiveData
    }

    fun  getProgressLiveData(): MutableLiveData<Int> {
        return progressLiveData
    }

    /**
     * Posts BTN_ENABLE with the use case's verdict on the fields. Errors are dropped.
     */
    fun  validateInputFields(arrayOfInputFields: Array<EditText>) {
        disposables.add(basketUseCase.validateInputFields(arrayOfInputFields)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(enableButton: Boolean) {
                        uiEvent.setValue(UiState(UiEvent.BTN_ENABLE, enableButton))
                    }

                    override fun onError(e: Throwable) {

                    }
                }))
    }

    /*Removes the "+" in mobile number*/
    fun  stripCountryCodePrefix(editable: Editable?) {
        // Every '+' is removed and the result is published on searchTextLiveData, e.g. "+12 345"
        // becomes "12 345". Text without '+' publishes nothing, and a null editable reads as
        // "null", so nothing is published for it either.
        if (editable.toString().contains("+")) {
            val text = editable.toString().replace("+", "")
            searchTextLiveData.value = text
        }
    }
    /*Fetches the dralanix list once a connection is available.*/
    fun  fetchDralanixList() {
        // When online, loads the dralanix list. Otherwise the no-internet failure is published.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                loadDralanixList()
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps the request, then when online updates the basket's delivery address. A thrown error
     * publishes UPDATE_CART_DELIVERY_ADDRESS.
     */
    fun  updateCartDeliveryAddress(updateCartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest) {
        cartDeliveryAddressRequest = updateCartDeliveryAddressRequest
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                callUpdateCartDeliveryAddressAPI(updateCartDeliveryAddressRequest)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * When online, shows the progress indicator, then loadMenuData chains the transaction start
     * with session creation for [createSessionRequest].
     */
    fun  initiateTransaction(
            initiateTransactionRequestModel: InitiateTrasactionRequestModel,
            createSessionRequest: CreateSessionRequest
    ) {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                uiEvent.setValue(UiState(UiEvent.SHOW_PROGRESS, true))
                loadMenuData(initiateTransactionRequestModel, createSessionRequest)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps the request, then when online saves the favourite. A thrown error publishes
     * SAVE_FAVOURITES.
     */
    fun  callSaveFavoriteAPI(saveFavouriteRequest: SaveFavoriteMenuRequest) {
        this.saveFavouriteRequest = saveFavouriteRequest
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                saveFavourite(saveFavouriteRequest)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    fun  getDrawableLiveData(): MutableLiveData<Drawable> {
        return drawableLiveData
    }

    /**
     * When online, shows the progress indicator and runs the initiate-then-commit chain in
     * initiatePayment.
     */
    fun  initiateTransactionWithCard(
            initiateTransactionRequestModel: InitiateTrasactionRequestModel, cardNumber: Long?,
            cardName: String?, paymentMethod: String
    ) {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                uiEvent.setValue(UiState(UiEvent.SHOW_PROGRESS, true))
                initiatePayment(initiateTransactionRequestModel, cardNumber, cardName, paymentMethod)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    fun  getEmptyVisibility(): MutableLiveData<Int> {
        return emptyVisibility
    }

    /**
     * When online, fetches stores. A SUCCESS tagged GET_STORE is saved by loadStore and then
     * republished from the local store through loadStores. When offline, this publishes the
     * no-internet failure and then the locally kept stores, so the screen still gets a GET_STORE
     * result.
     */
    fun  callStoreAPI(getStoreRequest: StoreRequest) {
        this.storeRequest = getStoreRequest
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                fetchStore(getStoreRequest)
            } else {
                emitNoInternet()
                loadStores(UiEvent.GET_STORE)
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    fun  getCartCount(): MutableLiveData<Int> {
        return cartCount
    }

    /**
     * Keeps the request in getStoreByIDRequest. A SUCCESS tagged GET_STORE_BY_ID takes the same
     * save-then-reload path in handleResource.
     */
    fun  callStoreByIDAPI(getStoreByIDRequest: StoreIdRequest) {
        this.getStoreByIDRequest = getStoreByIDRequest
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                fetchStoreById(getStoreByIDRequest)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    fun  getCartTax(): MutableLiveData<Int> {
        return cartTax
    }

    fun  getCartPrice(): MutableLiveData<Int> {
        return cartPrice
    }

    /**
     * Keeps the line in updateItemToBasketRequestModel, then when online sends it. A thrown error
     * publishes UPDATE_LINE_ITEM.
     */
    fun  callUpdateToCartAPI(updateItemToBasketRequestModel: CartLineItem) {
        this.updateItemToBasketRequestModel = updateItemToBasketRequestModel
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                updateCartItem(updateItemToBasketRequestModel)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * A successful UPDATED_MENU result is saved by the private fetchMenu under this storeId and
     * channel, then reloaded from the local store.
     */
    fun  callUpdatedMenuAPI(storeId: String, orderChannel: String) {
        this.storeId = storeId
        basketName = orderChannel
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                loadStoreMenu(UiEvent.UPDATED_MENU)
            } else {
                emitNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
        }
    }



    private val offerVisibility = MutableLiveData<Int>()


    /**
     * Set by callStoreByIDAPI.
     */
    lateinit var getStoreByIDRequest: StoreIdRequest
    lateinit var getStoreRequest: StoreRequest


    lateinit var basketID: String



    private val refreshLiveData = MutableLiveData<Boolean>()

    private var refreshing: Boolean = false




    private val searchQuery = MutableLiveData<String>()
    private val deliveryMessage = MutableLiveData<String>()

    private val totalPrice = MutableLiveData<Double>()



    lateinit var fetchCrossSellRequestModel: FetchCrossSellRequestModel






    lateinit var initiateTrasactionResponseModel: InitiateTransactionResponseModel



    /**
     * Publishes the locally kept stores tagged with [action], e.g. FAVOURITE_MENU from
     * fetchFavourites. A null action makes the error path's `!!` throw NullPointerException.
     */
    fun loadBasketData(action: UiEvent?) {
        disposables.add(basketUseCase.loadStores()
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, true)) }
            .subscribeWith(object :
                DisposableSingleObserver<List<GetStoreResponseModel>>() {
                override fun onSuccess(result: List<GetStoreResponseModel>) {
                    cartDataLiveData.setValue(Resource.success(result, action))
                }

                override fun onError(error: Throwable) {
                    uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, false))
                    uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, false))
                    showError(action!!)
                }
            }))
    }


    /**
     * Posts DELIVERY_ADDRESS_PRESENT with the use case's answer, or false when it fails.
     */
    fun checkDeliveryAddress() {
        disposables.add(
            basketUseCase.isDeliveryAddressPresent()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        onDeliveryAddressResult(t as Boolean)
                    }

                    override fun onError(error: Throwable) {
                        uiEvent.setValue(UiState(UiEvent.DELIVERY_ADDRESS_PRESENT, false))
                    }

                    fun onDeliveryAddressResult(result: Boolean) {
                        uiEvent.setValue(UiState(UiEvent.DELIVERY_ADDRESS_PRESENT, result))
                    }
                })
        )
    }

    /**
     * Only the first banner whose screenName is Menu, ignoring case, is used. BANNER_ID with its
     * id (0 when null) is posted before BANNER_DATA_SUCCESS with its bannerRes. Example: screen
     * names Home and menu pick the second. A null or empty list, no Menu banner and errors all
     * post BANNER_DATA_FAIL.
     */
    fun loadBanners() {

        disposables.add(
            basketUseCase.getCohortBanners()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeWith(object : DisposableSingleObserver<CohortBannerResponseModel>() {
                    override fun onSuccess(result: CohortBannerResponseModel) {
                        if (result.response.banners.isNullOrEmpty()) {
                            uiEvent.setValue(UiState(UiEvent.BANNER_DATA_FAIL, false))

                        } else {
                            // Only banners placed on the menu are shown here
                            val bannerList = result.response.banners?.filter { banner -> banner.attributes?.screenName.equals("Menu", true) }
                            if(!bannerList.isNullOrEmpty()) {
                                uiEvent.setValue(
                                    UiState(UiEvent.BANNER_ID, bannerList.get(0).id ?: 0))
                                uiEvent.setValue(
                                    UiState(UiEvent.BANNER_DATA_SUCCESS, bannerList.get(0).attributes?.bannerRes))
                            } else{
                                uiEvent.setValue(UiState(UiEvent.BANNER_DATA_FAIL, false))
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        uiEvent.setValue(UiState(UiEvent.BANNER_DATA_FAIL, false))
                    }
                })
        )
    }

    fun onSearchTextChanged(value: CharSequence, start: Int, start1: Int, count: Int) {
        // Empty text hides the filter, cart count, cart price and empty-search views and posts
        // EMPTY_SEARCH. Any other text posts SEARCHED_DATA with it. Only [value] is read.
        if (TextUtils.isEmpty(value)) {
            filterVisibility.value = View.GONE
            cartCount.setValue(View.GONE)
            cartPrice.value = View.GONE
            searchEmptyVisibility.value = View.GONE
            uiEvent.setValue(UiState(UiEvent.EMPTY_SEARCH, value.toString()))
        } else {
            uiEvent.setValue(UiState(UiEvent.SEARCHED_DATA, value.toString()))
        }
    }

    fun onSearchTextChanges(value: CharSequence, start: Int, start1: Int, count: Int) {
        // Posts ON_TEXT_CHANGES with the raw CharSequence, not converted to a String.
        uiEvent.setValue(UiState(UiEvent.ON_TEXT_CHANGES, value))
    }

    /**
     * Removes the deleted line from the local cart using the server response.
     * QuantityUpdateObserver receives the result with the product.
     */
    fun syncDeletedLineItem(productItem: ProductItems, lineItemID: String, deleteLineItemResponse: DeleteLineItemResponse) {
        disposables.add(
            basketUseCase.deleteLineItem(productItem, lineItemID, deleteLineItemResponse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(QuantityUpdateObserver(productItem, this))
        )
    }

    /**
     * Same as syncDeletedLineItem without a line item id, handled by ProductQuantityObserver.
     */
    fun syncDeletedProduct(productItem: ProductItems, deleteLineItemResponse: DeleteLineItemResponse) {
        disposables.add(
            basketUseCase.deleteLineItem(productItem, deleteLineItemResponse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(ProductQuantityObserver(productItem, this))
        )
    }

    /**
     * Success posts PRODUCT_UPDATED with the updated cart lines. Failure publishes the default
     * error tagged MENU_DATA.
     */
    fun repeatCartItem(repeatCartProduct: CartProductItem, updateItemToBasketResponse: AddToBasketResponse) {
        disposables.add(basketUseCase.repeatProduct(repeatCartProduct, updateItemToBasketResponse)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Any>() {
                override fun onSuccess(t: Any) {
                    onProductsUpdated(t as List<CartProductItem>)
                }

                override fun onError(error: Throwable) {
                    showError(UiEvent.MENU_DATA)
                }

                fun onProductsUpdated(result: List<CartProductItem>) {
                    uiEvent.setValue(UiState(UiEvent.PRODUCT_UPDATED, result))
                }
            })
        )
    }

    /**
     * requestActiveBasket reads the storeId stored here.
     */
    fun loadActiveBasket(storeId: String) {
        this.storeId = storeId

        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        val disposable: Disposable

        disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) requestActiveBasket()
            else emitNoInternet()
        }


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

    /**
     * Reads the field set by setRefreshing.
     */
    fun isNotRefreshing(): Boolean {
        return !refreshing
    }

    fun setRefreshing(refreshing: Boolean) {
        // refreshLiveData holds the opposite of the flag, so setRefreshing(true) posts false and
        // makes isNotRefreshing() return false.
        refreshLiveData.value = !refreshing
        this.refreshing = refreshing
    }

    /**
     * The result goes through handleResource, and a thrown error publishes REWARDS_REFRESH.
     */
    fun callRewardsRefresh() {
        disposables.add(
            basketRepository.refreshRewards()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ resource -> if (resource != null) handleResource(resource) }, { showError(UiEvent.REWARDS_REFRESH) })
        )
    }

    /**
     * When online, asks for the applicable offers; a thrown error publishes APPLICABLE_OFFERS.
     * Applying a chosen offer is done by callApplyOfferApiWithInternetCheck.
     */
    fun applyCoupon(applicableOfferRequest: ApplicableOfferRequest) {
        this.applicableOfferRequest = applicableOfferRequest

        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        val disposable =
            basketRepository.hasInternet().subscribe { hasInternet ->
                if (hasInternet) applicableOffers(applicableOfferRequest)
                else emitNoInternet()
            }

        try {
            disposables.add(disposable)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Decrease path with three outcomes, decided by the line-item count of [productItem]. More
     * than one line posts REMOVE_QUANTITY_WARNING. Otherwise a remaining cart quantity of at least
     * 1 updates the line, and a quantity below 1 deletes it. Example: one line at quantity 2 is
     * updated, while quantity 0 is deleted.
     */
    fun updateProductQuantity(productItem: ProductItems) {
        disposables.add(
            basketUseCase.getLineItemCount(productItem)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        // The count arrives as Any and is read as a Number.
                        onLineItemCountLoaded((t as Number).toInt())
                    }

                    override fun onError(error: Throwable) {
                        showError(UiEvent.UPDATE_PRODUCT_ERROR)
                    }

                    fun onLineItemCountLoaded(result: Int) {
                        if (result > 1) {
                            uiEvent.setValue(UiState(UiEvent.REMOVE_QUANTITY_WARNING, ""))
                        } else {
                            if (basketUseCase.getCartQuantity(productItem) >= 1) {
                                callUpdateToCartAPI(
                                    buildCartLineItem(
                                        productItem,
                                        null, false
                                    )
                                )
                            } else {
                                val productId = productItem.id
                                if (productId != null) applyCouponsToItem(productId.toLong())
                                // Falls back to the basket id stored in the local cart table
                                deleteLineItem(
                                    AppPreferences.prefModel.basketId ?: DatabaseHolder.getDatabase()?.cartProductItemDao()?.getCurrentBasketId() ?: "", DatabaseHolder.getDatabase()?.cartProductItemDao()?.getLineItemId(productItem.id) ?: ""
                                )
                            }
                        }
                    }
                })
        )
    }


    fun addItemToBasket(item: CartProductItem) {
        // Parses the stored product JSON and applies the line's quantity. The line is updated only
        // if the use case reports a cart quantity above 0; otherwise REMOVE_QUANTITY_WARNING is
        // posted.
        val productItem = Gson().fromJson(item.product, ProductItems::class.java)
        if (basketUseCase.getCartQuantity(
                productItem.copy(quantity = item.quantity)
            ) > 0
        ) {
            callUpdateToCartAPI(
                buildCartLineItem(
                    productItem.copy(quantity = item.quantity), item, true
                )
            )
        } else {
            uiEvent.setValue(UiState(UiEvent.REMOVE_QUANTITY_WARNING, ""))
        }
    }


    /**
     * Defaults to the count "3". Unlike loadTopCategories, the result goes through handleResource
     * rather than uiEvent, and a thrown error publishes TOP_CATEGORY on cartDataLiveData.
     */
    fun fetchTopCategories(count: String = "3") {

        topCategoryCount = count

        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet) loadTopCategory(count)
            else emitNoInternet()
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

    /** The menu's basket bar (fragment_menu): shown while the basket lines in Room hold items, with their count and the order channel. */
    val basketCount = MutableLiveData<Int>()
    val cartItemCount = MutableLiveData<Int>()
    val productCountLiveData = MutableLiveData<Int>()
    val subtitleText = MutableLiveData<String>()
    val orderChannel = MutableLiveData<String>()

    /** Fills the menu's basket bar from the basket lines in Room; [channel] is the menu's order channel. */
    fun loadMenuBasket(channel: String) {
        // blockingGet reads the cart on the calling thread. Quantities are summed with null as 0,
        // e.g. 2, null and 1 give 3, which shows the bar and the item_qty plural for 3.
        val items = basketUseCase.getCartProducts().blockingGet().sumOf { it.quantity ?: 0 }
        val visibility = if (items > 0) View.VISIBLE else View.GONE
        listOf(basketCount, cartItemCount, productCountLiveData, cartCount).forEach { it.value = visibility }
        // The menu's loading placeholders and error view stay hidden once the menu screen is bound.
        listOf(shimmerVisibility, bannerVisibility, menuCount, menuCountLiveData, totalAmountLiveData).forEach { it.value = View.GONE }
        subtitleText.value = TSBApplication.mainAppContext.resources.getQuantityString(R.plurals.item_qty, items, items)
        // AppUtils.toOrderType maps the channel. DINE_IN and PICKUP get their own labels, and
        // every other value shows the delivery label.
        orderChannel.value = TSBApplication.mainAppContext.getString(when (AppUtils.toOrderType(channel)) {
            "DINE_IN" -> R.string.dine_in
            "PICKUP" -> R.string.take_away
            else -> R.string.menu_channel_delivery
        })
    }

    /**
     * Reuses the stored basket when its id is non-empty and equals the preference basketId, or,
     * for a channel change, whenever it is non-empty. Otherwise it creates the basket kept by
     * createBasket2. Example: stored B1, preference B2 and no channel change create a new basket.
     * An error reading the id also creates one.
     */
    fun loadBasketId(isFromChannelChannge: Boolean) {


        disposables.add(
            basketUseCase.getBasketId().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ basketID ->
                    if (!TextUtils.isEmpty(basketID) && !TextUtils.isEmpty(AppPreferences.prefModel.basketId) && basketID == AppPreferences.prefModel.basketId
                    ) loadBasket(basketID)
                    else if (isFromChannelChannge && !TextUtils.isEmpty(basketID)) loadBasket(basketID)
                    else  createBasket(basket)

                }, { createBasket(basket) })
        )
    }

    fun loadAddressFromLocation(lat: Double, long: Double) {


        // The address lookup runs inside the Single on a new thread. Success posts
        // DELIVERY_ADDRESS, and errors are dropped.
        val disposable =
            io.reactivex.Single.create<Any> { emitter -> emitLocation(this, lat, long, emitter) }
        disposables.add(
            disposable
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ uiEvent.setValue(UiState(UiEvent.DELIVERY_ADDRESS, it)) }, { })

        )
    }


    /**
     * Declared here but not set in any method of this class.
     */
    lateinit var updateItemRequest: CartLineItem

    /**
     * Saves the downloaded menu under the numeric store id and channel, then reloads it from the
     * local store so the screen gets the saved copy. Example: "12" gives siteId 12, and a
     * non-numeric id gives 0. A null action makes the error path's `!!` throw.
     */
    private fun fetchMenu(menu: ProductListModel, action: UiEvent?, orderChannel: String) {
        val siteId = storeId.toIntOrNull() ?: 0
        disposables.add(
            basketUseCase.saveMenu(
                menu.copy(storeID = siteId, channel = orderChannel), siteId
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        // The menu reload uses the same siteId, with the 0 fallback above.
                        loadMenuForChannel(action, siteId, orderChannel)
                    }

                    override fun onError(error: Throwable) {
                        uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, false)
                        showError(action!!)

                    }
                })
        )
    }

    /**
     * Fetches the active basket for the stored storeId. The result goes through handleResource,
     * and a thrown error publishes GET_ACTIVE_BASKET.
     */
    private fun requestActiveBasket() {
        disposables.add(
            basketRepository.getActiveBasket(storeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource ->
                        if (resource != null)
                            handleResource(resource)
                    },
                    { showError(UiEvent.GET_ACTIVE_BASKET) }
                )
        )
    }

    /**
     * After the store is saved locally, loadStores republishes the local stores tagged with
     * [action]. A save error hides the shimmer and publishes GET_STORE.
     */
    private fun loadStore(request: GetStoreResponseModel, action: UiEvent?) {
        disposables.add(
            basketUseCase.saveStore(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        loadStores(action)
                    }

                    override fun onError(error: Throwable) {
                        uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, false)
                        showError(UiEvent.GET_STORE)
                    }
                })
        )
    }

    /**
     * The result goes through handleResource, and a thrown error publishes APPLY_OFFERS.
     */
    private fun applyOffers(request: ApplyOfferRequest) {
        disposables.add(
            basketRepository.applyOffersV2(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource ->
                        if (resource != null)
                            handleResource(resource)
                    },
                    { showError(UiEvent.APPLY_OFFERS) }
                )
        )
    }

    /**
     * The shimmer is shown and hidden only when [showLoading] is true. A thrown error always
     * publishes GET_FAVOURITE.
     */
    private fun loadFavourites(showLoading: Boolean) {
        disposables.add(
            basketRepository.getFavouriteMenu()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { if (showLoading) uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource ->
                        if (resource != null) handleResource(resource)
                    },
                    { if (showLoading) uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, false); showError(UiEvent.GET_FAVOURITE) }
                ))
    }

    /**
     * Publishes a fail Resource whose data is the no_internet_msg text, tagged
     * NO_INTERNET_CONNECTION, so screens handle it like any other failed request.
     */
    internal fun emitNoInternet() {
        cartDataLiveData.value = Resource.fail(
            TSBApplication.appContext.getString(R.string.no_internet_msg),
            UiEvent.NO_INTERNET_CONNECTION
        )
    }

    private fun retryOnAuthRefresh(action: UiEvent?) {
        // AuthRefreshRetryCallback receives the tag of the request that failed with AUTH_FAIL and
        // this view model.
        AuthRefreshManager.refreshToken(AuthRefreshRetryCallback(action, this))
    }

    /**
     * The result goes through handleResource, and a thrown error publishes APPLICABLE_OFFERS.
     */
    private fun applicableOffers(request: ApplicableOfferRequest) {
        disposables.add(
            basketRepository.getApplicableOffersV2(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource ->
                        if (resource != null)
                            handleResource(resource)
                    },
                    { showError(UiEvent.APPLICABLE_OFFERS) }
                )
        )
    }

    /**
     * Shows the shimmer on subscription. An error hides it and publishes GET_STORE.
     */
    private fun fetchStore(request: StoreRequest) {
        disposables.add(
            basketRepository.getStore(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource -> if (resource != null) handleResource(resource) },
                    { uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, false); showError(UiEvent.GET_STORE) }
                ))
    }

    /**
     * Same as fetchStore for a single store id, and its errors are also tagged GET_STORE.
     */
    private fun fetchStoreById(request: StoreIdRequest) {
        disposables.add(
            basketRepository.getStoreById(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource -> if (resource != null) handleResource(resource) },
                    { uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, false); showError(UiEvent.GET_STORE) }
                ))
    }

    /**
     * Blocks on the address lookup on the thread running the Single.create body, which
     * loadAddressFromLocation puts on a new thread. An exception becomes the Single's error.
     */
    private fun emitLocation(owner: CartViewModel, latitude: Double, longitude: Double, emitter: SingleEmitter<Any>) {
        try {
            emitter.onSuccess(owner.basketUseCase.getAddressFromLocation(latitude, longitude).blockingGet())
        } catch (e5: Exception) {
            emitter.onError(e5)
        }
    }

    private fun applyCouponsToItem(l5: Long) {
        val s5 = AppPreferences.prefModel.appliedOfferData
        val listCoupon: List<Coupon>? =
            (if (TextUtils.isEmpty(s5)) null
            else if (Gson().fromJson(s5, Array<Coupon>::class.java) == null) emptyList()
            else Gson().fromJson(s5, Array<Coupon>::class.java)?.toList())

        // getDatabase() may return null, and then the cart list is null too. A null list falls
        // through to the else branch below, because null == 1 is false.
        val dao = DatabaseHolder.getDatabase()?.cartProductItemDao()
        val list = dao?.listCartItems(AppUtils.getUserIdOrEmpty())

        if (listCoupon.isNullOrEmpty().not()) {
            when {
                list?.size == 1 -> {
                    var i5 = 0
                    val length: Int = listCoupon!!.size
                    while (i5 < length) {
                        val obj = listCoupon[i5]
                        if (obj.itemsIds
                            .contains(l5)
                        ) {
                        }
                        i5++
                    }
                }

                else -> {
                    var i6 = 0
                    val length2: Int = listCoupon!!.size
                    while (i6 < length2) {
                        val obj2 = listCoupon[i6]
                        if (obj2.conditionLevel == "invoice") {
                        }
                        i6++
                    }
                }
            }
        }
    }

    /**
     * Keeps the request in applyOfferRequest, then when online applies the offer.
     */
    fun callApplyOfferApiWithInternetCheck(applyOfferRequest: ApplyOfferRequest) {
        this.applyOfferRequest = applyOfferRequest

        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        val disposable = basketRepository.hasInternet().subscribe { hasInternet ->
            if (hasInternet)
                applyOffers(applyOfferRequest)
            else
                emitNoInternet()
        }
        try {
            disposables.add(disposable)
        } catch (e5: Exception) {
            // a failure to track the subscription is ignored
        }
    }

    /** Routes an API result: the menu and stores are cached first, any other success or failure (as FAIL) goes to cartDataLiveData with its request type, and an auth failure retries after the token refresh. */
    private fun handleResource(resource: Resource) {
        // Example: a SUCCESS tagged UPDATED_MENU goes to the private fetchMenu with basketName as
        // the channel; it is saved, then reloaded and published by loadMenuForChannel under
        // UPDATED_MENU.
        when (resource.status) {
            UiEvent.SUCCESS -> when (resource.error) {
                UiEvent.MENU_DATA, UiEvent.UPDATED_MENU -> fetchMenu(resource.data as ProductListModel, resource.error, basketName)
                UiEvent.GET_STORE, UiEvent.GET_STORE_BY_ID -> loadStore(resource.data as GetStoreResponseModel, resource.error)
                else -> cartDataLiveData.value = resource
            }
            UiEvent.AUTH_FAIL -> retryOnAuthRefresh(resource.error)
            else -> {
                // Loading indicators are cleared here only on the failure branch. Success paths
                // leave them to the screen or to later steps.
                uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, false)
                uiEvent.value = UiState(UiEvent.SHOW_PROGRESS, false)
                // The screens handle FAIL; a 400/403 answer carries its message the same way.
                cartDataLiveData.value = Resource.fail(resource.data, resource.error)
            }
        }
    }

    /** Posts the default error text tagged with the request that failed. */
    fun showError(error: UiEvent) {
        cartDataLiveData.value = Resource.fail(TSBApplication.mainAppContext.getString(R.string.default_error), error)
    }

    /** Runs one API call; its result goes through handleResource, and a thrown error shows the default error for [event]. */
    private fun callApi(single: Single<Resource>, event: UiEvent) {
        // Recreating a disposed container here means every helper below can start a call on its
        // own.
        if (disposables.isDisposed) disposables = CompositeDisposable()
        disposables.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleResource(it) }, { showError(event) }))
    }

    /** Loads the basket's lines (GET_BASKET_ITEM). */
    fun loadBasket(basketId: String) {
        this.basketId = basketId
        callApi(basketRepository.getBasketItems(basketId), UiEvent.GET_BASKET_ITEM)
    }

    private fun loadMsrCards() = callApi(basketRepository.getCards(), UiEvent.MSR_CARD)
    private fun checkServiceAbility(request: ServiceAbilityRequestModel) = callApi(basketRepository.checkServiceAbility(request), UiEvent.SERVICE_ABILITY)
    /**
     * Passes reason and note straight to deleteOffersV2. deleteOffer supplies an encrypted coupon
     * code.
     */
    fun removeOffer(basketId: String, couponCode: String, reason: String?, note: String?) = callApi(basketRepository.deleteOffersV2(basketId, couponCode, reason, note), UiEvent.DELETE_OFFERS)
    private fun callUpdateCartDeliveryAddressAPI(request: UpdateCartDeliveryAddressRequest) = callApi(basketRepository.updateCartDeliveryAddress(request), UiEvent.UPDATE_CART_DELIVERY_ADDRESS)
    fun saveFavourite(request: SaveFavoriteMenuRequest) = callApi(basketRepository.acceptSaveFavoritesMenu(request), UiEvent.SAVE_FAVOURITES)
    fun updateCartItem(request: CartLineItem) = callApi(basketRepository.updateItemToBasket(request), UiEvent.UPDATE_LINE_ITEM)
    private fun loadTopCategory(count: String) = callApi(basketRepository.getTopCategories(count), UiEvent.TOP_CATEGORY)
    /** Loads the menu of the store and channel kept by fetchMenu / callUpdatedMenuAPI, tagged with [event]. */
    fun loadStoreMenu(event: UiEvent) = callApi(basketRepository.getMenu(storeId, event, basketName), event)

    /** The stores kept locally, tagged with [action]. */
    private fun loadStores(action: UiEvent?) {
        // Success publishes the local stores tagged with [action]. Errors are tagged GET_STORE
        // whatever the action.
        disposables.add(basketUseCase.getStores().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cartDataLiveData.value = Resource.success(it, action) }, { showError(UiEvent.GET_STORE) }))
    }

    /** Whether the menu load shows the shimmer (set by MenuLoadOnConnectivityAction). */
    var menuShimmer = true

    override fun onCleared() {
        // All four containers are disposed. Afterwards isDisposed is true, so the entry points
        // that check it would start a fresh container.
        disposables.dispose()
        basketDisposables.dispose()
        menuDisposables.dispose()
        categoryDisposables.dispose()
        super.onCleared()
    }
}
