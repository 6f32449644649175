/*
 * Address list events: a row picked by position, an address to edit, a delete request; both
 * objects may be null.
 */
package com.evnemex.app.core.common.callbacks

import app.api.model.DeliveryAddress
import app.request.DeleteAddressRequestModel

interface AddressCallback {
    fun onAddressSelected(position: Int)
    fun onEditAddress(address: DeliveryAddress?)
    fun onDeleteAddress(request: DeleteAddressRequestModel?)
}
