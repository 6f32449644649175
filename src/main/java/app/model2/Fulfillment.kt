/*
 * Carries a fulfillment's non-null asap flag, Parcelable so it can pass between Android
 * components.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Fulfillment(@Expose
@SerializedName("asap")
var asap: Boolean): Parcelable
