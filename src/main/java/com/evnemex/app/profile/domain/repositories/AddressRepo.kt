package com.evnemex.app.profile.domain.repositories

import app.domain.request.StoreRequest
import com.google.gson.JsonObject
import app.request.AddAddressRequestModel
import app.request.DeleteAddressRequestModel
import app.request.UpdateAddressRequestModel
import retrofit2.Response
import io.reactivex.Single

/**
 * Remote address calls return the raw Retrofit Response wrapping a Gson JsonObject, so callers
 * check the status code and parse the body themselves.
 */
interface AddressRepo {
    /** Fetches the saved addresses. */
    fun fetchAddresses():Single<Response<JsonObject>>

    /** Looks up the store for a location. */
    fun getStore(request: StoreRequest):Single<Response<JsonObject>>

    /** Saves a new delivery address. */
    fun saveAddress(request: AddAddressRequestModel):Single<Response<JsonObject>>

    /** Updates an existing delivery address. */
    fun updateAddress(request: UpdateAddressRequestModel):Single<Response<JsonObject>>

    /** Deletes the cart with this basket id. */
    fun deleteCart(basketId:String):Single<Response<JsonObject>>

    /** Removes a delivery address. */
    fun deleteAddress(request: DeleteAddressRequestModel):Single<Response<JsonObject>>
}
