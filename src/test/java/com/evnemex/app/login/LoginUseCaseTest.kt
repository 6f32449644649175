/*
 * Runs the real login use case and repository against a local BackendServer over HTTP, with no UI.
 * setUp starts the server on a free port, fixes the device id and sets app.base.url to the server
 * before NetworkModule builds the Retrofit client. Credentials are encrypted with CryptoUtils
 * before they go into the request.
 */
package com.evnemex.app.login

import app.data.model.ColdLoginResponseModel
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import app.di2.NetworkModule
import app.domain.event.Resource
import app.domain.request.ColdLoginRequest
import app.domain.state.UiEvent
import app.login.repository.LoginRepoImpl
import app.security2.CryptoUtils
import backend.BackendServer
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.usecases.LoginUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Password login through the app's LoginUseCase -> LoginRepoImpl -> LoginRemoteApi (NetworkModule's client) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginUseCaseTest {

    private lateinit var server: BackendServer
    private lateinit var useCase: LoginUseCase

    @Before
    fun setUp() {
        // Port 0 lets the server take a free port; server.port() reports the one it got.
        server = BackendServer.start(0)
        // Stores a fixed ANDROID_ID in Robolectric's secure settings, so every run sees the same
        // device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
            .create(LoginRemoteApi::class.java)
        useCase = LoginUseCase(LoginRepoImpl(api))
    }

    @After
    fun tearDown() {
        // Cleared so later tests in the same JVM do not see this server's address.
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun login(username: String, password: String): Resource =
        useCase.coldLoginVerification(
            ColdLoginRequest(CryptoUtils.encrypt(username), CryptoUtils.encrypt(password), 0, "")
        ).blockingGet()!!

    @Test
    fun rightPasswordLogsIn() {
        val result = login("9876543210", "Demo@1234")
        assertEquals(UiEvent.SUCCESS, result.status)
        val body = result.data as ColdLoginResponseModel
        assertTrue(body.response?.accessToken.orEmpty().isNotEmpty())
        assertEquals("9876543210", body.response?.profile?.mobileNumber)
    }

    @Test
    fun wrongPasswordFails() {
        val result = login("demo@example.com", "Wrong@1234")
        // A refused password arrives as a FAIL_400 status tagged COLD_LOGIN_VERIFICATION, with a
        // non-empty message in data, not as an error from the single.
        assertEquals(UiEvent.FAIL_400, result.status)
        assertEquals(UiEvent.COLD_LOGIN_VERIFICATION, result.error)
        assertTrue(result.data.toString().isNotEmpty())
    }
}
