/*
 * Fetches a news list through the repo and turns each HTTP response into a Resource tagged
 * UiEvent.NEWS. newsList maps the repo's Single through resolveResponse, which picks a branch by
 * status code. A 200 body is parsed with Gson into NewsResponse2, a 400 error body is read into
 * ErrorResponse, and a 401 becomes an auth failure. Any other code gets the default error string.
 * hasInternet reports connectivity from NetworkUtils.
 */
package com.evnemex.app.home.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.home.domain.repositories.NewsRepo
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.model.NewsResponse2
import app.data.model.ErrorResponse
import retrofit2.Response
import io.reactivex.Single
import javax.inject.Inject

class NewsListUseCase @Inject constructor(
    private val repo: NewsRepo,
) : BaseUseCase() {

    companion object{
        private val gson = Gson()
    }

    override fun hasInternet(): Single<Boolean> {
        return NetworkUtils.observeConnectivity()
    }

    fun newsList(limit: Int, searchContent: String): Single<Resource> {
        // The !! throws when newsList is called if the repo returns null, before any Single
        // exists.
        return repo.getAllNews(limit, searchContent)!!.map { res ->
            resolveResponse(res, UiEvent.NEWS)
        }
    }


    private fun resolveResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        // Codes such as 404 or 500 fall to defaultError, the same as -1.
        return when (response.code()) {
            200 -> parseSuccessResponse(response, status)
            400 -> parseErrorResponse(response, status)
            401 -> handleUnauthorized(status)
            -1 -> defaultError(status)
            else -> defaultError(status)
        }
    }

    /**
     * Only UiEvent.NEWS is parsed; any other status yields null.
     */
    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? = when (status) {

        UiEvent.NEWS -> {
            val res = gson.fromJson(response.body(), NewsResponse2::class.java)
            Resource.success(res, status)
        }

        else -> null
    }

    override fun defaultError(status: UiEvent): Resource? {
        return Resource.fail(TSBApplication.context.getString(R.string.default_error), status)
    }

    override fun handleUnauthorized(status: UiEvent?): Resource? {
        return Resource.authFail(status)
    }



    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource? {

        return try {
            // A null error body throws here, so the catch below returns the default failure
            // instead.
            val resString = response.errorBody()!!.string()
            val errorResponse = Gson().fromJson(resString, ErrorResponse::class.java)
            // An empty response list throws and also ends in the catch; a null first element falls
            // back to the default error text.
            val errMessage = errorResponse.response[0]
                ?: TSBApplication.context.resources.getString(R.string.default_error)
            Resource.failBadRequest(
                ErrorMessageFormatter.format(
                    errMessage, resString
                ), status
            )
        } catch (e: Exception) {

            // Crashlytics only gets a log line when the exception carries a message.
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
            Resource.fail(
                TSBApplication.context.resources.getString(R.string.default_error),
                status
            )
        }
    }



}
