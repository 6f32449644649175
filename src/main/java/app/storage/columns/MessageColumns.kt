/*
 * Column names of a message table; columns lists all seven, and the TAG column is stored as
 * msg_tag.
 */
package app.storage.columns

object MessageColumns {
  const val _ID = "_id"
  const val GTIME = "gtime"
  const val MSG = "msg"
  const val MSG_CLICKED = "msgclicked"
  const val MSG_TTL = "msgttl"
  const val TAG = "msg_tag"
  const val CAMPAIGN_ID = "campaign_id"
  val columns = arrayOf(_ID, GTIME, MSG, MSG_CLICKED, MSG_TTL, TAG, CAMPAIGN_ID)
}
