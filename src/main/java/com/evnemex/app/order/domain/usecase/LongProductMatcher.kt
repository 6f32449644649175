package com.evnemex.app.order.domain.usecase

import app.model2.ProductItem

/**
 * Tests a bare id against the fixed product. A null id matches only a null product id.
 */
internal class LongProductMatcher(private val productItems: ProductItem) : (Long?) -> Boolean {
    override fun invoke(it: Long?): Boolean {
        return (it == productItems.id)
    }
}
