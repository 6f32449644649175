/*
 * Backs an order history screen with a paged list of recent orders per tab and a request that
 * updates an order's favourite state. fetchRecentOrders must run before myRecentOrderListing is
 * read. A favourite update goes through orderFavouriteCheckInternet, then updateOrderFavourite on
 * an IO thread, and its result is routed by handleResponseStatus into responseStatus or
 * errorMessage. An AUTH_FAIL triggers a token refresh; on success the saved tab or favourite
 * request is replayed.
 */
package com.evnemex.app.profile.presentation.viewModel

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api.model.RecentOrderTransaction
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.request.FavouriteRequestModel
import app.request.ListRequestModel
import baseline.ui.ErrorEvent
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.profile.domain.usecases.RecentOrderUseCase
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderHistoryViewModel @Inject constructor(private val recentOrderRemoteUseCase: RecentOrderUseCase) : ViewModel() {
    /**
     * Holds every Rx subscription so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()
    val responseStatus = MutableLiveData<Resource>()
    val errorMessage = MutableLiveData<ErrorEvent>()
    /**
     * Kept so a token refresh can repeat the last favourite request.
     */
    private var mFavouriteRequestModel: FavouriteRequestModel? = null
    private var tab: String = ""
    val favouriteRequest get() = mFavouriteRequestModel
    val selectedTab get() = tab
    /**
     * lateinit: reading it before fetchRecentOrders throws UninitializedPropertyAccessException.
     */
    lateinit var myRecentOrderListing: LiveData<PagingData<RecentOrderTransaction>>
    val progressVisibility = MutableLiveData(View.GONE)
    val contentVisibility = MutableLiveData(View.VISIBLE)
    val emptyVisibility = MutableLiveData(View.GONE)
    val errorVisibility = MutableLiveData(View.GONE)
    val toolbarTitle = MutableLiveData<String>()

    /**
     * The drawable is loaded once, from the application context, when the view model is built.
     */
    val backgroundDrawable = MutableLiveData(
        ContextCompat.getDrawable(
            TSBApplication.appContext, R.drawable.edittext_bottom_line)
    )

    private val loading = MutableLiveData(false)


    fun fetchRecentOrders(selectedTab: String) {
        // The tab is saved for replay after a token refresh. Each call replaces the LiveData, so
        // observers of the old instance get no new pages. The tab is lowercased with the default
        // locale; for example, "Delivered" becomes "delivered".
        tab = selectedTab
        myRecentOrderListing = recentOrderRemoteUseCase.fetchRecentOrders(
            ListRequestModel(0, 10, selectedTab.lowercase(Locale.getDefault()))
        ).cachedIn(viewModelScope)
    }

    private fun updateOrderFavourite(orderFavouriteRequestModel: FavouriteRequestModel) {
        // Results are observed on the main thread because the handlers set LiveData.value, which
        // must be called there.
        disposables.add(
            recentOrderRemoteUseCase.orderFavourite(orderFavouriteRequestModel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseStatus ->
                    handleResponseStatus(responseStatus)
                }, {
                    // Any error thrown by the request becomes the default error message.
                    postDefaultError()
                })
        )
    }

    override fun onCleared() {
        // Disposing also cancels any favourite request still running.
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
        super.onCleared()
    }

    fun requestAuthRefresh(uiEvent: UiEvent?) {
        // uiEvent must be non-null by the time either callback fires. On success the request that
        // event names is repeated; the orders list is reloaded by the screen, which observes it.
        AuthRefreshManager.refreshToken(object :
            AuthRefreshCallback {
            override fun onRefreshFailed() {
                when(uiEvent!!){
                    UiEvent.RECENT_ORDERS -> {
                        errorMessage.value = ErrorEvent(
                            action = UiEvent.NO_DATA_FOUND,
                            errorMessage = TSBApplication.mainAppContext.getString(R.string.no_result_found)
                        )
                    }
                    else -> {}
                }
            }

            override fun onRefreshSuccess() {
                when(uiEvent!!){
                    UiEvent.RECENT_ORDERS ->  {
                        // Posts the saved tab under RECENT_ORDERS so the observing screen reloads
                        // that tab.
                        responseStatus.value = Resource.success(selectedTab, UiEvent.RECENT_ORDERS)
                    }
                    UiEvent.ORDER_FAVOURITE -> {
                        // Replays the stored request through the connectivity check; the assertion
                        // needs orderFavouriteCheckInternet to have run before.
                        orderFavouriteCheckInternet(favouriteRequest!!)
                    }
                    else ->{

                    }
                }
            }
        })
    }

    private fun handleResponseStatus(it: Resource) {
        when (it.status) {
            UiEvent.SUCCESS -> {
                // A SUCCESS with null data posts null rather than an empty resource.
                responseStatus.value = if (it.data != null) Resource.success(
                    it.data,
                    it.error
                ) else null
            }
            UiEvent.FAIL_400 -> {
                responseStatus.value =
                    Resource.fail(it.data, it.status)
            }
            UiEvent.AUTH_FAIL -> {
                // The error field carries the UiEvent that names which request to repeat after the
                // refresh.
                requestAuthRefresh(it.error)
            }
            else -> {
                postDefaultError()
            }
        }
    }

    private fun postNoInternetError() {
        errorMessage.value = ErrorEvent(
            action = UiEvent.NO_INTERNET_CONNECTION,
            errorMessage = TSBApplication.mainAppContext.getString(R.string.no_internet_msg)
        )
    }

    private fun postDefaultError() {
        responseStatus.value = Resource.fail(
            TSBApplication.appContext.getString(R.string.default_error),
            UiEvent.DEFAULT_MSG
        )
    }

    fun orderFavouriteCheckInternet(orderFavouriteRequestModel: FavouriteRequestModel) {
        // Stored before the connectivity check, so a later auth refresh can replay it.
        mFavouriteRequestModel = orderFavouriteRequestModel
        // No scheduler is set here, so the check runs on the calling thread.
        val disposable = recentOrderRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                updateOrderFavourite(orderFavouriteRequestModel)
            }else{
                postNoInternetError()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // ignored
        }
    }
}
