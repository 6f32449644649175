/*
 * Loads the cart's products from the repository on a new thread and publishes them on the main
 * thread as a UiState tagged CART_PRODUCTS, through the LiveData that getCartProducts returns. No
 * load starts until loadCartProducts is called. Each call adds one subscription to a shared
 * CompositeDisposable, and onCleared disposes it so that pending loads stop delivering.
 */
package com.evnemex.app.order.presentation.viewModel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnemex.app.order.domain.usecase.CartProductsRepo
import app.domain.state.UiEvent
import app.model2.CartProductItem
import io.reactivex.observers.DisposableSingleObserver
import app.domain.state.UiState
class CartSnackBarViewModel(private val cartSnackBarLocalUseCase: CartProductsRepo) : ViewModel() {
    private var vi = MutableLiveData(View.GONE)
    private var tit = MutableLiveData<String>()
    private var subTit = MutableLiveData<String>()
    private var actLab = MutableLiveData<String>()
    private var mes = MutableLiveData<String>()
    private var hi = MutableLiveData("")
    private val icons = MutableLiveData<Drawable>()


    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var cartProducts = MutableLiveData<UiState>()
    /**
     * Returns the MutableLiveData itself, so callers can also write to it.
     */
    fun getCartProducts() = cartProducts


    fun loadCartProducts() {

        disposables.add(
            cartSnackBarLocalUseCase.getCartProducts()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CartProductItem>>() {
                    override fun onSuccess(result: List<CartProductItem>) {
                        // Assigning value directly is allowed here because observeOn delivers on
                        // the main thread.
                        cartProducts.value = UiState(UiEvent.CART_PRODUCTS, result)

                    }

                    override fun onError(error: Throwable) {
                        // Load failures are ignored.
                    }
                })
        )
    }

    override fun onCleared() {
        // clear disposes every subscription added so far but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}
