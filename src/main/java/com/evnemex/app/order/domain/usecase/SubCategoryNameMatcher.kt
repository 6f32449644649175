/*
 * Predicate that is true when a string equals the SubCategory name exactly, with case counting.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.SubCategory

internal class SubCategoryNameMatcher(private val subCatListItem: SubCategory) : (String) -> Boolean {
    override fun invoke(size: String): Boolean {
        return (size == subCatListItem.name)
    }
}
