/*
 * Runs once after layout, removing itself first, and when the TextView's text takes more than two
 * lines, adds a tappable link. With lineLimit 2 the text is cut at the end of line two minus twice
 * the link length, then followed by "..." and the link. Other limits keep the full text plus a
 * space and the link. AppUtils.buildExpandableSpan gets the origin, so the link style matches the
 * caller's screen. Any exception, such as a null layout, is swallowed, leaving the text as it was.
 */
package com.evnemex.app.core.utils

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import android.widget.TextView

class TruncateWithLinkListener(
    private val textView: TextView,
    private val lineLimit: Int,
    private val linkText: String,
    private val expanded: Boolean,
    private val context: Context,
    private val activity: Activity,
    private val origin: String
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            val obs = textView.viewTreeObserver
            obs.removeOnGlobalLayoutListener(this)

            if (textView.layout.lineCount > 2) {

                val lineEndIndex: Int
                val newText: String

                if (lineLimit == 2) {
                    // Example: line two ends at 60 and the link has 9 characters, so the text is
                    // cut at 42.
                    lineEndIndex = textView.layout.getLineEnd(lineLimit - 1) -

                            (linkText.length + linkText.length)

                    // A negative end index, caused by a link longer than half the kept text, is
                    // raised to 0, which leaves only "..." and the link.
                    newText = textView.text.subSequence(0, lineEndIndex.coerceAtLeast(0)).toString().trim() + "..." + linkText


                } else {
                    lineEndIndex = textView.layout.getLineEnd(textView.layout.lineCount - 1)
                    newText = textView.text.subSequence(0, lineEndIndex).toString().trim() + " " + linkText
                }

                textView.text = newText
                // Needed so that taps reach the ClickableSpan added on the next line.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.setText(AppUtils.buildExpandableSpan(textView.text.toString(), textView, linkText, expanded, context, activity,origin), TextView.BufferType.SPANNABLE)
            }
        } catch (e: Exception) {
        }

    }
}
