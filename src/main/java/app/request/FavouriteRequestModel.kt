/*
 * Builds the JSON body that sets a transaction's favourite flag.
 */
package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FavouriteRequestModel(@SerializedName("txnId") @Expose private var txnId : String, @SerializedName("isFavourite") @Expose private var isFavourite: Boolean)
