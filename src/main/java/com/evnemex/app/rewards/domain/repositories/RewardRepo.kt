package com.evnemex.app.rewards.domain.repositories

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import app.reward.RewardAvailableList
import app.request.ListRequestModel
import com.google.gson.JsonObject
import retrofit2.Response
import rewardrequest.RewardPageRequest
import writetous.WriteToUsRequest
import io.reactivex.Single

/**
 * Data-source contract for the rewards screens. The profile, tier, card, FAQ and rewards list
 * calls may return null, so callers must handle it.
 */
interface RewardRepo {

    //Get Recent Orders List
    fun getRecentOrders(recentOrderRequestModel: ListRequestModel): Single<Response<JsonObject>>

    //Get Write to Us Details
    fun getGuestWriteToUsDetails(): Single<Response<JsonObject>>

    //getProfile
    fun getProfile(): Single<Response<JsonObject>>?

    //Get Reward Summary
    fun getRewardSummary(): Single<Response<JsonObject>>

    //CreateWrite to us
    fun createWriteToUs(writeToUsRequestModel: WriteToUsRequest): Single<Response<JsonObject>>

    //Get Tier Details
    fun getTierInfo(tier: String, starBalance: String) : Single<Response<JsonObject>>?

    //Get MSR Cards
    fun getMsrCardList(): Single<Response<JsonObject>>?

    //Get FAQS
    fun getFaqs(): Single<Response<JsonObject>>?

    //Rewards List
    fun getRewardsList(requestModel: RewardPageRequest): Single<Response<JsonObject>>?

    //Pagination Rewards
    fun getRewardsPagedList(pageSize: Int): LiveData<PagingData<RewardAvailableList>>
}
