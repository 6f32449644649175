/*
 * Loads pages of available rewards for the Paging library from RewardRemoteApi. Keys are
 * zero-based page numbers, and each request sends the stored auth token as the Authorization
 * header.
 */
package com.evnemex.app.rewards.presentation.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.reward.RewardAvailableList
import rewardrequest.RewardPageRequest
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.rewards.data.remote.RewardRemoteApi

class RewardPagingSource(private val rewardRemoteApi: RewardRemoteApi, private val pageSize: Int) :
    PagingSource<Int, RewardAvailableList>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RewardAvailableList> {
        return try {
            val authToken = AppUtils.getAuthToken()
            val header = hashMapOf<String?, String?>(Pair("Authorization", authToken))
            // The first load has no key, so it starts at page 0.
            val page = params.key ?: 0
            val pageRequest = RewardPageRequest(page, pageSize)
            val response = rewardRemoteApi.getRewardsListSuspend(header, pageRequest)
            // A missing response body throws here. Like a network failure, it is caught and
            // returned as LoadResult.Error.
            val rewards = response.response?.getRewardAvailableList()!!
            // An empty page ends forward paging. For example, a non-empty page 3 gives prevKey 2
            // and nextKey 4, and page 0 has no prevKey.
            LoadResult.Page(rewards, prevKey =
            if (page == 0) null
            else page - 1,
                            nextKey = if (rewards.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RewardAvailableList>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Finds the page holding the anchor: prevKey + 1, or nextKey - 1 when there is no
            // prevKey. For example, an anchor in page 2 has prevKey 1, so the refresh restarts at
            // page 2.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
