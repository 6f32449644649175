/*
 * Pairs an optional item type with an optional string and passes them as a Parcelable, using a 0/1
 * flag to carry a null Int.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class EventVideoDisplayModel
(
	val itemType: Int? = null,
	val data: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Parcel has no nullable int, so a flag comes first: null writes only 0, while 5 writes 1
		// and then 5.
		if (itemType == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(itemType)
		}
		out.writeString(data)
	}

	class EventVideoDisplayModelCreator : Parcelable.Creator<EventVideoDisplayModel> {
		override fun createFromParcel(parcel: Parcel): EventVideoDisplayModel {
			// Only a flag of 1 leads to a second readInt, which keeps the reader in step with
			// writeToParcel.
			return EventVideoDisplayModel(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<EventVideoDisplayModel?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventVideoDisplayModel> = EventVideoDisplayModelCreator()
	}
}
