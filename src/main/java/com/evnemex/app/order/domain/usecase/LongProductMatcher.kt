/*
 * Predicate over nullable Long ids, true for the id equal to the held product's id.
 */
package com.evnemex.app.order.domain.usecase

import model.ProductItems

internal class LongProductMatcher(private val productItems: ProductItems) : (Long?) -> Boolean {
    override fun invoke(it: Long?): Boolean {
        return (it == productItems.id)
    }
}
