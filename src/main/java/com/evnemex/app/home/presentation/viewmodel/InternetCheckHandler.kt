/*
 * After a connectivity check, if online, an empty basket id creates a new basket and a non-empty
 * one fetches that basket's items; if offline, offline data is loaded.
 */
package com.evnemex.app.home.presentation.viewmodel

import android.text.TextUtils

/** Runs when the Internet connectivity check completes. */
internal class InternetCheckHandler(
    private val basketId: String,
    private val viewModel: HomeViewModel,
) : (Boolean) -> Unit {

    override fun invoke(hasInternet: Boolean) {
        if (hasInternet) {
            if (TextUtils.isEmpty(basketId)) viewModel.createNewBasket()
            else viewModel.fetchBasketItems(basketId)
        } else {
            viewModel.loadOfflineData()
        }
    }
}
