package com.evnemex.app.track_order.domain.repositories

import app.domain.request.StoreIdRequest
import com.google.gson.JsonObject
import order.OrderFeedbackRequest
import order.OrderIdRequest
import order.OrderRatingRequest
import retrofit2.Response
import io.reactivex.Single

/**
 * Unlike OrderDetailRemoteApi, no method here takes headers, so callers pass only ids and bodies.
 */
interface OrderDetailRepo {

    fun getOrderDetails(orderId: String): Single<Response<JsonObject>>

    fun getShareDynamicLink(type: String, value: String): Single<Response<JsonObject>>

    fun updateCartAction(request: OrderFeedbackRequest): Single<Response<JsonObject>>

    /**
     * Takes no channel, though the remote menu calls require one.
     */
    fun getMenu(storeId: String): Single<Response<JsonObject>>

    fun sendOrderNotification(body: OrderRatingRequest): Single<Response<JsonObject>>


    fun getTransactionView(orderId: String): Single<Response<JsonObject>>

    fun reorder(request: OrderIdRequest): Single<Response<JsonObject>>

    fun refreshRewardSummary(): Single<Response<JsonObject>>

    fun getProductFeedback(): Single<Response<JsonObject>>

    fun getWriteToUsInfo(): Single<Response<JsonObject>>

    /**
     * Takes a StoreIdRequest body, while the remote call of the same name takes an orderId query.
     */
    fun getMsrCardOrderDetails(body: StoreIdRequest): Single<Response<JsonObject>>
    fun getMenuForChannel(storeId: String, value: String): Single<Response<JsonObject>>

    fun getUnsecuredOrderView(orderId: String): Single<Response<JsonObject>>

}
