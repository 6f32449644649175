/*
 * Holds the JSON reply to a transaction initiation: a timestamp, a numeric status, a message and a
 * nested InitiateResponse that carries the order id. equals, hashCode and toString are written by
 * hand over all four fields, so two models match only when every field matches, including the
 * nested response.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InitiateTransactionResponseModel(
        @SerializedName("timeStamp") @Expose var timeStamp: String? = null,
        @SerializedName("status") @Expose var status: Int? = null,
        @SerializedName("message") @Expose var message: String? = null,
        @SerializedName("response")
        @Expose
        var response: InitiateResponse? = InitiateResponse()
) {

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InitiateTransactionResponseModel) return false

                if (timeStamp != other.timeStamp) return false
                if (status != other.status) return false
                if (message != other.message) return false
                // Calls InitiateResponse.equals, so responses count as equal when their raw order
                // ids match.
                if (response != other.response) return false

                return true
        }

        override fun hashCode(): Int {
                // Each field is folded in with the multiplier 31, and a null field adds 0, so
                // equal models always produce equal hashes.
                var result = timeStamp?.hashCode() ?: 0
                result = 31 * result + (status?.hashCode() ?: 0)
                result = 31 * result + (message?.hashCode() ?: 0)
                result = 31 * result + (response?.hashCode() ?: 0)
                return result
        }

        /**
         * The nested response prints through its own toString, which shows the raw order id.
         */
        override fun toString(): String {
                return "InitiateTrasactionResponseModel(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
        }
}
