/*
 * Extends BaseRequest with a request ID and a JSON array payload.
 */
package app.cards.request

import api.BaseRequest

import org.json.JSONArray

class JsonPayloadRequest(
        baseRequest: BaseRequest,
        val requestId: String,
        val payloadJson: JSONArray): BaseRequest(baseRequest)
