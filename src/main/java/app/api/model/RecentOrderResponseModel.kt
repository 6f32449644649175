/*
 * Stores a whole recent-orders reply both as a Gson-parsed object and as a Room table row keyed by
 * recordId. Equality and hashing take in the key together with the four reply fields.
 */
package app.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
class RecentOrderResponseModel{

    @PrimaryKey
    var recordId:Int=0


    @SerializedName("message")
    @Expose
     private lateinit var message:String

     @SerializedName("response")
     @Expose
    lateinit var response:RecentOrderResponse

    @SerializedName("status")
    @Expose
    private var status:Int=0

    @SerializedName("timeStamp")
    @Expose
    private lateinit var timeStamp:String

    /**
     * These get/set pairs let Room reach the private message, status and timeStamp fields, whose
     * private Kotlin properties generate no accessors of their own.
     */
    fun getMessage(): String = message
    fun setMessage(value: String) { message = value }
    fun getStatus(): Int = status
    fun setStatus(value: Int) { status = value }
    fun getTimeStamp(): String = timeStamp
    fun setTimeStamp(value: String) { timeStamp = value }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentOrderResponseModel) return false

        // recordId takes part in equality, so a freshly parsed reply and a stored copy under a
        // different key compare unequal.
        if (recordId != other.recordId) return false
        if (timeStamp != other.timeStamp) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recordId.hashCode()
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + response.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecentOrderResponseModel(id=$recordId, timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }
}
