/*
 * Decides whether a store can take delivery orders now: its mop-delivery channel must be active,
 * and its mop-delivery status text must contain the localized "open" string.
 */
package com.evnemex.app.core.utils

import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import store.GetStoreResponse
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase

class OpenDeliveryAvailableFilter (private val storeLocalUseCase: StoreStatusUseCase): ((GetStoreResponse) -> Boolean) {


    override fun invoke(storeResponse: GetStoreResponse): Boolean {

        // If the channel details are missing or inactive, the check stops here and getStoreStatus
        // is not called; the contains check ignores case.
        return storeResponse.channelDetails?.mopDelivery?.active == true
        && storeLocalUseCase.getStoreStatus(storeResponse,"mop-delivery")
            .contains(TSBApplication.instance.getString(R.string.open_),true)
    }
}
