/*
 * Holds the column projection that LocalRepositoryImpl passes to every full-card query, before
 * CardMarshaller turns each row into a Card.
 */
package com.moengage.cards.core.internal.repository.local

internal object CardColumns {

    val cardColumns = arrayOf(
        "_id",
        "card_id",
        "category",
        "campaign_state",
        "visibility_status",
        "last_updated_time",
        "campaign_payload",
        "is_pinned",
        "deletion_time",
        "is_new_card",
        "is_deleted",
        "priority"
    )
}
