/*
 * Root HAR log object: the primary constructor maps each JSON key, and the secondary one builds a
 * log straight from captured HTTP transactions.
 */
package app.har

import app.har.model.HarBrowser
import app.har.model.HarCreator
import app.har.model.HarEntry
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName

/**
 * HTTP Archive (HAR) log, the root object holding the version, creator, pages and entries.
 */
data class Log(
    @SerializedName("version") val version: String = "1.2",
    @SerializedName("creator") val creator: HarCreator,
    @SerializedName("browser") val browser: HarBrowser? = null,
    @SerializedName("pages") val pages: List<Nothing>? = null,
    @SerializedName("entries") val entries: List<HarEntry>,
    @SerializedName("comment") val comment: String? = null
) {
    /**
     * Wraps each transaction in a HarEntry in list order and leaves version at 1.2 and browser,
     * pages and comment null; an empty list gives empty entries.
     */
    constructor(transactions: List<HttpTransaction>, creator: HarCreator) : this(
        creator = creator,
        entries = transactions.map { HarEntry(it) }
    )
}
