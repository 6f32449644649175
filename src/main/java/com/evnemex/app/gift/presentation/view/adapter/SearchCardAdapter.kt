/*
 * Shows search results as ECardCards rows, using the same item layout as the detail list: name,
 * description and image with a placeholder. Tapping a row's title sends only the bound card to the
 * OnItemClickListener, with no path value. onBindViewHolder attaches that listener after binding.
 * cardList is dereferenced with !! in both getItemCount and onBindViewHolder, so it must be
 * non-null before the first layout.
 */
package com.evnemex.app.gift.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.utils.ImageLoader
import app.databinding.ImageTextsBinding
import app.model.ecard.ECardCards

/**
 * context must be non-null when rows bind, because bind needs it for the placeholder drawable.
 */
class SearchCardAdapter(private val context: Context?,
                        private val cardList: ArrayList<ECardCards>?,
                        private val addItemClickListener: OnItemClickListener) : RecyclerView.Adapter<SearchCardAdapter.SearchViewHolder>() {

    interface OnItemClickListener{
       fun onItemClicked(card: ECardCards)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int){
        holder.bind(position, context, cardList!!)
        // Each holder keeps the listener of the adapter that bound it.
        holder.listener=addItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):SearchViewHolder{
        val binding = DataBindingUtil.inflate<ImageTextsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_msr_detail_card,
            parent,
            false
        )
        return SearchViewHolder(binding)

    }
    override fun getItemCount(): Int = cardList!!.size

    class SearchViewHolder(itemFeaturedRowBinding: ImageTextsBinding) : RecyclerView.ViewHolder(itemFeaturedRowBinding.root) {
        private val binding = itemFeaturedRowBinding
        var listener: OnItemClickListener? = null

        /**
         * Name, description, image and click handler are all rewritten on each bind, so recycled
         * holders do not keep data from earlier results.
         */
        fun bind(position: Int, context: Context?,
                 cardlist: ArrayList<ECardCards>) {
            binding.detailText.text = cardlist[position].cardName
            // Unlike CardDetailAdapter, the description is set as plain text with no HTML
            // conversion. Any markup in it is shown as written.
            binding.subtitleText.text= cardlist[position].cardDescription
            val imageUrl= cardlist[position].appCardImageUrl
            ImageLoader.loadImage(binding.image, imageUrl,
                ContextCompat.getDrawable(context!!, R.drawable.square_item_placeholder)
            )
            // The position tag is set for the title view, but the click handler does not read it.
            binding.titleText.tag = position
            // The lambda captures this bind's list and position, so the card reported is the one
            // that was bound, even if the adapter position later shifts.
            binding.titleText.setOnClickListener{
                listener?.onItemClicked(cardlist[position])
            }
        }
    }

    companion object {
        var currentListener: OnItemClickListener? = null
    }
}
