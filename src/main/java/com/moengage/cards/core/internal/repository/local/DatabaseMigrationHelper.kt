/*
 * Copies every readable row of the CARDS table from the unencrypted database into the encrypted
 * one. Each row is read by a CardMarshaller bound to the unencrypted SDK instance and written by
 * one bound to the encrypted instance, so each side converts with its own instance. All logging
 * goes through the encrypted instance's logger.
 */
package com.moengage.cards.core.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.storage.database.DatabaseAdapter
import app.storage.columns.CardTableColumns
import sdk.SdkInstance
import storage.query.DbQuery

internal class DatabaseMigrationHelper(
    private val context: Context,
    private val unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DatabaseAdapter,
    private val encryptedDbAdapter: DatabaseAdapter
) {
    private val tag = "CardsCore_1.6.0_DatabaseMigrationHelper"

    fun migrateCardTable2() {
        val unencryptedCardMarshaller = CardMarshaller(context, unencryptedSdkInstance)
        val encryptedCardMarshaller = CardMarshaller(context, encryptedSdkInstance)
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.logger.log {
                "$tag migrateCardTable() : will migrate data"
            }

            cursor = unencryptedDbAdapter.query(
                "CARDS",
                DbQuery(CardTableColumns.columns, null)
            )

            // A false result means the query returned no rows, or a null cursor, so nothing is
            // copied and the completion message is still logged.
            if (cursor?.moveToFirst() == true) {
                // A continue inside this do-while jumps to the while test, so a skipped row still
                // advances the cursor instead of looping on it.
                do {
                    // A card that cannot be read is skipped, so one bad row does not drop the rest.
                    val card = unencryptedCardMarshaller.cursorToCard(cursor) ?: continue
                    // Rows are copied, not moved, so the unencrypted table is left as it is.
                    encryptedDbAdapter.insert(
                        "CARDS", encryptedCardMarshaller.cardToContentValues(card)
                    )
                } while (cursor.moveToNext())
            }

            encryptedSdkInstance.logger.log {
                "$tag migrateCardTable() : migration completed"
            }
        } catch (e: Throwable) {
            // Any Throwable ends the copy here, not only Exception; rows inserted before the
            // failure stay in the encrypted table and later rows are not copied.
            encryptedSdkInstance.logger.log(1, e) {
                "$tag migrateCardTable() : "
            }
        } finally {
            // Runs on success and on failure, so the cursor from the unencrypted database is
            // always released.
            cursor?.close()
        }
    }
}
