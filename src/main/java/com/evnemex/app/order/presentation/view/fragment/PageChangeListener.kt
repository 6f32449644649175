/*
 * Logs a promotion-view analytics event when a banner page is selected in a ViewPager2, then
 * stores that position as the fragment's scrollOffset.
 */
package com.evnemex.app.order.presentation.view.fragment

import androidx.viewpager2.widget.ViewPager2
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.PromotionLogger
import com.evnemex.app.core.utils.ListUtils
import app.model.BannerRes

class PageChangeListener(private val items: ArrayList<BannerRes>,
                           private val fragment: MenuFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (ListUtils.isNotEmpty(items)) {
            // A page is logged only when it lies inside the banner list and is not before the
            // stored offset, so with an offset of 2, selecting page 1 logs nothing.
            if (items.size > position && fragment.scrollOffset <= position) items.run {
                PromotionLogger.logPromotionView(this.toMutableList(),
                    position,
                    MenuFragment::class.simpleName,
                    fragment.itemCount,
                    AnalyticsEvent.order.toString(),
                    AnalyticsEvent.Menu.toString().lowercase())
            }
            // The offset is updated on every selection while the list is non-empty, including
            // backward moves, so after going back from 2 to 1, page 2 logs again.
            fragment.scrollOffset = position
        }
    }
}
