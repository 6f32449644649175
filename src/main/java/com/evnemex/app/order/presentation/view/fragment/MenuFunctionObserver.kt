/*
 * LiveData observer that passes each emitted value to a wrapped function.
 */
package com.evnemex.app.order.presentation.view.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MenuFunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate() = function

        /**
         * Two observers are equal when both expose the same function delegate, so wrapping the
         * same function twice gives equal observers.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate
        }

        /**
         * The hash is taken from the function, matching equals, which compares delegates.
         */
        override fun hashCode() = function.hashCode()

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }
    }
