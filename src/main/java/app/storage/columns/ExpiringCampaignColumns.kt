/*
 * Column names of an expiring campaign table; columns lists all four in declaration order.
 */
package app.storage.columns

object ExpiringCampaignColumns {
  const val _ID = "_id"
  const val CAMPAIGN_ID = "campaign_id"
  const val CAMPAIGN_PAYLOAD = "campaign_payload"
  const val EXPIRY_TIME = "expiry_time"
  val columns = arrayOf(_ID, CAMPAIGN_ID, CAMPAIGN_PAYLOAD, EXPIRY_TIME)
}
