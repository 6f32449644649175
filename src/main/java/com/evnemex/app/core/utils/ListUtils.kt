package com.evnemex.app.core.utils

/**
 * A null list counts as empty, so this returns false for null.
 */
fun List<*>?.isNotEmpty(): Boolean {
    return this != null && !this.isEmpty()
}
