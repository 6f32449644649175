/*
 * Builds the input filters for a phone-number field.
 */
package com.evnemex.app.core.utils

import android.text.InputFilter
import android.widget.EditText

object EditTextUtils {

    /** A phone-number field: digits only, at most ten. */
    fun applyInputFilter(editText: EditText) {
        // Filters run in order, so the length cut comes before non-digits drop: pasting
        // 12-34-56-78-90 keeps 12-34-56-7, then 1234567.
        editText.filters = arrayOf(
            InputFilter.LengthFilter(10),
            InputFilter { source, start, end, _, _, _ ->
                val digits = source.subSequence(start, end).filter { it.isDigit() }
                if (digits.length == end - start) null else digits
            }
        )
    }
}
