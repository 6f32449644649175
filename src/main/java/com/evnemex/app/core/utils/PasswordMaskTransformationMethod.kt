package com.evnemex.app.core.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

/** Shows every character of a secret field as a dot at once, without the last character's flash. */
class PasswordMaskTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View?): CharSequence = MaskedText(source)

    private class MaskedText(private val source: CharSequence) : CharSequence {
        override val length: Int get() = source.length
        override fun get(index: Int): Char = '\u2022'
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            MaskedText(source.subSequence(startIndex, endIndex))
        override fun toString(): String = "\u2022".repeat(length)
    }
}
