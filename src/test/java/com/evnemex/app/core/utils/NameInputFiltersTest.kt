/*
 * Runs single strings through the filters NameInputFilters builds, with index 0 as the length
 * filter and index 1 as the name filter. Each string is filtered as if typed into an empty field.
 */
package com.evnemex.app.core.utils

import android.text.SpannableString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NameInputFiltersTest {

    private fun typed(text: String, allowSpace: Boolean = false): String {
        // A limit of 20, well above every input here, so only the name filter's rules decide each
        // result.
        val nameFilter = NameInputFilters.createInputFilters(20, allowSpace)[1]
        return nameFilter.filter(text, 0, text.length, SpannableString(""), 0, 0).toString()
    }

    @Test
    fun keepsLettersAndDropsSymbolsAndLoneSpaces() {
        assertEquals("O'Neil", typed("O'Neil"))
        // One disallowed character drops the whole input, letter included.
        assertEquals("", typed("a\u263A"))
        assertEquals("", typed("#"))
        assertEquals("", typed(" "))
        assertEquals(" ", typed(" ", allowSpace = true))
    }

    @Test
    fun lengthFilterComesFirst() {
        val lengthFilter = NameInputFilters.createInputFilters(3, false)[0]
        // The field already holds three characters against a limit of three, so the length filter
        // keeps nothing of "abcd".
        assertEquals("", lengthFilter.filter("abcd", 0, 4, SpannableString("abc"), 3, 3).toString())
    }
}
