/*
 * Retrofit declaration of home-screen backend calls. Each method maps to one HTTP endpoint and
 * takes caller-built headers through @HeaderMap. Each returns an RxJava Single that emits the raw
 * Retrofit Response with a Gson JsonObject body, so callers check the status code and read fields
 * themselves. Because the result is wrapped in Response, an HTTP error status still arrives
 * through onSuccess, and only transport or conversion failures reach onError. Several calls exist
 * as a secured path paired with an unsec twin: menu, store, recent orders, cohort coupons and
 * cohort banners.
 */
package com.evnemex.app.home.data.remote

import com.google.gson.JsonObject
import app.device.DeviceTokenRequest
import request.account.SetPinRequestModel
import request.account.SubscriptionOfferRequestModel
import request.account.WhatsAppResetPinReqModel
import io.reactivex.Single
import retrofit2.Response
import app.domain.request.StoreRequest
import app.domain.request.AppInfoRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeRemoteApi {

    /**
     * storeId and channel go out as query parameters. getPublicMenu takes the same two parameters
     * on the unsec path.
     */
    @GET("api/menu/v2/get")
    fun getMenu(@Query("storeId")id: String, @Query("channel") channel: String, @HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    /**
     * StoreRequest is serialized as the request body by the configured converter. getPublicStore
     * sends the same body type to the unsec path.
     */
    @POST("api/store/v4/get")
    fun getStore(
        @Body body: StoreRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @GET("api/unsec/menu/v2/get")
    fun getPublicMenu(@Query("storeId")id: String,@Query("channel") channel: String, @HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>
    /**
     * Unlike the other menu calls, this one takes no storeId or channel.
     */
    @GET("api/unsec/dummy/menu/v1/get")
    fun getDummyMenu(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>
    @POST("api/unsec/store/v4/get")
    fun getPublicStore(
        @Body body: StoreRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * The return type is nullable, so callers must handle a null Single before subscribing.
     */
    @GET("api/user/profile/v2/view")
    fun getProfile(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>?

    @GET("api/unsec/order/v1/recent")
    fun getPublicRecentOrders(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>
    /**
     * Secured twin of getPublicRecentOrders, which sits on a different path shape.
     */
    @GET("api/order/v1/recent/orders")
    fun getRecentOrders(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    /**
     * This path starts with app/ rather than api/ but resolves against the same base URL.
     */
    @POST("app/version/check")
    fun checkVersion(
        @Body appInfoRequest: AppInfoRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Headers come before the body here, unlike getStore. Retrofit binds by annotation, so the
     * order only matters at call sites.
     */
    @POST("api/device/token/v1/create")
    fun createDeviceToken(
        @HeaderMap headers: Map<String, String>,
        @Body request: DeviceTokenRequest
    ): Single<Response<JsonObject>>


    /**
     * Sends the same DeviceTokenRequest body as createDeviceToken, but to an unsec path.
     */
    @POST("api/unsec/user/guest/v2/token")
    fun createGuestToken(
        @HeaderMap headers: Map<String, String>,
        @Body request: DeviceTokenRequest
    ): Single<Response<JsonObject>>
    /**
     * promotionId is an Int and is sent as its decimal text in the query string.
     */
    @GET("api/unsec/cms/promotions/v2/get")
    fun getPromotion(
        @HeaderMap headers: Map<String, String>,
        @Query("promotionId") promotionId: Int
    ): Single<Response<JsonObject>>?


    @GET("api/menu/favorite/products/v1/list")
    fun listFavoriteProducts(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * A POST whose body is a SubscriptionOfferRequestModel, even though it lists products. The
     * nullable return must be checked.
     */
    @POST("api/menu/subscription/products/v1/list")
    fun listSubscriptionProducts(
        @HeaderMap headers: Map<String, String>,
        @Body body: SubscriptionOfferRequestModel
    ): Single<Response<JsonObject>>?

    @GET("api/cms/cohort/content/v3/get")
    fun getCohortContent(
        @HeaderMap headers: Map<String, String>,
        @Query("tier") tier: String,
        @Query("stars") stars: String,
    ): Single<Response<JsonObject>>

    /**
     * Unsec variant that sends no tier or stars, unlike getCohortContent.
     */
    @GET("api/unsec/cms/cohort/content/v2/get")
    fun getCohortContentV2(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Public coupons carry no tier or stars. The secured getCohortCoupons requires both as
     * strings.
     */
    @GET("api/unsec/cms/cohort/content/v1/coupons")
    fun getPublicCohortCoupons(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>?

    @GET("api/cms/cohort/content/v1/coupons")
    fun getCohortCoupons(
        @HeaderMap headers: Map<String, String>,
        @Query("tier") tier: String,
        @Query("stars") stars: String,
    ): Single<Response<JsonObject>>?

    @POST("api/user/pin/v2/set")
    fun setPin(
        @Body setPinRequestModel: SetPinRequestModel,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>
    /**
     * Unsec reset driven by the WhatsAppResetPinReqModel body, with a nullable return.
     */
    @POST("api/unsec/user/pin/v1/reset")
    fun resetPin(
        @HeaderMap headers: Map<String, String>,
        @Body request: WhatsAppResetPinReqModel
    ): Single<Response<JsonObject>>?
    @GET("app/unsec/faqs/v1?faqCategoryType=All")
    fun getFaqs(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>?

    @GET("api/cms/cohortcontent/v1/get/banners")
    fun getCohortBanners(
        @HeaderMap headers: Map<String, String>,
        @Query("tier") tier: String,
        @Query("stars") stars: String,
    ): Single<Response<JsonObject>>

    /**
     * Public banner list that carries no tier or stars, unlike getCohortBanners.
     */
    @GET("api/unsec/cms/cohortcontent/v1/get/banners")
    fun getPublicCohortBanners(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Only an unsec variant of the dashboard video call exists.
     */
    @GET("api/unsec/cms/dashboard/video/v1/get/all")
    fun getDashboardVideos(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @GET("ap/unsec/cms/sequence/v1/list")
    fun listSequences(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>
    /**
     * count is sent as a query parameter, and no default is supplied here.
     */
    @GET("api/menu/favourite/reorder/v4/list")
    fun listFavouriteReorder(
        @HeaderMap headers: Map<String, String>,
        @Query("count") count: Int
    ): Single<Response<JsonObject>>
    /**
     * Takes only headers, so the user context comes entirely from those headers.
     */
    @GET("api/user/reward/summary/v2/refresh")
    fun refreshRewardSummary(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>


}
