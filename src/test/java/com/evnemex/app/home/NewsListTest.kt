package com.evnemex.app.home

import android.provider.Settings
import app.di2.NetworkModule
import app.domain.state.UiEvent
import app.home.data.NewsRepositoryImpl
import app.model.NewsResponse2
import backend.BackendServer
import com.evnemex.app.home.data.remote.NewsRemoteApi
import com.evnemex.app.home.domain.usecase.NewsListUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The news list through NewsListUseCase -> NewsRepositoryImpl -> NewsRemoteApi against the backend stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
class NewsListTest {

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

    @Test
    fun newsListLoads() {
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
            .create(NewsRemoteApi::class.java)
        val result = NewsListUseCase(NewsRepositoryImpl(api)).newsList(20, "").blockingGet()
        assertEquals(UiEvent.SUCCESS, result.status)
        val news = (result.data as NewsResponse2).response.data
        assertTrue(news.isNotEmpty())
        assertEquals("New store opens downtown", news[0].attributes.newsTitle)
    }
}
