/*
 * Implements RewardRepo by building a header map for each request and passing it to
 * RewardRemoteApi, returning the API's Single unchanged. Signed-in calls send an Authorization
 * token from AppUtils, and guest calls send a GuestToken instead. createWriteToUs and getTierInfo
 * choose between the two by reading AppPreferences.prefModel.isLogin each time they are called, so
 * the login flag must be current before they run. The paged rewards list is not fetched here but
 * by a RewardPagingSource that Paging builds around the same api.
 */
package com.evnemex.app.rewards.data.remote

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.converters.AppPreferences
import app.reward.RewardAvailableList
import app.request.ListRequestModel
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.rewards.domain.repositories.RewardRepo
import com.evnemex.app.rewards.presentation.adapter.RewardPagingSource
import retrofit2.Response
import rewardrequest.RewardPageRequest
import writetous.WriteToUsRequest
import io.reactivex.Single
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class RemoteRewardRepo @Inject constructor(private val api: RewardRemoteApi) :
    RewardRepo {
    //Recent Order List
    override fun getRecentOrders(recentOrderRequestModel: ListRequestModel):Single<Response<JsonObject>> {
        // A new map is built on every call, so the token is read when the request is made, not
        // when the repository is created.
        val headers = HashMap<String?, String?>()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.getTransactionHistory(headers,recentOrderRequestModel.page,recentOrderRequestModel.pageSize,recentOrderRequestModel.type)
    }

    //Get Write to Us Details
    override fun getGuestWriteToUsDetails():Single<Response<JsonObject>> {
        val headers = HashMap<String?, String?>()
        headers["GuestToken"] = AppUtils.getGuestToken()
        return api.getWriteToUsDetails(headers)
    }

    override fun getProfile(): Single<Response<JsonObject>>? {
        val headers = HashMap<String?, String?>()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.getProfile(headers)
    }

    //Get Reward Summary
    override fun getRewardSummary():Single<Response<JsonObject>> {
        val headers = HashMap<String?, String?>()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.getRewardSummary(headers)
    }

    override fun createWriteToUs(writeToUsRequestModel: WriteToUsRequest): Single<Response<JsonObject>> {
        // Logged-in users post to the secured endpoint with their auth token. Everyone else goes
        // to the unsec endpoint with the guest token.
        if(AppPreferences.prefModel.isLogin) {
            val headers = HashMap<String?, String?>()
            headers["Authorization"] = AppUtils.getAuthToken()
            return api.createWriteToUs(writeToUsRequestModel, headers)
        } else {
            val headers = HashMap<String?, String?>()
            headers["GuestToken"] = AppUtils.getGuestToken()
            return api.createGuestWriteToUs(writeToUsRequestModel, headers)
        }
    }

    /**
     * The tier is upper-cased with Locale.ROOT so the query does not depend on the device locale,
     * for example "gold" becomes "GOLD". starBalance is sent only on the logged-in path.
     */
    override fun getTierInfo(tier: String, starBalance: String): Single<Response<JsonObject>>? {
        if(AppPreferences.prefModel.isLogin) {
            val headers = HashMap<String?, String?>()
            headers["Authorization"] = AppUtils.getAuthToken()
            return api.getTierInfoWithStars(headers, tier.uppercase(Locale.ROOT),starBalance)
        } else {
            val headers = HashMap<String?, String?>()
            headers["GuestToken"] = AppUtils.getGuestToken()
            return api.getTierInfo(headers, tier.uppercase(Locale.ROOT))
        }
    }

    override fun getMsrCardList(): Single<Response<JsonObject>>? {
        val headers = HashMap<String?, String?>()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.getMsrCardList(headers)
    }

    /**
     * No headers are sent for FAQs, and the category is fixed in the endpoint path.
     */
    override fun getFaqs(): Single<Response<JsonObject>>? {
        return api.getFaqs()
    }

    override fun getRewardsList(requestModel: RewardPageRequest): Single<Response<JsonObject>>? {
        val headers = HashMap<String?, String?>()
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.getRewardsList(headers, requestModel)
    }

    /**
     * Paging calls the lambda to get a new RewardPagingSource whenever it needs one. pageSize sets
     * both the PagingConfig and the source.
     */
    override fun getRewardsPagedList(pageSize: Int): LiveData<PagingData<RewardAvailableList>> {
        var config = PagingConfig(pageSize)
        return Pager(config) {
            RewardPagingSource(
                api,
                pageSize
            )
        }.liveData
    }
}
