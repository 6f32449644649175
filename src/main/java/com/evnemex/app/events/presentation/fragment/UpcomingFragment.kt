/*
 * Shows upcoming events for the user's tier in several parts: a featured-event pager, a horizontal
 * strip of event categories, a free/paid toggle, tag chips and the event list. onViewCreated sets
 * up the ViewModel, the profile tier, the date formatter and the current time, and then calls
 * initViews, which subscribes to three ViewModel LiveData streams and asks for the event list. A
 * successful list response goes back to the ViewModel for grouping. The category state then picks
 * a default FREE or PAID filter and calls filterCategories, which feeds displayEventList, which
 * rebuilds the tag chips. Every event test reads profileData.tier, currentDate and
 * eventEndDateFormatter, so these must be set before any observer runs.
 */
package com.evnemex.app.events.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.blog.presentation.adapter.BlogFilterListAdapter
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator
import app.model3.Attributes
import zd.EventContent
import app.model3.EventListResponseModel
import com.evnemex.app.events.presentation.adapter.EventCategoryListAdapter
import com.evnemex.app.events.presentation.adapter.EventListAdapter
import com.evnemex.app.events.presentation.adapter.FeaturedEventPagerAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.domain.state.UiEvent
import app.base.BlankFragment
import app.device.CommonDataModel
import app.databinding.EventsAppBarBinding
import app.di.DaggerViewModelFactory
import app.filter.model.CategoryWiseFilters
import app.filter.model.FiltersData
import app.converters.AppPreferences
import app.api.model.ProfileData
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Implements View.OnClickListener for the two free/paid toggle views, and CommonCallBack with an
 * empty callback.
 */
class UpcomingFragment : BlankFragment(), View.OnClickListener, CommonCallBack {

    /**
     * Set in onCreateView when the kept binding is reused. It stops initViews from resetting the
     * empty state, showing the loader and fetching the list again.
     */
    private var isViewRecreated: Boolean = false
    private lateinit var binding: EventsAppBarBinding

    /**
     * Set when a featured card is tapped, just before navigating to its details.
     */
    private var selectedEvent: EventContent? = null

    /**
     * First element of a successful EVENT_LIST response. Its attributes are passed to the
     * ViewModel for grouping.
     */
    private lateinit var eventListResponseModel: EventListResponseModel
    /**
     * Categories that have at least one upcoming, non-featured event for the user's tier.
     * selectedPosition indexes into this list, and the category strip's adapter is built from it.
     */
    private var filteredCategories = ArrayList<Attributes>()
    /**
     * Adapter position of the featured card whose live state is switched off when a response is
     * not a success.
     */
    private var featuredPosition: Int = 0
    /**
     * Tier used by every pricing check. It comes from the stored profile JSON when logged in, and
     * is a guest tier otherwise.
     */
    lateinit var profileData: ProfileData
    private lateinit var viewModel: EventViewModel

    /**
     * Parses yyyy-MM-dd HH:mm text made by joining an event's date and time fields with a space.
     * Created in onViewCreated.
     */
    private lateinit var eventEndDateFormatter: SimpleDateFormat
    /**
     * Captured once in onViewCreated. Every upcoming check compares an event's end against this
     * moment, not against the clock at the time of the check.
     */
    private lateinit var currentDate: Calendar

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Index into filteredCategories of the chosen category. The free/paid toggle reuses it.
     */
    var selectedPosition = 0
    lateinit var eventListAdapter: EventListAdapter
    /**
     * Featured events from the last MY_EVENT_FEATURED_LIST state.
     */
    private var eventContents = ArrayList<EventContent>()
    /**
     * Categories from the last EVENTS_CATEGORY_LIST state, in the order the ViewModel gave them.
     */
    private var categories = ArrayList<Attributes>()
    /**
     * Tag chips for the list now shown. The chip adapter is given this same list object, so
     * selections read here match what the chips hold.
     */
    private var blogFilters: ArrayList<FiltersData> = ArrayList()

    /**
     * Marks the category at position as selected and shows its events that match the tier and
     * eventFilter. "PAID" keeps prices above zero; "FREE" keeps zero or below. It then rebuilds
     * the category strip. It is called with the full category list on first load and with
     * filteredCategories from the toggle, so position must index the list that is passed in. An
     * empty list only hides the cancel view and shows the subtitle.
     */
    private fun filterCategories(
        eventListHolder: ArrayList<Attributes>,
        position: Int = 0,
        eventFilter: String
    ) {
        if (eventListHolder.isNotEmpty()) {
            eventListHolder[position].isSelected = true

            val filteredEventList = eventListHolder[position].eventContent.filter {
                // An event is kept if any one pricing row both matches the tier (or ALL) and fits
                // the filter. For example, rows [ALL at 0, tier at 25] pass under both FREE and
                // PAID.
                !it.eventPricing.isNullOrEmpty() && it.eventPricing.any { pricing ->
                    (pricing.tierName.equals(profileData.tier, ignoreCase = true) || pricing.tierName.equals(
                        "ALL", ignoreCase = true
                    )) && ((eventFilter == "PAID" && (pricing.eventPrice) > 0) || (eventFilter == "FREE" && (pricing.eventPrice) <= 0))
                }
            }

            // displayEventList then narrows this list further, to non-featured events that have
            // not yet ended.
            displayEventList(filteredEventList)

            // Only categories with an upcoming, non-featured event for the user's tier are shown
            filteredCategories = ArrayList()
            // The field already points at a new list before it is filled. So when eventListHolder
            // is the old filteredCategories, the filter still reads the old contents rather than
            // an emptied list.
            filteredCategories.addAll(eventListHolder.filter { category ->
                category.eventContent.any { content ->
                    !content.eventPricing.isNullOrEmpty() && content.eventPricing.any { pricing ->
                        pricing.tierName.equals(profileData.tier, ignoreCase = true) || pricing.tierName.equals("ALL", ignoreCase = true)
                    } && (eventEndDateFormatter.parse("${content.eventEndDate} ${content.eventEndTime}", ParsePosition(0))?.time ?: 0L) - currentDate.time.time > 0 &&
                            content.isFeatured == false
                }
            })

            // Kept in a local so the scroll listener below reads its counts from the same manager
            // that is set on the strip.
            var layoutManager =
                LinearLayoutManager(TSBApplication.context, LinearLayoutManager.HORIZONTAL, false)
            binding.gridRecyclerView.layoutManager = layoutManager

            val categoryListAdapter = EventCategoryListAdapter(
                filteredCategories,
                object : EventCategoryListAdapter.ItemClickEvent {
                    // Re-derives the free/paid choice for the tapped category, using the same
                    // tier, upcoming and non-featured tests as the strip.
                    override fun onCategorySelected(position: Int) {
                        selectedPosition = position
                        val eventListAdapter = binding.listRecyclerView.adapter as EventListAdapter
                        eventListAdapter.filterByTags(null)
                        val hasFree = filteredCategories[position].eventContent.any { content ->
                            !content.eventPricing.isNullOrEmpty() && content.eventPricing.any { pricing ->
                                (pricing.tierName.equals(profileData.tier, ignoreCase = true) ||
                                        pricing.tierName.equals("ALL", ignoreCase = true)) && (pricing.eventPrice <= 0)
                            } && (eventEndDateFormatter.parse("${content.eventEndDate} ${content.eventEndTime}", ParsePosition(0))?.time ?: 0L) - currentDate.time.time > 0 &&
                                    content.isFeatured == false
                        }
                        val hasPaid = filteredCategories[position].eventContent.any { content ->
                            !content.eventPricing.isNullOrEmpty() && content.eventPricing.any { pricing ->
                                (pricing.tierName.equals(profileData.tier, ignoreCase = true) ||
                                        pricing.tierName.equals("ALL", ignoreCase = true)) && (pricing.eventPrice > 0)
                            } && (eventEndDateFormatter.parse("${content.eventEndDate} ${content.eventEndTime}", ParsePosition(0))?.time ?: 0L) - currentDate.time.time > 0 &&
                                    content.isFeatured == false
                        }
                        // Both kinds present: the toggle header is shown and PAID is the default.
                        // Only free: the header is hidden and FREE is used. Only paid, or neither:
                        // the header is hidden and PAID is used. For example, one free and one
                        // paid upcoming event give a visible header and the paid list.
                        val filter = if (hasFree && hasPaid) {
                            binding.layoutHeader.visibility = View.VISIBLE
                            applyPaidStyle()
                            "PAID"
                        } else if (hasFree) {
                            binding.layoutHeader.visibility = View.GONE
                            applyFreeStyle()
                            "FREE"
                        } else {
                            binding.layoutHeader.visibility = View.GONE
                            applyPaidStyle()
                            "PAID"
                        }
                        // Unlike hasFree and hasPaid, this filter does not test the end date or
                        // the featured flag; displayEventList drops those events afterwards.
                        val eventList: List<EventContent> =
                            filteredCategories[position].eventContent.filter {
                                !it.eventPricing.isNullOrEmpty() && it.eventPricing.any { pricing ->
                                    (pricing.tierName.equals(profileData.tier, ignoreCase = true) ||
                                            pricing.tierName.equals("ALL", ignoreCase = true)) &&
                                            ((filter == "PAID" && pricing.eventPrice > 0) || (filter == "FREE" && pricing.eventPrice <= 0))
                                }
                            }
                        displayEventList(eventList)
                    }
                })

            // The strip and its scroll listener are set only when some category qualifies.
            // Otherwise the cancel view hides and the subtitle shows.
            if (!filteredCategories.isNullOrEmpty()) {
                binding.gridRecyclerView.adapter = categoryListAdapter
                // Clearing first keeps listeners from piling up each time the strip is rebuilt.
                binding.gridRecyclerView.clearOnScrollListeners()
                binding.gridRecyclerView.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {

                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            val visibleItemCount: Int = layoutManager.childCount
                            val totalItemCount: Int = layoutManager.itemCount
                            val pastVisibleItems: Int = layoutManager.findFirstVisibleItemPosition()
                            // Counts the items after the last visible one. For example, 10 items
                            // with 3 on screen starting at index 2 gives 10 - (2 + 3) = 5, shown
                            // as the _plus string followed by 5. At 0 the label hides.
                            val remaining = totalItemCount - (pastVisibleItems + visibleItemCount)
                            // Nothing changes while the strip has no items.
                            if (totalItemCount != 0) {
                                if (remaining == 0) {
                                    binding.subtitleText2.visibility = View.GONE
                                } else {
                                    binding.subtitleText2.visibility = View.VISIBLE
                                    binding.subtitleText2.text = getString(R.string._plus) + remaining
                                }
                            }
                        }
                    })
                viewModel.cancelVisibility.value = View.VISIBLE
                viewModel.subtitleVisibility.value = View.GONE
            } else {
                viewModel.cancelVisibility.value = View.GONE
                viewModel.subtitleVisibility.value = View.VISIBLE
            }

        } else {
            viewModel.cancelVisibility.value = View.GONE
            viewModel.subtitleVisibility.value = View.VISIBLE
        }
    }

    /**
     * Shows the non-featured, tier-matching events that have not ended, ordered by start date and
     * time. It rebuilds the tag chips from them and installs a new list adapter whose taps open
     * the details screen. An empty result shows the subtitle and installs no adapter.
     */
    private fun displayEventList(eventContents: List<EventContent>) {
        val upCommingList = ArrayList<EventContent>()
        val eventList = ArrayList<EventContent>()
        eventList.addAll(eventContents.filter {
            it.isFeatured == false && !it.eventPricing.isNullOrEmpty() && it.eventPricing.any { pricing ->
                pricing.tierName.equals(profileData.tier, ignoreCase = true) || pricing.tierName.equals("ALL", ignoreCase = true)
            }
        })
        // A new vertical layout manager is set on every call.
        binding.listRecyclerView.layoutManager = LinearLayoutManager(TSBApplication.context)
        eventList.forEach {
            // A missing or malformed end date or time gives no date, and the event counts as past.
            val date = eventEndDateFormatter.parse(
                "${it.eventEndDate} ${it.eventEndTime}", ParsePosition(0)
            )?.time ?: 0L
            // Only an end strictly after currentDate counts, so an event ending at exactly that
            // moment is dropped.
            val diff = date - currentDate.time.time
            if (diff > 0) {
                upCommingList.add(it)
            }
        }
        // The sort parses without a ParsePosition, so unparsable start text throws. The exception
        // is caught and ignored, and the list is shown as it stands.
        try {
            if (upCommingList.size > 1) {
                // Ordered by start date and start time, while the upcoming test above uses the end
                // date and end time.
                upCommingList.sortWith { o1, o2 ->
                    compareValues(
                        eventEndDateFormatter.parse("${o1.eventDate} ${o1.eventStartTime}")?.time,
                        eventEndDateFormatter.parse("${o2.eventDate} ${o2.eventStartTime}")?.time
                    )
                }
            }
        } catch (ignore: Exception) {
        }
        // Chips are rebuilt as unselected from the upcoming list, so earlier chip selections are
        // dropped whenever the list changes.
        blogFilters.clear()
        blogFilters.addAll(buildTagFilters(upCommingList))
        showBlogFilters(blogFilters)
        if (upCommingList.isNotEmpty()) {
            eventListAdapter = EventListAdapter(
                upCommingList, object : EventListAdapter.ItemClickEvent {
                    override fun onItemClick(eventContent: EventContent, adapterPosition: Int) {

                        val bundle = Bundle()
                        // IS_FROM_ACCOUNT is forwarded to the details screen only when this
                        // fragment was opened with it set to true.
                        if (arguments != null) {
                            if (requireArguments().getBoolean("IS_FROM_ACCOUNT")) {
                                bundle.putBoolean("IS_FROM_ACCOUNT", true)
                            }
                        }
                        // The tapped event goes to the details destination under EVENT_DATA. The
                        // cast requires the host activity to be a HomeActivity.
                        bundle.putParcelable("EVENT_DATA", eventContent)
                        (activity as HomeActivity).navController.navigate(
                            R.id.upcomingEventDetailsFragment,
                            bundle
                        )
                    }
                })
            binding.listRecyclerView.adapter = eventListAdapter
            eventListAdapter.updateEvents(upCommingList)
        } else {
            viewModel.subtitleVisibility.value = View.VISIBLE
        }
    }

    /**
     * Applies the same tier and end-time filtering and start-time ordering as displayEventList,
     * but to featured events shown in the pager. An empty input leaves the pager and its container
     * as they are.
     */
    private fun displayFeaturedEvents(eventData: ArrayList<EventContent>) {
        if (eventData.isNotEmpty()) {
            val eventList = ArrayList<EventContent>()
            val upCommingList = ArrayList<EventContent>()
            eventList.addAll(eventData.filter {
                it.isFeatured == true && !it.eventPricing.isNullOrEmpty() && it.eventPricing.any { pricing ->
                    pricing.tierName.equals(profileData.tier, ignoreCase = true) || pricing.tierName.equals("ALL", ignoreCase = true)
                }
            })
            // Also sets a new vertical layout manager on the event list, as displayEventList does.
            binding.listRecyclerView.layoutManager =
                LinearLayoutManager(TSBApplication.context)
            eventList.forEach {
                val date = eventEndDateFormatter.parse(
                    "${it.eventEndDate} ${it.eventEndTime}"
                ).time
                val diff = date - currentDate.time.time
                if (diff > 0) {
                    upCommingList.add(it)
                }
            }
            try {
                if (upCommingList.size > 1) {
                    upCommingList.sortWith { o1, o2 ->
                        compareValues(
                            eventEndDateFormatter.parse("${o1.eventDate} ${o1.eventStartTime}").time,
                            eventEndDateFormatter.parse("${o2.eventDate} ${o2.eventStartTime}").time
                        )
                    }
                }
            } catch (ignore: Exception) {
            }
            if (upCommingList.isNotEmpty()) {
                binding.contentBinding.vpPopularBlogPager.adapter =
                    FeaturedEventPagerAdapter(
                        upCommingList,
                        object : FeaturedEventPagerAdapter.ItemClickEvent {
                            override fun onItemClick(eventContent: EventContent, adapterPosition: Int) {
                                // Unlike a tap in the list, a featured tap does not forward
                                // IS_FROM_ACCOUNT.
                                selectedEvent = eventContent
                                val bundle = Bundle()
                                bundle.putParcelable("EVENT_DATA", eventContent)
                                (activity as HomeActivity).navController.navigate(
                                    R.id.upcomingEventDetailsFragment,
                                    bundle
                                )
                            }
                        })
                binding.contentBinding.vpPopularBlogPager.orientation =
                    ViewPager2.ORIENTATION_HORIZONTAL
                // The underline indicator is attached to the pager only for two or more cards. A
                // single card hides it.
                if (upCommingList.size > 1) {
                    val pageIndicator: UnderlinePageIndicator = binding.contentBinding.pageIndicator
                    pageIndicator.setViewPager(binding.contentBinding.vpPopularBlogPager)
                } else {
                    binding.contentBinding.pageIndicator.visibility = View.GONE
                }
                // The featured block is shown only when at least one featured event is still
                // upcoming. Otherwise the subtitle is shown.
                binding.contentBinding.popularBlogContainer.visibility = View.VISIBLE
            } else {
                binding.contentBinding.popularBlogContainer.visibility = View.GONE
                viewModel.subtitleVisibility.value = View.VISIBLE
            }
        }
    }

    /**
     * Collects distinct tags in first-seen order, all unselected. For example, events tagged [a,
     * b] and [b, c] give a, b, c.
     */
    private fun buildTagFilters(events: List<EventContent>): ArrayList<FiltersData> {
        val filters = ArrayList<FiltersData>()
        val seen = mutableSetOf<String>()
        events.forEach { event ->
            event.tagsList.forEach { tagItem ->
                if (seen.add(tagItem)) {
                    filters.add(FiltersData(tagItem, false))
                }
            }
        }
        return filters
    }

    /**
     * Binds the chip strip. With no tags, the banner and the strip are both hidden and nothing
     * else changes.
     */
    private fun showBlogFilters(filters: ArrayList<FiltersData>) {
        if (filters.isEmpty()) {
            binding.imageBanner.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            return
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(TSBApplication.context, LinearLayoutManager.HORIZONTAL, false)

        val blogFilterAdapter = BlogFilterListAdapter(
            filters,
            object : BlogFilterListAdapter.ItemClickEvent {
                override fun onItemClick(position: Int, model: FiltersData) {
                    // Reports the tapped chip's tag and state to the ViewModel, then narrows the
                    // event list to the chips currently selected.
                    viewModel.updateCategorySelection(model.tag, model.isSelected)
                    val eventListAdapter = binding.listRecyclerView.adapter as EventListAdapter
                    eventListAdapter.filterByTags(getSelectedFilterTags())
                }
            }
        )
        binding.recyclerView.adapter = blogFilterAdapter
        binding.imageBanner.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Tags of the selected chips in chip order; empty when none are selected.
     */
    private fun getSelectedFilterTags(): ArrayList<String> {
        val tags = ArrayList<String>()
        blogFilters.forEach { filter ->
            if (filter.isSelected) tags.add(filter.tag)
        }
        return tags
    }

    /**
     * titleText2 is the FREE option and dateText the PAID option. This outlines the FREE side with
     * white semibold text and sets the PAID side to black light text; applyPaidStyle is its exact
     * mirror.
     */
    private fun applyFreeStyle() {
        binding.layoutFirst.background =
            ContextCompat.getDrawable(
                TSBApplication.context,
                R.drawable.green_out_line
            )
        binding.titleText2.setTextColor(
            ContextCompat.getColor(
                TSBApplication.context,
                R.color.white
            )
        )
        binding.titleText2.typeface = ResourcesCompat.getFont(
            TSBApplication.context,
            R.font.sodosans_semibold
        )
        binding.layoutSecond.background = null

        binding.dateText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.context,
                R.color.blacks_black_100
            )
        )
        binding.dateText.typeface = ResourcesCompat.getFont(
            TSBApplication.context,
            R.font.sodosans_light
        )
    }

    private fun applyPaidStyle() {
        binding.layoutSecond.background =
            ContextCompat.getDrawable(
                TSBApplication.context,
                R.drawable.green_out_line
            )
        binding.dateText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.context,
                R.color.white
            )
        )
        binding.dateText.typeface = ResourcesCompat.getFont(
            TSBApplication.context,
            R.font.sodosans_semibold
        )
        binding.layoutFirst.background = null
        binding.titleText2.setTextColor(
            ContextCompat.getColor(
                TSBApplication.context,
                R.color.blacks_black_100
            )
        )
        binding.titleText2.typeface = ResourcesCompat.getFont(
            TSBApplication.context,
            R.font.sodosans_light
        )
    }

    /**
     * Fills the summary card with the no-events icon and texts and hides its primary text. It is
     * set before the first fetch.
     */
    private fun showNoEventsState() {
        binding.summaryBinding.iconImage.setImageResource(R.drawable.no_events_icon)
        binding.summaryBinding.titleText.text = getString(R.string.no_events_title)
        binding.summaryBinding.subtitleText.text = getString(R.string.we_ll_be_back)
        binding.summaryBinding.titleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.summaryBinding.primaryText.visibility = View.GONE
    }

    /**
     * While loading, the cancel view is INVISIBLE, so it keeps its space; it becomes VISIBLE again
     * when loading ends.
     */
    private fun updateLoadingState(visible: Boolean) {
        if (visible) {
            viewModel.mainProgressVisibility.value = View.VISIBLE
            viewModel.cancelVisibility.value = View.INVISIBLE
        } else {
            viewModel.mainProgressVisibility.value = View.GONE
            viewModel.cancelVisibility.value = View.VISIBLE
        }
    }

    /**
     * Each toggle restyles first and then re-runs filterCategories on the strip's list at
     * selectedPosition, so the choice applies to the chosen category.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.titleText2.id -> {
                applyFreeStyle()
                filterCategories(filteredCategories, selectedPosition, "FREE")
            }

            binding.dateText.id -> {
                applyPaidStyle()
                filterCategories(filteredCategories, selectedPosition, "PAID")
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_upcoming

    /**
     * When a stream already has observers, removeObservers is called with this fragment as owner
     * and no new observer is added; otherwise the matching observer is attached. The fetch runs
     * only on first creation, since a reused view already holds its data.
     */
    override fun initViews() {
        if (viewModel.uiState.hasObservers()) {
            viewModel.uiState.removeObservers(this)
        } else {
            observeCategories()
        }

        if (viewModel.featuredEventState.hasObservers()) {
            viewModel.featuredEventState.removeObservers(this)
        } else {
            observeFeaturedEvents()
        }

        if (viewModel.responseStatus.hasObservers()) {
            viewModel.responseStatus.removeObservers(this)
        } else {
            observeEventResponse()
        }

        setClickListeners()
        observeFilterData()

        if (!isViewRecreated) {
            showNoEventsState()
            updateLoadingState(true)

            viewModel.fetchEventList()
        }

    }

    override fun setClickListeners() {
        binding.titleText2.setOnClickListener(this)
        binding.dateText.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is kept across view recreation, so the existing root is reused
        if (::binding.isInitialized) {
            // Makes initViews skip the reset, the loader and the refetch.
            isViewRecreated = true
            return binding.root
        }

        // Injection runs only before the first inflation, so daggerViewModelFactory is set before
        // onViewCreated uses it.
        TSBApplication.instance.appComponent.inject(this)

        binding = DataBindingUtil
            .inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    /**
     * LiveData hands its last value to a new observer. Clearing the three streams keeps a later
     * observer from replaying an old result, and the observers skip null values.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel.responseStatus.value = null
        viewModel.featuredEventState.value = null
        viewModel.uiState.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the ViewModel lives as long as the fragment rather than its
        // view.
        viewModel = ViewModelProvider(this,
            daggerViewModelFactory)
            .get(EventViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // A null from Gson falls back to an empty ProfileData. Guests get the Guest analytics name
        // as their tier.
        profileData = if (AppPreferences.prefModel.isLogin) {
            Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java) ?: ProfileData()
        } else {
            ProfileData(tier = AnalyticsEvent.Guest.toString())
        }

        // A fixed English locale keeps parsing of the numeric pattern independent of the device
        // locale.
        eventEndDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        // Both values must exist before initViews, whose observers run the date tests.
        currentDate = Calendar.getInstance()

        initViews()
    }

    override fun onCallBack(data: CommonDataModel?) {
    }

    /**
     * On a category list, the first category decides the default filter from its upcoming,
     * non-featured, tier-matching events. filterCategories then shows that category at position 0.
     * This expects at least one category; other actions are ignored.
     */
    private fun observeCategories() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Reads the stream's current value, which skips the nulls set in onDestroy.
            viewModel.uiState.value?.let { state ->
                when (state.action) {
                    UiEvent.EVENTS_CATEGORY_LIST -> {
                        categories.clear()
                        @Suppress("UNCHECKED_CAST")
                        categories.addAll(state.data as ArrayList<Attributes>)
                        val isFree = categories[0].eventContent.any { content ->
                            !content.eventPricing.isNullOrEmpty() && content.eventPricing.any { pricing ->
                                (pricing.tierName.equals(profileData.tier, ignoreCase = true) || pricing.tierName.equals("ALL", ignoreCase = true)) && (pricing.eventPrice <= 0)
                            } && (eventEndDateFormatter.parse("${content.eventEndDate} ${content.eventEndTime}", ParsePosition(0))?.time ?: 0L) - currentDate.time.time > 0 &&
                                    content.isFeatured == false
                        }

                        val isPaid = categories[0].eventContent.any { content ->
                            !content.eventPricing.isNullOrEmpty() && content.eventPricing.any { pricing ->
                                (pricing.tierName.equals(profileData.tier, ignoreCase = true) || pricing.tierName.equals("ALL", ignoreCase = true)) && (pricing.eventPrice > 0)
                            } && (eventEndDateFormatter.parse("${content.eventEndDate} ${content.eventEndTime}", ParsePosition(0))?.time ?: 0L) - currentDate.time.time > 0 &&
                                    content.isFeatured == false
                        }
                        if (categories == null) {
                            binding.layoutHeader.visibility = View.GONE
                        } else {
                            // Same three-way choice as a category tap: both kinds give a visible
                            // header and PAID, only free gives FREE, and anything else gives PAID.
                            val defaultType = when {
                                isFree && isPaid -> {
                                    binding.layoutHeader.visibility = View.VISIBLE
                                    applyPaidStyle()
                                    "PAID"
                                }

                                isFree -> {
                                    binding.layoutHeader.visibility = View.GONE
                                    applyFreeStyle()
                                    "FREE"
                                }

                                else -> {
                                    binding.layoutHeader.visibility = View.GONE
                                    applyPaidStyle()
                                    "PAID"
                                }
                            }
                            filterCategories(categories, eventFilter = defaultType)
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Replaces eventContents with each featured-list state and redraws the pager.
     */
    private fun observeFeaturedEvents() {
        viewModel.featuredEventState.observe(viewLifecycleOwner) {
            viewModel.featuredEventState.value?.let { state ->
                when (state.action) {
                    UiEvent.MY_EVENT_FEATURED_LIST -> {
                        eventContents.clear()
                        @Suppress("UNCHECKED_CAST")
                        eventContents.addAll(state.data as ArrayList<EventContent>)
                        displayFeaturedEvents(eventContents)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A success tagged EVENT_LIST passes the first response's attributes to the ViewModel for
     * grouping and ends loading. An empty result also hides the cancel view and shows the
     * subtitle. Any other status shows resource.data as a snackbar message and ends loading.
     */
    private fun observeEventResponse() {
        viewModel.responseStatus.observe(viewLifecycleOwner) {
            viewModel.responseStatus.value?.let { resource ->
                when (resource.status) {
                    UiEvent.SUCCESS -> {
                        // A success carries its kind in the error field, and only EVENT_LIST is
                        // handled.
                        if (resource.error == UiEvent.EVENT_LIST) {
                            @Suppress("UNCHECKED_CAST")
                            val result = resource.data as List<EventListResponseModel>
                            if (!result.isNullOrEmpty()) {
                                eventListResponseModel = result[0]
                                if (eventListResponseModel != null) {
                                    if (!eventListResponseModel.response?.attributes.isNullOrEmpty()) {
                                        viewModel.groupEventCategories(eventListResponseModel.response.attributes)
                                    }
                                }
                                updateLoadingState(false)
                            } else {
                                updateLoadingState(false)
                                viewModel.cancelVisibility.value = View.GONE
                                viewModel.subtitleVisibility.value = View.VISIBLE
                            }
                        }
                    }

                    else -> {
                        // For logged-in users, the featured card at featuredPosition is set not
                        // live. The ViewPager2's first child is taken as its inner RecyclerView,
                        // and any failure in this lookup is ignored.
                        if (AppPreferences.prefModel.isLogin) {
                            try {
                                if ((binding.contentBinding.vpPopularBlogPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                        featuredPosition
                                    ) != null
                                ) {
                                    if ((binding.contentBinding.vpPopularBlogPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                            featuredPosition
                                        ) is FeaturedEventPagerAdapter.EventViewHolder
                                    ) {
                                        val holder =
                                            (binding.contentBinding.vpPopularBlogPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                                featuredPosition
                                            )
                                                    as FeaturedEventPagerAdapter.EventViewHolder
                                        holder.setLiveState(false)
                                    }
                                }
                            } catch (ignore: Exception) {
                            }
                        }
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = resource.data.toString(),
                            activity = activity
                        )
                        updateLoadingState(false)
                    }
                }
            }
        }
    }

    /**
     * Listens on the current back stack entry's saved state for BLOG_FILTER_DATA chip selections
     * and applies them. When the view is destroyed, that key is removed from the previous entry's
     * saved state.
     */
    private fun observeFilterData() {
        val navController = (activity as HomeActivity).navController
        val navBackStackEntry = navController.currentBackStackEntry

        navBackStackEntry?.savedStateHandle?.getLiveData<ArrayList<CategoryWiseFilters>>("BLOG_FILTER_DATA")?.observe(viewLifecycleOwner) {
            applyBlogFilters(it)
        }

        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                val cleanupNavController = (activity as HomeActivity).navController
                cleanupNavController.previousBackStackEntry?.savedStateHandle?.remove<ArrayList<CategoryWiseFilters>>("BLOG_FILTER_DATA")
            }
        })
    }

    /**
     * Copies isSelected from each incoming filter onto the chip with the same tag, and ignores
     * incoming tags that have no chip. For example, incoming [a selected, z selected] against
     * chips a and b selects only a.
     */
    private fun applyBlogFilters(data: ArrayList<CategoryWiseFilters>) {
        for (i in 0 until data.size) {
            for (j in 0 until data[i].filterList.size) {
                for (k in 0 until blogFilters.size) {
                    if (data[i].filterList[j].tag == blogFilters[k].tag) {
                        blogFilters[k].isSelected = data[i].filterList[j].isSelected
                    }
                }
            }
        }
        // The null checks cover results that arrive before any list or chips have been built.
        if (binding.listRecyclerView.adapter != null) {
            (binding.listRecyclerView.adapter as EventListAdapter).filterByTags(getSelectedFilterTags())
        }
        // Redraws the chips so they show the copied selections.
        if (binding.recyclerView.adapter != null) {
            (binding.recyclerView.adapter as BlogFilterListAdapter).notifyDataSetChanged()
        }
    }
}
