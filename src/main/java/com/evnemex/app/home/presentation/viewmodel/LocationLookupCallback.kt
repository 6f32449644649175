/*
 * Stores a nearby address in AppPreferences from the result of a location lookup for the
 * coordinates given at construction. On an HTTP 200 reply it saves the first formatted address and
 * these coordinates as the saved location. On any other status, or on failure, it stores the
 * no-address string resource instead.
 */
package com.evnemex.app.home.presentation.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.location.LocationListModel
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.location.LocationServiceCallback
import app.converters.AppPreferences
import retrofit2.Response

class LocationLookupCallback(
    private val latitude: Double,
    private val longitude: Double
) : LocationServiceCallback {

    override fun onFailure(error: Throwable?) {
        val preferences = AppPreferences.prefModel
        preferences.setNearByAddress(
            TSBApplication.getAppContext().getString(R.string._no_address_found)
        )
        AppPreferences.applyPrefModel(preferences)
    }

    override fun onSuccess(responseData: Response<LocationListModel>) {
        val statusCode: Int = responseData.code()
        if (statusCode == 200) {
            val preferences = AppPreferences.prefModel
            val locationString: String = LocationHelper.getFirstFormattedAddress(
                responseData.body() as LocationListModel
            )
            preferences.setNearByAddress(locationString)
            AppPreferences.applyPrefModel(preferences)
            // Coordinates are saved only on success, so a failure keeps whatever location was
            // saved before.
            AppPreferences.setSavedLocation(LatLng(latitude, longitude))
        } else {
            val preferences = AppPreferences.prefModel
            preferences.setNearByAddress(
                TSBApplication.getAppContext().getString(R.string._no_address_found)
            )
            AppPreferences.applyPrefModel(preferences)
        }
    }
}
