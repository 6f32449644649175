package com.evnemex.app.rewards

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.converters.AppPreferences
import app.data.model.ColdLoginResponseModel
import app.di2.NetworkModule
import app.domain.event.Resource
import app.domain.request.ColdLoginRequest
import app.domain.state.UiEvent
import app.login.repository.LoginRepoImpl
import app.model.ecard.ComposeECardDataResponseModel
import app.model.ecard.ECardResponseModel
import app.profile.model.ViewProfileModel
import app.reward.RewardApiResponse
import app.reward.TierBenefitResponseModel
import app.security2.CryptoUtils
import backend.BackendServer
import backend.GiftRoutes
import backend.TestOrders
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.usecases.LoginUseCase
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel
import ecard.ComposeECardRequestModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import rewardrequest.RewardPageRequest
import java.time.Duration

/**
 * The rewards and e-gift jobs from the started app, through the ViewModels the app's Dagger map builds
 * (RewardsViewModel, ECardViewModel), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsGiftJobTest {

    private lateinit var server: BackendServer
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun signIn() {
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        val result = LoginUseCase(LoginRepoImpl(retrofit.create(LoginRemoteApi::class.java))).coldLoginVerification(
            ColdLoginRequest(CryptoUtils.encrypt("9876543210"), CryptoUtils.encrypt("Demo@1234"), 0, "")
        ).blockingGet()!!
        val prefs = AppPreferences.prefModel
        prefs.authToken = CryptoUtils.encrypt("Bearer " + (result.data as ColdLoginResponseModel).response?.accessToken)
        prefs.isLogin = true
        AppPreferences.savePrefModel(prefs)
    }

    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(): T =
        ViewModelProvider(activity)[T::class.java]

    /** Runs the main looper until the live data holds a value with the event, and returns it. */
    private fun await(live: MutableLiveData<Resource>, event: UiEvent): Resource {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val value = live.value
            if (value != null && value.error == event) return value
            Thread.sleep(10)
        }
        throw AssertionError("no $event; last: ${live.value?.status} ${live.value?.data}")
    }

    @Test
    fun guestTierContentShowsTheRules() {
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { isLogin = false; authToken = null })
        val rewards = viewModel<RewardsViewModel>()
        rewards.getTierDetailCheckInternet("GUEST_USER", "")
        val tier = await(rewards.responseLiveData, UiEvent.TIER_DETAIILS)
        assertEquals(UiEvent.SUCCESS, tier.status)
        @Suppress("UNCHECKED_CAST")
        val saved = tier.data as List<TierBenefitResponseModel>
        assertTrue(saved.single().response.attributes.getTierRules().getTierRule().isNotEmpty())
    }

    @Test
    fun afterAnOrderTheDashboardShowsStarsAndTierAndTheRewardsList() {
        signIn()
        val rewards = viewModel<RewardsViewModel>()
        rewards.fetchRewardsSummary()
        var summary = (await(rewards.responseLiveData, UiEvent.REWARDS_REFRESH).data as ViewProfileModel).response!!
        assertEquals("10", summary.lifetimeStars)
        assertEquals("WELCOME", summary.tier)
        TestOrders.complete(server, "9876543210", 4500.0)
        rewards.responseLiveData.value = null
        rewards.fetchRewardsSummary()
        summary = (await(rewards.responseLiveData, UiEvent.REWARDS_REFRESH).data as ViewProfileModel).response!!
        assertEquals("100", summary.lifetimeStars)
        assertEquals("GREEN", summary.tier)

        rewards.getTierDetailCheckInternet("GREEN", "100")
        @Suppress("UNCHECKED_CAST")
        val tier = await(rewards.responseLiveData, UiEvent.TIER_DETAIILS).data as List<TierBenefitResponseModel>
        assertEquals("GREEN", tier.single().response.attributes.getRewardsContent().tier)

        rewards.getRecentActivityInternetCheck(RewardPageRequest(0, 10))
        val list = await(rewards.responseLiveData, UiEvent.RECENT_ACTIVITIES).data as RewardApiResponse
        assertTrue(list.response!!.getRewardAvailableList().isNotEmpty())
    }

    @Test
    fun browseGiftCardsThenComposeAnEGiftThatStaysUnsentUntilPaid() {
        signIn()
        val gift = viewModel<ECardViewModel>()
        gift.fetchECardDetails()
        val catalogue = await(gift.cardResult, UiEvent.MSR_CARD).data as ECardResponseModel
        val card = catalogue.attributes!!.first().cards!!.first()
        gift.submitCompose(ComposeECardRequestModel(card.cardMinValue.toString(), "asha@example.com", "Asha", "9876500000",
            "Happy birthday", null, "Ravi", "9876500001", card.cardName, card.categoryName, card.cardName))
        val made = await(gift.cardResult, UiEvent.E_CARD_COMPOSE)
        assertEquals(UiEvent.SUCCESS, made.status)
        val id = (made.data as ComposeECardDataResponseModel).response.id!!
        assertEquals("PAYMENT_PENDING", GiftRoutes.status(id))
    }
}
