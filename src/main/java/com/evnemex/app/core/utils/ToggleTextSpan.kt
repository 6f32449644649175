/*
 * Clickable "read more"/"read less" link that switches an expandable TextView between two lines
 * and its full text. It works like the green version, but also passes origin on to
 * AppUtils.setExpandableText, and uses origin to pick the link colour. A click restores the full
 * text from the view's tag, so the tag must hold it before the span is used.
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

class ToggleTextSpan(
    private val expanded: Boolean,
    private val textView: TextView,
    private val context: Context,
    private val activity: Activity,
    private val origin: String
) : ClickableSpan() {
    override fun onClick(view: View) {
        if (expanded) {
            textView.layoutParams = textView.layoutParams
            textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
            textView.invalidate()
            // The origin goes with each toggle, so the next link this call builds keeps the same
            // colour scheme.
            AppUtils.setExpandableText(textView, 2, context.getString(R.string.read_more), false, context, activity, origin)
        } else {
            textView.layoutParams = textView.layoutParams
            textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
            textView.invalidate()
            AppUtils.setExpandableText(textView, textView.lineCount, context.getString(R.string.read_less), true, context, activity, origin)
        }

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // Only the exact string "SELECT_STORE" gets the dark 70% black link; every other origin
        // draws it white, underlined either way.
        if(origin.equals("SELECT_STORE")){
            ds.color = ContextCompat.getColor(activity,R.color.blacks_black_70)
            ds.isUnderlineText = true
        }else{
            ds.color = ContextCompat.getColor(activity,R.color.whites_white_100_primary)
            ds.isUnderlineText = true
        }


    }

}
