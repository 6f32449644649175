/*
 * Same test as ProductCustomizationFilter, but here the ProductCustomizationItems is a public
 * property that callers can read.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.ProductCustomizationItems

internal class ProductCustomizationMatcher(val productCustomizationItems: ProductCustomizationItems) : (Long?) -> Boolean {
    override fun invoke(it: Long?): Boolean {
        return ((it == productCustomizationItems.id))
    }
}
