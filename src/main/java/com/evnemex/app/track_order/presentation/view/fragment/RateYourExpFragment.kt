/*
 * Shows a bottom sheet where the user rates a past order, adds a comment and rates each item in
 * it. onCreateView parses the order from a JSON argument into orderDetail and orderItems.
 * onViewCreated then runs setupViews and setupListeners. setupViews builds the view model,
 * requests the star options and registers the result observer; setupListeners wires the rating
 * bar, the comment field and the clicks. Order ratings and per-item stars go out through the view
 * model, and results come back on its shared resourceLiveData, where a successful order rating
 * marks orderDetail as rated. Closing stores orderDetail in the previous back stack entry before
 * dismissing.
 */
package com.evnemex.app.track_order.presentation.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TrackOrderBinding3
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.track_order.presentation.view.adapter.RateOrderListAdapter
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel
import app.di.DaggerViewModelFactory
import app.orders.ui.OrderPhotosAdapter
import java.util.Locale
import javax.inject.Inject
import app.order.model.FeedbackStar
import app.order.model.FeedbackStarResponseModel
import app.order.model.OrderDetailItem
import app.order.model.OrderDetailResponse
import order.OrderFeedbackRequest
import order.OrderRatingRequest
import app.converters.AppPreferences
import app.api.model.ProfileData
import app.domain.state.UiConstants
import app.domain.state.UiEvent

/**
 * Acts as its own click listener for the close, submit, header, help center and order details
 * views, and onClick routes each click by view id.
 */
class RateYourExpFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var binding: TrackOrderBinding3
    private lateinit var viewModel: TrackOrderViewModel

    /**
     * Assigned by the app component's inject call at the start of onCreateView, so setupViews may
     * read it only after that call.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    fun getLayout(): Int {
        return R.layout.fragment_rate_your_exp
    }

    /**
     * Parsed from the arguments in onCreateView; several methods dereference it with !!, so they
     * expect the argument to have held an order.
     */
    var orderDetail: OrderDetailResponse? = null
        private set
    /**
     * setupViews creates it as an empty list, and each FEEDBACK_DETAIL result refills it in place.
     */
    var feedbackItems: ArrayList<FeedbackStar>? = null
        private set
    /**
     * The last text typed in the comment field, updated only while isUserEdited is false. It
     * starts empty and is only ever assigned strings.
     */
    private var comment: String? = ""
    /**
     * Whole-star order rating taken from the bar; 0 means not rated and keeps the submit action
     * from sending.
     */
    private var rating = 0
    /**
     * The items of orderDetail, which feed both the photo pager and the per-item rating list.
     */
    var orderItems = arrayListOf<OrderDetailItem>()
        private set
    private var trackingNumber: String? = null
    /**
     * Set from orderDetail in setupViews or after a successful submission; once true, rating bar
     * changes no longer send requests.
     */
    private var alreadyRated: Boolean = false
    private lateinit var viewPager: ViewPager2
    /**
     * Shadows the fragment's own context; setupViews assigns it the host activity and it is passed
     * to the list adapter.
     */
    private var context: Context? = null
    private var userName: String? = ""
    private var savedUser: ProfileData? = null

    /**
     * Returns null when no profile JSON is stored; otherwise it parses the stored string into
     * ProfileData.
     */
    private fun loadSavedUser(): ProfileData? {
        val json = AppPreferences.prefModel.profileData
        return json?.let {
            Gson().fromJson(it, ProfileData::class.java)
        }
    }

    /**
     * Changes the greeting only for a signed-in user whose saved profile has a non-null name; in
     * every other case the layout's default text stays. An empty name selects the greeting without
     * a name.
     */
    private fun showUserGreeting() {
        val isSignedIn = AppPreferences.prefModel.isLogin
        if (isSignedIn) {
            val savedUser = loadSavedUser()
            this.savedUser = savedUser
            if (savedUser != null && savedUser.name != null) {
                userName = savedUser.name

                if (userName.isNullOrEmpty()) {
                    binding.tvGreeting.text = getString(R.string.enjoy_your_starbucks)
                } else {
                    binding.tvGreeting.text = getString(R.string.enjoy_your_starbucks_with_username, userName)
                }
            }
        }
    }

    /**
     * Passes the order id, date and total as strings, plus a SOURCE value that marks this sheet as
     * the origin.
     */
    private fun navigateToOrderDetail() {
        val bundle = bundleOf(
            "orderId" to orderDetail?.orderId?.toString(),
            UiConstants.orderDateKey to orderDetail?.txnDate,
            "SOURCE" to "RATE_MY_ORDER",
            UiConstants.orderTotalKey to orderDetail?.totalOrderAmount?.value.toString()
        )

        findNavController()
            .navigate(
                R.id.orderDetailFragment,
                bundle
            )
    }

    /**
     * Opens the help center with the from key set to RATE_MY_ORDER.
     */
    private fun navigateToHelpCenter() {
        val bundle = bundleOf(getString(R.string.from) to "RATE_MY_ORDER")

        findNavController()
            .navigate(
                R.id.action_rateYourExpFragment_to_helpCenterFragment,
                bundle
            )
    }

    /**
     * Hands the current orderDetail, including any rating just submitted, to the screen below
     * through its SavedStateHandle under the orderDetailData key. When there is no previous entry
     * nothing is stored, but the sheet still closes.
     */
    private fun closeWithOrderDetail() {
        val navController = findNavController()

        val previousNavBackStackEntry = navController.previousBackStackEntry

        previousNavBackStackEntry?.savedStateHandle?.set(
            getString(R.string.orderDetailData),
            orderDetail
        )

        dismiss()
    }

    /**
     * The root view must be focusable and focused to receive key events. Back is acted on at
     * key-up only; the key-down and every other key return false, so normal handling continues for
     * them.
     */
    private fun attachBackKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                closeWithOrderDetail()
                true
            } else {
                false
            }
        }
    }

    /**
     * Handles every result on the shared LiveData. On success, the error field tells which request
     * finished. Each failure branch clears isUserEdited so the comment watcher resumes. A 403 goes
     * to PermissionUtil, and other failures show the message in a snackbar.
     */
    private fun observeFeedbackResult() {
        viewModel.resourceLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                UiEvent.SUCCESS -> {
                    when (it.error) {
                        UiEvent.FEEDBACK_DETAIL -> {
                            val response = it.data as FeedbackStarResponseModel
                            // feedbackItems is set to an empty list in setupViews before this
                            // observer is registered. Each delivery replaces its contents.
                            this.feedbackItems!!.clear()
                            this.feedbackItems!!.addAll(response.response.stars)
                            // Builds a new adapter each time star options arrive, passing the
                            // refilled list.
                            setupItemList(this.orderItems, this.feedbackItems)
                        }

                        UiEvent.FEEDBACK_ORDER -> {
                            // Writes the submitted rating and comment back into orderDetail, so
                            // closing the sheet returns the new values to the previous screen.
                            isUserEdited = false
                            orderDetail?.feedbackRating = rating
                            orderDetail?.feedbackComment = comment!!
                            orderDetail?.feedbackSubmitted = true
                            alreadyRated = true
                            // Now that alreadyRated is true, an empty comment leaves the rating
                            // input visible but read-only; a non-empty one swaps in the summary.
                            updateRatingView(rating.toString(), comment!!)
                            attachBackKeyListener()
                        }
                        else -> {}
                    }
                }

                UiEvent.FAIL_400 -> {
                    isUserEdited = false
                    AppUtils.dismissDialog()
                    // The snackbar is attached to the root view of the dialog's window; if the
                    // dialog has no window, null is passed.
                    val decorView = dialog?.window?.decorView
                    val rootView: View? = decorView?.rootView
                    CustomSnackBar.showSnackBar(
                        message = it.data.toString(),
                        activity = requireActivity(),
                        view = rootView
                    )
                    return@observe
                }

                UiEvent.FAIL_403 -> {
                    isUserEdited = false
                    PermissionUtil.handleForbiddenError(it.data.toString(), this)
                    return@observe
                }

                else -> {
                    isUserEdited = false
                    val decorView = dialog?.window?.decorView
                    val rootView: View? = decorView?.rootView
                    CustomSnackBar.showSnackBar(
                        message = it.data.toString(),
                        activity = requireActivity(),
                        view = rootView
                    )
                    return@observe
                }
            }
        }
    }

    /**
     * Picks one of three states. Example: already rated with "4" and an empty comment shows 4 of 5
     * on a read-only bar. Any non-empty comment hides the input and shows the rating and text in
     * the summary. In every other case only the summary layout is shown. In the first case the
     * rating string must parse as an integer.
     */
    private fun updateRatingView(rating: String, comment: String?) {
        binding.layoutRating.layoutRateInput.visibility = View.VISIBLE
        when {
            alreadyRated && TextUtils.isEmpty(comment) -> {
                // Also stores the parsed value, so the submit check in onClick sees it.
                this.rating = rating.toInt()
                binding.layoutRating.tvRatingValue.text =
                    getString(R.string._0_5, rating)
                binding.layoutRating.layoutRateInput.visibility = View.VISIBLE
                binding.layoutRating.ratingBar.setIsIndicator(true)
                // Sets the bar to exactly that many stars, all filled: a rating of 4 shows four
                // full stars and no empty ones.
                binding.layoutRating.ratingBar.numStars = this.rating
                binding.layoutRating.ratingBar.rating = this.rating.toFloat()
            }

            !comment.isNullOrEmpty() -> {
                binding.layoutRating.layoutRatedSummary.visibility = View.VISIBLE
                binding.layoutRating.layoutRateInput.visibility = View.GONE
                binding.layoutRating.tvSubmittedRating.text =
                    getString(R.string._0_5, rating)
                binding.layoutRating.tvSubmittedComment.text = comment
            }

            else -> {
                binding.layoutRating.layoutRatedSummary.visibility = View.VISIBLE
                binding.layoutRating.layoutRateInput.visibility = View.GONE
            }
        }
    }

    /**
     * The adapter receives the order state and a flag that is true when orderStatus equals
     * CANCELLED in any letter case. Its callback receives a list position and a star value. Each
     * tap sends one OrderRatingRequest with the order id, the item's id, the star value and the
     * item's lineItemId as sku.
     */
    private fun setupItemList(
        items: MutableList<OrderDetailItem>,
        feedbackItems: ArrayList<FeedbackStar>?
    ) {
        binding.rvOrderItems.setLayoutManager(
            LinearLayoutManager(
                TSBApplication.getAppContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        val adapter = RateOrderListAdapter(
            requireActivity(),
            context,
            items,
            feedbackItems,
            this.orderDetail!!.state,
            this.orderDetail!!.orderStatus.lowercase(Locale.ROOT)
                .equals("CANCELLED".lowercase(Locale.ROOT))
        ) { position, rating ->
            val lineItem = items.get(position)
            val line_item_id = lineItem.id
            val sku = lineItem.lineItemId
            val orderId = orderDetail!!.orderId
            viewModel.saveItemFeedbackCheckInternet(
                OrderRatingRequest(
                    orderId.toString(),
                    line_item_id.toString(),
                    rating,
                    sku
                )
            )
        }
        binding.rvOrderItems.adapter = adapter
    }


    /**
     * Shows item photos in a horizontal pager. The page indicator is bound only when there are two
     * or more items, so a single-item order shows one photo and no indicator.
     */
    private fun setupImagePager(items: ArrayList<OrderDetailItem>) {
        viewPager = binding.ivProductImg
        viewPager.adapter = OrderPhotosAdapter(items)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        if (items.size > 1) {
            binding.pageIndicator.setViewPager(viewPager)
            binding.pageIndicator.setFades(false)
        } else {
            binding.pageIndicator.visibility = View.GONE
        }
    }

    /**
     * Dims the button to 20% opacity in addition to disabling it.
     */
    fun disableSubmit() {
        binding.layoutRating.btnSubmit.isEnabled = false
        binding.layoutRating.btnSubmit.alpha = 0.2f
    }

    fun enableSubmit() {
        binding.layoutRating.btnSubmit.isEnabled = true
        binding.layoutRating.btnSubmit.alpha = 1f
    }

    /**
     * Time of the last accepted click, from elapsedRealtime, which onClick uses to drop quick
     * repeats.
     */
    private var lastClickTime = 0L
    /**
     * Set when a rating bar change sends feedback. While it is true, the comment watcher ignores
     * text changes. The observer clears it on a successful order feedback result and on each
     * failure.
     */
    var isUserEdited: Boolean = false

    /**
     * Must run after onCreateView, because it reads the binding, the injected factory and
     * orderDetail.
     */
    fun setupViews() {
        this.context = getActivity()
        viewModel =
            ViewModelProvider(this, daggerViewModelFactory).get(TrackOrderViewModel::class.java)
        binding.setViewModel(viewModel)
        // Created before the request is made and the observer is registered, so the
        // FEEDBACK_DETAIL branch has a list to fill.
        feedbackItems = ArrayList()
        viewModel.getFeedbackDetailCheckInternet()

        // Starts at 0 of 5 with submit disabled, until a rating and a comment exist.
        binding.layoutRating.tvRatingValue.text = getString(R.string._0_5, "0")
        binding.layoutRating.tvRateMessage.text = getString(R.string.enjoy_your_starbucks_got_a_minute_rate_your_experience_with_us)
        disableSubmit()
        // For an order that is already rated, shows the stored rating or the summary instead of
        // the empty input.
        if (orderDetail!!.feedbackSubmitted) {
            val feedbackRating = orderDetail!!.feedbackRating.toString()
            val feedbackComment = orderDetail!!.feedbackComment
            alreadyRated = orderDetail?.feedbackSubmitted == true
            updateRatingView(feedbackRating, feedbackComment)
        }
        showUserGreeting()
        // Registers the result observer only when the LiveData has no observers yet. When it
        // already has some, the ones owned by this fragment are removed and no new observer is
        // added.
        if (viewModel.resourceLiveData.hasObservers()) {
            viewModel.resourceLiveData.removeObservers(this)
        } else {
            observeFeedbackResult()
        }
        if (orderItems.isNotEmpty()) {
            setupImagePager(this.orderItems)
        }

        attachBackKeyListener()

        // The order details link is shown only to signed-in users.
        if (AppPreferences.prefModel.isLogin) {
            ViewUtils.show(binding.tvViewOrderDetails)
        } else {
            ViewUtils.hide(binding.tvViewOrderDetails)
        }
    }

    fun setupListeners() {
        binding.ivClose.setOnClickListener(this)
        binding.layoutRating.btnSubmit.setOnClickListener(this)
        binding.layoutHeader.setOnClickListener(this)
        binding.layoutRating.tvHelpCenter.setOnClickListener(this)
        binding.tvViewOrderDetails.setOnClickListener(this)

        // Each change updates the label and the stored rating. On an unrated order, a positive
        // value sends the order feedback at once with whatever comment has been typed. For
        // example, tapping the third star sends rating 3 and an empty comment if none was entered.
        // A value of 0 only updates the label.
        binding.layoutRating.ratingBar.setOnRatingBarChangeListener { v, newRating, _ ->
            val value = newRating.toInt()

            binding.layoutRating.tvRatingValue.text = getString(R.string._0_5, value.toString())
            this.rating = value
            if (value > 0) {
                if (!alreadyRated) {
                    isUserEdited = true
                    val orderId = orderDetail!!.orderId
                    viewModel.saveOrderFeedbackCheckInternet(
                        OrderFeedbackRequest(
                            orderId.toString(),
                            comment.orEmpty(),
                            rating
                        )
                    )
                }
            }
        }

        binding.layoutRating.etComment.addTextChangedListener(object :
            android.text.TextWatcher {
            // Ignored while isUserEdited is true. A non-empty comment enables submit once a rating
            // exists or the order was already rated. An empty comment always disables it.
            override fun afterTextChanged(s: android.text.Editable?) {
                if (!isUserEdited) {
                    comment = s.toString()
                    if (s!!.isNotEmpty()) {

                        if (rating <= 0 && !alreadyRated) {
                            disableSubmit()
                        } else {
                            enableSubmit()
                        }
                    } else {
                        disableSubmit()
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Not needed
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Not needed
            }
        })
    }

    override fun onClick(v: View?) {
        // Ignore clicks that follow the previous one within 1.5 seconds
        val now = android.os.SystemClock.elapsedRealtime()
        // Example: clicks at 0 ms and 1200 ms after the last accepted click; the second is
        // dropped. A click at 1600 ms is handled and becomes the new reference time. Dropped
        // clicks do not move lastClickTime.
        if (now - lastClickTime < 1500) return
        lastClickTime = now

        when (v!!.id) {
            binding.ivClose.id -> {
                closeWithOrderDetail()
            }

            // Header clicks are accepted and do nothing apart from starting a new debounce window.
            binding.layoutHeader.id -> {

            }

            binding.layoutRating.btnSubmit.id -> {
                ViewUtils.hideKeyboard(this)
                // Sends feedback only when there is both a positive rating and a non-empty
                // comment; otherwise the tap just hides the keyboard.
                if (rating > 0 && !comment.isNullOrEmpty()) {
                    val orderId = orderDetail!!.orderId
                    viewModel.saveOrderFeedbackCheckInternet(
                        OrderFeedbackRequest(
                            orderId.toString(),
                            comment!!,
                            rating
                        )
                    )
                }
            }

            binding.layoutRating.tvHelpCenter.id -> {
                navigateToHelpCenter()
            }

            binding.tvViewOrderDetails.id -> {
                navigateToOrderDetail()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        arguments?.let {
        }
    }

    /**
     * Opens the sheet fully expanded and keeps it open. Back and outside touches do not cancel it,
     * and once shown it cannot be dragged away. Peek height equals the full screen height, and
     * with skipCollapsed set, dragging down does not stop at a collapsed state. Back is handled by
     * the view's key listener instead.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {

            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).isHideable = false
            }
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        dialog.behavior.skipCollapsed = true
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        dialog.behavior.peekHeight = screenHeight

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection happens here, before setupViews reads daggerViewModelFactory.
        TSBApplication.getInstance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(
            inflater,
            getLayout(),
            container,
            false
        )

        val gson = Gson()
        // Requires an arguments bundle; a missing order key is parsed as an empty string.
        val orderDetailData = requireArguments().getString(getString(R.string.orderDetailData)) ?: ""
        orderDetail = gson.fromJson(orderDetailData, OrderDetailResponse::class.java)

        if (orderDetail != null) {
            // The cast does not copy, so orderItems refers to the same list object as
            // orderDetail.items.
            orderItems = orderDetail?.items as ArrayList<OrderDetailItem>
            trackingNumber = orderDetail?.postOrderDesc
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before listeners, so the stored rating that setupViews applies to the
        // bar does not reach the rating bar listener and does not send a request.
        setupViews()
        setupListeners()
    }

    companion object {
    }
}
