/*
 * Extends BaseRequest with a request ID, timestamp and ordered card IDs.
 */
package app.cards.request

import api.BaseRequest

class CardListRequest(
        baseRequest: BaseRequest,
        val requestId: String,
        val timestamp: Long,
        val cardIdList: List<String>): BaseRequest(baseRequest)
