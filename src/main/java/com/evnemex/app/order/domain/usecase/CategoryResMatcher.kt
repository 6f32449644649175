/*
 * Predicate that links a MainCategoryResponse to a CategoryRes when its id equals the CategoryRes
 * categoryId.
 */
package com.evnemex.app.order.domain.usecase

import app.catalog.CategoryRes
import app.model2.MainCategoryResponse

internal class CategoryResMatcher(private val categoryRes: CategoryRes) : (MainCategoryResponse) -> Boolean {
    override fun invoke(mainCat: MainCategoryResponse): Boolean {
        return (mainCat.id == categoryRes.categoryId)
    }
}
