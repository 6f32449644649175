/*
 * Carries one welcome-screen entry parsed by Gson: text, a segment, date and time windows kept as
 * raw strings, and separate app and portal background and dashboard images.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only updatedAt is declared non-null, but Gson does not check Kotlin nullability, so a missing
 * key can still leave it null at runtime. The other fields show absence as null, and sortOrder is
 * a Double, so an order of 3 prints as 3.0.
 */
data class WelcomeScreen(
    @SerializedName("content")
    @Expose
    var content: String?,

    @SerializedName("startDate")
    @Expose
    var startDate: String?,

    @SerializedName("endDate")
    @Expose
    var endDate: String?,

    @SerializedName("title")
    @Expose
    var title: String?,

    @SerializedName("segment")
    @Expose
    var segment: String?,

    @SerializedName("startTime")
    @Expose
    var startTime: String?,

    @SerializedName("endTime")
    @Expose
    var endTime: String?,

    @SerializedName("appBackgroundImage")
    @Expose
    var appBackgroundImage: AppBackgroundImage?,

    @SerializedName("portalBackgroundImage")
    @Expose
    var portalBackgroundImage: PortalBackgroundImage?,

    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String,

    @SerializedName("sortOrder")
    @Expose
    var sortOrder: Double?,

    @SerializedName("isFeatured")
    @Expose
    var isFeatured: Boolean?,

    @SerializedName("appDashboardImage")
    @Expose
    var appDashboardImage: AppDashboardImage?,

    @SerializedName("portalDashboardImage")
    @Expose
    var portalDashboardImage: PortalDashboardImage?
) {
    /**
     * Lists every property in declaration order, delegating the four nested image objects to their
     * own toString.
     */
    override fun toString(): String {
        return "WelcomeScreen(content=$content, startDate=$startDate, endDate=$endDate, title=$title, segment=$segment, startTime=$startTime, endTime=$endTime, appBackgroundImage=$appBackgroundImage, portalBackgroundImage=$portalBackgroundImage, updatedAt=$updatedAt, sortOrder=$sortOrder, isFeatured=$isFeatured, appDashboardImage=$appDashboardImage, portalDashboardImage=$portalDashboardImage)"
    }
}
