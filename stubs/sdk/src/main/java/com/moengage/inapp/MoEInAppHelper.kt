// Stand-in for the MoEngage SDK (served by no registry), written from the app's calls only; it records nothing beyond the call.
// No campaign is ever available, so no listener is called.
package com.moengage.inapp

import android.content.Context
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.model.SelfHandledCampaignData

class MoEInAppHelper private constructor() {

    fun addInAppLifeCycleListener(listener: InAppLifeCycleListener) {}

    fun removeInAppLifeCycleListener(listener: InAppLifeCycleListener) {}

    fun getSelfHandledInApp(context: Context, listener: SelfHandledAvailableListener) {}

    fun selfHandledClicked(context: Context, data: SelfHandledCampaignData) {}

    fun selfHandledDismissed(context: Context, data: SelfHandledCampaignData) {}

    fun selfHandledShown(context: Context, data: SelfHandledCampaignData) {}

    fun setClickActionListener(listener: OnClickActionListener) {}

    fun showInApp(context: Context) {}

    fun showNudge(context: Context) {}

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance(): MoEInAppHelper = instance
    }
}
