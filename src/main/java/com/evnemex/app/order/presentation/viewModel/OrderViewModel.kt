/*
 * Runs the ordering screens' data flow: stores, top categories, menus, baskets and line items,
 * favourites, cards, offers, dynamic links, delivery address and payment calls. Each call is an
 * RxJava stream that runs on a background scheduler and is observed on the Android main thread.
 * Results from basketRepository go through handleResource, which reads the status and the request
 * UiEvent in Resource.error. It then posts to cartDataLiveData or uiEvent, or first saves data
 * through basketUseCase. Every subscription is added to disposables, which onCleared clears;
 * guest-detail validation and EditText watchers post their results to the same uiEvent.
 */
package com.evnemex.app.order.presentation.viewModel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import app.model2.InitiateTransactionResponseModel
import app.model2.ProductListModel
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import store.GetStoreResponseModel
import store.GetStoreResponse
import androidx.fragment.app.FragmentActivity
import app.domain.state.UiState
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver
import app.checkout.ApplyOfferRequest
import payment.request.PaymentRequest
import app.converters.AppPreferences
import app.checkout.ApplicableOfferRequest
import app.checkout.CartLineItem
import app.checkout.FetchCrossSellRequestModel
import app.checkout.SaveFavoriteMenuRequest
import app.checkout.ServiceAbilityRequestModel
import app.domain.request.StoreRequest
import app.checkout.UpdateCartDeliveryAddressRequest
import app.domain.event.Resource
import app.domain.state.UiEvent
import javax.inject.Inject
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import app.card.request.CommitTransactionRequestModel
import app.checkout.CreateSessionRequest
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.CreateBasketModel
import com.google.android.gms.maps.model.LatLng
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.location.LocationListModel
import com.evnemex.app.core.location.LocationServiceCallback
import com.evnemex.app.core.location.MapsService
import app.model2.FavouriteMenuModel
import retrofit2.Response

/**
 * basketRepository calls emit Resource values that are routed by handleResource. basketUseCase
 * calls save or read stores, menus, favourites and the cart, and their results are posted directly
 * to LiveData.
 */
class OrderViewModel @Inject constructor(private val basketRepository: OrderApiUseCase,
                                         private val basketUseCase: MenuCartUseCase) : ViewModel() {

    /**
     * The Int fields hold View.VISIBLE or View.GONE values. At construction only the empty-cart,
     * banner, background and payment-view states start visible.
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
     * The default ETA string is read from TSBApplication.mainAppContext while the ViewModel is
     * constructed, so that context must already be set before injection.
     */
    private var deliveryMessageLiveData = MutableLiveData<String>(
        TSBApplication.mainAppContext.getString(R.string.defualt_eta))
    private var badgeCardLiveData = MutableLiveData<Int>(View.GONE)
    val paymentLayoutLiveData = MutableLiveData<Int>(View.GONE)
    private var paymentViewLiveData = MutableLiveData<Int>(View.VISIBLE)
    private var couponLiveData = MutableLiveData<String>("")
    private val iconLiveData = MutableLiveData<Drawable>()
    private var totalPrice = MutableLiveData<Double>()

    /**
     * Every lateinit property here throws UninitializedPropertyAccessException if read before it
     * is assigned.
     */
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
    val buttonEnabledLiveData = MutableLiveData<Boolean>(true)
    /**
     * All three drawables start from the same bottom-line resource and are loaded from the
     * application context at construction.
     */
    private var firstFieldLine = MutableLiveData<Drawable>(ContextCompat.getDrawable(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var categoryIcon = MutableLiveData<Drawable>(ContextCompat.getDrawable(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var drawableLayout = MutableLiveData<Drawable>(ContextCompat.getDrawable(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var refreshing = false
    /**
     * Every subscription in this class goes into disposables, and onCleared clears that container.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    private var basketDisposables = io.reactivex.disposables.CompositeDisposable()
    private var categoryDisposables = io.reactivex.disposables.CompositeDisposable()
    private var menuDisposables = io.reactivex.disposables.CompositeDisposable()
    private var searchResultLiveData = MutableLiveData<String>()

    /**
     * uiEvent carries short UI signals as UiState(event, value), such as shimmer, progress, button
     * state and field errors. cartDataLiveData carries request results as Resource values tagged
     * with the request's UiEvent.
     */
    var uiEvent = MutableLiveData<UiState>()

    var cartDataLiveData = MutableLiveData<Resource>()

    lateinit var basketId: String
    private var isFirstLoad = true
    private lateinit var menuCategoryCode: String
    /**
     * Used as the store for getMenu and for saving loaded menus. onMenuLoaded saves a non-numeric
     * value under store 0.
     */
    private var storeId: String = ""
    lateinit var serviceAbilityRequest: ServiceAbilityRequestModel
    lateinit var initiatePaymentRequest: PaymentRequest
    lateinit var applyOfferRequest: ApplyOfferRequest
    lateinit var saveFavoriteMenuRequest: SaveFavoriteMenuRequest
    private var isGuestBasket = false
    lateinit var couponCode: String
    var orderCurrency: String = ""
    lateinit var cartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest
    lateinit var updateItemRequest: CartLineItem
    private var basketName: String = ""
    private var basketCode: String = ""
    private var isReady = true
    lateinit var applicableOfferRequest: ApplicableOfferRequest
    lateinit var crossSellRequest: FetchCrossSellRequestModel
    lateinit var merchantId: String
    val storeName = MutableLiveData<String>()
    val deliveryAddress = MutableLiveData<String>()
    lateinit var accessToken: String
    private lateinit var storeRequest: StoreRequest

    /**
     * Uses a new thread, not the io scheduler. On success the whole list is posted tagged with the
     * caller's action. On failure the GET_STORE tag is used whatever action was passed.
     */
    private fun loadStores(action: UiEvent) {
        disposables.add(basketUseCase.getStores()
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object :
                DisposableSingleObserver<List<GetStoreResponseModel>>() {
                override fun onSuccess(t: List<GetStoreResponseModel>) {
                    cartDataLiveData.value = Resource.factory.success(t, action)
                }

                override fun onError(error: Throwable) {
                    uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, false))
                    showError(UiEvent.GET_STORE)
                }
            }))
    }

    /**
     * doOnSubscribe sits below subscribeOn, so it runs on the subscribing thread. That makes
     * setValue valid there only when this is called from the main thread.
     */
    private fun loadTopCategory(count: String) {
        disposables.add(basketRepository.getTopCategories(count)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {
                uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, true))
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A null emission is skipped. A result uses handleResource's default visibility of
                // true, so a FAIL status is posted to the UI.
                it?.let { it1 -> handleResource(it1) }
            }, Consumer {
                uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, false))
                showError(UiEvent.TOP_CATEGORY)
            }))
    }

    /**
     * If the result has FAIL status and null data, handleResource posts null rather than a fail
     * Resource for GET_BASKET_ITEM.
     */
    private fun loadBasketItem(id: String) {
        disposables.add(basketRepository.getBasketItems(id)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it?.let { it1 -> handleResource(it1) }
            }, Consumer {
                showError(UiEvent.GET_BASKET_ITEM)
            })
        )
    }


    /**
     * A successful SAVE_FAVOURITES result makes handleResource post success(true) through
     * saveFavouritesDone.
     */
    private fun saveFavourites(request: SaveFavoriteMenuRequest) {
        disposables.add(basketRepository.acceptSaveFavoritesMenu(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it?.let { it1 -> handleResource(it1) }
            }, Consumer {
                showError(UiEvent.SAVE_FAVOURITES)
            })
        )
    }

    /**
     * The error consumer is empty, so a failed stream posts no event at all.
     */
    private fun loadMsrCards() {
        disposables.add(basketRepository.getCards()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {

            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it?.let { it1 -> handleResource(it1) }
            }, Consumer {

            })
        )
    }

    // Routes an API result to the handler or LiveData matching its request type
    private fun handleResource(
        resource: Resource, visibility: Boolean = true) {
        // resource.error holds the UiEvent of the request that produced the result, and each
        // branch below compares against it.
        when (resource.status) {
            UiEvent.SUCCESS -> {
                if (resource.error == UiEvent.GET_STORE) {
                    // A loaded store is saved through basketUseCase first, and only then posted.
                    // The !! cannot fail here because the value has just been compared to
                    // GET_STORE.
                    onStoreLoaded(resource.data as GetStoreResponseModel, resource.error!!)
                } else if (resource.error == UiEvent.GET_ACTIVE_BASKET) {
                    // If data is null, cartDataLiveData receives null instead of a success
                    // resource.
                    cartDataLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                } else if (resource.error == UiEvent.GET_BASKET_ITEM) {
                    cartDataLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                } else if (resource.error == UiEvent.MENU_DATA || resource.error == UiEvent.UPDATED_MENU) {
                    // A non-empty menu is saved under storeId and then posted. An empty menu posts
                    // SHOW_NO_MENU_FOUND only when storeId equals the ordering channel mapped by
                    // AppUtils.toMopChannel (a null channel maps from ""). Otherwise nothing is
                    // posted and the UI gets no event.
                    if (!(resource.data as ProductListModel).response.isNullOrEmpty()) onMenuLoaded(
                        resource.data as ProductListModel, resource.error!!,
                        storeId
                    ) else {
                        if (storeId == AppUtils.toMopChannel(AppPreferences.prefModel.orderingChannel ?: "")
                        ) {
                            uiEvent.setValue(
                                UiState(
                                    UiEvent.SHOW_NO_MENU_FOUND, ""
                                )
                            )
                        }
                    }
                } else if (resource.error == UiEvent.FAVOURITE_MENU) {
                    // A non-empty favourites list is saved and the active basket is reloaded. An
                    // empty list starts a card load and posts the favourites data unchanged.
                    if (!(resource.data as FavouriteMenuModel).response
                            .isNullOrEmpty()
                    ) saveFavouritesAndReload(
                        resource.data as FavouriteMenuModel,
                        resource.error!!
                    )
                    else {
                        loadMsrCards()
                        cartDataLiveData.setValue(Resource.factory.success(resource.data, resource
                            .error))
                    }
                } else if (resource.error == UiEvent.SAVE_FAVOURITES) {
                    saveFavouritesDone(true)
                } else if (resource.error == UiEvent.UPDATE_LINE_ITEM) {
                    cartDataLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                } else if (resource.error == UiEvent.DELETE_LINE_ITEM) {
                    cartDataLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                } else if (resource.error == UiEvent.GET_CROSS_SELL_PRODUCT) {
                    cartDataLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                }  else if (resource.error == UiEvent.DELETE_BASKET) {
                    // The local cart is cleared only while isFirstLoad is true; otherwise a
                    // successful basket deletion posts nothing.
                    if (isFirstLoad)clearCart()
                } else if (resource.error == UiEvent.APPLICABLE_OFFERS || resource.error == UiEvent.GET_DYNAMIC_LINK) {
                    cartDataLiveData.setValue(resource.data?.let {
                        Resource.factory.success( it,resource.error)
                    })
                } else {
                    // Any other request type posts its data as success, and this branch requires
                    // that data to be non-null.
                    cartDataLiveData.setValue(
                        Resource.factory.success(resource.data!!, resource
                            .error))
                }
            }
            // A failure for GET_BASKET_ITEM keeps its data. A failure for
            // GET_BASKET_FOR_DYNAMIC_LINK becomes the generic error. Every other failure first
            // dismisses the dialog and stops shimmer and progress.
            UiEvent.FAIL, UiEvent.FAIL_400 -> {
                if (resource.error == UiEvent.GET_BASKET_ITEM) {
                    cartDataLiveData.setValue(resource.data?.let {
                        Resource.factory.fail(
                            it,resource.error)
                    })
                } else if (resource.error == UiEvent.GET_BASKET_FOR_DYNAMIC_LINK) {
                    showError(resource.error!!)
                } else {
                    AppUtils.dismissDialog()
                    uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, false))
                    uiEvent.setValue(UiState(UiEvent.SHOW_PROGRESS, false))
                    // Card failures (MSR_CARD, SAVED_CARDS) are never posted. visibility comes
                    // from fetchMenuData's showShimmer, so a menu refresh started with showShimmer
                    // false fails without a UI message.
                    if (resource.error != UiEvent.MSR_CARD && resource.error != UiEvent.SAVED_CARDS && visibility) {
                        cartDataLiveData.setValue(Resource.factory.fail(
                            resource.data,
                            resource.error))
                    }
                }
            }
            // Authentication failures become an authFail Resource, so observers can tell them
            // apart from ordinary failures.
            UiEvent.AUTH_FAIL -> {
                handleBasketError(resource.error!!)
            }
            else -> {
                // Any other status posts the default error text, again except for card requests.
                if (resource.error != UiEvent.MSR_CARD && resource.error != UiEvent.SAVED_CARDS) {
                    showError(resource.error!!)
                }
            }
        }
    }

    /**
     * Posts the localized default error message as a fail Resource tagged with the given request.
     * It uses setValue, so it must run on the main thread.
     */
    fun showError(error: UiEvent) {
        cartDataLiveData.setValue(
            Resource.factory.fail( TSBApplication.mainAppContext.getString(
                    R.string.default_error),error))
    }

    private lateinit var basket: CreateBasketModel
    private var cartLoaded: Boolean = false
    private var basketIdInput: String = ""

    /**
     * Set by fetchMenuData to the same value as its showShimmer flag.
     */
    private var paymentInProgress: Boolean = false

    /**
     * Progress is turned on at subscription. The error path turns it off before posting
     * UPDATE_CART_DELIVERY_ADDRESS.
     */
    private fun updateDeliveryAddress(request: UpdateCartDeliveryAddressRequest) {
        disposables.add(
            basketRepository.updateCartDeliveryAddress(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {
                uiEvent.setValue(UiState(UiEvent.SHOW_PROGRESS, true))
            }.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(Consumer { event ->
                event?.let { handleResource(it) } }, Consumer {
                uiEvent.setValue(UiState(UiEvent.SHOW_PROGRESS, false))
                showError(UiEvent.UPDATE_CART_DELIVERY_ADDRESS)
            })
        )
    }

    private fun resolveDeliveryAddress(lat: Double, lng: Double) {
        // -1.0 marks a missing coordinate
        if (lat != -1.0 && lng != -1.0) {
            // The reverse-geocode result is delivered through a callback, not an Rx stream, so it
            // is not tracked by disposables.
            MapsService.reverseGeocode(lat, lng, object : LocationServiceCallback {
                override fun onSuccess(responseData: Response<LocationListModel>) {
                    // The preference is applied before the event is posted, so the posted address
                    // is read back from the updated prefModel.
                    if (responseData.code() == 200) {
                        AppPreferences.also {
                            val pref = it.prefModel
                            pref.nearByAddress = (
                                LocationHelper.getFirstFormattedAddress(responseData.body() as LocationListModel)
                            )
                            it.applyPrefModel(pref)
                            uiEvent.setValue(UiState(UiEvent.DELIVERY_ADDRESS, it.prefModel.nearByAddress))
                            // The coordinates are saved as the saved location only when the lookup
                            // returned HTTP 200.
                            it.setSavedLocation(LatLng(lat, lng))
                        }
                    } else {
                        // For any other status code, the no-address-found text is stored as
                        // nearByAddress and also posted.
                        AppPreferences.also {
                            val pref = it.prefModel
                            pref.nearByAddress = (
                                TSBApplication.getMainAppContext()
                                    .getString(com.evnemex.app.R.string._no_address_found)
                            )
                            it.applyPrefModel(pref)
                            uiEvent.setValue(UiState(UiEvent.DELIVERY_ADDRESS,
                                TSBApplication.getMainAppContext()
                                .getString(com.evnemex.app.R.string._no_address_found)
                            ))
                        }
                    }
                }

                // On failure, prefModel is re-applied unchanged, so the previously stored
                // nearByAddress stays in place while the no-address text is posted.
                override fun onFailure(e: Throwable?) {
                    AppPreferences.also {
                        val pref = it.prefModel
                        it.applyPrefModel(pref)
                        uiEvent.setValue(UiState(UiEvent.DELIVERY_ADDRESS,
                            TSBApplication.getMainAppContext()
                            .getString(com.evnemex.app.R.string._no_address_found)
                        ))
                    }
                }
            })
        }
    }

    /**
     * The result goes through handleResource. A stream error posts the DELETE_OFFERS error.
     */
    private fun deleteOffers(basketId: String, couponCode: String, reason: String, note: String) {
        disposables.add(
            basketRepository.deleteOffersV2(basketId, couponCode, reason, note).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    Consumer { event -> event?.let { handleResource(it) } },
                    Consumer { showError(UiEvent.DELETE_OFFERS) })
        )
    }

    /**
     * Reads the database synchronously on the calling thread. If menus are stored under store 0
     * for this channel, those are loaded. Otherwise the stored menu's storeID is used, and if
     * there is none, SHOW_NO_MENU_FOUND is posted.
     */
    private fun loadMenuForStore(orderChannel: String) {
        val database = DatabaseHolder.getDatabase()
        val orderDao = database?.orderDao()
        // A null database or DAO gives a null count, which leads to the fallback branch. That
        // branch also finds no store and posts SHOW_NO_MENU_FOUND.
        val pendingCount = if (database != null && orderDao != null) {
            orderDao.countMenusByStore(0, orderChannel)
        } else {
            null
        }

        // Example: a count of 3 loads channel menus for store 0. A count of 0 falls back to
        // getMenu's storeID, such as 12.
        if (pendingCount != null && pendingCount > 0) {
            loadMenuForChannel(UiEvent.MENU_DATA, 0, orderChannel)
        } else {
            val menuDatabase = DatabaseHolder.getDatabase()
            val menuDao = menuDatabase?.orderDao()
            val store = if (menuDatabase != null && menuDao != null) {
                menuDao.getMenu()
            } else {
                null
            }
            if (store?.storeID != null) {
                loadMenuForChannel(UiEvent.MENU_DATA, store.storeID!!, orderChannel)
            } else {
                uiEvent.setValue(UiState(UiEvent.SHOW_NO_MENU_FOUND, ""))
            }
        }
    }

    /**
     * The result goes through handleResource. A stream error posts the SERVICE_ABILITY error.
     */
    fun checkServiceAbility(request: ServiceAbilityRequestModel) {
        disposables.add(
            basketRepository
                .checkServiceAbility(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer { it?.let { handleResource(it) } },
                    Consumer { showError(UiEvent.SERVICE_ABILITY) }
                )
        )
    }

    /**
     * A successful GET_DYNAMIC_LINK result is posted as success with its data, or as null when the
     * data is null.
     */
    private fun fetchCardDynamicLink(cardId: String, linkType: String) {
        disposables.add(
            basketRepository.getCardDynamicLink(cardId, linkType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).subscribe(Consumer { it?.let { handleResource(it) } },
                Consumer { showError(UiEvent.GET_DYNAMIC_LINK) }
            )
        )
    }

    /**
     * action is force-unwrapped, so passing null throws. showShimmer also sets paymentInProgress
     * and is passed on as handleResource's visibility flag.
     */
    private fun fetchMenuData(action: UiEvent? = UiEvent.MENU_DATA, showShimmer: Boolean = true) {
        paymentInProgress = showShimmer
        disposables.add(
            basketRepository
                .getMenu(storeId, action!!, basketName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {
                // With showShimmer false, the shimmer event still fires but with value false.
                uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, showShimmer))
            }.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer { it?.let { handleResource(it, showShimmer) } },
                    ShimmerErrorHandler(showShimmer, this))
        )
    }

    /**
     * Saves favourites on a new thread. On success the active basket is reloaded, and action is
     * used only as the error tag there. action must be non-null for the error path.
     */
    private fun saveFavouritesAndReload(favouriteMenu: FavouriteMenuModel, action: UiEvent?) {
        disposables.add(
            basketUseCase.saveFavourites(favouriteMenu).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onError(error: Throwable) {
                        uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, false))
                        showError(action!!)
                    }

                    override fun onSuccess(response: Boolean) {
                        loadBasketData(action)
                    }
                })
        )
    }

    /**
     * Turns on the add-button progress at subscription. The error path turns it off and posts
     * UPDATE_LINE_ITEM.
     */
    private fun updateLineItem(lineItem: CartLineItem) {
        disposables.add(
            basketRepository.updateItemToBasket(lineItem).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {
                uiEvent.setValue(UiState(UiEvent.SHOW_ADD_BTN_PROGRESS, true))
            }.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(Consumer { it?.let { handleResource(it) } },
                Consumer {
                    uiEvent.setValue(UiState(UiEvent.SHOW_ADD_BTN_PROGRESS, false))
                    showError(UiEvent.UPDATE_LINE_ITEM)
                }
            )
        )
    }

    /**
     * Posts the same store object that was passed in, tagged with action, once saveStore finishes.
     * A save error posts the error for action instead.
     */
    private fun onStoreLoaded(store: GetStoreResponseModel, action: UiEvent) {
        disposables.add(basketUseCase.saveStore(store).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ cartDataLiveData.setValue(Resource.factory.success(store, action)) }, { showError(action) }))
    }

    private fun onMenuLoaded(menu: ProductListModel, action: UiEvent, storeId: String) {
        // The storeId parameter shadows the field. Example: "42" is saved under 42, and "abc" or
        // "" is saved under 0.
        disposables.add(basketUseCase.saveMenu(menu, storeId.toIntOrNull() ?: 0).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ cartDataLiveData.setValue(Resource.factory.success(menu, action)) }, { showError(action) }))
    }

    /**
     * Posts the menu stored for this store and channel, tagged with action. A read error posts the
     * error for action.
     */
    private fun loadMenuForChannel(action: UiEvent, storeId: Int, orderChannel: String) {
        disposables.add(basketUseCase.getMenuByChannel(storeId, orderChannel).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ cartDataLiveData.setValue(Resource.factory.success(it, action)) }, { showError(action) }))
    }

    /**
     * Unlike the other calls, the emission goes to handleResource without a null check. A stream
     * error uses action, or GET_ACTIVE_BASKET when action is null.
     */
    private fun loadBasketData(action: UiEvent?) {
        disposables.add(basketRepository.getActiveBasket().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer { handleResource(it) }, Consumer { showError(action ?: UiEvent.GET_ACTIVE_BASKET) }))
    }

    /**
     * Posts the Boolean itself as the success data under SAVE_FAVOURITES.
     */
    private fun saveFavouritesDone(saved: Boolean) {
        cartDataLiveData.setValue(Resource.factory.success(saved, UiEvent.SAVE_FAVOURITES))
    }

    private fun handleBasketError(error: UiEvent) {
        cartDataLiveData.setValue(Resource.factory.authFail(error))
    }

    /** Posts CART_STORE_ID with the cart's store id (0 when the cart is empty). */
    fun loadCartStoreId() {
        // A read error posts nothing.
        disposables.add(
            basketUseCase.getCartStoreId().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        uiEvent.setValue(UiState(UiEvent.CART_STORE_ID, it))
                    }
                ) {
                }
        )
    }

    /** The stores within the radius (km, as distanceFromPos) of the place they were searched from. */
    fun  filterStores(activity: FragmentActivity, storeList: ArrayList<GetStoreResponse>, radius: Long): List<GetStoreResponse> {
        // A store with a null distance counts as Double.MAX_VALUE and is always dropped. Example:
        // with radius 5, distances 4.2 and 5.0 are kept, while 5.1 and null are dropped.
        return storeList.filter { (it.distanceFromPos ?: Double.MAX_VALUE) <= radius }
    }

    /** The remote basket could not be deleted on a store change: the local cart is cleared anyway, so the new store starts empty. */
    fun handleDeleteBasketFailure() = clearCart()

    /** Nothing to undo here: the cart and its store stay as they were. */
    fun cancelStoreChange() {}

    /**
     * Posts DELETE_BASKET with clearCart's emitted value on success. It is reached from the
     * DELETE_BASKET success branch of handleResource and from handleDeleteBasketFailure.
     */
    fun clearCart() {
        disposables.add(basketUseCase.clearCart().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ uiEvent.setValue(UiState(UiEvent.DELETE_BASKET, it)) }, { showError(UiEvent.DELETE_BASKET) }))
    }

    /**
     * These guest-form fields are bindable state. validateGuestDetails takes plain strings as
     * arguments and does not read them.
     */
    val userName = MutableLiveData<String>("")
    val phoneNumber = MutableLiveData<String>("")
    val email = MutableLiveData<String>("")
    val phoneNumberBackground = MutableLiveData<Drawable>()
    val emailBackground = MutableLiveData<Drawable>()
    val phoneNumberErrorVisibility = MutableLiveData<Int>(View.GONE)
    val emailErrorVisibility = MutableLiveData<Int>(View.GONE)
    val nameBackground = MutableLiveData<Drawable>()

    fun onSearchTextChanges(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    fun stripCountryCodePrefix(s: Editable?) {
        // Removes one leading "+91" from the Editable in place. Example: "+919876543210" becomes
        // "9876543210", while "0919..." is left unchanged.
        if (s != null && s.startsWith("+91")) s.delete(0, 3)
    }

    /**
     * Each field gets its own watcher, and every watcher checks all the fields passed in this
     * call.
     */
    fun addTextWatchers(vararg fields: EditText) {
        fields.forEach { field ->
            field.addTextChangedListener(object : TextWatcher {
                // These two callbacks are empty because TextWatcher requires them. Only
                // afterTextChanged posts events.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    uiEvent.setValue(UiState(UiEvent.ON_TEXT_CHANGES, ""))
                    // The button is enabled only when every field is non-blank. Example: a name of
                    // "A" with a phone of "  " posts false.
                    uiEvent.setValue(UiState(UiEvent.BTN_ENABLE, fields.all { it.text.isNotBlank() }))
                }
            })
        }
    }

    /**
     * Only the first failing check is reported, and the email is checked first. The phone check
     * counts trimmed characters, including inner spaces. For example, "12345" posts
     * ERROR_MOBILE_NUMBER, and "98765 4321" passes.
     */
    fun validateGuestDetails(email: String, phoneNumber: String) {
        val context = TSBApplication.mainAppContext
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            uiEvent.setValue(UiState(UiEvent.ERROR_EMAIL, context.getString(R.string.enter_valid_email_id)))
        } else if (phoneNumber.trim().length < 10) {
            uiEvent.setValue(UiState(UiEvent.ERROR_MOBILE_NUMBER, context.getString(R.string.enter_valid_mobile_number)))
        } else {
            uiEvent.setValue(UiState(UiEvent.SUCCESS, true))
        }
    }

    /**
     * Two calls run in sequence on the io scheduler. The progress event uses postValue because
     * doOnSubscribe may run off the main thread.
     */
    fun initiateTransaction(request: InitiateTrasactionRequestModel, cardNumber: String?, cardName: String?, paymentMethod: String) {
        disposables.add(basketRepository.initiateTransaction(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe { uiEvent.postValue(UiState(UiEvent.SHOW_PROGRESS, true)) }
            .flatMap {
                val orderId = (it.data as? InitiateTransactionResponseModel)?.response?.orderID
                // If initiation did not succeed or returned no orderID, that result is passed
                // through unchanged, so handleResource reports it.
                if (it.status != UiEvent.SUCCESS || orderId == null) io.reactivex.Single.just(it) else {
                    // orderCurrency is assigned the order id. The commit then sends fixed "DEBIT"
                    // and "SUCCESS" values together with the given method and card details.
                    orderCurrency = orderId
                    basketRepository.commitTransaction(CommitTransactionRequestModel(orderId, paymentMethod, "DEBIT", "SUCCESS", cardNumber, cardName))
                }
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Progress is turned off before the final Resource, either the commit result or
                // the passed-through one, is dispatched.
                uiEvent.setValue(UiState(UiEvent.SHOW_PROGRESS, false))
                handleResource(it)
            }, Consumer {
                uiEvent.setValue(UiState(UiEvent.SHOW_PROGRESS, false))
                showError(UiEvent.INITIATE_TRASACTION)
            }))
    }

    /**
     * Follows the same two-step pattern as initiateTransaction, but the second call creates a
     * session instead of committing.
     */
    fun createSession(request: InitiateTrasactionRequestModel, sessionRequest: CreateSessionRequest) {
        disposables.add(basketRepository.initiateTransaction(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe { uiEvent.postValue(UiState(UiEvent.SHOW_PROGRESS, true)) }
            .flatMap {
                val orderId = (it.data as? InitiateTransactionResponseModel)?.response?.orderID
                if (it.status != UiEvent.SUCCESS || orderId == null) io.reactivex.Single.just(it) else {
                    orderCurrency = orderId
                    // The caller's sessionRequest object is changed in place to carry the new
                    // order id.
                    sessionRequest.orderId = orderId
                    basketRepository.createSession(sessionRequest)
                }
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                uiEvent.setValue(UiState(UiEvent.SHOW_PROGRESS, false))
                handleResource(it)
            }, Consumer {
                uiEvent.setValue(UiState(UiEvent.SHOW_PROGRESS, false))
                showError(UiEvent.CREATE_SESSION)
            }))
    }

    /**
     * clear disposes every pending subscription, so no stream can post to LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
