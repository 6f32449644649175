/*
 * Models a response with an id, an order id, a status and nested PaymentLinks and SdkPayload
 * objects, filled by Gson from JSON and carried as a Parcelable. The five values are written and
 * read in one fixed order, so a change on either side must be mirrored on the other.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExposeResponse 
(
	@Expose
	@SerializedName("id")
	val ExposeId: String,
	@Expose
	@SerializedName("order_id")
	val ExposeOrderId: String,
	@Expose
	@SerializedName("payment_links")
	val ExposePaymentLinks: PaymentLinks,
	@Expose
	@SerializedName("sdk_payload")
	val ExposeSdkPayload: SdkPayload,
	@Expose
	@SerializedName("status")
	val ExposeStatus: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(ExposeId)
		out.writeString(ExposeOrderId)
		// Nested objects are written with their class name and read back at the same position.
		out.writeParcelable(ExposePaymentLinks, flags)
		out.writeParcelable(ExposeSdkPayload, flags)
		out.writeString(ExposeStatus)
	}

	class ExposeResponseCreator : Parcelable.Creator<ExposeResponse> {
		override fun createFromParcel(parcel: Parcel): ExposeResponse {
			// Missing strings become empty strings, but a nested object read back as null makes !!
			// throw, so both nested fields must be present in the parcel.
			return ExposeResponse(
				parcel.readString().orEmpty(),
				parcel.readString().orEmpty(),
				parcel.readParcelable<PaymentLinks>(PaymentLinks::class.java.classLoader)!!,
				parcel.readParcelable<SdkPayload>(SdkPayload::class.java.classLoader)!!,
				parcel.readString().orEmpty()
			)
		}

		override fun newArray(size: Int): Array<ExposeResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ExposeResponse> = ExposeResponseCreator()
	}
}
