/*
 * Gson-serialized pair of a blog id and an action; its private fields are reachable only through
 * reflection.
 */
package app.blog2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BlogActionPayload(
    @SerializedName("blogId")
    @Expose
    private val blogId: String?,
    @SerializedName("action")
    @Expose
    private val action: String?
)
