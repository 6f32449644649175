package com.evnemex.app.core.utils

import app.converters.AppPreferences

fun String?.orNA(): String {
    return if (this.isNullOrEmpty()) "NA" else this
}

fun String?.hasContent(): Boolean {
    return this != null && this.isNotEmpty()
}

fun String?.displayNameOrNA(): String {
    // Gives "NA" for null or empty text. It also gives "NA" for text matched against "Welcome"
    // while the welcome-message preference is off.
    return if (this.isNullOrEmpty() ||
        !AppPreferences.Companion.getPreferences().isWelcomeMsgEnabled() && this.r("Welcome", true)
    ) {
        "NA"
    } else {
        this
    }
}

/**
 * Deletes the last comma wherever it sits, so "a,b, c" becomes "a,b c". It changes the builder in
 * place and returns it, and null input throws at the final !!.
 */
fun StringBuilder?.removeTrailingComma(): StringBuilder {
    if (this != null && this.isNotEmpty()) {
        val commaIndex = this.lastIndexOf(",")
        if (commaIndex >= 0) {
            this.deleteCharAt(commaIndex)
        }
    }
    return this!!
}
