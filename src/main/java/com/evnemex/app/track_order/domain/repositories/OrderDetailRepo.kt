/*
 * Defines the order-detail calls that callers make without passing headers, and returns the same
 * Single<Response<JsonObject>> as the remote API. Building the header maps and choosing between
 * secured and unsecured endpoints are left to the implementation.
 */
package com.evnemex.app.track_order.domain.repositories

import app.domain.request.StoreIdRequest
import com.google.gson.JsonObject
import order.OrderFeedbackRequest
import order.OrderIdRequest
import order.OrderRatingRequest
import retrofit2.Response
import io.reactivex.Single

interface OrderDetailRepo {

    fun deleteCart(basketId: String): Single<Response<JsonObject>>

    fun getMenu(storeId: String, channel: String): Single<Response<JsonObject>>

    fun updateTransactionFeedback(request: OrderFeedbackRequest): Single<Response<JsonObject>>

    fun getMsrCardOrderDetails(orderId: String): Single<Response<JsonObject>>

    fun updateItemFeedback(body: OrderRatingRequest): Single<Response<JsonObject>>


    fun getTransactionView(orderId: String): Single<Response<JsonObject>>

    fun reorder(request: OrderIdRequest): Single<Response<JsonObject>>

    fun refreshRewardSummary(): Single<Response<JsonObject>>

    fun getProductFeedback(): Single<Response<JsonObject>>

    fun getWriteToUsInfo(): Single<Response<JsonObject>>

    /**
     * Takes a StoreIdRequest body, while the remote call sends only its storeId as a query.
     */
    fun viewStore(body: StoreIdRequest): Single<Response<JsonObject>>
    fun getDynamicLink(type: String, value: String): Single<Response<JsonObject>>

    /**
     * Takes only the order id, while both remote notification calls take an OrderStatusRequest
     * body.
     */
    fun sendOrderNotification(orderId: String): Single<Response<JsonObject>>

}
