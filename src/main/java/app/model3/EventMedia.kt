/*
 * Holds a view type with lists of image and video strings, filled by Gson from the annotated JSON
 * keys and moved as a Parcelable; writeToParcel and the creator handle the three fields in one
 * matching order.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventMedia 
(
	@Expose
	@SerializedName("viewType")
	val viewType: Int,
	@Expose
	@SerializedName("mediaImages")
	val mediaImages: List<String>,
	@Expose
	@SerializedName("mediaVideos")
	val mediaVideos: List<String>
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(viewType)
		out.writeStringList(mediaImages)
		out.writeStringList(mediaVideos)
	}

	class EventMediaCreator : Parcelable.Creator<EventMedia> {
		override fun createFromParcel(parcel: Parcel): EventMedia {
			// A list written as null comes back as null from createStringArrayList, so orEmpty
			// turns it into an empty list for the non-null fields.
			return EventMedia(
				parcel.readInt(),
				parcel.createStringArrayList().orEmpty(),
				parcel.createStringArrayList().orEmpty()
			)
		}

		override fun newArray(size: Int): Array<EventMedia?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventMedia> = EventMediaCreator()
	}
}
