/*
 * Implements HelpCenterRepo over HelpCenterRemoteApi, building the header map for each call and
 * passing the Single back unchanged. The contact-form details and FAQs are always requested with
 * GuestToken, even for a logged-in user. Submitting a query switches endpoints on
 * AppPreferences.prefModel.isLogin, and favourites always use Authorization.
 */
package com.evnemex.app.profile.data.remote

import app.converters.AppPreferences
import app.request.FavouriteRequestModel
import writetous.WriteToUsRequest
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.profile.domain.repositories.HelpCenterRepo
import javax.inject.Inject
import retrofit2.Response
import io.reactivex.Single

class HelpCenterRepoImpl @Inject constructor(private val api: HelpCenterRemoteApi) :
    HelpCenterRepo {
    override fun fetchWriteToUsDetails(): Single<Response<JsonObject>> {
        val token = AppUtils.getGuestToken()
        val headers = hashMapOf(
            "GuestToken" to token
        )
        return api.getWriteToUsDetails(headers)
    }


    override fun submitHelpQuery(writeToUsRequestModel: WriteToUsRequest): Single<Response<JsonObject>> {
        // Login state is read when this method is called, so the endpoint and header are fixed in
        // the returned Single.
        return if (AppPreferences.prefModel.isLogin) {
            val token = AppUtils.getAuthToken()
            val headers = hashMapOf(
                "Authorization" to token
            )
            api.createWriteToUs(writeToUsRequestModel, headers)
        } else {
            val token = AppUtils.getGuestToken()
            val headers = hashMapOf(
                "GuestToken" to token
            )
            api.createWriteToUsGuest(writeToUsRequestModel, headers)
        }
    }


    override fun fetchFaqs(): Single<Response<JsonObject>>? {
        val token = AppUtils.getGuestToken()
        val headers = hashMapOf(
            "GuestToken" to token
        )
        return api.getFaqs(headers)
    }


    /**
     * Posts to the same endpoint as RecentOrderRepoImpl.setOrderFavourite, but declares a nullable
     * Single.
     */
    override fun updateOrderFavourite(
        orderFavouriteRequestModel: FavouriteRequestModel,
    ): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.updateFavourite(headers,orderFavouriteRequestModel)
    }
}
