package com.evnemex.app.core.permission

/**
 * Told by HomeActivity whether the location permission was granted after a request.
 */
interface LocationPermissionDelegate {
    fun onLocationPermissionResult(isGranted: Boolean)
}
