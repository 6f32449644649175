/*
 * Reports whether the snackbar is now shown (true) or hidden (false).
 */
package com.evnemex.app.core.common.callbacks

interface SnackbarVisibilityCallback {
    fun onSnackbarVisibilityChanged(isVisible: Boolean)
}
