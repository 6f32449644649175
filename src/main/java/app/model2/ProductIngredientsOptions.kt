/*
 * Splits product ingredients into light and dark lists matched by JSON key; both start empty
 * unless filled, and with no @Expose a Gson set to read only exposed fields skips them.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductIngredientsOptions(@SerializedName("light")
                                     var light: ArrayList<ProductIngredients> = arrayListOf<ProductIngredients>(),

                                     @SerializedName("dark")
                                     var dark: ArrayList<ProductIngredients> = arrayListOf<ProductIngredients>()) :Parcelable
