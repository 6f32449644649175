/*
 * Draws a bar one page wide across the content width, placed by the pager's latest scroll position
 * and offset. Each pager callback stores the page count, position and offset, restarts the fade
 * timer and redraws, and onDraw turns those values into the bar's x range. The fade is a delayed
 * runnable that animates alpha to zero. It is cancelled whenever the line is shown again or the
 * view is detached.
 */
package com.evnemex.app.core.viewpager_indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.evnemex.app.R

/**
 * Draws an underline under the selected page's share of its width and slides it as the pager it
 * is set to scrolls. With fades on (the default) the line fades out a moment after scrolling stops.
 */
class UnderlinePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.indicator_selected)
    }
    private var pageCount = 0
    private var position = 0
    private var positionOffset = 0f
    private var fades = true
    /**
     * Fades the line out over FADE_LENGTH ms; showLine and onDetachedFromWindow remove it while it
     * is still pending.
     */
    private val fadeOut = Runnable { animate().alpha(0f).setDuration(FADE_LENGTH) }

    fun setFades(fades: Boolean) {
        this.fades = fades
        showLine()
    }

    fun setViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageScrolled(viewPager.adapter?.count ?: 0, position, positionOffset)
            }
        })
        // Draws the current page at once instead of waiting for the first scroll.
        onPageScrolled(viewPager.adapter?.count ?: 0, viewPager.currentItem, 0f)
    }

    fun setViewPager(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageScrolled(viewPager.adapter?.itemCount ?: 0, position, positionOffset)
            }
        })
        onPageScrolled(viewPager.adapter?.itemCount ?: 0, viewPager.currentItem, 0f)
    }

    /**
     * The count is read from the adapter on every call, so a changed adapter size takes effect at
     * the next scroll; with no adapter the count is zero and nothing is drawn.
     */
    private fun onPageScrolled(count: Int, position: Int, positionOffset: Float) {
        pageCount = count
        this.position = position
        this.positionOffset = positionOffset
        showLine()
        invalidate()
    }

    private fun showLine() {
        // Cancelling the pending fade and any running animation first means each scroll restarts
        // the 300 ms wait, so the line fades only once scrolling goes quiet.
        removeCallbacks(fadeOut)
        animate().cancel()
        alpha = 1f
        if (fades) postDelayed(fadeOut, FADE_DELAY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            (DEFAULT_HEIGHT_DP * resources.displayMetrics.density).toInt() + paddingTop + paddingBottom
        }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount == 0) return
        val pageWidth = (width - paddingLeft - paddingRight) / pageCount.toFloat()
        // Position plus offset slides the bar between pages: 300px of content, 3 pages, position 0
        // and offset 0.5 give a 100px bar from 50 to 150.
        val left = paddingLeft + pageWidth * (position + positionOffset)
        canvas.drawRect(left, paddingTop.toFloat(), left + pageWidth, (height - paddingBottom).toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(fadeOut)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FADE_DELAY = 300L
        const val FADE_LENGTH = 400L
        const val DEFAULT_HEIGHT_DP = 3
    }
}
