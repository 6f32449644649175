package app.giftcard.data

import app.converters.AppPreferences
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.gift.data.remote.ECardRemoteApi
import com.evnemex.app.gift.domain.repositories.ECardRepo
import ecard.ComposeECardRequestModel
import javax.inject.Inject
import retrofit2.Response
import io.reactivex.Single

class ECardRepoImpl @Inject constructor(private val api: ECardRemoteApi) : ECardRepo{
    /**
     * Config is always fetched with the guest token, whether logged in or not.
     */
    override fun getGiftCardConfig(): Single<Response<JsonObject>> {
        val headers = HashMap<String, String>()
        headers["GuestToken"] = AppUtils.getGuestToken()
        headers["cardType"] = "E_GIFT_CARD"
        return api.getGiftCardConfig(headers)
    }

    override fun initiateEGift(request: ComposeECardRequestModel): Single<Response<JsonObject>> {
        // The login state picks the endpoint: true sends an Authorization header, and false uses
        // the unsecured call with the guest token and device key.
        return if (AppPreferences.prefModel.isLogin) {
            val headers = HashMap<String, String>()
            headers["Authorization"] = AppUtils.getAuthToken()
            api.initiateEGift(headers, request)
        } else {
            val headers = HashMap<String, String>()
            headers["GuestToken"] = AppUtils.getGuestToken()
            headers["Device-Key"] = AppPreferences.prefModel.deviceKey
            api.initiateEGiftUnsecured(headers, request)
        }
    }
}
