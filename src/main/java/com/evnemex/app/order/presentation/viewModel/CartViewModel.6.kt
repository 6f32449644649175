/*
 * Runs cart, menu, store and checkout actions for the order screens and reports their results
 * through LiveData holders and a UiEvent stream. Most network actions first subscribe to
 * basketRepository.checkConnectivity() and, for each emitted flag, either start the matching call
 * or show a no-internet error. Cart and menu work goes to basketUseCase, and each subscription is
 * handed to the shared disposables composite. Several entry points replace that composite with a
 * new one when it is already disposed, and several store their latest request or store id in
 * fields before the connectivity check.
 */
package com.evnemex.app.order.presentation.viewModel

import android.graphics.drawable.Drawable
import android.text.Editable
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import app.checkout.CreateSessionRequest
import app.checkout.InitiateTransactionRequestModel
import app.checkout.SaveFavoriteMenuRequest
import app.checkout.ServiceAbilityRequest
import app.checkout.UpdateCartDeliveryAddressRequest
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import app.model2.AddToBasketResponse
import app.model2.BasketItemResponseModel
import com.evnemex.app.order.data.model.response.CartProductItem
import app.model2.FavouriteMenuModel
import app.model2.ProductListModel
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import event.EventResult
import event.UiEvent
import eventtype.UiEventType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.menu.local.MenuMultiListModel
import observer.CallbackObserver
import app.domain.event.Resource
import storerequest.GetStoreByIdRequest
import storerequest.StoreRequest
import store.GetStoreResponse

/**
 * View model built on two collaborators: basketRepository for connectivity checks and
 * basketUseCase for cart, menu, store and validation logic.
 */
class CartViewModel(
    private val basketRepository: OrderApiUseCase,
    private val basketUseCase: MenuCartUseCase
) : ViewModel() {

    /**
     * Returned by getStoreCountLiveData1, not by a getter named after it.
     */
    private lateinit var filterVisibility: MutableLiveData<Int>
    private lateinit var cartCount: MutableLiveData<Int>
    private lateinit var cartPrice: MutableLiveData<Int>
    private lateinit var bannerVisibility: MutableLiveData<Int>
    private lateinit var cartCountLiveData: MutableLiveData<Int>
    private lateinit var cartTax: MutableLiveData<Int>
    private lateinit var itemCountLiveData: MutableLiveData<Int>
    private lateinit var totalAmountLiveData: MutableLiveData<Int>
    private lateinit var cartVisibility: MutableLiveData<Int>
    private lateinit var menuCountLiveData: MutableLiveData<Int>
    private lateinit var discountAmount: MutableLiveData<Int>
    private lateinit var errorVisibility: MutableLiveData<Int>
    private lateinit var emptyVisibility: MutableLiveData<Int>
    private lateinit var deliveryCharge: MutableLiveData<String>
    private lateinit var basketNote: MutableLiveData<String>
    private lateinit var currencyCode: MutableLiveData<String>
    /**
     * Created eagerly, so its value may be null; loadProductList compares that value with the
     * no_store_found string.
     */
    private var categoryLiveData: MutableLiveData<String> = MutableLiveData()
    private lateinit var searchTextLiveData: MutableLiveData<String>
    private lateinit var selectedStoreLiveData: MutableLiveData<String>
    private lateinit var progressLiveData: MutableLiveData<Int>
    private lateinit var buttonEnabledLiveData: MutableLiveData<Boolean>
    private lateinit var searchDrawableLiveData: MutableLiveData<Drawable>
    private lateinit var drawableLiveData: MutableLiveData<Drawable>
    /**
     * Shared by every subscription here; a disposed CompositeDisposable disposes anything added
     * later, so some entry points recreate it first.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Returned by getCartDataLiveData; updateCartData publishes SYNC_DB_CART_DATA resources to it.
     */
    private var activeBasketLiveData: MutableLiveData<Resource> = MutableLiveData()
    /**
     * Set from orderChannel in callUpdatedMenuAPI.
     */
    private lateinit var basketName: String
    private lateinit var basket: CreateBasketModel

    /**
     * Public lateinit; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceAbilityRequest: ServiceAbilityRequest

    /**
     * Holds the request last passed to updateCartDeliveryAddress, stored before the connectivity
     * check, so it is kept even when offline.
     */
    private lateinit var  cartDeliveryAddressRequest:UpdateCartDeliveryAddressRequest
    /**
     * Holds the request last passed to callSaveFavoriteAPI.
     */
    private lateinit var saveFavouriteRequest: SaveFavoriteMenuRequest
    /**
     * Holds the request last passed to callStoreAPI.
     */
    private lateinit var storeRequest: StoreRequest
    /**
     * Holds the request last passed to callStoreByIDAPI.
     */
    private lateinit var storeByIdRequest: GetStoreByIdRequest
    /**
     * Holds the line item last passed to callUpdateToCartAPI.
     */
    private lateinit var updateItemToBasketRequest: CartLineItem
    /**
     * Receives the UiEvents raised by contact validation, input validation (BTN_ENABLE) and the
     * transaction calls (SHOW_PROGRESS true).
     */
    private val uiEvent = MutableLiveData<UiEvent>()
    /**
     * Starts as an empty string; set by loadProductList and callUpdatedMenuAPI.
     */
    private var storeId:String?=""

    /*Fetches the recent searches once a connection is available.*/
    fun  requestRecentSearches() {
        // Unlike most entry points, this one does not recreate disposables when it is already
        // disposed.
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet) {
                fetchRecentSearches()
            } else {
                showNoInternetError()
            }
        }
        // An exception thrown while handing the subscription to disposables.b is caught and
        // ignored, so this method does not throw from that step.
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }


    }


    /**
     * Passes the server response to updateCartFromBasket and subscribes a
     * ProductQuantityUpdateObserver, which receives quantity, screenName and this view model.
     */
    fun  processUpdateItemToBasketResponse(
            updateItemToBasketResponse: AddToBasketResponse, screenName: String,
            quantity: Int
    ) {

        disposables.b(
                basketUseCase.updateCartFromBasket(updateItemToBasketResponse).u(Schedulers.c())
                .o(AndroidSchedulers.mainThread()).subscribeWith(
                        ProductQuantityUpdateObserver(
                                quantity, screenName, this))
        )
    }


    /*Updates the cart from the menu and publishes the synced cart items.*/
    fun  updateCartData(
            c: BasketItemResponseModel, list: List<CartProductItem>?,
            productListModel: ProductListModel
    ) {

        disposables.b(
                basketUseCase.updateCartFromMenu(c, list,productListModel)
                        .u(Schedulers.c())
                        .o(AndroidSchedulers.mainThread()).subscribeWith(object : CallbackObserver<Boolean>() {
                    // The emitted Boolean is not read. The current cartProductList is cast to
                    // ArrayList, which throws ClassCastException for any other List type, then
                    // merged with c by mergeCartItems and published as SYNC_DB_CART_DATA.
                    override fun a(value: Boolean) {
                        val cartProductList=basketUseCase.cartProductList
                        val  windowInfos =mergeCartItems((cartProductList) as ArrayList<CartProductItem>,c)
                        getCartDataLiveData().q(Resource.create(windowInfos,UiEventType.SYNC_DB_CART_DATA))
                    }

                    // A failure publishes an empty cart, as a failed sync does.
                    override fun onError(e: Throwable) {
                        getCartDataLiveData().q(Resource.create(ArrayList<CartProductItem>(),UiEventType.SYNC_DB_CART_DATA))
                    }

                })
        )
    }

    /**
     * Both the success and error paths of updateCartData publish to this same holder.
     */
    fun  getCartDataLiveData(): MutableLiveData<Resource> {
        return activeBasketLiveData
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
        // Kotlin's toString on a null String? gives the text "null", so a null storeId is stored
        // in the field as "null", not as null.
        var storeIdActual=storeId
        this.storeId=storeIdActual.toString()

        // The third argument is true unless the category value equals the no_store_found string; a
        // null category value counts as not equal, so it also gives true.
        disposables.b(
                basketUseCase.getMergedMenu(
                        productListModel, favouriteProductListModel,
                        !categoryLiveData.value.equals(TSBApplication.mainAppContext.getString(R.string.no_store_found)),
                        menuModel,storeIdActual)
                        .u(Schedulers.b())
                        .o(AndroidSchedulers.mainThread())
                        .subscribeWith(object : CallbackObserver<MenuMultiListModel>() {
                            override fun a(menuMultiListModel: MenuMultiListModel) {
                                // A non-empty list whose first category is not named favourites
                                // reloads the menu. A null or empty list falls through to the
                                // favourites branch, just as a list starting with favourites does;
                                // for example, mainCategoryList = [] selects favourites.
                                if (!menuMultiListModel.mainCategoryList.isNullOrEmpty() && menuMultiListModel.mainCategoryList!![0].name != TSBApplication.mainAppContext.getString(R.string.favourites)) {
                                    // storeId here is the method parameter, which shadows the
                                    // field, so the original nullable value is passed rather than
                                    // the "null" text.
                                    loadMenuList(productListModel, favouriteProductListModel,storeId,selectedMainCategoryFromDashboard)
                                    return
                                }
                                // The copy clears isFavouriteSelected and selectedCategory before
                                // the favourites category is selected.
                                onCategorySelected(TSBApplication.mainAppContext.getString(R.string.favourites),
                                        menuMultiListModel.copy(isFavouriteSelected = false, selectedCategory = null), storeId)

                            }

                            // Errors are dropped, so no LiveData or UiEvent is updated when the
                            // merged menu fails.
                            override fun onError(throwable: Throwable) {
                            }
                        })
        )
    }


    /**
     * Returns filterVisibility.
     */
    fun getStoreCountLiveData1(): MutableLiveData<Int> {
        return filterVisibility
    }
    fun getMenuCountLiveData1(): MutableLiveData<Int> {
        return menuCountLiveData
    }


    /**
     * Runs synchronously on the caller's thread and returns whatever getNearbyStores filters from
     * storeList for the given distance.
     */
    fun  filterStores(activity: FragmentActivity, storeList: ArrayList<GetStoreResponse>, distanceInMeters: Long): List<GetStoreResponse> {
        return basketUseCase.getNearbyStores(activity, storeList,
                distanceInMeters)
    }

    /*To verify mobile and email*/
    fun verifyEmailAndMobile(emailId: String, mobileNumber:String){
        // Each emitted EventResult is republished on uiEvent with its type and data unchanged;
        // errors produce no event.
        disposables.b(
                basketUseCase.validateContact(emailId, mobileNumber)
                        .subscribeWith(object : CallbackObserver<EventResult>() {
                            override fun a(value: EventResult) {
                                uiEvent.q(UiEvent(value.type, value.data))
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

    fun  getItemCountLiveData(): MutableLiveData<Int> {
        return itemCountLiveData
    }

    fun  getSelectedStoreLiveData(): MutableLiveData<String> {
        return selectedStoreLiveData
    }

    fun  getProgressLiveData(): MutableLiveData<Int> {
        return progressLiveData
    }

    fun  validateInputFields(arrayOfInputFields: Array<EditText>) {
        // Each emitted Boolean becomes a BTN_ENABLE event, so the button state follows every
        // validation result; errors produce no event.
        disposables.b(basketUseCase.validateInputFields(arrayOfInputFields)
                .subscribeWith(object : CallbackObserver<Boolean>() {
                    override fun a(enableButton: Boolean) {
                        uiEvent.q(UiEvent(UiEventType.BTN_ENABLE, enableButton))
                    }

                    override fun onError(e: Throwable) {

                    }
                }))
    }

    /*Removes the "+" in mobile number*/
    fun  stripCountryCodePrefix(editable: Editable?) {
        // Every "+" is removed, not only a leading one: "+12+3" becomes "123". Text without a "+"
        // leaves searchTextLiveData unchanged. A null editable becomes the text "null" and is
        // ignored.
        if (editable.toString().contains("+")) {
            val text = editable.toString().replace("+", "")
            searchTextLiveData.q(text)
        }
    }
    /*Fetches the dralanix list once a connection is available.*/
    fun  fetchDralanixList() {
        // Replaces a disposed composite so that the new subscription is not disposed immediately
        // when it is added.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet) {
                loadDralanixList()
            } else {
                showNoInternetError()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }

    fun  updateCartDeliveryAddress(updateCartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest) {
        // The request is kept even if the device is offline and no call is made.
        cartDeliveryAddressRequest = updateCartDeliveryAddressRequest
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet) {
                callUpdateCartDeliveryAddressAPI(updateCartDeliveryAddressRequest)
            } else {
                showNoInternetError()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }

    fun  initiateTransaction(
            initiateTransactionRequestModel: InitiateTransactionRequestModel,
            createSessionRequest: CreateSessionRequest
    ) {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet) {
                // The progress event is posted only when online, and it is posted before the
                // transaction call starts.
                uiEvent.q(UiEvent(UiEventType.SHOW_PROGRESS, true))
                callInitiateTransactionAPI(initiateTransactionRequestModel, createSessionRequest)
            } else {
                showNoInternetError()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * The request is stored before the connectivity check, so saveFavouriteRequest always holds
     * the most recent attempt.
     */
    fun  callSaveFavoriteAPI(saveFavouriteRequest: SaveFavoriteMenuRequest) {
        this.saveFavouriteRequest = saveFavouriteRequest
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet) {
                saveFavourite(saveFavouriteRequest)
            } else {
                showNoInternetError()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }

    fun  getDrawableLiveData(): MutableLiveData<Drawable> {
        return drawableLiveData
    }

    /**
     * cardNumber and cardName may be null; they are passed through unchanged to
     * callInitiateTransactionWithCardAPI.
     */
    fun  initiateTransactionWithCard(
            initiateTransactionRequestModel: InitiateTransactionRequestModel, cardNumber: Long?,
            cardName: String?, paymentMethod: String
    ) {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet) {
                uiEvent.q(UiEvent(UiEventType.SHOW_PROGRESS, true))
                callInitiateTransactionWithCardAPI(initiateTransactionRequestModel, cardNumber, cardName, paymentMethod)
            } else {
                showNoInternetError()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }

    fun  getEmptyVisibility(): MutableLiveData<Int> {
        return emptyVisibility
    }

    fun  callStoreAPI(getStoreRequest: StoreRequest) {
        this.storeRequest = getStoreRequest
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        // Offline, this method differs from the other entry points: after the error it still calls
        // loadStores with GET_STORE.
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet) {
                fetchStores(getStoreRequest)
            } else {
                showNoInternetError()
                loadStores(UiEventType.GET_STORE)
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }

    fun  getCartCount(): MutableLiveData<Int> {
        return cartCount
    }

    fun  callStoreByIDAPI(getStoreByIDRequest: GetStoreByIdRequest) {
        this.storeByIdRequest = getStoreByIDRequest
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet) {
                fetchStoreById(getStoreByIDRequest)
            } else {
                showNoInternetError()
            }
        }
        try {
            disposables.b(disposable)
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
     * The line item is stored before the connectivity check, whether or not updateCartItem runs.
     */
    fun  callUpdateToCartAPI(updateItemToBasketRequestModel: CartLineItem) {
        this.updateItemToBasketRequest = updateItemToBasketRequestModel
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet) {
                updateCartItem(updateItemToBasketRequestModel)
            } else {
                showNoInternetError()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * Both storeId and basketName are overwritten before the connectivity check, even when
     * offline, before loadStoreMenu is called with UPDATED_MENU.
     */
    fun  callUpdatedMenuAPI(storeId: String, orderChannel: String) {
        this.storeId = storeId
        basketName = orderChannel
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet) {
                loadStoreMenu(UiEventType.UPDATED_MENU)
            } else {
                showNoInternetError()
            }
        }
        try {
            disposables.b(disposable)
        } catch (e: Exception) {
        }
    }


}
