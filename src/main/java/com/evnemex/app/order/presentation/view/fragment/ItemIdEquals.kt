package com.evnemex.app.order.presentation.view.fragment

import app.model2.ProductItem

internal class ItemIdEquals(private val item: ProductItem?)
    : (ProductItem) -> Boolean {
    /**
     * Throws if the captured item or either id is null.
     */
    override fun invoke(other: ProductItem): Boolean = other.id!! == item!!.id!!
}
