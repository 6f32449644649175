/*
 * Converts event repository responses into Resource values for the UI. Each public operation takes
 * the repository's Single and maps its Response through mapResult with a fixed UiEvent tag.
 * mapResult picks a branch by HTTP status, and on success parseSuccessResponse uses that same tag
 * to choose the Gson model class. Failed statuses become Resource failures delivered through
 * onSuccess; only errors from the repository's Single, or from parsing a 200 body, reach onError.
 * One Gson instance in the companion is shared by all success parsing.
 */
package com.evnemex.app.events.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.events.data.model.request.CancelRegisteredEventRequest
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.evnemex.app.events.data.model.request.SendEmailRegisteredEventRequest
import com.evnemex.app.events.domain.repositories.EventRepo
import app.data.model.ErrorResponse
import app.device.SuccessResponse
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import app.model3.CancelEventReasonResponse
import app.model3.CancelRegisteredEventResponse
import app.model3.CommentResponseModel
import app.model3.EventListResponseModel
import app.model3.InitiateRegisterResponseModel
import app.model3.RegisterEventDetailResponse
import app.model3.RegisteredEventListResponseModel
import app.model3.SendEmailRegisteredEventResponse
import javax.inject.Inject
import order.OrderFeedbackRequest
import app.order.model.OrderFeedbackResponse
import payment.request.PaymentRequest
import payment.request.TransactionRequest
import retrofit2.Response
import app.model2.CreateSessionResponseModel
import app.domain.state.UiEvent
import io.reactivex.Single

class EventUseCase @Inject constructor(private val repo: EventRepo) : BaseUseCase() {
    companion object {
        private val gson = Gson()
    }

    /**
     * The tag alone decides the model: a 200 tagged EVENT_LIST becomes EventListResponseModel. A
     * tag not listed returns null, and a null body hands Gson a null element, so the wrapped model
     * is null.
     */
    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return when (status) {
            UiEvent.EVENT_LIST -> Resource.success(
                gson.fromJson(response.body(), EventListResponseModel::class.java),
                status
            )
            UiEvent.EVENT_REGISTER -> Resource.success(
                gson.fromJson(response.body(), InitiateRegisterResponseModel::class.java),
                status
            )
            UiEvent.CREATE_SESSION -> Resource.success(
                gson.fromJson(response.body(), CreateSessionResponseModel::class.java),
                status
            )
            UiEvent.COMPLETE_REGISTRATION -> Resource.success(
                gson.fromJson(response.body(), SuccessResponse::class.java),
                status
            )
            UiEvent.REGISTERED_EVENT_LIST -> Resource.success(
                gson.fromJson(response.body(), RegisteredEventListResponseModel::class.java),
                status
            )
            UiEvent.EVENT_COMMENT -> Resource.success(
                gson.fromJson(response.body(), CommentResponseModel::class.java),
                status
            )
            UiEvent.REGISTERED_EVENT_DETAIL -> Resource.success(
                gson.fromJson(response.body(), RegisterEventDetailResponse::class.java),
                status
            )
            UiEvent.CANCEL_EVENT_REASON_LIST -> Resource.success(
                gson.fromJson(response.body(), CancelEventReasonResponse::class.java),
                status
            )
            UiEvent.FEEDBACK_ORDER -> Resource.success(
                gson.fromJson(response.body(), OrderFeedbackResponse::class.java),
                status
            )
            UiEvent.CANCEL_REGISTERED_EVENT -> Resource.success(
                gson.fromJson(response.body(), CancelRegisteredEventResponse::class.java),
                status
            )
            UiEvent.SEND_EVENT_EMAIL -> Resource.success(
                gson.fromJson(
                    response.body(),
                    SendEmailRegisteredEventResponse::class.java
                ), status
            )
            else -> null
        }
    }

    private fun mapResult(response: Response<JsonObject?>, event: UiEvent): Resource? {
        // Only exactly 200 counts as success. A 201 or 204, like -1 or a 500, falls to
        // defaultError.
        return when (response.code()) {
            -1 -> defaultError(event)

            // The cast only drops the nullable type argument to match the override's signature;
            // the body can still be null.
            200 -> parseSuccessResponse(response as Response<JsonObject>, event)

            400 -> parseErrorResponse(response as Response<JsonObject>, event)

            // A 401 skips body parsing and returns an auth failure that carries only the tag.
            401 -> handleUnauthorized(event)

            else -> defaultError(event)
        }
    }

    override fun handleUnauthorized(event: UiEvent?): Resource? =
        Resource.authFail(event)

    /**
     * Shared fallback message from app resources, used for unlisted status codes.
     */
    override fun defaultError(status: UiEvent): Resource? =
        Resource.fail(TSBApplication.appContext.getString(R.string.default_error), status)

    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return try {
            // The error body is read into a string once, because the same text is both parsed and
            // passed to the formatter. A missing error body throws here and lands in the catch.
            val bodyStr: String = response.errorBody()!!.string()
            val body = Gson().fromJson(bodyStr, ErrorResponse::class.java)
            // Only the first entry is used. An empty list, a non-String entry, or an empty body
            // that Gson maps to null all throw and fall to the catch.
            val first = body.response[0] as String?

            val raw = first
                ?: TSBApplication.appContext.resources.getString(R.string.default_error)
            // The formatter receives both the chosen message and the whole body text.
            val msg = ErrorMessageFormatter.format(raw, bodyStr)
            Resource.failBadRequest(msg, status)
        } catch (e: Exception) {
            // The message is logged as a breadcrumb before the exception itself is recorded.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
            Resource.fail(
                TSBApplication.appContext.resources.getString(R.string.default_error),
                status
            )
        }
    }

    /**
     * The repository's feedback Single is non-null, so no !! is needed here.
     */
    fun saveOrderFeedback(orderFeedbackRequestModel: OrderFeedbackRequest): Single<Resource?> {
        return repo.saveOrderFeedback(orderFeedbackRequestModel)
            .map { mapResult(it, UiEvent.FEEDBACK_ORDER) }
    }

    /**
     * This and the remaining operations force the repository's nullable Single with !!, so a null
     * return throws NullPointerException when the method is called, before any subscriber exists.
     */
    fun sendEmailRegisteredEvent(sendEmailRegisteredEventRequest: SendEmailRegisteredEventRequest): Single<Resource?> {
        return repo.sendEmailRegisteredEvent(sendEmailRegisteredEventRequest)!!
            .map { mapResult(it, UiEvent.SEND_EVENT_EMAIL) }
    }

    fun getCancelReasonList(): Single<Resource?> {
        return repo.getCancelReasonList()!!
            .map { mapResult(it, UiEvent.CANCEL_EVENT_REASON_LIST) }
    }

    fun cancelRegisteredEvent(cancelRegisteredEventRequest: CancelRegisteredEventRequest): Single<Resource?> {
        return repo.cancelRegisteredEvent(cancelRegisteredEventRequest)!!
            .map { mapResult(it, UiEvent.CANCEL_REGISTERED_EVENT) }
    }

    /**
     * Tagged COMPLETE_REGISTRATION, so a 200 parses as SuccessResponse, while doRegister's
     * EVENT_REGISTER tag parses as InitiateRegisterResponseModel.
     */
    fun completeRegistration(requestModel: PaymentRequest): Single<Resource?> {
        return repo.completeRegistration(requestModel)!!
            .map { mapResult(it, UiEvent.COMPLETE_REGISTRATION) }
    }

    fun doRegister(requestModel: EventRegisterRequest): Single<Resource?> {
        return repo.doRegister(requestModel)!!.map { mapResult(it, UiEvent.EVENT_REGISTER) }
    }

    fun getEventList(): Single<Resource?> {
        return repo.getEventList()!!.map { mapResult(it, UiEvent.EVENT_LIST) }
    }

    /**
     * The connectivity check is delegated to NetworkUtils and does not use the repository.
     */
    override fun hasInternet(): Single<Boolean> = NetworkUtils.observeConnectivity()

    fun getRegisteredEventDetail(requestModel: TransactionRequest): Single<Resource?> {
        return repo.getRegisteredEventDetail(requestModel)!!.map {
            mapResult(
                it,
                UiEvent.REGISTERED_EVENT_DETAIL
            )
        }
    }

    fun getRegisteredEventList(): Single<Resource?> {
        return repo.getRegisteredEventList()!!
            .map { mapResult(it, UiEvent.REGISTERED_EVENT_LIST) }
    }

}
