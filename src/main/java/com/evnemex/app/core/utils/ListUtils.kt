/*
 * Null-tolerant emptiness check, where a null list counts as empty.
 */
package com.evnemex.app.core.utils

object ListUtils {
    fun isNotEmpty(list: List<*>?): Boolean {
        return list != null && !list.isEmpty()
    }
}
