/*
 * Loads the card's past transactions page by page for the paging library. Each page is fetched
 * through the payment API with an Authorization header from AppUtils, using the page index and
 * page size as request fields. Page keys start at 0, and an empty page ends forward paging.
 */
package com.evnemex.app.payment.presentation.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.payment.data.remote.PaymentRemoteApi
import app.card.request.MsrPastTransactionRequest
import app.card.model.TransactionRecord

class CartPagingSource(
    private val paymentRemoteApi: PaymentRemoteApi,
    private val pageSize: Int, private val cardOid: String
) : PagingSource<Int, TransactionRecord>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionRecord> {
        // The first load has no key and starts at page 0.
        val currentLoadingPageKey = params.key ?: 0

        var result = try {
            val headerTokenMap: MutableMap<String, String> = HashMap()
            headerTokenMap["Authorization"] = AppUtils.getAuthToken()
            paymentRemoteApi.getTransactionListSuspend(
                header = headerTokenMap,
                request = MsrPastTransactionRequest(cardOid, currentLoadingPageKey.toString(), pageSize.toString())
            )
        } catch (e: Exception) {
            // A failed network call ends the load with an error result, so no page is built.
            return LoadResult.Error(e)
        }
        // Any exception while reading the list out of the response is reported as an error result
        // as well.
        return try {
            val data = result.response.pastTransactionList
            LoadResult.Page(
                data = data,
                prevKey = if (currentLoadingPageKey == 0) null else currentLoadingPageKey - 1,
                nextKey = if (data.isEmpty()) null else currentLoadingPageKey + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Picks the page to reload around the anchor position: if the closest page has prevKey 2 the
     * result is 3, else if it has only nextKey 1 the result is 0.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionRecord>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
