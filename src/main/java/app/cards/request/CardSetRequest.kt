/*
 * Extends BaseRequest with a request ID and distinct card IDs.
 */
package app.cards.request

import api.BaseRequest

class CardSetRequest(baseRequest: BaseRequest, val cardIds: Set<String>, val requestId: String) : BaseRequest(baseRequest)
