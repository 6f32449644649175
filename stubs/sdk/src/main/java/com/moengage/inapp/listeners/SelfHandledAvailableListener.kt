// Stand-in for the MoEngage SDK (served by no registry), written from the app's calls only; it records nothing beyond the call.
package com.moengage.inapp.listeners

import com.moengage.inapp.model.SelfHandledCampaignData

interface SelfHandledAvailableListener {

    fun onSelfHandledAvailable(data: SelfHandledCampaignData?)
}
