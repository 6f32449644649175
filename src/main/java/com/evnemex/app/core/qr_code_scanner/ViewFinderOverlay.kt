/*
 * Computes a centred rounded window from the view's size, then draws a translucent mask over
 * everything outside it and a stroked frame along its edge. onSizeChanged recomputes the window
 * and the mask path, and onDraw only paints what was computed. Nothing appears until the view has
 * a size.
 */
package com.evnemex.app.core.qr_code_scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evnemex.app.R

/**
 * Dims the camera preview around a clear, framed window in the middle where the card's barcode
 * should be held.
 */
class ViewFinderOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Converts dp to pixels, so the 3dp stroke and 12dp corners scale with screen density.
     */
    private val density = resources.displayMetrics.density
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.scanner_mask)
    }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.scanner_frame)
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
    }
    private val window = RectF()
    private val mask = Path()

    /** Places the window for the current size (80% of the width, 2:1) and redraws. */
    fun drawOverlay() {
        // For example, a 1000x2000 view gives an 800x400 window at left 100 and top 800.
        val windowWidth = width * 0.8f
        val windowHeight = windowWidth / 2
        val left = (width - windowWidth) / 2
        val top = (height - windowHeight) / 2
        window.set(left, top, left + windowWidth, top + windowHeight)
        val radius = 12 * density
        mask.reset()
        // With even-odd fill, the window lies inside the full-view rectangle and is cut out of the
        // mask, so the preview shows through.
        mask.fillType = Path.FillType.EVEN_ODD
        mask.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        mask.addRoundRect(window, radius, radius, Path.Direction.CW)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawOverlay()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first size change the window is still the empty default rectangle, so nothing
        // is drawn.
        if (window.isEmpty) return
        val radius = 12 * density
        canvas.drawPath(mask, maskPaint)
        canvas.drawRoundRect(window, radius, radius, framePaint)
    }
}
