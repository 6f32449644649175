/*
 * Declares the Retrofit endpoints for saved and MSR cards, balance transfer, reloads, order and
 * MSR commits, transaction status and history, and Retrofit builds their implementation at
 * runtime. The Rx methods return cold Singles that send nothing until subscribed. They wrap the
 * body in Response, so a non-2xx status arrives as a Response to inspect rather than as an error,
 * while network failures still error. Several secured calls have a guest twin with the same
 * request type and a different path, and PaymentRepoImpl picks one by login state. The suspend
 * transaction-list call returns the body directly, so a non-2xx status surfaces there as an
 * HttpException.
 */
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
import com.google.gson.JsonObject
import payment.request.PaymentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

/**
 * Headers come in as a map so the repository chooses between Authorization and GuestToken per
 * call. Most calls return a nullable Single and need a null check. deleteCard, createOrder
 * and createUnsecPaymentOrder return non-null. "api/user/transaction/v1/list" is declared twice,
 * once as Rx and once as a suspend call returning the parsed model directly.
 */
interface PaymentRemoteApi {

    /**
     * customerId is a non-null String, so it is always added to the query. PaymentRepoImpl passes
     * an empty string for a missing id, which gives customerId= with no value.
     */
    @GET("api/payment/cards/v1/list")
    fun listCards(@HeaderMap header: Map<String, String>, @Query("customerId") customerId: String): Single<Response<JsonObject>>?


    @POST("api/user/msrcard/v2/remove")
    fun removeMsrCard(@HeaderMap header: Map<String, String>, @Body request: RemoveCardRequestModel): Single<Response<JsonObject>>?


    @POST("api/user/msrcard/lost/v1/report")
    fun reportLostCard(@HeaderMap header: Map<String, String>, @Body request: RemoveCardRequestModel): Single<Response<JsonObject>>?

    @POST("api/msrcard/v2/add/physical/card")
    fun addPhysicalCard(@HeaderMap header: Map<String, String>, @Body request: PhysicalCardRequestModel): Single<Response<JsonObject>>?

    @GET("api/user/msrcard/giftee/v1/details")
    fun getGifteeDetails(@HeaderMap header: Map<String, String>): Single<Response<JsonObject>>?


    @POST("api/user/msrcard/balance/v1/transfer")
    fun transferBalance(@HeaderMap header: Map<String, String>, @Body request: TransferBalanceRequestModel): Single<Response<JsonObject>>?

    @GET("api/msrcard/v1/list")
    fun listMsrCards(@HeaderMap header: Map<String, String>): Single<Response<JsonObject>>?

    @GET("api/user/msrCards/list/v1/refresh")
    fun refreshMsrCards(@HeaderMap header: Map<String, String>): Single<Response<JsonObject>>?

    @GET("api/unsec/cms/giftCard/v2/get")
    fun getGiftCard(@HeaderMap header: Map<String, String>): Single<Response<JsonObject>>?

    @POST("api/user/transaction/v1/list")
    fun getTransactionListRx(@HeaderMap header: Map<String, String>, @Body request: MsrPastTransactionRequest): Single<Response<JsonObject>>?

    @POST("api/payment/card/v1/delete")
    fun deleteCard(@HeaderMap header: Map<String, String>, @Body request: DeleteCardRequestModel): Single<Response<JsonObject>>

    /**
     * commitMsrPaymentUnsec further down takes the same MsrCommitTransactionRequest at a guest
     * path. The two must keep matching body types because the repository passes one request object
     * to either.
     */
    @POST("api/payment/msr/v1/commit")
    fun commitMsrPayment(@HeaderMap header: Map<String, String>, @Body request: MsrCommitTransactionRequest): Single<Response<JsonObject>>?

    @POST("api/order/v2/commit")
    fun commitOrder(@HeaderMap header: Map<String, String>, @Body request: CommitTransactionRequestModel): Single<Response<JsonObject>>?

    @GET("api/order/transaction/v1/status/get")
    fun getTransactionStatus(@HeaderMap header: Map<String, String>, @Query("orderId") orderId: String): Single<Response<JsonObject>>?

    @GET("api/order/sec/msr/transaction/v1/status/get")
    fun getSecMsrTransactionStatus(@HeaderMap header: Map<String, String>, @Query("orderId") orderId: String): Single<Response<JsonObject>>?


    @POST("api/payment/order/v2/create")
    fun createOrder(@HeaderMap header: Map<String, String>, @Body request: CreateSessionRequest): Single<Response<JsonObject>>

    /**
     * These are the guest twins of commitOrder and the status lookups. The unsec segment sits in
     * different places (api/unsec/order/... but api/order/unsec/msr/...), so these paths cannot be
     * built from the secured ones by one rule.
     */
    @POST("api/unsec/order/v2/commit")
    fun commitUnsecOrder(@HeaderMap header: Map<String, String>, @Body request: CommitTransactionRequestModel): Single<Response<JsonObject>>?

    @GET("api/unsec/order/transaction/v1/status/get")
    fun getUnsecTransactionStatus(@HeaderMap header: Map<String, String>, @Query("orderId") orderId: String): Single<Response<JsonObject>>?

    @GET("api/order/unsec/msr/transaction/v1/status/get")
    fun getUnsecMsrTransactionStatus(@HeaderMap header: Map<String, String>, @Query("orderId") orderId: String): Single<Response<JsonObject>>?

    @POST("api/unsec/payment/order/v2/create")
    fun createUnsecPaymentOrder(@HeaderMap header: Map<String, String>, @Body request: CreateSessionRequest): Single<Response<JsonObject>>

    /**
     * The initiate, manage-card, event and settings calls below exist only in secured form, and
     * the repository sends them Authorization alone.
     */
    @POST("api/user/msrcard/digital/v2/initiate")
    fun initiateDigitalCard(@HeaderMap header: Map<String, String>, @Body request: AddCardRequestModel): Single<Response<JsonObject>>?

    @POST("api/user/msrcard/reload/v2/initiate")
    fun initiateReload(@HeaderMap header: Map<String, String>, @Body request: ReloadInitiateRequestModel): Single<Response<JsonObject>>?

    @POST("api/user/msrcard/settings/managecard")
    fun manageCard(@HeaderMap header: Map<String, String>, @Body request: CardUpdateRequestModel): Single<Response<JsonObject>>?

    @POST("api/events/register/v1/commit")
    fun commitEventRegistration(@HeaderMap header: Map<String, String>,
                                @Body request: PaymentRequest): Single<Response<JsonObject>>?


    @POST("api/user/msrcard/settings")
    fun updateMsrSettings(@HeaderMap header: Map<String, String>, @Body request: CardDefaultRequestModel): Single<Response<JsonObject>>?

    @POST("api/unsec/payment/msr/v1/commit")
    fun commitMsrPaymentUnsec(@HeaderMap header: Map<String, String>, @Body request: MsrCommitTransactionRequest): Single<Response<JsonObject>>?

    @POST("api/user/transaction/v1/list")
    suspend fun getTransactionListSuspend(@HeaderMap header: Map<String, String>, @Body request: MsrPastTransactionRequest): MsrPastTransactionResponseModel

}
