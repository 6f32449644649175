/*
 * Hands one CommonDataModel, possibly null, back to the registered listener.
 */
package com.evnemex.app.core.common.callbacks

import app.device.CommonDataModel

interface CommonCallBack {
    fun onCallBack(model: CommonDataModel?)
}
