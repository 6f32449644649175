/*
 * Matches SearchData whose tag equals the searched keyword, ignoring case. The keyword may be
 * null, which Kotlin's null-safe equals handles.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.SearchData

internal class ProductKeywordMatcher(private val searchedKeyword: String?) : (SearchData) -> Boolean {
    override fun invoke(productTag: SearchData): Boolean {
        return searchedKeyword.equals(productTag.tag, ignoreCase = true)
    }
}
