/*
 * Builds and sends the card POST requests for syncing cards, uploading stats and deleting cards.
 * Each request goes to a path under the base URI from RestUtils and carries a JSON body assembled
 * with EventContent. RestClient executes the request and its response is returned directly. Any
 * Throwable raised while building or executing a request is logged and replaced by
 * ResponseFailure(-100, ""), so callers always receive a NetworkResponse. RemoteRepositoryImpl
 * passes that response on to ResponseParser.
 */
package com.moengage.cards.core.internal.repository.remote

import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.rest.NetworkRequestType
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.utils.EventContent
import com.moengage.core.internal.utils.RestUtils
import com.moengage.core.internal.utils.listToJsonArray
import com.moengage.core.internal.utils.setToJsonArray
import qa.SdkInstance
import org.json.JSONArray
import app.cards.request.CardListRequest
import app.cards.request.CardSetRequest
import app.cards.request.JsonPayloadRequest

internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val authorizationHandler: AuthorizationHandler
) {

    private val tag = "CardsCore_1.6.0_ApiManager"

    /**
     * Makes a network call to fetch cards from the server.
     */
    fun syncCards(syncRequestModel: CardListRequest): NetworkResponse {
        try {
            val baseURL =
                RestUtils.getBaseUriBuilder(sdkInstance)
                    .appendEncodedPath("v1/cards/get")
                    .build()
            // Unlike the stats and delete builders, this call does not pass the trailing true
            // argument. What that flag controls is decided inside RestUtils.
            val requestBuilder = RestUtils.getRequestBuilder(
                baseURL,
                NetworkRequestType.POST,
                sdkInstance,
                authorizationHandler,
                syncRequestModel.networkDataEncryptionKey
            )
            val requestBody = EventContent().apply {
                // The body carries the request timestamp as last_updated_time and the request's
                // card id list as prev_sync_card_ids.
                putLong("last_updated_time", syncRequestModel.timestamp)
                putJsonArray(
                    "prev_sync_card_ids",
                    syncRequestModel.cardIdList.listToJsonArray()
                )
                putString("request_id", syncRequestModel.requestId)
                // The platform is lowercased and wrapped in a one-element array, so "ANDROID"
                // becomes ["android"].
                putJsonArray("platforms", JSONArray().put(syncRequestModel.platform.lowercase()))
                putString("unique_id", syncRequestModel.uniqueId)
                putJsonObject("query_params", syncRequestModel.queryParams.build())
            }
            requestBuilder.addBody(requestBody.build())
            return RestClient(requestBuilder.build(), sdkInstance).execute()
        } catch (e: Throwable) {
            // Catching Throwable also turns Errors, not just Exceptions, into the failure result
            // below.
            sdkInstance.logger.log(1, e) {
                "$tag syncCards() : "
            }
        }
        // Reached only after a caught failure. ResponseParser maps every ResponseFailure to
        // NetworkFailure without looking at the -100 code or the body.
        return ResponseFailure(-100, "")
    }

    /**
     * Makes a network call to send the stats data to the server.
     */
    fun syncStats(statsRequestModel: JsonPayloadRequest): NetworkResponse {
        try {
            val baseURL =
                RestUtils.getBaseUriBuilder(sdkInstance)
                    .appendEncodedPath("v1/cards/user")
                    .build()
            val requestBuilder = RestUtils.getRequestBuilder(
                baseURL,
                NetworkRequestType.POST,
                sdkInstance,
                authorizationHandler,
                statsRequestModel.networkDataEncryptionKey,
                true
            )
            val requestBody = EventContent().apply {
                putString("request_id", statsRequestModel.requestId)
                putString("unique_id", statsRequestModel.uniqueId)
                putJsonObject("query_params", statsRequestModel.queryParams.build())
                // The caller's payloadJson is sent as the data array without any change.
                putJsonArray("data", statsRequestModel.payloadJson)
            }
            requestBuilder.addBody(requestBody.build())
            return RestClient(requestBuilder.build(), sdkInstance).execute()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag syncStats() : "
            }
        }
        return ResponseFailure(-100, "")
    }

    /**
     * Makes a network call to delete the given cards for the user.
     */
    fun deleteCards(deleteRequestModel: CardSetRequest): NetworkResponse {
        try {
            val baseURL = RestUtils.getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v1/cards/user/delete")
                .build()
            val requestBuilder = RestUtils.getRequestBuilder(
                baseURL,
                NetworkRequestType.POST,
                sdkInstance,
                authorizationHandler,
                deleteRequestModel.networkDataEncryptionKey,
                true
            )
            // The resulting body has the shape {"request_id":...,
            // "data":[{"unique_ids":[uniqueId], "card_ids":[...]}], "query_params":{...}}, with
            // exactly one identifier object holding one unique id.
            val requestBody = EventContent().apply {
                putString("request_id", deleteRequestModel.requestId)
                val identifierObject = EventContent().apply {
                    val uniqueIdJsonArray = JSONArray().apply {
                        put(deleteRequestModel.uniqueId)
                    }
                    putJsonArray("unique_ids", uniqueIdJsonArray)
                    putJsonArray("card_ids", deleteRequestModel.cardIds.setToJsonArray())
                }
                val identifierArray = JSONArray().apply {
                    put(identifierObject.build())
                }
                putJsonArray("data", identifierArray)
                putJsonObject("query_params", deleteRequestModel.queryParams.build())
            }
            requestBuilder.addBody(requestBody.build())
            return RestClient(requestBuilder.build(), sdkInstance).execute()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag deleteCards() : "
            }
        }
        return ResponseFailure(-100, "")
    }
}
