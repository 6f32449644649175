package com.evnemex.app.home.presentation.viewmodel

import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.domain.state.UiState
import com.evnemex.app.R
import com.evnemex.app.blog.domain.usecase.BlogUseCase
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import app.blog.CoffeeBlogResponseModel
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.events.domain.usecase.EventUseCase
import com.evnemex.app.gift.domain.usecases.GiftCardValidator
import com.evnemex.app.home.domain.usecase.HomeDataUseCase
import com.evnemex.app.home.domain.usecase.HomeUseCase
import com.evnemex.app.home.domain.usecase.NewsListUseCase
import com.evnemex.app.home.domain.usecase.NewsUseCaseConstants
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.track_order.domain.usecases.TrackOrderUseCase
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.checkout.CartLineItem
import app.converters.AppPreferences
import app.model.CohortResponseModel
import app.model.CouponsListResponseModel
import app.domain.request.StoreIdRequest
import app.domain.request.StoreRequest
import request.account.SetPinRequestModel
import request.account.SubscriptionOfferRequestModel
import request.account.WhatsAppResetPinReqModel
import javax.inject.Inject

/**
 * The main home-screen ViewModel (its factory, MainViewModelFactory, names it SetPinViewModel): the
 * 4-digit PIN sheet, news, coffee blogs, FAQs, promotions and cohort banners. Results reach the
 * screens through setPinResult (PIN), sectionLiveData (news, blogs, FAQ, promotion, banners) and
 * pinEvents (input state).
 */
class SetPinViewModel @Inject constructor(
    private val homeLocalUseCase: HomeDataUseCase,
    private val homeRemoteUseCase: HomeUseCase,
    private val newsUseCase: NewsListUseCase,
    private val newsUseCaseConstants: NewsUseCaseConstants,
    private val blogUseCase: BlogUseCase,
    private val menuLocalUseCase: MenuCartUseCase,
    private val orderUseCase: OrderApiUseCase,
    private val giftCardValidator: GiftCardValidator,
    private val trackOrderUseCase: TrackOrderUseCase,
    private val eventUseCase: EventUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val setPinResult = MutableLiveData<Resource>()
    private val pinEvents = MutableLiveData<UiState>()
    private val pinErrorVisibility = MutableLiveData(View.GONE)
    val sectionLiveData = MutableLiveData<Resource>()
    val dashboardState = MutableLiveData<UiState>()
    private val contentVisibility = MutableLiveData(View.VISIBLE)
    private val badgeLiveData = MutableLiveData(View.GONE)
    private var pin = ""
    var promotionId = 0

    /** The four create-PIN digits, bound two-way by digit_input_fields_one (FormFieldsBinding2). */
    val descriptionState = MutableLiveData<String>()
    val titleState = MutableLiveData<String>()
    val addressState = MutableLiveData<String>()
    val addressCity = MutableLiveData<String>()

    /** Each keystroke in the PIN fields: the sheet re-reads them (ON_TEXT_CHANGES). */
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        pinEvents.value = UiState(UiEvent.ON_TEXT_CHANGES, s)
    }

    fun getSetPinResult() = setPinResult
    fun getPinEvents() = pinEvents
    fun getPinErrorVisibility() = pinErrorVisibility
    /** The dashboard's loading shimmer: shown until the first section arrives. */
    fun getContentVisibility(): LiveData<Int> = contentVisibility
    /** The dashboard's error strip: shown when a section fails. */
    fun getBadgeLiveData(): LiveData<Int> = badgeLiveData

    /**
     * The screens read the cohort's barista messages and starry tips from the preferences, as JSON maps
     * keyed by page ("Pay", "Cart", "Loyalty" ...), beside a map of the next index to show per page.
     */
    private fun saveCohortMessages(cohort: CohortResponseModel) = AppPreferences.prefModel.let { pref ->
        pref.baristaContent = Gson().toJson(cohort.response.baristaContent.orEmpty().associate { it.screenName to it.content })
        pref.starryTipContent = Gson().toJson(cohort.response.starryTipContent.orEmpty().associate { it.screenName to it.content })
        pref.baristaContentCount = pref.baristaContentCount ?: "{}"
        pref.starryTipContentCount = pref.starryTipContentCount ?: "{}"
        AppPreferences.applyPrefModel(pref)
    }

    /**
     * The dashboard sections: banners, latest offerings, videos, events and the coffee blog for
     * everyone; favourites, the reward summary, the recent orders and the saved blogs only when logged in.
     */
    fun loadDashboard(loggedIn: Boolean, tier: String?) {
        call(homeRemoteUseCase.getCohortBanner(tier, null), sectionLiveData)
        // kept too where the Account tab reads its invite (referral) content
        call(homeRemoteUseCase.getCohortContent(tier, null).doOnSuccess { result ->
            (result?.data as? CohortResponseModel)?.let { DatabaseHolder.getDatabase()?.orderDao()?.run { deleteAllCohorts(); insertCohort(it) }; saveCohortMessages(it) }
        }, sectionLiveData)
        call(homeRemoteUseCase.getDashboardVideo(), sectionLiveData)
        cacheCoupons(tier)
        call(eventUseCase.getEventList(), sectionLiveData)
        loadCoffeeBlogs()
        if (loggedIn) {
            call(homeRemoteUseCase.getFavouriteMenu(), sectionLiveData)
            call(homeRemoteUseCase.rewardsRefresh(), sectionLiveData)
            call(homeRemoteUseCase.getRecentOrder(), sectionLiveData)
            loadSavedBlogs()
        }
    }

    /** The coupon list, kept in the coupons cache that the cart's offers, the rewards list and Pay's rewards row read. */
    private fun cacheCoupons(tier: String?) {
        disposables.add(homeRemoteUseCase.getCouponsList(tier, null).subscribeOn(Schedulers.io()).subscribe({ result ->
            (result?.data as? CouponsListResponseModel)?.let { coupons -> DatabaseHolder.getDatabase()?.orderDao()?.run { clearCoupons(); insertCoupons(coupons) } }
        }, {}))
    }

    fun onSectionShown(failed: Boolean) {
        contentVisibility.value = View.GONE
        if (failed) badgeLiveData.value = View.VISIBLE
    }

    /** Fields 0-3 hold the new PIN, 4-7 its confirmation; the button enables when both match. */
    fun validatePins(fields: Array<EditText>) {
        val created = fields.take(4).joinToString("") { it.text.toString() }
        val confirmed = fields.drop(4).joinToString("") { it.text.toString() }
        pin = created
        val complete = created.length == 4 && confirmed.length == 4
        if (complete && created != confirmed) {
            pinEvents.value = UiState(UiEvent.CONFIRM_PIN_ERROR,
                TSBApplication.getMainAppContext().getString(R.string.confirm_pin_mismatch))
        }
        pinEvents.value = UiState(UiEvent.SET_PIN_BTN_ENABLE, complete && created == confirmed)
    }

    fun setPin() = submitPinCheck()

    fun submitPinCheck() = call(homeRemoteUseCase.setPin(SetPinRequestModel(pin)), setPinResult)

    fun resetWhatsAppPin(request: WhatsAppResetPinReqModel) =
        call(homeRemoteUseCase.whatsAppResetPin(request), setPinResult)

    fun loadNews(pageOffSet: Int, searchFilterString: String) =
        call(newsUseCase.newsList(pageOffSet, searchFilterString), sectionLiveData)

    fun loadCoffeeBlogs() = call(blogUseCase.getBlogList(), sectionLiveData)

    /** Keeps the downloaded blogs as the one cached row the blog hub, its search and the saved list read. */
    fun saveCoffeeBlogs(blogs: CoffeeBlogResponseModel) {
        disposables.add(Completable.fromAction { DatabaseHolder.getDatabase()?.blogDao()?.run { clearBlogs(); insertBlog(blogs) } }
            .subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    fun loadFaq() = call(homeRemoteUseCase.getRewardFaq(), sectionLiveData)

    fun loadPromotionDetail(promotionId: Int) {
        this.promotionId = promotionId
        call(homeRemoteUseCase.getPromotionDetail(promotionId), sectionLiveData)
    }

    /** The requests the auth refresh repeats (SetPinAuthRefreshHandler) read their arguments from these. */
    var pageNumber = 0
    var storeId = ""
    var storeRequest: StoreRequest? = null
    var updateItemToBasketRequestModel: CartLineItem? = null
    var itemBasketId = ""
    var lineItemId = ""
    var basketId = ""
    var storeDetailsRequest: StoreIdRequest? = null
    var subscriptionOffer: SubscriptionOfferRequestModel? = null

    /** The user's stored-value cards. */
    fun loadCards(pageNumber: Int, storeId: String) {
        this.pageNumber = pageNumber
        this.storeId = storeId
        call(orderUseCase.getCards(), sectionLiveData)
    }

    fun refreshStoreDetail(request: StoreRequest?) {
        storeRequest = request ?: return
        call(homeRemoteUseCase.getStore(request), sectionLiveData)
    }

    fun loadMenuData() = call(homeRemoteUseCase.getMenuData(storeId, AppPreferences.prefModel.orderingChannel ?: ""), sectionLiveData)

    fun loadFavouriteMenu() = call(homeRemoteUseCase.getFavouriteMenu(), sectionLiveData)

    fun loadSavedBlogs() = call(blogUseCase.getSavedBlogList(), sectionLiveData)

    fun forwardUpdateRequest(request: CartLineItem?) {
        updateItemToBasketRequestModel = request ?: return
        call(orderUseCase.updateItemToBasket(request), sectionLiveData)
    }

    /** Deletes a basket line, kept in itemBasketId and lineItemId for its refresh handler. */
    fun deleteLineItem(basketId: String, lineItemId: String) {
        itemBasketId = basketId
        this.lineItemId = lineItemId
        call(orderUseCase.deleteLineItem(basketId, lineItemId), sectionLiveData)
    }

    fun loadActiveBasket() = call(orderUseCase.getActiveBasket(), sectionLiveData)

    fun loadBasketItems(basketId: String) {
        itemBasketId = basketId
        call(orderUseCase.getBasketItems(basketId), sectionLiveData)
    }

    fun deleteBasket(basketId: String) {
        this.basketId = basketId
        call(orderUseCase.deleteBasket(basketId), sectionLiveData)
    }

    fun loadStoreById(request: StoreIdRequest?) {
        storeDetailsRequest = request ?: return
        call(orderUseCase.getStoreById(request), sectionLiveData)
    }

    fun forwardSubscriptionOffer(offer: SubscriptionOfferRequestModel) {
        subscriptionOffer = offer
        call(homeRemoteUseCase.getSubscriptionOffer(offer), sectionLiveData)
    }

    /** The store's menu once the store is known (SetPinMenuDataObserver): the previous channel's menu or the current one. */
    fun loadStoreOrderData(event: UiEvent, storeId: String) {
        this.storeId = storeId
        if (event == UiEvent.PREVIOUS_MENU_DATA) call(homeRemoteUseCase.getPreviousStoreMenu(storeId, AppPreferences.prefModel.orderingChannel ?: ""), sectionLiveData)
        else loadMenuData()
    }

    fun loadCohortBanner() = call(homeRemoteUseCase.getCohortBanner(AppPreferences.prefModel.tier, null), sectionLiveData)

    /** An AUTH_FAIL result waits for the token refresh and then repeats the request (SetPinAuthRefreshHandler). */
    private fun call(request: Single<out Resource?>, target: MutableLiveData<Resource>) {
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result == null) return@subscribe
                if (result.status == UiEvent.AUTH_FAIL) {
                    AuthRefreshManager.refreshToken(SetPinAuthRefreshHandler(result.error, this))
                } else target.value = result
            }, { target.value = Resource.factory.fail(it.message, null) }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
