// Stand-in for the MoEngage SDK (served by no registry), written from the app's calls only; it records nothing beyond the call.
// No payload counts as a MoEngage push, so every push stays with the app's own handling.
package com.moengage.pushbase

class MoEPushHelper private constructor() {

    fun isFromMoEngagePlatform(pushPayload: Map<String, String>): Boolean = false

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
