/*
 * Acts on a connectivity check result. With internet, a logged-in user gets the basket created
 * from the captured request and a guest gets a guest session loaded; without it, the no-internet
 * path runs.
 */
package com.evnemex.app.order.presentation.viewModel

import app.checkout.CreateBasketModel

class ConnectivityLoginLambda(
    private val isLogin: Boolean,
    private val viewModel: OrderMenuViewModel,
    private val requestModel: CreateBasketModel,
    private val isFromScreenLaunch: Boolean
) : (Boolean) -> Unit {

    override fun invoke(hasInternet: Boolean) {
        if (hasInternet)
            if (isLogin) viewModel.createBasket(requestModel, isFromScreenLaunch)
            else viewModel.loadGuestSession()
        else viewModel.showNoInternet()
    }
}
