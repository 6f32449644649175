package writetous

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of a write-to-us query; the fields a screen has no value for are sent empty. */
class WriteToUsRequest(
    @Expose @SerializedName("mobileNumber")
    val mobileNumber: String,
    @Expose @SerializedName("queryType")
    val queryType: String,
    @Expose @SerializedName("comment")
    val comment: String,
    @Expose @SerializedName("orderNumber")
    val orderNumber: String,
    @Expose @SerializedName("cardNumber")
    val cardNumber: String,
    @Expose @SerializedName("emailId")
    val emailId: String
)
