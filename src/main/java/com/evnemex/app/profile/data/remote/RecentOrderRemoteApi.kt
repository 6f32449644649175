/*
 * Retrofit interface used by RecentOrderRepoImpl. It has one RxJava call that changes an order's
 * favourite flag and one suspend call that fetches a page of transaction history as
 * RecentOrderResponseModel.
 */
package com.evnemex.app.profile.data.remote

import app.api.model.RecentOrderResponseModel
import app.request.FavouriteRequestModel
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

/**
 * Order endpoints. Favourites use a Single, while history uses a coroutine.
 */
interface RecentOrderRemoteApi {

    @POST("api/order/favourite/v1/update")
    fun updateFavourite(
        @HeaderMap headers: Map<String, String>, @Body request: FavouriteRequestModel
    ): Single<Response<JsonObject>>

    /**
     * Retrofit omits any null query value, so a null page, pageSize or type is left out of the
     * URL.
     */
    @GET("api/order/transaction/v2/history")
    suspend fun getTransactionHistory(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("type") type: String?
    ): RecentOrderResponseModel
}
