package com.evnemex.app.core.network

import app.device.RefreshTokenRequest
import app.device.RefreshTokenResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Calls made outside the feature repositories: the token refresh. */
interface Api {
    @POST("api/unsec/user/token/v1/refresh")
    fun refreshToken(@Body request: RefreshTokenRequest): Single<Response<RefreshTokenResponse>>
}
