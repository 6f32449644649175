/*
 * Declares the remote card operations for syncing, uploading stats and deleting. Each takes a
 * request model and returns a parsed NetworkResult instead of a raw response.
 */
package com.moengage.cards.core.internal.repository.remote

import com.moengage.core.internal.model.NetworkResult
import app.cards.request.CardSetRequest
import app.cards.request.CardListRequest
import app.cards.request.JsonPayloadRequest

/**
 * Repository class to provide data from remote.
 */
internal interface RemoteRepository {

    fun syncCards(requestModel: CardListRequest): NetworkResult

    fun syncStats(syncDataModel: JsonPayloadRequest): NetworkResult

    fun deleteCards(deleteCardsRequestModel: CardSetRequest): NetworkResult
}
