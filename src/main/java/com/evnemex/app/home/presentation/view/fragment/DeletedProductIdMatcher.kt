package com.evnemex.app.home.presentation.view.fragment

import td.Product

// Matches a product whose id equals the deleted product's id.
private class DeletedProductIdMatcher(private val deletedProduct: Product?) : (Product) -> Boolean {
    /**
     * A null deleted product matches every product whose id is null.
     */
    override fun invoke(product: Product): Boolean = product.id == deletedProduct?.id
}
