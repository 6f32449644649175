/*
 * Gson builds this cohort payload from JSON by matching each @SerializedName key to a property;
 * CohortResponseModel carries it as its response.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the private loyalty, favourites and offers by reflection, yet no other code can read
 * them; offers is typed Any, so it keeps generic JSON values.
 */
data class CohortResponse(
    @SerializedName("baristaContent")
    @Expose
    val baristaContent: ArrayList<BaristaContent2>,
    @SerializedName("starryTipContent")
    @Expose
    val starryTipContent: ArrayList<StarryTipContent>,
    @SerializedName("welcomeScreenContent")
    @Expose
    val welcomeScreenContent: ArrayList<WelcomeScreen>,
    @SerializedName("loyalty")
    @Expose
    private val loyalty: ArrayList<String>,
    @SerializedName("favourites")
    @Expose
    private val favourites: ArrayList<Long>,
    @SerializedName("baristaRecommends")
    @Expose
    val baristaRecommends: ArrayList<BaristaRecommends>,
    @SerializedName("latestOfferings")
    @Expose
    val latestOfferings: ArrayList<LatestOfferings>,
    @SerializedName("offers")
    @Expose
    private val offers: ArrayList<Any>,


    @field:SerializedName("referralContent")
    @field:Expose
    val referralContent: ReferralContent
)
