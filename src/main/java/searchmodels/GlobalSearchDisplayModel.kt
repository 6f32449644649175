/*
 * Holds a view type, a raw-value payload and a shimmer status; of these, only data can be
 * reassigned after construction.
 */
package searchmodels

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class GlobalSearchDisplayModel(
    val viewType: Int,
    var data: @RawValue Any? = null,
    val shimmerStatus: Int = 0
) : Parcelable
