/*
 * Column names of an attribute table; columns lists all three in order.
 */
package app.storage.columns

object AttributeColumns {
  const val _ID = "_id"
  const val ATTR_NAME = "attribute_name"
  const val ATTR_VALUE = "attribute_value"
  val columns = arrayOf(_ID, ATTR_NAME, ATTR_VALUE)
}
