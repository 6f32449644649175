/*
 * Renders refund detail entries as a stacked card list in which each row's margins, background and
 * dividers depend on its position and on the list size. onBindViewHolder gives each holder its
 * position and entry. bindEvent first hides the optional title section and then picks a style.
 * Only the last row of a list with more than one entry can reveal the refund message, through the
 * adapter's bindDetails and showSections. Margins are given in dp and converted to pixels by the
 * holder's setMargin extension.
 */
package com.evnemex.app.events.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import app.databinding.DividerOverlayBinding
import app.model3.RefundDetails

/**
 * Adapter class responsible for showing the refund details of an event
 * @param eventList is the list of refund detail entries to show
 */
class RefundDetailsAdapter(val eventList: List<RefundDetails>) : RecyclerView.Adapter<RefundDetailsAdapter.RefundDetailsViewHolder>() {

    /**
     * Holders are recycled across positions, so bindEvent hides the title section on every bind
     * before any branch shows it again.
     */
    inner class RefundDetailsViewHolder(itemBind: DividerOverlayBinding) : RecyclerView.ViewHolder(itemBind.root) {

        private var binding: DividerOverlayBinding = itemBind
        /**
         * Captured once from the inflated layout, so even non-last rows can get a fresh copy of
         * the original background after a recycled holder had its background replaced. It is null
         * if the layout has no background.
         */
        private val defaultBackground = itemBind.rootLayout.background?.constantState

        fun bindEvent(position: Int, newList: RefundDetails) {
            val event = newList

            binding.subtitleText.text = event.refundText
            binding.labelText.text = event.refundUpdateTime
            binding.dividerEnd.visibility = View.GONE
            binding.closeIcon.visibility = View.GONE
            binding.titleText.visibility = View.GONE

            // A null currentStatus counts as false and hides the start icon.
            if (event.currentStatus == true) {
                binding.iconStart.visibility = View.VISIBLE
            } else {
                binding.iconStart.visibility = View.GONE
            }

            when {
                // A single entry gets a fully rounded card with 10 dp of margin above and below.
                eventList.size == 1 -> {
                    binding.rootLayout.setMargin(20,10,20,10)
                    binding.rootLayout.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.event_cardview_fullrounded_bg)
                }

                eventList.size > 1 -> {
                    if (position == 0) {
                        binding.rootLayout.setMargin(20,5,20,0)
                        binding.dividerTop.visibility = View.GONE
                        binding.rootLayout.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.events_cardview_background)
                        binding.dividerBottom.visibility = View.VISIBLE
                    }
                    if (position > 0) {
                        binding.rootLayout.setMargin(20,0,20,0)
                        binding.dividerTop.visibility = View.VISIBLE
                        binding.dividerBottom.visibility = View.VISIBLE
                    }
                    // The last row replaces the earlier margin with a 10 dp bottom gap and picks
                    // its bottom background by parity. With three entries, position 2 is even and
                    // gets events_cardview_bottom_bg. With two entries, position 1 is odd and gets
                    // event_bottom_grey_bg.
                    if (position == eventList.size - 1) {
                        binding.rootLayout.setMargin(20,0,20,10)
                        if (position % 2 != 0) {
                            binding.rootLayout.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.event_bottom_grey_bg)
                            bindDetails(binding,event)
                        } else {
                            binding.rootLayout.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.events_cardview_bottom_bg)
                            bindDetails(binding,event)
                        }
                        binding.dividerTop.visibility = View.VISIBLE
                        binding.dividerBottom.visibility = View.GONE
                    } else {
                        // Rows that are not last alternate: odd positions get a solid neutral
                        // colour and even positions get a new drawable from the saved default
                        // background.
                        if (position % 2 != 0) {
                            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.neutrals_warm_neutral_dark))
                        } else {
                            binding.rootLayout.background = defaultBackground?.newDrawable()
                        }
                    }
                }

            }
        }

        /**
         * Converts each dp value as (dp × density + 0.5) truncated, which rounds to the nearest
         * pixel; at density 2.75, 10 dp gives 28 px. Views whose layoutParams are not
         * MarginLayoutParams are left unchanged, and requestLayout makes the new margins take
         * effect.
         */
        private fun View.setMargin(leftDp: Int, topDp: Int, right: Int, bottomDp: Int) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                val scale = TSBApplication.mainAppContext.resources.displayMetrics.density
                val pxTop = (topDp * scale + 0.5f).toInt()
                val pxBottom = (bottomDp * scale + 0.5f).toInt()
                val pxLeft = (leftDp * scale + 0.5f).toInt()
                val pxRight = (right * scale + 0.5f).toInt()
                params.setMargins(pxLeft, pxTop, pxRight, pxBottom)
                requestLayout()
            }
        }
    }

    /**
     * Shows the message section only when refundMessage is neither null nor empty; otherwise the
     * section stays hidden as bindEvent left it.
     */
    private fun bindDetails(binding: DividerOverlayBinding, refundDetails: RefundDetails) {
        val refundMsg = refundDetails.refundMessage
        if (refundMsg.isNullOrEmpty().not()) {
            showSections(binding)
            binding.titleText.text = refundDetails.refundMessage
        }
    }

    private fun showSections(binding: DividerOverlayBinding) {
        binding.dividerEnd.visibility = View.VISIBLE
        binding.closeIcon.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
    }

    override fun onBindViewHolder(holder: RefundDetailsViewHolder,position: Int) {
        holder.bindEvent(position, eventList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundDetailsViewHolder {
        val binding = DataBindingUtil.inflate<DividerOverlayBinding>(LayoutInflater.from(parent.context), R.layout.item_refund_details, parent, false)
        return RefundDetailsViewHolder(binding)
    }

    override fun getItemCount(): Int = eventList.size
}
