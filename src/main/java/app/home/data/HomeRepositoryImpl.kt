/*
 * Implements HomeRepo by forwarding each home-screen request to HomeRemoteApi with headers built
 * for that call, and returns the api's Single of a raw JsonObject response unchanged. Methods that
 * branch on AppPreferences.prefModel.isLogin choose between an authenticated endpoint and its
 * public counterpart, so the same call reaches different endpoints depending on the login state at
 * that moment. Nothing is kept between calls; the only shared inputs are the preferences object
 * and the token getters in AppUtils.
 */
package app.home.data

import app.converters.AppPreferences
import app.device.DeviceTokenRequest
import app.domain.request.AppInfoRequest
import app.domain.request.StoreRequest
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.data.remote.HomeRemoteApi
import com.evnemex.app.home.domain.repositories.HomeRepo
import javax.inject.Inject
import request.account.SetPinRequestModel
import request.account.SubscriptionOfferRequestModel
import request.account.WhatsAppResetPinReqModel
import retrofit2.Response
import io.reactivex.Single

/**
 * Each call builds a fresh header map. Login state is read from AppPreferences at call time.
 * Logged-in requests send "Authorization" from AppUtils.getAuthToken(). Guest requests send
 * "GuestToken" from AppUtils.getGuestToken().
 */
class HomeRepositoryImpl @Inject constructor(private val api: HomeRemoteApi) : HomeRepo {
    /**
     * Logged-in users reach api.getStore and guests reach api.getPublicStore. Both receive the
     * same requestModel, so only the header name and the endpoint differ.
     */
    override fun getStore(requestModel: StoreRequest): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = AppUtils.getAuthToken()
            api.getStore(requestModel, headers)
        } else {
            val headers: MutableMap<String, String> = HashMap()
            headers["GuestToken"] = AppUtils.getGuestToken()
            api.getPublicStore(requestModel, headers)
        }
    }

    /**
     * There is no login check here: the Authorization header is set from AppUtils.getAuthToken()
     * whatever the login state.
     */
    override fun refreshRewardSummary(): Single<Response<JsonObject>> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.refreshRewardSummary(headers)
    }

    override fun getProfile(): Single<Response<JsonObject>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.getProfile(headers)
    }

    override fun listFavoriteProducts(): Single<Response<JsonObject>> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.listFavoriteProducts(headers)
    }

    /**
     * This uses the same login split as getStore, with storeId and orderingChannel passed
     * unchanged to either getMenu or getPublicMenu.
     */
    override fun getMenu(storeId: String, orderingChannel: String): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = AppUtils.getAuthToken()
            api.getMenu(storeId, orderingChannel, headers)
        } else {
            val headers: MutableMap<String, String> = HashMap()
            headers["GuestToken"] = AppUtils.getGuestToken()
            api.getPublicMenu(storeId, orderingChannel, headers)
        }
    }

    /**
     * It sends only the guest token and takes no request parameters.
     */
    override fun getDummyMenu(): Single<Response<JsonObject>> {
        val headers: MutableMap<String, String> = HashMap()
        headers["GuestToken"] = AppUtils.getGuestToken()
        return api.getDummyMenu(headers)
    }

    override fun getPublicStore(): Single<Response<JsonObject>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["GuestToken"] = AppUtils.getGuestToken()
        return api.getFaqs(headers)
    }

    /**
     * The logged-in path sends the request exactly as given. The guest path clears deviceId first
     * and then calls createGuestToken instead of createDeviceToken.
     */
    override fun createDeviceToken(deviceTokenRequestModel: DeviceTokenRequest): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = AppUtils.getAuthToken()
            api.createDeviceToken(headers, deviceTokenRequestModel)
        } else {
            val headers: MutableMap<String, String> = HashMap()
            headers["GuestToken"] = AppUtils.getGuestToken()
            // This writes into the caller's own object, so deviceId is still null on it after the
            // call returns.
            deviceTokenRequestModel.deviceId = null
            api.createGuestToken(headers, deviceTokenRequestModel)
        }
    }

    /**
     * The identifier is passed as is. This endpoint always sends the guest token, even when a user
     * is logged in.
     */
    override fun getPromotion(identifier: Int): Single<Response<JsonObject>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["GuestToken"] = AppUtils.getGuestToken()
        return api.getPromotion(headers, identifier)
    }

    /**
     * The subscription request goes out with the Authorization header only, and the body is passed
     * unchanged.
     */
    override fun listSubscriptionProducts(subscriptionOfferRequestModel: SubscriptionOfferRequestModel): Single<Response<JsonObject>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.listSubscriptionProducts(headers, subscriptionOfferRequestModel)
    }

    /**
     * Logged-in users get coupons filtered by tier and stars. Guests call getPublicCohortCoupons,
     * which takes neither value.
     */
    override fun getCohortCoupons(tier: String?, stars: String?): Single<Response<JsonObject>>? {
        return if (AppPreferences.prefModel.isLogin) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = AppUtils.getAuthToken()
            // A null tier or stars is sent as an empty string, e.g. (null, "20") becomes ("",
            // "20").
            api.getCohortCoupons(headers, tier ?: "", stars ?: "")
        } else {
            val headers: MutableMap<String, String> = HashMap()
            api.getPublicCohortCoupons(headers)
        }
    }

    override fun listFavouriteReorder(): Single<Response<JsonObject>> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        // The fixed 10 is always passed as the second argument, so callers cannot change it.
        return api.listFavouriteReorder(headers, 10)
    }

    override fun resetPin(whatsAppResetPinReqModel: WhatsAppResetPinReqModel): Single<Response<JsonObject>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.resetPin(headers, whatsAppResetPinReqModel)
    }

    /**
     * Same login split as getCohortCoupons, except that the guest path here sends the guest token.
     */
    override fun getCohortBanners(tier: String?, stars: String?): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = AppUtils.getAuthToken()
            // A null tier or stars is sent as an empty string. The guest path drops both.
            api.getCohortBanners(headers, tier ?: "", stars ?: "")
        } else {
            val headers: MutableMap<String, String> = HashMap()
            headers["GuestToken"] = AppUtils.getGuestToken()
            api.getPublicCohortBanners(headers)
        }
    }

    /**
     * On the logged-in path, a null value becomes an empty string, e.g. ("gold", null) is sent as
     * ("gold", "").
     */
    override fun getCohortContent(tier: String?, stars: String?): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = AppUtils.getAuthToken()
            api.getCohortContent(headers, tier ?: "", stars ?: "")
        } else {
            val headers: MutableMap<String, String> = HashMap()
            headers["GuestToken"] = AppUtils.getGuestToken()
            // The guest path ignores tier and stars.
            api.getCohortContentV2(headers)
        }
    }

    /**
     * This is the only method that sends two headers: the guest token plus Device-Key, read from
     * AppPreferences.prefModel.deviceKey, whatever the login state.
     */
    override fun checkVersion(versionCheckRequestModel: AppInfoRequest): Single<Response<JsonObject>> {
        val headers: MutableMap<String, String> = HashMap()
        headers["GuestToken"] = AppUtils.getGuestToken()
        headers["Device-Key"] = AppPreferences.prefModel.deviceKey
        return api.checkVersion(versionCheckRequestModel, headers)
    }

    override fun getFaqs(): Single<Response<JsonObject>> {
        val headers: MutableMap<String, String> = HashMap()
        headers["GuestToken"] = AppUtils.getGuestToken()
        return api.getDummyMenu(headers)
    }

    /**
     * Logged-in users get their orders through getRecentOrders, and guests go through
     * getPublicRecentOrders with the guest token.
     */
    override fun getRecentOrders(): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = AppUtils.getAuthToken()
            api.getRecentOrders(headers)
        } else {
            val headers: MutableMap<String, String> = HashMap()
            headers["GuestToken"] = AppUtils.getGuestToken()
            api.getPublicRecentOrders(headers)
        }
    }

    /**
     * It always uses the guest token, so the videos come back the same way for guests and
     * logged-in users.
     */
    override fun getDashboardVideos(): Single<Response<JsonObject>> {
        val headers: MutableMap<String, String> = HashMap()
        headers["GuestToken"] = AppUtils.getGuestToken()
        return api.getDashboardVideos(headers)
    }

    /**
     * The PIN request goes out with the Authorization header, and the body is passed unchanged.
     */
    override fun setPin(setPinRequestModel: SetPinRequestModel): Single<Response<JsonObject>> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.setPin(setPinRequestModel, headers)
    }
}
