/*
 * Runs the product customization screen, where the shopper views a product, adjusts it and sends
 * it to the basket. Loading helpers swap placeholders and content in the header, the favourite
 * icon and the customization area, and an ExoPlayer plays the product's stream. Adding to the
 * basket depends on the stored PrefModel: it either saves the device token first, updates an
 * existing basket, or creates a new one. Results from other screens come in through the back stack
 * entry's savedStateHandle. One of these results, SOURCE, rewrites screenName, and screenName in
 * turn decides which basket call addToBasket makes.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.base.BlankFragment
import app.checkout.CreateBasketModel
import app.card.model.CardDetails
import app.card.model.SavedCards
import app.menu.local.CategoryListDataModel
import app.menu.local.MenuMultiListModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import databinding.OrderDetailBinding
import app.model2.ActiveBasketResponse
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.ModifiersItems
import models.ProductImageItem
import models.ProductImages
import model.ProductItems
import app.converters.AppPreferences
import app.converters.PrefModel
import app.model.PromotionDataModel

class MenuCustomizationFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    SingleBtnDialogCallback {

    private lateinit var promotionData: PromotionDataModel
    private var activeBasketResponse: ActiveBasketResponse? = null
    /**
     * Set to true when the REFRESH_CARDS result arrives, at the same moment the card APIs are
     * called again.
     */
    private var checkoutFlag: Boolean = false
    private lateinit var binding: OrderDetailBinding
    private var hideBottomNavigation: HideBottomNavigation? = null
    private lateinit var sheetBehaviorCustomization: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorAddons: BottomSheetBehavior<*>
    private lateinit var viewPager: ViewPager2
    private var carouselAdapter: MenuMultiListModel? = null
    private var productData: ProductItems? = null
    private var cartProductItem: CartProductItem? = null
    private var productUniqueId: String? = null
    private lateinit var cartProductItems: List<CartProductItem>
    private lateinit var viewModel: OrderMenuViewModel
    private lateinit var addToBasketResponse: AddToBasketResponse
    private lateinit var lastAddToBasketResponse: AddToBasketResponse
    private var isSubscription: Boolean = false
    private lateinit var msrCards: ArrayList<CardDetails>
    /**
     * Reset to false just before a new basket is created in addToBasket.
     */
    private var isCartChecked: Boolean = false
    private var exoPlayer: ExoPlayer? = null
    /**
     * Defaults to the customization screen and is overwritten by the SOURCE result; the value
     * CART_SCREEN makes addToBasket update a cart line instead of the basket quantity.
     */
    private var screenName: String = "MENU_CUSTOMIZATION_SCREEN"
    private var heightRatio: Float = 0.72f

    /**
     * The header content is hidden with INVISIBLE so it keeps its space, while the action content
     * uses GONE and collapses; the loaders mirror this, so the header height does not jump between
     * states.
     */
    private fun setHeaderLoading(loading: Boolean) {
        if (loading) {
            binding.headerSection.headerLoader.setVisibility(View.VISIBLE)

            binding.headerSection.headerContent.setVisibility(View.INVISIBLE)

            binding.headerSection.actionSection.actionLoader.setVisibility(View.VISIBLE)

            binding.headerSection.actionSection.actionContent.setVisibility(View.GONE)
        } else {
            binding.headerSection.headerLoader.setVisibility(View.INVISIBLE)

            binding.headerSection.headerContent.setVisibility(View.VISIBLE)

            binding.headerSection.actionSection.actionLoader.setVisibility(View.GONE)

            binding.headerSection.actionSection.actionContent.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Returns the same flag that sets the first view's visibility, so callers know whether the
     * summary row is shown.
     */
    private fun bindModifierSummary(
        list: List<ModifiersItems?>?,
        modifierFlag: Boolean,
        view: TextView,
        view2: TextView
    ): Boolean {
        val splitModifiers = this.viewModel.splitModifiers(list, modifierFlag)
        // splitModifiers returns a pair of flags plus the summary text; for example, flags (true,
        // false) show the view and return true, while (true, true) or (false, false) hide it and
        // return false.
        val (booleanValue, booleanValue2) = splitModifiers.first
        view.setVisibility(if (booleanValue && !booleanValue2) View.VISIBLE else View.GONE)
        view2.setText(splitModifiers.second)
        return (booleanValue && !booleanValue2)
    }

    /**
     * Opens the image popup for the image currently shown in the pager.
     */
    private fun openImagePopup() {
        try {
            val bundle = Bundle()
            val images: ProductImages = this.productData?.getImages()!!

            val small: List<ProductImageItem> =
                images.getSmall()!!

            // The pager's current page indexes the small-image list, so page 2 opens small[2]; a
            // null image set or an index past the list's end throws, the catch below swallows it,
            // and no navigation happens.
            val imageUrl = small.get(this.viewPager.getCurrentItem()).getUrl()

            bundle.putString("PRODUCT_IMAGE_URL", imageUrl)
            val v = binding.root
            Navigation.c(v).navigate(
                R.id.action_menuCustomizationFragment_to_imagePopupDialog,
                bundle
            )
        } catch (e: java.lang.Exception) {
        }
    }

    private fun updateFavouriteState() {
        // Passes VISIBLE only for a logged-in user who is not on a subscription; every other case
        // gets GONE.
        this.viewModel.getNewLaunchBadgeVisibility().q(
            if (AppPreferences.prefModel.isLogin() && !this.isSubscription
            ) View.VISIBLE else View.GONE
        )

        // Needs productData to be set; the early return keeps the selected icon from being
        // overwritten by the deselected one below.
        val isFavourite: Boolean = this.productData?.getIsFavourite()!!
        if (isFavourite) {
            binding.iconCart.setImageDrawable(
                ContextCompat.getDrawable(
                    appContext,
                    R.drawable.favorite_selected_white
                )
            )

            return
        }
        binding.iconCart.setImageDrawable(
            ContextCompat.getDrawable(
                appContext,
                R.drawable.ui_24_favorite_deselected
            )
        )
    }

    private fun showHeaderContent() {
        binding.headerSection.headerContent.setVisibility(View.VISIBLE)
        binding.headerSection.headerPlaceholder.setVisibility(View.GONE)
    }

    /**
     * The shimmer takes the favourite icon's place while it loads; INVISIBLE keeps the icon's
     * layout slot so the shimmer stays aligned.
     */
    private fun setFavouriteLoading(loading: Boolean) {
        if (loading) {
            binding.loadingShimmer.setVisibility(View.VISIBLE)
            binding.iconCart.setVisibility(View.INVISIBLE)
        } else {
            binding.loadingShimmer.setVisibility(View.GONE)
            binding.iconCart.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The three view-model visibility values are always set as a set, and the pager is dimmed to
     * half opacity while loading and restored to full opacity afterwards.
     */
    private fun setCustomizationLoading(loading: Boolean) {
        if (loading) {
            viewModel.getMenuVisibilityLive().q(View.VISIBLE)
            viewModel.getMenuVisibility().q(View.GONE)
            viewModel.getEmptyStateVisibility().q(View.GONE)
            binding.imagePager.setAlpha(0.5f)
        } else {
            binding.imagePager.setAlpha(1f)
            viewModel.getMenuVisibilityLive().q(View.GONE)
            viewModel.getMenuVisibility().q(View.VISIBLE)
            viewModel.getEmptyStateVisibility().q(View.VISIBLE)
        }
    }

    private fun startPlayback() {
        try {
            // When there is no player, nothing is called; any exception from the player calls is
            // discarded.
            exoPlayer?.let {
                it.n(true)
                it.T()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    // Loads the HLS stream at the given URL into the player
    private fun prepareVideo(str: String?) {
        // Giving the MIME type explicitly lets the player pick the HLS source from the type rather
        // than from the URL's form; when exoPlayer is null, the item is built but never loaded.
        val mediaItem = MediaItem.Builder().setUri(str).setMimeType("application/x-mpegURL").build()
        exoPlayer?.apply {
            o(mediaItem)
            e()
            V(1)
        }
    }

    // Puts the favourites category first if it is not already there
    private fun addFavouritesCategory() {
        if (carouselAdapter != null) {
            // Only the first entry is checked, so calling this again does nothing once favourites
            // is at index 0.
            if (carouselAdapter?.getMainCategoryList()!!.get(0).getName() != this.getString(R.string.favourites)
            ) {
                carouselAdapter?.getMainCategoryList()!!.add(
                    0,
                    CategoryListDataModel(
                        TSBApplication.mainAppContext().getString(R.string.favourites),
                        false
                    )
                )
            }
        }
    }

    /**
     * Chooses among three calls: with a stored basket id, a CART_SCREEN source updates the cart
     * line by its line item id, any other source updates the basket quantity, and an empty or null
     * basket id creates a basket instead.
     */
    private fun addToBasket(prefModel: PrefModel) {
        if (!TextUtils.isEmpty(prefModel.basketId)) {
            if (screenName == "CART_SCREEN") {
                // The product is always sent with quantity 1, whatever quantity productData holds;
                // the cart item must be set on this path because its line item id is forced
                // non-null.
                viewModel.updateLineItem(
                    productData?.copy(quantity = 1),
                    cartProductItem?.getLineItemId()!!,
                    screenName
                )
            } else {
                viewModel.updateBasketQuantity(
                    productData?.copy(quantity = 1),
                    prefModel.basketId ?: "",
                    screenName
                )
            }
        } else {
            isCartChecked = false
            // The new basket is built from the ordering channel, mapped both to a channel and to
            // an order type, plus the product's store id; a null channel is mapped as an empty
            // string.
            viewModel.createBasket(
                CreateBasketModel(
                    AppUtils.mapToMopChannel(prefModel.orderingChannel ?: ""),
                    productData?.getStoreId().toString(), AppUtils.mapChannelToOrderType(
                        prefModel.orderingChannel ?: ""
                    )
                ), isLogin = prefModel.isLogin()
            )
        }
    }

    /**
     * Every observer here is tied to viewLifecycleOwner and reads results that other screens leave
     * on this fragment's back stack entry.
     */
    private fun observeCardResults() {
        // Listen for selected card from result
        NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<CardDetails>("MSR_CARDS_DATA")
            ?.observe(viewLifecycleOwner, Observer<CardDetails> { response ->
                response?.let {
                    selectedMsrCard = response
                    // The card index can only be looked up after msrCards has been loaded; until
                    // then, only the selected card and its label are updated.
                    if (::msrCards.isInitialized) {
                        selectedCardIndex = getCardIndex(selectedMsrCard)
                    }
                    showSelectedCard(
                        getMsrCardLabel(response),
                        response.getShortCardNumber().toString()
                    )
                }
            })

        // Listen for selected card from result
        NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<SavedCards>("OTHER_CARDS_DATA")
            ?.observe(viewLifecycleOwner, Observer<SavedCards> { response ->
                response?.let {
                    selectedOtherCard = response
                    // An index of -1 marks that the current choice is not one of the MSR cards.
                    selectedCardIndex = -1
                    showSelectedCard(response.getNameOnCard(), response.getCardNumber().toString())
                }
            })

        // Listen for the default payment option from result
        NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("DEFAULT_OPTION")
            ?.observe(
                viewLifecycleOwner,
                Observer<String> { response ->
                    response?.let {
                        showSelectedCard(getString(R.string.other_payment_methods), "")
                    }
                })

        // Listen for the source screen from result
        NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("SOURCE")
            ?.observe(
                viewLifecycleOwner,
                Observer<String> { response ->
                    response?.let {
                      // Changes the branch addToBasket takes the next time it runs.
                      screenName = it
                    }
                })

        // Reload the cards when asked to refresh
        NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any>("REFRESH_CARDS")
            ?.observe(
                viewLifecycleOwner,
                Observer<Any> {
                    // The value carried by the result is ignored; any emission reloads the cards.
                    viewModel.callCardApisInternet()
                    checkoutFlag = true
                })
    }

    // Without a guest token the device token is saved first, otherwise the product goes to the basket
    private fun checkTokenAndAddToBasket(prefModel: PrefModel) {
        // When there is no guest token, this path only makes sure a device token is saved and does
        // not add the product; addToBasket runs only when a guest token already exists.
        if (TextUtils.isEmpty(prefModel.guestToken)) {
            DeviceInfoUtils.fetchFirebaseInstanceId()
            if (TextUtils.isEmpty(prefModel.deviceToken)) {
                // The token is fetched from Firebase only when none is stored; on success it is
                // written to the preferences before callSaveDeviceToken, so that call can read the
                // stored value, and a failed task goes to onPrefsError.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        prefModel.deviceToken = task.result as String
                        AppPreferences.applyPrefModel(prefModel)
                        viewModel.callSaveDeviceToken()
                    }
                }.addOnFailureListener { e -> onPrefsError(prefModel, e) }
            } else {
                viewModel.callSaveDeviceToken()
            }
        } else {
            addToBasket(prefModel)
        }
    }
}
