/*
 * Name and value pair that Gson serializes under the keys name and value.
 */
package app.http

import com.google.gson.annotations.SerializedName

data class HttpHeader(@SerializedName("name") val name: String, @SerializedName("value") val value: String)
