package com.evnemex.app.core.permission

/**
 * Told by HomeActivity whether the camera permission was granted after a request.
 */
interface CameraPermissionDelegate {
    fun onCameraPermissionResult(isGranted: Boolean)
}
