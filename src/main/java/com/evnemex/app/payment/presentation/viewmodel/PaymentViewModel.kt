/*
 * Drives the payment screens: stored-value cards and their settings, saved bank cards, digital
 * card designs, transfers, reloads, gateway sessions, order status and event registration, plus
 * the checks on amounts and input fields. Most server calls go through execute, which checks the
 * connection, runs the use-case Single on the io scheduler, toggles a progress UiState on uiEvents
 * and posts the Resource to responseLiveData. An AUTH_FAIL result hands an AuthRefreshHandler to
 * AuthRefreshManager; after a successful refresh, the handler runs again the call named by the
 * result's error, using the request that call last stored in its lateinit field. Validation
 * methods subscribe to PaymentValidator Singles and post UiState events. Every subscription is
 * held in one CompositeDisposable, which is cleared in onCleared.
 */
package com.evnemex.app.payment.presentation.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.card.model.Attributes
import app.card.model.CachedCardCategories
import app.card.model.Cards
import app.card.model.MsrCardListResponseModel
import app.card.model.TransactionRecord
import app.card.request.AddCardRequestModel
import app.card.request.CardDefaultRequestModel
import app.card.request.CardUpdateRequestModel
import app.card.request.CommitTransactionRequestModel
import app.card.request.DeleteCardRequestModel
import app.card.request.GetSavedCardsRequestModel
import app.card.request.MsrCommitTransactionRequest
import app.card.request.MsrPastTransactionRequest
import app.card.request.PhysicalCardRequestModel
import app.card.request.ReloadInitiateRequestModel
import app.card.request.RemoveCardRequestModel
import app.card.request.TransferBalanceRequestModel
import app.checkout.CreateSessionRequest
import app.converters.AppPreferences
import app.domain.state.UiState
import app.domain.state.ValidationResult
import android.view.View
import androidx.core.content.ContextCompat
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.events.domain.usecase.EventUseCase
import com.evnemex.app.payment.domain.usecase.PaymentUseCase
import com.evnemex.app.payment.domain.usecase.PaymentValidator
import app.domain.event.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.domain.state.UiEvent
import model.filter.FeaturedCategoryModel
import order.OrderStatusRequest
import payment.request.PaymentRequest
import javax.inject.Inject
import kotlin.math.ceil

/**
 * ViewModel for the Payment module.
 * Handles MSR card management, card settings, and session creation.
 */
@SuppressLint("CheckResult",
    "RestrictedApi"
)

class PaymentViewModel @Inject constructor(
    private val paymentValidator: PaymentValidator,
    private val paymentUseCase: PaymentUseCase,
    private val eventUseCase: EventUseCase
) : ViewModel() {

    /**
     * Every subscription made in this class is added here. clear() disposes them and leaves the
     * container usable.
     */
    private val disposables = CompositeDisposable()

    /** Results of the server calls; error names the call (or MSR_CARD_DB_DATA for the stored card list). */
    val responseLiveData = MutableLiveData<Resource>()
    /**
     * Carries UiState pairs of an event and a payload: progress on and off, validation verdicts,
     * filter data, coupons and cart clearing.
     */
    val uiEvents = MutableLiveData<UiState>()

    /**
     * Of the Int holders declared from here down, only errorVisibilityLiveData is written inside
     * this class, by validateTransferAmount. The rest are set by the bound layouts and screens.
     */
    val loadingState = MutableLiveData<Int>()
    val loadingVisibility = MutableLiveData<Int>()
    val shimmerVisibility = MutableLiveData<Int>()
    val contentVisibility = MutableLiveData<Int>()
    val errorVisibility = MutableLiveData<Int>()
    val cardListVisibility = MutableLiveData<Int>()
    val listLoadingVisibility = MutableLiveData<Int>()
    val cardLoadingVisibility = MutableLiveData<Int>()
    val deliveryVisibility = MutableLiveData<Int>()
    val pickupVisibility = MutableLiveData<Int>()
    val bannerVisibility = MutableLiveData<Int>()
    val clearSearchVisibility = MutableLiveData<Int>()
    val youHaveVisibility = MutableLiveData<Int>()
    val youHaveText = MutableLiveData<String>()
    val amountLiveData = MutableLiveData<String>()
    /** The manual reload's amount field (PaymentAmountBinding, two-way): starts empty; amountLiveData is the screen's own. */
    val amount = MutableLiveData<String>()
    val balanceLiveData = MutableLiveData<String>()
    val maxAmountLiveData = MutableLiveData<String>()
    val errorIconLiveData = MutableLiveData<Drawable>()
    val errorVisibilityLiveData = MutableLiveData<Int>()
    val amountChipsVisibility = MutableLiveData<Int>()
    val amountErrorVisibility = MutableLiveData<Int>()
    val amountInputVisibility = MutableLiveData<Int>()
    val amountLineDrawable = MutableLiveData<Drawable>()
    /**
     * validateAmount drops the first character before parsing, so a value with a one-character
     * prefix such as "X500" reads as 500.0. A missing or unparseable value reads as 0.0.
     */
    val cardAmount = MutableLiveData<String>()
    val cardAmountLabel = MutableLiveData<String>()
    val cardDescription = MutableLiveData<String>()
    /**
     * validateAmount reads the key, limits, names and image URLs of the purchase from this card.
     * When it is null, the limits fall back to 1 and 10000 and the request fields are null.
     */
    val cardInfoLiveData = MutableLiveData<Cards?>()
    val cardName = MutableLiveData<String>()
    val selectedKey = MutableLiveData<String>()
    /**
     * Only checkMsrCardRefresh writes this, and it only sets true.
     */
    val msrCardRefresh = MutableLiveData(false)
    /**
     * fetchDigitalCard sets this to whether the fetched designs have a non-empty response list.
     */
    val hasDigitalCards = MutableLiveData(false)

    // Add physical card screen
    val cardNumber = MutableLiveData<String>()
    val cvv = MutableLiveData<String>()
    val gifteeName = MutableLiveData<String>()
    val selectedAmount = MutableLiveData<String>()
    val amountInput = MutableLiveData<String>()
    val amountBottomLine = MutableLiveData<Drawable>()
    val amountErrorBackground = MutableLiveData<Drawable?>()
    val amountErrorTextVisibility = MutableLiveData<Int>()
    val amountUnderline = MutableLiveData<Drawable>()
    /**
     * Holds a colour resource id, not a resolved colour; cardNameTintColor below does the same.
     */
    val amountTextColor = MutableLiveData(R.color.whites_white_100_primary)
    val cardNumberErrorVisibility = MutableLiveData<Int>()
    val cardNumberUnderline = MutableLiveData<Drawable>()
    val cardNumberTextColor = MutableLiveData<Int>()

    // Load card form (LoadCardBinding): expiry and card name field state
    val expiry = MutableLiveData<String>()
    val cardNameBackground = MutableLiveData<Drawable>()
    val cardNameTintColor = MutableLiveData(R.color.whites_white_100_primary)
    val cardTypeSelectorVisibility = MutableLiveData<Int>()

    // Checkout payment section (CheckoutPaymentBinding)
    val labelText = MutableLiveData<String>()
    val orderText = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()

    // The last request of each kind, replayed by AuthRefreshHandler after a token refresh.
    lateinit var addCardRequest: AddCardRequestModel
    lateinit var deleteCardRequestModel: DeleteCardRequestModel
    lateinit var requestSaveSetting: CardDefaultRequestModel
    lateinit var requestManageCard: CardUpdateRequestModel
    lateinit var physicalCardRequest: PhysicalCardRequestModel
    lateinit var transferBalanceRequestModel: TransferBalanceRequestModel
    lateinit var reloadInitiateRequestModel: ReloadInitiateRequestModel
    lateinit var createSessionRequest: CreateSessionRequest
    lateinit var msrCommitTransactionRequest: MsrCommitTransactionRequest
    lateinit var eventCompleteRegisterRequest: PaymentRequest
    lateinit var commitTransactionRequestModel: CommitTransactionRequestModel
    lateinit var removeCardRequest: RemoveCardRequestModel
    lateinit var orderIdRequestModel: OrderStatusRequest
    /**
     * Set by getGifteeData so that a GIFTEE_DATA replay can send the same key again.
     */
    var gifteeKey: String = ""
    /**
     * Tag passed to createSession and callMSRCardOrderStatus. Only callCreateSession and
     * getMsrCardOrderStatus set it, so the request* entry points used by replays reuse whichever
     * tag was stored last.
     */
    private var errorTypeName: String = ""
    /**
     * Read when the past-transaction loaders run, so setCardOid must be called before them.
     */
    private var cardOid: String = ""
    /**
     * An empty holder until createMsrPastTransactionPager replaces it. A caller that fetched the
     * getter earlier keeps the old instance.
     */
    private var pastTransactionListing: LiveData<PagingData<TransactionRecord>> = MutableLiveData()

    /** Checks the connection, then runs the call; results go to responseLiveData, progress to uiEvents. */
    private fun execute(progress: UiEvent, call: () -> Single<Resource?>, onSuccess: (Resource) -> Unit = { responseLiveData.value = it }) {
        // hasInternet is subscribed with no scheduler here, so its callback may run off the main
        // thread; the offline branch therefore uses postValue.
        disposables.add(paymentUseCase.hasInternet().subscribe { connected ->
            if (!connected) {
                uiEvents.postValue(UiState(UiEvent.NO_INTERNET_CONNECTION, TSBApplication.mainAppContext.getString(R.string.no_internet_msg)))
                responseLiveData.postValue(Resource.fail(TSBApplication.mainAppContext.getString(R.string.no_internet_msg), UiEvent.NO_INTERNET_CONNECTION))
                return@subscribe
            }
            // Nested inside the connectivity callback, so the request starts only after the
            // connection is known. It is added to the same container so onCleared cancels it too.
            disposables.add(call()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { uiEvents.value = UiState(progress, true) }
                .subscribe({ result ->
                    uiEvents.value = UiState(progress, false)
                    // A null result (null status) becomes a generic FAIL. SUCCESS goes to
                    // onSuccess, which by default posts the result. AUTH_FAIL passes the result's
                    // error, the event naming the call, to the refresh handler so that call can be
                    // replayed. Any other status is posted as it is.
                    when (result?.status) {
                        null -> responseLiveData.value = Resource.fail(TSBApplication.mainAppContext.getString(R.string.default_error), UiEvent.FAIL)
                        UiEvent.SUCCESS -> onSuccess(result)
                        UiEvent.AUTH_FAIL -> AuthRefreshManager.refreshToken(AuthRefreshHandler(result.error, this))
                        else -> responseLiveData.value = result
                    }
                }, {
                    // A stream error turns progress off and posts the generic default_error FAIL,
                    // whatever the cause.
                    uiEvents.value = UiState(progress, false)
                    responseLiveData.value = Resource.fail(TSBApplication.mainAppContext.getString(R.string.default_error), UiEvent.FAIL)
                }))
        })
    }

    /**
     * Posts onValid or onInvalid with the result's data as payload. postValue is used because the
     * validator Single is given no scheduler here.
     */
    private fun post(result: Single<ValidationResult>, onValid: UiEvent, onInvalid: UiEvent) {
        disposables.add(result.subscribe { it ->
            uiEvents.postValue(UiState(if (it.isValid) onValid else onInvalid, it.data))
        })
    }

    /**
     * Called when a token refresh fails: it only turns the progress indicator off and does not
     * retry the request.
     */
    fun onAuthRefreshed() {
        uiEvents.postValue(UiState(UiEvent.SHOW_PROGRESS, false))
    }

    /**
     * Starts the same token refresh as an AUTH_FAIL result: on success the call named by action is
     * replayed, and on failure progress is cleared.
     */
    fun forceLogout(action: UiEvent) {
        AuthRefreshManager.refreshToken(AuthRefreshHandler(action, this))
    }

    // Stored-value cards

    /** Fetches the card list, stores it, and posts it tagged MSR_CARD_DB_DATA. */
    fun fetchMsrCards() = execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.getMsrCardList() }) { saveMsrCards(it) }

    /**
     * Casts the payload to MsrCardListResponseModel. It then replaces the stored list on the io
     * scheduler and posts the list tagged MSR_CARD_DB_DATA whether or not the write succeeds.
     */
    private fun saveMsrCards(result: Resource) {
        val cards = result.data as MsrCardListResponseModel
        disposables.add(Single.fromCallable {
            // Clearing before inserting leaves only the latest list in the table. With no
            // database, let is skipped and nothing is written.
            DatabaseHolder.getDatabase()?.msrCardListDao()?.let { dao -> dao.clear(); dao.insert(cards) }
            true
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseLiveData.value = Resource.success(cards, UiEvent.MSR_CARD_DB_DATA) },
                { responseLiveData.value = Resource.success(cards, UiEvent.MSR_CARD_DB_DATA) }))
    }

    /** Asks the server to refresh the card balances; a success is tagged SUCCESS so the screen fetches the list again. */
    fun checkMsrCardRefresh() {
        // Set before the call runs, whatever the outcome.
        msrCardRefresh.value = true
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.getMsrCardRefreshList() }) {
            // A null payload is replaced by true, so the SUCCESS resource never carries null.
            responseLiveData.value = Resource.success(it.data ?: true, UiEvent.SUCCESS)
        }
    }

    /**
     * Reads the cached list off the main thread. Any failure falls back to fetchMsrCards,
     * including a missing database, since !! then throws inside fromCallable.
     */
    fun loadMsrCardFromDatabase() {
        disposables.add(Single.fromCallable<MsrCardListResponseModel> { DatabaseHolder.getDatabase()!!.msrCardListDao().getCardList() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseLiveData.value = Resource.success(it, UiEvent.MSR_CARD_DB_DATA) }, { fetchMsrCards() }))
    }

    /** The member's rewards from the coupons cache the dashboard fills; none cached: the pay screen hides its rewards row. */
    fun fetchCoupons() {
        // A failed read posts COUPONS_LIST with a null payload rather than an error.
        disposables.add(Single.fromCallable { DatabaseHolder.getDatabase()!!.orderDao().getCoupons() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ uiEvents.value = UiState(UiEvent.COUPONS_LIST, it) }, { uiEvents.value = UiState(UiEvent.COUPONS_LIST, null) }))
    }

    /**
     * Like each request method below, this stores its request before calling execute, so that
     * AuthRefreshHandler can replay it after a token refresh.
     */
    fun saveCardSetting(request: CardDefaultRequestModel) {
        requestSaveSetting = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.saveMsrCardSetting(request) })
    }

    fun manageCardSetting(request: CardUpdateRequestModel) {
        requestManageCard = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.manageCardSetting(request) })
    }

    fun removeMsrCard(request: RemoveCardRequestModel) {
        removeCardRequest = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.removeMsrCard(request) })
    }

    /**
     * Shares removeCardRequest with removeMsrCard. The replayed action, REMOVE_MSR_CARD or
     * REPORT_STOLEN_CARD, decides which call runs again.
     */
    fun reportStolenCard(request: RemoveCardRequestModel) {
        removeCardRequest = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.reportStolenCard(request) })
    }

    fun getGifteeData(key: String) {
        gifteeKey = key
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.getGifteeData(key) })
    }

    /**
     * addPhysicalCard, callTransferBalance and callReloadInitiate only forward; the request*
     * methods are the ones the replay handler calls.
     */
    fun addPhysicalCard(request: PhysicalCardRequestModel) = requestPhysicalCard(request)

    fun requestPhysicalCard(request: PhysicalCardRequestModel) {
        physicalCardRequest = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.addPhysicalCard(request) })
    }

    fun callTransferBalance(request: TransferBalanceRequestModel) = requestTransferBalance(request)

    fun requestTransferBalance(request: TransferBalanceRequestModel) {
        transferBalanceRequestModel = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.transferBalance(request) })
    }

    fun callReloadInitiate(request: ReloadInitiateRequestModel) = requestReloadInitiate(request)

    fun requestReloadInitiate(request: ReloadInitiateRequestModel) {
        reloadInitiateRequestModel = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.reloadInitiate(request) })
    }

    // Saved bank cards

    /** Saved bank cards and stored-value cards together; each result is posted on its own. */
    fun loadPaymentData() {
        // zip waits for both calls, and the combiner keys the two results. map with !! turns a
        // null Resource into an error, so either call failing posts a single generic FAIL. Unlike
        // execute, this checks no connection and posts AUTH_FAIL results as they are.
        uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, true)
        disposables.add(Single.zip(
            paymentUseCase.getSavedCards(GetSavedCardsRequestModel(AppPreferences.prefModel.userLoginId)).map { it!! },
            paymentUseCase.getMsrCardList().map { it!! }) { saved, msr -> CardResponseCombiner(saved, msr) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ map ->
                uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                // Two setValue calls in a row on the main thread. LiveData dispatches each one at
                // once to active observers, so the screen sees SAVED_CARDS and then MSR_CARD.
                map[UiEvent.SAVED_CARDS]?.let { responseLiveData.value = it }
                map[UiEvent.MSR_CARD]?.let { responseLiveData.value = it }
            }, {
                uiEvents.value = UiState(UiEvent.SHOW_SHIMMER, false)
                responseLiveData.value = Resource.fail(TSBApplication.mainAppContext.getString(R.string.default_error), UiEvent.FAIL)
            }))
    }

    fun deleteSavedCard(request: DeleteCardRequestModel) {
        deleteCardRequestModel = request
        // Uses the shimmer, not the progress indicator, as its busy state.
        execute(UiEvent.SHOW_SHIMMER, { paymentUseCase.deleteSavedCards(request) })
    }

    // Digital cards

    fun fetchDigitalCards() = fetchDigitalCard()

    /** Fetches the card designs, keeps them in the database and posts them as a one-item list. */
    fun fetchDigitalCard() = execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.getDigitalCard() }) { result ->
        val designs = result.data as CachedCardCategories
        // True only when response is non-null and non-empty.
        hasDigitalCards.value = !designs.response.isNullOrEmpty()
        // The write to the database runs on its own and its errors are ignored. The post below
        // does not wait for it.
        disposables.add(Single.fromCallable {
            DatabaseHolder.getDatabase()?.digitalCardDuo()?.let { dao -> dao.clearAll(); dao.insert(designs) }
            true
        }.subscribeOn(Schedulers.io()).subscribe({}, {}))
        // The designs are wrapped in a one-item list for the screen.
        responseLiveData.value = Resource.success(listOf(designs), UiEvent.FETCH_DIGITAL_CARD)
    }

    /** Posts the categories (with a leading "featured" one when any card is featured) and the featured cards. */
    fun buildCategoryFilters(context: Context, categories: List<Attributes>) {
        // A null sortOrder sorts as 0, and sortedBy keeps ties in input order. For example, A(2),
        // B(null), C(1) becomes B, C, A.
        val sorted = ArrayList(categories.sortedBy { it.sortOrder ?: 0 })
        val featured = ArrayList<FeaturedCategoryModel>()
        for (category in sorted) {
            // Only cards with isFeatured == true count. A null flag or a null card list adds
            // nothing for that category.
            val cards = category.cards?.filter { it.isFeatured == true }
            if (!cards.isNullOrEmpty()) featured.add(FeaturedCategoryModel(category.categoryName, Attributes(category.categoryName, ArrayList(cards))))
        }
        // Inserts, at index 0, a placeholder category with the featured label and an empty card
        // list, but only when at least one card is featured.
        if (featured.isNotEmpty()) sorted.add(0, Attributes(context.getString(R.string.featured), ArrayList()))
        // Both events are set synchronously, so the categories reach observers before the featured
        // cards.
        uiEvents.value = UiState(UiEvent.FILTER_CATEGORY_DATA, sorted)
        uiEvents.value = UiState(UiEvent.FILTER_CATEGORY_CARD_DATA, featured)
    }

    /** Checks the chosen amount against the card's limits; a valid amount starts the purchase. */
    fun validateAmount() {
        val card = cardInfoLiveData.value
        // For example, "X250" reads as 250.0 and is checked against the card's cardMinValue and
        // cardMaxValue.
        val amount = cardAmount.value?.drop(1)?.toDoubleOrNull() ?: 0.0
        disposables.add(paymentValidator.validateAmountRange(amount, card?.cardMinValue ?: 1, card?.cardMaxValue ?: 10000).subscribe { it ->
            if (!it.isValid) {
                uiEvents.postValue(UiState(UiEvent.ERROR_CARD_AMOUNT, it.data))
            } else {
                // The amount is sent as Double text (250.0 becomes "250.0"), with the literal
                // "ONLINE" and the card's fields.
                addDigitalCard(AddCardRequestModel(card?.cardKey, amount.toString(), "ONLINE", card?.cardName,
                    card?.categoryName, card?.appCardImageUrl, card?.portalCardImageUrl))
            }
        })
    }

    fun addDigitalCard(request: AddCardRequestModel) {
        addCardRequest = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.addDigitalCard(request) })
    }

    // Amount and input checks

    /** Physical card screen: no amount (add only) or a valid one posts SUCCESS, which submits the card. */
    fun validateAmount(amount: String, min: String, max: String) =
        if (amount.isBlank()) uiEvents.postValue(UiState(UiEvent.SUCCESS, ""))
        else post(paymentValidator.validateAmountRange(amount.toDoubleOrNull() ?: 0.0, min.toDouble().toInt(), max.toDouble().toInt()), UiEvent.SUCCESS, UiEvent.ERROR_CARD_AMOUNT)

    /**
     * Passes the rupees_symbol string to validateReloadAmounts along with the raw field texts. The
     * verdict is posted as SUCCESS or ERROR_CARD_AMOUNT.
     */
    fun validateAmountFields(amount: String, min: String, max: String, balance: String) =
        post(paymentValidator.validateReloadAmounts(amount, min, max, balance, TSBApplication.mainAppContext.getString(R.string.rupees_symbol)), UiEvent.SUCCESS, UiEvent.ERROR_CARD_AMOUNT)

    /** Transfer: at least minTransfer (1, or an order's shortfall), at most the source card's balance, and the card it goes to stays within 20000. */
    fun validateTransferAmount(amount: String, minTransfer: String, sourceBalance: String, balance: String) {
        val limit = minOf(sourceBalance.toDouble(), 20000 - balance.toDouble())
        val value = amount.toDoubleOrNull() ?: 0.0
        // An amount at or under the limit is checked against the limit rounded up, and a larger
        // one against the limit cut down. With a limit of 999.5, 999.2 is checked against 1000 and
        // 999.7 against 999.
        val max = if (value <= limit) ceil(limit).toInt() else limit.toInt()
        // The minimum text goes through Double first, so "1.0" becomes 1.
        val result = paymentValidator.validateAmountRange(value, minTransfer.toDouble().toInt(), max)
        // A valid amount takes down the error an earlier one put up (the transfer form binds these two).
        disposables.add(result.subscribe { it ->
            if (it.isValid) {
                errorVisibilityLiveData.postValue(View.GONE)
                errorIconLiveData.postValue(ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
            }
        })
        // The same result Single is subscribed a second time to post the SUCCESS or
        // ERROR_CARD_AMOUNT event.
        post(result, UiEvent.SUCCESS, UiEvent.ERROR_CARD_AMOUNT)
    }

    /**
     * Both outcomes post the same event, so the screen tells them apart only by the payload.
     * validateCode below works the same way.
     */
    fun validateCardNumber(number: String) = post(paymentValidator.validateCardNumber(number), UiEvent.CARD_NUMBER_VALIDATION, UiEvent.CARD_NUMBER_VALIDATION)

    fun validateCode(code: String) = post(paymentValidator.validateCardCode(code), UiEvent.CARD_CODE_VALIDATION, UiEvent.CARD_CODE_VALIDATION)

    /** The amount field: CONTINUE_BTN_ENABLE tells whether it is filled (the binding's text watcher posts ON_TEXT_CHANGES). */
    fun validateInputFields(field: EditText) = validateInputFields(arrayOf(field))

    /** The manage-card name field's text watcher (PaymentCardBinding): tells the screen the new text. */
    fun onAmountChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Uses setValue, so it must be called on the main thread, as text watchers are.
        uiEvents.value = UiState(UiEvent.ON_TEXT_CHANGES, text.toString())
    }

    /**
     * Posts whether every given field is filled, as decided by validateFieldsFilled.
     */
    fun validateInputFields(fields: Array<EditText>) {
        disposables.add(paymentValidator.validateFieldsFilled(fields).subscribe { filled -> uiEvents.postValue(UiState(UiEvent.CONTINUE_BTN_ENABLE, filled)) })
    }

    /**
     * Transfer: CONTINUE_BTN_ENABLE tells whether a card is chosen and the amount filled. Set at once, so the fee check
     * that follows (SUCCESS or ERROR_CARD_AMOUNT, posted) does not swallow it: a corrected amount enables the button again.
     */
    fun validateCardNameAndFields(cardName: String, fields: Array<EditText>) {
        disposables.add(paymentValidator.validateSelectionAndFields(cardName, fields).subscribe { ok ->
            uiEvents.value = UiState(UiEvent.CONTINUE_BTN_ENABLE, ok)
        })
    }

    // Past transactions

    fun setCardOid(oid: String) {
        // Must come before loadMsrPastTransactions and createMsrPastTransactionPager, which read
        // cardOid when they run.
        cardOid = oid
    }

    /** The last few transactions of the chosen card. */
    fun checkMsrPastTransactions() = loadMsrPastTransactions(8)

    /**
     * Always asks from offset "0" for pageSize records. The MSR_PAST_TRANSACTION replay always
     * uses a page size of 8.
     */
    fun loadMsrPastTransactions(pageSize: Int) =
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.getMsrPastTransaction(MsrPastTransactionRequest(cardOid, "0", pageSize.toString())) })

    fun createMsrPastTransactionPager() {
        // Uses a page size of 10. The listing is replaced, so getMsrPastTransactionListing must be
        // called after this to see the new pager.
        pastTransactionListing = paymentUseCase.getPagedTransactions(10, cardOid)
    }

    fun getMsrPastTransactionListing(): LiveData<PagingData<TransactionRecord>> = pastTransactionListing

    // Gateway payment

    fun callCreateSession(request: CreateSessionRequest, contextTag: String) {
        // The tag is stored before the request, so a CREATE_SESSION replay through
        // requestCreateSession sends the same tag.
        errorTypeName = contextTag
        requestCreateSession(request)
    }

    fun requestCreateSession(request: CreateSessionRequest) {
        createSessionRequest = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.createSession(request, errorTypeName) })
    }

    /** Order status of a gateway order (PAYMENT_TIMEOUT). */
    fun getOrderDetails(request: OrderStatusRequest) = requestPaymentTimeout(request)

    fun requestPaymentTimeout(request: OrderStatusRequest) {
        // orderIdRequestModel is shared with requestMsrCardOrderStatus, so the last order-status
        // request of either kind is the one replayed.
        orderIdRequestModel = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.callGetOrderStatusAPI(request) })
    }

    /** Status of a stored-value card order; label is the analytics label of a failure. */
    fun getMsrCardOrderStatus(request: OrderStatusRequest, label: String) {
        // Overwrites the tag that callCreateSession also uses.
        errorTypeName = label
        requestMsrCardOrderStatus(request)
    }

    fun requestMsrCardOrderStatus(request: OrderStatusRequest) {
        orderIdRequestModel = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.callMSRCardOrderStatus(request, errorTypeName) })
    }

    /**
     * Returns whichever tag callCreateSession or getMsrCardOrderStatus set last.
     */
    fun getCommitErrorMessage(): String = errorTypeName

    /** A paid order: clears the local cart, then tells the screen (CLEAR_CART). */
    fun placeOrder() {
        // Clears local payment data on the io scheduler. A failure still posts CLEAR_CART, with
        // false as payload.
        disposables.add(paymentValidator.clearLocalPaymentData()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ uiEvents.value = UiState(UiEvent.CLEAR_CART, it) }, { uiEvents.value = UiState(UiEvent.CLEAR_CART, false) }))
    }

    fun updateEventPaymentStatus(request: PaymentRequest) = sendEventRegistration(request)

    fun sendEventRegistration(request: PaymentRequest) {
        eventCompleteRegisterRequest = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.completeEventRegistration(request) })
    }

    /**
     * Goes through eventUseCase rather than paymentUseCase. The EVENT_LIST replay calls it again
     * without a stored request.
     */
    fun loadEventList() = execute(UiEvent.SHOW_PROGRESS, { eventUseCase.getEventList() })

    fun commitTransaction(request: CommitTransactionRequestModel) {
        commitTransactionRequestModel = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.commitTransaction(request) })
    }

    fun requestMsrCommitTransaction(request: MsrCommitTransactionRequest) {
        msrCommitTransactionRequest = request
        execute(UiEvent.SHOW_PROGRESS, { paymentUseCase.msrCommitTransaction(request) })
    }

    /**
     * Disposes every pending subscription, so results that arrive later are not posted.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }


    /**
     * Holds the action to replay and the view model whose stored request fields the replay reads.
     */
    internal class AuthRefreshHandler(
        private val action: UiEvent?,
        private val viewModel: PaymentViewModel
    ) : AuthRefreshCallback {
        override fun onRefreshFailed() {
            viewModel.onAuthRefreshed()
        }

        // Re-runs the request that belongs to the given action.
        override fun onRefreshSuccess() {
            // Each branch reads the request field stored by the last call of that kind. Reading a
            // lateinit field that was never set throws, so a branch runs safely only after its
            // call has run once. Actions not listed are ignored.
            when (action) {
                UiEvent.FETCH_DIGITAL_CARD -> viewModel.fetchDigitalCard()
                UiEvent.ADD_DIGITAL_CARD -> viewModel.addDigitalCard(viewModel.addCardRequest)
                UiEvent.MSR_CARD -> viewModel.fetchMsrCards()
                UiEvent.DELETE_SAVED_CARD -> viewModel.deleteSavedCard(viewModel.deleteCardRequestModel)
                // Uses a page size of 8 whatever size the first call used.
                UiEvent.MSR_PAST_TRANSACTION -> viewModel.loadMsrPastTransactions(8)
                UiEvent.MSR_CARD_SETTING -> viewModel.saveCardSetting(viewModel.requestSaveSetting)
                UiEvent.MANAGE_CARD_SETTING -> viewModel.manageCardSetting(viewModel.requestManageCard)
                UiEvent.PHYSICAL_CARD -> viewModel.requestPhysicalCard(viewModel.physicalCardRequest)
                UiEvent.TANSFER_BALANCE -> viewModel.requestTransferBalance(viewModel.transferBalanceRequestModel)
                UiEvent.RELOAD_INITIATE -> viewModel.requestReloadInitiate(viewModel.reloadInitiateRequestModel)
                // requestCreateSession reuses the stored errorTypeName as its tag.
                UiEvent.CREATE_SESSION -> viewModel.requestCreateSession(viewModel.createSessionRequest)
                UiEvent.MSR_COMMIT_TRANSACTION -> viewModel.requestMsrCommitTransaction(viewModel.msrCommitTransactionRequest)
                UiEvent.COMPLETE_REGISTRATION -> viewModel.sendEventRegistration(viewModel.eventCompleteRegisterRequest)
                UiEvent.GIFTEE_DATA -> viewModel.getGifteeData(viewModel.gifteeKey)

                UiEvent.COMMIT_TRASACTION -> viewModel.commitTransaction(viewModel.commitTransactionRequestModel)
                UiEvent.REMOVE_MSR_CARD -> viewModel.removeMsrCard(viewModel.removeCardRequest)
                UiEvent.EVENT_LIST -> viewModel.loadEventList()
                // PAYMENT_TIMEOUT and MSR_CARD_ORDER_STATUS both read orderIdRequestModel and
                // differ only in the use-case call.
                UiEvent.PAYMENT_TIMEOUT -> viewModel.requestPaymentTimeout(viewModel.orderIdRequestModel)
                UiEvent.MSR_CARD_ORDER_STATUS -> viewModel.requestMsrCardOrderStatus(viewModel.orderIdRequestModel)
                UiEvent.REPORT_STOLEN_CARD -> viewModel.reportStolenCard(viewModel.removeCardRequest)
                else -> {}
            }
        }
    }

    /**
     * Local combiner for merging SAVED_CARDS and MSR_CARD Resources into a single HashMap.
     */
    private object CardResponseCombiner : (Resource, Resource) -> HashMap<UiEvent, Resource> {
        override fun invoke(
            savedCardsResponse: Resource,
            msrCardResponse: Resource
        ): HashMap<UiEvent, Resource> {
            // Keys the saved-card result as SAVED_CARDS and the stored-value result as MSR_CARD;
            // loadPaymentData reads these two keys.
            val mapResponse = HashMap<UiEvent, Resource>()
            mapResponse[UiEvent.SAVED_CARDS] = savedCardsResponse
            mapResponse[UiEvent.MSR_CARD] = msrCardResponse
            return mapResponse
        }
    }

    /**
     * No-op handler for a Disposable.
     */
    private object NoOpDisposableConsumer : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
        }
    }



    private object NoOpDisposableConsumerTwo : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
        }
    }

    private object NoOpDisposableConsumerThree : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
        }
    }

    private object NoOpDisposableConsumerFour : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
        }
    }
    private object NoOpDisposableConsumerFive : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
        }

    }

}
