/*
 * Shows one store's detail screen from its navigation arguments and runs the order, share,
 * directions, opening-hours and image-preview actions from it. initViews reads the arguments,
 * fills the views and the StoreViewModel, sets up the amenities list and photo pager, then
 * subscribes to two LiveData streams: uiEvents for the order flow and storeResults for share-link
 * and basket results. Place order asks for the cart's store id, may stop at a store-change dialog,
 * and ends in updateStoreSelection, which saves the store's coordinates and opens the menu. The
 * binding outlives the view so it can be reused, and onDestroyView clears both LiveData values so
 * a new view does not receive old events again.
 */
package com.evnemex.app.store.presentation.view.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.base.BlankFragment
import app.converters.AppPreferences
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.dialog.SingleButtonDialog
import app.databinding.StoreBannerBinding
import app.model2.DynamicLinkResponse
import com.google.android.gms.maps.model.LatLng
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.analytics.StoreLocationLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.store.presentation.adapter.AmenitiesAdapter2
import com.evnemex.app.store.presentation.adapter.StorePhotosAdapter
import com.evnemex.app.store.presentation.viewModel.StoreViewModel
import store.GetStoreResponse
import javax.inject.Inject

/**
 * Implements SingleBtnDialogCallback so the store-change dialog opened from the CART_STORE_ID
 * event reports back to this fragment.
 */
class StoreDetailsFragment : BlankFragment(), View.OnClickListener, SingleBtnDialogCallback {

    /**
     * Set by the injection in onCreateView, which must run before the view model is built from it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Assigned in onCreateView and scoped to this fragment, so it survives view recreation
     * together with the reused binding.
     */
    lateinit var viewModel: StoreViewModel

    /**
     * Stays non-null after onDestroyView, which lets a later onCreateView return the same root
     * instead of inflating again.
     */
    private var binding: StoreBannerBinding? = null
    /**
     * Assigned in setupViewPager; openImagePopUp reads its current page to pick the image to
     * preview.
     */
    private lateinit var viewPager: ViewPager2
    /**
     * Read from the STOREDATA argument and passed on to the view model, the hours screen and the
     * menu.
     */
    private var store: GetStoreResponse? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Null when the host activity does not implement HideBottomNavigation, and then onResume skips
     * the call.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Empty until the first share request succeeds; after that, shareStore reuses it without
     * asking the view model again.
     */
    private var dynamicLink = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the view if it was already inflated.
        if (binding != null) return binding!!.root
        // Injection must come before the ViewModelProvider call because the factory it uses is an
        // injected field.
        TSBApplication.getAppContext().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(StoreViewModel::class.java)
        binding!!.setStoreViewModel(viewModel)
        return binding!!.root
    }

    /**
     * The observers are added again with a new viewLifecycleOwner when the view is recreated, and
     * LiveData hands its current value to each new observer, so clearing both values stops an old
     * event from firing again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.uiEvents.value = null
        viewModel.storeResults.value = null
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the bottom navigation is hidden again when the user comes
        // back to this screen.
        hideBottomNavigation?.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics errors are caught here so that they cannot stop initViews and
        // setClickListeners from running.
        try {
            ScreenViewLogger.logScreenView(AnalyticsEvent.store_details, StoreDetailsFragment::class.simpleName)
        }catch (e:Exception){}

        initViews()
        setClickListeners()
    }

    /**
     * Arguments are read first because the photo pager and amenities adapter both need store, and
     * the observers come last, after the views hold the store data.
     */
    protected override fun initViews() {
        try {
            // The cast throws when the activity does not implement the interface; the catch leaves
            // hideBottomNavigation null.
            hideBottomNavigation = activity as HideBottomNavigation
        } catch (e: Exception) {
        }

        binding!!.toolbar.root.setBackgroundColor(ContextCompat.getColor(TSBApplication.getMainAppContext()!!, R.color.blacks_black_100))

        arguments?.let {
            store = it.getParcelable("STOREDATA")
            // getDouble returns 0.0 when the key is missing.
            latitude = it.getDouble("LATITUDE")
            longitude = it.getDouble("LONGITUDE")
            val storeStatus = it.getString("STORE_STATUS")
            // Open status and store details are bound only when STORE_STATUS is present; without
            // it these views keep their layout defaults.
            storeStatus?.let {
                updateOpenStatus(it)
                bindStoreDetails(it)
            }
        }
        setupFeatureAdapter()
        setupViewPager()
        observeStoreState()
        observeStoreDetails()
    }

    protected override fun getLayout(): Int = R.layout.fragment_store_detail

    /**
     * Each listener sends its tap to onClick, which tells the views apart by id.
     */
    protected override fun setClickListeners() {
        binding!!.ivShare.setOnClickListener(this)
        binding!!.storeTiming.hoursText.setOnClickListener(this)
        binding!!.toolbar.backImage.setOnClickListener(this)
        binding!!.ivShare.setOnClickListener(this)
        binding!!.imageLayout.setOnClickListener(this)
        binding!!.storeActions.directionText.setOnClickListener(this)
        binding!!.storeActions.placeOrderText.setOnClickListener(this)
    }

    /**
     * A null view matches no branch, so the tap is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding!!.storeTiming.hoursText.id -> {
                try {
                    val bundle = Bundle()
                    // Copies the view model's current status into the store so the hours screen
                    // shows the same status label as this screen.
                    store?.storeStatusForDisplay = viewModel.storeStatus.value
                    bundle.putParcelable("STOREDATA", store)
                    Navigation.findNavController(binding!!.storeTiming.hoursText).navigate(R.id.action_storeDetailsFragment_to_storeWorkingHours, bundle)
                } catch (e: Exception) {
                }
            }

            binding!!.toolbar.backImage.id -> androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()

            binding!!.ivShare.id -> shareStore()
            binding!!.imageLayout.id -> openImagePopUp()
            binding!!.storeActions.directionText.id -> openMaps()

            binding!!.storeActions.placeOrderText.id -> {
                // The cart check's answer arrives later as a CART_STORE_ID event in
                // observeStoreState.
                StoreLocationLogger.logStoreDetailsOrderNow(StoreDetailsFragment::class.simpleName, store?.shopName)
                viewModel.fetchCartStoreId()
            }
        }
    }

    /**
     * Called when the user confirms the store-change dialog; the non-cancelable dialog offers no
     * other way to close it.
     */
    override fun onOkay(status: UiEvent) {
        viewModel.fetchBasketId()
    }

    override fun onCancel(status: UiEvent) {

    }


    /**
     * The observer ignores its argument and reads the current value, so a value nulled in
     * onDestroyView passes through let without effect.
     */
    private fun observeStoreState() {
        viewModel.uiEvents.observe(viewLifecycleOwner, Observer {
            viewModel.uiEvents.value?.let {
                when (it.action) {
                    UiEvent.SHOW_PROGRESS -> {

                        //make sure that while closed, the shimmer loader is not shown
                        if (viewModel.storeStatus.value!!
                            != TSBApplication.getMainAppContext()!!.getString(R.string.closed)
                        ) {
                            // The event data is a Boolean: true shows the shimmer in place of the
                            // order button, and false restores the button.
                            setLoading(it.data as Boolean)
                        }
                    }
                    UiEvent.CART_STORE_ID -> {
                        //check if cart store id exists and not same as user selected store means items were added to some other store
                        try {
                            setLoading(false)
                            // A cart store id of 0 means no other cart. For example, a cart id of
                            // 12 against this shopId 15 opens the dialog, while 0 or 15 goes
                            // straight to the channel check. A failed cast or toInt lands in the
                            // empty catch.
                            val cartStoreId: Int = it.data as Int
                            if (cartStoreId != 0 && cartStoreId != store?.shopId?.toInt()) {
                                // ask the user to confirm the store change
                                val message = getString(R.string.store_change_message)
                                val buttonText = getString(R.string.confirm)
                                SingleButtonDialog(
                                    message, buttonText, this,
                                    requireActivity(), UiEvent.STORE_CHANGE
                                ).apply {
                                    setCancelable(false)
                                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    show()
                                }

                                // Leaves the let block without calling observeCartChannel; after
                                // confirmation, the flow resumes through onOkay.
                                return@let
                            }
                            // The cart's channel arrives as the CART_CHANNEL event.
                            viewModel.observeCartChannel()
                        } catch (e: Exception) {
                        }
                    }

                    UiEvent.CART_CHANNEL -> {
                        //compare the cart's service method with the one saved in preferences
                        val deliveryMethod = it.data as String
                        if (!TextUtils.isEmpty(deliveryMethod)) {
                            val serviceType =
                                AppUtils.toMopChannel(AppPreferences.prefModel.orderingChannel ?: "")
                            if (deliveryMethod.contains(serviceType, true).not())
                                updateStoreSelection()
                            else updateStoreSelection()
                        } else updateStoreSelection()

                    }

                    // Clears the stored basket id in preferences before hiding the loader and
                    // moving on to store selection.
                    UiEvent.CLEAR_CART -> {
                        val prefModel = AppPreferences.prefModel
                        prefModel.basketId = null
                        AppPreferences.applyPrefModel(prefModel)
                        setLoading(false)
                        updateStoreSelection()
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Compares against the localized "closed" text. A closed store gets a disabled, dimmed order
     * button and dimmed address text; any other status only enables the button.
     */
    private fun updateOpenStatus(storeStatus: String) {
        if (storeStatus == TSBApplication.getMainAppContext()!!.getString(R.string.closed)) {
            binding!!.storeActions.placeOrderText.isEnabled = false
            binding!!.storeActions.placeOrderText.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext()!!,
                    R.color.blacks_black_026
                )
            )
            binding!!.storeTiming.addressText
                .setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.getMainAppContext()!!,
                        R.color.blacks_black_026
                    )
                )
        } else binding!!.storeActions.placeOrderText.isEnabled = true
    }

    /**
     * For a closed status, the order button stops being clickable and nothing else happens.
     * Otherwise the view model's selected store is updated when no store id is saved, no selected
     * store exists, or the selected shop id differs from this one. For example, saved shopId 7
     * against this 9 triggers the update, while 9 against 9 skips it. The method then saves this
     * store's coordinates and opens the menu.
     */
    private fun updateStoreSelection() {
        // continue to the menu only when the store is not closed

        val storeStatus = TSBApplication.getMainAppContext()
            ?.getString(R.string.closed)

        if (viewModel.storeStatus.value == storeStatus) {
            binding?.storeActions?.placeOrderText?.isClickable = false
            return
        } else {
            try {
                val prefModel = AppPreferences.prefModel
                if (!TextUtils.isEmpty(prefModel.storeId)) {
                    val selectedStore = AppUtils.getSelectedStore()
                    if (selectedStore != null) {
                        val selectedStore1 = AppUtils.getSelectedStore()
                        if (store != null && store?.shopId != selectedStore1?.shopId) {
                            viewModel.updateSelectedStore()
                        }
                    } else viewModel.updateSelectedStore()
                } else viewModel.updateSelectedStore()
            } catch (e: Exception) {
            }

            val bundle = Bundle()
            bundle.putParcelable("STORE", store)
            // A store ordered from here is for pickup: the menu keeps the channel as its cart's.
            bundle.putString("ORDER_CHANNEL_TYPE", "TAKE_AWAY")
            val prefModel = AppPreferences.prefModel
            // Missing coordinates are saved as 0.0, both here and in the cached location below.
            prefModel.storePreviousLatitude = store?.latitude ?: 0.0
            prefModel.storePreviousLongitude = store?.longitude ?: 0.0
            AppPreferences.applyPrefModel(prefModel)

            AppPreferences.setCachedLocation(LatLng(store?.latitude ?: 0.0, store?.longitude ?: 0.0))
            Navigation.findNavController(binding!!.root).navigate(R.id.action_storeDetailsFragment_to_menuFragment, bundle)
        }
    }


    /**
     * The adapter is built only when STORE_STATUS exists. When arguments exist but the status does
     * not, a null adapter is set. The amenities list is passed as is, even when null.
     */
    private fun setupFeatureAdapter() {
        if (arguments != null) {
            val adapter = arguments?.getString("STORE_STATUS")?.let {
                AmenitiesAdapter2(store?.amenities, it)
            }
            binding!!.storeTiming.recyclerView.adapter = adapter
        }
    }

    private fun setupViewPager() {
        // Binds the page indicator to the same pager so it follows the current photo.
        viewPager = binding!!.pager
        viewPager.adapter = StorePhotosAdapter(store?.shopImages)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding!!.pageIndicator.setViewPager(viewPager)
        binding!!.pageIndicator.setFades(false)
    }

    /**
     * Photo label cases: null or no images gives "not available"; 3 images gives "3" plus the
     * plural string; one image gives "1" plus the singular string, unless its url is null or
     * empty, which gives "not available" again.
     */
    private fun bindStoreDetails(storeStatus: String) {

        viewModel.storeName.value = store?.shopName.toString()
        val images = store?.shopImages
        if (images.isNullOrEmpty()) {
            viewModel.photoCountText.value =
                TSBApplication.getMainAppContext()!!.getString(R.string.store_image_not_available)
        } else {
            val size = images.size
            when {

                size > 1 -> {

                    viewModel.photoCountText.value =
                        size.toString() + " " + TSBApplication.getMainAppContext()!!
                            .getString(R.string.photos)
                }
                else -> if (images[0]?.url.isNullOrEmpty())
                    viewModel.photoCountText.value =
                        TSBApplication.getMainAppContext()!!
                            .getString(R.string.store_image_not_available)
                else viewModel.photoCountText.value =
                    size.toString() + " " + TSBApplication.getMainAppContext()!!
                        .getString(R.string.photo)
            }
        }
        // store must be non-null here because of the !!.
        viewModel.setStoreDetails(store!!)
        // A driveTime of 12 shows as "12 " followed by the min_drive string.
        binding!!.storeActions.countText.text =
            "${store?.driveTime} ${
                TSBApplication.getMainAppContext()!!.getString(R.string.min_drive)
            }"
        binding!!.toolbar.titleText.text = store?.shopName.toString()
        binding!!.storeActions.addBtn.text = store?.shopAddress
        binding!!.storeTiming.distanceText.text = store?.storeMessage
        // The message line shows only when the status differs from the "open_" string and
        // storeMessage is not empty; an open store always hides it.
        if (storeStatus != TSBApplication.getMainAppContext()!!.getString(R.string.open_))
            if (store?.storeMessage.isNullOrEmpty())
                binding!!.storeTiming.distanceText.visibility = View.GONE else binding!!.storeTiming.distanceText.visibility = View.VISIBLE
        else binding!!.storeTiming.distanceText.visibility = View.GONE
        // Colors follow the view model's storeStatus, not the argument: closed gives a red title
        // and a faded order button, and anything else gives a green title.
        if (viewModel.storeStatus.value == TSBApplication.getMainAppContext()!!
                .getString(R.string.closed)
        ) {
            binding!!.storeTiming.titleText.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext()!!,
                    R.color.ui_kit_error_red
                )
            )
            binding?.storeActions?.placeOrderText?.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext()!!,
                    R.color.blacks_black_87_30_opacity
                )
            )
        } else binding!!.storeTiming.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.getMainAppContext()!!,
                R.color.greens_digital_green
            )
        )
    }

    /**
     * The first tap hides the share icon behind a spinner and requests a link. The reply is
     * handled in observeStoreDetails, which shares the link and brings the icon back.
     */
    private fun shareStore() {
        if (dynamicLink.isEmpty()) {
            // no link yet: show progress and request one
            binding!!.ivShare.visibility = View.INVISIBLE
            binding!!.shareProgress.visibility = View.VISIBLE
            store?.shopId?.let {
                viewModel.callGetDynamicLinkAPI("StoreDetail", it)
            }
        } else shareStoreLink()
    }

    /**
     * Inserts the cached link into the storeShareContent text and hands it to AppUtils.shareText
     * with the store title.
     */
    private fun shareStoreLink() {
        AppUtils.shareText(
            requireContext(),
            getString(R.string.store),
            getString(R.string.storeShareContent, dynamicLink)
        )
    }


    /**
     * A SUCCESS tagged with anything other than GET_DYNAMIC_LINK is ignored here.
     */
    private fun observeStoreDetails() {
        viewModel.storeResults.observe(viewLifecycleOwner, Observer {
            viewModel.storeResults.value?.let {
                when (it.status) {

                    UiEvent.SUCCESS -> if (it.error == UiEvent.GET_DYNAMIC_LINK) {
                        val response = it.data as DynamicLinkResponse
                        // A missing or empty link is replaced by a fixed fallback address, so a
                        // share always goes out after a successful reply.
                        dynamicLink = response.response?.dynamicLink ?: ""
                        if (dynamicLink.isEmpty())
                        // when dynamic link is empty
                            dynamicLink = "https://web.store.example/login"
                        shareStoreLink()
                        binding!!.ivShare.visibility = View.VISIBLE
                        binding!!.shareProgress.visibility = View.GONE
                    }

                    // A failed basket deletion still clears the cart. Any other failure (the
                    // dynamic link request's reaches here as a default error) gives the share icon
                    // back, with no message, while any other status shows its data in a snackbar.
                    UiEvent.FAIL, UiEvent.FAIL_400 -> if (it.error == UiEvent.DELETE_BASKET) viewModel.clearCart()
                    else {
                        binding!!.ivShare.visibility = View.VISIBLE
                        binding!!.shareProgress.visibility = View.GONE
                    }

                    else -> {
                        // Hides the order loader and shows the event's data, converted to text, as
                        // a snackbar message.
                        setLoading(false)
                        CustomSnackBar.showSnackBar(
                            view = binding?.root,
                            message = it.data.toString()
                        )
                    }
                }
            }
        })
    }

    /**
     * Uses the activity's last location, or asks LocationHelper when that is null. It opens a
     * directions URI from the user's position (saddr) to the store (daddr) through an app chooser.
     * Nothing opens when the store, its latitude or the location is null.
     */
    private fun openMaps() {
        val homeActivity = activity as HomeActivity
        var location: Location? = homeActivity.lastLocation
        if (location == null) location = LocationHelper.getLastKnownLocation(requireActivity(), TSBApplication.getMainAppContext())
        if (store != null && store!!.latitude != null && location != null) {
            val uri = "http://maps.google.com/maps?f=d&hl=en&saddr=" + location.latitude + "," + location.longitude + "&daddr=" + store!!.latitude
                .toString() + "," + store!!.longitude.toString()
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_VIEW, Uri.parse(uri)),
                    TSBApplication.getMainAppContext()?.getString(R.string.select_an_application)
                )
            )
        }
    }

    /**
     * INVISIBLE keeps the order button's space during loading, so the layout does not shift while
     * the shimmer takes its place.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding!!.storeActions.shimmerAddItem.visibility = View.VISIBLE
            binding!!.storeActions.placeOrderText.visibility = View.INVISIBLE
        } else {
            binding!!.storeActions.shimmerAddItem.visibility = View.GONE
            binding!!.storeActions.placeOrderText.visibility = View.VISIBLE
        }
    }

    /**
     * Previews the image on the pager's current page; for example, page 2 uses shopImages[2].url.
     * The URL is empty when there are no images or that entry has none, and navigation or index
     * errors are caught.
     */
    private fun openImagePopUp() {
        try {
        val bundle = Bundle()
            var imageUrl: String? = ""
            val imagesInfo = store?.shopImages
            if (imagesInfo != null)
                imageUrl = imagesInfo[viewPager.currentItem]?.url ?: ""
        bundle.putString("PRODUCT_IMAGE_URL", imageUrl)
            Navigation.findNavController(binding!!.root).navigate(R.id.action_storeDetailsFragment_toImagePopUp, bundle)
        }catch (e:Exception){}
    }

}
