/*
 * Drives the saved-address screens through HomeActivity's real navigation under Robolectric, and
 * checks both the views and the addresses the fake backend stored. Tests that need the map call
 * addNew, which walks Account -> My addresses -> Add new address and hands AddNewAddressFragment a
 * GoogleMap built on reflective proxies. form then carries on to the edit form. The proxies record
 * each camera move into cameraMoves, and the shadowed Geocoder answers every coordinate with one
 * Indiranagar address. clearSavedAddresses runs before each test, so the list's first row is the
 * address that test created.
 */
package com.evnemex.app.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.LocationManager
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileBinding
import app.databinding.ProfileEditBinding
import app.databinding.ProfileMapBinding
import app.databinding.RadioOptionBinding2
import backend.ProfileRoutes
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.ProfileWalk.account
import com.evnemex.app.profile.ProfileWalk.arrive
import com.evnemex.app.profile.ProfileWalk.row
import com.evnemex.app.profile.ProfileWalk.shown
import com.evnemex.app.profile.ProfileWalk.tap
import com.evnemex.app.profile.presentation.fragment.AddNewAddressFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * Saved addresses from the Account tab: add one on the map screen, edit and delete it. Play services cannot draw a
 * map here and the device has no geocoder: the tests stand in for the host's map (it reports its camera position
 * when it comes to rest) and geocoder (one place at every point).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [AddressJobTest.HostGeocoder::class])
class AddressJobTest {

    /**
     * The rule supplies the fake backend server, so assertions check what the app sent as well as
     * what it shows.
     */
    @get:Rule
    val backend = BackendRule()
    /**
     * A getter, so it is evaluated again on each access and idleUntil polls always see the
     * server's current state; the account is looked up by the demo mobile number.
     */
    private val saved get() = ProfileRoutes.addressesOf(backend.server.accounts.find("9876543210"))

    @Implements(android.location.Geocoder::class)
    class HostGeocoder {
        // Ignores the coordinates and maxResults and always returns one address with locality
        // Indiranagar; the tests expect that locality on the map title, on the list row and in the
        // saved address.
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale.US).apply {
            setAddressLine(0, "100 Feet Road, Indiranagar, Bengaluru"); locality = "Indiranagar"; postalCode = "560038"; countryName = "India"
        })
    }

    /** Play services' location settings check: the device's settings are met. */
    @Implements(LocationServices::class)
    class HostLocationSettings {
        companion object {
            @JvmStatic
            @Implementation
            fun getSettingsClient(activity: Activity): SettingsClient =
                Proxy.newProxyInstance(SettingsClient::class.java.classLoader, arrayOf(SettingsClient::class.java)) { _, _, _ ->
                    Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
                } as SettingsClient
        }
    }

    /** The list shows the Room copy first (the database outlives a test): an address left there would be row 0. */
    @Before
    fun clearSavedAddresses() = DatabaseHolder.getDatabase()!!.getAddressDao().clearAddresses()

    /** A stand-in for a Play services interface: [answer] first, else nothing (0, false, null or another stand-in). */
    private fun <T> host(type: Class<T>, answer: (Method, Array<Any?>?) -> Any? = { _, _ -> Unit }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            val own = answer(method, args)
            // The answer lambda returns Unit to mean it has no answer; any other value, null
            // included, becomes the result. For example, the moveCamera answer returns null, so
            // that void call ends there without falling through to the defaults.
            val r = method.returnType
            when {
                own != Unit -> own
                // A proxy that returns null for a primitive return type fails when the value is
                // unboxed, so primitives get false, 0, 0f or 0.0 instead.
                r == Boolean::class.javaPrimitiveType -> false
                r == Int::class.javaPrimitiveType -> 0
                r == Float::class.javaPrimitiveType -> 0f
                r == Double::class.javaPrimitiveType -> 0.0
                // A Play services interface returned from a call gets its own nested proxy with no
                // answer, so chained calls on it also return defaults instead of null.
                r.isInterface && r.name.startsWith("com.google.android.gms") -> host(r)
                else -> null
            }
        })

    /** Where the screen moved the map's camera to, in turn. */
    private val cameraMoves = mutableListOf<LatLng>()

    /** Account tab -> My addresses -> Add new address: the map screen, its map at rest over Indiranagar. */
    private fun addNew(): HomeActivity {
        // Location permission is granted and the provider is switched on before the screens open,
        // so the map screen does not ask for location, unlike in
        // theMapScreenAsksForLocationWhenOnlyFilesAreAllowed.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        // account opens the Account tab, row taps the My addresses entry, and arrive waits until
        // the navigation destination matches.
        val activity = account()
        row(activity, R.string.my_addresses)
        arrive(activity, R.id.myAddressesFragment)
        // On the addresses list, the add action is bound to avatarImage in ProfileBinding.
        shown<ProfileBinding>(activity).avatarImage.performClick()
        arrive(activity, R.id.AddNewAddressFragment)
        // Both are filled in by the proxies below. atRest is the listener the screen passes to
        // setOnCameraIdleListener, and update is the target of the last newCameraPosition built.
        var atRest: zzp? = null
        var update: LatLng? = null
        // The proxy given to CameraUpdateFactory.zza records the target when newCameraPosition is
        // called, and moveCamera later appends that target to cameraMoves. The order matters: a
        // moveCamera with no newCameraPosition before it would fail on update!!.
        CameraUpdateFactory.zza(host(ICameraUpdateFactoryDelegate::class.java) { m, a ->
            if (m.name == "newCameraPosition") update = (a!![0] as CameraPosition).target
            Unit
        })
        (activity.navHostFragment.childFragmentManager.fragments.last() as AddNewAddressFragment).onMapReady(GoogleMap(host(IGoogleMapDelegate::class.java) { m, a ->
            when (m.name) {
                "setOnCameraIdleListener" -> { atRest = a!![0] as zzp?; null }
                "moveCamera" -> { cameraMoves.add(update!!); null }
                "getCameraPosition" -> CameraPosition.fromLatLngZoom(LatLng(12.9719, 77.6412), 18f)
                else -> Unit
            }
        }))
        // Calls zzb on the listener the screen registered. getCameraPosition answers a fixed
        // position at zoom 18. If onMapReady registered no idle listener, this line throws a
        // NullPointerException.
        atRest!!.zzb()
        return activity
    }

    /** Confirms the map's place and fills the form's house number and street. */
    private fun form(activity: HomeActivity): ProfileEditBinding {
        val map = shown<ProfileMapBinding>(activity)
        // The map title changing to the geocoded locality shows the rest event was handled, and
        // only then is the location confirmed.
        assertTrue(idleUntil { map.titleView.text.toString() == "Indiranagar" })
        map.confirmLocation.performClick()
        arrive(activity, R.id.EditAddressFragment)
        return shown<ProfileEditBinding>(activity).apply {
            // Confirm starts disabled and is enabled only once the house number and street are
            // typed, which the callers then assert.
            assertFalse(confirmBtn.isEnabled)
            etHouseNo.setText("12")
            etOptionalAddress.setText("2nd Cross")
            // Lets the text watchers run before the binding is handed back.
            StartTest.idle(100)
        }
    }

    /**
     * Waits until row 0 is laid out, then reads its RadioOptionBinding2 from the item view.
     * Because the database was cleared before the test, row 0 is the address the test made.
     */
    private fun firstRow(activity: HomeActivity): RadioOptionBinding2 {
        val list = shown<ProfileBinding>(activity).menuList
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
    }

    @Test
    fun addressIsAddedFromTheMapEditedAndDeleted() {
        val activity = addNew()
        val form = form(activity)
        assertTrue(form.confirmBtn.isEnabled)
        form.confirmBtn.performClick()
        arrive(activity, R.id.myAddressesFragment)
        // The row joins house number, street and locality with commas: 12, 2nd Cross, Indiranagar.
        assertTrue(idleUntil { firstRow(activity).priceText.text.toString() == "12, 2nd Cross, Indiranagar" })
        // single() fails unless the backend holds exactly one address for the account.
        assertEquals("HOME" to "Indiranagar", saved.single().let { it.get("addressType").asString to it.get("otherAddressDetails").asString })

        // In a row, subtitleText opens editing and titleText starts the delete.
        firstRow(activity).subtitleText.performClick()
        arrive(activity, R.id.EditAddressFragment)
        val edit = shown<ProfileEditBinding>(activity)
        assertEquals("12", edit.etHouseNo.text.toString())
        edit.etHouseNo.setText("Flat 12B")
        // Confirm is polled because it is enabled only after the edited text has been processed.
        assertTrue(idleUntil { edit.confirmBtn.isEnabled })
        edit.confirmBtn.performClick()
        arrive(activity, R.id.myAddressesFragment)
        assertTrue(idleUntil { firstRow(activity).priceText.text.toString() == "Flat 12B, 2nd Cross, Indiranagar" })

        firstRow(activity).titleText.performClick()
        // The delete asks for confirmation in a dialog, and tap looks for the Yes text inside its
        // views.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.yes))
        // Both the server and the list must become empty; a null adapter counts as zero rows.
        assertTrue(idleUntil { saved.isEmpty() })
        assertTrue(idleUntil { (shown<ProfileBinding>(activity).menuList.adapter?.itemCount ?: 0) == 0 })
    }

    /** Files allowed but not location: the map screen asks for location (Account tab -> My addresses -> Add new address). */
    @Test
    @Config(shadows = [HostLocationSettings::class])
    fun theMapScreenAsksForLocationWhenOnlyFilesAreAllowed() {
        val app = RuntimeEnvironment.getApplication()
        // Storage permissions are granted and location is denied explicitly, so the only prompt
        // the map screen can raise is for location.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val activity = account()
        row(activity, R.string.my_addresses)
        arrive(activity, R.id.myAddressesFragment)
        // Remembers the last request made before the map screen opens. The check below compares by
        // identity, so it passes only on a new request made by that screen.
        val asked = shadowOf(activity).lastRequestedPermission
        shown<ProfileBinding>(activity).avatarImage.performClick()
        arrive(activity, R.id.AddNewAddressFragment)
        assertTrue(idleUntil { shadowOf(activity).lastRequestedPermission.let { it !== asked && Manifest.permission.ACCESS_FINE_LOCATION in it!!.requestedPermissions } })
    }

    /** "Someone else" on the form asks for the receiver; Save waits for a 10-digit mobile. */
    @Test
    fun receiverForSomeoneElseNeedsTenDigits() {
        val activity = addNew()
        val form = form(activity)
        // notifySwitch turns on the someone-else mode, which shows the receiver fields.
        form.notifySwitch.performClick()
        assertEquals(View.VISIBLE, form.receiverDetailsLayout.visibility)
        form.etReceiverNameElse.setText("Asha")
        // Only five digits, so Confirm has to stay disabled.
        form.etReceiverPhoneNoElse.setText("98765")
        StartTest.idle(100)
        assertFalse(form.confirmBtn.isEnabled)
        form.etReceiverPhoneNoElse.setText("9876500001")
        assertTrue(idleUntil { form.confirmBtn.isEnabled })
        form.confirmBtn.performClick()
        // endsWith lets the check pass whether or not anything comes before the ten digits in the
        // stored number.
        assertTrue(idleUntil { saved.singleOrNull()?.get("receiverPhoneNumber")?.asString?.endsWith("9876500001") == true })
    }

    /** Typing an area on the map screen lists suggestions in place of the current-location row; clearing brings it back. */
    @Test
    fun areaSearchShowsSuggestionsAndClearHidesThem() {
        val activity = addNew()
        val map = shown<ProfileMapBinding>(activity)
        assertEquals(activity.getString(R.string.add_new_address), map.toolbar.titleText.text.toString())
        // Typing hides the current-location header and shows the suggestion list; clearButton
        // empties the field and swaps them back.
        map.cardBinding.areaEditText.setText("Indiranagar")
        StartTest.idle(100)
        assertEquals(View.VISIBLE, map.recyclerView.visibility)
        assertEquals(View.GONE, map.headerBinding.root.visibility)
        map.cardBinding.clearButton.performClick()
        StartTest.idle(100)
        assertEquals("", map.cardBinding.areaEditText.text.toString())
        assertEquals(View.GONE, map.recyclerView.visibility)
        assertEquals(View.VISIBLE, map.headerBinding.root.visibility)
    }

    /** A place picked from the area search's suggestions: its name shows and the map moves to it. */
    @Test
    fun aPlacePickedFromTheAreaSearchMovesTheMapThere() {
        val activity = addNew()
        val map = shown<ProfileMapBinding>(activity)
        // A partial name is typed, and the first suggestion is tapped once its row is laid out.
        map.cardBinding.areaEditText.setText("Koram")
        assertTrue(idleUntil { map.recyclerView.findViewHolderForAdapterPosition(0) != null })
        StartTest.tap(map.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(idleUntil { map.cardBinding.placeNameView.text.toString() == "Koramangala" })
        // The last entry in cameraMoves is the move made after the pick, recorded through the
        // moveCamera proxy using the target captured from newCameraPosition.
        assertEquals(LatLng(12.9352, 77.6245), cameraMoves.last())
    }
}
