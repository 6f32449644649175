/*
 * Builds the two filters for a name field: a maximum length, and a character check that accepts or
 * rejects each inserted chunk as a whole. Returning the source keeps the chunk and returning ""
 * drops it.
 */
package com.evnemex.app.core.utils

import android.text.InputFilter
import android.text.Spanned

object NameInputFilters {

    private fun filterName( boolean: Boolean,source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        for (index in start until end) {

            val type =  Character.getType(source[index])
            // One combining mark, surrogate (such as half of an emoji) or other-symbol character
            // drops the whole chunk.
            if (type == Character.NON_SPACING_MARK.toInt() || type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt() ) {
                return ""
            }
        }

        if (source == "") return source

        if (source == " ") {
            // When spaces are not allowed, filtering out whitespace from a single space leaves "",
            // so the space is rejected.
            if (!boolean) {
                // returns string without space
                return source.toString().filterNot { it.isWhitespace() }
            }
            return source
        }

        if(source.toString().matches(Regex("[a-zA-Z' ]+"))){
            return source
        }

        if(source.toString().matches(Regex("[[\u0600-\u065f\u066a-\u06ef\u06fa-\u06ff'] ]+"))){
            return source
        }

        // This uses contains, not matches, so any chunk holding an ASCII or Arabic-Indic digit
        // passes, even with other characters: "a!1" is kept.
        if(source.toString().contains(Regex("[\u0660-\u06690-9]+"))) {
            return source
        }

        return ""
    }

    fun createInputFilters(length: Int, boolean: Boolean): Array<InputFilter> {
        val arrInputFilters= arrayOfNulls<InputFilter>(2)
        // The length filter comes first, so Android applies it before the character check.
        arrInputFilters[0] = InputFilter.LengthFilter(length)
        arrInputFilters[1] = InputFilter {source, start, end, dest, dstart, dend ->
            filterName(boolean,source, start, end, dest, dstart, dend) }
        return arrInputFilters.requireNoNulls()
    }

}
