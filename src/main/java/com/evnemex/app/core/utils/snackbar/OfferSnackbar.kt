package com.evnemex.app.core.utils.snackbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.OfferSnackbarButtonCallback
import com.evnemex.app.core.utils.AppUtils
import app.databinding.DetailTextBinding

/**
 * Snackbar that displays applied offer details at the bottom of the screen.
 */
object OfferSnackbar : View.OnClickListener {
    /**
     * The single enum instance holds one binding, snackbar and callback for every screen that uses
     * it. The last call to show or setCallback replaces what an earlier caller set.
     */

    private var context: Fragment? = null
    private var offerSnackBar: Snackbar? = null
    private lateinit var binding: DetailTextBinding
    private lateinit var relativeView: View
    private var snackBarButtonCallback: OfferSnackbarButtonCallback? = null
    private lateinit var activity: Activity

    /**
     * Display the offer snackbar over the given view.
     */
    fun show(relativeView: View?, activity: Activity?) {
        // Both arguments are required even though their types are nullable. A null one throws
        // NullPointerException before anything is inflated.
        this.relativeView = relativeView!!
        this.activity = activity!!
        // The layout is inflated only while no snackbar is up (none yet, or the last one gone).
        // A call while one is up reuses its binding and moves its root into the new snackbar.
        if (offerSnackBar == null) {
            relativeView.context?.let { ctx ->
                binding = DataBindingUtil.inflate(
                    ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    R.layout.offers_snackbar, null, false
                )
            }
        }
        binding.tvGotoCart.setOnClickListener(this)
        setupSnackBar(relativeView)
    }

    /**
     * Dismiss the snackbar if currently shown.
     */
    open fun dismiss() {
        if (offerSnackBar != null && offerSnackBar!!.isShown) {
            offerSnackBar?.dismiss()
        }
    }

    private class OfferSnackbarDismissCallback : Snackbar.Callback() {
        override fun onShown(snackbar: Snackbar) {}

        // Once the snackbar is gone (dismissed, or its screen closed), the screen's fragment is let
        // go and the next show inflates the layout in its own screen. A snackbar that a newer one
        // replaced leaves the newer one alone.
        override fun onDismissed(snackbar: Snackbar?, event: Int) {
            if (offerSnackBar === snackbar) {
                offerSnackBar = null
                setCallback(null)
            }
        }
    }

    private fun setupSnackBar(relativeView: View) {
        val snackbar = Snackbar.make(relativeView, "", Snackbar.LENGTH_LONG)
        offerSnackBar = snackbar
        snackbar.view?.setBackgroundColor(Color.TRANSPARENT)
        val snackBarView = offerSnackBar?.view as Snackbar.SnackbarLayout

        // Detach the content view from a previous snackbar before adding it again
        if (binding.root.parent != null) {
            (binding.root.parent as ViewGroup).removeView(binding.root)
        }

        offerSnackBar?.setGestureInsetBottomIgnored(true)
        snackBarView.addView(binding.root, 0)
        snackBarView.setPadding(0, 0, 0, 0)
        offerSnackBar?.setDuration(Snackbar.LENGTH_INDEFINITE)
        offerSnackBar?.addCallback(OfferSnackbarDismissCallback())

        // The listener runs once, on the first layout pass. It installs DisableSwipeBehavior and
        // then unregisters itself.
        snackBarView.viewTreeObserver.addOnGlobalLayoutListener(OfferLayoutListener(snackBarView))

        // Shift snackbar up so it does not overlap the navigation bar
        offerSnackBar?.view?.translationY = -AppUtils.getNavigationBarHeight(activity).toFloat()

        binding.tvGotoCart.setOnClickListener(this)
        offerSnackBar?.show()
    }

    /**
     * Layout listener that disables user swipe-to-dismiss.
     */
    private class OfferLayoutListener(
        private val snackBarView: Snackbar.SnackbarLayout
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val params = snackBarView.layoutParams
            // Outside a CoordinatorLayout the params have another type, so the default behavior is
            // kept.
            if (params is CoordinatorLayout.LayoutParams) {
                params.behavior = DisableSwipeBehavior()
                snackBarView.layoutParams = params
            }
            snackBarView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    fun setCallback(target: Fragment?) {
        if (target != null) {
            context = target
            // The fragment must implement OfferSnackbarButtonCallback, or this cast throws
            // ClassCastException. A null target clears the fragment and the callback.
            snackBarButtonCallback = target as OfferSnackbarButtonCallback
        } else {
            context = null
            snackBarButtonCallback = null
        }
    }

    /**
     * Update strike-through and discounted amounts along with offers applied count.
     */
    fun updateAmounts(noOfferApplied: Int, strikeAmount: Double, discountedAmount: Double) {
        // Only a count of exactly one uses the singular string. Zero and larger counts use the
        // plural one.
        if (noOfferApplied == 1) {
            binding.tvOfferAppliedCount.text = TSBApplication.mainAppContext.getString(R.string.offer_applied, noOfferApplied.toString())
        } else {
            binding.tvOfferAppliedCount.text = TSBApplication.mainAppContext.getString(R.string.offers_applied, noOfferApplied.toString())
        }
        binding.tvDiscountAmount.text = TSBApplication.mainAppContext.getString(R.string.rupees_symbol) +
                AppUtils.formatTwoDecimals(discountedAmount).toString()
        binding.tvCartAmount.text = TSBApplication.mainAppContext.getString(R.string.rupees_symbol) +
                AppUtils.formatTwoDecimals(strikeAmount).toString()
        // Strike-through is added to the current paint flags.
        binding.tvCartAmount.setPaintFlags(binding.tvCartAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
    }

    /**
     * A click with no callback registered does nothing.
     */
    override fun onClick(view: View) {
        snackBarButtonCallback?.onOfferButtonClick()
    }
}
