/*
 * Matches a product whose id equals the stored item's id, and throws if the item or either id is
 * null.
 */
package com.evnemex.app.order.presentation.view.fragment

import model.ProductItems

internal class ItemIdEquals(private val item: ProductItems?)
    : (ProductItems) -> Boolean {
    override fun invoke(other: ProductItems): Boolean = other.id!! == item!!.id!!
}
