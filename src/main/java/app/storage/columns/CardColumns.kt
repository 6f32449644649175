/*
 * Column names of a card table; columns lists all twelve, in an order that differs from the
 * declarations.
 */
package app.storage.columns

object CardColumns {
  const val _ID = "_id"
  const val CARD_ID = "card_id"
  const val CATEGORY = "category"
  const val CAMPAIGN_STATE = "campaign_state"
  const val CAMPAIGN_PAYLOAD = "campaign_payload"
  const val DELETION_TIME = "deletion_time"
  const val IS_PINNED = "is_pinned"
  const val VISIBILITY_STATUS = "visibility_status"
  const val LAST_UPDATED_TIME = "last_updated_time"
  const val PRIORITY = "priority"
  const val IS_NEW_CARD = "is_new_card"
  const val IS_DELETED = "is_deleted"
  /**
   * Positions follow this array. VISIBILITY_STATUS and LAST_UPDATED_TIME sit at 4 and 5, ahead of
   * CAMPAIGN_PAYLOAD at 6, and PRIORITY is last at 11.
   */
  val columns = arrayOf(
      _ID,
      CARD_ID,
      CATEGORY,
      CAMPAIGN_STATE,
      VISIBILITY_STATUS,
      LAST_UPDATED_TIME,
      CAMPAIGN_PAYLOAD,
      IS_PINNED,
      DELETION_TIME,
      IS_NEW_CARD,
      IS_DELETED,
      PRIORITY
  )
}
