/*
 * Shows a horizontal set of category titles from ECardAttributes. Each item's isFocused flag picks
 * the selected or unselected text style and shows or hides the top divider. A tap reports the
 * holder's adapter position to the TypeClickListener attached in onBindViewHolder. The adapter
 * never changes isFocused itself, so the highlight moves only after the caller updates the flags
 * and the rows are bound again.
 */
package com.evnemex.app.gift.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import app.databinding.TextDividerBinding
import app.model.ecard.ECardAttributes

/**
 * itemlist is read on every bind, so changes to the flags show up only after a notify call makes
 * the rows bind again.
 */
class MSRListAdapter (
    private val context: Context?,
    private var itemlist: ArrayList<ECardAttributes>,
    private val typeClickListener: TypeClickListener
) :
    RecyclerView.Adapter<MSRListAdapter.MsrTitleViewHolder>() {

    override fun onBindViewHolder(holder: MsrTitleViewHolder, position: Int) {
        holder.bind(position, context, itemlist)
        // Each holder keeps the listener of the adapter that bound it.
        holder.listener = typeClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsrTitleViewHolder {
        val binding = DataBindingUtil.inflate<TextDividerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_msr_card_title,
            parent,
            false
        )
        return MsrTitleViewHolder(binding)
    }

    override fun getItemCount(): Int = itemlist.size


   class MsrTitleViewHolder(itemMsrCardTitleBinding: TextDividerBinding) : RecyclerView.ViewHolder(itemMsrCardTitleBinding.root) {
        private val binding = itemMsrCardTitleBinding
        var listener: TypeClickListener? = null

        fun bind(position: Int, context: Context?, itemlist: ArrayList<ECardAttributes>) {
            binding.titleView.text = itemlist[position].categoryName
            // Both branches set the style and the divider. Without that, a recycled holder would
            // keep the highlight of the row it showed before.
            if(itemlist[position].isFocused)
            {
                binding.titleView.setTextAppearance(context,R.style.SelectedMainCategoryTabTheme)
                binding.topDivider.visibility= View.VISIBLE
            }
            else{
                binding.titleView.setTextAppearance(context,R.style.UnSelectedMainCategoryTabTheme)
                binding.topDivider.visibility= View.GONE
            }
            binding.titleView.setOnClickListener{
                // adapterPosition is read at tap time. It can be RecyclerView.NO_POSITION (-1)
                // while an update is pending or the row is being removed.
                listener?.onTypeSelected(adapterPosition)
            }
        }
    }

    /**
     * Receives the tapped index into the adapter's list.
     */
    interface TypeClickListener {
        fun onTypeSelected(position: Int)
    }

    companion object {
        var currentListener: TypeClickListener? = null
    }
}
