package com.evnemex.app.payment

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.converters.AppPreferences
import app.data.model.ColdLoginResponseModel
import app.di2.NetworkModule
import app.domain.request.ColdLoginRequest
import app.login.repository.LoginRepoImpl
import app.security2.CryptoUtils
import backend.BackendServer
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.usecases.LoginUseCase
import com.evnemex.app.start.StartTest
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
import java.time.Duration

/** Pay home from HomeActivity, signed in with the stand-in's demo account: its card shows with the balance. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayScreenTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun logIn() {
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
            .create(LoginRemoteApi::class.java)
        val result = LoginUseCase(LoginRepoImpl(api)).coldLoginVerification(
            ColdLoginRequest(CryptoUtils.encrypt("9876543210"), CryptoUtils.encrypt("Demo@1234"), 0, "")
        ).blockingGet()!!
        val prefs = AppPreferences.prefModel
        prefs.authToken = CryptoUtils.encrypt("Bearer " + (result.data as ColdLoginResponseModel).response?.accessToken)
        prefs.isLogin = true
        AppPreferences.savePrefModel(prefs)
    }

    private fun idleUntil(condition: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun payHomeShowsTheCardWithItsBalance() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logIn()
        activity.navController.navigate(R.id.payFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.payFragment, activity.navController.currentDestination?.id)

        val pager = activity.findViewById<ViewPager2>(R.id.vpCards)!!
        // The demo account's one card, then the add-a-card page.
        assertTrue(idleUntil { pager.adapter?.itemCount == 2 && activity.findViewById<TextView>(R.id.tvAmount) != null })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scrlContent)!!.visibility)
        val balance = activity.findViewById<TextView>(R.id.tvAmount)!!.text.toString()
        assertTrue(balance, balance.contains("500"))
    }
}
