/*
 * Lists the items of one order, each with an image, a veg badge, the quantity, the name, its
 * customizations, the price, any coupons and a star rating, and lets the user rate items that have
 * no saved rating. onBindViewHolder first calls OrderItemViewHolder.bind to fill the row and wire
 * up the rating bar. It then applies order-wide rules: the status decides whether the rating bar
 * shows, a reviewed order makes the bar and the quick reviews non-interactive, and the last row
 * hides its divider. When stars are picked, the holder reports them through
 * OnRatingSelectListener, locks the bar to that count and shows the quick-review tags that match
 * it.
 */
package com.evnemex.app.track_order.presentation.view.adapter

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
import app.adapter.QuickReviewAdapter
import app.databinding.StoreDetailBinding
import app.order.model.FeedbackStar
import app.order.model.OrderDetailItem
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.ViewUtils

class RateOrderListAdapter(
    private var activity: FragmentActivity,
    private var context: Context?,
    private var itemlist: List<OrderDetailItem>,
    private var quickReviews: ArrayList<FeedbackStar>?,
    private var orderStatus: String,
    private var isOrderReviewed: Boolean,
    private var addRatingSelectListener: OnRatingSelectListener
) : RecyclerView.Adapter<RateOrderListAdapter.OrderItemViewHolder>() {

    companion object {
        private var listener: OnRatingSelectListener? = null

        fun getListener(): OnRatingSelectListener? {
            return listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val binding: StoreDetailBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_order_list,
            parent, false
        )
        return OrderItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemlist.size
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        // Bind must run first, because the status and reviewed checks below override the
        // visibility and interactivity that bind sets.
        holder.bind(position, context, itemlist, quickReviews, activity)

        // Status matching ignores case. Only collected, delivered or picked orders can be rated.
        // This runs after bind. It hides both views for other statuses and otherwise shows the
        // rating bar, leaving the quick reviews' visibility to bind.
        if (orderStatus.equals("COLLECTED", true) || orderStatus.equals(
                "Delivered", true
            ) || orderStatus.equals(
                "ORDER PICKED", true
            )
        ) {
            holder.binding.ratingBar.visibility = View.VISIBLE
        } else {
            holder.binding.ratingBar.visibility = View.GONE
            holder.binding.photoList.visibility = View.GONE
        }




        // Applied on every bind while the order is reviewed, on top of the indicator mode that
        // bind may already have set on the rating bar.
        if (isOrderReviewed) {
            val ratingBar = holder.binding.ratingBar
            ViewUtils.makeNonInteractive(ratingBar)

            val rvQuickReviewList = holder.binding.photoList
            ViewUtils.makeNonInteractive(rvQuickReviewList)

        }

        // Only the last row hides its divider. INVISIBLE still keeps the divider's space, and
        // VISIBLE has to be restored because holders are recycled.
        if (position == itemlist.size - 1)
            holder.binding.divider.visibility = View.INVISIBLE
        else
            holder.binding.divider.visibility = View.VISIBLE


    }


    /**
     * View Holder binds the UI with our data.
     */
    inner class OrderItemViewHolder(itemOrderListBinding: StoreDetailBinding) :
        RecyclerView.ViewHolder(itemOrderListBinding.root) {

        /**
         * The last rating this holder reported to the listener, with selectedPosition holding its
         * row. The values 0 and -1 mean nothing has been reported, and bind resets both when the
         * item has no saved rating.
         */
        private var rating = 0f
        private var selectedPosition = -1
        var binding: StoreDetailBinding = itemOrderListBinding
        /**
         * Read once, from the inflated layout, before bind changes numStars. This lets an unrated
         * item get back the layout's original star count when a holder that showed a saved rating
         * is reused.
         */
        private val defaultNumStars = itemOrderListBinding.ratingBar.numStars

        @SuppressLint("SetTextI18n")
        internal fun bind(
            position: Int,
            context: Context?,
            itemList: List<OrderDetailItem>,
            quickReviews: ArrayList<FeedbackStar>?,
            activity: FragmentActivity
        ) {
            val item = itemList[position]

            val iconUrl = item.imageUrl
            ImageLoader.loadImage(
                binding.icon,
                iconUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.square_item_placeholder
                )
            )


            // Scans every parameter. A VEG parameter whose value is Yes, in any case, picks the
            // veg icon, and any other value picks the non-veg icon. If there are several VEG
            // parameters, the last one wins. A value of -1 means none was found, which clears the
            // badge so a recycled row loses its old icon.
            var badge = -1
            if (item.parameters.isNotEmpty()) {
                for (x in item.parameters) {

                    if (x.name.equals("VEG", true)) {
                        badge = if (x.value.equals("Yes", true))
                            R.drawable.ic_veg
                        else
                            R.drawable.ic_non_veg
                    }

                }
            }

            if (badge > 0)
                binding.badgeIcon.setImageResource(badge)
            else
                binding.badgeIcon.setImageDrawable(null)



            // A quantity of 0 hides the view, but its text is still set below. For example, a
            // quantity of 2 gives "2 x ".
            if (item.quantity > 0) {
                binding.priceView.visibility = View.VISIBLE
            } else
                binding.priceView.visibility = View.GONE

            //quantity
            binding.priceView.text = item.quantity.toString() + " x "

            //product name
            binding.phoneView.text = item.name

            //product customizations
            binding.titleView.text = buildCustomizationText(item)
            // lineCount is only valid once the TextView has been laid out, so the read-more check
            // is posted to run after layout.
            binding.titleView.post(Runnable {
                showReadMore(this, activity)
            })


            //price

            binding.subtitleView.text =
                context!!.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(item.defaultPrice)


            // A comma-separated string becomes one row per piece, with no trimming. For example,
            // "A,B" gives rows "A" and "B", and a string without a comma gives a single row.
            val coupons = item.couponName
            if (coupons.isNullOrEmpty().not()) {
                val couponsList = ArrayList<String>()
                if (coupons!!.contains(",")) {
                    val couponArray = coupons.split(",")
                    couponsList.clear()
                    couponsList.addAll(couponArray)
                } else {
                    couponsList.clear()
                    couponsList.add(coupons)
                }
                binding.reviewList.layoutManager = LinearLayoutManager(
                    TSBApplication.mainAppContext,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                binding.reviewList.adapter = OfferNameAdapter(couponsList)
                binding.reviewList.visibility = View.VISIBLE

            } else {
                // INVISIBLE rather than GONE, so the row keeps the list's space even when there
                // are no coupons.
                binding.reviewList.visibility = View.INVISIBLE
            }


            // Reset on every bind so a recycled row does not keep showing another item's tags. It
            // becomes visible again only when matching tags are found.
            binding.photoList.visibility = View.GONE
            // A saved rating is shown read-only, with the star count cut to the rating. For
            // example, a feedbackRating of 4 shows 4 stars, all filled.
            if (item.feedbackRating > 0) {
                binding.ratingBar.setIsIndicator(true)
                binding.ratingBar.numStars = item.feedbackRating   //sets the rating star for the selected item
                binding.ratingBar.setRating(item.feedbackRating.toFloat())

                //show quick reviews
                if (quickReviews != null && quickReviews.size > 0) {
                    val quickReviewsList = filterQuickReviews(item.feedbackRating, quickReviews)
                    if (quickReviewsList.size > 0) {
                        binding.photoList.visibility = View.VISIBLE
                        val layoutManager =
                            LinearLayoutManager(
                                TSBApplication.mainAppContext,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        binding.photoList.layoutManager = layoutManager
                        val adapter =
                            QuickReviewAdapter(
                                quickReviewsList
                            )
                        binding.photoList.adapter = adapter
                    } else {
                        binding.photoList.visibility = View.GONE
                    }
                }

            } else {
                // With no saved rating, the bar becomes editable, gets back its original star
                // count and clears the holder's remembered selection.
                binding.ratingBar.setIsIndicator(false)
                binding.ratingBar.numStars = defaultNumStars
                binding.ratingBar.setRating(0f)
                this.rating = 0f
                this.selectedPosition = -1
            }
            // Set on every bind, replacing the previous listener. Change events with a rating of
            // 0, such as a bar cleared by setRating(0f), are ignored.
            binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                if (rating > 0) {
                    val selectListener = addRatingSelectListener
                    if (selectListener != null) {
                        // A selection is reported only when both the row and the rating differ
                        // from the last report. The rating is truncated to whole stars, so 3.5
                        // reaches the listener as 3.
                        if (this.selectedPosition != position && this.rating != rating) {
                            selectListener.onRatingSelect(position, rating.toInt())
                            this.selectedPosition = position
                            this.rating = rating
                        }
                    }
                    binding.ratingBar.setIsIndicator(true)
                    // After the user picks, say, 3 stars out of 5, the bar shows only 3 stars and
                    // indicator mode locks it.
                    binding.ratingBar.numStars = rating.toInt()     //restricts the selection of star if more than earlier
                    binding.ratingBar.setRating(rating)

                    //show quick reviews
                    if (quickReviews != null && quickReviews.size > 0) {
                        val quickReviewsList =
                            filterQuickReviews(rating.toInt(), quickReviews)
                        if (quickReviewsList.size > 0) {
                            binding.photoList.visibility = View.VISIBLE
                            val layoutManager =
                                LinearLayoutManager(
                                    TSBApplication.mainAppContext,
                                    RecyclerView.HORIZONTAL,
                                    false
                                )
                            binding.photoList.layoutManager = layoutManager
                            val adapter =
                                QuickReviewAdapter(
                                    quickReviewsList
                                )
                            binding.photoList.adapter = adapter
                        } else {
                            binding.photoList.visibility = View.GONE
                        }
                    }

                }
            }

        }

        private fun showReadMore(
            holder: OrderItemViewHolder,
            fragmentActivity: FragmentActivity
        ) {
            // Text longer than two lines is collapsed to two lines with a read-more label. Shorter
            // text is left unchanged.
            if (holder.binding.titleView.lineCount > 2) {
                AppUtils.setExpandableTextSimple(
                    holder.binding.titleView,
                    2,
                    TSBApplication.mainAppContext.getString(R.string.read_more),
                    false,
                    TSBApplication.mainAppContext,
                    fragmentActivity
                )
            }
        }

        /**
         * Joins the names of every item in every option, with ", " between them. For example,
         * "Large, " followed by "Extra shot, " ends up as "Large, Extra shot".
         */
        private fun buildCustomizationText(item: OrderDetailItem): String {
            val customizations = StringBuilder()
            for (x in item.options) {
                for (y in x.items) {
                    customizations.append(y.name).append(", ")
                }
            }
            val customizationText = customizations.toString()
            return if (customizationText.isEmpty()) {
                ""
            } else if (customizations.toString().length <= 2) {
                customizations.toString()
            } else {
                customizations.substring(0, customizations.length - 2)
            }
        }

        private fun filterQuickReviews(
            rating: Int,
            quickReviews: ArrayList<FeedbackStar>
        ): ArrayList<String> {
            val quickReviewsList = ArrayList<String>()
            // Returns no tags when quickReviews has fewer entries than the rating; for example, 3
            // entries and a rating of 4 give an empty list. Otherwise it uses the tags of the
            // first entry whose starName ends with the rating's digits.
            if (quickReviews.size < rating) {
                return quickReviewsList
            } else {
                val filteredQuickReview = quickReviews.filter { x ->
                    x.starName.endsWith(rating.toString())
                }

                filteredQuickReview.firstOrNull()?.let {
                    quickReviewsList.addAll(it.tags)
                }
            }
            return quickReviewsList
        }

    }

    /**
     * Interface for select rating from the list
     */
    fun interface OnRatingSelectListener {
        fun onRatingSelect(position: Int, rating: Int)  //returns the rating and the position of the selected item
    }

}
