/*
 * Runs the cart and checkout network calls for a screen. Each private method starts one RxJava
 * call through OrderApiUseCase or MenuCartUseCase, runs it on a background scheduler and handles
 * the result on the main thread. Successful non-null results go to postOrderEvent. Failures are
 * reported as UiEvent values through postUiEvent or getUiEvent(). Payment chains
 * initiateTransaction into commitTransaction, and menu loading chains initiateTransaction into
 * createSession. Subscriptions are kept in two CompositeDisposable containers, and in this code
 * only deleteBasket uses the second one.
 */
package com.evnemex.app.order.presentation.viewModel

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.card.request.CommitTransactionRequestModel
import app.checkout.CreateBasketModel
import app.checkout.CreateSessionRequest
import app.checkout.DeviceInfo
import app.checkout.InitiateTransactionRequestModel
import app.checkout.UpdateCartDeliveryAddressRequest
import app.converters.AppPreferences
import app.converters.PrefModel
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.domain.ui.UiEventData
import app.entity.CartEntity
import app.model2.ActiveBasketResponse
import app.model2.InitiateTransactionResponseModel
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import disposables.CompositeDisposable
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableObserver
import schedulers.AndroidSchedulers
import threading.Schedulers

class CartViewModel(
    private val basketRepository: OrderApiUseCase,
    private val basketUseCase: MenuCartUseCase
) : ViewModel() {

    private lateinit var basket: CreateBasketModel

    private lateinit var storeId: String
    /**
     * Public and lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException. initiatePayment does not set it, because its local
     * orderNumber shadows this property.
     */
    lateinit var orderNumber: String

    private var couponCode: String? = null

    private lateinit var cartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest

    private var cartPrice: MutableLiveData<Int> = MutableLiveData()
    private var discountAmount: MutableLiveData<Int> = MutableLiveData()
    private var cartCount: MutableLiveData<Int> = MutableLiveData()
    private var cartCountLiveData: MutableLiveData<Int> = MutableLiveData()
    private var errorVisibility: MutableLiveData<Int> = MutableLiveData()
    private var cartVisibility: MutableLiveData<Int> = MutableLiveData()
    private var deliveryCharge: MutableLiveData<String> = MutableLiveData()
    private var basketNote: MutableLiveData<String> = MutableLiveData()
    private var shimmerVisibility: MutableLiveData<Int> = MutableLiveData()
    private var drawableLiveData: MutableLiveData<Drawable> = MutableLiveData()

    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only basket-deletion subscriptions, separate from the general disposables container.
     */
    private var basketDisposables: CompositeDisposable = CompositeDisposable()

    private var activeBasketLiveData: MutableLiveData<Resource<*>> = MutableLiveData()

    private var paymentInProgress = false

    /**
     * A successful response with a non-empty basket ID applies that ID. Every other outcome,
     * including a stream error, posts GET_BASKET_FOR_DYNAMIC_LINK.
     */
    private fun fetchActiveBasket() {
        disposables.add(
            basketRepository.getActiveBasketV22()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        if (it.status == UiEvent.SUCCESS) {

                            // The cast assumes a SUCCESS resource always carries an
                            // ActiveBasketResponse. Any other payload throws ClassCastException
                            // here.
                            val response = it.data as ActiveBasketResponse

                            if (!TextUtils.isEmpty(response.response.basketId)) {
                                // TextUtils.isEmpty treats null as empty, so the ID is non-null in
                                // this branch. The elvis fallback only satisfies the type.
                                applyBasketId(response.response.basketId ?: "")
                                setCachedBasketId(getCachedBasketId())
                            } else {
                                postUiEvent(UiEvent.GET_BASKET_FOR_DYNAMIC_LINK)
                            }

                            val prefs = AppPreferences
                            val prefModel: PrefModel = prefs.getPrefModel()
                            // This runs after both branches. The server's basket ID, even when
                            // null or empty, is passed unchanged to setBasketId and then saved to
                            // preferences.
                            prefModel.setBasketId(response.response.basketId)

                            prefs.applyPrefModel(prefModel)

                        } else {
                            postUiEvent(UiEvent.GET_BASKET_FOR_DYNAMIC_LINK)
                        }
                    }
                }, {
                    postUiEvent(UiEvent.GET_BASKET_FOR_DYNAMIC_LINK)
                })
        )
    }

    private fun deleteBasket(basketId: String) {
        // If the container has been disposed, it is replaced with a fresh one so the new delete
        // subscription is held in a live container.
        if (basketDisposables.isDisposed) basketDisposables = CompositeDisposable()
        basketDisposables.add(basketRepository.deleteBasket4(basketId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    postOrderEvent(it)
                }
            }, {
                // On failure, the progress indicator is hidden before DELETE_BASKET is posted. On
                // success, progress is left to whatever handles postOrderEvent.
                getUiEvent().postValue(UiEventData(UiEvent.SHOW_PROGRESS, false))
                postUiEvent(UiEvent.DELETE_BASKET)
            }))
    }

    // Emits the cart stored in the local database when it holds at least one item.
    private fun emitSavedCart(emitter: SingleEmitter<CartEntity>) {
        // Any exception from the database lookup is passed to the emitter as an error instead of
        // escaping this method.
        try {
            val holder = DatabaseHolder
            val savedCount = holder.getDatabase()?.orderDao()?.getCartCount()
            if (savedCount != null && savedCount > 0) {
                holder.getDatabase()?.orderDao()?.getCart()?.let {
                    emitter.onSuccess(it)
                }
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * The basketId parameter is a DeviceInfo and is passed straight to getCrossSellProduct3.
     * Errors post GET_CROSS_SELL_PRODUCT.
     */
    private fun loadCrossSellProducts(basketId: DeviceInfo) {
        disposables.add(basketRepository.getCrossSellProduct3(basketId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    postOrderEvent(it)
                }
            }, {
                postUiEvent(UiEvent.GET_CROSS_SELL_PRODUCT)
            })
        )
    }

    private fun loadMenuData(
        initiateTransactionRequestModel: InitiateTransactionRequestModel,
        timeslots: CreateSessionRequest?
    ) {
        // createSession starts only after initiateTransaction emits, and its emitted value is
        // ignored. Only the createSession result reaches the success handler.
        disposables.add(basketRepository.initiateTransaction(initiateTransactionRequestModel)
            .flatMap {
                basketRepository.createSession(timeslots)
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // doOnSubscribe sits after subscribeOn, so it runs on the thread that subscribes.
                // postValue is used because it can be called from any thread.
                getUiEvent().postValue(UiEventData(UiEvent.SHOW_SHIMMER, true))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    postOrderEvent(it)
                }
            }, { throwable: Throwable ->

                getUiEvent().postValue(UiEventData(UiEvent.SHOW_SHIMMER, false))
                getUiEvent().postValue(UiEventData(UiEvent.SHOW_PROGRESS, false))
                postUiEvent(UiEvent.MENU_DATA)
                // An error from either call hides both the shimmer and the progress indicator,
                // then posts MENU_DATA. It then sends the throwable's message, which may be null,
                // with INITIATE_ERROR.
                getUiEvent().postValue(UiEventData(UiEvent.INITIATE_ERROR, throwable.message))
            })
        )
    }

    private fun loadPaymentMethods() {
        disposables.add(basketUseCase.clearFavourites()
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

    private fun deleteLineItem(basketId: String, lineItemId: String) {
        disposables.add(
            basketRepository.deleteLineItem(basketId, lineItemId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The add-button progress is shown on subscribe but is hidden here only on
                    // error. A successful deletion leaves that to the postOrderEvent consumer.
                    getUiEvent().postValue(UiEventData(UiEvent.SHOW_ADD_BTN_PROGRESS, true))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        postOrderEvent(it)
                    }
                }, {
                    getUiEvent().postValue(UiEventData(UiEvent.SHOW_ADD_BTN_PROGRESS, false))
                    postUiEvent(UiEvent.DELETE_LINE_ITEM)
                })
        )
    }

    private fun fetchDralanixList() {
        disposables.add(
            basketRepository.dralanixList2
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        postOrderEvent(it)
                    }
                }, {
                    // Stream errors are reported only as the DRALANIX_LIST event, without the
                    // throwable.
                    postUiEvent(UiEvent.DRALANIX_LIST)
                })
        )
    }

    private fun initiatePayment(
        transactionRequest: InitiateTransactionRequestModel,
        cardNumber: Long?,
        cardholderName: String,
        paymentMethod: String
    ) {
        // subscribeOn follows the flatMap, so both network calls and the commit-request building
        // run on the io scheduler.
        disposables.add(
            basketRepository.initiateTransaction(transactionRequest)
                .flatMap {
                    // A non-SUCCESS initiate result is turned into an exception. The chain then
                    // ends in the error handler without calling commitTransaction.
                    if (it.status == UiEvent.SUCCESS) {
                        val initiateTransactionResponseModel =
                            it.data as InitiateTransactionResponseModel

                        saveInitiateResponse(initiateTransactionResponseModel)
                        val orderNumber =
                            getInitiateTransactionResponseModel().getResponse()?.getOrderID()
                        // Card details go into the commit request only for the "MSR" payment
                        // method. For example, "MSR" with cardholder name "A" sends the card
                        // number as text and "A", while any other method sends null for both.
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
                    it?.let {
                        // Progress is hidden before the commit result is forwarded. This matches
                        // the error path, so the indicator is cleared in both outcomes.
                        getUiEvent().postValue(UiEventData(UiEvent.SHOW_PROGRESS, false))
                        postOrderEvent(it)
                    }
                }, { throwable: Throwable ->
                    getUiEvent().postValue(UiEventData(UiEvent.SHOW_PROGRESS, false))
                    // The message comes either from the exception built on the initiate response's
                    // data or from a failed network call.
                    getUiEvent().postValue(UiEventData(UiEvent.INITIATE_ERROR, throwable.message))
                })
        )
    }
}
