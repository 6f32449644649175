/*
 * Shows one order's details and drives the follow-up actions on it: tracking, reordering, rating,
 * emailing the invoice, sharing a gift card and opening rewards. getBundle reads the arguments,
 * shows a shimmer placeholder and asks TrackOrderViewModel for either gift-card details (order
 * type "MSR") or order details plus feedback stars. API outcomes come back on resourceLiveData and
 * are dispatched by handleOrderState to the binding methods. UI events such as the cart store id
 * and a cleared cart come back on uiEventLiveData and drive the reorder chain: cart check, confirm
 * dialog, cart clear or store lookup, menu request, then navigation to the cart. orderDetailData
 * is set when order details arrive and is then read by the click handlers, the rating code and the
 * distance display.
 */
package com.evnemex.app.profile.presentation.fragment

import app.orders.ui.RefundDetailsAdapter
import com.evnemex.app.profile.presentation.dialog.SuccessDialogButtonCallBack
import dialog.SuccessDialog
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventLogger
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.ServiceCallback
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.permission.StoragePermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.track_order.presentation.view.adapter.RateOrderListAdapter
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel
import app.domain.state.UiConstants
import app.domain.state.UiEvent
import app.databinding.TrackOrderBinding
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.domain.event.Resource
import app.model2.DynamicLinkResponse
import app.model2.ProductListModel
import app.converters.AppPreferences
import app.converters.TypeConverters2
import order.OrderFeedbackRequest
import order.OrderIdRequest
import retrofit2.Response
import store.GetStoreResponseModel
import store.GetStoreResponse
import app.domain.request.StoreIdRequest
import app.order.model.FeedbackStar
import app.order.model.FeedbackStarResponseModel
import app.order.model.GiftCardOrderDetails
import app.order.model.GiftCardOrderRes
import app.order.model.OrderDetailItem
import app.order.model.OrderDetailResponse
import app.order.model.OrderDetailResponseModel
import app.order.model.OrderDetailStore
import app.order.model.ReorderResponse
import app.api.model.DeliveryAddress
import app.api.model.ProfileData
import app.profile.model.ViewProfileModel
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the single click listener for every button on the screen, as the location and storage
 * permission delegate, and as the callback for the single-button confirm dialogs it shows during
 * reorder.
 */
class OrderDetailFragment : BlankFragment(), View.OnClickListener, StoragePermissionDelegate,
    LocationPermissionDelegate, SingleBtnDialogCallback {
    /**
     * Nullable and kept after the view is destroyed, so onCreateView can hand back the same root
     * when the fragment returns from the back stack instead of inflating again.
     */
    private var binding: TrackOrderBinding? = null
    private lateinit var viewModel: TrackOrderViewModel
    /**
     * Read from the "orderId" argument and passed to the order detail, gift-card detail and
     * invoice requests, and forwarded when navigating to tracking.
     */
    private var orderId: String? = ""
    /**
     * The "SOURCE" argument, or "" when it is absent. "RATE_MY_ORDER", "TRACK_MY_ORDER" and
     * "HomeActivity" each pick a different back target in navigateBack, and "TRACK_MY_ORDER" also
     * changes where the track button goes.
     */
    private var source: String = ""
    /**
     * Null until an ORDER_DETAIL success arrives. Many handlers dereference it with !!, so they
     * expect the order details to have loaded first.
     */
    private var orderDetailData: OrderDetailResponse? = null
    /**
     * storeName, totalAmount and itemCount start as argument values so the header can show at
     * once. They are overwritten from the server response in bindOrder or showGiftCardDetails
     * before showOrderHeader runs again.
     */
    private var storeName: String? = ""
    private var totalAmount: String? = ""
    private var itemCount: String? = ""
    /**
     * Last visibility flag from the location permission callback. The delayed retry in
     * fetchLocation rereads this field rather than its parameter.
     */
    private var isUserVisible = false
    /**
     * Passed to AppUtils.downloadWelcomeFile when storage permission is granted.
     */
    private var referralCode: String = ""
    /**
     * Cached share link. Empty means it has not been fetched yet, so the first share tap requests
     * it and later taps reuse it without another request.
     */
    private var shareLink: String = ""
    /**
     * Copy of the order status, set in bindOrder before showItems. It is handed to
     * RateOrderListAdapter, which is why setupItemList can assert it is non-null.
     */
    private var deliveryStatus: String? = ""
    /**
     * Whole stars picked on the rating bar; a fractional rating is truncated, so 3.5 becomes 3.
     * Zero means nothing has been picked yet.
     */
    private var ratingValue: Int = 0
    private var feedbackText: String? = ""
    /**
     * Becomes true once a feedback save succeeds or the server reports feedback already submitted.
     * While false, a rating change auto-saves; once true, the submit button can enable without a
     * new rating.
     */
    private var hasRating = false
    /**
     * Optional "ORDER_RATING" argument. When above zero it pre-fills the rating bar and scrolls to
     * the feedback block in bindOrder.
     */
    private var orderRating = 0
    /**
     * "order_type" argument. "MSR" routes loading to the gift-card request, and "POS" hides the
     * bottom bar and the invoice email icon.
     */
    private var orderType: String? = ""
    /**
     * Star definitions from FEEDBACK_DETAIL. They stay null if that response has not arrived when
     * the item list is first built.
     */
    private var ratingItems: ArrayList<FeedbackStar>? = null
    /**
     * The host activity, cast in initViews; left null if the cast throws. onResume calls onClose
     * on it every time the screen comes back.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * elapsedRealtime of the last click that onClick accepted, used for its 1500 ms debounce.
     */
    private var lastClickTime: Long = 0
    private var giftCardDetails: GiftCardOrderRes? = null

    /**
     * Filled by appComponent.inject in onCreateView, which runs before initViews builds the view
     * model with it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Opens the dialer with the store number prefilled; an ACTION_DIAL intent does not place the
     * call. Before order details or a store exist, the tap does nothing.
     */
    private fun dialStore() {
        if (orderDetailData != null) {
            if (orderDetailData!!.store != null) {
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse(getString(R.string.tel_) + orderDetailData!!.store.storePhoneNumber)
                // If no app can handle the intent, the exception is swallowed and the tap has no
                // visible effect.
                try {
                    startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                }
            }
        }
    }

    /**
     * Starts a directions request from the device to the store's coordinates, shown through an app
     * chooser. The origin is the activity's current location, falling back to the last known fix;
     * with neither, nothing opens.
     */
    private fun openMaps() {
        if (orderDetailData != null) {
            if (orderDetailData!!.store != null) {
                var location = (activity as HomeActivity).currentLocation
                if (location == null) {
                    location = LocationHelper.getLastKnownLocation(
                        requireActivity(),
                        TSBApplication.mainAppContext
                    )
                }
                orderDetailData!!.store.lattitude
                // latitude is a plain Double, so this behaves as a null check on location and
                // smart-casts it for the lines below.
                if (location?.latitude != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    val latDest = orderDetailData!!.store.lattitude
                    val longDest = orderDetailData!!.store.longitude
                    val url =
                        "http://maps.google.com/maps?f=d&hl=en&saddr=$latitude,$longitude&daddr=$latDest,$longDest"
                    startActivity(
                        Intent.createChooser(
                            Intent("android.intent.action.VIEW", Uri.parse(url)),
                            TSBApplication.mainAppContext.getString(R.string.select_an_application)
                        )
                    )
                }
            }
        }
    }

    /**
     * One button serves as both "track" and "reorder". bindOrder sets its text from the order
     * status, and this method branches by comparing that text with the track string.
     */
    private fun onReorderClick() {

        if (binding!!.tvReOrder.text.toString() == TSBApplication.mainAppContext.getString(R.string.track)) {
            // From the tracking screen, this goes back to it with the id. It adds
            // from=ORDER_DETAIL unless the RECENT_ORDER_FRAGMENT argument is true.
            if (source == "TRACK_MY_ORDER") {
                val bundle = Bundle()
                bundle.putString("orderId", orderId.toString())
                if (arguments != null && !requireArguments().getBoolean("RECENT_ORDER_FRAGMENT"))
                    bundle.putString(getString(R.string.from), "ORDER_DETAIL")

                findNavController()
                    .navigate(R.id.action_orderDetailFragment_to_trackMyOrderFragment, bundle)
            } else {
                // From any other source it uses the loaded order's id, tags the origin as an
                // order, and passes the RECENT_ORDER_FRAGMENT flag through unchanged.
                val orderId = orderDetailData?.orderId
                val arg = Bundle()
                arg.putString("orderId", orderId.toString())
                arg.putString(getString(R.string.from), getString(R.string.param_order))

                if (arguments != null) {
                    arg.putBoolean(
                        "RECENT_ORDER_FRAGMENT",
                        requireArguments().getBoolean("RECENT_ORDER_FRAGMENT")
                    )
                }
                Navigation.findNavController(binding!!.root)
                    .navigate(R.id.action_orderDetailFragment_to_trackMyOrderFragment, arg)
            }
        } else {
            ScreenEventLogger.logEvent(
                AnalyticsEvent.order_details,
                AnalyticsEvent.order_details_reorder_click,
                OrderDetailFragment::class.simpleName
            )

            // Reorder begins by asking for the cart's store id. The answer arrives as
            // CART_STORE_ID in observeEvents, which picks the next step.
            viewModel.fetchCartStoreId()
        }
    }

    /**
     * The first tap fetches a dynamic link for the gift card's order id, with a spinner shown. The
     * GET_DYNAMIC_LINK handler then shares and hides the spinner. With no link and no gift card
     * loaded, the tap does nothing.
     */
    private fun onShareGiftCard() {
        if (shareLink.isEmpty()) {
            if (giftCardDetails != null) {
                showShareLoading()
                viewModel.callGetDynamicLinkAPIWithInternetCheck("Giftcard", giftCardDetails!!.orderId.toString())
            }
        } else {
            if (giftCardDetails != null) {
                showGiftCardShare(giftCardDetails!!)
            } else {
                // Without gift-card details, the title and price slots of the share template are
                // left blank and only the link is filled in.
                val url = getString(R.string.giftCardShareContent, "", "", shareLink)
                AppUtils.shareText(
                    requireContext(), getString(R.string.gift_cards), url
                )
            }
        }

    }

    /**
     * Builds the share text from the card title, the header total and the link, then opens the
     * system share sheet. The price is read from tvTotal, so it reflects whatever showOrderHeader
     * last wrote.
     */
    private fun showGiftCardShare(giftCard: GiftCardOrderRes) {
        val message = giftCard.cardTitle ?: ""
        val priceText = binding!!.layoutOrderData.tvTotal.text.toString()
        // Swaps one rupee-symbol string resource for another in the displayed total before it goes
        // into the shared text.
        val formattedPrice = priceText.replace(
            TSBApplication.mainAppContext.getString(R.string.rupees_symbol),
            TSBApplication.mainAppContext.getString(R.string.rupees_symbol_)
        )

        val shareText = getString(
            R.string.giftCardShareContent,
            message,
            formattedPrice,
            shareLink
        )

        AppUtils.shareText(
            requireContext(), getString(R.string.gift_cards), shareText
        )
    }

    /**
     * Waits 100 ms so the target has been laid out with its final position. It then requests focus
     * for it and smooth-scrolls until the view's bottom edge is reached.
     */
    private fun scrollToView(view: View) {
        binding!!.scrollView.postDelayed({
            view.parent.requestChildFocus(view, view)
            binding!!.scrollView.smoothScrollTo(0, view.bottom)
        }, 100)
    }


    /**
     * Layout inflated by onCreateView through DataBindingUtil.
     */
    override fun getLayout(): Int = R.layout.fragment_order_detail

    /**
     * Reached through the delegate registered in requestLocation. It records the flag, then
     * fetches a location only if permission is actually granted; any exception here is swallowed.
     */
    override fun onLocationPermissionResult(isVisible: Boolean) {
        isUserVisible = isVisible
        try {
            if (LocationHelper.isLocationPermissionGranted(requireActivity())) {
                fetchLocation(isUserVisible)
            }
        } catch (exe: Exception) {

        }

    }

    /**
     * When visible, this shows the distance as soon as a location is available. Otherwise it
     * retries after 3 seconds.
     */
    private fun fetchLocation(isUserVisible: Boolean) {
        if (isUserVisible) {
            try {
                var location = (activity as HomeActivity).currentLocation
                if (location == null) {
                    location = LocationHelper.getLastKnownLocation(
                        requireActivity(),
                        TSBApplication.mainAppContext
                    )
                }
                if (location?.latitude != null) {
                    showDistance(location)
                } else {
                    // Retry once the location may have become available
                    Handler(Looper.getMainLooper()).postDelayed({
                        // launchWhenStarted holds the retry until the fragment is at least
                        // started. Each retry posts another one while no location exists and the
                        // field stays true.
                        lifecycleScope.launchWhenStarted {
                            fetchLocation(this@OrderDetailFragment.isUserVisible)
                        }
                    }, 3000)
                }

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Dismissing a confirm dialog needs no action; the reorder simply stops.
     */
    override fun onCancel(status: UiEvent) {}

    /**
     * Confirm from the reorder dialogs. STORE_CHANGE means the cart's store differs from the
     * order's store, so the order's store is looked up by id. Any other event, REORDER in practice
     * here, clears the cart, which comes back as CLEAR_CART.
     */
    override fun onOkay(status: UiEvent) {
        when (status) {
            UiEvent.STORE_CHANGE -> {
                val storeId: String? = orderDetailData?.store?.storeId
                if (!storeId.isNullOrEmpty()) {
                    var value = true
                    // The id must be all digits before it is sent. "123" passes, while "12a" fails
                    // and the confirm does nothing. A digit string too large for an Int still
                    // becomes null through toIntOrNull.
                    for (i in 0 until storeId.length) {
                        if (!Character.isDigit(storeId[i])) {
                            value = false
                            break
                        }
                    }

                    if (value) {
                        viewModel.callStoreByIDAPIWithInternetCheck(
                            StoreIdRequest(storeId.toIntOrNull())
                        )
                    }
                }

            }

            else -> viewModel.clearCart()

        }
    }

    /**
     * Clicks within 1500 ms of the last accepted one are dropped. For example, with the last
     * accepted click at 10000 ms, a tap at 11200 is ignored (1200 < 1500) and a tap at 11600 is
     * handled. Handled taps are routed by view id.
     */
    override fun onClick(p0: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        when (p0?.id) {
            binding!!.toolbar.imgBack.id -> navigateBack()
            binding!!.layoutFeedback.btnSubmit.id -> submitRating()
            binding!!.stepThreeLayout.id -> showDetailedBill()
            // Both call icons, one on the delivery layout and one on the pickup layout, dial the
            // store.
            binding!!.layoutFromDetail.imgDYVwCallLFD.id,
            binding!!.layoutFromDetail.imgVwCallLFD.id -> dialStore()
            binding!!.layoutFromDetail.tvGetDirection.id -> openMaps()
            binding!!.layoutShare.btnShareNow.id -> onShareGiftCard()
            binding!!.tvReOrder.id -> onReorderClick()
            binding!!.layoutFeedback.tvChatWithUs.id -> openHelpCenter()
            binding!!.layoutBillDetail.imgEmail.id -> {
                // The email icon swaps to a shimmer until SEND_ORDER_INVOICE succeeds or a failure
                // branch in observeStatus calls setEmailLoading(false).
                setEmailLoading(true)
                viewModel.sendOrderInvoiceCheckInternet(orderId)
            }
            binding!!.layoutSubscription.btnViewRewards.id -> {
                // Shows a spinner while tier data is refreshed. The REWARDS_REFRESH branch
                // navigates on, and the failure branches clear the spinner.
                setSubscriptionLoading(true)
                viewModel.rewardsRefreshInternetCheck()
            }
        }
    }

    /**
     * Sends a rating plus comment only when both exist. A successful save arrives as
     * FEEDBACK_ORDER, which switches the block to read-only. This needs orderDetailData loaded.
     */
    private fun submitRating() {
        if (ratingValue > 0 && !feedbackText.isNullOrEmpty()) {
            viewModel.saveOrderFeedbackCheckInternet(
                OrderFeedbackRequest(
                    orderDetailData!!.orderId.toString(),
                    feedbackText!!,
                    ratingValue
                )
            )
        }
    }

    /**
     * Logs the tap, then posts fullScroll on the scroll view so it runs after any pending layout
     * and brings the bill section into view.
     */
    private fun showDetailedBill() {
        ScreenEventLogger.logEvent(
            AnalyticsEvent.order_details,
            AnalyticsEvent.order_details_detailed_bill_click,
            OrderDetailFragment::class.simpleName
        )
        binding!!.scrollView.post {
            binding!!.scrollView.fullScroll(130)
        }
    }

    /**
     * Tags the help center with this screen as its origin.
     */
    private fun openHelpCenter() {
        val bundle = Bundle()
        bundle.putString(getString(R.string.from), "ORDER_DETAILS_SCREEN")
        Navigation.findNavController(binding!!.layoutFeedback.tvChatWithUs)
            .navigate(R.id.action_orderDetailFragment_to_helpCenterFragment, bundle)
    }

    /**
     * Also reached from the hardware back key through setFocus, so every exit follows the same
     * source-specific rules.
     */
    private fun navigateBack() {
        if (source == "RATE_MY_ORDER") {
            // For RATE_MY_ORDER, the order details and a SOURCE marker are written into the
            // previous entry's saved state before navigateUp, so that screen can read them when it
            // resumes. Writing after navigating would target a different entry.
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.set(getString(R.string.orderDetailData), orderDetailData)
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.set("SOURCE", "ORDER_DETAILS_SCREEN")
            Navigation.findNavController(binding!!.toolbar.imgBack).navigateUp()
        } else if (source == "TRACK_MY_ORDER") {
            val bundle = Bundle()
            bundle.putString("orderId", orderId.toString())
            // Same argument rule as the track button in onReorderClick, so back and track lead to
            // the same tracking screen setup.
            if (arguments != null && !requireArguments().getBoolean("RECENT_ORDER_FRAGMENT"))
                bundle.putString(getString(R.string.from), "ORDER_DETAIL")
            findNavController()
                .navigate(R.id.action_orderDetailFragment_to_trackMyOrderFragment, bundle)
        } else if (source.isNotEmpty() && source == "HomeActivity") {
            // From the home activity, back goes to the home destination instead of popping one
            // level.
            findNavController().navigate(R.id.homeFragment)
        } else {
            Navigation.findNavController(binding!!.toolbar.imgBack).navigateUp()
        }
    }

    /**
     * Registers this fragment with HomeActivity first so the permission result is delivered to
     * onLocationPermissionResult, then starts the request.
     */
    private fun requestLocation() {
        (activity as HomeActivity).setLocationPermissionDelegate(this)
        LocationHelper.requestLocationPermission(requireActivity(), this)
    }

    /**
     * Arguments are read later in getBundle, once the binding and view model exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    /**
     * Injection and the screen-view log run only when a binding is first created. onViewCreated
     * and initViews still run on every view creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning to the fragment reuses the earlier binding and view tree, so the rendered
        // order stays on screen while initViews requests fresh data.
        if (binding != null) {
            return binding!!.root
        }
        TSBApplication.appContext.appComponent.inject(this)

        binding =
            DataBindingUtil.inflate(inflater, getLayout(), container, false)
        binding!!.lifecycleOwner = this
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.order_details,
            OrderDetailFragment::class.simpleName
        )

        return binding!!.root
    }

    /**
     * Resets both LiveData values to null so observers attached to the next view do not replay the
     * last event. The observers skip null values.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.uiEventLiveData
            .setValue(null)
        viewModel.resourceLiveData
            .setValue(null)
    }

    /**
     * Hides the bottom navigation each time the screen resumes; failures are ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            hideBottomNavigation?.onClose()

        } catch (exe: Exception) {

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Only a granted result starts the download; a denial does nothing.
     */
    override fun onStoragePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            AppUtils.downloadWelcomeFile(
                TSBApplication.appContext, referralCode
            )
        }

    }

    /**
     * Order matters: the view model must exist and be bound to the layout before getBundle issues
     * requests and attaches observers. The activity cast throws if the host does not implement
     * HideBottomNavigation, which leaves the field null.
     */
    override fun initViews() {
        try {
            hideBottomNavigation = activity as HideBottomNavigation?

        } catch (exe: Exception) {

        }
        // Scoped to this fragment, so a new fragment instance gets a new TrackOrderViewModel.
        viewModel = ViewModelProvider(
            this,
            daggerViewModelFactory
        )[TrackOrderViewModel::class.java]
        binding!!.setTrackOrderViewModel(viewModel)

        getBundle()
        // Runs after getBundle has applied setToolbar, so the white style is the one that stays.
        setToolbarBlack()
        setClickListeners()
    }

    /**
     * requireArguments throws if the fragment was opened without arguments. The header is filled
     * from argument values before any network reply, while the shimmer hides the content.
     */
    private fun getBundle() {
        orderId = requireArguments().getString("orderId")
        orderType = requireArguments().getString("order_type", "")
        storeName = requireArguments().getString(UiConstants.storeNameKey, "")
        totalAmount = requireArguments().getString(UiConstants.orderTotalKey, "")
        itemCount = requireArguments().getString(UiConstants.orderTotalItemKey, "")
        orderRating = requireArguments().getInt("ORDER_RATING", 0)
        source = requireArguments().getString("SOURCE", "")
        val isSubscription = requireArguments().getBoolean("isSubscription", false)
        setFocus()
        showOrderHeader()
        // The rating counter starts at zero and the submit button starts disabled until the text
        // watcher enables it.
        binding!!.layoutFeedback.tvRatingCount.text = getString(R.string._0_5, "0")
        disableSubmitButton()
        setFeedbackListeners()
        setToolbar()
        binding!!.scrollView.visibility = View.GONE
        binding!!.layoutShimmer.shimmerLayout.visibility = View.VISIBLE
        // MSR orders load only gift-card details. All other orders request order details, plus
        // feedback stars for non-subscription orders, and the two replies may arrive in either
        // order.
        if (!orderType.isNullOrEmpty() && orderType == "MSR") {
            viewModel.getGiftCardOrderDetailsWithInternetCheck(orderId)
        } else {
            if (!isSubscription) {
                viewModel.getFeedbackDetailCheckInternet()
            }
            viewModel.getOrderDetailCheckInternet(orderId)
        }
        if (viewModel.resourceLiveData.hasObservers()) {
            viewModel.resourceLiveData.removeObservers(this)
        } else {
            observeStatus()
        }
        // Tied to viewLifecycleOwner, so observers from an earlier view are removed when that view
        // is destroyed.
        observeEvents()
    }

    /**
     * Green background, white title and white back arrow.
     */
    private fun setToolbar() {
        binding!!.toolbar.tvTitle.text = getString(R.string.order_details)
        binding!!.toolbar.clToolbar.setBackgroundColor(
            requireContext().getColor(
                R.color.greens_house_green
            )
        )
        binding!!.toolbar.tvTitle.setTextColor(
            requireContext().getColor(R.color.whites_white_100_primary)
        )
        binding!!.toolbar.imgBack.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.navigation_left_white_icon
            )
        )
    }

    /**
     * White background, black title and black back arrow. handleOrderState reapplies this style on
     * every successful response.
     */
    private fun setToolbarBlack() {
        binding!!.toolbar.tvTitle.text = getString(R.string.order_details)
        binding!!.toolbar.clToolbar.setBackgroundColor(
            requireContext().getColor(
                R.color.whites_white_100_primary
            )
        )
        binding!!.toolbar.tvTitle.setTextColor(
            requireContext().getColor(R.color.blacks_black_100)
        )
        binding!!.toolbar.imgBack.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.navigation_left_black_icon
            )
        )
    }

    /**
     * Every tappable view reports to onClick, which tells them apart by id.
     */
    override fun setClickListeners() {
        binding!!.toolbar.imgBack.setOnClickListener(this)
        binding!!.layoutFeedback.btnSubmit.setOnClickListener(this)
        binding!!.stepThreeLayout.setOnClickListener(this)
        binding!!.layoutFromDetail.imgVwCallLFD.setOnClickListener(this)
        binding!!.layoutFromDetail.imgDYVwCallLFD.setOnClickListener(this)
        binding!!.layoutFromDetail.tvGetDirection.setOnClickListener(this)
        binding!!.tvReOrder.setOnClickListener(this)
        binding!!.layoutFeedback.tvChatWithUs.setOnClickListener(this)
        binding!!.layoutBillDetail.imgEmail.setOnClickListener(this)
        binding!!.layoutShare.btnShareNow.setOnClickListener(this)
        binding!!.layoutSubscription.btnViewRewards.setOnClickListener(this)
    }

    /**
     * A rating change updates the "n/5" counter. It also saves a rating-only feedback with an
     * empty comment straight away, as long as no rating exists yet. This needs orderDetailData
     * loaded.
     */
    private fun setFeedbackListeners() {
        binding!!.layoutFeedback.btnSubmit.setOnClickListener(this)
        binding!!.layoutFeedback.rbRating.setOnRatingBarChangeListener(object :
            RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(rat: RatingBar?, rating: Float, p2: Boolean) {

                binding!!.layoutFeedback.tvRatingCount.text =
                    getString(R.string._0_5, rating.toInt().toString())
                ratingValue = rating.toInt()
                if (ratingValue > 0 && !hasRating) {
                    viewModel.saveOrderFeedbackCheckInternet(
                        OrderFeedbackRequest(
                            orderDetailData!!.orderId.toString(),
                            "",
                            ratingValue
                        )
                    )
                }
            }

        })

        binding!!.layoutFeedback.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Submit is enabled only when the text is non-empty and either a star has been picked
            // or a rating already exists. Otherwise it stays disabled.
            override fun afterTextChanged(p0: Editable?) {
                feedbackText = p0.toString()
                if (p0!!.isNotEmpty()) {
                    if (ratingValue <= 0 && !hasRating) {
                        disableSubmitButton()
                    } else {
                        enableSubmitButton()
                    }
                } else {
                    disableSubmitButton()
                }
            }
        })
    }

    /**
     * Makes the root focusable so it receives key events. The back key is then handled on release
     * through navigateBack instead of the default pop.
     */
    private fun setFocus() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBack()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Dims the button to 20% opacity as well as disabling it.
     */
    fun disableSubmitButton() {
        binding!!.layoutFeedback.btnSubmit.isEnabled = false
        binding!!.layoutFeedback.btnSubmit.alpha = .2f
    }

    /**
     * Restores full opacity along with the enabled state.
     */
    fun enableSubmitButton() {
        binding!!.layoutFeedback.btnSubmit.isEnabled = true
        binding!!.layoutFeedback.btnSubmit.alpha = 1f
    }

    /**
     * Handles non-API UI events. Null values, which onDestroyView writes, are ignored.
     */
    private fun observeEvents() {
        viewModel.uiEventLiveData
            .observe(viewLifecycleOwner) { event ->
                if (event != null) {
                    when (event.action) {
                        // The empty state replaces both the shimmer and the content.
                        UiEvent.NO_DATA_FOUND -> {
                            binding!!.layoutShimmer.shimmerLayout.visibility = View.GONE
                            binding!!.layoutNoData.clNoData.visibility = View.VISIBLE
                            binding!!.scrollView.visibility = View.GONE
                        }

                        // Without a connection the shimmer stays on screen and neither content nor
                        // the empty state is shown.
                        UiEvent.NO_INTERNET_CONNECTION -> {
                            binding!!.layoutShimmer.shimmerLayout.visibility = View.VISIBLE
                            binding!!.layoutNoData.clNoData.visibility = View.GONE
                            binding!!.scrollView.visibility = View.GONE
                        }

                        UiEvent.SHOW_PROGRESS -> {
                            setReorderLoading(event.data as Boolean)
                        }

                        // A non-zero id means a cart already exists, so the user must confirm. The
                        // message says whether the cart is from this order's store, and confirming
                        // sends REORDER to onOkay, which clears the cart. Zero means no cart, so
                        // the flow either loads the menu directly or asks to change store.
                        UiEvent.CART_STORE_ID -> {
                            setReorderLoading(false)
                            val cartStoreId = event.data as Int
                            if (cartStoreId != 0) {
                                val isSameStore =
                                    orderDetailData?.store?.storeId?.toInt() == cartStoreId
                                val message = if (isSameStore) {
                                    getString(R.string.reorder_with_same_store_msg)
                                } else {
                                    getString(R.string.reorder_with_diff_store_msg)
                                }
                                val dialog: Dialog = SingleButtonDialog(
                                    message,
                                    getString(R.string.confirm),
                                    this,
                                    requireActivity(),
                                    UiEvent.REORDER
                                )
                                dialog.setCancelable(false)
                                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.show()
                            } else {
                                val cartStore = AppUtils.getSelectedStore(
                                )
                                // With no cart and the selected store equal to the order's store,
                                // the ordering channel is saved first and the menu is requested
                                // without any dialog.
                                if (cartStore != null && cartStore.shopId == orderDetailData?.store?.storeId) {
                                    val prefModel = AppPreferences.prefModel
                                    prefModel.orderingChannel =
                                        AppUtils.toOrderingChannel(orderDetailData?.orderType ?: "")
                                    AppPreferences.savePrefModel(prefModel)
                                    viewModel.callMenuAPIWithInternetCheck(
                                        orderDetailData?.store?.storeId ?: "0",
                                        OrderIdRequest(orderDetailData!!.orderId),
                                        AppUtils.toOrderingChannel(orderDetailData?.orderType ?: "")
                                    )
                                    // Skips the store-change dialog below.
                                    return@observe
                                }
                                val dialog: Dialog = SingleButtonDialog(
                                    getString(R.string.reorder_with_diff_store_msg),
                                    getString(R.string.confirm),
                                    this,
                                    requireActivity(),
                                    UiEvent.STORE_CHANGE
                                )
                                dialog.setCancelable(false)
                                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.show()
                            }
                        }

                        // After the cart is cleared, the saved basket id is dropped. The menu is
                        // then loaded directly if the selected store matches the order's store;
                        // otherwise the store is fetched by id and GET_STORE_BY_ID continues the
                        // flow.
                        UiEvent.CLEAR_CART -> {
                            val prefModel = AppPreferences.prefModel
                            prefModel.basketId = null
                            AppPreferences.savePrefModel(prefModel)
                            val cartStore = AppUtils.getSelectedStore(
                            )
                            if (cartStore != null && cartStore.shopId == orderDetailData?.store?.storeId) {
                                val currentPrefModel = AppPreferences.prefModel
                                currentPrefModel.orderingChannel =
                                    AppUtils.toOrderingChannel(orderDetailData?.orderType ?: "")
                                AppPreferences.savePrefModel(currentPrefModel)
                                viewModel.callMenuAPIWithInternetCheck(
                                    orderDetailData?.store?.storeId ?: "0",
                                    OrderIdRequest(orderDetailData!!.orderId),
                                    AppUtils.toOrderingChannel(orderDetailData?.orderType ?: "")
                                )
                                return@observe
                            }
                            viewModel.callStoreByIDAPIWithInternetCheck(
                                StoreIdRequest(orderDetailData?.store?.storeId?.toInt())
                            )
                        }

                        else -> {
                        }
                    }
                }
            }
    }

    /**
     * Handles API results. Success goes to handleOrderState, and every failure path resets the
     * loading indicators it owns.
     */
    private fun observeStatus() {
        viewModel.resourceLiveData
            .observe(viewLifecycleOwner) {
                it?.let { event ->
                    when (event.status) {
                        UiEvent.SUCCESS -> {
                            handleOrderState(event)
                        }

                        UiEvent.FAIL, UiEvent.FAIL_400 -> {
                            setSubscriptionLoading(false)
                            hideShareLoading()
                            // A DELETE_BASKET failure is handled by fetching and deleting the
                            // basket, with no message shown.
                            if (event.error == UiEvent.DELETE_BASKET) {
                                viewModel.fetchBasketAndDelete()
                            } else {
                                setReorderLoading(false)
                                setEmailLoading(false)
                                binding!!.layoutShimmer.shimmerLayout.visibility = View.GONE
                                (activity as HomeActivity).hideLoader()
                                CustomSnackBar.showSnackBar(
                                    view = binding!!.root,
                                    message = "${event.data}"
                                )
                            }
                        }

                        // A 403 reply is passed to PermissionUtil.handleForbiddenError instead of
                        // showing a snackbar.
                        UiEvent.FAIL_403 -> {
                            setReorderLoading(false)
                            setEmailLoading(false)
                            binding!!.layoutShimmer.shimmerLayout.visibility = View.GONE
                            PermissionUtil.handleForbiddenError("${event.data}", this)
                        }

                        else -> {
                            setSubscriptionLoading(false)
                            setReorderLoading(false)
                            setEmailLoading(false)
                            binding!!.layoutShimmer.shimmerLayout.visibility = View.GONE
                            CustomSnackBar.showSnackBar(
                                view = binding!!.root,
                                message = "${event.data}"
                            )
                        }
                    }
                }
            }
    }

    /**
     * event.error names the request that produced the result, and each branch casts event.data to
     * that request's model. Every success resets the toolbar and hides the empty state.
     */
    private fun handleOrderState(event: Resource) {
        setToolbarBlack()
        binding!!.layoutNoData.clNoData.visibility = View.GONE
        when (event.error) {
            UiEvent.ORDER_DETAIL -> {
                binding!!.layoutShimmer.shimmerLayout.visibility = View.GONE
                binding!!.scrollView.visibility = View.VISIBLE
                val res = event.data as OrderDetailResponseModel
                val data = res.response
                orderDetailData = data
                // Subscription orders and POS orders hide the bottom bar that holds the
                // track/reorder button.
                if (data?.isSubscription == true || orderType.equals("POS")) {
                    binding!!.clBottom.visibility = View.GONE
                } else {
                    binding!!.clBottom.visibility = View.VISIBLE
                }
                bindOrder()
            }

            UiEvent.GIFT_CARD_ORDER_DETAILS -> {
                binding!!.layoutShimmer.shimmerLayout.visibility = View.GONE
                binding!!.scrollView.visibility = View.VISIBLE
                val res = event.data as GiftCardOrderDetails
                giftCardDetails = res.giftCardOrderRes
                showGiftCardDetails()
            }

            // The stars and order details are requested together. If details already arrived, the
            // item list is rebuilt here with the stars; otherwise bindOrder builds it later using
            // whatever ratingItems holds by then.
            UiEvent.FEEDBACK_DETAIL -> {
                ratingItems = ArrayList()
                val res = event.data as FeedbackStarResponseModel
                ratingItems!!.addAll(res.response.stars)
                if (orderDetailData != null) {
                    showItems()
                }
            }

            // Shows the saved feedback from local values. An auto-saved rating has an empty
            // comment and shows the read-only bar, while a submitted comment shows the text view.
            // feedbackText is only ever assigned non-null strings.
            UiEvent.FEEDBACK_ORDER -> {
                binding!!.layoutShimmer.shimmerLayout.visibility = View.GONE
                binding!!.scrollView.visibility = View.VISIBLE
                hasRating = true
                showRating(ratingValue.toString(), feedbackText!!)
            }

            // The data is a map holding both the reorder result and the menu. A present reorder
            // response stores the new basket id and channel, then opens the cart with the menu.
            // isFromReorder is set after navigate is called.
            UiEvent.MENU_DATA -> {
                setReorderLoading(false)
                val map = event.data as HashMap<UiEvent, Resource>
                val res: Resource? = map[UiEvent.REORDER]
                val reorderRes = (res?.data) as ReorderResponse
                val menu: Resource? = map[UiEvent.MENU_DATA]
                val menuRes = (menu?.data) as ProductListModel
                if (reorderRes.response != null) {
                    val prefModel = AppPreferences.prefModel
                    prefModel.basketId = reorderRes.response.basketId
                    prefModel.orderingChannel = AppUtils.toOrderingChannel(reorderRes.response.txnType)
                    AppPreferences.savePrefModel(prefModel)
                    val bundle = Bundle()
                    bundle.putString("SOURCE", "REORDER_SCREEN")
                    bundle.putString("basketId", reorderRes.response.basketId)
                    bundle.putString("DELIVERY_ADDRESS_OID", reorderRes.response.deliveryAddressOid)
                    bundle.putParcelable("MENU_DATA", menuRes)
                    bundle.putBoolean("IS_FROM_MENU", false)
                    findNavController().navigate(
                        R.id.action_orderDetailFragment_to_viewCartFragment,
                        bundle
                    )
                    HomeActivity.isFromReorder = true
                }
            }

            // Caches the first store returned as the selected store. A delivery order whose store
            // lacks the "mop-delivery" service falls back to TAKE_AWAY; otherwise the order's own
            // type becomes the channel.
            UiEvent.GET_STORE_BY_ID -> {
                val res = event.data as GetStoreResponseModel
                if (res.response.storesList.firstOrNull() != null) {
                    val data = ArrayList<GetStoreResponse>()
                    data.add(res.response.storesList.first())
                    val prefModel = AppPreferences.prefModel
                    prefModel.cachedStore = TypeConverters2().fromStoreList(data)
                    if (orderDetailData?.orderType == "DELIVERY" &&
                        AppUtils.findService(
                            data, "mop-delivery"
                        ) == null
                    ) {
                        prefModel.orderingChannel = "TAKE_AWAY"
                    } else {
                        prefModel.orderingChannel = AppUtils.toOrderingChannel(orderDetailData?.orderType ?: "")
                    }
                    AppPreferences.savePrefModel(prefModel)
                    // The cached location is the delivery address for delivery orders and the
                    // store otherwise. Missing coordinates become 0.0.
                    if (orderDetailData?.orderType == "DELIVERY") {
                        val lat = orderDetailData?.deliveryAddress?.latitude ?: 0.0
                        val long = orderDetailData?.deliveryAddress?.longitude ?: 0.0
                        AppPreferences.setCachedLocation(
                            LatLng(lat, long)
                        )
                    } else {
                        val lat = orderDetailData?.store?.lattitude ?: 0.0
                        val long = orderDetailData?.store?.longitude ?: 0.0
                        AppPreferences.setCachedLocation(
                            LatLng(lat, long)
                        )
                    }

                    // Ends the store-change path with the same menu request used by the same-store
                    // path.
                    viewModel.callMenuAPIWithInternetCheck(
                        orderDetailData?.store?.storeId ?: "0",
                        OrderIdRequest(orderDetailData!!.orderId),
                        AppUtils.toOrderingChannel(orderDetailData?.orderType ?: "")
                    )
                }
            }

            UiEvent.SEND_ORDER_INVOICE -> {
                setEmailLoading(false)
                showInvoiceSentDialog()
            }

            // An empty link is replaced by a fixed fallback link, so shareLink is never empty
            // afterwards and later taps share immediately.
            UiEvent.GET_DYNAMIC_LINK -> {
                val res = event.data as DynamicLinkResponse
                shareLink = res.response?.dynamicLink?.toString() ?: ""
                if (shareLink.isEmpty()) {
                    shareLink = "https://shop.example/login"
                }
                if (giftCardDetails != null) {
                    showGiftCardShare(giftCardDetails!!)
                } else {
                    val url = getString(R.string.giftCardShareContent, "", "", shareLink)
                    AppUtils.shareText(
                        requireContext(), getString(R.string.gift_cards), url
                    )
                }
                hideShareLoading()
            }

            // Merges the refreshed tier, balances and counts into the profile JSON stored in
            // preferences. Missing values become "0", "0.00" or false. After the activity
            // refreshes the profile, a successful response opens the rewards screen, and either
            // outcome hides the spinner.
            UiEvent.REWARDS_REFRESH -> {
                val res = event.data as ViewProfileModel
                val data = res.response
                val prefModel = AppPreferences.prefModel
                prefModel.tier = data?.tierLevel
                val savedProfile = Gson().fromJson(
                    AppPreferences.prefModel.profileData,
                    ProfileData::class.java
                )
                savedProfile.tierName = data?.tierName
                savedProfile.tierStatus = data?.tierStatus
                savedProfile.tierLevel = data?.tierLevel
                savedProfile.starBalance = data?.starBalance ?: "0"
                savedProfile.cardCount = data?.cardCount ?: "0"
                savedProfile.rewardCount = data?.rewardCount ?: "0"
                savedProfile.walletBalance = data?.walletBalance ?: "0.00"
                savedProfile.isRewardMember = data?.isRewardMember ?: false
                prefModel.profileData = Gson().toJson(savedProfile)
                AppPreferences.savePrefModel(prefModel)
                (activity as HomeActivity).refreshProfile(object : ServiceCallback {
                    override fun onFailure(error: Throwable?) {
                        setSubscriptionLoading(false)
                    }

                    override fun onResponse(response: Response<out Any>?) {
                        setSubscriptionLoading(false)
                        Navigation.findNavController(binding!!.root)
                            .navigate(R.id.action_orderDetailFragment_to_starBucksRewardsFragment)
                    }
                })

            }

            else -> {
            }
        }
    }

    /**
     * While loading, the button is INVISIBLE rather than GONE, so it keeps its space and the
     * spinner appears in its place. setReorderLoading and showShareLoading follow the same rule.
     */
    private fun setSubscriptionLoading(show: Boolean) {
        if (show) {
            binding!!.layoutSubscription.progressBar.visibility = View.VISIBLE
            binding!!.layoutSubscription.btnViewRewards.visibility = View.INVISIBLE
        } else {
            binding!!.layoutSubscription.progressBar.visibility = View.GONE
            binding!!.layoutSubscription.btnViewRewards.visibility = View.VISIBLE
        }
    }

    private fun setReorderLoading(show: Boolean) {
        if (show) {
            binding!!.reorderProgress.visibility = View.VISIBLE
            binding!!.tvReOrder.visibility = View.INVISIBLE
        } else {
            binding!!.reorderProgress.visibility = View.GONE
            binding!!.tvReOrder.visibility = View.VISIBLE
        }
    }

    /**
     * Null-safe, so it has no effect if the binding has been cleared.
     */
    private fun setEmailLoading(show: Boolean) {
        binding?.let {
            if (show) {
                ViewUtils.invisible(it.layoutBillDetail.imgEmail)
                ViewUtils.show(it.layoutBillDetail.shimmerEmail)
            } else {
                ViewUtils.show(it.layoutBillDetail.imgEmail)
                ViewUtils.hide(it.layoutBillDetail.shimmerEmail)
            }
        }
    }

    private fun showShareLoading() {
        binding!!.layoutShare.shareProgress.visibility = View.VISIBLE
        binding!!.layoutShare.btnShareNow.visibility = View.INVISIBLE
    }

    private fun hideShareLoading() {
        binding!!.layoutShare.shareProgress.visibility = View.INVISIBLE
        binding!!.layoutShare.btnShareNow.visibility = View.VISIBLE
    }

    /**
     * Used for non-delivery orders. The store name goes in the address field, and both call icons
     * show only when the store has a phone number.
     */
    private fun showPickupDetails(storeDetails: OrderDetailStore?) {
        if (storeDetails != null) {
            ViewUtils.show(binding!!.layoutFromDetail.tvGetDirection)
            binding!!.layoutFromDetail.tvStoreAddress.text = storeDetails.storeName
            val callNo = storeDetails.storePhoneNumber
            if (!callNo.isNullOrEmpty()) {
                ViewUtils.show(binding!!.layoutFromDetail.imgVwCallLFD)
                ViewUtils.show(binding!!.layoutFromDetail.imgDYVwCallLFD)
            } else {
                ViewUtils.hide(binding!!.layoutFromDetail.imgVwCallLFD)
                ViewUtils.hide(binding!!.layoutFromDetail.imgDYVwCallLFD)
            }
        }
    }

    @SuppressLint
    private fun showOrderHeader() {
        try {
            val orderNo: String = AppUtils.formatOrderId(orderId!!)
            binding!!.layoutOrderData.tvOrderNo.text = TSBApplication.mainAppContext.getString(
                R.string.order_no, orderNo
            )
            binding!!.layoutOrderData.tvStoreName.text = storeName
            val rate = StringBuilder().append(
                TSBApplication.mainAppContext.getString(
                    R.string.rupees_symbol
                )
            ).append(
                AppUtils.formatTwoDecimals(totalAmount!!.toDouble())
            )
            binding!!.layoutOrderData.tvTotal.text = rate.toString()
        } catch (exe: Exception) {

        }
    }

    /**
     * Shows the cancelled stamp. The refund list appears only when refundDetails is non-empty.
     */
    private fun showCancelledDetails(orderDetailRes: OrderDetailResponse) {
        binding!!.layoutOrderData.imgCancelled.visibility = View.VISIBLE
        val refundList = orderDetailRes.refundDetails
        if (!refundList.isNullOrEmpty()) {
            binding!!.refundLayout.visibility = View.VISIBLE
            binding?.refundRecycler?.adapter = RefundDetailsAdapter(orderDetailRes.refundDetails)
        } else {
            binding!!.refundLayout.visibility = View.GONE
        }
    }

    /**
     * Builds a vertical list of items. The cancelled flag is compared case-insensitively by
     * lowercasing both sides. When the adapter reports a position, that item's image replaces the
     * header image.
     */
    private fun setupItemList(ratingList: ArrayList<FeedbackStar>?, list: List<OrderDetailItem>) {
        binding!!.itemsRecyclerView.layoutManager =
            LinearLayoutManager(TSBApplication.mainAppContext, LinearLayoutManager.VERTICAL, false)

        val adapter = RateOrderListAdapter(
            requireActivity(), TSBApplication.mainAppContext,
            list, ratingList, deliveryStatus!!,
            orderDetailData!!.orderStatus.lowercase(Locale.ROOT) == "CANCELLED".lowercase(Locale.ROOT)
        ) { position, _ ->
            loadProductImage(list[position].imageUrl)
        }
        binding!!.itemsRecyclerView.adapter = adapter

    }

    /**
     * Shows the placeholder drawable for the header image until the image loads.
     */
    private fun loadProductImage(imagePath: String?) {
        ImageLoader.loadImage(
            binding!!.layoutOrderData.imgVwProduct,
            imagePath,
            ContextCompat.getDrawable(
                TSBApplication.mainAppContext, R.drawable.square_item_placeholder
            )
        )
    }

    /**
     * Hides the item section for an empty list. Otherwise it builds the list and shows the first
     * item's image in the header, if it has one.
     */
    private fun showItems() {
        if (orderDetailData!!.items != null && !orderDetailData!!.items
                .isEmpty()
        ) {
            binding!!.clOrderDetail.visibility = View.VISIBLE
            val data = orderDetailData!!.items
            setupItemList(ratingList = ratingItems, data)
            val imagePath: String = orderDetailData!!.items[0].imageUrl ?: ""
            if (!imagePath.isNullOrEmpty()) {
                loadProductImage(orderDetailData!!.items[0].imageUrl)
            }
        } else {
            binding!!.clOrderDetail.visibility = View.GONE
        }
    }

    /**
     * Delivery orders show the server's distanceFromPOS formatted in km. Other orders show a
     * distance computed from the device to the store's coordinates. Nothing changes before order
     * details or a store exist.
     */
    private fun showDistance(location: Location) {
        if (orderDetailData != null) {
            if (orderDetailData!!.store != null) {
                if (orderDetailData?.orderType == "DELIVERY") {
                    binding!!.layoutFromDetail.tvDistance.text =
                        AppUtils.formatKm(orderDetailData?.distanceFromPOS ?: 0.0)
                } else {
                    binding!!.layoutFromDetail.tvDistanceText.text =
                        AppUtils.getDistanceText(
                            location.latitude,
                            location.longitude,
                            orderDetailData!!.store.lattitude,
                            orderDetailData!!.store.longitude
                        )
                }
                binding!!.layoutFromDetail.tvDistanceText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Three cases. A rating without a comment shows a read-only bar with numStars set to the
     * rating, so 4 shows four full stars. A comment shows the rating text and the comment.
     * Otherwise the feedback view shows with the bar hidden.
     */
    private fun showRating(rating: String, feedback: String?) {
        binding!!.layoutFeedback.root.visibility = View.VISIBLE
        if (hasRating && feedback.isNullOrEmpty()) {
            ratingValue = rating.toInt()
            binding!!.layoutFeedback.tvRatingCount.text = getString(R.string._0_5, rating)
            binding!!.layoutFeedback.clRating.visibility = View.VISIBLE
            binding!!.layoutFeedback.rbRating.setIsIndicator(true)
            binding!!.layoutFeedback.rbRating.numStars = ratingValue
            binding!!.layoutFeedback.rbRating.rating = ratingValue.toFloat()
        } else if (!feedback.isNullOrEmpty()) {
            binding!!.layoutFeedback.tvFeedbackRating.visibility = View.VISIBLE
            binding!!.layoutFeedback.clRating.visibility = View.GONE
            binding!!.layoutFeedback.tvRatingText.text = getString(R.string._0_5, rating)
            binding!!.layoutFeedback.tvFeedbackText.text = feedback
        } else {
            binding!!.layoutFeedback.tvFeedbackRating.visibility = View.VISIBLE
            binding!!.layoutFeedback.clRating.visibility = View.GONE
        }
    }

    /**
     * Applies feedback already on the server. This runs after the status-based feedback visibility
     * in bindOrder, so a submitted rating is shown read-only.
     */
    private fun showExistingFeedback() {
        if (orderDetailData!!.feedbackSubmitted) {
            val rating = orderDetailData!!.feedbackRating.toString()
            val feedback = orderDetailData!!.feedbackComment
            hasRating = orderDetailData?.feedbackSubmitted == true
            showRating(rating, feedback)
        }
    }

    /**
     * Order matters: the type layout is chosen first, then cancellation hides panels, then the
     * header is recomputed from server values. After that, type-specific sections, items, the
     * location request and existing feedback are applied, and the bill is filled last.
     */
    @SuppressLint
    private fun bindOrder() {
        val data = orderDetailData
        if (data != null) {
            // Only the subscription flag is passed; order details are never treated as a gift card
            // here.
            bindOrderType(false, data.isSubscription, false)
            if (data.orderStatus.equals("CANCELLED", true)) {
                binding!!.layoutSubscription.root.visibility = View.GONE
                binding!!.layoutShare.root.visibility = View.GONE
                ViewUtils.hide(binding!!.clBottom)
            }
            storeName = data.store?.storeName ?: ""
            totalAmount = data.totalOrderAmount?.value.toString()
            itemCount = if (!data.items.isNullOrEmpty()) data.items.size.toString() else ""
            showOrderHeader()
            if (data.isSubscription) {
                if (!data.items.isNullOrEmpty()) {
                    binding!!.layoutOrderData.tvGiftCardName.text = data.items[0].name
                    if (!data.items[0].imageUrl.isNullOrEmpty()) {
                        loadProductImage(data.items[0].imageUrl)
                    }
                }
            } else {
                if (orderDetailData?.orderType == "DELIVERY") {
                    binding!!.layoutFromDetail.tvDistance.text =
                        AppUtils.formatKm(orderDetailData?.distanceFromPOS ?: 0.0)
                    showDeliveryDetails()
                } else {
                    showPickupDetails(data.store)
                }
                binding!!.layoutFromDetail.tvDistanceText.visibility = View.VISIBLE
                deliveryStatus = data.orderStatus ?: ""

                // Statuses are compared in lowercase, so "Delivered" and "DELIVERED" both match.
                // Only collected, order-picked and delivered orders show the feedback block.
                val deliveryState = deliveryStatus!!.lowercase(Locale.ROOT)
                if (
                    deliveryState == "COLLECTED".lowercase(Locale.ROOT) || deliveryState == "ORDER PICKED".lowercase(
                        Locale.ROOT
                    ) || deliveryState == "Delivered".lowercase(Locale.ROOT)
                ) {
                    if (orderRating > 0) {
                        binding!!.layoutFeedback.rbRating.rating = orderRating.toFloat()
                        scrollToView(binding!!.layoutFeedback.root)
                    }
                    ViewUtils.show(binding!!.layoutFeedback.root)
                } else {
                    ViewUtils.hide(binding!!.layoutFeedback.root)
                }
                showItems()
                // Asking for location lets onLocationPermissionResult refresh the distance text
                // once a fix is available.
                requestLocation()
                showExistingFeedback()
                val orderStatus = data.orderStatus.lowercase(Locale.ROOT)
                // COMPLETED orders also get the reorder label, even though they do not show the
                // feedback block. Cancelled orders hide reorder, email and feedback, and retitle
                // the bill when refunds exist.
                if (orderStatus == "COMPLETED".lowercase(Locale.ROOT)
                    || orderStatus == "COLLECTED".lowercase(Locale.ROOT)
                    || orderStatus == "Delivered".lowercase(Locale.ROOT)
                    || orderStatus == "ORDER PICKED".lowercase(Locale.ROOT)
                ) {
                    binding!!.tvReOrder.text = getString(R.string.re_order_btn)
                } else if (orderStatus == "CANCELLED".lowercase(Locale.ROOT)) {
                    ViewUtils.hide(binding!!.layoutBillDetail.imgEmail)
                    ViewUtils.hide(binding!!.clBottom)
                    ViewUtils.hide(binding!!.layoutFeedback.root)
                    ViewUtils.hide(binding!!.tvReOrder)
                    if (orderDetailData?.orderType == "DELIVERY") {
                        binding!!.tvDeliveryTitle.text = getString(R.string.delivery_details)
                    } else {
                        binding!!.tvDeliveryTitle.text = getString(R.string.pick_up_details)
                    }
                    binding!!.orderIdText.text = getString(R.string.cancelled_order_details)
                    if (!orderDetailData?.refundDetails.isNullOrEmpty()) {
                        binding!!.layoutBillDetail.tvBillTitle.text =
                            TSBApplication.mainAppContext.getString(R.string.refund_details)
                    } else {
                        binding?.layoutBillDetail?.tvBillTitle?.text =
                            TSBApplication.mainAppContext.getString(R.string.bill_details)
                    }
                    showCancelledDetails(orderDetailData!!)
                } else {
                    // Any other status keeps the button as "track"; onReorderClick compares
                    // against this exact string.
                    binding!!.tvReOrder.text = getString(R.string.track)
                }
            }
            showBillDetails()
        }
    }

    /**
     * Three mutually exclusive layouts, checked in order: gift card, then the isPrint layout
     * (bindOrder passes the subscription flag here), then a regular order. Each one sets the
     * visibility of the panels it uses.
     */
    private fun bindOrderType(
        isGiftCard: Boolean,
        isPrint: Boolean,
        isDigital: Boolean
    ) {
        binding?.let {
            if (isGiftCard) {
                binding!!.layoutShare.tvReferralCode.visibility = View.GONE
                binding!!.layoutShare.tvShareMessage.text =
                    TSBApplication.appContext.getString(R.string.you_can_add_a_message_and_share)
                binding!!.layoutShare.btnShareNow.text =
                    TSBApplication.appContext.getString(R.string.share_now)
                binding!!.layoutShare.tvShareGiftCard.text =
                    TSBApplication.appContext.getString(R.string.share_this_gift_card)
                // Digital gift cards hide the share panel; physical ones show it. Both hide the
                // subscription panel.
                if (isDigital) {
                    binding!!.layoutShare.root.visibility = View.GONE
                    binding!!.layoutSubscription.root.visibility = View.GONE
                } else {
                    binding!!.layoutSubscription.root.visibility = View.GONE
                    binding!!.layoutShare.root.visibility = View.VISIBLE
                }
                it.tvDeliveryTitle.text = getString(R.string.delivery_details)
                ViewUtils.show(it.layoutOrderData.tvGiftCardName)

                ViewUtils.show(it.layoutFromDetail.clGiftCardDeliveryDetails)
                ViewUtils.hide(it.layoutFromDetail.clProductOrderFrom)
                ViewUtils.hide(it.clOrderDetail)
                ViewUtils.hide(it.layoutFeedback.root)
                ViewUtils.hide(it.tvReOrder)
                ViewUtils.hide(it.layoutBillDetail.imgEmail)
            } else if (isPrint) {
                it.layoutShare.root.visibility = View.GONE
                // The subscription panel shows only when isAvailFlag is true. Title and
                // description come from howToAvail, falling back to string resources when they are
                // missing.
                if (orderDetailData?.isAvailFlag == true) {
                    binding?.layoutSubscription?.root?.visibility = View.VISIBLE
                    if (orderDetailData?.howToAvail != null) {
                        binding?.layoutSubscription?.tvHowToAvail?.text =
                            orderDetailData?.howToAvail?.title
                                ?: TSBApplication.mainAppContext.getText(
                                    R.string.how_to_avail
                                )
                        binding?.layoutSubscription?.tvSubscriptionInfo?.text =
                            AppUtils.fromHtml(
                                orderDetailData?.howToAvail?.description
                                    ?: TSBApplication.mainAppContext.getString(R.string.subscription_redeem_msg)
                            )
                    }
                }
                ViewUtils.hide(it.tvDeliveryTitle)
                ViewUtils.hide(it.viewPick)
                if (orderDetailData?.store != null) {
                    // With storeSelection on, the store's name and address are shown as the pickup
                    // place, without directions or call buttons. Otherwise the store block is
                    // hidden.
                    if (orderDetailData?.storeSelection == true) {
                        ViewUtils.show(it.layoutFromDetail.root)
                        it.layoutFromDetail.tvGetDirection.visibility = View.GONE
                        it.layoutFromDetail.imgVwCallLFD.visibility = View.GONE
                        it.layoutFromDetail.tvDeliveryFrom.text =
                            TSBApplication.mainAppContext.getString(R.string.pick_the_merchandize_from)
                        it.layoutFromDetail.tvStoreAddress.text =
                            orderDetailData?.store?.storeName
                        it.layoutFromDetail.tvDistanceText.text =
                            orderDetailData?.store?.storeAddress
                    } else {
                        ViewUtils.hide(it.layoutFromDetail.root)
                    }
                } else {
                    ViewUtils.hide(it.layoutFromDetail.root)
                }
                ViewUtils.hide(it.clOrderDetail)
                ViewUtils.hide(it.layoutFeedback.root)
                ViewUtils.hide(it.tvReOrder)
                ViewUtils.hide(it.layoutBillDetail.imgEmail)
                ViewUtils.show(it.layoutOrderData.tvGiftCardName)
                ViewUtils.show(it.layoutBillDetail.root)
            } else {
                ViewUtils.show(it.tvDeliveryTitle)
                ViewUtils.show(it.viewPick)
                ViewUtils.show(it.layoutFromDetail.root)
                ViewUtils.show(it.clOrderDetail)
                ViewUtils.show(it.layoutFeedback.root)
                ViewUtils.show(it.layoutBillDetail.root)
                // POS orders never offer the invoice email icon.
                if (orderType.equals("POS")) ViewUtils.hide(it.layoutBillDetail.imgEmail)
                else
                    ViewUtils.show(it.layoutBillDetail.imgEmail)
                ViewUtils.show(it.layoutFromDetail.clProductOrderFrom)
                ViewUtils.show(it.tvReOrder)
                ViewUtils.hide(it.layoutOrderData.tvGiftCardName)
                ViewUtils.hide(it.layoutFromDetail.clGiftCardDeliveryDetails)
                if (orderDetailData?.orderType == "DELIVERY") {
                    ViewUtils.show(it.layoutFromDetail.clDeliveryView)
                    ViewUtils.show(it.layoutFromDetail.belowLine1)
                    it.tvDeliveryTitle.text = getString(R.string.delivery_details)
                } else {
                    it.tvDeliveryTitle.text = getString(R.string.pick_up_details)
                }
            }
        }
    }

    /**
     * Fills the delivery view with the store name and, when the store has a phone, the call icon.
     * The delivery address follows.
     */
    private fun showDeliveryDetails() {
        binding!!.layoutFromDetail.clDeliveryView.visibility = View.VISIBLE
        binding!!.layoutFromDetail.imgVwCallLFD.visibility = View.GONE
        if (orderDetailData!!.store != null) {
            binding!!.layoutFromDetail.tvGetDirection.visibility = View.GONE
            binding!!.layoutFromDetail.tvStoreName.text = orderDetailData!!.store.storeName
            if (!orderDetailData!!.store.storePhoneNumber.isNullOrEmpty()) {
                binding!!.layoutFromDetail.imgDYVwCallLFD.visibility = View.VISIBLE
            } else {
                binding!!.layoutFromDetail.imgDYVwCallLFD.visibility = View.GONE
            }
        }
        if (orderDetailData!!.deliveryAddress != null) {
            binding!!.layoutFromDetail.tvDeliveryFrom.text = getString(R.string.to)
            // "OTHER" addresses show their custom label in upper case when one exists, so "gym"
            // becomes "GYM". Other types show the type itself.
            if (orderDetailData!!.deliveryAddress?.addressType?.equals("OTHER", true) == true) {
                if (!orderDetailData!!.deliveryAddress?.customAddressType.isNullOrEmpty()) {
                    binding!!.layoutFromDetail.tvStoreAddress.text =
                        orderDetailData!!.deliveryAddress?.customAddressType?.uppercase()
                } else {
                    binding!!.layoutFromDetail.tvStoreAddress.text =
                        orderDetailData!!.deliveryAddress?.addressType
                }
            } else {
                binding!!.layoutFromDetail.tvStoreAddress.text =
                    orderDetailData!!.deliveryAddress?.addressType
            }
            binding!!.layoutFromDetail.tvDistanceText.text =
                formatAddress(orderDetailData!!.deliveryAddress)
        }
    }

    /**
     * Gift-card version of bindOrder. It sets bill labels, picks the digital or physical gift-card
     * layout, then fills the header, image and bill from the card.
     */
    @SuppressLint
    private fun showGiftCardDetails() {
        val giftCard = giftCardDetails
        if (giftCard != null) {
            if (giftCard.cardType == "DIGITAL") {
                setBillLabels()
                bindOrderType(true, false, true)
            } else {
                setBillLabels()
                bindOrderType(true, false, false)
            }
            binding?.let {
                giftCardDetails?.let { card ->
                    if (card.orderStatus.equals("CANCELLED", true)) {
                        binding!!.layoutSubscription.root.visibility = View.GONE
                        binding!!.layoutShare.root.visibility = View.GONE
                    }
                    if (!card.appCardImage.isNullOrEmpty()) {
                        ImageLoader.loadImage(
                            it.layoutOrderData.imgVwProduct,
                            card.appCardImage,
                            ContextCompat.getDrawable(
                                TSBApplication.mainAppContext, R.drawable.square_item_placeholder
                            )
                        )
                    }
                    it.layoutOrderData.tvOrderNo.text = TSBApplication.mainAppContext.getString(
                        R.string.order_no,
                        card.orderId
                    )
                    it.layoutOrderData.tvGiftCardName.text = card.cardTitle

                    // Only cards of type GIFT show the sender and recipient details; other types
                    // hide the delivery section.
                    if (card.cardType == "GIFT") {
                        ViewUtils.show(it.tvDeliveryTitle)
                        ViewUtils.show(it.viewPick)
                        ViewUtils.show(it.layoutFromDetail.root)
                        it.layoutFromDetail.tvRecipientName.text = card.recipientName
                        it.layoutFromDetail.tvSenderName.text = card.senderName
                        it.layoutFromDetail.tvSenderNumber.text = card.senderNumber
                        it.layoutFromDetail.tvRecipientNumber.text = card.recipientMobileNumber
                        it.layoutFromDetail.tvRecipientEmail.text = card.recipientEmail
                        it.layoutFromDetail.tvSenderEmail.text = card.senderEmail
                    } else {
                        ViewUtils.hide(it.tvDeliveryTitle)
                        ViewUtils.hide(it.viewPick)
                        ViewUtils.hide(it.layoutFromDetail.root)
                    }
                    // Empty store names and amounts from the card leave the argument values in
                    // place for showOrderHeader.
                    if (!card.storeName.isNullOrEmpty()) {
                        storeName = card.storeName
                    }
                    if (!card.amount.isNullOrEmpty()) {
                        totalAmount = card.amount
                    }
                    showOrderHeader()
                    val rupees = TSBApplication.mainAppContext.getString(R.string.rupees_symbol)
                    // The same formatted amount is used as the subtotal, the total and the items
                    // total, and the quantity is always one item.
                    val grandTotal = "$rupees${AppUtils.formatTwoDecimals(card.amount!!.toDouble())}"
                    it.layoutBillDetail.tvSubTotalAmount.text = grandTotal

                    it.layoutBillDetail.tvDiscountAmount.text = "${getString(R.string.rupees_symbol)}${
                        AppUtils.formatTwoDecimals(
                            card.discount!!.toDouble()
                        )
                    }"
                    it.layoutBillDetail.tvServiceChargeAmount.text = "${
                        getString(R.string.rupees_symbol)
                    }${
                        AppUtils.formatTwoDecimals(
                            card.serviceCharge!!.toDouble()
                        )
                    }"
                    it.layoutBillDetail.tvTaxAmount.text = "${getString(R.string.rupees_symbol)}${
                        AppUtils.formatTwoDecimals(
                            card.tax!!.toDouble()
                        )
                    }"
                    it.layoutBillDetail.tvTotalAmount.text = grandTotal
                    it.itemTotalAmountText.text = grandTotal
                }
                it.itemQty.text = getString(R.string.one_item)
            }
        }
    }

    /**
     * Gift-card bills use these generic labels and have no service-charge row.
     */
    private fun setBillLabels() {
        binding?.layoutBillDetail?.tvBillTitle?.text = getString(R.string.bill_detail_text)
        binding?.layoutBillDetail?.tvSubTotalLabel?.text = getString(R.string.sub_total)
        binding?.layoutBillDetail?.tvTotalLabel?.text = getString(R.string.total_text)
        binding?.layoutBillDetail?.clServiceCharge?.visibility = View.GONE
    }

    /**
     * Writes the total and the item count, then the charge rows. Delivery orders add packaging and
     * delivery-charge rows, with the delivery charge shown in the service-charge row. Other orders
     * hide that row.
     */
    @SuppressLint
    private fun showBillDetails() {
        orderDetailData?.let { data ->
            binding!!.layoutBillDetail.tvTotalAmount.text = StringBuilder()
                .append(TSBApplication.mainAppContext.getString(R.string.rupees_symbol))
                .append(AppUtils.formatTwoDecimals(data.totalOrderAmount?.value ?: 0.0)).toString()
            binding!!.itemTotalAmountText.text = StringBuilder()
                .append(TSBApplication.mainAppContext.getString(R.string.rupees_symbol))
                .append(AppUtils.formatTwoDecimals(data.totalOrderAmount?.value ?: 0.0)).toString()
            if (data.couponName.isNotEmpty()) {
                // A coupon named SAVE10 shows as ‘SAVE10’ followed by the applied text. An empty
                // name hides the line.
                binding!!.layoutBillDetail.tvAppliedDiscount.text =
                    "\u2018" + data.couponName + "\u2019 " + getString(R.string.applied)
                ViewUtils.show(binding!!.layoutBillDetail.tvAppliedDiscount)
            } else {
                ViewUtils.hide(binding!!.layoutBillDetail.tvAppliedDiscount)
            }
            // An empty count becomes "0", so the plural lookup receives 0 rather than a parse
            // failure.
            if (TextUtils.isEmpty(itemCount)) {
                itemCount = "0"
            }
            binding!!.itemQty.text = TSBApplication.mainAppContext.resources.getQuantityString(
                R.plurals.item_qty,
                itemCount?.toInt() ?: 0,
                itemCount?.toInt() ?: 0
            )
        }
        if (orderDetailData?.orderType.equals("DELIVERY")) {
            bindBillRow(
                orderDetailData?.subtotal != null,
                binding?.layoutBillDetail?.clSubTotal,
                binding?.layoutBillDetail?.tvSubTotalLabel,
                binding?.layoutBillDetail?.tvSubTotalAmount,
                orderDetailData?.subtotal?.name,
                orderDetailData?.subtotal?.value
            )
            bindBillRow(
                orderDetailData?.discountAmount != null,
                binding?.layoutBillDetail?.clDiscount,
                binding?.layoutBillDetail?.tvDiscountLabel,
                binding?.layoutBillDetail?.tvDiscountAmount,
                orderDetailData?.discountAmount?.name,
                orderDetailData?.discountAmount?.value
            )
            // bindBillRow only ever hides rows, so the packaging row is shown here before binding.
            // The other rows keep whatever visibility they already have.
            if (orderDetailData?.packagingCharge != null) {
                binding?.layoutBillDetail?.clPackagingCharge?.visibility = View.VISIBLE
            }
            bindBillRow(
                orderDetailData?.packagingCharge != null,
                binding?.layoutBillDetail?.clPackagingCharge,
                binding?.layoutBillDetail?.tvPackagingChargeLabel,
                binding?.layoutBillDetail?.tvPackagingChargeAmount,
                orderDetailData?.packagingCharge?.name,
                orderDetailData?.packagingCharge?.value
            )
            bindBillRow(
                orderDetailData?.deliveryCharge != null,
                binding?.layoutBillDetail?.clServiceCharge,
                binding?.layoutBillDetail?.tvServiceChargeLabel,
                binding?.layoutBillDetail?.tvServiceChargeAmount,
                orderDetailData?.deliveryCharge?.name,
                orderDetailData?.deliveryCharge?.value
            )
            bindBillRow(
                orderDetailData?.taxes != null,
                binding?.layoutBillDetail?.clTax,
                binding?.layoutBillDetail?.tvTaxLabel,
                binding?.layoutBillDetail?.tvTaxAmount,
                orderDetailData?.taxes?.name,
                orderDetailData?.taxes?.value
            )
            bindBillRow(
                orderDetailData?.totalOrderAmount != null,
                binding?.layoutBillDetail?.clTotal,
                binding?.layoutBillDetail?.tvTotalLabel,
                binding?.layoutBillDetail?.tvTotalAmount,
                orderDetailData?.totalOrderAmount?.name,
                orderDetailData?.totalOrderAmount?.value
            )
        } else {
            binding?.layoutBillDetail?.clServiceCharge?.visibility = View.GONE
            bindBillRow(
                orderDetailData?.subtotal != null,
                binding?.layoutBillDetail?.clSubTotal,
                binding?.layoutBillDetail?.tvSubTotalLabel,
                binding?.layoutBillDetail?.tvSubTotalAmount,
                orderDetailData?.subtotal?.name,
                orderDetailData?.subtotal?.value
            )
            bindBillRow(
                orderDetailData?.discountAmount != null,
                binding?.layoutBillDetail?.clDiscount,
                binding?.layoutBillDetail?.tvDiscountLabel,
                binding?.layoutBillDetail?.tvDiscountAmount,
                orderDetailData?.discountAmount?.name,
                orderDetailData?.discountAmount?.value
            )
            bindBillRow(
                orderDetailData?.taxes != null,
                binding?.layoutBillDetail?.clTax,
                binding?.layoutBillDetail?.tvTaxLabel,
                binding?.layoutBillDetail?.tvTaxAmount,
                orderDetailData?.taxes?.name,
                orderDetailData?.taxes?.value
            )
            bindBillRow(
                orderDetailData?.totalOrderAmount != null,
                binding?.layoutBillDetail?.clTotal,
                binding?.layoutBillDetail?.tvTotalLabel,
                binding?.layoutBillDetail?.tvTotalAmount,
                orderDetailData?.totalOrderAmount?.name,
                orderDetailData?.totalOrderAmount?.value
            )
        }
    }

    // Fills one bill line, or hides its row when the charge is missing
    private fun bindBillRow(
        hasCharge: Boolean,
        row: View?,
        labelView: TextView?,
        amountView: TextView?,
        title: String?,
        amount: Double?
    ) {
        // A charge with no amount shows the rupee string followed by "0.0" rather than the
        // two-decimal format. Rows are never made visible here.
        if (hasCharge) {
            labelView?.text = title
            if (amount != null) {
                amountView?.text =
                    TSBApplication.mainAppContext.getString(R.string.rupees_symbol) +
                            AppUtils.formatTwoDecimals(amount)
            } else {
                amountView?.text =
                    TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + "0.0"
            }
        } else {
            row?.visibility = View.GONE
        }
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch, and its button callbacks do
     * nothing, so closing it is left to SuccessDialog itself.
     */
    private fun showInvoiceSentDialog() {
        val dialog: Dialog = SuccessDialog(
            requireContext(),
            UiEvent.SEND_ORDER_INVOICE,
            getString(R.string.email_sent_successfully),
            showCancelButton = false,
            callBack = object : SuccessDialogButtonCallBack {
                override fun onPrimaryButtonClick(uiEvent: UiEvent) {

                }
                override fun onSecondaryButtonClick(uiEvent: UiEvent) {}
            })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
    }

    /**
     * Joins the non-empty parts, with ", " before each part after the address. For example,
     * address "A", a null location, city "C" and pincode "P" give "A, C, P".
     */
    private fun formatAddress(result: DeliveryAddress?): String {
        val sb = StringBuilder()
        sb.append(result?.address.let {
            if (it.isNullOrEmpty()) "" else "$it"
        })
        sb.append(result?.location.let {
            if (it.isNullOrEmpty()) "" else ", $it"
        })
        sb.append(result?.cityName.let {
            if (it.isNullOrEmpty()) "" else ", $it"
        })
        sb.append(result?.pincode.let {
            if (it.isNullOrEmpty()) "" else ", $it"
        })
        return sb.toString()
    }

    companion object {

    }

    /**
     * Returns null until order details have loaded.
     */
    fun getOrderDetailData(): OrderDetailResponse? {
        return orderDetailData
    }
}
