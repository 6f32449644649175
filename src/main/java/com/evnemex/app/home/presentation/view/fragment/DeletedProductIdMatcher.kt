package com.evnemex.app.home.presentation.view.fragment

import model.ProductItems

// Matches a product whose id equals the deleted product's id.
private class DeletedProductIdMatcher(private val deletedProduct: ProductItems?) : (ProductItems) -> Boolean {
    /**
     * A null deleted product matches every product whose id is null.
     */
    override fun invoke(product: ProductItems): Boolean = product.id == deletedProduct?.id
}
