package com.evnemex.app.profile

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.converters.AppPreferences
import app.converters.PrefModel
import app.di2.NetworkModule
import app.databinding.ProfileBinding
import app.databinding.ProfileMapBinding
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.presentation.fragment.AddNewAddressFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import androidx.databinding.ViewDataBinding
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy
import retrofit2.Retrofit
import app.databinding.ProfileEditBinding
import app.databinding.RadioOptionBinding2
import app.di2.AddressModule
import app.api.model.DeliveryAddressResponseModel
import app.request.AddAddressRequestModel
import com.evnemex.app.profile.domain.usecases.AddressUseCase
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.core.database.DatabaseHolder

/** Add an address from the saved-addresses screen: searching the map screen shows suggestions, clearing hides them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressJobTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() { AppPreferences.savePrefModel(PrefModel()) }

    /** The list shows the Room copy first (the database outlives a test): an address left there would be row 0. */
    @org.junit.Before
    fun clearSavedAddresses() = DatabaseHolder.refreshDatabase()!!.getAddressDao().clearAddresses()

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

    private fun startWithLocation(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        return activity
    }

    private fun signIn(): Retrofit {
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        logInDemo()
        return retrofit
    }

    @Test
    fun addAddressSearchShowsSuggestionsAndClearHidesThem() {
        val activity = startWithLocation()
        signIn()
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

    private fun <T : ViewDataBinding> shown(activity: HomeActivity): T = DataBindingUtil.getBinding<T>(
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView())!!

    private fun homeAddress(receiverName: String? = null, receiverPhone: String? = null) = AddAddressRequestModel(addressType = "HOME",
        location = "100 Feet Road, Bengaluru", latitude = 12.97, longitude = 77.64, houseNo = "12", address = "2nd Cross",
        landmark = "Near the park", pincode = "560038", receiverName = receiverName, receiverPhoneNumber = receiverPhone)

    /** Saves [address] through the app's use case, opens the list the account hub opens and taps the row's edit. */
    private fun editSaved(address: AddAddressRequestModel): Pair<HomeActivity, AddressUseCase> {
        val activity = startWithLocation()
        val addresses = AddressModule().let { AddressUseCase(it.provideAddressRepo(it.provideAddressRemoteApi(signIn()))) }
        addresses.addAddress(address).blockingGet()
        activity.navController.navigate(R.id.myAddressesFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = shown<ProfileBinding>(activity).menuList
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        DataBindingUtil.getBinding<RadioOptionBinding2>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.EditAddressFragment, activity.navController.currentDestination?.id)
        return activity to addresses
    }

    private fun saved(addresses: AddressUseCase) =
        (addresses.getUsersDeliveryAddress().blockingGet()!!.data as DeliveryAddressResponseModel).response.addresses.single()

    /** Edit a saved HOME address from the list: the form shows it, the change is saved and the list shows it. */
    @Test
    fun editAddressFromTheListSavesTheChange() {
        val (activity, addresses) = editSaved(homeAddress())
        val form = shown<ProfileEditBinding>(activity)
        assertEquals("12" to "Near the park", form.etHouseNo.text.toString() to form.etLandmark.text.toString())
        form.etHouseNo.setText("Flat 12B")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.confirmBtn.isEnabled)
        form.confirmBtn.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.myAddressesFragment })
        assertEquals("Flat 12B" to "HOME", saved(addresses).let { it.houseNo to it.addressType })
        val rows = shown<ProfileBinding>(activity).menuList
        assertTrue(idleUntil { rows.findViewHolderForAdapterPosition(0) != null })
        // The returning list shows its old row until the reload answers.
        assertTrue(idleUntil { DataBindingUtil.getBinding<RadioOptionBinding2>(rows.findViewHolderForAdapterPosition(0)!!.itemView)!!.priceText.text.startsWith("Flat 12B, ") })
    }

    /** A saved receiver comes back with "someone else" on; the form saves only with a 10-digit receiver mobile. */
    @Test
    fun receiverForSomeoneElseNeedsTenDigits() {
        val (activity, addresses) = editSaved(homeAddress("Asha", "9876500000"))
        val form = shown<ProfileEditBinding>(activity)
        assertTrue(form.notifySwitch.isChecked)
        assertEquals(View.VISIBLE, form.receiverDetailsLayout.visibility)
        assertEquals("Asha" to "9876500000", form.etReceiverNameElse.text.toString() to form.etReceiverPhoneNoElse.text.toString())
        form.etReceiverPhoneNoElse.setText("98765")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.confirmBtn.isEnabled)
        form.etReceiverPhoneNoElse.setText("9876500001")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.confirmBtn.isEnabled)
        form.confirmBtn.performClick()
        assertTrue(idleUntil { saved(addresses).receiverPhoneNumber == "9876500001" })
    }
}
