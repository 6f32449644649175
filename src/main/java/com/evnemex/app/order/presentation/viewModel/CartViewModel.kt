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

class CartViewModel(
    private val basketRepository: OrderApiUseCase,
    private val basketUseCase: MenuCartUseCase
) : ViewModel() {
    private var disposables: CompositeDisposable = CompositeDisposable()

    private var activeBasketLiveData: MutableLiveData<Resource> = MutableLiveData()
    private var badgeCountLiveData: MutableLiveData<Int> = MutableLiveData()
    private var deliveryCharge: MutableLiveData<String> = MutableLiveData()
    private var basketNote: MutableLiveData<String> = MutableLiveData()
    private var cartPrice: MutableLiveData<Int> = MutableLiveData()
    private var discountAmount: MutableLiveData<Int> = MutableLiveData()
    private var cartCount: MutableLiveData<Int> = MutableLiveData()
    private var cartVisibility: MutableLiveData<Int> = MutableLiveData()
    private var errorVisibility: MutableLiveData<Int> = MutableLiveData()

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var basket: CreateBasketModel
    private var basketCode: String = ""
    private var basketName: String = ""

    private var basketRadius: String? = null

    lateinit var applyOfferRequest: ApplyOfferRequest

    lateinit var analyticsTracker: StoreRequest

    /**
     * [createBasket]
     * Method to create a basket
     * */
    private fun createBasket(createBasketModel: CreateBasketModel) {
        // Work runs on io and results arrive on the main thread, where LiveData values may be set.
        // A null response is ignored, and an error only emits a UiEvent.
        disposables.add(basketRepository.createBasket(createBasketModel)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response ?: return@subscribe
                applyBasketResource(response)
            }, { throwable ->
                emitUiEvent(UiEvent.CREATE_BASKET)
            }))
    }

    /**
     * [loadBasketByDynamicLink]
     * Method to load the basket for a dynamic link
     * */

    private fun loadBasketByDynamicLink(deeplinkId: String) {
        // Same threading and error handling as createBasket, keyed by the deeplink id.
        disposables.add(basketRepository.getBasketItemV2ForDynamicLink(deeplinkId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response ?: return@subscribe
                applyBasketResource(response)
            }, { throwable ->
                emitUiEvent(UiEvent.GET_BASKET_FOR_DYNAMIC_LINK)
            }))
    }

    /**
     * [loadActiveBasket]
     * Method to get already created active basket
     * */
    private fun loadActiveBasket() {
        // A null result is ignored. Statuses other than failure or success emit GET_BASKET_ITEM,
        // just as errors do.
        disposables.add(basketRepository.getActiveBasketV2()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it ?: return@subscribe
                when (it.status) {
                    // If the failed response carries no data, the cart LiveData is set to null
                    // rather than to an error resource.
                    UiEvent.FAIL_400, UiEvent.FAIL -> {
                        cartDataLiveData.value = it.data?.let { data ->
                            Resource.fail(data, it.error)
                        }
                    }
                    UiEvent.SUCCESS -> {
                        val activeBasketResp = it.data as ActiveBasketResponse
                        if(!TextUtils.isEmpty(activeBasketResp.getResponse().getId())){
                            applyActiveBasketId(activeBasketResp.getResponse().getId()?:"")
                            cacheBasketId(getCachedBasketId())
                        } else {
                            // Emitted when the server returns no basket id.
                            emitUiEvent(UiEvent.GET_BASKET_ITEM)
                        }
                        // Runs after both branches, so an empty or null id is also written to
                        // preferences.
                        val prefModel = AppPreferences.prefModel
                        prefModel.basketId = activeBasketResp.getResponse().getId()
                        AppPreferences.applyPrefModel(prefModel)
                    }
                    else -> emitUiEvent(UiEvent.GET_BASKET_ITEM)
                }
            }, { throwable ->
                emitUiEvent(UiEvent.GET_BASKET_ITEM)
            }))
    }

    // Syncs the locally stored cart items with the items of the basket returned by the server.
    private fun mergeCartItems(
        currentList: ArrayList<CartProductItem>,
        newBasketItemResponse: BasketItemResponseModel
    ): ArrayList<CartProductItem> {
        // Server items are matched to local items on both product id and line item id, so one
        // product with different customisations stays as separate lines. Unmatched local items
        // keep whatever productPresentAtServer they already had, and the list is changed in place
        // and returned.
        newBasketItemResponse.getResponse().getItems().forEachIndexed { index, productItem ->
            currentList.forEachIndexed { index2, cartProductItem ->

                if (productItem.getId() == cartProductItem.productId &&
                    productItem.getLineItemId() == cartProductItem.lineItemId
                ) {
                    cartProductItem.productPresentAtServer = true
                    // Prices are refreshed in both branches. The stored quantity is written to the
                    // database only when the server quantity differs.
                    if (productItem.getQuantity() != cartProductItem.quantity) {
                        val productItemData =
                            Gson().fromJson(cartProductItem.product, ProductItems::class.java)
                        productItemData.defaultPrice = productItem.getPriceWithoutTax()
                        productItemData.price = productItem.getPrice()
                        cartProductItem.product = Gson().toJson(productItemData)

                        cartProductItem.quantity = productItem.getQuantity()
                        // Skipped without error if the database or dao is null. A null quantity is
                        // stored as 0 and a null line item id as "".
                        DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.countByQuantity(
                            productItem.getQuantity() ?: 0,
                            productItem.getId(),
                            AppUtils.getUserIdOrEmpty(),
                            productItem.getLineItemId() ?: ""
                        )
                    } else {
                        val productItemData =
                            Gson().fromJson(cartProductItem.product, ProductItems::class.java)
                        productItemData.defaultPrice = productItem.getPriceWithoutTax()
                        productItemData.price = productItem.getPrice()
                        cartProductItem.product = Gson().toJson(productItemData)
                    }

                    // A TypeToken keeps the List element type that erasure would lose, so Gson can
                    // build Option objects.
                    val selectionType = object : TypeToken<List<Option?>?>() {}.type
                    if (cartProductItem.selectionModel != null) {
                        val selectionList: ArrayList<Option> =
                            Gson().fromJson(
                                cartProductItem.selectionModel,
                                selectionType
                            )

                        // Selections are compared by position. Server quantities are copied only
                        // when the option counts match and, at each index, the option ids and
                        // selection counts match. Otherwise the local selections are kept
                        // unchanged.
                        productItem.getOptions()?.let { basketOptions ->
                            if (basketOptions.size == selectionList.size) {
                                basketOptions.indices.forEach { optionIndex ->

                                    if (basketOptions[optionIndex].getId() == selectionList[optionIndex].getId() &&
                                        basketOptions[optionIndex].getSelections().size == selectionList[optionIndex].getSelections().size
                                    ) {
                                        basketOptions[optionIndex].getSelections().indices.forEach { selectionIndex ->
                                            val basketSelection = basketOptions[optionIndex].getSelections()[selectionIndex]
                                            val dbSelection = selectionList[optionIndex].getSelections()[selectionIndex]
                                            if (basketSelection.getId() == dbSelection.getId()) {
                                                dbSelection.quantity = basketSelection.getQuantity()
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        cartProductItem.selectionModel = Gson().toJson(selectionList)
                    }


                    // Reads the product JSON again, so it includes the prices written just above.
                    val productData = Gson().fromJson(cartProductItem.product, ProductItems::class.java)

                    // An in-stock product with null or empty options falls through with no change
                    // to its stock flag or message.
                    if (productItem.isInStock()) {
                        val options = productItem.getOptions()
                        if (!options.isNullOrEmpty()) {
                            val customisations = options.filter { option ->
                                option.getSelections().any {
                                    !it.isInStock()
                                }
                            }

                            // One out-of-stock selection in any option marks the whole product out
                            // of stock.
                            if (customisations.isNotEmpty()) {
                                productData.isInStock = false

                                // Counts out-of-stock selections across all options while building
                                // the name list. Each name after the first gets ", " before it, so
                                // out-of-stock Milk then Syrup give "Milk, Syrup".
                                var counter = 0
                                val stringBuilder = StringBuilder()
                                customisations.forEach { option ->

                                    option.getSelections().filter { !it.isInStock() }.forEach { selection ->
                                        counter++

                                        if (counter > 1 && (customisations.first()
                                                .getId() == option.getId() && option.getSelections().first()
                                                .getId() == selection.getId())
                                        ) {
                                            stringBuilder.append(" and ")
                                                .append(selection.getName() ?: "")
                                        } else if (counter > 1) {
                                            stringBuilder.append(",").append(" ${selection.getName() ?: ""}")
                                        } else {
                                            stringBuilder.append(selection.getName() ?: "")
                                        }


                                        // The same selection is marked out of stock in the
                                        // customization, addons and condiments groups, in any
                                        // modifier whose id equals the option id.
                                        val customizationOptions = productData.getOptions()
                                        val modifierItems = customizationOptions?.getCustomization()?.getModifiersItems() ?: ArrayList()

                                        modifierItems.forEach { modifier ->
                                            if (option.getId() == modifier.getId()) {
                                                modifier.getProductCustomizationItems().forEach { customizationItem ->
                                                    if (selection.getId() == customizationItem.getId()) {
                                                        customizationItem.setInStock(false)
                                                    }
                                                }
                                            }
                                        }


                                        val addonOptions = productData.getOptions()
                                        val modifierItems1 = addonOptions?.getAddons()?.getModifiersItems() ?: ArrayList()

                                        modifierItems1.forEach { modifier ->
                                            if (option.getId() == modifier.getId()) {
                                                modifier.getProductCustomizationItems().forEach { customizationItem ->
                                                    if (selection.getId() == customizationItem.getId()) {
                                                        customizationItem.setInStock(false)
                                                    }
                                                }
                                            }
                                        }


                                        val condimentOptions = productData.getOptions()
                                        val modifierItems2 = condimentOptions?.getCondiments()?.getModifiersItems() ?: ArrayList()

                                        modifierItems2.forEach { modifier ->
                                            if (option.getId() == modifier.getId()) {
                                                modifier.getProductCustomizationItems().forEach { customizationItem ->
                                                    if (selection.getId() == customizationItem.getId()) {
                                                        customizationItem.setInStock(false)
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }

                                // More than one out-of-stock selection uses the plural string
                                // resource; exactly one uses the singular one.
                                if (counter > 1) {
                                    productData.outStockCustomiseMessage =
                                        TSBApplication.mainAppContext.getString(R.string.are_out_of_stock, stringBuilder.toString())
                                } else {
                                    productData.outStockCustomiseMessage =
                                        TSBApplication.mainAppContext.getString(R.string.is_out_of_stock, stringBuilder.toString())
                                }

                                // Replaces the quantity-merged selection list written above with
                                // the server's option list as it is.
                                cartProductItem.selectionModel = Gson().toJson(productItem.getOptions())
                                cartProductItem.product = Gson().toJson(productData)
                            } else {
                                // No selection is out of stock, so the server flag (true here) is
                                // copied and any old message is cleared.
                                productData.isInStock = productItem.isInStock()
                                productData.outStockCustomiseMessage = ""
                                cartProductItem.product = Gson().toJson(productData)
                            }
                        }
                    } else {
                        // The whole product is out of stock at the server, so its selections are
                        // not examined.
                        productData.isInStock = productItem.isInStock()
                        productData.outStockCustomiseMessage = ""
                        cartProductItem.product = Gson().toJson(productData)
                    }


                    // Coupons are replaced by the server's list, not merged with it.
                    cartProductItem.appliedCoupons.clear()
                    cartProductItem.appliedCoupons.addAll(productItem.getCoupon())
                }
                // Writes back the same object that was already changed in place.
                currentList[index2] = cartProductItem
            }
        }
        return currentList
    }

    private fun loadRecentSearches() {
        disposables.add(basketRepository.getRecentSearches()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // This sits below subscribeOn, so it runs on the thread that subscribes, not io.
                // Setting value needs that thread to be the main thread.
                uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it ?: return@subscribe
                applyBasketResource(it)
            }, {
                // The shimmer is hidden here only on error; a result goes to applyBasketResource.
                uiEvent.value = UiState(UiEvent.SHOW_SHIMMER, false)
                emitUiEvent(UiEvent.RECENT_SEARCHES)
            }))
    }


}
