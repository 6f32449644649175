/*
 * Runs the event screens by calling the remote event and order use cases on the io scheduler and
 * delivering their results on the main thread into LiveData. Several public entry points first
 * subscribe to hasInternet and start a private request only when it emits true. Each returned
 * Resource goes through handleEventResponse, which either posts it to responseStatus by its
 * UiEvent tag or starts a token refresh that can rerun a saved request. Event lists are also
 * cached: a fetched list is written to the local database and read back before it is shown, and
 * cached lists can be shown ahead of a refresh. Subscriptions are held in one CompositeDisposable
 * that is disposed when the view model is cleared.
 */
package com.evnemex.app.events.presentation.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.events.data.model.request.CancelRegisteredEventRequest
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.evnemex.app.events.data.model.request.SendEmailRegisteredEventRequest
import com.evnemex.app.events.domain.usecase.EventFinder
import com.evnemex.app.events.domain.usecase.EventUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import app.security2.CryptoUtils
import app.filter.model.CategoryWiseFilters
import io.reactivex.SingleEmitter
import javax.inject.Inject
import app.model3.Attributes
import zd.EventContent
import app.model3.EventListResponseModel
import app.model3.InitiateRegisterResponseModel
import app.model3.RegisteredEventListResponseModel
import app.model3.SendEmailRegisteredEventResponse
import app.domain.event.Resource
import io.reactivex.observers.DisposableSingleObserver
import order.OrderFeedbackRequest
import app.checkout.CreateSessionRequest
import app.checkout.InitiateTrasactionRequestModel
import payment.request.PaymentRequest
import payment.request.TransactionRequest
import app.model2.CreateSessionResponseModel
import app.domain.state.UiEvent
import io.reactivex.Single
import app.domain.state.UiState
/**
 * View model behind the event screens. Request outcomes go to responseStatus as a Resource tagged
 * with a UiEvent, so observers know which call answered. Loading and shimmer changes go to
 * uiState, and featured events go to featuredEventState.
 */
class EventViewModel @Inject constructor(
    private val eventLocalUseCase: EventFinder,
    private val eventRemoteUseCase: EventUseCase,
    private val menuRemoteUseCase: OrderApiUseCase
) :
    ViewModel() {

    /**
     * Holds the last request passed to submitOrderFeedback; it is lateinit, so reading it before
     * that call throws.
     */
    lateinit var orderFeedbackRequestModel: OrderFeedbackRequest

    /**
     * Saved by loadRegisteredEventDetail so that AuthRetryCallback can resend the same detail
     * request after a token refresh. A retry before any such call would read an uninitialized
     * lateinit.
     */
    private lateinit var registerEventDetailRequest: TransactionRequest
    /**
     * Saved by sendRegisteredEventEmail for the same kind of resend after a token refresh.
     */
    private lateinit var sendEmailRegisteredEventRequest: SendEmailRegisteredEventRequest

    /**
     * Filter groups whose entries updateCategorySelection marks by tag.
     */
    private val eventCategories: ArrayList<CategoryWiseFilters> = arrayListOf()

    /**
     * Carries one UiState per change: shimmer and progress flags, the grouped category list, a
     * looked-up event, or an initiate error message.
     */
    var uiState: MutableLiveData<UiState> = MutableLiveData()
        private set
    /**
     * Receives only the featured events gathered by groupEventCategories, kept apart from uiState.
     */
    var featuredEventState: MutableLiveData<UiState> = MutableLiveData()
        private set

    /**
     * A var, not a val, because initiateTransaction and redeemMsrCard put a fresh
     * CompositeDisposable here once this one is disposed.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Single channel for both results and failures. Observers tell them apart by the UiEvent
     * stored in the Resource.
     */
    val responseStatus = MutableLiveData<Resource>()

    /**
     * Disposes every pending request, so no callback writes to LiveData after the view model is
     * gone.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Starting visibilities: the loading indicators and lists begin VISIBLE, while the empty state
     * begins GONE.
     */
    val mainProgressVisibility = MutableLiveData<Int>(View.VISIBLE)
    val cardLoadingVisibility = MutableLiveData<Int>(View.VISIBLE)
    val featuredVisibility = MutableLiveData<Int>(View.VISIBLE)
    val eventListVisibility = MutableLiveData<Int>(View.VISIBLE)
    val emptyStateVisibility = MutableLiveData<Int>(View.GONE)


    val noDataVisibility = MutableLiveData<Int?>(View.VISIBLE)
    val errorVisibility = MutableLiveData<Int?>(View.VISIBLE)

    val shimmerVisibility = MutableLiveData<Int>(View.GONE)
    private val contentVisibility = MutableLiveData<Int>(View.GONE)

    private val bannerVisibility = MutableLiveData<Int>(View.GONE)

    val listVisibility = MutableLiveData<Int>(View.VISIBLE)
    val buttonVisibility = MutableLiveData<Int?>(View.GONE)

    val footerVisibility = MutableLiveData<Int?>(View.GONE)
    val headerVisibility = MutableLiveData<Int?>(View.GONE)
    val subtitleVisibility = MutableLiveData<Int?>(View.GONE)
    val titleVisibility = MutableLiveData<Int?>(View.VISIBLE)

    val priceValue = MutableLiveData<Double?>()

    /** The amount to pay for the registration in the cart, decrypted from its initiate response. */
    fun payableAmount() = priceValue

    /** The cart's results (register, session, payment, card list) come with the other responses. */
    fun eventRedeemLiveData() = responseStatus

    /**
     * Set to false when the cache read finds no events. Set to true once cached or freshly stored
     * events are emitted.
     */
    val eventsAvailable = MutableLiveData<Boolean?>(false)

    val registerVisibility = MutableLiveData<Int?>(View.GONE)
    val sendEmailVisibility = MutableLiveData<Int?>(View.GONE)
    val cancelVisibility = MutableLiveData<Int?>(View.GONE)

    /**
     * Here the error field carries the UiEvent naming the request, not a failure. Each
     * success is routed by that tag and cast to the model that request returns. A mismatched tag
     * and payload throws ClassCastException on this thread.
     */
    private fun handleEventResponse(resource: Resource?) {
        // A null resource from a request is dropped without posting any message.
        if (resource == null) return
        // Only SUCCESS, AUTH_FAIL and FAIL_400 are handled by tag. Every other status ends in the
        // generic message tagged DEFAULT_MSG.
        when (resource.status) {
            UiEvent.SUCCESS -> {
                // A tag not listed falls to the else branch. It posts success with the raw data,
                // or posts null itself when data is null, so observers must accept a null
                // Resource.
                when (resource.error) {
                    // The payload is cast and re-wrapped under the same tag. For example, data
                    // tagged EVENT_REGISTER reaches responseStatus as success(data,
                    // EVENT_REGISTER) typed as InitiateRegisterResponseModel.
                    UiEvent.EVENT_REGISTER -> responseStatus.setValue(
                        (Resource.factory.success(
                            resource.data as InitiateRegisterResponseModel,
                            resource.error
                        ))
                    )
                    UiEvent.CREATE_SESSION -> responseStatus.setValue(
                        (Resource.factory.success(
                            resource.data as CreateSessionResponseModel,
                            resource.error
                        ))
                    )
                    // An event list is not posted directly. cacheAndEmitEvents first stores it and
                    // then emits the copy read back from the database.
                    UiEvent.EVENT_LIST -> cacheAndEmitEvents(
                        resource.data as EventListResponseModel,
                        resource.error
                    )
                    UiEvent.REGISTERED_EVENT_LIST -> responseStatus.setValue(
                        (Resource.factory.success(
                            resource.data as RegisteredEventListResponseModel,
                            resource.error
                        ))
                    )
                    UiEvent.SEND_EVENT_EMAIL -> responseStatus.setValue(
                        (Resource.factory.success(
                            resource.data as SendEmailRegisteredEventResponse,
                            resource.error
                        ))
                    )
                    else -> responseStatus.setValue(resource.data?.let {
                        (Resource.factory.success(
                            it,
                            resource.error
                        ))
                    })
                }
            }


            // An expired token is not shown to observers. The tag is handed on so that the
            // matching request can be rerun after the refresh.
            UiEvent.AUTH_FAIL -> {
                handleAuthRetry(resource.error)
            }

            // A 400 keeps its payload and tag, so observers get the failing request's data under
            // its own UiEvent.
            UiEvent.FAIL_400 -> {
                responseStatus.setValue(
                    (Resource.factory.fail(resource.data, resource.error))
                )
            }

            else -> showDefaultMsgError()
        }
    }

    /**
     * Generic failure tagged FAIL, used by the stream error handlers below. It reads the text
     * through mainAppContext.
     */
    private fun showDefaultError() {
        responseStatus.setValue(
            (Resource.factory.fail(
                TSBApplication.mainAppContext.getString(R.string.default_error),
                UiEvent.FAIL
            ))
        )
    }

    /**
     * Same default text, but tagged DEFAULT_MSG and read through appContext. It is posted for an
     * unexpected Resource status.
     */
    private fun showDefaultMsgError() {
        responseStatus.setValue(
            Resource.factory.fail(
                TSBApplication.appContext.getString(R.string.default_error),
                UiEvent.DEFAULT_MSG
            )
        )
    }


    /**
     * Runs after initiateTransaction has shown progress. A successful answer goes to
     * handleEventResponse, where a CREATE_SESSION tag casts it to CreateSessionResponseModel.
     */
    private fun createSession(
        initiateTrasactionRequestModel: InitiateTrasactionRequestModel?,
        request: CreateSessionRequest
    ) {
        disposables.add(
            menuRemoteUseCase.createSession(
                request
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(
                 {
                    // Shimmer is turned on when the request is subscribed.
                    uiState.value = UiState(UiEvent.SHOW_SHIMMER, true)
                }
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( {
                    it?.let {
                        handleEventResponse(
                            it
                        )
                    }
                },  {
                    // On a stream error, both indicators are cleared. A default error tagged
                    // MENU_DATA goes to responseStatus, and the throwable's message goes to
                    // uiState as INITIATE_ERROR, so observers of either channel learn of the
                    // failure.
                    uiState.value = UiState(UiEvent.SHOW_SHIMMER, false)
                    uiState.value = UiState(UiEvent.SHOW_PROGRESS, false)
                    showErrorWithType(UiEvent.MENU_DATA)
                    uiState.value = UiState(UiEvent.INITIATE_ERROR, it.message)

                })
        )
    }

    /**
     * Completes a registration that was already initiated. It sends the transaction id from the
     * initiate response, decrypted, together with the payment method, the card number and the
     * event id.
     */
    private fun processInitiatedTransaction(
        initiateTrasactionRequestModel: InitiateRegisterResponseModel,
        cardNumber: String?,
        paymentMethod: String?
    ) {
        // Missing values become empty strings: CryptoUtils.decrypt receives "" when txnId is null,
        // and a null method or eventId is sent as "". The status is always the literal
        // PaymentSuccess, and cardNumber passes through as given, null included.
        val request = PaymentRequest(
            CryptoUtils.decrypt(initiateTrasactionRequestModel.response?.txnId ?: ""),
            paymentMethod ?: "",
            "PaymentSuccess",
            cardNumber,
            initiateTrasactionRequestModel.response?.eventId ?: ""
        )
        disposables.add(
            eventRemoteUseCase.completeRegistration(
                request
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(
                 {}
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( { it?.let { handleEventResponse(it) } },
                     {
                        // Clears the progress shown by redeemMsrCard. The error text goes to
                        // uiState as INITIATE_ERROR, not to responseStatus.
                        uiState.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        uiState.value = UiState(UiEvent.INITIATE_ERROR, it.message)

                    })
        )
    }


    /**
     * The tag defaults to NO_INTERNET_CONNECTION, and every caller in this class uses that
     * default.
     */
    private fun showNoInternetError(default: UiEvent = UiEvent.NO_INTERNET_CONNECTION) {
        responseStatus.setValue(
            (Resource.factory.fail(
                TSBApplication.appContext.getString(R.string.no_internet_msg),
                default
            ))
        )
    }

    /**
     * The fetch behind fetchEventListWithCheck. Its result goes through handleEventResponse, so an
     * EVENT_LIST answer is cached before it is shown.
     */
    private fun loadEventList() {
        disposables.add(
            eventRemoteUseCase.getEventList().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( {
                    handleEventResponse(it)
                },  { showDefaultError() })
        )
    }

    /**
     * The result is routed by whatever tag the use case returns. A stream error becomes the
     * FAIL-tagged default error.
     */
    private fun saveOrderFeedback(request: OrderFeedbackRequest) {
        disposables.add(
            eventRemoteUseCase.saveOrderFeedback(
                request
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( {
                    handleEventResponse(it)
                },  { showDefaultError() })
        )
    }

    /**
     * The fetch runs only when hasInternet emits true. False shows the no-internet message tagged
     * NO_INTERNET_CONNECTION.
     */
    fun fetchEventListWithCheck() {
        val disposable = eventRemoteUseCase.hasInternet()
           .subscribe({
                if (it) {
                    loadEventList()
                } else {
                    showNoInternetError()
                }
            })
        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Stores the request in orderFeedbackRequestModel first, then sends it only when hasInternet
     * emits true.
     */
    fun submitOrderFeedback(orderFeedbackRequestModel: OrderFeedbackRequest) {
        this.orderFeedbackRequestModel = orderFeedbackRequestModel
        val disposable = eventRemoteUseCase.hasInternet()
           .subscribe({
                if (it) {
                    saveOrderFeedback(orderFeedbackRequestModel)
                } else {
                    showNoInternetError()
                }
            })
        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The refresh is handed a callback that holds the failed request's tag and this view model.
     * AuthRetryCallback reruns only EVENT_LIST, REGISTERED_EVENT_DETAIL and SEND_EVENT_EMAIL; for
     * other tags it does nothing and posts nothing.
     */
    fun handleAuthRetry(action: UiEvent?) {
        AuthRefreshManager.refreshToken(AuthRetryCallback(action, this))
    }

    /**
     * Posts the default error text under a tag chosen by the caller; createSession passes
     * MENU_DATA.
     */
    private fun showErrorWithType(type: UiEvent) {
        responseStatus.setValue(
            Resource.factory.fail(
                TSBApplication.appContext.getString(R.string.default_error),
                type
            )
        )
    }

    /**
     * Shimmer is turned on at subscription, and a stream error turns it off. A returned Resource,
     * including an auth failure, goes to handleEventResponse.
     */
    private fun requestRegisteredEventDetail(registerEventDetailRequest: TransactionRequest) {
        disposables.add(
            eventRemoteUseCase.getRegisteredEventDetail(
                registerEventDetailRequest
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    uiState.value = UiState(
                            UiEvent.SHOW_SHIMMER,
                            true
                        )
                }.subscribe({
                    handleEventResponse(it)
                },  {
                    uiState.value = UiState(
                            UiEvent.SHOW_SHIMMER,
                            false
                        )
                })
        )

    }

    /**
     * Email version of the detail request, with its own SHOW_EMAIL_SHIMMER flag. If the auth
     * failure carries the SEND_EVENT_EMAIL tag, the saved sendEmailRegisteredEventRequest is
     * resent after the refresh.
     */
    private fun sendEventEmail(request: SendEmailRegisteredEventRequest) {
        disposables.add(
            eventRemoteUseCase.sendEmailRegisteredEvent(
                request
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    uiState.value = UiState(UiEvent.SHOW_EMAIL_SHIMMER, true)
                }.subscribe( {
                    handleEventResponse(it)
                },
                 {
                    uiState.value = UiState(UiEvent.SHOW_EMAIL_SHIMMER, false)
                })
        )
    }

    /**
     * No indicators change here. handleEventResponse casts a REGISTERED_EVENT_LIST answer to
     * RegisteredEventListResponseModel.
     */
    private fun fetchRegisteredEventList() {
        disposables.add(
            eventRemoteUseCase.getRegisteredEventList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( { resource ->
                    handleEventResponse(resource)
                },  { showDefaultError() })
        )
    }

    /**
     * The card list comes from the order use case. A null Resource is skipped; the rest are routed
     * by tag, and unlisted tags fall to the untyped success branch.
     */
    private fun fetchCardApis() {
        disposables.add(
            menuRemoteUseCase.getCards()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( { resource ->
                    resource?.let { handleEventResponse(it) }
                },  { showDefaultError() })
        )
    }

    /**
     * Unlike fetchEventListWithCheck, this fetch does not check connectivity. HIDE_SHIMMER carries
     * true after a returned Resource has been handled, and false after a stream error.
     */
    fun fetchEventList() {
        disposables.add(
            eventRemoteUseCase.getEventList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( { resource ->
                    handleEventResponse(resource)
                    // Posted right after handleEventResponse returns. For an event list, the
                    // shimmer therefore hides before the asynchronous database write and read-back
                    // in cacheAndEmitEvents has finished.
                    uiState.value = UiState(UiEvent.HIDE_SHIMMER, true)
                },  {
                    uiState.value = UiState(UiEvent.HIDE_SHIMMER, false)
                })
        )
    }


    /**
     * A null Resource is ignored, and the others go to handleEventResponse under their own tag. A
     * stream error becomes the FAIL default error.
     */
    private fun fetchCancelReasons() {
        disposables.add(
            eventRemoteUseCase.getCancelReasonList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ resource -> resource?.let { handleEventResponse(it) } }, { showDefaultError() })
        )
    }

    /**
     * Shimmer goes on at subscription. HIDE_SHIMMER then follows with true after the Resource is
     * handled, or with false on a stream error.
     */
    private fun submitCancelRegistration(cancelRegisteredEventRequest: CancelRegisteredEventRequest) {
        disposables.add(
            eventRemoteUseCase.cancelRegisteredEvent(
                cancelRegisteredEventRequest
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    uiState.value = UiState(UiEvent.SHOW_SHIMMER, true)
                }.subscribe( {
                    handleEventResponse(it)
                    uiState.value = UiState(UiEvent.HIDE_SHIMMER, true)
                },  {
                    uiState.value = UiState(UiEvent.HIDE_SHIMMER, false)
                })
        )
    }

    /**
     * Without internet, the cancel request is not sent and the no-internet message is posted
     * instead.
     */
    fun cancelRegisteredEvent(cancelRegisteredEventRequest: CancelRegisteredEventRequest) {
        val disposable = eventRemoteUseCase.hasInternet()
           .subscribe({
                if (it) {
                    submitCancelRegistration(cancelRegisteredEventRequest)
                } else {
                    showNoInternetError()
                }
            })

        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sends the registration without a connectivity check; registerEventWithCheck adds one. A
     * successful EVENT_REGISTER answer reaches observers as InitiateRegisterResponseModel, the
     * same type that redeemMsrCard accepts.
     */
    fun registerEvent(request: EventRegisterRequest) {
        disposables.add(
            eventRemoteUseCase.doRegister(
                request
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe( {
                    uiState.value = UiState(UiEvent.SHOW_PROGRESS, true)
                }
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( { resource ->
                    handleEventResponse(resource)
                },  {
                    // A stream error clears progress and posts the FAIL default error. Failures
                    // returned inside a Resource are left to handleEventResponse.
                    uiState.value = UiState(UiEvent.SHOW_PROGRESS, false)
                    showDefaultError()
                })
        )
    }

    /**
     * Registration entry point that sends only when hasInternet emits true.
     */
    fun registerEventWithCheck(request: EventRegisterRequest) {
        val disposable = eventRemoteUseCase.hasInternet()
           .subscribe({
                if (it) {
                    registerEvent(request)
                } else {
                    showNoInternetError()
                }
            })

        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds the category tabs and the featured list from the raw categories. For example,
     * category A with events a1 (featured) and a2, category B with none, and category C with c1
     * give categoryList [All(a1, a2, c1), A, C] and featuredEvents [a1].
     */
    fun groupEventCategories(dataResponse: ArrayList<Attributes>) {
        val featuredEvents: ArrayList<EventContent> = arrayListOf()
        val categoryList: ArrayList<Attributes> = arrayListOf()
        val allEventContents: ArrayList<EventContent> = arrayListOf()
        for (i in 0 until dataResponse.size) {
            // Categories whose event list is null or empty are left out of both the tabs and the
            // All group.
            if (dataResponse[i].eventContent.isNullOrEmpty())
                continue
            categoryList.add(dataResponse[i])
            allEventContents.addAll(dataResponse[i].eventContent)
            for (j in 0 until dataResponse[i].eventContent.size) {
                // isFeatured is compared with true, so a null value counts as not featured.
                if (dataResponse[i].eventContent[j].isFeatured == true) {
                    featuredEvents.add(dataResponse[i].eventContent[j])
                }
            }
        }

        // A synthetic All category holding every kept event is inserted at index 0. Its list is
        // cleared before filling, so it holds exactly the gathered events.
        val allEvents = Attributes()
        allEvents.categoryName = TSBApplication.appContext.getString(R.string.all)
        allEvents.eventContent.clear()
        allEvents.eventContent.addAll(allEventContents)
        categoryList.add(0, allEvents)
        // Both results are set synchronously with setValue, which LiveData allows only on the main
        // thread.
        featuredEventState.setValue(
            (UiState(
                UiEvent.MY_EVENT_FEATURED_LIST, featuredEvents))
        )
        uiState.value = (UiState(UiEvent.EVENTS_CATEGORY_LIST, categoryList))
    }

    /**
     * Starts creating a payment session when hasInternet emits true, showing progress before the
     * request.
     */
    fun initiateTransaction(
        initiateTrasactionRequestModel: InitiateTrasactionRequestModel?,
        createSessionRequest: CreateSessionRequest
    ) {
        // Adding to a disposed CompositeDisposable disposes the new item at once, so a fresh
        // composite is made first.
        if (disposables.isDisposed)
            disposables = io.reactivex.disposables.CompositeDisposable()
        val disposable = menuRemoteUseCase.hasInternet()
           .subscribe({
                if (it) {
                    uiState.value = UiState(UiEvent.SHOW_PROGRESS, true)
                    createSession(initiateTrasactionRequestModel, createSessionRequest)
                } else {
                    showNoInternetError()
                }
            })
        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Looks the event up by id through the local use case. A found event is posted as EVENT_DATA,
     * and any error is posted as NO_EVENT_DATA_FOUND with a fixed message.
     */
    fun fetchEventById(eventID: String) {
        disposables.add(
            eventLocalUseCase.findEvent(eventID).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( {
                    uiState.value = UiState(
                            UiEvent.EVENT_DATA,
                            it
                        )
                },  {
                    uiState.value = UiState(
                            UiEvent.NO_EVENT_DATA_FOUND,
                            "No Event Found"
                        )
                })
        )
    }

    /**
     * Pays for a registration with a stored-value card: the registration is committed with the
     * card number and the method, and the result arrives on eventRedeemLiveData.
     */
    fun redeemMsrCard(
        initiateTrasactionRequestModel: InitiateRegisterResponseModel,
        mobileNumber: String?,
        cardNumber: String?,
        paymentMethod: String
    ) {
        // Same fresh-composite step as in initiateTransaction, done before the connectivity check
        // is subscribed.
        if (disposables.isDisposed)
            disposables = io.reactivex.disposables.CompositeDisposable()
        val disposable = menuRemoteUseCase.hasInternet()
           .subscribe({
                if (it) {
                    // Progress is shown before the completion request starts;
                    // processInitiatedTransaction clears it on a stream error.
                    uiState.value = UiState(UiEvent.SHOW_PROGRESS, true)
                    processInitiatedTransaction(initiateTrasactionRequestModel, cardNumber, paymentMethod)
                } else {
                    showNoInternetError()
                }
            })
        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }


    /**
     * Shows whatever is cached, without any network call.
     */
    fun loadCachedEvents() {
        val emitter: Single<List<EventListResponseModel>> =
            Single.create { emitter: SingleEmitter<List<EventListResponseModel>> ->
                emitCachedEvents(emitter)
            }
        disposables.add(
            emitter.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<EventListResponseModel>>() {

                    override fun onSuccess(data: List<EventListResponseModel>) {
                        // No rows, or a null first row, is posted as an empty list, still as a
                        // success under EVENT_LIST.
                        if (data.isEmpty() || data[0] == null) {
                            responseStatus.setValue(
                                    Resource.factory.success(
                                         ArrayList<EventListResponseModel>(),
                                        UiEvent.EVENT_LIST
                                    )
                            )
                        } else {
                            responseStatus.value = Resource.factory.success(data, UiEvent.EVENT_LIST)
                        }
                    }

                    // A failed read is also reported as an empty successful EVENT_LIST, so
                    // observers never see an error from this path.
                    override fun onError(error: Throwable) {
                        responseStatus.setValue(
                                Resource.factory.success(
                                     ArrayList<EventListResponseModel>(),
                                    UiEvent.EVENT_LIST
                                )
                        )
                    }
                })
        )
    }

    /**
     * Cached events are shown first, then a network refresh always follows, whether or not the
     * cache had data. A failed read also starts the refresh.
     */
    fun loadEventListFromDb() {
        val emitter: Single<List<EventListResponseModel>> =
            Single.create { emitter: SingleEmitter<List<EventListResponseModel>> ->
                emitCachedEventsForCheck(
                    emitter
                )
            }
        disposables.add(
            emitter.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<EventListResponseModel>>() {

                    override fun onSuccess(data: List<EventListResponseModel>) {
                        // eventsAvailable tells observers whether cached events exist. Only a
                        // non-empty cache posts to responseStatus before the refresh starts.
                        if (data.isEmpty() || data.get(0) == null) {
                            eventsAvailable.value = false
                        } else {
                            eventsAvailable.value = true
                            responseStatus.setValue(
                                (Resource.factory.success(
                                    data,
                                    UiEvent.EVENT_LIST
                                ))
                            )
                        }
                        fetchEventListWithCheck()
                    }

                    override fun onError(error: Throwable) {
                        fetchEventListWithCheck()
                    }
                })
        )
    }

    /**
     * Precondition: every entry in categories must be a Attributes, or the cast throws.
     * With null or empty categories, the cache is left as it was and an empty list is emitted
     * under the same tag.
     */
    private fun cacheAndEmitEvents(eventListResponse: EventListResponseModel, type: UiEvent?) {
        if (!eventListResponse.response.attributes.isNullOrEmpty()) {
            // Tag every event with the name of the category it belongs to before caching
            for (i in 0 until eventListResponse.response.attributes.size) {
                for (j in 0 until (eventListResponse.response.attributes[i] as Attributes).eventContent.size) {
                    (eventListResponse.response.attributes[i] as Attributes).eventContent[j].eventCategoryName =
                        (eventListResponse.response.attributes[i] as Attributes).categoryName
                }
            }
            // The database is replaced inside a Single on the io scheduler. Old events are
            // cleared, the new response is inserted and the table is read back, so the posted list
            // is the stored copy with its category names.
            val emitter =
                Single.create { emitter: SingleEmitter<List<EventListResponseModel>> ->
                    val dao =
                        DatabaseHolder.getDatabase()?.eventDao()
                    dao?.clearEvents()
                    DatabaseHolder.getDatabase()?.eventDao()?.insertEvent(eventListResponse)
                    emitCachedEventsForRefresh(
                        emitter
                    )
                }
            disposables.add(
                emitter.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<List<EventListResponseModel>>() {

                        // The posted list keeps the tag of the incoming Resource, which is
                        // EVENT_LIST when reached from handleEventResponse.
                        override fun onSuccess(data: List<EventListResponseModel>) {
                            eventsAvailable.value = true
                            responseStatus.setValue(
                                (Resource.factory.success(
                                    data,
                                    type
                                ))
                            )
                        }

                        // A failed write or read posts the FAIL default error, and eventsAvailable
                        // is left unchanged.
                        override fun onError(error: Throwable) {
                            showDefaultError()
                        }
                    })
            )

        } else {
            responseStatus.value = Resource.factory.success(emptyList<EventListResponseModel>(), type)
        }
    }

    /**
     * Reads every cached event list on the subscribing io thread. A DAO exception is passed to
     * onError.
     */
    private fun emitCachedEvents(subscribeOnDbThread: SingleEmitter<List<EventListResponseModel>>) {
        try {
            val eventData =
                DatabaseHolder.getDatabase()?.eventDao()?.loadEvents()
            if (eventData != null)
                subscribeOnDbThread.onSuccess(eventData)
        } catch (e: Exception) {
            subscribeOnDbThread.onError(e)
        }
    }

    /**
     * Same read as emitCachedEvents, used after cacheAndEmitEvents has rewritten the table.
     */
    private fun emitCachedEventsForRefresh(subscribeOnDbThread: SingleEmitter<List<EventListResponseModel>>) {
        try {
            val eventData =
                DatabaseHolder.getDatabase()?.eventDao()?.loadEvents()
            if (eventData != null)
                subscribeOnDbThread.onSuccess(eventData)
        } catch (e: Exception) {
            subscribeOnDbThread.onError(e)
        }
    }

    /**
     * Same read again, used by loadEventListFromDb before its network refresh.
     */
    private fun emitCachedEventsForCheck(subscribeOnDbThread: SingleEmitter<List<EventListResponseModel>>) {
        try {
            val eventData =
                DatabaseHolder.getDatabase()?.eventDao()?.loadEvents()
            if (eventData != null)
                subscribeOnDbThread.onSuccess(eventData)
        } catch (e: Exception) {
            subscribeOnDbThread.onError(e)
        }

    }

    /**
     * Reruns the request that failed auth once the token refresh succeeds. The list goes back
     * through fetchEventListWithCheck. The detail and email requests call the private senders
     * directly with the requests saved by loadRegisteredEventDetail and sendRegisteredEventEmail,
     * so those retries skip the connectivity check.
     */
    class AuthRetryCallback(
        private val type: UiEvent?,
        private val viewModel: EventViewModel
    ) : AuthRefreshCallback {

        override fun onRefreshSuccess() {
            when (type) {
                UiEvent.EVENT_LIST -> {
                    viewModel.fetchEventListWithCheck()
                }
                UiEvent.REGISTERED_EVENT_DETAIL -> {
                    viewModel.requestRegisteredEventDetail(viewModel.registerEventDetailRequest)
                }
                UiEvent.SEND_EVENT_EMAIL -> {
                    viewModel.sendEventEmail(viewModel.sendEmailRegisteredEventRequest)
                }
                else -> {

                }
            }
        }

        override fun onRefreshFailed() {
        }

    }

    /**
     * Sets isSelected on every filter whose tag equals name, in every category. Duplicate tags are
     * all set, and a name with no match changes nothing.
     */
    fun updateCategorySelection(name: String, isSelected: Boolean) {
        for (i in 0 until eventCategories.size) {
            for (j in 0 until eventCategories[i].filterList.size) {
                if (eventCategories[i].filterList[j].tag == name) {
                    eventCategories[i].filterList[j].isSelected = isSelected
                }
            }
        }
    }

    /**
     * Saves the request before the connectivity check, so an auth retry can resend it.
     */
    fun loadRegisteredEventDetail(registerEventDetailRequest: TransactionRequest) {
        this.registerEventDetailRequest = registerEventDetailRequest
        val disposable = eventRemoteUseCase.hasInternet().subscribe({
            if (it) {
                requestRegisteredEventDetail(registerEventDetailRequest)
            } else {
                showNoInternetError()
            }
        })
        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The card list is requested only when the order use case reports internet.
     */
    fun checkCardApisWithInternet() {
        val disposable = menuRemoteUseCase.hasInternet()
           .subscribe({
                if (it) {
                    fetchCardApis()
                } else {
                    showNoInternetError()
                }
            })
        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The registered-event list is fetched only when hasInternet emits true.
     */
    fun loadRegisteredEventList() {
        val disposable = eventRemoteUseCase.hasInternet().subscribe({
            if (it) {
                fetchRegisteredEventList()
            } else {
                showNoInternetError()
            }
        })
        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {

        }
    }

    /**
     * Cancel reasons are fetched only when hasInternet emits true, and are then routed by their
     * tag.
     */
    fun loadCancelReasons() {
        val disposable = eventRemoteUseCase.hasInternet().subscribe({
            if (it) {
                fetchCancelReasons()
            } else {
                showNoInternetError()
            }
        })
        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {

        }
    }

    /**
     * Saved before the connectivity check so that the SEND_EVENT_EMAIL auth retry can resend it.
     */
    fun sendRegisteredEventEmail(sendEmailRegisteredEventRequest: SendEmailRegisteredEventRequest) {
        this.sendEmailRegisteredEventRequest = sendEmailRegisteredEventRequest
        val disposable = eventRemoteUseCase.hasInternet().subscribe({
            if (it) {
                sendEventEmail(sendEmailRegisteredEventRequest)
            } else {
                showNoInternetError()
            }
        })
        try {
            disposables.add(disposable)
        } catch (ignored: Exception) {
        }
    }

}
