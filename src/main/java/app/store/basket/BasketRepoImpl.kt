/*
 * Implements StoreRepo by forwarding each call to StoreRemoteApi with a header map holding a
 * single token. In deleteBasket, getStoreV4, getStoreV5 and getShareLink, the login flag in
 * AppPreferences.prefModel picks the route. Logged-in users send an Authorization token to the
 * secured endpoint, and everyone else sends a GuestToken to the unsecured one. The favourite and
 * previous-store calls send Authorization with no login check. Tokens are read when the method is
 * called, and the remote Single is returned unchanged.
 */
package app.store.basket

import app.converters.AppPreferences
import app.domain.request.AddRemoveFavouriteRequest
import app.domain.request.GetStoreV3Request
import app.domain.request.StoreRequest
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.store.data.remote.StoreRemoteApi
import com.evnemex.app.store.domain.repositories.StoreRepo
import javax.inject.Inject
import retrofit2.Response
import io.reactivex.Single

/**
 * Holds no state besides the injected API, so each call reads the login flag and tokens afresh.
 */
class BasketRepoImpl @Inject constructor(private val remoteApi: StoreRemoteApi) :
    StoreRepo {
    override fun deleteBasket(basketId: String): Single<Response<JsonObject>> {
        // The flag is read once per call, so a Single already returned keeps the header chosen
        // here even if login state changes later.
        return if (AppPreferences.prefModel.isLogin) {
            val map: MutableMap<String, String> = HashMap()
            map["Authorization"] = AppUtils.getAuthToken()
            remoteApi.deleteCart(map, basketId)
        } else {
            val map: MutableMap<String, String> = HashMap()
            map["GuestToken"] = AppUtils.getGuestToken()
            // The unsecured delete takes the basket id before the header map, the reverse of the
            // secured call's argument order.
            remoteApi.deleteCartUnsecured(basketId, map)
        }
    }

    override fun getStoreV4(requestModel: StoreRequest): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            val map: MutableMap<String, String> = HashMap()
            map["Authorization"] = AppUtils.getAuthToken()
            remoteApi.getStoreV4(requestModel, map)
        } else {
            val map: MutableMap<String, String> = HashMap()
            map["GuestToken"] = AppUtils.getGuestToken()
            remoteApi.getStoreV4Unsecured(requestModel, map)
        }
    }

    override fun getStoreV5(requestModel: GetStoreV3Request): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            val map: MutableMap<String, String> = HashMap()
            map["Authorization"] = AppUtils.getAuthToken()
            remoteApi.getStoreV5(map, requestModel)
        } else {
            val map: MutableMap<String, String> = HashMap()
            map["GuestToken"] = AppUtils.getGuestToken()
            remoteApi.getStoreV5Unsecured(map,requestModel)
        }
    }


    /**
     * No login check here, so the Authorization header is built whatever the login state.
     */
    override fun getFavoriteStores(requestModel: StoreRequest): Single<Response<JsonObject>> {
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = AppUtils.getAuthToken()
        return remoteApi.getFavoriteStores(requestModel, map)
    }

    override fun getPreviousStores(): Single<Response<JsonObject>> {
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = AppUtils.getAuthToken()
        return remoteApi.getPreviousStores(map)
    }

    override fun addFavoriteStore(requestModel: AddRemoveFavouriteRequest): Single<Response<JsonObject>> {
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = AppUtils.getAuthToken()
        return remoteApi.addFavoriteStore(requestModel, map)
    }


    /**
     * type and value go through unchanged and in the same order to both endpoints; only the header
     * and endpoint differ.
     */
    override fun getShareLink(type: String, value: String): Single<Response<JsonObject>>{
        return if (AppPreferences.prefModel.isLogin) {
            val map: MutableMap<String, String> = HashMap()
            map["Authorization"] = AppUtils.getAuthToken()
            remoteApi.getShareLink(map, type, value)
        } else {
            val map: MutableMap<String, String> = HashMap()
            map["GuestToken"] = AppUtils.getGuestToken()
            remoteApi.getUnsecuredShareLink(map, type, value)
        }
    }
}
