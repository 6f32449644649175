/*
 * Column names of a campaign event table: ids, payloads, counts, delays, times, priority and
 * status flags, with columns listing all eighteen.
 */
package app.storage.columns

object CampaignEventColumns {
  const val _ID = "_id"
  const val CAMPAIGN_ID = "campaign_id"
  const val EVENT_NAME = "event_name"
  const val PAYLOAD = "payload"
  const val CAMPAIGN_PAYLOAD = "campaign_payload"
  const val CAMPAIGN_TYPE = "campaign_type"
  const val MAX_COUNT = "max_count"
  const val MIN_DELAY = "minimum_delay"
  const val SHOULD_SHOW_OFFLINE = "should_show_offline"
  const val DELAY_BEFORE_SHOWING = "delay_before_showing"
  const val MAX_SYNC_DELAY_TIME = "max_sync_delay_time"
  const val EXPIRY_TIME = "expiry_time"
  const val PRIORITY = "priority"
  const val LAST_SHOW_TIME = "last_show_time"
  const val SHOW_COUNT = "show_count"
  const val LAST_UPDATED_TIME = "last_updated_time"
  const val STATUS = "status"
  const val SHOULD_IGNORE_DND = "should_ignore_dnd"
  /**
   * This array's order differs from the declaration order. DELAY_BEFORE_SHOWING is last, at index
   * 17, so code that reads cursor columns by position must follow this array and not the constants
   * above.
   */
  val columns = arrayOf(
      _ID,
      CAMPAIGN_ID,
      EVENT_NAME,
      PAYLOAD,
      CAMPAIGN_PAYLOAD,
      CAMPAIGN_TYPE,
      MAX_COUNT,
      MIN_DELAY,
      SHOULD_SHOW_OFFLINE,
      MAX_SYNC_DELAY_TIME,
      EXPIRY_TIME,
      PRIORITY,
      LAST_SHOW_TIME,
      SHOW_COUNT,
      LAST_UPDATED_TIME,
      STATUS,
      SHOULD_IGNORE_DND,
      DELAY_BEFORE_SHOWING
  )
}
