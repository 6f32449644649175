/*
 * Holds the display state for a product detail screen as LiveData that views observe. bindProduct
 * fills the name, the first small image URL (stored in description), the price, the badges, the
 * veg icon and the default customization line from one ProductItems. Values it does not set keep
 * their initial ones, such as GONE for the badges. setActionButtonState styles a button and its
 * background directly instead of going through LiveData.
 */
package app.search.viewholders

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.ProductItems
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils

class ProductDetailViewModel: ViewModel() {
    val productName = MutableLiveData<String>()

    val itemDetail = MutableLiveData<String>()

    val customizableVisibility = MutableLiveData(View.GONE)

    val price = MutableLiveData<String>()

    val bestsellerVisibility = MutableLiveData(View.GONE)

    val newLaunchVisibility = MutableLiveData(View.GONE)

    val description = MutableLiveData("")

    val vegIcon = MutableLiveData<Drawable>()
    /**
     * A value of -1 means no VEG parameter has been seen; bindProduct sets vegIcon only when this
     * is positive.
     */
    private var vegIconRes = -1

    val subtitle = MutableLiveData<String>()

    val count = MutableLiveData(0)

    /**
     * Builds the detail line from the first modifier group only: it takes the group's first
     * default item id and finds the item with that id that has dietary information. An item named
     * Small with description 250 ml and information Veg gives Small (250 ml), then the center_dot
     * separator, then Veg.
     */
    private fun buildCustomizationDetail(productData: ProductItems) {
        if (productData.options?.customization?.modifiersItems != null && productData.options?.customization?.modifiersItems?.isNotEmpty() == true
            && productData.options?.customization?.modifiersItems?.firstOrNull()?.productCustomizationItems?.isNotEmpty() == true) {
            productData.options?.customization?.modifiersItems?.firstOrNull()?.let { modifiers ->
                val defaultItem = modifiers.defaultItemIds?.firstOrNull()
                // The !! holds because the condition above already required a non-empty item list.
                modifiers.productCustomizationItems!!.firstOrNull { item ->
                    defaultItem != null && defaultItem == item.id && !TextUtils.isEmpty(item.dietaryInformation)
                }?.let {
                    val details = StringBuilder().also { sb ->
                        sb.append(it.name)
                        if (!TextUtils.isEmpty(it.description)) {
                            sb.append(" (")
                            sb.append(it.description)
                            sb.append(")")
                        }
                        sb.append(" ${TSBApplication.mainAppContext.getString(R.string.center_dot)} ")
                        sb.append(it.dietaryInformation ?: "")
                    }.toString()
                    itemDetail.value = details
                    customizableVisibility.value = View.VISIBLE
                }
            }
        }
    }

    fun bindProduct(productData: ProductItems) {
        productName.value = productData.name ?: ""

        // Any failure here, whether null images, a null small list or an empty list, is swallowed,
        // and description keeps its previous value ("" at first).
        try {
            description.value = productData.images!!.small!![0].url ?: ""
        } catch (ex: Exception) {
            //Do nothing
        }

        buildCustomizationDetail(productData)

        // basePrice must be non-null, or !! throws NullPointerException and the badge and icon
        // steps below never run.
        price.value = "${TSBApplication.mainAppContext.getString(R.string.rupees_symbol)}${AppUtils.formatTwoDecimals(productData.basePrice!!)}"

        if (productData.parameters.isNotEmpty()) {
            // Names match case-insensitively. ISBESTSELLER and ISNEWLAUNCH only switch their badge
            // on, and only for a value of yes. VEG chooses between the veg and non-veg icons, so a
            // later VEG entry overrides an earlier one.
            productData.parameters.forEach {
                if (it.name.equals("ISBESTSELLER", ignoreCase = true) && it.value.equals("Yes", ignoreCase = true)) {
                    bestsellerVisibility.value = View.VISIBLE
                }
                if (it.name.equals("ISNEWLAUNCH", ignoreCase = true) && it.value.equals("Yes", ignoreCase = true)) {
                    newLaunchVisibility.value = View.VISIBLE
                }
                if (it.name.equals("VEG", ignoreCase = true)) {
                    vegIconRes = if (it.value.equals("Yes", ignoreCase = true)) {
                        R.drawable.ic_veg
                    } else {
                        R.drawable.ic_non_veg
                    }
                }
            }
        }

        if (vegIconRes > 0) {
            vegIcon.value = ContextCompat.getDrawable(TSBApplication.mainAppContext, vegIconRes)
        }
    }

    /**
     * Besides toggling isEnabled, enabling gives primary white text and the common background,
     * while disabling gives secondary white text and the inactive background.
     */
    fun setActionButtonState(actionButtonBG: ConstraintLayout, actionButton: TextView, enabled: Boolean) {
        if (enabled) {
            actionButton.isEnabled = true
            actionButton.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_100_primary))
        } else {
            actionButton.isEnabled = false
            actionButton.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_040_secondary))
        }

        actionButtonBG.background = if (enabled) {
            ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.common_button_background)
        } else {
            ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.in_active_button_background)
        }
    }
}
