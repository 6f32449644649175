package com.moengage.cards.ui.adapter

import android.view.ViewGroup
import androidx.annotation.Keep
import cardadapter.CardListAdapter2
import cardadapter.CardViewHolder
import cardmodel.Card

/**
 * Provides a definition of adapter for rendering the cards.
 */
@Keep
public abstract class CardAdapter {

    /**
     * Creates a {@code CardViewHolder} for the given viewType.
     *
     * @param parent Parent for the viewHolder
     * @param viewType integer defining viewType for the card
     * @return CardViewHolder
     */
    public abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder

    /**
     * Binds data to the views inside {@code CardViewHolder}.
     *
     * @param viewHolder holds all the views inside the layout
     * @param position position of the viewHolder within the provided {@code List<Card>}
     * @param card Object for the layout
     * @param cardListAdapter2 {@code CardListAdapter2} for this adapter.
     */
    public abstract fun onBindViewHolder(
        viewHolder: CardViewHolder,
        position: Int,
        card: Card,
        cardListAdapter2: CardListAdapter2
    )

    /**
     * Returns the viewType associated with the card.
     *
     * @param position position of {@code card}
     * @param card Card object for the card to be displayed.
     * @return integer represents the viewType
     */
    public abstract fun getItemViewType(position: Int, card: Card): Int
}
