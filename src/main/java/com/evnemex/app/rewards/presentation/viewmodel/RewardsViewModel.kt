/*
 * Loads the rewards screen's data and publishes it to the UI through two LiveData channels:
 * responseLiveData carries Resource results and errors, and statusLiveData carries UiState events
 * such as progress, shimmer, no-data, text changes and validation results. Most public entry
 * points first subscribe to the use case's connectivity check, then run a remote request on the IO
 * scheduler, observe it on the main thread and hand the result to handleResponseStatus, which
 * routes it by status and event tag. Tier details, FAQs and the card list are also written to the
 * local database, read back on a new thread and then emitted. For FAQs and the card, a cached read
 * sets an availability flag that stops later remote or offline results from overwriting the data
 * already shown. An auth failure starts a token refresh whose callback replays the request that
 * matches the failed event, and all subscriptions share one CompositeDisposable that onCleared
 * disposes.
 */
package com.evnemex.app.rewards.presentation.viewmodel

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.rewards.domain.usecase.MobileNumberValidator
import com.evnemex.app.rewards.domain.usecase.RewardsUseCase

import app.card.model.MsrCardListResponseModel

import app.domain.state.UiEvent
import io.reactivex.SingleEmitter

import javax.inject.Inject

import app.request.ListRequestModel

import app.api.model.ProfileData

import rewardrequest.RewardPageRequest
import writetous.WriteToUsRequest

import app.reward.RewardAvailableList
import app.reward.RewardsResponseModel
import app.reward.TierBenefitResponseModel

import app.model.CouponsListResponseModel

import app.domain.event.Resource

import app.converters.AppPreferences

import app.domain.state.UiState
import app.domain.state.ValidationResult

/**
 * rewardLocalUseCase only does input validation here (validateMobile, validateFields).
 * rewardRemoteUseCase supplies the connectivity check, every remote request and the paging source.
 */
class RewardsViewModel @Inject constructor(
        private val rewardLocalUseCase: MobileNumberValidator,
        private val rewardRemoteUseCase: RewardsUseCase
) : ViewModel() {

        /**
         * Every subscription in the class is added here so that onCleared can cancel them
         * together. In RxJava, a disposable added after the container has been disposed is
         * disposed at once, which is why getMSRCardCheckInternet checks isDisposed before it
         * subscribes.
         */
        private var compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
        /**
         * Carries events that are not Resource results: progress and shimmer toggles,
         * NO_DATA_FOUND messages, text-change events, the coupons list and validation outcomes.
         */
        val statusLiveData = MutableLiveData<UiState>()

        /**
         * This is a var because the RECENT_ACTIVITY_LIST branch of AuthRetryCallback assigns a new
         * paged flow to it. An observer attached to the previous LiveData instance stays on that
         * instance until it reads the property again.
         */
        var pagedItems: LiveData<PagingData<RewardAvailableList>>
        /**
         * Set by getRecentActivityInternetCheck before any request, so that a token refresh can
         * replay the same page request. Reading it before that first call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var paginationRequestModel: RewardPageRequest

        /**
         * The main result channel. Each Resource carries a UiEvent in its error slot, used as a
         * tag that tells the observer which section the data belongs to (for example REWARD_FAQ,
         * TIER_DETAIILS or MSR_CARD).
         */
        val responseLiveData = MutableLiveData<Resource>()
        /**
         * Kept by submitQueryCheckInternet so that AuthRetryCallback can resubmit the same request
         * after a token refresh.
         */
        lateinit var writeToUsRequestModel: WriteToUsRequest
        /**
         * The visibility fields hold View.VISIBLE or View.GONE. In the starting state, loading,
         * progress, shimmer and no-data are visible, and content, footer, banner, FAQ and the
         * other sections are hidden.
         */
        val emptyViewVisibility = MutableLiveData(View.GONE)
        val loadingVisibility = MutableLiveData(View.VISIBLE)
        val progressVisibility = MutableLiveData(View.VISIBLE)
        val shimmerVisibility = MutableLiveData(View.VISIBLE)
        val errorVisibility = MutableLiveData(View.GONE)
        val contentVisibility = MutableLiveData(View.GONE)
        val footerVisibility = MutableLiveData(View.GONE)
        val bannerVisibility = MutableLiveData(View.GONE)
        val faqVisibility = MutableLiveData(View.GONE)
        val noDataVisibility = MutableLiveData(View.VISIBLE)
        val imageHeight = MutableLiveData(180)
        val imageWidth = MutableLiveData(0)
        /**
         * The string is resolved once from the application context when the ViewModel is built, so
         * a later locale change does not update it.
         */
        val learnMoreText = MutableLiveData(TSBApplication.getAppContext().getString(R.string._learn_more))
        val tierVisibility = MutableLiveData(View.GONE)
        val msrVisibility = MutableLiveData(View.GONE)
        val writeToUsVisibility = MutableLiveData(View.GONE)
        val recentOrderVisibility = MutableLiveData(View.GONE)
        /**
         * validateMobileNumber reads this value with toString(), so a value that was never set is
         * validated as the text "null".
         */
        val queryText = MutableLiveData<String>()
        /**
         * The drawable is resolved from the main application context at construction time and is
         * not tied to any Activity.
         */
        val bottomLineDrawable = MutableLiveData<Drawable>(ContextCompat.getDrawable(TSBApplication.getMainAppContext(), R.drawable.edittext_bottom_line))
        /**
         * tier and starBalance are set by loadTierDetails and read by AuthRetryCallback for the
         * TIER_DETAIILS replay. Both must be assigned before that replay runs.
         */
        lateinit var tier: String
        lateinit var starBalance: String
        /**
         * These flags record whether cached data has already been shown. faqAvailable and
         * msrCardAvailable decide whether later remote results are posted and whether offline
         * errors are shown. tierDetailsAvailable is written by loadTierDetails only.
         */
        val tierDetailsAvailable = MutableLiveData(false)
        val faqAvailable = MutableLiveData(false)
        val msrCardAvailable = MutableLiveData(false)

        /**
         * The paged flow is built once when the ViewModel is created. cachedIn(viewModelScope)
         * shares the loaded pages among collectors and keeps them for as long as the ViewModel's
         * scope is alive.
         */
        init {
                pagedItems = rewardRemoteUseCase.getPagedItems(10).cachedIn(viewModelScope)
        }

        /**
         * Replaces the stored tier rows with the remote response, reads the whole table back on a
         * new thread and emits that list as a success tagged with status. When response.response
         * is null, the table is left as it is and an empty list is emitted instead. Errors from
         * the read-back are dropped.
         */
        private fun saveTierDetails(response: TierBenefitResponseModel, status: UiEvent?) {
                if (response.response != null) {
                        // Deleting before inserting means the read-back returns only this
                        // response's rows, not rows from earlier fetches as well.
                        DatabaseHolder.getDatabase()?.tierDetailsDuo()?.deleteAll()
                        DatabaseHolder.getDatabase()?.tierDetailsDuo()?.insert(response)
                        // Single.create delays the database read until subscription, so the read
                        // runs on the newThread scheduler and not on the caller's thread.
                        val observable: io.reactivex.Single<List<TierBenefitResponseModel>> = io.reactivex.Single.create { emitter ->
                                loadTierDetailsFromDb(emitter)
                        }
                        // Observing on the main thread is required because LiveData.value may only
                        // be set from the main thread.
                        compositeDisposable.add(
                                observable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<List<TierBenefitResponseModel>>() {
                                                override fun onSuccess(data: List<TierBenefitResponseModel>) {
                                                        // The list read back from the database is posted,
                                                        // not the response object. Observers therefore get
                                                        // the same shape as the cached path in
                                                        // loadTierDetails.
                                                        responseLiveData.value = Resource.success(data, status)
                                                }

                                                override fun onError(error: Throwable) {
                                                }
                                        })
                        )
                } else {
                        // An empty list still arrives as a success with the same tag, so the
                        // observer gets an answer even when the response body has no content.
                        responseLiveData.value = Resource.success(ArrayList<Any>(), status)
                }
        }

        /**
         * Emits every stored tier row. When the database or DAO reference is null, the Single
         * sends neither success nor error, so saveTierDetails' observer gets no callback.
         */
        private fun loadTierDetailsFromDb(
                emitter: SingleEmitter<List<TierBenefitResponseModel>>
        ) {
                try {
                        val list = DatabaseHolder.getDatabase()?.tierDetailsDuo()?.getAll()
                        if (list != null) {
                                emitter.onSuccess(list)
                        }
                } catch (e: Exception) {
                        emitter.onError(e)
                }
        }

    /**
     * Uses the same NO_INTERNET_CONNECTION tag for every request, so the observer cannot tell
     * which load was skipped.
     */
    private fun emitNoInternetError() {
        responseLiveData.value = Resource.fail(TSBApplication.getAppContext().getString(R.string.no_internet_msg), UiEvent.NO_INTERNET_CONNECTION)
    }

    /**
     * The result goes through handleResponseStatus. Any stream error becomes the generic default
     * error and does not carry a request-specific tag.
     */
    private fun loadRecentActivities(request: RewardPageRequest) {
        compositeDisposable.add(
                rewardRemoteUseCase.getRecentActivities(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe { }.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        { handleResponseStatus(it!!) },
                        { emitDefaultErrorMessage() }
                )
        )
    }

    /**
     * Routes a Resource by its status. Within SUCCESS, the event tag is checked first and then the
     * runtime type of the data. For example, status SUCCESS with tag REWARD_FAQ goes to
     * saveRewardFaqs, and SUCCESS with untagged MsrCardListResponseModel data goes to saveMsrCard.
     * Any other success is forwarded with its tag unchanged, and null data posts a null value.
     * AUTH_FAIL keeps the tag so that the retry knows what to replay.
     */
    private fun handleResponseStatus(e: Resource) {
        when (e.status) {
            UiEvent.SUCCESS -> {
                if (e.error == UiEvent.REWARD_FAQ) {
                    // The cast assumes that a REWARD_FAQ tag always comes with a
                    // RewardsResponseModel; any other type throws ClassCastException here.
                    saveRewardFaqs(e.data as RewardsResponseModel)
                } else if (e.error == UiEvent.TIER_DETAIILS) {
                        saveTierDetails(e.data as TierBenefitResponseModel, e.error)
                } else if(e.data is MsrCardListResponseModel) {
                        saveMsrCard(e.data as MsrCardListResponseModel, e)
                } else {
                        // The tag is forwarded unchanged, so results such as the profile, recent
                        // orders or write-to-us details reach the observer under their own event.
                        responseLiveData.value = e.data?.let { Resource.success(it, e.error) }
                }
            }
            UiEvent.FAIL -> {
                // The server's message is replaced with the default error text, but the event tag
                // is kept so the observer knows which section failed.
                responseLiveData.value = Resource.fail(TSBApplication.getMainAppContext().resources.getString(R.string.default_error), e.error)
            }
             UiEvent.FAIL_400 -> {
                // For a 400 response, the data is passed on as the failure payload, so the
                // server's own message reaches the UI.
                responseLiveData.value = Resource.fail(e.data, e.error)
            }
            // The event tag is passed on so that AuthRetryCallback can call the matching
            // check-and-load method once the token is refreshed.
            UiEvent.AUTH_FAIL -> handleAuthFailure(e.error)
            else -> emitDefaultErrorMessage()
        }
    }

    /**
     * Tagged with the generic FAIL event, not with the event of the request that failed.
     */
    private fun emitDefaultErrorMessage() {
         responseLiveData.value = Resource.fail(TSBApplication.getAppContext().getString(R.string.default_error), UiEvent.FAIL)
    }

    /**
     * Runs the same query as loadTierDetailsFromDb and is used for the cached read in
     * loadTierDetails. A null database means no signal is sent, so loadTierDetails does not go on
     * to the remote fetch.
     */
    private fun loadTierBenefitsFromDb(emitter: SingleEmitter<List<TierBenefitResponseModel>>) {
        try {
            val list = DatabaseHolder.getDatabase()?.tierDetailsDuo()?.getAll()
            if (list != null) {
                emitter.onSuccess(list)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    // Emits the cached coupons only when the coupon table has entries.
    private fun loadCouponsFromDb(emitter: SingleEmitter<CouponsListResponseModel>) {
        try {
            val count = DatabaseHolder.getDatabase()?.orderDao()?.getCouponsCount()
            // A null count (no database) or a count of 0 sends no signal, so neither of
            // loadCoupons' callbacks runs and COUPONS_LIST is not posted.
            if (count != null && count > 0) {
                val coupons = DatabaseHolder.getDatabase()?.orderDao()?.getCoupons()
                if (coupons != null) {
                    emitter.onSuccess(coupons)
                }
            }
        } catch (e: Exception) {
            // An exception reaches loadCoupons' onError, which posts COUPONS_LIST with null.
            emitter.onError(e)
        }
    }

    /**
     * Tier detail results come back tagged TIER_DETAIILS, so handleResponseStatus stores them
     * through saveTierDetails before they are posted.
     */
    private fun fetchTierDetail(tier: String, starBalance: String) {
        compositeDisposable.add(
                rewardRemoteUseCase.getTierDetail(tier, starBalance).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        { handleResponseStatus(it!!) },
                        { emitDefaultErrorMessage() }
                )
        )
    }

    /**
     * A successful response tagged REWARD_FAQ is written to the database by saveRewardFaqs. It is
     * posted only if no cached FAQs were shown earlier.
     */
    private fun loadFaq() {
        compositeDisposable.add( rewardRemoteUseCase.getRewardFaq().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { }.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { handleResponseStatus(it!!) },
                        { emitDefaultErrorMessage() }
                )
        )
    }

    /**
     * The profile result is routed through handleResponseStatus and, on success, forwarded with
     * its own tag.
     */
    private fun loadViewProfile() {
        compositeDisposable.add( rewardRemoteUseCase.getViewProfile().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { }.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { handleResponseStatus(it!!) },
                        { emitDefaultErrorMessage() }
                )
        )
    }

    /**
     * Shows progress when the subscription starts and hides it on both success and error. The
     * error path posts the default error before hiding progress.
     */
    private fun loadWriteToUsDetails() {
                compositeDisposable.add(
                        rewardRemoteUseCase.getWriteToUs().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe {
                                statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true)
                        }.subscribe(
                                {
                                        if(it!=null) {
                                                statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                                                handleResponseStatus(it)
                                        }
                                },
                                {
                                        emitDefaultErrorMessage()
                                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                                }
                        )
                )
    }

    /**
     * The non-null assertion on the database means that a missing database throws inside
     * Single.create, which RxJava passes to onError. In saveMsrCard, onError is empty.
     */
    private fun loadMsrCardFromDb(emitter: SingleEmitter<MsrCardListResponseModel>) {
            val card = DatabaseHolder.getDatabase()!!.msrCardListDao().getCardList()
            if (card != null) {
                    emitter.onSuccess(card)
            }
    }

    /**
     * Replaces the stored FAQs with the response and reads them back. The list is posted only
     * while faqAvailable is false. Example: loadFaqs found cached rows and set the flag to true,
     * so this fresh response updates the table but nothing is posted again.
     */
    private fun saveRewardFaqs(response: RewardsResponseModel) {
        DatabaseHolder.getDatabase()?.rewardDao()?.deleteAll()
        DatabaseHolder.getDatabase()?.rewardDao()?.insert(response)
        val single: io.reactivex.Single<List<RewardsResponseModel>> = io.reactivex.Single.create { emitter ->
            loadRewardFaqsFromDb(emitter)
        }
        compositeDisposable.add(
                single.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<List<RewardsResponseModel>>() {
                                override fun onSuccess(list: List<RewardsResponseModel>) {
                                        // The comparison with false means that a null flag also
                                        // suppresses posting. The flag starts as false.
                                        if(faqAvailable.value == false) {
                                                if (list.size>0) {
                                                        responseLiveData.value = Resource.success(list, UiEvent.REWARD_FAQ)
                                                } else {
                                                        // An empty read-back is reported as a no-result
                                                        // message on statusLiveData, not as an empty
                                                        // success.
                                                        statusLiveData.setValue(
                                                                UiState(
                                                                        UiEvent.NO_DATA_FOUND,
                                                                        TSBApplication.getAppContext().getString(R.string.no_result_found)
                                                                )
                                                        )
                                                }
                                        }
                                }

                                override fun onError(error: Throwable) {
                                }
                        })
        )
    }

    /**
     * Emits every stored FAQ row. A null database or DAO sends no signal.
     */
    private fun loadRewardFaqsFromDb(emitter: SingleEmitter<List<RewardsResponseModel>>) {
        try {
            val list = DatabaseHolder.getDatabase()?.rewardDao()?.getAll()
            if (list != null) {
                emitter.onSuccess(list)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Replaces the stored card list, reads it back on a new thread and, unless a cached card is
     * already shown, posts the original response data tagged MSR_CARD. The card that was read back
     * only serves as the trigger. A null read-back card sends no signal, so nothing is posted.
     */
    private fun saveMsrCard(msrCard: MsrCardListResponseModel, resource: Resource) {
        DatabaseHolder.getDatabase()?.msrCardListDao()?.clear()
        DatabaseHolder.getDatabase()?.msrCardListDao()?.insert(msrCard)
        val single: io.reactivex.Single<MsrCardListResponseModel> = io.reactivex.Single.create { emitter ->
                loadMsrCardFromDb(emitter)
        }
        compositeDisposable.add(
                single.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<MsrCardListResponseModel>() {
                                override fun onSuccess(card: MsrCardListResponseModel) {
                                        // When loadMsrCardDetails has already shown a cached card,
                                        // the fresh response is stored silently. The updated card
                                        // appears the next time the cache is read.
                                        if(msrCardAvailable.value == false) {
                                                if (resource.data != null) {
                                                        responseLiveData.value = Resource.success(resource.data!!, UiEvent.MSR_CARD)
                                                } else {
                                                        statusLiveData.setValue(UiState(
                                                                UiEvent.NO_DATA_FOUND,
                                                                TSBApplication.getAppContext().getString(R.string.msr_not_found_msg)
                                                        ))
                                                }
                                        }
                                }

                                override fun onError(error: Throwable) {
                                }
                        })
        )
    }

    // Emits the cached MSR card, or checks the connection and fetches it when nothing is cached.
    private fun loadMsrCardOrFallback(emitter: SingleEmitter<MsrCardListResponseModel>) {
        try {
                val card = DatabaseHolder.getDatabase()?.msrCardListDao()?.getCardList()
                if (card != null) {
                        emitter.onSuccess(card)
                } else {
                        // No signal is sent in this branch, so neither of loadMsrCardDetails'
                        // callbacks runs. The connection check started here is the only remote
                        // fetch on this path. It is started from the newThread worker.
                        getMSRCardCheckInternet()
                }
        } catch (e: Exception) {
                emitter.onError(e)
        }
    }

    /**
     * A successful card list carries no tag, so handleResponseStatus picks it out by type and
     * stores it through saveMsrCard.
     */
    private fun loadMsrCardList() {
        compositeDisposable.add(
                rewardRemoteUseCase.getMsrCardList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        {
                                if (it != null) {
                                        handleResponseStatus(it)
                                }
                        },
                        { emitDefaultErrorMessage() }
                )
        )
    }

    /**
     * The callback holds the ViewModel and the failed event until the refresh manager reports
     * success or failure.
     */
    fun handleAuthFailure(status: UiEvent?) {
         AuthRefreshManager.refreshToken(
                 AuthRetryCallback(status, this)
         )
    }

        /**
         * This is the pattern shared by the CheckInternet methods: subscribe to the connectivity
         * check, load when it reports true and post the no-internet error otherwise. The
         * subscription starts at subscribe(), so an exception thrown by add is caught and ignored
         * without stopping it.
         */
        fun getRecentOrdersCheckInternet() {
                val disposable = rewardRemoteUseCase.hasInternet().subscribe { hasInternet ->
                        if (hasInternet) {
                                loadRecentOrders()
                        } else {
                                emitNoInternetError()
                        }
                }
                try {
                        compositeDisposable.add(disposable)
                }catch (e: Exception){}
        }

        /**
         * Uses a fixed request model built here, not one passed in by the caller. The recent-order
         * shimmer is turned on at subscription, and only the error path posts it as off.
         */
        fun loadRecentOrders() {
                compositeDisposable.add(
                        rewardRemoteUseCase.getRecentOrderList(
                                ListRequestModel(
                                        0,
                                        5,
                                        "all"
                                )
                        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe{
                                statusLiveData.setValue(
                                                        UiState(
                                                                UiEvent.SHOW_RECENT_ORDER_SHIMMER,
                                                                true
                                                        )
                                                )
                        }.subscribe(
                                {
                                        if (it!=null)
                                                handleResponseStatus(it)
                                },
                                {
                                        emitDefaultErrorMessage()
                                        statusLiveData.setValue(
                                                UiState(
                                                        UiEvent.SHOW_RECENT_ORDER_SHIMMER,
                                                        false
                                                )
                                        )
                                }
                        )
                )
        }

        /**
         * The profile load runs only when the connectivity check reports true. Otherwise the
         * no-internet error is posted.
         */
        fun viewProfileCheckInternet() {
                val disposable = rewardRemoteUseCase.hasInternet().subscribe { hasInternet ->
                        if (hasInternet) {
                                loadViewProfile()
                        } else {
                                emitNoInternetError()
                        }
                }
                try {
                        compositeDisposable.add(disposable)
                }catch (e: Exception){}
        }

    fun getMSRCardCheckInternet() {
                // A disposed container means the ViewModel has been cleared, so no new
                // connection check is started.
                if(compositeDisposable.isDisposed)
                        return
                // When online, the card list is always fetched again. saveMsrCard then decides
                // whether to post it.
                val disposable = rewardRemoteUseCase.hasInternet().subscribe { hasInternet ->
                        if (hasInternet) {
                                loadMsrCardList()
                        } else {
                                // The offline error is suppressed when a cached card is already
                                // shown. This keeps the cached card from being replaced by an
                                // error state.
                                if(msrCardAvailable.value == false) {
                                        emitNoInternetError()
                                }
                        }
                }
                try {
                        compositeDisposable.add(disposable)
                }catch (e: Exception){}
        }

    /**
     * The write-to-us details load only when the connectivity check reports true. The request
     * itself toggles SHOW_PROGRESS.
     */
    fun getWriteToUsCheckInternet() {
        val disposable = rewardRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                loadWriteToUsDetails()
            } else {
                emitNoInternetError()
            }
        }
        try {
            compositeDisposable.add(disposable)
        }catch (e: Exception){}
    }

    /**
     * Unlike the other loaders, this one runs without a connectivity check. A network failure
     * shows up as the generic default error.
     */
    fun fetchRewardsSummary() {
                compositeDisposable.add( rewardRemoteUseCase.rewardsRefresh()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                        {
                                if(it!=null) {
                                        handleResponseStatus(it)
                                }
                        }, {
                                emitDefaultErrorMessage()
                        }
                ))
        }

    /**
     * Reads coupons from the local database only. The result goes to statusLiveData under
     * COUPONS_LIST, and a read error posts the same event with null so the observer can show an
     * empty state.
     */
    fun loadCoupons() {
        val single: io.reactivex.Single<CouponsListResponseModel> = io.reactivex.Single.create { emitter ->
                loadCouponsFromDb(emitter)
        }
        compositeDisposable.add(
                single.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<CouponsListResponseModel>() {
                                override fun onSuccess(couponsListResponseModel: CouponsListResponseModel) {
                                        statusLiveData.setValue(UiState(
                                                UiEvent.COUPONS_LIST,
                                                couponsListResponseModel
                                        ))
                                }

                                override fun onError(error: Throwable) {
                                        statusLiveData.setValue(UiState(
                                                UiEvent.COUPONS_LIST,
                                                null
                                        ))
                                }
                        })
        )
    }

        /**
         * The values sent are derived from the stored profile JSON, which is parsed once per call.
         * A logged-out user is sent as GUEST_USER with an empty balance. A logged-in user is sent
         * with the first name in capitals, or WELCOME when there is no profile or first name, plus
         * the star balance as parsed by ViewUtils.parseInt and turned back into text, or an empty
         * string when the balance is absent.
         */
        fun getTierDetailCheckInternet(tier: String, starBalance: String) {
                val profileData = Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
                val disposable = rewardRemoteUseCase.hasInternet().subscribe { hasInternet ->
                        if (hasInternet) {
                                if(!AppPreferences.prefModel.isLogin) {
                                        fetchTierDetail("GUEST_USER", "")
                                } else {
                                        val userName = (profileData?.firstName ?: "Welcome").uppercase()
                                        val starCount = profileData?.starBalance?.let { ViewUtils.parseInt(it) }
                                        fetchTierDetail(
                                                userName,
                                                starCount?.toString() ?: ""
                                        )
                                }
                        } else {
                                emitNoInternetError()
                        }
                }
                try {
                        compositeDisposable.add(disposable)
                }catch (e: Exception){}
        }

    /**
     * Stores tier and starBalance for a possible auth replay, then reads the cached tier rows on a
     * new thread. Cached rows are posted only for a logged-in user whose first row has a non-null
     * tier other than GUEST_USER. Example: for a logged-out user with cached rows,
     * tierDetailsAvailable becomes false, nothing is posted and the remote fetch uses GUEST_USER.
     * The remote fetch then starts in every outcome, so fresh data follows the cached data.
     */
    fun loadTierDetails(tier: String, starBalance: String) {
        this.tier = tier
        this.starBalance = starBalance
                val observable: io.reactivex.Single<List<TierBenefitResponseModel>> = io.reactivex.Single.create { emitter ->
                        loadTierBenefitsFromDb(emitter)
                }
        compositeDisposable.add(
                observable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<List<TierBenefitResponseModel>>() {
                                override fun onSuccess(data: List<TierBenefitResponseModel>) {
                                        if(data.isNotEmpty() && data.get(0) !=null) {
                                                if(AppPreferences.prefModel.isLogin) {
                                                        // The tier comes from the first stored row only,
                                                        // through the response's attributes and rewards
                                                        // content.
                                                        if (data.get(0).response.attributes.getRewardsContent().tier != null) {
                                                                if (data.get(0).response.attributes.getRewardsContent().tier != "GUEST_USER") {
                                                                        tierDetailsAvailable.setValue(
                                                                                true
                                                                        )
                                                                        responseLiveData.setValue(
                                                                                Resource.success(
                                                                                        data,
                                                                                        UiEvent.TIER_DETAIILS
                                                                                )
                                                                        )
                                                                } else {
                                                                        tierDetailsAvailable.setValue(
                                                                                false
                                                                        )
                                                                }
                                                        } else {
                                                                tierDetailsAvailable.setValue(
                                                                        false
                                                                )
                                                        }
                                                } else {
                                                        tierDetailsAvailable.setValue(
                                                                false
                                                        )
                                                }
                                        } else {
                                                tierDetailsAvailable.setValue(
                                                        false
                                                )
                                        }
                                        // This runs whatever the cache outcome was, so the screen
                                        // is always refreshed from the network when a connection
                                        // is available.
                                        getTierDetailCheckInternet(tier, starBalance)
                                }

                                override fun onError(error: Throwable) {
                                        tierDetailsAvailable.setValue(
                                                false
                                        )
                                        // A failed cache read still goes on to the remote fetch,
                                        // with the flag cleared.
                                        getTierDetailCheckInternet(tier, starBalance)
                                }
                        })
        )
    }

        /**
         * Uses a null-tolerant check so that the offline error appears unless cached FAQs were
         * actually shown.
         */
        fun getFaqCheckInternet() {
                val disposable = rewardRemoteUseCase.hasInternet().subscribe { hasInternet ->
                        if (hasInternet) {
                                loadFaq()
                        } else {
                                if(faqAvailable.value != true)
                                        emitNoInternetError()
                        }
                }
                try {
                        compositeDisposable.add(disposable)
                }catch (e: Exception){}
        }

    /**
     * The request is stored before the check so that a token refresh can replay it even if the
     * first attempt fails.
     */
    fun getRecentActivityInternetCheck(requestModel: RewardPageRequest) {
        paginationRequestModel = requestModel
        val disposable = rewardRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                loadRecentActivities(requestModel)
            } else {
                emitNoInternetError()
            }
        }
        try {
            compositeDisposable.add(disposable)
        }catch (e: Exception){}
    }

    /**
     * Every change posts COMMENT_TEXT_CHANGE with the current text, including when the text
     * becomes empty.
     */
    fun onCommentTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        if (value.length > 0) {
            statusLiveData.value = UiState(UiEvent.COMMENT_TEXT_CHANGE, value)
        } else {
            statusLiveData.value = UiState(UiEvent.COMMENT_TEXT_CHANGE, value)
        }
    }

    /**
     * Posts each edit to the mobile number field. Validation itself runs separately in
     * validateMobileNumber.
     */
    fun onMobileNumberChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        statusLiveData.value = UiState(UiEvent.MOBILE_NUMBER_TEXT_CHANGED, value)
    }

    /**
     * The request is stored before the connectivity check so that AuthRetryCallback can resubmit
     * it after a token refresh.
     */
    fun submitQueryCheckInternet(writeToUsRequestModel: WriteToUsRequest) {
        this.writeToUsRequestModel = writeToUsRequestModel
        val disposable = rewardRemoteUseCase.hasInternet().subscribe { hasInternet ->
            if (hasInternet) {
                submitWriteToUsRequestFromRemote(writeToUsRequestModel)
            } else {
                emitNoInternetError()
            }
        }
        try {
            compositeDisposable.add(disposable)
        }catch (e: Exception){}
    }

    /**
     * Reads the cached FAQs. When rows exist, it sets faqAvailable, posts them tagged REWARD_FAQ
     * and then starts the remote check. With an empty cache, loadFaqsFromDb starts the remote
     * check itself and sends no signal, so in either case exactly one remote check runs.
     */
    fun loadFaqs() {
        val single: io.reactivex.Single<List<RewardsResponseModel>> = io.reactivex.Single.create { emitter ->
            loadFaqsFromDb(emitter)
        }
        compositeDisposable.add(
                single.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<List<RewardsResponseModel>>() {
                                override fun onSuccess(data: List<RewardsResponseModel>) {
                                        if(data.isNotEmpty() && data.get(0) !=null)  {
                                                faqAvailable.setValue(
                                                        true
                                                )
                                                if (data.size > 0) {
                                                        responseLiveData.setValue(
                                                                Resource.success(
                                                                        data,
                                                                        UiEvent.REWARD_FAQ
                                                                )
                                                        )
                                                } else {
                                                        statusLiveData.setValue(
                                                                UiState(
                                                                        UiEvent.NO_DATA_FOUND,
                                                                        TSBApplication.getAppContext().getString(R.string.no_result_found)
                                                                )
                                                        )
                                                }
                                        } else {
                                                faqAvailable.setValue(
                                                        false
                                                )
                                        }
                                        // Runs after the flag is set, so that an offline result or
                                        // a later remote save sees whether cached FAQs are on
                                        // screen.
                                        getFaqCheckInternet()
                                }

                                override fun onError(error: Throwable) {
                                        faqAvailable.setValue(
                                                false
                                        )
                                        // A read error clears the flag, so a failed remote fetch
                                        // or an offline state produces a visible error.
                                        getFaqCheckInternet()
                                }
                        })
        )
    }

    // Emits the cached FAQs, or checks the connection and fetches them when the cache is empty.
    private fun loadFaqsFromDb(emitter: SingleEmitter<List<RewardsResponseModel>>) {
        try {
            val list = DatabaseHolder.getDatabase()?.rewardDao()?.getAll()
            if (list != null && list.size > 0) {
                emitter.onSuccess(list)
            } else {
                // faqAvailable keeps its earlier value here (false at start), so the remote result
                // is posted and the offline error is shown.
                getFaqCheckInternet()
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

        /**
         * Progress is shown at subscription and hidden on both outcomes. A successful response
         * goes through handleResponseStatus like any other load.
         */
        private fun submitWriteToUsRequestFromRemote(request: WriteToUsRequest) {
        compositeDisposable.add(
                rewardRemoteUseCase.submitQuery(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe{
                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true)
                }.subscribe(
                        {
                                if(it!=null) {
                                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                                        handleResponseStatus(it)
                                }
                        },
                        {
                                emitDefaultErrorMessage()
                                statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        }
                )
        )
    }

    /**
     * Replays the load that failed with AUTH_FAIL, chosen by its event tag. The callback keeps a
     * strong reference to the ViewModel until the refresh manager calls one of its methods.
     */
    class AuthRetryCallback(private val status: UiEvent?, private val viewModel: RewardsViewModel): AuthRefreshCallback {
        override fun onRefreshSuccess() {
            when (status as UiEvent) {
                UiEvent.REWARD_FAQ -> {
                                viewModel.getFaqCheckInternet()
                        }
                // Reuses the values stored by loadTierDetails. getTierDetailCheckInternet builds
                // its request from the stored profile, not from these arguments.
                UiEvent.TIER_DETAIILS -> viewModel.getTierDetailCheckInternet(viewModel.tier, viewModel.starBalance)
                // Depends on getRecentActivityInternetCheck having stored paginationRequestModel
                // earlier.
                UiEvent.RECENT_ACTIVITIES -> viewModel.getRecentActivityInternetCheck(viewModel.paginationRequestModel)
                UiEvent.GET_WRITE_TO_US -> viewModel.getWriteToUsCheckInternet()
                // Resubmits the request stored by the last submitQueryCheckInternet call.
                UiEvent.SUBMIT_QUERY -> viewModel.submitQueryCheckInternet(viewModel.writeToUsRequestModel)
                UiEvent.MSR_CARD -> viewModel.getMSRCardCheckInternet()
                // Recent orders are reloaded directly, without going through the connectivity
                // check.
                UiEvent.RECENT_ORDERS -> viewModel.loadRecentOrders()
                UiEvent.RECENT_ACTIVITY_LIST ->{
                        // Builds a new cached paged flow in place of the old one. Observers must
                        // read pagedItems again to see it.
                        viewModel.pagedItems = viewModel.rewardRemoteUseCase.getPagedItems(10).cachedIn(viewModel.viewModelScope)
                }
                else -> {}
            }
        }

        /**
         * Only recent orders and tier details report a failed refresh to the UI. For every other
         * event, the failure posts nothing.
         */
        override fun onRefreshFailed() {
                when (status) {
                        UiEvent.RECENT_ORDERS -> viewModel.emitDefaultErrorMessage()
                        UiEvent.TIER_DETAIILS -> viewModel.emitDefaultErrorMessage()
                        else -> {}
                }
        }
    }

    /**
     * No scheduler is applied here, so the validation runs on whatever thread the use case's
     * Single uses. The action and data of the result are posted unchanged as a UiState, and errors
     * are ignored.
     */
    fun validateMobileNumber() {
            compositeDisposable.add( rewardLocalUseCase.validateMobile(queryText.value.toString())
                    .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<ValidationResult>(){
                                override fun onSuccess(value: ValidationResult) {
                                        statusLiveData.value = UiState(value.action, value.data)
                                }

                                override fun onError(e: Throwable) {
                                }
                        }))
    }

    /**
     * Posts the caller's own event together with whether all the given fields passed validation,
     * so one method serves several forms.
     */
    fun validateInputFields(
            arrayOfInputFields: Array<EditText>,
            status: UiEvent
    ) {
        compositeDisposable.add(
                rewardLocalUseCase.validateFields(arrayOfInputFields).subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<Boolean>() {
                        override fun onSuccess(allPassed: Boolean) {
                                statusLiveData.value = UiState(status, allPassed)
                        }

                        override fun onError(e: Throwable) {
                        }
                })
        )
    }

    /**
     * Reads the cached card on a new thread. When a card exists, it sets msrCardAvailable, posts
     * the card tagged MSR_CARD and then checks the connection. Example: with a cached card and no
     * connection, the card stays on screen and no offline error is shown. With a connection, the
     * fresh card is stored by saveMsrCard but not posted again.
     */
    fun loadMsrCardDetails() {
            val observable: io.reactivex.Single<MsrCardListResponseModel> = io.reactivex.Single.create { emitter ->
                    loadMsrCardOrFallback(emitter)
            }
            compositeDisposable.add(
                    observable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<MsrCardListResponseModel>() {
                                    override fun onSuccess(data: MsrCardListResponseModel) {
                                            msrCardAvailable.value = true
                                            responseLiveData.value = Resource.success(data, UiEvent.MSR_CARD)
                                            getMSRCardCheckInternet()
                                    }

                                    override fun onError(error: Throwable) {
                                            // After a read error, the flag is cleared so that an
                                            // offline result shows the no-internet message.
                                            msrCardAvailable.value = false
                                            getMSRCardCheckInternet()
                                    }
                            })
            )
    }

        /**
         * Enabled state, text color and background change together, so the button always looks the
         * way it behaves. Colors and drawables are taken from the main application context.
         */
        fun updateActionButton(actionButton: TextView, isEnabled: Boolean) {
                if (isEnabled) {
                        actionButton.isEnabled = true
                        actionButton.setTextColor(ContextCompat.getColor(TSBApplication.getMainAppContext(), R.color.whites_white_100_primary))
                        actionButton.background = ContextCompat.getDrawable(TSBApplication.getMainAppContext(), R.drawable.common_button_background)
                } else {
                        actionButton.isEnabled = false
                        actionButton.setTextColor(ContextCompat.getColor(TSBApplication.getMainAppContext(), R.color.whites_white_040_secondary))
                        actionButton.background = ContextCompat.getDrawable(TSBApplication.getMainAppContext(), R.drawable.in_active_button_background)
                }
        }

        /**
         * Disposing cancels every pending request and database read. After this,
         * getMSRCardCheckInternet returns early and does not subscribe again.
         */
        override fun onCleared() {
                if (!compositeDisposable.isDisposed) {
                        compositeDisposable.dispose()
                }
                super.onCleared()
        }
}
