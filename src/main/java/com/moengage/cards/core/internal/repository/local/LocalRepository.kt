/*
 * Declares the storage contract for cards: reads and updates of stored card rows, soft and hard
 * deletion, and preference-backed values such as sync times, the sync interval, shown and deleted
 * card id sets, categories and the show-all-tab flag. LocalRepositoryImpl implements it with a
 * CARDS table for card rows and key-value preferences for everything else.
 */
package com.moengage.cards.core.internal.repository.local

import api.BaseRequest
import campaign.CampaignState
import model.Card
import model.SyncInterval
import org.json.JSONArray

internal interface LocalRepository {

    fun isDataMigrated(): Boolean

    fun isCardsEnabled(): Boolean

    fun cardsMeta(): BaseRequest

    fun getCardIds2(): List<String>

    fun updateNewCardState2(cardId: String, isNew: Boolean): Int

    /**
     * Returns the visible cards that are not deleted.
     */
    fun getCards2(): List<Card>

    fun getCardsForCategory2(category: String): List<Card>

    fun addOrUpdateCards2(newCardList: List<Card>, updatedCardList: List<Card>)

    fun getCardById2(cardId: String): Card?

    fun deleteCard2(cardId: String): Int

    fun storeCategories2(categories: JSONArray)

    /**
     * In LocalRepositoryImpl a deletionTime of -1 leaves the stored deletion time unchanged.
     */
    fun updateCardState3(
        cardId: String,
        state: CampaignState,
        isPinned: Boolean,
        deletionTime: Long
    ): Int

    fun getLastSyncTime(): Long

    fun setLastSyncTime(time: Long)

    fun storeSyncInterval(syncInterval: SyncInterval)

    fun getSyncInterval2(): SyncInterval

    fun getCardShownIds(): Set<String>

    fun addShownCardIds(ids: Set<String>)

    fun getStatsLastSyncTime(): Long

    fun setStatsLastSyncTime(time: Long)

    fun removeExpiredCards2(currentTime: Long): Int

    fun clearData3()

    fun getDeletedCardIds(): Set<String>

    fun addDeletedCardIds(ids: Set<String>)

    fun clearDeletedCardIds()

    fun getAllCards2(): Map<String, Card>

    /**
     * Covers the same deletion-time window that removeExpiredCards2 uses, but skips cards already
     * soft-deleted.
     */
    fun getCampaignsEligibleForDeletion2(currentTime: Long): Set<String>

    fun getPinnedCardsForCategory2(category: String): List<Card>

    fun getPinnedCards2(): List<Card>

    fun clearShownCardIds()

    fun isShowAllTabEnabled(): Boolean
    fun setShowAllTab(isShown: Boolean)

    fun getCardCategories(): List<String>
}
