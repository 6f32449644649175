/*
 * Shows one collapsible card per TierContent, styled by the row's tier name and expanded by
 * default for the user's current tier. Each bind sets visibility from currentTier and the login
 * flag, then sets star, tint, padding and title from the tier name. It also builds a nested
 * BenefitsAdapter from the row's tier banners. Tapping the header toggles the benefits title and
 * nested list, using the title's current visibility as the state. Because getItemViewType returns
 * the position, RecyclerView only reuses a holder for the same position, so settings made in one
 * branch do not carry over to another row.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import app.databinding.StoreListBinding4
import app.reward.TierBanners
import app.reward.TierContent
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils

class TierContentAdapter(
    var context: Context?,
    var tierContentList: ArrayList<TierContent>,
    var currentTier: String?
) : RecyclerView.Adapter<TierContentAdapter.TierViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierViewHolder {
        val binding = DataBindingUtil.inflate<StoreListBinding4>(
            LayoutInflater.from(parent.context),
            R.layout.tier_details_green_benefits,
            parent,
            false
        )
        return TierViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TierViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = tierContentList.size

    override fun getItemViewType(position: Int): Int = position

    inner class TierViewHolder(private val binding: StoreListBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // The name from getTierSelection is compared case-insensitively, so a currentTier of
            // "gold" expands the "GOLD" row. A null or empty currentTier never takes this expanded
            // branch.
            val selectedTier = tierContentList[position].getTierSelection()

            // The user's own tier is always expanded
            if (!currentTier.isNullOrEmpty() && selectedTier.equals(currentTier, ignoreCase = true)) {
                binding.priceText.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.leftIcon.rotation = 0.0f
            } else {
                // Other tiers start collapsed, with the arrow turned 180 degrees, for logged-in
                // users, and expanded for logged-out ones. The price text is hidden in both cases.
                if (AppPreferences.prefModel.isLogin) {
                    binding.titleText.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    binding.leftIcon.rotation = 180f
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.leftIcon.rotation = 0.0f
                }

                binding.priceText.visibility = View.GONE
            }

            when {
                // WELCOME and GREEN use the green star and tint, and every other tier name gets
                // the gold styling.
                selectedTier.equals("WELCOME", ignoreCase = true) -> {
                    binding.rightIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.single_green_star
                        )
                    )
                    binding.divider.backgroundTintList = ContextCompat.getColorStateList(
                        TSBApplication.mainAppContext,
                        R.color.greens_digital_green
                    )
                    // The title reads my_benefits when currentTier is this row's tier or one
                    // checked in a later branch. For a WELCOME row, any of WELCOME, GREEN or GOLD
                    // qualifies; for GREEN, only GREEN or GOLD; for the rest, only GOLD. With
                    // currentTier "GREEN", the WELCOME and GREEN rows say my_benefits and a GOLD
                    // row says benefits_youll_receive.
                    if ("WELCOME".equals(currentTier, ignoreCase = true) ||
                        "GREEN".equals(currentTier, ignoreCase = true) ||
                        "GOLD".equals(currentTier, ignoreCase = true)
                    )
                        binding.titleText.text = context!!.getString(R.string.my_benefits)
                    else
                        binding.titleText.text =
                            context!!.getString(R.string.benefits_youll_receive)
                }

                selectedTier.equals("GREEN", ignoreCase = true) -> {
                    binding.rightIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.single_green_star
                        )
                    )
                    binding.divider.backgroundTintList = ContextCompat.getColorStateList(
                        TSBApplication.mainAppContext,
                        R.color.greens_digital_green
                    )
                    // setPadding takes pixels, so the top padding of 35 is not scaled by screen
                    // density.
                    binding.footerLayout.setPadding(0, 35, 0, 0)
                    if ("GREEN".equals(currentTier, ignoreCase = true) ||
                        "GOLD".equals(currentTier, ignoreCase = true)
                    )
                        binding.titleText.text = context!!.getString(R.string.my_benefits)
                    else
                        binding.titleText.text =
                            context!!.getString(R.string.benefits_youll_receive)
                }

                else -> {
                    binding.rightIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.gold_star
                        )
                    )
                    binding.divider.backgroundTintList = ContextCompat.getColorStateList(
                        TSBApplication.mainAppContext,
                        R.color.ui_kit_rewards_gold
                    )
                    binding.footerLayout.setPadding(0, 35, 0, 0)
                    // Only this last branch moves the bottom divider, giving it a top margin of 10
                    // through setViewMarginsDp.
                    AppUtils.setViewMarginsDp(
                        binding.bottomDivider, 0, 10, 0, 0
                    )
                    if ("GOLD".equals(currentTier, ignoreCase = true)) {
                        binding.titleText.text = context!!.getString(R.string.my_benefits)
                    } else {
                        binding.titleText.text =
                            context!!.getString(R.string.benefits_youll_receive)
                    }
                }
            }

            // A tier of "Gold" gives "Gold " followed by the tier string.
            binding.subtitleText.text =
                selectedTier + " " + context!!.getResources().getString(R.string.tier)
            binding.actionText.text = AppUtils.fromHtml(
                tierContentList[position].getDescription()
            )

            val tierBanners = tierContentList[position].getTierBanners()
            // The banners are copied into a new list, and a new BenefitsAdapter and
            // LinearLayoutManager are set on every bind. When getTierBanners is null, the nested
            // list keeps whatever adapter it already had.
            if (tierBanners != null) {
                val benefitsList = ArrayList<TierBanners>().apply {
                    addAll(tierBanners)
                }
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(TSBApplication.mainAppContext)
                val benefitsAdapter = BenefitsAdapter(context!!, benefitsList)
                binding.recyclerView.adapter = benefitsAdapter
            }

            // The toggle reads and writes only the title, nested list and arrow, so priceText
            // stays as bind left it. The state lives in the views, not the adapter, so a rebind
            // resets it to the default chosen above.
            binding.headerLayout.setOnClickListener { v ->
                if (binding.titleText.visibility == View.VISIBLE) {
                    binding.titleText.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    binding.leftIcon.rotation = 180f
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.leftIcon.rotation = 0.0f
                }
            }
        }
    }
}
