/*
 * Predicate over nullable Long menu ids, true for the id equal to the held
 * ProductCustomizationItems id.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.ProductCustomizationItems

internal class ProductCustomizationFilter(private val productCustomizationItems: ProductCustomizationItems) : (Long?) -> Boolean {
    override fun invoke(menuId: Long?): Boolean {
        return (menuId == productCustomizationItems.id)
    }
}
