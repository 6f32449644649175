/*
 * Tests whether a store is open by checking that its general status text contains the localized
 * "open" string, ignoring case.
 */
package com.evnemex.app.core.utils

import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import store.GetStoreResponse
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase

class OpenStorePredicate (private val storeLocalUseCase: StoreStatusUseCase): ((GetStoreResponse) -> Boolean) {

    override fun invoke(storeResponse: GetStoreResponse): Boolean {

        // No channel check here, unlike the delivery predicates; only the status text matters.
        return storeLocalUseCase.getStoreStatus(storeResponse)
            .contains(TSBApplication.instance.getString(R.string.open_),true)
    }
}
