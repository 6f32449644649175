/*
 * Adapts a plain Kotlin function into a LiveData Observer, passing every emitted value straight to
 * it.
 */
package com.evnemex.app.events.presentation.fragment

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }
}
