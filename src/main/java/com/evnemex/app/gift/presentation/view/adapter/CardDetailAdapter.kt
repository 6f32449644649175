/*
 * Lists ECardCards rows showing the card name, the description rendered from HTML, and the card
 * image with a placeholder while it loads. Tapping a row's title sends that card and the adapter's
 * path value to the OnItemClickListener. onBindViewHolder sets that listener after binding.
 * cardList is dereferenced with !! in both getItemCount and onBindViewHolder, so the list must be
 * non-null before the RecyclerView first asks for the item count.
 */
package com.evnemex.app.gift.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import app.databinding.ImageTextsBinding
import app.model.ecard.ECardCards

/**
 * path is not read here. It is passed unchanged into every onItemClick, so the receiver can tell
 * which screen the card was picked from.
 */
class CardDetailAdapter(private val context: Context?,
                        private val cardList: ArrayList<ECardCards>?,
                        private val addItemClickListener: OnItemClickListener,
                        private val path: Int,) : RecyclerView.Adapter<CardDetailAdapter.DetailViewHolder>() {

    interface OnItemClickListener{
       /**
        * pathType is the adapter's path value given at construction.
        */
       fun onItemClick(card: ECardCards,pathType: Int)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int){
        holder.bind(position, context, cardList!!,path)
        // Each holder keeps the listener of the adapter that bound it.
        holder.listener=addItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):DetailViewHolder{
        val binding = DataBindingUtil.inflate<ImageTextsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_msr_detail_card,
            parent,
            false
        )
        return DetailViewHolder(binding)

    }
    override fun getItemCount(): Int = cardList!!.size

    class DetailViewHolder(itemFeaturedRowBinding: ImageTextsBinding) : RecyclerView.ViewHolder(itemFeaturedRowBinding.root) {
        private val binding = itemFeaturedRowBinding
        var listener: OnItemClickListener? = null

        /**
         * Every view in the row is written on each bind, including the cleared subtitle, so a
         * recycled holder shows nothing from its previous card.
         */
        fun bind(position: Int, context: Context?,
                 cardlist: ArrayList<ECardCards>, pathType: Int) {
            binding.detailText.text = cardlist[position].cardName
            val des= cardlist[position].cardDescription
            // The subtitle is written when the description is non-empty. Otherwise it is cleared.
            if(!des.isNullOrEmpty())
            {
                // AppUtils.fromHtml turns the description markup into styled text before it is
                // shown.
                binding.subtitleText.setText(AppUtils.fromHtml(des))
            }
            else
            {
                binding.subtitleText.setText("")
            }
            val imageUrl= cardlist[position].appCardImageUrl
            // The placeholder needs a non-null context, because of the !!.
            ImageLoader.loadImage(binding.image, imageUrl,
                ContextCompat.getDrawable(context!!, R.drawable.square_item_placeholder)
            )
            // The bound position is stored on the title view, but the click handler below does not
            // read it.
            binding.titleText.tag = position
            // The lambda captures the list and position from this bind, so the card sent is the
            // one that was bound. A rebind replaces the lambda.
            binding.titleText.setOnClickListener{
                listener?.onItemClick(cardlist[position],pathType)
            }
        }
    }

    companion object {
        var currentListener: OnItemClickListener? = null
    }
}
