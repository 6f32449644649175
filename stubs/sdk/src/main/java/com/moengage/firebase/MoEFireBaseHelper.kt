// Stand-in for the MoEngage SDK (served by no registry), written from the app's calls only; it records nothing beyond the call.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {

    fun passPushPayload(context: Context, payload: Map<String, String>) {}

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
