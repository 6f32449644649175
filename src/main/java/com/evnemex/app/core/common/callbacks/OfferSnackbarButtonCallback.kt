/*
 * Single event: the offer snackbar's button was clicked.
 */
package com.evnemex.app.core.common.callbacks

interface OfferSnackbarButtonCallback {
    fun onOfferButtonClick()
}
