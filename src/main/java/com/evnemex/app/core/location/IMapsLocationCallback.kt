package com.evnemex.app.core.location

import android.location.Address

/** Answer of MapsService.reverseGeocode through the device Geocoder; called only when an address is found. */
interface IMapsLocationCallback {
    fun onReverseGeocodeResult(result: Address)
}
