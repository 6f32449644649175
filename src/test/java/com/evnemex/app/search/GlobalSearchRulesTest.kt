package com.evnemex.app.search

import android.provider.Settings
import app.catalog.AutoSuggestionResponse
import app.catalog.GlobalSearchResponse
import app.catalog.RecentSearchesResponse
import app.converters.AppPreferences
import app.data.model.ColdLoginResponseModel
import app.di2.GlobalSearchModule
import app.di2.NetworkModule
import app.domain.request.ColdLoginRequest
import app.domain.state.UiEvent
import app.login.repository.LoginRepoImpl
import app.security2.CryptoUtils
import backend.BackendServer
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.usecases.LoginUseCase
import com.evnemex.app.search.domain.usecases.GlobalSearchUseCase2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The remote global search of the started app (GlobalSearchUseCase2 over GlobalSearchRepoImpl) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchRulesTest {

    private lateinit var server: BackendServer
    private lateinit var search: GlobalSearchUseCase2

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        val login = LoginUseCase(LoginRepoImpl(retrofit.create(LoginRemoteApi::class.java))).coldLoginVerification(
            ColdLoginRequest(CryptoUtils.encrypt("9876543210"), CryptoUtils.encrypt("Demo@1234"), 0, "")
        ).blockingGet()!!
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply {
            authToken = CryptoUtils.encrypt("Bearer " + (login.data as ColdLoginResponseModel).response?.accessToken)
            isLogin = true
        })
        search = GlobalSearchUseCase2(GlobalSearchModule().provideGlobalSearchRepo(GlobalSearchModule().provideGlobalSearchRemoteApi(retrofit)))
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    @Test
    fun suggestionsMatchTheTypedPrefixAndSearchesBecomeRecentKeys() {
        val suggestions = search.autoSuggestionAPI("lat").blockingGet()!!
        assertEquals(UiEvent.AUTO_SUGGESTION, suggestions.error)
        val words = (suggestions.data as AutoSuggestionResponse).response
        assertTrue(words.isNotEmpty())
        assertTrue(words.all { s -> s.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).any { it.startsWith("lat") } })

        val results = search.callSearchAPI("latte").blockingGet()!!
        assertEquals(UiEvent.SUCCESS, results.status)
        assertTrue(results.data is GlobalSearchResponse)
        search.callSearchAPI("mocha").blockingGet()
        val recent = (search.getRecentSearches().blockingGet()!!.data as RecentSearchesResponse).response
        assertEquals(listOf("mocha", "latte"), recent)
    }
}
