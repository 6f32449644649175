/*
 * Case-insensitive match of a tag against the searched keyword. A null keyword never matches,
 * since the tag is non-null.
 */
package com.evnemex.app.order.domain.usecase

internal class KeywordStringMatcher(private val searchedKeyword: String?) : (String) -> Boolean {
    override fun invoke(tag: String): Boolean {
        return searchedKeyword.equals(tag, ignoreCase = true)
    }
}
