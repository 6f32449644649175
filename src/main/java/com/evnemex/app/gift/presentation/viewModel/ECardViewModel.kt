/*
 * Backs the e-gift card screen. It loads a cached card list from the local database, refreshes
 * that list from the network when online, sends compose requests and runs field validation, and it
 * publishes every result through LiveData. Card data and request failures go to `cardResult` as a
 * `Resource`. Banner data, text changes, validation outcomes and the no-internet message all share
 * `bannerState` as a `UiState`. Network results pass through `handleResult`, which publishes them,
 * caches them through `cacheECardAndPublish`, or refreshes the auth token and retries the original
 * request by its `UiEvent`. RxJava subscriptions are collected in `disposables` and released in
 * `onCleared`.
 */
package com.evnemex.app.gift.presentation.viewModel

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Banners
import app.model.CohortBannerResponseModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.gift.domain.usecases.GiftCardUseCase
import com.evnemex.app.gift.domain.usecases.GiftCardValidator
import ecard.ComposeECardRequestModel
import app.domain.state.UiEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.domain.event.Resource
import app.model.ecard.ECardResponseModel
import app.domain.state.UiState
import app.domain.state.ValidationResult

/**
 * Both use cases are injected. The remote one supplies connectivity, the card list and compose
 * calls, and the local one validates the input fields.
 */
class ECardViewModel  @Inject constructor(private val eCardRemoteUseCase : GiftCardUseCase,
                                           private val eCardLocalUseCase: GiftCardValidator) :
    ViewModel() {
    /**
     * Only `checkInternetConnection` and `submitCompose` replace this with a new composite, and
     * only when they find it disposed. Every other method adds to whatever instance is current.
     */
    private var disposables : CompositeDisposable = CompositeDisposable()
    /**
     * Carries card list results, compose results and request failures as a `Resource`. It is
     * public and mutable, so the screen observes it directly.
     */
    val cardResult: MutableLiveData<Resource> = MutableLiveData()
    /**
     * One channel for banner results, text-change events, validation outcomes and the no-internet
     * message. Observers tell these apart by the `UiEvent` in each `UiState`.
     */
    private var bannerState: MutableLiveData<UiState> = MutableLiveData()
    private val loading : MutableLiveData<Boolean> = MutableLiveData()
    private var headerTitle: MutableLiveData<String> = MutableLiveData()
    private var headerSubtitle: MutableLiveData<String> = MutableLiveData()
    private var amountLabel: MutableLiveData<String> = MutableLiveData()

    private var recipientName: MutableLiveData<String> = MutableLiveData()
    private var recipientEmail: MutableLiveData<String> = MutableLiveData()
    private var recipientPhone: MutableLiveData<String> = MutableLiveData()

    /**
     * All seven max-length values start at 8, and nothing in this class changes them. Any other
     * limit has to be written by a caller through the getters.
     */
    private var cardAmountMaxLength = MutableLiveData(8)
    private var recipientNameMaxLength = MutableLiveData(8)
    private var recipientEmailMaxLength = MutableLiveData(8)
    private var recipientPhoneMaxLength = MutableLiveData(8)
    private var senderNameMaxLength = MutableLiveData(8)
    private var senderPhoneMaxLength = MutableLiveData(8)
    private var messageMaxLength = MutableLiveData(8)
    /**
     * Starts false. Within this class it is set only from the `checkFieldsFilled` result in
     * `validateInputFields`.
     */
    private var submitEnabled = MutableLiveData(false)


    /**
     * Each underline field starts with the same bottom-line drawable, loaded from the application
     * context when the view model is constructed.
     */
    private var recipientNameLine : MutableLiveData<Drawable> = MutableLiveData(ContextCompat.getDrawable(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var recipientEmailLine : MutableLiveData<Drawable> =MutableLiveData(ContextCompat.getDrawable(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var recipientPhoneLine : MutableLiveData<Drawable> =MutableLiveData(ContextCompat.getDrawable(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var senderNameLine : MutableLiveData<Drawable> =MutableLiveData(ContextCompat.getDrawable(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var senderPhoneLine : MutableLiveData<Drawable> =MutableLiveData(ContextCompat.getDrawable(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var messageLine : MutableLiveData<Drawable> =MutableLiveData(ContextCompat.getDrawable(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
    private var amountLine : MutableLiveData<Drawable> =MutableLiveData(ContextCompat.getDrawable(
        TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))

    /**
     * Set by `submitCompose` and read when an auth refresh retries an `E_CARD_COMPOSE` request. As
     * a Kotlin lateinit, it throws if it is read before any `submitCompose` call.
     */
    lateinit var composeECardRequestModel : ComposeECardRequestModel
    // True once a cached e-card has been published from the local database
    private var cachedCardShown  : MutableLiveData<Boolean> =MutableLiveData(false)
    /**
     * Unlike the other underline fields, this one starts with no drawable.
     */
    val cardNameLine: MutableLiveData<Drawable> = MutableLiveData()
    /**
     * The error visibility flags hold `View` constants and all start as `View.GONE`.
     */
    val amountErrorVisibility = MutableLiveData(View.GONE)
    val cardNameErrorVisibility = MutableLiveData(View.GONE)
    val recipientNameErrorVisibility = MutableLiveData(View.GONE)
    val recipientEmailErrorVisibility = MutableLiveData(View.GONE)
    val recipientPhoneErrorVisibility = MutableLiveData(View.GONE)
    val senderNameErrorVisibility = MutableLiveData(View.GONE)
    val senderPhoneErrorVisibility = MutableLiveData(View.GONE)
    val amountTypedManually = MutableLiveData(false)
    val termsAndConditions = MutableLiveData<String>()

    /**
     * These getters return the `MutableLiveData` instances themselves rather than read-only views,
     * so callers can both observe and write them.
     */
    fun getRecipientNameLine(): MutableLiveData<Drawable> {
        return recipientNameLine
    }

    fun getRecipientEmailLine(): MutableLiveData<Drawable> {
        return recipientEmailLine
    }

    fun getRecipientPhoneLine(): MutableLiveData<Drawable> {
        return recipientPhoneLine
    }

    fun getSenderNameLine(): MutableLiveData<Drawable> {
        return senderNameLine
    }

    fun getSenderPhoneLine(): MutableLiveData<Drawable> {
        return senderPhoneLine
    }

    fun getMessageLine(): MutableLiveData<Drawable> {
        return messageLine
    }

    fun getAmountLine(): MutableLiveData<Drawable> {
        return amountLine
    }

    fun getHeaderTitle(): MutableLiveData<String> {
        return headerTitle
    }

    fun getCachedCardShown(): MutableLiveData<Boolean> {
        return cachedCardShown
    }
    fun getSubmitEnabled(): MutableLiveData<Boolean> {
        return submitEnabled
    }

    fun getHeaderSubtitle(): MutableLiveData<String> {
        return headerSubtitle
    }

    fun getAmountLabel(): MutableLiveData<String> {
        return amountLabel
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getRecipientName(): MutableLiveData<String> {
        return recipientName
    }

    fun getRecipientEmail(): MutableLiveData<String> {
        return recipientEmail
    }

    fun getRecipientPhone(): MutableLiveData<String> {
        return recipientPhone
    }

    fun getCardAmountMaxLength(): MutableLiveData<Int> {
        return cardAmountMaxLength
    }

    fun getRecipientNameMaxLength(): MutableLiveData<Int> {
        return recipientNameMaxLength
    }

    fun getRecipientEmailMaxLength(): MutableLiveData<Int> {
        return recipientEmailMaxLength
    }

    fun getRecipientPhoneMaxLength(): MutableLiveData<Int> {
        return recipientPhoneMaxLength
    }

    fun getSenderNameMaxLength(): MutableLiveData<Int> {
        return senderNameMaxLength
    }

    fun getSenderPhoneMaxLength(): MutableLiveData<Int> {
        return senderPhoneMaxLength
    }

    fun getMessageMaxLength(): MutableLiveData<Int> {
        return messageMaxLength
    }

    fun getBannerState(): MutableLiveData<UiState> {
        return bannerState
    }

    /**
     * Text changes share `bannerState` with banner and validation events, so observers must switch
     * on the `UiEvent`.
     */
    fun onCardAmountChanged(value: CharSequence, start: Int, before: Int, count: Int){
        // The `start`, `before` and `count` arguments are ignored. Only the full current text is
        // sent as the payload.
        bannerState.value  = UiState(UiEvent.CARD_AMOUNT_TEXT_CHANGED, value )
    }

    fun onRecipientNameChanged(value: CharSequence, start: Int, before: Int, count: Int){
        bannerState.value  = UiState(UiEvent.RCPT_NAME_TEXT_CHANGED, value )
    }

    fun onRecipientEmailChanged(value: CharSequence, start: Int, before: Int, count: Int){
        bannerState.value  = UiState(UiEvent.RCPT_EMAIL_TEXT_CHANGED, value )
    }

    fun onRecipientPhoneChanged(value: CharSequence, start: Int, before: Int, count: Int){
        bannerState.value  = UiState(UiEvent.RCPT_PHONE_TEXT_CHANGED, value )
    }

    fun onSenderNameChanged(value: CharSequence, start: Int, before: Int, count: Int){
        bannerState.value  = UiState(UiEvent.SENDER_NAME_TEXT_CHANGED, value )
    }

    fun onSenderPhoneChanged(value: CharSequence, start: Int, before: Int, count: Int){

        bannerState.value  = UiState(UiEvent.SENDER_PHONE_TEXT_CHANGED, value )
    }

    /**
     * Writes the `checkFieldsFilled` result straight into `submitEnabled`. No scheduler is set
     * here, so the callback runs on whatever thread the use case's `Single` signals on. An error
     * leaves the submit state as it was.
     */
    fun validateInputFields(arrayOfInputFields: Array<EditText>) {
        disposables.add(
            eCardLocalUseCase.checkFieldsFilled(arrayOfInputFields)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        getSubmitEnabled().value = t
                    }

                    override fun onError(e: Throwable) {

                    }
                })
        )
    }
    /**
     * Entry point for refreshing card details. When online it calls `requestECardDetails`; when
     * offline it posts the no-internet message unless a cached card is already displayed.
     */
    fun checkInternetConnection(){
        // After `onCleared` the composite is disposed, and RxJava disposes anything added to a
        // disposed composite at once, so a fresh composite is made first.
        if (disposables.isDisposed){
            disposables = CompositeDisposable()
        }
        val disposable = eCardRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                requestECardDetails()
            }else{
                // No offline message once a cached card is already shown
                if(getCachedCardShown().value != true)
                    postNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        }catch (e : Exception){
        }
    }


    /**
     * Auth-refresh callback that remembers which request failed and reruns it after a successful
     * refresh. `MSR_CARD` reruns the card list fetch and `E_CARD_COMPOSE` resends the stored
     * `composeECardRequestModel`. Any other event, including null, does nothing.
     */
    private class AuthRefresh(
        event: UiEvent?,
        viewModel: ECardViewModel
    ) : AuthRefreshCallback {
        val e = event
        val vm  =viewModel
        override fun onRefreshSuccess() {
            when (e) {
                UiEvent.MSR_CARD -> vm.requestECardDetails()
                UiEvent.E_CARD_COMPOSE ->
                    vm.sendComposeRequest(vm.composeECardRequestModel)
                    else -> {}
            }
        }
        override fun onRefreshFailed() {
        }
    }

    /**
     * Called from `handleResult` on `AUTH_FAIL`, with the resource's error tag as the retry key.
     * For example, an `AUTH_FAIL` resource tagged `MSR_CARD` leads to `requestECardDetails` once
     * the token refresh succeeds.
     */
    private fun refreshAuthAndRetry(event: UiEvent?) {
        AuthRefreshManager.refreshToken(AuthRefresh(event, this))
    }

    /**
     * Reads the stored cohort banner on a computation thread, then publishes the first banner
     * meant for the gifting screen on `bannerState` from the main thread.
     */
    fun fetchCohortBannerData() {
        disposables.add(
            Single.create<CohortBannerResponseModel> { emitter ->
                try {
                    val cohortBannerData = DatabaseHolder.getDatabase()
                        ?.cohortBannerDao()?.getBanner()
                    if (cohortBannerData != null) {
                        emitter.onSuccess(cohortBannerData)
                    }
                } catch (e: Exception) {
                    // A read failure signals the observer's `onError` and also posts a
                    // `BANNER_DATA_FAIL`. This uses `postValue` because the code runs off the main
                    // thread.
                    emitter.onError(e)
                    bannerState.postValue(
                        UiState(UiEvent.BANNER_DATA_FAIL, false))
                }
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<CohortBannerResponseModel>() {
                    override fun onSuccess(data: CohortBannerResponseModel) {
                        val itemList = data.response.banners
                        // Three cases end in `BANNER_DATA_FAIL` with the not-found message as
                        // payload: a null list, an empty list, or a list with no gifting banner.
                        // Read errors carry `false` as the payload instead of a message.
                        if (itemList != null && itemList.isNotEmpty()) {
                            try {
                                var identifiedBanners = ArrayList<Banners>()
                                for (banner in itemList){
                                    // The match ignores case. A banner with null attributes or a
                                    // null screen name is skipped, because Kotlin's nullable
                                    // `equals` returns false for a null receiver compared with a
                                    // non-null string. For banners named Home, gifting and
                                    // GIFTING, the last two are kept.
                                    if(banner.attributes?.screenName.equals("Gifting", ignoreCase = true)){
                                        identifiedBanners.add(banner)
                                    }
                                }
                                if(identifiedBanners.isNotEmpty()){
                                    // Only the first match is used. In the example above that is
                                    // the gifting banner, and its `bannerRes` becomes the success
                                    // payload.
                                    val desk=identifiedBanners.get(0).attributes
                                    getBannerState().value =
                                        (UiState(
                                            UiEvent.BANNER_DATA_SUCCESS,
                                            desk?.bannerRes
                                        ))
                                }else{
                                    getBannerState().value =
                                        (UiState(
                                            UiEvent.BANNER_DATA_FAIL,
                                            TSBApplication.getAppContext().getString(R.string.gift_not_found_msg)
                                        ))
                                }

                            } catch (e: Exception) {
                            }
                        } else {
                            getBannerState().value=
                                UiState(
                                    UiEvent.BANNER_DATA_FAIL,
                                    TSBApplication.getAppContext().getString(R.string.gift_not_found_msg)
                                )
                        }
                    }

                    override fun onError(error: Throwable) {
                        getBannerState().value =
                            UiState(UiEvent.BANNER_DATA_FAIL, false)
                    }
                })
        )
    }

    // Publishes the cached e-card first, then checks connectivity to refresh it
    fun fetchECardDetails(){
        // The cache read runs on a computation thread. On a cache miss, the connectivity check
        // starts there directly instead of from the observer.
        disposables.add(Single.create<ECardResponseModel> { emitter ->
            try {
                val ecardsData = DatabaseHolder.getDatabase()?.eGiftCardDao()?.getCards()
                if (ecardsData != null) {
                    emitter.onSuccess(ecardsData)
                }else{
                    checkInternetConnection()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ECardResponseModel>() {
                // Marks the cached card as shown before publishing it. The later network result is
                // then stored without replacing it, and an offline check stays silent.
                override fun onSuccess(data: ECardResponseModel) {
                    getCachedCardShown().value = true
                    cardResult.value =
                        Resource.success(data,
                            UiEvent.MSR_CARD
                        )
                    checkInternetConnection()

                }
                override fun onError(error: Throwable) {
                    // A failed cache read leaves `cachedCardShown` false, so the network result
                    // published later in `cacheECardAndPublish` is shown.
                    getCachedCardShown().value = false
                    checkInternetConnection()
                }
            })
        )
    }
    /**
     * Disposes every subscription still held, including pending network and database reads, so
     * their callbacks no longer run.
     */
    public override fun onCleared() {
        if(!disposables.isDisposed){
            disposables.dispose()
        }
        super.onCleared()
    }
    /**
     * Shares `bannerState`, so the screen receives this as a `NO_INTERNET_CONNECTION` event
     * carrying the localized message.
     */
    private fun postNoInternet() {
        bannerState.value =
            UiState(UiEvent.NO_INTERNET_CONNECTION, TSBApplication.getAppContext().getString(R.string.no_internet_msg))
    }
    /**
     * The network call runs on the IO scheduler and delivers results on the main thread. A null
     * resource is ignored, and a stream error becomes the default error.
     */
    private fun requestECardDetails() {
        disposables.add(
            eCardRemoteUseCase.fetchECardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    if (resource != null) {
                        handleResult(resource)
                    }
                }, {
                    postDefaultError()
                })
        )
    }

    /**
     * Publishes a failed `Resource` with the localized default message and `DEFAULT_MSG` as its
     * event. It is used for stream errors and for unrecognized statuses.
     */
    private fun postDefaultError(){
        cardResult.value = Resource.fail(TSBApplication.mainAppContext.getString(R.string.default_error),
                                                                                    UiEvent.DEFAULT_MSG)
    }
    /**
     * Routes a network `Resource` by its `status`. The `error` field serves as an event tag here,
     * not as an error description.
     */
    private fun handleResult(resource: Resource){
        val eventStatus = resource.status
        val onError = resource.error
        val data = resource.data

        when(eventStatus){
            // For a success, `error` tells the two requests apart. An `E_CARD_COMPOSE` tag is
            // published as is, with its data asserted non-null. Any other tag is treated as a card
            // list, cast to `ECardResponseModel` and cached.
            UiEvent.SUCCESS ->
                if(onError == UiEvent.E_CARD_COMPOSE) {
                    cardResult.value = Resource.success(
                        resource.data!!,
                        resource.error
                    )
                }else{
                    cacheECardAndPublish(data as ECardResponseModel)
                }
            // A 400 response publishes its data as a failure, tagged with the status itself, which
            // is `FAIL_400`.
            UiEvent.FAIL_400  ->{
                cardResult.value = Resource.fail(
                    resource.data,
                    resource.status
                )
            }
            UiEvent.AUTH_FAIL  ->{
                // For auth failures, `error` carries the `UiEvent` of the original request, and
                // it is used as the retry key.
                refreshAuthAndRetry(resource.error)

            }
            else  ->{
                // Any status other than the three above shows the default error.
                postDefaultError()
            }
        }
    }

    /**
     * Clearing before inserting replaces any earlier cached response. The card is then re-read and
     * published only while `cachedCardShown` is false. Once a cached card has been shown, a fresh
     * server response is stored but does not replace what is on screen.
     */
    private fun cacheECardAndPublish(data: ECardResponseModel) {
        // Clearing and inserting run on the calling thread, which is the main thread when this is
        // called from `handleResult`. Only the re-read moves to a computation thread.
        val appDatabase = DatabaseHolder.getDatabase()
        appDatabase?.eGiftCardDao()?.clearAll()
        // The database is looked up again for the insert. Through the safe calls, both steps do
        // nothing if `getDatabase` returns null.
        DatabaseHolder.getDatabase()?.eGiftCardDao()
            ?.insert(data)
        disposables.add(
            Single.create<ECardResponseModel> { emitter ->
                try {
                    val cards = DatabaseHolder.getDatabase()?.eGiftCardDao()?.getCards()
                    if (cards != null) {
                        emitter.onSuccess(cards)
                    }
                } catch (e: java.lang.Exception) {
                    emitter.onError(e)
                }
            }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ECardResponseModel>() {
                    override fun onSuccess(t: ECardResponseModel) {
                        // A null `cachedCardShown` value also skips publishing, because the check is
                        // `== false` and not `!= true`.
                        if (getCachedCardShown().value == false) cardResult.value = Resource.success(
                            t,
                            UiEvent.MSR_CARD
                        )
                    }

                    override fun onError(error: Throwable) {
                    }
                })
        )
    }

    /**
     * Stores the request first so an auth retry can resend it, then checks connectivity the same
     * way `checkInternetConnection` does.
     */
    fun submitCompose(request: ComposeECardRequestModel) {
        composeECardRequestModel = request
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        val disposable = eCardRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                sendComposeRequest(request)
            } else {
                // Offline is reported only while no cached card is shown, the same rule used for
                // card details.
                if (getCachedCardShown().value != true) postNoInternet()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Compose results go through `handleResult` like card results. A success tagged
     * `E_CARD_COMPOSE` lands on `cardResult`, and an `AUTH_FAIL` triggers a resend through
     * `AuthRefresh`.
     */
    private fun sendComposeRequest(request: ComposeECardRequestModel){
        disposables.add(
            eCardRemoteUseCase.composeECard(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    if (resource != null) {
                        handleResult(resource)
                    }
                }, {
                    postDefaultError()
                })
        )

    }

    /**
     * Recipient values come from the LiveData fields and may be null. Sender values are passed in.
     * The result is forwarded unchanged as a `UiState`.
     */
    fun validateAllFields(
        gcOption: Int,
        amountTypedLength: Int,
        minimumCardAmount: Int,
        senderName: String,
        senderPhone: String
    ): Unit {
        // The recipient values are read once, at call time, so later edits do not affect this
        // validation. The result's `action` becomes the event and its `data` the payload. Errors
        // are dropped, so `bannerState` keeps its last value.
        disposables.add(
            eCardLocalUseCase.validateCardDetailsAsync(
                gcOption,
                recipientName.value,
                recipientEmail.value,
                recipientPhone.value,
                senderName,
                senderPhone,
                amountTypedLength,
                minimumCardAmount
            )
                .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                    override fun onSuccess(fieldValidateStatus: ValidationResult) {
                        getBannerState().value =
                            UiState(
                                fieldValidateStatus.action,
                                fieldValidateStatus.data
                            )
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Uses the same result mapping as `validateAllFields`, but checks only the amount inputs.
     */
    fun validateAmount(gcOption: Int, amountTypedLength: Int, minimumCardAmount: Int) {
        disposables.add(
            eCardLocalUseCase.validateAmountAsync(gcOption, amountTypedLength, minimumCardAmount)
                .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                    override fun onSuccess(fieldValidateStatus: ValidationResult) {
                        getBannerState().value =
                            UiState(
                                fieldValidateStatus.action,
                                fieldValidateStatus.data
                            )
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Checks only the three recipient LiveData values, read at call time, and posts the outcome on
     * `bannerState` with the same mapping.
     */
    fun validateRecipientFields() {
        disposables.add(
            eCardLocalUseCase.validateRecipientAsync(
                recipientName.value,
                recipientEmail.value,
                recipientPhone.value
            )
                .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                    override fun onSuccess(fieldValidateStatus: ValidationResult) {
                        getBannerState().value =
                            UiState(
                                fieldValidateStatus.action,
                                fieldValidateStatus.data
                            )
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

}
