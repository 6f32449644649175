package com.evnemex.app.profile.domain.repositories

import blogs.StoreRequest
import com.google.gson.JsonObject
import app.request.AddAddressRequestModel
import app.request.DeleteAddressRequestModel
import app.request.UpdateAddressRequestModel
import retrofit2.Response
import tasks.Observable2

/**
 * Remote address calls return the raw Retrofit Response wrapping a Gson JsonObject, so callers
 * check the status code and parse the body themselves; removal exists both by id and by request
 * model.
 */
interface AddressRepo {
    /** Fetches the saved addresses. */
    fun fetchAddresses():Observable2<Response<JsonObject>>

    /** Creates a new delivery address. */
    fun addAddress(request: StoreRequest):Observable2<Response<JsonObject>>

    /** Updates an existing delivery address. */
    fun updateAddress(request: AddAddressRequestModel):Observable2<Response<JsonObject>>

    /** Marks a saved address as the default one. */
    fun setDefaultAddress(request: UpdateAddressRequestModel):Observable2<Response<JsonObject>>

    /** Removes a saved delivery address by its id. */
    fun deleteAddress(id:String):Observable2<Response<JsonObject>>

    /** Removes a delivery address. */
    fun removeAddress(request: DeleteAddressRequestModel):Observable2<Response<JsonObject>>
}
