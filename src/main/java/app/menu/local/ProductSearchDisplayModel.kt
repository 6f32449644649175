package app.menu.local

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * data defaults to null; any value set must be writable to a Parcel.
 */
@Parcelize
data class ProductSearchDisplayModel(
    val modelType: Int,
    val data: Any? = null,
    val shimmerStatus: Int = 0
) : Parcelable
