package com.evnemex.app.track_order.domain.repositories

import blogs.BlogItemList
import com.google.gson.i_2
import order.OrderFeedbackRequest
import order.OrderIdRequest
import order.OrderRatingRequest
import retrofit2.Response
import tasks.Observable2

/**
 * Unlike OrderDetailRemoteApi, no method here takes headers, so callers pass only ids and bodies.
 */
interface OrderDetailRepo {

    fun getOrderDetails(orderId: String): Observable2<Response<i_2>>

    fun getShareDynamicLink(type: String, value: String): Observable2<Response<i_2>>

    fun updateCartAction(request: OrderFeedbackRequest): Observable2<Response<i_2>>

    /**
     * Takes no channel, though the remote menu calls require one.
     */
    fun getMenu(storeId: String): Observable2<Response<i_2>>

    fun sendOrderNotification(body: OrderRatingRequest): Observable2<Response<i_2>>


    fun getTransactionView(orderId: String): Observable2<Response<i_2>>

    fun reorder(request: OrderIdRequest): Observable2<Response<i_2>>

    fun refreshRewardSummary(): Observable2<Response<i_2>>

    fun getProductFeedback(): Observable2<Response<i_2>>

    fun getWriteToUsInfo(): Observable2<Response<i_2>>

    /**
     * Takes a BlogItemList body, while the remote call of the same name takes an orderId query.
     */
    fun getMsrCardOrderDetails(body: BlogItemList): Observable2<Response<i_2>>
    fun getMenuForChannel(storeId: String, value: String): Observable2<Response<i_2>>

    fun getUnsecuredOrderView(orderId: String): Observable2<Response<i_2>>

}
