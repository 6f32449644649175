/*
 * A ViewModel for a search screen that loads global search results, auto-suggestions, recent
 * searches, top categories and a store's menu, and changes cart line items. Most public load
 * methods first check connectivity through hasInternet and then call a private fetch method whose
 * RxJava chain works off the main thread and delivers on it. Remote results go through
 * handleMenuResult, which posts to resultLiveData or events and, on AUTH_FAIL, refreshes the token
 * and replays the request. Request parameters are kept in fields for that replay, so loadMenu must
 * have set storeId and orderChannel before any menu result is handled.
 */
package com.evnemex.app.search.presentation.viewModel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.search.domain.usecases.GlobalSearchUseCase
import com.evnemex.app.search.domain.usecases.GlobalSearchUseCase2
import app.converters.AppPreferences
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.domain.state.UiEvent.*
import app.catalog.CategoryRes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.model2.CartProductItem
import app.model2.Coupon
import model.ProductItems
import app.model2.ProductListModel
import app.model2.AddToBasketResponse
import app.model2.DeleteLineItemResponse
import app.checkout.CartLineItem
import searchmodels.GlobalSearchLocalMenuModel
import searchmodels.GlobalSearchMultiModel
import app.domain.state.UiState
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val globalSearchRemoteUseCase: GlobalSearchUseCase2,
    private val globalSearchLocalUseCase: GlobalSearchUseCase,
    private val menuLocalUseCase: MenuCartUseCase,
    private val menuRemoteUseCase: OrderApiUseCase
) : ViewModel() {

    /**
     * Holds almost every subscription in this class. Several methods replace it when it has been
     * disposed, because RxJava's CompositeDisposable.add disposes new items at once when the
     * container is already disposed, so no new work would run.
     */
    var compositeDisposable = CompositeDisposable()
        private set
    /**
     * Kept apart from compositeDisposable and used only by loadTopCategoriesLocal, which recreates
     * it for the same reason when it has been disposed.
     */
    var topCategoryDisposable = CompositeDisposable()
        private set

    /**
     * Pairs a UiEvent tag with a payload, for example TOP_CATEGORY with the loaded resource or
     * SHOW_SEARCH_RESULT_SHIMMER with a Boolean.
     */
    val events: MutableLiveData<UiState?> = MutableLiveData()

    /**
     * Receives Resource success and fail values. The Resource's error field carries the UiEvent
     * that says which request the value belongs to, as handleMenuResult's check against MENU_DATA
     * shows.
     */
    val resultLiveData = MutableLiveData<Resource?>()

    /** Visible while search data is loading. */
    val searchLoadingVisibility = MutableLiveData(View.GONE)
    /**
     * Set together with menuPlaceholderVisibility by toggleMenuVisibility, so that one of the two
     * is shown at a time.
     */
    val menuVisibility = MutableLiveData(View.GONE)
    val menuPlaceholderVisibility = MutableLiveData(View.VISIBLE)
    val searchResultVisibility = MutableLiveData(View.GONE)
    /**
     * Starts visible; setLoadingState hides it while the loading indicator is shown and shows it
     * again afterwards.
     */
    val shimmerVisibility = MutableLiveData(View.VISIBLE)
    val noResultVisibility = MutableLiveData(View.GONE)
    val autoSuggestionVisibility = MutableLiveData(View.GONE)

    /**
     * Set by loadMenu. Reading it earlier throws UninitializedPropertyAccessException, and
     * applyProductListResult and the MENU_DATA retry both read it.
     */
    lateinit var storeId: String
    /**
     * Set by loadGlobalSearch and read again when a GLOBAL_SEARCH request is replayed after a
     * token refresh.
     */
    lateinit var searchKey: String
    lateinit var orderChannel: String
    /**
     * Holds a View visibility constant despite its name. It is hidden when loading starts and
     * shown when the local top-category load finds no data or fails.
     */
    val categoryCountLiveData = MutableLiveData(View.GONE)
    /**
     * Set by loadTopCategories so that a TOP_CATEGORY replay sends the same count.
     */
    lateinit var topCategoryCount: String
    val searchTitleVisibility = MutableLiveData(View.GONE)
    val errorVisibility = MutableLiveData(View.GONE)
    val contentVisibility = MutableLiveData(View.VISIBLE)
    /**
     * The last update request sent through updateItemInBasket, resent on an UPDATE_LINE_ITEM
     * replay.
     */
    lateinit var updateItemToBasketRequestModel: CartLineItem
    /**
     * These two ids are kept only for a DELETE_LINE_ITEM replay and stay empty until
     * deleteLineItem runs.
     */
    private var basketId = ""
    private var lineItemId = ""
    /**
     * Set by fetchAutoSuggestions so that an AUTO_SUGGESTION replay uses the same key.
     */
    private var suggestionKey = ""

    /**
     * Builds top categories locally from the supplied list, with no connectivity check and no auth
     * retry.
     */
    fun loadTopCategoriesLocal(topCategoryList: List<CategoryRes>) {
        if (topCategoryDisposable.isDisposed)
            topCategoryDisposable = CompositeDisposable()

        // doOnSubscribe comes after subscribeOn, so it runs on the calling thread when the chain
        // subscribes. Setting LiveData values there requires that the caller is on the main
        // thread, and the same holds for the other chains that touch LiveData in doOnSubscribe.
        topCategoryDisposable.add(
            globalSearchLocalUseCase.loadTopCategory(topCategoryList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { setLoadingState(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The loading state is cleared on every outcome before anything else is
                    // posted.
                    setLoadingState(false)
                    // A null result or null data counts as empty: the category count view is shown
                    // and NO_DATA_FOUND is posted.
                    if (it?.data != null) {
                        events.value = UiState(TOP_CATEGORY, it)
                    } else {
                        categoryCountLiveData.value = View.VISIBLE
                        events.value = UiState(NO_DATA_FOUND, true)
                    }
                }, {
                    // The error path only resets the views and posts no error message.
                    setLoadingState(false)
                    categoryCountLiveData.value = View.VISIBLE
                })
        )
    }

    /**
     * Reads the stored menu for the store and channel and posts it as a success tagged with the
     * given event. loadMenu calls it when the database already holds menus, and
     * applyProductListResult calls it after saving.
     */
    fun loadMenuProducts(event: UiEvent?, storeId: Int, orderChannel: String) {
        compositeDisposable.add(
            menuLocalUseCase.getMenuByChannel(storeId, orderChannel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeWith(object : DisposableSingleObserver<ProductListModel>() {
                    override fun onSuccess(result: ProductListModel) {
                        resultLiveData.value = Resource.factory.success(result, event)
                    }

                    override fun onError(error: Throwable) {
                        showDefaultErrorMessage()
                    }
                })
        )
    }

    /**
     * Runs a local multi-model search. While it runs the shimmer event is on; on success the raw
     * result is posted as SEARCHED_RESULT_LIST.
     */
    fun fetchSearchResults(globalSearchMultiModel: GlobalSearchMultiModel) {
        compositeDisposable.add(
            globalSearchLocalUseCase.searchGlobalMulti(globalSearchMultiModel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe {
                    events.value = UiState(SHOW_SEARCH_RESULT_SHIMMER, true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    events.value =  UiState(SEARCHED_RESULT_LIST, it)
                }, {
                    // On failure only the shimmer is switched off, and no error message is posted.
                    events.value = UiState(SHOW_SEARCH_RESULT_SHIMMER, false)
                })
        )
    }

    /**
     * Same flow as fetchSearchResults, but the search also receives the local menu model.
     */
    fun fetchSearchResultsWithMenu(
        globalSearchMultiModel: GlobalSearchMultiModel,
        globalSearchLocalMenuModel: GlobalSearchLocalMenuModel
    ) {
        compositeDisposable.add(
            globalSearchLocalUseCase.searchGlobal(globalSearchMultiModel, globalSearchLocalMenuModel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe {
                    events.value = UiState(SHOW_SEARCH_RESULT_SHIMMER, true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The use case already returns a UiState, which is posted as it is.
                    events.value = it
                }, {
                    events.value = UiState(SHOW_SEARCH_RESULT_SHIMMER, false)
                })
        )
    }

    /**
     * Loads the locally stored menu. While it loads, the menu view is shown and the placeholder is
     * made INVISIBLE, which keeps its layout space.
     */
    fun loadLocalMenu() {
        compositeDisposable.add(
            globalSearchLocalUseCase.loadLocalMenu()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { toggleMenuVisibility(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    toggleMenuVisibility(false)
                    events.value = UiState(MENU_LOCAL_DATA, it)
                }, {
                    // On failure only the views are reset, so no error reaches resultLiveData.
                    toggleMenuVisibility(false)
                })
        )
    }

    /**
     * Stores the key before the connectivity check so that a later auth replay can reuse it.
     */
    fun loadGlobalSearch(searchKey: String) {
        this.searchKey = searchKey

        // A one-shot connectivity check: true starts the remote search and false posts the
        // no-internet failure.
        val disposable = globalSearchRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet)
                fetchGlobalSearch(searchKey)
            else
                showNoInternetMessage()
        }
        try {
            compositeDisposable.add(disposable)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Follows the same connectivity-gated pattern as loadGlobalSearch; recent searches need no
     * stored parameters for a replay.
     */
    fun loadRecentSearches() {
        val disposable = globalSearchRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet)
                fetchRecentSearches()
            else
                showNoInternetMessage()
        }
        try {
            compositeDisposable.add(disposable)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Stores storeId and orderChannel first, because the menu result handling and any retry read
     * these fields rather than the arguments.
     */
    fun loadMenu(storeId: String, orderChannel: String) {
        this.storeId = storeId
        this.orderChannel = orderChannel
        if (compositeDisposable.isDisposed)
            compositeDisposable = CompositeDisposable()

        val disposable = menuRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                // Counts the menus already stored for this store and channel. storeId.toInt()
                // throws NumberFormatException on a non-numeric id. A null database gives a null
                // count, which is treated like zero.
                val count = DatabaseHolder.getDatabase()
                    ?.orderDao()
                    ?.countMenusByStore(storeId.toInt(), orderChannel)

                // Example: a count of 3 reads the menu from the database, while 0 or null fetches
                // it remotely. Either way this branch runs only online; offline, the no-internet
                // message is posted even when a stored menu exists.
                if (count != null && count > 0)
                    loadMenuProducts(MENU_DATA, storeId.toInt(), orderChannel)
                else
                    fetchMenu(storeId, orderChannel)
            } else
                showNoInternetMessage()
        }
        try {
            compositeDisposable.add(disposable)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * The count, by default "3", is stored for replay and then passed on to the remote call as a
     * string.
     */
    fun loadTopCategories(count: String = "3") {
        topCategoryCount = count

        val disposable = globalSearchRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet)
                fetchTopCategories(count)
            else
                showNoInternetMessage()
        }
        try {
            compositeDisposable.add(disposable)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * The third argument is true only when an existing cart item is supplied;
     * decreaseCartItemQuantity passes null, so it is false there.
     */
    fun buildUpdateRequest(product: ProductItems, cartProductItem: CartProductItem?): CartLineItem {
        return menuLocalUseCase.buildCartSummary(product, cartProductItem, cartProductItem != null)
    }

    /**
     * Stores the request before the connectivity check so that an UPDATE_LINE_ITEM replay can
     * resend it.
     */
    fun updateItemInBasket(updateItemToBasketRequestModel: CartLineItem) {
        this.updateItemToBasketRequestModel = updateItemToBasketRequestModel
        if (compositeDisposable.isDisposed)
            compositeDisposable = CompositeDisposable()

        val disposable = menuRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet)
                updateItemInBasketRemote(updateItemToBasketRequestModel)
            else
                showNoInternetMessage()
        }
        try {
            compositeDisposable.add(disposable)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Reads the local cart and posts it as CART_PRODUCTS; a failure posts the default error.
     */
    fun loadCartProducts() {
        compositeDisposable.add(
            menuLocalUseCase.getCartProducts()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CartProductItem>>() {
                    override fun onSuccess(result: List<CartProductItem>) {
                        events.value = UiState(CART_PRODUCTS, result)
                    }

                    override fun onError(error: Throwable) { showDefaultErrorMessage() }
                })
        )
    }

    /**
     * Stores both ids before the connectivity check so that a DELETE_LINE_ITEM replay can resend
     * them.
     */
    fun deleteLineItem(basketId: String, lineItemId: String) {
        this.basketId = basketId
        this.lineItemId = lineItemId

        if (compositeDisposable.isDisposed)
            compositeDisposable = CompositeDisposable()

        val disposable = menuRemoteUseCase.hasInternet()
            .subscribe { hasInternet ->
                if (hasInternet)
                    deleteLineItemRemote(basketId, lineItemId)
                else
                    showNoInternetMessage()
            }
        try {
            compositeDisposable.add(disposable)
        } catch (e: Exception) {
            // do nothing
        }
    }

    fun decreaseCartItemQuantity(productItem: ProductItems) {
        compositeDisposable.add(
            menuLocalUseCase.getLineItemCount(productItem)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Int>() {
                    // onSuccess runs on the main thread, so the quantity lookup and the database
                    // query below also run there. Example: a line item count of 2 only posts
                    // REMOVE_QUANTITY_WARNING. A count of 1 with a cart quantity of 2 sends an
                    // update built without a cart item. A count of 1 with a cart quantity of 0
                    // deletes the line item.
                    override fun onSuccess(result: Int) {
                        if (result > 1)
                            events.value = UiState(REMOVE_QUANTITY_WARNING, "")
                        else {
                            if (menuLocalUseCase.getCartQuantity(productItem) >= 1) {
                                val request = buildUpdateRequest(productItem, null)
                                updateItemInBasket(request)
                            } else {
                                productItem.id?.let {
                                    checkAppliedCoupons(it)
                                }

                                // A missing basket id in preferences becomes an empty string, and
                                // so does a missing database or line item id, and the delete
                                // request is still sent.
                                val basketId = AppPreferences.prefModel.basketId ?: ""
                                val lineItemId = DatabaseHolder.getDatabase()
                                    ?.cartProductItemDao()
                                    ?.getLineItemId(productItem.id) ?: ""

                                deleteLineItem(basketId, lineItemId)
                            }
                        }
                    }

                    override fun onError(error: Throwable) { showDefaultErrorMessage() }
                })
        )
    }

    /** Matches the applied coupons against the cart; the match results are not used. */
    private fun checkAppliedCoupons(lineItemId: Long) {
        val coupons = mutableListOf<Coupon>()

        val couponString = AppPreferences.prefModel.appliedOfferData
        if (!TextUtils.isEmpty(couponString)) {
            val couponResponse =
                Gson().fromJson(couponString, Array<Coupon>::class.java)
            coupons.addAll(couponResponse.toList())
        }

        val cartList = DatabaseHolder.getDatabase()
            ?.cartProductItemDao()
            ?.listCartItems(AppUtils.getUserIdOrEmpty())

        if (coupons.isNotEmpty()) {
            if (cartList != null && cartList.size == 1) {
                coupons.forEach { coupon ->
                    if (coupon.itemsIds.contains(lineItemId)) {

                    }
                }
            } else {
                coupons.forEach {
                    if (it.conditionLevel == "invoice") {

                    }
                }
            }
        }
    }

    /**
     * Stamps the store id and channel onto a copy of the model and saves it. After the save it
     * reloads from the database with the same event, so the UI receives the stored copy. The saved
     * Boolean is not checked.
     */
    private fun applyProductListResult(original: ProductListModel, event: UiEvent?, orderChannel: String) {
        val updatedModel: ProductListModel = original.copy(storeID = storeId.toInt(), channel = orderChannel)
        compositeDisposable.add(
            menuLocalUseCase.saveProductList(updatedModel, storeId.toInt())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(result: Boolean) {
                        loadMenuProducts(event, storeId.toInt(), orderChannel)
                    }

                    override fun onError(error: Throwable) { showDefaultErrorMessage() }
                })
        )
    }

    /**
     * Writes the server's update response into the local cart and posts the resulting cart list as
     * UPDATE_PRODUCT_QUANTITY.
     */
    fun applyUpdateItemResponse(updateItemToBasketResponse: AddToBasketResponse) {
        compositeDisposable.add(
            menuLocalUseCase.updateCartFromResponse(updateItemToBasketResponse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CartProductItem>>() {
                    override fun onSuccess(cartItems: List<CartProductItem>) {
                        events.value = UiState(UPDATE_PRODUCT_QUANTITY, cartItems)
                    }

                    override fun onError(error: Throwable) { showDefaultErrorMessage() }
                })
        )
    }

    /**
     * Removes the line item locally and then posts the product itself, not the returned Int, as
     * UPDATE_PRODUCT_QUANTITY.
     */
    fun applyLineItemDeletion(productItem: ProductItems, deleteLineItemResponse: DeleteLineItemResponse) {
        compositeDisposable.add(
            menuLocalUseCase.deleteLineItem(productItem, deleteLineItemResponse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Int>() {
                    override fun onSuccess(result: Int) {
                        events.value = UiState(UPDATE_PRODUCT_QUANTITY, productItem)
                    }

                    override fun onError(error: Throwable) { showDefaultErrorMessage() }
                })
        )
    }

    /**
     * Every call in this class uses the default MENU_DATA, including the auth replay.
     */
    private fun fetchMenu(storeId: String, orderChannel: String, override: UiEvent? = MENU_DATA) {
        compositeDisposable.add(
            menuRemoteUseCase.getMenu(storeId, override!!, orderChannel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Null results are dropped, and non-null ones go to handleMenuResult like
                    // every other remote call.
                    if (it != null) handleMenuResult(it)
                }, { showDefaultErrorMessage() })
        )
    }

    /**
     * Public and, unlike the other remote fetches, not gated by a connectivity check. It stores
     * the key for an AUTO_SUGGESTION replay.
     */
    fun fetchAutoSuggestions(key: String) {
        suggestionKey = key
        compositeDisposable.add(
            globalSearchRemoteUseCase.autoSuggestionAPI(key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) handleMenuResult(it)
                }, { showDefaultErrorMessage() })
        )
    }

    private fun fetchRecentSearches() {
        // Loading is switched on at once on the calling thread, before the chain subscribes.
        setLoadingState(true)

        compositeDisposable.add(
            globalSearchRemoteUseCase.getRecentSearches()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setLoadingState(false)
                    if (it != null) handleMenuResult(it)
                }, {
                    setLoadingState(false)
                    showDefaultErrorMessage()
                })
        )
    }

    private fun fetchGlobalSearch(key: String) {
        compositeDisposable.add(
            globalSearchRemoteUseCase.callSearchAPI(key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe {
                    // The search shimmer stays on until a result is handled; on error it is
                    // switched off and the default message is posted.
                    events.value = UiState(SHOW_SEARCH_RESULT_SHIMMER, true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) handleMenuResult(it)
                }, {
                    events.value = UiState(SHOW_SEARCH_RESULT_SHIMMER, false)
                    showDefaultErrorMessage()
                })
        )
    }

    private fun fetchTopCategories(count: String) {
        // Uses the same spinner handling as fetchRecentSearches, and the count is the value stored
        // by loadTopCategories.
        setLoadingState(true)

        compositeDisposable.add(
            globalSearchRemoteUseCase.getTopCategory(count)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setLoadingState(false)
                    if (it != null) handleMenuResult(it)
                }, {
                    setLoadingState(false)
                    showDefaultErrorMessage()
                })
        )
    }

    /**
     * The add-button progress is switched on at subscription and off again here only on error.
     */
    private fun updateItemInBasketRemote(lineItemModel: CartLineItem) {
        compositeDisposable.add(
            menuRemoteUseCase.updateItemToBasket(lineItemModel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { events.value = UiState(SHOW_ADD_BTN_PROGRESS, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) handleMenuResult(it)
                }, {
                    events.value = UiState(SHOW_ADD_BTN_PROGRESS, false)
                    showDefaultErrorMessage()
                })
        )
    }

    /**
     * The add-button progress is handled the same way as in updateItemInBasketRemote.
     */
    private fun deleteLineItemRemote(basketId: String, lineItemId: String) {
        compositeDisposable.add(
            menuRemoteUseCase.deleteLineItem(basketId, lineItemId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { events.value = UiState(SHOW_ADD_BTN_PROGRESS, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        handleMenuResult(it)
                    }
                }, {
                    events.value = UiState(SHOW_ADD_BTN_PROGRESS, false)
                    showDefaultErrorMessage()
                })
        )
    }

    /**
     * Starting shows the loading indicator and hides the shimmer and the category count. Finishing
     * reverses the first two but leaves the category count hidden, so callers that want it visible
     * set it themselves.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            searchLoadingVisibility.value = View.VISIBLE
            shimmerVisibility.value = View.GONE
            categoryCountLiveData.value = View.GONE
        } else {
            searchLoadingVisibility.value = View.GONE
            shimmerVisibility.value = View.VISIBLE
        }
    }

    /**
     * Showing uses INVISIBLE rather than GONE for the placeholder, so the placeholder keeps its
     * place in the layout.
     */
    private fun toggleMenuVisibility(show: Boolean) {
        if (show) {
            menuVisibility.value = View.VISIBLE
            menuPlaceholderVisibility.value = View.INVISIBLE
        } else {
            menuVisibility.value = View.GONE
            menuPlaceholderVisibility.value = View.VISIBLE
        }
    }

    /**
     * The central dispatch for remote results. resource.error carries the UiEvent tag of the
     * request, not an error.
     */
    private fun handleMenuResult(resource: Resource) {
        when (resource.status) {
            SUCCESS -> {
                if (resource.error == MENU_DATA) {
                    // For MENU_DATA the data is cast to ProductListModel. A non-empty list is
                    // saved and reloaded; an empty one posts SHOW_NO_MENU_FOUND only when the
                    // current channel equals the preference channel mapped through toMopChannel.
                    val list = (resource.data as ProductListModel).response
                    if (list != null && list.isNotEmpty()) {
                        applyProductListResult(resource.data, resource.error, orderChannel)
                    } else {
                        val orderMethod = AppUtils.toMopChannel(AppPreferences.prefModel.orderingChannel ?: "")
                        if (orderChannel == orderMethod)
                            events.value = UiState(SHOW_NO_MENU_FOUND, "")
                    }
                }
                // Runs for every SUCCESS, including MENU_DATA, so a non-empty menu is posted now
                // and again after the save and reload. data must be non-null here, or the !!
                // throws.
                resultLiveData.value = Resource.factory.success(resource.data!!, resource.error)
            }

            // Both failure statuses are forwarded with their data and tag unchanged.
            FAIL_400, FAIL ->
                resultLiveData.value =
                    Resource.factory.fail(resource.data, resource.error)

            // The tag decides which request is replayed after the token refresh.
            AUTH_FAIL -> retryAfterAuthRefresh(resource.error)

            else -> { showDefaultErrorMessage() }
        }
    }

    /**
     * On refresh success it replays the tagged request with the stored fields. A tag whose
     * lateinit field was never set throws, and tags not listed are ignored. On refresh failure it
     * posts SHOW_REFRESH_ERROR.
     */
    private fun retryAfterAuthRefresh(override: UiEvent?) {
        AuthRefreshManager.refreshToken(object : AuthRefreshCallback{
            override fun onRefreshFailed() {
                events.value = UiState(SHOW_REFRESH_ERROR, true)
            }

            override fun onRefreshSuccess() {
                when (override) {
                    MENU_DATA -> fetchMenu(storeId, orderChannel)
                    RECENT_SEARCHES -> fetchRecentSearches()
                    AUTO_SUGGESTION -> fetchAutoSuggestions(suggestionKey)
                    GLOBAL_SEARCH -> fetchGlobalSearch(searchKey)
                    TOP_CATEGORY -> fetchTopCategories(topCategoryCount)
                    UPDATE_LINE_ITEM -> updateItemInBasketRemote(updateItemToBasketRequestModel)
                    DELETE_LINE_ITEM -> deleteLineItemRemote(basketId, lineItemId)
                    else -> {}
                }
            }
        })
    }

    /**
     * Posts a failure with the localized message as data and NO_INTERNET_CONNECTION as the tag.
     */
    private fun showNoInternetMessage() {
        resultLiveData.value =
            Resource.factory.fail(
                TSBApplication.getInstance().getString(R.string.no_internet_msg),
                NO_INTERNET_CONNECTION
            )
    }

    /**
     * Posts a failure tagged DEFAULT_ERROR, which most error paths in this class fall back to.
     */
    private fun showDefaultErrorMessage() {
        resultLiveData.value = Resource.factory.fail(
            TSBApplication.getAppContext().getString(R.string.default_error),
            DEFAULT_ERROR
        )
    }
}
