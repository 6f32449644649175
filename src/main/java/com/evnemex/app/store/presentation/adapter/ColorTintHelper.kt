/*
 * Colours icons and text with a colour resource resolved through the application context. The
 * public methods forward to private ones, which resolve the colour and apply it.
 */
package com.evnemex.app.store.presentation.adapter

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.evnemex.app.core.application.TSBApplication

object ColorTintHelper {

    fun tintIcon(view: ImageView, @ColorRes colorId: Int) {
        applyIconTint(view, colorId)
    }

    fun tintText(view: TextView, @ColorRes colorId: Int) {
        applyTextTint(view, colorId)
    }

    private fun applyIconTint(view: ImageView, @ColorRes colorId: Int) {

        val color = ContextCompat.getColor(TSBApplication.mainAppContext, colorId)
        // SRC_IN keeps the icon's shape from its alpha but draws every visible pixel in the single
        // tint colour.
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun applyTextTint(view: TextView, @ColorRes colorId: Int) {

        val color = ContextCompat.getColor(TSBApplication.mainAppContext, colorId)
        // The resolved colour replaces the text colour in every state of the view.
        view.setTextColor(color)
    }
}
