/*
 * Same test as the delivery filter: the mop-delivery channel is active and the store's
 * mop-delivery status contains the localized "open" text.
 */
package com.evnemex.app.core.utils

import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import store.GetStoreResponse
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase

class OpenDeliveryAvailablePredicate (private val storeLocalUseCase: StoreStatusUseCase): ((GetStoreResponse) -> Boolean) {

    override fun invoke(storeResponse: GetStoreResponse): Boolean {

        // A null channel or delivery entry counts as unavailable, because null == true is false.
        return storeResponse.channelDetails?.mopDelivery?.active == true
                && storeLocalUseCase.getStoreStatus(storeResponse, "mop-delivery")
            .contains(TSBApplication.instance.getString(R.string.open_),true)
    }
}
