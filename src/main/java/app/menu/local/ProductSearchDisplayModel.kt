/*
 * Matches ProductDisplayModel field for field: model type, optional raw-value payload, and a
 * shimmer status defaulting to 0.
 */
package app.menu.local

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class ProductSearchDisplayModel(
    val modelType: Int,
    val data: @RawValue Any? = null,
    val shimmerStatus: Int = 0
) : Parcelable
