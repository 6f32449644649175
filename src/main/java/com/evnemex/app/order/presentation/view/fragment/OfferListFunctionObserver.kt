/*
 * LiveData observer that passes each emitted value to a wrapped function.
 */
package com.evnemex.app.order.presentation.view.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OfferListFunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    /**
     * Observers holding the same function delegate compare equal, and hashCode follows the same
     * function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode() = function.hashCode()

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
