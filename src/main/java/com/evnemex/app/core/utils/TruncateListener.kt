/*
 * Cuts long text in a TextView after its first layout and adds a clickable link. It removes itself
 * first, so it runs once. Text of one or two lines is left as it is. Otherwise, with lineLimit 2
 * the text is cut near the end of line two and followed by "..." and the link. Any other limit
 * keeps the whole text plus a space and the link. AppUtils.buildExpandableSpanSimple then makes
 * the link clickable, and any exception, such as a null layout, is silently ignored.
 */
package com.evnemex.app.core.utils

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import android.widget.TextView

class TruncateListener(
    private val textView: TextView,
    private val lineLimit: Int,
    private val linkText: String,
    private val expanded: Boolean,
    private val context: Context,
    private val activity: Activity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            val obs = textView.viewTreeObserver
            // Removed before the text is changed, because setting new text starts another layout
            // pass, which would otherwise run this again.
            obs.removeOnGlobalLayoutListener(this)

            if (textView.layout.lineCount > 2) {

                val lineEndIndex: Int
                val newText: String

                if (lineLimit == 2) {
                    // Leaves room for the link by going back twice its length: if line two ends at
                    // index 90 and the link is "Read more" (9), the cut is at 72.
                    lineEndIndex = textView.layout.getLineEnd(lineLimit - 1) -

                            (linkText.length + linkText.length)

                    // coerceAtLeast(0) keeps a very long link from giving a negative end index.
                    newText = textView.text.subSequence(0, lineEndIndex.coerceAtLeast(0)).toString().trim() + "..." + linkText


                } else {
                    // The end of the last line is the end of the text, so nothing is cut in this
                    // case.
                    lineEndIndex = textView.layout.getLineEnd(textView.layout.lineCount - 1)
                    newText = textView.text.subSequence(0, lineEndIndex).toString().trim() + " " + linkText
                }

                textView.text = newText
                // Without LinkMovementMethod, the ClickableSpan in the text would not receive
                // taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.setText(AppUtils.buildExpandableSpanSimple(textView.text.toString(), textView, linkText, expanded, context, activity), TextView.BufferType.SPANNABLE)
            }
        } catch (e: Exception) {
        }

    }
}
