package com.evnemex.app.core.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.isLocationEnabled
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Device location: permission, the location switch, the last known fix and the parts of a
 * reverse-geocoded address. Answers that need the system (permission prompt, location settings
 * dialog) arrive in HomeActivity with the request codes below and go on to its delegate.
 */
object LocationHelper {
    const val LOCATION_PERMISSION_REQUEST_CODE = 100
    const val LOCATION_SETTINGS_REQUEST_CODE = 101

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    fun isLocationEnabled(context: Context): Boolean = context.isLocationEnabled

    /** Approximate (coarse) location alone counts as granted. */
    fun isLocationPermissionGranted(context: Context): Boolean = locationPermissions.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With the permission already held the delegate hears true at once; otherwise the system
     * prompt opens and HomeActivity gets the answer (LOCATION_PERMISSION_REQUEST_CODE).
     */
    fun requestLocationPermission(activity: Activity, delegate: LocationPermissionDelegate) {
        if (isLocationPermissionGranted(activity)) {
            delegate.onLocationPermissionResult(true)
        } else {
            ActivityCompat.requestPermissions(activity, locationPermissions, LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Asks for the permission once device location is on. When it is off the system dialog to turn
     * it on opens and HomeActivity gets the answer (LOCATION_SETTINGS_REQUEST_CODE); when that
     * dialog can't be shown the delegate hears false.
     */
    fun checkLocationSettings(activity: Activity, delegate: LocationPermissionDelegate) {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
            .build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener { requestLocationPermission(activity, delegate) }
            .addOnFailureListener { error ->
                try {
                    (error as ResolvableApiException).startResolutionForResult(activity, LOCATION_SETTINGS_REQUEST_CODE)
                } catch (_: ClassCastException) {
                    delegate.onLocationPermissionResult(false)
                } catch (_: IntentSender.SendIntentException) {
                    delegate.onLocationPermissionResult(false)
                }
            }
    }

    /** The newest fix any enabled provider holds; null without permission or without a fix. */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(activity: Activity, context: Context): Location? {
        if (!isLocationPermissionGranted(activity)) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    /** The first result's formatted address, "" when there is none. */
    fun getFirstFormattedAddress(model: LocationListModel): String =
        model.results?.firstOrNull()?.formattedAddress ?: ""

    fun getLocality(results: List<LocationListModel.Result>?): String? = findComponent(results, "locality")

    fun getCountry(results: List<LocationListModel.Result>?): String? = findComponent(results, "country")

    fun getPostalCode(results: List<LocationListModel.Result>?): String? = findComponent(results, "postal_code")

    /** Long name of the first address component of the given type, searching the results in order. */
    private fun findComponent(results: List<LocationListModel.Result>?, type: String): String? =
        results.orEmpty().asSequence()
            .flatMap { it.addressComponents.orEmpty().asSequence() }
            .firstOrNull { it.types.orEmpty().contains(type) }?.longName
}
