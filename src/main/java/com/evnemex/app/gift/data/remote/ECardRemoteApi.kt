/*
 * Retrofit endpoints for gift cards, each taking caller-supplied headers and returning an RxJava
 * Single of the raw Response with a Gson JsonObject body, so status and parsing stay with the
 * caller.
 */
package com.evnemex.app.gift.data.remote

import com.google.gson.JsonObject
import ecard.ComposeECardRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import io.reactivex.Single

interface ECardRemoteApi {

    @GET("api/unsec/cms/giftCard/v2/get")
    fun getGiftCardConfig(@HeaderMap header: Map<String, String>): Single<Response<JsonObject>>

    @POST("api/user/msrcard/egift/v2/initiate")
    fun initiateEGift(
        @HeaderMap header: Map<String, String>,
        @Body request: ComposeECardRequestModel
    ): Single<Response<JsonObject>>

    /**
     * Posts the same request body as initiateEGift, but under the unsec path prefix that the
     * config endpoint also uses.
     */
    @POST("api/unsec/user/msrcard/egift/v2/initiate")
    fun initiateEGiftUnsecured(
        @HeaderMap header: Map<String, String>,
        @Body request: ComposeECardRequestModel
    ): Single<Response<JsonObject>>

}
