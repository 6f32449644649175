package com.evnemex.app.store.domain.repositories

import blogs.AddRemoveFavouriteRequest
import blogs.GetStoreV3Request
import blogs.StoreRequest
import com.google.gson.JsonObject
import retrofit2.Response
import tasks.Observable2

/**
 * These methods take no header map, so implementations must build the headers StoreRemoteApi
 * requires.
 */
interface StoreRepo {
    fun getStore(storeId: String): Observable2<Response<JsonObject>>
    fun getStoreV4(request: StoreRequest): Observable2<Response<JsonObject>>
    fun getStoreV5(request: GetStoreV3Request): Observable2<Response<JsonObject>>
    fun getFavoriteStores(request: StoreRequest): Observable2<Response<JsonObject>>
    fun getPreviousStores(): Observable2<Response<JsonObject>>
    fun addFavoriteStore(request: AddRemoveFavouriteRequest): Observable2<Response<JsonObject>>
    fun getShareLink(type: String, value: String): Observable2<Response<JsonObject>>
}
