/*
 * Single event, raised when the place-order action is tapped.
 */
package com.evnemex.app.core.common.callbacks

interface ReloadSnackbarCallback {
    fun onPlaceOrderClick()
}
