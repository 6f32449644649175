package app.har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName
import app.har.model.HarCreator

/**
 * HTTP Archive (HAR), the wrapper that contains parsed entries of HTTP calls for both clients
 * data and servers data.
 */
data class Har constructor(@SerializedName("log") val log: Log) {
    /**
     * Wraps the transactions and creator in a new Log that uses its defaults.
     */
    constructor(transactions: List<HttpTransaction>, creator: HarCreator) : this(
        Log(transactions, creator)
    )
}
