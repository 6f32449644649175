// Stand-in for the MoEngage SDK (served by no registry), written from the app's calls only; it records nothing beyond the call.
@file:JvmName("MoESdkStateHelper")

package com.moengage.core

import android.content.Context

fun disableAdIdTracking(context: Context) {}

fun enableAdIdTracking(context: Context) {}
