package com.evnemex.app.core.location

import retrofit2.Response

/** Answer of MapsService.reverseGeocode through the Geocoding web service. */
interface LocationServiceCallback {
    fun onSuccess(responseData: Response<LocationListModel>)
    fun onFailure(t: Throwable?)
}
