/*
 * Fetches help-center FAQs and write-to-us details, submits help queries and updates order
 * favourites through HelpCenterRepo. Each Retrofit Response<JsonObject> becomes a Resource tagged
 * with a UiEvent. Every public request goes through mapStatusToResult, which picks a handler by
 * HTTP code: 200 is parsed into a model chosen by the event, 401 becomes an auth failure, 400 has
 * its error body read for a message, and any other code gets the generic error. The overrides
 * supply these per-code handlers to BaseUseCase.
 */
package com.evnemex.app.profile.domain.usecases

import app.domain.state.UiEvent
import app.api.model.OrderFavouriteResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.profile.domain.repositories.HelpCenterRepo
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import io.reactivex.Single
import javax.inject.Inject
import app.data.model.ErrorResponse
import app.request.FavouriteRequestModel
import retrofit2.Response
import app.reward.RewardsResponseModel
import app.reward.TierBenefitResponseModel
import app.reward.WriteToUsResponseModel
import writetous.WriteToUsRequest
import writetous.WriteToUsResponse

class ProfileHelpCenterUseCase @Inject constructor
    (
    private val repo: HelpCenterRepo
) :
    BaseUseCase() {

    // The UiEvent passed here decides which model parseSuccessResponse deserializes the body into,
    // so each public method needs an event that has a branch there.
    fun getFAQ(): Single<Resource> {
        return repo.fetchFaqs()!!
            .map { response ->
                mapStatusToResult(response, UiEvent.REWARD_FAQ)
            }
    }

    companion object {

        private val gson = Gson()
    }

    fun getWriteToUs(): Single<Resource> {
        return repo.fetchWriteToUsDetails()!!
            .map { response ->
                mapStatusToResult(response, UiEvent.GET_WRITE_TO_US)
            }
    }

    // Delegates to NetworkUtils with no extra logic.
    override fun hasInternet(): Single<Boolean> {
        return NetworkUtils.observeConnectivity()
    }

    fun submitQuery(writeToUsRequestModel: WriteToUsRequest): Single<Resource> {
        return repo.submitHelpQuery(writeToUsRequestModel)!!
            .map { response ->
                mapStatusToResult(response, UiEvent.SUBMIT_QUERY)
            }
    }

    fun orderFavourite(orderFavouriteRequestModel: FavouriteRequestModel): Single<Resource> {
        return repo.updateOrderFavourite(orderFavouriteRequestModel)!!
            .map { response ->
                mapStatusToResult(response, UiEvent.ORDER_FAVOURITE)
            }
    }

    private fun mapStatusToResult(
        response: Response<JsonObject>,
        status: UiEvent
    ): Resource {
        // -1 and every code other than 200, 401 or 400, such as 404 or 500, get the localized
        // default error.
        return when (response.code()) {
            200 -> parseSuccessResponse(response, status)!!
            401 -> handleUnauthorized(status)!!
            400 -> parseErrorResponse(response, status)!!
            -1 -> defaultError(status)!!
            else -> defaultError(status)!!
        }
    }

    // Gson maps the JsonObject body onto the model for the event; an event without a branch
    // returns null.
    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return when (status) {
            // This branch parses with the Gson instance in this class's companion too.
            UiEvent.REWARD_FAQ -> Resource.success(
                gson.fromJson(
                    response.body(),
                    RewardsResponseModel::class.java
                ), status
            )

            UiEvent.GET_WRITE_TO_US -> Resource.success(
                gson.fromJson(
                    response.body(),
                    WriteToUsResponse::class.java
                ), status
            )

            UiEvent.SUBMIT_QUERY -> Resource.success(
                gson.fromJson(
                    response.body(),
                    WriteToUsResponseModel::class.java
                ), status
            )

            UiEvent.TIER_DETAIILS -> Resource.success(
                gson.fromJson(
                    response.body(),
                    TierBenefitResponseModel::class.java
                ), status
            )

            UiEvent.ORDER_FAVOURITE -> Resource.success(
                gson.fromJson(
                    response.body(),
                    OrderFavouriteResponse::class.java
                ), status
            )

            else -> null
        }
    }

    override fun handleUnauthorized(status: UiEvent?): Resource? {
        return Resource.authFail(status)
    }

    override fun defaultError(status: UiEvent): Resource? {
        return Resource.fail(
            TSBApplication.mainAppContext.getString(R.string.default_error),
            status
        )
    }

    // For a 400, reads the error body and takes the first entry of its response list as the
    // message, using default_error if that entry is null. ErrorMessageFormatter then combines the
    // message with the raw JSON before a bad-request Resource is returned.
    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return try {
            val errorJson = response.errorBody()!!.string()
            val errorResponse = Gson().fromJson(
                errorJson,
                ErrorResponse::class.java
            )
            val rawToastMessage = errorResponse.response[0] as String? ?: TSBApplication.mainAppContext.resources.getString(
                R.string.default_error
            )
            val toastMessage = ErrorMessageFormatter.format(
                rawToastMessage,
                errorJson
            )
            Resource.failBadRequest(toastMessage, status)
        } catch (e: Exception) {
            // A missing error body, malformed JSON or an empty response list all end here: the
            // exception message is logged to Crashlytics and a generic failure is returned instead
            // of a bad-request one.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            Resource.fail(
                TSBApplication.mainAppContext.resources.getString(R.string.default_error),
                status
            )
        }
    }
}
