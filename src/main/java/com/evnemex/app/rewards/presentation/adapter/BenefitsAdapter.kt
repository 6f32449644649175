/*
 * Shows a list of TierBanners, one row each, by inflating item_rewards_benefits and filling it
 * through the IconTextBinding. Each row's text goes through AppUtils.fromHtml, and two remote
 * images are loaded with ImageLoader, both falling back to the green_tier_bg drawable. Both
 * getItemCount and bind read the list through benefits!!, so it has to be set before the adapter
 * is attached to a RecyclerView.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding
import app.reward.TierBanners
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader

class BenefitsAdapter(
    private var context: Context?,
    var benefits: ArrayList<TierBanners>?
) : RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = DataBindingUtil.inflate<IconTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_rewards_benefits,
            parent,
            false
        )
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = benefits!!.size

    inner class BenefitViewHolder(private val binding: IconTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // heading is written to the subtitle view and content to the title view, each parsed
            // as HTML first.
            binding.subtitle.text =
                AppUtils.fromHtml(benefits!![position].heading)
            binding.title.text = AppUtils.fromHtml(benefits!![position].content)

            // bannerAppImageUrl fills the icon and bannerAppBGUrl fills the badge. The placeholder
            // for both comes from the application context, not from the adapter's context field.
            ImageLoader.loadImage(
                binding.icon,
                benefits!![position].bannerAppImageUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext, R.drawable.green_tier_bg
                )
            )

            ImageLoader.loadImage(
                binding.badge,
                benefits!![position].bannerAppBGUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext, R.drawable.green_tier_bg
                )
            )
        }
    }
}
