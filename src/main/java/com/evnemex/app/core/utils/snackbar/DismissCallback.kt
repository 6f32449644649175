/*
 * Snackbar callback added to each built snackbar, and its onShown does nothing.
 */
package com.evnemex.app.core.utils.snackbar

import com.google.android.material.snackbar.Snackbar

internal class DismissCallback : Snackbar.Callback() {
    override fun onShown(snackbar: Snackbar) {
    }
}
