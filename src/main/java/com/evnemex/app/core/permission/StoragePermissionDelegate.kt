package com.evnemex.app.core.permission

/**
 * Told by HomeActivity whether the storage permission was granted after a request.
 */
interface StoragePermissionDelegate {
    fun onStoragePermissionResult(isGranted: Boolean)
}
