/*
 * Holds the title, content, image link and publish window of one news item as nullable strings
 * mapped from JSON keys.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to an empty string, so an instance built without arguments holds empty
 * strings, not null; dates stay unparsed strings.
 */
@Parcelize
data class Attributes(@Expose
                      @SerializedName("newsTitle")
                      val newsTitle: String? = "",

                      @Expose
                      @SerializedName("content")
                      val content: String? = "",

                      @Expose
                      @SerializedName("imageUrl")
                      val imageUrl: String? = "",

                      @Expose
                      @SerializedName("publishStartDate")
                      val publishStartDate: String? = "",

                      @Expose
                      @SerializedName("publishEndDate")
                      val publishEndDate: String? = "") : Parcelable
