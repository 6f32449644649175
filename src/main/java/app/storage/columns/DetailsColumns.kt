/*
 * Column names of a details table; columns lists all three in order.
 */
package app.storage.columns

object DetailsColumns {
  const val _ID = "_id"
  const val GTIME = "gtime"
  const val DETAILS = "details"
  val columns = arrayOf(_ID, GTIME, DETAILS)
}
