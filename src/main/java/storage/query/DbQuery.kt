package storage.query

class DbQuery(
    val projection: Array<String>,
    val selection: NamedValues?,
    val groupBy: String? = null,
    val having: String? = null,
    val orderBy: String? = null,
    val limit: Int = -1
)
