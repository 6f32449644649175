/*
 * Caches card images in two tiers. The first is an in-memory LRU of bitmaps keyed by image URL;
 * the second is files stored per card id through ImageStorage, named from the URL. cacheImage2
 * writes both tiers, getMemoryImage reads only memory and getCachedImage reads only disk, so
 * callers such as ImageLoader consult them in turn.
 */
package com.moengage.cards.ui.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.collection.LruCache
import com.moengage.core.internal.storage.ImageStorage
import com.moengage.core.internal.utils.CoreUtils
import coremodel.SdkInstance

internal class ImageCache(private val context: Context, private val sdkInstance: SdkInstance) {

    private val tag = "CardsUI_1.6.0_ImageCache"

    private val storage = ImageStorage(context, sdkInstance)

    private val memoryCache: BitmapLruCache

    /**
     * With a 256 MB max heap, maxMemory is 262144 KB and the cache holds about 32768 KB of
     * bitmaps, since sizeOf also counts kilobytes.
     */
    init {
        // memory cache size is measured in kilobytes
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // use an eighth of the available heap for the memory cache
        memoryCache = BitmapLruCache(maxMemory / 8)
    }

    fun cacheImage2(imageUrl: String, bitmap: Bitmap, cardId: String) {
        // Memory is filled before disk, so a storage failure still leaves the bitmap in memory;
        // any Throwable is logged and swallowed.
        try {
            memoryCache.put(imageUrl, bitmap)
            val fileName = CoreUtils.fileNameFromUrl(imageUrl)
            storage.cacheImage(cardId, fileName, bitmap)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag cacheImage() : " }
        }
    }

    fun getCachedImage(cardId: String, imageUrl: String): Bitmap? {
        return try {
            val fileName = CoreUtils.fileNameFromUrl(imageUrl)
            // Returns null when the file is absent, when decoding fails or on any Throwable; a
            // decoded bitmap is not added to the memory cache.
            if (storage.isImageCached(cardId, fileName)) {
                BitmapFactory.decodeFile(storage.getImagePath(cardId, fileName))
            } else {
                null
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag getImageFromFileCache() : " }
            null
        }
    }

    fun getMemoryImage(imageUrl: String) = memoryCache[imageUrl]

    private class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
        /**
         * Sizes are in kilobytes to match the budget, so a bitmap under 1 KB counts as 0.
         */
        override fun sizeOf(key: String, bitmap: Bitmap): Int {
            return bitmap.byteCount / 1024
        }
    }
}
