/*
 * Saves a delivery address locally and emits the saved model through a Single.
 */
package com.evnemex.app.login.domain.repositories

import app.api.model.DeliveryAddressResponseModel
import io.reactivex.Single

interface LoginLocalRepo {
    fun saveDeliveryAddress(address: DeliveryAddressResponseModel): Single<DeliveryAddressResponseModel>
}
