/*
 * Shows search results as rows with a card name, a description and an image. A tap on a row's
 * title passes the card and that card's own categoryName to the OnItemClickEvent. Like
 * CardListAdapter, it inflates item_msr_detail_card and reads the cards list directly. It logs no
 * analytics and takes no adapter-wide label.
 */
package com.evnemex.app.payment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.card.model.Cards
import app.databinding.ImageTextsBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader

class SearchCardListAdapter(
    val cards: ArrayList<Cards>,
    val itemClickEvent: OnItemClickEvent
): RecyclerView.Adapter<SearchCardListAdapter.SearchCardViewHolder>() {

    inner class SearchCardViewHolder(private val binding: ImageTextsBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(position: Int){
            binding.detailText.text = cards[position].cardName
            binding.subtitleText.text = cards[position].cardDescription
            ImageLoader.loadImage(binding.image, cards[position].appCardImageUrl, ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.square_item_placeholder))
            // The click reads both the card and its categoryName through this tag, so the category
            // passed always belongs to the card passed.
            binding.titleText.tag = position
            binding.titleText.setOnClickListener { itemClickEvent.onItemClick(cards[(binding.titleText.tag as Int)],cards[(binding.titleText.tag as Int)].categoryName) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCardViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextsBinding>(LayoutInflater.from(parent.context), R.layout.item_msr_detail_card, parent, false)
        return SearchCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: SearchCardViewHolder, position: Int) {
        holder.bind(position)
    }

    interface OnItemClickEvent{
        fun onItemClick(item: Cards, categoryName: String?)
    }
}
