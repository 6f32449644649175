/*
 * Tab layout that widens each tab before measuring so that together the tabs can span the full
 * screen width. On every measure pass it sets each tab's minimum width to an equal share of the
 * display width, then measures as usual.
 */
package com.moengage.cards.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.material.tabs.TabLayout
import logging.Logger

@Keep
class MoETabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    private val tag = "CardsUI_1.6.1_MoETabLayout"

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            // The tab strip is expected at child 0. A missing or non-ViewGroup child throws here;
            // the error is logged and the normal measure still runs.
            val firstChild = getChildAt(0) as ViewGroup
            val tabCount = firstChild.childCount
            if (tabCount != 0) {
                // Integer division: with a 1080 px display and 7 tabs, each minimum width is 154
                // px, and the remainder is dropped.
                val maxWidth = context.resources.displayMetrics.widthPixels / tabCount
                for (i in 0 until tabCount) {
                    firstChild.getChildAt(i).minimumWidth = maxWidth
                }
            }
        } catch (e: Exception) {
            Logger.print(1, e) {
                "$tag onMeasure() : "
            }
        }
        // This runs after the minimum widths are set, so this pass already uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
