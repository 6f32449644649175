/*
 * Keeps a rewards reply envelope and its payload as a Room row that can also be parcelled.
 */
package app.reward

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * As a plain class rather than a data class, it compares by identity; a null responseId lets Room
 * assign the key on insert.
 */
@Entity
@Parcelize
class RewardsResponseModel(
    @PrimaryKey(autoGenerate = true) var responseId: Int?,
    @Expose @SerializedName("timeStamp") val timeStamp: String?,
    @Expose @SerializedName("status") var status: Int?,
    @Expose @SerializedName("message") val message: String?,
    @TypeConverters @Expose @SerializedName("response") var response: RewardFAQResponse
) : Parcelable
