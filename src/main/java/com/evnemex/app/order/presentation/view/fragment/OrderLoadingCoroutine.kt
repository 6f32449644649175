/*
 * Extension on OrderFragment that calls fetchCurrentLocation with true.
 */
package com.evnemex.app.order.presentation.view.fragment

internal fun OrderFragment.orderLoadingCoroutine() {
    fetchCurrentLocation(true)
}
