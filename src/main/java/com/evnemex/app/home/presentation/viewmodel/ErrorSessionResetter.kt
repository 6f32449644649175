/*
 * Reacts to any error only by dismissing the dialog via AppUtils.
 */
package com.evnemex.app.home.presentation.viewmodel

import com.evnemex.app.core.utils.AppUtils

object ErrorSessionResetter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppUtils.dismissDialog()
    }
}
