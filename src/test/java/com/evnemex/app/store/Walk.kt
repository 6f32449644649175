package com.evnemex.app.store

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreBannerBinding
import app.databinding.StoreDetailBinding3
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.store.presentation.adapter.NearbyStoreAdapter
import com.evnemex.app.store.presentation.view.fragment.FindStoreFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** What a user sees and taps, for the walks of the store, events, track-order and search tests. */
object Walk {

    /** The screen on top of the navigation host (a sheet or dialog when one shows). */
    fun top(activity: HomeActivity): Fragment = activity.navHostFragment.childFragmentManager.fragments.last()

    /** The dialogs the screens show (sheets and their own pop-ups). */
    fun dialogs(activity: HomeActivity): List<DialogFragment> {
        fun dialogs(fragments: List<Fragment>): List<DialogFragment> =
            fragments.flatMap { (if (it is DialogFragment) listOf(it) else emptyList()) + dialogs(it.childFragmentManager.fragments) }
        return dialogs(activity.supportFragmentManager.fragments).filter { it.dialog?.isShowing == true }
    }

    /** The windows of the dialogs shown, the latest first, then the activity's. */
    private fun windows(activity: HomeActivity): List<View> = dialogs(activity).mapNotNull { it.dialog?.window?.decorView }.reversed() + activity.window.decorView

    fun views(view: View): Sequence<View> = sequenceOf(view) +
        if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { views(view.getChildAt(it)) } else emptySequence()

    /** The shown text view reading [text] (or containing it, when not [exact]) in the top window that has one. */
    fun text(activity: HomeActivity, text: String, exact: Boolean = true): TextView? = windows(activity).firstNotNullOfOrNull { root ->
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && if (exact) it.text.toString() == text else it.text.contains(text) }
    }

    /** Waits for [text] to show, then taps it, or the list row or clickable view holding it. */
    fun tap(activity: HomeActivity, text: String, exact: Boolean = true) {
        check(idleUntil { text(activity, text, exact) != null }) { "\"$text\" never shows on ${top(activity)}" }
        var view: View = text(activity, text, exact)!!
        while (!view.hasOnClickListeners() && view.parent is View && (view.parent as View).parent != null && view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
    }

    /** The device is near Bandra, Mumbai, with location on and allowed: the Linking Road store is the nearest. */
    fun placeNearBandra() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.0650; longitude = 72.8350; time = System.currentTimeMillis()
        })
    }

    /** Home -> the first banner's "Order now" -> its promotion's "Find a store" -> the store finder, its map ready, stores listed. */
    fun openFinder(activity: HomeActivity): FindStoreFragment {
        tap(activity, "Order now")
        tap(activity, "Find a store")
        check(idleUntil { top(activity) is FindStoreFragment })
        val finder = top(activity) as FindStoreFragment
        giveMap(finder)
        check(idleUntil { stores(finder).isNotEmpty() })
        return finder
    }

    /** The stores the finder lists, by name. */
    fun stores(finder: FindStoreFragment) = (finder.storeList().adapter as? NearbyStoreAdapter)?.getStores()?.map { it.shopName }.orEmpty()

    private fun FindStoreFragment.storeList() = DataBindingUtil.getBinding<StoreDetailBinding3>(requireView())!!.nearbyStoresInclude.categoryList

    /** On the finder, scrolls the row of stores to [store] and taps it: its details. */
    fun openStore(activity: HomeActivity, finder: FindStoreFragment, store: String) {
        finder.storeList().scrollToPosition(stores(finder).indexOf(store))
        tap(activity, store)
        check(idleUntil { activity.navController.currentDestination?.id == R.id.storeDetailsFragment })
    }

    /** From home, picks [store] through the store locator and taps "Order now" on its details: its menu shows. */
    fun orderFrom(activity: HomeActivity, store: String) {
        openStore(activity, openFinder(activity), store)
        DataBindingUtil.getBinding<StoreBannerBinding>(top(activity).requireView())!!.storeActions.placeOrderText.performClick()
        check(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && text(activity, store) != null })
    }

    /** Waits for the list row showing [text], then taps the view [id] in that row. */
    fun tapInRow(activity: HomeActivity, text: String, id: Int) {
        check(idleUntil { text(activity, text) != null }) { "\"$text\" never shows on ${top(activity)}" }
        var row: View = text(activity, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(id)!!.performClick()
    }

    /** Play services draw no map here: hands [screen] the map its MapView gives it on a device, one whose calls do nothing. */
    fun giveMap(screen: OnMapReadyCallback) {
        CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(inert(com.google.android.gms.internal.maps.zzk::class.java))
        screen.onMapReady(GoogleMap(inert(IGoogleMapDelegate::class.java)))
    }

    /** Play services draw no map here: an interface whose calls do nothing (nested interfaces alike). */
    fun <T> inert(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        val r = method.returnType
        when {
            r == Boolean::class.javaPrimitiveType -> false
            r == Int::class.javaPrimitiveType -> 0
            r == Float::class.javaPrimitiveType -> 0f
            r == Long::class.javaPrimitiveType -> 0L
            r == Double::class.javaPrimitiveType -> 0.0
            r.isInterface && r.name.startsWith("com.google.android.gms") -> inert(r)
            else -> null
        }
    })
}
