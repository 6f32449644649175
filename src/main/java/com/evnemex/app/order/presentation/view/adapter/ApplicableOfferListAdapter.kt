/*
 * Shows applicable offers as cards and turns taps into apply requests sent to a
 * UsedOfferItemClickListener. Each card binds a title, HTML content, an image and an optional
 * expiry date. When an offer has items, the card also gets a nested list whose row taps come back
 * through ItemClickListener into the holder's selectOffer. One clickEnabled flag gates requests:
 * sending a request clears it and puts a shimmer in place of the card's action. Only
 * resetSelections sets the flag again and clears the shimmers, and setOffers and
 * selectOffer(position) both call it.
 */
package com.evnemex.app.order.presentation.view.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductListBinding2
import app.model2.ApplicableOffers
import app.model2.ApplicableProductItem
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.order.domain.usecase.UsedOfferItemClickListener

class ApplicableOfferListAdapter(
    val offers:ArrayList<ApplicableOffers>,
    val listener: UsedOfferItemClickListener
) : RecyclerView.Adapter<ApplicableOfferListAdapter.OfferViewHolder>() {

    /**
     * Starts false, so no request is sent until resetSelections has run once. It is shared by
     * every card, so one pending request also blocks taps on all other cards.
     */
    private var clickEnabled = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding: ProductListBinding2 =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_order_reward, parent, false)
        return OfferViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Clears only the shimmer flags, leaving isOfferApplied and isProductOfferVisible as they
     * were, so an expanded item list stays open after the redraw.
     */
    fun resetSelections() {
        clickEnabled = true
        for (offer in offers) {
            offer.isShimmerShow = false
        }
        notifyDataSetChanged()
    }


    /**
     * Copies into the list passed to the constructor, so the caller's list changes too. Clearing
     * happens before copying, so passing that same list object here would leave it empty.
     */
    fun setOffers(offers: ArrayList<ApplicableOffers>) {
        this.offers.clear()
        this.offers.addAll(offers)
        resetSelections()
    }

    /**
     * Sets the applied flag on one offer without clearing it on others; position must be a valid
     * index into offers.
     */
    fun selectOffer(position: Int) {
        offers[position].isOfferApplied = true
        resetSelections()
    }


    /**
     * Inner so it can read offers, clickEnabled and listener, and call the adapter's
     * notifyDataSetChanged.
     */
    inner class OfferViewHolder(private val binding: ProductListBinding2) :
        RecyclerView.ViewHolder(binding.root), ItemClickListener {
        /**
         * Called by nested list rows with this card's position and the tapped item's position.
         */
        override fun onItemClick(position: Int, itemPosition: Int) {
            selectOffer(position, itemPosition)
        }

        private fun selectOffer(position: Int, itemPosition: Int) {
            // Offers with no items, or with conditionLevel "invoice", send a request at once with
            // the final argument false. The others must first expand their item list and only
            // send, with true, once the nested adapter reports a selection.
            if (offers[position].items.isNullOrEmpty() || offers[position].conditionLevel == "invoice") {
                if (clickEnabled) {
                    clickEnabled = false
                    offers[position].isShimmerShow = true
                    listener.onOfferQuantityChanged(
                        position,
                        itemPosition,
                        offers[position],
                        false
                    )
                    notifyDataSetChanged()
                }
            } else {
                // The first tap works like an accordion: it collapses every card's item list and
                // marks only this one to be shown on redraw.
                if (binding.itemList.visibility == View.GONE) {
                    for (offer in offers) {
                        offer.isProductOfferVisible = false
                    }

                    offers[position].isProductOfferVisible = true
                    notifyDataSetChanged()
                } else {
                    // This branch is only reached when items are non-empty, and in that case bind
                    // has set this adapter, so the cast has one to read.
                    val adapter = binding.itemList.adapter as ApplicableOfferListAdapter2
                    if (adapter.findSelectedOffer() != null) {
                        if (clickEnabled) {
                            clickEnabled = false
                            offers[position].isShimmerShow = true
                            listener.onOfferQuantityChanged(
                                position,
                                itemPosition,
                                offers[position],
                                true
                            )
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        fun bind(position: Int) {
            val offer = offers[position]

            binding.extraText.text = offer.title
            binding.statusText.text = AppUtils.fromHtml(offer.content)
            ImageLoader.loadImage(
                binding.productImage,
                offer.imageUrl,
                ContextCompat.getDrawable(TSBApplication.mainAppContext,R.drawable.coffec_glass)
            )
            // The card colour and the footer depend on whether offerType equals "msr-reward".
            if (offer.offerType == "msr-reward"){
                binding.productCard.setCardBackgroundColor(ContextCompat.getColor(TSBApplication.mainAppContext,R.color.starbucks_green_tints_ultralight_green))
                binding.footerContainer.visibility = View.VISIBLE
            }else{
                binding.productCard.setCardBackgroundColor(ContextCompat.getColor(TSBApplication.mainAppContext,R.color.neutrals_cool_neutral))
                binding.footerContainer.visibility = View.GONE
            }
            if (offer.endDate.isNullOrEmpty()){
                binding.priceText.visibility = View.GONE
            }else{
                binding.priceText.visibility = View.VISIBLE
                // endDate is converted from the yyyy-MM-dd'T'HH:mm:ss pattern to dd/MM/yyyy and
                // shown after the expires_on label.
                binding.priceText.text = "${
                    (TSBApplication.mainAppContext).getString(R.string.expires_on)
                } ${offer.endDate?.let { AppUtils.reformatDate(it,"yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy") }}"
            }

            if (offer.isProductOfferVisible) {
                binding.itemList.visibility = View.VISIBLE
            } else {
                binding.itemList.visibility = View.GONE
            }
            // A new layout manager and nested adapter are built on every bind. filterProducts
            // changes offer.items in place, so the filtering is kept on the offer itself.
            if (!offer.items.isNullOrEmpty()) {
                binding.itemList.layoutManager =
                    LinearLayoutManager(TSBApplication.mainAppContext)
                val adapter =
                    ApplicableOfferListAdapter2(filterProducts(offer), position, this)
                binding.itemList.adapter = adapter
            }

            // The shimmer stays in place of the action until resetSelections clears isShimmerShow.
            if (offer.isShimmerShow) {
                updateVisibility(true, binding, offer)
            } else {
                updateVisibility(false, binding, offer)
            }

            // Assigning the flags replaces any others on the paint with underline alone; the click
            // handler sets it again after changing the text.
            binding.detailText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.detailText.setOnClickListener {

                CartEventTracker.logCartEvent(AnalyticsEvent.apply_offer_details_click,"cart",
                    ApplicableOfferListAdapter::class.simpleName,"")

                // The expanded or collapsed state is told apart only by comparing the current text
                // with the details string. It is not stored on the offer.
                val currentText= AppUtils.fromHtml(binding.detailText.text.toString())
                if (currentText == AppUtils.fromHtml(TSBApplication.mainAppContext.getString(R.string.underline_details))) {
                    binding.statusText.minHeight = AppUtils.dpToPx(52,TSBApplication.mainAppContext)
                    binding.statusText.maxLines = 100
                    binding.extraText.maxLines = 100
                    binding.productImage.visibility = View.GONE
                    binding.priceText.visibility = View.GONE
                    binding.detailText.text = AppUtils.fromHtml(
                        TSBApplication.mainAppContext.getString(
                            R.string.underline_done))
                } else {
                    binding.statusText.minHeight = AppUtils.dpToPx(32,TSBApplication.mainAppContext)
                    binding.statusText.maxLines = 2
                    binding.extraText.maxLines = 1
                    binding.productImage.visibility = View.VISIBLE
                    // Expiry only comes back if there is a date to show, matching the rule in
                    // bind.
                    if(!offer.endDate.isNullOrEmpty()) {
                        binding.priceText.visibility = View.VISIBLE
                    }
                    binding.detailText.text = AppUtils.fromHtml(
                        TSBApplication.mainAppContext.getString(
                            R.string.underline_details
                        ))
                }
                binding.detailText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            }

            binding.actionText.setOnClickListener {

                CartEventTracker.logCartEvent(AnalyticsEvent.apply_offer_user_offer_click,"cart",
                    ApplicableOfferListAdapter::class.simpleName,offer.title.toString())

                // Goes to the holder's two-argument selectOffer with item position 0, under the
                // same clickEnabled gate as nested taps.
                selectOffer(position, 0)
            }
        }

    }

    /**
     * Only when uniqueIndex is non-empty: keeps the items whose isApplicableItem is true, in place
     * on the passed offer. For example, three items flagged true, false, true leave two. A later
     * bind filters again but removes nothing more.
     */
    private fun filterProducts(offer: ApplicableOffers): ApplicableOffers {
        if (!offer.uniqueIndex.isNullOrEmpty()) {
            val filteredItems = ArrayList<ApplicableProductItem>()
            for (item in offer.items){
                if (item.isApplicableItem){
                    filteredItems.add(item)
                }
            }
            offer.items.clear()
            offer.items.addAll(filteredItems)
        }
        return offer
    }

    private fun updateVisibility(
        show: Boolean,
        binding: ProductListBinding2,
        offer: ApplicableOffers?
    ) {
        // subtitleText is hidden in both states. Only the action and the shimmer swap.
        if (show) {
            binding.actionText.visibility = View.GONE
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.actionText.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
        }
    }

    /**
     * Used by nested item rows to report a tap as (card position, item position).
     */
    interface  ItemClickListener{
        fun onItemClick(position: Int, itemPosition: Int)
    }

}
