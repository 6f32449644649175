/*
 * Applies SDK-wide on/off states and privacy toggles for one SDK instance. Enable and disable each
 * read the stored SDK status first and return early if it already matches. Otherwise they persist
 * a new ConfigStore and notify the authorization handler, either inline or on the instance's task
 * handler. Disabling also clears stored data and stops event processing. The tracking and
 * attribute toggles are queued on the task handler and skipped when
 * StorageAndApiCallDecider.canProceed returns false.
 */
package com.moengage.core.internal

import android.content.Context
import androidx.annotation.WorkerThread
import config.RemoteConfig
import model.ComplianceType
import model.ConfigStore
import model.SdkInstance
import app.account.ToggleState
import tracking.DataTracker

internal class ComplianceHelper(private val sdkInstance: SdkInstance) {

    private val tag = "Core_ComplianceHelper"

    /**
     * Both branches run synchronously (isAsyncOperation = false), so the storage writes happen on
     * the calling thread. Any state other than ENABLED or DISABLED is ignored.
     */
    @WorkerThread
    fun updateSdkState(context: Context, sdkState: ToggleState) {
        sdkInstance.logger.log {
            "$tag updateSdkState(): $sdkState"
        }
        when (sdkState) {
            ToggleState.ENABLED -> {
                enableSdk(context, false)
            }
            ToggleState.DISABLED -> {
                disableSdk(context, false)
            }
            else -> {
                // do nothing
            }
        }
    }

    fun enableTracking(context: Context) {
        // The flag is written on the task handler. If canProceed is false, nothing changes and the
        // caller is not told.
        sdkInstance.taskHandler.submit {
            if (StorageAndApiCallDecider.canProceed(context, sdkInstance)) {
                val dataRepository = SdkComponentCache.getDataRepository(
                    context = context,
                    sdkInstance = sdkInstance
                )
                dataRepository.setDataTrackingEnabled(true)
            }
        }
    }

    fun disableTracking(context: Context) {
        sdkInstance.taskHandler.submit {
            if (StorageAndApiCallDecider.canProceed(context, sdkInstance)) {
                val dataRepository = SdkComponentCache.getDataRepository(
                    context = context,
                    sdkInstance = sdkInstance
                )
                dataRepository.setDataTrackingEnabled(false)
            }
        }
    }

    fun disableAttributeCollection(context: Context) {
        // Attribute collection can only be switched off here. No method in this class turns it
        // back on.
        sdkInstance.taskHandler.submit {
            if (StorageAndApiCallDecider.canProceed(context, sdkInstance)) {
                val dataRepository = SdkComponentCache.getDataRepository(
                    context = context,
                    sdkInstance = sdkInstance
                )
                dataRepository.setAttributeCollectionEnabled(false)
            }
        }
    }

    fun enableSdk(context: Context, isAsyncOperation: Boolean) {
        try {
            sdkInstance.logger.log {
                "$tag enableSdk(): isAsyncOperation: $isAsyncOperation"
            }
            // Returning here keeps startProcessingEvents from being called again on an SDK that is
            // already enabled.
            if (SdkComponentCache.getDataRepository(context, sdkInstance).getSdkStatus()
                    .isSdkEnabled()
            ) {
                sdkInstance.logger.log {
                    "$tag enableSdk(): SDK Already Enabled"
                }
                return
            }

            // Event processing restarts before the enabled status is stored. With isAsyncOperation
            // true, the store happens later on the task handler.
            SdkComponentCache.getAnalyticsManager(context, sdkInstance).startProcessingEvents()

            updateFeatureStatus(context, ConfigStore(true), isAsyncOperation)
        } catch (e: Throwable) {
            sdkInstance.logger.logException(1, e) {
                "$tag enableSdk() : "
            }
        }
    }

    fun disableSdk(context: Context, isAsyncOperation: Boolean) {
        try {
            sdkInstance.logger.log {
                "$tag disableSdk(): isAsyncOperation: $isAsyncOperation"
            }
            // Returning here skips both the status write and the data wipe when the SDK is already
            // disabled.
            if (SdkComponentCache.getDataRepository(context, sdkInstance).getSdkStatus()
                    .isSdkEnabled().not()
            ) {
                sdkInstance.logger.log {
                    "$tag disableSdk(): SDK Already Disabled"
                }
                return
            }

            updateFeatureStatus(context, ConfigStore(false), isAsyncOperation)

            // Always uses OTHER, so disabling the SDK also stops event processing.
            updateCompliance(context, ComplianceType.OTHER)
        } catch (e: Throwable) {
            sdkInstance.logger.logException(1, e) {
                "$tag disableSdk() : "
            }
        }
    }

    fun updateCompliance(context: Context, complianceType: ComplianceType) {
        // Clearing data, stopping events and tracking run together in one queued task. A throw at
        // any step is logged and skips the steps after it.
        sdkInstance.taskHandler.submit(task = {
            try {
                sdkInstance.logger.log {
                    "$tag clearData() : "
                }
                SdkComponentCache.getDataRepository(context, sdkInstance).clearData()
                // For GDPR the data is wiped but events keep being processed. Every other type
                // also stops processing.
                if (complianceType != ComplianceType.GDPR) {
                    SdkComponentCache.getAnalyticsManager(context, sdkInstance).stopProcessingEvents()
                }
                DataTracker.trackAppNoAnalyticsData(context, sdkInstance)
            } catch (e: Throwable) {
                sdkInstance.logger.logException(1, e) {
                    "$tag clearData() : "
                }
            }
        })
    }

    private fun updateFeatureStatus(
        context: Context,
        sdkStatus: ConfigStore,
        isAsyncOperation: Boolean
    ) {
        sdkInstance.logger.log {
            "$tag updateFeatureStatus(): $sdkStatus, $isAsyncOperation"
        }

        // The true branch re-submits this method with false. The storage write and the
        // authorization update then both run on the task handler instead of the caller's thread.
        when (isAsyncOperation) {
            true -> {
                // runs the synchronous variant on the task handler
                sdkInstance.taskHandler.submit(task = {
                    updateFeatureStatus(context, sdkStatus, false)
                })
            }
            false -> {
                // The status is persisted before the authorization handler is notified of the
                // state change.
                SdkComponentCache.getDataRepository(context, sdkInstance).setSdkStatus(sdkStatus)
                SdkComponentCache.getAuthorizationHandler(context, sdkInstance)
                    .updateStateChange(sdkStatus)
            }
        }
    }

    fun updateInstanceConfig(context: Context) {
        sdkInstance.logger.log {
            "$tag updateInstanceConfig() : "
        }
        // Runs before remoteConfig is replaced, so it sees the config as it was before this
        // update.
        DataTracker.onInstanceConfigUpdate(context, sdkInstance)
        // Builds a new RemoteConfig that keeps isEnabled and settings but passes false as the
        // second argument.
        sdkInstance.initConfig.remoteConfig = RemoteConfig(
            sdkInstance.initConfig
                .remoteConfig.isEnabled,
            false,
            sdkInstance.initConfig
                .remoteConfig.settings
        )
        // Queued on the task handler, so it completes after this method returns.
        disableAttributeCollection(context)
    }
}
