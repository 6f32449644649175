/*
 * Defines the event data operations that EventUseCase calls, one per remote action, each returning
 * an RxJava Single of a raw Retrofit Response carrying a Gson JsonObject. Callers pass only
 * request bodies; no header map appears at this level.
 */
package com.evnemex.app.events.domain.repositories

import com.google.gson.JsonObject
import com.evnemex.app.events.data.model.request.CancelRegisteredEventRequest
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.evnemex.app.events.data.model.request.SendEmailRegisteredEventRequest
import order.OrderFeedbackRequest
import payment.request.PaymentRequest
import payment.request.TransactionRequest
import retrofit2.Response
import io.reactivex.Single

/**
 * Every Single here is nullable except the one from saveOrderFeedback, which is why EventUseCase
 * forces the others with !!.
 */
interface EventRepo {

    fun getEventList(): Single<Response<JsonObject?>>?

    fun doRegister(request: EventRegisterRequest): Single<Response<JsonObject?>>?

    fun completeRegistration(requestModel: PaymentRequest): Single<Response<JsonObject?>>?

    fun getRegisteredEventList(): Single<Response<JsonObject?>>?

    fun getRegisteredEventDetail(transactionRequestModel: TransactionRequest): Single<Response<JsonObject?>>?

    fun getCancelReasonList(): Single<Response<JsonObject?>>?

    fun cancelRegisteredEvent(cancelRegisteredEventRequest: CancelRegisteredEventRequest): Single<Response<JsonObject?>>?

    fun sendEmailRegisteredEvent(sendEmailRegisteredEventRequest: SendEmailRegisteredEventRequest): Single<Response<JsonObject?>>?

    fun saveOrderFeedback(feedbackRequest: OrderFeedbackRequest): Single<Response<JsonObject?>>
}
