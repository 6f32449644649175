/*
 * Drives the upcoming-event details screen's reactions to view model output. One observer routes
 * each result by the tag held in its error field: it refetches the event, builds the
 * related-events strip, applies registration details, or starts registration and moves on to the
 * cart. A second observer pauses or resumes the detail pager's playback. A register click chooses
 * between opening an existing registration, opening the cart for a free event, asking the view
 * model to register, or sending a logged-out user to login. Fullscreen mode moves the one player
 * view into a dialog.
 */
package com.evnemex.app.events.presentation.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.e_2
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.evnemex.app.events.presentation.adapter.OtherSimilarEventsAdapter
import com.evnemex.app.events.presentation.adapter.UpcomingEventDetailsPagerAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.databinding.EventsDetailBinding
import app.di.ViewModelFactory
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import model.EventContent
import app.model3.EventListResponseModel
import app.model3.EventVideoDisplayModel
import app.model3.InitiateRegisterResponseModel
import app.model3.RegisterEventDetailResponse
import app.model3.RelatedEvent
import org.webrtc.SurfaceViewRenderer
import app.converters.AppPreferences
import app.security2.CryptoUtils
import app.domain.state.UiEvent

// The observers that react to the view model's response and title visibility,
// the full-screen playback dialog and the list of other similar events.
// Members used here but declared elsewhere in the class:
//   fun setTransactionId(txnId: String?)
//   fun getEventDetailItems(): List<EventVideoDisplayModel>
//   fun setLoadingVisible(visible: Boolean)
//   fun applyRegistrationResponse(detail: RegisterEventDetail?)
//   fun setAudioState(on: Boolean)
//   fun setPlaybackState(on: Boolean)
//   fun onSubscribed()
//   fun onStreamEnded()
class UpcomingEventDetailsFragment : BlankFragment(), View.OnClickListener,
    CommonCallBack,
    EventPurchasedDialogFragment.EventConfirmationCallback, IWebRTCListener,
    IDataChannelObserver, EventListener<e_2>,
    BluetoothConnectPermissionDelegate {

    private lateinit var binding: EventsDetailBinding
    private lateinit var viewModel: EventViewModel
    private lateinit var eventContent: EventContent
    /**
     * Set from a REGISTERED_EVENT_DETAIL result and then passed on to applyRegistrationResponse.
     */
    private var eventInfo: RegisterEventDetailResponse? = null
    /**
     * Set from an EVENT_REGISTER result and put into the cart bundle under INITIATE_REGISTER.
     */
    private var registerResponse: InitiateRegisterResponseModel? = null
    private var txnId: String? = null
    private var isFreeEvent: Boolean = false
    private var isLoggedIn: Boolean = false
    private var exoPlayer: ExoPlayer? = null
    /**
     * A one-shot flag: while it is true, the next EVENT_LIST success clears it and refetches the
     * event by id instead of drawing the related list.
     */
    private var isLive2 = false
    private var isEnded = false
    /**
     * The index into getEventDetailItems() that the title-visibility observer reads, so it must
     * stay within that list's bounds.
     */
    private var qualityIndex: Int = 0
    private var resumePosition: Long = 0
    private var streamId: String? = null
    private var remoteRenderer: SurfaceViewRenderer? = null
    private var isErrorOccurred = false
    private var audioSpinner: Spinner? = null
    private var isFromUpcoming = false
    /**
     * The related events that showOtherSimilarEvents matches against the first list response.
     */
    private var eventItems: ArrayList<RelatedEvent> = ArrayList()
    lateinit var upcomingEventDetailAdapter: UpcomingEventDetailsPagerAdapter
    private val eventDetailItemsList: List<EventVideoDisplayModel> = ArrayList()
    private var isFirstLoad = true

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var progressRunnable: Runnable
    private lateinit var hideRunnable: Runnable

    // Full-screen mode members
    private lateinit var playerView: PlayerView
    private lateinit var exoFullScreenIcon: ImageView
    private lateinit var fullScreenExitIcon: ImageView
    private var fullScreenDialog: Dialog? = null
    private var isFullScreen: Boolean = false
    private var isFeedsSwapped: Boolean = false
    private lateinit var crossImage: ImageView

    companion object {
        /**
         * Kept in the companion, so this player is shared by every instance of the fragment and
         * outlives any single view. The login path mutes it through this reference.
         */
        var player: ExoPlayer? = null
    }

    private lateinit var defaultServerHost: String

    /**
     * Must be called after viewModel and binding are set, because the handler uses both, and
     * observing with viewLifecycleOwner detaches it when the view is destroyed.
     */
    private fun observeResponseStatus() {
        viewModel.responseStatus.observe(viewLifecycleOwner) {
            // The current value of the live data is read, not the emitted one
            val e = viewModel.responseStatus.value

            if (e != null) {
                // Any status other than SUCCESS falls to the else branch, which stops audio and
                // playback and shows the data's text in a snackbar.
                when (e.status) {
                    UiEvent.SUCCESS -> {
                        // On success, the error field carries a tag naming which request finished,
                        // not an error.
                        if (e.error == UiEvent.EVENT_LIST) {
                            if (isLive2) {
                                isLive2 = false

                                viewModel.fetchEventById(eventContent.eventId.toString())
                            } else {
                                // The unchecked cast assumes EVENT_LIST results carry a list of
                                // list responses.
                                showOtherSimilarEvents(this.eventItems, e.data as List<EventListResponseModel?>)
                            }
                        } else if (e.error == UiEvent.REGISTERED_EVENT_DETAIL) {
                            eventInfo = e.data as RegisterEventDetailResponse
                            applyRegistrationResponse(eventInfo?.response)
                            setPlaybackState(false)
                        }
                        // This is a separate if rather than an else-if, but a result has only one
                        // tag, so at most one of these branches runs.
                        if (e.error == UiEvent.EVENT_REGISTER) {
                            setAudioState(false)
                            registerResponse = e.data as InitiateRegisterResponseModel
                            // The transaction id is taken from the response and converted to text;
                            // when any link in the chain is null, null is passed.
                            setTransactionId(registerResponse?.response?.txnId?.toString())

                            val bundle = Bundle()
                            bundle.apply {
                                putParcelable("INITIATE_REGISTER", registerResponse)
                                putParcelable("EVENT_DATA", eventContent)
                            }

                            // A null response or a null freeEvent counts as paid, so those cases
                            // go to the cart.
                            if (registerResponse?.response?.freeEvent == true) {
                                onSubscribed()
                            } else {
                                // The IS_FROM_ACCOUNT flag is forwarded only when the arguments
                                // exist and the flag is true; otherwise the cart sees no key.
                                if (arguments != null && requireArguments().getBoolean("IS_FROM_ACCOUNT")) {
                                    bundle.putBoolean("IS_FROM_ACCOUNT", true)
                                }
                                (activity as HomeActivity).navController.navigate(R.id.eventCartFragment, bundle)

                            }
                        }
                    }

                    else -> {
                        setAudioState(false)
                        setPlaybackState(false)
                        CustomSnackBar.buildSnackBar(
                            view = binding.root,
                            message = e.data.toString(),
                            activity = activity
                        )
                    }
                }

            }

        }
    }

    /**
     * The pager is driven only when the adapter is initialised, the items are non-empty, and the
     * item at qualityIndex has itemType 2. Of the emitted values, 0 resumes playback, 8 pauses it,
     * and any other value is ignored.
     */
    private fun observeTitleVisibility() {
        viewModel.titleVisibility.observe(
            viewLifecycleOwner
        ) { type ->
            if (::upcomingEventDetailAdapter.isInitialized) {
                if (!getEventDetailItems().isEmpty()) {
                    val itemType = getEventDetailItems()[qualityIndex].itemType
                    if (itemType == 2) {
                        if (type == 0) {
                            upcomingEventDetailAdapter.resumePlayback()
                        } else if (type == 8) {
                            upcomingEventDetailAdapter.pausePlayback()
                        }
                    }
                }
            }
        }
    }

    private fun handleRegisterClick() {
        if (AppPreferences.prefModel.isLoggedIn()) {

            // A null isRegistered counts as false. A null isTxnCancelled makes `?.not() == true`
            // false, so an unknown cancel state is handled as not registered.
            if ((eventContent.isRegistered ?: false) && eventContent.isTxnCancelled?.not() == true) {
                val bundle = Bundle()
                bundle.putString("SOURCE", "VIEW_EVENT_DETAIL")
                // requireArguments throws when the fragment has no arguments, so this path needs
                // them. Both branches send the same TXN_ID through CryptoUtils.encrypt, and
                // IS_FROM_UPCOMING is added only when it is true.
                if (requireArguments().getBoolean("IS_FROM_UPCOMING")) {
                    bundle.putString("TXN_ID", CryptoUtils.encrypt(eventContent.txnId))
                    bundle.putBoolean("IS_FROM_UPCOMING", requireArguments().getBoolean("IS_FROM_UPCOMING"))
                }else {
                    bundle.putString("TXN_ID", CryptoUtils.encrypt(eventContent.txnId))
                }
                findNavController().navigate(R.id.eventDetailsFragment, bundle)
            } else {
                // A free event skips registration and opens the cart with IS_FREE_EVENT. A paid
                // event shows the loader and waits for the EVENT_REGISTER result in the response
                // observer.
                if (isFreeEvent) {
                    val bundle = Bundle().apply {
                        putBoolean("IS_FREE_EVENT", isFreeEvent)
                        putParcelable("EVENT_DATA", eventContent)
                    }
                    (activity as HomeActivity).navController.navigate(R.id.eventCartFragment, bundle)
                } else {
                    setLoadingVisible(true)
                    viewModel.registerEventWithCheck(EventRegisterRequest("${eventContent.eventId}"))
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putString("SOURCE", "MY_EVENTS")
            // Mutes the shared player before leaving, because it may still be playing behind the
            // login screen.
            player?.volume = 0f
            try {
                // Any exception from navigation is swallowed, so a failed navigation leaves the
                // user on this screen.
                findNavController().navigate(R.id.action_upcomingEventDetailsFragment_to_coldloginFragment, bundle)
            } catch (e: Exception) {

            }
        }
    }

    @SuppressLint
    private fun openFullscreenDialog() {
        // Shows the close cross and swaps the fullscreen icon before the player moves into the
        // dialog.
        crossImage.visibility = View.VISIBLE
        exoFullScreenIcon.setImageDrawable(
            ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.ic_fullscreen_close
            )
        )
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        (playerView.parent as ViewGroup).removeView(playerView)
        fullScreenDialog?.addContentView(
            playerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        isFullScreen = true
        fullScreenDialog?.show()
    }

    private fun showOtherSimilarEvents(
        data: ArrayList<RelatedEvent>,
        eventListResponse: List<EventListResponseModel?>
    ) {
        // eventRelatedItems keeps only the future matches, while otherRelatedEvents collects every
        // match first.
        val eventRelatedItems = ArrayList<EventContent>()
        val otherRelatedEvents = ArrayList<EventContent>()
        // Only the first response's attributes are read. Each attribute adds at most one event:
        // the one whose id matches the related event.
        data.forEach { relatedEvent ->
            val result = eventListResponse[0]?.response?.attributes ?: arrayListOf()
            // With 2 related events and 3 attributes that each hold a match for both, this adds 6
            // entries, so the same event can appear more than once.
            result.forEach { attr ->
                val filteredEvent = attr.eventContent
                    .stream()
                    .filter { s: EventContent ->
                        s.eventId == relatedEvent.id.toString()
                    }
                    .findAny()
                    .orElse(null)
                filteredEvent?.let {
                    otherRelatedEvents.add(it); // Collect all filtered events
                }
            }
        }
        // Each end date and end time are joined with a space to fit this pattern. Because parse
        // returns a non-null value or throws, a bad string would throw here.
        val initialDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        // Only events that end in the future are shown
        otherRelatedEvents.forEach {
            val endTime = initialDateFormat.parse("${it.eventEndDate} ${it.eventEndTime}")
            val currentTime = Calendar.getInstance()
            // Only a strictly positive difference keeps the event, so an event ending at this
            // exact millisecond is dropped.
            val diffInMilli = endTime!!.time - currentTime.time.time
            if (diffInMilli > 0) eventRelatedItems.add(it)
        }

        try {
            // Sorting is tried only with two or more items, and any exception from it is ignored,
            // which leaves the list in its current order.
            if (eventRelatedItems.size > 1)
                eventRelatedItems.sortWith(DateTimeComparator(initialDateFormat))
        } catch (_: Exception) {
        }

        // The footer is hidden whenever there are no related events or none of them is still
        // running.
        if (!data.isEmpty() && !eventRelatedItems.isEmpty()) {
            val adapterRelated = OtherSimilarEventsAdapter(eventRelatedItems, object : OtherSimilarEventsAdapter.ItemClickEvent {
                // Tapping a related event opens this same screen again for that event through the
                // activity's nav controller.
                override fun onEventClicked(eventContent: EventContent) {
                    val bundle = Bundle()
                    bundle.putParcelable("EVENT_DATA", eventContent)
                    (activity as HomeActivity).navController.navigate(R.id.upcomingEventDetailsFragment, bundle)
                }

                override fun onStreamEndClicked(eventContent: EventContent) {
                    onStreamEnded()
                }

            })
            val linearLayoutManagerRelated = LinearLayoutManager(
                TSBApplication.mainAppContext,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.relatedList.layoutManager = linearLayoutManagerRelated
            binding.relatedList.adapter = adapterRelated
        } else {
            binding.footerLayout.visibility = View.GONE
        }
    }

    /**
     * Orders events by their parsed end date and time, earliest first, using the formatter passed
     * in.
     */
    class DateTimeComparator(dateFormat: SimpleDateFormat) : Comparator<EventContent> {
        private val dateFormat: SimpleDateFormat

        init {
            this.dateFormat = dateFormat
        }

        override fun compare(
            eventContent: EventContent,
            eventContent2: EventContent
        ): Int {
            // When either string fails to parse, the exception is caught and 2 is returned, so the
            // first event sorts after the second.
            var result = 2
            try {
                result = dateFormat.parse(
                    "${eventContent.eventEndDate} ${eventContent.eventEndTime}"
                ).compareTo(
                    dateFormat.parse(
                        "${eventContent2.eventEndDate} ${eventContent2.eventEndTime}"
                    )
                )
            } catch (e: Exception) {
            }
            return result
        }
    }
}
