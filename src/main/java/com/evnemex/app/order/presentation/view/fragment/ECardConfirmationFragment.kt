/*
 * Shows the purchase-success screen for a gift card, a digital card or a customized menu product,
 * filling one shared layout from fragment arguments chosen by the "SOURCE" string. initViews reads
 * SOURCE once, then decides which sections are shown, which analytics run, and where back and
 * title clicks lead. Share clicks and the rewards refresh both request data through
 * CartViewModel's cartDataLiveData. One observer tells the two replies apart by the response's
 * error field, and it keeps the fetched link in shareLink so later shares need no new request.
 * Each request first shows a shimmer placeholder, which the observer's success or failure path
 * hides again.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics
import com.evnemex.app.core.analytics.GiftEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.ServiceCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import analytics.AnalyticsTracker
import app.api.model.ProfileData
import app.base.BlankFragment
import app.converters.AppPreferences
import app.databinding.ReviewCardBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiConstants
import app.domain.state.UiEvent
import app.model.PromotionDataModel
import app.model2.DynamicLinkResponse
import model.ProductItems
import app.profile.model.ViewProfileModel
import app.selection.CardSelection
import retrofit2.Response
import javax.inject.Inject

/**
 * This is Fragment file for success screen
 *
 */
class ECardConfirmationFragment : BlankFragment(), View.OnClickListener {

    /**
     * Created in onCreateView, so initViews, observeViewModel and onClick must run only after
     * onCreateView has returned.
     */
    private lateinit var viewModel: CartViewModel
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Set in initViews from the "SOURCE" argument and compared with "ECARD_SCREEN",
     * "DIGITAL_CARD_SCREEN" and "MENU_CUSTOMIZATION". Any other value takes the gift-card paths,
     * including "null", which is what a missing argument becomes because toString on a null
     * String? yields "null".
     */
    private var sourceScreen = ""
    private var orderId = ""
    /**
     * Stays empty until the dynamic-link reply arrives. Once it is set, share clicks use it
     * directly and send no further request.
     */
    private var shareLink = ""
    /**
     * Set only on the MENU_CUSTOMIZATION path when PRODUCT_DATA is present. A non-null value
     * triggers the ecommerce purchase tracking at the end of initViews.
     */
    private var productData: ProductItems? = null
    private var hideNavCallback: HideBottomNavigation? = null

    override fun getLayout(): Int {
        return R.layout.fragment_ecard_confirmation
    }

    private lateinit var binding: ReviewCardBinding
    private var promotionDataModel = PromotionDataModel()
    private fun initHook() {
    }

    /**
     * Runs after onCreateView, so binding and viewModel are already set when initViews reads them,
     * and view is non-null for setupBackKeyListener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come first because daggerViewModelFactory is lateinit. Reading it before
        // injection would throw UninitializedPropertyAccessException.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel =
            ViewModelProvider(this, daggerViewModelFactory).get(CartViewModel::class.java)
        binding.setLifecycleOwner(this)
        return binding.getRoot()
    }


    @SuppressLint()
    override fun initViews() {
        try {
            // A failure while logging is swallowed, so the screen is still built.
            ScreenViewLogger.logScreenView(AnalyticsEvent.purchase_successful, ECardConfirmationFragment::class.simpleName)
        }catch (e:Exception){}
        try {
            // The cast sits inside the try. An activity that does not implement
            // HideBottomNavigation throws ClassCastException, and then both onClose and
            // setupBackKeyListener are skipped.
            hideNavCallback = activity as HideBottomNavigation?
            hideNavCallback?.onClose()
            setupBackKeyListener()
        } catch (e: Exception) {
        }
        if (viewModel.cartDataLiveData.hasActiveObservers()) {
            viewModel.cartDataLiveData.removeObservers(this)
        } else {
            observeViewModel()
        }
        setClickListeners()
        initHook()
        sourceScreen = arguments?.getString("SOURCE").toString()
        if (sourceScreen == "MENU_CUSTOMIZATION") {
            if (arguments?.getParcelable<PromotionDataModel>("PROMOTION_DATA") != null) {
                // promotionDataModel starts empty (a plain product's buy-now has no
                // promotion) and is set only here; the MENU_CUSTOMIZATION steps below read it.
                promotionDataModel = arguments?.getParcelable<PromotionDataModel>("PROMOTION_DATA")!!
            }
        }
        // Hidden by default; the store-data branch below is the only place that shows it again.
        binding.infoBinding.contentLayout.visibility = View.GONE
        if(sourceScreen == "MENU_CUSTOMIZATION" && arguments?.getParcelable<ProductItems>(
                "PRODUCT_DATA") != null) {
            productData = arguments?.getParcelable("PRODUCT_DATA")
            binding.likesText.text = productData?.name
            // isNullOrEmpty rejects both a null list and an empty one. When images exist, the
            // first large image feeds both iconB and avatarImage.
            if (!productData?.images?.large.isNullOrEmpty()) {
                ImageLoader.loadImage(binding.iconB, productData?.images?.large!![0].url,
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext, R.drawable.gc_placeholder)
                )
                ImageLoader.loadImage(binding.avatarImage, productData?.images?.large!![0].url,
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext, R.drawable.gc_placeholder))
            }
            // Price is the rupee symbol followed by AppUtils.formatTwoDecimals of itemGrandTotal.
            // A null total is formatted as 0.0.
            binding.repliesText.text = TSBApplication.mainAppContext.getString(R.string.rupees_symbol)
                .plus(AppUtils.formatTwoDecimals(productData?.itemGrandTotal ?: 0.0))
            binding.countText.text = getString(R.string.ordered_item)
            binding.authorText.visibility = View.GONE
            binding.animationView.visibility = View.GONE
            // Falls back to the resource string when the promotion has no header, which includes
            // the default empty PromotionDataModel.
            binding.actionText.text = promotionDataModel.postPurchaseHeader ?: getString(R.string.subscription_purchase_success)
            // Store data replaces the rating and iconA with a pickup block that shows the store
            // name and address.
            if(promotionDataModel.storeData != null) {
                binding.ratingText.visibility = View.GONE
                binding.iconA.visibility = View.GONE
                binding.infoBinding.contentLayout.visibility = View.VISIBLE
                binding.infoBinding.iconFirst.visibility = View.GONE
                binding.infoBinding.divider.visibility = View.GONE
                binding.infoBinding.textFive.text = TSBApplication.mainAppContext.getString(R.string.pick_the_merchandize_from)
                binding.infoBinding.titleText.text = promotionDataModel.storeData?.storeName
                binding.infoBinding.subtitleText.text = promotionDataModel.storeData?.storeAddress
            }
        }else{
            // Every other source, including MENU_CUSTOMIZATION without PRODUCT_DATA, must pass a
            // CardSelection under selectedCardDataKey. Otherwise `!!` throws NullPointerException.
            val data = arguments?.getParcelable<CardSelection>(UiConstants.selectedCardDataKey)!!
            binding.likesText.text = data.cardName
            // Because of the check that follows, only "gift_card" or "NA" ever reaches
            // logProductPurchase.
            val type = if (sourceScreen == "ECARD_SCREEN") "gift_card" else if (sourceScreen == "DIGITAL_CARD_SCREEN") "digital_card" else "NA"
            // Digital card purchases skip both purchase trackers, although the card name, images
            // and price are still filled in below.
            if (sourceScreen != "DIGITAL_CARD_SCREEN") {
                GiftEventTracker.logProductPurchase(
                    "ONLINE",
                    ECardConfirmationFragment::class.simpleName,
                    type,
                    data.cardName
                )
                val orderIdFromArg=arguments?.getString("order_id").toString()
                // Sends the order id, card name and amount (converted to Double), plus the
                // recipient email and mobile read from AppPreferences.
                AnalyticsTracker.trackGiftCardPurchase(orderIdFromArg,data.cardName,data.selectedAmount.toDouble(), AppPreferences.prefModel.recipient_email,AppPreferences.prefModel.recipient_mobile)
            }
        ImageLoader.loadImage(binding.avatarImage,data.cardImage,
            ContextCompat.getDrawable(TSBApplication.mainAppContext,R.drawable.gc_placeholder)
        )

        // avatarImage shows the card image and iconB shows the category image, both with the same
        // placeholder.
        ImageLoader.loadImage(binding.iconB,data.categoryImage,
            ContextCompat.getDrawable(TSBApplication.mainAppContext,R.drawable.gc_placeholder)
        )
            binding.repliesText.text = TSBApplication.mainAppContext.getString(R.string.rupees_symbol)
                .plus(AppUtils.formatTwoDecimals(data.selectedAmount.toDouble()))
    }
        // Read for every source. A missing argument becomes "null", and that string is what
        // fetchDynamicLink and trackEcardPurchase receive.
        orderId = arguments?.getString("order_id").toString()
        // Share-block texts are set for every source, but the block is made visible below only for
        // ECARD_SCREEN.
        binding.actionBinding.textThree.visibility = View.GONE
        binding.actionBinding.textTwo.text =
            TSBApplication.appContext.getString(R.string.you_can_add_a_message_and_share)
        binding.actionBinding.textFour.text =
            TSBApplication.appContext.getString(R.string.share_now)
        binding.actionBinding.textOne.text =
            TSBApplication.appContext.getString(R.string.share_this_gift_card)
        if (sourceScreen == "DIGITAL_CARD_SCREEN") {
            try {
                // For digital cards, system back goes through the activity's back dispatcher. The
                // callback is tied to this fragment's lifecycle and always opens the pay screen.
                requireActivity().onBackPressedDispatcher.addCallback(this, true) {
                    navigateToPay()
                }
            } catch (e:Exception){

            }
        }

        // Visibility by source: ECARD_SCREEN shows the share block and hides stats.
        // MENU_CUSTOMIZATION hides the share block and shows stats only when isAvailFlag is true.
        // Any other source hides both.
        if(sourceScreen == "ECARD_SCREEN") {
            binding.actionBinding.container.visibility=View.VISIBLE
            binding.statsBinding.rootLayout.visibility=View.GONE
        }
        else if (sourceScreen == "MENU_CUSTOMIZATION") {
            // The comparison with true treats a null flag the same as false.
            if(promotionDataModel.isAvailFlag == true) {
            binding.statsBinding.rootLayout.visibility=View.VISIBLE
            // When howToAvail is null, the stats block is still visible but keeps the layout's own
            // texts.
            if (promotionDataModel.howToAvail != null) {
                binding.statsBinding.titleText.text =
                    promotionDataModel.howToAvail?.title ?: TSBApplication.mainAppContext.getText(R.string.how_to_avail)
                // The description is HTML, rendered through AppUtils.fromHtml, with a resource
                // message as fallback.
                binding.statsBinding.subtitleText.text =
                    AppUtils.fromHtml(
                        promotionDataModel.howToAvail?.description ?: TSBApplication.mainAppContext.getString(R.string.subscription_redeem_msg))

            }
            } else {
                binding.statsBinding.rootLayout.visibility=View.GONE
            }
            binding.actionBinding.container.visibility=View.GONE
        } else {
            binding.statsBinding.rootLayout.visibility=View.GONE
            binding.actionBinding.container.visibility=View.GONE
        }
        // A non-null productData means the MENU_CUSTOMIZATION product path ran, so
        // promotionDataModel is whatever that path left.
        if (productData != null) {
            EcommerceAnalytics.trackEcardPurchase(orderId,promotionDataModel,ECardConfirmationFragment::class.simpleName,productData!!)
        }

    }

    /**
     * Forwards the promotionId argument. requireArguments throws IllegalStateException if the
     * fragment has no arguments.
     */
    private fun navigateToBannerDetails() {
        val bundle = Bundle()
        bundle.putString("promotionId", requireArguments().getString("promotionId"))
        findNavController().navigate(R.id.action_ecardConfirm_to_bannerDetailsFragment, bundle)
    }

    private fun navigateToHelpCenter() {
        val bundle = Bundle()
        // Both the key and the value of the help-center argument are string resources.
        bundle.putString(getString(R.string.from), getString(R.string.e_card))
        findNavController().navigate(R.id.action_ecardConfirm_to_helpCenterFragment, bundle)
    }

    /**
     * All six views share onClick, which dispatches on the clicked view's id.
     */
    override fun setClickListeners() {
        binding.animationView.setOnClickListener(this)
        binding.authorText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.actionBinding.textFour.setOnClickListener(this)
        binding.statsBinding.footerText.setOnClickListener(this)
    }

    /**
     * A key listener on the root view fires only while that view holds focus, hence
     * focusableInTouchMode and requestFocus. It acts on ACTION_UP, so one back press navigates
     * once, and returns true to consume the event.
     */
    private fun setupBackKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBackBySource()
                true
            } else {
                false
            }
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so the click is ignored.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        // Both share triggers fetch the same link. They differ only in which placeholder
        // setLoadingState hides: true targets animationView and shimmerB, false targets authorText
        // and shimmerA.
        if (viewId == binding.animationView.id) {
            // Request a share link first; the observer shares once it arrives
            if (shareLink.isEmpty()){
                setLoadingState(true)
                viewModel.fetchDynamicLink("Giftcard",orderId)
            } else {
                // The share text uses the displayed name and price, with the price's rupees_symbol
                // swapped for the rupees_symbol_ string, followed by the link. The same text is
                // built again in the other share branch and in the observer.
                AppUtils.shareText(requireContext(),getString(R.string.gift_cards),getString(R.string.giftCardShareContent,binding.likesText.text,binding.repliesText.text.toString().replace(TSBApplication.mainAppContext.getString(R.string.rupees_symbol),TSBApplication.mainAppContext.getString(R.string.rupees_symbol_)),shareLink))
            }
        } else if (viewId == binding.authorText.id || viewId == binding.actionBinding.textFour.id) {
            if (shareLink.isEmpty())  {
                setLoadingState(false)
                viewModel.fetchDynamicLink("Giftcard",orderId)
            } else {
                AppUtils.shareText(requireContext(),getString(R.string.gift_cards),getString(R.string.giftCardShareContent,binding.likesText.text,binding.repliesText.text.toString().replace(TSBApplication.mainAppContext.getString(R.string.rupees_symbol),TSBApplication.mainAppContext.getString(R.string.rupees_symbol_)),shareLink))
            }
        }
        else if (viewId == binding.statsBinding.footerText.id) {
            // The refreshed profile comes back through the same observer, marked by
            // REWARDS_REFRESH.
            toggleShareProgress(true)
            viewModel.refreshRewardsData()
        }
        else if (viewId == binding.titleText.id) {
            navigateBackBySource()
        } else if (viewId == binding.subtitleText.id) {
            navigateToHelpCenter()
        }
    }

    /**
     * Passes REFRESH_CARDS=true and SOURCE=DIGITAL_CARD_SCREEN to the pay destination.
     */
    private fun navigateToPay() {
        val bundle = Bundle()
        bundle.putBoolean("REFRESH_CARDS", true)
        bundle.putString("SOURCE", "DIGITAL_CARD_SCREEN")
        findNavController().navigate(R.id.action_ecardConfirm_to_payFragment, bundle)
    }

    /**
     * Shared by the back key listener and the titleText click. The digital-card system back
     * callback calls navigateToPay directly.
     */
    private fun navigateBackBySource() {
        if (sourceScreen == "DIGITAL_CARD_SCREEN") {
            navigateToPay()
        } else if (sourceScreen == "MENU_CUSTOMIZATION") {
            navigateToBannerDetails()
        }else {
            findNavController().navigate(R.id.action_ecardConfirm_to_giftFragment)
        }
    }


    /**
     * Bound to viewLifecycleOwner and reads the LiveData's current value. A null value, such as
     * the one onDestroyView leaves, is ignored.
     */
    private fun observeViewModel() {
      viewModel.cartDataLiveData.observe(viewLifecycleOwner) {
          val response = viewModel.cartDataLiveData.value
          if (response != null) {
              when (response.status) {
                  UiEvent.SUCCESS -> {
                      // A SUCCESS carrying REWARDS_REFRESH in its error field is a profile
                      // refresh. Any other SUCCESS is treated as a DynamicLinkResponse, and the
                      // cast throws if data has a different type.
                      if(response.error == UiEvent.REWARDS_REFRESH) {
                          // Store the refreshed profile locally, then reload the home data
                          val viewProfileResponse =
                              (response.data as ViewProfileModel).response
                          val appPreferences = AppPreferences
                          val preferencesModel = appPreferences.prefModel
                          preferencesModel.tier = viewProfileResponse?.tier
                          // Parses the stored profile JSON, overwrites names, tier and balances
                          // from the reply, and defaults missing balances to "0", "0" and "0.00".
                          val data = Gson().fromJson<ProfileData>(
                              appPreferences.prefModel.profileData,
                              ProfileData::class.java
                          )
                          data.firstName = viewProfileResponse?.firstName
                          data.lastName = viewProfileResponse?.lastName
                          data.tier = viewProfileResponse?.tier
                          data.pointsBalance = viewProfileResponse?.pointsBalance?:"0"
                          data.starBalance = viewProfileResponse?.starBalance?:"0"
                          data.balance= viewProfileResponse?.balance?:"0.00"
                          // Re-serialized and saved through applyPrefModel before the home data is
                          // reloaded.
                          preferencesModel.profileData = Gson().toJson(data)
                          appPreferences.applyPrefModel(preferencesModel)
                          // Requires the host to be HomeActivity; otherwise the cast throws. Both
                          // callback outcomes clear the rewards shimmer, but only a response
                          // navigates to the rewards screen, and an exception from that navigation
                          // is swallowed.
                          val homeActivity = activity as HomeActivity
                          homeActivity.refreshData(object : ServiceCallback {
                              override fun onFailure(e: Throwable?) {
                                  toggleShareProgress(false)
                              }

                              override fun onResponse(result: Response<out Any>?) {
                                  toggleShareProgress(false)
                                  try {
                                      binding.root.findNavController().navigate(R.id.action_ecardConfirm_to_starBucksRewardsFragment)
                                  } catch (e:Exception){

                                  }
                              }

                          })
                      } else {
                          // Hides both share triggers and every share shimmer. textFour is
                          // restored after sharing, while animationView and authorText stay
                          // invisible.
                          hideAllViews()
                          val viewProfileResponse =
                              (response.data as DynamicLinkResponse).response
                          // A null link becomes an empty string through orEmpty, which the check
                          // below replaces.
                          shareLink = viewProfileResponse?.dynamicLink?.toString().orEmpty()
                          // Fall back to the login page when no link came back
                          if (shareLink.isEmpty()) {
                              shareLink = "https://giftshop.example/login"
                          }
                          AppUtils.shareText(requireContext(),getString(R.string.gift_cards),getString(R.string.giftCardShareContent,binding.likesText.text,binding.repliesText.text.toString().replace(TSBApplication.mainAppContext.getString(R.string.rupees_symbol),TSBApplication.mainAppContext.getString(R.string.rupees_symbol_)),shareLink))
                          binding.actionBinding.shimmerLayout.visibility = View.GONE
                          binding.actionBinding.textFour.visibility = View.VISIBLE
                      }
                  }
                  UiEvent.FAIL -> {
                      toggleShareProgress(false)
                      // A visible share shimmer means a share request was pending. That state is
                      // undone here, and any trigger that setLoadingState made invisible is shown
                      // again.
                      if (binding.actionBinding.shimmerLayout.visibility == View.VISIBLE) {
                          binding.actionBinding.shimmerLayout.visibility = View.GONE
                          binding.actionBinding.textFour.visibility = View.VISIBLE
                          if (binding.animationView.visibility == View.INVISIBLE) binding.animationView.visibility = View.VISIBLE
                          if (binding.authorText.visibility == View.INVISIBLE) binding.authorText.visibility = View.VISIBLE
                      }
                      // The failure message shown is response.data converted with toString.
                      CustomSnackBar.showSnackBar(
                          view = binding.root,
                          message = response.data.toString()
                      )
                  }
                  else -> {
                      // Any other status only clears the rewards shimmer.
                      toggleShareProgress(false)
                  }
              }
          }
      }
    }

    /**
     * In both cases the share shimmer appears and textFour becomes invisible. The flag decides
     * which trigger and which small shimmer are hidden.
     */
    private fun setLoadingState(isAnimationInvisible:Boolean){
        binding.actionBinding.shimmerLayout.visibility = View.VISIBLE
        binding.actionBinding.textFour.visibility = View.INVISIBLE
        if (isAnimationInvisible) {
            binding.animationView.visibility = View.INVISIBLE
            binding.shimmerB.visibility = View.GONE
        } else {
            binding.authorText.visibility = View.INVISIBLE
            binding.shimmerA.visibility = View.GONE
        }
    }
    /**
     * INVISIBLE keeps the footer's space in the layout while the shimmer shows, so the block does
     * not change size.
     */
    private fun toggleShareProgress(enable: Boolean) {
        if (enable) {
            binding.statsBinding.shimmerLayout.visibility = View.VISIBLE
            binding.statsBinding.footerText.visibility = View.INVISIBLE
        } else {
            binding.statsBinding.shimmerLayout.visibility = View.GONE
            binding.statsBinding.footerText.visibility = View.VISIBLE
        }
    }
    /**
     * Called only after a dynamic link arrives, just before the share sheet opens.
     */
    private fun hideAllViews() {
        binding.animationView.visibility = View.INVISIBLE
        binding.authorText.visibility = View.INVISIBLE
        binding.shimmerA.visibility = View.GONE
        binding.actionBinding.shimmerLayout.visibility = View.GONE
        binding.shimmerB.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its latest value to each new observer. Clearing it stops a recreated view
        // from replaying the last share or rewards reply, because the observer skips null.
        viewModel.cartDataLiveData.value=null
    }
}
