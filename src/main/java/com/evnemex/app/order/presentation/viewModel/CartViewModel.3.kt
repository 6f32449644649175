/*
 * Runs the cart screen's RxJava requests through OrderApiUseCase and MenuCartUseCase and routes
 * every outcome into the shared handlers handleResource and handleFailure. Each request is added
 * to one CompositeDisposable, subscribed on an io or new thread, and observed on the Android main
 * thread, so the result callbacks and the uiEvent shimmer flag are set on the main thread. A
 * non-null result goes to handleResource. An error goes to handleFailure with a UiEvent that names
 * which request failed. storeId is lateinit and must be assigned before fetchMenu or
 * loadActiveBasket run, and onCleared clears the shared disposables.
 */
package com.evnemex.app.order.presentation.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.converters.AppPreferences
import app.domain.event.Resource
import app.domain.state.UiEvent
import com.google.gson.Gson
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import blogs.BlogItemList
import blogs.StoreRequest
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.model2.Coupon
import app.model2.ProductListModel
import app.checkout.ApplicableOfferRequest
import app.checkout.ApplyOfferRequest
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import state.UiEventData
import store.GetStoreResponseModel
import observers.CallbackObserver

class CartViewModel : ViewModel() {
    private var basket: CreateBasketModel? = null
    /**
     * lateinit with no initial value, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storeId: String
    private val basketRepository: OrderApiUseCase = OrderApiUseCase()
    private val basketUseCase: MenuCartUseCase = MenuCartUseCase()

    lateinit var updateItemRequest: CartLineItem
    /**
     * emitNoInternet writes its error Resource here.
     */
    private var activeBasketLiveData: MutableLiveData<Resource> = MutableLiveData()
    private var cartCount: MutableLiveData<Int> = MutableLiveData()
    private var cartPrice: MutableLiveData<Int> = MutableLiveData()
    private var bannerVisibility: MutableLiveData<Int> = MutableLiveData()
    private var cartCountLiveData: MutableLiveData<Int> = MutableLiveData()
    private var cartTax: MutableLiveData<Int> = MutableLiveData()
    private var cartVisibility: MutableLiveData<Int> = MutableLiveData()
    private var discountAmount: MutableLiveData<Int> = MutableLiveData()
    private var errorVisibility: MutableLiveData<Int> = MutableLiveData()
    private var emptyVisibility: MutableLiveData<Int> = MutableLiveData()
    private var deliveryCharge: MutableLiveData<String> = MutableLiveData()
    private var basketNote: MutableLiveData<String> = MutableLiveData()
    private var currencyCode: MutableLiveData<String> = MutableLiveData()
    private var deliveryMessage: MutableLiveData<String> = MutableLiveData()
    private var promoCode: MutableLiveData<String> = MutableLiveData()
    /**
     * This is a var so that callApplyOfferApiWithInternetCheck can swap in a new composite after
     * this one has been disposed.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    private var isGuestBasket: Boolean = false
    private var searchTextLiveData: MutableLiveData<String> = MutableLiveData()
    private var searchQuery: MutableLiveData<String> = MutableLiveData()

    /**
     * Saves a copy of the menu stamped with the numeric site id and the order channel. Only after
     * that save succeeds does it load the menu for the channel.
     */
    private fun fetchMenu(menu: ProductListModel, action: UiEvent?, orderChannel: String) {
        // A numeric id such as "42" gives 42, while a non-numeric id such as "abc" falls back to
        // 0.
        val siteId = storeId.toIntOrNull() ?: 0
        disposables.add(
            basketUseCase.updateCart(
                menu.copy(siteID = siteId, orderChannel = orderChannel), siteId
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackObserver<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        // The menu reload uses the same siteId, with the 0 fallback above.
                        loadMenuForChannel(action, siteId, orderChannel)
                    }

                    // On a failed save, the shimmer is hidden and the failure is reported under
                    // the caller's action rather than a fixed event.
                    override fun onError(error: Throwable) {
                        uiEvent.value = UiEventData(UiEvent.SHOW_SHIMMER, false)
                        handleFailure(action!!)

                    }
                })
        )
    }

    /**
     * Fetches the basket for the current storeId. A null result is dropped, and any error is
     * reported as GET_ACTIVE_BASKET.
     */
    private fun loadActiveBasket() {
        disposables.add(
            basketRepository.getActiveBasket2(storeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource ->
                        if (resource != null)
                            handleResource(resource)
                    },
                    { handleFailure(UiEvent.GET_ACTIVE_BASKET) }
                )
        )
    }

    /**
     * Persists the store first and calls loadStores with the caller's action only on success. A
     * failure is reported as GET_STORE whatever action was passed.
     */
    private fun loadStore(request: GetStoreResponseModel, action: UiEvent?) {
        disposables.add(
            basketUseCase.saveStore(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackObserver<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        loadStores(action)
                    }

                    override fun onError(error: Throwable) {
                        uiEvent.value = UiEventData(UiEvent.SHOW_SHIMMER, false)
                        handleFailure(UiEvent.GET_STORE)
                    }
                })
        )
    }

    /**
     * Sends the offer request without touching the shimmer. Errors map to APPLY_OFFERS.
     */
    private fun applyOffers(request: ApplyOfferRequest) {
        disposables.add(
            basketRepository.applyOffersV22(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource ->
                        if (resource != null)
                            handleResource(resource)
                    },
                    { handleFailure(UiEvent.APPLY_OFFERS) }
                )
        )
    }

    /**
     * showLoading gates both the shimmer shown at subscription and the shimmer hidden on error, so
     * a call with false leaves the shimmer flag untouched on both paths.
     */
    private fun loadFavourites(showLoading: Boolean) {
        disposables.add(
            basketRepository.getFavouriteMenu4()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { if (showLoading) uiEvent.value = UiEventData(UiEvent.SHOW_SHIMMER, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource ->
                        if (resource != null) handleResource(resource)
                    },
                    { if (showLoading) uiEvent.value = UiEventData(UiEvent.SHOW_SHIMMER, false); handleFailure(UiEvent.GET_FAVOURITE) }
                ))
    }

    /**
     * Assigns value directly, which LiveData only allows on the main thread. The message text
     * comes from the app's string resources.
     */
    private fun emitNoInternet() {
        activeBasketLiveData.value = Resource.error(
            TSBApplication.appContext.getString(R.string.no_internet_msg),
            UiEvent.NO_INTERNET_CONNECTION
        )
    }

    /**
     * Hands the pending action, which may be null, together with this view model to
     * AuthRefreshRetryCallback for the token refresh.
     */
    private fun retryOnAuthRefresh(action: UiEvent?) {
        AuthRefreshManager.refreshToken(AuthRefreshRetryCallback(action, this))
    }

    /**
     * Same shape as applyOffers. A non-null result goes to handleResource, and errors map to
     * APPLICABLE_OFFERS.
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
                    { handleFailure(UiEvent.APPLICABLE_OFFERS) }
                )
        )
    }

    /**
     * Shows the shimmer when subscribed and hides it only on error. Errors are reported as
     * GET_STORE.
     */
    private fun fetchStore(request: StoreRequest) {
        disposables.add(
            basketRepository.getStore3(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { uiEvent.value = UiEventData(UiEvent.SHOW_SHIMMER, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource -> if (resource != null) handleResource(resource) },
                    { uiEvent.value = UiEventData(UiEvent.SHOW_SHIMMER, false); handleFailure(UiEvent.GET_STORE) }
                ))
    }

    /**
     * Same flow as fetchStore but looks the store up from a BlogItemList. It reports failures
     * under the same GET_STORE event, so the two calls cannot be told apart in handleFailure.
     */
    private fun fetchStoreById(blogItems: BlogItemList) {
        disposables.add(
            basketRepository.getStoreById(blogItems)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { uiEvent.value = UiEventData(UiEvent.SHOW_SHIMMER, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resource -> if (resource != null) handleResource(resource) },
                    { uiEvent.value = UiEventData(UiEvent.SHOW_SHIMMER, false); handleFailure(UiEvent.GET_STORE) }
                ))
    }

    /**
     * Adapts the blocking resolveLocation call to a SingleEmitter. Any Exception it throws is
     * passed to onError instead of escaping the emitter's callback.
     */
    private fun emitLocation(owner: CartViewModel, d5: Double, d6: Double, emitter: SingleEmitter<Any>) {
        try {
            emitter.onSuccess(owner.basketRepository.resolveLocation(d5, d6))
        } catch (e5: Exception) {
            emitter.onError(e5)
        }
    }

    /**
     * Reads the saved coupon JSON from preferences. An empty string yields a null list and skips
     * all checks below.
     */
    private fun applyCouponsToItem(l5: Long) {
        val s5 = AppPreferences.instance.getPrefModel().getCouponsJson()
        // Gson parses the string twice. A null parse result becomes an empty list, and malformed
        // JSON throws from fromJson here.
        val listCoupon: List<Coupon>? =
            (if (TextUtils.isEmpty(s5)) null
            else if (Gson().fromJson(s5, Array<Coupon>::class.java) == null) emptyList()
            else Gson().fromJson(s5, Array<Coupon>::class.java)?.toList())

        // getDatabase() may return null, and then the cart list is null too. A null list falls
        // through to the else branch below, because null == 1 is false.
        val dao = DatabaseHolder.instance.getDatabase()?.cartProductItemDao()
        val list = dao?.listCartItems(AppUtils.getUserIdOrEmpty())

        // Continues only when at least one coupon was parsed.
        if (listCoupon.isNullOrEmpty().not()) {
            when {
                // Exactly one cart row selects the per-item check, which looks for l5 in each
                // coupon's applicableItemIds. Zero or several rows take the check for coupons of
                // type "invoice".
                list?.size == 1 -> {
                    var i5 = 0
                    val length: Int = listCoupon!!.size
                    while (i5 < length) {
                        val obj = listCoupon[i5]
                        if (obj.applicableItemIds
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
                        if (obj2.couponType == "invoice") {
                        }
                        i6++
                    }
                }
            }
        }
    }

    /**
     * Saves the request before the connectivity check, so it is stored even when the device is
     * offline.
     */
    fun callApplyOfferApiWithInternetCheck(applyOfferRequest: ApplyOfferRequest) {
        saveApplyOfferRequest(applyOfferRequest)

        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // created before the new subscription is tracked.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        // With internet the offers are applied, and without it handleNoInternet runs. The
        // subscription is added to disposables so onCleared can cancel it.
        val disposable = basketRepository.checkConnectivity().subscribe { hasInternet ->
            if (hasInternet)
                applyOffers(applyOfferRequest)
            else
                handleNoInternet()
        }
        try {
            disposables.add(disposable)
        } catch (e5: Exception) {
            // a failure to track the subscription is ignored
        }
    }

    /**
     * clear disposes the tracked subscriptions but leaves the container usable, unlike dispose.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
