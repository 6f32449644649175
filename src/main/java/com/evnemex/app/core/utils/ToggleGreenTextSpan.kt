/*
 * Makes the clickable "read more"/"read less" link on an expandable TextView, drawn green and
 * underlined. A click puts the full text back from the view's tag, which must already hold it, and
 * then hands the view to AppUtils.setExpandableTextSimple, which cuts it back to two lines or
 * shows every line, depending on expanded.
 */
package com.evnemex.app.core.utils

import android.app.Activity
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evnemex.app.R

class ToggleGreenTextSpan(
    private val expanded: Boolean,
    private val textView: TextView,
    private val context: Context,
    private val activity: Activity,
) : ClickableSpan() {
    override fun onClick(view: View) {
        if (expanded) {
            // Setting the same layout params again makes the view lay itself out anew with the
            // restored text.
            textView.layoutParams = textView.layoutParams
            textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
            textView.invalidate()
            // The expanded state collapses to two lines, and its link becomes "read more".
            AppUtils.setExpandableTextSimple(textView, 2, context.getString(R.string.read_more), false, context, activity)
        } else {
            textView.layoutParams = textView.layoutParams
            textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
            textView.invalidate()
            // The collapsed state expands to the view's current line count, and its link becomes
            // "read less".
            AppUtils.setExpandableTextSimple(textView, textView.lineCount, context.getString(R.string.read_less), true, context, activity)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity, R.color.greens_accent_green)
        ds.isUnderlineText = true
    }

}
