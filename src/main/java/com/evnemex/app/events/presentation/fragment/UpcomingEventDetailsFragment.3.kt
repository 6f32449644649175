/*
 * Fills the event detail screen from eventContent and picks the pricing tier that applies to the
 * current viewer. bindEventContent reads eventContent, the stored profile and playbackPositions.
 * It writes the results into the view binding and into the fields profileData, eventSession,
 * resumePosition and isLive3. It renders the HTML description and the terms in WebViews and
 * formats the event date and time. It then hands off to the countdown, register-button, section,
 * ticket and visibility helpers. binding, viewModel and eventContent are lateinit, so all three
 * must be assigned before bindEventContent runs; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.evnemex.app.events.presentation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.base.BlankFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.e_2
import com.google.gson.Gson
import com.starbucks.`in`.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.collapseView
import com.evnemex.app.core.utils.hide
import com.evnemex.app.core.utils.show
import com.evnemex.app.events.presentation.adapter.UpcomingEventTagsAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import app.databinding.EventsDetailBinding
import app.di.ViewModelFactory
import eventdata.EventContent
import app.model3.EventPricing
import app.model3.EventVideoDisplayModel
import app.model3.InitiateRegisterResponseModel
import app.model3.RegisterEventDetailResponse
import app.model3.RelatedEvent
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.WebRTCClient
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import org.webrtc.SurfaceViewRenderer
import prefs.AppPref
import profile.ViewProfile

/**
 * Implements several listener and callback interfaces, including a Firestore EventListener typed
 * on e_2, so this fragment instance is the object passed wherever those callbacks are registered.
 */
class UpcomingEventDetailsFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    EventPurchasedDialogFragment.EventConfirmationCallback,
    IWebRTCListener,
    IDataChannelObserver,
    EventListener<e_2>, BluetoothConnectPermissionDelegate {

    private lateinit var binding: EventsDetailBinding

    private lateinit var eventContent: EventContent
    private lateinit var viewModel: EventViewModel
    private lateinit var profileData: ViewProfile
    private lateinit var exoFullScreenIcon: ImageView

    private lateinit var playerView: androidx.media3.ui.PlayerView

    /**
     * Starts as an empty runnable, so the field is never null even before a real task is assigned.
     */
    private var hideRunnable: Runnable = Runnable { }
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private var handler: android.os.Handler = Handler(Looper.getMainLooper())

    private var isLive = false
    private var currentPageIndex = 0
    private var currentSlide = 0
    private var bindingAttached = false
    private var isHeaderHidden = false
    private var isFeedsSwapped = false
    private var isLoggedIn = false
    private var isFirstLoad = true

    private val eventDetailItems: MutableList<EventVideoDisplayModel> = ArrayList()

    /**
     * Set by bindEventContent to the pricing tier that applies to the viewer; stays null when
     * eventPricing is null or no tier matches.
     */
    private var eventSession: EventPricing? = null
    private var eventInfo: RegisterEventDetailResponse? = null
    private var eventInfo2: InitiateRegisterResponseModel? = null
    private var sessionKey: String? = null

    @Inject
    lateinit var analytics: ViewModelFactory
    private var startTimeMillis = 0L

    /**
     * Keyed by event id; bindEventContent copies the entry for the current event into
     * resumePosition.
     */
    private var playbackPositions: HashMap<Int, Long> = HashMap()

    private var player: ExoPlayer? = null
    private var resumePosition = 0L

    private var webRtcClient: WebRTCClient? = null
    private var streamId: String? = null
    private val serverUrl: String = ""
    private val defaultServerHost: String = ""
    private val reconnectDelayMillis = 0

    private var localRenderer: SurfaceViewRenderer? = null
    private var remoteRenderer: SurfaceViewRenderer? = null

    private var cameraSpinner: Spinner? = null
    private var isMuted: Boolean = false
    private var isMuted2: Boolean = false

    private var firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    private var isLive3 = false
    private var isFromUpcoming = false

    private var eventItems: ArrayList<RelatedEvent> = ArrayList()

    /**
     * Companion members are not tied to one fragment, so this player reference outlives the
     * fragment's view and is visible to every instance.
     */
    companion object {
        // Player shared across fragment instances
        var exoPlayer: ExoPlayer? = null
    }

    /**
     * The steps run in a fixed order: profile and tier selection first, because the cancel and
     * price branches below read eventSession, and the helper calls last, after all direct view
     * updates.
     */
    @SuppressLint
    private fun bindEventContent()
    {
        // The countdown starts only for registered viewers whose event type equals "Live
        // Streaming", ignoring case.
        if (eventContent.isRegistered == true) {
            if (eventContent.eventType?.equals("Live Streaming", ignoreCase = true) == true) {
                startCountdown()
            }
        }

        if (playbackPositions != null) {
            // If the map has no entry for this event id, resumePosition keeps its previous value.
            if(playbackPositions[eventContent.eventId] != null){
                resumePosition = playbackPositions[eventContent.eventId] ?: 0L
            }
        }

        // Signed-in users use their stored profile, everyone else a guest profile
        val gson = Gson()
        // A logged-in profile is parsed from its stored JSON; anyone else gets a ViewProfile whose
        // segment is the Guest analytics name, so tier matching below always has a profile.
        val profileModel = AppPref.getPrefModel()

        if (profileModel.isLoggedIn()) {
            profileData = gson.fromJson(profileModel.profileJson(), ViewProfile::class.java)
        } else {
            profileData= ViewProfile(segment = AnalyticsEvent.Guest.toString())
        }

        // Keeps tiers whose name equals the viewer's segment or "ALL", ignoring case; for example,
        // segment "Gold" matches tiers "gold" and "ALL". findAny gives no ordering guarantee, so
        // when both kinds exist either tier may be chosen.
        eventSession = eventContent.eventPricing
            ?.stream()
            ?.filter {
                // A null segment is compared as an empty string, so only an empty-named tier or
                // "ALL" can match it.
                it.tierName.equals(profileData.segment ?: "", ignoreCase = true)
                        || it.tierName.equals("ALL", ignoreCase = true)
            }

            ?.findAny()
            ?.orElse(null)
        // The discount strip shows only with non-empty discountText; its side icon loads only when
        // sideImageUrl is present, while the background image is requested whenever the strip
        // shows.
        if(eventContent.discountText.isNullOrEmpty().not()) {
            binding.discountLayout.discountContainer.visibility = View.VISIBLE
            if (eventContent.sideImageUrl.isNullOrEmpty().not()) {
                ImageLoader.loadImage(
                    view = binding.discountLayout.discountIcon,
                    imageUrl = eventContent.sideImageUrl
                )
            }
            binding.discountLayout.discountText.text= eventContent.discountText
            ImageLoader.loadImage(
                view = binding.discountLayout.discountBg,
                imageUrl = eventContent.backgroundImageUrl
            )
        }
        else
        {
            binding.discountLayout.discountContainer.visibility = View.GONE
        }

        // Without a speaker background URL, the background drawable is tinted with a fixed pink
        // instead.
        if(eventContent.speakerBgImageUrl.isNullOrEmpty().not())
        {
            ImageLoader.loadImage(view = binding.speakerLayout.speakerImageView,
                imageUrl = eventContent.speakerBgImageUrl)
        }
        else
        {
            binding.speakerLayout.speakerBg.background.setTint(ContextCompat.getColor(
                TSBApplication.mainAppContext,R.color.fall_neutral_pink))
        }
        // The whole speaker block depends on speakerName alone; the image, title and details are
        // filled without their own checks.
        if(eventContent.speakerName.isNullOrEmpty().not())
        {
            ImageLoader.loadImage(view = binding.speakerLayout.speakerIcon,
                imageUrl = eventContent.speakerImageUrl)
            binding.speakerLayout.speakerName.text = eventContent.speakerName
            binding.speakerLayout.speakerTitle.text = eventContent.speakerTitle
            binding.speakerLayout.speakerDetails.text = eventContent.speakerDetails
        }
        else
        {
            binding.speakerLayout.speakerContainer.visibility = View.GONE
        }


        // Because && binds tighter than ||, this cancelled-event branch is entered whenever
        // isCancelled is true, whatever the transaction fields hold.
        if (((eventContent.txnStatus.isNullOrEmpty().not()
                    && eventContent.txnStatus.equals("CANCELLED", ignoreCase = true))
                    || (eventContent.isTxnCancelled == true))
            && eventContent.isCancelled == true
            || eventContent.isCancelled == true) {
            viewModel.headerVisibility.q(View.VISIBLE)
            binding.filterBar.cancelTitle.text =
                getString(R.string.sorry_the_event_is_cancelled)
            binding.filterBar.cancelMessage.text =
                getString(R.string.event_cancel_message)

            binding.filterBar.cancelAction.visibility = View.GONE

            binding.filterBar.cancelIcon.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext,
                    R.drawable.cancelled_event_icon)
            )

            // Event Price
            val formattedPrice = eventSession?.eventPrice
            // A cancelled paid event still shows its price, dimmed, to registered viewers, with
            // the booking button hidden; free or unregistered cases hide the body.
            if(formattedPrice != null && formattedPrice > 0) {
                if (eventContent.isRegistered == true) {
                    binding.navBar.navPrice.text = "${TSBApplication.mainAppContext.getString(R.string.rupees_symbol)}" +
                            "${AppUtils.formatTwoDecimals(eventSession?.eventPrice ?: 0.0)}"
                    binding.navBar.navPrice.setTextColor(ContextCompat.getColor(
                        TSBApplication.mainAppContext, R.color.whites_white_030)
                    )
                    binding.navBar.navEventInfo.setTextColor(ContextCompat.getColor(
                        TSBApplication.mainAppContext, R.color.whites_white_030)
                    )
                    binding.bodyLayout.visibility = View.VISIBLE
                    binding.navBar.navBooking.text =  getString(R.string.booking_details)
                    binding.navBar.navBooking.visibility = View.GONE
                    binding.navBar.navPriceRow.visibility = View.VISIBLE
                } else {
                    binding.bodyLayout.visibility = View.GONE
                }
            }
            else
            {
                binding.bodyLayout.visibility = View.GONE
            }
            applyIconTint()
        }
        else if(eventContent.isCancelled != true &&eventContent.isRegistered == true && eventContent.isTxnCancelled == false)
        {
             binding.navBar.navBooking.text =  getString(R.string.booking_details)
        }

        updateRegisterButton()
        binding.ratingText.text = eventContent.eventName

        // The category chip is shown only with a non-empty category name.
        if (eventContent.eventCategoryName.isNullOrEmpty().not()) {
            binding.tvEventTypeFirst.show()
            binding.tvEventTypeFirst.text = eventContent.eventCategoryName

        } else {
            binding.tvEventTypeFirst.hide()
        }

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        binding.htmlView.settings.javaScriptEnabled = true
        binding.htmlView.setWebViewClient(WebViewClient())
        // A null eventDescription is treated as empty text.
        // The asset base URL lets relative paths in the HTML resolve against the app's assets.
        binding.htmlView.loadDataWithBaseURL(
            "file:///android_asset/",
            wrapHtml(eventContent.eventDescription ?: ""),
            "text/html; charset=UTF-8",
            null,
            "about:blank"
        )

        // A flexbox layout lets the tag chips flow onto further rows when they run out of
        // horizontal space.
        val layoutManager = FlexboxLayoutManager(TSBApplication.mainAppContext)
        layoutManager.d3(0)
        layoutManager.f3(0)
        binding.eventsList.layoutManager = layoutManager
        val adapter = UpcomingEventTagsAdapter(eventContent.tagsList)
        binding.eventsList.adapter = adapter

        // Date and time are formatted only when both are non-empty; the two renderings sit in
        // separate try blocks, so a failure in one leaves the other intact.
        if (eventContent.eventDate.isNullOrEmpty().not() && eventContent.eventStartTime.isNullOrEmpty().not()) {
            val eventDate = eventContent.eventDate
            val eventTime = eventContent.eventStartTime
            try {
                val inputFormatRegFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                // parse throws on text not matching yyyy-MM-dd, and the catch then leaves
                // tvDateAndTime unchanged.
                val date = inputFormatRegFormat.parse(eventDate ?: "")

                // Produces the full weekday, two-digit day and full month name, then " at " and
                // the locale-formatted start time.
                val dateFormat = SimpleDateFormat("EEEE, dd MMMM", Locale.ENGLISH)
                val formattedText = dateFormat.format(date) + " at " + AppUtils.formatTimeForLocale(eventTime ?: "", requireContext())
                binding.tvDateAndTime.text = formattedText

            } catch (e: Exception) {
                //catch - do nothing
            }

            try {
                val inputRegFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val date = inputRegFormat.parse(eventDate ?: "")

                // The nav bar uses the abbreviated weekday and includes the year, prefixed with "1
                // EVENT | "; the time is uppercased with Locale.ROOT, so its case does not depend
                // on the device locale.
                val dateFormat = SimpleDateFormat("EE, dd MMMM, yyyy", Locale.ENGLISH)
                val formattedText = "1 EVENT | " + dateFormat.format(date) + " at " + AppUtils.formatTimeForLocale(eventTime ?: "", TSBApplication.mainAppContext)?.uppercase(
                    Locale.ROOT)

                binding.navBar.navEventInfo.text = formattedText
            } catch (e: Exception) {
                //catch - do nothing
            }
        } else {
            // If either value is missing, both the date text and its calendar icon are collapsed.
            collapseView(binding.tvDateAndTime)
            collapseView(binding.imgCalendar)

        }


        // The title text and play icon appear only for events that can be attended online.
        if (eventContent.attendOnline == true) {
            binding.titleText.visibility = View.VISIBLE
            binding.playIcon.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
            binding.playIcon.visibility = View.GONE
        }

        // A missing or zero price sets isLive3 and shows navPrice without writing its text here; a
        // positive price writes the rupee-prefixed amount. isLive3 is never set back to false in
        // this method.
        val formattedPrice2 = eventSession?.eventPrice
        if (formattedPrice2 == null || formattedPrice2 <= 0) {
            isLive3 = true
            binding.navBar.navPrice.visibility = View.VISIBLE
        } else {
            binding.navBar.navPrice.text = "${
                TSBApplication.mainAppContext.getString(R.string.rupees_symbol)
            }${AppUtils.formatTwoDecimals(eventSession?.eventPrice ?: 0.0)}"
        }

        // An empty duration hides the duration views but still writes formatDuration(0); a
        // non-numeric duration makes toInt throw, and the catch skips setting the text.
        try {
            var eventDuration = eventContent.duration
            if (eventDuration.isNullOrEmpty()) {
                binding.dateText.visibility= View.GONE
                binding.nextIcon.visibility = View.GONE
            }

            binding.dateText.text = formatDuration(eventDuration?.toInt() ?: 0)
        } catch (e: Exception) {
            //catch - do nothing
        }

        // With no terms, the whole overlay is hidden; a null result from wrapHtmlWithStyle is
        // loaded as an empty string.
        if (eventContent.termsAndConditions.isNullOrEmpty()) {
            binding.overlayLayout.visibility = View.GONE
        } else {
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.setWebViewClient(WebViewClient())
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/",
                AppUtils.wrapHtmlWithStyle(eventContent.termsAndConditions ?: "") ?: "",
                "text/html; charset=UTF-8",
                null,
                "about:blank"
            )
        }
        // These helpers run after all direct view updates, so they see the final state of the
        // fields and views set above.
        updateDurationLabel()
        refreshSections()
        refreshTickets()

        // Each flag must be exactly true or false as written; a null flag prevents
        // updateContentVisibility from running.
        if (eventContent.isRegistered == true && eventContent.isTxnCancelled == false &&eventContent.isCancelled == false) {
            updateContentVisibility()
        }

        val bundle = Bundle().also {
            it.putParcelable("EVENT_DATA", eventContent)
        }

    }

}
