/*
 * Parcelable category entry holding a name and a mutable focus flag.
 */
package app.menu.local

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CategoryListDataModel(
    val name: String,
    var isFocused: Boolean,
) : Parcelable
