/*
 * Predicate that is true for the ProductItems whose id equals the given productID.
 */
package com.evnemex.app.order.domain.usecase

import model.ProductItems

internal class ProductIdMatcher(private val productID: Long) : (ProductItems) -> Boolean {

    override fun invoke(it: ProductItems): Boolean {
        return (it.id == productID)
    }
}
