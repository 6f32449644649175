/*
 * Declares the Retrofit HTTP endpoints for events: event lists, registration initiate and commit,
 * transaction view and list, cancellation reasons, cancelling a registration, emailing a
 * registration and order feedback. Every call takes a caller-built map that is sent as request
 * headers, plus a JSON body for the POST calls. Each call yields an RxJava Single wrapping the raw
 * Retrofit Response with an untyped Gson JsonObject, so all parsing is left to the caller.
 */
package com.evnemex.app.events.data.remote

import com.google.gson.JsonObject
import com.evnemex.app.events.data.model.request.CancelRegisteredEventRequest
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.evnemex.app.events.data.model.request.SendEmailRegisteredEventRequest
import payment.request.PaymentRequest
import payment.request.TransactionRequest
import order.OrderFeedbackRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import io.reactivex.Single

/**
 * Retrofit builds the implementation from these annotations. Every method's Single is declared
 * nullable except submitFeedback's, and the last three methods take header maps whose values
 * cannot be null.
 */
interface EventRemoteApi {
    /**
     * Has the same response shape as getCmsEventList; the two differ only in the unsec path
     * segment.
     */
    @GET("api/unsec/cms/events/v1/list")
    fun getUnsecEventList(@HeaderMap map: Map<String, String?>): Single<Response<JsonObject?>>?

    @GET("api/cms/events/v1/list")
    fun getCmsEventList(@HeaderMap map: Map<String, String?>): Single<Response<JsonObject?>>?

    @POST("api/events/register/v1/initiate")
    fun initiateRegistration(@HeaderMap map: Map<String, String?>, @Body request: EventRegisterRequest): Single<Response<JsonObject?>>?

    @POST("api/events/register/v1/commit")
    fun commitRegistration(@HeaderMap map: Map<String, String?>, @Body request: PaymentRequest): Single<Response<JsonObject?>>?

    @POST("api/events/transaction/v1/view")
    fun viewTransaction(@HeaderMap map: Map<String, String?>, @Body request: TransactionRequest): Single<Response<JsonObject?>>?

    @GET("api/events/transaction/v1/list")
    fun getTransactionList(@HeaderMap map: Map<String, String?>): Single<Response<JsonObject?>>?

    @GET("api/unsec/cms/events/cancellation/reason/v1/list")
    fun getCancelReasonList(@HeaderMap map: Map<String, String?>): Single<Response<JsonObject?>>?

    @POST("api/events/register/v1/cancel")
    fun cancelRegistration(@HeaderMap map: Map<String, String>, @Body cancelRegisteredEventRequest: CancelRegisteredEventRequest): Single<Response<JsonObject?>>?

    @POST("/api/events/transaction/v1/send/email")
    fun sendRegistrationEmail(@HeaderMap map: Map<String, String>, @Body sendEmailRegisteredEventRequest: SendEmailRegisteredEventRequest): Single<Response<JsonObject?>>?

    @POST("api/events/order/v1/feedback")
    fun submitFeedback(@HeaderMap map: Map<String, String>, @Body feedbackRequest: OrderFeedbackRequest): Single<Response<JsonObject?>>
}
