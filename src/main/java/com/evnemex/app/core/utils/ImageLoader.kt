package com.evnemex.app.core.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evnemex.app.R
import kotlin.jvm.JvmStatic

/**
 * Utility object that loads network images using Glide with appropriate placeholders.
 */
object ImageLoader {
    @JvmStatic
    @BindingAdapter("bannerUrl")
    fun loadBannerImage(view: ImageView, imageUrl: String?) {
        Glide.with(view.context)
            .load(imageUrl ?: "")
            .error(R.drawable.banner_placeholder)
            .placeholder(R.drawable.banner_placeholder)
            .priority(Priority.IMMEDIATE)
            .fitCenter()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

    /**
     * The four binding adapters differ only in attribute name and drawable, so keep their chains
     * in step.
     */
    @JvmStatic
    @BindingAdapter("roundImageUrl")
    fun loadProductRoundImage(view: ImageView, imageUrl: String?) {
        Glide.with(view.context)
            .load(imageUrl ?: "")
            .error(R.drawable.product_round_placeholder)
            .placeholder(R.drawable.product_round_placeholder)
            .priority(Priority.IMMEDIATE)
            .fitCenter()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

    /**
     * @param view - ImageView in which image needs to be loaded
     * @param imageUrl - web address of the image that needs to be loaded
     */
    @BindingAdapter("verticalBannerUrl")
    @JvmStatic
    fun loadVerticalBannerImage(view: ImageView, imageUrl: String?) {
        Glide.with(view.context)
            .load(imageUrl ?: "")
            .error(R.drawable.vertical_banner_placeholder_green)
            .placeholder(R.drawable.vertical_banner_placeholder_green)
            .priority(Priority.IMMEDIATE)
            .fitCenter()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("rectImageUrl")
    fun loadProductRectImage(view: ImageView, imageUrl: String?) {
        Glide.with(view.context)
            .load(imageUrl ?: "")
            .error(R.drawable.product_rect_placeholder)
            .placeholder(R.drawable.product_rect_placeholder)
            .priority(Priority.IMMEDIATE)
            .fitCenter()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

    /**
     * @param view - ImageView in which image needs to be loaded
     * @param url - web address of the image that needs to be loaded
     */
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        // Unlike the binding adapters, a null url is passed through as is. The same drawable goes
        // to both error and placeholder.
        Glide.with(view.context).load(url)
            .error(placeholder)
            .placeholder(placeholder)
            .priority(Priority.IMMEDIATE)
            .fitCenter()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

    /**
     * Saturation 0 maps every colour to grey. The filter stays on the view until it is replaced.
     */
    fun setGrayscale(view: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        view.colorFilter = filter
    }

    /**
     * resourceId is Any? so it can take any model Glide accepts, such as a URL string or a
     * drawable resource id.
     */
    fun loadAnyImage(view: ImageView, resourceId: Any?) {
        Glide.with(view.context)
            .load(resourceId)
            .dontAnimate()
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

    fun loadAnyImageWithPlaceholder(
        view: ImageView, resourceId: Any?,
        drawable: Drawable?
    ) {
        Glide.with(view.context)
            .load(resourceId)
            .dontAnimate()
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(drawable)
            .placeholder(drawable)
            .into(view)
    }
}
