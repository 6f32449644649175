/*
 * A full-height bottom sheet that searches events by free text and opens the details screen for a
 * tapped result. On view creation it subscribes to two view-model streams: the response status,
 * whose event-list payload is handed back to the view model for grouping, and the UI state, whose
 * category payload fills eventGroups. Each change to the search box clears events and refilters
 * eventGroups into matching, non-cancelled, not-yet-ended events sorted by start time. It then
 * rebuilds the list adapter and switches between the results panel and the not-found panels.
 */
package com.evnemex.app.events.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EventBinding
import app.di.DaggerViewModelFactory
import app.model3.Attributes
import zd.EventContent
import app.model3.EventListResponseModel
import app.domain.state.UiEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.events.presentation.adapter.EventListAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the single click listener for four views registered in setClickListeners, and onClick
 * tells them apart by view id.
 */
class EventSearchFragment :
    BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Set by the inject call in onCreateView and read right after it by ViewModelProvider, so that
     * inject must stay first.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var binding: EventBinding
    private lateinit var viewModel: EventViewModel
    /**
     * Search hits for the current query, cleared at the start of every query and refilled by
     * filterUpcomingEvents.
     */
    private var events = ArrayList<EventContent>()
    /**
     * Only the category-list observer fills this, so a query typed before that payload arrives
     * matches nothing and shows the not-found panels.
     */
    private var eventGroups = ArrayList<Attributes>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // BottomSheetDialogFragment builds a BottomSheetDialog, which this cast and the behavior
        // access below rely on.
        val bottomSheetDialog = dialog as BottomSheetDialog

        // On show, the sheet is made non-hideable, so it cannot be dragged away; with cancelling
        // also disabled, the close button's dismiss is what closes it.
        bottomSheetDialog.setOnShowListener { d: DialogInterface ->
            expandBottomSheet(bottomSheetDialog, d)
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.state = 3

        return bottomSheetDialog
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, dialog: DialogInterface) {
        // design_bottom_sheet is the Material sheet container; when it is not found, hideability
        // is left unchanged.
        val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            BottomSheetBehavior.from(bottomSheetInternal).isHideable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before the ViewModelProvider call, which reads the lateinit factory.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Scoped to this fragment, so the same view model instance is returned for the fragment's
        // lifetime.
        viewModel =
            ViewModelProvider(
                this,
                daggerViewModelFactory,
            ).get(EventViewModel::class.java)
        binding.setViewModel(viewModel)
        // Lets LiveData used in the layout's bindings update the views.
        binding.setLifecycleOwner(this)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        // Sheet height is the screen height minus 100 pixels, so a 2400-pixel-tall screen gives a
        // 2300-pixel sheet; this runs in onStart, once the root has been placed in the dialog and
        // has layout params.
        binding.root.layoutParams.height = screenHeight - 100
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An observer is added only when the stream has no active observers; if some are active
        // they are removed and none is added in this pass.
        if (viewModel.uiState.hasActiveObservers()) {
            viewModel.uiState.removeObservers(this)
        } else {
            observeCategoryList()
        }

        if (viewModel.responseStatus.hasActiveObservers()) {
            viewModel.responseStatus.removeObservers(this)
        } else {
            observeSearchResults()
        }

        // The resulting event list arrives through responseStatus, handled in
        // observeSearchResults.
        viewModel.loadCachedEvents()
        setupSearch()
    }

    private fun setupRecyclerView() {
        val adapter =
            EventListAdapter(
                events,
                object : EventListAdapter.ItemClickEvent {
                    override fun onItemClick(
                        eventContent: EventContent,
                        position: Int,
                    ) {
                        openEventDetails(eventContent)
                    }
                },
            )
        // Pushes the current hit list into the freshly built adapter; a new adapter is created on
        // every non-empty search.
        adapter.updateEvents(events)

        binding.layoutSearch.rvEvents.layoutManager = LinearLayoutManager(requireContext())
        binding.layoutSearch.rvEvents.adapter = adapter
    }

    private fun observeSearchResults() {
        // Only a SUCCESS whose error field equals EVENT_LIST is acted on, and then only the first
        // model in the list; every non-SUCCESS status shows the payload's text in a snackbar.
        viewModel.responseStatus.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                UiEvent.SUCCESS -> {
                    if (resource.error == UiEvent.EVENT_LIST) {
                        @Suppress("UNCHECKED_CAST")
                        val data = resource.data as List<EventListResponseModel?>
                        if (data.isNotEmpty()) {
                            val model = data.get(0)
                            model?.let { eventData ->
                                if (!eventData.response.attributes.isNullOrEmpty()) {
                                    // Skipped when attributes are null or empty, so eventGroups
                                    // keeps its previous content.
                                    viewModel.groupEventCategories(eventData.response.attributes)
                                }
                            }
                        }
                    }
                }

                else -> {
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = resource.data.toString(),
                        activity = activity,
                    )
                }
            }
        }
    }

    private fun observeCategoryList() {
        // Each EVENTS_CATEGORY_LIST payload fully replaces eventGroups; other actions are ignored.
        viewModel.uiState.observe(
            viewLifecycleOwner,
        ) { event ->
            when (event.action) {
                UiEvent.EVENTS_CATEGORY_LIST -> {
                    eventGroups.clear()
                    @Suppress("UNCHECKED_CAST")
                    eventGroups.addAll(event.data as ArrayList<Attributes>)
                    // The first entry of the payload is discarded, so this step needs a non-empty
                    // payload; a two-entry payload leaves one group.
                    eventGroups.removeAt(0)
                }

                else -> {}
            }
        }
    }

    /**
     * Called once from onViewCreated; starts with the message and error panels hidden.
     */
    fun setupSearch() {
        setClickListeners()
        binding.layoutSearch.layoutMessage.rootLayout.visibility = View.GONE
        binding.layoutSearch.layoutError.container.visibility = View.GONE

        binding.layoutSearch.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Fires for programmatic changes too, so the clear button's setText("") runs
                    // the empty-query path.
                    handleSearchQuery(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
    }

    /**
     * An empty query hides the clear icon and the results panel and resets the title and error
     * panels; any exception thrown while filtering or updating views is swallowed, leaving the
     * panels as they were at that point.
     */
    private fun handleSearchQuery(query: String) {
        try {
            events.clear()
            if (query.isEmpty()) {
                binding.layoutSearch.ivClear.visibility = View.GONE
                showSearchResults(query)
                binding.layoutSearch.layoutResults.visibility = View.GONE
            } else {
                binding.layoutSearch.ivClear.visibility = View.VISIBLE
                filterUpcomingEvents(query)
            }
        } catch (_: Exception) {
        }
    }

    private fun filterUpcomingEvents(query: String) {
        // End and start values are joined as the date field, a space and the time field, then
        // parsed with this pattern.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        val iterator = eventGroups.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()
            // A match on any of the three text fields is enough.
            for (event in group.eventContent) {
                // A null category name, event name or description is treated as not matching.
                if (event.eventCategoryName?.contains(query, ignoreCase = true) == true ||
                    event.eventName?.contains(query, ignoreCase = true) == true ||
                    event.eventDescription?.contains(query, ignoreCase = true) == true
                ) {
                    // only events that are not cancelled and have not ended yet
                    if (event.isCancelled == false) {
                        // A missing end date skips the event; a string the pattern cannot parse
                        // throws ParseException, which handleSearchQuery catches, ending the whole
                        // filter pass.
                        val eventEndDate = event.eventEndDate?.let { sdf.parse("$it ${event.eventEndTime}") }
                        // Keeps the event only when its end instant is strictly later than the
                        // current time.
                        if (eventEndDate != null && eventEndDate.time - Calendar.getInstance().time.time > 0) {
                            events.add(event)
                        }
                    }
                }
            }
        }

        if (events.isNotEmpty() && events.size > 0) {
            // If the comparator throws while parsing, the exception is caught and the list keeps
            // whatever order it has, and the results are still shown.
            try {
                if (events.size > 1) {
                    // Sorts ascending by start date and time, earliest first.
                    events.sortWith(EventDateComparator(sdf))
                }
            } catch (_: Exception) {
            }
            setupRecyclerView()
            showSearchResults(query)
        } else {
            showNotFound(query)
        }
    }

    /**
     * Parses event date plus start time with the shared pattern; compareValues orders a null time
     * before any non-null one.
     */
    private class EventDateComparator(
        private val sdf: SimpleDateFormat,
    ) : Comparator<EventContent> {
        override fun compare(
            p0: EventContent,
            p1: EventContent,
        ): Int {
            val date1 = sdf.parse(p0.eventDate + " " + p0.eventStartTime)?.time
            val date2 = sdf.parse(p1.eventDate + " " + p1.eventStartTime)?.time
            return compareValues(date1, date2)
        }
    }

    /**
     * Hides the error panel and shows the results panel with a title built from the query with a
     * leading space.
     */
    private fun showSearchResults(query: String) {
        binding.layoutSearch.layoutMessage.rootLayout.visibility = View.GONE
        binding.layoutSearch.layoutResults.visibility = View.VISIBLE
        binding.layoutSearch.tvResultsTitle.text =
            getString(R.string.search_results_for, " $query")

        binding.layoutSearch.layoutError.container.visibility = View.GONE
        binding.layoutSearch.layoutError.primaryText.visibility = View.GONE
    }

    /**
     * Shows both the message panel and the error panel, each quoting the query, and hides the
     * results panel.
     */
    private fun showNotFound(query: String) {
        binding.layoutSearch.layoutMessage.rootLayout.visibility = View.VISIBLE
        binding.layoutSearch.layoutMessage.titleText.text =
            getString(R.string.we_re_sorry)
        binding.layoutSearch.layoutMessage.subtitleText.text =
            getString(
                R.string.not_found_searched_msg,
                "\"$query\"",
            )
        binding.layoutSearch.layoutMessage.firstIcon.setImageDrawable(
            ContextCompat
                .getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.ui_red_icons_close,
                ),
        )

        binding.layoutSearch.layoutError.iconImage.setImageDrawable(
            ContextCompat
                .getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.no_internet_error_img,
                ),
        )
        binding.layoutSearch.layoutResults.visibility = View.GONE

        binding.layoutSearch.layoutError.container.visibility = View.VISIBLE
        binding.layoutSearch.layoutError.primaryText.visibility = View.GONE

        binding.layoutSearch.layoutError.titleText.text =
            getString(
                R.string.could_nt_find_matches,
                "\"$query\"",
            )
        binding.layoutSearch.layoutError.subtitleText.text =
            getString(R.string.search_error_desc)
    }

    fun setClickListeners() {
        binding.layoutSearch.btnClose.setOnClickListener(this)
        binding.layoutSearch.ivClear.setOnClickListener(this)
        binding.layoutSearch.layoutMessage.firstIcon.setOnClickListener(this)
        binding.layoutSearch.ivSearch.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when {
            // The non-null assertion assumes a clicked view is always passed.
            v!!.id == binding.layoutSearch.btnClose.id -> {
                AppUtils.hideKeyboard(requireActivity())
                dismiss()
            }

            v.id == binding.layoutSearch.ivClear.id -> {
                AppUtils.hideKeyboard(requireActivity())
                // Clearing the text triggers the watcher, which runs the empty-query reset.
                binding.layoutSearch.etSearch.setText("")
            }

            v.id == binding.layoutSearch.layoutMessage.firstIcon.id -> {
                AppUtils.hideKeyboard(requireActivity())
                // Hides only the message panel; the error panel stays visible.
                binding.layoutSearch.layoutMessage.rootLayout.visibility = View.GONE
            }

            v.id == binding.layoutSearch.ivSearch.id -> {
                ViewUtils.showKeyboard(binding.layoutSearch.etSearch, requireActivity())
            }
        }
    }

    /**
     * The event is passed under the "EVENT_DATA" key; the cast requires this sheet to be hosted by
     * HomeActivity.
     */
    private fun openEventDetails(eventContent: EventContent) {
        val bundle =
            Bundle().apply {
                putParcelable("EVENT_DATA", eventContent)
            }

        (activity as HomeActivity).getNavController().navigate(
            R.id.upcomingEventDetailsFragment,
            bundle,
        )
    }

    /**
     * Inflated with data binding in onCreateView.
     */
    fun getLayoutId(): Int = R.layout.fragment_event_search
}
