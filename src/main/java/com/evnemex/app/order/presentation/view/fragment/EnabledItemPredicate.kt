/*
 * Predicate that keeps a filter only when its isSelected flag is true.
 */
package com.evnemex.app.order.presentation.view.fragment

import app.model2.FiltersData

internal object EnabledItemPredicate : (FiltersData) -> Boolean {
    override fun invoke(filter: FiltersData) = filter.isSelected
}
