/*
 * Lists FAQ sections, each with an HTML title over a nested list of its questions drawn by
 * FaqAdapter, and a footer tap opens or closes the answer area. Open sections are recorded in
 * expandedSections by adapter position. toggleAnswer writes that set on a click and bind reads it
 * back, so each section's open state survives view recycling. The arrow always follows the answer
 * area's visibility: -90 degrees when closed, 0 when open.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferListBinding
import app.reward.RewardFAQData
import app.reward.RewardFAQQuestions
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import java.util.ArrayList

class FaqAdapter2(
    val faqList: ArrayList<RewardFAQData>?,
    val from: String
) : RecyclerView.Adapter<FaqAdapter2.FaqViewHolder>() {

    /**
     * Held only in memory by this adapter instance, so a new adapter starts with every section
     * closed unless from is "filter".
     */
    private val expandedSections = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = DataBindingUtil.inflate<OfferListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_faq,
            parent,
            false
        )
        return FaqViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return faqList!!.size
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class FaqViewHolder(private val binding: OfferListBinding) : RecyclerView.ViewHolder(binding.root) {

        // Expands or collapses the answers and turns the arrow to match.
        private fun toggleAnswer(holder: FaqViewHolder, view: View) {
            if (holder.binding.contentLayout.visibility == View.GONE) {
                holder.binding.contentLayout.visibility = View.VISIBLE
                holder.binding.arrowIcon.rotation = 0f
                // bindingAdapterPosition is read at click time, so the recorded position is the
                // section the holder shows now, not when its listener was attached.
                expandedSections.add(holder.bindingAdapterPosition)
            } else {
                holder.binding.contentLayout.visibility = View.GONE
                holder.binding.arrowIcon.rotation = -90f
                expandedSections.remove(holder.bindingAdapterPosition)
            }
        }

        private fun setupNestedList() {
            // Rebuilt with a fresh FaqAdapter on every bind, from the questions of the section at
            // this holder's position.
            val offerItems: List<RewardFAQQuestions> = faqList!![absoluteAdapterPosition].attributes.questions
            binding.itemList.layoutManager = LinearLayoutManager(TSBApplication.getAppContext())
            val adapter = FaqAdapter(offerItems, from)
            binding.itemList.adapter = adapter
        }

        fun bind(position: Int) {
            binding.emptyText.text = AppUtils.fromHtml(faqList!![position].attributes.title)
            setupNestedList()
            // From the filter screen the answers are always shown; elsewhere each section keeps its state.
            val isFilter = from == "filter"
            if (isFilter) {
                binding.contentLayout.visibility = View.VISIBLE
            } else {
                // The state comes from the section itself, not from what this recycled view
                // last showed.
                binding.contentLayout.visibility =
                    if (position in expandedSections) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
            // Set only after visibility is settled, so the same rule applies in both modes and
            // matches the angles toggleAnswer uses.
            binding.arrowIcon.rotation =
                if (binding.contentLayout.visibility == View.GONE) {
                    -90f
                } else {
                    0f
                }
            // Reattached on each bind and passes this holder, so the toggle acts on whichever
            // section the holder currently shows. In filter mode a tap still closes the answers,
            // but the next bind reopens them.
            binding.footerLayout.setOnClickListener { view -> toggleAnswer(this, view) }
        }
    }
}
