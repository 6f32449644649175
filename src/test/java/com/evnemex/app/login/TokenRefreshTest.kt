/*
 * Checks the token paths against a local BackendServer. A device asks for a guest token and gets a
 * non-empty one. A refresh after a UI login replaces both the bearer token and the refresh token.
 * When the server drops the account's sessions, the Account tab ends on the welcome screen logged
 * out. setUp runs before each test: it starts the server, resets preferences, fixes ANDROID_ID,
 * sets the app.base.url property from the server's port and nulls TSBApplication's static api
 * field by reflection, and tearDown undoes the property and stops the server.
 */
package com.evnemex.app.login

import android.os.Looper
import android.provider.Settings
import app.converters.AppPreferences
import app.converters.PrefModel
import app.device.DeviceTokenRequest
import app.device.DeviceTokenResponseModel
import app.di2.NetworkModule
import app.domain.state.UiEvent
import app.home.data.HomeRepositoryImpl
import backend.BackendServer
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.home.data.remote.HomeRemoteApi
import com.evnemex.app.home.domain.usecase.HomeUseCase
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.StartTest.Companion.logInThroughUi
import com.evnemex.app.start.StartTest.Companion.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Guest token (HomeUseCase) and token refresh (AuthRefreshManager -> TokenRefresher -> TSBApplication.api()), stored or refused, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TokenRefreshTest {

    /**
     * Replaced in every setUp; the base URL is built from server.port(), not from the 0 passed to
     * start.
     */
    private lateinit var server: BackendServer
    /**
     * Used only by api(), which chains its provider methods into a Retrofit client.
     */
    private val network = NetworkModule()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // A default PrefModel, so no login, token or basket saved by an earlier test carries into
        // this one.
        AppPreferences.savePrefModel(PrefModel())
        // Writes ANDROID_ID into Robolectric's secure settings so it has the same value in every
        // run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        // TSBApplication keeps one Api a process; drop one built for another test's port.
        TSBApplication::class.java.getDeclaredField("api").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // Undoes setUp in reverse order: the property first, then the server.
        System.clearProperty("app.base.url")
        server.stop()
    }

    /**
     * Builds a new Gson, logging interceptor, OkHttp client and Retrofit on each call, so each
     * service interface gets its own client.
     */
    private fun <T> api(type: Class<T>): T =
        network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor())).create(type)

    @Test
    fun guestGetsAndStoresGuestToken() {
        // Goes through the use case and repository, not the raw API; blockingGet waits for the Rx
        // result and !! fails the test on null.
        val result = HomeUseCase(HomeRepositoryImpl(api(HomeRemoteApi::class.java)))
            .saveDeviceToken(DeviceTokenRequest(DeviceInfoUtils.getAndroidId(), "")).blockingGet()!!
        assertEquals(UiEvent.SUCCESS, result.status)
        // The cast throws if a success carries other data; orEmpty turns a null token into an
        // empty one, so the assertion below reports it rather than an NPE.
        val token = (result.data as DeviceTokenResponseModel).response.guestToken.orEmpty()
        assertTrue(token.isNotEmpty())
    }

    @Test
    fun refreshStoresNewTokens() {
        // Logs in through the real screens, so there is a stored bearer token and refresh token to
        // replace.
        logInThroughUi()
        val before = AppUtils.getAuthToken()
        val refreshToken = AppPreferences.prefModel.refreshToken
        // Stays null until one of the two callbacks runs; the loop below polls it.
        var outcome: Boolean? = null
        AuthRefreshManager.refreshToken(object : AuthRefreshCallback {
            override fun onRefreshSuccess() { outcome = true }
            override fun onRefreshFailed() { outcome = false }
        })
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, draining the main looper every 20 ms, since the callback can
        // be posted there after network work; on timeout outcome stays null and the equals check
        // fails.
        while (outcome == null && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(true, outcome)
        val after = AppUtils.getAuthToken()
        // The stored token is read back in header form, with its scheme prefix.
        assertTrue(after.startsWith("Bearer "))
        assertNotEquals(before, after)
        // Both tokens must rotate: the refresh token captured before the call is compared with the
        // one now in preferences.
        assertNotEquals(refreshToken, AppPreferences.prefModel.refreshToken)
    }

    /** The server ended the session: the Account tab's call is refused, so is the refresh, and the user is logged out with nothing of the account behind the welcome. */
    @Test
    fun refusedRefreshLogsOut() {
        val activity = logInThroughUi()
        // the server ends every session of the account
        server.accounts.find("9876543210").let { server.accounts.delete(it); server.accounts.add(it) }
        tap(activity.findViewById(R.id.accountScreenFragment)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.welcomeScreenFragment })
        assertFalse(AppPreferences.prefModel.isLogin)
        // Back on the welcome screen finishes the activity, so no logged-in screen is left behind
        // it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { activity.isFinishing })
    }
}
