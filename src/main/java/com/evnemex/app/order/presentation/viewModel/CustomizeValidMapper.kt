/*
 * Tests a customization item. It is true only when the captured modifier is not a drink size and
 * the item's first small image has a non-empty URL.
 */
package com.evnemex.app.order.presentation.viewModel

import android.text.TextUtils
import app.model2.ModifiersItems
import app.model2.ProductCustomizationItems

class CustomizeValidMapper(private val customizeItem: ModifiersItems) : (ProductCustomizationItems) -> Boolean {

    override fun invoke(item: ProductCustomizationItems): Boolean =
        !customizeItem.isDrinkSize && item.images != null && !item.images!!.small.isNullOrEmpty() &&
            !TextUtils.isEmpty(item.images!!.small!![0].url)
}
