package com.evnemex.app.order.domain.usecase

import app.model2.ProductItem

/**
 * Same check as ProductIdMatcher: true when the item id equals productID.
 */
internal class ProductIdFilter(private val productID: Long) : (ProductItem) -> Boolean {
    override fun invoke(item: ProductItem): Boolean {
        return item.id == productID
    }
}
