/*
 * Single event: the snackbar's action button was clicked.
 */
package com.evnemex.app.core.common.callbacks

interface SnackbarButtonCallback {
    fun onSnackbarButtonClick()
}
