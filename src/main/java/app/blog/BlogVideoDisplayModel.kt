/*
 * Pairs an item type number with a string payload that can be parcelled.
 */
package app.blog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BlogVideoDisplayModel(
    val itemType: Int? = null,
    val data: String? = null
) : Parcelable
