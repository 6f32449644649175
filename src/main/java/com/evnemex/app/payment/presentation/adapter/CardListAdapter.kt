/*
 * Shows a list of Cards as rows with a name, a description and an image, and sends a tap on a
 * row's title to the OnItemClickEvent given at construction, along with the adapter-wide label.
 * RecyclerView calls onCreateViewHolder to inflate item_msr_detail_card and onBindViewHolder to
 * fill it. getItemCount reads the cards list passed in, so the caller must notify the adapter
 * after changing that list. Each title tap first logs an analytics event and then calls the
 * listener.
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
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.DigitalCardEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.payment.presentation.fragment.AddCardOptionFragment

class CardListAdapter(
    val cards: ArrayList<Cards>,
    val itemClickEvent: OnItemClickEvent,
    val label: String?
): RecyclerView.Adapter<CardListAdapter.CardViewHolder>() {

    inner class CardViewHolder(private val binding: ImageTextsBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(position: Int){
            binding.detailText.text = cards[position].cardName
            binding.subtitleText.text = cards[position].cardDescription
            ImageLoader.loadImage(
                binding.image,
                cards[position].appCardImageUrl,
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.square_item_placeholder)
            )
            // The title's tag holds the position it was bound at, and the click handler reads the
            // card back through it. A rebind at another position therefore points the same
            // listener at the new card.
            binding.titleText.tag = position
            binding.titleText.setOnClickListener {
                // The card name and label are put into string templates, so a null in either is
                // logged as the text "null".
                DigitalCardEventTracker.logDigitalCardEvent(
                    eventName = AnalyticsEvent.digital_card_add_item_click,
                    screenName = AnalyticsEvent.buy_a_digital_card,
                    screenClass = AddCardOptionFragment::class.simpleName,
                    cardText = "${cards[position].cardName}",
                    categoryType = "$label"
                )
                itemClickEvent.onItemClick(cards[(binding.titleText.tag as Int)], label)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextsBinding>(LayoutInflater.from(parent.context), R.layout.item_msr_detail_card, parent, false)
        return CardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(position)
    }

    interface OnItemClickEvent{
        fun onItemClick(card: Cards, label: String?)
    }
}
