/*
 * Room entity for the cohort_banner table that also maps the banner API envelope of timestamp,
 * status and message, with the banners nested in CohortBannerResponse.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The primary key id has no JSON key of its own.
 */
@Entity(tableName = "cohort_banner")
data class CohortBannerResponseModel(
	@PrimaryKey
	val id : Int,
	@SerializedName("timeStamp")
	@Expose
	var timeStamp: String?,
	@SerializedName("status")
	@Expose
	var status: Int?,
	@SerializedName("message")
	@Expose
	var message: String?,
	@TypeConverters
	@SerializedName("response")
	@Expose
	var response: CohortBannerResponse
)
