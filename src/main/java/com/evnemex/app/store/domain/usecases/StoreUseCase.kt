/*
 * Turns store-related repository calls into Resource results for the UI. Each public method maps
 * the repository's Single of raw JSON responses through parseResponse and tags it with a fixed
 * UiEvent. That event picks the model a successful body is parsed into and decides whether
 * failures go to analytics. HTTP 200 leads to parseSuccessResponse, 400 to parseErrorResponse, 401
 * to an auth failure, and any other code to a generic failure. Success bodies are read with one
 * Gson instance shared through the companion object.
 */
package com.evnemex.app.store.domain.usecases

import analytics.AnalyticsLogger
import app.device.SuccessResponse
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.model2.DynamicLinkResponse
import app.model2.ServiceAbilityResponseModel
import app.domain.request.AddRemoveFavouriteRequest
import app.domain.request.GetStoreV3Request
import app.domain.request.StoreRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.store.domain.repositories.StoreRepo
import javax.inject.Inject
import retrofit2.Response
import store.ErrorResponse
import store.FavouriteStoreResponse
import store.GetFavouriteStoreResponseModel
import store.GetStoreResponseModel
import io.reactivex.Single

class StoreUseCase @Inject constructor(
    private val repo: StoreRepo
) : BaseUseCase() {

    companion object {
        /**
         * Shared by every instance and used only for success bodies; parseErrorResponse builds its
         * own Gson.
         */
        private val gson = Gson()
    }

    // Maps the HTTP status code to the matching success, error or auth-failure result
    private fun parseResponse(response: Response<JsonObject>, event: UiEvent): Resource? {
        return when (response.code()) {
            200 -> parseSuccessResponse(response, event)
            400 -> parseErrorResponse(response, event)
            401 -> handleUnauthorized(event)
            else -> {
                // For codes such as 500, the error body text is only passed to reportApiFailure,
                // falling back to the default error string when there is no body; the returned
                // Resource always carries the default message.
                val errorMessage = response.errorBody()?.string()
                    ?: TSBApplication.instance.getString(R.string.default_error)
                reportApiFailure(event, errorMessage)
                defaultError(event)
            }
        }
    }

    override fun parseErrorResponse(response: Response<JsonObject>, event: UiEvent): Resource? {
        return try {
            // A missing error body makes the non-null assertion throw, and the catch below turns
            // that into the generic failure.
            val errorJson = response.errorBody()!!.string()

            val errorResponse = com.google.gson.Gson().fromJson(errorJson, ErrorResponse::class.java)
            // Only the first entry of the response list is formatted, so an empty list also throws
            // here and ends in the catch block.
            val message = ErrorMessageFormatter.format(errorResponse.response[0], errorJson)

            // The status field inside the JSON body chooses the branch, not the HTTP code: an HTTP
            // 400 whose body has status 403 becomes failForbidden and is not reported, while any
            // other status is reported and becomes failBadRequest.
            when (errorResponse.status) {
                403 -> {
                    Resource.failForbidden(message, event)
                }
                else -> {
                    reportApiFailure(event, errorJson)
                    Resource.failBadRequest(message, event)
                }
            }
        } catch (e: Exception) {
            // The exception message is logged to Crashlytics only when it is non-null, and the UI
            // then receives the default error.
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
            Resource.fail(
                TSBApplication.instance.resources.getString(R.string.default_error),
                event
            )
        }
    }


    private fun reportApiFailure(event: UiEvent, rawBody: String) {
        // Only the store-lookup events are sent to analytics; GET_STORE_FOR_ADDRESS uses the same
        // repository call as GET_STORE, but its failures are not reported.
        when (event) {
            UiEvent.GET_STORE,
            UiEvent.GET_STORE_V3,
            UiEvent.GET_STORE_V3_LOAD_MORE
                -> {
                AnalyticsLogger.logEvent("nearby_location_api_fails", 1009, "Nearby API fails", rawBody)
            }

            else -> Unit
        }
    }

    override fun defaultError(status: UiEvent): Resource? {
        return Resource.fail(
            TSBApplication.instance.getString(R.string.default_error), status
        )
    }

    override fun handleUnauthorized(
        status: UiEvent?
    ): Resource? {
        // Any 401 gives an auth failure, whatever the body holds.
        return Resource.authFail(status)
    }

    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        // Events not listed below return null. So a 200 response for such an event reaches the
        // subscriber as a null Resource rather than a failure.
        return when (status) {

            UiEvent.GET_STORE_V3,
            UiEvent.GET_STORE_V3_LOAD_MORE,
            UiEvent.GET_STORE,
            UiEvent.GET_STORE_FOR_ADDRESS -> {
                // All four store-search events share one response model, so they differ only in
                // the event tag the subscriber gets back.
                Resource.success(gson.fromJson(response.body(), GetStoreResponseModel::class.java), status)
            }

            UiEvent.GET_FAVOURITE_STORE -> {
                Resource.success(gson.fromJson(response.body(), GetFavouriteStoreResponseModel::class.java), status)
            }

            UiEvent.GET_PREVIOUS_STORE -> {
                Resource.success(gson.fromJson(response.body(), FavouriteStoreResponse::class.java), status)
            }

            UiEvent.DELETE_BASKET,
            UiEvent.SET_FAVOURITE_STORE -> {
                Resource.success(gson.fromJson(response.body(), SuccessResponse::class.java), status)
            }

            UiEvent.GET_DYNAMIC_LINK -> {
                Resource.success(gson.fromJson(response.body(), DynamicLinkResponse::class.java), status)
            }
            UiEvent.SERVICE_ABILITY -> {
                Resource.success(gson.fromJson(response.body(), ServiceAbilityResponseModel::class.java), status)
            }

            else -> null

        }
    }

    /**
     * The favourite change is parsed as a generic SuccessResponse, the same model DELETE_BASKET
     * uses.
     */
    fun setFavouriteStore(addRemoveFavouriteRequest: AddRemoveFavouriteRequest): Single<Resource?> {
        return repo.addFavoriteStore(addRemoveFavouriteRequest).map { response: Response<JsonObject> ->
            parseResponse(response, UiEvent.SET_FAVOURITE_STORE) }
    }

    fun getCardDynamicLink(type: String, value: String): Single<Resource?> {
        return repo.getShareLink(type, value).map { response: Response<JsonObject> ->
            parseResponse(
                response,
                UiEvent.GET_DYNAMIC_LINK
            )
        }
    }

    /**
     * isLoadMore only switches the event tag; the request and the parsing are the same either way,
     * and both tags are reported on failure.
     */
    fun getStoreV3(getStoreRequest: GetStoreV3Request, isLoadMore: Boolean): Single<Resource?> {
        return repo.getStoreV5(getStoreRequest).map { response: Response<JsonObject> ->
            parseResponse(
                response,
                if (isLoadMore) UiEvent.GET_STORE_V3_LOAD_MORE else UiEvent.GET_STORE_V3
            )
        }
    }

    /**
     * Makes the same getStoreV4 call as getStore, but uses the GET_STORE_FOR_ADDRESS tag, which
     * leaves failures out of analytics.
     */
    fun getStoreForDelivery(getStoreRequest: StoreRequest): Single<Resource?> {
        return repo.getStoreV4(getStoreRequest).map { response: Response<JsonObject> ->
            parseResponse(
                response,
                UiEvent.GET_STORE_FOR_ADDRESS
            )
        }
    }

    fun getPreviousStores(): Single<Resource?> {
        return repo.getPreviousStores().map { response: Response<JsonObject> ->
            parseResponse(
                response,
                UiEvent.GET_PREVIOUS_STORE
            )
        }
    }

    fun getStore(getStoreRequest: StoreRequest): Single<Resource?> {
        return repo.getStoreV4(getStoreRequest).map { response: Response<JsonObject> ->
            parseResponse(response, UiEvent.GET_STORE)
        }
    }

    fun getFavouritesStore(getStoreRequest: StoreRequest): Single<Resource?> {
        return repo.getFavoriteStores(getStoreRequest).map { response: Response<JsonObject> ->
            parseResponse(response, UiEvent.GET_FAVOURITE_STORE)
        }
    }

    fun deleteBasket(basketId: String): Single<Resource?> {
        return repo.deleteBasket(basketId).map { response: Response<JsonObject> ->
            parseResponse(response, UiEvent.DELETE_BASKET)
        }
    }

    /**
     * Connectivity comes straight from NetworkUtils.observeConnectivity, with no state kept here.
     */
    override fun hasInternet(): Single<Boolean> {
        return NetworkUtils.observeConnectivity()
    }

}
