/*
 * Handles a cart load result for the view model: an empty or non-reorder result falls back to
 * fetchData, while a filled reorder response is optionally republished and then passed to
 * forwardBanner.
 */
package com.evnemex.app.home.presentation.viewmodel

import app.model2.ReorderFavResponse
import app.domain.event.Resource

internal class CartLoadCallback(
    private val isFromResume: Boolean,
    private val homeViewModel: SetPinViewModel,
    private val sendCallback: Boolean
) : (Resource?) -> Unit {

    fun handleResult(result: Resource?) {
        // A null result is dropped without calling the view model at all.
        result?.let { resource ->
            val data = resource.data
            if (data is ReorderFavResponse) {
                // Empty means a null or zero-length response list; a call made on resume skips the
                // fallback fetch.
                if (data.response.isNullOrEmpty()) {
                    if (!isFromResume) {
                        homeViewModel.fetchData(null)
                    }
                } else {
                    if (sendCallback) {
                        homeViewModel.sectionLiveData.q(
                            Resource.success(data, resource.error)
                        )
                    }
                    homeViewModel.forwardBanner(data)
                }
            } else {
                // Null data also lands here, because it fails the type check.
                homeViewModel.fetchData(null)
            }
        }
    }

    override fun invoke(p1: Resource?) {
        handleResult(p1)
    }
}
