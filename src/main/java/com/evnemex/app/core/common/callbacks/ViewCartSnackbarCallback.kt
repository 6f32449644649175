/*
 * Single event: the snackbar's view-cart button was tapped.
 */
package com.evnemex.app.core.common.callbacks

interface ViewCartSnackbarCallback {
    fun onViewCartClick()
}
