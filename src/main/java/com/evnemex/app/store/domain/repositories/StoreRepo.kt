/*
 * Store calls for the domain layer. Unlike StoreRemoteApi, no method takes a header map and there
 * are no unsecured variants, so an implementation supplies the headers and picks the endpoint.
 * Results stay raw Response<JsonObject> Singles.
 */
package com.evnemex.app.store.domain.repositories

import app.domain.request.AddRemoveFavouriteRequest
import app.domain.request.GetStoreV3Request
import app.domain.request.StoreRequest
import com.google.gson.JsonObject
import retrofit2.Response
import io.reactivex.Single

interface StoreRepo {
    fun deleteBasket(basketId: String): Single<Response<JsonObject>>
    fun getStoreV4(request: StoreRequest): Single<Response<JsonObject>>
    fun getStoreV5(request: GetStoreV3Request): Single<Response<JsonObject>>
    fun getFavoriteStores(request: StoreRequest): Single<Response<JsonObject>>
    fun getPreviousStores(): Single<Response<JsonObject>>
    fun addFavoriteStore(request: AddRemoveFavouriteRequest): Single<Response<JsonObject>>
    fun getShareLink(type: String, value: String): Single<Response<JsonObject>>
}
