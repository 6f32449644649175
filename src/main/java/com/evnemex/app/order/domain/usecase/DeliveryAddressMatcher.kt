/*
 * Compares the stored address oid, after CryptoUtils.transform, with the given oid ignoring case,
 * so the argument must already be in transformed form.
 */
package com.evnemex.app.order.domain.usecase

import app.api.model.DeliveryAddress
import app.security2.CryptoUtils

internal class DeliveryAddressMatcher(private val deliveryAddressOid: String) : (DeliveryAddress) -> Boolean {
    override fun invoke(address: DeliveryAddress): Boolean {
        return (CryptoUtils.transform(address.deliveryAddressOid).equals(deliveryAddressOid,true))
    }
}
