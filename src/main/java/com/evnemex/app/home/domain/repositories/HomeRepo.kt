package com.evnemex.app.home.domain.repositories

import com.google.gson.i_2
import app.device.DeviceTokenRequest
import request.account.SetPinRequestModel
import request.account.SubscriptionOfferRequestModel
import request.account.WhatsAppResetPinReqModel
import tasks.Observable2
import retrofit2.Response
import blogs.StoreRequest
import app.domain.request.AppInfoRequest

/**
 * Unlike HomeRemoteApi, these methods take no headers, so implementations supply them.
 */
interface HomeRepo {
    fun getMenu(storeId: String, channel: String):Observable2<Response<i_2>>
    fun getStore(body: StoreRequest):Observable2<Response<i_2>>
    fun getPublicMenu():Observable2<Response<i_2>>
     fun getDummyMenu():Observable2<Response<i_2>>
    fun getPublicStore():Observable2<Response<i_2>>

    fun getProfile():Observable2<Response<i_2>>
    fun getRecentOrders(): Observable2<Response<i_2>>
    fun getPromotion(promotionId: Int): Observable2<Response<i_2>>?

    fun checkVersion(appInfoRequest: AppInfoRequest):Observable2<Response<i_2>>

    fun createDeviceToken(request: DeviceTokenRequest):Observable2<Response<i_2>>

    fun getCohortBanners(tier: String?, stars: String?): Observable2<Response<i_2>>

    /**
     * Takes stars first, while HomeRemoteApi.getCohortContent takes tier first.
     */
    fun getCohortContent(stars: String?, cohort: String?,): Observable2<Response<i_2>>


    fun setPin( body: SetPinRequestModel,): Observable2<Response<i_2>>

    fun getFaqs(): Observable2<Response<i_2>>

    fun resetPin(
        whatsAppResetPinReqModel: WhatsAppResetPinReqModel
                 ): Observable2<Response<i_2>>?

    fun getRewardSummary(): Observable2<Response<i_2>>

    /**
     * These defaults return null, so an implementation that does not override them yields no call
     * and callers must handle null.
     */
    fun getCohortCoupons(tier: String?,stars: String?): Observable2<Response<i_2>>? {
        return null
    }

    fun getCohortContentV2(): Observable2<Response<i_2>>? {
        return null
    }

    fun listSequences(): Observable2<Response<i_2>>?{
        return null
    }

    fun listSubscriptionProducts(request: SubscriptionOfferRequestModel): Observable2<Response<i_2>>? {
        return null
    }
}
