/*
 * Pairs a where clause with its argument values; either may be null.
 */
package storage.query

class NamedValues(
    val whereClause: String?,
    val whereArgs: Array<String>?
)
