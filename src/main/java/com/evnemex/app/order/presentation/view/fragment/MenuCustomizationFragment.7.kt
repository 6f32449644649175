/*
 * Screen logic for customizing a menu item: it styles the add-ons, condiments and customization
 * cards, keeps the item's running total in step with selection events, and clears card results
 * left on the navigation back stack. onCartEvent is the main entry: it changes productData's grand
 * total and rewrites the price label, or refreshes a sheet's default text and stores the result on
 * that option group. All methods read the view binding and most read productData, so both must be
 * set before these methods run.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import app.card.model.CardDetails
import app.card.model.SavedCards
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import app.converters.PrefModel
import app.databinding.OrderDetailBinding7
import app.device.CommonDataModel
import app.di.DaggerViewModelFactory
import javax.inject.Inject
import app.model2.ActiveBasketResponse
import model.ProductItems

// Screen for customizing a menu item: it shows the add-ons, condiments and
// customization sheets and keeps the item's total price up to date.
class MenuCustomizationFragment(): BlankFragment(),
    View.OnClickListener, CommonCallBack, SingleBtnDialogCallback {

    /**
     * Field-injected; reading it before injection throws, as with any lateinit property.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Every method below dereferences this, so none may run before it is assigned.
     */
    private lateinit var binding: OrderDetailBinding7
    private var checkoutFlag: Boolean = false
    private var appliedPromotion: ActiveBasketResponse? = null
    private var msrCards: CardDetails? = null
    private var adapter: SavedCards? = null
    private var defaultOption: String = ""
    lateinit var mContext: Context
    /**
     * Source of the price total and option groups; the price branches of onCartEvent use !! on its
     * total, so a null product or total there throws.
     */
    private var productData: ProductItems? = null
    private var pendingThumbnailUrl: String = ""

    /**
     * Only an explicit inStock of true counts as available; null is treated like false. The
     * in-stock branch leaves the button's current text as it is.
     */
    private fun updateAddToCartButton() {
        if (productData?.inStock == true) {
            styleActionButton(binding.addToCardInclude.tvProductAddToCart, true)
        } else {
            binding.addToCardInclude.tvProductAddToCart.text = TSBApplication.appContext().getString(R.string.out_of_stock)
            styleActionButton(binding.addToCardInclude.tvProductAddToCart, false)
        }
    }

    /**
     * Also shows the customization sheet's content. All three cards get a white background and
     * black text, except the customization default label, which is set to green.
     */
    private fun applyCardColors()
    {
        binding.customizationSheet.contentView.visibility = View.VISIBLE

        binding.addonsListSheet.cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.whites_white_100_primary))
        binding.addonsListSheet.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
        binding.addonsListSheet.tvAddonDescription.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
        binding.addonsListSheet.tvDefault.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))

        binding.condimentsSheet.cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.whites_white_100_primary))
        binding.condimentsSheet.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
        binding.condimentsSheet.tvDefault.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
        binding.condimentsSheet.tvCondimentsDescription.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))

        binding.customizationSheet.cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.whites_white_100_primary))
        binding.customizationSheet.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
        binding.customizationSheet.tvDefault.setTextColor(ContextCompat.getColor(mContext,R.color.greens_house_green))
        binding.customizationSheet.tvCustomizationDescription.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
    }

    // Clears the selected cards and takes the navigation results off the current back stack entry.
    private fun readNavArguments() {
        // Both card fields are nulled even when the back stack entry is missing, because the ?.
        // chain below then skips every removal.
        msrCards = null
        adapter = null
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<CardDetails>("MSR_CARDS_DATA")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<SavedCards>("OTHER_CARDS_DATA")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("DEFAULT_OPTION")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("SOURCE")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("REFRESH_CARDS")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("IS_LOGIN")
    }

    // 105-107 and 116 change the item total, 108/109 carry a message to show,
    // 110-112 refresh the default text of the add-ons, condiments and customization sheets.
    override fun onCartEvent(c: CommonDataModel?) {
        when (c?.source) {
            105 -> {
                // The payload must be a Double or the cast throws. For example, a total of 10.00
                // and a payload of 1.50 give 11.50, shown as "11.50".
                productData?.setItemGrandTotal((c.any as Double) + productData?.itemGrandTotal!!)
                binding.addToCardInclude.tvProductPrice.text = AppUtils.formatTwoDecimals(productData?.itemGrandTotal!!)
            }
            106 -> {
                // Subtracts the payload from the total: 10.00 minus 1.50 gives 8.50.
                productData?.setItemGrandTotal(productData?.itemGrandTotal!! - (c.any as Double))
                binding.addToCardInclude.tvProductPrice.text = AppUtils.formatTwoDecimals(productData?.itemGrandTotal!!)
            }
            107 -> {
                val priceList = c.any as ArrayList<Double>
                // Index 0 is added and index 1 removed, so the list needs at least two entries.
                // With a total of 10.00 and [2.00, 1.50], the total becomes 10.50.
                productData?.setItemGrandTotal(productData?.itemGrandTotal!! - priceList[1] + priceList[0])
                binding.addToCardInclude.tvProductPrice.text = AppUtils.formatTwoDecimals(productData?.itemGrandTotal!!)
            }
            116 -> {
                val priceList = c.any as ArrayList<Double>
                // Only the first entry is used: 10.00 with [2.00] gives 8.00.
                productData?.setItemGrandTotal(productData?.itemGrandTotal!! - priceList[0])
                binding.addToCardInclude.tvProductPrice.text =
                    AppUtils.formatTwoDecimals(productData?.itemGrandTotal!!)
            }
            109, 108 -> {
                // Both codes need a String payload; any other type makes the cast throw.
                val message = c.any as String
                CustomSnackBar.showSnackBar(
                    view = binding.root,
                    message = message
                )
            }
            112 -> {
                // A missing group skips the event; a group with null items passes an empty list
                // instead. Only this branch passes true as the second argument.
                val optionGroup = productData?.options?.customization
                if (optionGroup != null) {
                    val optionLabels = productData?.options?.customization?.items ?: emptyList()
                    val isDefaultSelected =
                        setDefaultSelection(optionLabels, true, binding.customizationSheet.tvDefault, binding.customizationSheet.tvCustomizationDescription)
                    // The boolean returned by setDefaultSelection is saved on the group, so later
                    // reads of the group see the refreshed state.
                    optionGroup.setDefaultItemIdPresent(isDefaultSelected)
                }
            }
            110 -> {
                val optionGroup = productData?.options?.addons
                if (optionGroup != null) {
                    val optionLabels = productData?.options?.addons?.items ?: emptyList()
                    val isDefaultSelected =
                        setDefaultSelection(optionLabels, false, binding.addonsListSheet.tvDefault, binding.addonsListSheet.tvAddonDescription)
                    optionGroup.setDefaultItemIdPresent(isDefaultSelected)
                }
            }
            111 -> {
                val optionGroup = productData?.options?.condiments
                if (optionGroup != null) {
                    val optionLabels = productData?.options?.condiments?.items ?: emptyList()
                    val isDefaultSelected =
                        setDefaultSelection(optionLabels, false, binding.condimentsSheet.tvDefault, binding.condimentsSheet.tvCondimentsDescription)
                    optionGroup.setDefaultItemIdPresent(isDefaultSelected)
                }
            }
        }
    }

    companion object {

        /**
         * The exception is not read; every failure goes to the fragment's applyPrefsFallback with
         * the same PrefModel.
         */
        private fun onPrefsLoadFailed(fragment: MenuCustomizationFragment, prefModel: PrefModel, it: Exception) {
            fragment.applyPrefsFallback(prefModel)
        }
    }
}
