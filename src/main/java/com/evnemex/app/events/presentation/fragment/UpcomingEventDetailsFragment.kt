package com.evnemex.app.events.presentation.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.api.model.ProfileData
import app.base.BlankFragment
import app.converters.AppPreferences
import app.converters.PrefModel
import app.databinding.EventsDetailBinding
import app.device.CommonDataModel
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.model3.EventListResponseModel
import app.model3.EventMedia
import app.model3.EventPricing
import app.model3.EventVideoDisplayModel
import app.model3.InitiateRegisterResponseModel
import app.model3.RegisterEventDetail
import app.model3.RegisterEventDetailResponse
import app.model3.RelatedEvents
import app.security2.CryptoUtils
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.collapseView
import com.evnemex.app.core.utils.hide
import com.evnemex.app.core.utils.show
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.evnemex.app.events.data.model.request.EventVideoUserData
import com.evnemex.app.events.presentation.adapter.OtherSimilarEventsAdapter
import com.evnemex.app.events.presentation.adapter.UpcomingEventDetailsPagerAdapter
import com.evnemex.app.events.presentation.adapter.UpcomingEventTagsAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import de.tavendo.autobahn.WebSocket
import io.antmedia.webrtcandroidframework.api.IDataChannelObserver
import io.antmedia.webrtcandroidframework.api.IWebRTCClient
import io.antmedia.webrtcandroidframework.api.IWebRTCListener
import io.antmedia.webrtcandroidframework.core.StreamInfo
import io.antmedia.webrtcandroidframework.core.WebRTCClient
import io.antmedia.webrtcandroidframework.websocket.Broadcast
import io.antmedia.webrtcandroidframework.websocket.Subscriber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import org.webrtc.DataChannel
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack
import payment.request.TransactionRequest
import zd.EventContent

/**
 * Acts as the click listener for the debounced views, as the purchase dialog's confirmation
 * callback, as the listener for WebRTC playback and data-channel events, as the Firestore snapshot
 * listener for the user's EventVideo document, and as the Bluetooth permission delegate that
 * HomeActivity calls back before a live stream starts on newer Android versions.
 */
class UpcomingEventDetailsFragment : BlankFragment(), View.OnClickListener,
    CommonCallBack, EventPurchasedDialogFragment.EventConfirmationCallback, IWebRTCListener, IDataChannelObserver,
    EventListener<DocumentSnapshot>, BluetoothConnectPermissionDelegate {

    companion object {
        /**
         * Shared by every instance of this fragment (and its pager adapter), so one fragment's
         * player replaces the player seen by all of them.
         */
        var exoPlayer: ExoPlayer? = null
        /**
         * Bundle keys for the player state in onSaveInstanceState; onCreateView reads the same
         * strings back as literals, so the literals there and these constants must stay equal.
         */
        private const val KEY_RESUME_WINDOW = "resumeWindow"
        private const val KEY_RESUME_POSITION = "resumePosition"
        private const val KEY_PLAYER_FULLSCREEN = "playerFullscreen"
        private const val KEY_PLAYER_ON_PLAY = "playerOnPlay"
    }

    /**
     * The last registered-event reply taken from a REGISTERED_EVENT_DETAIL success; its response
     * is merged into eventContent by applyRegistrationResponse.
     */
    private var eventInfo: RegisterEventDetailResponse? = null

    /**
     * Set when onCreateView hands back the binding that already exists instead of inflating a new
     * one.
     */
    private var bindingAttached = false

    /**
     * Becomes true once observeLoginResult sees a login result; it is passed back to the previous
     * screen as the IS_LOGIN navigation result when the user goes back.
     */
    private var isLoggedIn = false

    /**
     * The host activity cast to HideBottomNavigation in onResume, so the bottom navigation can be
     * closed while this screen shows.
     */
    private var bottomNavCallback: HideBottomNavigation? = null

    /**
     * Holds a duration in milliseconds when set; no shown code here assigns it after construction.
     */
    private var exoPlayerTotalDuration: Long = 0L

    private lateinit var dataSourceFactory: DataSource.Factory

    /**
     * Set when scrolling hides the search bar, so the scroll listener hides it just once;
     * onTransitionFinished clears it and shows the bar again.
     */
    private var isHeaderHidden = false

    private lateinit var playerView: PlayerView

    private lateinit var exoFullScreenIcon: ImageView

    private lateinit var fullScreenExitIcon: ImageView

    private lateinit var playerContainer: FrameLayout

    private lateinit var bottomOverlayLayout: FrameLayout

    private lateinit var crossImage: ImageView

    /**
     * Media item index of the player, restored from the saved state bundle or taken from the
     * player when it is released.
     */
    private var currentPageIndex = 0

    /**
     * True while the recorded-video player view sits inside fullScreenDialog; also restored from
     * saved state, in which case initPlayer reopens the dialog. Renderer taps act only while it is
     * true.
     */
    private var isFullScreen = false

    private var isRecreating = false

    /**
     * True while the live-stream fullscreen of enterFullscreen is on; it picks which progress bar
     * setPlayerVisible uses and makes the back key leave fullscreen instead of leaving the screen.
     */
    private var isFeedsSwapped = false

    /**
     * Stores the last value passed to setPlayerVisible; toggleAudio enables stream audio when it
     * is false.
     */
    private var isMuted = false

    /**
     * Created again by createFullScreenDialog on each initPlayer call; openFullscreenDialog and
     * closeFullscreenDialog move the player view into and out of it.
     */
    private var fullScreenDialog: Dialog? = null

    lateinit var upcomingEventDetailAdapter: UpcomingEventDetailsPagerAdapter

    /**
     * Position of the selected media pager page, used as an index into eventDetailItems by
     * onResume and onStop to decide whether the pager's video should resume or pause.
     */
    private var currentSlide = 0

    /**
     * Registration of the Firestore snapshot listener; listenForVideo removes the previous one
     * before adding a new one, so at most one registration is held in this field.
     */
    private var eventListenerRegistration: ListenerRegistration? = null

    /**
     * The activity window on which onResume sets FLAG_SECURE; the destroy callbacks clear the flag
     * through it.
     */
    private var dialogWindow: Window? = null

    /**
     * Countdown to the event start made by startCountdown; cancelled before a replacement is made
     * and again in onDestroy.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Not assigned in the shown code; being lateinit, reading it would throw.
     */
    private lateinit var detailsAdapter: ProfileData

    /**
     * Stream stopped flag: toggleStream sets it false when it starts playing and true when it
     * stops, and onStop, onDestroyView, onDestroy and onEvent set it true. onDisconnected
     * reconnects only while it is false, and onResume restarts the stream only while it is true.
     */
    private var isLive = false

    /**
     * The pricing entry for the user's tier or for ALL, chosen in bindEventContent; a null entry
     * or a price of zero or less is shown as free.
     */
    private var eventSession: EventPricing? = null

    /**
     * True after the user stops the stream with the play/pause control, so onDisconnected does not
     * reconnect a stream the user paused; starting play again sets it false.
     */
    private var isActive = false

    private lateinit var binding: EventsDetailBinding

    lateinit var viewModel: EventViewModel

    lateinit var eventContent: EventContent

    /**
     * Copy of the event's related events; showOtherSimilarEvents matches their ids against the
     * event list reply.
     */
    private var eventItems: ArrayList<RelatedEvents> = arrayListOf()

    /**
     * Pages of the media pager, built by populateEventPages; itemType 2 is a video and itemType 1
     * an image.
     */
    val eventDetailItems: MutableList<EventVideoDisplayModel> = mutableListOf()

    /**
     * Reply of the register call; its txnId feeds the purchase dialog and the confirmation
     * navigation.
     */
    private var eventInfo2: InitiateRegisterResponseModel? = null

    private var sessionKey: String? = null

    private var isFirstLoad = true

    /**
     * Set by onResume when a data refresh is flagged; the next EVENT_LIST success then refetches
     * this event by id instead of showing similar events, and clears the flag.
     */
    private var isLive2 = false

    private var isPaid = false

    private var elapsedSeconds = 0

    /**
     * Playback position in milliseconds that initPlayer seeks to, taken from saved state, from the
     * stored per-event map or from the player when it is released.
     */
    private var resumePosition: Long = 0

    /**
     * While false, progressRunnable keeps retrying play.
     */
    private var hasUserLeft: Boolean = false

    // host:port of the live-stream media server, set like app.base.url
    private val SERVER_ADDRESS = System.getProperty("app.stream.host") ?: "streaming.example:5080"

    private val defaultAppName = "play"

    /**
     * Evaluated when the fragment is constructed, by formatting the event_server_url string
     * resource with SERVER_ADDRESS through the application context; startStreaming hands it to the
     * WebRTC client builder.
     */
    private val serverUrl: String =
        TSBApplication.mainAppContext.getString(R.string.event_server_url, SERVER_ADDRESS)

    /**
     * Created in startStreaming and set to null in onDestroyView and onDestroy; most stream
     * methods use it with !! and so require startStreaming to have run.
     */
    private var webRtcClient: WebRTCClient? = null

    /**
     * Stream id last given to startStreaming; every play, stop and isStreaming call uses this
     * value.
     */
    private var streamId: String? = null

    /**
     * Holds binding.videoRenderer once startStreaming runs, and is passed to the builder as the
     * local video renderer.
     */
    private var localRenderer: SurfaceViewRenderer? = null

    /**
     * Holds binding.localRenderer once startStreaming runs, and is passed to the builder as the
     * remote renderer; onPlayStarted sets aspect-fit scaling on it.
     */
    private var remoteRenderer: SurfaceViewRenderer? = null

    /**
     * Holds binding.typeSpinner; both spinners list the stream's available heights and force the
     * chosen one as the stream quality.
     */
    private var cameraSpinner: Spinner? = null

    private var audioSpinner: Spinner? = null

    /**
     * Used both for the builder's data-channel setting and for the data-channel extra put on the
     * activity intent.
     */
    private val enableDataChannel: Boolean = true

    private var isPlaying = false

    /**
     * Delay in milliseconds between play retries; 3000 means a stream that is not yet up is tried
     * about every three seconds.
     */
    val reconnectDelayMillis: Int = 3000

    private var firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Main-looper handler that runs progressRunnable; every reconnect scheduling and cancelling
     * goes through this one handler.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    // Keeps trying to start the stream until it is streaming
    private var progressRunnable: Runnable = object : Runnable {
        // The first check asks for play, the second schedules the next attempt. On API 29 and
        // later hasCallbacks keeps a single pending attempt; on older versions a post is made each
        // time the second check passes.
        override fun run() {
            if (!hasUserLeft && !webRtcClient!!.isStreaming(streamId) && !isPlaying) {
                webRtcClient!!.play(streamId)
                webRtcClient?.setSwappedFeeds(!isFullScreen)
                // For the stream id "join" the local renderer is placed on top in z-order so it is
                // drawn over the other surface.
                if (streamId == "join") {
                    localRenderer!!.setZOrderOnTop(true)
                }
            }
            if (!hasUserLeft && !webRtcClient!!.isStreaming(streamId) && !isPlaying) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (!handler.hasCallbacks(this)) {
                        handler.postDelayed(this, reconnectDelayMillis.toLong())
                    }
                } else {
                    handler.postDelayed(this, reconnectDelayMillis.toLong())
                }
            }
        }
    }

    /**
     * Whether the player was set to play when it was last released or saved; written to the saved
     * state bundle.
     */
    private var isCallActive = true

    /**
     * Event id to playback position in milliseconds; onViewCreated loads it from AppPreferences
     * and savePlaybackState and onStop store it back as eventVideoLength.
     */
    private var playbackPositions: HashMap<Int, Long> = HashMap()

    /**
     * Main-looper handler for the fullscreen icon timers, hideRunnable and hideIconsRunnable.
     */
    private val controlsHandler = Handler(Looper.getMainLooper())

    /**
     * Posted by onScreenTapped 5000 ms after the icons are shown.
     */
    private var hideRunnable = Runnable {
        hideMediaViews()
    }

    /**
     * Posted by scheduleHide; unlike hideMediaViews it leaves the back icon visible.
     */
    private val hideIconsRunnable = Runnable {
        binding.shareIcon.visibility = View.GONE
        binding.bookmarkIcon.visibility = View.GONE
        binding.closeIcon.visibility = View.GONE
    }

    /**
     * Main-looper handler for hideControlsRunnable, the 5000 ms timer that hides the portrait
     * stream controls.
     */
    private val backgroundHandler = Handler(Looper.getMainLooper())

    /**
     * Posted by toggleStream and toggleControls; removed before each post, so only the latest 5 s
     * countdown runs.
     */
    private var hideControlsRunnable = Runnable {
        hideControls()
    }

    /**
     * The user's tier name, or the Guest analytics name when not logged in; bindEventContent
     * matches it against the pricing tiers.
     */
    private var profileData: String = ""

    /**
     * Time of the last accepted click from SystemClock.elapsedRealtime, used by onClick for its
     * debounce.
     */
    private var startTimeMillis = 0L

    private val defaultServerHost: String = ""

    private var isMuted2: Boolean = false

    /**
     * Set when the event is shown as free and after a login-triggered refresh.
     */
    private var isLive3 = false

    /**
     * Copy of the IS_FROM_UPCOMING argument.
     */
    private var isFromUpcoming = false

    /**
     * The same adapter object as upcomingEventDetailAdapter; the lifecycle methods use this field
     * to pause, resume and release pager playback.
     */
    lateinit var pagerAdapter: UpcomingEventDetailsPagerAdapter

    private var error = false

    /**
     * Mute control inside the player layout; set in initPlayer, which must run before
     * setupClickListeners uses it.
     */
    private lateinit var muteUnMute: ImageView

    /**
     * Fullscreen button inside the player layout, found by id in initPlayer.
     */
    private lateinit var exoFullScreenBtn: FrameLayout

    private var isEventStarted = false

    private var isEventEnded = false

    private var isStreamReady = false

    private val streamUrl: String = "https://stream.example/"

    private var pBarShown = false

    /**
     * When a recorded video ends, its event id maps to 0 here and this map is stored as
     * eventVideoLength, so the next play starts from the beginning.
     */
    private var videoLengths: HashMap<Int, Long> = HashMap()

    private val transitionHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Runs onTransitionFinished, which shows the search bar again.
     */
    private var transitionRunnable: Runnable = Runnable { onTransitionFinished() }

    /**
     * When true, an EVENT_DATA update for an unregistered event is not bound directly; every
     * EVENT_DATA update resets it to false.
     */
    private var eventEnded = false

    /**
     * Reply of the last register request; also copied into eventInfo2.
     */
    private var registerResponse: InitiateRegisterResponseModel? = null

    private var txnId: String? = null

    /**
     * When true, a register click opens the cart directly instead of calling the register API.
     */
    private var isFreeEvent: Boolean = false

    private var isEnded = false

    /**
     * Index of the pager item that observeTitleVisibility checks; it is not reassigned in this
     * class, so the first pager item's type is the one checked.
     */
    private var qualityIndex: Int = 0

    private var isErrorOccurred = false

    private val eventDetailItemsList: List<EventVideoDisplayModel> = ArrayList()

    private lateinit var mainFrameLayout: FrameLayout

    /**
     * Filled by the app component's inject call in onCreateView, before the ViewModel is created
     * with it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private var isControlsVisible = false

    // layout handles
    override fun getLayout(): Int =
        R.layout.fragment_upcoming_event_details

    private var isPrepared = false

    /**
     * Shows the duration label only for a registered, not cancelled, past transaction that paid
     * nothing; a null paidAmount counts as 0.0. A duration of "95" gives "1 hour 35 mins long".
     */
    private fun updateDurationLabel() {
        if (eventContent.isRegistered == true &&
            eventContent.isTxnCancelled == false &&
            (eventContent.paidAmount ?: 0.0) <= 0.0 &&
            eventContent.pastTranscation == true
        ) {
            viewModel.subtitleVisibility.value = View.VISIBLE
            binding.dateText.visibility = View.VISIBLE
            binding.nextIcon.visibility = View.VISIBLE
            binding.dateText.text = formatDuration(eventContent.duration?.toInt() ?: 0)
        } else {
            viewModel.subtitleVisibility.value = View.GONE
        }
    }

    /**
     * Click on the like icon: switches the live stream into its fullscreen layout.
     */
    private fun onPrimaryClick(view: View) {
        enterFullscreen()
    }

    /**
     * Enables stream audio when isMuted is false and disables it otherwise; onPlayStarted calls
     * this right after setPlayerVisible(false), so audio is enabled once play starts.
     */
    private fun toggleAudio() {
        if (!isMuted) {
            webRtcClient?.setAudioEnabled(true)
        } else {
            webRtcClient?.setAudioEnabled(false)
        }
    }

    /**
     * Click on the share icon: leaves the live-stream fullscreen.
     */
    private fun onSecondaryClick(view: View) {
        exitFullscreen()
    }

    /**
     * Appends videos first and images after them to eventDetailItems, so with 2 videos and 3
     * images pages 0 and 1 are videos and pages 2 to 4 images. refreshSections clears the list
     * first, because this method only appends. The previous adapter's player is released before a
     * new adapter replaces it.
     */
    private fun populateEventPages(modelData: EventMedia) {
        if (!modelData.equals(null)) {
            if (this::upcomingEventDetailAdapter.isInitialized) {
                upcomingEventDetailAdapter.releasePlayer()
            }
            val videos = modelData.mediaVideos
            if (!videos.isNullOrEmpty()) {
                for (i in 0 until modelData.mediaVideos.size) {
                    eventDetailItems.add(
                        EventVideoDisplayModel(2, modelData.mediaVideos[i])
                    )
                }
            }
            val allImages = modelData.mediaImages
            if (!allImages.isNullOrEmpty()) {
                for (i in 0 until modelData.mediaImages.size) {
                    eventDetailItems.add(
                        EventVideoDisplayModel(1, modelData.mediaImages[i])
                    )
                }
            }
            // Both adapter fields point at the new adapter, so lifecycle code that uses
            // pagerAdapter acts on this instance.
            upcomingEventDetailAdapter =
                UpcomingEventDetailsPagerAdapter(
                    eventDetailItems,
                    ItemClickEventListener()
                )
            pagerAdapter = upcomingEventDetailAdapter
            binding.bannerView.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            binding.bannerView.pager.adapter = upcomingEventDetailAdapter
            binding.bannerView.toolbar.visibility = View.VISIBLE
            // Drawing the dots is posted 100 ms later on the main looper, which lets the pager
            // take the adapter first.
            Handler(Looper.getMainLooper()).postDelayed({
                selectFirstPage()
            }, 100)

            // Pausing on image pages and resuming on video pages keeps the pager's video from
            // playing while it is off screen.
            val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentSlide = position
                    // The emptiness check guards the index into eventDetailItems.
                    if (eventDetailItems.isNotEmpty() && eventDetailItems[currentSlide].itemType == 1) {
                        upcomingEventDetailAdapter.pausePlayback()
                    } else {
                        upcomingEventDetailAdapter.resumePlayback()
                    }

                    updateSliderDots(position)
                }
            }
            binding.bannerView.pager.registerOnPageChangeCallback(pageCallback)

        }
    }

    /**
     * Fullscreen tap on the video renderer: hides the overlay icons when shown, or shows them and
     * starts a fresh 5000 ms timer to hide them again. The sort spinner is hidden in both cases.
     */
    private fun onScreenTapped(view: View) {

        if (binding.shareIcon.visibility == View.VISIBLE) {
            binding.shareIcon.visibility = View.GONE
            binding.bookmarkIcon.visibility = View.GONE
            binding.closeIcon.visibility = View.GONE
            binding.backIcon.visibility = View.GONE
            binding.sortSpinner.visibility = View.GONE
        } else {
            binding.shareIcon.visibility = View.VISIBLE
            binding.bookmarkIcon.visibility = View.VISIBLE
            binding.closeIcon.visibility = View.VISIBLE
            binding.backIcon.visibility = View.VISIBLE
            binding.sortSpinner.visibility = View.GONE
            // Removing the pending callback first means rapid taps restart the 5 s countdown
            // instead of stacking several hides.
            controlsHandler.removeCallbacks(hideRunnable)
            controlsHandler.postDelayed(hideRunnable, 5000)
        }

    }

    // Hides the full-screen icons that onScreenTapped shows.
    private fun hideMediaViews() {
        binding.shareIcon.visibility = View.GONE
        binding.bookmarkIcon.visibility = View.GONE
        binding.closeIcon.visibility = View.GONE
        binding.backIcon.visibility = View.GONE
    }

    /**
     * Only marks the first dot active; the pager's current item is not changed here.
     */
    private fun selectFirstPage() {
        updateSliderDots(0)
    }

    /**
     * Greys the date, time and price rows with the same color; used when the event is cancelled.
     */
    private fun applyIconTint() {
        binding.prevIcon.setColorFilter(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.blacks_black_038
            ), PorterDuff.Mode.SRC_IN
        )

        binding.playIcon.setColorFilter(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.blacks_black_038
            ), PorterDuff.Mode.SRC_IN
        )

        binding.nextIcon.setColorFilter(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.blacks_black_038
            ), PorterDuff.Mode.SRC_IN
        )

        binding.priceText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.blacks_black_038
            )
        )

        binding.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.blacks_black_038
            )
        )

        binding.dateText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.blacks_black_038
            )
        )
    }

    // Formats a duration given in minutes, e.g. "1 hour 05 mins long"
    private fun formatDuration(totalMinutes: Int): String {
        // 125 minutes gives minutes "05" after padding and hours 2, so "2 hour 05 mins long"; 45
        // gives "45 mins long"; 0 gives "00 mins long".
        var minutes = (totalMinutes % 60).toString()
        if (minutes.length == 1) {
            minutes = "0$minutes"
        }

        // Integer division drops the leftover minutes, which the remainder above already holds.
        val hours = totalMinutes / 60
        return if (hours > 0) {
            "$hours hour $minutes mins long"
        } else {
            "$minutes mins long"
        }

    }

    /**
     * Decrypts the event id, video URL and stream id from the reply, copies these and the other
     * reply fields into eventContent, and binds the screen again. The decrypted id is parsed with
     * toInt, so it must be a decimal number.
     */
    private fun applyRegistrationResponse(response: RegisterEventDetail?) {
        val eventId = CryptoUtils.decrypt(response?.eventId).toInt()
        val eventName = response?.eventName
        val attendOnline = response?.attendOnline
        val duration = response?.duration
        val eventType = response?.eventType
        val amount = response?.eventPrice
        val eventDescription = response?.eventDescription
        val discount = response?.discount
        val tax = response?.tax
        val eventStartTime = response?.eventStartTime
        val txnId = response?.txnId
        val txnDate = response?.txnDate
        val txnStatus = response?.txnStatus
        val paidAmount = response?.paidAmount
        // Missing tags become an empty list, so the tags adapter receives a list.
        val region = response?.tags ?: arrayListOf()
        val videoUrl = CryptoUtils.decrypt(response?.videoUrl)
        val streamId = CryptoUtils.decrypt(response?.streamId)
        val isPastTransaction = response?.pastTranscation
        val isLive = response?.isLive
        val eventDate = response?.eventDate
        val refundDetail = response?.refundDetails
        // copy keeps every field not named here, such as isRegistered, isCancelled, isTxnCancelled
        // and eventPricing, from the content already held.
        eventContent = eventContent.copy(
            eventId = eventId,
            eventName = eventName,
            eventDate = eventDate,
            eventStartTime = eventStartTime,
            attendOnline = attendOnline,
            duration = duration,
            eventType = eventType,
            videoUrl = videoUrl,
            streamId = streamId,
            eventPrice = amount,
            pastTranscation = isPastTransaction,
            tagsList = region,
            eventDescription = eventDescription,
            discount = discount,
            tax = tax,
            txnId = txnId,
            txnDate = txnDate,
            txnStatus = txnStatus,
            paidAmount = paidAmount,
            isOngoing = isLive
        )
        // Rebinding runs the whole bind again, including the pager rebuild and, for a valid
        // registration, the player or stream start.
        bindEventContent()
    }

    /**
     * Sets the light toolbar look, its title and the dark back arrow.
     */
    private fun setupToolbar() {
        binding.searchBar.contentLayout.setBackgroundColor(requireContext().getColor(R.color.whites_white_100_primary))
        binding.searchBar.titleText.setTextColor(requireContext().getColor(R.color.blacks_black_100))
        binding.searchBar.titleText.text = getString(R.string.event_details)
        binding.searchBar.backImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.navigation_left_black_058_icon
            )
        )
    }

    // Past purchases play their recorded video; current events start the live stream or the video.
    private fun updateContentVisibility() {
        // A past transaction plays the recorded video when there is a URL, the type is on-demand
        // or live streaming (case ignored), and neither the transaction nor the event is
        // cancelled; an empty txnStatus counts as not cancelled.
        if (eventContent.pastTranscation == true) {
            if ((!eventContent.videoUrl.isNullOrEmpty() && eventContent.eventType.equals(
                    "Video on demand",
                    true
                )) || ((!eventContent.videoUrl.isNullOrEmpty()) && eventContent.eventType.equals(
                    "Live Streaming",
                    true
                ))
            ) {
                if (eventContent.txnStatus.isNullOrEmpty() || (!eventContent.txnStatus.isNullOrEmpty()
                            && !eventContent.txnStatus.equals("CANCELLED", true) && eventContent.isCancelled == false)
                ) {
                    viewModel.titleVisibility.value = View.GONE
                    binding.playerView.visibility = View.VISIBLE
                    initPlayer(eventContent.videoUrl ?: "")
                }
            }
        } else {
            // A current live event needs both the ongoing flag and a stream id before the stream
            // starts; otherwise an ongoing on-demand event plays its video URL in the ExoPlayer.
            if (eventContent.eventType.equals("Live Streaming", true)
                && eventContent.isOngoing == true && !eventContent.streamId.isNullOrEmpty()
            ) {
                viewModel.titleVisibility.value = View.GONE
                binding.playerView.visibility = View.GONE
                binding.groupDetails.visibility = View.VISIBLE
                // On Android 12 (API 31) and later, HomeActivity first asks for permission code
                // 111 and calls onBluetoothPermissionResult, which starts the stream; older
                // versions start it at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (activity as HomeActivity).setBluetoothPermissionDelegate(this)
                    (activity as HomeActivity).requestPermissionByCode(111)
                } else {
                    startStreaming(eventContent.streamId)
                }
            } else if (eventContent.eventType.equals("Video on demand", true) &&
                eventContent.isOngoing == true
            ) {
                viewModel.titleVisibility.value = View.GONE
                binding.groupDetails.visibility = View.GONE
                binding.playerView.visibility = View.VISIBLE
                initPlayer(eventContent.videoUrl ?: "")
            }
        }
    }

    /**
     * Fills the whole screen from eventContent and is rerun whenever the content changes.
     * eventSession is computed before the price texts and updateRegisterButton, which both read
     * it, and the pager, related events and player are rebuilt near the end.
     */
    @SuppressLint
    private fun bindEventContent()
    {
        // Only registered live-stream events get the countdown to the start time.
        if (eventContent.isRegistered == true) {
            if (eventContent.eventType?.equals("Live Streaming", ignoreCase = true) == true) {
                startCountdown()
            }
        }

        // Takes the stored position for this event id, if any, so initPlayer resumes where the
        // user stopped; the map is loaded in onViewCreated before this runs.
        if (playbackPositions != null) {
            if(playbackPositions[eventContent.eventId] != null){
                resumePosition = playbackPositions[eventContent.eventId] ?: 0L
            }
        }

        // Signed-in users use their stored profile, everyone else a guest profile
        val gson = Gson()
        val profileModel = AppPreferences.prefModel

        if (profileModel.isLogin) {
            profileData = profileModel.tier ?: ""
        } else {
            profileData= AnalyticsEvent.Guest.toString()
        }

        // Keeps the pricing entries whose tier is the user's tier or ALL, case ignored, and
        // findAny takes one of them; no pricing list gives null. A Gold user with entries Gold 500
        // and Silver 300 gets the Gold entry, and a guest with only a Gold entry gets null and
        // sees the free text.
        eventSession = eventContent.eventPricing
            ?.stream()
            ?.filter {
                it.tierName.equals(profileData, ignoreCase = true)
                        || it.tierName.equals("ALL", ignoreCase = true)
            }

            ?.findAny()
            ?.orElse(null)
        // The discount card shows only when there is discount text; its side image loads only when
        // a URL is present.
        if(eventContent.discountText.isNullOrEmpty().not()) {
            binding.filterView.cardContainer.visibility = View.VISIBLE
            if (eventContent.sideImageUrl.isNullOrEmpty().not()) {
                ImageLoader.loadImage(
                    view = binding.filterView.discountIcon,
                    url = eventContent.sideImageUrl, placeholder = null
                )
            }
            binding.filterView.discountText.text= eventContent.discountText
            ImageLoader.loadImage(
                view = binding.filterView.discountBackground,
                url = eventContent.backgroundImageUrl, placeholder = null
            )
        }
        else
        {
            binding.filterView.cardContainer.visibility = View.GONE
        }

        // Without a speaker background image the speaker card is tinted pink instead.
        if(eventContent.speakerBgImageUrl.isNullOrEmpty().not())
        {
            ImageLoader.loadImage(view = binding.emptyState.speakerImage,
                url = eventContent.speakerBgImageUrl, placeholder = null)
        }
        else
        {
            binding.emptyState.speakerCard.background.setTint(ContextCompat.getColor(
                TSBApplication.mainAppContext,R.color.fall_neutral_pink))
        }
        // The speaker block is hidden entirely when there is no speaker name.
        if(eventContent.speakerName.isNullOrEmpty().not())
        {
            ImageLoader.loadImage(view = binding.emptyState.speakerIcon,
                url = eventContent.speakerImageUrl, placeholder = null)
            binding.emptyState.speakerName.text = eventContent.speakerName
            binding.emptyState.speakerTitle.text = eventContent.speakerTitle
            binding.emptyState.speakerDescription.text = eventContent.speakerDetails
        }
        else
        {
            binding.emptyState.container.visibility = View.GONE
        }


        // The right-hand term isCancelled == true makes the whole condition hold exactly when the
        // event itself is cancelled; the transaction checks do not change the outcome.
        if (((eventContent.txnStatus.isNullOrEmpty().not()
                    && eventContent.txnStatus.equals("CANCELLED", ignoreCase = true))
                    || (eventContent.isTxnCancelled == true))
            && eventContent.isCancelled == true
            || eventContent.isCancelled == true) {
            viewModel.headerVisibility.value = View.VISIBLE
            binding.filterBar.titleText.text =
                getString(R.string.sorry_the_event_is_cancelled)
            binding.filterBar.subtitleText.text =
                getString(R.string.event_cancel_message)

            binding.filterBar.secondIcon.visibility = View.GONE

            binding.filterBar.firstIcon.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext,
                    R.drawable.cancelled_event_icon)
            )

            // Event Price
            val formattedPrice = eventSession?.eventPrice
            // A cancelled event with a positive tier price shows the price greyed and a refund
            // message to registered users; other cases hide the bottom bar.
            if(formattedPrice != null && formattedPrice > 0) {
                if (eventContent.isRegistered == true) {
                    binding.navBar.freeText.text = "${TSBApplication.mainAppContext.getString(R.string.rupees_symbol)}" +
                            "${AppUtils.formatTwoDecimals(eventSession?.eventPrice ?: 0.0)}"
                    binding.navBar.freeText.setTextColor(ContextCompat.getColor(
                        TSBApplication.mainAppContext, R.color.whites_white_030)
                    )
                    binding.navBar.eventDateTimeText.setTextColor(ContextCompat.getColor(
                        TSBApplication.mainAppContext, R.color.whites_white_030)
                    )
                    binding.bodyLayout.visibility = View.VISIBLE
                    binding.navBar.registerText.text =  getString(R.string.booking_details)
                    binding.navBar.registerText.visibility = View.GONE
                    binding.navBar.refundMessageText.visibility = View.VISIBLE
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
             // A valid registration turns the register button into a booking details button.
             binding.navBar.registerText.text =  getString(R.string.booking_details)
        }

        // Decides the bottom bar's final visibility after the cancelled branch above.
        updateRegisterButton()
        binding.ratingText.text = eventContent.eventName

        // The category label shows only when a category name exists.
        if (eventContent.eventCategoryName.isNullOrEmpty().not()) {
            binding.countText.show()
            binding.countText.text = eventContent.eventCategoryName

        } else {
            binding.countText.hide()
        }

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

        // Tag chips are laid out with the flexbox manager; direction 0 is a row and wrap 0 is no
        // wrapping, so the tags run on one line.
        val layoutManager = FlexboxLayoutManager(TSBApplication.mainAppContext)
        layoutManager.flexDirection = 0
        layoutManager.flexWrap = 0
        binding.eventsList.layoutManager = layoutManager
        val adapter = UpcomingEventTagsAdapter(eventContent.tagsList)
        binding.eventsList.adapter = adapter

        // Both date texts parse eventDate as yyyy-MM-dd and append the locale-formatted start
        // time; a parse failure leaves that text as it was.
        if (eventContent.eventDate.isNullOrEmpty().not() && eventContent.eventStartTime.isNullOrEmpty().not()) {
            val eventDate = eventContent.eventDate
            val eventTime = eventContent.eventStartTime
            try {
                val inputFormatRegFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val date = inputFormatRegFormat.parse(eventDate ?: "")

                // The detail row uses the full weekday and month name, for example "Friday, 15
                // March at" followed by the formatted time.
                val dateFormat = SimpleDateFormat("EEEE, dd MMMM", Locale.ENGLISH)
                val formattedText = dateFormat.format(date) + " at " + AppUtils.formatTimeForLocale(eventTime ?: "", requireContext())
                binding.priceText.text = formattedText

            } catch (e: Exception) {
                //catch - do nothing
            }

            try {
                val inputRegFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val date = inputRegFormat.parse(eventDate ?: "")

                val dateFormat = SimpleDateFormat("EE, dd MMMM, yyyy", Locale.ENGLISH)
                // The bottom bar text has a "1 EVENT | " prefix, short weekday and year, and the
                // time in upper case.
                val formattedText = "1 EVENT | " + dateFormat.format(date) + " at " + AppUtils.formatTimeForLocale(eventTime ?: "", TSBApplication.mainAppContext)?.uppercase(
                    Locale.ROOT)

                binding.navBar.eventDateTimeText.text = formattedText
            } catch (e: Exception) {
                //catch - do nothing
            }
        } else {
            // Without a date or start time, the date row and its icon are collapsed.
            collapseView(binding.priceText)
            collapseView(binding.prevIcon)

        }


        // The online-attendance row is shown only when attendOnline is true.
        if (eventContent.attendOnline == true) {
            binding.titleText.visibility = View.VISIBLE
            binding.playIcon.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
            binding.playIcon.visibility = View.GONE
        }

        // A missing pricing entry or a price of zero or less counts as free and shows the free
        // text; otherwise the rupee symbol is followed by the price with two decimals.
        val formattedPrice2 = eventSession?.eventPrice
        if (formattedPrice2 == null || formattedPrice2 <= 0) {
            isLive3 = true
            binding.navBar.freeText.visibility = View.VISIBLE
        } else {
            binding.navBar.freeText.text = "${
                TSBApplication.mainAppContext.getString(R.string.rupees_symbol)
            }${AppUtils.formatTwoDecimals(eventSession?.eventPrice ?: 0.0)}"
        }

        // An empty duration hides the label, and the text is still set from 0; a duration that is
        // not a number throws from toInt and is caught, leaving the old text.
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

        // Terms are loaded into the second web view only when present; otherwise their overlay is
        // hidden.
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
        // updateDurationLabel may show the duration row again for a free past purchase, after the
        // block above has set it.
        updateDurationLabel()
        // refreshSections rebuilds the media pager and refreshTickets the related-event data;
        // refreshTickets also asks the ViewModel for cached events, and the EVENT_LIST reply is
        // handled in observeResponseStatus.
        refreshSections()
        refreshTickets()

        // Video or stream playback starts only for a registration whose transaction and event are
        // both not cancelled.
        if (eventContent.isRegistered == true && eventContent.isTxnCancelled == false &&eventContent.isCancelled == false) {
            updateContentVisibility()
        }

        val bundle = Bundle().also {
            it.putParcelable("EVENT_DATA", eventContent)
        }

    }

    /**
     * For logged-in users, listens to the EventVideo document named by the user id with slashes
     * removed, the same id sendWatchEvent writes to. The old listener is removed first so only one
     * is attached, and the listener is bound to the activity. Exceptions are ignored.
     */
    private fun listenForVideo() {
        val eventId = AppUtils.getUserIdOrEmpty()
        val checkLogin = AppPreferences.prefModel.isLogin
        var finalEventId = eventId
        if (checkLogin) {
            finalEventId = finalEventId.replace("/", "")
        }
        if (AppPreferences.prefModel.isLogin) {
            try {
                removeFirestoreListener()
                eventListenerRegistration = firestore.collection("EventVideo").document(finalEventId)
                    .addSnapshotListener(requireActivity(), this)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Shows or hides the progress bar of the layout in use: the second one in live fullscreen, the
     * first one otherwise. The flag is also stored in isMuted.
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

    /**
     * Handles the back key on key-up only: in live fullscreen it leaves fullscreen, otherwise it
     * returns IS_LOGIN to the previous screen and navigates up. Returning true consumes the key.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun requestKeyFocus() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { view, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                if (isFeedsSwapped) {
                    exitFullscreen()
                } else {
                    setNavigationResult(this, "IS_LOGIN", isLoggedIn)
                    NavHostFragment.findNavController(this)
                        .navigateUp()
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Swaps the register button text for a shimmer while a register request runs.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.navBar.registerShimmer.visibility = View.VISIBLE
            binding.navBar.registerText.visibility = View.INVISIBLE
        } else {
            binding.navBar.registerShimmer.visibility = View.GONE
            binding.navBar.registerText.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the purchase dialog with the decrypted transaction id from the register reply; with no
     * reply, an empty id is decrypted.
     */
    private fun showPurchaseDialog() {
        val eventContent1: EventContent = eventContent
        var txnID: String = ""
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
            controlsHandler.removeCallbacks(hideIconsRunnable)
            controlsHandler.postDelayed(hideIconsRunnable, 5000) } catch (e: Exception) { }

    }

    /**
     * true shows the loading shimmer and hides the content and bottom bar; false shows the content
     * and recomputes the bottom bar through updateRegisterButton.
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

    /**
     * Sets the bottom bar's visibility through a series of early returns, checked in order: a
     * registered cancelled event without a positive price leaves it unchanged; a cancelled past
     * transaction for a running event hides it; a cancelled event the user is not registered for
     * hides it; an unregistered user, or one whose transaction was cancelled, sees it only while
     * the event has not ended. Every other case shows it.
     */
    private fun updateRegisterButton() {
        //Verify for cancelled event and show UI
        val it = eventContent.txnStatus
        // As in bindEventContent, the trailing isCancelled == true makes this condition depend
        // only on the event's cancelled flag.
        if ((it.isNullOrEmpty().not() && it.equals(
                "CANCELLED", true
            )
                    && eventContent.isCancelled == true) || eventContent.isCancelled == true
        ) {
            // A registered, cancelled event keeps the current state unless it has a positive price
            if (eventContent.isRegistered == true) {
                if (eventSession?.eventPrice != null && eventSession?.eventPrice!! <= 0.0) {
                    return
                }
                if (eventSession?.eventPrice == null) {
                    return
                }
            }
        }

        if (eventContent.pastTranscation == true) {
            if (it.isNullOrEmpty().not() && it.equals("CANCELLED", true)) {
                if (eventContent.isCancelled == false) {
                    binding.bodyLayout.visibility = View.GONE
                    return
                }
            }
        }

        if (!(it.isNullOrEmpty().not() && it.equals("CANCELLED", true))) {
            if (eventContent.isCancelled == true) {
                if (eventContent.isRegistered == false) {
                    binding.bodyLayout.visibility = View.GONE
                    return
                }
            }
        }

        // Example: an unregistered user for an event that ends in an hour with no past transaction
        // gets a positive time difference and so a visible bar; a registered user with an active
        // transaction skips this block and also gets a visible bar.
        if (eventContent.isRegistered == false || (eventContent.isRegistered == true && eventContent.isTxnCancelled == true && eventContent.isCancelled == false)) {

            try {
                //Get current event is past
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                // A null end date or time becomes the text "null" in the template, so parsing
                // fails and the catch decides.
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

        binding.bodyLayout.visibility = View.VISIBLE
    }

    /**
     * Hides the search bar once scrolled past its height. Scrolling back to the top calls
     * exitFullscreen after 200 ms, which restores portrait, the system bars, the search bar and
     * the content.
     */
    private fun setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > binding.searchBar.root.height && !isHeaderHidden) {
                binding.searchBar.root.visibility = View.GONE
                isHeaderHidden = true
            }
            if (scrollY == 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    exitFullscreen()
                }, 200)
            }
        })
    }

    /**
     * Prepends a style block that loads the app's font from assets and sets a small font size, and
     * adds body tags only when missing. "<p>Hi</p>" becomes the style followed by
     * "<body><p>Hi</p></body>"; a body tag with attributes does not match "<body>", so an opening
     * tag is still added.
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
     * Shares the event's dynamic link through the system share sheet; a missing link gives an
     * empty link in the text.
     */
    private fun shareEvent() {
        AppUtils.shareText(
            context = requireContext(),
            subject = getString(R.string.coffee_event_details),
            text = getString(R.string.share_content, eventContent.dynamicLink ?: ""))
    }

    /**
     * Hides the related-events footer when there are no related events; loadCachedEvents then
     * triggers the EVENT_LIST reply used by showOtherSimilarEvents.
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
     * Clears the pages first because populateEventPages appends; without media the old pages are
     * cleared but the pager keeps its old adapter.
     */
    private fun refreshSections() {
        eventDetailItems.clear()

        val data = eventContent.eventMedia
        if (data != null) {
            populateEventPages(data)
        }
    }

    /**
     * Shows the search bar again and lets the scroll listener hide it once more.
     */
    private fun onTransitionFinished() {
        isHeaderHidden = false
        binding.searchBar.root.visibility = View.VISIBLE
    }

    /**
     * Wires the player's own controls: fullscreen toggles the dialog, the cross closes it and then
     * hides itself, and mute sets the shared player's volume to 0 or 1 and tracks the state in
     * isMuted2.
     */
    private fun setupClickListeners() {
        exoFullScreenBtn.setOnClickListener {
            if (!isFullScreen) {
                openFullscreenDialog()
            } else {
                closeFullscreenDialog()
            }
        }
        crossImage.setOnClickListener {
            if (isFullScreen) {
                closeFullscreenDialog()
            }
            crossImage.visibility = View.GONE
        }

        muteUnMute.setOnClickListener {
            if (isMuted2) {
                muteUnMute.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.volume_up
                    )
                )
                exoPlayer?.volume = 1f
                isMuted2 = false
            } else {
                muteUnMute.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.mute_volume
                    )
                )
                exoPlayer?.volume = 0f
                isMuted2 = true
            }
        }
    }

    /**
     * Creates a full-screen black dialog; back in it first moves the player view back out through
     * closeFullscreenDialog and then lets the dialog handle back normally.
     */
    private fun createFullScreenDialog() {
        fullScreenDialog = object : Dialog(
            requireActivity(),
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        ) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                if (isFullScreen) {
                    closeFullscreenDialog()
                }
                super.onBackPressed()
            }
        }
    }

    /**
     * Sets up and starts a live stream: keeps the screen on, takes the renderers and quality
     * spinners from the binding, places video settings on the activity intent, builds the WebRTC
     * client with this fragment as listener and data-channel observer, and starts play through
     * toggleStream. An empty stream id only shows an error snackbar.
     */
    private fun startStreaming(streamId: String?) {
        if (!streamId.isNullOrEmpty()) {
            binding.typeSpinner.visibility = View.GONE
            binding.sortSpinner.visibility = View.GONE
            if (getActivity() != null && isAdded()) {
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            localRenderer = binding.videoRenderer
            remoteRenderer = binding.localRenderer
            cameraSpinner = binding.typeSpinner
            audioSpinner = binding.sortSpinner
            cameraSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The first callback comes from the initial selection, not from the user
                private var isInitialSelection = true
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    if (isInitialSelection) {
                        isInitialSelection = false
                        return
                    }
                    // The selected item is a height string from onStreamInfoList, so "720" forces
                    // the 720 quality for this stream id.
                    webRtcClient!!.forceStreamQuality(streamId, streamId, adapterView.selectedItem.toString().toInt())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            // Same listener as the first spinner: both force the selected height, and each skips
            // its own first callback.
            audioSpinner!!.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    private var isInitialSelection = true
                    override fun onItemSelected(
                        adapterView: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        if (isInitialSelection) {
                            isInitialSelection = false
                            return
                        }
                        webRtcClient!!.forceStreamQuality(streamId, streamId, adapterView.selectedItem.toString().toInt())
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

            // These extras are put on the activity's intent before the client is built with that
            // activity.
            requireActivity().intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", true)
            requireActivity().intent.putExtra("org.appspot.apprtc.VIDEO_FPS", 30)
            requireActivity().intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", 1500)
            requireActivity().intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", true)
            requireActivity().intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", enableDataChannel)
            // A failure while building is swallowed; the client field then keeps its old value,
            // and toggleStream runs only when it is non-null.
            try {
                this.streamId = streamId
                webRtcClient = IWebRTCClient.builder()
                    .setActivity(requireActivity())
                    .setServerUrl(serverUrl)
                    .setLocalVideoRenderer(localRenderer)
                    .addRemoteVideoRenderer(remoteRenderer)
                    .setVideoCallEnabled(false)
                    .setWebRTCListener(this)
                    .setDataChannelEnabled(enableDataChannel)
                    .setDataChannelObserver(this)
                    .build()
            } catch (ex: Throwable) {
            }
            if (webRtcClient != null) toggleStream()
        } else {
            CustomSnackBar.showSnackBar(
                view = binding.root,
                message = getString(R.string.video_error_message),
                activity = getActivity()
            )
        }
    }

    /**
     * Starts play when the stream is not running and stops it otherwise; the branch result goes
     * into isLive, false after starting and true after stopping. Starting also records the watch
     * event, shows pause icons, schedules the controls to hide after 5000 ms and shows the
     * progress bar; stopping cancels pending reconnects.
     */
    private fun toggleStream() {
        isLive = if (!webRtcClient!!.isStreaming(streamId)) {
            webRtcClient!!.play(streamId)
            webRtcClient?.setSwappedFeeds(!isFeedsSwapped)
            sendWatchEvent()
            binding.closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_pause
                )
            )
            binding.avatarIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_pause
                )
            )
            backgroundHandler.removeCallbacks(hideControlsRunnable)
            backgroundHandler.postDelayed(hideControlsRunnable, 5000L)
            setPlayerVisible(true)
            false
        } else {
            handler.removeCallbacks(progressRunnable)
            webRtcClient!!.stop(streamId)
            binding.avatarIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_play
                )
            )
            binding.closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_play
                )
            )
            setPlayerVisible(false)
            true
        }
    }
  /**
   * Builds a new ExoPlayer limited to standard-definition tracks with 10 s seek steps, releases
   * the previous shared player and stores the new one in the companion, then binds it to the
   * player view, loads the HLS URL and seeks to resumePosition. The click listeners, the
   * fullscreen dialog and the player listeners are set up on each call. An empty link only shows
   * an error snackbar.
   */
  @OptIn(UnstableApi::class)

    private fun initPlayer(videoLink: String?) {
        binding.groupDetails.visibility = View.GONE
        if (getActivity() != null && isAdded()) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (!videoLink.isNullOrEmpty()) {
            playerView = binding.playerView
            bottomOverlayLayout = binding.frameContainer
            mainFrameLayout = binding.frameContainer
            // These ids must exist in the player view's control layout; a missing one throws at
            // the !! here.
            exoFullScreenBtn = playerView.findViewById<FrameLayout>(R.id.exo_fullscreen_button)!!
            exoFullScreenIcon = playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)!!
            muteUnMute = playerView.findViewById<ImageView>(R.id.muteUnmuteIcon)!!
            crossImage = playerView.findViewById<ImageView>(R.id.cross_im)!!
            crossImage.visibility = View.GONE
            dataSourceFactory = DefaultDataSource.Factory(TSBApplication.mainAppContext)
            val trackSelector = DefaultTrackSelector(TSBApplication.mainAppContext)
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
            val players = ExoPlayer.Builder(TSBApplication.mainAppContext)
                .setTrackSelector(trackSelector).setSeekBackIncrementMs(10_000L).setSeekForwardIncrementMs(10_000L).build()
            // The initial value from pBarShown is overwritten just below, so the player starts
            // once prepared.
            players.playWhenReady = pBarShown
            players.seekTo(resumePosition)
            // Because the companion field is shared, releasing here also stops a player that
            // another instance of this fragment put there.
            exoPlayer?.release()
            exoPlayer = players
            exoPlayer?.playWhenReady = true
            sendWatchEvent()
            // If the screen was in fullscreen before the player was rebuilt, it goes back to
            // fullscreen with the new player, once the fullscreen dialog below is made.
            if (isFullScreen) binding.root.post { openFullscreenDialog() }
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(1).setContentType(3).build()
            exoPlayer?.setAudioAttributes(audioAttributes, false)
            playerView.setPlayer(exoPlayer)
            playerView.setShowNextButton(false)
            playerView.setShowPreviousButton(false)
            // Mode 1 scales the video to fit the surface without cropping.
            exoPlayer?.setVideoScalingMode(1)
            loadStream(videoLink)
            // The seek is repeated after loadStream has set the media item, since the first seek
            // was made before any item was set.
            if (resumePosition > 0) {
                exoPlayer?.seekTo(resumePosition)
            }
            exoPlayer?.playWhenReady = true
            setupClickListeners()
            createFullScreenDialog()
            exoPlayer?.addListener(PlayerEventListener())
            exoPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // On end, this event's stored position becomes 0 so the next play starts from
                    // the beginning.
                    if (state == Player.STATE_ENDED) {
                        videoLengths[eventContent.eventId ?: 0] = 0L
                        val prefModel = AppPreferences.prefModel
                        prefModel.eventVideoLength = videoLengths
                        // Apply the prefModel
                        AppPreferences.applyPrefModel(prefModel)

                    }
                }
            })

        } else {
            CustomSnackBar.showSnackBar(
                view = binding.root,
                message = getString(R.string.video_error_message),
                activity = getActivity()
            )
        }
    }

    /**
     * Live-stream fullscreen: hides system bars in sticky immersive mode, hides the action bar and
     * asks for sensor landscape, shows the overlay icons and hides the page content. Feeds are set
     * unswapped and isFeedsSwapped true, then the progress bar is moved to the fullscreen layout
     * and the icons are scheduled to hide after 5000 ms.
     */
    @SuppressLint
    private fun enterFullscreen() {
        // Hide the system bars and set landscape orientation
        val decorView =  this.activity?.window?.decorView
        decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        (activity as HomeActivity).supportActionBar?.hide()
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        binding.closeIcon.visibility = View.VISIBLE
        binding.shareIcon.visibility = View.VISIBLE
        binding.bookmarkIcon.visibility = View.VISIBLE
        binding.backIcon.visibility = View.VISIBLE
        binding.typeSpinner.visibility = View.GONE
        binding.videoRenderer.visibility = View.VISIBLE
        binding.localRenderer.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.searchBar.root.visibility = View.GONE
        binding.likeIcon.visibility = View.GONE
        binding.avatarIcon.visibility = View.GONE

        binding.bodyLayout.visibility = View.GONE
        binding.sortSpinner.visibility = View.VISIBLE
        webRtcClient?.setSwappedFeeds(false)
        isFeedsSwapped = true


        setPlayerVisible(isMuted)
        scheduleHide()
    }

    /**
     * Reverses enterFullscreen: system bars, action bar and portrait return, the page content
     * shows and the overlay icons hide. When the title area is visible, meaning no stream is
     * playing, the portrait controls are hidden instead of the progress bar being shown.
     */
    @SuppressLint
    private fun exitFullscreen() {
        // Show the system bars and restore portrait orientation
        val decorView =  this.activity?.window?.decorView
        decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
        (activity as HomeActivity).supportActionBar?.show()
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.likeIcon.visibility = View.VISIBLE
        binding.avatarIcon.visibility = View.VISIBLE
        binding.localRenderer.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE
        binding.searchBar.root.visibility = View.VISIBLE
        binding.bodyLayout.visibility = View.VISIBLE
        binding.closeIcon.visibility = View.GONE
        binding.shareIcon.visibility = View.GONE
        binding.sortSpinner.visibility = View.GONE
        binding.bookmarkIcon.visibility = View.GONE
        binding.backIcon.visibility = View.GONE
        binding.typeSpinner.visibility = View.GONE
        binding.videoRenderer.visibility = View.GONE

        webRtcClient?.setSwappedFeeds(true)
        isFeedsSwapped = false
        if (viewModel.titleVisibility.value != View.VISIBLE) {
            setPlayerVisible(isMuted)
        }else{
            binding.likeIcon.visibility = View.GONE
            binding.thumbnailIcon.visibility = View.GONE
        }
    }

    /**
     * Starts a countdown only when the start time is after the server time. A start at 18:00 and a
     * server time of 17:30:00 on the same day give 1,800,000 ms. A missing server time or
     * unparsable text throws and is caught, so no timer starts. The previous timer is cancelled
     * first so only one runs.
     */
    private fun startCountdown() {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val startDate = sdf.parse("${eventContent.eventDate} ${eventContent.eventStartTime}")
            val serverTime =
                eventContent.serverTime?.let { sdf1.parse(it) }
            try {
                val milliseconds = startDate?.time?.minus(serverTime?.time!!)
                if (milliseconds!! > 0) {
                    countdownTimer?.cancel()
                    countdownTimer =
                        EventDetailsTimer(startDate.time - serverTime?.time!!, this)
                    countdownTimer?.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reacts to content loading: the shimmer follows SHOW_SHIMMER, and EVENT_DATA replaces
     * eventContent. Content that is unregistered, or registered with a cancelled transaction, for
     * an event that is neither cancelled nor flagged as ended, is bound at once. A registration
     * with an active transaction, or one for a cancelled event, first reloads its registration
     * detail, which observeResponseStatus then merges and binds. Other cases bind as received.
     */
    private fun observeEventState() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            viewModel.uiState.value?.let {
                when (it.action) {
                    UiEvent.SHOW_SHIMMER -> {
                        setContentVisible(it.data as Boolean)
                    }

                    UiEvent.NO_EVENT_DATA_FOUND -> setContentVisible(false)

                    UiEvent.EVENT_DATA -> {
                        setContentVisible(false)
                        eventContent = it.data as EventContent
                        if ((eventContent.isRegistered == false || (eventContent.isRegistered == true && eventContent.isTxnCancelled == true)) && eventContent.isCancelled == false && !eventEnded) {
                            bindEventContent()
                        } else if (eventContent.isRegistered == true) {
                            if (eventContent.isTxnCancelled == false || eventContent.isCancelled == true) {
                                viewModel.loadRegisteredEventDetail(TransactionRequest(CryptoUtils.encrypt(eventContent.txnId)))
                            } else {
                                bindEventContent()
                            }
                        } else {
                            bindEventContent()
                        }
                        // Cleared after every EVENT_DATA so the flag affects a single update.
                        eventEnded = false
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Dispatches on the reply kind carried in the error field. EVENT_LIST either refetches this
     * event, after an onResume refresh, or builds the similar-events list. REGISTERED_EVENT_DETAIL
     * merges the registration into the content. EVENT_REGISTER opens the purchase dialog for free
     * events or the cart for paid ones. Any non-success status stops both loaders and shows the
     * reply data as a snackbar message.
     */
    private fun observeResponseStatus() {
        viewModel.responseStatus.observe(viewLifecycleOwner) {
            // The current value of the live data is read, not the emitted one
            val e = viewModel.responseStatus.value

            if (e != null) {
                when (e.status) {
                    UiEvent.SUCCESS -> {
                        if (e.error == UiEvent.EVENT_LIST) {
                            if (isLive2) {
                                isLive2 = false

                                viewModel.fetchEventById(eventContent.eventId.toString())
                            } else {
                                showOtherSimilarEvents(this.eventItems, e.data as List<EventListResponseModel?>)
                            }
                        } else if (e.error == UiEvent.REGISTERED_EVENT_DETAIL) {
                            eventInfo = e.data as RegisterEventDetailResponse
                            applyRegistrationResponse(eventInfo?.response)
                            setContentVisible(false)
                        }
                        if (e.error == UiEvent.EVENT_REGISTER) {
                            setLoadingVisible(false)
                            registerResponse = e.data as InitiateRegisterResponseModel
                            eventInfo2 = registerResponse

                            val bundle = Bundle()
                            bundle.apply {
                                putParcelable("INITIATE_REGISTER", registerResponse)
                                putParcelable("EVENT_DATA", eventContent)
                            }

                            // A free registration is confirmed in place through the dialog; a paid
                            // one continues to the cart with the register reply and the event,
                            // passing IS_FROM_ACCOUNT on when it was set.
                            if (registerResponse?.response?.freeEvent == true) {
                                showPurchaseDialog()
                            } else {
                                if (arguments != null && requireArguments().getBoolean("IS_FROM_ACCOUNT")) {
                                    bundle.putBoolean("IS_FROM_ACCOUNT", true)
                                }
                                (activity as HomeActivity).navController.navigate(R.id.eventCartFragment, bundle)

                            }
                        }
                    }

                    else -> {
                        setLoadingVisible(false)
                        setContentVisible(false)
                        CustomSnackBar.showSnackBar(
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
     * Ties the pager's video to the main player area: the value 0 (View.VISIBLE) resumes the first
     * pager item's video, and 8 (View.GONE), set when the main player or stream takes over, pauses
     * it. Only video items react.
     */
    private fun observeTitleVisibility() {
        viewModel.titleVisibility.observe(
            viewLifecycleOwner
        ) { type ->
            if (::upcomingEventDetailAdapter.isInitialized) {
                if (!eventDetailItems.isEmpty()) {
                    val itemType = eventDetailItems[qualityIndex].itemType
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

    /**
     * A logged-in user with an active registration opens the booking details; an unregistered or
     * cancelled-transaction user goes to the cart for a free event or starts the register call,
     * whose reply arrives as EVENT_REGISTER. A guest is sent to login with the player muted, and
     * the result returns through IS_LOGIN.
     */
    private fun handleRegisterClick() {
        if (AppPreferences.prefModel.isLogin) {

            if ((eventContent.isRegistered ?: false) && eventContent.isTxnCancelled?.not() == true) {
                val bundle = Bundle()
                bundle.putString("SOURCE", "VIEW_EVENT_DETAIL")
                if (requireArguments().getBoolean("IS_FROM_UPCOMING")) {
                    // The transaction id goes in plain; the details screen encrypts it.
                    // IS_FROM_UPCOMING is added only when it is true.
                    bundle.putString("TXN_ID", eventContent.txnId)
                    bundle.putBoolean("IS_FROM_UPCOMING", requireArguments().getBoolean("IS_FROM_UPCOMING"))
                }else {
                    bundle.putString("TXN_ID", eventContent.txnId)
                }
                findNavController().navigate(R.id.eventDetailsFragment, bundle)
            } else {
                if (isFreeEvent) {
                    val bundle = Bundle().apply {
                        putBoolean("IS_FREE_EVENT", isFreeEvent)
                        putParcelable("EVENT_DATA", eventContent)
                    }
                    (activity as HomeActivity).navController.navigate(R.id.eventCartFragment, bundle)
                } else {
                    // The shimmer stays until observeResponseStatus handles the reply, success or
                    // failure.
                    setLoadingVisible(true)
                    viewModel.registerEventWithCheck(EventRegisterRequest("${eventContent.eventId}"))
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putString("SOURCE", "MY_EVENTS")
            exoPlayer?.volume = 0f
            // Navigation errors, such as a destination not reachable from the current graph node,
            // are ignored.
            try {
                findNavController().navigate(R.id.action_upcomingEventDetailsFragment_to_coldloginFragment, bundle)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Moves the player view from its parent into the fullscreen dialog and turns the screen to
     * landscape; closeFullscreenDialog puts it back into mainFrameLayout. Requires initPlayer to
     * have run, since it sets the views and the dialog used here.
     */
    @SuppressLint
    private fun openFullscreenDialog() {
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

    /**
     * Builds the similar-events row from the first event list reply: each related id is looked up
     * in every attribute of that reply, events that have already ended are dropped, and the rest
     * are sorted with DateTimeComparator. If related ids are 7 and 9 and only 9 appears and ends
     * later, the row shows event 9 alone. An event found in two attributes is added twice.
     */
    private fun showOtherSimilarEvents(
        data: ArrayList<RelatedEvents>,
        eventListResponse: List<EventListResponseModel?>
    ) {
        val eventRelatedItems = ArrayList<EventContent>()
        val otherRelatedEvents = ArrayList<EventContent>()
        // Only the first response's attributes are read. Each attribute adds at most one event:
        // the one whose id matches the related event.
        data.forEach { relatedEvent ->
            val result = eventListResponse.firstOrNull()?.response?.attributes ?: arrayListOf()
            // findAny returns at most one event per attribute, and null when none has the id.
            result.forEach { attr ->
                val filteredEvent = attr.eventContent
                    .stream()
                    .filter { s: EventContent ->
                        s.eventId == relatedEvent.id
                    }
                    .findAny()
                    .orElse(null)
                filteredEvent?.let {
                    otherRelatedEvents.add(it); // Collect all filtered events
                }
            }
        }
        val initialDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        // Only events that end in the future are shown
        otherRelatedEvents.forEach {
            // An end date or time that cannot be parsed drops that event.
            try {
                val endTime = initialDateFormat.parse("${it.eventEndDate} ${it.eventEndTime}")
                val currentTime = Calendar.getInstance()
                val diffInMilli = endTime!!.time - currentTime.time.time
                if (diffInMilli > 0) eventRelatedItems.add(it)
            } catch (_: Exception) {
            }
        }

        try {
            // Sorting is skipped for a single item; a comparator failure leaves the collected
            // order.
            if (eventRelatedItems.size > 1)
                eventRelatedItems.sortWith(DateTimeComparator(initialDateFormat))
        } catch (_: Exception) {
        }

        // The footer hides when there are no related ids or none remain after filtering.
        if (!data.isEmpty() && !eventRelatedItems.isEmpty()) {
            val adapterRelated = OtherSimilarEventsAdapter(eventRelatedItems, object : OtherSimilarEventsAdapter.ItemClickEvent {
                // Opens another instance of this screen for the chosen event; card clicks do the
                // same.
                override fun onEventClick(eventContent: EventContent) {
                    val bundle = Bundle()
                    bundle.putParcelable("EVENT_DATA", eventContent)
                    (activity as HomeActivity).navController.navigate(R.id.upcomingEventDetailsFragment, bundle)
                }

                override fun onCardClick(eventContent: EventContent) {
                    onEventClick(eventContent)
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
     * Only changes playWhenReady, so the player keeps its media and position; nothing happens
     * without a player or when it is not playing.
     */
    private fun pausePlayer() {
        exoPlayer?.let {
            if (it.isPlaying) {
                exoPlayer?.playWhenReady = false
            }
        }
    }

    /**
     * Resuming also records the watch event, so this device claims the user's EventVideo document
     * again.
     */
    private fun resumePlayer() {
        exoPlayer?.let {
            if (!it.isPlaying) {
                exoPlayer?.playWhenReady = true
                sendWatchEvent()
            }
        }
    }

    /**
     * Writes this device's Android id to the user's EventVideo document, replacing what was there;
     * listeners on other devices compare it in onEvent. Nothing is written for an empty user id,
     * and the write's result is not awaited.
     */
    private fun sendWatchEvent() {

        val userId = AppUtils.getUserIdOrEmpty()
        try {
                var finalId = userId
                if (userId.isNotEmpty()) {

                    // Firestore document ids cannot contain "/", which would split the path into
                    // further segments. So slashes are stripped from the id, a guest's or a
                    // logged-in user's, as listenForVideo does.
                    finalId = userId.replace("/", "")

                    firestore.collection("EventVideo")
                        .document(finalId)
                        .set(EventVideoUserData(DeviceInfoUtils.getAndroidId()))
                }
        }catch (_:Exception){}
    }

    // Saves the player state and playback position, then releases the player
    private fun savePlaybackState() {
        // A position at or past the duration stores 0. An unknown duration is the large negative
        // TIME_UNSET, so an unprepared player also stores 0.
        exoPlayer?.let {
            isCallActive = it.playWhenReady
            currentPageIndex = it.currentMediaItemIndex
            resumePosition = it.getCurrentPosition()

            if (it.currentPosition >= it.duration)
                playbackPositions[eventContent.eventId?:0] = 0L
            else
                playbackPositions[eventContent.eventId?:0] = it.currentPosition
            elapsedSeconds = it.currentMediaItemIndex
            isFirstLoad = it.playWhenReady
            // The player is released here, so nothing may use it after this call.
            it.release()
        }
        // Clearing the shared field keeps other code from calling a released player.
        exoPlayer = null
        // Saves the whole position map under eventVideoLength so a later visit can resume.
        AppPreferences.prefModel.apply {
            eventVideoLength = playbackPositions
        }.also { AppPreferences.applyPrefModel(it) }
    }

    private fun removeFirestoreListener() {
        eventListenerRegistration?.remove()
    }

    /**
     * Puts the value on the previous back stack entry's saved state; with no previous entry
     * nothing is set.
     */
    private fun <T> setNavigationResult(
        fragment: Fragment,
        key: String,
        value: T
    ) {
        NavHostFragment.findNavController(fragment)
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set(key, value)
    }

    /**
     * Rebuilds all dots on each call: with 3 items and position 1 it adds three inactive dots with
     * 8 px side margins, then marks the middle one active. With one item or none the container is
     * hidden and not shown again here.
     */
    private fun updateSliderDots(currentPos: Int) {
        val size = eventDetailItems.size
        val dots = arrayOfNulls<ImageView>(size)
        binding.bannerView.tabContainer.removeAllViews()
        if (size > 1) {
            for (i in 0 until size) {
                dots[i] = ImageView( TSBApplication.mainAppContext)
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.slider_deactive_dot)
                )
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(8, 0, 8, 0)
                binding.bannerView.tabContainer.addView(dots[i], params)
            }

            // The position must be smaller than the item count, or the index is out of range.
            dots[currentPos]!!.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.slider_active_dot)
            )
        } else {
            binding.bannerView.tabContainer.visibility = View.GONE
        }
    }

    // Shows the player controls and hides them again after 5 seconds, or hides them right away
    private fun toggleControls(view: View) {
        // The like icon's visibility stands for the whole group: shown icons are hidden at once,
        // hidden ones are shown and start a 5000 ms hide timer.
        if (!binding.likeIcon.isVisible) {
            binding.likeIcon.visibility = View.VISIBLE
            binding.thumbnailIcon.visibility = View.VISIBLE
            binding.avatarIcon.visibility = View.VISIBLE
            backgroundHandler.removeCallbacks(hideControlsRunnable)
            backgroundHandler.postDelayed(hideControlsRunnable, 5000L)
        } else {
            binding.likeIcon.visibility = View.GONE
            binding.thumbnailIcon.visibility = View.GONE
            binding.avatarIcon.visibility = View.GONE
        }
    }

    /**
     * The M3U8 MIME type makes ExoPlayer treat the URL as an HLS stream; repeat mode 0 plays it
     * once without looping.
     */
    private fun loadStream(url: String) {
        val mediaItem = MediaItem.Builder()
            .setUri(url)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.repeatMode = 0
    }

    /**
     * Flips the stream's audio based on the client's local audio track flag and shows the matching
     * icon on both volume controls. The client must exist.
     */
    private fun onVolumeIconClick(view: View) {
        if (!webRtcClient!!.isLocalAudioTrackEnabled) {
            isMuted2 = false
            binding.thumbnailIcon.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.volume_up)
            )
            binding.bookmarkIcon.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.volume_up)
            )
            webRtcClient!!.setAudioEnabled(true)
        } else {
            isMuted2 = true
            binding.thumbnailIcon.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.mute_volume)
            )
            binding.bookmarkIcon.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.mute_volume)
            )
            webRtcClient!!.setAudioEnabled(false)
        }
    }

    /**
     * Acts on the first true IS_LOGIN result while not yet logged in: removes the key so it is not
     * handled again, marks the login, and when a data refresh is flagged clears the flag, shows
     * the shimmer, refetches the event list and unmutes the player.
     */
    private fun observeLoginResult() {
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle?.getLiveData<Boolean>("IS_LOGIN")
            ?.observe(viewLifecycleOwner) { result ->
                if (result && !isLoggedIn) {
                    findNavController()
                        .currentBackStackEntry
                        ?.savedStateHandle?.remove<Boolean>("IS_LOGIN")
                    isLoggedIn = true
                    if (AppPreferences.prefModel.eventsDataRefresh) {
                        isLive3 = true
                        AppPreferences.prefModel.apply {
                            eventsDataRefresh = false
                        }.also { AppPreferences.applyPrefModel(it) }
                        setContentVisible(true)
                        viewModel.fetchEventListWithCheck()
                        exoPlayer?.volume = 1f

                    }
                }
            }
    }

    /**
     * Same toggle as onVolumeIconClick, bound to the thumbnail icon in the portrait controls.
     */
    private fun onOverlayVolumeIconClick(view: View) {
        if (!webRtcClient!!.isLocalAudioTrackEnabled) {
            isMuted2 = false
            binding.thumbnailIcon.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.volume_up)
            )
            binding.bookmarkIcon.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.volume_up)
            )
            webRtcClient!!.setAudioEnabled(true)
        } else {
            isMuted2 = true
            binding.thumbnailIcon.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.mute_volume)
            )
            binding.bookmarkIcon.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.mute_volume)
            )
            webRtcClient!!.setAudioEnabled(false)
        }
    }

    /**
     * Reverses openFullscreenDialog; the player view must currently have a parent, since it is
     * removed from it before being added back.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun closeFullscreenDialog() {
        crossImage.visibility = View.GONE
        // 1. Set back to portrait
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 2. Remove player from its current parent
        (playerView.parent as ViewGroup).removeView(playerView)
        // 3. Add back to original layout
        mainFrameLayout.addView(playerView)
        // 4. Update icon
        exoFullScreenIcon.setImageDrawable(
            ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.ic_fullscreen_open)
        )
        // 5. Reset fullscreen flag
        isFullScreen = false
        // 6. Dismiss dialog
        fullScreenDialog?.dismiss()



    }

    /**
     * Play/pause control for the live stream, with three cases: without a client the stream is
     * built and started; when not streaming, play starts, pause icons show and the reconnect loop
     * is scheduled; when streaming, the loop is cancelled, play stops and isActive marks the stop
     * as the user's.
     */
    private fun togglePlayback(view: View?) {
        if (webRtcClient == null) {
            startStreaming(eventContent.streamId)
        } else if (!webRtcClient!!.isStreaming(streamId)) {
            binding.closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_pause
                )
            )
            binding.avatarIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_pause
                )
            )
            webRtcClient!!.play(streamId)
            webRtcClient?.setSwappedFeeds(!isFeedsSwapped)
            sendWatchEvent()
            setPlayerVisible(true)
            isActive = false
            // On API 29 and later hasCallbacks prevents a second pending retry; older versions
            // post each time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!handler.hasCallbacks(progressRunnable)) {
                    handler.postDelayed(progressRunnable, reconnectDelayMillis.toLong())
                }
            } else {
                handler.postDelayed(progressRunnable, reconnectDelayMillis.toLong())
            }
        } else {
            binding.avatarIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_play
                )
            )
            binding.closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_play
                )
            )
            handler.removeCallbacks(progressRunnable)
            webRtcClient!!.stop(streamId)
            setPlayerVisible(false)
            isActive = true
        }
    }

    /**
     * Hides the portrait stream controls; run by hideControlsRunnable after its 5000 ms delay.
     */
    private fun hideControls() {
        binding.likeIcon.visibility = View.GONE
        binding.thumbnailIcon.visibility = View.GONE
        binding.avatarIcon.visibility = View.GONE
    }

    /**
     * Same three cases as togglePlayback: build the stream, start it with the retry loop, or stop
     * it as a user pause.
     */
    private fun togglePlaybackFromView(view: View) {
        if (webRtcClient == null) {
            startStreaming(eventContent.streamId)
        } else if (!webRtcClient!!.isStreaming(streamId)) {
            binding.closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_pause
                )
            )
            binding.avatarIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_pause
                )
            )
            webRtcClient!!.play(streamId)
            webRtcClient?.setSwappedFeeds(!isFeedsSwapped)
            sendWatchEvent()
            setPlayerVisible(true)
            isActive = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!handler.hasCallbacks(progressRunnable)) {
                    handler.postDelayed(progressRunnable, reconnectDelayMillis.toLong())
                }
            } else {
                handler.postDelayed(progressRunnable, reconnectDelayMillis.toLong())
            }
        } else {
            binding.avatarIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_play
                )
            )
            binding.closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.live_video_play
                )
            )
            handler.removeCallbacks(progressRunnable)
            webRtcClient!!.stop(streamId)
            setPlayerVisible(false)
            isActive = true
        }
    }

    /**
     * Sets up the toolbar, click listeners and both ViewModel observers, then reads the EVENT_DATA
     * argument, which must be present. A registration whose transaction is cancelled or unknown,
     * for an event that is not cancelled, is bound from the argument as is. Other registrations
     * load their detail by encrypted transaction id, and unregistered content is bound directly.
     * Finally the scroll listener and back-key handling are installed.
     */
    @SuppressLint
    protected fun initializeEventContent() {
        setupToolbar()
        setupClickListeners2()
        // Each observer is added only when the LiveData has no active observers; otherwise
        // observers owned by this fragment are removed.
        if (viewModel.responseStatus.hasActiveObservers()) {
            viewModel.responseStatus.removeObservers(this)
        } else {
            observeResponseStatus()
        }

        if (viewModel.uiState.hasActiveObservers()) {
            viewModel.uiState.removeObservers(this)
        } else {
            observeEventState()
        }

        if (arguments != null) {
            eventContent =
                arguments?.getParcelable<EventContent>("EVENT_DATA")!!
            isFromUpcoming = arguments?.getBoolean("IS_FROM_UPCOMING") ?: false
            if (eventContent.isRegistered == true) {
                if (eventContent.isTxnCancelled != false)
                    if (eventContent.isCancelled!=true)
                    {
                        bindEventContent()
                        setupScrollListener()
                        requestKeyFocus()
                        // The early return skips the lines below, which this branch has already
                        // run.
                        return
                    }

                val encryptTxnId = CryptoUtils.encrypt(eventContent.txnId)
                viewModel.loadRegisteredEventDetail(
                    TransactionRequest(encryptTxnId)
                )
            } else {
                bindEventContent()
            }
        }
        setupScrollListener()
        requestKeyFocus()
    }

    /**
     * Called by the purchase dialog's confirm: opens the booking details with the decrypted
     * transaction id from the register reply.
     */
    override fun onConfirmClicked() {
        val bundle = Bundle()
        val decryptTxnId =
            CryptoUtils.decrypt(eventInfo2?.response?.txnId)

        bundle.putString("TXN_ID", decryptTxnId)

        findNavController()
            .navigate(R.id.eventDetailsFragment, bundle)
    }

    /**
     * Starts the stream whether or not the permission was granted.
     */
    override fun onBluetoothPermissionResult(status: Boolean) {
        startStreaming(eventContent.streamId)
    }

    /**
     * Watches the user's registered-event document.
     * If the same account is watching on another device, this session is ended.
     */
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // Do not proceed if there's an error.
        if (error != null) {
            return;
        }

        // Do not proceed if document not exist or null.
        if (value == null || !value.exists()) {
            return;
        }

        // The document's field map is turned into JSON and read back as EventVideoUserData, so
        // field names must match the model.
        try {
            // Convert the document data to the existing model, using Gson for the JSON conversion
            var eventVideoUserData = Gson().fromJson(
                Gson().toJson(
                    value.data
                ), EventVideoUserData::class.java
            )

            var currentDeviceId = DeviceInfoUtils.getAndroidId()

            var savedDeviceId = eventVideoUserData.deviceId

            // Another device is watching with this account: stop playback here and close the screen
            if (eventVideoUserData.deviceId != null && !savedDeviceId.equals(
                    currentDeviceId,
                    ignoreCase = true
                )
            ) {
                // The order matters: the player view goes back out of the dialog first, the stream
                // stops with isLive true so onDisconnected will not reconnect, the player position
                // is saved and the player released, and only then is the screen popped.
                if (isFullScreen) {
                    closeFullscreenDialog()
                }
                webRtcClient?.stop(streamId)
                isLive = true
                isActive = false
                setPlayerVisible(false)
                savePlaybackState()
                findNavController().popBackStack()
            }
        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * The server has no stream for this id: the retry loop is cancelled and the client stopped,
     * errors ignored, and both controls show the play icon.
     */
    override fun noStreamExistsToPlay(streamId: String?) {
        try {
            handler.removeCallbacks(progressRunnable)
            webRtcClient!!.stop(streamId)
        }catch (e:Exception)
        {
            
        }

        binding.avatarIcon.setImageDrawable(
            ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.live_video_play
            )
        )
        binding.closeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.live_video_play
            )
        )

    }

    /**
     * Only accepted clicks update the timestamp, so the 1.5 s window counts from the last accepted
     * click: clicks at 0 ms, 1000 ms and 1600 ms accept the first and third.
     */
    override fun onClick(view: View?) {
        // Ignore clicks that come within 1.5 seconds of the previous one
        if (SystemClock.elapsedRealtime() - startTimeMillis < 1500) return
        startTimeMillis = SystemClock.elapsedRealtime()
        when (view?.id) {
            binding.searchBar.backImage.id -> {
                setNavigationResult(this, "IS_LOGIN", isLoggedIn)
                findNavController()
                        .popBackStack()
            }

            binding.navBar.registerEventLayout.id -> {
                handleRegisterClick()
            }

            binding.menuIcon.id -> {
                shareEvent()
            }

            binding.backIcon.id -> {
                exitFullscreen()
            }
        }
    }

    /**
     * Claims the user's EventVideo document first, then restores player state from the bundle.
     * When the fragment instance kept its binding from an earlier view, that view is returned as
     * is; otherwise the component injects the factory, and the layout, the ViewModel and its
     * binding are created once.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sendWatchEvent()
        if (savedInstanceState != null) {
            currentPageIndex = savedInstanceState.getInt("resumeWindow", 0)
            resumePosition = savedInstanceState.getLong("resumePosition", 0)
            isFullScreen = savedInstanceState.getBoolean("playerFullscreen", false)
            isCallActive = savedInstanceState.getBoolean("playerOnPlay", false)
        }
        if (::binding.isInitialized) {
            bindingAttached = true
            return binding.root
        }

        TSBApplication.appContext.appComponent.inject(this)

        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[EventViewModel::class.java]
        binding.setEventsViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Repeats the teardown of onDestroyView for the case where the fragment itself goes away:
     * clears the ViewModel state so a new view does not replay it, stops the stream and
     * reconnects, saves and releases the player, releases the pager, removes the Firestore
     * listener, lifts the secure and keep-screen-on flags, and cancels the countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            viewModel.responseStatus.value = null
            viewModel.uiState.value = null
        }

        val savedStateHandle =
            findNavController().currentBackStackEntry?.savedStateHandle
        val loginStatus = savedStateHandle?.get<Boolean>("IS_LOGIN")

        handler.removeCallbacks(progressRunnable)
        webRtcClient?.stop(streamId)
        isLive = true
        isActive = false
        webRtcClient = null
        savePlaybackState()
        if (::upcomingEventDetailAdapter.isInitialized) {
            upcomingEventDetailAdapter.releasePlayer()
        }
        removeFirestoreListener()
        setPlayerVisible(false)
        try {
            dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            if (activity != null && isAdded) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } catch (ex: Exception) {
        }
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Teardown when the view goes away: clears the ViewModel state, removes any unread IS_LOGIN
     * result, stops the stream with isLive true and drops the client, saves and releases the
     * player, releases the pager video, removes the Firestore listener and lifts the window flags.
     * Window errors are ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (this::viewModel.isInitialized) {
            viewModel.responseStatus.value = null
            viewModel.uiState.value = null
        }


        val entry = findNavController().currentBackStackEntry
        if (entry != null) {
            val handle = entry.savedStateHandle
            if (handle != null) {
                val isLogin = handle.remove<Boolean?>("IS_LOGIN")
            }
        }


        handler.removeCallbacks(progressRunnable)

        if (webRtcClient != null) {
            webRtcClient!!.stop(streamId)
        }

        isLive = true
        isActive = false
        webRtcClient = null

        savePlaybackState()

        if (this::pagerAdapter.isInitialized) {
            pagerAdapter.releasePlayer()
        }

        removeFirestoreListener()
        setPlayerVisible(false)

        try {
            if (dialogWindow != null) {
                dialogWindow!!.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            if (getActivity() != null && isAdded()) {
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Schedules a retry only when the stream was playing, isLive false, and not paused by the
     * user, isActive false; a stream stopped in onStop or paused by the user stays stopped.
     */
    override fun onDisconnected() {
        if (!isLive && !isActive) {
            // schedule a reconnect unless one is already pending
            if (Build.VERSION.SDK_INT >= 29) {
                if (!handler.hasCallbacks(progressRunnable)) {
                    handler.postDelayed(progressRunnable, reconnectDelayMillis.toLong())
                }
            } else {
                handler.postDelayed(progressRunnable, reconnectDelayMillis.toLong())
            }
        }
    }

    /**
     * Playback ended: the title area returns and both players are hidden.
     */
    override fun onPlayFinished(streamId: String?) {
        viewModel.titleVisibility.value = View.VISIBLE
        binding.playerView.visibility = View.GONE
        binding.groupDetails.visibility = View.GONE
    }

    /**
     * Shows the stream area, asks for the stream's available qualities, which arrive in
     * onStreamInfoList, swaps both controls to pause, hides the progress bar and, through
     * toggleAudio, enables audio.
     */
    override fun onPlayStarted(streamId: String?) {
        viewModel.titleVisibility.value = View.GONE
        binding.playerView.visibility = View.GONE
        binding.groupDetails.visibility = View.VISIBLE
        remoteRenderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        webRtcClient!!.getStreamInfoList(streamId)
        binding.closeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                TSBApplication.getMainAppContext(),
                R.drawable.live_video_pause
            )
        )
        binding.avatarIcon.setImageDrawable(
            ContextCompat.getDrawable(
                TSBApplication.getMainAppContext(),
                R.drawable.live_video_pause
            )
        )
        setPlayerVisible(false)
        toggleAudio()
    }

    /**
     * Reattaches what onStop and onPause released: the login observer, the hidden bottom
     * navigation, an ongoing live stream stopped earlier (isLive true) together with its retry
     * loop, the main player and the current pager video, a flagged data refresh, the Firestore
     * listener and the secure window flag. eventContent must already be set, which
     * initializeEventContent does in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        observeLoginResult()
        try {
            bottomNavCallback = getActivity() as HideBottomNavigation?
            bottomNavCallback?.onClose()
        } catch (e: Exception) {
        }

        if (eventContent.eventType.equals("Live Streaming", ignoreCase = true)) {
            if (eventContent.isOngoing == true) {
                if (!eventContent.streamId.isNullOrEmpty() && webRtcClient != null) {
                    // isLive true here means the stream was stopped by the lifecycle, so
                    // toggleStream starts it again.
                    if (!webRtcClient!!.isStreaming(streamId) && isLive) {
                        toggleStream() // start playing
                        if (Build.VERSION.SDK_INT >= 29) {
                            if (!handler.hasCallbacks(progressRunnable)) {
                                handler.postDelayed(
                                    progressRunnable,
                                    reconnectDelayMillis.toLong()
                                )
                            }
                        } else {
                            handler.postDelayed(progressRunnable, reconnectDelayMillis.toLong())
                        }
                    }
                }
            }
        }

        resumePlayer()

        // resume adapter playback if using ViewPager
        if (this::pagerAdapter.isInitialized && !eventDetailItems.isEmpty()) {
            val currentType = eventDetailItems.get(currentSlide).itemType
            if (currentType != null && currentType == 2) {
                pagerAdapter.resumePlayback()
            }
        }

        val pref = AppPreferences
        if (pref.prefModel.eventsDataRefresh) {
            // isLive2 makes the next EVENT_LIST reply refetch this event by id.
            isLive2 = true
            isEnded = true
            val prefData = pref.prefModel
            prefData.eventsDataRefresh = false
            pref.applyPrefModel(prefData)
            setContentVisible(true)
            viewModel.fetchEventListWithCheck()
        }

        listenForVideo()


        // block screenshots and screen recording while this screen is shown
        try {
            dialogWindow = requireActivity().getWindow()
            if (dialogWindow != null) {
                dialogWindow!!.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Without a player, index 0 and position 0 are saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(Companion.KEY_RESUME_WINDOW, if (exoPlayer != null) exoPlayer!!.currentMediaItemIndex else 0)
        outState.putLong(Companion.KEY_RESUME_POSITION, if (exoPlayer != null) exoPlayer!!.getCurrentPosition() else 0)
        outState.putBoolean(Companion.KEY_PLAYER_FULLSCREEN, isFullScreen)
        outState.putBoolean(Companion.KEY_PLAYER_ON_PLAY, isCallActive)
        super.onSaveInstanceState(outState)
    }

    /**
     * Stops the stream with isLive true so onResume restarts it, pauses the main player and a
     * showing pager video, and stores this event's position, or 0 when playback reached the end,
     * in AppPreferences.
     */
    override fun onStop() {
        super.onStop()
        if (webRtcClient != null) {
            webRtcClient!!.stop(streamId)
        }
        isLive = true
        isActive = false

        setPlayerVisible(false)


        // pause main player
        pausePlayer()

        // pause adapter player if present
        if (this::pagerAdapter.isInitialized && !eventDetailItems.isEmpty()) {
            val type = eventDetailItems.get(currentSlide).itemType
            if (type != null && type == 2) {
                pagerAdapter.pausePlayback()
            }
        }

        // record playback position
        if (exoPlayer != null) {
            val pos = exoPlayer!!.getCurrentPosition()
            val duration = exoPlayer!!.getDuration()
            if (pos >= duration) {
                playbackPositions.put(eventContent.eventId ?: 0, 0L)
            } else {
                playbackPositions.put(eventContent.eventId ?: 0, exoPlayer!!.getCurrentPosition())
            }
        }

        val pref = AppPreferences
        val prefM: PrefModel = pref.prefModel
        prefM.eventVideoLength = playbackPositions
        pref.applyPrefModel(prefM)
    }

    /**
     * Fills both quality spinners with the available heights as strings, so heights 360 and 720
     * give "360" and "720". Setting the adapter causes the first selection callback, which the
     * spinner listeners skip.
     */
    override fun onStreamInfoList(streamId: String?, streamInfoList: ArrayList<StreamInfo>?) {
        val heights = arrayOfNulls<String>(streamInfoList!!.size)
        var i = 0
        for (streamInfo in streamInfoList) {
            heights[i] = "" + streamInfo.height
            i++
        }

        val adapter = ArrayAdapter<String?>(
            TSBApplication.getMainAppContext(), android.R.layout.simple_list_item_1, android.R.id.text1,
            heights
        )
        cameraSpinner!!.setAdapter(adapter)
        audioSpinner!!.setAdapter(adapter)
    }

    /**
     * The stored positions are loaded before initializeEventContent because bindEventContent reads
     * them for resumePosition.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playbackPositions = AppPreferences.prefModel.eventVideoLength

        initializeEventContent()
    }

    /**
     * The back arrow, register button, menu icon and fullscreen back icon go through the debounced
     * onClick; the other controls call their handlers directly. Taps on the two renderers act only
     * while isFullScreen is true.
     */
    protected fun setupClickListeners2() {
        binding.searchBar.backImage.setOnClickListener(this)
        binding.navBar.registerEventLayout.setOnClickListener(this)
        binding.menuIcon.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)

        binding.avatarIcon.setOnClickListener { v: View? -> toggleAudio() }
        binding.likeIcon.setOnClickListener { view -> onPrimaryClick(view) }
        binding.shareIcon.setOnClickListener { view -> onSecondaryClick(view) }
        binding.videoRenderer.setOnClickListener { v: View ->
            if (isFullScreen) onScreenTapped(v)
        }

        binding.localRenderer.setOnClickListener { v: View ->
            if (isFullScreen) toggleControls(
                v
            )
        }

        binding.bookmarkIcon.setOnClickListener { view -> onVolumeIconClick(view) }
        binding.thumbnailIcon.setOnClickListener { view -> onOverlayVolumeIconClick(view) }
        binding.closeIcon.setOnClickListener { view -> togglePlayback(view) }
    }

    override fun onCallBack(model: CommonDataModel?) {
    }

    override fun onCloseClicked() {
    }

    /**
     * The remaining stream and data-channel callbacks take no action here; stream state changes
     * through onPlayStarted, onPlayFinished, onDisconnected, noStreamExistsToPlay and
     * onStreamInfoList.
     */
    override fun streamIdInUse(streamId: String?) {
    }

    override fun onPublishStarted(streamId: String?) {
    }

    override fun onPublishFinished(streamId: String?) {
    }

    override fun onSignalChannelClosed(code: WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification?, streamId: String?) {
    }

    override fun onIceConnected(streamId: String?) {
    }

    override fun onIceDisconnected(streamId: String?) {
    }

    override fun onTrackList(tracks: Array<String?>?) {
    }

    override fun onBitrateMeasurement(
        streamId: String?,
        targetVideoBitrateKbps: Int,
        videoBitrateKbps: Int,
        audioBitrateKbps: Int
    ) {
    }

    override fun onError(streamId: String?, err: String?) {
    }

    override fun onBufferedAmountChange(previousAmount: Long, dataChannelLabel: String?) {
    }

    override fun onStateChange(state: DataChannel.State?, dataChannelLabel: String?) {
    }

    override fun onMessage(buffer: DataChannel.Buffer?, label: String?) {
    }

    override fun onMessageSent(buffer: DataChannel.Buffer?, successful: Boolean) {
    }

    override fun onWebSocketConnected() {}
    override fun onWebSocketDisconnected() {}
    override fun onPeerConnectionCreated(streamId: String?) {}
    override fun onNewVideoTrack(track: VideoTrack?) {}
    override fun onNewVideoTrack(track: VideoTrack?, trackId: String?) {}
    override fun onVideoTrackEnded(track: VideoTrack?) {}
    override fun onReconnectionAttempt(streamId: String?) {}
    override fun onJoinedTheRoom(streamId: String?, streams: Array<String?>?) {}
    override fun onRoomInformation(streams: Array<String?>?) {}
    override fun onLeftTheRoom(roomId: String?) {}
    override fun onMutedFor(streamId: String?) {}
    override fun onUnmutedFor(streamId: String?) {}
    override fun onCameraTurnOnFor(streamId: String?) {}
    override fun onCameraTurnOffFor(streamId: String?) {}
    override fun onSatatusUpdateFor(streamId: String?, micStatus: Boolean, cameraStatus: Boolean) {}
    override fun setWebRTCClient(client: IWebRTCClient?) {}
    override fun onSessionRestored(streamId: String?) {}
    override fun onBroadcastObject(broadcast: Broadcast?) {}
    override fun onPeerConnectionClosed() {}
    override fun onReconnectionSuccess() {}
    override fun onPublishAttempt(streamId: String?) {}
    override fun onResolutionChange(streamId: String?, resolution: Int) {}
    override fun onShutdown() {}
    override fun onPlayAttempt(streamId: String?) {}
    override fun onJoinAttempt(streamId: String?) {}
    override fun onJoined(streamId: String?) {}
    override fun onLeft(streamId: String?) {}
    override fun onSubscriberCount(streamId: String?, count: Int) {}
    override fun onSubscriberList(streamId: String?, subscribers: Array<Subscriber?>?) {}
}
