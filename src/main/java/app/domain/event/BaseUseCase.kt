package app.domain.event

import app.domain.state.UiEvent
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response

/**
 * Base of the use cases that call the backend. Each one routes a response by its HTTP code to
 * these hooks (200: parseSuccessResponse, 400: parseErrorResponse, 401: handleUnauthorized, any
 * other: defaultError); status names the request, and every Resource built carries it back.
 */
abstract class BaseUseCase {
    abstract fun hasInternet(): Single<Boolean>

    abstract fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource?

    abstract fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource?

    abstract fun handleUnauthorized(status: UiEvent?): Resource?

    abstract fun defaultError(status: UiEvent): Resource?
}
