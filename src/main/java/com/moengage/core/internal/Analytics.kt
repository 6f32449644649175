/*
 * Gives other modules one place to reach the core components of a given SdkInstance. Most methods
 * look up per-instance objects from SdkComponentCache and forward the call; those objects are the
 * data repository, core controller, analytics manager and authorization handler. A few methods go
 * straight to PushManager, InAppManager, ReportsTracker, StorageFactory or a new LocalInboxStore.
 * The object keeps no state of its own, but the cache creates components lazily, so a call can
 * build an instance's repository or controller as a side effect.
 */
package com.moengage.core.internal

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import com.moengage.core.EventProperties
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.data.reports.ReportsTracker
import com.moengage.core.internal.push.PushManager
import com.moengage.core.internal.repository.local.LocalInboxStore
import com.moengage.core.internal.storage.StorageFactory
import com.moengage.core.internal.utils.CoreUtils
import inapp.InAppManager
import model.AppInfo
import model.AttributeType
import model.ConfigStore
import model.DeviceInfoStore
import model.PushTokenType
import model.SdkInstance
import model.UserAttribute
import model.UserAttributeData
import listener.PushCampaignListener
import storage.query.StorageComponents
import inbox.InboxEntity

/**
 * Entry points for other modules into the core SDK components.
 */
object Analytics {

    /**
     * Builds a fresh LocalInboxStore on every call rather than taking one from SdkComponentCache,
     * and returns that store's ContentValues mapping of the entity.
     */
    fun toContentValues(
        context: Context,
        sdkInstance: SdkInstance,
        inboxEntity: InboxEntity
    ): ContentValues {
        return LocalInboxStore(context, sdkInstance).toContentValues(inboxEntity)
    }

    fun getAuthorizationHandler(context: Context, sdkInstance: SdkInstance): AuthorizationHandler {
        return SdkComponentCache.getAuthorizationHandler(context, sdkInstance)
    }

    fun getStorageHandler(context: Context, sdkInstance: SdkInstance): StorageComponents {
        return StorageFactory.getStorageComponents(context, sdkInstance)
    }

    /**
     * The nullable result comes straight from the repository's getUserAttribute; if this is the
     * first call for the instance, the cached DataRepository is created here.
     */
    fun getAttributeByName(context: Context, sdkInstance: SdkInstance, name: String): UserAttributeData? {
        return SdkComponentCache.getDataRepository(context, sdkInstance)
            .getUserAttribute(name)
    }

    /**
     * Needs no Context because it reads from the cached RepositoryHelper instead of the
     * DataRepository.
     */
    fun getDeviceInfo(sdkInstance: SdkInstance): DeviceInfoStore {
        return SdkComponentCache.getRepositoryHelper(sdkInstance).getDeviceInfoStore()
    }

    fun getAppInfo(context: Context, sdkInstance: SdkInstance): AppInfo {
        return SdkComponentCache.getDataRepository(context, sdkInstance)
            .getAppInfo()
    }

    fun getConfig(context: Context, sdkInstance: SdkInstance): ConfigStore {
        return SdkComponentCache.getDataRepository(context, sdkInstance)
            .getConfigStore()
    }

    /**
     * Checks the API flag first, and because && short-circuits, the storage check runs only when
     * the API is enabled. A false result is logged and still returned: with the API on and storage
     * off, the result is false and one log line is written.
     */
    fun isStorageAndApiCallEnabled(context: Context, sdkInstance: SdkInstance): Boolean {
        return (CoreUtils.isApiEnabled(sdkInstance) && CoreUtils.isStorageEnabled(context, sdkInstance)).also {
            if (!it)
                sdkInstance.logger.log(message = {
                    "Core_CoreInternalHelper isStorageAndAPICallEnabled(): Storage and network calls are disabled."
                })
        }
    }

    fun initializePush(context: Context) = PushManager.initialize(context)

    /**
     * Gives this instance's AnalyticsManager the listener as its own, then hands the same
     * listener, which may be null, to every other instance held by BlogViewPagerState through
     * setOtherInstancePushCampaignListener.
     */
    fun setPushCampaignListener(
        context: Context,
        sdkInstance: SdkInstance,
        listener: PushCampaignListener?
    ) {
        SdkComponentCache.getAnalyticsManager(context, sdkInstance).setPushCampaignListener(listener)
        //for all instance
        BlogViewPagerState.getInstances().values.forEach { instance ->
            if (instance.instanceMeta.instanceId != sdkInstance.instanceMeta.instanceId) { // other than self instance.
                // If another instance had no AnalyticsManager yet, fetching it here creates one
                // and caches it.
                SdkComponentCache.getAnalyticsManager(context, instance)
                    .setOtherInstancePushCampaignListener(listener)
            }
        }
    }

    /**
     * Routed through the instance's CoreController to its push controller, together with the given
     * token type.
     */
    fun updatePushToken(context: Context, sdkInstance: SdkInstance, tokenType: PushTokenType) {
        SdkComponentCache.getCoreController(sdkInstance)
            .getPushController().updatePushToken(context, tokenType)
    }

    fun onPushPayloadReceived(context: Context, payload: Map<String, String>) {
        PushManager.onPushPayloadReceived(context, payload)
    }

    /**
     * Forwards the bundle and the instance to InAppManager.onPushPayloadReceived; this method
     * builds no notification itself.
     */
    fun displayNotification(context: Context, sdkInstance: SdkInstance, pushPayload: Bundle) {
        InAppManager.onPushPayloadReceived(context, pushPayload, sdkInstance)
    }

    fun setNotificationsEnabled(context: Context, sdkInstance: SdkInstance, enabled: Boolean) {
        SdkComponentCache.getDataRepository(context, sdkInstance).setNotificationsEnabled(enabled)
    }

    fun insertInboxEntity(context: Context, sdkInstance: SdkInstance, inboxEntity: InboxEntity): Long {
        return SdkComponentCache.getDataRepository(context, sdkInstance).insertInboxEntity(inboxEntity)
    }

    fun registerPushService(context: Context, sdkInstance: SdkInstance, pushService: String) {
        SdkComponentCache.getDataRepository(context, sdkInstance).storePushService(pushService)
    }

    fun saveKeyToken(context: Context, sdkInstance: SdkInstance, key: String, token: String) {
        SdkComponentCache.getDataRepository(context, sdkInstance).storeKeyToken(key, token)
    }

    fun flushReports(context: Context, sdkInstance: SdkInstance) {
        SdkComponentCache.getCoreController(sdkInstance).flushReports(context)
    }

    fun syncReports(context: Context, sdkInstance: SdkInstance) {
        ReportsTracker.syncReports(context, sdkInstance)
    }

    /**
     * Every attribute set through here is tagged AttributeType.DEVICE whatever its value; isUpdate
     * defaults to false and goes unchanged to the analytics controller.
     */
    fun setUserAttribute(
        context: Context,
        attributeName: String,
        attributeValue: Any,
        sdkInstance: SdkInstance,
        isUpdate: Boolean = false
    ) {
        SdkComponentCache.getCoreController(sdkInstance)
            .getAnalyticsController()
            .setUserAttribute(
                context,
                UserAttribute(attributeName, attributeValue, AttributeType.DEVICE),
                isUpdate
            )
    }

    fun trackEvent(
        context: Context,
        sdkInstance: SdkInstance,
        eventName: String,
        properties: EventProperties
    ) {
        SdkComponentCache.getCoreController(sdkInstance)
            .getAnalyticsController()
            .trackEvent(context, eventName, properties)
    }

    /**
     * Acts on the same cached AuthorizationHandler that SdkComponentCache passes to
     * RemoteRequestBuilder when it builds the data repository.
     */
    fun clearAuthorization(context: Context, sdkInstance: SdkInstance) {
        SdkComponentCache.getAuthorizationHandler(context, sdkInstance).clearAuthorization()
    }
}
