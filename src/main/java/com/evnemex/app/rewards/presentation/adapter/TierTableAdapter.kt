/*
 * Draws a tier benefits table in which position 0 is a fixed header and each later position shows
 * one KybTable entry with three icon columns. getItemViewType returns 0 for the header and 1 for
 * rows, onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on the
 * holder's class. A row bind reads its entry at position - 1 and clears all three icons. It then
 * walks the entry's tier benefits and sets a tick or a cross per column by matching the tier name.
 * context supplies the drawables and is dereferenced with !!, so row binds need it non-null.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PriceSummaryBinding
import app.databinding.ThreeIconBinding
import app.reward.KybTable
import app.reward.TierBenefitsChart
import com.evnemex.app.R

class TierTableAdapter(
    var context: Context?,
    var kybList: ArrayList<KybTable>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // One extra item for the header row.
    override fun getItemCount(): Int {
        return kybList.size + 1
    }

    /**
     * Neither bind uses the position argument; the row holder reads its own position instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is RowViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            0 -> {
                val binding: PriceSummaryBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_tier_table_header, parent, false
                )
                HeaderViewHolder(binding)
            }
            else -> {
                val binding: ThreeIconBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_tier_table_row, parent, false
                )
                RowViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any position above 0 is a row, so, for example, position 3 gets type 1 and shows
        // kybList[2].
        return if (position > 0) 1 else 0
    }

    inner class HeaderViewHolder(private val binding: PriceSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // From left to right the columns are benefit name, Green, Gold and Welcome.
            // RowViewHolder puts Green in firstIcon, Gold in secondIcon and Welcome in thirdIcon,
            // which places each mark under its matching header.
            binding.firstText.text = "Benefits"
            binding.secondText.text = "Green"
            binding.thirdText.text = "Gold"
            binding.fourthText.text = "Welcome"
        }
    }

    inner class RowViewHolder(private val binding: ThreeIconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Position 0 is the header, so rows are shifted by one.
            binding.label.text = kybList[position - 1].getTitle()
            // Clearing first means a recycled row drops the marks of its previous entry, and a
            // column with no matching tier entry stays blank.
            binding.firstIcon.setImageDrawable(null)
            binding.secondIcon.setImageDrawable(null)
            binding.thirdIcon.setImageDrawable(null)
            // A null tierBenefitsChart leaves this list empty, so all icons stay cleared in this bind.
            val list1 = ArrayList<TierBenefitsChart>()
            kybList[position - 1].getTierBenefitsChart()?.let { list1.addAll(it) }
            // Entries apply in list order, and a later entry for the same column overwrites an
            // earlier one.
            for (i in list1.indices) {
                // Matching uses contains and tests Gold before Green and Welcome, so a tier name
                // holding more than one of these words only sets the Gold column; a null tier
                // throws on the !!.
                if (list1[i].getTier()!!.contains("Gold")) {
                    // An available benefit shows the gold tick, and an unavailable one shows the
                    // red cross.
                    if (list1[i].getAvailable()) {
                        binding.secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.tier_right_gold
                            )
                        )
                    } else {
                        binding.secondIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.tier_cross_red
                            )
                        )
                    }
                } else if (list1[i].getTier()!!.contains("Green")) {
                    if (list1[i].getAvailable()) {
                        binding.firstIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.tier_right_green
                            )
                        )

                    } else {
                        binding.firstIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.tier_cross_red
                            )
                        )
                    }
                } else if (list1[i].getTier()!!.contains("Welcome")) {
                    // Welcome uses the same green tick as the Green column.
                    if (list1[i].getAvailable()) {

                        binding.thirdIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.tier_right_green
                            )
                        )
                    } else {
                        binding.thirdIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.tier_cross_red
                            )
                        )
                    }
                } else {
                    // A tier that matches none of the three names puts a cross in all three
                    // columns, overwriting any ticks set by earlier entries; later entries can set
                    // those columns again.
                    binding.thirdIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.tier_cross_red
                        )
                    )
                    binding.secondIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.tier_cross_red
                        )
                    )
                    binding.firstIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.tier_cross_red
                        )
                    )
                }
            }
        }
    }
}
