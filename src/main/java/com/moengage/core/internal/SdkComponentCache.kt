/*
 * Holds one lazily created component of each kind per SdkInstance, keyed by
 * instanceMeta.instanceId, so every caller asking with the same instance id gets the same object.
 * Each getter reads its map first. Only on a miss does it lock the SdkComponentCache class, read
 * again, then create and store the component. All getters share that one lock. getDataRepository
 * builds its AuthorizationHandler through getAuthorizationHandler while already holding the lock,
 * which works because JVM monitors are reentrant. Nothing in this object removes entries.
 */
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.analytics.AnalyticsManager
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.data.reports.ReportsController
import com.moengage.core.internal.repository.DataRepository
import com.moengage.core.internal.repository.RepositoryHelper
import com.moengage.core.internal.repository.local.LocalDataSource
import com.moengage.core.internal.repository.remote.RemoteDataSource
import com.moengage.core.internal.repository.remote.RemoteRequestBuilder
import com.moengage.core.internal.storage.DatabaseAdapter
import com.moengage.core.internal.storage.StorageFactory
import com.moengage.core.internal.user.registration.UserRegistrationHandler
import app.userdeletion.UserDeletionHandler
import model.SdkInstance
import java.util.concurrent.ConcurrentHashMap

internal object SdkComponentCache {

    private val coreControllers = mutableMapOf<String, CoreController>()
    /**
     * Keyed by instance id, it holds the DataRepository objects returned by getDataRepository and
     * is the only ConcurrentHashMap here.
     */
    private val repositoryHelpers = ConcurrentHashMap<String, DataRepository>()
    private val reportsControllers = mutableMapOf<String, ReportsController>()
    /**
     * Holds the RepositoryHelper objects returned by getRepositoryHelper, keyed by instance id.
     */
    private val dataRepositories = mutableMapOf<String, RepositoryHelper>()

    private val analyticsHandlers = mutableMapOf<String, AnalyticsManager>()
    private val deviceIdHandlers = mutableMapOf<String, DeviceIdHandler>()
    private val storageAdapters = mutableMapOf<String, DatabaseAdapter>()
    private val authorizationHandlers = mutableMapOf<String, AuthorizationHandler>()
    private val registrationHandlers = mutableMapOf<String, UserRegistrationHandler>()
    /**
     * Holds the UserDeletionHandler objects returned by getRemoteConfigHandler.
     */
    private val remoteConfigHandlers = mutableMapOf<String, UserDeletionHandler>()

    /**
     * Builds the repository from two parts: a RemoteDataSource whose request builder gets this
     * instance's cached AuthorizationHandler, and a LocalDataSource over StorageFactory's storage
     * components. The context is used only on creation, so a later call with a different context
     * for the same instance id gets the first repository back.
     */
    fun getDataRepository(context: Context, sdkInstance: SdkInstance): DataRepository {
        return repositoryHelpers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(SdkComponentCache::class.java) {
                // This second lookup runs inside the lock. If another thread stored a repository
                // between the first read and the lock, that repository is returned and no second
                // one is built.
                repositoryHelpers[sdkInstance.instanceMeta.instanceId]
                    ?: DataRepository(
                        RemoteDataSource(
                            RemoteRequestBuilder(
                                sdkInstance,
                                getAuthorizationHandler(context, sdkInstance)
                            )
                        ),
                        LocalDataSource(
                            context,
                            StorageFactory.getStorageComponents(context, sdkInstance),
                            sdkInstance
                        ),
                        sdkInstance
                    ).also {
                        // Stored before the lock is released, so any later call for instance id
                        // "A" returns this object from the first read without locking.
                        repositoryHelpers[sdkInstance.instanceMeta.instanceId] = it
                    }
            }
    }

    fun getReportsController(sdkInstance: SdkInstance): ReportsController {
        return reportsControllers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(SdkComponentCache::class.java) {
                reportsControllers[sdkInstance.instanceMeta.instanceId]
                    ?: ReportsController(sdkInstance)
                        .also {
                            reportsControllers[sdkInstance.instanceMeta.instanceId] = it
                        }
            }
    }

    fun getRepositoryHelper(sdkInstance: SdkInstance): RepositoryHelper {
        return dataRepositories[sdkInstance.instanceMeta.instanceId] ?: synchronized(SdkComponentCache::class.java) {
            dataRepositories[sdkInstance.instanceMeta.instanceId]
                ?: RepositoryHelper()
                    .also {
                        dataRepositories[sdkInstance.instanceMeta.instanceId] = it
                    }
        }
    }

    fun getCoreController(sdkInstance: SdkInstance): CoreController {
        return coreControllers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(SdkComponentCache::class.java) {
                coreControllers[sdkInstance.instanceMeta.instanceId]
                    ?: CoreController(sdkInstance)
                        .also {
                            coreControllers[sdkInstance.instanceMeta.instanceId] = it
                        }
            }
    }

    /**
     * The handler keeps the context from its first creation, and every caller for that instance id
     * shares its single listener field.
     */
    fun getDeviceIdHandler(context: Context, sdkInstance: SdkInstance): DeviceIdHandler {
        return deviceIdHandlers[sdkInstance.instanceMeta.instanceId] ?: synchronized(SdkComponentCache::class.java) {
            deviceIdHandlers[sdkInstance.instanceMeta.instanceId]
                ?: DeviceIdHandler(context, sdkInstance)
                    .also {
                        deviceIdHandlers[sdkInstance.instanceMeta.instanceId] = it
                    }
        }
    }

    fun getAnalyticsManager(context: Context, sdkInstance: SdkInstance): AnalyticsManager {
        return analyticsHandlers[sdkInstance.instanceMeta.instanceId] ?: synchronized(SdkComponentCache::class.java) {
            analyticsHandlers[sdkInstance.instanceMeta.instanceId]
                ?: AnalyticsManager(context, sdkInstance)
                    .also {
                        analyticsHandlers[sdkInstance.instanceMeta.instanceId] = it
                    }
        }
    }

    /**
     * Takes no context and creates the adapter with no arguments, so the instance id is the only
     * thing that tells one cached adapter from another.
     */
    fun getDatabaseAdapter(sdkInstance: SdkInstance): DatabaseAdapter {
        return storageAdapters[sdkInstance.instanceMeta.instanceId] ?: synchronized(SdkComponentCache::class.java) {
            storageAdapters[sdkInstance.instanceMeta.instanceId]
                ?: DatabaseAdapter()
                    .also {
                        storageAdapters[sdkInstance.instanceMeta.instanceId] = it
                    }
        }
    }

    /**
     * getDataRepository's RemoteRequestBuilder uses this same handler, so
     * Analytics.clearAuthorization and request building share one handler per instance id.
     */
    fun getAuthorizationHandler(context: Context, sdkInstance: SdkInstance): AuthorizationHandler {
        return authorizationHandlers[sdkInstance.instanceMeta.instanceId] ?: synchronized(SdkComponentCache::class.java) {
            authorizationHandlers[sdkInstance.instanceMeta.instanceId]
                ?: AuthorizationHandler(context, sdkInstance)
                    .also {
                        authorizationHandlers[sdkInstance.instanceMeta.instanceId] = it
                    }
        }
    }

    fun getRemoteConfigHandler(sdkInstance: SdkInstance): UserDeletionHandler {
        return remoteConfigHandlers[sdkInstance.instanceMeta.instanceId] ?: synchronized(SdkComponentCache::class.java) {
            remoteConfigHandlers[sdkInstance.instanceMeta.instanceId]
                ?: UserDeletionHandler(sdkInstance)
                    .also {
                        remoteConfigHandlers[sdkInstance.instanceMeta.instanceId] = it
                    }
        }
    }

    fun getRegistrationHandler(context: Context, sdkInstance: SdkInstance): UserRegistrationHandler {
        return registrationHandlers[sdkInstance.instanceMeta.instanceId] ?: synchronized(SdkComponentCache::class.java) {
            registrationHandlers[sdkInstance.instanceMeta.instanceId]
                ?: UserRegistrationHandler(context, sdkInstance)
                    .also {
                        registrationHandlers[sdkInstance.instanceMeta.instanceId] = it
                    }
        }
    }
}
