/*
 * Fetches the stored device id for one SdkInstance through the instance's task handler and hands
 * it, with the instance id, to a listener on the main thread. fetchDeviceId records the listener
 * in a shared field and schedules fetchDeviceIdTask; that task reads the id from the cached
 * DataRepository and posts the callback. Failures at either stage are logged, not thrown.
 */
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.executor.ExecutorTask
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.listeners.OnDeviceIdAvailableListener
import device.DeviceIdInfo
import model.SdkInstance

class DeviceIdHandler(private val appContext: Context, private val sdkInstance: SdkInstance) {

    private val tag = "Core_MoEngageDeviceIdHandler"

    private lateinit var deviceIdListener: OnDeviceIdAvailableListener

    /**
     * will fetch  device id from database and send on the main thread..
     */

    fun fetchDeviceId(listener: OnDeviceIdAvailableListener) {
        // Must be set before scheduling because the task reads this field when it runs, so a
        // second call made before then replaces the listener that receives the result.
        deviceIdListener = listener
        getDeviceId()
    }

    private fun getDeviceId() {
        sdkInstance.logger.log(message = {
            "$tag getDeviceId(): will get the device id."
        })
        try {

            sdkInstance.taskHandler.execute(ExecutorTask(
                tag = "TAG_GET_DEVICE_ID", executeImmediately = true,
                task = { fetchDeviceIdTask() }
            ))
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag getCurrentUserId(): "
            }
        }
    }

    /**
     * Retrieve Device Id from the local store.
     */

    private fun fetchDeviceIdTask() {
        try {
            // Returns silently when no listener has ever been stored.
            if (this::deviceIdListener.isInitialized.not()) { return }

            val deviceId =
                SdkComponentCache.getDataRepository(appContext, sdkInstance).getDeviceId()
            CoreUtils.runOnMainThread {
                deviceIdListener.onDeviceIdAvailable(
                    DeviceIdInfo(
                        CoreUtils.getInstanceId(sdkInstance),
                        deviceId
                    )
                )
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag getCurrentUserId(): "
            }
        }
    }
}
