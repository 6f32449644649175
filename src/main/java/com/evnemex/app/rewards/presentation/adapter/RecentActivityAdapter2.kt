/*
 * Shows reward activity rows from paged data and picks a star-points layout or a gift layout for
 * each item. For each position, onBindViewHolder copies the item into the adapter-level
 * rewardAvailableList field and then calls the inner holder's bind. bind reads that field instead
 * of taking the item as a parameter, so the field must be assigned before bind runs, and it only
 * reflects the row being bound. For paging diffs, a row's identity is its offerCode, and a row is
 * redrawn when the old and new items are not equal.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GuidelineLayoutBinding
import app.reward.RewardAvailableList
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader

/**
 * Paging adapter that shows the recent reward activity list.
 */
class RecentActivityAdapter2 : PagingDataAdapter<RewardAvailableList, RecentActivityAdapter2.RecentActivityViewHolder>(
    diffCallback) {

    /**
     * Shared between onBindViewHolder and the inner holder. It holds only the most recently bound
     * item, so it is meaningful only during a bind call.
     */
    lateinit var rewardAvailableList: RewardAvailableList

    override fun onBindViewHolder(holder: RecentActivityViewHolder, position: Int) {
        // The !! requires every position to hold a loaded item. A null slot throws here and never
        // reaches bind.
        rewardAvailableList = getItem(position)!!
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentActivityViewHolder {
        val binding =
            DataBindingUtil.inflate<GuidelineLayoutBinding>(LayoutInflater.from(parent.context),
                                                     R.layout.item_rewards_recent_activity,
                                                     parent,
                                                     false)
        return RecentActivityViewHolder(binding)
    }

    /**
     * companion object that contain diffcallback required by paging library to get the difference between 2 successive
     * responses.
     */
    companion object {
        private val diffCallback: DiffUtil.ItemCallback<RewardAvailableList> =
            object : DiffUtil.ItemCallback<RewardAvailableList>() {
                // Two rewards with the same offerCode count as the same row, so a change to their
                // other fields is treated as an update of that row, not a remove and insert.
                override fun areItemsTheSame(
                    oldItem: RewardAvailableList,
                    newItem: RewardAvailableList
                ): Boolean {
                    return oldItem.offerCode == newItem.offerCode
                }


                // Decides whether an existing row must be rebound, using the item's equals.
                override fun areContentsTheSame(
                    oldItem: RewardAvailableList,
                    newItem: RewardAvailableList
                ): Boolean = oldItem == newItem
            }
    }

    /**
     * class that hold view required by paging adapter to bind the view operation with required view.
     */
    inner class RecentActivityViewHolder(private val binding: GuidelineLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every branch sets the visibility of each image and text view it uses. Holders are
         * recycled, so a view hidden for one reward would otherwise stay hidden for the next.
         */
        fun bind(position: Int) {
            // Only a rewardType containing "STARS" takes the star layout. A null rewardType makes
            // the expression null and, like false, falls through to else.
            when (rewardAvailableList!!.rewardType?.contains("STARS")) {
                true -> {
                    // A redeemed star reward is drawn in red with the dash string as prefix. An
                    // unredeemed one is drawn in green with the plus string.
                    if (rewardAvailableList!!.isRewardRedeemed == true) {
                        binding.priceView.text = TSBApplication.appContext.getString(R.string.dash)
                        binding.descriptionView.text = rewardAvailableList!!.starValue.toString()
                        TextViewCompat.setTextAppearance(binding.priceView, R.style.redRewardTextStyle)
                        TextViewCompat.setTextAppearance(binding.descriptionView, R.style.redRewardTextStyle)
                        binding.priceView.visibility = View.VISIBLE
                        binding.descriptionView.visibility = View.VISIBLE
                    } else {
                        binding.priceView.text = TSBApplication.appContext.getString(R.string._plus)
                        binding.descriptionView.text = rewardAvailableList!!.starValue.toString()
                        TextViewCompat.setTextAppearance(binding.priceView, R.style.greenRewardTextStyle)
                        TextViewCompat.setTextAppearance(binding.descriptionView, R.style.greenRewardTextStyle)
                        binding.priceView.visibility = View.VISIBLE
                        binding.descriptionView.visibility = View.VISIBLE
                    }
                    // The icon goes into the bottom image, with the gold star drawable passed as
                    // the placeholder.
                    ImageLoader.loadImage(
                        binding.imageBottom,
                        rewardAvailableList!!.iconUrl,
                        ContextCompat.getDrawable(
                            TSBApplication.appContext,
                            R.drawable.reward_point_earn_star_gold
                        )
                    )
                    binding.imageBottom.visibility = View.VISIBLE
                    // A negative starValue already carries its minus sign in the description text,
                    // so the first character moves into priceView. For example, starValue -25
                    // gives description "-25", which becomes price "-" and description "25". For
                    // zero or positive values, the prefix set above stays.
                    if (rewardAvailableList!!.starValue!! >= 0) {
                        binding.priceView.visibility = View.VISIBLE
                        binding.descriptionView.visibility = View.VISIBLE
                    } else {
                        binding.priceView.text =
                            binding.descriptionView.text.subSequence(0, 1).toString()
                        binding.descriptionView.text = binding.descriptionView.text.subSequence(1, binding.descriptionView.text.length).toString()
                        binding.priceView.visibility = View.VISIBLE
                        binding.descriptionView.visibility = View.VISIBLE
                    }
                    binding.imageMiddle.visibility = View.GONE
                    TextViewCompat.setTextAppearance(binding.subtitleView, R.style.blackRewardTextStyle)
                }
                else -> {
                    // Non-star rewards show no points and move the icon to the middle image. Only
                    // the subtitle style signals expiry: red when isRewardExpired is true, black
                    // when it is false or null.
                    binding.priceView.visibility = View.GONE
                    binding.descriptionView.visibility = View.GONE
                    binding.imageBottom.visibility = View.GONE
                    binding.imageMiddle.visibility = View.VISIBLE
                    ImageLoader.loadImage(
                        binding.imageMiddle,
                        rewardAvailableList!!.iconUrl,
                        ContextCompat.getDrawable(
                            TSBApplication.appContext,
                            R.drawable.gold_gift_box_right_sign_circle
                        )
                    )
                    if (rewardAvailableList!!.isRewardExpired == true) {
                        TextViewCompat.setTextAppearance(binding.subtitleView, R.style.redRewardTextStyle)
                    } else {
                        TextViewCompat.setTextAppearance(binding.subtitleView, R.style.blackRewardTextStyle)
                    }
                }
            }
            // The free-drink badge does not depend on the reward type, so it can appear on either
            // layout.
            if (rewardAvailableList!!.isFreeDrink == true) {
                binding.imageTop.visibility = View.VISIBLE
                ImageLoader.loadImage(binding.imageTop, rewardAvailableList!!.freeDrinkIcon, ContextCompat.getDrawable(
                    TSBApplication.appContext,
                    R.drawable.green_glass_cup)
                )
            } else {
                binding.imageTop.visibility = View.GONE
            }

            // Only text is set here. subtitleView's style was already chosen in the branches
            // above.
            binding.titleView.text = rewardAvailableList!!.subTitle
            binding.subtitleView.text = rewardAvailableList!!.title
            //hide the divider and the bottom margin on the last item
            binding.dividerBottom.visibility = if (position != itemCount - 1) View.VISIBLE else View.GONE
            // Both dividers use itemCount at bind time, so the row that is last when bound has
            // both hidden. For example, with 10 items, position 9 hides both and positions 0 to 8
            // show them.
            binding.dividerTop.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            // The listener is replaced on every bind. onClick does nothing, so tapping a row has
            // no effect.
            binding.container.setOnClickListener { view -> onClick(view) }
        }

        // gets called when click event happens; no action is taken
        private fun onClick(view: View) {
        }
    }
}
