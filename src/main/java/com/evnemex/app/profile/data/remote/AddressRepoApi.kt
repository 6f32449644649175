/*
 * Retrofit interface for delivery addresses, store lookup and cart deletion. Every method returns
 * a Single of the raw Response with a JsonObject body, so callers check status codes and parse the
 * JSON themselves. Headers arrive as a map that AddressRepoImpl builds. The paths with an unsec
 * segment are the guest counterparts of the store and cart calls.
 */
package com.evnemex.app.profile.data.remote

import app.request.AddAddressRequestModel
import app.request.DeleteAddressRequestModel
import app.request.UpdateAddressRequestModel
import app.domain.request.StoreRequest
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

interface AddressRepoApi {
    @GET("api/customer/delivery/address/v1/list")
    fun getAddressList(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>


    @POST("api/customer/delivery/address/v1/save")
    fun saveAddress(
        @HeaderMap headers: Map<String, String>,
        @Body requestModel: AddAddressRequestModel
    ): Single<Response<JsonObject>>

    @POST("api/customer/delivery/address/v1/delete")
    fun deleteAddress(
        @HeaderMap headers: Map<String, String>,
        @Body requestModel: DeleteAddressRequestModel
    ): Single<Response<JsonObject>>

    @POST("api/customer/delivery/address/v1/update")
    fun updateAddress(
        @HeaderMap headers: Map<String, String>,
        @Body requestModel: UpdateAddressRequestModel
    ): Single<Response<JsonObject>>

    /**
     * Guest version of getStore below. Like getStore, it takes the body before the header map,
     * which is the reverse of the address methods.
     */
    @POST("api/unsec/store/v4/get")
    fun getStoreGuest(
        @Body request: StoreRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>


    @POST("api/store/v4/get")
    fun getStore(
        @Body request: StoreRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * basketId goes into the query string, so basketId 42 gives
     * api/order/cart/v1/delete?basketId=42, and this DELETE carries no body.
     */
    @DELETE("api/order/cart/v1/delete")
    fun deleteCart(
        @HeaderMap headers: Map<String, String>,
        @Query("basketId") basketId: String
    ): Single<Response<JsonObject>>

    @DELETE("api/unsec/order/cart/v1/delete")
    fun deleteCartGuest(
        @Query("basketId") basketId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

}
