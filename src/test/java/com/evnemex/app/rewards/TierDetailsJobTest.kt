package com.evnemex.app.rewards

import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ProfileData
import app.converters.AppPreferences
import app.data.model.ColdLoginResponseModel
import app.di2.NetworkModule
import app.domain.request.ColdLoginRequest
import app.login.repository.LoginRepoImpl
import app.security2.CryptoUtils
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.usecases.LoginUseCase
import com.evnemex.app.rewards.presentation.adapter.TierContentAdapter
import com.evnemex.app.rewards.presentation.adapter.TierTableAdapter
import com.evnemex.app.start.StartTest
import com.google.gson.Gson
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Tier details from HomeActivity: a signed-in member opens the screen and sees the tier content of the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TierDetailsJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun signIn(tier: String) {
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        val result = LoginUseCase(LoginRepoImpl(retrofit.create(LoginRemoteApi::class.java))).coldLoginVerification(
            ColdLoginRequest(CryptoUtils.encrypt("9876543210"), CryptoUtils.encrypt("Demo@1234"), 0, "")
        ).blockingGet()!!
        val prefs = AppPreferences.prefModel
        prefs.authToken = CryptoUtils.encrypt("Bearer " + (result.data as ColdLoginResponseModel).response?.accessToken)
        prefs.isLogin = true
        prefs.profileData = Gson().toJson(ProfileData(firstName = "Asha", tier = tier, starBalance = "10"))
        AppPreferences.savePrefModel(prefs)
    }

    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), type) } else emptyList())

    @Test
    fun memberSeesTierTableAndTierContent() {
        signIn("WELCOME")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.starBucksTierDetailsFragment)
        val root = activity.window.decorView
        assertTrue(idleUntil {
            all(root, RecyclerView::class.java).any { it.adapter is TierContentAdapter && it.childCount == 3 }
        })
        val table = all(root, RecyclerView::class.java).single { it.adapter is TierTableAdapter }
        assertEquals(4, table.adapter!!.itemCount)
        assertTrue(all(root, TextView::class.java).any { it.text.toString() == "Rewards tiers" && it.isShown })
    }
}
