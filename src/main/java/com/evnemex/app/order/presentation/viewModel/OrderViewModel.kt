package com.evnemex.app.order.presentation.viewModel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.data.model.response.FavouriteMenuModel
import app.model2.InitiateTransactionResponseModel
import com.evnemex.app.order.data.model.response.ProductListModel
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.store.data.model.response.GetStoreResponseModel
import app.domain.state.UiState
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver
import app.checkout.ApplyOfferRequest
import payment.PaymentRequest
import app.converters.AppPreferences
import app.checkout.ApplicableOfferRequest
import app.checkout.CartLineItem
import request.CartNoteRequest
import app.checkout.FetchCrossSellRequestModel
import app.checkout.SaveFavoriteMenuRequest
import app.checkout.ServiceAbilityRequestModel
import app.domain.request.StoreRequest
import app.checkout.UpdateCartDeliveryAddressRequest
import app.domain.event.Resource
import app.domain.state.UiEvent
import javax.inject.Inject

class OrderViewModel @Inject constructor(private val menuRemoteUseCase: OrderApiUseCase,
                                         private val menuLocalUseCase: MenuCartUseCase) : ViewModel() {

    private lateinit var cartNoteRequest: CartNoteRequest

    /**
     * The initial state shows the empty cart, banner, background and payment view; every other
     * section starts hidden.
     */
    private var basketMicroLiveView = MutableLiveData<Int>(View.GONE)
    private var productListView = MutableLiveData<Int>(View.GONE)
    private var errorView = MutableLiveData<Int>(View.GONE)
    private var emptyCartLiveView = MutableLiveData<Int>(View.VISIBLE)
    private var emptyErrorLiveView = MutableLiveData<Int>(View.GONE)
    private var addressLayoutLiveView = MutableLiveData<Int>(View.GONE)
    private var pickUpLayoutLiveView = MutableLiveData<Int>(View.GONE)
    private var cartButtonLiveView = MutableLiveData<Int>(View.GONE)
    private var promoButtonLiveView = MutableLiveData<Int>(View.GONE)
    private var microLayoutLiveView = MutableLiveData<Int>(View.GONE)
    private var totalPromoPayLiveData = MutableLiveData<Int>(View.GONE)
    private var couponLayoutLiveData = MutableLiveData<Int>(View.GONE)
    private var bannerVisibility = MutableLiveData<Int>(View.VISIBLE)
    private var itemLayoutLiveData = MutableLiveData<Int>(View.GONE)
    private var backgroundLayoutLiveView = MutableLiveData<Int>(View.VISIBLE)
    private var selectedStoreLiveData = MutableLiveData<String>()
    private var menuStoreLiveData = MutableLiveData<String>()
    private var currencyCode = MutableLiveData<String>()
    private var addressLiveData = MutableLiveData<String>()
    private var nameLiveData = MutableLiveData<String>()
    private var searchTextLiveData = MutableLiveData<String>()
    /**
     * Holds the default ETA text until a delivery message replaces it.
     */
    private var deliveryMessageLiveData = MutableLiveData<String>(
        TSBApplication.mainAppContext.getString(R.string.defualt_eta))
    private var badgeCardLiveData = MutableLiveData<Int>(View.GONE)
    private var paymentLayoutLiveData = MutableLiveData<Int>(View.GONE)
    private var paymentViewLiveData = MutableLiveData<Int>(View.VISIBLE)
    private var couponLiveData = MutableLiveData<String>("")
    private val iconLiveData = MutableLiveData<Drawable>()
    private var totalPrice = MutableLiveData<Double>()

    lateinit var initiateTransactionResponseModel: InitiateTransactionResponseModel

    private var titleLiveData = MutableLiveData<String>("")
    private var priceLayoutView = MutableLiveData<Int>(View.GONE)
    private var newCartCount = MutableLiveData<String>()
    private var newTotalPrice = MutableLiveData<String>()
    private var cartCount = MutableLiveData<String>()
    private var discountCode = MutableLiveData<String>()
    private var miceAddressLiveData = MutableLiveData<String>()
    private var cartLayout = MutableLiveData<Int>(View.GONE)
    private var basketIdLayout = MutableLiveData<Int>(View.GONE)
    private var miceLayoutLiveData = MutableLiveData<Int>(View.GONE)
    private var buttonEnabled = MutableLiveData<Boolean>(true)
    private var firstFieldLine = MutableLiveData<Drawable>(ContextCompat.e(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var categoryIcon = MutableLiveData<Drawable>(ContextCompat.e(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var drawableLayout = MutableLiveData<Drawable>(ContextCompat.e(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var refreshing = false
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    private var basketDisposables = io.reactivex.disposables.CompositeDisposable()
    private var categoryDisposables = io.reactivex.disposables.CompositeDisposable()
    private var menuDisposables = io.reactivex.disposables.CompositeDisposable()
    private var searchResultLiveData = MutableLiveData<String>()

    var uiEvent = MutableLiveData<UiState>()

    var menuResultLiveData = MutableLiveData<Resource>()

    lateinit var basketId: String
    /**
     * Gates clearing the cart after DELETE_BASKET.
     */
    private var isFirstLoad = true
    private lateinit var menuCategoryCode: String
    private var storeId: String = ""
    lateinit var serviceAbilityRequest: ServiceAbilityRequestModel
    lateinit var initiatePaymentRequest: PaymentRequest
    lateinit var applyOfferRequest: ApplyOfferRequest
    lateinit var saveFavoriteMenuRequest: SaveFavoriteMenuRequest
    private var isGuestBasket = false
    lateinit var couponCode: String
    lateinit var orderNumber: String
    lateinit var cartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest
    lateinit var updateItemRequest: CartLineItem
    private var basketName: String = ""
    private var basketCode: String = ""
    private var isReady = true
    lateinit var applicableOfferRequest: ApplicableOfferRequest
    lateinit var crossSellRequest: FetchCrossSellRequestModel
    lateinit var merchantId: String
    private var deliveryStoreName: String? = null
    private var deliveryAddress: String? = null
    lateinit var accessToken: String
    private lateinit var storeRequest: StoreRequest

    /**
     * Stores come from the local use case; the success is tagged with the caller's action rather
     * than GET_STORE.
     */
    private fun loadStores(action: UiEvent) {
        disposables.add(menuLocalUseCase.getStores()
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object :
                DisposableSingleObserver<List<GetStoreResponseModel>>() {
                override fun onResult(t: List<GetStoreResponseModel>) {
                    menuResultLiveData.value = Resource.factory.success(t, action)
                }

                override fun onError(error: Throwable) {
                    // The shimmer is hidden before the error is posted, so it does not keep
                    // running behind the error.
                    uiEvent.q(UiState(UiEvent.SHOW_SHIMMER, false))
                    showError(UiEvent.GET_STORE)
                }
            }))
    }

    private fun loadTopCategory(storeId: String) {
        disposables.add(menuRemoteUseCase.getTopCategories(storeId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {
                // The shimmer is shown in this chain; only the error branch below hides it again.
                uiEvent.q(UiState(UiEvent.SHOW_SHIMMER, true))
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A null result is dropped without any event.
                it?.let { it1 -> handleResult(it1) }
            }, Consumer {
                uiEvent.q(UiState(UiEvent.SHOW_SHIMMER, false))
                showError(UiEvent.TOP_CATEGORY)
            }))
    }

    private fun loadBasketItem(id: String) {
        disposables.add(menuRemoteUseCase.getBasketItems(id)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it?.let { it1 -> handleResult(it1) }
            }, Consumer {
                showError(UiEvent.GET_BASKET_ITEM)
            })
        )
    }


    private fun saveFavourites(request: SaveFavoriteMenuRequest) {
        disposables.add(menuRemoteUseCase.acceptSaveFavoritesMenu(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it?.let { it1 -> handleResult(it1) }
            }, Consumer {
                showError(UiEvent.SAVE_FAVOURITES)
            })
        )
    }

    private fun loadMsrCards() {
        disposables.add(menuRemoteUseCase.getCards()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {

            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it?.let { it1 -> handleResult(it1) }
            }, Consumer {

            })
        )
    }

    // Routes an API result to the handler or LiveData matching its request type
    private fun handleResult(
        resource: Resource, visibility: Boolean = true) {
        // Status is the outcome, while the error field holds the request type each branch matches
        // on; a result with a status not listed here falls to the last branch.
        when (resource.status) {
            UiEvent.SUCCESS -> {
                if (resource.error == UiEvent.GET_STORE) {
                    // The non-null assertion holds because the error was just compared equal to
                    // GET_STORE.
                    onStoreLoaded(resource.data as GetStoreResponseModel, resource.error!!)
                } else if (resource.error == UiEvent.GET_ACTIVE_BASKET) {
                    // If data is null, menuResultLiveData receives null instead of a success
                    // resource.
                    menuResultLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                } else if (resource.error == UiEvent.GET_BASKET_ITEM) {
                    menuResultLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                } else if (resource.error == UiEvent.MENU_DATA || resource.error == UiEvent.UPDATED_MENU) {
                    // The cast throws if a MENU_DATA or UPDATED_MENU result carries anything other
                    // than a ProductListModel. A null or empty product list loads no menu.
                    if (!(resource.data as ProductListModel).products.isNullOrEmpty()) onMenuLoaded(
                        resource.data as ProductListModel, resource.error!!,
                        storeId
                    ) else {
                        // The no-menu event is sent only while the current store matches the
                        // mapped default store; for any other store an empty menu emits nothing. A
                        // missing default store id is mapped as an empty string.
                        if (storeId == AppUtils.mapToMopChannel(AppPreferences.prefModel.defaultStoreId ?: "")
                        ) {
                            uiEvent.q(
                                UiState(
                                    UiEvent.SHOW_NO_MENU_FOUND, ""
                                )
                            )
                        }
                    }
                } else if (resource.error == UiEvent.FAVOURITE_MENU) {
                    // With no favourite items, payment methods are loaded and the success is still
                    // posted, carrying the empty model.
                    if (!(resource.data as FavouriteMenuModel).items
                            .isNullOrEmpty()
                    ) onFavouritesLoaded(
                        resource.data as FavouriteMenuModel,
                        resource.error!!
                    )
                    else {
                        loadPaymentMethods()
                        menuResultLiveData.setValue(Resource.factory.success(resource.data, resource
                            .error))
                    }
                } else if (resource.error == UiEvent.SAVE_FAVOURITES) {
                    saveFavouritesDone(true)
                } else if (resource.error == UiEvent.UPDATE_LINE_ITEM) {
                    menuResultLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                } else if (resource.error == UiEvent.DELETE_LINE_ITEM) {
                    menuResultLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                } else if (resource.error == UiEvent.GET_CROSS_SELL_PRODUCT) {
                    menuResultLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                }  else if (resource.error == UiEvent.DELETE_BASKET) {
                    // A deleted basket clears the local cart only while isFirstLoad is still true.
                    if (isFirstLoad)clearCart()
                } else if (resource.error == UiEvent.APPLICABLE_OFFERS || resource.error == UiEvent.GET_DYNAMIC_LINK) {
                    menuResultLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                } else {
                    // Any request type not matched above needs non-null data; a null here throws.
                    menuResultLiveData.setValue(
                        Resource.factory.success(resource.data!!, resource
                            .error))
                }
            }
            // FAIL and FAIL_400 are handled alike.
            UiEvent.FAIL, UiEvent.FAIL_400 -> {
                // A basket item failure is forwarded as a failure only with its data; without
                // data, null is posted.
                if (resource.error == UiEvent.GET_BASKET_ITEM) {
                    menuResultLiveData.setValue(resource.data?.let {
                        Resource.factory.fail(
                            it,resource.error)
                    })
                } else if (resource.error == UiEvent.GET_BASKET_FOR_DYNAMIC_LINK) {
                    showError(resource.error!!)
                } else {
                    // The dialog, shimmer and progress are cleared before the forwarding check, so
                    // loading indicators stop even when the failure stays silent.
                    AppUtils.dismissDialog()
                    uiEvent.q(UiState(UiEvent.SHOW_SHIMMER, false))
                    uiEvent.q(UiState(UiEvent.SHOW_PROGRESS, false))
                    // MSR_CARD and SAVED_CARDS failures, and any call with visibility set to
                    // false, are never forwarded, so the screen shows no error for them.
                    if (resource.error != UiEvent.MSR_CARD && resource.error != UiEvent.SAVED_CARDS && visibility) {
                        menuResultLiveData.setValue(Resource.factory.fail(
                            resource.data,
                            resource.error))
                    }
                }
            }
            UiEvent.AUTH_FAIL -> {
                // Every AUTH_FAIL goes to the basket error handler, whatever request produced it.
                handleBasketError(resource.error!!)
            }
            else -> {
                // Any other status shows the default error, except for MSR card and saved card
                // requests.
                if (resource.error != UiEvent.MSR_CARD && resource.error != UiEvent.SAVED_CARDS) {
                    showError(resource.error!!)
                }
            }
        }
    }

    /**
     * Posts the localized default error text, tagged with the request type so observers can tell
     * which call failed.
     */
    private fun showError(error: UiEvent) {
        menuResultLiveData.setValue(
            Resource.factory.fail( TSBApplication.mainAppContext.getString(
                    R.string.default_error),error))
    }
}
