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
 * check the status code and parse the body themselves; removal exists both by id and by request
 * model.
 */
interface AddressRepo {
    /** Fetches the saved addresses. */
    fun fetchAddresses():Single<Response<JsonObject>>

    /** Creates a new delivery address. */
    fun addAddress(request: StoreRequest):Single<Response<JsonObject>>

    /** Updates an existing delivery address. */
    fun updateAddress(request: AddAddressRequestModel):Single<Response<JsonObject>>

    /** Marks a saved address as the default one. */
    fun setDefaultAddress(request: UpdateAddressRequestModel):Single<Response<JsonObject>>

    /** Removes a saved delivery address by its id. */
    fun deleteAddress(id:String):Single<Response<JsonObject>>

    /** Removes a delivery address. */
    fun removeAddress(request: DeleteAddressRequestModel):Single<Response<JsonObject>>
}
