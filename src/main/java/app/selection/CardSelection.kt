/*
 * A Parcelable holder for a chosen card's name, amount and two image strings; @Parcelize generates
 * the parceling.
 */
package app.selection

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CardSelection(
    val cardName: String,
    val selectedAmount: String,
    val cardImage: String,
    val categoryImage: String,
) : Parcelable
