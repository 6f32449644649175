package com.moengage.garbeto.internal

import sdk.SdkInstance

/**
 * Cache of [GarbeToBuilderProvider] for all the instances
 *
 */
internal object GarbeToBuilderCache {
    /**
     * Keyed by instanceId. Entries are only added here, never removed.
     */
    private val instanceCache: MutableMap<String, GarbeToBuilderProvider> = mutableMapOf()

    /**
     * Gets the singleton instance of the [GarbeToBuilderProvider] for given instance
     *
     * @param sdkInstance sdk instance
     * @return builder provider for the instance
     */
    fun getInstance(sdkInstance: SdkInstance): GarbeToBuilderProvider {
        return instanceCache[sdkInstance.instanceMeta.instanceId] ?: synchronized(
            GarbeToBuilderProvider::class.java
        ) {
            // Rechecks inside the lock so two threads racing for the same instanceId end up
            // sharing one provider.
            val provider = instanceCache[sdkInstance.instanceMeta.instanceId]
                ?: GarbeToBuilderProvider(sdkInstance)
            instanceCache[sdkInstance.instanceMeta.instanceId] = provider

            provider
        }
    }
}
