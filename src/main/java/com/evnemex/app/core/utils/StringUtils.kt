/*
 * Small string helpers for display fallbacks, presence checks, trimming a comma and hashing.
 */
package com.evnemex.app.core.utils

import java.security.MessageDigest

object StringUtils {

    fun orNA(value: String?): String {
        return if (value.isNullOrEmpty()) "NA" else value
    }

    fun hasValue(value: String?): Boolean {
        return value != null && value.isNotEmpty()
    }

    fun removeLastComma(builder: StringBuilder?): StringBuilder {
        if (builder != null && builder.isNotEmpty()) {
            // Removes the last comma wherever it is, not only at the end, so "a,b,c" becomes
            // "a,bc".
            val commaIndex = builder.lastIndexOf(",")
            if (commaIndex >= 0) {
                builder.deleteCharAt(commaIndex)
            }
        }
        return builder!!
    }

    /** SHA-256 of the text as lower-case hex; "" for null. */
    fun hash(value: String?): String {
        if (value == null) return ""
        // Text is encoded as UTF-8, and each of the 32 digest bytes prints as two hex digits,
        // giving 64 characters.
        return MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
