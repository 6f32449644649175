/*
 * Turns each card's template type into a view type code, 1001 for BASIC and 1002 for ILLUSTRATION,
 * inflates the matching default layout and view holder for that code, and on bind casts the holder
 * back to that type and hands it the card. The list calls getItemViewType, then
 * onCreateViewHolder, then onBindViewHolder, so the codes in the first two methods must stay in
 * step. One ImageLoader is shared by every holder this adapter binds.
 */
package com.moengage.cards.ui.internal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import cardlist.CardListAdapter2
import cardlist.CardViewHolder
import com.moengage.cards.ui.CardLayoutRes
import com.moengage.cards.ui.adapter.CardAdapter
import com.moengage.cards.ui.internal.ImageLoader
import coremodel.SdkInstance
import cardmodel.Card
import cardtypes.CardType

/*
 *  Card adapter to build view and bind the view with the card data.
 *  Building and binding is delegated to the type specific viewHolders.
 * */
internal class DefaultCardAdapter(
    private val activity: Activity,
    private val sdkInstance: SdkInstance
) : CardAdapter() {

    /**
     * Created once per adapter and passed to every onBind call, so all rows share the same loader.
     */
    private val imageLoader = ImageLoader(sdkInstance)

    private val tag = "CardsUI_1.6.1_DefaultCardAdapter"

    override fun onBindViewHolder(
        viewHolder: CardViewHolder,
        position: Int,
        card: Card,
        cardListAdapter: CardListAdapter2
    ) {
        try {
            // The cast only holds because getItemViewType sent BASIC cards to code 1001, which
            // creates a BasicViewHolder. If the mapping drifts, the ClassCastException is caught
            // below.
            if (card.payload().templateType() == CardType.BASIC) {
                (viewHolder as BasicViewHolder).onBind(
                    activity,
                    card,
                    imageLoader,
                    position,
                    cardListAdapter
                )
            } else if (card.payload().templateType() == CardType.ILLUSTRATION) {
                (viewHolder as IllustrationViewHolder).onBind(
                    activity,
                    card,
                    imageLoader,
                    position,
                    cardListAdapter
                )
            }
        } catch (e: Exception) {
            // Errors are logged and not rethrown, so one bad card does not stop the list. The
            // holder then keeps whatever state the failed bind left behind.
            sdkInstance.logger.log(1, e) {
                "$tag onBindViewHolder() : "
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CardViewHolder {
        // These codes must match the values returned by getItemViewType. Any other code fails fast
        // instead of producing a holder that cannot be bound.
        when (viewType) {
            1001 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    CardLayoutRes.DEFAULT_LAYOUT_BASIC_CARD, viewGroup, false
                )
                return BasicViewHolder(view, sdkInstance)
            }
            1002 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    CardLayoutRes.DEFAULT_LAYOUT_ILLUSTRATION_CARD, viewGroup, false
                )
                return IllustrationViewHolder(view, sdkInstance)
            }
            else -> {
                throw IllegalStateException("Invalid viewType")
            }
        }
    }

    /**
     * This function returns the int representing the type of the card based on the type provided
     * in the card object.
     * */
    override fun getItemViewType(index: Int, card: Card): Int {
        // This when has no else branch, so it compiles only while it covers every CardType value.
        // A new type would need a code here and a branch in onCreateViewHolder.
        return when (card.payload().templateType()) {
            CardType.BASIC -> {
                1001
            }
            CardType.ILLUSTRATION -> {
                1002
            }
        }
    }
}
