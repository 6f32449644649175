package com.evnemex.app.home.presentation.view.fragment

import kotlinx.coroutines.CoroutineScope

// Rebuilds the coffee blog model from the saved response, refreshes the cart view
// and hands the model to the view model.
internal class LoadCoffeeBlogCoroutine(private val fragment: HomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        applyServiceCallback(fragment, buildServiceCallback(fragment, fragment.savedCoffeeBlogResponseModel))
        fragment.updateCartView()
        // Runs last, so the save reads coffeeBlogResponseModel after the saved response is
        // applied and the cart refreshed.
        fragment.viewModel.saveCoffeeBlogs(fragment.coffeeBlogResponseModel)
    }
}
