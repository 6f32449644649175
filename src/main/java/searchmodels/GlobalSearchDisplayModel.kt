package searchmodels

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * data is a var, so equals and hashCode change when it is reassigned.
 */
@Parcelize
data class GlobalSearchDisplayModel(
    val itemType: Int,
    var data: Any? = null,
    val shimmerStatus: Int = 0
) : Parcelable
