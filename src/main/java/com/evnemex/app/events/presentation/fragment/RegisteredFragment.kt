/*
 * Shows the user's registered events in two lists, upcoming and past, by joining registration
 * records with an event catalogue loaded through EventViewModel. Loading is two-step:
 * registerEvents calls loadCachedEvents, the EVENT_LIST success stores the catalogue in eventList
 * and requests the registered list, and the REGISTERED_EVENT_LIST success renders both lists. Each
 * registration is merged into a copy of its catalogue entry, or of a blank EventContent when no
 * entry matches, then sorted by start time. The binding and ViewModel are kept across view
 * recreation, and the fragment reuses the old view instead of reloading.
 */
package com.evnemex.app.events.presentation.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import app.device.CommonDataModel
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.databinding.EventsBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.events.presentation.adapter.RegisterEventListAdapter
import com.evnemex.app.events.presentation.adapter.RegisterEventPastListAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import zd.EventContent
import app.model3.EventListResponseModel
import app.model3.RegisteredEventList
import app.model3.RegisteredEventListResponseModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the click listener for the summary panel's explore button; the CommonCallBack hook is
 * implemented with an empty body.
 */
class RegisteredFragment : BlankFragment(), View.OnClickListener, CommonCallBack {


    private lateinit var binding: EventsBinding
    private lateinit var viewModel: EventViewModel


    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Catalogue responses from the EVENT_LIST result; only element 0 is searched for matches, and
     * it must be assigned before either show method runs or the lateinit read throws.
     */
    private lateinit var eventList: List<EventListResponseModel?>
    /**
     * Set only when onCreateView reuses an existing binding, and never reset, so later calls to
     * registerEvents skip the initial load for this instance.
     */
    private var isViewRecreated = false

    override fun getLayout(): Int = R.layout.fragment_registered

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A binding that is already set means this fragment instance is getting a new view; the
        // old root is returned, so injection, inflation and ViewModel creation happen only once.
        if (this::binding.isInitialized) {
            isViewRecreated = true
            return binding.root
        }

        // Injection has to run before the ViewModelProvider line, which reads the lateinit
        // daggerViewModelFactory.
        TSBApplication.getInstance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)

        // The ViewModel is scoped to the fragment rather than to its view, so a reused binding
        // keeps working with the same instance.
        viewModel =
            ViewModelProvider(this, daggerViewModelFactory).get(EventViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onCallBack(model: CommonDataModel?) {

    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared status; the observer returns early on a null value instead of
        // rendering stale data.
        viewModel.responseStatus.value = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEvents()
        setupClickListeners()
    }


    protected fun registerEvents() {
        // A new observer is attached only when responseStatus has no active observer; otherwise
        // this branch only removes observers owned by the fragment itself.
        if (viewModel.responseStatus.hasActiveObservers()) viewModel.responseStatus.removeObservers(
            this
        )
        else observeEventResponse()
        // First load only: fills the empty-state panel, shows the loading footer and starts the
        // catalogue request that leads to the registered-list request.
        if (!isViewRecreated) {
            showNoEventsView()
            setLoadingVisibility(true)
            viewModel.loadCachedEvents()
        }
    }


    private fun observeEventResponse() {
        viewModel.responseStatus.observe(viewLifecycleOwner,
            { _ ->
                val dataResource = viewModel.responseStatus.value ?: return@observe
                when (dataResource.status) {
                    UiEvent.SUCCESS -> {
                        // The error field carries a tag naming which request produced the data, so
                        // one LiveData serves both the catalogue and the registered-list
                        // responses.
                        if (dataResource.error == UiEvent.REGISTERED_EVENT_LIST) {
                            val model = dataResource.data as RegisteredEventListResponseModel
                            val bundle = Bundle()
                            bundle.putParcelable("REGISTERED_EVENT_DATA", model)
                            val registeredEventList = model.response

                            when {
                                registeredEventList.isNullOrEmpty() -> {
                                    binding.subtitleText.visibility = View.GONE
                                    binding.dividerTop.visibility = View.GONE
                                    setEmptyViewVisibility(true)
                                }
                                else -> {
                                    setEmptyViewVisibility(false)
                                }
                            }
                            // setEmptyViewVisibility runs before this call, so an empty upcoming
                            // list can switch the empty view back on even when past registrations
                            // exist.
                            showUpcomingEvents(registeredEventList ?: arrayListOf())
                            showPastEvents((registeredEventList ?: arrayListOf<RegisteredEventList>()) as ArrayList<RegisteredEventList>)
                            setLoadingVisibility(false)
                        } else if (dataResource.error == UiEvent.EVENT_LIST) {
                            // Stores the catalogue and only then asks for the registered list,
                            // which keeps eventList set before the render branch reads it.
                            eventList = dataResource.data as List<EventListResponseModel?>
                            viewModel.loadRegisteredEventList()
                        }
                    }
                    else -> {
                        setLoadingVisibility(false)
                        setEmptyViewVisibility(true)
                    }
                }
            }
        )
    }

    private fun showPastEvents(list: ArrayList<RegisteredEventList>) {
        val finalList: ArrayList<EventContent> = ArrayList()

        // Each past registration is matched by eventId against every category of the first
        // catalogue entry; an event listed in two categories is added once, and with an empty
        // catalogue a blank EventContent is used.
        list.filter { t -> t.pastTranscation == true }.forEach { registeredEventList ->
        if(eventList.isNotEmpty()){
            var isAdded = false
            // The let block runs even when attributes is null; a null becomes an empty list,
            // nothing matches, and the fallback below adds the registration with blank content.
            eventList.get(0)?.response?.attributes.let { attributesList ->
                (attributesList ?: arrayListOf()).forEach { categoryAttributes ->
                    if (!isAdded) categoryAttributes.eventContent.stream()
                        .filter { it.eventId.toString() == registeredEventList.eventId }
                        .findAny().orElse(null)
                        ?.let { eventContent ->
                            addRegisteredEvent(finalList, eventContent, registeredEventList)
                            isAdded = true
                        }
                }
            }}else{
            addRegisteredEvent(finalList, EventContent(),registeredEventList)
        }
        }
        // Compares against the size of the whole list, upcoming entries included. Example: past
        // "1", "2" and upcoming "3", with only event 1 in the catalogue, gives finalList [1]; 1
        // differs from 3, so the else branch adds "2" from a blank EventContent, giving [1, 2].
        if (finalList.isEmpty() && list.isNotEmpty() || finalList.isNotEmpty() && list.isNotEmpty() && finalList.size != list.size) {
            if (finalList.isEmpty())
                list.filter { t -> t.pastTranscation == true }
                    .forEach { registeredEventList ->
                        addRegisteredEvent(finalList, EventContent(),registeredEventList)
                    }
            else list.filter { t -> t.pastTranscation == true }.forEach { registeredEventList ->
                if (finalList.stream()
                        .filter { it.eventId.toString() == registeredEventList.eventId }
                        .findAny().orElse(null) == null) {
                    addRegisteredEvent(finalList, EventContent(),registeredEventList)
                }
            }
        }
        if (finalList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.dividerBottom.visibility = View.GONE
        } else {
            // Concatenates eventDate and eventStartTime into the yyyy-MM-dd HH:mm shape and sorts
            // ascending by epoch milliseconds; any parse exception ends the whole sort.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            try {
                if (finalList.size > 1) {
                    finalList.sortWith(Comparator { a, b ->
                        val dateA = sdf.parse("${a.eventDate} ${a.eventStartTime}").time
                        val dateB = sdf.parse("${b.eventDate} ${b.eventStartTime}").time
                        dateA.compareTo(dateB)
                    })
                }
            } catch (e: Exception) {
                // unparsable dates leave the list unsorted
            }
        }
        // The layout manager and adapter are installed even when the list is empty, replacing any
        // adapter from an earlier response.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(TSBApplication.getAppContext())
        val adapter =
            RegisterEventPastListAdapter(finalList, object : RegisterEventPastListAdapter.PastClickEvent{
                override fun onEventClick(registeredEventList: EventContent, i: Int) {
                    val bundle = Bundle()
                    bundle.putParcelable("EVENT_DATA", registeredEventList)
                    bundle.putBoolean("IS_FROM_UPCOMING", true)
                    bundle.putString("TXN_ID", registeredEventList.txnId)
                    bundle.putString("SOURCE", "IS_FROM_UPCOMING")
                    // Every item here has pastTranscation true, and addRegisteredEvent derives
                    // isTxnCancelled from the same CANCELLED check, so detail navigation happens
                    // only for a CANCELLED status whose isCancelled is true or false but not null.
                    if(registeredEventList.pastTranscation==true&&((registeredEventList.isTxnCancelled==true&&registeredEventList.isCancelled==true&&registeredEventList.txnStatus.equals("CANCELLED", true))||
                            (registeredEventList.txnStatus.equals("CANCELLED", true)&&registeredEventList.isCancelled==false))){
                        (activity as HomeActivity).navController.navigate(
                            R.id.eventDetailsFragment,
                            bundle
                        )
                    }else {
                        (activity as HomeActivity).navController.navigate(
                            R.id.upcomingEventDetailsFragment,
                            bundle
                        )
                    }
                }
            })
        binding.recyclerView.adapter = adapter
        // Set to VISIBLE every time the past section is rendered, whether or not it has rows.
        viewModel.errorVisibility.value = View.VISIBLE

    }

    private fun showUpcomingEvents(list: List<RegisteredEventList>) {
        val finalList: ArrayList<EventContent> = ArrayList()

        // Only an explicit false counts as upcoming; a registration whose pastTranscation is null
        // appears in neither list.
        list.filter { t -> t.pastTranscation == false }.forEach { registeredEventList ->
        if(eventList.isNotEmpty()){
            var isAdded = false
            eventList.get(0)?.response?.attributes.let { attributesList ->
                (attributesList ?: arrayListOf()).forEach { categoryAttributes ->
                    if (!isAdded) categoryAttributes.eventContent.stream()
                        .filter { it.eventId.toString() == registeredEventList.eventId }
                        .findAny().orElse(null)
                        ?.let { eventContent ->
                            addRegisteredEvent(finalList, eventContent, registeredEventList)
                            isAdded = true
                        }
                }
            }}else{
            addRegisteredEvent(finalList, EventContent(),registeredEventList)
        }
        }

        // Same gap-filling as in showPastEvents, again measured against the size of the whole
        // list, so it also runs when past registrations exist.
        if (finalList.isEmpty() && list.isNotEmpty() || finalList.isNotEmpty() && list.isNotEmpty() && finalList.size != list.size) {
            if (finalList.isEmpty())
                list.filter { t -> t.pastTranscation == false }
                    .forEach { registeredEventList ->
                        addRegisteredEvent(finalList, EventContent(),registeredEventList)
                    }
            else list.filter { t -> t.pastTranscation == false }.forEach { registeredEventList ->
                if (finalList.stream()
                        .filter { it.eventId.toString() == registeredEventList.eventId }
                        .findAny().orElse(null) == null) {
                    addRegisteredEvent(finalList, EventContent(),registeredEventList)
                }
            }
        }
        if (finalList.isEmpty()) {
            binding.secondRecyclerView.visibility = View.GONE
            // Turns the shared shimmer view back on, overriding the false that the observer set
            // just before this call.
            viewModel.shimmerVisibility.value = View.VISIBLE
        } else {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            try {
                if (finalList.size > 1) {
                    finalList.sortWith(Comparator { a, b ->
                        val dateA = sdf.parse("${a.eventDate} ${a.eventStartTime}").time
                        val dateB = sdf.parse("${b.eventDate} ${b.eventStartTime}").time
                        dateA.compareTo(dateB)
                    })
                }
            } catch (e: Exception) {
                // unparsable dates leave the list unsorted
            }
        }
        binding.secondRecyclerView.layoutManager =
            LinearLayoutManager(TSBApplication.getAppContext())
        // Assigned only here, so reading this public lateinit field before the first
        // registered-list success throws.
        registeredEventAdapter =
            RegisterEventListAdapter(finalList, object : RegisterEventListAdapter.ItemClickEvent {
                override fun onItemClick(registeredEventList: EventContent) {
                    val bundle = Bundle()
                    bundle.putParcelable("EVENT_DATA", registeredEventList)
                    bundle.putBoolean("IS_FROM_UPCOMING", true)
                    bundle.putString("TXN_ID", registeredEventList.txnId)
                    bundle.putString("SOURCE", "IS_FROM_UPCOMING")
                    // addRegisteredEvent always sets isRegistered to true, so the choice of screen
                    // depends only on the cancellation fields, as in the past list.
                    if(registeredEventList.isRegistered==true&&((registeredEventList.isTxnCancelled==true&&registeredEventList.isCancelled==true&&registeredEventList.txnStatus.equals("CANCELLED", true))||
                            (registeredEventList.txnStatus.equals("CANCELLED", true)&&registeredEventList.isCancelled==false))){
                        (activity as HomeActivity).navController.navigate(
                            R.id.eventDetailsFragment,
                            bundle
                        )
                    }else {
                        (activity as HomeActivity).navController.navigate(
                            R.id.upcomingEventDetailsFragment,
                            bundle
                        )
                    }
                }
            })
        binding.secondRecyclerView.adapter = registeredEventAdapter
        viewModel.noDataVisibility.value = View.VISIBLE

    }

    // Copies the event content with the details of the registration.
    private fun addRegisteredEvent(
        finalList: ArrayList<EventContent>,
        eventContent: EventContent,
        registeredEventList: RegisteredEventList,
    ) {
        // Fields from the catalogue entry, such as date and start time, are kept, and registration
        // fields overwrite the rest. eventId must parse as an Int or toInt throws. isTxnCancelled
        // is true for any empty-safe case-insensitive match, so "cancelled" gives true.
        val amount = registeredEventList.run {
            eventContent.copy(
                eventId = eventId?.toInt(),
                eventName = eventName,
                backgroundImageUrl = backgroundImageUrl,
                tagsList = tags ?: arrayListOf(),
                isTxnCancelled = !TextUtils.isEmpty(txnStatus) && txnStatus.equals("CANCELLED", true),
                txnDate = txnDate,
                eventDescription = description,
                paidAmount = paidAmount,
                paymentStatus = paymentStatus,
                isRegistered = true,
                txnId = txnId,
                txnStatus = txnStatus,
                pastTranscation = pastTranscation,
                isCancelled = cancelled

            )
        }
        finalList.add(amount)
    }

    /**
     * Adapter for the upcoming list, rebuilt on every registered-list response.
     */
    lateinit var registeredEventAdapter: RegisterEventListAdapter

    /**
     * Fills the included summary panel with the no-registrations message; its primary text doubles
     * as the explore button wired in setupClickListeners.
     */
    private fun showNoEventsView() {
        binding.summaryBinding.iconImage.setImageResource(R.drawable.no_events_icon)
        binding.summaryBinding.titleText.text = getString(R.string.no_registered_event)
        binding.summaryBinding.subtitleText.text = getString(R.string.register_event_for_memorable)
        binding.summaryBinding.primaryText.text = getString(R.string.explore_events)

    }


    /**
     * Drives the empty-state view through the ViewModel's shimmerVisibility LiveData, which the
     * data binding applies.
     */
    private fun setEmptyViewVisibility(isShowEmpty: Boolean) {
        viewModel.shimmerVisibility.value = if (isShowEmpty) View.VISIBLE else View.GONE
    }


    /**
     * While loading, the scroll view is INVISIBLE rather than GONE, so it keeps its layout space
     * while the footer shows.
     */
    private fun setLoadingVisibility(isShowLoading: Boolean) {
        if (isShowLoading) {
            viewModel.footerVisibility.value = View.VISIBLE
            binding.scrollView.visibility = View.INVISIBLE
        } else {
            viewModel.footerVisibility.value = View.GONE
            binding.scrollView.visibility = View.VISIBLE
        }
    }


    /**
     * Only the explore button in the summary panel is wired; onClick checks its id.
     */
    protected fun setupClickListeners() {
        binding.summaryBinding.primaryText.setOnClickListener(this)
    }


    /**
     * Matches the summary panel's primary text by id and navigates through HomeActivity's
     * NavController; any other view is ignored.
     */
    override fun onClick(view: View?) {

        if (view?.id == binding.summaryBinding.primaryText.id) {

            (activity as HomeActivity).navController.navigate(
                R.id.myEventsFragment
            )
        }
    }


}
