/*
 * Contract the home feature calls in place of HomeRemoteApi. Its methods take no headers, so
 * implementations must build them before delegating. tier and stars are nullable here, but the API
 * requires non-null strings, so implementations must resolve null first. Three methods have
 * default bodies that return null, which makes overriding them optional.
 */
package com.evnemex.app.home.domain.repositories

import com.google.gson.JsonObject
import app.device.DeviceTokenRequest
import request.account.SetPinRequestModel
import request.account.SubscriptionOfferRequestModel
import request.account.WhatsAppResetPinReqModel
import io.reactivex.Single
import retrofit2.Response
import app.domain.request.StoreRequest
import app.domain.request.AppInfoRequest

interface HomeRepo {
    fun getMenu(storeId: String, channel: String):Single<Response<JsonObject>>
    fun getStore(body: StoreRequest):Single<Response<JsonObject>>
    fun getProfile():Single<Response<JsonObject>>?
     fun getDummyMenu():Single<Response<JsonObject>>
    /**
     * Takes no StoreRequest, unlike getPublicStore in the API, so the implementation must build
     * that body itself.
     */
    fun getPublicStore():Single<Response<JsonObject>>?

    fun getDashboardVideos():Single<Response<JsonObject>>
    fun refreshRewardSummary(): Single<Response<JsonObject>>
    fun getPromotion(promotionId: Int): Single<Response<JsonObject>>?

    fun checkVersion(appInfoRequest: AppInfoRequest):Single<Response<JsonObject>>

    fun createDeviceToken(request: DeviceTokenRequest):Single<Response<JsonObject>>

    fun listFavouriteReorder(): Single<Response<JsonObject>>

    /**
     * A null tier or stars must become a non-null string before it can reach the API query.
     */
    fun getCohortContent(tier: String?, stars: String?): Single<Response<JsonObject>>

    fun getCohortBanners(tier: String?, stars: String?,): Single<Response<JsonObject>>


    fun setPin( body: SetPinRequestModel,): Single<Response<JsonObject>>

    fun getFaqs(): Single<Response<JsonObject>>

    fun resetPin(
        whatsAppResetPinReqModel: WhatsAppResetPinReqModel
                 ): Single<Response<JsonObject>>?

    fun listFavoriteProducts(): Single<Response<JsonObject>>

    /**
     * Returns null by default, so without an override no request is made and callers must
     * null-check.
     */
    fun getCohortCoupons(tier: String?,stars: String?): Single<Response<JsonObject>>? {
        return null
    }

    /**
     * Like getCohortCoupons, this yields null unless an implementation overrides it.
     */
    fun getCohortContentV2(): Single<Response<JsonObject>>? {
        return null
    }

    fun getRecentOrders(): Single<Response<JsonObject>>

    /**
     * Also null by default, so a caller receiving null has no request to subscribe to.
     */
    fun listSubscriptionProducts(request: SubscriptionOfferRequestModel): Single<Response<JsonObject>>? {
        return null
    }
}
