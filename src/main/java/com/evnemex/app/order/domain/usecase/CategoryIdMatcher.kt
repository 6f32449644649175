/*
 * Predicate that selects the MainCategoryResponse whose id equals the category id given at
 * construction.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.MainCategoryResponse

internal class CategoryIdMatcher(private val categoryID: Long) : (MainCategoryResponse) -> Boolean {

    override fun invoke(it: MainCategoryResponse): Boolean {

        return (it.id == categoryID)

    }

}
