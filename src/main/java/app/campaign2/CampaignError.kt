/*
 * Holds an error's numeric code, message and hasParsingException flag.
 */
package app.campaign2

data class CampaignError(val code: Int, val message: String, val hasParsingException: Boolean)
