/*
 * Backs the help-center screen by loading FAQs, "write to us" options, query submissions and
 * order-favourite requests. Each entry point first checks connectivity and then runs the remote
 * call on the IO scheduler, delivering its result on the main thread. Every result goes through
 * handleResponse, which publishes to responseLiveData. FAQs are also cached in the local database
 * and replayed from it. An AUTH_FAIL triggers a token refresh and then repeats the failed
 * operation, using the request models stored by the public submit methods. All subscriptions share
 * one CompositeDisposable, which is released in onCleared.
 */
package com.evnemex.app.profile.presentation.viewModel

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.profile.domain.usecases.ProfileHelpCenterUseCase
import com.evnemex.app.rewards.domain.usecase.RewardUseCases
import app.domain.state.UiState
import app.request.FavouriteRequestModel
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.domain.event.Resource
import app.reward.RewardsResponseModel
import app.domain.state.UiEvent
import writetous.WriteToUsRequest

/**
 * Of the two injected use cases, only helpCenterRemoteUseCase is called in this class.
 */
class HelpCenterViewModel @Inject constructor(
    private val helpCenterRemoteUseCase: ProfileHelpCenterUseCase,
    private val helpCenterLocalUseCase: RewardUseCases,
) : ViewModel() {

    /**
     * Stored by orderFavourite so that a successful token refresh can resend the same request; the
     * public getter exposes the last one sent.
     */
    var orderFavouriteRequestModel: FavouriteRequestModel? = null
        private set
    /**
     * Set only by submitWriteToUsQuery. Replaying SUBMIT_QUERY after a token refresh reads it, so
     * that replay requires a prior submitWriteToUsQuery call.
     */
    lateinit var writeToUsRequestModel: WriteToUsRequest
    private val disposables = CompositeDisposable()
    val responseLiveData = MutableLiveData<Resource?>()
    val progressLiveData = MutableLiveData<UiState>()
    private val visibleLimit = MutableLiveData<Int>(8)
    private val currentPage = MutableLiveData(0)
    private val pageSize = MutableLiveData<Int>(8)
    private val listLimit = MutableLiveData<Int>(8)
    private val searchQuery = MutableLiveData<String>()
    private val placeholderDrawable =
        MutableLiveData(
            ContextCompat.getDrawable(
                TSBApplication.appContext, R.drawable.edittext_bottom_line
            )
        )

    /**
     * Starts false. loadFaqFromDb sets it true once cached FAQ rows have been shown. While it is
     * true, refreshFaqIfNeeded stays silent offline and cacheAndEmitFaq does not re-emit the fresh
     * list.
     */
    val hasInternetLiveData = MutableLiveData<Boolean>(false)

    /**
     * Refreshes the token, then repeats the operation named by the event that failed. uiEvent must
     * be non-null, as it is asserted with !!. Events other than the four listed are dropped after
     * the refresh.
     */
    private fun requireAuthRefresh(uiEvent: UiEvent?) {
        AuthRefreshManager.refreshToken(object : AuthRefreshCallback {
            override fun onRefreshSuccess() {
                when {
                    uiEvent!! == UiEvent.REWARD_FAQ -> loadFaq()
                    uiEvent == UiEvent.GET_WRITE_TO_US -> checkWriteToUsAndLoad()
                    uiEvent == UiEvent.SUBMIT_QUERY -> submitWriteToUsQuery(writeToUsRequestModel)
                    uiEvent == UiEvent.ORDER_FAVOURITE -> submitOrderFavouriteRemote(
                        orderFavouriteRequestModel!!
                    )
                }
            }

            // A failed refresh posts nothing to the LiveData, so observers receive no result for
            // the original call.
            override fun onRefreshFailed() {
            }
        })
    }

    /**
     * Dispatches on status, with response.error carrying the event type. A REWARD_FAQ success is
     * cached rather than posted directly. Other successes are reposted, and a null data field
     * posts null.
     */
    private fun handleResponse(response: Resource) {
        when (response.status) {
            UiEvent.SUCCESS -> {
                if (response.error == UiEvent.REWARD_FAQ) {
                    // The cast assumes a REWARD_FAQ success always carries a single
                    // RewardsResponseModel.
                    val newData = response.data as RewardsResponseModel
                    cacheAndEmitFaq(newData)
                } else {
                    responseLiveData.value = response.data?.let {
                        Resource.factory.success(
                            data = it, error = response.error
                        )
                    }
                }
            }
            UiEvent.FAIL_400 -> {
                responseLiveData.value = Resource.factory.fail(
                    data = response.data, error = response.error
                )
            }
            UiEvent.AUTH_FAIL -> {
                // The event in response.error tells the refresh which call to repeat.
                requireAuthRefresh(response.error)
            }
            else -> {
                postDefaultError()
            }
        }
    }

    fun loadFaq() {
        val disposable = helpCenterRemoteUseCase.hasInternet().subscribe { isConnected ->
            if (isConnected) {
                fetchRewardFaq()
            } else {
                postNoInternetMessage()
            }
        }
        // Registration failures are swallowed so that a subscription already started is not
        // interrupted.
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // a failed registration is ignored
        }
    }

    private fun fetchRewardFaq() {
        val result =
            helpCenterRemoteUseCase.getFAQ().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            result.subscribe({ response ->
                if (response != null) {
                    // A null response is skipped, so nothing is posted for it.
                    handleResponse(response)
                }
            }, { throwable ->
                postDefaultError()
            })
        )
    }

    /**
     * Shows cached FAQs first, then always asks for a remote refresh, whether the read succeeds or
     * fails. For example, with two cached rows the flag becomes true and the list is posted. The
     * refresh that follows then updates the database without emitting again.
     */
    fun loadFaqFromDb() {
        val result = Single.create<List<RewardsResponseModel>> { emitter ->
            queryFaqFromDb(
                emitter
            )
        }
        disposables.add(
            result.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<RewardsResponseModel>>() {
                    override fun onError(error: Throwable) {
                        hasInternetLiveData.value = false
                        // A failed read clears the flag, so an offline refresh will report no
                        // internet.
                        refreshFaqIfNeeded()
                    }

                    override fun onSuccess(data: List<RewardsResponseModel>) {
                        // Only a non-empty list with a non-null first row counts as cached content
                        // shown.
                        if (data.isNotEmpty() && data[0] != null) {
                            hasInternetLiveData.value = true
                            if (data.size > 0) {
                                responseLiveData.value = Resource.factory.success(
                                    data = data, error = UiEvent.REWARD_FAQ
                                )
                            } else {
                                progressLiveData.value = UiState(
                                    UiEvent.NO_DATA_FOUND,
                                    TSBApplication.mainAppContext.getString(R.string.no_result_found)
                                )
                            }
                        } else {
                            hasInternetLiveData.value = false
                        }
                        refreshFaqIfNeeded()
                    }
                })
        )
    }

    /**
     * On an empty table or a missing database, no cached value is emitted and a remote refresh is
     * started directly.
     */
    private fun queryFaqFromDb(emitter: SingleEmitter<List<RewardsResponseModel>>) {
        try {
            val responses = DatabaseHolder.getDatabase()?.helpCenterDao()?.getAll()
            if (responses?.isNotEmpty() == true) {
                emitter.onSuccess(responses)
            } else {
                refreshFaqIfNeeded()
            }
        } catch (ex: Exception) {
            emitter.onError(ex)
        }
    }

    /**
     * Offline, the no-internet message is posted only when no cached FAQs were shown, so cached
     * content is not overridden by that error.
     */
    fun refreshFaqIfNeeded() {
        val disposable = helpCenterRemoteUseCase.hasInternet().subscribe { isConnected ->
            if (isConnected) {
                fetchFaqWithRetry()
            } else if (hasInternetLiveData.value != true) {
                postNoInternetMessage()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // a failed registration is ignored
        }
    }

    /**
     * Behaves like fetchRewardFaq but passes every response to handleResponse without a null
     * check.
     */
    private fun fetchFaqWithRetry() {
        val result = helpCenterRemoteUseCase.getFAQ()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            result.subscribe({ response ->
                handleResponse(response)
            }, { throwable ->
                postDefaultError()
            })
        )
    }

    /**
     * The progress indicator is turned on at subscribe time and turned off on a non-null response
     * or on an error.
     */
    private fun loadWriteToUsOptions() {
        val result =
            helpCenterRemoteUseCase.getWriteToUs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        disposables.add(result.doOnSubscribe(Consumer { disposable: Disposable? ->
            progressLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true)
        }).subscribe({ response ->
            if (response != null) {
                progressLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                handleResponse(response)
            }
        }, { throwable -> //when error failed due to any reason
            postDefaultError()
            progressLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
        }))
    }

    /**
     * Replaces the whole FAQ table with the one fresh model, deleting before inserting. It then
     * reads the table back on a new thread so that the emitted list reflects what is stored.
     */
    private fun cacheAndEmitFaq(newData: RewardsResponseModel) {
        DatabaseHolder.getDatabase()?.helpCenterDao()?.deleteAll()
        DatabaseHolder.getDatabase()?.helpCenterDao()?.insert(newData)

        val result = Single.create<List<RewardsResponseModel>> { emitter ->
            queryCachedFaq(
                emitter
            )
        }
        disposables.add(
            result.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<RewardsResponseModel>>() {
                    override fun onError(error: Throwable) {
                    }

                    override fun onSuccess(data: List<RewardsResponseModel>) {
                        // Emits only when no cached list was shown earlier; otherwise the fresh
                        // data just waits in the database for the next load.
                        if (hasInternetLiveData.value == false) {
                            if (data.isNotEmpty()) {
                                responseLiveData.value = Resource.factory.success(
                                    data = data, error = UiEvent.REWARD_FAQ
                                )
                            } else {
                                // Shown when the table was read back empty after the insert.
                                progressLiveData.value = UiState(
                                    UiEvent.NO_DATA_FOUND,
                                    TSBApplication.mainAppContext.getString(R.string.no_result_found)
                                )
                            }
                        }
                    }
                })
        )
    }

    /**
     * If no database or DAO is available, nothing is emitted and the observer receives no
     * callback.
     */
    private fun queryCachedFaq(emitter: SingleEmitter<List<RewardsResponseModel>>) {
        try {
            val responses = DatabaseHolder.getDatabase()?.helpCenterDao()?.getAll()
            if (responses != null) {
                emitter.onSuccess(responses)
            }
        } catch (ex: Exception) {
            emitter.onError(ex)
        }
    }

    fun checkWriteToUsAndLoad() {
        val disposable = helpCenterRemoteUseCase.hasInternet().subscribe { isConnected ->
            if (isConnected) {
                loadWriteToUsOptions()
            } else {
                postNoInternetMessage()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // a failed registration is ignored
        }
    }

    /**
     * The model is saved before the connectivity check so that an AUTH_FAIL replay can reuse it.
     */
    fun orderFavourite(orderFavouriteRequestModel: FavouriteRequestModel) {
        this.orderFavouriteRequestModel = orderFavouriteRequestModel
        val disposable = helpCenterRemoteUseCase.hasInternet().subscribe { isConnected ->
            if (isConnected) {
                submitOrderFavouriteRemote(orderFavouriteRequestModel)
            } else {
                postNoInternetMessage()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // a failed registration is ignored
        }
    }

    /**
     * Saving the model first is what makes the lateinit field usable by the SUBMIT_QUERY replay in
     * requireAuthRefresh.
     */
    fun submitWriteToUsQuery(writeToUsRequestModel: WriteToUsRequest) {
        this.writeToUsRequestModel = writeToUsRequestModel
        val disposable = helpCenterRemoteUseCase.hasInternet().subscribe { isConnected ->
            if (isConnected) {
                sendWriteToUs(writeToUsRequestModel)
            } else {
                postNoInternetMessage()
            }
        }
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // a failed registration is ignored
        }
    }

    /**
     * Goes through handleResponse, so an AUTH_FAIL here refreshes the token and resends
     * orderFavouriteRequestModel.
     */
    private fun submitOrderFavouriteRemote(orderFavouriteRequestModel: FavouriteRequestModel) {
        val result = helpCenterRemoteUseCase.orderFavourite(orderFavouriteRequestModel)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            result.subscribe({ response ->
                handleResponse(response)
            }, { throwable ->
                postDefaultError()
            })
        )
    }
    /**
     * Posted as a fail Resource whose data is the user-facing message, tagged
     * NO_INTERNET_CONNECTION for observers.
     */
    private fun postNoInternetMessage() {
        responseLiveData.value = Resource.factory.fail(
            data = TSBApplication.mainAppContext.getString(R.string.no_internet_msg),
            error = UiEvent.NO_INTERNET_CONNECTION
        )
    }

    /**
     * Generic failure is used for stream errors and for any status handleResponse does not
     * recognise.
     */
    private fun postDefaultError() {
        responseLiveData.value =
            Resource.factory.fail(
            data = TSBApplication.appContext.getString(R.string.default_error), error = UiEvent.DEFAULT_MSG
        )
    }

    /**
     * Shows progress while the query is sent and hides it on a non-null response or on an error,
     * before the result is dispatched.
     */
    private fun sendWriteToUs(writeToUsRequestModel: WriteToUsRequest) {
        val single =
            helpCenterRemoteUseCase.submitQuery(writeToUsRequestModel)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            single.doOnSubscribe { progressLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true) }
                .subscribe({ response: Resource? ->
                    if (response != null) {
                        progressLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        handleResponse(response)
                    }
                }, { throwable ->
                    postDefaultError()
                    progressLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                })
        )

    }
    /**
     * Disposing the composite cancels every pending network and database subscription started by
     * this ViewModel.
     */
    override fun onCleared() {
        if (!disposables.isDisposed) disposables.dispose()

        super.onCleared()
    }
}
