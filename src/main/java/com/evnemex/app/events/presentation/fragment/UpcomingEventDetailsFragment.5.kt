/*
 * Shows the details screen for an upcoming event and plays its media in one of two ways: a WebRTC
 * live stream through WebRTCClient, or a recorded video through an ExoPlayer bound to the layout's
 * PlayerView. startStreaming wires the spinners and renderers and initialises the client with the
 * fixed server URL and app name, then hands off to toggleStream, which starts or stops the stream
 * and swaps the play and pause icons. initPlayer builds the player, loads the link through
 * loadStream, and only then attaches click listeners and the fullscreen dialog, because those
 * listeners use lateinit views assigned at the start of initPlayer. Both paths keep the screen on
 * while the fragment is attached. When a video ends, its stored length in the preferences is
 * reset, keyed by event id.
 */
package com.evnemex.app.events.presentation.fragment

import android.app.Dialog
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.e_2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.starbucks.`in`.R
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.WebRTCClient
import javax.inject.Inject
import app.api.model.ProfileData
import app.base.BlankFragment
import app.converters.AppPreferences
import app.di.ViewModelFactory
import app.databinding.EventsDetailBinding
import model.EventContent
import app.model3.EventPricing
import app.model3.EventVideoDisplayModel
import app.model3.InitiateRegisterResponseModel
import app.model3.RegisterEventDetailResponse
import app.model3.RelatedEvent
import org.webrtc.SurfaceViewRenderer

/**
 * Implements the WebRTC listener and data-channel observer interfaces itself, so startStreaming
 * can pass this fragment to WebRTCClient and setDataChannelObserver as the callback target.
 */
class UpcomingEventDetailsFragment : BlankFragment(),
    View.OnClickListener, CommonCallBack, EventPurchasedDialogFragment.EventConfirmationCallback,
    IWebRTCListener, IDataChannelObserver, EventListener<e_2>,
    BluetoothConnectPermissionDelegate {

    private var eventInfo: RegisterEventDetailResponse? = null
    private var isLoggedIn = false
    private lateinit var dataSourceFactory: DataSource.Factory
    /**
     * Cleared by onTransitionFinished when the search layout is shown again.
     */
    private var isHeaderHidden = false
    private lateinit var playerView: PlayerView
    private lateinit var exoFullScreenIcon: ImageView
    private lateinit var muteUnMute: ImageView
    private lateinit var exoFullScreenBtn: FrameLayout
    private lateinit var bottomOverlayLayout: FrameLayout

    private lateinit var crossImage: ImageView
    /**
     * Read by the fullscreen button and again in initPlayer, so a player rebuilt while this is
     * true goes straight back into fullscreen.
     */
    private var isFullScreen: Boolean = false
    private var isFeedsSwapped: Boolean = false

    /**
     * Mirrors the mute icon: false means volume_up is showing and the next tap switches to
     * mute_volume.
     */
    private var isMuted2: Boolean = false
    private var fullScreenDialog: Dialog? = null
    private var dialogWindow: Window? = null
    private var countdownTimer: CountDownTimer? = null
    private var isLive: Boolean = false
    private lateinit var binding: EventsDetailBinding
    private lateinit var viewModel: EventViewModel
    private lateinit var eventContent: EventContent
    private var eventItems = arrayListOf<RelatedEvent>()

    private var eventInfo2: InitiateRegisterResponseModel? = null
    private var sessionKey: String? = null
    @Inject
    lateinit var analytics: ViewModelFactory

    private var player: ExoPlayer? = null
    private var isEventStarted = false
    private var isEventEnded = false
    /**
     * Position handed to the new player in initPlayer; after loadStream it is applied again only
     * when greater than zero.
     */
    private var resumePosition: Long = 0L
    /**
     * Created in startStreaming; toggleStream dereferences it with !!, so toggleStream must only
     * run after startStreaming has set it.
     */
    private var webRtcClient: WebRTCClient? = null
    private var streamId: String? = null
    private var localRenderer: SurfaceViewRenderer? = null
    private var remoteRenderer: SurfaceViewRenderer? = null
    private var cameraSpinner: Spinner? = null
    private var audioSpinner: Spinner? = null
    private var isStreamReady = false
    private val streamUrl: String = "https://stream.example/"
    private val defaultAppName: String = "live"
    /**
     * serverUrl and defaultAppName are the fixed values passed to WebRTCClient.init for every
     * stream id.
     */
    private val serverUrl: String = "wss://stream.example/websocket"
    /**
     * Copied into the activity intent under the data channel key before init reads that intent.
     */
    private val enableDataChannel = true
    private var firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Main-thread handler for progressRunnable; stopping the stream in toggleStream removes
     * whatever runnable is held at that moment.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var progressRunnable: Runnable = Runnable { }
    private var pBarShown = false
    /**
     * Lengths keyed by event id, with key 0 used when eventId is null; the ended-state listener
     * writes 0L for the current event and saves the whole map.
     */
    private var videoLengths: HashMap<Int, Long> = HashMap()
    /**
     * Runs transitionRunnable on the main looper, where onTransitionFinished may change view
     * visibility.
     */
    private val transitionHandler: Handler = Handler(Looper.getMainLooper())
    private var transitionRunnable: Runnable = Runnable { onTransitionFinished() }
    /**
     * toggleStream removes any pending hideControlsRunnable before posting it again with a 5000 ms
     * delay, so at most one hide is queued.
     */
    private val backgroundHandler: Handler = Handler(Looper.getMainLooper())
    private var hideControlsRunnable: Runnable = Runnable { }

    companion object {
        /**
         * Lives in the companion object, so every instance of this fragment shares it; initPlayer
         * assigns the instance field player, not this one.
         */
        var exoPlayer: ExoPlayer? = null
    }

    private fun onTransitionFinished() {
        isHeaderHidden = false
        binding.searchBar.searchLayout.visibility = View.VISIBLE
    }

    /**
     * Uses exoFullScreenBtn, crossImage and muteUnMute, which initPlayer assigns first; calling
     * this earlier throws UninitializedPropertyAccessException.
     */
    private fun setupClickListeners() {
        exoFullScreenBtn.setOnClickListener {
            // One button toggles both ways: enterFullscreen when not fullscreen,
            // closeFullscreenDialog otherwise.
            if (!isFullScreen) {
                enterFullscreen()
            } else {
                closeFullscreenDialog()
            }
        }
        // The cross closes the dialog only when fullscreen, but it always hides itself.
        crossImage.setOnClickListener {
            if (isFullScreen) {
                closeFullscreenDialog()
            }
            crossImage.visibility = View.GONE
        }

        muteUnMute.setOnClickListener {
            // Each tap flips the state: while muted it shows volume_up and passes 1f to the
            // player, otherwise it shows mute_volume and passes 0f.
            if (isMuted2) {
                muteUnMute.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.volume_up
                    )
                )
                player?.f(1f)
                isMuted2 = false
            } else {
                muteUnMute.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.mute_volume
                    )
                )
                player?.f(0f)
                isMuted2 = true
            }
        }
    }

    /**
     * Builds the fullscreen, title-less dialog without showing it; a back press inside it calls
     * onRefresh first when isLiveVisible is true, then lets the dialog handle the back press as
     * usual.
     */
    private fun createFullScreenDialog() {
        fullScreenDialog = object : Dialog(
            requireActivity(),
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        ) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                if (isLiveVisible()) {
                    onRefresh()
                }
                super.onBackPressed()
            }
        }
    }

    private var currentSlide = 0
    private val eventDetailItems = mutableListOf<EventVideoDisplayModel>()

    private lateinit var detailsAdapter: ProfileData
    private var eventSession: EventPricing? = null

    /**
     * A null or empty streamId skips all setup and only shows the video error snackbar.
     */
    private fun startStreaming(streamId: String?) {
        if (!streamId.isNullOrEmpty()) {
            // Both spinners are hidden here, yet they still receive selection listeners below.
            binding.typeSpinner.visibility = View.GONE
            binding.sortSpinner.visibility = View.GONE
            // requireActivity would throw once the fragment is detached, hence the isAdded check
            // before setting the keep-screen-on flag.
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
                    // The selected item is parsed with toInt, so every spinner entry must be an
                    // integer string; for example "720" becomes 720, while a non-numeric entry
                    // throws NumberFormatException here.
                    webRtcClient!!.forceStreamQuality(adapterView.selectedItem.toString().toInt())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            audioSpinner!!.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    // Each listener instance keeps its own guard flag, so skipping the first
                    // callback on one spinner does not affect the other.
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
                        // Same call as the camera spinner: a selection on either spinner forces
                        // the stream quality to its selected number.
                        webRtcClient!!.forceStreamQuality(adapterView.selectedItem.toString().toInt())
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

            webRtcClient = WebRTCClient(this, TSBApplication.mainAppContext)
            webRtcClient!!.setOpenFrontCamera(false)
            // The client reads its settings from the activity intent passed to init below, so
            // these puts must come first: frame rate 30, bitrate 1500 and texture capture on.
            requireActivity().intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", true)
            requireActivity().intent.putExtra("org.appspot.apprtc.VIDEO_FPS", 30)
            requireActivity().intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", 1500)
            requireActivity().intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", true)
            requireActivity().intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", enableDataChannel)
            try {
                // Stored before init, so the field holds the new id even when init throws.
                this.streamId = streamId
                webRtcClient!!.setVideoRenderers(remoteRenderer, localRenderer)
                webRtcClient!!.init(
                    serverUrl,
                    streamId,
                    defaultAppName,
                    "tokenId",
                    requireActivity().intent
                )
                webRtcClient!!.setDataChannelObserver(this)
            } catch (ex: Exception) {
                CustomSnackBar.showSnackBar(
                    view = binding.root,
                    message = getString(R.string.video_error_message),
                    activity = getActivity()
                )
                return
            }
            toggleStream()
        } else {
            CustomSnackBar.showSnackBar(
                view = binding.root,
                message = getString(R.string.video_error_message),
                activity = getActivity()
            )
        }
    }

    /**
     * Chooses a branch from webRtcClient.isStreaming. Starting sets swapped feeds to the inverse
     * of isFeedsSwapped, sends a watch event, shows pause icons, schedules control hiding and
     * reveals the player. Stopping cancels progressRunnable, stops the stream, shows play icons
     * and hides the player. The if-expression's last value goes into isLive: false after starting,
     * true after stopping.
     */
    private fun toggleStream() {
        isLive = if (!webRtcClient!!.isStreaming) {
            webRtcClient!!.startStream()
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
            // Example: starts at 0 s and 2 s leave only the hide due at 7 s, because each start
            // removes the earlier post.
            backgroundHandler.postDelayed(hideControlsRunnable, 5000L)
            setPlayerVisible(true)
            false
        } else {
            handler.removeCallbacks(progressRunnable)
            webRtcClient!!.stopStream()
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
   * Hides groupDetails and keeps the screen on before checking the link. For a non-empty link it
   * binds the player views, builds an ExoPlayer on the application context with a
   * DefaultTrackSelector, sets audio attributes, binds it to playerView and loads the link through
   * loadStream. It then adds the click listeners, the fullscreen dialog and two player listeners.
   */
  @OptIn(UnstableApi::class)
    private fun initPlayer(videoLink: String?) {
        binding.groupDetails.visibility = View.GONE
        if (getActivity() != null && isAdded()) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (!videoLink.isNullOrEmpty()) {
            playerView = binding.exoplayerView
            bottomOverlayLayout = binding.mainMediaFrame
            exoFullScreenBtn = playerView.findViewById(R.id.exo_fullscreen_button)
            exoFullScreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon)
            muteUnMute = playerView.findViewById(R.id.muteUnmuteIcon)
            crossImage = playerView.findViewById(R.id.cross_im)
            crossImage.visibility = View.GONE
            dataSourceFactory = DefaultDataSource.Factory(TSBApplication.mainAppContext)
            val trackSelector = DefaultTrackSelector(TSBApplication.mainAppContext)
            trackSelector.g0(trackSelector.F().z0())
            val players = ExoPlayer.Builder(TSBApplication.mainAppContext)
                .setTrackSelector(trackSelector).o(10_000L).p(10_000L).build()
            players.n(pBarShown)
            players.P(resumePosition)
            player = players
            player?.n(true)
            sendWatchEvent()
            // Re-enters fullscreen when the flag is still set from an earlier player.
            if (isFullScreen) enterFullscreen()
            val audioAttributes = AudioAttributes.Builder()
                .f(1).c(3).build()
            player?.setAudioAttributes(audioAttributes, false)
            playerView.setPlayer(player)
            playerView.setShowNextButton(false)
            playerView.setShowPreviousButton(false)
            player?.a(1)
            loadStream(videoLink)
            // Only a positive resumePosition is applied again after loading, so a fresh start at 0
            // skips the second call.
            if (resumePosition > 0) {
                player?.P(resumePosition)
            }
            player?.n(true)
            // These calls come after the views above are assigned, because the listeners they add
            // use those views.
            setupClickListeners()
            createFullScreenDialog()
            // Two listeners are attached: PlayerEventListener and an inline one whose D callback
            // acts only on Player.STATE_ENDED.
            player?.w(PlayerEventListener())
            player?.w(object : Player.Listener {
                override fun D(state: Int) {
                    if (state == Player.STATE_ENDED) {
                        // Example: when event 42 ends, the map stores 42 -> 0L, and the whole map,
                        // including other events' lengths, goes into prefModel. eventContent is
                        // lateinit, so it must be set before playback ends or this line throws.
                        videoLengths[eventContent.eventId ?: 0] = 0L
                        val prefModel = AppPreferences.prefModel
                        prefModel.setEventVideoLength(videoLengths)
                        // Apply the prefModel
                        AppPreferences.applyPrefModel(prefModel)

                    }
                }
            })

        } else {
            // With a null or empty link only this snackbar shows; groupDetails is already hidden
            // and the keep-screen-on flag is already set above.
            CustomSnackBar.showSnackBar(
                view = binding.root,
                message = getString(R.string.video_error_message),
                activity = getActivity()
            )
        }
    }
}
