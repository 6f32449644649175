package com.evnemex.app.profile.domain.repositories

import app.api.model.DeliveryAddressResponseModel
import tasks.Observable2

/**
 * Local copy of a single delivery address; hasAddress answers synchronously, while saving and
 * reading go through Observable2.
 */
interface AddressLocalRepo {
    /** Stores the provided address locally. */
    fun saveAddress(address: DeliveryAddressResponseModel):Observable2<DeliveryAddressResponseModel>

    /** Returns the stored address. */
    fun getAddress():Observable2<DeliveryAddressResponseModel>

    /** Indicates whether an address is stored locally. */
    fun hasAddress():Boolean
}
