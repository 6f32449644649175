/*
 * Groups a query's columns, filter and optional clauses; limit defaults to -1.
 */
package storage.query

class DbQuery(
    val columns: Array<String>,
    val where: NamedValues?,
    val groupBy: String? = null,
    val having: String? = null,
    val orderBy: String? = null,
    val limit: Int = -1
)
