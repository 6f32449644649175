/*
 * Wraps each order-tracking, feedback, store, reward and support request from the repository in an
 * RxJava Single and turns its HTTP response into a Resource tagged with a UiEvent. Every public
 * method maps its repository Single through handleResponse, which picks a branch by HTTP status
 * code. On 200, parseSuccessResponse uses the UiEvent to choose the Gson model; on 400,
 * parseErrorResponse reads the error body. On 401 the result is an auth failure, and any other
 * code gives a generic failure. Reorder errors are also sent to analytics through
 * logErrorForStatus.
 */
package com.evnemex.app.track_order.domain.usecases

import app.security2.CryptoUtils
import analytics.AnalyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.track_order.domain.repositories.OrderDetailRepo
import app.device.SuccessResponse
import app.data.model.ErrorResponse
import app.domain.event.NetworkUtils
import javax.inject.Inject
import app.model2.DynamicLinkResponse
import app.model2.ProductListModel
import app.order.model.FeedbackStarResponseModel
import app.order.model.GiftCardOrderDetails
import app.order.model.ItemFeedbackResponseModel
import app.order.model.OrderDetailResponseModel
import app.order.model.OrderFeedbackResponse
import app.order.model.ReorderResponse
import app.profile.model.ViewProfileModel
import io.reactivex.Single
import retrofit2.Response
import writetous.WriteToUsResponse

/**
 * Implements the parsing and error hooks of BaseUseCase for this feature; its only state is the
 * injected repository and the shared Gson instance.
 */
class TrackOrderUseCase @Inject constructor(
    private val repository: OrderDetailRepo
) : app.domain.event.BaseUseCase() {

    companion object {
        /**
         * One Gson instance shared by every success branch, since each call only reads JSON into a
         * fresh model object.
         */
        val gson = Gson()
    }

    private fun handleResponse(
        response: Response<JsonObject>,
        status: app.domain.state.UiEvent
    ): app.domain.event.Resource? {
        // Only these three codes get special handling. A 201 or 204 falls into the else branch and
        // becomes a generic failure, just like a 500.
        return when (response.code()) {
            200 -> parseSuccessResponse(response, status)
            400 -> parseErrorResponse(response, status)
            401 -> handleUnauthorized(status)
            else -> {
                // Uses the error body text when it exists and the default error string otherwise,
                // so the analytics log always receives some text.
                val raw = response.errorBody()?.string()
                    ?: TSBApplication.mainAppContext.getString(R.string.default_error)

                // Runs before the failure is built; in practice this only logs anything for
                // REORDER.
                logErrorForStatus(status, raw)

                defaultError(status)
            }
        }
    }

    /**
     * Chooses the response model class from the UiEvent alone, so each public method must pass the
     * event that matches its endpoint. A UiEvent not listed here returns null instead of a
     * success.
     */
    override fun parseSuccessResponse(
        response: Response<JsonObject>,
        status: app.domain.state.UiEvent
    ): app.domain.event.Resource? = when (status) {

        app.domain.state.UiEvent.ORDER_DETAIL ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), OrderDetailResponseModel::class.java),
                status
            )

        app.domain.state.UiEvent.GIFT_CARD_ORDER_DETAILS ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), GiftCardOrderDetails::class.java),
                status
            )

        app.domain.state.UiEvent.FEEDBACK_DETAIL ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), FeedbackStarResponseModel::class.java),
                status
            )

        app.domain.state.UiEvent.FEEDBACK_PRODUCT_ITEM ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), ItemFeedbackResponseModel::class.java),
                status
            )

        app.domain.state.UiEvent.FEEDBACK_ORDER ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), OrderFeedbackResponse::class.java),
                status
            )

        app.domain.state.UiEvent.REORDER ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), ReorderResponse::class.java),
                status
            )

        app.domain.state.UiEvent.MENU_DATA ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), ProductListModel::class.java),
                status
            )

        // Both events return the same generic success model, so they can only be told apart by the
        // status carried in the Resource.
        app.domain.state.UiEvent.DELETE_BASKET,
        app.domain.state.UiEvent.SEND_ORDER_INVOICE ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), SuccessResponse::class.java),
                status
            )

        app.domain.state.UiEvent.GET_DYNAMIC_LINK ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), DynamicLinkResponse::class.java),
                status
            )

        // Several profile fields arrive encrypted and are decrypted in place before the model is
        // wrapped. If response is null, decryption is skipped and the model is still returned as a
        // success.
        app.domain.state.UiEvent.REWARDS_REFRESH -> {
            val res = gson.fromJson(response.body(), ViewProfileModel::class.java)

            // Decrypt tier information
            res.response?.let { viewProfile ->
                viewProfile.tier = viewProfile.tier
                // Unlike the fields below, tierLevel gets no fallback, so a null from decrypt
                // stays null.
                viewProfile.tierLevel = CryptoUtils.decrypt(viewProfile.tierLevel)
                // A null from decrypt becomes "0", so callers that parse these strings as numbers
                // get zero instead of null.
                viewProfile.pointsBalance = CryptoUtils.decrypt(viewProfile.pointsBalance) ?: "0"
                viewProfile.tierPoints = CryptoUtils.decrypt(viewProfile.tierPoints) ?: "0"
                viewProfile.currentStarBalance = CryptoUtils.decrypt(viewProfile.currentStarBalance) ?: "0"
                viewProfile.tierUpperLimit = CryptoUtils.decrypt(viewProfile.tierUpperLimit) ?: "0"
                // The card balance falls back to "0.00" rather than "0", keeping a two-decimal
                // money format.
                viewProfile.msrCardBalance = CryptoUtils.decrypt(viewProfile.msrCardBalance) ?: "0.00"
                viewProfile.rewardCount = CryptoUtils.decrypt(viewProfile.rewardCount) ?: "0"
            }
            app.domain.event.Resource.factory.success(res, status)
        }
        app.domain.state.UiEvent.GET_STORE_BY_ID ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), store.GetStoreResponseModel::class.java),
                status
            )

        app.domain.state.UiEvent.GET_WRITE_TO_US ->
            app.domain.event.Resource.factory.success(
                gson.fromJson(response.body(), WriteToUsResponse::class.java),
                status
            )

        else -> null
    }

    /**
     * Marks the result as an auth failure, passing the event so the caller knows which request was
     * refused.
     */
    override fun handleUnauthorized(status: app.domain.state.UiEvent?): app.domain.event.Resource =
        app.domain.event.Resource.factory.authFail(status)

    /**
     * Builds a failure with the localized default error text. Both the unknown-status path and
     * this class's callers rely on it.
     */
    override fun defaultError(status: app.domain.state.UiEvent): app.domain.event.Resource =
        app.domain.event.Resource.factory.fail(
            TSBApplication.mainAppContext.getString(R.string.default_error),
            status
        )

    /**
     * Handles HTTP 400 bodies. Any exception while reading or parsing is caught, so this method
     * never throws and falls back to a generic failure.
     */
    override fun parseErrorResponse(
        response: Response<JsonObject>,
        status: app.domain.state.UiEvent
    ): app.domain.event.Resource? {

        return try {
            // A response body can be read only once, so the raw text is kept and reused for both
            // formatting and logging. A null error body throws here, and the exception is caught
            // below.
            val rawError = response.errorBody()!!.string()

            val error =
                Gson().fromJson(rawError, ErrorResponse::class.java)

            // Takes only the first entry of the error list. An empty list throws an index
            // exception, which ends in the generic failure.
            val message =
                com.evnemex.app.core.utils.ErrorMessageFormatter.format(
                    error.response[0],
                    rawError
                )

            // Branches on the status field inside the JSON body, not on the HTTP code. For
            // example, an HTTP 400 whose body has status 403 becomes failForbidden.
            when (error.status) {
                403 -> app.domain.event.Resource.factory.failForbidden(message, status)

                else -> {
                    logErrorForStatus(status, rawError)
                    app.domain.event.Resource.factory.failBadRequest(message, status)
                }
            }

        } catch (e: Exception) {
            // Only the exception message goes to Crashlytics, as a log line rather than a recorded
            // exception, and exceptions with no message leave no log.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            app.domain.event.Resource.factory.fail(
                TSBApplication.mainAppContext.resources.getString(R.string.default_error),
                status
            )
        }
    }

    /**
     * Sends failed reorder responses to analytics with the raw error text. Every other event is
     * ignored.
     */
    private fun logErrorForStatus(
        status: app.domain.state.UiEvent,
        rawError: String
    ) {
        when (status) {
            app.domain.state.UiEvent.REORDER ->
                AnalyticsLogger.logEvent(
                    "re_order",
                    1014,
                    "Cart",
                    rawError
                )
            else -> {}
        }
    }


    /**
     * All public request methods follow this pattern. The repository call and the UiEvent passed
     * to handleResponse must match, or the body is parsed into the wrong model.
     */
    fun getMenuData(
        storeId: String,
        orderingChannel: String
    ): Single<app.domain.event.Resource?> =
        repository.getMenu(storeId, orderingChannel)
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.MENU_DATA)
            }

    fun feedbackDetail(): Single<app.domain.event.Resource?> =
        repository.getProductFeedback()
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.FEEDBACK_DETAIL)
            }

    /**
     * If the repository returns null, the !! throws at call time, before any Single exists. The
     * error then reaches the caller directly instead of through onError.
     */
    fun getWriteToUs(): Single<app.domain.event.Resource?> =
        repository.getWriteToUsInfo()!!
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.GET_WRITE_TO_US)
            }

    fun getStoreByID(getStoreRequest: app.domain.request.StoreIdRequest): Single<app.domain.event.Resource?> =
        repository.viewStore(getStoreRequest)
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.GET_STORE_BY_ID)
            }

    /**
     * Its success result has been decrypted by the REWARDS_REFRESH branch, so subscribers see
     * plain values.
     */
    fun rewardsRefresh(): Single<app.domain.event.Resource?> =
        repository.refreshRewardSummary()
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.REWARDS_REFRESH)
            }

    fun getCardDynamicLink(
        type: String,
        value: String
    ): Single<app.domain.event.Resource?> =
        repository.getDynamicLink(type, value)
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.GET_DYNAMIC_LINK)
            }


    fun deleteBasket(basketId: String): Single<app.domain.event.Resource?> =
        repository.deleteCart(basketId)
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.DELETE_BASKET)
            }

    fun saveProductItemRating(
        itemFeedbackRequestModel: order.OrderRatingRequest
    ): Single<app.domain.event.Resource?> =
        repository.updateItemFeedback(itemFeedbackRequestModel)
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.FEEDBACK_PRODUCT_ITEM)
            }

    fun saveOrderFeedback(
        orderFeedbackRequestModel: order.OrderFeedbackRequest
    ): Single<app.domain.event.Resource?> =
        repository.updateTransactionFeedback(orderFeedbackRequestModel)
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.FEEDBACK_ORDER)
            }

    fun orderDetail(orderId: String): Single<app.domain.event.Resource?> =
        repository.getTransactionView(orderId)
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.ORDER_DETAIL)
            }

    /**
     * Failures from this call are also logged to analytics, both for 400 bodies with a non-403
     * status and for unexpected HTTP codes.
     */
    fun reorderAPICall(
        reorderRequestRequestModel: order.OrderIdRequest
    ): Single<app.domain.event.Resource?> =
        repository.reorder(reorderRequestRequestModel)
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.REORDER)
            }

    fun getGiftCardOrderDetails(orderId: String): Single<app.domain.event.Resource?> =
        repository.getMsrCardOrderDetails(orderId)
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.GIFT_CARD_ORDER_DETAILS)
            }

    /**
     * Shares SuccessResponse parsing with deleteBasket, because both events map to the same
     * branch.
     */
    fun sendOrderInvoiceAPI(orderId: String): Single<app.domain.event.Resource?> =
        repository.sendOrderNotification(orderId)
            .map { response ->
                handleResponse(response, app.domain.state.UiEvent.SEND_ORDER_INVOICE)
            }


    /**
     * Reports connectivity through NetworkUtils and takes no part in request handling.
     */
    override fun hasInternet(): Single<Boolean> = NetworkUtils.observeConnectivity()

}
