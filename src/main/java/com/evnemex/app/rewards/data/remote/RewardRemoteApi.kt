package com.evnemex.app.rewards.data.remote

import app.reward.RewardApiResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response
import rewardrequest.RewardPageRequest
import writetous.WriteToUsRequest
import io.reactivex.Single

/**
 * Retrofit endpoints for rewards, profile, tiers, cards, FAQs and write-to-us. Paths containing
 * "unsec" are called with a GuestToken header or with no headers. The other paths get an
 * Authorization header from the repository. FAQs are always requested with the category fixed to
 * All in the path. Both rewards list calls hit the same endpoint. The suspend variant returns the
 * parsed RewardApiResponse directly, while every other call returns a Single wrapping Response.
 */
interface RewardRemoteApi {

    //Recent Order List
    @GET("api/order/transaction/v2/history")
    fun getTransactionHistory(@HeaderMap headers: Map<String?, String?>,
                              @Query("page") page: Int?, @Query("pageSize") pageSize: Int?, @Query("type") type: String?): Single<Response<JsonObject>>

    //Get Write to Us Details
    @GET("app/unsec/writeToUs/getWriteToUsDetails/v1")
    fun getWriteToUsDetails(@HeaderMap headers: Map<String?, String?>): Single<Response<JsonObject>>

    //Fetch Profile
    @GET("api/user/profile/v2/view")
    fun getProfile(@HeaderMap headers: Map<String?, String?>): Single<Response<JsonObject>>?

    //Get Reward Summary
    @GET("api/user/reward/summary/v2/refresh")
    fun getRewardSummary(@HeaderMap headers: Map<String?, String?>): Single<Response<JsonObject>>

    //Create Write to us
    @POST("api/writeToUs/v1/create")
    fun createWriteToUs(@Body writeToUsRequest: WriteToUsRequest,
                        @HeaderMap headers: Map<String?, String?>): Single<Response<JsonObject>>

    //Guest Create Write to us
    @POST("api/unsec/writeToUs/v1/create")
    fun createGuestWriteToUs(@Body writeToUsRequest: WriteToUsRequest,
                             @HeaderMap headers: Map<String?, String?>): Single<Response<JsonObject>>

    //Get Tier Details
    @GET("api/unsec/cms/tier/v1/view")
    fun getTierInfo(@HeaderMap headers: Map<String?, String?>,
                    @Query("tier") tier: String): Single<Response<JsonObject>>?

    //Get Tier Details with star balance
    @GET("api/cms/tier/v1/view")
    fun getTierInfoWithStars(@HeaderMap headers: Map<String?, String?>,
                             @Query("tier") tier: String, @Query("stars") stars: String): Single<Response<JsonObject>>?

    //Get MSR Cards
    @GET("api/msrcard/v1/list")
    fun getMsrCardList(@HeaderMap headers: Map<String?, String?>): Single<Response<JsonObject>>?

    //Get FAQS
    @GET("app/unsec/faqs/v1?faqCategoryType=All")
    fun getFaqs(): Single<Response<JsonObject>>?

    //Rewards List
    @POST("api/user/rewards/v1/list")
    fun getRewardsList(@HeaderMap headers: Map<String?, String?>,
                       @Body pageRequest: RewardPageRequest): Single<Response<JsonObject>>?

    //Rewards List
    @POST("api/user/rewards/v1/list")
    suspend fun getRewardsListSuspend(@HeaderMap headers: Map<String?, String?>,
                       @Body pageRequest: RewardPageRequest): RewardApiResponse
}
