/*
 * Column names of a campaign ttl table; columns lists all three in order.
 */
package app.storage.columns

object CampaignTtlColumns {
  const val _ID = "_id"
  const val CAMPAIGN_ID = "campaign_id"
  const val TTL = "ttl"
  val columns = arrayOf(_ID, CAMPAIGN_ID, TTL)
}
