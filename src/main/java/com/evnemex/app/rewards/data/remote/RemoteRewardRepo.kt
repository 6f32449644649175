package com.evnemex.app.rewards.data.remote

import androidx.lifecycle.LiveData
import androidx.paging.f0_2
import androidx.paging.g0_2
import androidx.paging.h0_2
import androidx.paging.l0_2
import app.converters.AppPreferences
import app.reward.RewardAvailable
import app.request.ListRequestModel
import com.google.gson.i_2
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.rewards.domain.repositories.RewardRepo
import com.evnemex.app.rewards.presentation.adapter.RewardPagingSource
import retrofit2.p_2
import rewardrequest.RewardPageRequest
import rewardrequest.WriteToUsRequest
import tasks.Observable2
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * Network-backed RewardRepo. Each call builds a new header map, so headers are never shared
 * between requests.
 */
class RemoteRewardRepo @Inject constructor(private val api: RewardRemoteApi) :
    RewardRepo {
    //Recent Order List
    override fun getRecentOrders(recentOrderRequestModel: ListRequestModel):Observable2<p_2<i_2?>?> {
        val headers = HashMap<String?, String?>()
        headers["Authorization"] = AppUtils.getStoredCity()
        return api.getTransactionHistory(headers,recentOrderRequestModel.page,recentOrderRequestModel.pageSize,recentOrderRequestModel.type)
    }

    //Get Write to Us Details
    override fun getGuestWriteToUsDetails():Observable2<p_2<i_2?>?> {
        // Write-to-us details are always fetched with a GuestToken header, even for logged-in
        // users.
        val headers = HashMap<String?, String?>()
        headers["GuestToken"] = AppUtils.getStoredUserId()
        return api.getWriteToUsDetails(headers)
    }

    override fun getProfile(): Observable2<p_2<i_2?>?>? {
        val headers = HashMap<String?, String?>()
        headers["Authorization"] = AppUtils.getStoredCity()
        return api.getProfile(headers)
    }

    //Get Reward Summary
    override fun getRewardSummary():Observable2<p_2<i_2?>?> {
        val headers = HashMap<String?, String?>()
        headers["Authorization"] = AppUtils.getStoredCity()
        return api.getRewardSummary(headers)
    }

    override fun createWriteToUs(writeToUsRequestModel: WriteToUsRequest): Observable2<p_2<i_2?>?> {
        // Logged-in users post to the authenticated endpoint, and everyone else goes to the guest
        // endpoint with a GuestToken header. The same request body serves both.
        if(AppPreferences.getPrefModel().isUserLoggedIn()) {
            val headers = HashMap<String?, String?>()
            headers["Authorization"] = AppUtils.getStoredCity()
            return api.createWriteToUs(writeToUsRequestModel, headers)
        } else {
            val headers = HashMap<String?, String?>()
            headers["GuestToken"] = AppUtils.getStoredUserId()
            return api.createGuestWriteToUs(writeToUsRequestModel, headers)
        }
    }

    override fun getTierInfo(tier: String, starBalance: String): Observable2<p_2<i_2?>?>? {
        // The star balance is only sent for logged-in users; for guests starBalance is ignored.
        if(AppPreferences.getPrefModel().isUserLoggedIn()) {
            val headers = HashMap<String?, String?>()
            headers["Authorization"] = AppUtils.getStoredCity()
            // Locale.ROOT keeps the device locale from changing letters during uppercasing, e.g.
            // "gold" always becomes "GOLD".
            return api.getTierInfoWithStars(headers, tier.uppercase(Locale.ROOT),starBalance)
        } else {
            val headers = HashMap<String?, String?>()
            headers["GuestToken"] = AppUtils.getStoredUserId()
            return api.getTierInfo(headers, tier.uppercase(Locale.ROOT))
        }
    }

    override fun getMsrCardList(): Observable2<p_2<i_2?>?>? {
        val headers = HashMap<String?, String?>()
        headers["Authorization"] = AppUtils.getStoredCity()
        return api.getMsrCardList(headers)
    }

    /**
     * FAQs are requested without any headers.
     */
    override fun getFaqs(): Observable2<p_2<i_2?>?>? {
        return api.getFaqs()
    }

    override fun getRewardsList(requestModel: RewardPageRequest): Observable2<p_2<i_2?>?>? {
        val headers = HashMap<String?, String?>()
        headers["Authorization"] = AppUtils.getStoredCity()
        return api.getRewardsList(headers, requestModel)
    }

    /**
     * pageSize goes to both the paging config and each RewardPagingSource the lambda builds, so
     * the requested page size matches the configured one.
     */
    override fun getRewardsPagedList(pageSize: Int): LiveData<h0_2<RewardAvailable>> {
        var config = g0_2(pageSize)
        return l0_2.b(f0_2(config) {
            RewardPagingSource(
                api,
                pageSize
            )
        })
    }
}
