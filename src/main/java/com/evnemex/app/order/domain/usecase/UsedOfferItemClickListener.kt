/*
 * Callbacks for an offer list row. The position and the ApplicableOffers identify the row, and
 * quantity with isIncrement describes the change.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.ApplicableOffers

interface UsedOfferItemClickListener {
    fun onOfferQuantityChanged(position: Int, quantity: Int, applicableOffers: ApplicableOffers, isIncrement: Boolean)
    fun onOfferRemoved(position: Int, applicableOffers: ApplicableOffers)
}
