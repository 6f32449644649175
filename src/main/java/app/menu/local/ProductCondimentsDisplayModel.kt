/*
 * Pairs an integer model type with a raw-value payload, which must be a type Parcel can write at
 * runtime.
 */
package app.menu.local

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class ProductCondimentsDisplayModel(
    val modelType: Int,
    val data: @RawValue Any?
) : Parcelable
