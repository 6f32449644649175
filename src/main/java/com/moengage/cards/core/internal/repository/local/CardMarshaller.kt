/*
 * Converts card rows between SQLite cursors, Card objects and ContentValues. Reads depend on fixed
 * column positions rather than column names, while writes use column names. The campaign payload
 * is decoded with StorageUtils on read and encoded on write, and the campaign state is stored as
 * JSON text built and parsed by ParsingUtils. The list and map helpers walk the cursor from its
 * first row and skip any row that fails to parse.
 */
package com.moengage.cards.core.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.cards.core.internal.repository.ParsingUtils
import com.moengage.core.internal.storage.StorageUtils
import org.json.JSONObject
import sdk.SdkInstance
import u9.Card
import w9.CampaignState
import w9.VisibilityStatus

internal class CardMarshaller(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) {

    private val tag = "CardsCore_1.6.0_MarshallingHelper"

    /**
     * Only the campaign_state column is set, so an update using these values changes that column
     * alone. It is serialized the same way as in cardToContentValues.
     */
    fun campaignStateToValues(campaignState: CampaignState): ContentValues {
        return ContentValues().apply {
            put(
                "campaign_state",
                ParsingUtils.campaignStateToJson(campaignState).toString()
            )
        }
    }

    /**
     * Reads column 0 of each row as a string. A null cursor or one with no rows gives an empty
     * list, and the cursor is not closed here.
     */
    fun cursorToIdList(cursor: Cursor?): List<String> {
        val idList = mutableListOf<String>()
        if (cursor == null || !cursor.moveToFirst()) return idList
        do {
            val id = cursor.getString(0)
            idList.add(id)
        } while (cursor.moveToNext())
        return idList
    }

    fun cursorToCards(cursor: Cursor?): List<Card> {
        val cardList = mutableListOf<Card>()
        if (cursor == null || !cursor.moveToFirst()) return cardList
        do {
            // A row that fails to parse gives null and is skipped. Inside a do-while, continue
            // jumps to the loop condition, so moveToNext still runs and the loop does not stall on
            // the bad row.
            val cardEntity = cursorToCard(cursor) ?: continue
            cardList.add(cardEntity)
        } while (cursor.moveToNext())
        return cardList
    }

    fun cursorToCardMap(cursor: Cursor?): Map<String, Card> {
        val cardMap = mutableMapOf<String, Card>()
        if (cursor == null || !cursor.moveToFirst()) return cardMap
        do {
            val card = cursorToCard(cursor) ?: continue
            // The map is keyed by cardId, so if two rows share a cardId the later row replaces the
            // earlier one.
            cardMap[card.cardId] = card
        } while (cursor.moveToNext())
        return cardMap
    }

    /**
     * Get [Card] from the given [cursor].
     *
     * The column order should be same to get the card object
     * [CardSchema.ID]
     * [CardSchema.CARD_ID]
     * [CardSchema.CATEGORY]
     * [CardSchema.CAMPAIGN_STATE]
     * [CardSchema.VISIBILITY_STATUS]
     * [CardSchema.LAST_UPDATED_TIME]
     * [CardSchema.CAMPAIGN_PAYLOAD]
     * [CardSchema.IS_PINNED]
     * [CardSchema.DELETION_TIME]
     * [CardSchema.IS_NEW_CARD]
     * [CardSchema.IS_DELETED],
     * [CardSchema.PRIORITY]
     *
     * @param cursor the cursor object
     * @return the card object
     */
    fun cursorToCard(cursor: Cursor) = try {
        // Only the column indices matter, not the order of the named arguments. For example,
        // visibility is read from index 4 before category at index 2. Flag columns count as true
        // only when the stored value is exactly 1. An unrecognised visibility string makes valueOf
        // throw, which the catch below handles.
        Card(
            id = cursor.getLong(0), // Id
            cardId = cursor.getString(1), // Card id
            visibilityStatus = VisibilityStatus.valueOf(cursor.getString(4)), // visibility status
            category = cursor.getString(2), // category
            lastUpdatedTime = cursor.getLong(5), // last updated time.
            campaignPayload = JSONObject(
                StorageUtils.decodeStoredValue(
                    context,
                    sdkInstance,
                    cursor.getString(6)
                )
            ), // Payload
            isPinned = cursor.getInt(7) == 1, // is pinned
            campaignState = ParsingUtils.parseCampaignState(JSONObject(cursor.getString(3))),
            deletionTime = cursor.getLong(8), // deletion time
            isNewCard = cursor.getInt(9) == 1, // is new card
            isDeleted = cursor.getInt(10) == 1, // is deleted
            priority = cursor.getInt(11), // priority
        )
    } catch (e: Exception) {
        // Any failure, such as invalid payload JSON, an unknown enum name or a decode error, is
        // logged and makes this row return null.
        sdkInstance.logger.log(1, e) { "$tag cardModelFromCursor() : " }
        null
    }

    fun cardToContentValues(cardEntity: Card) = ContentValues().apply {
        // An id of -1 marks a card with no stored row id, so _id is left out of the values. Any
        // other id is written as it is.
        if (cardEntity.id != -1L) put("_id", cardEntity.id)
        put("card_id", cardEntity.cardId)
        put("category", cardEntity.category)
        put(
            "campaign_state",
            ParsingUtils.campaignStateToJson(cardEntity.campaignState).toString()
        )
        put("visibility_status", cardEntity.visibilityStatus.name)
        put("last_updated_time", cardEntity.lastUpdatedTime)
        // The payload is encoded here and decoded with decodeStoredValue in cursorToCard, so any
        // change to one side must be matched on the other.
        put(
            "campaign_payload",
            StorageUtils.encodeStoredValue(
                context,
                sdkInstance,
                cardEntity.campaignPayload.toString()
            )
        )
        // Booleans are written as 1 or 0 to match the == 1 checks used when the row is read back.
        put("is_pinned", if (cardEntity.isPinned) 1 else 0)
        put("deletion_time", cardEntity.deletionTime)
        put("is_new_card", if (cardEntity.isNewCard) 1 else 0)
        put("is_deleted", if (cardEntity.isDeleted) 1 else 0)
        put("priority", cardEntity.priority)
    }
}
