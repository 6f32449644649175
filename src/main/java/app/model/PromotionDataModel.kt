/*
 * Carries a promotion's post-purchase header, avail flag, instructions, id and store data from
 * JSON as a Parcelable.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and an absent
 * isAvailFlag stays false.
 */
@Parcelize
data class PromotionDataModel(
	@SerializedName("postPurchaseHeader")
	@Expose
	var postPurchaseHeader: String? = null,

	@SerializedName("isAvailFlag")
	@Expose
	var isAvailFlag: Boolean? = false,

	@SerializedName("howToAvail")
	@Expose
	val howToAvail: HowToAvail? = null,

	@SerializedName("promotionId")
	@Expose
	var promotionId: Int? = null,

	@SerializedName("storeData")
	@Expose
	var storeData: MerchandiseStoreResponse? = null,
	) : Parcelable
