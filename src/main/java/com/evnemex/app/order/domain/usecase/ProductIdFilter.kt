/*
 * Predicate that keeps the ProductItems whose id equals the fixed productID.
 */
package com.evnemex.app.order.domain.usecase

import model.ProductItems

internal class ProductIdFilter(private val productID: Long) : (ProductItems) -> Boolean {
    override fun invoke(item: ProductItems): Boolean {
        return item.id == productID
    }
}
