/*
 * Parcelable pair of an optional integer item type and a string payload, both null by default.
 */
package app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotionalVideoDisplayModel(var itemType: Int? = null, var data: String? = null ) : Parcelable
