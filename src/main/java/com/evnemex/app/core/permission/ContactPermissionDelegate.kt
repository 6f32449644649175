package com.evnemex.app.core.permission

/**
 * Told by HomeActivity whether the contacts permission was granted after a request.
 */
interface ContactPermissionDelegate {
    fun onContactPermissionResult(isGranted: Boolean)
}
