/*
 * Exposes recent orders as paged LiveData and forwards favourite updates. fetchRecentOrders builds
 * a Pager whose factory creates a fresh RecentOrderPagingSource around the API and the given
 * request whenever paging needs one. setOrderFavourite sends the Authorization header to the
 * favourite endpoint.
 */
package com.evnemex.app.profile.data.remote

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.api.model.RecentOrderTransaction
import app.request.FavouriteRequestModel
import app.request.ListRequestModel
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.profile.domain.repositories.RecentOrderRepo
import com.evnemex.app.profile.presentation.adapter.RecentOrderPagingSource
import javax.inject.Inject
import retrofit2.Response
import io.reactivex.Single

class RecentOrderRepoImpl @Inject constructor(private val api: RecentOrderRemoteApi) :
    RecentOrderRepo {

    override fun fetchRecentOrders(recentOrderRequestModel: ListRequestModel): LiveData<PagingData<RecentOrderTransaction>> {
        // Pages hold 10 items. initialLoadSize is not set, so PagingConfig defaults the first load
        // to three times that, 30 items.
        val pager = Pager(
            PagingConfig(
                pageSize = 10,
            )
        ) {
            RecentOrderPagingSource(api, recentOrderRequestModel)
        }
        return pager.liveData
    }


    override fun setOrderFavourite(
        orderFavouriteRequestModel: FavouriteRequestModel,
    ): Single<Response<JsonObject>> {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.updateFavourite(headers,orderFavouriteRequestModel)
    }
}
