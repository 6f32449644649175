package com.evnemex.app.start

import android.os.Looper
import app.converters.AppPreferences
import app.converters.PrefModel
import app.data.model.ColdLoginResponseModel
import app.di2.NetworkModule
import app.domain.request.ColdLoginRequest
import app.login.repository.LoginRepoImpl
import app.security2.CryptoUtils
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.usecases.LoginUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun splashHandsOverToWelcome() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntilWelcome(activity)
        assertEquals(R.id.welcomeScreenFragment, activity.navController.currentDestination?.id)
        assertEquals(R.id.splashFragment, activity.navController.previousBackStackEntry?.destination?.id)
    }

    companion object {
        /** Lets the splash animation load (on a background thread) and play to its end. */
        fun runUntilWelcome(activity: HomeActivity) {
            repeat(300) {
                if (activity.navController.currentDestination?.id == R.id.welcomeScreenFragment) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        }

        /** Idles the main looper until [condition] holds, for about 18 s at most; false if it never does. */
        fun idleUntil(condition: () -> Boolean): Boolean {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return true
                Thread.sleep(10)
            }
            return false
        }

        /** The view with [id] on the top sheet or dialog of the navigation host if one shows, else in the activity's window. */
        fun viewOf(activity: HomeActivity, id: Int): android.view.View? =
            activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
                .lastOrNull()?.dialog?.findViewById(id) ?: activity.findViewById(id)

        /** Logs the demo account in through the app's LoginUseCase and stores its token (plus what [prefs] sets); returns the answer. */
        fun logInDemo(prefs: PrefModel.(ColdLoginResponseModel) -> Unit = {}): ColdLoginResponseModel {
            val network = NetworkModule()
            val api = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor())).create(LoginRemoteApi::class.java)
            val login = LoginUseCase(LoginRepoImpl(api)).coldLoginVerification(
                ColdLoginRequest(CryptoUtils.encrypt("9876543210"), CryptoUtils.encrypt("Demo@1234"), 0, "")).blockingGet()!!.data as ColdLoginResponseModel
            AppPreferences.savePrefModel(AppPreferences.prefModel.apply { authToken = CryptoUtils.encrypt("Bearer " + login.response?.accessToken); isLogin = true; prefs(login) })
            return login
        }
    }
}
