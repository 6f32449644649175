/*
 * Shows a snackbar with a custom layout that stays until it is dismissed, with a title, an
 * optional detail line and a tappable label. showSnackBar stores the fragment as the button
 * callback, then buildSnackBar replaces the shared snackbar and binding. Known error titles swap
 * in preset detail text. Tapping the label notifies the callback at once and dismisses 300 ms
 * later. dismiss() clears the stored fragment and callback before hiding the snackbar.
 */
package com.evnemex.app.core.utils.snackbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.SnackbarButtonCallback
import com.evnemex.app.core.utils.AppUtils
import app.databinding.CommonSnackbarBinding
import java.util.Observable
import java.util.Observer

/**
 * A single instance, so every caller shares one snackbar, binding and callback, and each open
 * replaces the previous ones.
 */
object CustomSnackBar : Observer, View.OnClickListener {

    lateinit var customSnackBar: Snackbar
    private var snackbarButtonCallback: SnackbarButtonCallback? = null
    private var commonSnackbarBinding: CommonSnackbarBinding? = null
    private var context: Fragment? = null

    fun showSnackBar(
        context: Fragment? = null,
        view: View?,
        title: String? = "",
        message: String?,
        buttonText: String? = "",
        activity: Activity? = null,
        forceHideQuickLinks: Boolean = false
    ) {
        // Nothing is shown when the view is null or has no parent.
        view?.let { nonNullView ->
            nonNullView.parent ?: return
            context?.let { nonNullContext ->
                this.context = nonNullContext
                // A non-null fragment must implement SnackbarButtonCallback, or this cast throws
                // ClassCastException.
                snackbarButtonCallback = nonNullContext as SnackbarButtonCallback
            } ?: run {
                // Clearing the callback here stops a later tap from notifying the fragment of an
                // earlier call.
                snackbarButtonCallback = null
            }
            // Parameters shift position: title becomes masterText (detail line), message becomes
            // actionName (title line) and buttonText becomes the label.
            buildSnackBar(
                nonNullView,
                title,
                message,
                buttonText,
                activity, forceHideQuickLinks
            )
        }
    }

    private fun buildSnackBar(
        view: View,
        masterText: String?,
        actionName: String?,
        snackbarbtnName: String?,
        activity: Activity?,
        forceHideQuickLinks: Boolean
    ) {
        // The built-in text stays empty, and the visible content comes from the inflated layout
        // added below.
        customSnackBar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        customSnackBar.view.setBackgroundColor(Color.TRANSPARENT)

        commonSnackbarBinding = DataBindingUtil.inflate(
            (view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.common_snackbar,
            null,
            false
        )

        val snackBarLayout: Snackbar.SnackbarLayout =
            customSnackBar.view as Snackbar.SnackbarLayout

        commonSnackbarBinding?.titleText?.text = actionName

        if (!masterText.isNullOrEmpty()) {
            commonSnackbarBinding?.detailText?.text = masterText
            commonSnackbarBinding?.detailText?.visibility = View.VISIBLE
        } else
            commonSnackbarBinding?.detailText?.visibility = View.GONE

        if (!snackbarbtnName.isNullOrBlank()) {
            commonSnackbarBinding?.subtitleText?.text = snackbarbtnName
        }

        // A title equal to either no-internet message forces the detail line to no_internet_title.
        // For example, masterText "x" would be replaced and still shown.
        if (actionName == view.context.getString(R.string.no_internet_msg) || actionName == view.context.getString(
                R.string.no_internet_msg_on_screen
            )
        ) {
            commonSnackbarBinding?.detailText?.text =
                view.context.getString(R.string.no_internet_title)
            commonSnackbarBinding?.detailText?.visibility = View.VISIBLE
        }

        // The generic error title likewise overrides the detail line with
        // oops_something_went_wrong.
        if (actionName == view.context.getString(R.string.default_error)) {
            commonSnackbarBinding?.detailText?.text =
                view.context.getString(R.string.oops_something_went_wrong)
            commonSnackbarBinding?.detailText?.visibility = View.VISIBLE
        }

        // Index 0 places the custom layout ahead of the snackbar's own content.
        snackBarLayout.addView(commonSnackbarBinding?.root, 0)

        snackBarLayout.setPadding(0, 0, 0, 0)
        // The snackbar stays until dismiss() or a label tap, which overrides the LENGTH_LONG set
        // above.
        customSnackBar.setDuration(Snackbar.LENGTH_INDEFINITE)
        customSnackBar.setGestureInsetBottomIgnored(true)
        // The snackbar is lifted by the navigation bar height only when the flag is set and an
        // activity is given.
        if (forceHideQuickLinks && activity != null)
            customSnackBar.view
                .setTranslationY(-AppUtils.getNavigationBarHeight(activity).toFloat())

        customSnackBar.addCallback(DismissCallback())

        commonSnackbarBinding?.subtitleText?.setOnClickListener(this)

        customSnackBar.show()

    }

    fun scheduleDismiss() {
        // Captures the snackbar shown now, so the delayed action can tell whether a newer one has
        // replaced it.
        val shownSnackBar = if (this::customSnackBar.isInitialized) customSnackBar else null
        Handler(Looper.getMainLooper()).postDelayed({
            // After 0.3 * 1000 = 300 ms, a snackbar that is still current gets a full dismiss(),
            // which also clears the callback. A replaced snackbar is only hidden, which keeps the
            // newer snackbar's callback.
            if (shownSnackBar == null || shownSnackBar === customSnackBar) dismiss() else shownSnackBar.dismiss()
        }, (0.3 * 1000).toLong())
    }

    fun dismiss() {
        snackbarButtonCallback = null
        context = null
        // This guard avoids touching the lateinit snackbar before any snackbar has been built.
        if (this::customSnackBar.isInitialized && customSnackBar.isShown) {
            customSnackBar.dismiss()
        }
    }

    /**
     * Behavior that keeps the snackbar from being swiped away.
     */
    class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean {
            return false
        }
    }

    override fun update(observable: Observable, o: Any) {

    }

    override fun onClick(view: View) {
        // Only taps on the label count. The callback runs immediately, before the scheduled
        // dismiss.
        if (view.id == commonSnackbarBinding?.subtitleText?.id) {
            scheduleDismiss()
            snackbarButtonCallback?.onSnackbarButtonClick()
        }
    }
}
