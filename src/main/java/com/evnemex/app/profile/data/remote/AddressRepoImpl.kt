/*
 * Implements AddressRepo by building a one-entry header map for each call and returning
 * AddressRepoApi's Single unchanged. The address list, save, update and delete calls always use
 * the logged-in token. getStore and deleteCart choose the secured or guest endpoint from
 * AppPreferences.prefModel.isLogin. No state is kept between calls.
 */
package com.evnemex.app.profile.data.remote

import app.converters.AppPreferences
import app.request.AddAddressRequestModel
import app.request.DeleteAddressRequestModel
import app.request.UpdateAddressRequestModel
import app.domain.request.StoreRequest
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.profile.domain.repositories.AddressRepo
import javax.inject.Inject
import retrofit2.Response
import io.reactivex.Single

/**
 * Logged-in calls send "Authorization" with the value from AppUtils.getAuthToken(). Guest calls
 * send "GuestToken" with AppUtils.getGuestToken().
 */
class AddressRepoImpl @Inject constructor(private val api: AddressRepoApi) :
    AddressRepo {
    override fun fetchAddresses(): Single<Response<JsonObject>> {
        // The token is read when this method runs, not when the Single is subscribed. A Single
        // that is held and subscribed later still sends the token current at creation.
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.getAddressList(headers)

    }

    /**
     * Save, update and delete differ only in endpoint and request body; the header map is built
     * the same way in each.
     */
    override fun saveAddress(addAddressRequestModel: AddAddressRequestModel): Single<Response<JsonObject>> {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.saveAddress(headers, addAddressRequestModel)

    }

    override fun updateAddress(updateAddressRequestModel: UpdateAddressRequestModel): Single<Response<JsonObject>> {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.updateAddress(headers, updateAddressRequestModel)
    }

    override fun deleteAddress(deleteAddressRequestModel: DeleteAddressRequestModel): Single<Response<JsonObject>> {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.deleteAddress(headers, deleteAddressRequestModel)

    }

    override fun getStore(requestModel: StoreRequest): Single<Response<JsonObject>> {
        // Login state is read when this method runs. The chosen endpoint and header are then fixed
        // in the returned Single, even if the user logs in or out before subscribing.
        return if (AppPreferences.prefModel.isLogin) {
            val token = AppUtils.getAuthToken()
            val headers = hashMapOf(
                "Authorization" to token
            )

            api.getStore(requestModel, headers)
        } else {
            val token = AppUtils.getGuestToken()
            val headers = hashMapOf(
                "GuestToken" to token
            )
            api.getStoreGuest(requestModel, headers)
        }


    }

    override fun deleteCart(basketId: String): Single<Response<JsonObject>> {
        // Same login check as getStore, so a guest's basket is deleted through the unsec path with
        // the GuestToken header.
        return if (AppPreferences.prefModel.isLogin) {
            val token = AppUtils.getAuthToken()
            val headers = hashMapOf(
                "Authorization" to token
            )
            api.deleteCart(headers, basketId)
        } else {
            val token = AppUtils.getGuestToken()
            val headers = hashMapOf(
                "GuestToken" to token
            )
            // The guest variant takes basketId before the header map, the reverse of deleteCart.
            api.deleteCartGuest(basketId, headers)

        }

    }


}
