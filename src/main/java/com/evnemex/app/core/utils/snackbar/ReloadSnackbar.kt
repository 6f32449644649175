/*
 * Shows a bottom snackbar that cannot be swiped away, holding a reload header with a total amount,
 * a payment line and a place-order button, and passes button taps to a fragment. All state lives
 * in this singleton: the inflated binding, the latest Snackbar, the activity and the fragment
 * callback. show must run once before bindCardDetails, setAmount, setLoading or
 * setPlaceOrderEnabled, because they write into the lateinit binding. setCallback decides who
 * receives taps, and dismissDelayed hides the current bar after 300 ms.
 */
package com.evnemex.app.core.utils.snackbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.ReloadSnackbarCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import app.databinding.ListItemBinding2

object ReloadSnackbar : View.OnClickListener {

    /**
     * Assigned only in setSnackBar and never set back to null in this object, so after the first
     * show it always holds the most recent snackbar.
     */
    private var cartSnackBar: Snackbar? = null
    /**
     * Any access before the first show that inflates the layout throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListItemBinding2
    private lateinit var relativeView: View
    private var snackbarButtonCallback: ReloadSnackbarCallback? = null
    private var context: Fragment? = null
    private lateinit var activity: Activity

    /**
     * Holds the last value passed to setLoading and starts as false.
     */
    var isLoading: Boolean = false
        private set  // allow reading, restrict mutation

    /**
     * Needs a prior show, since it reaches the place-order button through the binding.
     */
    fun setPlaceOrderEnabled(enabled: Boolean) {
        setButtonEnabled(binding.includePayAndPlace.tvPlaceOrder, enabled)
    }

    /**
     * The text colour (white on green, dark when disabled), the enabled flag and the background drawable
     * differ. openSnackBar must have inflated the binding first.
     */
    private fun setButtonEnabled(button: TextView, shouldEnable: Boolean) {
        if (shouldEnable) {
            button.isEnabled = true
            button.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.white))
            button.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.common_button_background)
        } else {
            button.isEnabled = false
            button.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.blacks_black_087_primary))
            button.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.disable_pay_buttom)
        }
    }

    fun show(
        relativeView: View?,
        activity: Activity? = null,
        isAppBarView: Boolean = false,
        parentShouldNotHaveBg: Boolean = false,
        hasCardNamee: Boolean = false
    ) {
        // A null view returns before any state changes. A null activity then throws at the !! on
        // the next line.
        if (relativeView == null) return

        this.relativeView = relativeView
        this.activity = activity!!

        // cartSnackBar is never reset, so inflation happens on the first show only. Later shows
        // reuse the same binding, so text and loading state set earlier carry over into each new
        // snackbar.
        if (cartSnackBar == null) {
            relativeView.context?.let {
                binding = DataBindingUtil.inflate(
                    it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    R.layout.reload_snackbar, null, false
                )
            }
        }

        binding.includePayAndPlace.tvPlaceOrder.setOnClickListener(this)

        // isAppBarView arrives in setSnackBar as parentShouldHaveBg, and parentShouldNotHaveBg
        // arrives as parentShouldHaveZeroBg.
        setSnackBar(relativeView, isAppBarView, parentShouldNotHaveBg, hasCardNamee)
    }

    /**
     * Only onShown is overridden, and it is empty, so a dismissal changes none of this object's
     * fields.
     */
    private class ReloadSnackbarDismissCallback : Snackbar.Callback() {
        override fun onShown(snackbar: Snackbar) {}
    }

    /**
     * Both branches call dismiss, so any snackbar that was ever created is dismissed, whether or
     * not it is shown.
     */
    private fun dismissSnackBar(reloadSnackbar: ReloadSnackbar) {
        if (reloadSnackbar.cartSnackBar != null && reloadSnackbar.cartSnackBar!!.isShown) {
            reloadSnackbar.cartSnackBar?.dismiss()
        } else {
            reloadSnackbar.cartSnackBar?.dismiss()
        }
    }

    private fun setSnackBar(
        relativeView: View?,
        parentShouldHaveBg: Boolean,
        parentShouldHaveZeroBg: Boolean,
        shouldHaveCardName: Boolean
    ) {
        // LENGTH_LONG is replaced by LENGTH_INDEFINITE below, so the bar stays up until it is
        // dismissed.
        val snackbar = Snackbar.make(relativeView!!, "", Snackbar.LENGTH_LONG)
        cartSnackBar = snackbar
        cartSnackBar!!.view?.setBackgroundColor(Color.TRANSPARENT)
        val snackBarView = cartSnackBar?.view as Snackbar.SnackbarLayout

        // Detach the content view from a previous snackbar before adding it again
        if (binding.root.parent != null) {
            (binding.root.parent as ViewGroup).removeView(binding.root)
        }

        // When true, the header gets a top-corner drawable tinted green. When false, it gets a
        // flat green fill.
        if (parentShouldHaveZeroBg) {
            binding.includeReloadHeader.contentLayout.background =
                ContextCompat.getDrawable(activity, R.drawable.reload_snack_bar_top_corner_bg)
            binding.includeReloadHeader.contentLayout.backgroundTintList =
                ContextCompat.getColorStateList(activity, R.color.greens_accent_green)
        } else {
            binding.includeReloadHeader.contentLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.greens_accent_green))
        }

        if (shouldHaveCardName) {
            ViewUtils.show(binding.cardNameLayout)
        } else {
            ViewUtils.hide(binding.cardNameLayout)
        }

        // Ignoring the gesture inset and zeroing the padding keep the content flush with the
        // snackbar's edges.
        cartSnackBar?.setGestureInsetBottomIgnored(true)
        // Index 0 places the content ahead of the default message and action children.
        snackBarView.addView(binding.root, 0)
        snackBarView.setPadding(0, 0, 0, 0)
        cartSnackBar?.setDuration(Snackbar.LENGTH_INDEFINITE)
        cartSnackBar?.addCallback(ReloadSnackbarDismissCallback())

        // The layout params are checked on the next global layout, after the snackbar is added to
        // its parent. Only CoordinatorLayout params get DisableSwipeBehavior.
        snackBarView.viewTreeObserver.addOnGlobalLayoutListener(ReloadLayoutListener(snackBarView))

        // Only for isAppBarView, the bar is lifted by the navigation bar height. For example, a
        // height of 48 gives a translationY of -48.
        if (parentShouldHaveBg) {
            cartSnackBar?.view?.translationY = -AppUtils.getNavigationBarHeight(activity).toFloat()
        }

        binding.includePayAndPlace.tvPlaceOrder.setOnClickListener(this)
        cartSnackBar?.show()
    }

    private class ReloadLayoutListener(
        private val snackBarView: Snackbar.SnackbarLayout
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val params = snackBarView.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                params.behavior = DisableSwipeBehavior()
                snackBarView.layoutParams = params
            }
            // Removing itself means the behaviour swap runs once per snackbar.
            snackBarView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * cartSnackBar is read when the delay ends, so a show called within those 300 ms gets the
     * newer snackbar dismissed.
     */
    open fun dismissDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            dismissSnackBar(this)
        }, 300)
    }

    /**
     * Does nothing until setCallback has registered a fragment.
     */
    override fun onClick(view: View) {
        snackbarButtonCallback?.onPlaceOrderClick()
    }

    fun setCallback(target: Fragment?) {
        if (target != null) {
            context = target
            // The fragment must implement ReloadSnackbarCallback, or this cast throws
            // ClassCastException. A null target clears the fragment and the callback.
            snackbarButtonCallback = target as ReloadSnackbarCallback
        } else {
            context = null
            snackbarButtonCallback = null
        }
    }

    fun bindCardDetails(
        cardName: String,
        payWith: String,
        shouldShowCardName: Boolean,
        btnLabel: String
    ) {
        binding.includeReloadHeader.itemAddedText.text = TSBApplication.mainAppContext.getString(R.string.reload_card_with)
        binding.includeReloadHeader.itemAddedText.isAllCaps = false
        binding.includePayAndPlace.tvCardName.text = cardName
        binding.includePayAndPlace.tvContinueWithPay.visibility = View.GONE
        binding.includePayAndPlace.tvPlaceOrder.text = btnLabel

        // shouldShowCardName wins even over a non-empty payWith. For example, (false, "UPI") shows
        // "UPI", while (false, "") shows blank text.
        if (shouldShowCardName) {
            binding.includePayAndPlace.tvPayWithTitle.text = TSBApplication.mainAppContext.getString(R.string.pay_using)
        } else if (!TextUtils.isEmpty(payWith)) {
            binding.includePayAndPlace.tvPayWithTitle.text = payWith
        } else {
            binding.includePayAndPlace.tvPayWithTitle.text = ""
        }
    }

    /**
     * The shimmer and the place-order button swap visibility, so exactly one of them is visible.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.includePayAndPlace.tvPlaceOrderShimmer.visibility = View.VISIBLE
            binding.includePayAndPlace.tvPlaceOrder.visibility = View.GONE
            ReloadSnackbar.isLoading = true
        } else {
            binding.includePayAndPlace.tvPlaceOrderShimmer.visibility = View.GONE
            binding.includePayAndPlace.tvPlaceOrder.visibility = View.VISIBLE
            ReloadSnackbar.isLoading = false
        }
    }

    /**
     * The amount is appended exactly as given after the rupee symbol. For example, "250.00" is
     * shown right after the symbol.
     */
    @SuppressLint("SetTextI18n")
    fun setAmount(amount: String) {
        binding.includeReloadHeader.grandTotalAmount.text = TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + amount
    }
}
