/*
 * Declares the Retrofit HTTP endpoints for store lookup, favourite stores, cart deletion, previous
 * stores and share links. Every method takes a header map built by the caller and returns an
 * RxJava Single of the raw Response with an untyped Gson JsonObject body, so callers must check
 * the status code and read the fields themselves. Several paths come in pairs, one under api/ and
 * one under api/unsec/, and both members of a pair take the same parameters.
 */
package com.evnemex.app.store.data.remote

import app.domain.request.AddRemoveFavouriteRequest
import app.domain.request.GetStoreV3Request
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

interface StoreRemoteApi {

    /**
     * Takes a StoreRequest body, while the v5 calls below take GetStoreV3Request, so a caller must
     * build the request type that matches the version.
     */
    @POST("api/store/v4/get")
    fun getStoreV4(
        @Body storeRequest: StoreRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/store/v5/get")
    fun getStoreV5(
        @HeaderMap headers: Map<String, String>,
        @Body request: GetStoreV3Request,
    ): Single<Response<JsonObject>>

    /**
     * Takes the same body type and header map as getStoreV5; only the path differs, by the unsec
     * segment.
     */
    @POST("api/unsec/store/v5/get")
    fun getStoreV5Unsecured(
        @HeaderMap headers: Map<String, String>,
        @Body getStoreV3Request: GetStoreV3Request
    ): Single<Response<JsonObject>>


    @POST("api/unsec/store/v4/get")
    fun getStoreV4Unsecured(
        @Body storeRequest: StoreRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Listing favourites is a POST that reuses the StoreRequest body of getStoreV4.
     */
    @POST("api/store/favorite/v3/list")
    fun getFavoriteStores(
        @Body storeRequest: StoreRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/store/favorite/v1/add")
    fun addFavoriteStore(
        @Body request: AddRemoveFavouriteRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Retrofit maps parameters by annotation, not position, so the differing argument order here
     * and in deleteCartUnsecured doesn't change the request. basketId goes in the query
     * string, and no body is sent.
     */
    @DELETE("api/order/cart/v1/delete")
    fun deleteCart(
        @HeaderMap headers: Map<String, String>,
        @Query("basketId") basketId: String
    ): Single<Response<JsonObject>>

    /**
     * Mirrors deleteCart on the unsec path, and basketId is still sent as a query parameter.
     */
    @DELETE("api/unsec/order/cart/v1/delete")
    fun deleteCartUnsecured(
        @Query("basketId") basketId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    // Previous stores list
    @GET("api/store/get/v1/previousStores")
    fun getPreviousStores(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    // Share link
    @GET("api/dynamic/link/v1/share")
    fun getShareLink(
        @HeaderMap headers: Map<String, String>,
        @Query("type") type: String,
        @Query("value") value: String
    ): Single<Response<JsonObject>>

    // Unsecured variant
    @GET("api/unsec/dynamic/link/v1/share")
    fun getUnsecuredShareLink(
        @HeaderMap headers: Map<String, String>,
        @Query("type") type: String,
        @Query("value") value: String
    ): Single<Response<JsonObject>>
}
