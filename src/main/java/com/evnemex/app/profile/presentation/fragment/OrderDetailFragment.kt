/*
 * Shows one order's details, parsed from a JSON string in the fragment arguments, and lets the
 * user rate the order's items one by one. onCreateView injects dependencies and binds the layout.
 * onViewCreated then reads the arguments, fills the items, taxes, payment, store and payable
 * sections, and starts observing the two rating results on ProfileViewModel. onResume attaches a
 * listener so each rating pick sends one item request. Once viewModel.orderRatingCount equals the
 * item count, a whole-order submission follows, and its result decides between the success screen,
 * a dialog or going back.
 */
package com.evnemex.app.profile.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.domain.state.UiEvent
import app.order.model.TrackOrderData
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.profile.presentation.dialog.SuccessDialogButtonCallBack
import com.evnemex.app.track_order.presentation.view.adapter.RateOrderListAdapter
import com.evnemex.app.track_order.presentation.viewModel.ProfileViewModel
import order.OrderRatingRequest

class OrderDetailFragment : BaseFragment() {
    override var baseViewModel: BaseViewModel
        get() = TODO("Not yet implemented")
        set(value) {}
    /**
     * Assigned in onCreateView, so every later lifecycle method can read it.
     */
    private lateinit var binding: FragmentOrderDetailBinding
    /**
     * Parsed by extractArgs; Gson returns null for a missing argument, and then updateData leaves
     * the whole layout unfilled.
     */
    var orderDetailData : TrackOrderData? = null
    /**
     * Comes from the arguments and defaults to false; when true, the rate prompt stays hidden.
     */
    private var isRated : Boolean = false
    private lateinit var viewModel : ProfileViewModel
    /**
     * Every dismiss call first checks isInitialized, so an unassigned dialog is skipped rather
     * than throwing.
     */
    private lateinit var ratingSuccess : SuccessDialog
    /**
     * The safe call makes this a no-op when there is no progress bar.
     */
    fun hideProgress() = progressBar?.hide()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        injector.inject(this)
        // Must come after inject, since the injector supplies the view model.
        viewModel = injector.providesProfileViewModel()
        binding = FragmentOrderDetailBinding.bind(inflater.inflate(R.layout.fragment_order_detail, container, false))
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // extractArgs must run first because updateData reads orderDetailData and isRated.
        extractArgs();
        updateData()
        observeRatings()
    }

    private fun extractArgs() {
        val data = arguments?.getString(ProfileConstants.ORDER_DATA)
        val gson = Gson()
        orderDetailData = gson.fromJson(data, TrackOrderData::class.java)
        // A missing argument bundle or key counts as not yet rated.
        isRated = arguments?.getBoolean(ProfileConstants.IS_RATED) ?: false

    }

    private fun updateData() {
        // Each section below is shown only when its data is present and hidden otherwise, so stale
        // layout defaults never show.
        orderDetailData?.let { orderData ->
            binding.tvOrderIdText.text = "#${orderData.orderId}"
            binding.tvTItle.text = orderData.title
            if (!orderData.subTitle.isNullOrBlank()){
                binding.tvSubTitle.text  = orderData.subTitle
                binding.tvSubTitle.visible()
            }else{
                binding.tvSubTitle.gone()
            }
            //rate
            if (orderData.isRatingApplicable){
                // The prompt shows only when rating applies to the order and it has not been rated
                // yet.
                if (isRated)
                    binding.tvIRate.gone()
                else
                    binding.tvIRate.visible()
            }else{
                binding.tvIRate.gone()
            }

            //item details
            val itemList  =orderData.detailList
            if (!itemList.isNullOrEmpty()){
                binding.itemLayout.visible()
                // The list is copied into a mutable list before it goes to the adapter.
                binding.rvItemList.adapter = OrderItemAdapter(itemList.toMutableList())
                binding.includeItem.tvNameText.text = "Item Details"
                // More than three items shows the "view more" link; for example, four items show
                // it and three hide it. The whole order is passed to the listing screen, not just
                // the items.
                if (itemList.size>3) {
                    binding.includeItem.veiwMoreTv.visible()
                    binding.includeItem.veiwMoreTv.underline()
                    binding.includeItem.veiwMoreTv.clickWithDebounce {
                        val intent = Intent(context, ItemListingActivity::class.java)
                        intent.putExtra(ProfileConstants.ORDER_ITEX_LIST, orderData)
                        startActivity(intent)
                    }
                }
                else {
                    binding.includeItem.veiwMoreTv.gone()
                }
            }else{
                binding.itemLayout.visible()
                binding.itemLayout.gone()
            }

            //taxSection
            val taxList = orderData.taxList
            if (!taxList.isNullOrEmpty()){
                binding.taxLayout.visible()
                binding.rvTaxList.adapter = ItemDetailsAdapter(taxList)
                binding.includeTax.tvNameText.text = "Taxes"
                // Uses the same more-than-three rule as the item section, opening the tax listing
                // screen instead.
                if (taxList.size>3) {
                    binding.includeTax.veiwMoreTv.visible()
                    binding.includeTax.veiwMoreTv.underline()
                    binding.includeTax.veiwMoreTv.clickWithDebounce {
                        startActivity(Intent(context,TaxListingActivity::class.java).apply {
                            putExtra(ProfileConstants.ORDER_TAX_LIST, orderData)
                        })
                    }
                }else
                    binding.includeTax.veiwMoreTv.gone()
            }
            else {
                binding.taxLayout.gone()
            }

            //paymentSection
            val paymentList = orderData.paymentList
            // The payment section has no "view more" link, so every payment row goes into the
            // list.
            if (!paymentList.isNullOrEmpty()){
                binding.paymentLayout.visible()
                binding.rvPaymentList.adapter = ItemDetailsAdapter(paymentList)
                binding.includePayment.tvNameText.text = "Payment Information"
            }else{
                binding.paymentLayout.gone()
            }

            //StoreList
            val storeLocationData = orderData.storeDetails
            // A blank store name hides the section whatever the address type is.
            if (storeLocationData.name.isNotBlank()){
                binding.storeLayout.visible()
                when(orderData.addressType){
                    // For pickup, two label/value rows are built: the contact, and the distance
                    // with two decimals plus "km". For example, a distance of 3.456 shows as
                    // "3.46km".
                    OrderStatus.PICK_UP.value -> {
                        val list : MutableList<OrderLabelValueData> = mutableListOf()
                        val contactData = OrderLabelValueData("Contact", storeLocationData.contact)
                        list.add(contactData)
                        val distanceData = OrderLabelValueData("Store distance", String.format("%.2f",storeLocationData.distance.toFloat())+"km")
                        list.add(distanceData)
                        // Fixes the address text at five lines high.
                        binding.includeStore.tvStoreAddrs.lines = 5
                        binding.rvStoreList.adapter = ItemDetailsAdapter(list)
                        binding.includeStore.cvStoreCard.background = null
                        binding.includeStore.cvStoreCard.hideView()
                        binding.includeStore.tvNameText.text = "Store Details"
                        binding.includeStore.llNameLayout.hideView()
                        binding.includeStore.tvStoreName.text = storeLocationData.name
                        binding.includeStore.tvStoreAddrs.text = storeLocationData.address.getFullAddress()
                    }
                    // For delivery the store section is hidden; any other address type leaves the
                    // section visible but unfilled.
                    OrderStatus.DELIVERY.value -> {
                        binding.storeLayout.gone()
                    }
                }

            }else
                binding.storeLayout.gone()

            // The bar shows only for a successful order whose payable amount is non-blank and not
            // the exact text "0". Because this is a string check, "0.00" still shows the bar.
            if (orderData.isOrderSucess){
                if (orderData.paybleAmount.isNotBlank() && orderData.paybleAmount != "0"){
                    binding.itemBottom.visible()
                    // Currency and amount are joined by one space; for example, "AED" and "12"
                    // give "AED 12".
                    binding.totalPayable.text = orderData.currency + " " + orderData.paybleAmount
                    binding.btnReorder.clickWithDebounce {

                    }
                }else
                    binding.itemBottom.gone()
            }else
                binding.itemBottom.gone()

        }
    }

    private fun observeRatings() {
        // These observers follow the view lifecycle and are removed when the view is destroyed.
        viewModel.submitFeedbackData.observe(viewLifecycleOwner) {
            // Handles the result of one item's rating request.
            when (it.status) {
                UiEvent.SUCCESS -> {
                    if (::ratingSuccess.isInitialized) ratingSuccess.dismiss()
                    // Elvis binds tighter than ==, so a null item list compares against 0. With
                    // three items, the whole-order submission fires only once the count reaches
                    // three.
                    if (viewModel.orderRatingCount == orderDetailData!!.detailList?.count() ?: 0)
                        submitOrderRatings()
                }

                else ->  {
                    // On failure every item's rating is reset to -1 and the list is redrawn,
                    // clearing the stars the user picked.
                    orderDetailData!!.detailList?.forEach { it.userRating = -1 }
                    val mAdapter = binding.rvItemList.adapter as RateOrderListAdapter
                    mAdapter.notifyDataSetChanged()
                    if (::ratingSuccess.isInitialized) ratingSuccess.dismiss()
                    hideProgress()
                }
            }
        }

        // Handles the result of the whole-order submission started by submitOrderRatings.
        viewModel.rateOrderSubmitData.observe(viewLifecycleOwner) {
            when (it.status) {
                UiEvent.SUCCESS -> {
                    val bundle = Bundle()
                    val dataResponse = it.data
                    when {
                        // showSuccessScreen wins over showDialog; when neither is YES, the screen
                        // pops back.
                        dataResponse!!.showSuccessScreen == YesNoStatus.YES -> {
                            findNavController().navigate(R.id.sucessMsgFragment,bundle)
                            hideProgress()
                        }
                        dataResponse.showDialog == YesNoStatus.YES -> {
                            hideProgress()
                            // Both dialog buttons do nothing, so closing the dialog only dismisses
                            // it.
                            showCommonDialog(dataResponse.dialogData!!, object : SuccessDialogButtonCallBack {
                                override fun onPrimaryButtonClick(status: UiEvent) {}

                                override fun onSecondaryButtonClick(status: UiEvent) {}
                            }, false)
                        }
                        else -> {
                            hideProgress()
                            findNavController().popBackStack()
                        }
                    }

                }

                else ->  {
                    hideProgress()
                    val mAdapter = binding.rvItemList.adapter as RateOrderListAdapter
                    // Same reset as an item failure, so the user can rate again.
                    orderDetailData?.detailList?.forEach { it.userRating = -1 }
                    mAdapter.notifyDataSetChanged()
                    if (::ratingSuccess.isInitialized) ratingSuccess.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume();
        // Runs on every resume, so the listener is reattached after returning from another screen.
        observeAdapter();
        if(isRated){
            binding.tvIRate.hide()
            binding.tvCaption.hide()
        }
    }

    private fun observeAdapter() {
        // The listener is attached only when the item list holds a RateOrderListAdapter; with any
        // other adapter, picks send nothing.
        if (binding.rvItemList.adapter is RateOrderListAdapter){
            val mAdapter =binding.rvItemList.adapter as RateOrderListAdapter
            // Asserts non-null data; the captured list maps the adapter position back to its item.
            val itemList = orderDetailData!!.detailList!!
            mAdapter.setOnRatingSelectListener(object : RateOrderListAdapter.OnRatingSelectListener {
                override fun onRatingSelect(position: Int, rating: Int) {
                    // Sends one request per pick, with order and item ids as strings plus the
                    // rating and the item type.
                    val itemId = itemList[position].id
                    val orderId = orderDetailData!!.orderId
                    viewModel.getFeedbackData(
                        OrderRatingRequest(orderId.toString(), itemId.toString(), rating, itemList[position].itemType)
                    )
                }
            })
        }
    }

    private fun submitOrderRatings() {
        // The order id is null if no order data was parsed.
        val orderId = orderDetailData?.orderId
        val rateOrderSubmitRequest = RateOrderSubmitRequest(orderId)
        viewModel.rateOrder(rateOrderSubmitRequest)
    }
}
