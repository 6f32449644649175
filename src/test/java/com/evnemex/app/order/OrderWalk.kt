package com.evnemex.app.order

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckoutScreenBinding
import app.databinding.ListLottieBinding
import app.databinding.PaymentBinding3
import app.databinding.OrderSummaryBinding
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.view.adapter.InstantDeliveryAdapter
import com.evnemex.app.order.presentation.view.fragment.CartFragment
import com.evnemex.app.order.presentation.view.fragment.OrderFragment
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Proxy

/** The ordering walks the tests share: the Order tab's store picker, the menu's rows, texts on screen, PNGs of it. */
object OrderWalk {

    /** The device's location as its GPS reports it: next to Andheri Metro, the stand-in's store open round the clock. */
    fun deviceAtAndheri() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.1197; longitude = 72.8468; time = System.currentTimeMillis()
        })
    }

    fun screens(activity: HomeActivity): List<Fragment> = activity.navHostFragment.childFragmentManager.fragments

    /** The store picker the Order tab opened, handed the map its MapView would give it on a device. */
    fun picker(activity: HomeActivity): OrderFragment {
        assertTrue("the store picker opens", idleUntil { activity.navController.currentDestination?.id == R.id.orderFragment })
        val picker = screens(activity).filterIsInstance<OrderFragment>().single()
        CameraUpdateFactory.zza(com.evnemex.app.store.Walk.inert(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(com.evnemex.app.store.Walk.inert(com.google.android.gms.internal.maps.zzk::class.java))
        picker.onMapReady(GoogleMap(com.evnemex.app.store.Walk.inert(IGoogleMapDelegate::class.java)))
        return picker
    }

    /** Taps the picker's tab named [tab] (Nearby, My Address, Favourites). */
    fun tab(picker: OrderFragment, tab: String) = StartTest.tap(text(picker.requireView().findViewById(R.id.tabList)!!, tab)!!)

    /** The store rows the picker lists, once some show (the list shows). */
    fun storeRows(picker: OrderFragment): List<ListLottieBinding> {
        val list = picker.requireView().findViewById<RecyclerView>(R.id.nearbyOrders)!!
        assertTrue("stores are listed", idleUntil { list.isShown && (list.adapter?.itemCount ?: 0) > 0 })
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            .map { DataBindingUtil.getBinding<ListLottieBinding>(it.itemView)!! }
    }

    fun storeRow(picker: OrderFragment, shop: String) = storeRows(picker).first { it.subtitleText.text == shop }

    /**
     * Logged in from the start (or as a [guest]; the device at Andheri), the Order tab opens the store picker for a user
     * with no store, on Nearby, which lists the stores near the device; tapping [shop] opens its menu. Returns on the loaded menu.
     */
    fun pickStoreFromTheOrderTab(shop: String = "Andheri Metro", guest: Boolean = false): HomeActivity {
        deviceAtAndheri()
        val activity = if (guest) StartTest.continueAsGuest() else StartTest.logInThroughUi()
        activity.findViewById<View>(R.id.menuFragment)!!.performClick()
        val picker = picker(activity)
        StartTest.tap(storeRow(picker, shop).subtitleText)
        assertTrue("the menu opens", idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && menuRows(activity).isNotEmpty() })
        return activity
    }

    /** The product rows the menu shows for its chosen category. */
    fun menuRows(activity: HomeActivity): List<OrderSummaryBinding> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerMenu) ?: return emptyList()
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) as? OrderSummaryBinding }
    }

    /** Taps Add on the menu row of [product]: its customisation opens. */
    fun addFromTheMenu(activity: HomeActivity, product: String): View {
        menuRows(activity).first { texts(it.root).contains(product) }.collapsedView.headerInclude.titleText.performClick()
        assertTrue("the customisation opens", idleUntil { activity.navController.currentDestination?.id == R.id.menuCustomizationFragment })
        idleUntil { screens(activity).last().view != null }
        return screens(activity).last().requireView()
    }

    /** From the menu: each of [products] added through its customisation (as it opens) and Add to cart; the basket bar opens the cart. */
    fun cartFromTheMenu(activity: HomeActivity, vararg products: String) {
        products.forEachIndexed { i, product ->
            addFromTheMenu(activity, product).findViewById<View>(R.id.tvProductAddToCart)!!.performClick()
            val added = if (i == 0) "1 item added" else "${i + 1} items added"
            assertTrue("$product added", idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment &&
                activity.findViewById<View>(R.id.tvViewCart)?.isShown == true && texts(activity.findViewById<View>(R.id.tvViewCart)!!.parent as View).contains(added) })
        }
        activity.findViewById<View>(R.id.tvViewCart)!!.performClick()
        assertTrue("the cart opens", idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment && screens(activity).last().view != null })
    }

    /**
     * On the cart [cartFromTheMenu] opened: it is take-away (no delivery address block); Pay with -> other payment methods,
     * then Place order reaches the payment step.
     */
    fun placeTakeAwayOrder(activity: HomeActivity) {
        val cart = screens(activity).filterIsInstance<CartFragment>().single()
        val binding = DataBindingUtil.getBinding<CheckoutScreenBinding>(cart.requireView())!!
        val model = CartFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(cart) as CartViewModel
        val idle = { assertTrue(idleUntil { model.isNotRefreshing() && (binding.headerInclude.recyclerView.adapter as? InstantDeliveryAdapter)?.clickEnabled == true }) }
        idle()
        assertEquals("take-away: no delivery address", View.GONE, binding.paymentInclude.root.visibility)
        StartTest.tap(binding.addressInclude.clPayWith)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payWithFragment })
        val payWith = DataBindingUtil.getBinding<PaymentBinding3>(screens(activity).last().requireView())!!
        assertTrue("the cards loaded", idleUntil { !payWith.root.findViewById<View>(R.id.bind9)!!.isShown })
        StartTest.tap(payWith.headerBar.root)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
        idle()
        StartTest.tap(binding.addressInclude.tvPlaceOrder)
        assertTrue("the payment step", idleUntil { activity.navController.currentDestination?.id == R.id.paymentFlowFragment })
    }

    /** Every text shown under the view. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first view under [view] showing [text]. */
    fun text(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it), text) }
        else -> null
    }

    /** The top of [view] in its window. */
    fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /** [view] drawn as it shows. */
    fun drawn(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** Draws the window (or a dialog's [view]) to target/order/[name].png, to look at. */
    fun png(activity: HomeActivity, name: String, view: View = activity.window.decorView) {
        File("target/order").mkdirs()
        FileOutputStream("target/order/$name.png").use { drawn(view).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
