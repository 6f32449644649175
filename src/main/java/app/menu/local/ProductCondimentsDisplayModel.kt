package app.menu.local

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * data must hold a value Parcel can write, or parceling fails at runtime.
 */
@Parcelize
data class ProductCondimentsDisplayModel(
    val modelType: Int,
    val data: Any?
) : Parcelable
