/*
 * Builds the JSON body for a paged list request: the page, the page size and a type string.
 */
package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListRequestModel (
        @SerializedName("page") @Expose val page: Int,
        @SerializedName("pageSize") @Expose val pageSize: Int,
        @SerializedName("type") @Expose val type : String)
