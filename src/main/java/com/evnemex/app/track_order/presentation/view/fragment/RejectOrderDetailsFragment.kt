/*
 * Shows a rejected order's details in a bottom sheet that fills the screen and cannot be
 * cancelled. initData reads the "orderId" argument and a JSON "orderData" argument and renders
 * that order. It then shows a shimmer and asks TrackOrderViewModel to fetch the order again. Two
 * LiveData observers switch between the shimmer, content and error layouts, and they render the
 * fetched order again when it arrives. The back key and the track button both leave through
 * handleBack, and orderData holds whichever order was rendered last.
 */
package com.evnemex.app.track_order.presentation.view.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel
import app.di.DaggerViewModelFactory
import app.order.model.OrderDetailItem
import app.order.model.OrderDetailResponse
import app.order.model.OrderDetailResponseModel
import app.orders.ui.OrderItemAdapter
import app.domain.state.UiEvent
import app.databinding.TrackOrderBinding
import javax.inject.Inject

/**
 * The class implements View.OnClickListener, so the track button sends its clicks to onClick
 * through setupClickListeners.
 */
class RejectOrderDetailsFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * This field is filled by the inject call in onCreateView, which runs just before the factory
     * is used to build the view model.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var binding: TrackOrderBinding
    private lateinit var viewModel: TrackOrderViewModel
    /**
     * This starts from the JSON argument and is then replaced by the fetched response. While it is
     * null, populateOrderDetails leaves the views untouched.
     */
    private var orderData: OrderDetailResponse? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * This is overwritten with order.orderStatus each time an order is rendered.
     */
    private var deliveryStatus: String? = ""
    private var orderId: String? = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).apply {
            // This runs only once the dialog is shown, when Material's design_bottom_sheet
            // container exists and can be found.
            setOnShowListener {
                expandBottomSheet(this, it)
            }
            // Cancelling and outside touches are disabled, so the sheet closes only through
            // handleBack or its navigation paths.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Dragging is turned off and the sheet is set to expanded, so it stays fully open and
            // cannot be swiped away.
            behavior.isDraggable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before the next two lines, or the lateinit factory throws
        // UninitializedPropertyAccessException.
        TSBApplication.getInstance().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, (daggerViewModelFactory)).get(TrackOrderViewModel::class.java)
        binding.setTrackOrderViewModel(viewModel)
        // The lifecycle owner lets binding expressions that read LiveData from the view model
        // update themselves.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        // On each start, the root is stretched to the full display height in pixels. For example,
        // a display 2340 px high gives a root 2340 px tall.
        val displayMetrics = resources.displayMetrics
        val height = displayMetrics.heightPixels
        binding.root.layoutParams.height = height
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    @LayoutRes
    private fun getLayout(): Int = R.layout.fragment_reject_order_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

        arguments?.let {
        }
    }

    private fun initData() {
        // A null activity gives null here, but an activity that does not implement
        // HideBottomNavigation throws ClassCastException.
        hideBottomNavigation = activity as HideBottomNavigation?
        setupClickListeners()

        arguments?.let { bundle ->
            orderId = bundle.getString("orderId")
            val gson = Gson()
            // Gson returns null for a null JSON string, so a missing "orderData" argument leaves
            // orderData null.
            orderData = gson.fromJson(bundle.getString("orderData"), OrderDetailResponse::class.java)
        }

        // The order from the arguments is rendered before the request starts. The shimmer then
        // stays visible and the content stays hidden until a SUCCESS result arrives.
        populateOrderDetails()
        ViewUtils.show(binding.layoutShimmer.root)
        ViewUtils.hide(binding.clContent)
        // A missing "orderId" argument is passed on as null.
        viewModel.getOrderDetailCheckInternet(orderId)
        // Existing observers are dropped instead of observing again
        if (viewModel.uiEventLiveData.hasObservers()) {
            viewModel.uiEventLiveData.removeObservers(this)
        } else {
            observeOrderDetails()
        }

        if (viewModel.resourceLiveData.hasObservers()) {
            viewModel.resourceLiveData.removeObservers(this)
        } else {
            observeRejectResult()
        }

        setupBackKeyListener()
    }

    private fun setupBackKeyListener() {
        view?.apply {
            isFocusableInTouchMode = true
            // A key listener only receives events while its view has focus, which is why the view
            // is made focusable and given focus first.
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    handleBack()
                    // Only the release of the back key is consumed; its press and all other keys
                    // fall through.
                    true
                } else false
            }
        }
    }

    private fun handleBack() {
        // Any SOURCE value containing "NOTIFICATION_LIST" pops the back stack. A missing SOURCE
        // goes to the menu instead.
        if (arguments?.getString("SOURCE")?.contains("NOTIFICATION_LIST") == true) {
            findNavController().popBackStack()
        } else {
            navigateToMenuFragment()
        }
    }

    private fun navigateToMenuFragment() {
        // The sheet is dismissed first, and then the menu destination is navigated to.
        dismiss()
        findNavController().navigate(R.id.action_rejectOrderDetailFragment_menuFragment)
    }

    private fun observeOrderDetails() {
        // Observing with viewLifecycleOwner stops delivery of events once this view is destroyed.
        viewModel.uiEventLiveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState.action) {
                // NO_DATA_FOUND and NO_INTERNET_CONNECTION both hide the shimmer and the content
                // without showing the error layout. Every other action is ignored.
                UiEvent.NO_DATA_FOUND -> {
                    ViewUtils.hide(binding.layoutShimmer.root)
                    ViewUtils.hide(binding.clContent)
                }

                UiEvent.NO_INTERNET_CONNECTION -> {
                    ViewUtils.hide(binding.layoutShimmer.root)
                    ViewUtils.hide(binding.clContent)
                }

                else -> {

                }
            }
        }
    }

    private fun observeRejectResult() {
        viewModel.resourceLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                UiEvent.SUCCESS -> {
                    ViewUtils.hide(binding.layoutShimmer.root)
                    ViewUtils.hide(binding.layoutError.root)
                    ViewUtils.show(binding.clContent)
                    // The cast throws if a SUCCESS result carries data of any other type.
                    val response = resource.data as OrderDetailResponseModel
                    orderData = response.response

                    populateOrderDetails()
                }

                // A 400 status shows the error layout, closes the app-wide dialog and shows the
                // data's text in a snackbar on this dialog's window, which sits above the
                // activity.
                UiEvent.FAIL_400 -> {
                    showErrorState()
                    AppUtils.dismissDialog()
                    CustomSnackBar.showSnackBar(
                        message = resource.data.toString(),
                        view = dialog?.window?.decorView?.rootView
                    )
                }

                UiEvent.FAIL_403 -> {
                    showErrorState()
                    // A 403 status passes its message and this fragment to PermissionUtil for
                    // handling.
                    PermissionUtil.handleForbiddenError(resource.data.toString(), this)
                }

                else -> {
                    // Any other status shows the error layout and a snackbar with the data's text.
                    showErrorState()
                    CustomSnackBar.showSnackBar(
                        message = resource.data.toString(),
                        view = dialog?.window?.decorView?.rootView
                    )
                }
            }
        }
    }


    private fun populateOrderDetails() {
        orderData?.let { order ->

            val items = order.items
            // Only the first item supplies the header image. For example, three items show the
            // image of items[0] and a list of three rows.
            if (items != null && items.isNotEmpty()) {
                ViewUtils.show(binding.clOrderDetail)
                val vendorItem = items[0]
                loadProductImage(vendorItem.imageUrl)
                setupItemsList(items) // Setup RecyclerView with items
            } else {
                ViewUtils.hide(binding.clOrderDetail)
            }

            deliveryStatus = order.orderStatus
        }
    }

    private fun setupClickListeners() {
        binding.btnTrackOrder.setOnClickListener(this)
    }

    private fun setupItemsList(items: List<OrderDetailItem>) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // A new adapter is built on each render, which replaces the list shown before.
        val adapter = OrderItemAdapter(requireActivity(), requireContext(), items)

        binding.rvItems.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
    }

    private fun loadProductImage(imageUrl: String?) {
        // The placeholder is loaded from the application context, so it does not depend on this
        // fragment being attached.
        val placeholder =
            ContextCompat.getDrawable(TSBApplication.getAppContext(), R.drawable.vertical_banner_placeholder_green)
        ImageLoader.loadImage(binding.ivProductImg, imageUrl, placeholder)
    }

    override fun onClick(view: View?) {
        // A null view would throw here. Only the track button's id is handled.
        when (view!!.id) {
            binding.btnTrackOrder.id -> {
                handleBack()
            }
        }
    }

    companion object {
        /**
         * This makes the sheet unable to be hidden by finding the container Material creates for
         * it and changing that container's behavior.
         */
        private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, dialog: DialogInterface) {
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.isHideable = false

            }
        }
    }

    private fun showErrorState() {
        ViewUtils.show(binding.layoutError.root)
        ViewUtils.hide(binding.layoutShimmer.root)
        ViewUtils.hide(binding.clContent)
        // The error layout shows the "please try again" title and hides its primary text line.
        binding.layoutError.titleText.text = getString(R.string.please_try_agian)
        ViewUtils.hide(binding.layoutError.primaryText)
    }
}
