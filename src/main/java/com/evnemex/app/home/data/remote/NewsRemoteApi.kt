/*
 * Retrofit call for news: one GET that takes only headers and returns the raw Response with a
 * JsonObject body.
 */
package com.evnemex.app.home.data.remote

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface NewsRemoteApi {
    @GET("app/news/getAllNews/v1")
    fun getAllNews(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>
}
