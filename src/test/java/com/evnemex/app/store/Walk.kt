package com.evnemex.app.store

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Proxy

/** What a user sees and taps, for the walks of the store, events, track-order and search tests. */
object Walk {

    /** The screen on top of the navigation host (a sheet or dialog when one shows). */
    fun top(activity: HomeActivity): Fragment = activity.navHostFragment.childFragmentManager.fragments.last()

    private fun windows(activity: HomeActivity): List<View> = activity.navHostFragment.childFragmentManager.fragments
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.reversed() + activity.window.decorView

    private fun views(view: View): Sequence<View> = sequenceOf(view) +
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

    /** Play services draw no map here: hands [screen] the map its MapView gives it on a device, one whose calls do nothing. */
    fun giveMap(screen: OnMapReadyCallback) {
        CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(inert(com.google.android.gms.internal.maps.zzk::class.java))
        screen.onMapReady(GoogleMap(inert(IGoogleMapDelegate::class.java)))
    }

    private fun <T> inert(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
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
