/*
 * Matches a product whose id equals the stored product's id, and two null ids also match.
 */
package com.evnemex.app.order.presentation.view.fragment

import model.ProductItems

internal class ProductIdMatcher(private val productItem: ProductItems) : (ProductItems) -> Boolean {
    override fun invoke(other: ProductItems) = other.id == productItem.id
}
