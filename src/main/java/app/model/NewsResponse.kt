/*
 * Wraps the list of news entries found under the top-level JSON key data.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewsResponse(@Expose @SerializedName("data") var data: List<NewsResponseData>) : Parcelable
