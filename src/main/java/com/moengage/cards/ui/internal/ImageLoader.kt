/*
 * Loads card images off the calling thread on a fixed pool of five threads shared by all calls on
 * one loader. Each task checks the per-app ImageCache from CardsInstanceProvider, first in memory
 * and then on disk, and then downloads the image, storing a successful download in both tiers.
 */
package com.moengage.cards.ui.internal

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.moengage.core.internal.utils.CoreUtils
import logger.Logger
import coremodel.MediaDimension
import coremodel.SdkInstance
import java.util.concurrent.Executors

internal class ImageLoader(private val sdkInstance: SdkInstance) {

    private val tag = "CardsUI_1.6.1_ImageLoader"

    private val executor = Executors.newFixedThreadPool(5)

    fun loadImage(
        context: Context,
        imageUrl: String,
        imageView: ImageView,
        viewDimension: MediaDimension,
        cardId: String,
        imageScaler: (ImageView, Bitmap?, MediaDimension) -> Unit
    ) {
        // Tasks queue once all five threads are busy; the caller returns at once and results
        // arrive only through imageScaler.
        executor.execute(
            LoadImageTask(
                context,
                imageUrl,
                imageView,
                viewDimension,
                cardId,
                imageScaler
            )
        )
    }

    inner class LoadImageTask(
        private val context: Context,
        private val imageUrl: String,
        private val imageView: ImageView,
        private val viewDimension: MediaDimension,
        private val cardId: String,
        private val scaler: ((ImageView, Bitmap?, MediaDimension) -> Unit)
    ) : Runnable {
        private val tag = "CardsUI_1.6.1_AsyncImageLoader"

        /**
         * scaler is called on the pool thread running this task, not on the thread that called
         * loadImage.
         */
        override fun run() {
            try {
                val imageCache = CardsInstanceProvider.getImageCache(context, sdkInstance)

                // No step returns early: scaler is called once for each source that yields a
                // bitmap, so a cached image may be shown and then replaced by the fresh download.
                var cachedBitmap = imageCache.getMemoryImage(imageUrl)
                if (cachedBitmap != null) {
                    scaler(imageView, cachedBitmap, viewDimension)
                }
                cachedBitmap = imageCache.getCachedImage(cardId, imageUrl)
                if (cachedBitmap != null) {
                    scaler(imageView, cachedBitmap, viewDimension)
                }

                // A null download leaves whatever an earlier step passed to scaler; any exception
                // is logged and ends the task.
                val bitmap = CoreUtils.downloadBitmap(imageUrl)
                if (bitmap != null) {
                    imageCache.cacheImage2(imageUrl, bitmap, cardId)
                    scaler(imageView, bitmap, viewDimension)
                }
            } catch (e: Exception) {
                Logger.print(1, e) { "$tag run() : " }
            }
        }
    }
}
