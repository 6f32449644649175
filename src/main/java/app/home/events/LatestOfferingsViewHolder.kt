/*
 * Binds the latest offerings carousel, a paged product list with a page indicator, and logs a
 * product impression each time the user pages forward. bind configures the pager's inner list so
 * neighbouring pages show, swaps in a new adapter, and replaces the previous page callback with
 * one whose position counter starts at zero.
 */
package app.home.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.IndicatorPagerBinding
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.ListUtils
import com.evnemex.app.home.data.model.request.HomeDataModel
import com.evnemex.app.home.presentation.view.adapter.LatestOfferingsAdapter
import model.ProductItems

class LatestOfferingsViewHolder(val binding: IndicatorPagerBinding,
                                        private val listener: CommonCallBack) :
        RecyclerView.ViewHolder(binding.root) {

    lateinit var latestOfferingsAdapter: LatestOfferingsAdapter
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    fun bind(homeDataModel: HomeDataModel) {
        val viewPager = binding.viewPager
        var lastPosition = 0
        viewPager.offscreenPageLimit = 2
        // Relies on ViewPager2 keeping its internal RecyclerView as child 0; the cast throws
        // otherwise. The padding is in pixels, and with clipping to padding turned off the next
        // page shows in the 160 px on the right.
        val recyclerView: RecyclerView = viewPager.getChildAt(0) as RecyclerView
        recyclerView.setPadding(30, 0, 160, 0)
        recyclerView.clipToPadding = false
        // One product or none hides the indicator while keeping its layout space.
        if (((homeDataModel.data as MutableList<ProductItems>).size <= 1)) binding.pageIndicator.visibility = View.INVISIBLE else binding.pageIndicator.visibility = View.VISIBLE
        latestOfferingsAdapter = LatestOfferingsAdapter(homeDataModel.data as MutableList<ProductItems>, listener, "")
        viewPager.adapter = latestOfferingsAdapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL;
        binding.pageIndicator.setViewPager(viewPager)
        binding.pageIndicator.setFades(false)
        //Call the Impression on Page Selected
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (ListUtils.isNotEmpty(homeDataModel.data as MutableList<ProductItems>)) {
                    // Moving from page 0 to 1 logs page 1; moving back to 0 logs nothing but
                    // lowers lastPosition to 0, so the next forward move logs again.
                    if (lastPosition <= position) { //Impression visible only swipe left
                        EcommerceAnalytics2.trackLatestOfferingImpression(position, homeDataModel.data
                            as MutableList<ProductItems>)
                    }
                    lastPosition = position
                }
            }
        }.also { pageChangeCallback = it })
    }

}
