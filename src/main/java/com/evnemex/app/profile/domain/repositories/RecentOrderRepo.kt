package com.evnemex.app.profile.domain.repositories

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.google.gson.JsonObject
import app.api.model.RecentOrderTransaction
import app.request.FavouriteRequestModel
import app.request.ListRequestModel
import retrofit2.Response
import io.reactivex.Single

/**
 * Favouriting returns a nullable one-shot response stream, while recent orders arrive as paged
 * LiveData loaded page by page.
 */
interface RecentOrderRepo {
    /** Updates the favourite state of an order. */
    fun setOrderFavourite(request: FavouriteRequestModel): Single<Response<JsonObject>>?

    /** Loads the recent orders as paged data. */
    fun fetchRecentOrders(request: ListRequestModel): LiveData<PagingData<RecentOrderTransaction>>
}
