package com.evnemex.app.profile.domain.repositories

import app.api.model.DeliveryAddressResponseModel
import io.reactivex.Single

/**
 * Local copy of a single delivery address; hasAddress answers synchronously, while saving and
 * reading go through Single.
 */
interface AddressLocalRepo {
    /** Stores the provided address locally. */
    fun saveAddress(address: DeliveryAddressResponseModel):Single<DeliveryAddressResponseModel>

    /** Returns the stored address. */
    fun getAddress():Single<DeliveryAddressResponseModel>

    /** Indicates whether an address is stored locally. */
    fun hasAddress():Boolean
}
