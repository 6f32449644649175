package com.evnemex.app.order.presentation.view.fragment

import app.menu.local.ProductDisplayModel
import model.ProductItems

/**
 * Matches cross-sell entries for one product; the cast runs only after the type check passes.
 */
internal class CrossSellProductFilter(private val crossSellProductOfItem: Long?) :
    (ProductDisplayModel) -> Boolean {
    // 103 is the model type of a cross-sell product entry
    override fun invoke(v: ProductDisplayModel) =
        v.modelType == 103 &&
                (v.data as ProductItems).id == crossSellProductOfItem
}
