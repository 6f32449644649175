package com.evnemex.app.rewards

import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.os.Bundle
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.rewards.presentation.adapter.RewardAdapter
import com.evnemex.app.rewards.presentation.adapter.TermsConditionsAdapter
import com.evnemex.app.rewards.presentation.fragment.RewardListFragment
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.Rule
import android.graphics.drawable.BitmapDrawable
import androidx.databinding.DataBindingUtil
import app.card.model.CardDetails
import app.card.model.MsrCardListResponseModel
import app.databinding.AbstractRewardDetailBinding
import app.di2.NetworkModule
import com.evnemex.app.rewards.data.remote.RewardRemoteApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Rewards screens from HomeActivity against the backend stand-in: the guest tier rules, and the rewards list sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuestRewardsJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun guestReachesTheTierRulesFromTheDashboard() {
        val activity = StartTest.continueAsGuest()
        // The dashboard's join strip: "Know more" opens the guest rewards page.
        activity.findViewById<View>(R.id.btnKnowMore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.guestRewardsFragment, activity.navController.currentDestination?.id)
        val root = activity.findViewById<View>(R.id.loader)!!.rootView
        assertTrue(idleUntil {
            lists(root).any { it.adapter is TermsConditionsAdapter && it.adapter!!.itemCount > 0 && it.isShown }
        })
    }

    @Test
    fun rewardsListSheetShowsTheRewards() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        val json = """[{"title":"Free brewed coffee","content":"Any size","offerType":"msr-reward","endDate":"2030-12-31T00:00:00"},""" +
            """{"title":"Free bakery item","content":"One muffin","offerType":"coupon"}]"""
        activity.navController.navigate(R.id.rewardListFragment, Bundle().apply { putString("BUNDLE_MSR_REWARD", json) })
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<RewardListFragment>().single().requireView()
        val list = lists(sheet).single { it.adapter is RewardAdapter }
        assertTrue(idleUntil { list.childCount == 2 })
        val texts = lists(sheet).flatMap { texts(it) }
        assertTrue(texts.contains("Free brewed coffee") && texts.contains("Free bakery item"))
    }

    @Test
    fun useARewardInPersonShowsTheMembersCardBarcode() {
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        val token = "Bearer " + logInDemo().response?.accessToken
        val body = retrofit.create(RewardRemoteApi::class.java).getMsrCardList(mapOf("Authorization" to token))!!.blockingGet().body()!!
        val cards = MsrCardListResponseModel(msrResponse = Gson().fromJson(body.get("response"), object : TypeToken<ArrayList<CardDetails>>() {}.type))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.rewardListFragment, Bundle().apply {
            putString("BUNDLE_MSR_REWARD", """[{"title":"Free brewed coffee","content":"Any size","offerType":"msr-reward","endDate":"2030-12-31T00:00:00"}]""")
            putParcelable("MSR_CARDS_DATA", cards)
        })
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<RewardListFragment>().single().requireView()
        val list = lists(sheet).single { it.adapter is RewardAdapter }
        assertTrue(idleUntil { list.childCount == 1 })
        DataBindingUtil.getBinding<AbstractRewardDetailBinding>(list.getChildAt(0))!!.useButton.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.useRewardsFragment })
        StartTest.viewOf(activity, R.id.vInPersonRowClick)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.rewardInPersonFragment })
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.imgBarcode)?.background is BitmapDrawable })
        assertTrue((StartTest.viewOf(activity, R.id.llBarcode) as View).isShown)
        assertEquals(cards.msrResponse!!.first().shortCardNumber.toString(), (StartTest.viewOf(activity, R.id.tvBarCodeNumber) as TextView).text.toString())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
