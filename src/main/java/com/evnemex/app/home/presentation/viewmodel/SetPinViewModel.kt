package com.evnemex.app.home.presentation.viewmodel

import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.domain.state.UiState
import com.evnemex.app.R
import com.evnemex.app.blog.domain.usecase.BlogUseCase
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.events.domain.usecase.EventUseCase
import com.evnemex.app.gift.domain.usecases.GiftCardValidator
import com.evnemex.app.home.domain.usecase.HomeDataUseCase
import com.evnemex.app.home.domain.usecase.HomeUseCase
import com.evnemex.app.home.domain.usecase.NewsListUseCase
import com.evnemex.app.home.domain.usecase.NewsUseCaseConstants
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.trackorder.domain.usecase.TrackOrderUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import request.account.SetPinRequestModel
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
    private var pin = ""
    var promotionId = 0

    fun getSetPinResult() = setPinResult
    fun getPinEvents() = pinEvents
    fun getPinErrorVisibility() = pinErrorVisibility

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

    fun loadFaq() = call(homeRemoteUseCase.getRewardFaq(), sectionLiveData)

    fun updateCount(promotionId: Int) {
        this.promotionId = promotionId
        call(homeRemoteUseCase.getPromotionDetail(promotionId), sectionLiveData)
    }

    /** An AUTH_FAIL result waits for the token refresh and then repeats the request (SetPinAuthRefreshHandler). */
    private fun call(request: Single<out Resource?>, target: MutableLiveData<Resource>) {
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result == null) return@subscribe
                if (result.status == UiEvent.AUTH_FAIL) {
                    AuthRefreshManager.registerAuthRefreshCallback(SetPinAuthRefreshHandler(result.error, this))
                } else target.value = result
            }, { target.value = Resource.factory.fail(it.message, null) }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
