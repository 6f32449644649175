package app.domain.request

/** Names one store to view; the repository sends storeId as the query parameter. */
class StoreIdRequest(val storeId: Int?)
