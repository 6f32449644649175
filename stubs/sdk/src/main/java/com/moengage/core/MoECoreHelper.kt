// Stand-in for the MoEngage SDK (served by no registry), written from the app's calls only; it records nothing beyond the call.
package com.moengage.core

import android.content.Context

object MoECoreHelper {

    fun logoutUser(context: Context) {}
}
