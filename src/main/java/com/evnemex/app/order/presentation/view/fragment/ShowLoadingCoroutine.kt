/*
 * Extension on MenuFragment that calls setLoadingFor with true.
 */
package com.evnemex.app.order.presentation.view.fragment

internal fun MenuFragment.showLoadingCoroutine() =
    setLoadingFor(true)
