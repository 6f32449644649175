package com.evnemex.app.gift.data.remote

import com.google.gson.i_2
import ecard.ComposeECardRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import tasks.Observable2

/**
 * Every call takes its headers as a map built by the caller.
 */
interface ECardRemoteApi {

    @GET("api/unsec/cms/giftCard/v2/get")
    fun getGiftCardConfig(@HeaderMap header: Map<String, String>): Observable2<Response<i_2>>

    @POST("api/user/msrcard/egift/v2/initiate")
    fun initiateEGift(
        @HeaderMap header: Map<String, String>,
        @Body request: ComposeECardRequestModel
    ): Observable2<Response<i_2>>

    /**
     * Same request body as initiateEGift, posted to the unsec path.
     */
    @POST("api/unsec/user/msrcard/egift/v2/initiate")
    fun initiateEGiftUnsecured(
        @HeaderMap header: Map<String, String>,
        @Body request: ComposeECardRequestModel
    ): Observable2<Response<i_2>>

}
