/*
 * Binds a list of recent order transactions into rows, choosing one of three layouts from txnType:
 * MSR, event, or any other order. bind first fills the type-specific fields, then the fields
 * shared by all rows, and finally attaches click handlers. These handlers report back through the
 * CommonCallBack listener with CommonDataModel codes: 400 for a title tap and 401 for a favourite
 * toggle. The favourite state lives on each transaction object, which the like handlers change in
 * place, so a later rebind of that row shows the new state.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.model.RecentOrderTransaction
import app.databinding.LoadingAnimationBinding
import app.device.CommonDataModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.ViewUtils

/**
 * The list is indexed directly by adapter position. getItemCount and onBindViewHolder both read
 * it, so they agree only while it is not changed without notifying the adapter.
 */
class RecentOrdersAdapter constructor(private val transactions: List<RecentOrderTransaction>,val listener: CommonCallBack ) :
    RecyclerView.Adapter<RecentOrdersAdapter.RecentOrderViewHolder>() {

    /**
     * recent order adapter
     */
    override fun onBindViewHolder(holder: RecentOrderViewHolder, position: Int) {
        val recentOrderPayload = transactions[position]
        holder.bind(recentOrderPayload)
    }

    /**
     * inflates the recent order item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentOrderViewHolder {
        val binding =
            DataBindingUtil.inflate<LoadingAnimationBinding>(LayoutInflater.from(parent.context),
                                                     R.layout.item_recent_order,
                                                     parent,
                                                     false)
        return RecentOrderViewHolder(binding)
    }

    override fun getItemCount(): Int = transactions.size

    /**
     * class that holds the views of a recent order item.
     */
    inner class RecentOrderViewHolder(private val binding: LoadingAnimationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * favourite/like animation
         */
        private fun onLikeClick(transaction: RecentOrderTransaction,adapter: RecentOrdersAdapter,holder: RecentOrderViewHolder, view: View) {
            // The callback is sent before the flag is flipped, so the listener gets the
            // transaction while favorite still holds its old value. For example, a tap on a
            // non-favourite sends 401 with favorite false; then the row switches to the animated
            // icon and favorite becomes true.
            val cdm = CommonDataModel(401, null, transaction)
            adapter.listener.onCallBack(cdm)
            if (transaction.favorite) {
                holder.setIsFavourite(false)
                transaction.favorite = false
            } else {
                holder.setIsFavourite(true)
                transaction.favorite = true
            }

        }

        /**
         * Same toggle as onLikeClick, attached to the animation view, so a tap on either icon
         * flips the state.
         */
        private fun onLikeAnimationClick(transaction: RecentOrderTransaction,adapter: RecentOrdersAdapter,holder: RecentOrderViewHolder, view: View) {
            val cdm = CommonDataModel(401, null, transaction)
            adapter.listener.onCallBack(cdm)
            if (transaction.favorite) {
                holder.setIsFavourite(false)
                transaction.favorite = false
            } else {
                holder.setIsFavourite(true)
                transaction.favorite = true
            }

        }


        /**
         * invoked when the title text is tapped
         */
        private fun onInfoClick(transaction: RecentOrderTransaction,adapter: RecentOrdersAdapter, view: View) {
            //sends 400 to the listener
            val cdm = CommonDataModel(400, null, transaction)
            adapter.listener.onCallBack(cdm)
        }

        /**
         * binds the event order data to the view.
         */

        private fun bindEventOrder(recentOrderPayload: RecentOrderTransaction) {
            // Event rows never offer a favourite toggle, so both like views are hidden and the
            // status views are shown.
            ViewUtils.hide(binding.imgLike)
            ViewUtils.hide(binding.lavLike)
            ViewUtils.show(binding.tvOrderStatusLabel)
            ViewUtils.show(binding.tvOrderStatusValue)
            // Event rows and regular orders pass the id through AppUtils.formatOrderId, while MSR
            // rows show txnId unformatted.
            val orderId = AppUtils.formatOrderId(recentOrderPayload.txnId)
            binding.labelTwo.text =
                TSBApplication.mainAppContext.getString(R.string.order_no, orderId)
            binding.labelFive.text = recentOrderPayload.eventName ?: ""
            binding.labelSix.text =
                TSBApplication.mainAppContext.getString(R.string.instant_delivery)
            binding.imgProductImage.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.img_event_cart_group
                )
            )
            // The fixed event image is set directly, and the background is cleared so only that
            // image shows.
            binding.imgProductImage.background = null

            // show `free` text when order value is 0
            if (recentOrderPayload.totalOrderAmount <= 0.0) {
                // For amounts at or below zero, labelOne gets the free string. bind then skips
                // writing the price for EVENT rows with such amounts, so this text is kept.
                binding.labelOne.text =
                    TSBApplication.mainAppContext.getString(R.string.free)
            }
        }

        /**
         * binds the MSR order data to the view.
         */

        private fun bindMsrOrder(recentOrderPayload: RecentOrderTransaction) {
            ViewUtils.hide(binding.imgLike)
            ViewUtils.hide(binding.lavLike)
            ViewUtils.show(binding.tvOrderStatusLabel)
            ViewUtils.show(binding.tvOrderStatusValue)
            // A null appCardImage is passed as an empty string, together with the square
            // placeholder drawable.
            ImageLoader.loadImage(
                binding.imgProductImage,
                recentOrderPayload.appCardImage ?: "",
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.square_item_placeholder
                )
            )
            binding.labelTwo.text =
                TSBApplication.mainAppContext.getString(R.string.order_no, recentOrderPayload.txnId)
            binding.labelSix.text =
                TSBApplication.mainAppContext.getString(R.string.instant_delivery)
            binding.labelFive.text = recentOrderPayload.cardName ?: ""
            // A null or empty txnStatus shows the instant delivery string instead. Any other
            // status text is shown as received.
            binding.tvOrderStatusValue.text =
                if (recentOrderPayload.txnStatus?.isEmpty() == true || recentOrderPayload.txnStatus.isNullOrEmpty()) TSBApplication.mainAppContext.getString(
                    R.string.instant_delivery
                ) else
                    recentOrderPayload.txnStatus
        }


        private fun bindRecentOrder(recentOrderPayload: RecentOrderTransaction) {
            // update order ID
            val orderId = AppUtils.formatOrderId(recentOrderPayload.txnId)
            binding.labelTwo.text =
                TSBApplication.mainAppContext.getString(R.string.order_no, orderId)
            // update image
            if (recentOrderPayload.items?.isNotEmpty() == true) {
                // Only the first item's image is loaded. With no items or a null list, the
                // placeholder is set directly and nothing is loaded.
                ImageLoader.loadImage(
                    binding.imgProductImage,
                    recentOrderPayload.items[0].imageUrl,
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.square_item_placeholder
                    )
                )
            } else {
                binding.imgProductImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.square_item_placeholder
                    )
                )
            }
            //update secondary line
            if (recentOrderPayload.productNames?.isNotEmpty() == true) {
                // Names are joined with a bare comma, so ["Latte", "Muffin"] becomes
                // "Latte,Muffin". A null or empty list clears the text so a recycled row shows
                // nothing stale.
                binding.labelFive.text = recentOrderPayload.productNames.joinToString(",")
            } else {
                binding.labelFive.text = ""
            }
            //status text for subscription orders
            val statusText =
                if (recentOrderPayload.txnStatus?.isEmpty() == true || recentOrderPayload.txnStatus.isNullOrEmpty()) TSBApplication.mainAppContext.getString(
                    R.string.instant_delivery
                ) else
                    recentOrderPayload.txnStatus
            // Subscription rows show the status and a fixed one-item label, with no like icon.
            // Other rows hide the status views and show the favourite toggle.
            if (recentOrderPayload.subscription) {
                ViewUtils.hide(binding.imgLike)
                ViewUtils.hide(binding.lavLike)
                ViewUtils.show(binding.tvOrderStatusLabel)
                ViewUtils.show(binding.tvOrderStatusValue)
                //update status
                binding.tvOrderStatusValue.text = statusText
                //update 4th line
                binding.labelSix.text =
                    TSBApplication.mainAppContext.getString(
                        R.string.one_item,
                    )
            } else {
                ViewUtils.hide(binding.imgLike)
                ViewUtils.hide(binding.lavLike)
                ViewUtils.hide(binding.tvOrderStatusLabel)
                ViewUtils.hide(binding.tvOrderStatusValue)

                // Shows exactly one of the two like views according to the stored flag. The like
                // animation replays whenever a favourite row is bound.
                setIsFavourite(recentOrderPayload.favorite)

                var items = TSBApplication.mainAppContext.getString(R.string.items)
                // The singular string is used only for exactly one line item. For example, 1 gives
                // the singular string, while 0 or 3 give the plural one.
                if (recentOrderPayload.nofLineItems == 1) {
                    items = TSBApplication.mainAppContext.getString(R.string.item)
                }
                // The text is parsed as HTML, so any markup in deliveryType is interpreted rather
                // than shown literally.
                binding.labelSix.text = Html.fromHtml(
                    "${recentOrderPayload.nofLineItems} $items • ${recentOrderPayload.deliveryType}",
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                binding.tvOrderStatusValue.text = recentOrderPayload.txnStatus
            }
            //add listeners to the like icon and the like animation
            try {
                // Each like view is tagged with the holder's position at bind time. The click
                // handlers capture recentOrderPayload directly, so the toggle acts on the
                // transaction bound here. Any exception while wiring the listeners is ignored and
                // binding continues.
                binding.imgLike.tag = absoluteAdapterPosition
                binding.imgLike.setOnClickListener (View.OnClickListener { it ->onLikeClick(recentOrderPayload,this@RecentOrdersAdapter,this,it) })

                binding.lavLike.tag = absoluteAdapterPosition
                binding.lavLike.setOnClickListener (View.OnClickListener { it ->onLikeAnimationClick(recentOrderPayload,this@RecentOrdersAdapter,this,it) })
            } catch (e: Exception) {
            }
        }
        /**
         * mark favourite icon
         */
        private fun setIsFavourite(isFavourite: Boolean) {
            // For favourites, the animated view replaces the static icon. When a row is
            // unfavourited, a running animation is cancelled so it does not keep playing on the
            // hidden view.
            if (isFavourite) {
                ViewUtils.hide(binding.imgLike)
                ViewUtils.show(binding.lavLike)

                binding.lavLike.repeatCount = 1
                binding.lavLike.playAnimation()
            } else {
                ViewUtils.show(binding.imgLike)
                ViewUtils.hide(binding.lavLike)
                if (binding.lavLike.isAnimating) {
                    binding.lavLike.cancelAnimation()
                }
            }

        }

        /**
         * The type checks treat case differently: txnType must equal "MSR" exactly, while "EVENT"
         * matches in any case. So "msr" falls through to bindRecentOrder, and "event" goes to
         * bindEventOrder.
         */
        fun bind(recentOrderPayload: RecentOrderTransaction) {

            if(recentOrderPayload.txnType == "MSR") {
                bindMsrOrder(recentOrderPayload)
                }
                else if(recentOrderPayload.txnType.equals("EVENT", ignoreCase = true))
                {
                    bindEventOrder(recentOrderPayload)
                }
                else{
                    bindRecentOrder(recentOrderPayload)
                }

            //order date
            binding.subtitleText.text = recentOrderPayload.txnDate
            //order value
            if (!(recentOrderPayload.txnType.equals("EVENT", ignoreCase = true) && recentOrderPayload.totalOrderAmount <= 0.0)) {
            // Skipped only for EVENT rows with a total at or below zero, so those keep the free
            // text. For example, EVENT 0.0 shows free, while EVENT 250.0 and MSR 0.0 show the
            // rupee symbol string followed by AppUtils.formatTwoDecimals of the total.
            binding.labelOne.text =
                "${TSBApplication.mainAppContext.getString(R.string.rupees_symbol)}${
                    AppUtils.formatTwoDecimals(
                        recentOrderPayload.totalOrderAmount
                    )
                }"
            }
            //add a listener to the title text
            try {
                // A title tap reports code 400 with this row's transaction. Exceptions while
                // setting the listener are ignored.
                binding.titleText.setOnClickListener (View.OnClickListener { it ->onInfoClick(recentOrderPayload,this@RecentOrdersAdapter,it) })
            } catch (e: Exception) {
            }
        }
    }

}
