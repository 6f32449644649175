/*
 * Stores a reverse-geocoding result as the nearby address in AppPreferences. On an HTTP 200
 * response, the first formatted address is saved and the coordinates given at construction become
 * the last known location. On any other status, or on failure, the no-address string is saved
 * instead.
 */
package com.evnemex.app.home.presentation.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.evnemex.app.R
import app.converters.AppPreferences
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.location.LocationListModel
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.location.LocationServiceCallback
import retrofit2.Response

/** Resolves a reverse-geocoded address from the current coordinates. */
class LocationCallbackHandler(
    private val latitude: Double,
    private val longitude: Double,
) : LocationServiceCallback {

    override fun onSuccess(responseData: Response<LocationListModel>) {
        if (responseData.code() == 200) {
            AppPreferences.prefModel.apply {
                nearByAddress = LocationHelper.getFirstFormattedAddress(responseData.body() as LocationListModel)
                AppPreferences.applyPrefModel(this)
            }
            // The last known location is updated only on success, so a failed lookup keeps the
            // previous coordinates.
            AppPreferences.lastKnownLocation = LatLng(latitude, longitude)
        } else {
            AppPreferences.prefModel.apply {
                nearByAddress = TSBApplication.appContext.getString(R.string._no_address_found)
                AppPreferences.applyPrefModel(this)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        AppPreferences.prefModel.apply {
            nearByAddress = TSBApplication.appContext.getString(R.string._no_address_found)
            AppPreferences.applyPrefModel(this)
        }
    }
}
