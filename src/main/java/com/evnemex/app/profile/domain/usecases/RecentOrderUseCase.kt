/*
 * Turns order-favourite calls into Resource results and passes the paged recent-order stream
 * straight through from RecentOrderRepo. orderFavourite maps each Retrofit response through
 * resolveResponse, which sends it by status code to the success, bad-request, unauthorized or
 * default-error builder. Success bodies are parsed with a shared Gson into a model chosen by the
 * UiEvent. Error bodies are read as a string and formatted into a message, and any exception while
 * doing so is logged to Crashlytics and becomes the default error.
 */
package com.evnemex.app.profile.domain.usecases

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.profile.domain.repositories.RecentOrderRepo
import app.data.model.ErrorResponse
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import javax.inject.Inject
import app.api.model.OrderFavouriteResponse
import app.api.model.RecentOrderResponseModel
import app.api.model.RecentOrderTransaction
import app.request.FavouriteRequestModel
import app.request.ListRequestModel
import retrofit2.Response
import app.domain.state.UiEvent
import io.reactivex.Single

class RecentOrderUseCase @Inject constructor(
    private val repo: RecentOrderRepo
) : BaseUseCase() {
    companion object {
        /**
         * A single Gson instance, shared by every instance of this use case, parses the success
         * bodies.
         */
        private val gson = Gson()
    }

    /** Provides the paged recent orders. */
    fun fetchRecentOrders(recentOrderRequestModel: ListRequestModel): LiveData<PagingData<RecentOrderTransaction>> =
        repo.fetchRecentOrders(recentOrderRequestModel)

    /** Observes network connectivity. */
    override fun hasInternet(): Single<Boolean> = NetworkUtils.observeConnectivity()

    /** Updates the favourite state of an order on the backend. */
    fun orderFavourite(orderFavouriteRequestModel: FavouriteRequestModel): Single<Resource> =
        repo.setOrderFavourite(orderFavouriteRequestModel)!!.map { response ->
            resolveResponse(response, UiEvent.ORDER_FAVOURITE)
        }

    /** Maps a response to a resource by its HTTP status code. */
    private fun resolveResponse(response: Response<JsonObject>, status: UiEvent): Resource? =
        when (response.code()) {
            // Only an exact 200 counts as success, so 201, 204 or 500 all fall to the else branch
            // and yield the default error.
            200 -> parseSuccessResponse(response, status)
            400 -> parseErrorResponse(response, status)
            // A 401 ignores the body and yields an auth failure tagged with the same status.
            401 -> handleUnauthorized(status)
            else -> defaultError(status)
        }

    /** Parses successful recent-order payloads into typed models. */
    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? =
        when (status) {
            // The status picks the target model, and any event other than these two returns null.
            UiEvent.RECENT_ORDERS -> {
                val data = gson.fromJson(response.body(), RecentOrderResponseModel::class.java)
                Resource.factory.success(data, status)
            }

            UiEvent.ORDER_FAVOURITE -> {
                val data = gson.fromJson(response.body(), OrderFavouriteResponse::class.java)
                Resource.factory.success(data, status)
            }

            else -> null
        }

    /** Creates the unauthorized result for the requested status. */
    override fun handleUnauthorized(status: UiEvent?): Resource? =
        Resource.factory.authFail(status)

    /** Creates the generic failure result when the response cannot be classified. */
    override fun defaultError(status: UiEvent): Resource? =
        Resource.factory.fail(
            TSBApplication.appContext.getString(R.string.default_error),
            status
        )

    /** Builds a bad-request result from the error body, falling back to the default error. */
    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        try {
            // The body is read once into a string and reused for both parsing and formatting; a
            // null error body throws here and ends in the catch branch.
            val errorBody = response.errorBody()!!.string()

            val errorModel = Gson().fromJson(errorBody, ErrorResponse::class.java)

            // An empty response list throws and reaches the catch, while a null first entry falls
            // back to the default error text.
            val rawMessage = errorModel.response[0] as String?
                ?: TSBApplication.appContext.resources.getString(R.string.default_error)

            val formattedMessage = ErrorMessageFormatter.format(rawMessage,errorBody)

            return Resource.factory.failBadRequest(
                formattedMessage,
                status
            )
        } catch (e: Exception) {
            // Only exceptions that carry a message are logged, but the caller gets the default
            // error in either case.
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }

            return Resource.factory.fail(
                TSBApplication.appContext.resources.getString(R.string.default_error),
                status
            )
        }
    }
}
