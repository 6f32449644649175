/*
 * Shows each reward offer in msrOffers as a card in a RecyclerView and logs analytics for the two
 * taps a card offers. onCreateViewHolder inflates item_rewards_reward. bind then fills the title,
 * HTML content, image and expiry line, and picks a card color and badge from offerType, always
 * starting in the collapsed layout. The details link switches a card between collapsed and
 * expanded by reading its own current label, so that label is the only record of the state, and
 * rebinding a recycled holder resets it to collapsed. The use button logs an event and then passes
 * the adapter position to listener.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractRewardDetailBinding
import app.model.CouponsListResponse
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.RewardsEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.ItemClickCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader

/**
 * msrOffers is indexed directly by adapter position in bind and in both click handlers, so its
 * size is the item count and each shown index must stay valid.
 */
class RewardAdapter(
    var msrOffers: ArrayList<CouponsListResponse>,
    var listener: ItemClickCallback
) : RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {

    inner class RewardViewHolder(private val binding: AbstractRewardDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets every view that the details toggle changes back to its collapsed value (32 dp
         * minimum content height, two content lines, one title line, image shown), so a recycled
         * holder never keeps another card's expanded layout.
         */
        fun bind(position: Int) {

            val offer = msrOffers[position]

            binding.titleText.text = offer.title
            binding.contentText.text = AppUtils.fromHtml(offer.content)
            binding.contentText.minHeight = AppUtils.dpToPx(32, TSBApplication.mainAppContext)
            binding.contentText.maxLines = 2
            binding.titleText.maxLines = 1
            binding.imgCoffeeGlass.visibility = View.VISIBLE
            binding.detailsLink.text = AppUtils.fromHtml(
                TSBApplication.mainAppContext.getString(R.string.underline_details)
            )

            ImageLoader.loadAnyImageWithPlaceholder(
                binding.imgCoffeeGlass,
                offer.imageUrl,
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.coffec_glass)
            )

            // With no end date the expiry line is hidden; a date that formatExpiry cannot parse
            // still shows the line, but with empty text.
            if (offer.endDate.isNullOrEmpty()) {
                binding.expiryView.visibility = View.GONE
            } else {
                binding.expiryView.visibility = View.VISIBLE
                // The !! holds because this branch runs only when endDate is neither null nor
                // empty.
                binding.expiryView.text = formatExpiry(offer.endDate!!)
            }

            // Only the exact offerType "msr-reward" gets the green tint background and the visible
            // badge; any other value, null included, gets the neutral color with the badge hidden.
            if (offer.offerType == "msr-reward") {
                binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.starbucks_green_tints_ultralight_green
                    )
                )
                binding.msrBadge.visibility = View.VISIBLE
            } else {
                binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.neutrals_cool_neutral
                    )
                )
                binding.msrBadge.visibility = View.GONE
            }

            // The underline flag is added to the existing paint flags, keeping the others.
            binding.detailsLink.paintFlags = binding.detailsLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // Both listeners are replaced on each bind and capture this holder, so the handlers
            // read its current bindingAdapterPosition instead of the position passed to bind.
            binding.detailsLink.setOnClickListener { onDetailsClick(this,offer,it) }

            binding.useButton.setOnClickListener { onUseClick(this,it) }

        }

        // Toggles between the collapsed card and the fully expanded details text.
        private fun onDetailsClick(holder : RewardViewHolder, offer: CouponsListResponse, view: View) {
            // A holder that is being removed or is not laid out reports NO_POSITION (-1), and
            // returning early keeps msrOffers from being indexed with it.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

            // The title and endDate go through toString, so a null value is logged as the text
            // "null".
            RewardsEventTracker.logRewardTitleEvent(
                AnalyticsEvent.loyalty_and_rewards,
                AnalyticsEvent.starbucks_rewards_details_click,
                RewardAdapter::class.simpleName,
                msrOffers[holder.bindingAdapterPosition].title.toString(),
                msrOffers[holder.bindingAdapterPosition].endDate.toString()
            )

            // The state is taken from the link label: while the label matches the details string
            // the card is collapsed and gets expanded, otherwise it is collapsed again and the
            // label goes back to details.
            if (AppUtils.fromHtml(binding.detailsLink.text.toString()) == AppUtils.fromHtml(
                    TSBApplication.mainAppContext.getString(R.string.underline_details)
                )
            ) {
                // In expanded mode the content minimum rises to 52 dp, both line caps go up to
                // 100, and the image and expiry line are hidden.
                binding.contentText.minHeight = AppUtils.dpToPx(52, TSBApplication.mainAppContext)
                binding.contentText.maxLines = 100
                binding.titleText.maxLines = 100
                binding.imgCoffeeGlass.visibility = View.GONE
                binding.expiryView.visibility = View.GONE

                binding.detailsLink.text = AppUtils.fromHtml(
                    TSBApplication.mainAppContext.getString(R.string.underline_done)
                )
            } else {
                binding.contentText.minHeight = AppUtils.dpToPx(32, TSBApplication.mainAppContext)
                binding.contentText.maxLines = 2
                binding.titleText.maxLines = 1
                binding.imgCoffeeGlass.visibility = View.VISIBLE
                // Expiry comes back only when the offer has a date, as in bind; for a date that
                // failed to parse the line returns with empty text.
                if (!offer.endDate.isNullOrEmpty()) {
                    binding.expiryView.visibility = View.VISIBLE
                }
                binding.detailsLink.text = AppUtils.fromHtml(
                    TSBApplication.mainAppContext.getString(R.string.underline_details)
                )
            }
            // The underline flag is ORed in again after either branch; OR leaves it unchanged if
            // it is already set.
            binding.detailsLink.paintFlags = binding.detailsLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        private fun onUseClick(holder : RewardViewHolder, view: View) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

            RewardsEventTracker.logRewardTitleEvent(
                AnalyticsEvent.loyalty_and_rewards,
                AnalyticsEvent.use_rewards_click,
                RewardAdapter::class.simpleName,
                msrOffers[holder.bindingAdapterPosition].title.toString(),
                msrOffers[holder.bindingAdapterPosition].endDate.toString()
            )

            // The listener gets the clicked view and the current position, not the offer, so the
            // receiver looks the offer up from the position.
            listener.onItemClick(view, holder.bindingAdapterPosition)
        }
    }

    /**
     * The row is inflated without attaching it to parent, because RecyclerView adds it to the list
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding: AbstractRewardDetailBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_rewards_reward, parent, false
        )
        return RewardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = msrOffers.size


    // Returns an empty text when the end date cannot be parsed.
    private fun formatExpiry(endDate: String): String {
        // Joins the expires_on string with the date converted from the yyyy-MM-dd'T'HH:mm:ss
        // pattern to dd/MM/yyyy; an input in any other shape ends in the catch branch.
        return try {
            val result = TSBApplication.mainAppContext.getString(R.string.expires_on) + " " +
                    AppUtils.reformatDate(
                        endDate,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd/MM/yyyy"
                    )
            result

        } catch (e: Exception) {
            ""
        }
    }
}
