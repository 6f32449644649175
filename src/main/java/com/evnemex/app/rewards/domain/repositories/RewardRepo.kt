package com.evnemex.app.rewards.domain.repositories

import androidx.lifecycle.LiveData
import androidx.paging.h0_2
import app.reward.RewardAvailable
import app.request.ListRequestModel
import com.google.gson.i_2
import retrofit2.p_2
import rewardrequest.RewardPageRequest
import rewardrequest.WriteToUsRequest
import tasks.Observable2

/**
 * Data-source contract for the rewards screens. The profile, tier, card, FAQ and rewards list
 * calls may return null, so callers must handle it.
 */
interface RewardRepo {

    //Get Recent Orders List
    fun getRecentOrders(recentOrderRequestModel: ListRequestModel): Observable2<p_2<i_2?>?>

    //Get Write to Us Details
    fun getGuestWriteToUsDetails(): Observable2<p_2<i_2?>?>

    //getProfile
    fun getProfile(): Observable2<p_2<i_2?>?>?

    //Get Reward Summary
    fun getRewardSummary(): Observable2<p_2<i_2?>?>

    //CreateWrite to us
    fun createWriteToUs(registerRequestModel: WriteToUsRequest): Observable2<p_2<i_2?>?>

    //Get Tier Details
    fun getTierInfo(tier: String, starBalance: String) : Observable2<p_2<i_2?>?>?

    //Get MSR Cards
    fun getMsrCardList(): Observable2<p_2<i_2?>?>?

    //Get FAQS
    fun getFaqs(): Observable2<p_2<i_2?>?>?

    //Rewards List
    fun getRewardsList(requestModel: RewardPageRequest): Observable2<p_2<i_2?>?>?

    //Pagination Rewards
    fun getRewardsPagedList(pageSize: Int): LiveData<h0_2<RewardAvailable>>
}
