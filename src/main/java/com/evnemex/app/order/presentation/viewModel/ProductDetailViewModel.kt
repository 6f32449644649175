/*
 * Maps one ProductItems onto LiveData fields for a product detail screen: name, first small and
 * large image URLs, description, a rupee price string, badge visibilities, a veg icon and a
 * customization summary. updateProduct is the entry point and calls updateCustomizationText
 * partway through. The visibility fields are only ever set to VISIBLE here, and fields whose
 * source is absent keep their earlier value, so values from one product can stay while another is
 * shown. setActionButtonState is separate and styles views passed in, using the application
 * context for colors and drawables.
 */
package com.evnemex.app.order.presentation.viewModel

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import app.model2.ModifiersItems
import app.order.model.Parameter
import app.model2.ProductCustomizationItems
import model.ProductItems

class ProductDetailViewModel : ViewModel() {

    val title = MutableLiveData<String?>()
    val customizationSummary = MutableLiveData<String?>()
    val customizationVisibility = MutableLiveData<Int>(View.GONE)
    val description = MutableLiveData<String?>()
    val price = MutableLiveData<String?>()
    val bestSellerVisibility = MutableLiveData<Int>(View.GONE)
    val newLaunchVisibility = MutableLiveData<Int>(View.GONE)
    val addButtonVisibility = MutableLiveData<Int>(View.GONE)
    private val progressVisibility = MutableLiveData<Int>(View.VISIBLE)
    val optionName: MutableLiveData<String?> = MutableLiveData("")
    val optionDetail: MutableLiveData<String?> = MutableLiveData("")
    val vegIcon: MutableLiveData<Drawable?> = MutableLiveData()
    /**
     * -1 means no VEG parameter has been seen. The value is kept across updateProduct calls.
     */
    private var vegIconRes = -1


    private fun updateCustomizationText(productData: ProductItems) {
        val summary = StringBuilder()
        // The block runs only when the product has at least one modifier group.
        if (productData.options?.customization != null && productData.options?.customization?.modifiersItems?.isNotEmpty() == true) {
            // The first modifier group whose items carry a small image is treated as the drink size group
            for (item: ModifiersItems in productData.options?.customization?.modifiersItems
                ?: listOf()) {
                // The flag is written back onto the model's ModifiersItems, so it stays set on this
                // ProductItems after the call, and groups already flagged are passed over here.
                if (item.productCustomizationItems.stream()
                        .anyMatch { customizationItem: ProductCustomizationItems ->
                            !item.isDrinkSize && customizationItem.images != null && !customizationItem.images?.small.isNullOrEmpty() && !TextUtils.isEmpty(
                                customizationItem.images?.small?.get(0)?.url
                            )
                        }
                ) {
                    item.isDrinkSize = true
                    break
                }
            }

            // Picks a flagged group, which can be one flagged by this call or by an earlier call
            // on the same model.
            val selectedOption = productData.options?.customization?.modifiersItems
                ?.stream()
                ?.filter { modifier: ModifiersItems -> modifier.isDrinkSize }
                ?.findAny()
                ?.orElse(null)

            if (selectedOption?.productCustomizationItems?.isNotEmpty() == true) {
                // Only the first default id is used. The matching item must also be in stock, or
                // nothing is appended here.
                val selectedId: Long? = selectedOption.defaultItemIds?.firstOrNull()

                selectedOption.productCustomizationItems
                    ?.firstOrNull { item -> (selectedId != null && selectedId == item.id && item.inStock) }
                    ?.let {
                        // Example: the default item is Grande with description 16 oz, and
                        // dietaryInformation is Contains milk. This gives "Grande (16 oz)", then
                        // the center_dot string with a space on each side, then "Contains milk".
                        summary.append(it.name)
                        if (!TextUtils.isEmpty(it.description)) {
                            summary.append(" (")
                            summary.append(it.description)
                            summary.append(")")
                        }

                        if (!TextUtils.isEmpty(productData.dietaryInformation)) summary.append(
                            " " + TSBApplication.getAppContext()
                                .getString(R.string.center_dot) + " ").append(
                            productData.dietaryInformation ?: ""
                        )

                        customizationSummary.setValue(summary.toString())
                        customizationVisibility.setValue(View.VISIBLE)
                    }
            }
        }

        // Fallback when no in-stock default size was found: the summary shows only the dietary
        // text. If neither path writes, customizationSummary and its visibility keep their
        // previous values.
        if (summary.isEmpty() && !TextUtils.isEmpty(productData.dietaryInformation)) {
            summary.append(productData.dietaryInformation ?: "")
            customizationSummary.setValue(summary.toString())
            customizationVisibility.setValue(View.VISIBLE)
        }
    }

    /**
     * Enabled and disabled states differ in text color and background drawable as well as
     * isEnabled.
     */
    fun setActionButtonState(
        actionButtonBG: ConstraintLayout,
        actionButton: TextView,
        enabled: Boolean
    ) {
        if (enabled) {
            actionButton.isEnabled = true
            actionButton.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getAppContext(), R.color.whites_white_100_primary
                )
            )
        } else {
            actionButton.isEnabled = false
            actionButton.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getAppContext(), R.color.whites_white_040_secondary
                )
            )
        }

        actionButtonBG.background = if (enabled) ContextCompat.getDrawable(
            TSBApplication.getAppContext(), R.drawable.common_button_background
        ) else ContextCompat.getDrawable(TSBApplication.getAppContext(), R.drawable.in_active_button_background)
    }

    fun updateProduct(
        productData: ProductItems
    ) {
        title.setValue(productData.name ?: "")

        // optionName holds the first small image URL and optionDetail the first large one. Each is
        // set only when its list is non-empty.
        if (productData.images?.small?.isNotEmpty() == true) optionName.setValue(
            productData.images?.small?.get(
                0
            )?.url ?: ""
        )
        if (productData.images?.large?.isNotEmpty() == true) optionDetail.setValue(
            productData.images?.large?.get(
                0
            )?.url ?: ""
        )
        description.setValue(productData.description ?: "")
        // This call runs before the price and parameters are read, so the summary is set first.
        updateCustomizationText(productData)

        // Prefixes the rupees_symbol string to the result of AppUtils.formatTwoDecimals. A null
        // basePrice leaves the symbol alone.
        price.setValue(
            TSBApplication.getAppContext()
                .getString(
                    R.string.rupees_symbol
                ) + if (productData.basePrice != null) AppUtils.formatTwoDecimals(productData.basePrice!!.toDouble()) else ""
        )

        if (productData.parameters.isNotEmpty()) {
            for (parameter: Parameter in productData.parameters.toTypedArray()) {
                // Names and values compare case-insensitively, so "isBestSeller"/"YES" also
                // matches. A badge is never hidden again by a later parameter.
                if (parameter.name.equals("ISBESTSELLER", ignoreCase = true) && parameter.value.equals("Yes", ignoreCase = true)) {
                    bestSellerVisibility.setValue(View.VISIBLE)
                }
                if (parameter.name.equals("ISNEWLAUNCH", ignoreCase = true) && parameter.value.equals("Yes", ignoreCase = true)) {
                    newLaunchVisibility.setValue(View.VISIBLE)
                }
                if (parameter.name.equals("VEG", ignoreCase = true)) {
                    // If several VEG parameters appear, the last one decides. Any value other than
                    // Yes selects the non-veg icon.
                    vegIconRes =
                        if (parameter.value.equals("Yes", ignoreCase = true)) R.drawable.ic_veg else R.drawable.ic_non_veg
                }
            }
        }

        // Skipped while vegIconRes is still -1. Because vegIconRes persists, a product without a
        // VEG parameter shows the icon resolved for an earlier one.
        if (vegIconRes > 0) vegIcon.setValue(
            ContextCompat.getDrawable(
                TSBApplication.getAppContext(), vegIconRes
            )
        )
    }

}
