package com.evnemex.app.profile

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.converters.AppPreferences
import app.converters.PrefModel
import app.data.model.ColdLoginResponseModel
import app.di2.NetworkModule
import app.domain.request.ColdLoginRequest
import app.login.repository.LoginRepoImpl
import app.security2.CryptoUtils
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.usecases.LoginUseCase
import app.databinding.ProfileBinding
import app.databinding.ProfileMapBinding
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.presentation.fragment.AddNewAddressFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy

/** Add an address from the saved-addresses screen: searching the map screen shows suggestions, clearing hides them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressJobTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() { AppPreferences.savePrefModel(PrefModel()) }

    /** Play services cannot draw a map here: calls do nothing. */
    private fun <T> inert(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        val r = method.returnType
        when {
            r == Boolean::class.javaPrimitiveType -> false
            r == Int::class.javaPrimitiveType -> 0
            r == Float::class.javaPrimitiveType -> 0f
            r == Double::class.javaPrimitiveType -> 0.0
            r.isInterface && r.name.startsWith("com.google.android.gms") -> inert(r)
            else -> null
        }
    })

    @Test
    fun addAddressSearchShowsSuggestionsAndClearHidesThem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor())).create(LoginRemoteApi::class.java)
        val login = LoginUseCase(LoginRepoImpl(api)).coldLoginVerification(
            ColdLoginRequest(CryptoUtils.encrypt("9876543210"), CryptoUtils.encrypt("Demo@1234"), 0, "")).blockingGet()!!.data as ColdLoginResponseModel
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { authToken = CryptoUtils.encrypt("Bearer " + login.response?.accessToken); isLogin = true })
        activity.navController.navigate(R.id.MyAddressesFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        DataBindingUtil.getBinding<ProfileBinding>(host.fragments.last().requireView())!!.avatarImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.AddNewAddressFragment, activity.navController.currentDestination?.id)

        val fragment = host.fragments.last() as AddNewAddressFragment
        CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate::class.java))
        fragment.onMapReady(GoogleMap(inert(IGoogleMapDelegate::class.java)))
        val binding = DataBindingUtil.getBinding<ProfileMapBinding>(fragment.requireView())!!
        assertEquals(activity.getString(R.string.add_new_address), binding.toolbar.titleText.text.toString())
        binding.cardBinding.areaEditText.setText("Indiranagar")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
        assertEquals(View.GONE, binding.headerBinding.root.visibility)
        binding.cardBinding.clearButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", binding.cardBinding.areaEditText.text.toString())
        assertEquals(View.GONE, binding.recyclerView.visibility)
        assertEquals(View.VISIBLE, binding.headerBinding.root.visibility)
    }

}
