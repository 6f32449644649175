/*
 * Shows text shortened either to a number of laid-out lines or to a character count, followed by
 * an ellipsis and a clickable label, and a tap on the label switches between the short and full
 * forms. setText keeps the raw text and buffer type, resets the measured line end, and renders
 * through updateDisplayText, which runs the text through trimText. In line mode the cut point
 * depends on the layout, so a one-shot global layout listener measures it after layout and then
 * renders again. The init block reads the styled attributes before the first render.
 */
package com.evnemex.app.core

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evnemex.app.R

class ReadMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * Character offset where the kept lines end: 0 until measured after layout, -1 when trimLines
     * is more than the laid-out line count.
     */
    private var lineEndOffset = 0
    private var originalText: CharSequence? = null
    private var bufferType: TextView.BufferType? = null
    /**
     * Starts true, which trimText renders as the shortened form. Each tap on the toggle span flips
     * it.
     */
    private var expanded = true
    private var trimLength: Int
    private var trimCollapsedText: CharSequence
    private var trimExpandedText: CharSequence
    private var trimLines = 0
    private var colorClickableText = 0
    private val trimExpandable: Boolean
    private var trimMode = 0
    private var underlined = false
    private var spanStyle = 0
    private var spanTextSize = 0
    /**
     * A single toggle span is attached to whichever label is showing, so both labels run the same
     * onClick.
     */
    private val clickSpan = ToggleSpan()
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        originalText = text
        bufferType = type
        lineEndOffset = 0
        registerLayoutListener()
        updateDisplayText()
    }

    /**
     * Recomputed on every read, so it always reflects the current mode, flag and measured offset.
     */
    private val displayableText: CharSequence?
        private get() = trimText(originalText)

    /**
     * Every span covers only the last spanText.length characters, which is the label just appended
     * by the caller. The label therefore must be the final thing in the builder. The underline is
     * optional, while the style, size and click spans are always applied.
     */
    private fun applySpans(span: SpannableStringBuilder, spanText: CharSequence): CharSequence {
        if (underlined) {
            span.setSpan(UnderlineSpan(), span.length - spanText.length, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        span.setSpan(
                StyleSpan(spanStyle),
                span.length - spanText.length, span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
                AbsoluteSizeSpan(spanTextSize),
                span.length - spanText.length, span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
                clickSpan,
                span.length - spanText.length, span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    private fun trimText(text: CharSequence?): CharSequence? {
        if (trimMode == TRIM_MODE_LINES) {
            // Until the layout has been measured (offset 0), or when trimLines is more than the
            // line count (offset -1), the text is shown unchanged.
            if (text != null && lineEndOffset > 0) {
                return if (expanded) {
                    // Shortens only when the laid-out text has more lines than the limit. For
                    // example, 2 lines with trimLines 2 is shown as is.
                    if (layout.lineCount > trimLines) {
                        buildCollapsedText()
                    } else {
                        text
                    }
                } else {
                    buildExpandedText()
                }
            }
        } else if (trimMode == TRIM_MODE_LENGTH) {
            // Text no longer than trimLength is never shortened in length mode and gets no toggle
            // label.
            if (text != null && text.length > trimLength) {
                return if (expanded) buildCollapsedText() else buildExpandedText()
            }
        }
        return text
    }

    private fun registerLayoutListener() {
        if (trimMode == TRIM_MODE_LINES) {
            // Line offsets exist only after layout. The listener removes itself, so the offset is
            // measured once for each text that is set.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    computeLineEnd()
                    updateDisplayText()
                }
            })
        }
    }

    /**
     * Kept lines are 1..trimLines, so their end is getLineEnd(trimLines - 1). A trimLines of 0 is
     * treated as keeping the first line. Any exception leaves lineEndOffset as it was.
     */
    private fun computeLineEnd() {
        try {
            when (trimLines) {
                0 -> {
                    lineEndOffset = layout.getLineEnd(0)
                }

                in 1..lineCount -> {
                    lineEndOffset = layout.getLineEnd(trimLines - 1)
                }

                else -> {
                    lineEndOffset = -1
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Re-displays text.
     */
    private fun updateDisplayText() {
        // Calls the superclass setter so the override, which would reset originalText and register
        // another listener, is bypassed.
        super.setText(displayableText, bufferType)
        // ClickableSpan receives taps only under a LinkMovementMethod. The transparent highlight
        // hides the tap highlight on the label.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    private fun buildCollapsedText(): CharSequence {
        var cutOff = originalText!!.length
        when (trimMode) {
            TRIM_MODE_LENGTH -> cutOff = trimLength + 1
            TRIM_MODE_LINES -> {
                // Leaves room for the ellipsis, the label and one more character inside the last
                // kept line. For example, with an offset of 80 and a 9-character label, 80 - (9 +
                // 4 + 1) = 66 characters are kept.
                cutOff = lineEndOffset - (trimCollapsedText.length + ELLIPSE_HINT.length + 1)
                if (cutOff < 0) {
                    // For example, with trimLength 240 this keeps up to 241 characters, and never
                    // more characters than the text has.
                    cutOff = minOf(trimLength + 1, originalText!!.length)
                }
            }
        }
        // In length mode trimText calls this only when the text is longer than trimLength, so
        // trimLength + 1 characters always exist. With trimLength 240 and a 300-character text,
        // 241 characters are kept.
        val span = SpannableStringBuilder(originalText, 0, cutOff).append(ELLIPSE_HINT).append(trimCollapsedText)
        return applySpans(span, trimCollapsedText)
    }

    private fun buildExpandedText(): CharSequence? {
        if (trimExpandable) {
            // The full text is followed by the expanded label. When trimExpandable is false, the
            // full text is shown with no label, so there is nothing to tap back.
            val span = SpannableStringBuilder(originalText, 0, originalText!!.length).append(trimExpandedText)
            return applySpans(span, trimExpandedText)
        }
        return originalText
    }

    /* Setters */
    fun setTrimLength(trimLength: Int) {
        this.trimLength = trimLength
        updateDisplayText()
    }

    /**
     * This setter and the ones below it do not re-render, so the new value shows on the next
     * setText or toggle tap.
     */
    fun setTrimCollapsedText(trimCollapsedText: CharSequence) {
        this.trimCollapsedText = trimCollapsedText
    }

    fun setTrimExpandedText(trimExpandedText: CharSequence) {
        this.trimExpandedText = trimExpandedText
    }

    fun setColorClickableText(colorClickableText: Int) {
        this.colorClickableText = colorClickableText
    }

    fun setTrimMode(trimMode: Int) {
        this.trimMode = trimMode
    }

    fun setTrimLines(trimLines: Int) {
        this.trimLines = trimLines
    }

    /**
     * Toggle Span.
     *
     *
     * Based on ClickableSpan but without an underline.
     */
    private inner class ToggleSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            expanded = !expanded
            updateDisplayText() // update text
        }

        /**
         * Sets only the colour and does not call the superclass, so no underline is drawn here. An
         * underline comes only from the UnderlineSpan in applySpans.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = colorClickableText
        }
    }

    companion object {
        /**
         * These mode values are compared in trimText, buildCollapsedText and
         * registerLayoutListener, and are what the trim mode attribute and setTrimMode must
         * supply.
         */
        const val TRIM_MODE_LINES = 0
        const val TRIM_MODE_LENGTH = 1
        private const val DEFAULT_TRIM_LENGTH = 240
        private const val DEFAULT_TRIM_LINES = 2
        private const val DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true
        private const val ELLIPSE_HINT = "... "
    }

    init {
        // Attributes are read by index into the ReadMoreTextView styleable array, so each index
        // must match the order of that array.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView)
        trimLength = typedArray.getInt(4, DEFAULT_TRIM_LENGTH)
        val trimCollapsedTextId = typedArray.getResourceId(2, R.string.read_more)
        val trimExpandedTextId = typedArray.getResourceId(3, R.string.read_less)
        trimCollapsedText = resources.getString(trimCollapsedTextId)
        trimExpandedText = resources.getString(trimExpandedTextId)
        trimLines = typedArray.getInt(5, DEFAULT_TRIM_LINES)
        colorClickableText = typedArray.getColor(0, ContextCompat.getColor(context, R.color.whites_white_100_primary))
        trimExpandable = typedArray.getBoolean(1, DEFAULT_SHOW_TRIM_EXPANDED_TEXT)
        trimMode = typedArray.getInt(6, TRIM_MODE_LINES)
        underlined = typedArray.getBoolean(9, false)
        spanStyle = typedArray.getInt(8, 0)
        // Both the default and the result are in pixels, so the default label size is 12 px.
        spanTextSize = typedArray.getDimensionPixelSize(7, 12)
        typedArray.recycle()
        // Runs after every attribute has been read, so the first render uses the configured mode
        // and labels.
        registerLayoutListener()
        updateDisplayText()
    }
}
