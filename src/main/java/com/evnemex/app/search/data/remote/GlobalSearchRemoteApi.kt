/*
 * Declares the Retrofit endpoints behind global search: full search, type-ahead suggestions, the
 * user's saved search keys and a top category list. Each returns the raw JSON wrapped in a
 * Response inside an RxJava Single, so callers can read the HTTP code themselves. Search,
 * suggestion and top category each come as a pair whose second path has an unsec segment. Both
 * paths of a pair take the same caller-supplied header map.
 */
package com.evnemex.app.search.data.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

interface GlobalSearchRemoteApi {

    @GET("api/es/v1/search")
    fun fetchSearch(
        @HeaderMap headers: Map<String, String>,
        @Query("searchKey") searchKey: String
    ): Single<Response<JsonObject>>

    @GET("api/unsec/es/v1/search")
    fun fetchUnsecSearch(
        @HeaderMap headers: Map<String, String>,
        @Query("searchKey") searchKey: String
    ): Single<Response<JsonObject>>

    @GET("api/es/v1/suggestion")
    fun fetchSuggestion(
        @HeaderMap headers: Map<String, String>,
        @Query("searchKey") searchKey: String
    ): Single<Response<JsonObject>>

    @GET("api/unsec/es/v1/suggestion")
    fun fetchUnsecSuggestion(
        @HeaderMap headers: Map<String, String>,
        @Query("searchKey") searchKey: String
    ): Single<Response<JsonObject>>

    /**
     * The only POST here; it sends headers alone, with no body or query.
     */
    @POST("api/user/global/search/key/v1/list")
    fun postSearchKeyList(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @GET("api/menu/top/category/v1/list")
    fun fetchTopCategoryList(
        @HeaderMap headers: Map<String, String>,
        @Query("count") count: String
    ): Single<Response<JsonObject>>

    @GET("api/unsec/menu/top/category/v1/list")
    fun fetchUnsecTopCategoryList(
        @HeaderMap headers: Map<String, String>,
        @Query("count") count: String
    ): Single<Response<JsonObject>>
}
