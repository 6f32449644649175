/*
 * Renders order line items in a RecyclerView, one row per item. Each bind loads the product image
 * with a square placeholder and sets a veg or non-veg icon from the item's VEG parameter. It also
 * fills a nested vertical list of coupon names, plus the customization, quantity, name and price
 * text. The adapter hands the holder the whole list and the position, so a row can tell whether it
 * is last and change its bottom view.
 */
package app.orders.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OfferNameAdapter
import app.databinding.HomeSectionBinding
import app.order.model.OrderDetailItem
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader

class OrderItemAdapter(
    private var activity: FragmentActivity,
    private var context: Context?,
    private var itemlist: List<OrderDetailItem>,
) :
    RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder>() {

    /**
     * The full list is passed rather than one item, so bind can compare the position with the list
     * size for the last-row check.
     */
    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        holder.bind(position, context, itemlist, activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: HomeSectionBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_order,
            parent,
            false
        )
        return OrderItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemlist.size
    }

    class OrderItemViewHolder(private var binding: HomeSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Joins every modifier name across all options with ", " and then drops the trailing
         * separator. For example, modifiers Cheese and Olives build "Cheese, Olives, " and return
         * "Cheese, Olives". An item with no options or modifiers returns "".
         */
        private fun buildCustomizationText(item: OrderDetailItem): String {
            val customizationStringBuilder = StringBuilder()
            for (option in item.options) {
                for (modifier in option.items) {
                    customizationStringBuilder.append(modifier.name)
                    customizationStringBuilder.append(", ")
                }
            }

            return if (customizationStringBuilder.isEmpty()) {
                ""
            } else {
                // A non-empty builder always ends in ", ", so its length is at least 2. Exactly 2
                // happens only when a single modifier has an empty name, and then ", " is returned
                // as it is.
                if (customizationStringBuilder.toString().length > 2) {
                    val customizations = customizationStringBuilder.substring(
                        0,
                        customizationStringBuilder.length - 2
                    )
                    customizations
                } else {
                    customizationStringBuilder.toString()
                }
            }

        }

        @SuppressLint
        fun bind(
            i: Int,
            context: Context?,
            itemList: List<OrderDetailItem>,
            activity: FragmentActivity
        ) {
            // The square placeholder drawable is passed alongside the item's image URL.
            val url = itemList[i].imageUrl
            ImageLoader.loadImage(
                binding.imgProductImg,
                url,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.square_item_placeholder
                )
            )
            var vegIcon = -1
            if (itemList[i].parameters.isNotEmpty()) {
                // The loop does not stop at the first match, so when several parameters are named
                // VEG (any case), the last one decides. Any value other than "Yes" (any case)
                // picks the non-veg icon.
                for (i_option in itemList[i].parameters) {
                    if (i_option.name.equals("VEG", ignoreCase = true)) {
                        if (i_option.value.equals("Yes", ignoreCase = true)) {
                            vegIcon = R.drawable.ic_veg
                        } else {
                            vegIcon = R.drawable.ic_non_veg
                        }
                    }
                }
            }
            // Resource ids are positive, so items without a VEG parameter skip this and the icon
            // is cleared.
            if (vegIcon > 0)
                binding.imgVegNonveg.setImageResource(vegIcon)
            else
                binding.imgVegNonveg.setImageDrawable(null)

            // Each comma-separated piece becomes its own row in the nested offer list. Pieces are
            // not trimmed, so "A, B" yields "A" and " B". A new layout manager and
            // OfferNameAdapter are built on every bind.
            var coupons = itemList[i].couponName
            if (!coupons.isNullOrEmpty()) {
                val couponsArray: ArrayList<String> = arrayListOf()
                if (coupons.contains(",")) {
                    val strings = coupons.split(",")
                    couponsArray.clear()
                    couponsArray.addAll(strings)
                } else {
                    couponsArray.clear()
                    couponsArray.add(coupons)
                }
                binding.rvMultiOffer.layoutManager =
                    LinearLayoutManager(
                        TSBApplication.mainAppContext,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                binding.rvMultiOffer.adapter = OfferNameAdapter(couponsArray)
                binding.rvMultiOffer.visibility = View.VISIBLE

            } else {
                // A null or empty coupon name hides the whole offer list.
                binding.rvMultiOffer.visibility = View.GONE
            }

            // The text is set before the post below, so the deferred line-count check measures
            // this item's customizations.
            binding.tvCustomizationName.text = buildCustomizationText(itemList[i])
            // Line count is only known after layout, so collapse long text afterwards
            binding.tvCustomizationName.post {
                if (binding.tvCustomizationName.lineCount > 2) {
                    AppUtils.setExpandableTextSimple(
                        binding.tvCustomizationName,
                        2,
                        TSBApplication.mainAppContext.getString(R.string.read_more),
                        false,
                        TSBApplication.mainAppContext,
                        activity
                    )
                }
            }
            itemList[i].quantity
            // The quantity label is visible only for positive quantities, but its text is set
            // either way; a quantity of 2 gives "2 x ".
            if (itemList[i].quantity > 0) {
                binding.tvQantity.visibility = View.VISIBLE
            } else {
                binding.tvQantity.visibility = View.GONE
            }
            binding.tvQantity.text = "${itemList[i].quantity} x "
            binding.tvProductName.text = itemList[i].name
            // The price is the rupee symbol resource followed by the default price formatted to
            // two decimals. Context must be non-null here.
            binding.tvItemPrice.text = "${context!!.getString(R.string.rupees_symbol)}${
                AppUtils.formatTwoDecimals(itemList[i].defaultPrice)
            }"

            // The last row hides its bottom view with INVISIBLE, which keeps its space in the
            // layout, unlike GONE.
            if (i == itemList.size - 1) {
                binding.viewBottom.visibility = View.INVISIBLE
            } else {
                binding.viewBottom.visibility = View.VISIBLE
            }
        }
    }
}
