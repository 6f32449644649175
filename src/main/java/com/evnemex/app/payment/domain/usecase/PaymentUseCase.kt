/*
 * Turns the payment repository's raw JSON responses into Resource results tagged with a UiEvent,
 * and reports selected failures to analytics. Each public call wraps a repository Single and maps
 * the Retrofit response through parseResponse. That method picks success, bad-request,
 * unauthorized or default-error handling by HTTP code. On success, the UiEvent selects the model
 * class that the shared gson deserializes into. The create-session and MSR order-status calls also
 * store a caller-given label in errorTypeName, under a lock on this instance, so that
 * reportApiFailure can choose the analytics event while that same response is parsed.
 */
package com.evnemex.app.payment.domain.usecase

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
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
import app.card.model.CachedCardCategories
import app.card.model.CommonResponse
import app.card.model.DigitalCardInitiateDataResponseModel
import app.card.model.GifteeDataResponse
import app.card.model.ManageCardSettingResponseModel
import app.card.model.MsrCardListResponseModel
import app.card.model.MsrPastTransactionResponseModel
import app.card.model.ReloadBalanceResponse
import app.card.model.SaveCardSettingResponse
import app.card.model.SavedCardResponseModel
import app.card.model.TransactionRecord
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.payment.data.remote.PaymentTimeoutResponseModel
import com.evnemex.app.payment.domain.repositories.PaymentRepo
import app.device.SuccessResponse
import app.data.model.ErrorResponse
import payment.request.PaymentRequest
import javax.inject.Inject
import order.OrderStatusRequest
import app.model2.CouponCommonResponse
import app.model2.CreateSessionResponseModel
import app.model2.DeleteCardResponse
import io.reactivex.Single
import retrofit2.Response
import app.checkout.CreateSessionRequest
import app.domain.state.UiEvent

/**
 * The only mutable state is errorTypeName. Every other result depends only on the status code, the
 * body and the UiEvent passed to parseResponse.
 */
class PaymentUseCase @Inject constructor(private val repo: PaymentRepo) : BaseUseCase() {

    /**
     * The repository result is asserted with !!, so a null from the repository throws when this
     * method is called rather than inside the returned Single. The same holds for each wrapper
     * below except createSession and getPagedTransactions.
     */
    fun saveMsrCardSetting(request: CardDefaultRequestModel): Single<Resource?> =
        repo.saveMsrCardSetting(request)!!.map { response ->
            parseResponse(response, UiEvent.MSR_CARD_SETTING)
        }

    // Analytics label reported when a create-session or order-status call fails
    private var errorTypeName: String = ""
    /**
     * A 400 whose body parses, or any code other than 200, 400 and 401, is logged as reload_card
     * with code 1017 before the failure Resource is returned.
     */
    fun reloadInitiate(reloadInitiateRequestModel: ReloadInitiateRequestModel): Single<Resource?> =
        repo.initiateReload(reloadInitiateRequestModel)!!.map { response ->
            parseResponse(response, UiEvent.RELOAD_INITIATE)
        }

    /**
     * Parsed under PAYMENT_TIMEOUT, so a successful body becomes PaymentTimeoutResponseModel and
     * failures log place_order as Commit API Failure For MOP. errorTypeName is neither set nor
     * read on this path.
     */
    fun callGetOrderStatusAPI(request: OrderStatusRequest): Single<Resource?> =
        repo.getTransactionStatus(request)!!.map { response ->
            parseResponse(response, UiEvent.PAYMENT_TIMEOUT)
        }


    /**
     * Success uses SuccessResponse, the same model as commitTransaction, completeEventRegistration
     * and addPhysicalCard. Failures log the transfer event with code 1018.
     */
    fun transferBalance(transferBalanceRequestModel: TransferBalanceRequestModel): Single<Resource?> =
        repo.transferBalance(transferBalanceRequestModel)!!.map { response ->
            parseResponse(response, UiEvent.TANSFER_BALANCE)
        }


    /**
     * Failures of this call reach no analytics branch, since DELETE_SAVED_CARD falls into the
     * empty else of reportApiFailure.
     */
    fun deleteSavedCards(deleteCardRequestModel: DeleteCardRequestModel): Single<Resource?> =
        repo.deleteSavedCard(deleteCardRequestModel)!!.map { response ->
            parseResponse(response, UiEvent.DELETE_SAVED_CARD)
        }

    /**
     * Shares CommonResponse parsing with reportStolenCard but keeps its own UiEvent, so observers
     * can tell the two results apart.
     */
    fun removeMsrCard(request: RemoveCardRequestModel): Single<Resource?> =
        repo.removeMsrCard(request)!!.map { response ->
            parseResponse(response, UiEvent.REMOVE_MSR_CARD)
        }


    /**
     * MANAGE_CARD_SETTING is the only status whose 400 body is read as
     * ManageCardSettingResponseModel, and its 400 failures are not sent to analytics.
     */
    fun manageCardSetting(request: CardUpdateRequestModel): Single<Resource?> =
        repo.manageCardSetting(request)!!.map { response ->
            parseResponse(response, UiEvent.MANAGE_CARD_SETTING)
        }

    fun completeEventRegistration(eventCompleteRegisterRequest: PaymentRequest): Single<Resource?> =
        repo.commitEventRegistration(eventCompleteRegisterRequest)!!.map { response ->
            parseResponse(response, UiEvent.COMPLETE_REGISTRATION)
        }

    /**
     * Emits under MSR_CARD like getMsrCardList, so a receiver cannot tell a refresh from a first
     * load by the status alone.
     */
    fun getMsrCardRefreshList(): Single<Resource?> =
        repo.refreshMsrCards()!!.map { response ->
            parseResponse(response, UiEvent.MSR_CARD)
        }


    fun msrCommitTransaction(request: MsrCommitTransactionRequest): Single<Resource?> =
        repo.commitMsrTransaction(request)!!.map { response ->
            parseResponse(response, UiEvent.MSR_COMMIT_TRANSACTION)
        }

    fun callMSRCardOrderStatus(request: OrderStatusRequest, errorTypeName: String): Single<Resource?> {
        // The label is stored under a lock together with parsing, because reportApiFailure reads it
        // while the response is parsed. It only affects analytics for MSR_CARD_ORDER_STATUS
        // failures, and a label not matched there logs nothing.
        return repo.getMsrCardOrderStatus(request)!!.map { response ->
            synchronized(this@PaymentUseCase) {
                // The value stays in the field after parsing and is overwritten by the next
                // labelled call. Calls that set no label never read it.
                this@PaymentUseCase.errorTypeName = errorTypeName
                // Example: the label Commit API Failure For Reload Card with a 503 reply takes
                // parseResponse's else branch and logs reload_card with code 1017. The same label
                // with a 200 logs nothing and yields PaymentTimeoutResponseModel.
                parseResponse(response, UiEvent.MSR_CARD_ORDER_STATUS)
            }
        }
    }

    /**
     * Failures log gift_card_purchase with code 1019 and a fixed label, whatever errorTypeName
     * currently holds.
     */
    fun addDigitalCard(request: AddCardRequestModel): Single<Resource?> =
        repo.initiateDigitalCard(request)!!.map { response ->
            parseResponse(response, UiEvent.ADD_DIGITAL_CARD)
        }

    fun getDigitalCard(): Single<Resource?> =
        repo.getDigitalCards()!!.map { response ->
            parseResponse(response, UiEvent.FETCH_DIGITAL_CARD)
        }

    fun commitTransaction(request: CommitTransactionRequestModel): Single<Resource?> =
        repo.commitTransaction(request)!!.map { response ->
            parseResponse(response, UiEvent.COMMIT_TRASACTION)
        }

    /**
     * Passes the repository's paging stream straight through, so no Resource wrapping, status-code
     * handling or analytics apply to it.
     */
    fun getPagedTransactions(pageSize: Int, cardOid: String): LiveData<PagingData<TransactionRecord>> =
        repo.getPagedTransactions(pageSize, cardOid)

    fun getMsrPastTransaction(msrPastTransactionRequest: MsrPastTransactionRequest): Single<Resource?> =
        repo.getMsrPastTransactions(msrPastTransactionRequest)!!.map { response ->
            parseResponse(response, UiEvent.MSR_PAST_TRANSACTION)
        }

    fun getMsrCardList(): Single<Resource?> =
        repo.getMsrCards()!!.map { response ->
            parseResponse(response, UiEvent.MSR_CARD)
        }

    fun addPhysicalCard(physicalCardRequestModel: PhysicalCardRequestModel): Single<Resource?> =
        repo.addPhysicalCard(physicalCardRequestModel)!!.map { response ->
            parseResponse(response, UiEvent.PHYSICAL_CARD)
        }

    fun getGifteeData(gifteeKey: String): Single<Resource?> =
        repo.getGifteeDetails(gifteeKey)!!.map { response ->
            parseResponse(response, UiEvent.GIFTEE_DATA)
        }

    fun reportStolenCard(request: RemoveCardRequestModel): Single<Resource?> =
        repo.reportLostCard(request)!!.map { response ->
            parseResponse(response, UiEvent.REPORT_STOLEN_CARD)
        }

    fun getSavedCards(request: GetSavedCardsRequestModel): Single<Resource?> =
        repo.getSavedCards(request)!!.map { response ->
            parseResponse(response, UiEvent.SAVED_CARDS)
        }

    /**
     * Uses the same lock as callMSRCardOrderStatus, so a label set by one of them cannot replace
     * the other's between storing and parsing. Unlike the other wrappers, the repository Single is
     * used without a null assertion.
     */
    fun createSession(createSessionRequest: CreateSessionRequest, errorTypeName: String): Single<Resource?> {
        return repo.createSession(createSessionRequest).map { response ->
            synchronized(this@PaymentUseCase) {
                this@PaymentUseCase.errorTypeName = errorTypeName
                // Example: the label Create Session API Failure For Reload Card with a 500 logs
                // reload_card, 1017, and a 400 with a parseable ErrorResponse logs the same. Any
                // label other than the three matched in reportApiFailure logs nothing.
                parseResponse(response, UiEvent.CREATE_SESSION)
            }
        }
    }

    /**
     * The connectivity check comes from NetworkUtils, not from any repository call.
     */
    override fun hasInternet(): Single<Boolean> {
        return NetworkUtils.observeConnectivity()
    }

    /**
     * Called from parseResponse's default branch with the raw error body or the default message,
     * and from parseErrorResponse with the 400 body. Statuses not matched below, such as
     * SAVED_CARDS, log nothing.
     */
    private fun reportApiFailure(status: UiEvent, errorBody: String) {
        when (status) {
            UiEvent.ADD_DIGITAL_CARD -> {
                AnalyticsLogger.logEvent("gift_card_purchase", 1019, "Initiate API Failure For MSR Card", errorBody)
            }
            UiEvent.TANSFER_BALANCE -> {
                AnalyticsLogger.logEvent("transfer", 1018, "transfer", errorBody)
            }
            UiEvent.RELOAD_INITIATE -> {
                AnalyticsLogger.logEvent("reload_card", 1017, "Initiate API Failure For Reload Card", errorBody)
            }
            // Only these three exact labels log. Matching is plain string equality, so any other
            // label is dropped without an event.
            UiEvent.MSR_CARD_ORDER_STATUS -> when (errorTypeName) {
                "Commit API Failure For MSR Card", "Commit API Failure For Gift Card" -> AnalyticsLogger.logEvent("gift_card_purchase", 1019, errorTypeName, errorBody)
                "Commit API Failure For Reload Card" -> AnalyticsLogger.logEvent("reload_card", 1017, errorTypeName, errorBody)
            }
            UiEvent.PAYMENT_TIMEOUT -> {
                AnalyticsLogger.logEvent("place_order", 1013, "Commit API Failure For MOP", errorBody)
            }
            UiEvent.CREATE_SESSION -> when (errorTypeName) {
                "Create Session API Failure For MSR Card" -> {
                    AnalyticsLogger.logEvent("gift_card_purchase", 1019, errorTypeName, errorBody)
                }
                "Create Session API Failure For Reload Card" -> {
                    AnalyticsLogger.logEvent("reload_card", 1017, errorTypeName, errorBody)
                }
                "Create Session API Failure For Gift Card" -> {
                    AnalyticsLogger.logEvent("gift_card_purchase", 1019, errorTypeName, errorBody)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only exactly 200 counts as success, so a 201 or 204 takes the else branch, is reported to
     * analytics and returns the default error. A 401 skips analytics and returns authFail.
     */
    private fun parseResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return when (response.code()) {
            200 -> {
                parseSuccessResponse(response, status)
            }
            400 -> parseErrorResponse(response, status)
            401 -> handleUnauthorized(status)
            else -> {
                // The error body is read here and sent to analytics only. The returned Resource
                // carries the localized default message, not this body.
                val errorBody =
                    response.errorBody()?.string() ?: TSBApplication.mainAppContext.getString(R.string.default_error)
                reportApiFailure(status, errorBody)
                defaultError(status)
            }
        }
    }

    /**
     * Each status maps to exactly one model class, and the branches cover every UiEvent this class
     * passes in. The null else applies only to statuses supplied by other callers of this
     * override.
     */
    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return when (status) {
            UiEvent.SAVED_CARDS -> {
                val data = gson.fromJson(response.body(), SavedCardResponseModel::class.java)
                Resource.success(data, status)
            }
            UiEvent.ADD_DIGITAL_CARD -> {
                val data = gson.fromJson(response.body(), DigitalCardInitiateDataResponseModel::class.java)
                Resource.success(data, status)
            }

            UiEvent.REMOVE_MSR_CARD, UiEvent.REPORT_STOLEN_CARD -> {
                val data = gson.fromJson(response.body(), CommonResponse::class.java)
                Resource.success(data, status)
            }
            // These four statuses share SuccessResponse, so their results differ only by the
            // status they carry.
            UiEvent.COMMIT_TRASACTION, UiEvent.COMPLETE_REGISTRATION, UiEvent.PHYSICAL_CARD, UiEvent.TANSFER_BALANCE -> {
                val data = gson.fromJson(response.body(), SuccessResponse::class.java)
                Resource.success(data, status)
            }
            UiEvent.FETCH_DIGITAL_CARD -> {
                val data = gson.fromJson(response.body(), CachedCardCategories::class.java)
                Resource.success(data, status)
            }

            UiEvent.MSR_CARD -> {
                val data = gson.fromJson(response.body(), MsrCardListResponseModel::class.java)
                Resource.success(data, status)
            }
            UiEvent.MANAGE_CARD_SETTING -> {
                val data = gson.fromJson(response.body(), ManageCardSettingResponseModel::class.java)
                Resource.success(data, status)
            }
            UiEvent.MSR_CARD_SETTING -> {
                val data = gson.fromJson(response.body(), SaveCardSettingResponse::class.java)
                Resource.success(data, status)
            }
            UiEvent.GIFTEE_DATA -> {
                val data = gson.fromJson(response.body(), GifteeDataResponse::class.java)
                Resource.success(data, status)
            }
            UiEvent.DELETE_SAVED_CARD -> {
                val data = gson.fromJson(response.body(), DeleteCardResponse::class.java)
                Resource.success(data, status)
            }
            UiEvent.RELOAD_INITIATE -> {
                val data = gson.fromJson(response.body(), ReloadBalanceResponse::class.java)
                Resource.success(data, status)
            }
            UiEvent.MSR_PAST_TRANSACTION -> {
                val data = gson.fromJson(response.body(), MsrPastTransactionResponseModel::class.java)
                Resource.success(data, status)
            }
            // Both order-status paths share PaymentTimeoutResponseModel, and the MSR order status
            // is told apart only by its UiEvent.
            UiEvent.MSR_CARD_ORDER_STATUS, UiEvent.PAYMENT_TIMEOUT -> {
                val data = gson.fromJson(response.body(), PaymentTimeoutResponseModel::class.java)
                Resource.success(data, status)
            }
            UiEvent.CREATE_SESSION -> {
                val data = gson.fromJson(response.body(), CreateSessionResponseModel::class.java)
                Resource.success(data, status)
            }
            UiEvent.MSR_COMMIT_TRANSACTION -> {
                val data = gson.fromJson(response.body(), CouponCommonResponse::class.java)
                Resource.success(data, status)
            }
            else -> null
        }
    }

    /**
     * Carries the status so the receiver knows which request lost authorization. No body is read
     * and nothing is logged.
     */
    override fun handleUnauthorized(status: UiEvent?): Resource? {
        return Resource.authFail(status)
    }

    /**
     * Reached for codes other than 200, 400 and 401. The message is always the localized default
     * string, never server text.
     */
    override fun defaultError(status: UiEvent): Resource? {
        return Resource.fail(TSBApplication.mainAppContext.getString(R.string.default_error), status)
    }

    /**
     * Any exception while reading or parsing the 400 body ends in the catch and yields a plain
     * fail instead of failBadRequest, with no analytics call. Examples are a null errorBody,
     * malformed JSON or an empty response list.
     */
    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        var errorResponse: Resource?
        try {
            val errorString = response.errorBody()!!.string()
            if (status == UiEvent.MANAGE_CARD_SETTING) {
                val errorObj = Gson().fromJson(errorString, ManageCardSettingResponseModel::class.java)
                // A null message falls back to the default string, but a null response object
                // throws and is handled by the catch.
                val message = errorObj.response.message ?: TSBApplication.mainAppContext.resources.getString(R.string.default_error)
                errorResponse = Resource.failBadRequest(ErrorMessageFormatter.format(message, errorString), status)
            } else {
                val errorObj = Gson().fromJson(errorString, ErrorResponse::class.java)
                // Uses only the first entry of the response list, and a null entry falls back to
                // the default message.
                val message = errorObj.response[0] ?: TSBApplication.mainAppContext.resources.getString(R.string.default_error)
                val formattedMessage = ErrorMessageFormatter.format(message, errorString)
                reportApiFailure(status, errorString)
                errorResponse = Resource.failBadRequest(formattedMessage, status)
            }
        } catch (e: Exception) {
            // Only the exception's message goes to Crashlytics, so an exception without a message
            // leaves no log line.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            errorResponse = Resource.fail(TSBApplication.mainAppContext.resources.getString(R.string.default_error), status)
        }
        return errorResponse
    }

    companion object {
        /**
         * This single instance is shared by parseSuccessResponse for every success body.
         */
        val gson = Gson()
    }
}
