package com.evnemex.app.payment.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnemex.app.R
import app.base.BlankFragment
import app.card.model.CardDetails
import com.evnemex.app.core.application.TSBApplication
import app.databinding.TabPagerBindingBase
import com.evnemex.app.payment.presentation.adapter.ReloadTabsAdapter

/**
 * Hosts the Manual Reload and Transfer Balance tabs.
 * The fragment receives the card list and the selected card index and passes them to the tab adapter.
 */
class LoadCardFragment : BlankFragment() {
    /**
     * Cards passed in the arguments; the Transfer Balance tab is disabled when only one card is present.
     */
    private var cards: ArrayList<CardDetails>? = null

    /**
     * Position of the card the user tapped.
     */
    private var clickPosition = 0
    private lateinit var binding: TabPagerBindingBase
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    /**
     * Tab setup needs the binding, so it waits until the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    protected override fun getLayout(): Int = R.layout.fragment_load_card
    protected open fun onDataReady() {}

    /**
     * Without arguments, clickPosition stays 0 and cards stays null. onDataReady runs only after
     * the tabs and adapter are in place.
     */
    protected open fun initData() {
        if (arguments != null) {
            clickPosition = requireArguments().getInt("CLICK_POSITION")
            cards = requireArguments().getParcelableArrayList("MSR_CARDS_DATA")
        }
        setupTabs()
        onDataReady()
    }

    /**
     * Initializes the tab adapter, pairs the ViewPager2 with the TabLayout and keeps the
     * pager height in line with the current page.
     */
    private fun setupTabs() {
        val tabTitleList = ArrayList<String>()
        tabTitleList.add(getString(R.string.manual_reload))
        tabTitleList.add(getString(R.string.transfer_balance))
        val adapter = ReloadTabsAdapter(requireActivity(), tabTitleList, clickPosition, cards)
        binding.vpLoadCards.adapter = adapter
        binding.vpLoadCards.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        TabLayoutMediator(binding.tabLayout, binding.vpLoadCards) { tab, position ->
            tab.text = tabTitleList[position]
            // Disable transfer balance tab if there's only 1 card
            tab.view.alpha = 1f
            // True only for exactly one card. An empty list leaves the second tab enabled, and the
            // alpha is reset to 1f first so each tab starts fully opaque.
            if (cards?.size == 1) {
                if (position == 1) {
                    tab.view.isClickable = false
                    tab.view.alpha = .5f
                }
            }
        }.attach()
        // TabStyleListener looks up tvTitleTab in each tab and throws if it is absent, so every
        // tab gets its adapter-supplied view before the listener is added.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.setCustomView(adapter.getTabView(i))
        }
        binding.tabLayout.addOnTabSelectedListener(TabStyleListener())
        // Adjusts the ViewPager2 height to the page being shown.
        binding.vpLoadCards.setPageTransformer { page, position ->
            updatePageHeight(page, binding.vpLoadCards)
        }
    }

    /**
     * Applies the selected and unselected text styles to the tab titles.
     */
    class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Throws if the tab has no tvTitleTab view.
            val tvTitleTab: TextView = tab.customView?.findViewById(R.id.tvTitleTab)!!
            TextViewCompat.setTextAppearance(tvTitleTab, R.style.reloadTabSelected)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val tvTitleTab: TextView = tab.customView?.findViewById(R.id.tvTitleTab)!!
            TextViewCompat.setTextAppearance(tvTitleTab, R.style.reloadUnTabSelected)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    /**
     * After layout, measures the page and sets the ViewPager height to match it.
     */
    private fun updatePageHeight(page: View, viewPager: ViewPager2) {
        // Posting defers measuring until after the current layout pass, so page.width is set. An
        // exact width with an unspecified height gives the page's full content height. For
        // example, width 1080 px with 640 px of content sets the pager to 640 px.
        page.post {
            val wMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(page.width, View.MeasureSpec.EXACTLY)
            val hMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            page.measure(wMeasureSpec, hMeasureSpec)

            val layoutParams = viewPager.layoutParams
            layoutParams.height = page.measuredHeight
            viewPager.layoutParams = layoutParams

            viewPager.invalidate()
        }
    }
}
