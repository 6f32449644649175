/*
 * Holds a view type number, an untyped payload and a shimmer flag, all mapped by Gson.
 */
package com.evnemex.app.home.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class HomeDataModel(
    @SerializedName("viewType") @Expose var viewType: Int,
    @SerializedName("data") @Expose var data: Any?,
    @SerializedName("showShimmer") @Expose var showShimmer: Boolean
)
