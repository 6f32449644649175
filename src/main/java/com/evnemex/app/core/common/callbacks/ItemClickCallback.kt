/*
 * Reports a tapped view together with its position in a list.
 */
package com.evnemex.app.core.common.callbacks

import android.view.View

interface ItemClickCallback {
    fun onItemClick(view: View, position: Int)
}
