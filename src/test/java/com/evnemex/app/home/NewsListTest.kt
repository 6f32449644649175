package com.evnemex.app.home

import com.evnemex.app.start.BackendRule
import app.di2.NetworkModule
import app.domain.state.UiEvent
import app.home.data.NewsRepositoryImpl
import app.model.NewsResponse2
import com.evnemex.app.home.data.remote.NewsRemoteApi
import com.evnemex.app.home.domain.usecase.NewsListUseCase
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news list through NewsListUseCase -> NewsRepositoryImpl -> NewsRemoteApi against the backend stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
class NewsListTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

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
