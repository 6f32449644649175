/*
 * Wraps a one-argument function as a LiveData Observer whose equality and hash follow the wrapped
 * function.
 */
package com.evnemex.app.payment.presentation.fragment

import androidx.lifecycle.Observer

private class FunctionObserver(private val function: kotlin.Function1<Any?, kotlin.Unit>) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    /**
     * Matches any FunctionAdapter observer holding an equal delegate, so two wrappers of one
     * function count as the same observer.
     */
    override fun equals(other: Any?): Boolean =
            other is androidx.lifecycle.Observer<*> &&
                    other is kotlin.jvm.internal.FunctionAdapter &&
                    function == other.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
