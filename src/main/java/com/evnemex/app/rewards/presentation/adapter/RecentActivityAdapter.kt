/*
 * Renders a short recent-activity list of rewards, cut to at most two entries when the adapter is
 * built, using one layout with two looks. Entries whose rewardType contains "STARS" show a sign
 * prefix and star value in red or green plus a bottom icon. All other entries hide those views and
 * show a middle gift icon, with a red subtitle when expired. Each bind sets every optional view's
 * visibility explicitly, because a recycled row would otherwise keep the previous entry's views.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GuidelineLayoutBinding
import app.reward.RewardAvailableList
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader
import java.util.ArrayList

class RecentActivityAdapter(
    rewardAvailableList: List<RewardAvailableList>,
) : RecyclerView.Adapter<RecentActivityAdapter.RecentActivityViewHolder>() {

    val rewardList = ArrayList<RewardAvailableList>()
    var showAll = false

    // Keeps at most the first two entries.
    init {
        // For a list of five, only indexes 0 and 1 are copied. For one entry or none, everything
        // is copied.
        if (rewardAvailableList.size >= 2) {
            for (i in 0 until 2) {
                rewardList.add(rewardAvailableList[i])
            }
        } else {
            rewardList.addAll(rewardAvailableList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentActivityViewHolder {
        val binding = DataBindingUtil.inflate<GuidelineLayoutBinding>(
            LayoutInflater.from(parent.context), R.layout.item_rewards_recent_activity, parent, false
        )
        return RecentActivityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return rewardList.size
    }

    override fun onBindViewHolder(holder: RecentActivityViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecentActivityViewHolder(private val binding: GuidelineLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            // A substring match, so any type containing STARS takes this branch. rewardType must
            // be non-null here.
            if (rewardList[position].rewardType!!.contains("STARS")) {
                // Redeemed stars get the dash prefix and red style, earned ones the plus prefix
                // and green style. A negative value replaces either prefix further down.
                if (rewardList[position].isRewardRedeemed == true) {
                    binding.priceView.text = TSBApplication.getContext().getString(R.string.dash)
                    binding.descriptionView.text = rewardList[position].starValue.toString()
                    TextViewCompat.setTextAppearance(binding.priceView, R.style.redRewardTextStyle)
                    TextViewCompat.setTextAppearance(binding.descriptionView, R.style.redRewardTextStyle)
                    binding.priceView.visibility = View.VISIBLE
                    binding.descriptionView.visibility = View.VISIBLE
                } else {
                    binding.priceView.text = TSBApplication.getContext().getString(R.string._plus)
                    binding.descriptionView.text = rewardList[position].starValue.toString()
                    TextViewCompat.setTextAppearance(binding.priceView, R.style.greenRewardTextStyle)
                    TextViewCompat.setTextAppearance(binding.descriptionView, R.style.greenRewardTextStyle)
                    binding.priceView.visibility = View.VISIBLE
                    binding.descriptionView.visibility = View.VISIBLE
                }
                // Loads iconUrl, with the gold star drawable handed to ImageLoader as the
                // fallback.
                ImageLoader.loadImage(
                    binding.imageBottom,
                    rewardList[position].iconUrl,
                    ContextCompat.getDrawable(
                        TSBApplication.getContext(),
                        R.drawable.reward_point_earn_star_gold
                    )
                )
                binding.imageBottom.visibility = View.VISIBLE

                val starValue = rewardList[position].starValue!!
                // Zero counts as non-negative, so it keeps the prefix chosen above.
                if (starValue >= 0.0) {
                    binding.priceView.visibility = View.VISIBLE
                    binding.descriptionView.visibility = View.VISIBLE
                } else {
                    // Negative values: the leading sign goes into the prefix view, the rest stays.
                    binding.priceView.text = binding.descriptionView.text.subSequence(0, 1).toString()
                    // Together with the line above, a value printed as -5.0 leaves "-" in the
                    // prefix view and "5.0" here. This replaces the dash or plus set earlier,
                    // while the colour style already applied stays.
                    binding.descriptionView.text = binding.descriptionView.text.subSequence(1, binding.descriptionView.text.length).toString()
                    binding.priceView.visibility = View.VISIBLE
                    binding.descriptionView.visibility = View.VISIBLE
                }

                binding.imageMiddle.visibility = View.GONE
                // Star rows always use the black subtitle style; only non-star rows can turn red.
                TextViewCompat.setTextAppearance(binding.subtitleView, R.style.blackRewardTextStyle)
            } else {
                binding.priceView.visibility = View.GONE
                binding.descriptionView.visibility = View.GONE
                binding.imageBottom.visibility = View.GONE
                binding.imageMiddle.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    binding.imageMiddle,
                    rewardList[position].iconUrl,
                    ContextCompat.getDrawable(
                        TSBApplication.getContext(),
                        R.drawable.gold_gift_box_right_sign_circle
                    )
                )
                // A null flag counts as not expired.
                if (rewardList[position].isRewardExpired == true) {
                    TextViewCompat.setTextAppearance(binding.subtitleView, R.style.redRewardTextStyle)
                } else {
                    TextViewCompat.setTextAppearance(binding.subtitleView, R.style.blackRewardTextStyle)
                }
            }

            // Independent of the reward type: a free drink adds the top cup icon on either kind of
            // row, with the green glass drawable as fallback.
            if (rewardList[position].isFreeDrink == true) {
                binding.imageTop.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    binding.imageTop,
                    rewardList[position].freeDrinkIcon,
                    ContextCompat.getDrawable(
                        TSBApplication.getContext(),
                        R.drawable.green_glass_cup
                    )
                )
            } else {
                binding.imageTop.visibility = View.GONE
            }

            binding.titleView.text = rewardList[position].subTitle
            binding.subtitleView.text = rewardList[position].title

            // The last row has no dividers.
            if (rewardList.size -1 == position) {
                binding.dividerBottom.visibility = View.GONE
                binding.dividerTop.visibility = View.GONE
            } else {
                binding.dividerBottom.visibility = View.VISIBLE
                binding.dividerTop.visibility = View.VISIBLE
            }

            binding.container.setOnClickListener { this.ignoreClick(it) }
        }

        private fun ignoreClick(view: View) {}
    }
}
