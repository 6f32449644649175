package com.evnemex.app.core.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Puts separator at the given indexes of the text as it is typed (or set), e.g. positions 4, 9, 14
 * turn "12345678901234" into "1234 5678 9012 34". A separator typed anywhere else is dropped, and
 * the text never grows past maxLength.
 */
class SeparatorInputFilter(
    private val maxLength: Int,
    private val separatorPositions: IntArray,
    private val separator: Char
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        val out = StringBuilder()
        for (c in typed) {
            if (dstart + out.length in separatorPositions) {
                out.append(separator)
                if (c == separator) continue
            } else if (c == separator) {
                continue
            }
            out.append(c)
        }
        val room = maxOf(maxLength - (dest.length - (dend - dstart)), 0)
        if (out.length > room) out.setLength(room)
        return if (out.toString() == typed.toString()) null else out
    }
}
