/*
 * Sends order-detail, feedback, menu, store and notification requests to the remote API and
 * returns its Single as is. Six methods branch on isLogin at call time between an Authorization
 * endpoint and a GuestToken one. Five always send Authorization, and two always send GuestToken.
 */
package com.evnemex.app.track_order.data.remote

import app.converters.AppPreferences
import app.domain.request.StoreIdRequest
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.track_order.domain.repositories.OrderDetailRepo
import order.OrderFeedbackRequest
import order.OrderIdRequest
import order.OrderRatingRequest
import order.OrderStatusRequest
import retrofit2.Response
import io.reactivex.Single
import javax.inject.Inject

/**
 * Where the API has an api/unsec/ twin, the login state at the time of the call picks it: signed-in
 * calls send Authorization, guest calls GuestToken. Calls without a twin send Authorization only.
 */
class OrderDetailRepoImpl @Inject constructor(
    private val api: OrderDetailRemoteApi
) : OrderDetailRepo {

    /**
     * Each call builds a new map and reads the current token.
     */
    private fun auth() = hashMapOf("Authorization" to AppUtils.getAuthToken())

    private fun guest() = hashMapOf("GuestToken" to AppUtils.getGuestToken())

    /**
     * Read on every call and never cached, so a sign-in or sign-out changes the endpoint of the
     * next request.
     */
    private fun isLogin() = AppPreferences.prefModel.isLogin

    /**
     * The guest variant takes the basket id before the header map, the reverse of the signed-in
     * one.
     */
    override fun deleteCart(basketId: String): Single<Response<JsonObject>> =
        if (isLogin()) api.deleteCart(auth(), basketId) else api.deleteCartUnsecured(basketId, guest())

    override fun getMenu(storeId: String, channel: String): Single<Response<JsonObject>> =
        if (isLogin()) api.getMenu(storeId, channel, auth()) else api.getMenuUnsecured(storeId, channel, guest())

    /**
     * There is no guest branch: the Authorization header is sent even when isLogin is false.
     */
    override fun updateTransactionFeedback(request: OrderFeedbackRequest): Single<Response<JsonObject>> =
        api.updateTransactionFeedback(auth(), request)

    override fun getMsrCardOrderDetails(orderId: String): Single<Response<JsonObject>> =
        api.getMsrCardOrderDetails(auth(), orderId)

    override fun updateItemFeedback(body: OrderRatingRequest): Single<Response<JsonObject>> =
        api.updateItemFeedback(auth(), body)

    override fun getTransactionView(orderId: String): Single<Response<JsonObject>> =
        if (isLogin()) api.getTransactionView(auth(), orderId) else api.getUnsecuredOrderView(guest(), orderId)

    override fun reorder(request: OrderIdRequest): Single<Response<JsonObject>> =
        api.reorder(auth(), request)

    override fun refreshRewardSummary(): Single<Response<JsonObject>> =
        api.refreshRewardSummary(auth())

    /**
     * Sends GuestToken whatever the login state, as getWriteToUsInfo does.
     */
    override fun getProductFeedback(): Single<Response<JsonObject>> =
        api.getProductFeedback(guest())

    override fun getWriteToUsInfo(): Single<Response<JsonObject>> =
        api.getWriteToUsDetails(guest())

    /**
     * A null storeId is sent as 0 to either endpoint.
     */
    override fun viewStore(body: StoreIdRequest): Single<Response<JsonObject>> =
        if (isLogin()) api.viewStore(body.storeId ?: 0, auth()) else api.viewUnsecuredStore(body.storeId ?: 0, guest())

    override fun getDynamicLink(type: String, value: String): Single<Response<JsonObject>> =
        if (isLogin()) api.getDynamicLinkShare(auth(), type, value) else api.getUnsecDynamicLinkShare(guest(), type, value)

    /**
     * Both branches wrap the same orderId in a new OrderStatusRequest; only the header and the
     * endpoint differ.
     */
    override fun sendOrderNotification(orderId: String): Single<Response<JsonObject>> =
        if (isLogin()) api.sendOrderNotification(auth(), OrderStatusRequest(orderId))
        else api.sendUnsecuredOrderNotification(guest(), OrderStatusRequest(orderId))
}
