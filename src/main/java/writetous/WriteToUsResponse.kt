/*
 * Gson model of the write-to-us form data: categories and an optional contact phone number, nested
 * under data.
 */
package writetous

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The write-to-us form data: the query categories, under "data". */
class WriteToUsResponse(
    @Expose @SerializedName("data")
    val data: WriteToUsData
) {
    /**
     * Both fields can be null when the JSON omits them.
     */
    class WriteToUsData(
        @Expose @SerializedName("writeToUs")
        val writeToUs: WriteToUsDetails?,
        @Expose @SerializedName("contact")
        val contact: WriteToUsContact? = null
    )

    class WriteToUsContact(
        @Expose @SerializedName("phoneNumber")
        val phoneNumber: String?
    )

    class WriteToUsDetails(
        @Expose @SerializedName("categories")
        val categories: List<String>?
    )
}
