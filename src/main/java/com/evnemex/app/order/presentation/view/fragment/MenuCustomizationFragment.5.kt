/*
 * Drives the product customization screen: it binds a product's name, images or video, ingredient
 * chips and customization list, and lays out three bottom sheets for customization, add-ons and
 * condiments. setupBottomSheets must run before configureSheets, because it assigns the three
 * lateinit sheet behaviors that configureSheets uses. configureSheets reads map entries whose
 * first value picks a sheet (113, 114 or 115) and whose second value is converted from dp to
 * pixels, and it updates the shared ratio fields through applyPeekRatio before handing them to the
 * behaviors. updatePaymentButton switches the header between an add-to-cart area and a payment
 * area based on isSubscription and isFavourite.
 */
package com.evnemex.app.order.presentation.view.fragment

import app.adapter.CustomizeAdapter
import app.adapter.IngredientsAdapter
import app.adapter.ProductImageAdapter
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.base.BlankFragment
import app.card.model.CardDetails
import app.card.model.SavedCards
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import app.databinding.OrderDetailBinding7
import app.menu.local.ProductCustomizableDisplayModel
import app.model2.CrossSellResponseModel
import app.model2.FavouriteMenuModel
import app.model2.ProductIngredients
import model.ProductItems
import app.model2.Small

/**
 * Passes itself as the second argument to CustomizeAdapter in renderCustomizations.
 */
class MenuCustomizationFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    SingleBtnDialogCallback {

    private lateinit var binding: OrderDetailBinding7


    /**
     * Starting values for the three ratios. configureSheets overwrites them through applyPeekRatio
     * only for one- and two-sheet layouts, so a three-sheet layout keeps whatever values were
     * stored last.
     */
    private var customizationPeekRatio: Float = 0.8f
    private var addonsPeekRatio: Float = 0.72f
    private var collapsedRatio: Float = 0.64f
    /**
     * Assigned only in setupBottomSheets. Reading any of the three before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sheetBehaviorCustomization: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorAddons: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorCondiments: BottomSheetBehavior<*>
    private lateinit var viewPager: ViewPager2
    /**
     * Read through safe calls in renderCustomizations, so a null product gives an empty title, an
     * empty modifier list and no video.
     */
    private var productData: ProductItems? = null
    private lateinit var crossSellResponse: CrossSellResponseModel
    private lateinit var viewModel: OrderMenuViewModel
    private var isSubscription: Boolean = false
    private var isFavourite: Boolean = false
    private lateinit var msrCards2: ArrayList<CardDetails>
    private lateinit var favouriteProductListModel: FavouriteMenuModel
    /**
     * Stays null until a player exists. The safe call in renderCustomizations skips the player
     * when it is null.
     */
    private var exoPlayer: ExoPlayer? = null
    private var screenName: String = "MENU_CUSTOMIZATION_SCREEN"
    private var selectedCard: CardDetails? = null
    private var savedCards: SavedCards? = null
    private var isCardSelected: Boolean = false
    private var selectedPosition: Int = -1


    /**
     * Fills the customization sheet, then picks between video and images. A non-empty videoURL
     * hides the image pager and share icon and starts the player. A null or empty URL hides the
     * video view and shows the pager.
     */
    private fun renderCustomizations(customizableList: List<ProductCustomizableDisplayModel>) {
        val title = binding.customizationSheet.tvCustomizationTitle
        title.text = productData?.options?.customization?.title ?: ""
        // A missing product, options block or customization block yields an empty list instead of
        // null.
        val list = productData?.options?.customization?.modifiersItems ?: emptyList()
        val defaultText = binding.customizationSheet.tvDefault
        val descText = binding.customizationSheet.tvCustomizationDescription
        setDefaultVisibility(list, true, defaultText, descText)
        val layoutManager = LinearLayoutManager(
            this.getAppContext(), LinearLayoutManager.VERTICAL, false
        )
        binding.customizationSheet.customizationsList.layoutManager = layoutManager
        // A new adapter and layout manager are created on every call, replacing any earlier ones,
        // and the adapter then receives the display models.
        val adapter = CustomizeAdapter(TSBApplication.mainAppContext, this)
        binding.customizationSheet.customizationsList.adapter = adapter
        adapter.updateCustomizeList(customizableList)
        val videoUrl = productData?.videoURL
        if (!videoUrl.isNullOrEmpty()) {
            binding.productImagesViewPager.visibility = View.GONE
            binding.iconShare.visibility = View.GONE
            binding.videoPlayer.visibility = View.VISIBLE
            initializePlayer(videoUrl)
        } else {
            binding.videoPlayer.visibility = View.GONE
            exoPlayer?.n(false)
            binding.productImagesViewPager.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the main product data to the header UI components.
     * Passes the product to the view model, sets the product name and the rupee symbol,
     * initializes the product image slider and renders the list of ingredient chips.
     */
    private fun bindOrderDetails(productItem: ProductItems) {
        // basePrice and images.small must be non-null, because the !! operator throws
        // NullPointerException otherwise.
        viewModel.bindProduct(
            productItem, TSBApplication.mainAppContext, productItem.basePrice!!
        )
        binding.headerSection.productName.text = productItem.name

        val rupee = getString(R.string.rupees_symbol)
        binding.headerSection.price.text = rupee
        bindProductImages(productItem.images?.small!!)

        // A missing ingredients block becomes an empty list, so bindChips still runs and shows no
        // chips.
        val chips = productItem.productIngredientsOptions?.lightIngredients ?: arrayListOf()
        bindChips(chips)
    }

    /**
     * Configures the Bottom Sheets based on the available options.
     *
     * Shows the sheets listed in [sheetMap] and sets their peek heights, adjusts the
     * bottom margin by the number of sections and applies each sheet's ratio.
     */
    private fun configureSheets(sheetMap: LinkedHashMap<Int, Pair<Int, Int>>) {
        // Every sheet is hidden first, so any sheet absent from the map stays hidden. For example,
        // a map holding only a 114 entry shows just the add-ons sheet.
        binding.customizationSheet.customizationsContainer.visibility = View.GONE
        binding.addonsListSheet.addonListContainer.visibility = View.GONE
        binding.condimentsSheet.condimentsContainer.visibility = View.GONE

        // LinkedHashMap iterates in insertion order. Each entry matches at most one branch, and
        // first values outside 113–115 are ignored.
        for (sheet in sheetMap) {
            if (sheet.value.first == 113) {
                binding.customizationSheet.customizationsContainer.visibility = View.VISIBLE
                sheetBehaviorCustomization.T0(AppUtils.dpToPx(sheet.value.second, TSBApplication.mainAppContext))
            }
            if (sheet.value.first == 114) {
                binding.addonsListSheet.addonListContainer.visibility = View.VISIBLE
                sheetBehaviorAddons.T0(AppUtils.dpToPx(sheet.value.second, TSBApplication.mainAppContext))
            }
            if (sheet.value.first == 115) {
                binding.condimentsSheet.condimentsContainer.visibility = View.VISIBLE
                sheetBehaviorCondiments.T0(AppUtils.dpToPx(sheet.value.second, TSBApplication.mainAppContext))
            }
        }

        // Adjust bottom margin based on the number of active sections
        when (sheetMap.size) {
            // The margin grows by 61 dp per sheet: 128 dp for one, 189 for two and 250 for three.
            // An empty map, or one with more than three entries, falls back to 80 dp.
            1 -> {
                val params = binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, AppUtils.dpToPx(128, TSBApplication.mainAppContext))
                // sheetMap[0] looks up the entry stored under key 0, not by position. A missing
                // key gives null, which applyPeekRatio ignores.
                applyPeekRatio(sheetMap[0], 0.80f)
            }

            2 -> {
                val params = binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, AppUtils.dpToPx(189, TSBApplication.mainAppContext))
                applyPeekRatio(sheetMap[0], 0.80f)
                applyPeekRatio(sheetMap[1], 0.72f)
            }

            // No ratios are applied here, so the three ratio fields keep their current values.
            3 -> {
                val params = binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, AppUtils.dpToPx(250, TSBApplication.mainAppContext))
            }

            else -> {
                val params = binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, AppUtils.dpToPx(80, TSBApplication.mainAppContext))
            }
        }
        // The fields are read after the when block, so ratios set by applyPeekRatio just above
        // take effect in this same call.
        sheetBehaviorCustomization.P0(customizationPeekRatio)
        sheetBehaviorAddons.P0(addonsPeekRatio)
        sheetBehaviorCondiments.P0(collapsedRatio)
    }

    /**
     * Applies the correct peek ratio for the given sheet type.
     */
    private fun applyPeekRatio(sheet: Pair<Int, Int>?, ratio: Float) {
        // A null pair fails all three comparisons and changes nothing. For example, Pair(114, 300)
        // with 0.80f sets addonsPeekRatio to 0.80 and leaves the other two ratios untouched.
        if (sheet?.first == 113) customizationPeekRatio = ratio
        if (sheet?.first == 114) addonsPeekRatio = ratio
        if (sheet?.first == 115) collapsedRatio = ratio
    }

    /**
     * Binds a list of product ingredients to the chips list using a flexbox layout manager.
     */
    private fun bindChips(chipList: List<ProductIngredients>) {
        // A new layout manager and adapter replace any earlier ones each time chips are bound.
        val flexboxLayoutManager = FlexboxLayoutManager(TSBApplication.mainAppContext)
        flexboxLayoutManager.d3(FlexDirection.ROW)
        flexboxLayoutManager.f3(FlexWrap.NOWRAP)
        binding.listItems.layoutManager = flexboxLayoutManager

        val ingredientsAdapter = IngredientsAdapter(
            TSBApplication.mainAppContext,
            ContextCompat.c(TSBApplication.mainAppContext, R.color.whites_white_100_primary)
        )
        binding.listItems.adapter = ingredientsAdapter
        ingredientsAdapter.setIngredients(chipList)
    }

    /**
     * Binds product images to the ViewPager and configures the corresponding page indicator.
     * The page indicator is shown only when there is more than one image.
     */
    private fun bindProductImages(imageSizeList: List<Small>) {
        // The size check alone decides the result. One image hides the indicator, and three images
        // show it.
        if (!imageSizeList.isNullOrEmpty() && imageSizeList.size > 1) {
            binding.pageIndicator.visibility = View.VISIBLE
        } else binding.pageIndicator.visibility = View.GONE
        viewPager = binding.productImagesViewPager
        // The adapter is rebuilt from the given list on every call, so the pager always shows only
        // the current product's images.
        viewPager.adapter = ProductImageAdapter(this.getAppContext(), imageSizeList)
        binding.pageIndicator.setViewPager(binding.productImagesViewPager)
    }

    /**
     * Updates the UI state of the payment button based on subscription status.
     * If a subscription exists, initializes the relevant card APIs and displays the payment button.
     * Otherwise, it hides the payment button container and shows the add to cart container.
     */
    private fun updatePaymentButton() {
        // The card APIs are requested again on every call while a subscription is active.
        if (isSubscription) {
            viewModel.callCardApisInternet()
            binding.headerSection.addToCartContainer.visibility = View.GONE
            binding.headerSection.paymentSection.paymentContainer.visibility = View.VISIBLE
            binding.headerSection.paymentSection.paymentButtonText.text =
                getString(R.string.make_payment)
            // isFavourite matters only inside the subscription branch. When it is false, the
            // summary and favourite button keep their existing visibility.
            if (isFavourite) {
                binding.headerSection.paymentSection.paymentSummary.visibility = View.GONE
                binding.headerSection.paymentSection.favouriteButton.visibility = View.VISIBLE
            }
        } else {
            binding.headerSection.paymentSection.paymentContainer.visibility = View.GONE
            binding.headerSection.addToCartContainer.visibility = View.VISIBLE
        }
    }


    /**
     * Initializes and configures the bottom sheets for the menu customization screen.
     * Sets the dynamic height to match the device screen and initializes the
     * [BottomSheetBehavior] for the customization, add-ons and condiments sections.
     */
    private fun setupBottomSheets() {
        // Each of the three containers is stretched to the full display height in pixels before
        // its behavior is fetched.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels

        val customizationLayoutParams =
            binding.customizationSheet.customizationsContainer.layoutParams
        customizationLayoutParams.height = screenHeight
        // Reassigning the layout params makes the view request a new layout, so the new height is
        // applied.
        binding.customizationSheet.customizationsContainer.layoutParams = customizationLayoutParams
        sheetBehaviorCustomization =
            BottomSheetBehavior.from<View>(binding.customizationSheet.customizationsContainer)
        sheetBehaviorCustomization.N0(false)

        val addonsLayoutParams =
            binding.addonsListSheet.addonListContainer.layoutParams
        addonsLayoutParams.height = screenHeight
        binding.addonsListSheet.addonListContainer.layoutParams = addonsLayoutParams
        // The add-ons container goes through the same steps as the customization sheet: full
        // screen height, then its own behavior instance.
        sheetBehaviorAddons = BottomSheetBehavior.from<View>(binding.addonsListSheet.addonListContainer)
        sheetBehaviorAddons.N0(false)


        val condimentsLayoutParams =
            binding.condimentsSheet.condimentsContainer.layoutParams
        condimentsLayoutParams.height = screenHeight
        binding.condimentsSheet.condimentsContainer.layoutParams = condimentsLayoutParams
        // The condiments sheet completes the set, after which all three lateinit behaviors are
        // ready for configureSheets.
        sheetBehaviorCondiments =
            BottomSheetBehavior.from<View>(binding.condimentsSheet.condimentsContainer)
        sheetBehaviorCondiments.N0(false)
    }


}
