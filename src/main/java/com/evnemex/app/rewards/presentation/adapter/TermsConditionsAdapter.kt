/*
 * Shows tier rules as rows of HTML text with an icon, read from visibleItems, a working copy of
 * the full list. collapse and expand refill that copy and then force a full rebind. isCollapsible
 * picks the image: getAppImageUrl when true, getTierAppImageUrl otherwise, both with the square
 * placeholder.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageLayoutBinding
import app.reward.TierRule
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import java.util.ArrayList

class TermsConditionsAdapter(
    private val howItWorkList: ArrayList<TierRule>,
    val isCollapsible: Boolean = false
) : RecyclerView.Adapter<TermsConditionsAdapter.TermsConditionsViewHolder>() {

    var useAltImage: Boolean = false
    /**
     * Starts equal to the full list. getItemCount and bind both read it, so positions always refer
     * to the rows currently shown.
     */
    val visibleItems = ArrayList<TierRule>()

    init {
        visibleItems.addAll(howItWorkList)
    }

    // Shows only the first three entries.
    fun collapse() {
        visibleItems.clear()
        var index = 0
        // Reads indexes 0 to 2 unconditionally, so the full list needs at least three entries
        // before this is called.
        while (index < 3) {
            visibleItems.add(howItWorkList[index])
            index++
        }
        // A full data-set change is signalled because the backing list's size and contents are
        // both replaced.
        notifyDataSetChanged()
    }

    fun expand() {
        visibleItems.clear()
        visibleItems.addAll(howItWorkList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun onBindViewHolder(viewHolder: TermsConditionsViewHolder, i: Int) {
        viewHolder.bind(i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsConditionsViewHolder {
        val binding = DataBindingUtil.inflate<ImageLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.promotional_terms_conditions_item_layout,
            parent,
            false
        )
        return TermsConditionsViewHolder(binding)
    }

    inner class TermsConditionsViewHolder(private val binding: ImageLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The trim runs on the raw markup before fromHtml, so surrounding whitespace is
            // dropped before parsing.
            binding.textView.text = AppUtils.fromHtml(visibleItems[position].getContent().toString().trim())
            if (this@TermsConditionsAdapter.isCollapsible) {
                ImageLoader.loadImage(
                    binding.imgIcon,
                    visibleItems[position].getAppImageUrl(),
                    ContextCompat.getDrawable(
                        TSBApplication.getAppContext(),
                        R.drawable.square_item_placeholder
                    )
                )
                // Returning here stops the tier image load below from replacing the load just
                // started.
                return
            }
            ImageLoader.loadImage(
                binding.imgIcon,
                visibleItems[position].getTierAppImageUrl(),
                ContextCompat.getDrawable(
                    TSBApplication.getAppContext(),
                    R.drawable.square_item_placeholder
                )
            )
        }
    }
}
