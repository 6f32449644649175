package storage.query

class NamedValues(
    val name: String?,
    val values: Array<String>?
)
