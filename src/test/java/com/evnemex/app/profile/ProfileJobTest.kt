package com.evnemex.app.profile

import android.provider.Settings
import app.api.model.DeliveryAddressResponseModel
import app.di2.AddressModule
import app.di2.HelpCenterModule
import app.di2.NetworkModule
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.request.AddAddressRequestModel
import app.request.DeleteAddressRequestModel
import backend.BackendServer
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.domain.usecases.AddressUseCase
import com.evnemex.app.profile.domain.usecases.PasswordUseCase
import com.evnemex.app.profile.domain.usecases.ProfileHelpCenterUseCase
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import writetous.WriteToUsRequest

/**
 * The profile jobs from the started app, signed in with the stand-in's demo account, through the
 * profile use cases built as the app's Dagger modules build them: the password rules, deleting an
 * address, a write-to-us query (screens: AccountJobTest, ProfileEditJobTest, ProfileScreensJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobTest {

    private lateinit var server: BackendServer
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val network = NetworkModule()
        retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        logInDemo()
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    private fun ok(resource: Resource?, event: UiEvent): Any {
        assertEquals("$event: ${resource?.data}", UiEvent.SUCCESS, resource!!.status)
        assertEquals(event, resource.error)
        return resource.data!!
    }

    @Test
    fun passwordRules() {
        val rules = PasswordUseCase()
        @Suppress("UNCHECKED_CAST")
        fun check(p: String) = rules.validatePasswordAsync(p).blockingGet().data as Map<String, Boolean>
        assertFalse(check("Fresh@1").getValue("CHARACTERS"))
        assertFalse(check("fresh@1234").getValue("UPPERCASE"))
        assertFalse(check("Fresh@abcd").getValue("NUMERIC"))
        assertFalse(check("Fresh12345").getValue("SYMBOL"))
        assertFalse(check("Fresh@1234").containsValue(false))
    }

    @Test
    fun addressesAddListDelete() {
        val address = AddressModule().let { AddressUseCase(it.provideAddressRepo(it.provideAddressRemoteApi(retrofit))) }
        ok(address.addAddress(AddAddressRequestModel(addressType = "HOME", latitude = 12.97, longitude = 77.59, houseNo = "12",
            address = "MG Road", pincode = "560001", receiverName = "Asha", receiverPhoneNumber = "9876500000")).blockingGet(), UiEvent.ADD_ADDRESS)
        val list = ok(address.getUsersDeliveryAddress().blockingGet(), UiEvent.GET_DELIVERY_ADDRESS) as DeliveryAddressResponseModel
        val saved = list.response.addresses.single { it.receiverName == "Asha" }
        ok(address.deleteAddress(DeleteAddressRequestModel(saved.deliveryAddressOid)).blockingGet(), UiEvent.DELETE_ADDRESS)
        val after = ok(address.getUsersDeliveryAddress().blockingGet(), UiEvent.GET_DELIVERY_ADDRESS) as DeliveryAddressResponseModel
        assertTrue(after.response.addresses.none { it.receiverName == "Asha" })
    }

    @Test
    fun helpCentreWriteToUs() {
        val help = HelpCenterModule().let { ProfileHelpCenterUseCase(it.provideHelpCenterRepo(it.provideHelpCenterRemoteApi(retrofit))) }
        ok(help.getWriteToUs().blockingGet(), UiEvent.GET_WRITE_TO_US)
        ok(help.submitQuery(WriteToUsRequest("9876543210", "Order", "Where is my order?", "", "", "demo@example.com")).blockingGet(), UiEvent.SUBMIT_QUERY)
    }
}
