/*
 * Keeps card display state in step between the card storage and the in-memory state cache, and
 * raises the delivery and impression events. Both stores are fetched from CardsModule on each call
 * for this SDK instance. The cache holds three id sets (delivered, impression, shown), which
 * clearData and onLogout empty along with the storage cache. onCardShown raises the show counts
 * once per card id until the cache is cleared, stores the state through updateCardState, then
 * dispatches the impression event. trackCardDelivered walks the stored cards, asks CardEvaluator
 * whether each can be shown now, and marks each dispatched card as no longer pending.
 */
package com.moengage.cards.core.internal.repository

import android.content.Context
import com.moengage.cards.core.internal.CardPropertiesUtils
import com.moengage.cards.core.internal.CardsModule
import com.moengage.core.EventProperties
import com.moengage.core.internal.utils.CoreUtils
import event.EventDispatcher
import model.Card
import sdk.SdkInstance

internal class CardsRepository(
    private val sdkInstance: SdkInstance,
) {
    private val tag = "CardsCore_1.6.0_CardsBL"

    /**
     * Clears cards Data from local cache.
     */
    fun clearData(context: Context) {
        // Failures in storage or cache access are logged at level 1 and not rethrown.
        try {
            sdkInstance.logger.log {
                "$tag clearData() : "
            }

            CardsModule.cardsStorage(context, sdkInstance).clearCache()
            val stateCache = CardsModule.cardStateCache(sdkInstance)
            // All three id sets are emptied, so a card shown before the clear is counted again,
            // and its impression tracked again, the next time it is shown.
            stateCache.deliveredCardIds.clear()
            stateCache.impressionCardIds.clear()
            stateCache.shownCardIds.clear()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag clearData() : "
            }
        }
    }

    /**
     * On card display, updates the state and triggers impression events.
     */
    fun onCardShown(context: Context, card: Card) {

        sdkInstance.logger.log {
            "$tag onCardShown() : Card $card"
        }

        val stateCache = CardsModule.cardStateCache(sdkInstance)
        // A card id already in shownCardIds returns here with no count change, no storage write
        // and no event. Repeated calls for the same card between cache clears therefore count as
        // one showing.
        if (stateCache.shownCardIds.contains(card.id)) {
            return
        }

        // Counts are raised before updateCardState so that the stored campaign state includes this
        // showing; for example, totalShowCount 2 is stored as 3.
        card.state.campaignState.localShowCount++
        card.state.campaignState.totalShowCount++

        if (card.state.campaignState.firstSeen == -1L) {
            // A firstSeen of -1 marks a card never seen, the same value parseCampaignState uses
            // when no state JSON exists. The seen state and sync time are therefore set only on
            // the first counted showing.
            updateCardSeenState(card)
        }

        // The id is recorded before the storage write and the event, so a repeat call skips this
        // card even if a later step throws.
        stateCache.shownCardIds.add(card.id)
        stateCache.impressionCardIds.add(card.id)
        updateCardState(context, card)
        trackCardImpression(context, card)
    }

    /**
     * Logout flow: resets the card storage and clears the in-memory state cache.
     */
    fun onLogout(context: Context) {
        try {
            sdkInstance.logger.log {
                "$tag onLogout() : "
            }
            val cardStorage = CardsModule.cardsStorage(context, sdkInstance)
            // Unlike clearData, logout refreshes the cards and their states in storage before
            // clearing the storage cache, then empties the same three id sets.
            cardStorage.refreshCards()
            cardStorage.refreshCardStates()
            cardStorage.clearCache()

            val stateCache = CardsModule.cardStateCache(sdkInstance)
            stateCache.deliveredCardIds.clear()
            stateCache.impressionCardIds.clear()
            stateCache.shownCardIds.clear()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag onLogout() : "
            }
        }
    }

    /**
     * Refreshes cards and card states in storage without touching the storage cache or the
     * in-memory id sets; errors are logged and dropped.
     */
    fun syncData(context: Context) {
        try {
            sdkInstance.logger.log {
                "$tag syncData() : "
            }

            val cardStorage = CardsModule.cardsStorage(context, sdkInstance)

            cardStorage.refreshCards()
            cardStorage.refreshCardStates()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag syncData() : "
            }
        }
    }

    /**
     * Tracks the card delivered event for cards whose delivery is pending and which can be shown.
     */
    fun trackCardDelivered(context: Context) {
        try {
            sdkInstance.logger.log {
                "$tag trackCardDelivered() : "
            }

            val storage = CardsModule.cardsStorage(context, sdkInstance)
            val allCards = storage.getAllCards()
            // With no stored cards there is nothing to track, so the tracker and evaluator are
            // never built.
            if (allCards.isEmpty()) return

            val trackedCards = CartTracker(sdkInstance.logger).filterCards(allCards)
            val canShowValidator = CardEvaluator(sdkInstance.logger)
            // The time is passed on in milliseconds; canShowCard divides it by 1000 before
            // comparing it with the card expiry.
            val currentTime = CoreUtils.currentTimeMillis()
            trackedCards.forEach {
                // A card must be pending delivery and pass the show rules. Cards that fail either
                // check stay pending and are checked again on the next call.
                if (it.isDeliveryPending && canShowValidator.canShowCard(it, currentTime)) {
                    val properties = EventProperties().apply {
                        CardPropertiesUtils.addBasicProperties(it.campaignId, it.campaignName, this)
                        build()
                    }
                    EventDispatcher.dispatchEvent(context, "MOE_CARD_DELIVERED", properties, sdkInstance.instanceMeta.appId)
                    // Delivery is marked done only after the event is dispatched, so a card whose
                    // dispatch throws stays pending. A throw from dispatch or from this update
                    // ends the loop for the remaining cards, and the catch logs it.
                    storage.updateDeliveryState(it.id, false)
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag trackCardDelivered() : "
            }
        }
    }

    private fun trackCardImpression(context: Context, card: Card) {

        // The impression event carries the full card properties, while the delivered event carries
        // only the campaign id and name.
        val properties = EventProperties().apply {
            CardPropertiesUtils.addCardProperties(card, this)
            build()
        }

        EventDispatcher.dispatchEvent(
            context,
            "MOE_CARD_IMPRESSION",
            properties,
            sdkInstance.instanceMeta.appId
        )
    }

    /**
     * Update card state in db.
     */
    fun updateCardState(context: Context, card: Card) {
        try {
            sdkInstance.logger.log {
                "$tag updateCardState() : $card"
            }
            // Writes the campaign state, show time and next sync time under the card id. A failure
            // is logged and swallowed, so onCardShown still goes on to track the impression.
            CardsModule.cardsStorage(context, sdkInstance).updateCardState(
                cardId = card.id,
                cardState = card.state.campaignState,
                showTime = card.state.showTime,
                nextSyncTime = card.state.nextSyncTime
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag updateCardState() : "
            }
        }
    }

    /**
     * Update sync interval and sync time when a card is seen.
     */
    private fun updateCardSeenState(card: Card) {
        // The seen time is stored in seconds. With firstSeen 1000 and appOpen 2700, nextSyncTime
        // becomes 3700; an appOpen of -1 leaves nextSyncTime unchanged.
        card.state.campaignState.firstSeen = CoreUtils.currentTimeSeconds()
        if (card.state.syncInterval.appOpen != -1L) {
            card.state.nextSyncTime = (
                    card.state.campaignState.firstSeen + card.state.syncInterval.appOpen
                    )
        }
    }
}
