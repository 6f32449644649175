/*
 * Column names of a tracked attribute table with name, value, last tracked time and datatype;
 * columns lists all five.
 */
package app.storage.columns

object TrackedAttributeColumns {
  const val _ID = "_id"
  const val NAME = "name"
  const val VALUE = "value"
  const val LAST_TRACKED_TIME = "last_tracked_time"
  const val DATATYPE = "datatype"
  val columns = arrayOf(
      _ID,
      NAME,
      VALUE,
      LAST_TRACKED_TIME,
      DATATYPE
  )
}
