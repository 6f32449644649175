/*
 * Retrofit endpoints for blog data, each returning an RxJava Single of the raw HTTP response with
 * a JSON body. The public list call sends no headers, while the customer list and action calls
 * take caller-supplied header maps.
 */
package com.evnemex.app.blog.data.remote

import app.blog2.BlogActionPayload
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import io.reactivex.Single

interface BlogRemoteApi {

    @GET("api/unsec/cms/blogs/v1/list")
    fun fetchBlogList(

    ): Single<Response<JsonObject>>?

    @GET("api/cms/blogs/customer/v1/list")
    fun fetchCustomerBlogList(
        @HeaderMap header: Map<String, String>
    ): Single<Response<JsonObject>>?

    @POST("api/cms/blogs/v1/action")
    fun postBlogAction(
        @HeaderMap header: Map<String, String>,
        @Body body: BlogActionPayload
    ): Single<Response<JsonObject>>?
}
