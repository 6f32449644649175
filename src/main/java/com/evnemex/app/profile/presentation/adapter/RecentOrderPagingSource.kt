/*
 * Loads recent order transactions one page at a time for Jetpack Paging, using zero-based page
 * indexes as keys. Each load sends an Authorization header, the page index and the request model's
 * page size and type, then wraps the result or any exception as a LoadResult. Refreshes restart
 * from the page nearest the anchor position.
 */
package com.evnemex.app.profile.presentation.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.model.RecentOrderTransaction
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.profile.data.remote.RecentOrderRemoteApi
import app.request.ListRequestModel

class RecentOrderPagingSource(
    private val recentOrderRemoteApi: RecentOrderRemoteApi,
    private val recentOrderRequestModel: ListRequestModel
) : PagingSource<Int, RecentOrderTransaction>() {

    // No next page is offered once this page index is reached
    private val pageSize = 10

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecentOrderTransaction> {
        return try {
            val headerMap = HashMap<String, String>()
            headerMap["Authorization"] = AppUtils.getAuthToken()
            // A null key means the initial load, so it starts at page 0.
            val pageIndex = params.key ?: 0
            val response =
                recentOrderRemoteApi.getTransactionHistory(
                    headerMap, pageIndex, recentOrderRequestModel.pageSize, recentOrderRequestModel.type
                )
            val transactionList = response.response.transactions
            // For example, page 3 gives prevKey 2, while page 0 has no earlier page.
            val prevKey = if (pageIndex == 0) null else pageIndex - 1
            // A page shorter than the page size is the last; else paging stops after page 10.
            val nextKey = if (pageIndex == pageSize || transactionList.size < recentOrderRequestModel.pageSize) null else pageIndex + 1

            LoadResult.Page(
                data = transactionList,
                prevKey = prevKey,
                nextKey = nextKey
            )

        } catch (e: Exception) {
            // A network or parsing failure is returned as an error result rather than thrown.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RecentOrderTransaction>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own index, for example prevKey 2 gives 3, or nextKey
            // minus one on page 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
