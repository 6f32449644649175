package com.evnemex.app.order.presentation.view.fragment

import app.model2.ProductItem

/**
 * Matches items by id; two null ids also count as a match.
 */
internal class ProductIdMatcher(private val productItem: ProductItem) : (ProductItem) -> Boolean {
    override fun invoke(other: ProductItem) = other.id == productItem.id
}
