/*
 * Kotlin extensions plus a ViewUtils object that forwards to them, covering keyboard control,
 * text-selection blocking, view visibility, location checks and lenient number parsing and
 * formatting. Showing the keyboard depends on order: the field is focused first, and then a
 * synthetic tap and an insets request are posted to its message queue.
 */
package com.evnemex.app.core.utils

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.SystemClock
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.location.LocationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

fun Activity.hideKeyboard() {
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.hide(WindowInsetsCompat.Type.ime())
}

// To show keyboard
fun EditText.showKeyboard(activity: Activity) {
    requestFocus()
    // Puts the cursor after the existing text before the keyboard is requested.
    setSelection(text.length)

    // Posting runs the tap on a later pass of the UI thread's queue, after the focus change above.
    post {
        touchToShowKeyboard(activity)
    }
}

// taps the edit text to focus it
private fun EditText.touchToShowKeyboard(activity: Activity) {
    // A down event followed by an up event at (0, 0) in view coordinates acts as a tap on the
    // field.
    dispatchTouchEvent(
        MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
            0f, 0f, 0
        )
    )
    dispatchTouchEvent(
        MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
            0f, 0f, 0
        )
    )
    WindowCompat.getInsetsController(activity.window, this).show(WindowInsetsCompat.Type.ime())
}

/***
 * to disable copy, paste from input text
 */
fun TextView.disableTextSelection() {
    isLongClickable = false
    setTextIsSelectable(false)
    // Returning false from onCreateActionMode cancels both the selection and the insertion action
    // modes, so no copy or paste menu appears.
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {

        }
    }
    customInsertionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {

        }
    }
}

val Context.isLocationEnabled: Boolean
    get() {
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

fun Fragment.isLocationEnabledForFragment(): Boolean {
    // requireContext throws when the fragment is not attached.
    return requireContext().isLocationEnabled
}

fun Fragment.hideKeyboardFromFragmentView(): Unit? {
    // Yields null when the view has no insets controller; requireView throws if the fragment has
    // no view.
    return ViewCompat.getWindowInsetsController(requireView())
        ?.hide(WindowInsetsCompat.Type.ime())
}

fun Fragment.hideKeyboardFromFragment(): Unit? {
    // Yields null when the fragment has no activity.
    return activity?.hideKeyboard()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE drops the view from layout, while INVISIBLE keeps its space.
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun collapseView(view: View) {
    view.visibility = View.GONE
}

fun String.parseIntOrZero(): Int {
    // Only digit-only strings are parsed, so "-5" or "1.5" give 0, and "3000000000" overflows
    // parseInt and also gives 0.
    return if (!this.isNullOrEmpty() && TextUtils.isDigitsOnly(this)) {
        try {
            Integer.parseInt(this)
        } catch (ignored: Exception) {
            0
        }
    } else
        0
}

fun String.parseDoubleOrZero(): Double {
    var a = 0.0
    if (!this.isNullOrEmpty() && this != "null") {
        try {
            a = this.toDouble()
        } catch (ignored: Exception) {
        }
    }
    return a
}

object ViewUtils {
    fun hide(view: View) = view.hide()

    fun show(view: View) = view.show()

    fun invisible(view: View) = view.invisible()

    fun showKeyboard(editText: EditText, activity: Activity) = editText.showKeyboard(activity)

    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboardFromFragment()

    /** Taps and edits no longer reach the view. */
    fun makeNonInteractive(view: View) {
        view.isEnabled = false
        view.isClickable = false
    }

    /** Whole numbers without decimals, others with up to two. */
    fun formatValue(value: Number?): String {
        val number = value?.toDouble() ?: 0.0
        // A null value gives "0", 3.0 gives "3" and 2.456 gives "2.46"; String.format follows the
        // default locale, so the separator may be a comma.
        return if (number % 1.0 == 0.0) number.toLong().toString() else String.format("%.2f", number)
    }

    fun parseInt(value: String): Int = value.parseIntOrZero()

    fun parseAmount(value: String): Double = value.parseDoubleOrZero()
}
