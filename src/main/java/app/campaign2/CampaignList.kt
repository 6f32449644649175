/*
 * Holds a list of in-app campaigns together with total and offset values.
 */
package app.campaign2

import inapp2.InAppCampaign

class CampaignList(val campaigns: List<InAppCampaign>, val total: Long, val offset: Long)
