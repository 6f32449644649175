/*
 * Binds one illustration card into its row. It first resets the parts a recycled row may still
 * show, then walks the first container's widgets and fills the image, header, message and CTA by
 * fixed position and widget type. After that it sets the pin and unclicked indicators, click and
 * long-click handling, background colour and time. The image is sized from the device width, and
 * GIFs go through Glide. Other images go through ImageLoader, whose callback scales the bitmap and
 * posts it to the main thread.
 */
package com.moengage.cards.ui.internal.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import cardlist.CardListAdapter2
import cardlist.CardViewHolder
import com.bumptech.glide.Glide
import com.moengage.cards.ui.CardColorResources
import com.moengage.cards.ui.CardDrawableResources
import com.moengage.cards.ui.CardResId
import com.moengage.cards.ui.CardStringResources
import com.moengage.cards.ui.internal.ActionHandler
import com.moengage.cards.ui.internal.CardUtils
import com.moengage.cards.ui.internal.ImageLoader
import com.moengage.cards.ui.widgets.MoEUnClickedIndicator
import com.moengage.core.internal.utils.CoreFlags
import com.moengage.core.internal.utils.dpToPx
import com.moengage.core.internal.utils.getDeviceDimensions
import com.moengage.core.internal.utils.isGifUrl
import com.moengage.core.internal.utils.isLandscapeMode
import com.moengage.core.internal.utils.isTablet
import coremodel.SdkInstance
import coremodel.ViewDimension
import cardmodel.Card
import cardmodel.CardContainer
import cardmodel.CardWidget
import cardtypes.WidgetType

/*
 * The viewHolder builds and binds the layout for illustration type card and
 * binds the layout with the data provided in the card object.
 * */
@Keep
internal class IllustrationViewHolder(
    val view: View,
    private val sdkInstance: SdkInstance
) : CardViewHolder(view) {

    private val tag = "CardsUI_1.6.1_IllustrationViewHolder"

    private val image: ImageView = view.findViewById(CardResId.imageView)

    private val header: TextView = view.findViewById(CardResId.header)

    private val unClickedIndicator: MoEUnClickedIndicator =
        view.findViewById(CardResId.unClickedIndicator)

    private val message: TextView = view.findViewById(CardResId.message)

    private val time: TextView = view.findViewById(CardResId.time)

    private val ctaButton: Button = view.findViewById(CardResId.ctaButton)

    private val pinIndicator: ImageView = view.findViewById(CardResId.pin)

    /**
     * returns the width and height of the imageView
     * */
    private fun getImageViewDimensions(context: Context): ViewDimension {
        // The 8dp padding on each side is removed from the screen width. For example, a 1080px
        // wide screen at density 3 gives 1080 - 48 = 1032px.
        val deviceDimension = context.getDeviceDimensions()
        val horizontalPadding = dpToPx(context, 8.0) * 2
        val imageDisplayAreaWidth = deviceDimension.width - horizontalPadding
        sdkInstance.logger.log {
            "$tag getImageViewDimensions() : Device Dimension: $deviceDimension"
        }
        // On a tablet or in landscape, 1032 / 2.25 = 458.67 truncates to 458, so the view is 458 x
        // 229.
        return if (context.isTablet() || context.isLandscapeMode()) {
            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : Device is either in landscape mode or it is a " +
                    "tablet."
            }
            // For Landscape mode and tablet, image width is 1/2.25 of display width
            // with height equal to half of width.
            val targetWidth = (imageDisplayAreaWidth / 2.25).toInt()
            val imageViewDimension = ViewDimension(targetWidth, targetWidth / 2)
            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : ImageView Dimension: " +
                    "$imageViewDimension"
            }
            imageViewDimension
        } else {
            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : Device is in portrait mode."
            }
            // for portrait mode, width is the full display area width with height half of width
            val targetWidth = imageDisplayAreaWidth
            // In portrait the view takes the full area, so 1032px gives 1032 x 516, the height
            // being integer half the width.
            val imageViewDimension = ViewDimension(targetWidth, targetWidth / 2)
            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : ImageView Dimension: $imageViewDimension"
            }
            imageViewDimension
        }
    }

    /**
     * Resets the view to its initial state.
     * */
    private fun resetDefaultState(context: Context) {
        // unclicked indicator
        unClickedIndicator.visibility = View.GONE

        // message
        message.visibility = View.GONE

        // cta
        ctaButton.visibility = View.GONE

        // pin indicator
        pinIndicator.visibility = View.GONE

        // container
        view.setBackgroundColor(
            context.resources.getColor(CardColorResources.DEFAULT_BACKGROUND_COLOR)
        )
    }

    /**
     * scales and loads the bitmap into the imageView
     * */
    private fun scaleBitmapAndLoadImage(
        view: ImageView,
        bitmap: Bitmap,
        targetImageViewDimension: ViewDimension
    ) {
        try {
            val originalImageDimension = ViewDimension(bitmap.width, bitmap.height)
            // A tall or square bitmap is fitted to the target height. For example, 400x800 into
            // 1032x516 gives 400*516/800 = 258, so 258x516.
            val scaledBitmap = if (originalImageDimension.height >=
                originalImageDimension.width
            ) {
                val scaledWidth: Int = originalImageDimension.width *
                    targetImageViewDimension.height / originalImageDimension.height
                Bitmap.createScaledBitmap(
                    bitmap, scaledWidth, targetImageViewDimension.height, true
                )
            } else {
                // A wide bitmap is fitted to the target width. For example, 1600x900 into 1032x516
                // gives 900*1032/1600 = 580, so 1032x580.
                val scaledHeight: Int = originalImageDimension.height *
                    targetImageViewDimension.width / originalImageDimension.width
                Bitmap.createScaledBitmap(
                    bitmap, targetImageViewDimension.width, scaledHeight, true
                )
            }
            // run on UI thread
            Handler(Looper.getMainLooper()).post {
                view.setImageBitmap(scaledBitmap)
                // Only tall or square images switch to FIT_CENTER. Wide images keep the scale type
                // already set on the view.
                if (originalImageDimension.height >= originalImageDimension.width) {
                    view.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }
        } catch (e: Exception) {
            // A bitmap with zero width or height makes the division throw, and that lands here and
            // is only logged.
            sdkInstance.logger.log(
                1,
                e
            ) {
                "$tag scaleBitmapAndLoadImage() : "
            }
        }
    }

    /**
     * Sets up the cta for the provided widget.
     * */
    private fun setupCta(
        widget: CardWidget,
        activity: Activity,
        card: Card
    ) {
        // With empty text the button stays GONE from the reset, and no click listener is attached.
        if (widget.text().isEmpty()) {
            sdkInstance.logger.log {
                "$tag setupCta() : Widget text missing will not show widget."
            }
            return
        }
        ctaButton.text = HtmlCompat.fromHtml(widget.text(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        ctaButton.visibility = View.VISIBLE
        // Clicking hides the unclicked dot at once and runs this widget's action, passing the
        // widget position. A new ActionHandler is built on each click.
        ctaButton.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            ActionHandler(sdkInstance)
                .performActions(
                    activity,
                    widget.action(),
                    card,
                    widget.position()
                )
        }
    }

    /**
     * Sets up the image for the provided widget.
     * */
    private fun setupImage(
        activity: Activity,
        widget: CardWidget,
        imageLoader: ImageLoader,
        card: Card
    ) {
        val imageDimension = getImageViewDimensions(activity)

        image.layoutParams.height = imageDimension.height
        image.layoutParams.width = imageDimension.width

        // A configured loader drawable of -1 or lower counts as unset, and the default loader is
        // used.
        val placeholderImage =
            if (sdkInstance.appConfig.cardsConfig.loaderDrawable() > -1) {
                sdkInstance.appConfig.cardsConfig.loaderDrawable()
            } else {
                CardDrawableResources.DEFAULT_LOADER_DRAWABLE
            }

        // The placeholder shows while loading and stays if the load never completes.
        image.setImageResource(placeholderImage)
        // Glide handles GIF URLs only when the core flags report it as supported. Everything else
        // goes to ImageLoader with the target size and the card's image-loading switch.
        if (widget.text().isGifUrl() && CoreFlags.isGlideSupported()) {
            Glide.with(activity)
                .asGif()
                .load(widget.text())
                .placeholder(placeholderImage)
                .into(image)
        } else {
            imageLoader.loadImage(
                activity.applicationContext, widget.text(), image, imageDimension,
                card.isImageLoadingEnabled()
            ) { view, bitmap, scaledImageDimension ->
                scaleBitmapAndLoadImage(view, bitmap, scaledImageDimension)
            }
        }
    }

    /**
     * Binds the layout with data from the card object.
     * */
    @Suppress("LongParameterList")
    internal fun onBind(
        activity: Activity,
        card: Card,
        imageLoader: ImageLoader,
        position: Int,
        cardListAdapter: CardListAdapter2
    ) {
        // The holder is recycled, so everything hidden here must be switched on again per card.
        // The header, image and time are not reset here.
        resetDefaultState(activity.applicationContext)

        // Only the first container is read. An empty container list throws here, and the adapter's
        // catch only logs it.
        val containerView: CardContainer = card.payload().containers()[0]
        containerView.widgets().forEach { widget ->
            sdkInstance.logger.log {
                "$tag onBind() : Widget: $widget"
            }
            when {
                // A widget counts only when both its position and type match. Unmatched widgets
                // are ignored, and a later widget with the same slot overwrites an earlier one.
                widget.position() == 0 && widget.widgetType() == WidgetType.IMAGE -> {
                    setupImage(activity, widget, imageLoader, card)
                }
                widget.position() == 1 && widget.widgetType() == WidgetType.TEXT -> {
                    header.text = HtmlCompat.fromHtml(widget.text(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
                widget.position() == 2 && widget.widgetType() == WidgetType.TEXT -> {
                    if (widget.text().isEmpty()) {
                        // empty text field, no need to show the text view.
                        sdkInstance.logger.log {
                            "$tag onBind() : Widget text missing will not show widget"
                        }
                        // This acts like continue: only this widget is skipped, and the message
                        // stays GONE.
                        return@forEach
                    }
                    message.text = HtmlCompat.fromHtml(widget.text(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    message.visibility = View.VISIBLE
                }
                widget.position() == 3 && widget.widgetType() == WidgetType.BUTTON -> {
                    setupCta(widget, activity, card)
                }
            }
        }

        // pin indicator
        if (card.generalProperties().isPinned && position == 0) {
            pinIndicator.visibility = View.VISIBLE
        }

        // unclicked indicator
        if (!card.generalProperties().templateSpecificProperties().isClicked()) {
            // The dot is shown for cards not yet clicked. Clicking the container or the CTA hides
            // it in the view only.
            unClickedIndicator.visibility = View.VISIBLE
        }

        // A click on the whole card runs the container action, without a widget position.
        view.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            ActionHandler(sdkInstance)
                .performActions(
                    activity,
                    containerView.containerAction(),
                    card
                )
        }
        // container
        val background = containerView.background()?.color()
        // A null or empty colour keeps the default background from the reset. A string that
        // Color.parseColor rejects throws, and the rest of the bind is skipped.
        if ((background != null) && background.isNotEmpty()) {
            view.setBackgroundColor(Color.parseColor(background))
        }
        view.setOnLongClickListener {
            sdkInstance.logger.log {
                "$tag onBind() : Long click callback"
            }
            // The dialog offers one item. Choosing it deletes the card using the position captured
            // at bind time.
            val alertDialog = AlertDialog.Builder(activity)
            alertDialog.setItems(
                arrayOf<CharSequence>(
                    activity.applicationContext.getString(CardStringResources.DELETE_CARD)
                )
            ) { _, _ ->
                cardListAdapter.deleteCard(position, card)
            }.create().show()
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return@setOnLongClickListener true
        }

        // The creation time is scaled by 1000 before formatting, for example 60 becomes 60000.
        time.text =
            CardUtils.formatDate(sdkInstance, card.generalProperties().creationTime() * 1000)
    }
}
