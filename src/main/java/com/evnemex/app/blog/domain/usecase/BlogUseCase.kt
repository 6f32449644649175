package com.evnemex.app.blog.domain.usecase

import app.blog.CoffeeBlogResponseModel
import app.blog.SavedCoffeeBlogResponseModel
import app.blog2.BlogActionPayload
import app.data.model.ErrorResponse
import app.device.SuccessResponse
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import app.domain.state.UiEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.blog.domain.repositories.BlogRepo
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import retrofit2.Response
import io.reactivex.Single
import javax.inject.Inject

/**
 * Wraps repository calls and turns each HTTP response into a Resource tagged with the UiEvent that
 * decides how it is parsed.
 */
class BlogUseCase @Inject constructor(private val repo: BlogRepo) : BaseUseCase() {

    fun getBlogList(): Single<Resource?> {
        // A null stream from the repository throws NullPointerException here, before anything is
        // subscribed.
        return repo.getBlogList()!!
            .map { resolveResult(it, UiEvent.COFFEE_BLOG) }

    }

    fun getSavedBlogList(): Single<Resource?> {
        return repo.getSavedBlogList()!!
            .map { resolveResult(it, UiEvent.SAVED_COFFEE_BLOG) }
    }

    override fun hasInternet(): Single<Boolean> {
        return NetworkUtils.observeConnectivity()
    }

    fun saveBlog(requestModel: BlogActionPayload): Single<Resource?> {
        // Save, remove and view all post to one endpoint, so the payload decides the action and
        // the UiEvent only changes how the reply is parsed.
        return repo.postBlogAction(requestModel)!!
            .map { (resolveResult(it, UiEvent.SAVE_COFFEE_BLOG)) }
    }

    fun removeBlog(requestModel: BlogActionPayload): Single<Resource?> {
        return repo.postBlogAction(requestModel)!!
            .map { resolveResult(it, UiEvent.REMOVE_COFFEE_BLOG) }
    }


    fun viewBlog(requestModel: BlogActionPayload): Single<Resource?> {
        return repo.postBlogAction(requestModel)!!
            .map { (resolveResult(it, UiEvent.VIEW_COFFEE_BLOG)) }
    }


    /** Blog Related API call Response.Handling Methods */
    /**
     * Maps an API response to a [Resource] based on its HTTP status code.
     *
     * A 200 response is parsed according to the request type (UiEvent),
     * a 400 response becomes a bad-request failure, a 401 response becomes
     * an auth failure, and every other code (including -1) becomes a
     * generic failure.
     * @param response The API response wrapped in Retrofit's [Response].
     * @param uiEvent  The type of request initiated from the UI,
     * used to determine how the response body should be parsed.
     * @return The resulting [Resource], or null when a successful response
     * belongs to a request type that has no parser.
     */
    private fun resolveResult(
        response: Response<JsonObject>,
        uiEvent: UiEvent,
    ): Resource? {
        // Only 200 counts as success, so 201, 204 and other 2xx codes become the generic failure.
        return when (response.code()) {
            -1 -> defaultError(uiEvent)

            200 -> parseSuccessResponse(response, uiEvent)

            400 -> parseErrorResponse(
                response,
                uiEvent
            )

            401 -> handleUnauthorized(uiEvent)

            else -> defaultError(uiEvent)
        }
    }


    /* Success / Failure helpers */
    override fun parseSuccessResponse(
        response: Response<JsonObject>,
        uiEvent: UiEvent
    ): Resource? {

        // The UiEvent picks the DTO class, and any event not listed here yields null instead of a
        // Resource.
        return when (uiEvent) {

            UiEvent.COFFEE_BLOG -> {
                val dto = gson.fromJson(
                    response.body(),
                    CoffeeBlogResponseModel::class.java,
                )
                Resource.success(dto, uiEvent)
            }

            UiEvent.SAVED_COFFEE_BLOG -> {
                val dto = gson.fromJson(
                    response.body(),
                    SavedCoffeeBlogResponseModel::class.java,
                )
                Resource.success(dto, uiEvent)
            }

            // All three actions return the same SuccessResponse shape.
            UiEvent.SAVE_COFFEE_BLOG,
            UiEvent.REMOVE_COFFEE_BLOG,
            UiEvent.VIEW_COFFEE_BLOG -> {
                val dto = gson.fromJson(
                    response.body(),
                    SuccessResponse::class.java,
                )
                Resource.success(dto, uiEvent)
            }

            else -> null
        }

    }

    override fun handleUnauthorized(uiEvent: UiEvent?): Resource? {
        return Resource.authFail(uiEvent)
    }

    override fun defaultError(uiEvent: UiEvent): Resource? {
        return Resource.fail(
            TSBApplication.mainAppContext.getString(R.string.default_error),
            uiEvent
        )
    }

    override fun parseErrorResponse(
        response: Response<JsonObject>,
        uiEvent: UiEvent
    ): Resource? {

        // A missing error body, unparseable JSON or an empty response list throws, and the catch
        // below turns it into the generic failure.
        return try {
            // string() consumes the body, so the text is read once and reused for the formatter.
            val errorJson = response.errorBody()!!.string()
            val errorResponse = Gson().fromJson(errorJson, ErrorResponse::class.java)
            // Only the first API message is used, and a null entry falls back to the default error
            // text.
            val apiMessage = errorResponse.response[0] as String?
            val readableMessage = ErrorMessageFormatter.format(
                apiMessage
                    ?: TSBApplication.mainAppContext.getResources()
                        .getString(R.string.default_error),
                errorJson
            )

            Resource.failBadRequest(readableMessage, uiEvent)
        } catch (e: Exception) {
            // An exception with no message is not logged.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            Resource.fail(
                TSBApplication.mainAppContext.getResources()
                    .getString(R.string.default_error),
                uiEvent
            )
        }
    }


    companion object {
        private val gson = Gson()
    }

}
