/*
 * Binds the dashboard promo carousel: it picks banners meant for the dashboard screen, splits them
 * into two rows that page together, and logs a promotion impression for each row as the user pages
 * forward. bind rebuilds both lists and the adapter each time and swaps in a fresh page callback,
 * whose position counters start at zero on every bind.
 */
package app.home.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PagerIndicatorBinding
import app.model.BannerRes
import app.model.Banners
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.PromotionLogger
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.ListUtils
import com.evnemex.app.home.data.model.request.HomeDataModel
import com.evnemex.app.home.presentation.view.adapter.PromotionalBannerAdapter

class DashboardBannerViewHolder(private val binding: PagerIndicatorBinding,
                                private val listener: CommonCallBack) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so the next bind can unregister this callback; without it each rebind would add another
     * listener and log impressions more than once.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun bind(homeDataModel: HomeDataModel) {
        var lastTopPosition = 0
        var lastBottomPosition = 0
        val topBannersList = ArrayList<BannerRes>()
        val bottomBannersList = ArrayList<BannerRes>()
        // Only groups whose screen name contains "Dashboard", in any case, are kept. Null data
        // yields a null list, which hides the pager and leaves the indicator and adapter as they
        // were.
        val bannersList: List<Banners>? = if (null != homeDataModel.data) {
            (homeDataModel.data as ArrayList<Banners>).filter { banners:
                                                                Banners ->
                banners.attributes?.screenName?.contains("Dashboard", ignoreCase = true) == true }
        } else null
        if (null != homeDataModel.data && null != bannersList && bannersList.isNotEmpty() &&
            bannersList[0].attributes?.bannerRes != null && bannersList[0].attributes!!.bannerRes.isNotEmpty()) {
            // Only the first matching group is used. Even indices fill the top row and odd ones
            // the bottom, so five banners give top 0, 2, 4 and bottom 1, 3.
            for (k in bannersList[0].attributes!!.bannerRes.indices) {
                if ((k % 2).equals(0)) topBannersList.add(bannersList[0].attributes!!.bannerRes[k])
                else bottomBannersList.add(bannersList[0].attributes!!.bannerRes[k])
            }
            binding.viewPager.visibility = View.VISIBLE
        } else binding.viewPager.visibility = View.GONE
        // A total of two banners or fewer hides the indicator but keeps its layout space.
        if (null != bannersList && topBannersList.size + bottomBannersList.size <= 2) binding.pageIndicator.visibility = View.INVISIBLE
        else if (null != bannersList) binding.pageIndicator.visibility = View.VISIBLE
        if (null != bannersList) {
            val viewPager = binding.viewPager
            viewPager.adapter = PromotionalBannerAdapter(topBannersList, bottomBannersList, listener)
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL;
            binding.pageIndicator.setViewPager(viewPager)
            binding.pageIndicator.setFades(false)
        }
        //Call the Promotion Impression on Page Selected
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (ListUtils.isNotEmpty(topBannersList)) {
                    // Logs only when this row has a banner at the page and the page is not behind
                    // the last one; with three top and two bottom banners, page 2 logs only the
                    // top row. Going back from 2 to 1 logs nothing but lowers the counter, so
                    // returning to 2 logs again.
                    if ((topBannersList.size > position) && lastTopPosition <= position) { //Impression visible only swipe left
                        if (null != bannersList) {
                            PromotionLogger
                                .logPromotionView(topBannersList.toMutableList(), position, DashboardBannerViewHolder::class.simpleName, bannersList[0].id, screenNameForEvent = AnalyticsEvent.dashboard.toString())
                        }
                    }
                    lastTopPosition = position
                }
                if (ListUtils.isNotEmpty(bottomBannersList)) {
                    if ((bottomBannersList.size > position) && lastBottomPosition <= position) { //Impression visible only swipe left
                        if (null != bannersList) {
                            PromotionLogger
                                .logPromotionViewHome(bottomBannersList.toMutableList(), position, DashboardBannerViewHolder::class.simpleName, bannersList[0].id, AnalyticsEvent.dashboard.toString())
                        }
                    }
                    lastBottomPosition = position
                }
            }
        }
        pageChangeCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)
    }

}
