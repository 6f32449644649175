/*
 * Shows one order's progress screen. It fetches the order through TrackOrderViewModel and binds
 * the status, products, store and delivery details, then keeps them live from two Firestore
 * documents keyed by the order id. OrderStatus snapshots drive the status text and progress bars
 * through updateOrderStatusUi. TrackOrder snapshots are subscribed only for deliveries that are on
 * the way or arriving, and they move the rider marker and redraw the route. The order, its status
 * and the listener handles are fields shared across these callbacks. The binding outlives its
 * views, so a return to this screen reuses them, and the MapView receives each lifecycle call by
 * hand.
 */
package com.evnemex.app.track_order.presentation.view.fragment

import app.api.model.DeliveryAddress
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BlankFragment
import app.blog.BlogContent
import app.blog.CoffeeBlogResponseModel
import cart.CartTracker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics
import com.evnemex.app.core.analytics.ScreenAnalytics
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.ServiceCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.GeoMath
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.MapUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.track_order.presentation.view.adapter.BlogsPagerAdapter
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel
import app.domain.state.UiConstants
import app.domain.state.UiEvent
import app.model.BaristaContent
import app.databinding.TrackOrderBinding5
import directions.DirectionsResponse
import app.di.DaggerViewModelFactory
import com.evnemex.app.track_order.presentation.view.adapter.BlogsPagerAdapter.BlogViewHolder
import app.model2.CartProductItem
import app.model2.DynamicLinkResponse
import app.orders.ui.OrderItemAdapter
import app.converters.AppPreferences
import app.domain.event.Resource
import retrofit2.Response
import writetous.WriteToUsResponse
import app.domain.state.UiState
import analytics.AnalyticsTracker
import app.order.model.OrderDetailItem
import app.order.model.OrderDetailResponse
import app.order.model.OrderDetailResponseModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class TrackMyOrderFragment : BlankFragment(), View.OnClickListener,
    LocationPermissionDelegate, OnMapReadyCallback, EventListener<DocumentSnapshot> {

    /**
     * Holds the activity once initViews runs and is null before that. Route drawing and map
     * callbacks check it before they ask for colours or directions.
     */
    var mContext: Context? = null
        private set
    /**
     * Inflated once and kept after onDestroyView, so a return to this screen reuses the same
     * views. Most methods dereference it with !! and assume that onCreateView has already run.
     */
    var binding: TrackOrderBinding5? = null
        private set
    private lateinit var viewModel: TrackOrderViewModel
    private lateinit var productName: String
    private lateinit var writeToUsData: WriteToUsResponse
    /**
     * The latest order. Each successful fetch replaces it, and so does a result handed back from
     * the rating screen; it is null until the first fetch lands.
     */
    private var orderDetail: OrderDetailResponse? = null
    private var cartProducts: ArrayList<CartProductItem> = ArrayList()
    /**
     * Set only when onCreateView hands back the existing binding. It makes onViewCreated skip
     * MapView.onCreate for a map that was already created.
     */
    private var bindingCreated = false
    /**
     * The last known status. bindOrderDetail, the txnStatus snapshot and the status broadcast all
     * write it, and onResume reads it to skip map work for finished orders.
     */
    var orderStatus: String? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * The key for every order fetch, for both Firestore documents and for the broadcast check in
     * orderStatusReceiver.
     */
    var orderId: String? = ""
    /**
     * The origin marker, taken from the arguments or set to the cart value. Substring checks for
     * the cart value, HOME_SCREEN and ORDER_DETAIL decide back navigation, analytics and hiding of
     * the bottom bar.
     */
    private var from: String? = ""
    private var paymentMethod: String = ""
    /**
     * Caches the share link. It stays empty until the first GET_DYNAMIC_LINK result; after that,
     * share clicks reuse it without another request.
     */
    private var dynamicLink: String = ""
    /**
     * Comma-joined item names built by bindProducts and placed into the share text.
     */
    private var menuItemName: String = ""
    private var txnId: String? = null
    /**
     * The last txnStatus seen on the OrderStatus document, so snapshots that repeat the same
     * status do not redraw the status UI.
     */
    private var lastTxnStatus: String? = null
    /**
     * The key under which the MapView state bundle is saved and restored.
     */
    private val bundleKey = "BundleKey"
    private var googleMap: GoogleMap? = null
    private var riderMarker: Marker? = null
    /**
     * The rider markers currently on the map. All of them are removed before moveRiderMarker adds
     * the next one.
     */
    private val riderMarkers: MutableList<Marker> = ArrayList()
    /**
     * The delivery address point, set in updateMapRoute, where any missing coordinate becomes 0.0.
     * Together with sourceLatLng, the store, it bounds the route drawn before live tracking
     * starts.
     */
    private var destinationLatLng: LatLng? = null
    private var destinationMarker: Marker? = null
    private var sourceMarker: Marker? = null
    private var sourceLatLng: LatLng? = null
    var polyline: Polyline? = null
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Handle for the TrackOrder document listener, removed by refreshStatusListeners. The listener
     * is also tied to the activity, which detaches it when the activity stops.
     */
    private var trackOrderRegistration: ListenerRegistration? = null
    /**
     * Handle for the OrderStatus document listener, replaced each time
     * updateDeliveryAddressFallback restarts it.
     */
    private var orderStatusRegistration: ListenerRegistration? = null
    /**
     * The running ETA timer. It is cancelled before a new one starts and whenever a live ETA
     * arrives from TrackOrder.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set in onPause so that onResume can tell a return from the background apart from the first
     * resume.
     */
    private var wasPaused = false
    /**
     * Lets the default camera move happen only on the first onMapReady, so later map callbacks
     * keep the user's current view.
     */
    private var mapInitialized = false
    /**
     * The elapsed-realtime stamp of the last accepted click, used for the 1500 ms debounce in
     * onClick.
     */
    private var lastClickTime = 0L
    private var locationPermissionGranted = false
    /**
     * Reused buffers for the analytics call. Each collect method clears and refills one of them
     * and returns that same instance.
     */
    private var productIDList = ArrayList<String>()
    private var productNameList = ArrayList<String>()
    private var couponNameList = ArrayList<String>()
    private var pendingList = ArrayList<String>()

    /**
     * Set by the injection in onCreateView before initViews builds the view model from it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    companion object

    /**
     * A status broadcast for the shown order updates only orderStatus and orderId. It redraws
     * nothing, but the new values are used by onResume and by navigation to the rating screen.
     */
    private val orderStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // getString needs the fragment to be attached. Any exception here, that one included,
            // is swallowed and the broadcast is dropped.
            try {
                val txtId = intent.getStringExtra(getString(R.string.param_txtId))
                if (txtId != orderId) return
                orderStatus = intent.getStringExtra(getString(R.string.param_orderStatus))
                orderId = txtId
            } catch (e: Exception) {
            }
        }
    }

    protected fun getLayoutId(): Int {
        return R.layout.fragment_track_my_order
    }

    /**
     * Binds the view model, reads the order source, starts the order and contact fetches and wires
     * the observers. It runs from onViewCreated every time the view is created, whether the
     * binding is new or reused.
     */
    override fun initViews() {
        mContext = activity
        viewModel =
            ViewModelProvider(this, daggerViewModelFactory).get(TrackOrderViewModel::class.java)
        binding!!.setViewModel(viewModel)
        hideBottomNavigation = activity as HideBottomNavigation?

        if (AppPreferences.prefModel.isLogin) {
            // The order details link is offered only to logged-in users.
            ViewUtils.show(binding!!.tvViewOrderDetails)
        } else {
            ViewUtils.hide(binding!!.tvViewOrderDetails)
        }

        setClickListeners()
        setupScrollListener()
        showRewardBanner()
        // With arguments, the screen was opened for a given order. Without them, the id comes from
        // CartTracker and the source becomes the cart value, which later fires purchase analytics.
        if (arguments != null) {
            orderId = requireArguments().getString("orderId")
            from = requireArguments().getString(getString(R.string.from))
            // A missing Payment Method key becomes the text null here, because toString on a null
            // String? returns that text.
            paymentMethod = requireArguments().getString("Payment Method").toString()
            // Cart items are copied only when the list is present and non-empty; otherwise the
            // empty default list is kept for purchase analytics.
            if (arguments?.getParcelableArrayList<CartProductItem>("CART_PRODUCT_DATA") != null) {
                if (!arguments?.getParcelableArrayList<CartProductItem>("CART_PRODUCT_DATA").isNullOrEmpty()) {
                    cartProducts = arguments?.getParcelableArrayList<CartProductItem>("CART_PRODUCT_DATA")!!
                }
            }
        } else {
            orderId = CartTracker.getOrderId()
            from = getString(R.string.param_cart)
        }
        // updateOrderId is called with an empty id after the id has been read, whichever branch
        // ran.
        CartTracker.updateOrderId("")
        viewModel.getOrderDetailCheckInternet(orderId)
        viewModel.getWriteToUsCheckInternet()

        // If the resource LiveData already has observers, those registered with the fragment
        // itself as owner are removed and no new observer is added. Otherwise observeViewState
        // attaches one to the view lifecycle.
        if (viewModel.resourceLiveData.hasObservers())
            viewModel.resourceLiveData.removeObservers(this)
        else
            observeViewState()

        observeOrderDetail()
        viewModel.fetchCoffeeBlogs()
        observeSourceAndLifecycle()
        registerBackCallback()
        showBaristaMessage()
        showPostOrderContent()

        // Pull to refresh fetches the order again. The spinner stops in bindOrderDetail when the
        // order has items, or in any failure branch of observeViewState.
        binding?.refreshLayout?.setOnRefreshListener {
            refreshSwipe()
        }
    }

    private fun refreshSwipe() {
        binding?.refreshLayout?.isRefreshing = true
        viewModel.getOrderDetailCheckInternet(orderId)
    }

    /**
     * Ties an enabled back callback to this fragment's lifecycle, so system back follows the same
     * route as the back arrow. If setup fails, the exception is swallowed and default back
     * handling stays.
     */
    private fun registerBackCallback() {
        try {
            val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            onBackPressedDispatcher.addCallback(this, true) {
                handleBackClick()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reacts to SOURCE values that other screens write into this entry's saved state.
     * TRACK_MY_ORDER scrolls to the top, and WRITE_TO_US or ORDER_DETAILS_SCREEN open the rating
     * screen.
     */
    private fun observeSourceAndLifecycle() {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("SOURCE")
            ?.observe(viewLifecycleOwner) {
                when (it) {
                    "TRACK_MY_ORDER" -> {
                        // post defers the scroll until the scroll view has been laid out.
                        binding!!.orderStatusContainerScrollView.post {
                            binding!!.orderStatusContainerScrollView.fullScroll(View.FOCUS_UP)
                        }
                    }
                    "WRITE_TO_US",
                    "ORDER_DETAILS_SCREEN" -> {
                        navigateToRateExperience()
                    }
                }
            }

        // When the view is destroyed, SOURCE is removed from the previous entry's handle, the same
        // place where handleBackClick writes it, so that entry does not keep this screen's value.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                findNavController().previousBackStackEntry?.savedStateHandle?.remove<String>("SOURCE")
            }
        })
    }

    /**
     * Orders opened from the cart, home or order detail go to home, with IS_GUEST_USER set to the
     * opposite of the login flag and SOURCE set to TRACK_MY_ORDER on the previous entry. Any other
     * origin simply navigates up. The snackbar is dismissed on both paths.
     */
    private fun handleBackClick() {
        try {
            if (!from.isNullOrEmpty() && (from!!.contains(getString(R.string.param_cart)) ||
                        from!!.contains("HOME_SCREEN") || from!!.contains("ORDER_DETAIL"))
            ) {
                val bundle = Bundle()
                if (AppPreferences.prefModel.isLogin) {
                    bundle.putBoolean("IS_GUEST_USER", false)
                } else {
                    bundle.putBoolean("IS_GUEST_USER", true)
                }

                findNavController().previousBackStackEntry?.savedStateHandle
                    ?.set("SOURCE", "TRACK_MY_ORDER")

                findNavController().navigate(
                    R.id.action_trackMyOrderFragment_to_homeFragment,
                    bundle
                )
            } else {
                Navigation.findNavController(binding!!.imgBack).navigateUp()
            }
            CustomSnackBar.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Called whenever getMapAsync delivers the map. showMapForDelivery and onResume can trigger it
     * more than once, and each call adds the markers again and may draw another route.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The default camera at zoom 5 is applied only once per fragment instance.
        if (!mapInitialized) {
            mapInitialized = true
            val indLatLng = LatLng(20.5937, 78.9629)
            val camBuilder = CameraPosition.builder().target(indLatLng).zoom(5.0f)
            val position = camBuilder.build()
            this.googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(position))
        }
        val uiSettings = this.googleMap!!.uiSettings
        uiSettings.isCompassEnabled = true
        uiSettings.isZoomControlsEnabled = true
        uiSettings.isMyLocationButtonEnabled = false

        // Delivery orders get their markers and route, and then the OrderStatus listener is
        // restarted. mContext is null only before initViews has run.
        if (orderDetail?.orderType == "DELIVERY") {
            updateMapRoute()
            if (mContext != null) {
                updateDeliveryAddressFallback()
            }
        }
    }

    /**
     * Applies the no-action-bar style to the context's theme before the view is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.theme?.applyStyle(R.style.Theme_Tsb_customer_android_NoActionBar, true)
        arguments
    }

    /**
     * Pauses the map, records the pause for onResume and removes both Firestore listeners, so no
     * snapshot updates the views while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        try {
            binding?.mapViewTrack?.onPause()
        } catch (e: Exception) {
        }
        wasPaused = true
        refreshStatusListeners()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.hideKeyboard(requireActivity())
        // When the screen was opened from the cart or home screen, the bottom navigation is closed
        // again on every resume. hideBottomNavigation is the activity as cast in initViews.
        if (!from.isNullOrEmpty() && (from!!.contains(getString(R.string.param_cart)) ||
                    from!!.contains("HOME_SCREEN"))
        ) {
            hideBottomNavigation!!.onClose()
        }

        try {
            binding?.mapViewTrack?.onResume()
        } catch (e: Exception) {
        }

        // After a pause, an unfinished order turns live updates back on. Deliveries ask for the
        // map again, which redraws the route and restarts the status listener; other orders
        // restart the status listener directly. A null status counts as unfinished, because null
        // never equals the lowercase names.
        if (wasPaused &&
            orderStatus?.lowercase(Locale.ROOT) != "COLLECTED".lowercase(Locale.ROOT) &&
            orderStatus?.lowercase(Locale.ROOT) != "Delivered".lowercase(Locale.ROOT) &&
            orderStatus?.lowercase(Locale.ROOT) != "COMPLETED".lowercase(Locale.ROOT)
        ) {
            wasPaused = false
            if (orderDetail?.orderType == "DELIVERY") {
                showMapForDelivery(orderDetail)
            } else {
                updateDeliveryAddressFallback()
            }
        }
        // wasPaused is still true here only when the order had finished, for example Delivered
        // after a pause. In that case only the status listener is restarted, and the flag stays
        // set.
        if (wasPaused) {
            updateDeliveryAddressFallback()
        }
    }

    /**
     * The MapView gets each host lifecycle call forwarded by hand, and any error it throws is
     * swallowed.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (binding?.mapViewTrack != null) {
                binding?.mapViewTrack?.onStart()
            }
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            binding?.mapViewTrack?.onStop()
        } catch (e: Exception) {
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapViewTrack?.onLowMemory()
    }

    /**
     * Setting both LiveData values to null stops the last order or event from being replayed to
     * the new observers that initViews attaches when the view comes back, since the observers
     * ignore null. The countdown stops because it writes to the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.uiEventLiveData.value = null
        viewModel.resourceLiveData.value = null
        cancelCountdown()
    }

    /**
     * Unregisters the receiver that onCreateView registered on first inflation, removes both
     * listeners and stops the timer, then destroys the MapView.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(TSBApplication.getAppContext())
            .unregisterReceiver(orderStatusReceiver)
        refreshStatusListeners()
        cancelCountdown()
        try {
            binding?.mapViewTrack?.onDestroy()
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A map bundle is created only when none exists yet under bundleKey, and the MapView
        // writes its state into it. onViewCreated reads it back for MapView.onCreate.
        var mapViewBundle = outState.getBundle(bundleKey)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(bundleKey, mapViewBundle)
        }
        binding?.mapViewTrack?.onSaveInstanceState(mapViewBundle)
    }

    /**
     * Reuses the kept binding when one exists, so injection, receiver registration and screen view
     * logging happen only on the first inflation for this instance.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (binding != null) {
            // Avoid re-inflating when navigating back; just reuse existing view.
            bindingCreated = true
            return binding!!.root
        }
        TSBApplication.getInstance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Give the pager's inner RecyclerView a unique id
        try {
            val field = binding!!.rvAllBlogs.javaClass.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            (field.get(binding!!.rvAllBlogs) as RecyclerView).id = ViewCompat.generateViewId()
        } catch (e: Exception) {
        }

        binding!!.lifecycleOwner = this
        LocalBroadcastManager.getInstance(TSBApplication.getAppContext())
            .registerReceiver(
                orderStatusReceiver,
                IntentFilter(getString(R.string.OrderStatusFCMServiceTitle))
            )

        // Arrivals from the cart log a purchase-successful screen view; every other entry logs the
        // track-my-order view.
        if (!from.isNullOrEmpty() && from!!.contains(getString(R.string.param_cart))) {
            ScreenViewLogger.logScreenView(
                AnalyticsEvent.purchase_successful,
                TrackMyOrderFragment::class.simpleName
            )
        } else {
            ScreenViewLogger.logScreenView(
                AnalyticsEvent.track_my_order,
                TrackMyOrderFragment::class.simpleName
            )
        }
        return binding!!.root
    }

    /**
     * MapView.onCreate runs only for a fresh binding, and it restores the map state from the
     * bundle saved under bundleKey.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!bindingCreated) {
            var mapViewBundle: Bundle? = null
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle(bundleKey)
            }
            binding?.mapViewTrack?.onCreate(mapViewBundle)
        }
        initViews()
    }

    /**
     * Stores the grant. If the fragment is attached and location services are on, it then fetches
     * the device location; a denied grant does nothing more, because fetchCurrentLocation needs
     * true.
     */
    override fun onLocationPermissionResult(isPermissionGranted: Boolean) {
        this.locationPermissionGranted = isPermissionGranted
        try {
            if (isAdded) {
                if (LocationHelper.isLocationEnabled(requireActivity())) {
                    fetchCurrentLocation(locationPermissionGranted)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Tries HomeActivity's current location first, then the last known one. With neither, it
     * retries after 3000 ms and keeps retrying until one is found. A host that is not HomeActivity
     * throws, and the catch ends the attempt.
     */
    private fun fetchCurrentLocation(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            try {
                var location: Location? = (activity as HomeActivity).getCurrentLocation()
                if (location == null) {
                    location = LocationHelper.getLastKnownLocation(
                        requireActivity(),
                        TSBApplication.getAppContext()
                    )
                }
                // latitude is a plain Double, so this check is true exactly when a location was
                // found.
                if (location?.latitude != null) {
                    bindLocationDistance(location)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        refreshAfterDelay()
                    }, 3000)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * launchWhenStarted holds the retry until the fragment is at least started, so a retry that
     * falls due while the fragment is stopped waits for the next start.
     */
    private fun refreshAfterDelay() {
        lifecycleScope.launchWhenStarted {
            fetchCurrentLocation(locationPermissionGranted)
        }
    }

    override fun onClick(v: View?) {
        // Clicks within 1500 ms of the last accepted one are dropped. If a click is accepted at 0
        // ms, one at 1200 ms is ignored and does not move the stamp, so one at 1600 ms goes
        // through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500L) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        when (v!!.id) {
            binding!!.imgBack.id -> {
                handleBackClick()
            }
            binding!!.imgReviewExperience.id, binding!!.tvRating.id -> {
                navigateToRateExperience()
            }
            // Both icons dial the store number, and nothing happens when the order has no store.
            binding!!.orderAddressContainer.ivDeliveryBoyDetail.id,
            binding!!.orderAddressContainer.ivCallStore.id -> {
                if (orderDetail != null && orderDetail!!.store != null) {
                    dialNumber(orderDetail!!.store.storePhoneNumber)
                }
            }
            binding!!.ivCallDeliveryBoy.id -> {
                dialDeliveryBoy()
            }
            binding!!.orderAddressContainer.btnGetDirection.id -> {
                openDirections()
            }
            binding!!.tvShareOrder.id,
            binding!!.ivShareOrder.id -> {
                onDynamicLinkClick()
            }
            binding!!.tvViewOrderDetails.id -> {
                navigateToOrderDetail()
            }
            // Dials the support number only after GET_WRITE_TO_US has filled writeToUsData. A
            // missing phone number dials the bare tel prefix.
            binding!!.relInProgress.tvCallNowUs.id -> {
                if (::writeToUsData.isInitialized) {
                    val contact = writeToUsData.data.contact
                    dialNumber(contact?.phoneNumber ?: "")
                }
            }
            // Closing the post-order card stores the current time as the seen time, which keeps
            // showPostOrderContent from showing the card again on the same day.
            binding!!.postOrderContainer.ivPostCloseArrow.id -> {
                binding!!.postOrderContainer.messageLayout.visibility = View.GONE
                val prefModel = AppPreferences.prefModel
                prefModel.setPostOrderSeenTime(Calendar.getInstance().timeInMillis)
                AppPreferences.savePrefModel(prefModel)
            }
        }
    }

    /**
     * The first share click requests a link and swaps the icon for a progress view.
     * handleOrderResource shares once GET_DYNAMIC_LINK arrives, and later clicks share the cached
     * link at once.
     */
    private fun onDynamicLinkClick() {
        if (dynamicLink.isNullOrEmpty()) {
            binding!!.ivShareOrder.visibility = View.INVISIBLE
            binding!!.linkProgress.visibility = View.VISIBLE
            val id = orderId
            if (id != null) {
                viewModel.callGetDynamicLinkAPIWithInternetCheck("OrderDetail", id)
            }
        } else {
            shareOrder()
        }
    }

    /**
     * The share text carries the link and menuItemName, which is empty if the order's products
     * were never bound.
     */
    private fun shareOrder() {
        AppUtils.shareText(
            TSBApplication.getAppContext(),
            getString(R.string.orders),
            getString(R.string.orderShareContent, menuItemName, dynamicLink)
        )
    }

    /**
     * Opens a maps directions URL from the device location to the store coordinates through an app
     * chooser. With no known location, nothing opens.
     */
    private fun openDirections() {
        if (orderDetail != null && orderDetail!!.store != null) {
            var location: Location? = (activity as HomeActivity).getCurrentLocation()
            if (location == null) {
                location = LocationHelper.getLastKnownLocation(
                    requireActivity(),
                    TSBApplication.getAppContext()
                )
            }
            orderDetail!!.store.lattitude
            if (location?.latitude != null) {
                val source = location.latitude
                val sourceLongitude = location.longitude
                val latitude = orderDetail!!.store.lattitude
                val longitude = orderDetail!!.store.longitude
                val map =
                    "http://maps.google.com/maps?f=d&hl=en&saddr=$source,$sourceLongitude&daddr=$latitude,$longitude"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(map))
                val shareIntent =
                    Intent.createChooser(
                        intent,
                        TSBApplication.getAppContext().getString(R.string.select_an_application)
                    )
                startActivity(shareIntent)
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. The prefix comes from the tel_ resource.
     */
    private fun dialNumber(number: String) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse(getString(R.string.tel_) + number)
        startActivity(dialIntent)
    }

    /**
     * Dials the rider's contact when one is present; otherwise it hides the rider card.
     */
    private fun dialDeliveryBoy() {
        if (orderDetail != null && orderDetail?.riderDetails != null) {
            if (!orderDetail?.riderDetails?.contact.isNullOrEmpty()) {
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse(getString(R.string.tel_) + orderDetail!!.riderDetails.contact)
                startActivity(dialIntent)
                return
            }
        }
        binding?.clDeliveryBoy?.visibility = View.GONE
    }

    /**
     * Opens the rating screen with the current order serialized as JSON under orderDetailData.
     * Without an order it does nothing.
     */
    private fun navigateToRateExperience() {
        try {
            if (orderDetail != null) {
                // The rating screen can hand back an updated order under orderDetailData. When it
                // does, the banner is shown again and the order is fetched anew. The handle keeps
                // a result after its observer ran (set stores it after notifying), so an earlier
                // visit's result is dropped before observing.
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.remove<Any>(getString(R.string.orderDetailData))
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.getLiveData<OrderDetailResponse>(getString(R.string.orderDetailData))
                    ?.observe(viewLifecycleOwner) { response ->
                        orderDetail = response
                        showRewardBanner()
                        viewModel.getOrderDetailCheckInternet(orderId)
                        findNavController().previousBackStackEntry?.savedStateHandle
                            ?.remove<OrderDetailResponse>(getString(R.string.orderDetailData))
                    }
                // Both the order status and the transaction status are set from orderStatus before
                // serializing. A null orderStatus throws, the catch swallows it, and no navigation
                // happens.
                val bundle = Bundle()
                orderDetail!!.updateOrderStatus(orderStatus!!)
                orderDetail!!.updateTxnStatus(orderStatus!!)
                bundle.putString(getString(R.string.orderDetailData), Gson().toJson(orderDetail))

                Navigation.findNavController(binding!!.root)
                    .navigate(
                        R.id.action_trackMyOrderFragment_to_RateYourExpFragment,
                        bundle
                    )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens order detail with the id, description, amount and SOURCE set to TRACK_MY_ORDER; a
     * missing amount is sent as the text null. RECENT_ORDER_FRAGMENT is copied from the arguments
     * and is false when absent.
     */
    private fun navigateToOrderDetail() {
        val headerList = Bundle()
        headerList.putString("orderId", orderId)
        headerList.putString(
            UiConstants.ORDER_DESCRIPTION,
            orderDetail?.description
        )
        headerList.putString("SOURCE", "TRACK_MY_ORDER")
        headerList.putString(
            UiConstants.ORDER_AMOUNT,
            orderDetail?.totalOrderAmount?.value.toString()
        )
        if (arguments != null) {
            headerList.putBoolean(
                "RECENT_ORDER_FRAGMENT",
                requireArguments().getBoolean("RECENT_ORDER_FRAGMENT")
            )
        }

        Navigation.findNavController(binding!!.tvViewOrderDetails).navigate(
            R.id.orderDetailFragment,
            headerList
        )
    }

    /**
     * Reached for a CANCELLED status. It logs a failed-order event, then opens the reject screen
     * with the order as JSON, passing SOURCE on when the arguments carried one.
     */
    private fun navigateToRejectOrder() {
        try {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putString("orderData", Gson().toJson(orderDetail))

            if (arguments != null && requireArguments().getString("SOURCE") != null) {
                bundle.putString(
                    "SOURCE",
                    requireArguments().getString("SOURCE")
                )
            }

            AnalyticsTracker.trackOrderFailed(
                orderId,
                orderDetail?.store?.storeId,
                AppPreferences.prefModel.userLoginId,
                Calendar.getInstance().time,
                paymentMethod,
                orderDetail?.totalOrderAmount?.value.toString(),
                orderDetail?.totalTax?.value,
                ""
            )

            findNavController().navigate(
                R.id.action_trackMyOrderFragment_to_rejectOrderDetailFragment,
                bundle
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Routes a successful resource by the UiEvent stored in its error field. Blogs, the dynamic
     * link and contact data each have their own case, and anything else is treated as an order
     * detail response.
     */
    private fun handleOrderResource(resource: Resource?) {
        if (resource != null) {
            when (resource.error) {
                // Only the first response model is used; an empty list hides the blog pager and
                // its indicator.
                UiEvent.COFFEE_BLOG -> {
                    val blogResponse = resource.data as List<CoffeeBlogResponseModel>
                    if (blogResponse.isNotEmpty()) {
                        handleBlogResponse((resource.data as List<CoffeeBlogResponseModel>)[0])
                    } else {
                        binding!!.rvAllBlogs.visibility = View.GONE
                        binding!!.viewPagerIndicator.visibility = View.GONE
                    }
                }
                UiEvent.GET_DYNAMIC_LINK -> {
                    val link = (resource.data as DynamicLinkResponse).response
                    dynamicLink = link?.dynamicLink ?: ""
                    // An empty link falls back to a fixed link, so the share still has something
                    // to send.
                    if (dynamicLink.isEmpty()) {
                        dynamicLink = "https://app.example/login"
                    }
                    shareOrder()
                    binding!!.ivShareOrder.visibility = View.VISIBLE
                    binding!!.linkProgress.visibility = View.GONE
                }
                UiEvent.GET_WRITE_TO_US -> {
                    writeToUsData = resource.data as WriteToUsResponse
                }
                else -> {
                    // Order data ends the loading state: the shimmer and no-network views hide and
                    // the content shows. Purchase analytics fire on every such result while the
                    // source holds the cart value, refreshes included.
                    binding!!.shimmerContainer.shimmerLayout.visibility = View.GONE
                    binding!!.noNetworckLayout.clNoNetwork.visibility = View.GONE
                    binding!!.orderStatusContainerScrollView.visibility = View.VISIBLE
                    orderDetail = (resource.data as OrderDetailResponseModel).response
                    if (orderDetail != null) {
                        if (!from.isNullOrEmpty() && from!!.contains(getString(R.string.param_cart))) {
                            EcommerceAnalytics.trackPurchase(
                                orderDetail,
                                TrackMyOrderFragment::class.simpleName,
                                cartProducts
                            )
                        }
                    }
                    bindOrderDetail()
                }
            }
        }
    }

    /**
     * Fills the product, status and store views from orderDetail, then asks for location
     * permission and sets up delivery or pickup details. The status goes through
     * updateOrderStatusUi with newStatus false, so an On the way order is not fetched again from
     * here; a refetch at this point would loop through fetch and bind.
     */
    private fun bindOrderDetail() {
        if (orderDetail != null) {
            val items = orderDetail!!.items
            if (items != null) {
                if (orderDetail!!.items.isNotEmpty()) {
                    // The refresh spinner stops here, and only for orders that have items.
                    hideRefreshing()
                    bindProducts(orderDetail!!.items)

                    val url = orderDetail!!.items[0].imageUrl
                    if (!url.isNullOrEmpty()) {
                        ImageLoader.loadImage(
                            binding!!.ivProductImg,
                            orderDetail!!.items[0].imageUrl,
                            ContextCompat.getDrawable(
                                TSBApplication.getAppContext(),
                                R.drawable.vertical_banner_placeholder_green
                            )
                        )
                    }
                    // productName is taken from the first item only.
                    productName = orderDetail!!.items[0].name
                } else {
                    binding!!.productContainer.visibility = View.GONE
                }
            } else {
                binding!!.productContainer.visibility = View.GONE
            }

            orderStatus = orderDetail!!.orderStatus
            updateOrderStatusUi(orderStatus!!, false)
            if (orderDetail!!.store != null) {
                binding!!.orderAddressContainer.btnGetDirection.visibility = View.VISIBLE
                binding!!.orderAddressContainer.txtStoreAddress.text = orderDetail!!.store.storeName
                if (!orderDetail!!.store.storePhoneNumber.isNullOrEmpty()) {
                    binding!!.orderAddressContainer.ivCallStore.visibility = View.VISIBLE
                } else {
                    binding!!.orderAddressContainer.ivCallStore.visibility = View.GONE
                }
            }
            // The permission request comes first; its result fills the distance text through
            // onLocationPermissionResult.
            setupLocationAndListeners()
            // Delivery orders show the distance from the store and the delivery info; pickup
            // orders restart the OrderStatus listener here.
            if (orderDetail?.orderType == "DELIVERY") {
                binding!!.orderAddressContainer.tvDeliveryTime.text =
                    AppUtils.formatKm(orderDetail?.distanceFromPOS ?: 0.0)
                showDeliveryInfo()
            } else {
                updateDeliveryAddressFallback()
            }
        }
    }

    /**
     * Joins the house number, address, landmark and location, skipping empty ones, with a
     * separator before every part except the house number. For 12, Main St, no landmark and Town
     * it gives 12, Main St, Town; with no house number the result starts with a comma.
     */
    private fun formatAddress(deliveryAddress: DeliveryAddress?): String {
        val address = StringBuilder()
        if (!deliveryAddress?.houseNo.isNullOrEmpty()) {
            address.append(deliveryAddress?.houseNo)
        }
        if (!deliveryAddress?.address.isNullOrEmpty()) {
            address.append(", ")
            address.append(deliveryAddress?.address)
        }
        if (!deliveryAddress?.landMark.isNullOrEmpty()) {
            address.append(", ")
            address.append(deliveryAddress?.landMark)
        }
        if (!deliveryAddress?.location.isNullOrEmpty()) {
            address.append(", ")
            address.append(deliveryAddress?.location)
        }
        return address.toString()
    }

    /**
     * Shows the delivery ETA in minutes and starts the countdown from it: an estimatedTime of 5
     * displays 05 and starts a 300000 ms timer. Zero, negative or missing times show 0. A
     * non-numeric value throws and leaves the previous text in place.
     */
    private fun showDeliveryInfo() {
        try {
            binding!!.tvTitle.text = getString(R.string.delivery_details)
            hideDeliveryViews()
            bindDeliveryAddress()
            if (orderDetail != null && !TextUtils.isEmpty(orderDetail?.estimatedTime)) {
                if (orderDetail?.estimatedTime?.toInt()!! > 0) {
                    binding!!.tvDeliveryEtaTime.text = getString(
                        R.string.minutes,
                        String.format("%02d", orderDetail?.estimatedTime?.toInt())
                    )
                    cancelCountdown()
                    startCountdown((orderDetail?.estimatedTime?.toInt()!! * 60000).toLong())
                    return
                }
            }
            binding!!.tvDeliveryEtaTime.text = getString(R.string.minutes, "0")
        } catch (e: Exception) {
        }
    }

    /**
     * Fills in the store name, the delivery address and the rider card. ivDeliveryBoyDetail
     * appears only when the store has a phone number, because its click dials the store.
     */
    private fun bindDeliveryAddress() {
        binding!!.orderAddressContainer.clDeliveryDetails.visibility = View.VISIBLE
        binding!!.orderAddressContainer.ivCallStore.visibility = View.GONE
        if (orderDetail!!.store != null) {
            binding!!.orderAddressContainer.btnGetDirection.visibility = View.GONE
            binding!!.orderAddressContainer.tvStoreName.text = orderDetail!!.store.storeName
            if (!orderDetail!!.store.storePhoneNumber.isNullOrEmpty()) {
                binding!!.orderAddressContainer.ivDeliveryBoyDetail.visibility = View.VISIBLE
            } else {
                binding!!.orderAddressContainer.ivDeliveryBoyDetail.visibility = View.GONE
            }
        }
        if (orderDetail!!.deliveryAddress != null) {
            binding!!.orderAddressContainer.tvAddressType.text = getString(R.string.to)

            val addressType = orderDetail!!.deliveryAddress.addressType
            // For the OTHER type, matched in any case, the custom label is shown in upper case
            // when present, and the raw type otherwise. Every other type is shown as sent.
            if (addressType != null && addressType.equals("OTHER", true)) {
                if (!orderDetail!!.deliveryAddress.customAddressType.isNullOrEmpty()) {
                    binding!!.orderAddressContainer.txtStoreAddress.text =
                        orderDetail!!.deliveryAddress.customAddressType?.uppercase(Locale.ROOT)
                } else {
                    binding!!.orderAddressContainer.txtStoreAddress.text =
                        orderDetail!!.deliveryAddress.addressType
                }
            } else {
                binding!!.orderAddressContainer.txtStoreAddress.text =
                    orderDetail!!.deliveryAddress.addressType
            }

            binding!!.orderAddressContainer.tvDeliveryAddressDetails.text =
                formatAddress(orderDetail!!.deliveryAddress)
        }
        if (orderDetail?.riderDetails != null) {
            showDeliveryBoy()
        } else {
            binding!!.clDeliveryBoy.visibility = View.GONE
        }
    }

    /**
     * Only delivery orders swap the status bar for a full delivered bar labelled with the status.
     */
    private fun showDeliveredProgress(orderData: OrderDetailResponse?, orderStatus: String) {
        if (orderData?.orderType == "DELIVERY") {
            binding!!.progressbarText.visibility = View.VISIBLE
            binding!!.pbDeliveredProgress.visibility = View.VISIBLE
            binding!!.tvDeliveryStatus.visibility = View.GONE
            binding!!.pbOrderProgressBar.visibility = View.GONE
            binding!!.pbDeliveredProgress.progress = 100
            binding!!.progressbarText.text = orderStatus
        }
    }

    /**
     * The rider card is hidden for the exact status Delivered, or when the rider has no name. The
     * photo is loaded with an empty url and the placeholder drawable.
     */
    private fun showDeliveryBoy() {
        if (orderDetail?.orderStatus == "Delivered") {
            binding?.clDeliveryBoy?.visibility = View.GONE
        } else {
            binding!!.clDeliveryBoy.visibility = View.VISIBLE
        }
        ImageLoader.loadImage(
            binding!!.imgDeliveryBoy, "",
            ContextCompat.getDrawable(TSBApplication.getAppContext(), R.drawable.ic_delivery_boy_place_holder)
        )
        if (!orderDetail?.riderDetails?.name.isNullOrEmpty()) {
            binding!!.tvDeliveryNumber.text = orderDetail?.riderDetails?.name ?: ""
        } else {
            binding?.clDeliveryBoy?.visibility = View.GONE
        }
    }

    /**
     * Replaces the content and the shimmer with the no-network layout, showing a try-again message
     * without a refresh button, and darkens the header.
     */
    private fun showErrorState() {
        binding!!.noNetworckLayout.clNoNetwork.visibility = View.VISIBLE
        binding!!.shimmerContainer.shimmerLayout.visibility = View.GONE
        binding!!.orderStatusContainerScrollView.visibility = View.GONE
        binding!!.noNetworckLayout.messageTitle.text = getString(R.string.please_try_agian)
        binding!!.noNetworckLayout.refreshButton.visibility = View.GONE
        binding!!.statusViewMotionLayout.setBackgroundColor(
            mContext!!.getColor(R.color.blacks_black_058_secondary)
        )
    }

    /**
     * While the contact is loading, a spinner takes the place of the call link, which stays
     * INVISIBLE so it keeps its space.
     */
    private fun toggleSpinner(show: Boolean) {
        if (show) {
            binding!!.relInProgress.tvCallNowUs.visibility = View.INVISIBLE
            binding!!.relInProgress.pbCallNow.visibility = View.VISIBLE
        } else {
            binding!!.relInProgress.tvCallNowUs.visibility = View.VISIBLE
            binding!!.relInProgress.pbCallNow.visibility = View.GONE
        }
    }

    private fun hideRefreshing() {
        if (binding?.refreshLayout?.isRefreshing == true) {
            binding?.refreshLayout?.isRefreshing = false
        }
    }

    /**
     * Removes Firestore listeners selectively. With no arguments it removes both; trackOrder =
     * true removes only the TrackOrder listener, orderStatus = true only the OrderStatus one, and
     * both true remove neither.
     */
    private fun refreshStatusListeners(trackOrder: Boolean = false, orderStatus: Boolean = false) {
        try {
            if (trackOrderRegistration != null && !orderStatus) {
                trackOrderRegistration!!.remove()
            }

            if (orderStatusRegistration != null && !trackOrder) {
                orderStatusRegistration!!.remove()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Listens to this order's OrderStatus document, tied to the activity. A snapshot may set the
     * status message, fetch the order again when a rider is assigned but not yet shown, set or
     * hide the rider status line, and redraw the status when txnStatus changes.
     */
    private fun startOrderStatusListener() {
        try {
            orderStatusRegistration = firestore.collection("OrderStatus")
                .document(orderId ?: "")
                .addSnapshotListener(requireActivity()) { value: DocumentSnapshot?, _: FirebaseFirestoreException? ->
                    if (value != null && value.exists()) {
                        val trackOrderSnapshot = value.data
                        if (trackOrderSnapshot != null) {
                            if (trackOrderSnapshot.keys.contains("statusMessage") && trackOrderSnapshot["statusMessage"] != null) {
                                binding?.tvMsg?.text = trackOrderSnapshot["statusMessage"].toString()
                            }

                            if (trackOrderSnapshot.keys.contains("riderStatus") && trackOrderSnapshot["riderStatus"] != null) {
                                // The refetch brings in rider details. It happens only while the
                                // rider card is hidden, so repeated snapshots stop refetching once
                                // the card shows.
                                if (trackOrderSnapshot["riderStatus"]!! == "Rider Assigned") {
                                    if (!binding!!.clDeliveryBoy.isVisible) {
                                        viewModel.getOrderDetailCheckInternet(orderId)
                                    }
                                }
                            }

                            if (trackOrderSnapshot.keys.contains("riderStatusMessage") && trackOrderSnapshot["riderStatusMessage"] != null) {
                                binding?.tvRiderStatus?.text =
                                    trackOrderSnapshot["riderStatusMessage"].toString()
                            } else {
                                binding?.clDeliveryBoy?.visibility = View.GONE
                            }

                            if (trackOrderSnapshot.keys.contains("txnStatus") && trackOrderSnapshot["txnStatus"] != null) {
                                // A missing TXN_ID is stored as the text null, since toString is
                                // called on a null value.
                                txnId = trackOrderSnapshot["TXN_ID"].toString()
                                // The redraw passes newStatus true, which lets an On the way
                                // status fetch the order again in updateOrderStatusUi.
                                if (lastTxnStatus != trackOrderSnapshot["txnStatus"].toString()) {
                                    lastTxnStatus = trackOrderSnapshot["txnStatus"].toString()
                                    orderStatus = trackOrderSnapshot["txnStatus"].toString()
                                    updateOrderStatusUi(
                                        trackOrderSnapshot["txnStatus"].toString(),
                                        true
                                    )
                                }
                            }
                        }
                    }
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces only the TrackOrder listener; its snapshots go to onEvent on this fragment.
     */
    private fun subscribeTrackOrder() {
        refreshStatusListeners(true)

        trackOrderRegistration = firestore
            .collection("TrackOrder")
            .document(orderId ?: "")
            .addSnapshotListener(requireActivity(), this@TrackMyOrderFragment)
    }

    private fun collectProductIds(orderDetail: List<OrderDetailItem>): ArrayList<String> {
        productIDList.clear()
        for (item in orderDetail) {
            productIDList.add(item.id.toString())
        }
        return productIDList
    }

    private fun collectProductNames(orderDetail: List<OrderDetailItem>): ArrayList<String> {
        productNameList.clear()
        for (item in orderDetail) {
            productNameList.add(item.name)
        }
        return productNameList
    }

    /**
     * Logs the order with product ids, names and coupons, each passed as a one-element array
     * holding the list's text form. For example, ids 1 and 2 become the single element [1, 2].
     */
    private fun trackOrderAnalytics(orderData: OrderDetailResponse?) {
        if (orderData != null) {
            productIDList = collectProductIds(orderData.items)
            productNameList = collectProductNames(orderData.items)
            couponNameList = collectCouponNames(orderData.items)
            AnalyticsTracker.trackOrder(
                orderData.orderId.toString(),
                orderData.store.storeId ?: "",
                AppPreferences.prefModel.userLoginId ?: "",
                orderData.description.toString(),
                arrayOf(productIDList.toString()),
                arrayOf(productNameList.toString()),
                AppPreferences.prefModel.tier,
                paymentMethod,
                orderData.discountAmount?.value,
                orderData.totalOrderAmount?.value,
                orderData.totalTax?.value,
                arrayOf(couponNameList.toString())
            )
        }
    }

    /**
     * Starts the ETA timer from the time left since the order was placed, measured with server
     * time rather than device time. For example, a 900000 ms ETA on an order placed at 10:00:00
     * with a server time of 10:05:00 leaves 600000 ms. A negative result becomes 0, a parse error
     * keeps the full ETA, and without both times only 0 is shown.
     */
    private fun startCountdown(timeInMillis: Long) {
        if (!orderDetail?.serverTime.isNullOrEmpty()) {
            if (!orderDetail?.orderTime.isNullOrEmpty()) {
                var remainingTime = timeInMillis
                try {
                    val simpleDateFormat: DateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    val startDate = simpleDateFormat.parse(orderDetail?.orderTime!!)
                    val currentDate = simpleDateFormat.parse(orderDetail?.serverTime!!)
                    // Subtract the time that has already passed since the order was placed
                    remainingTime = timeInMillis - (currentDate!!.time - startDate!!.time)
                    if (remainingTime < 0L) {
                        remainingTime = 0L
                    }
                } catch (e: Exception) {
                }
                // The timer writes to timerText once a second, not to tvDeliveryEtaTime.
                countDownTimer =
                    OrderCountdownTimer(
                        remainingTime,
                        this@TrackMyOrderFragment
                    ).start()
                return
            }
        }
        binding!!.tvDeliveryEtaTime.text = getString(R.string.minutes, "0")
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    /**
     * Handles TrackOrder snapshots: a live ETA replaces the countdown and the rider position is
     * redrawn. When the document is missing or has no data, a plain store-to-address route is
     * drawn instead. The error argument is not read.
     */
    override fun onEvent(
        value: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {
        if (value != null && value.exists()) {
            val trackOrderSnapshot = value.data
            if (trackOrderSnapshot != null) {
                cancelCountdown()
                // dropETA goes into the format string as it is, in whatever type the document
                // holds.
                if (trackOrderSnapshot["dropETA"] != null) {
                    binding!!.tvDeliveryEtaTime.text =
                        TSBApplication.getAppContext().getString(
                            R.string.minutes,
                            trackOrderSnapshot["dropETA"]
                        )
                } else {
                    binding!!.tvDeliveryEtaTime.text =
                        TSBApplication.getAppContext().getString(R.string.minutes, "0")
                }
                updateRiderMarker(trackOrderSnapshot, "")
            } else if (mContext != null) {
                fetchRoute(sourceLatLng, destinationLatLng, false, "")
            }
        } else if (mContext != null) {
            fetchRoute(sourceLatLng, destinationLatLng, false, "")
        }
    }

    /**
     * Delivery orders show the delivery bar and its order id and hide the rating link. Pickup
     * orders show the pickup bar and its order id and hide the rating image.
     */
    private fun updateProgressVisibility() {
        if (orderDetail?.orderType == "DELIVERY") {
            binding!!.pbOrderProgressBar.visibility = View.VISIBLE
            binding!!.txtOrderId.visibility = View.VISIBLE
            binding!!.tvRating.visibility = View.GONE
        } else {
            binding!!.progressBar.visibility = View.VISIBLE
            binding!!.tvOrderId.visibility = View.VISIBLE
            binding!!.imgReviewExperience.visibility = View.GONE
        }
    }

    /**
     * Fits the camera to the route's corners with 250 px of padding. newLatLngBounds needs a map
     * that has been laid out, which is why fetchRoute calls this from the map-loaded callback.
     */
    private fun zoomToRouteBounds(bounds: DirectionsResponse.Route.Bounds) {
        val southwest = LatLng(
            bounds.southwest.lat.toDouble(),
            bounds.southwest.lng.toDouble()
        )
        val northeast = LatLng(
            bounds.northeast.lat.toDouble(),
            bounds.northeast.lng.toDouble()
        )
        val latLngBounds = LatLngBounds(southwest, northeast)
        if (googleMap != null) {
            googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 250))
        }
    }

    /**
     * From 150 px of scroll onward the header turns dark. While the scroll stays within the
     * header's height, deliveries are set dark and hide viewLayout, and pickups turn transparent,
     * which overrides the first rule. With a 400 px header, a pickup at 200 ends transparent and
     * at 500 stays dark.
     */
    private fun setupScrollListener() {
        binding!!.orderStatusContainerScrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val height = binding!!.statusViewMotionLayout.height
                if (scrollY >= 150) {
                    binding!!.statusViewMotionLayout.setBackgroundColor(
                        mContext!!.getColor(R.color.blacks_black_058_secondary)
                    )
                }
                if (scrollY <= height) {
                    if (orderDetail?.orderType == "DELIVERY") {
                        binding!!.statusViewMotionLayout.setBackgroundColor(
                            mContext!!.getColor(R.color.blacks_black_058_secondary)
                        )
                        binding!!.viewLayout.visibility = View.GONE
                    } else {
                        binding!!.statusViewMotionLayout.setBackgroundColor(0)
                    }
                }
            })
    }

    /**
     * Shows the items in a vertical list and builds menuItemName from them for sharing.
     */
    private fun bindProducts(orderDetail: List<OrderDetailItem>) {
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        try {
            val field = binding!!.rvOrderProducts.javaClass.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            (field.get(binding!!.rvOrderProducts) as RecyclerView).id = ViewCompat.generateViewId()
        } catch (e: Exception) {
        }
        binding!!.rvOrderProducts.layoutManager = layoutManager
        val adapter = OrderItemAdapter(
            requireActivity(),
            mContext,
            orderDetail
        )
        binding!!.rvOrderProducts.adapter = adapter
        menuItemName = joinProductNames(orderDetail)
    }

    /**
     * Sets the store and delivery points, where any missing coordinate becomes 0.0, and adds both
     * markers. Orders that are on the way or arriving, in any case, get live tracking; any other
     * status gets a single route from the store to the address.
     */
    private fun updateMapRoute() {
        if (orderDetail != null && orderDetail?.deliveryAddress != null) {
            val latitude = orderDetail?.deliveryAddress?.latitude ?: 0.0
            val longitude = orderDetail?.deliveryAddress?.longitude ?: 0.0
            destinationLatLng = LatLng(latitude, longitude)
            val storeLatitude = orderDetail?.store?.lattitude ?: 0.0
            val storeLongitude = orderDetail?.store?.longitude ?: 0.0
            sourceLatLng = LatLng(storeLatitude, storeLongitude)
            sourceMarker = MapUtils.addMarker(sourceLatLng, googleMap, context, "SOURCE")
            destinationMarker = MapUtils.addMarker(destinationLatLng, googleMap, context, "DESTINATION")

            if (!orderDetail!!.orderStatus.equals("On the way", true)) {
                if (!orderDetail!!.orderStatus.equals("Arriving", true) && mContext != null) {
                    fetchRoute(sourceLatLng, destinationLatLng, false, "")
                }
            }
            if (orderDetail!!.orderStatus.equals("On the way", true) ||
                orderDetail!!.orderStatus.equals("Arriving", true)
            ) {
                subscribeTrackOrder()
            }
        }
    }

    /**
     * Deliveries show the stored distance from the store. Pickups show the distance from the
     * device to the store in the address details line, which is then made visible.
     */
    private fun bindLocationDistance(location: Location) {
        if (orderDetail != null && orderDetail!!.store != null) {
            if (orderDetail?.orderType == "DELIVERY") {
                binding!!.orderAddressContainer.tvDeliveryTime.text =
                    AppUtils.formatKm(orderDetail?.distanceFromPOS ?: 0.0)
            } else {
                binding!!.orderAddressContainer.tvDeliveryAddressDetails.text = AppUtils.getDistanceText(
                    location.latitude, location.longitude,
                    orderDetail!!.store.lattitude,
                    orderDetail!!.store.longitude
                )
            }
            binding!!.orderAddressContainer.tvDeliveryAddressDetails.visibility = View.VISIBLE
        }
    }

    /**
     * Joins the names with a comma and space, then drops the trailing pair. Latte and Mocha give
     * Latte, Mocha, an empty list gives an empty string, and a single unnamed item stays as a bare
     * comma and space.
     */
    private fun joinProductNames(orderDetail: List<OrderDetailItem>): String {
        val stBuilder = StringBuilder()
        for (item in orderDetail) {
            stBuilder.append(item.name)
            stBuilder.append(", ")
        }
        return if (stBuilder.toString().isEmpty()) ""
        else if (stBuilder.toString().length <= 2) stBuilder.toString()
        else stBuilder.substring(0, stBuilder.length - 2)
    }

    /**
     * Requests directions between two points and draws the result as a polyline. Both points must
     * be non-null, or the !! throws before any request is made. A failed call draws nothing.
     */
    private fun fetchRoute(
        source: LatLng?,
        destination: LatLng?,
        isRiderRoute: Boolean,
        riderStatus: String
    ) {
        viewModel.getDirections(
            AppUtils.latLngToString(source!!),
            AppUtils.latLngToString(destination!!),
            object : ServiceCallback {
                override fun onResponse(response: Response<out Any>?) {
                    val directionsResponse = response?.body() as DirectionsResponse?
                    val status = directionsResponse?.status
                    // Only a status of OK, in any case, is drawn.
                    if ((status ?: "").equals("ok", ignoreCase = true)) {
                        val decodedPath = ArrayList<LatLng>()
                        val routes = directionsResponse?.routes
                        for (i in 0 until routes!!.size) {
                            val legs = routes[i].legs
                            for (k in 0 until legs.size) {
                                val steps = legs[k].steps
                                for (j in 0 until steps.size) {
                                    MapUtils.addRoutePoints(steps[j], decodedPath)
                                }
                            }
                            // Each route replaces the map-loaded callback, so once the map has
                            // loaded, the camera fits the last route's bounds.
                            googleMap!!.setOnMapLoadedCallback {
                                zoomToRouteBounds(routes[i].bounds)
                            }
                        }
                        val options = PolylineOptions()
                            .width(10.0f)
                            .color(ContextCompat.getColor(mContext!!, R.color.spring_turquoise))
                            .geodesic(true)
                        // The exact source and destination are added at the ends only when
                        // decoding found points, and the polyline is added even when it is empty.
                        if (decodedPath.size > 0) {
                            try {
                                decodedPath.add(0, source)
                            } catch (e: Exception) {
                            }
                            try {
                                decodedPath.add(destination)
                            } catch (e: Exception) {
                            }
                            for (latLng in decodedPath) {
                                options.add(latLng)
                            }
                        }
                        polyline = googleMap!!.addPolyline(options)
                    }
                }

                override fun onFailure(t: Throwable?) {
                }
            }
        )
    }

    /**
     * Shows the loading shimmer and hides the content until an order result arrives, then sets the
     * default barista and stars texts; showBaristaMessage can overwrite the barista texts.
     */
    private fun showRewardBanner() {
        binding!!.shimmerContainer.shimmerLayout.visibility = View.VISIBLE
        binding!!.orderStatusContainerScrollView.visibility = View.GONE

        binding!!.layoutBarista.txtBaristaTitle.text = getString(R.string.barista_track_order_title)
        binding!!.layoutBarista.txtBaristaMessage.text = getString(R.string.barista_track_order_desc)

        binding!!.InitialLayout.txtMsg.text = getString(R.string.earn_Star_title_msg)
        binding!!.InitialLayout.txtSubMsg.text = Html.fromHtml(
            getString(R.string.you_ve_earned) + " <b>6 " + getString(
                R.string.stars
            ) + "</b> " + getString(R.string.with_this_order), Html.FROM_HTML_MODE_COMPACT
        )
        binding!!.InitialLayout.tvStarMessage.text = getString(R.string.check_progress)
    }

    /**
     * Restarts the OrderStatus listener, removing the old one first so that snapshots are not
     * handled twice. Does nothing when the fragment is detached.
     */
    private fun updateDeliveryAddressFallback() {
        if (isAdded && activity != null) {
            refreshStatusListeners(orderStatus = true)
            startOrderStatusListener()
        }
    }

    private fun toggleDeliveryViews(isDelivery: Boolean) {
        if (isDelivery) {
            binding!!.deliveryLayout.visibility = View.VISIBLE
            binding!!.storeLayout.visibility = View.GONE
        } else {
            binding!!.deliveryLayout.visibility = View.GONE
            binding!!.storeLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the delivery details and address blocks; only the directions button is hidden.
     */
    private fun hideDeliveryViews() {
        binding!!.orderAddressContainer.clDeliveryDetails.visibility = View.VISIBLE
        binding!!.orderAddressContainer.constLayOutAddress.visibility = View.VISIBLE
        binding!!.orderAddressContainer.btnGetDirection.visibility = View.GONE
    }

    /**
     * Maps a status, compared in lower case, onto both progress bars and the map. The pickup bar
     * steps through 25, 50, 75 and 100. The delivery bar steps through 17, 34 and 51, then 68 for
     * On the way and 85 for Arriving. Finished statuses log order analytics and show the rating
     * entry for logged-in users or full bars for guests. CANCELLED opens the reject screen, and
     * unknown statuses fill both bars and hide the map.
     */
    private fun updateOrderStatusUi(orderStatus: String, newStatus: Boolean) {
        binding!!.viewLayout.visibility = View.VISIBLE
        if (orderDetail?.orderType == "DELIVERY") {
            binding!!.viewLayout.visibility = View.GONE
            binding!!.statusViewMotionLayout.setBackgroundColor(
                mContext!!.getColor(R.color.blacks_black_058_secondary)
            )
            toggleDeliveryViews(true)
        } else {
            toggleDeliveryViews(false)
        }

        when (orderStatus.lowercase(Locale.ROOT)) {
            "PENDING".lowercase(Locale.ROOT), "ORDER PLACED".lowercase(Locale.ROOT) -> {
                binding!!.progressBar.progress = 25
                binding!!.pbOrderProgressBar.progress = 17
                showMapForDelivery(orderDetail)
                binding?.tvMsg?.text = orderDetail?.statusMessage
                updateProgressVisibility()
            }
            "IN KITCHEN".lowercase(Locale.ROOT), "ORDER_CONFIRMED".lowercase(Locale.ROOT) -> {
                binding!!.progressBar.progress = 50
                binding!!.pbOrderProgressBar.progress = 34
                showMapForDelivery(orderDetail)
                updateProgressVisibility()
            }
            "READY TO COLLECT".lowercase(Locale.ROOT), "ORDER_READY".lowercase(Locale.ROOT) -> {
                binding!!.progressBar.progress = 75
                binding!!.pbOrderProgressBar.progress = 51
                showMapForDelivery(orderDetail)
                updateProgressVisibility()
            }
            "On the way".lowercase(Locale.ROOT) -> {
                binding!!.statusViewMotionLayout.setBackgroundColor(
                    mContext!!.getColor(R.color.blacks_black_058_secondary)
                )
                binding!!.viewLayout.visibility = View.GONE
                binding!!.pbOrderProgressBar.progress = 68
                binding!!.progressBar.progress = 75
                // Only status changes from the OrderStatus listener fetch the order again here.
                if (newStatus) viewModel.getOrderDetailCheckInternet(orderId)
                orderDetail?.let {
                    showMapForDelivery(it)
                }
                updateProgressVisibility()
            }
            "Arriving".lowercase(Locale.ROOT) -> {
                binding!!.pbOrderProgressBar.progress = 85
                binding!!.progressBar.progress = 75
                showMapForDelivery(orderDetail)
            }
            "COLLECTED".lowercase(Locale.ROOT), "Delivered".lowercase(Locale.ROOT),
            "COMPLETED".lowercase(Locale.ROOT) -> {
                binding!!.clDeliveryBoy.visibility = View.GONE
                binding?.divImage?.visibility = View.VISIBLE
                binding?.mapViewTrack?.visibility = View.GONE
                trackOrderAnalytics(orderDetail)
                if (AppPreferences.prefModel.isLogin) {
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.tvOrderId.visibility = View.GONE
                    binding!!.imgReviewExperience.visibility = View.VISIBLE
                    binding!!.pbOrderProgressBar.visibility = View.GONE
                    binding!!.tvMsg.visibility = View.GONE
                    binding!!.progressbarTitle.visibility = View.GONE
                    binding!!.tvDeliveryEtaTime.visibility = View.GONE
                    binding!!.tvRating.visibility = View.VISIBLE
                } else {
                    binding!!.tvMsg.visibility = View.GONE
                    binding!!.progressbarTitle.visibility = View.GONE
                    binding!!.tvDeliveryEtaTime.visibility = View.GONE
                    binding!!.progressBar.progress = 100
                    binding!!.pbOrderProgressBar.progress = 100
                    updateProgressVisibility()
                    showDeliveredProgress(orderDetail, orderStatus)
                }
            }
            "CANCELLED".lowercase(Locale.ROOT) -> {
                navigateToRejectOrder()
            }
            else -> {
                binding!!.progressBar.progress = 100
                binding!!.pbOrderProgressBar.progress = 100
                binding?.divImage?.visibility = View.VISIBLE
                binding?.mapViewTrack?.visibility = View.GONE
                updateProgressVisibility()
            }
        }

        // Finished statuses get 16 dp semibold text; all others get 11 dp light.
        binding!!.txtOrderstatus.text = orderStatus
        binding!!.tvDeliveryStatus.text = orderStatus
        val tvDeliveryStatus = binding!!.tvDeliveryStatus
        val typeface: Typeface?
        if (orderStatus.lowercase(Locale.ROOT) == "COLLECTED".lowercase(Locale.ROOT) ||
            orderStatus.lowercase(Locale.ROOT) == "Delivered".lowercase(Locale.ROOT) ||
            orderStatus.lowercase(Locale.ROOT) == "COMPLETED".lowercase(Locale.ROOT)
        ) {
            tvDeliveryStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            typeface = ResourcesCompat.getFont(
                TSBApplication.getAppContext(),
                R.font.sodosans_semibold
            )
        } else {
            tvDeliveryStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
            typeface = ResourcesCompat.getFont(
                TSBApplication.getAppContext(),
                R.font.sodosans_light
            )
        }
        tvDeliveryStatus.typeface = typeface
        orderDetail?.let {
            val formattedOrderId = AppUtils.formatOrderId(it.orderId.toString())
            binding!!.tvOrderId.text =
                TSBApplication.getAppContext().getString(R.string.order_id, formattedOrderId)
            binding!!.txtOrderId.text =
                TSBApplication.getAppContext().getString(R.string.order_id, formattedOrderId)
        }
    }

    /**
     * For deliveries, asks for the map, which runs onMapReady again, and replaces the divider
     * image with the map view.
     */
    private fun showMapForDelivery(orderData: OrderDetailResponse?) {
        if (orderData?.orderType == "DELIVERY") {
            binding?.mapViewTrack?.getMapAsync(this)
            binding?.divImage?.visibility = View.GONE
            binding?.mapViewTrack?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows at most one rotating post-order card a day, and only when the flag is 1. The saved
     * index picks an entry from the Post Ordering list if it is in range and within its dates, and
     * the index then advances, wrapping to 0 after the last entry. Otherwise entry 0 is tried and
     * the index is reset. For example, with three entries, index 1 shows entry 1 and saves 2.
     */
    private fun showPostOrderContent() {
        try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = AppPreferences.prefModel.getPostOrderSeenTime()

            if (AppPreferences.prefModel.getPostOrderFlag() == 1 &&
                !AppUtils.isSameDay(Calendar.getInstance(), calendar)
            ) {
                val allMessage = Gson().fromJson(
                    AppPreferences.prefModel.getPostOrderContent(),
                    LinkedHashMap<String, Any>().javaClass
                )
                val listToken = object : TypeToken<ArrayList<BaristaContent>>() {}.type
                val coffeeIntroList: ArrayList<BaristaContent> =
                    Gson().fromJson(Gson().toJson(allMessage["Post Ordering"]), listToken)
                val contentCount = Gson().fromJson(
                    AppPreferences.prefModel.getPostOrderContentCount(),
                    LinkedHashMap<String, String>().javaClass
                )
                val countValue = contentCount["Post Ordering"]
                var selectedContent: BaristaContent? = null
                val position = countValue?.toInt()

                if (position != null && position < coffeeIntroList.size &&
                    AppUtils.isDateInRange(
                        coffeeIntroList[position].baristaStartDate ?: "",
                        coffeeIntroList[position].baristaEndDate ?: ""
                    )
                ) {
                    selectedContent = coffeeIntroList[position]
                    if (position == coffeeIntroList.size - 1) {
                        contentCount["Post Ordering"] = "0"
                    } else {
                        contentCount["Post Ordering"] = (position + 1).toString()
                    }
                } else if (AppUtils.isDateInRange(
                        coffeeIntroList[0].baristaStartDate ?: "",
                        coffeeIntroList[0].baristaEndDate ?: ""
                    )
                ) {
                    selectedContent = coffeeIntroList[0]
                    contentCount["Post Ordering"] = "0"
                }

                // The count is saved even when nothing was selected, in which case it keeps the
                // old index.
                val prefModel = AppPreferences.prefModel
                prefModel.setPostOrderContentCount(Gson().toJson(contentCount))
                AppPreferences.savePrefModel(prefModel)

                if (selectedContent != null) {
                    if (!selectedContent.baristaTitle.isNullOrEmpty()) {
                        binding!!.postOrderContainer.baristaName.text = selectedContent.baristaTitle
                    }
                    binding!!.postOrderContainer.baristaMessage.text =
                        AppUtils.fromHtml(selectedContent.baristaContent)
                    binding!!.postOrderContainer.messageLayout.visibility = View.VISIBLE
                    return
                }
                binding!!.postOrderContainer.messageLayout.visibility = View.GONE
                return
            }
            binding!!.postOrderContainer.messageLayout.visibility = View.GONE
        } catch (ex: Exception) {
            // Any parse or index failure, an empty list included, hides the card.
            binding!!.postOrderContainer.messageLayout.visibility = View.GONE
        }
    }

    /**
     * Rotates the barista message with the same index scheme as showPostOrderContent, but with its
     * own stored content and count. It shows the message only when the chosen entry is marked
     * active; otherwise, or on any failure, the barista block is hidden.
     */
    @SuppressLint
    private fun showBaristaMessage() {
        try {
            val allMessage = Gson().fromJson(
                AppPreferences.prefModel.baristaContent,
                LinkedHashMap<String, Any>().javaClass
            )
            val listToken = object : TypeToken<ArrayList<BaristaContent>>() {}.type
            val baristaMessages: ArrayList<BaristaContent> =
                Gson().fromJson(Gson().toJson(allMessage["Post Ordering"]), listToken)
            val contentCount = Gson().fromJson(
                AppPreferences.prefModel.baristaContentCount,
                LinkedHashMap<String, String>().javaClass
            )
            val countValue = contentCount["Post Ordering"]
            var selectedMessage: BaristaContent? = null
            val position = countValue?.toInt()

            if (position != null && position < baristaMessages.size &&
                AppUtils.isDateInRange(
                    baristaMessages[position].baristaStartDate ?: "",
                    baristaMessages[position].baristaEndDate ?: ""
                )
            ) {
                selectedMessage = baristaMessages[position]
                if (position == baristaMessages.size - 1) {
                    contentCount["Post Ordering"] = "0"
                } else {
                    contentCount["Post Ordering"] = (position + 1).toString()
                }
            } else if (AppUtils.isDateInRange(
                    baristaMessages[0].baristaStartDate ?: "",
                    baristaMessages[0].baristaEndDate ?: ""
                )
            ) {
                selectedMessage = baristaMessages[0]
                contentCount["Post Ordering"] = "0"
            }

            val prefModel = AppPreferences.prefModel
            prefModel.baristaContentCount = Gson().toJson(contentCount)
            AppPreferences.savePrefModel(prefModel)

            if (selectedMessage != null && selectedMessage.isBaristaMessageActive != null && selectedMessage.isBaristaMessageActive == true) {
                binding!!.layoutBarista.txtBaristaTitle.text = Html.fromHtml(
                    "<b>" + selectedMessage.baristaName + "</b>, " + TSBApplication.getAppContext()
                        .getString(R.string.anand_our_barista_has_a_message_for_you),
                    Html.FROM_HTML_MODE_COMPACT
                )
                binding!!.layoutBarista.txtBaristaMessage.text =
                    AppUtils.fromHtml(selectedMessage.baristaContent)
                ImageLoader.loadImage(
                    binding!!.layoutBarista.imgBarista,
                    selectedMessage.baristaImage?.url,
                    null
                )
                binding!!.layoutBarista.root.visibility = View.VISIBLE
            } else {
                binding!!.layoutBarista.root.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding!!.layoutBarista.root.visibility = View.GONE
        }
    }

    /**
     * Removes the previous rider markers and adds one at the new point. When a previous point
     * exists, the new marker is rotated by the bearing from the old point to the new one.
     */
    private fun moveRiderMarker(newRiderLatLng: LatLng?, oldRiderLatLng: LatLng?) {
        if (riderMarker != null) {
            riderMarker!!.remove()
        }

        try {
            if (riderMarkers.isNotEmpty() && riderMarkers.size > 0) {
                for (rider in riderMarkers) {
                    rider.remove()
                }
                riderMarkers.clear()
            }
        } catch (error: Exception) {
        }

        val marker = MapUtils.addMarker(newRiderLatLng, googleMap, TSBApplication.getAppContext(), "moving")
        riderMarker = marker
        try {
            riderMarkers.add(marker!!)
        } catch (error: Exception) {
        }

        // Rotate the rider marker towards the direction of travel
        if (oldRiderLatLng != null) {
            val bearing = GeoMath.computeBearing(oldRiderLatLng, newRiderLatLng!!)
            MapUtils.rotateMarker(riderMarker, bearing)
        }
    }

    /**
     * Reads riderCurrentLatLng, a map keyed by index text: with three entries, key 2 is the new
     * point and key 1 the previous one. When a new point exists, it resets the markers, moves the
     * rider after 500 ms and draws a route from the rider to the address. Values of the wrong type
     * throw, and the exception is swallowed.
     */
    private fun updateRiderMarker(
        trackOrderSnapshot: Map<String, Any>, riderStatus: String
    ) {
        try {
            val trackingDetails = trackOrderSnapshot["trackingDetails"] as Map<String, Any>?
            val riderCurrentLatLng =
                trackingDetails!!["riderCurrentLatLng"] as HashMap<String, Any>?
            var newRiderLatLng: LatLng? = null
            var oldRiderLatLng: LatLng? = null

            if (riderCurrentLatLng != null) {
                if (riderCurrentLatLng.size >= 1) {
                    val lastLatLongMap =
                        riderCurrentLatLng[(riderCurrentLatLng.size - 1).toString()] as HashMap<String, String>
                    val latitude = lastLatLongMap["latitude"] as Double
                    val longitude = lastLatLongMap["longitude"] as Double
                    newRiderLatLng = LatLng(latitude, longitude)
                }
                if (riderCurrentLatLng.size >= 2) {
                    val prevLatLongMap =
                        riderCurrentLatLng[(riderCurrentLatLng.size - 2).toString()] as HashMap<String, String>
                    val latitude = prevLatLongMap["latitude"] as Double
                    val longitude = prevLatLongMap["longitude"] as Double
                    oldRiderLatLng = LatLng(latitude, longitude)
                }
            }
            if (newRiderLatLng != null) {
                // Remove old elements
                if (polyline != null) {
                    // Clearing the map also removes every marker, so the source and destination
                    // markers are added again below.
                    polyline!!.remove()
                    googleMap!!.clear()
                }
                if (sourceMarker != null) {
                    sourceMarker!!.remove()
                }
                sourceMarker = MapUtils.addMarker(sourceLatLng, googleMap, context, "SOURCE")
                if (destinationMarker != null) {
                    destinationMarker!!.remove()
                }
                destinationMarker = MapUtils.addMarker(destinationLatLng, googleMap, context, "DESTINATION")

                // Delay and move the rider marker
                Handler(Looper.getMainLooper()).postDelayed({
                    moveRiderMarker(newRiderLatLng, oldRiderLatLng)
                }, 500L)

                // Draw new route
                if (mContext != null) {
                    fetchRoute(newRiderLatLng, destinationLatLng, true, riderStatus)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the five newest posts across all categories, or hides the pager and its indicator when
     * there are none.
     */
    private fun handleBlogResponse(coffeeBlogResponse: CoffeeBlogResponseModel?) {
        val allBlogPosts = extractBlogPosts(coffeeBlogResponse)

        if (allBlogPosts.isNotEmpty()) {
            if (allBlogPosts.isEmpty()) {
                binding!!.rvAllBlogs.visibility = View.GONE
                binding!!.viewPagerIndicator.visibility = View.GONE
            } else {
                bindBlogs(allBlogPosts.sortedWith(OrderDescendingComparator<BlogContent>()).take(5))
                binding!!.rvAllBlogs.visibility = View.VISIBLE
                binding!!.viewPagerIndicator.visibility = View.VISIBLE
            }
        } else {
            binding!!.rvAllBlogs.visibility = View.GONE
            binding!!.viewPagerIndicator.visibility = View.GONE
        }
    }

    /**
     * Extract blog posts from coffee blog response
     */
    private fun extractBlogPosts(coffeeBlogResponse: CoffeeBlogResponseModel?): ArrayList<BlogContent> {
        if (coffeeBlogResponse != null) {
            val categories = coffeeBlogResponse.response.data
            if (!categories.isNullOrEmpty()) {
                val allBlogPosts = ArrayList<BlogContent>()
                for (i in 0 until coffeeBlogResponse.response.data.size) {
                    allBlogPosts.addAll(coffeeBlogResponse.response.data[i].attributes.blogContent)
                }
                return allBlogPosts
            }
        }
        return ArrayList()
    }

    private fun bindBlogs(data: List<BlogContent>) {
        if (data.isNotEmpty()) {
            // Give the pager's inner RecyclerView a unique id
            try {
                val field = binding!!.rvAllBlogs.javaClass.getDeclaredField("mRecyclerView")
                field.isAccessible = true
                (field.get(binding!!.rvAllBlogs) as RecyclerView).id = ViewCompat.generateViewId()
            } catch (e: Exception) {
            }

            // A page click logs a coffee-culture event and opens the blog with the post passed as
            // a parcelable under BLOG_DATA.
            val blogsPagerAdapter =
                BlogsPagerAdapter(data, object : BlogsPagerAdapter.ItemClickEvent {
                    override fun onItemClick(blogContent: BlogContent) {
                        ScreenAnalytics.logScreenEvent(
                            AnalyticsEvent.home,
                            AnalyticsEvent.learn_more_coffee_culture_click,
                            BlogViewHolder::class.simpleName,
                            blogContent.id.toString(),
                            false
                        )
                        val bundle = Bundle()
                        bundle.putParcelable("BLOG_DATA", blogContent)
                        Navigation.findNavController(binding!!.root)
                            .navigate(
                                R.id.blogDetailsFragment,
                                bundle
                            )
                    }
                })
            blogsPagerAdapter.setHasStableIds(true)
            binding!!.rvAllBlogs.adapter = blogsPagerAdapter
            binding!!.rvAllBlogs.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            binding!!.viewPagerIndicator.setViewPager(binding!!.rvAllBlogs)
        }
    }

    /**
     * Reads coupon names by index from the fragment's own order items, for as many entries as the
     * given list holds; its caller passes those same items.
     */
    private fun collectCouponNames(orderDetail: List<OrderDetailItem>): ArrayList<String> {
        couponNameList.clear()
        for (i in 0 until orderDetail.size) {
            couponNameList.add(this.orderDetail!!.items[i].couponName)
        }
        return couponNameList
    }

    /**
     * Every listener is this fragment, so all these clicks share the debounce in onClick.
     */
    override fun setClickListeners() {
        binding!!.imgBack.setOnClickListener(this)
        binding!!.imgReviewExperience.setOnClickListener(this)
        binding!!.tvRating.setOnClickListener(this)
        binding!!.orderAddressContainer.ivCallStore.setOnClickListener(this)
        binding!!.ivCallDeliveryBoy.setOnClickListener(this)
        binding!!.orderAddressContainer.ivDeliveryBoyDetail.setOnClickListener(this)
        binding!!.orderAddressContainer.btnGetDirection.setOnClickListener(this)
        binding!!.tvShareOrder.setOnClickListener(this)
        binding!!.ivShareOrder.setOnClickListener(this)
        binding!!.tvViewOrderDetails.setOnClickListener(this)
        binding!!.postOrderContainer.ivPostCloseArrow.setOnClickListener(this)
        binding!!.relInProgress.tvCallNowUs.setOnClickListener(this)
    }

    /**
     * Registers this fragment with HomeActivity for the permission result, then requests
     * permission; the result comes back through onLocationPermissionResult.
     */
    private fun setupLocationAndListeners() {
        (activity as HomeActivity).setLocationPermissionDelegate(this)
        LocationHelper.requestLocationPermission(requireActivity(), this)
    }

    /**
     * Observe view state and handle different UI events
     */
    private fun observeViewState() {
        // Success goes to handleOrderResource, and every failure stops the refresh and shows the
        // error layout. A 400 also hides the activity loader and shows the message, a 403 goes to
        // PermissionUtil, and any other failure shows the message.
        viewModel.resourceLiveData.observe(viewLifecycleOwner) { resource: Resource? ->
            if (resource != null) {
                when (resource.status) {
                    UiEvent.SUCCESS -> {
                        handleOrderResource(resource)
                    }
                    UiEvent.FAIL_400 -> {
                        hideRefreshing()
                        showErrorState()
                        (activity as HomeActivity).hideLoader()
                        CustomSnackBar.showSnackBar(
                            view = binding!!.root,
                            message = resource.data.toString()
                        )
                    }
                    UiEvent.FAIL_403 -> {
                        hideRefreshing()
                        showErrorState()
                        PermissionUtil.handleForbiddenError(
                            resource.data.toString(),
                            this@TrackMyOrderFragment
                        )
                    }
                    else -> {
                        hideRefreshing()
                        showErrorState()
                        CustomSnackBar.showSnackBar(
                            view = binding!!.root,
                            message = resource.data.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Observe order detail view state from ViewModel
     */
    private fun observeOrderDetail() {
        // No data hides both the shimmer and the content, while no internet keeps the shimmer
        // visible. The reach-us shimmer event toggles the call spinner by its Boolean data,
        // treating data that is not a Boolean as false.
        viewModel.uiEventLiveData.observe(viewLifecycleOwner) { viewState: UiState? ->
            if (viewState != null) {
                when (viewState.action) {
                    UiEvent.NO_DATA_FOUND -> {
                        binding!!.shimmerContainer.shimmerLayout.visibility = View.GONE
                        binding!!.orderStatusContainerScrollView.visibility = View.GONE
                    }
                    UiEvent.NO_INTERNET_CONNECTION -> {
                        binding!!.shimmerContainer.shimmerLayout.visibility = View.VISIBLE
                        binding!!.orderStatusContainerScrollView.visibility = View.GONE
                    }
                    UiEvent.SHOW_REACH_US_SHIMMER -> {
                        toggleSpinner(viewState.data is Boolean && viewState.data as Boolean)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}

// Orders by publish date, latest first.
class OrderDescendingComparator<T> : Comparator<BlogContent> {
    /**
     * compareValues puts null before any date, so with the arguments swapped, null publish dates
     * sort last.
     */
    override fun compare(orderStatus1: BlogContent, orderStatus2: BlogContent): Int =
        compareValues(orderStatus2.blogPublishDate, orderStatus1.blogPublishDate)
}

/**
 * Ticks once a second and shows the whole minutes left as two digits.
 */
class OrderCountdownTimer(millisInFuture: Long, val fragment: TrackMyOrderFragment) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // millis holds whole seconds. 600000 ms gives 600, hours 0 and minutes 10, shown as 10;
        // 4000000 ms gives 4000 s, hours 1 and minutes 6, shown as 06, and the hour is not
        // displayed.
        val millis = (millisUntilFinished / (1000)).toInt()
        val hours = millis / 3600
        // Minutes left within the current hour
        val minutes = (millis - hours * 60 * 60) / 60

        fragment.binding!!.timerText.text = "${fragment.getString(R.string.minutes, "%02d".format(minutes))}"
    }

    /**
     * When the timer finishes, the text drops to 0.
     */
    override fun onFinish() {
        fragment.binding!!.timerText.text = "${fragment.getString(R.string.minutes, "0")}"
    }

}
