/*
 * Declares only an empty listener interface nested in an empty interface.
 */
package com.evnemex.app.order.presentation.view.adapter

interface PayWithOtherCardAdapter {
    interface OnItemClickListener
}
