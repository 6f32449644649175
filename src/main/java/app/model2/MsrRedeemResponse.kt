/*
 * Maps a reply whose response key holds an MsrRedeem, stored as msrRedeem, next to timeStamp,
 * status and message.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MsrRedeemResponse(

    @Expose
    @SerializedName("timeStamp")
    private val timeStamp: String?,

    @Expose
    @SerializedName("status")
    private val status: Int?,

    @Expose
    @SerializedName("message")
    private val message: String?,

    @Expose
    @SerializedName("response")
    private val msrRedeem: MsrRedeem
){
    /**
     * The output prints the field name msrRedeem, not the JSON key response.
     */
    override fun toString(): String {
        return "MsrRedeemResponse(timeStamp=$timeStamp, status=$status, message=$message, msrRedeem=$msrRedeem)"
    }
}
