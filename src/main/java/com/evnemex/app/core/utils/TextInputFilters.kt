package com.evnemex.app.core.utils

import android.text.InputFilter

object TextInputFilters {

    /** Caps the length and drops emoji and other symbols; a password field also drops spaces. */
    fun inputFilters(maxLength: Int, isPasswordField: Boolean): Array<InputFilter> = arrayOf(
        InputFilter.LengthFilter(maxLength),
        InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filter {
                val type = Character.getType(it)
                type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt() &&
                    !(isPasswordField && it.isWhitespace())
            }
            if (kept.length == end - start) null else kept
        }
    )
}
