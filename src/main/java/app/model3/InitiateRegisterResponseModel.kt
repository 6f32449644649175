/*
 * Holds a time stamp, a numeric status, a message and a nested Response, all nullable, as Gson
 * fills them from JSON and as a Parcelable writes them. The Int status and the Response are each
 * preceded by a 0/1 flag, and the creator reads each flag before it decides whether to read the
 * value.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InitiateRegisterResponseModel(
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
    val response: Response? = Response()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so timeStamp and message need no
        // flag.
        out.writeString(timeStamp)
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
        out.writeString(message)
        // response defaults to an empty Response, so it is null only when null is
        // passed in; the flag covers that case.
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeParcelable(response, flags)
        }
    }

    class InitiateRegisterResponseModelCreator : Parcelable.Creator<InitiateRegisterResponseModel> {
        override fun createFromParcel(parcel: Parcel): InitiateRegisterResponseModel {
            // The arguments are evaluated in order, so the reads follow the written layout:
            // string, status flag and value, string, response flag and value. A null status
            // consumes one int, while a status of 200 consumes two.
            return InitiateRegisterResponseModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readParcelable<Response>(
                    Response::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<InitiateRegisterResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitiateRegisterResponseModel> =
            InitiateRegisterResponseModelCreator()
    }
}
