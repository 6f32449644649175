/*
 * Keeps one CardStateCache, ImageCache and CardsController per app id, created on first request;
 * nothing here removes them. Each getter reads its map and, on a miss, locks on the class object
 * and reads again before creating. Creation therefore happens only under the lock, once per app
 * id.
 */
package com.moengage.cards.ui.internal

import android.content.Context
import controller.CardStateCache
import controller.CardsController
import cards.local.LocalCardsRepository
import coremodel.SdkInstance

internal object CardsInstanceProvider {

    private val controllers = mutableMapOf<String, CardsController>()

    private val handlers = mutableMapOf<String, CardStateCache>()

    private val imageCaches = mutableMapOf<String, ImageCache>()

    /**
     * Keyed only by appId, so two SdkInstance objects with the same appId share one cache and one
     * click listener.
     */
    fun getHandler(sdkInstance: SdkInstance): CardStateCache {
        val appId = sdkInstance.coreConfig.appId
        return handlers[appId] ?: synchronized(CardsInstanceProvider::class.java) {
            handlers[appId] ?: run {
                val cache = CardStateCache()
                handlers[appId] = cache
                return@run cache
            }
        }
    }

    /**
     * The cache is bound to the context passed on the first call for this appId; contexts on later
     * calls are ignored.
     */
    fun getImageCache(context: Context, sdkInstance: SdkInstance): ImageCache {
        val appId = sdkInstance.coreConfig.appId
        return imageCaches[appId] ?: synchronized(CardsInstanceProvider::class.java) {
            imageCaches[appId] ?: run {
                val cache = ImageCache(context, sdkInstance)
                imageCaches[appId] = cache
                return@run cache
            }
        }
    }

    /**
     * The repository and controller likewise keep the first caller's context for the life of the
     * process.
     */
    fun getController(context: Context, sdkInstance: SdkInstance): CardsController {
        val appId = sdkInstance.coreConfig.appId
        return controllers[appId] ?: synchronized(CardsInstanceProvider::class.java) {
            controllers[appId] ?: run {
                val repository = LocalCardsRepository(context, sdkInstance)
                val cachedController = CardsController(repository, sdkInstance)
                controllers[appId] = cachedController
                return@run cachedController
            }
        }
    }
}
