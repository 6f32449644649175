package com.evnemex.app.order.domain.usecase

import app.model2.ProductItem

/**
 * Matches products whose id equals productID. This is the same test as ProductIdFilter.
 */
internal class ProductIdMatcher(private val productID: Long) : (ProductItem) -> Boolean {

    override fun invoke(it: ProductItem): Boolean {
        return (it.id == productID)
    }
}
