package com.evnemex.app.events.domain.repositories

import com.google.gson.JsonObject
import com.evnemex.app.events.data.model.request.CancelRegisteredEventRequest
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.evnemex.app.events.data.model.request.SendEmailRegisteredEventRequest
import order.OrderFeedbackRequest
import payment.request.PaymentRequest
import payment.request.TransactionRequest
import retrofit2.Response
import tasks.Observable2

/**
 * Every call hands back the raw Response so the use case can branch on the status code. All
 * results are nullable except saveOrderFeedback, and EventUseCase applies !! to each nullable one.
 */
interface EventRepo {

    fun getEventList(): Observable2<Response<JsonObject?>>?

    fun doRegister(request: EventRegisterRequest): Observable2<Response<JsonObject?>>?

    fun completeRegistration(transactionRequestModel: PaymentRequest): Observable2<Response<JsonObject?>>?

    fun getRegisteredEventList(): Observable2<Response<JsonObject?>>?

    fun getRegisteredEventDetail(transactionRequestModel: TransactionRequest): Observable2<Response<JsonObject?>>?

    fun getCancelReasonList(): Observable2<Response<JsonObject?>>?

    fun cancelRegisteredEvent(transactionRequestModel: CancelRegisteredEventRequest): Observable2<Response<JsonObject?>>?

    fun sendEmailRegisteredEvent(orderTrackHistoryRequestModel: SendEmailRegisteredEventRequest): Observable2<Response<JsonObject?>>?

    fun saveOrderFeedback(feedbackRequest: OrderFeedbackRequest): Observable2<Response<JsonObject?>>
}
