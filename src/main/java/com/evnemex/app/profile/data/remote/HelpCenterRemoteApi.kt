/*
 * Retrofit interface for the help-center contact form, FAQs and order favourites, each returning
 * the raw Response with a JsonObject body. createWriteToUs and createWriteToUsGuest post the same
 * WriteToUsRequest to secured and unsec paths, and HelpCenterRepoImpl picks one by login state.
 */
package com.evnemex.app.profile.data.remote

import app.request.FavouriteRequestModel
import writetous.WriteToUsRequest
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import io.reactivex.Single

interface HelpCenterRemoteApi {

    @GET("app/unsec/writeToUs/getWriteToUsDetails/v1")
    fun getWriteToUsDetails(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/writeToUs/v1/create")
    fun createWriteToUs(
        @Body request: WriteToUsRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>


    @POST("api/unsec/writeToUs/v1/create")
    fun createWriteToUsGuest(
        @Body request: WriteToUsRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>


    @POST("api/order/favourite/v1/update")
    fun updateFavourite(
        @HeaderMap headers: Map<String, String>, @Body request: FavouriteRequestModel
    ): Single<Response<JsonObject>>

    /**
     * The category filter is fixed in the path, so every call asks for faqCategoryType=All. This
     * is the only nullable return here.
     */
    @GET("app/unsec/faqs/v1?faqCategoryType=All")
    fun getFaqs(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>?
}
