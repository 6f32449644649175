/*
 * Holds the two string lists of the sequence attributes.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Gson uses the no-arg constructor, so absent keys keep empty
 * lists.
 */
data class SequenceAttributes(
    @SerializedName("dashboardComponents")
    @Expose
    val dashboardComponents: ArrayList<String> = arrayListOf(),
    @SerializedName("rewardsComponents")
    @Expose
    private val rewardsComponents: ArrayList<String> = arrayListOf()
)
