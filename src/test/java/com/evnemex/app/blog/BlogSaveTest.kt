package com.evnemex.app.blog

import com.evnemex.app.start.BackendRule
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.blog.SavedCoffeeBlogResponseModel
import app.blog2.BlogActionPayload
import app.converters.AppPreferences
import app.data.model.ColdLoginResponseModel
import app.di2.NetworkModule
import app.domain.request.ColdLoginRequest
import app.domain.state.UiEvent
import app.login.repository.LoginRepoImpl
import app.security2.CryptoUtils
import blog.BlogRepositoryImpl
import com.evnemex.app.blog.data.remote.BlogRemoteApi
import com.evnemex.app.blog.domain.usecase.BlogUseCase
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.usecases.LoginUseCase
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Save / unsave of a coffee blog: the BlogViewModel the running app's Dagger factory hands out, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlogSaveTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun logIn() {
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
            .create(LoginRemoteApi::class.java)
        val result = LoginUseCase(LoginRepoImpl(api)).coldLoginVerification(
            ColdLoginRequest(CryptoUtils.encrypt("9876543210"), CryptoUtils.encrypt("Demo@1234"), 0, "")
        ).blockingGet()!!
        val prefs = AppPreferences.prefModel
        prefs.authToken = CryptoUtils.encrypt("Bearer " + (result.data as ColdLoginResponseModel).response?.accessToken)
        AppPreferences.savePrefModel(prefs)
    }

    private fun act(viewModel: BlogViewModel, call: () -> Unit): UiEvent? {
        viewModel.responseState.value = null
        call()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            viewModel.responseState.value?.let { return it.status }
            Thread.sleep(10)
        }
        return null
    }

    /** The saved list as the stand-in holds it, read through the app's BlogUseCase. */
    private fun savedIds(): List<Int> {
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        val useCase = BlogUseCase(BlogRepositoryImpl(retrofit.create(BlogRemoteApi::class.java)))
        return (useCase.getSavedBlogList().blockingGet()!!.data as SavedCoffeeBlogResponseModel).response.blogsList
    }

    @Test
    fun saveThenUnsave() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        logIn()
        val viewModel = ViewModelProvider(activity)[BlogViewModel::class.java]

        assertEquals(UiEvent.SUCCESS, act(viewModel) { viewModel.saveBlog(BlogActionPayload("2", "SAVE")) })
        assertTrue(2 in savedIds())

        assertEquals(UiEvent.SUCCESS, act(viewModel) { viewModel.removeBlog(BlogActionPayload("2", "REMOVE")) })
        assertFalse(2 in savedIds())
    }
}
