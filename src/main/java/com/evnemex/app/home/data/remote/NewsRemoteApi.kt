package com.evnemex.app.home.data.remote

import com.google.gson.i_2
import tasks.Observable2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface NewsRemoteApi {
    /**
     * Headers are the only per-call input, and the path carries no parameters.
     */
    @GET("app/news/getAllNews/v1")
    fun getAllNews(@HeaderMap headers: Map<String, String>): Observable2<Response<i_2>>
}
