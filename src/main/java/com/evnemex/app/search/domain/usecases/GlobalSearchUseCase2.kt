/*
 * Turns raw search responses from GlobalSearchRepo into Resource values tagged with a UiEvent.
 * Each public call maps its repository Single through handleResponse, which branches on the HTTP
 * code. A 200 goes to parseSuccessResponse, which picks the Gson target class from the UiEvent; a
 * 400 goes to parseErrorResponse; a 401 becomes an auth failure; anything else becomes the generic
 * default error string. The UiEvent passed in travels unchanged into the resulting Resource, so
 * observers can tell which request it answers.
 */
package com.evnemex.app.search.domain.usecases

import app.catalog.AutoSuggestionResponse
import app.catalog.GetTopCategoryResponse
import app.catalog.GlobalSearchResponse
import app.catalog.RecentSearchesResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.search.domain.repositories.GlobalSearchRepo
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import javax.inject.Inject
import app.data.model.ErrorResponse
import retrofit2.Response
import app.domain.state.UiEvent
import io.reactivex.Single

class GlobalSearchUseCase2 @Inject constructor(
        private val repo: GlobalSearchRepo
) : BaseUseCase() {

    companion object {
        /**
         * One shared Gson instance for success bodies; parseErrorResponse builds its own.
         */
        private val gson: Gson = Gson()
    }

    fun callSearchAPI(searchKey: String): Single<Resource?> {
        return repo.fetchGlobalSearch(searchKey)
                .map { response ->
                    handleResponse(response, UiEvent.GLOBAL_SEARCH)
                }
    }

    fun autoSuggestionAPI(searchKey: String): Single<Resource?> {
        return repo.fetchAutoSuggestion(searchKey)
                .map { response ->
                    handleResponse(response, UiEvent.AUTO_SUGGESTION)
                }
    }

    fun getRecentSearches(): Single<Resource?> {
        return repo.fetchRecentSearches()
                .map { response ->
                    handleResponse(response, UiEvent.RECENT_SEARCHES)
                }
    }

     fun getTopCategory(count: String): Single<Resource?> {
        return repo.fetchTopCategory(count)
                .map { response ->
                    handleResponse(response, UiEvent.TOP_CATEGORY)
                }
    }

     private fun handleResponse(
            response: Response<JsonObject>,
            status: UiEvent
    ): Resource? {
        // A code of -1 is treated the same as any unlisted code, so -1, 404 and 500 all yield
        // defaultError.
        return when (response.code()) {
            -1 -> defaultError(status)
            200 -> parseSuccessResponse(response, status)
            400 -> parseErrorResponse(response, status)
            401 -> handleUnauthorized(status)
            else -> defaultError(status)
        }
    }

    /**
     * Connectivity comes from NetworkUtils as a Single rather than as a synchronous check.
     */
    override fun hasInternet(): Single<Boolean> =
            NetworkUtils.observeConnectivity()

     override fun parseSuccessResponse(
            response: Response<JsonObject>,
            status: UiEvent
    ): Resource? {
        // Each public method passes one of these four events, so the null branch is not reached
        // from within this class.
        return when (status) {
            UiEvent.GLOBAL_SEARCH -> {
                val res = gson.fromJson(response.body(), GlobalSearchResponse::class.java)
                Resource.factory.success(res, status)
            }

            UiEvent.TOP_CATEGORY -> {
                val res = gson.fromJson(response.body(), GetTopCategoryResponse::class.java)
                Resource.factory.success(res, status)
            }

            UiEvent.RECENT_SEARCHES -> {
                val res = gson.fromJson(response.body(), RecentSearchesResponse::class.java)
                Resource.factory.success(res, status)
            }

            UiEvent.AUTO_SUGGESTION -> {
                val res = gson.fromJson(response.body(), AutoSuggestionResponse::class.java)
                Resource.factory.success(res, status)
            }

            else -> null
        }
    }

     override fun handleUnauthorized(status: UiEvent?): Resource? =
            Resource.factory.authFail(status)

     override fun defaultError(status: UiEvent): Resource? =
            Resource.factory.fail(
                    TSBApplication.getInstance().getString(R.string.default_error),
                    status
            )

     override fun parseErrorResponse(
            response: Response<JsonObject>,
            status: UiEvent
    ): Resource? {
        return try {
            // Any failure here, such as a missing error body, malformed JSON or an empty response
            // list at index 0, falls to the catch block and yields the default error instead of
            // propagating.
            val errorStr = response.errorBody()!!.string()
            val errorRes = Gson().fromJson(errorStr, ErrorResponse::class.java)

            val errorMessage = ErrorMessageFormatter.format(errorRes.response[0], errorStr)

            // The branch uses the status field inside the error JSON, not the HTTP code: an HTTP
            // 400 whose body says status 403 becomes failForbidden, and any other status becomes
            // failBadRequest.
            when (errorRes.status) {
                403 -> Resource.factory.failForbidden(errorMessage, status)
                else -> Resource.factory.failBadRequest(errorMessage, status)
            }
        } catch (e: Exception) {
            // Only the exception message is logged, and only when it is non-null.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            Resource.factory.fail(
                    TSBApplication.getInstance().resources.getString(R.string.default_error),
                    status
            )
        }
    }

}
