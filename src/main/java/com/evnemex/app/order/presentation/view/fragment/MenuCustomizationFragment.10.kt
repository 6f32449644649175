/*
 * Shows a product customization screen. The binding is inflated once and reused whenever the view
 * is recreated, and a screen view is logged on that first inflation. Lifecycle callbacks call
 * pausePlayers on pause, on view teardown and on destroy, and releasePlayer only in onDestroy.
 * View teardown also clears three view-model values and the host's source. onViewCreated runs
 * screen setup, then the click listeners, then the add-to-cart button state. onResume reapplies
 * the collapsible description and refreshes the selection.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankFragment
import app.card.model.CardDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import app.databinding.OrderDetailBinding7
import app.domain.state.UiEvent
import model.ProductItems

class MenuCustomizationFragment : BlankFragment(), View.OnClickListener, CommonCallBack, 
    SingleBtnDialogCallback {
    private lateinit var binding: OrderDetailBinding7
    private var checkoutFlag = false
    private var productData: ProductItems? = null
    private var isSubscription: Boolean = false
    private lateinit var viewModel: OrderMenuViewModel
    private var hideBottomNavigation: HideBottomNavigation? = null
    private var exoPlayer: ExoPlayer? = null
    private var isCustomizationMode: Boolean = true
    private lateinit var sheetBehaviorAddons: BottomSheetBehavior<*>
    private lateinit var msrCards2: ArrayList<CardDetails>
    private var screenName: String = "MENU_CUSTOMIZATION_SCREEN"
    /**
     * Starts at RecyclerView.NO_POSITION (-1), which means no item is selected yet.
     */
    private var selectedIndex = RecyclerView.NO_POSITION
    private var pendingThumbnailUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before the binding check, so it happens on every onCreateView, including
        // calls that return the cached root.
        TSBApplication.instance.appComponent.inject(this)
        // Reuse the already inflated binding when the view is recreated
        if (::binding.isInitialized) {
            return binding.root
        }
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // Logged only on first inflation; a recreated view returns early above, so it does not log
        // again.
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.product_details,
            MenuCustomizationFragment::class.simpleName
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        pausePlayers()
        releasePlayer()
    }

    /**
     * pausePlayers is called here, but releasePlayer waits for onDestroy, so the player object
     * outlives a single view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling these values means an observer registered by a recreated view first receives
        // null rather than the previous event or product state.
        viewModel.toastEvents.value = null
        viewModel.toastEventsLive.value = null
        viewModel.productStateLive.value = null
        (activity as HomeActivity).resetSource()
        pausePlayers()
    }

    override fun onPause() {
        super.onPause()
        pausePlayers()
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation?.onClose()
        // Runs after onCreateView, so binding is initialized. It collapses the description to 2
        // lines with the read-more label.
        AppUtils.setExpandableText(
            binding.tvProductDescription,
            2,
            mContext.getString(R.string.read_more),
            false,
            mContext,
            requireActivity(),
            screenName
        )
        refreshSelection()
    }

    override fun onStart() {
        super.onStart()
        // For example, with isCustomizationMode true (its default) and isSubscription false, the
        // title becomes MENU_CUSTOMIZATION.
        if (!isSubscription) {
            (activity as HomeActivity).showScreenTitle(
                if (isCustomizationMode) "MENU_CUSTOMIZATION" else "HOME_SCREEN"
            )
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpScreen()

        setClickListeners()

        // Called after setUpScreen and setClickListeners, so the button state is set once the
        // screen is populated.
        updateAddToCartButton()
    }

    protected override fun getLayout(): Int {
        return R.layout.fragment_menu_customization
    }

    override fun onStatusChanged(status: UiEvent) {

    }

    /**
     * Enabled gives black text on the white background; disabled gives secondary white text on the
     * inactive background. isEnabled is toggled too, so a disabled view does not deliver clicks.
     */
    fun styleActionButton(actionButton: TextView, enabled: Boolean) {
        if (enabled) {
            actionButton.isEnabled = true
            actionButton.setTextColor(
                ContextCompat.getColor(TSBApplication.context, R.color.blacks_black_100)
            )
        } else {
            actionButton.isEnabled = false
            actionButton.setTextColor(
                ContextCompat.getColor(TSBApplication.context, R.color.whites_white_040_secondary)
            )
        }
        actionButton.background = if (enabled) {
            ContextCompat.getDrawable(TSBApplication.context, R.drawable.white_btn_bg)
        } else {
            ContextCompat.getDrawable(TSBApplication.context, R.drawable.in_active_button_background)
        }
    }

    /**
     * Targets the banner's video player view, not a TextView. It sets only the enabled flag and
     * the white background, and leaves any text color unchanged.
     */
    fun enableActionButton() {
        binding.headerSection.bannerSection.videoPlayer.isEnabled = true
        binding.headerSection.bannerSection.videoPlayer.setBackgroundResource(R.drawable.white_btn_bg)
    }

}
