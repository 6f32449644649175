/*
 * Turns the repository's basket, favourites, device-token, merchandise-store and cross-sell calls
 * into Single streams of Resource results. Each public method tags its raw Retrofit response with
 * a UiEvent and passes it to handleResponse. handleResponse branches on the HTTP status code. On
 * success, parseSuccessResponse uses that same tag to choose the model class that Gson fills.
 * Failures become failure Resources, and many of them are also reported through logApiError. The
 * only shared state is the companion Gson used for success bodies.
 */
package com.evnemex.app.order.domain.usecase

import analytics.AnalyticsLogger
import app.checkout.AddItemToBasketRequest
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import app.checkout.FetchCrossSellRequestModel
import app.checkout.SaveFavoriteMenuRequest
import app.device.DeviceTokenRequest
import app.device.DeviceTokenResponseModel
import app.device.SuccessResponse
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.model.MerchandiseStoreListResModel
import app.model2.AddToBasketResponse
import app.model2.CreateBasketResponse
import app.model2.CrossSellResponseModel
import app.model2.DeleteLineItemResponse
import app.model2.FavouriteMenuModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.order.domain.repositories.MenuRemoteRepo
import store.ErrorResponse
import io.reactivex.Single
import retrofit2.Response
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Receives the repository by injection and overrides the BaseUseCase hooks for parsing and error
 * handling; the calls themselves hold no state between them.
 */
class BasketUseCase @Inject constructor(private val repo: MenuRemoteRepo) : BaseUseCase() {
    /**
     * Connectivity is reported by NetworkUtils rather than by the repository.
     */
    override fun hasInternet(): Single<Boolean> = NetworkUtils.observeConnectivity()

    /**
     * Every public method below follows the same pattern: one repository call, then a map through
     * handleResponse with a fixed UiEvent. A new method therefore also needs a matching branch in
     * parseSuccessResponse, or a 200 response maps to null.
     */
    fun getMerchandiseStoreList(): Single<Resource?> {
        return repo.getMerchandiseStores()
            .map { response ->
                handleResponse(response, UiEvent.MERCHANDISE_STORE_LIST)
            }
    }

    /**
     * Uses UPDATE_LINE_ITEM, which parseSuccessResponse reads into the same AddToBasketResponse
     * type as ADD_TO_BASKET.
     */
    fun updateItemToBasket(updateItemToBasketRequestModel: CartLineItem): Single<Resource?> {
        return repo.updateCartItem(updateItemToBasketRequestModel)
            .map { response ->
                handleResponse(response, UiEvent.UPDATE_LINE_ITEM)
            }
    }

    fun addItemToBasket(addItemToBasketRequestModel: AddItemToBasketRequest): Single<Resource?> {
        return repo.addCartItem(addItemToBasketRequestModel)
            .map { response ->
                handleResponse(response, UiEvent.ADD_TO_BASKET)
            }
    }

    fun createBasket(requestModel: CreateBasketModel): Single<Resource?> {
        return repo.createCart(requestModel)
            .map { response ->
                handleResponse(response, UiEvent.CREATE_BASKET)
            }
    }

    /**
     * Both identifiers go to the repository as given; nothing here checks them.
     */
    fun deleteLineItem(basketId: String, lineItemId: String): Single<Resource?> {
        return repo.deleteCartItem(basketId, lineItemId)
            .map { response ->
                handleResponse(response, UiEvent.DELETE_LINE_ITEM)
            }
    }

    /**
     * A successful delete is read as a generic SuccessResponse. A failure is logged as the Delete
     * Basket API.
     */
    fun deleteBasket(basketId: String): Single<Resource?> {
        return repo.deleteCart(basketId)
            .map { response ->
                handleResponse(response, UiEvent.DELETE_BASKET)
            }
    }

    fun getFavouriteMenu(): Single<Resource?> {
        return repo.listFavouriteProducts()
            .map { response ->
                handleResponse(response, UiEvent.FAVOURITE_MENU)
            }
    }

    fun saveFavouriteMenu(saveFavouriteRequest: SaveFavoriteMenuRequest): Single<Resource?> {
        return repo.addFavouriteProduct(saveFavouriteRequest)
            .map { response ->
                handleResponse(response, UiEvent.SAVE_FAVOURITES)
            }
    }

    /**
     * The device-token response has its own model, DeviceTokenResponseModel, rather than the
     * shared SuccessResponse.
     */
    fun saveDeviceToken(deviceTokenRequestModel: DeviceTokenRequest): Single<Resource?> {
        return repo.createDeviceToken(deviceTokenRequestModel)
            .map { response ->
                handleResponse(response, UiEvent.SAVE_DEVICE_TOKEN)
            }
    }

    fun fetchCrossSellProducts(request: FetchCrossSellRequestModel): Single<Resource?> {
        return repo.getCrossSellProducts(request)
            .map { response ->
                handleResponse(response, UiEvent.GET_CROSS_SELL_PRODUCT)
            }
    }

    /**
     * Maps an HTTP response to a [Resource] according to its status code.
     */
    private fun handleResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        // Only 200 counts as success. A 401 becomes an auth failure and a 400 goes to body
        // parsing. Any other code, such as 500 or 204, is logged and then mapped to the generic
        // error.
        return when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                parseSuccessResponse(response, status)
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                handleUnauthorized(status)
            }
            HttpURLConnection.HTTP_BAD_REQUEST -> parseErrorResponse(response, status)
            else -> {
                // When there is no error body, the localized default text is both logged and used
                // in place of a server message.
                val errorMsg =
                    response.errorBody()?.string() ?: TSBApplication.mainAppContext().getString(R.string.default_error)
                // Logging comes before the Resource is built, so analytics sees the raw body text.
                // For ADD_TO_BASKET, that text is then parsed again inside logApiError.
                logApiError(status, errorMsg)
                defaultError(status)
            }
        }
    }
    /**
     * The UiEvent, not the response, decides the target class, so a body whose shape does not
     * match its tag is still parsed as the tagged type. Tags without a branch here yield null.
     */
    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return when (status) {
            UiEvent.MERCHANDISE_STORE_LIST -> {
                val merchandiseOrderResponse: MerchandiseStoreListResModel =
                    gson.fromJson(response.body(), MerchandiseStoreListResModel::class.java)
                Resource.success(merchandiseOrderResponse, status)
            }
            // An update and an add return the same shape, so both tags share one model.
            UiEvent.UPDATE_LINE_ITEM, UiEvent.ADD_TO_BASKET -> {
                val basketResponse: AddToBasketResponse =
                    gson.fromJson(response.body(), AddToBasketResponse::class.java)
                Resource.success(basketResponse, status)
            }
            UiEvent.CREATE_BASKET -> {
                val basketResponse: CreateBasketResponse =
                    gson.fromJson(
                        response.body(),
                        CreateBasketResponse::class.java
                    )
                Resource.success(basketResponse, status)
            }

            UiEvent.DELETE_LINE_ITEM -> {
                val deleteLineItemResponse: DeleteLineItemResponse =
                    gson.fromJson(response.body(), DeleteLineItemResponse::class.java)
                Resource.success(deleteLineItemResponse, status)
            }

            // Delete-basket and save-favourites only confirm the result, so both use
            // SuccessResponse.
            UiEvent.DELETE_BASKET, UiEvent.SAVE_FAVOURITES -> {
                val defaultSuccessResponse: SuccessResponse =
                    gson.fromJson(response.body(), SuccessResponse::class.java)
                Resource.success(defaultSuccessResponse, status)
            }

            UiEvent.FAVOURITE_MENU -> {
                val favouriteMenuModel: FavouriteMenuModel =
                    gson.fromJson(response.body(), FavouriteMenuModel::class.java)
                Resource.success(favouriteMenuModel, status)
            }

            UiEvent.SAVE_DEVICE_TOKEN -> {
                val deviceTokenResponse: DeviceTokenResponseModel =
                    gson.fromJson(response.body(), DeviceTokenResponseModel::class.java)
                Resource.success(deviceTokenResponse, status)
            }

            UiEvent.GET_CROSS_SELL_PRODUCT -> {
                val crossSellResponseModel: CrossSellResponseModel =
                    gson.fromJson(response.body(), CrossSellResponseModel::class.java)
                Resource.success(crossSellResponseModel, status)
            }

            else -> null
        }
    }

    override fun parseErrorResponse(
        response: Response<JsonObject>,
        status: UiEvent
    ): Resource? {
        // Any failure in this block (a missing error body, malformed JSON or an empty response
        // list) falls through to the catch and becomes the generic failure.
        try {
            // The error body can be read only once, so it is kept as a string and reused for
            // parsing, formatting and logging.
            val errorBody = response.errorBody()!!.string()
            val errorResponse: ErrorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
            // Only the first entry of the response list is formatted; the full body is passed
            // along as well.
            val errorMsg =
                ErrorMessageFormatter.format(errorResponse.response.get(0), errorBody)
            val errorStatus = errorResponse.status
            // The status inside the JSON body is checked, not the HTTP code. For example, an HTTP
            // 400 whose body has status 403 becomes failForbidden, and that case skips analytics
            // logging.
            if (errorStatus != null && errorStatus == HttpURLConnection.HTTP_FORBIDDEN) {
                return Resource.failForbidden(errorMsg, status)
            } else {
                logApiError(status, errorBody)
                return Resource.failBadRequest(errorMsg, status)
            }
        } catch (e: Exception) {
            // Only the exception message goes to Crashlytics, and only when it is not null.
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
            return Resource.fail(TSBApplication.mainAppContext().resources.getString(R.string.default_error), status)
        }
    }

    /**
     * Unauthorized responses carry no message, only the event tag.
     */
    override fun handleUnauthorized(status: UiEvent?): Resource {
        return Resource.authFail(status)
    }

    /**
     * The generic error always uses the localized default_error string, whatever the response
     * held.
     */
    override fun defaultError(status: UiEvent): Resource {
        return Resource.fail(TSBApplication.mainAppContext().getString(R.string.default_error), status)
    }

    // Reports the failed API call to analytics
    private fun logApiError(status: UiEvent, message: String) {
        // Each event maps to a fixed API label for failure logging. Events not listed, such as
        // FAVOURITE_MENU or SAVE_DEVICE_TOKEN, log nothing.
        when (status) {
            UiEvent.APPLICABLE_COUPON_LIST -> AnalyticsLogger.logApiFailure(
                message,
                "Applicable Coupon List API"
            )

            // Add-to-basket failures are split into three event kinds by parsing the message as an
            // ErrorResponse. When the message is plain text, such as the default error from
            // handleResponse, parsing throws and the catch records the generic add_to_cart event.
            UiEvent.ADD_TO_BASKET -> {
                try {
                    val errorResponse: ErrorResponse = Gson().fromJson(message, ErrorResponse::class.java)
                    val errorResponseMessage = errorResponse.response.get(0)
                    val errorMsg =
                        ErrorMessageFormatter.format(errorResponseMessage, message)
                    // The match ignores case, and the basket-id check is tested first, so a
                    // message that contains both phrases is logged as invalid_basket_id.
                    if (errorMsg != null && errorMsg.contains(
                            TSBApplication.mainAppContext().getString(R.string.invalid_basket_id),
                            true
                        )
                    ) {
                        AnalyticsLogger.logEvent(
                            "invalid_basket_id",
                            1008,
                            "Add to cart API fails",
                            message
                        )
                    } else if (errorMsg != null && errorMsg.contains(
                            TSBApplication.mainAppContext().getString(R.string.invalid_line_item),
                            true
                        )
                    ) {
                        AnalyticsLogger.logEvent(
                            "invalid_product_id",
                            1012,
                            "Add to cart API fails",
                            message
                        )
                    } else {
                        // Any message that matches neither localized phrase is logged as the
                        // generic add-to-cart failure.
                        AnalyticsLogger.logEvent(
                            "add_to_cart",
                            1007,
                            "Add to cart API fails",
                            message
                        )
                    }
                } catch (e: Exception) {
                    AnalyticsLogger.logEvent(
                        "add_to_cart",
                        1007,
                        "Add to cart API fails",
                        message
                    )
                }
            }

            UiEvent.DELETE_BASKET -> AnalyticsLogger.logApiFailure(message, "Delete Basket API")
            UiEvent.GET_BASKET -> AnalyticsLogger.logApiFailure(message, "Get Basket API")
            UiEvent.UPDATE_CUSTOMER_TO_BASKET -> AnalyticsLogger.logApiFailure(
                message,
                "Update Customer to Basket API"
            )

            UiEvent.UPDATE_LINE_ITEM -> AnalyticsLogger.logApiFailure(message, "Update Item API")
            UiEvent.DELETE_LINE_ITEM -> AnalyticsLogger.logApiFailure(message, "Delete Item API")
            else -> {}
        }
    }

    companion object {
        /**
         * This single instance serves only success parsing; parseErrorResponse and logApiError
         * each create their own Gson.
         */
        private val gson: Gson = Gson()
    }
}
