/*
 * Runs each promotion-page request on the IO scheduler, delivers it on the main thread and
 * publishes every result to apiResponse, while basket steps and add-button progress go to
 * basketState. fetchPromotionDetails also settles the content and shimmer visibility once its call
 * ends. Basket changes pass through basketCall, which raises the progress and lowers it only on
 * failure; after a successful response the screen calls handleUpdateLineItem or
 * handleDeleteLineItem to sync the local cart. All subscriptions share one CompositeDisposable
 * that onCleared clears.
 */
package com.evnemex.app.home.presentation.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.converters.AppPreferences
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.model2.AddToBasketResponse
import app.model2.DeleteLineItemResponse
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.home.domain.usecase.HomeDataUseCase
import com.evnemex.app.home.domain.usecase.HomeUseCase
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.ProductItems

/**
 * The promotion page (BannerDetails): the promotion and its FAQs (apiResponse, keyed by
 * Resource.error), and the basket steps of its product cards (basketState).
 */
class BannerDetailsViewModel(
    private val homeRemoteUseCase: HomeUseCase,
    private val homeLocalUseCase: HomeDataUseCase,
    private val menuLocalUseCase: MenuCartUseCase,
    private val menuRemoteUseCase: OrderApiUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Gets the result of every call, including basket calls, and a failed UPDATE_LINE_ITEM when
     * counting basket lines fails.
     */
    val apiResponse = MutableLiveData<Resource?>()
    val basketState = MutableLiveData<Resource?>()
    val promotionTitle = MutableLiveData<String>()
    val contentVisibility = MutableLiveData(View.GONE)
    val shimmerVisibility = MutableLiveData(View.VISIBLE)
    val errorVisibility = MutableLiveData(View.GONE)
    val faqVisibility = MutableLiveData(View.GONE)
    val countVisibility = MutableLiveData(View.GONE)
    val descriptionText = MutableLiveData<String>()

    fun fetchPromotionDetails(promotionId: Int) = call(homeRemoteUseCase.getPromotionDetail(promotionId)) {
        // Content shows only on SUCCESS, but the shimmer hides on any outcome, because call also
        // hands a thrown error to this block as a failed Resource.
        contentVisibility.value = if (it?.status == UiEvent.SUCCESS) View.VISIBLE else View.GONE
        shimmerVisibility.value = View.GONE
    }

    /**
     * No visibility changes here, so the FAQs reach the screen only through apiResponse.
     */
    fun fetchFaqs() = call(homeRemoteUseCase.getRewardFaq()) {}

    fun getProductsByIds(productIds: ArrayList<String>): List<ProductItems> =
        homeLocalUseCase.getProductsByIds(productIds, false)

    fun fetchCategory(categoryId: Long) {
        // No request is made; the category id goes straight to the screen as a CATEGORY event.
        basketState.value = Resource(UiEvent.CATEGORY, categoryId, null)
    }

    fun fetchProduct(productId: Long) {
        // Looks the product up in the local store; an id with no match posts nothing.
        val product = getProductsByIds(arrayListOf(productId.toString())).firstOrNull() ?: return
        basketState.value = Resource(UiEvent.PRODUCT_ADD_CLICK, product, null)
    }

    /** One less of the product: a warning when it has several basket lines, else update or delete its line. */
    fun updateBasketProduct(product: ProductItems) {
        disposables.add(menuLocalUseCase.getLineItemCount(product)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                val fewer = product.copy(quantity = (product.quantity ?: 0) - 1)
                // Worked cases: with two or more lines, a warning is posted whatever the quantity;
                // with one line, quantity 2 becomes 1 and the line is updated, and quantity 1
                // becomes 0 and the line is deleted.
                when {
                    count > 1 -> basketState.value = Resource(UiEvent.REMOVE_QUANTITY_WARNING, "", null)
                    (fewer.quantity ?: 0) >= 1 -> basketCall(menuRemoteUseCase.updateItemToBasket(menuLocalUseCase.buildCartSummary(product, null, true)))
                    else -> basketCall(menuRemoteUseCase.deleteLineItem(AppPreferences.prefModel.basketId ?: "",
                        DatabaseHolder.getDatabase()?.cartProductItemDao()?.getLineItemId(product.id) ?: ""))
                }
            }, { apiResponse.value = Resource.fail(null, UiEvent.UPDATE_LINE_ITEM) }))
    }

    fun handleUpdateLineItem(response: AddToBasketResponse) {
        // Writes the server's basket into the local cart, then posts the updated product; a local
        // failure only clears the progress.
        disposables.add(menuLocalUseCase.updateCartFromResponse(response)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ basketState.value = Resource(UiEvent.UPDATE_PRODUCT_QUANTITY, it, null) },
                { basketState.value = Resource(UiEvent.SHOW_ADD_BTN_PROGRESS, false, null) }))
    }

    fun handleDeleteLineItem(product: ProductItems, response: DeleteLineItemResponse) {
        disposables.add(menuLocalUseCase.deleteLineItem(product, response)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ basketState.value = Resource(UiEvent.UPDATE_PRODUCT_QUANTITY, product, null) },
                { basketState.value = Resource(UiEvent.SHOW_ADD_BTN_PROGRESS, false, null) }))
    }

    private fun basketCall(single: Single<Resource>) {
        // The progress is raised before the call starts; on success it stays up until a handle
        // method posts UPDATE_PRODUCT_QUANTITY.
        basketState.value = Resource(UiEvent.SHOW_ADD_BTN_PROGRESS, true, null)
        call(single) {
            if (it?.status != UiEvent.SUCCESS) basketState.value = Resource(UiEvent.SHOW_ADD_BTN_PROGRESS, false, null)
        }
    }

    /**
     * after runs before apiResponse is set, so visibility and progress are already updated when
     * observers of apiResponse react.
     */
    private fun call(single: Single<out Resource?>, after: (Resource?) -> Unit) {
        disposables.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ after(it); apiResponse.value = it }, {
                // A thrown error becomes a failed Resource with no event, so observers cannot tell
                // which request it came from.
                val failed = Resource.fail(it.message, null)
                after(failed); apiResponse.value = failed
            }))
    }

    override fun onCleared() {
        // Disposes pending subscriptions, so no result reaches these LiveData after the view model
        // is cleared.
        disposables.clear()
    }
}
