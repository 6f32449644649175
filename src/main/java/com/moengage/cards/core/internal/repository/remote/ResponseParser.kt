/*
 * Turns a raw NetworkResponse into a NetworkResult. A sync success body is parsed into
 * SyncResponseData, with the cards parsed by CartTracker and the sync intervals by ParsingUtils.
 * Stats and delete responses are only checked for success or failure.
 */
package com.moengage.cards.core.internal.repository.remote

import com.moengage.cards.core.internal.repository.CartTracker
import com.moengage.cards.core.internal.repository.ParsingUtils
import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.utils.jsonArrayToSet
import org.json.JSONObject
import pa.Logger
import qa.NetworkFailure
import qa.NetworkSuccess
import u9.SyncResponseData

internal class ResponseParser(
    private val logger: Logger,
) {

    private val tag = "CardsCore_1.6.0_ResponseParser"

    fun parseSyncResponse(response: NetworkResponse): NetworkResult {
        try {
            return when (response) {
                is ResponseFailure -> NetworkFailure()

                is ResponseSuccess -> {
                    // Every field except show_all_tab is read with a getter that throws when the
                    // key is missing. A success body that is missing any of them, or is not JSON,
                    // therefore ends in the catch and is returned as NetworkFailure.
                    val responseJson = JSONObject(response.data).getJSONObject("data")
                    // A new CartTracker is created for each response and shares this parser's
                    // logger.
                    val cartTrack = CartTracker(logger)
                    val categoryArray = responseJson.getJSONArray("card_categories")
                    val syncIntervalObject = responseJson.getJSONObject("sync_intervals")
                    val syncIntervals = ParsingUtils.parseSyncInterval(syncIntervalObject)
                    val deletedCardIds =
                        responseJson.getJSONArray("deleted_card_ids").jsonArrayToSet()
                    val cardArray = responseJson.getJSONArray("cards")
                    val cards = cartTrack.parseCards(cardArray)
                    // show_all_tab is optional and defaults to false when it is absent.
                    val shouldShowAllTab = responseJson.optBoolean(
                        "show_all_tab", false
                    )
                    NetworkSuccess(
                        data = SyncResponseData(
                            categoryArray = categoryArray,
                            syncIntervals = syncIntervals,
                            deletedCardIds = deletedCardIds,
                            cards = cards,
                            shouldShowAllTab = shouldShowAllTab
                        )
                    )
                }
            }
        } catch (e: Exception) {
            logger.log(1, e) {
                "$tag parseSyncResponse() : "
            }
            // A failed parse is logged and reported the same way as a transport failure.
            return NetworkFailure()
        }
    }

    fun parseStatsResponse(response: NetworkResponse): NetworkResult {
        // The body of a successful response is not read, and any ResponseSuccess gives
        // NetworkSuccess(true).
        return when (response) {
            is ResponseFailure -> NetworkFailure()
            is ResponseSuccess -> NetworkSuccess(true)
        }
    }

    fun parseDeleteResponse(response: NetworkResponse): NetworkResult {
        // Follows the same rule as the stats response: only success or failure is reported.
        return when (response) {
            is ResponseFailure -> NetworkFailure()
            is ResponseSuccess -> NetworkSuccess(true)
        }
    }
}
