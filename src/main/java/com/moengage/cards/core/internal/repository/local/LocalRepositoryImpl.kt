/*
 * Stores card rows in the CARDS table and card settings in key-value preferences, both reached
 * through the storage handler fetched for this SDK instance. Reads build a DbQuery, pass the
 * cursor to CardMarshaller for conversion and close it in finally. Every method that touches the
 * table catches Exception, logs it and falls back to an empty collection, null or -1 instead of
 * throwing. deleteCard2 only flags a row as deleted, which hides it from the filtered reads; rows
 * leave the table only through removeExpiredCards2, by deletion_time, or through clearData3, which
 * also removes every preference key this class writes.
 */
package com.moengage.cards.core.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import api.BaseRequest
import campaign.CampaignState
import com.moengage.cards.core.internal.repository.defaultSyncInterval
import com.moengage.cards.core.internal.repository.parseSyncInterval
import com.moengage.cards.core.internal.repository.syncIntervalToJson
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.utils.CoreUtils
import model.Card
import model.SyncInterval
import org.json.JSONArray
import org.json.JSONObject
import sdk.SdkInstance
import storage.query.DbQuery
import storage.query.NamedValues

internal class LocalRepositoryImpl(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    private val tag = "CardsCore_1.6.0_LocalRepositoryImpl"

    /**
     * Supplies dbAdapter for the CARDS table and preference for the key-value settings used
     * throughout this class.
     */
    private val storage = CoreInternalHelper.getStorageHandler(
        context, sdkInstance
    )

    /**
     * Shared by every read and write here to convert cursor rows and ContentValues to and from
     * Card.
     */
    private val cardMapper = CardMarshaller(context, sdkInstance)

    override fun isCardsEnabled(): Boolean {
        return CoreInternalHelper.isStorageAndApiCallEnabled(context, sdkInstance)
    }

    override fun isDataMigrated(): Boolean {
        // Returns whether encryption is enabled in this instance's config; no stored migration
        // flag is read.
        return CoreInternalHelper.getConfig(
            context, sdkInstance
        ).isEncryptionEnabled()
    }

    override fun cardsMeta(): BaseRequest {
        return CoreUtils.getBaseRequest(context, sdkInstance)
    }

    /**
     * Returns the card_id of every row that is not soft-deleted, whatever its visibility_status;
     * an error gives an empty list.
     */
    override fun getCardIds2(): List<String> {
        var cursor: Cursor? = null
        return try {
            cursor = storage.dbAdapter.query(
                tableName = "CARDS",
                query = DbQuery(
                    columns = arrayOf("card_id"),
                    where = NamedValues(
                        whereClause = "is_deleted = 0 ",
                        whereArgs = null
                    )
                )
            )
            cardMapper.cursorToIdList(cursor)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag getCardIds() : "
            }
            emptyList()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Sets is_new_card to 1 or 0 on every row with this card_id and returns the number of rows
     * changed: 0 when none match, -1 on error.
     */
    override fun updateNewCardState2(cardId: String, isNew: Boolean): Int {
        return try {
            val values = ContentValues()
            values.put("is_new_card", if (isNew) 1 else 0)

            storage.dbAdapter.update(
                tableName = "CARDS",
                values = values,
                where = NamedValues(
                    whereClause = "card_id = ? ",
                    whereArgs = arrayOf(cardId)
                )
            )
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag updateNewCardState() : "
            }
            -1
        }
    }

    /**
     * Rows come newest first by last_updated_time; an error anywhere, even midway through mapping,
     * gives an empty list rather than a partial one.
     */
    override fun getCards2(): List<Card> {
        var cursor: Cursor? = null
        return try {
            cursor = storage.dbAdapter.query(
                tableName = "CARDS",
                query = DbQuery(
                    columns = CardColumns.cardColumns,
                    where = NamedValues(
                        whereClause = "visibility_status = \"SHOW\" " +
                                " AND is_deleted = 0 ",
                        whereArgs = null,
                    ),
                    orderBy = "last_updated_time DESC"
                )
            )
            cardMapper.cursorToCards(cursor)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag getCards() : "
            }
            emptyList()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Uses the same filter and order as getCards2, plus an exact match on category that is bound
     * as an argument.
     */
    override fun getCardsForCategory2(category: String): List<Card> {
        var cursor: Cursor? = null
        return try {
            cursor = storage.dbAdapter.query(
                tableName = "CARDS",
                query = DbQuery(
                    columns = CardColumns.cardColumns,
                    where = NamedValues(
                        whereClause = "category = ? " +
                                "AND visibility_status = \"SHOW\" " +
                                " AND is_deleted = 0 ",
                        whereArgs = arrayOf(category)
                    ),
                    orderBy = "last_updated_time DESC"
                )
            )
            cardMapper.cursorToCards(cursor)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag getCardsForCategory() : "
            }
            emptyList()
        } finally {
            cursor?.close()
        }
    }

    /**
     * New cards go in with one bulkInsert. Updated cards are written one at a time and matched on
     * the _id row key against Card.id, not on card_id, so each must carry the id of its stored
     * row.
     */
    override fun addOrUpdateCards2(newCardList: List<Card>, updatedCardList: List<Card>) {
        // One try covers every step: if bulkInsert throws, no update runs, and if an update
        // throws, rows written before it stay.
        try {
            val insertList = ArrayList<ContentValues>(newCardList.size)
            newCardList.forEach { insertList.add(cardMapper.cardToContentValues(it)) }
            storage.dbAdapter.bulkInsert(
                tableName = "CARDS",
                values = insertList
            )
            updatedCardList.forEach {
                storage.dbAdapter.update(
                    tableName = "CARDS",
                    values = cardMapper.cardToContentValues(it),
                    where = NamedValues(
                        whereClause = "_id = ? ",
                        whereArgs = arrayOf(it.id.toString())
                    )
                )
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag addOrUpdateCards() : "
            }
        }
    }

    /**
     * No is_deleted filter, so soft-deleted cards are returned too; if several rows share a
     * card_id, only the first the cursor yields is mapped, and no match or an error gives null.
     */
    override fun getCardById2(cardId: String): Card? {
        var cursor: Cursor? = null
        return try {
            cursor = storage.dbAdapter.query(
                tableName = "CARDS",
                query = DbQuery(
                    columns = CardColumns.cardColumns,
                    where = NamedValues(
                        whereClause = "card_id = ? ",
                        whereArgs = arrayOf(cardId)
                    )
                )
            )

            if (cursor?.moveToFirst() == true) {
                cardMapper.cursorToCard(cursor)
            } else {
                null
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag getCardById() : "
            }
            null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Soft delete that sets is_deleted to 1, so getCardIds2, getCards2 and the pinned and category
     * reads skip the row, while getAllCards2 and getCardById2 still return it. Returns the rows
     * changed, or -1 on error.
     */
    override fun deleteCard2(cardId: String): Int {
        return try {
            val values = ContentValues()
            values.put("is_deleted", 1)
            storage.dbAdapter.update(
                tableName = "CARDS",
                values = values,
                where = NamedValues(
                    whereClause = "card_id = ? ",
                    whereArgs = arrayOf(cardId)
                )
            )
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag deleteCard() : "
            }
            -1
        }
    }

    /**
     * Hard-deletes every row, soft-deleted or not, whose deletion_time lies strictly between 0 and
     * currentTime. For currentTime 1500, a row with 1000 is removed and rows with 1500 or 0 stay,
     * so a deletion_time of 0 keeps a row out of this cleanup. Returns the count, or -1 on error.
     */
    override fun removeExpiredCards2(currentTime: Long): Int {
        return try {
            storage.dbAdapter.delete(
                tableName = "CARDS",
                where = NamedValues(
                    whereClause = "deletion_time < ? " +
                            "AND deletion_time > 0",
                    whereArgs = arrayOf(currentTime.toString())
                )
            )
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag removeExpiredCards() : "
            }
            -1
        }
    }

    /**
     * Empties the table, then removes each of the seven preference keys this class writes; one try
     * covers both, so a failing delete leaves every preference in place.
     */
    override fun clearData3() {
        try {
            storage.dbAdapter.delete(tableName = "CARDS", where = null)
            val pref = storage.preference
            pref.removeKey("card_last_sync_time")
            pref.removeKey("card_categories")
            pref.removeKey("card_sync_interval")
            pref.removeKey("card_shown_ids")
            pref.removeKey("card_stats_last_sync_time")
            pref.removeKey("card_deleted_ids")
            pref.removeKey("card_show_all_tab")
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag clearData() : "
            }
        }
    }

    /**
     * Stores the array as JSON text, which getCardCategories parses back.
     */
    override fun storeCategories2(categories: JSONArray) {
        sdkInstance.logger.log {
            "$tag storeCategories() : $categories"
        }
        storage.preference.putString("card_categories", categories.toString())
    }

    /**
     * With nothing stored, the "[]" default gives an empty list. Nothing is caught here, so a
     * stored value that is not a JSON array throws JSONException to the caller.
     */
    override fun getCardCategories(): List<String> {
        val categoryList = mutableListOf<String>()
        val categoryArray = JSONArray(
            storage.preference.getString(
                "card_categories", "[]"
            )
        )

        for (i in 0 until categoryArray.length())
            categoryList.add(categoryArray.getString(i))
        return categoryList
    }

    /**
     * Writes the columns that campaignStateToValues derives from state, plus is_pinned, to every
     * row with this card_id; returns the rows changed, or -1 on error.
     */
    override fun updateCardState3(
        cardId: String,
        state: CampaignState,
        isPinned: Boolean,
        deletionTime: Long
    ): Int {
        return try {
            val values = cardMapper.campaignStateToValues(state)
            values.put("is_pinned", if (isPinned) 1 else 0)
            // -1 means keep the stored value: a call with -1 leaves deletion_time out of the
            // update, while 5000 writes 5000, which removeExpiredCards2 later compares with its
            // currentTime.
            if (deletionTime != -1L)
                values.put("deletion_time", deletionTime)

            storage.dbAdapter.update(
                tableName = "CARDS",
                values = values,
                where = NamedValues(
                    whereClause = "card_id = ? ",
                    whereArgs = arrayOf(cardId)
                )
            )
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag updateCardState() : "
            }
            -1
        }
    }

    override fun getLastSyncTime(): Long {
        // Returns 0 when no sync time has been stored, including after clearData3.
        return storage.preference.getLong("card_last_sync_time", 0)
    }

    override fun setLastSyncTime(time: Long) {
        storage.preference.putLong("card_last_sync_time", time)
    }

    override fun storeSyncInterval(syncInterval: SyncInterval) {
        storage.preference.putString(
            "card_sync_interval", syncIntervalToJson(syncInterval).toString()
        )
    }

    /**
     * Falls back to defaultSyncInterval on three paths: nothing stored or a blank value, JSON that
     * fails to parse (which is logged), or parseSyncInterval returning null.
     */
    override fun getSyncInterval2(): SyncInterval {
        val json = storage.preference.getString("card_sync_interval", "")
        if (json.isNullOrBlank()) return defaultSyncInterval()
        try {
            val jsonObj = JSONObject(json)
            return parseSyncInterval(jsonObj) ?: defaultSyncInterval()
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag getSyncInterval() : "
            }
        }

        return defaultSyncInterval()
    }

    override fun getCardShownIds(): Set<String> {
        // The ?: turns a null from the preference store into an empty set, so callers always get a
        // non-null set.
        return storage.preference.getStringSet(
            "card_shown_ids", HashSet()
        ) ?: emptySet()
    }

    override fun addShownCardIds(ids: Set<String>) {
        // Read, merge, write: the stored set is copied before the new ids are added, so it is not
        // changed in place, and an id already present is kept once.
        val updatedIds = getCardShownIds().toMutableSet().also { it.addAll(ids) }
        storage.preference.putStringSet("card_shown_ids", updatedIds)
    }

    override fun clearShownCardIds() {
        storage.preference.removeKey("card_shown_ids")
    }

    override fun getStatsLastSyncTime(): Long {
        return storage.preference.getLong("card_stats_last_sync_time", 0L)
    }

    override fun setStatsLastSyncTime(time: Long) {
        storage.preference.putLong("card_stats_last_sync_time", time)
    }

    override fun getDeletedCardIds(): Set<String> {
        return storage.preference.getStringSet(
            "card_deleted_ids",
            setOf()
        ) ?: emptySet()
    }

    override fun addDeletedCardIds(ids: Set<String>) {
        // An empty set returns before touching the preference, so no write happens.
        if (ids.isEmpty()) return
        // Merged the same way as addShownCardIds: stored {a, b} plus {b, c} saves {a, b, c}.
        val updatedIds = getDeletedCardIds().toMutableSet().also { it.addAll(ids) }
        storage.preference.putStringSet("card_deleted_ids", updatedIds)
    }

    override fun clearDeletedCardIds() {
        storage.preference.removeKey("card_deleted_ids")
    }

    /**
     * Unlike the other reads there is no where clause, so hidden and soft-deleted rows are
     * included, newest first, and cursorToCardMap decides the keys.
     */
    override fun getAllCards2(): Map<String, Card> {
        var cursor: Cursor? = null
        return try {
            cursor = storage.dbAdapter.query(
                tableName = "CARDS",
                query = DbQuery(
                    columns = CardColumns.cardColumns,
                    where = null,
                    orderBy = "last_updated_time DESC"
                )
            )
            cardMapper.cursorToCardMap(cursor)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag getAllCards() : " }
            emptyMap()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Uses the same deletion_time window as removeExpiredCards2 but keeps only rows that are not
     * soft-deleted, as distinct card_id values. For currentTime 1500, a live row with 1000 is
     * listed and a soft-deleted row with 1000 is not.
     */
    override fun getCampaignsEligibleForDeletion2(currentTime: Long): Set<String> {
        var cursor: Cursor? = null
        return try {
            cursor = storage.dbAdapter.query(
                tableName = "CARDS",
                query = DbQuery(
                    columns = arrayOf("card_id"),
                    where = NamedValues(
                        whereClause = "is_deleted = 0 " +
                                " AND deletion_time < ? " +
                                "AND deletion_time > 0",
                        whereArgs = arrayOf(currentTime.toString())
                    )
                )
            )

            cardMapper.cursorToIdList(cursor).toSet()
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag getCampaignsEligibleForDeletion() : " }
            emptySet()
        } finally {
            cursor?.close()
        }
    }

    /**
     * is_pinned is bound as the string "1"; besides being pinned, a row must match the category,
     * have visibility_status SHOW and not be soft-deleted.
     */
    override fun getPinnedCardsForCategory2(category: String): List<Card> {
        var cursor: Cursor? = null
        return try {
            cursor = storage.dbAdapter.query(
                tableName = "CARDS",
                query = DbQuery(
                    columns = CardColumns.cardColumns,
                    where = NamedValues(
                        whereClause = "is_pinned" + " = ? " +
                                " AND category = ? " +
                                " AND visibility_status = \"SHOW\" " +
                                " AND is_deleted = 0 ",
                        whereArgs = arrayOf("1", category)
                    ),
                    orderBy = "last_updated_time DESC"
                )
            )
            cardMapper.cursorToCards(cursor)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag getPinnedCardsForCategory() : " }
            emptyList()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Same query as getPinnedCardsForCategory2 without the category test, newest first.
     */
    override fun getPinnedCards2(): List<Card> {
        var cursor: Cursor? = null
        return try {
            cursor = storage.dbAdapter.query(
                tableName = "CARDS",
                query = DbQuery(
                    columns = CardColumns.cardColumns,
                    where = NamedValues(
                        whereClause = "is_pinned" + " = ? " +
                                " AND visibility_status = \"SHOW\" " +
                                " AND is_deleted = 0 ",
                        whereArgs = arrayOf("1")
                    ),
                    orderBy = "last_updated_time DESC"
                )
            )
            cardMapper.cursorToCards(cursor)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag getPinnedCards() : " }
            emptyList()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Reads false until setShowAllTab stores a value; clearData3 brings it back to false by
     * removing the key.
     */
    override fun isShowAllTabEnabled(): Boolean {
        return storage.preference.getBoolean(
            "card_show_all_tab", false
        )
    }

    override fun setShowAllTab(isShown: Boolean) {
        storage.preference.putBoolean("card_show_all_tab", isShown)
    }
}
