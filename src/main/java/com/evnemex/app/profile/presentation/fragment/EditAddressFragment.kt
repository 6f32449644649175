package com.evnemex.app.profile.presentation.fragment

import androidx.lifecycle.Observer
import store.GetStoreResponse
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class EditAddressFragment
{
    // Matches when shopId equals the id's decimal text; 42 matches "42" but not "042".
    class StoreIdFilter(private val storeID: Int) : Function1<GetStoreResponse, Boolean> {
        override fun invoke(store: GetStoreResponse): Boolean {
            return store.shopId == storeID.toString()
        }
    }

    class ObserverAdapter(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Adapters wrapping the same function compare equal, so equality-based observer lookup
         * finds them.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    function == other.getFunctionDelegate() // Call equals on the behavior
        }

        /**
         * Kept consistent with equals.
         */
        override fun hashCode(): Int = function.hashCode()
    }

    private suspend fun loadingCoroutine() {
        moveMapToCurrentLocation(true)
    }
}
