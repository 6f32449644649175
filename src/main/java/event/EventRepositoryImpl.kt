/*
 * Implements EventRepo by forwarding each call to the injected EventRemoteApi and returning its
 * Single untouched. Every call except getCancelReasonList and getEventList attaches an
 * Authorization header from getAuthToken(). getEventList picks the secured or unsecured event-list
 * endpoint from the login flag in AppPreferences, and getCancelReasonList sends an empty header
 * map. Request bodies are passed through as given, without checks.
 */
package event

import app.converters.AppPreferences
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.events.data.model.request.CancelRegisteredEventRequest
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.evnemex.app.events.data.model.request.SendEmailRegisteredEventRequest
import com.evnemex.app.events.data.remote.EventRemoteApi
import com.evnemex.app.events.domain.repositories.EventRepo
import javax.inject.Inject
import order.OrderFeedbackRequest
import payment.request.PaymentRequest
import payment.request.TransactionRequest
import retrofit2.Response
import io.reactivex.Single

class EventRepositoryImpl @Inject constructor(api: EventRemoteApi) : EventRepo {
    /**
     * This is the only field: the class caches no tokens or responses, so each call stands on its
     * own and calls can come in any order.
     */
    private val eventApi: EventRemoteApi = api

    override fun saveOrderFeedback(orderFeedbackRequestModel: OrderFeedbackRequest): Single<Response<JsonObject?>> {
        // Each call builds its own map, and getAuthToken() is read at call time.
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return eventApi.submitFeedback(headers, orderFeedbackRequestModel)
    }

    /**
     * Registered events are fetched from the transaction-list endpoint, not from a dedicated
     * events call.
     */
    override fun getRegisteredEventList(): Single<Response<JsonObject?>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return eventApi.getTransactionList(headers)
    }

    override fun getCancelReasonList(): Single<Response<JsonObject?>>? {
        // No entries are added, so this request goes out with neither Authorization nor
        // GuestToken.
        val headers: MutableMap<String, String> = HashMap()
        return eventApi.getCancelReasonList(headers)
    }

    override fun getEventList(): Single<Response<JsonObject?>>? {
        // Logged-in users are authorized by their token, guests by a guest token
        return if (AppPreferences.prefModel.isLogin) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = AppUtils.getAuthToken()
            eventApi.getCmsEventList(headers)
        } else {
            val headers: MutableMap<String, String> = HashMap()
            // Guests send getGuestToken() under GuestToken instead of Authorization.
            headers["GuestToken"] = AppUtils.getGuestToken()
            eventApi.getUnsecEventList(headers)
        }
    }

    /**
     * commitRegistration takes a PaymentRequest, while doRegister below sends an
     * EventRegisterRequest to initiateRegistration; this class does not enforce which of them runs
     * first.
     */
    override fun completeRegistration(requestModel: PaymentRequest): Single<Response<JsonObject?>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return eventApi.commitRegistration(headers, requestModel)
    }

    override fun doRegister(requestModel: EventRegisterRequest): Single<Response<JsonObject?>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return eventApi.initiateRegistration(headers, requestModel)
    }

    /**
     * The detail lookup goes through viewTransaction and is keyed by a TransactionRequest,
     * matching how the list comes from getTransactionList.
     */
    override fun getRegisteredEventDetail(requestModel: TransactionRequest): Single<Response<JsonObject?>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return eventApi.viewTransaction(headers, requestModel)
    }

    override fun cancelRegisteredEvent(cancelRegisteredEventRequest: CancelRegisteredEventRequest): Single<Response<JsonObject?>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return eventApi.cancelRegistration(headers, cancelRegisteredEventRequest)
    }

    override fun sendEmailRegisteredEvent(sendEmailRegisteredEventRequest: SendEmailRegisteredEventRequest): Single<Response<JsonObject?>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return eventApi.sendRegistrationEmail(headers, sendEmailRegisteredEventRequest)
    }
}
