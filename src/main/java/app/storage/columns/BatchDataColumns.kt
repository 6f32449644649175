/*
 * Column names of a batch data table; columns lists both in order.
 */
package app.storage.columns

object BatchDataColumns {
  const val _ID = "_id"
  const val BATCH_DATA = "batch_data"
  val columns = arrayOf(_ID, BATCH_DATA)
}
