/*
 * Carries a tier name and a price, mapped by Gson from JSON and moved as a Parcelable by writing
 * and reading the two fields in the same order.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventPricing 
(
	@Expose
	@SerializedName("tierName")
	val tierName: String,
	@Expose
	@SerializedName("eventPrice")
	val eventPrice: Double
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(tierName)
		out.writeDouble(eventPrice)
	}

	class EventPricingCreator : Parcelable.Creator<EventPricing> {
		override fun createFromParcel(parcel: Parcel): EventPricing {
			// A null string read back becomes an empty string via orEmpty, so the rebuilt tierName
			// is never null.
			return EventPricing(
				parcel.readString().orEmpty(),
				parcel.readDouble()
			)
		}

		override fun newArray(size: Int): Array<EventPricing?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventPricing> = EventPricingCreator()
	}
}
