/*
 * Two answers of an app-update dialog: cancel it, or update.
 */
package com.evnemex.app.core.common.callbacks

interface AppUpdateBtnDialogCallback {
    fun onCancel()
    fun onUpdate()
}
