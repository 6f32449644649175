/*
 * Turns gift card API responses from the repository into Resource values for the UI. Each public
 * request maps the repository's Single of a raw Response<JsonObject> through routeResponse, which
 * branches on the HTTP status code: 200 is parsed into a model, 400 is parsed as an ErrorResponse,
 * 401 becomes an auth failure, and any other code becomes the default error message. The UiEvent
 * passed by each request picks the success model type. It is also carried into the Resource so the
 * subscriber can tell which request produced it. Failures on the compose request are also sent to
 * analytics.
 */
package com.evnemex.app.gift.domain.usecases

import analytics.AnalyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.gift.domain.repositories.ECardRepo
import app.model.ecard.ComposeECardDataResponseModel
import app.model.ecard.ECardResponseModel
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import java.net.HttpURLConnection
import javax.inject.Inject
import app.data.model.ErrorResponse
import io.reactivex.Single
import ecard.ComposeECardRequestModel
import retrofit2.Response
import app.domain.state.UiEvent

class GiftCardUseCase @Inject constructor(private val repository: ECardRepo) :
    BaseUseCase() {

    /**
     * Tags the config response with MSR_CARD, so a 200 body is parsed as ECardResponseModel.
     */
    fun fetchECardList(): Single<Resource?> {
        return repository.getGiftCardConfig().map { response ->
            routeResponse(response, UiEvent.MSR_CARD)
        }
    }

    /**
     * The !! throws NullPointerException at call time, before any mapping, if initiateEGift
     * returns null. A 200 body is parsed as ComposeECardDataResponseModel.
     */
    fun composeECard(requestModel: ComposeECardRequestModel): Single<Resource?> {
        return repository.initiateEGift(requestModel)!!.map { response ->
            routeResponse(response, UiEvent.E_CARD_COMPOSE)
        }
    }

    /**
     * Delegates the connectivity check required by BaseUseCase to
     * NetworkUtils.observeConnectivity.
     */
    override fun hasInternet(): Single<Boolean> {
        return NetworkUtils.observeConnectivity()
    }


    /**
     * For example, a 500 response falls to the else branch. Its error body text, or the default
     * error string when there is no body, is reported, and a generic fail Resource is returned.
     */
    private fun routeResponse(response: Response<JsonObject>, eventType: UiEvent): Resource? {
        return when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                parseSuccessResponse(response, eventType)
            }

            HttpURLConnection.HTTP_BAD_REQUEST -> {
                parseErrorResponse(response, eventType)
            }

            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                handleUnauthorized(eventType)
            }

            else -> {
                // The error body is read here, and reportApiFailure only acts for E_CARD_COMPOSE,
                // so other events skip logging.
                reportApiFailure(eventType, response.errorBody()?.string() ?: TSBApplication.context.getString(
                    R.string.default_error))
                defaultError(eventType)
            }
        }
    }

    /**
     * The body is already a JsonObject tree, so Gson maps it straight onto the model class. Any
     * event type other than these two yields null.
     */
    override fun parseSuccessResponse(response: Response<JsonObject>, eventType: UiEvent): Resource? {
        return when (eventType) {
            UiEvent.MSR_CARD -> {
                val res = gson.fromJson(response.body(), ECardResponseModel::class.java)
                Resource.success(res, eventType)
            }

            UiEvent.E_CARD_COMPOSE -> {
                val res = gson.fromJson(response.body(), ComposeECardDataResponseModel::class.java)
                Resource.success(res, eventType)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Only compose failures are logged, as event "gift_card_purchase" with code 1019. Other event
     * types are ignored.
     */
    private fun reportApiFailure(eventType: UiEvent, msg: String) {
        when (eventType) {
            UiEvent.E_CARD_COMPOSE -> {
               AnalyticsLogger.logEvent("gift_card_purchase",
                   1019, "Initiate API Failure For Gift Card", msg)
            }

            else -> {}
        }
    }

    override fun handleUnauthorized(eventType: UiEvent?): Resource? {
        return Resource.authFail(eventType)
    }

    /**
     * The message comes from the app-wide default_error string resource, so no response detail
     * reaches the UI.
     */
    override fun defaultError(eventType: UiEvent): Resource? {
       return Resource
           .fail(TSBApplication.context.getString(R.string.default_error), eventType)
    }
    /**
     * The status checked below is the one inside the JSON error body, not the HTTP code. For
     * example, an HTTP 400 whose body has status 403 yields failForbidden, with no analytics
     * event. A null body, malformed JSON or an empty response list throws, and the catch turns
     * that into the default fail after logging the message to Crashlytics.
     */
    override fun parseErrorResponse(response: Response<JsonObject>, eventType: UiEvent): Resource? {
        return try {
            val errorBody = response.errorBody()!!.string()
            val errorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
            val errorMessage = ErrorMessageFormatter.format(errorResponse.response[0], errorBody)
            when (errorResponse.status) {
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    Resource.failForbidden(errorMessage, eventType)
                }

                else -> {
                    reportApiFailure(eventType, errorBody)
                    Resource.failBadRequest(errorMessage, eventType)
                }
            }
        } catch (ex: Exception) {
            ex.message?.let { FirebaseCrashlytics.getInstance().log(it) }
           Resource.fail(TSBApplication.context.resources.getString(R.string.default_error), eventType)
        }
    }

    companion object {
        /**
         * Shared by parseSuccessResponse only. parseErrorResponse builds its own Gson instance.
         */
        private val gson = Gson()
    }
}
