/*
 * Implements RemoteRepository by pairing each ApiManager call with its matching ResponseParser
 * method. Because of this, both transport failures and unparseable sync responses reach callers as
 * NetworkFailure. The class keeps no state between calls.
 */
package com.moengage.cards.core.internal.repository.remote

import com.moengage.core.internal.model.NetworkResult
import qa.SdkInstance
import app.cards.request.CardListRequest
import app.cards.request.CardSetRequest
import app.cards.request.JsonPayloadRequest

/**
 * Repository class to provide data from remote.
 */
internal class RemoteRepositoryImpl(
    private val apiManager: ApiManager,
    private val sdkInstance: SdkInstance
) : RemoteRepository {

    /**
     * The parser reuses the SDK instance's logger and keeps no per-call state, so a single
     * instance serves every request.
     */
    private val responseParser = ResponseParser(sdkInstance.logger)

    override fun syncCards(requestModel: CardListRequest): NetworkResult {
        val response = apiManager.syncCards(requestModel)
        return responseParser.parseSyncResponse(response)
    }

    override fun deleteCards(deleteCardsRequestModel: CardSetRequest): NetworkResult {
        val response = apiManager.deleteCards(deleteCardsRequestModel)
        return responseParser.parseDeleteResponse(response)
    }

    override fun syncStats(syncDataModel: JsonPayloadRequest): NetworkResult {
        val response = apiManager.syncStats(syncDataModel)
        return responseParser.parseStatsResponse(response)
    }
}
