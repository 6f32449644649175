/*
 * Runs the details screen for one upcoming event. It switches the loading shimmer, the progress
 * indicators and the register area based on the loaded eventContent and eventSession, listens to a
 * Firestore document for video updates, and handles back presses and scrolling.
 * setContentVisible(false) hands over to updateRegisterButton, which runs the cancellation,
 * past-transaction and end-time checks in order and either hides bodyLayout or shows it. Both the
 * progress toggling and the back handler read isFeedsSwapped. binding and eventContent are
 * lateinit, so they must be assigned before these helpers run.
 */
package com.evnemex.app.events.presentation.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.b_2
import app.base.BlankFragment
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.starbucks.`in`.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.events.presentation.adapter.UpcomingEventDetailsPagerAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import app.converters.AppPreferences
import app.security2.CryptoUtils
import app.databinding.EventsDetailBinding
import app.di.ViewModelFactory
import eventdata.EventContent
import app.model3.EventPricing
import app.model3.EventVideoDisplayModel
import app.model3.InitiateRegisterResponseModel
import app.model3.RelatedEvent
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import app.api.model.ProfileData
import org.webrtc.SurfaceViewRenderer

class UpcomingEventDetailsFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    EventPurchasedDialogFragment.EventConfirmationCallback, IWebRTCListener, IDataChannelObserver,
    EventListener<DocumentSnapshot>, BluetoothConnectPermissionDelegate {
    private lateinit var binding: EventsDetailBinding
    private var fullScreenDialog: Dialog? = null
    /**
     * When true, setPlayerVisible drives progressSecond instead of progressFirst, and the back key
     * calls exitFullscreen instead of leaving the screen.
     */
    private var isFeedsSwapped = false
    private var currentPageIndex = 0
    private var currentSlide = 0
    private var isMuted = false
    /**
     * Set once scrolling has hidden the search bar, so the scroll listener hides it only once.
     */
    private var isHeaderHidden = false
    private var isMuted2 = false
    private lateinit var detailsAdapter: ProfileData
    private var remoteRenderer: SurfaceViewRenderer? = null
    private lateinit var playbackPositions: HashMap<Int, Long>
    lateinit var pagerAdapter: UpcomingEventDetailsPagerAdapter

    companion object {
        /**
         * Kept in the companion object, so every instance of this fragment shares one player
         * reference, and that reference outlives any single instance.
         */
        var exoPlayer: ExoPlayer? = null
    }

    private lateinit var viewModel: EventViewModel
    private lateinit var eventContent: EventContent
    private var bottomNavCallback: HideBottomNavigation? = null
    private var startTimeMillis: Long = 0L

    private var error = false
    private var eventInfo2: InitiateRegisterResponseModel? = null
    private var eventSession: EventPricing? = null
    /**
     * Handle of the snapshot listener added in listenForVideo; it stays null until a logged-in
     * user registers one.
     */
    private var eventListenerRegistration: ListenerRegistration? = null

    private var isCallActive = false

    @Inject
    lateinit var analytics: ViewModelFactory

    private val eventDetailItems: MutableList<EventVideoDisplayModel> = mutableListOf()

    private var eventItems: ArrayList<RelatedEvent> = ArrayList()
    private lateinit var playerContainer: FrameLayout
    private lateinit var crossImage: ImageView
    private var isLoggedIn: Boolean = false

    /**
     * Subscribes this fragment, as the EventListener, to the EventVideo document keyed by the id
     * from AppUtils. A slash would make Firestore read the id as a deeper path, so it is stripped.
     * Nothing is registered when the user is not logged in. Passing requireActivity() scopes the
     * listener to the activity, so Firestore detaches it when the activity stops.
     */
    private fun listenForVideo() {
        val eventId = AppUtils.getUserIdOrEmpty()
        val checkLogin = AppPreferences.prefModel.isLoggedIn
        var finalEventId = eventId
        if (checkLogin) {
            finalEventId = finalEventId.replace("/", "")
        }
        if (AppPreferences.prefModel.isLoggedIn) {
            try {
                eventListenerRegistration = firestore.collection("EventVideo").document(finalEventId)
                    .addSnapshotListener(requireActivity(), this)
            } catch (e: Exception) {
            }
        }
    }

    private var isActive = false
    private lateinit var firestore: FirebaseFirestore
    private lateinit var hideRunnable: Runnable
    /**
     * Main-looper handler, so the hide runnable can touch views; scheduleHide cancels earlier
     * runnables on this same handler.
     */
    private val hideHandler = Handler(Looper.getMainLooper())


    /**
     * Stores show in isMuted and toggles only the progress indicator of the primary feed, chosen
     * by isFeedsSwapped; the other indicator is left as it is.
     */
    private fun setPlayerVisible(show: Boolean) {
        isMuted = show
        if (show) {
            if (isFeedsSwapped) {
                binding.progressSecond.visibility = View.VISIBLE
            } else {
                binding.progressFirst.visibility = View.VISIBLE
            }

        } else {
            if (isFeedsSwapped) {
                binding.progressSecond.visibility = View.GONE
            } else {
                binding.progressFirst.visibility = View.GONE
            }

        }
    }



    @SuppressLint("ClickableViewAccessibility")
    private fun requestKeyFocus() {
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives events.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Only the key release is handled, so a back press acts once; the down event returns false
        // and passes on.
        view?.setOnKeyListener { view, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                if (isFeedsSwapped) {
                    exitFullscreen()
                } else {
                    // Outside swapped mode, isLoggedIn is handed back under the key IS_LOGIN
                    // before b_2.a(this).V() runs.
                    setNavigationResult(this, "IS_LOGIN", isLoggedIn)
                    b_2.a(this)
                        .V()
                }
                // Returning true consumes the release, so the activity does not handle the same
                // back press.
                true
            } else {
                false
            }
        }
    }



    /**
     * INVISIBLE keeps contentView's space in the layout while loading, so nothing shifts when it
     * comes back.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.navBar.loadingView.visibility = View.VISIBLE
            binding.navBar.contentView.visibility = View.INVISIBLE
        } else {
            binding.navBar.loadingView.visibility = View.GONE
            binding.navBar.contentView.visibility = View.VISIBLE
        }
    }

    private fun showPurchaseDialog() {
        val eventContent1: EventContent = eventContent
        var txnID: String = ""
        // txnID stays empty when there is no response or its txnId is null. The
        // CryptoUtils.decrypt result goes to the dialog, with this fragment as its confirmation
        // callback.
        if (eventInfo2?.response != null) {
            txnID = eventInfo2?.response?.txnId ?: ""
        }
        val encryptedQR = CryptoUtils.decrypt(txnID)


        EventPurchasedDialogFragment(eventContent1, encryptedQR, this).show(
            childFragmentManager, ""
        )
    }


    /**
     * The icons hide 5000 ms (5 s) after the latest call; each call replaces any pending callback.
     */
    private fun scheduleHide() {
        try {
            if (::hideRunnable.isInitialized) hideHandler.removeCallbacks(hideRunnable)
            // Each call builds a new runnable so that removeCallbacks can cancel the one posted
            // last; the isInitialized check covers the first call.
            hideRunnable = Runnable {
                binding.shareIcon.visibility = View.GONE
                binding.bookmarkIcon.visibility = View.GONE
                binding.closeIcon.visibility = View.GONE
            }
            hideHandler.postDelayed(hideRunnable, 5000) } catch (e: Exception) { }

    }


    /**
     * true means loading: the shimmer shows and the content is hidden. false shows the scroll
     * content and leaves bodyLayout to updateRegisterButton.
     */
    private fun setContentVisible(show: Boolean) {
        if (show) {
            binding.shimmerList.visibility = View.VISIBLE
            binding.scrollView.visibility = View.INVISIBLE
            binding.bodyLayout.visibility = View.INVISIBLE

        } else {
            binding.shimmerList.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            updateRegisterButton()
        }
    }

    private fun updateRegisterButton() {
        //Verify for cancelled event and show UI
        val it = eventContent.txnStatus
        // The whole condition holds whenever isCancelled is true, whatever txnStatus says.
        if ((it.isNullOrEmpty().not() && it.equals(
                "CANCELLED", true
            )
                    && eventContent.isCancelled == true) || eventContent.isCancelled == true
        ) {
            // A registered, cancelled event keeps the current state unless it has a positive price
            if (eventContent.isRegistered == true) {
                // Example: a registered, cancelled event with eventPrice 0.0 returns here, while
                // eventPrice 50.0 falls through to the later checks.
                if (eventSession?.eventPrice != null && eventSession?.eventPrice!! <= 0.0) {
                    return
                }
                if (eventSession?.eventPrice == null) {
                    return
                }
            }
        }

        // A past transaction whose status is CANCELLED, on an event that is not itself cancelled,
        // hides the register area.
        if (eventContent.pastTranscation == true) {
            if (it.isNullOrEmpty().not() && it.equals("CANCELLED", true)) {
                if (eventContent.isCancelled == false) {
                    binding.bodyLayout.visibility = View.GONE
                    return
                }
            }
        }

        // A cancelled event with no CANCELLED transaction hides the area for unregistered users;
        // an isRegistered of null skips this check.
        if (!(it.isNullOrEmpty().not() && it.equals("CANCELLED", true))) {
            if (eventContent.isCancelled == true) {
                if (eventContent.isRegistered == false) {
                    binding.bodyLayout.visibility = View.GONE
                    return
                }
            }
        }

        // Only unregistered users, or registered users whose transaction was cancelled on an event
        // that is still on, get the end-time check; everyone else goes straight to visible.
        if (eventContent.isRegistered == false || (eventContent.isRegistered == true && eventContent.isTxnCancelled == true && eventContent.isCancelled == false)) {

            try {
                //Get current event is past
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                // End date and end time are joined and parsed as yyyy-MM-dd HH:mm in the device
                // time zone. Example: an end one hour after now gives a positive difference, so
                // the area stays visible. A null parse result throws at !! and lands in the catch.
                val eventdate =
                    sdf.parse(eventContent.eventEndDate + " " + eventContent.eventEndTime)
                val cal = Calendar.getInstance()
                // The event counts as past when its end time is at or before now; a past
                // transaction also hides the area. A parse failure is caught and shows it unless
                // there is a past transaction.
                if (eventdate!!.time - cal.time.time <= 0 || eventContent.pastTranscation == true) {
                    binding.bodyLayout.visibility = View.GONE
                    return
                }
            } catch (e: Exception) {
                if (eventContent.pastTranscation == true) {
                    binding.bodyLayout.visibility = View.GONE
                    return
                }
            }
        }

        // Reached only when no earlier check returned.
        binding.bodyLayout.visibility = View.VISIBLE
    }


    private fun setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > binding.searchBar.searchLayout.height && !isHeaderHidden) {
                binding.searchBar.searchLayout.visibility = View.GONE
                isHeaderHidden = true
            }
            // Each scroll event at the top posts exitFullscreen 200 ms later, so several events at
            // 0 post several calls.
            if (scrollY == 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    exitFullscreen()
                }, 200)
            }
        })
    }


    /**
     * Always prepends a style block that loads the light font from assets and sets small text,
     * then adds any body tags the input lacks, matched case-insensitively. Example: <p>Hi</p>
     * becomes the style followed by <body><p>Hi</p></body>. The opening check needs the exact text
     * <body>, while the closing check needs only the prefix </body.
     */
    private fun wrapHtml(html: String): String {
        // Only add tags if not already present
        val hasBody = html.lowercase(Locale.getDefault()).contains("<body>")
        val hasClosingBody = html.lowercase(Locale.getDefault()).contains("</body")

        val openTag = if (!hasBody) "<body>" else ""
        val closeTag = if (!hasClosingBody) "</body>" else ""

        return "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/fonts/sodosans_light.otf\")}body {font-family: CustomFont;font-size: small;}</style>" +
                openTag + html + closeTag
    }




    /**
     * A null dynamicLink is passed as an empty string into the share_content text.
     */
    private fun shareEvent() {
        AppUtils.shareTextViaChooser(
            context = requireContext(),
            title = getString(R.string.coffee_event_details),
            message = getString(R.string.share_content, eventContent.dynamicLink ?: ""))
    }





    /**
     * Replaces eventItems with the event's related events. The footer is hidden when there are
     * none but is never made visible here. Then the view model loads its cached events.
     */
    private fun refreshTickets() {
        eventItems.clear()
        eventItems.addAll(eventContent.relatedEvents)
        if (eventItems.isEmpty()) {
            binding.footerLayout.visibility = View.GONE
        }
        viewModel.loadCachedEvents()
    }

    /**
     * Rebuilds eventDetailItems through populateEventPages; when eventMedia is null the list is
     * left empty.
     */
    private fun refreshSections() {
        eventDetailItems.clear()

        val data = eventContent.eventMedia
        if (data != null) {
            populateEventPages(data)
        }
    }
}
