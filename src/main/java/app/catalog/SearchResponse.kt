/*
 * The search term, the result count, and the list of SearchResult items returned for that term.
 */
package app.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @Expose
    @SerializedName("searchKey")
    val searchKey: String,

    @Expose
    @SerializedName("resultCount")
    val resultCount: Int,

    @Expose
    @SerializedName("searchResult")
    val searchResult: List<SearchResult>
)
