/*
 * Column names of a key-value table with a timestamp; columns lists all four.
 */
package app.storage.columns

object KeyValueColumns {
  const val _ID = "_id"
  const val KEY = "key"
  const val VALUE = "value"
  const val TIMESTAMP = "timestamp"

  val columns = arrayOf(_ID, KEY, VALUE, TIMESTAMP)
}
