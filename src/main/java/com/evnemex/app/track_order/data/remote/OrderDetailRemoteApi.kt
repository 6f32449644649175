/*
 * Declares the Retrofit endpoints for order details, menus, feedback, dynamic links, store views,
 * notifications and cart deletion. Every method returns Single<Response<JsonObject>>. A non-2xx
 * reply therefore arrives as a Response to check with isSuccessful, only transport failures reach
 * onError, and the body is left as raw JSON for the caller to parse. Headers are passed per call
 * through @HeaderMap. Several unsec paths mirror a secured path with the same parameters, such as
 * the menu, dynamic link, store view, notification and cart delete pairs.
 */
package com.evnemex.app.track_order.data.remote

import com.google.gson.JsonObject
import order.OrderStatusRequest
import order.OrderFeedbackRequest
import order.OrderIdRequest
import order.OrderRatingRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

interface OrderDetailRemoteApi {

    // GET requests

    @GET("api/order/transaction/v2/view")
    fun getTransactionView(
        @HeaderMap headers: Map<String, String>,
        @Query("orderId") orderId: String
    ): Single<Response<JsonObject>>

    @GET("api/user/msrcard/order/v1/details")
    fun getMsrCardOrderDetails(
        @HeaderMap headers: Map<String, String>,
        @Query("orderId") orderId: String
    ): Single<Response<JsonObject>>

    @GET("api/unsec/order/v2/view")
    fun getUnsecuredOrderView(
        @HeaderMap headers: Map<String, String>,
        @Query("orderId") orderId: String
    ): Single<Response<JsonObject>>

    @GET("api/unsec/dynamic/link/v1/share")
    fun getUnsecDynamicLinkShare(
        @HeaderMap headers: Map<String, String>,
        @Query("type") type: String,
        @Query("value") value: String
    ): Single<Response<JsonObject>>

    /**
     * Retrofit maps arguments by their annotations, so putting the headers last does not change
     * the request.
     */
    @GET("api/unsec/menu/v2/get")
    fun getMenuUnsecured(
        @Query("storeId") storeId: String,
        @Query("channel") channel: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @GET("api/dynamic/link/v1/share")
    fun getDynamicLinkShare(
        @HeaderMap headers: Map<String, String>,
        @Query("type") type: String,
        @Query("value") value: String
    ): Single<Response<JsonObject>>

    @GET("api/menu/v2/get")
    fun getMenu(
        @Query("storeId") storeId: String,
        @Query("channel") channel: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Takes only headers, with no query and no body.
     */
    @GET("api/user/reward/summary/v2/refresh")
    fun refreshRewardSummary(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @GET("api/unsec/cms/product/feedback/v1/get")
    fun getProductFeedback(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @GET("app/unsec/writeToUs/getWriteToUsDetails/v1")
    fun getWriteToUsDetails(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    // POST and DELETE requests

    @POST("api/store/v2/view")
    fun viewStore(
        @Query("storeId") storeId: Int,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * The OrderStatusRequest body is converted to JSON by the Retrofit converter.
     */
    @POST("api/order/notification/v1/send")
    fun sendOrderNotification(
        @HeaderMap headers: Map<String, String>,
        @Body request: OrderStatusRequest
    ): Single<Response<JsonObject>>

    /**
     * Transaction feedback takes an OrderFeedbackRequest, while item ratings use an
     * OrderRatingRequest on a separate path.
     */
    @POST("api/order/transaction/feedback/v1/update")
    fun updateTransactionFeedback(
        @HeaderMap headers: Map<String, String>,
        @Body request: OrderFeedbackRequest
    ): Single<Response<JsonObject>>

    @POST("api/order/transacion/item/feedback/v1/update")
    fun updateItemFeedback(
        @HeaderMap headers: Map<String, String>,
        @Body request: OrderRatingRequest
    ): Single<Response<JsonObject>>

    @POST("api/unsec/order/notification/v1/send")
    fun sendUnsecuredOrderNotification(
        @HeaderMap headers: Map<String, String>,
        @Body request: OrderStatusRequest
    ): Single<Response<JsonObject>>

    /**
     * The basket id travels as a query parameter, since this request has no body.
     */
    @DELETE("api/unsec/order/cart/v1/delete")
    fun deleteCartUnsecured(
        @Query("basketId") basketId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Takes only an OrderIdRequest body; reading the result is left to the caller's JSON parsing.
     */
    @POST("api/order/v1/reorder")
    fun reorder(
        @HeaderMap headers: Map<String, String>,
        @Body request: OrderIdRequest
    ): Single<Response<JsonObject>>

    @DELETE("api/order/cart/v1/delete")
    fun deleteCart(
        @HeaderMap headers: Map<String, String>,
        @Query("basketId") basketId: String
    ): Single<Response<JsonObject>>

    @POST("api/unsec/store/v2/view")
    fun viewUnsecuredStore(
        @Query("storeId") storeId: Int,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>
}
