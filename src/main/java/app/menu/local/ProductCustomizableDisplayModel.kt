/*
 * Same shape as the condiments model: an integer model type plus an untyped payload that must be
 * Parcel-writable.
 */
package app.menu.local

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class ProductCustomizableDisplayModel(
    val modelType: Int,
    val data: @RawValue Any?
) : Parcelable
