/*
 * Wraps the top-category reply around a list of CategoryRes. Because every field has a default,
 * Kotlin also generates a no-argument constructor.
 */
package app.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetTopCategoryResponse(
    @Expose
    @SerializedName("timeStamp")
    val timeStamp: String? = null,

    @Expose
    @SerializedName("status")
    val status: Int? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("response")
    val response: ArrayList<CategoryRes> = arrayListOf()
)
