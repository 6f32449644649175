package com.evnemex.app.core.permission

/**
 * Told by HomeActivity whether the Bluetooth connect permission was granted after a request.
 */
interface BluetoothConnectPermissionDelegate {
    fun onBluetoothPermissionResult(isGranted: Boolean)
}
