package com.evnemex.app.payment.data.remote

import app.card.model.MsrPastTransactionResponseModel
import app.card.request.AddCardRequestModel
import app.card.request.CardDefaultRequestModel
import app.card.request.CardUpdateRequestModel
import app.card.request.CommitTransactionRequestModel
import app.card.request.DeleteCardRequestModel
import app.card.request.MsrCommitTransactionRequest
import app.card.request.MsrPastTransactionRequest
import app.card.request.PhysicalCardRequestModel
import app.card.request.ReloadInitiateRequestModel
import app.card.request.RemoveCardRequestModel
import app.card.request.TransferBalanceRequestModel
import app.checkout.CreateSessionRequest
import com.google.gson.i_2
import payment.request.PaymentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import tasks.Observable2

/**
 * Headers come in as a map so the repository chooses between Authorization and GuestToken per
 * call. Most calls return a nullable Observable2 and need a null check. deleteCard, createOrder
 * and createUnsecPaymentOrder return non-null. "api/user/transaction/v1/list" is declared twice,
 * once as Rx and once as a suspend call returning the parsed model directly.
 */
interface PaymentRemoteApi {

    /**
     * customerId is always sent as a query parameter. The repository passes an empty string when
     * the request has none.
     */
    @GET("api/payment/cards/v1/list")
    fun listCards(@HeaderMap header: Map<String, String>, @Query("customerId") customerId: String): Observable2<Response<i_2>>?


    @POST("api/user/msrcard/v2/remove")
    fun removeMsrCard(@HeaderMap header: Map<String, String>, @Body request: RemoveCardRequestModel): Observable2<Response<i_2>>?


    @POST("api/user/msrcard/lost/v1/report")
    fun reportLostCard(@HeaderMap header: Map<String, String>, @Body request: RemoveCardRequestModel): Observable2<Response<i_2>>?

    @POST("api/msrcard/v2/add/physical/card")
    fun addPhysicalCard(@HeaderMap header: Map<String, String>, @Body request: PhysicalCardRequestModel): Observable2<Response<i_2>>?

    @GET("api/user/msrcard/giftee/v1/details")
    fun getGifteeDetails(@HeaderMap header: Map<String, String>): Observable2<Response<i_2>>?


    @POST("api/user/msrcard/balance/v1/transfer")
    fun transferBalance(@HeaderMap header: Map<String, String>, @Body request: TransferBalanceRequestModel): Observable2<Response<i_2>>?

    @GET("api/msrcard/v1/list")
    fun listMsrCards(@HeaderMap header: Map<String, String>): Observable2<Response<i_2>>?

    @GET("api/user/msrCards/list/v1/refresh")
    fun refreshMsrCards(@HeaderMap header: Map<String, String>): Observable2<Response<i_2>>?

    @GET("api/unsec/cms/giftCard/v2/get")
    fun getGiftCard(@HeaderMap header: Map<String, String>): Observable2<Response<i_2>>?

    @POST("api/user/transaction/v1/list")
    fun getTransactionListRx(@HeaderMap header: Map<String, String>, @Body request: MsrPastTransactionRequest): Observable2<Response<i_2>>?

    @POST("api/payment/card/v1/delete")
    fun deleteCard(@HeaderMap header: Map<String, String>, @Body request: DeleteCardRequestModel): Observable2<Response<i_2>>

    /**
     * Logged-in half of a pair: commitMsrPayment and commitMsrPaymentUnsec take the same request
     * type. The repository picks one from the login state, so a change to one path usually needs
     * the matching change to the other.
     */
    @POST("api/payment/msr/v1/commit")
    fun commitMsrPayment(@HeaderMap header: Map<String, String>, @Body request: MsrCommitTransactionRequest): Observable2<Response<i_2>>?

    @POST("api/order/v2/commit")
    fun commitOrder(@HeaderMap header: Map<String, String>, @Body request: CommitTransactionRequestModel): Observable2<Response<i_2>>?

    @GET("api/order/transaction/v1/status/get")
    fun getTransactionStatus(@HeaderMap header: Map<String, String>, @Query("orderId") orderId: String): Observable2<Response<i_2>>?

    @GET("api/order/sec/msr/transaction/v1/status/get")
    fun getSecMsrTransactionStatus(@HeaderMap header: Map<String, String>, @Query("orderId") orderId: String): Observable2<Response<i_2>>?


    @POST("api/payment/order/v2/create")
    fun createOrder(@HeaderMap header: Map<String, String>, @Body request: CreateSessionRequest): Observable2<Response<i_2>>

    /**
     * The "unsec" endpoints are called with a GuestToken header instead of Authorization. This
     * holds for commitUnsecOrder, getUnsecTransactionStatus, getUnsecMsrTransactionStatus,
     * createUnsecPaymentOrder and commitMsrPaymentUnsec.
     */
    @POST("api/unsec/order/v2/commit")
    fun commitUnsecOrder(@HeaderMap header: Map<String, String>, @Body request: CommitTransactionRequestModel): Observable2<Response<i_2>>?

    @GET("api/unsec/order/transaction/v1/status/get")
    fun getUnsecTransactionStatus(@HeaderMap header: Map<String, String>, @Query("orderId") orderId: String): Observable2<Response<i_2>>?

    @GET("api/order/unsec/msr/transaction/v1/status/get")
    fun getUnsecMsrTransactionStatus(@HeaderMap header: Map<String, String>, @Query("orderId") orderId: String): Observable2<Response<i_2>>?

    @POST("api/unsec/payment/order/v2/create")
    fun createUnsecPaymentOrder(@HeaderMap header: Map<String, String>, @Body request: CreateSessionRequest): Observable2<Response<i_2>>

    /**
     * Only the initiate step is declared here. No later call for this card flow appears in this
     * interface.
     */
    @POST("api/user/msrcard/digital/v2/initiate")
    fun initiateDigitalCard(@HeaderMap header: Map<String, String>, @Body request: AddCardRequestModel): Observable2<Response<i_2>>?

    @POST("api/user/msrcard/reload/v2/initiate")
    fun initiateReload(@HeaderMap header: Map<String, String>, @Body request: ReloadInitiateRequestModel): Observable2<Response<i_2>>?

    @POST("api/user/msrcard/settings/managecard")
    fun manageCard(@HeaderMap header: Map<String, String>, @Body request: CardUpdateRequestModel): Observable2<Response<i_2>>?

    @POST("api/events/register/v1/commit")
    fun commitEventRegistration(@HeaderMap header: Map<String, String>,
                                @Body request: PaymentRequest): Observable2<Response<i_2>>?


    @POST("api/user/msrcard/settings")
    fun updateMsrSettings(@HeaderMap header: Map<String, String>, @Body request: CardDefaultRequestModel): Observable2<Response<i_2>>?

    @POST("api/unsec/payment/msr/v1/commit")
    fun commitMsrPaymentUnsec(@HeaderMap header: Map<String, String>, @Body request: MsrCommitTransactionRequest): Observable2<Response<i_2>>?

    @POST("api/user/transaction/v1/list")
    suspend fun getTransactionListSuspend(@HeaderMap header: Map<String, String>, @Body request: MsrPastTransactionRequest): MsrPastTransactionResponseModel

}
