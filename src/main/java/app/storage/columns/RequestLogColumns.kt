/*
 * Column names of a request log table; columns lists all four in order.
 */
package app.storage.columns

object RequestLogColumns {
  const val _ID = "_id"
  const val TIMESTAMP = "timestamp"
  const val REQUEST_ID = "request_id"
  const val PAYLOAD = "payload"
  val columns = arrayOf(_ID, TIMESTAMP, REQUEST_ID, PAYLOAD)
}
