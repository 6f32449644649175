/*
 * Wraps the list of Attributes that Gson fills from the "attributes" key and flattens it into a
 * Parcel as a count followed by each entry, which the creator reads back in the same order.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventResponse(
    @Expose
    @SerializedName("attributes")
    val attributes: ArrayList<Attributes> = ArrayList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many entries follow; a size of 3 drives
        // exactly three readParcelable calls.
        out.writeInt(attributes.size)
        attributes.forEach {
            // Each entry is written with its class name and read back with readParcelable.
            out.writeParcelable(it, flags)
        }
    }

    class EventResponseCreator : Parcelable.Creator<EventResponse> {
        override fun createFromParcel(parcel: Parcel): EventResponse {
            val size = parcel.readInt()
            val attributes = ArrayList<Attributes>(size)
            for (i in 0 until size) {
                // A null entry read back makes !! throw NullPointerException, so unmarshalling
                // fails instead of storing null in the list.
                attributes.add(parcel.readParcelable<Attributes>(Attributes::class.java.classLoader)!!)
            }

            return EventResponse(
                attributes

            )
        }

        override fun newArray(size: Int): Array<EventResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventResponse> = EventResponseCreator()
    }
}
