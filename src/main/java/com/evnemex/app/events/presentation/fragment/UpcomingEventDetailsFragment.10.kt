/*
 * Shows one event's details and plays its media through a pager of items, an ExoPlayer and a
 * WebRTC client that plays a live stream. The lifecycle methods drive everything. onViewCreated
 * loads saved playback positions and then calls initializeEventContent. onResume restarts the live
 * stream and schedules a reconnect, resumes the players, refreshes the event list once when a
 * preference flag is set, and marks the window secure. onStop stops the stream, pauses the players
 * and saves positions. onDestroyView releases all of it. The isLive and isActive flags are shared
 * between these methods and onDisconnected, and they decide whether a reconnect is scheduled.
 */
package com.evnemex.app.events.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.e_2
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.events.presentation.adapter.UpcomingEventDetailsPagerAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import app.converters.AppPreferences
import app.converters.PrefModel
import app.databinding.EventsDetailBinding
import de.tavendo.autobahn.WebSocket
import app.device.CommonDataModel
import app.di.ViewModelFactory
import eventdata.EventContent
import app.model3.EventVideoDisplayModel
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.StreamInfo
import io.antmedia.webrtcandroidframework.WebRTCClient
import javax.inject.Inject
import org.webrtc.DataChannel
import org.webrtc.RendererCommon

/**
 * Of the WebRTC and data channel callbacks it implements, only onDisconnected, onPlayStarted,
 * onPlayFinished and onStreamInfoList change anything. The rest have empty bodies.
 */
class UpcomingEventDetailsFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    EventPurchasedDialogFragment.EventConfirmationCallback, IWebRTCListener, IDataChannelObserver, EventListener<e_2>, BluetoothConnectPermissionDelegate {

    // layout handles
    protected override val layoutId: Int
        get() = R.layout.fragment_upcoming_event_details

    private lateinit var binding: EventsDetailBinding
    private lateinit var viewModel: EventViewModel
    /**
     * onResume and onStop read eventContent without an isInitialized check, so it must be assigned
     * before either runs, or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var eventContent: EventContent

    @Inject
    lateinit var analytics: ViewModelFactory

    // ExoPlayer / media
    private var player: ExoPlayer? = null
    /**
     * Used as an index into eventDetailItems in onResume and onStop, so it must stay below the
     * list size whenever the list is non-empty.
     */
    private var currentSlide = 0
    private lateinit var dataSourceFactory: DataSource.Factory
    private var currentPageIndex = 0
    private var isFullScreen = false
    private var isFeedsSwapped = false
    private var isCallActive = false

    /**
     * onDisconnected schedules a reconnect only when isLive and isActive are both false. onStop
     * and onDestroyView set isLive to true and isActive to false, and onResume restarts the stream
     * only while isLive is true.
     */
    private var isLive = false
    private var isActive = false
    private var isEnded = false
    private var isPrepared = false

    // WebRTC / stream
    private var webRtcClient: WebRTCClient? = null

    private var cameraSpinner: Spinner? = null
    private var audioSpinner: Spinner? = null

    // UI state
    private var isLive2 = false

    lateinit var pagerAdapter: UpcomingEventDetailsPagerAdapter
    private val eventDetailItems: MutableList<EventVideoDisplayModel> = ArrayList()
    private val reconnectDelayMillis: Int
    private var handler: Handler
    /**
     * Posted on handler after reconnectDelayMillis milliseconds by onDisconnected and onResume,
     * and removed in onDestroyView.
     */
    private var progressRunnable: Runnable

    // misc
    private var bottomNavCallback: HideBottomNavigation? = null

    // shared preferences
    private var playbackPositions: HashMap<Int, Long>

    // firestore
    private var firestore: FirebaseFirestore
    private var eventListenerRegistration: ListenerRegistration? = null

    // fullscreen view refs
    private lateinit var playerContainer: FrameLayout
    private lateinit var bottomOverlayLayout: FrameLayout
    private lateinit var crossImage: ImageView

    // UI timers
    private val controlsHandler = Handler()
    private val backgroundHandler = Handler()
    private var hideControlsRunnable = Runnable {
    }
    private var bindingAttached = false
    /**
     * Holds the activity window that onResume marked with FLAG_SECURE, so that onDestroyView
     * clears the flag on that same window.
     */
    private var dialogWindow: Window? = null

    /**
     * Teardown order is: reset the view model values, cancel the pending reconnect, stop the
     * stream, save positions, release the pager player, drop the Firestore listener, then restore
     * the window flags.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // The view can be destroyed before viewModel was assigned, so the isInitialized check
        // keeps this from throwing.
        if (this::viewModel.isInitialized) {
            viewModel.responseStatus.q(null)
            viewModel.uiState.q(null)
        }


        val entry = findNavController().C()
        if (entry != null) {
            val handle = entry.savedStateHandle
            if (handle != null) {
                val isLogin = handle.h<Boolean?>("IS_LOGIN")
            }
        }


        // Cancels a reconnect posted by onDisconnected or onResume so that it cannot run after the
        // view is gone.
        handler.removeCallbacks(progressRunnable)

        if (webRtcClient != null) {
            webRtcClient!!.stopStream()
        }

        // These flag values make any later onDisconnected call, including one caused by
        // stopStream, schedule nothing, because it reconnects only when both flags are false.
        isLive = true
        isActive = false
        webRtcClient = null

        savePlaybackState()

        // pagerAdapter is lateinit and may never have been set if content failed to load.
        if (this::pagerAdapter.isInitialized) {
            pagerAdapter.releasePlayer()
        }

        removeFirestoreListener()
        setPlayerVisible(false)

        try {
            if (dialogWindow != null) {
                dialogWindow!!.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            // requireActivity throws when the fragment is detached, so attachment is checked
            // first. Any exception from the window calls is swallowed.
            if (getActivity() != null && isAdded()) {
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Handler.hasCallbacks exists only from API 29. On older devices each disconnect posts another
     * runnable, so several reconnects can be queued.
     */
    override fun onDisconnected(streamId: String?) {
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
     * Undoes onPlayStarted: the title shows again, and both the player view and the details group
     * are hidden.
     */
    override fun onPlayFinished(streamId: String?) {
        viewModel.titleVisibility.q(View.VISIBLE)
        binding.playerView.visibility = View.GONE
        binding.groupDetails.visibility = View.GONE
    }


    /**
     * Asks the client for its stream info. The answer arrives in onStreamInfoList, which fills the
     * two spinners.
     */
    override fun onPlayStarted(streamId: String?) {
        viewModel.titleVisibility.q(View.GONE)
        binding.playerView.visibility = View.GONE
        binding.groupDetails.visibility = View.VISIBLE
        webRtcClient!!.switchVideoScaling(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        webRtcClient!!.getStreamInfoList()
        binding.closeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                TSBApplication.Companion.getMainAppContext(),
                R.drawable.live_video_pause
            )
        )
        binding.avatarIcon.setImageDrawable(
            ContextCompat.getDrawable(
                TSBApplication.Companion.getMainAppContext(),
                R.drawable.live_video_pause
            )
        )
        setPlayerVisible(false)
        toggleAudio()
    }

    /**
     * A live stream restarts only when all of these hold: eventType equals "Live Streaming"
     * ignoring case, isLiveStreaming is true, streamId is non-empty, a client exists, the client
     * is not already streaming, and isLive is true. isLive is true after onStop.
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
            if (eventContent.isLiveStreaming == true) {
                if (!eventContent.streamId.isNullOrEmpty() && webRtcClient != null) {
                    if (!webRtcClient!!.isStreaming && isLive) {
                        toggleStream() // start playing
                        // Same API 29 guard as in onDisconnected, to avoid posting the reconnect
                        // twice.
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
            // Only an item whose itemType equals 2 resumes pagerAdapter playback. Null and any
            // other value leave it alone.
            val currentType = eventDetailItems.get(currentSlide).itemType
            if (currentType != null && currentType == 2) {
                pagerAdapter.resumePlayback()
            }
        }

        val pref = AppPreferences
        // A one-shot flag. It is cleared and written back before the fetch, so the next resume
        // does not fetch again.
        if (pref.getPrefModel().isEventsDataRefresh) {
            isLive2 = true
            isEnded = true
            val prefData = pref.getPrefModel()
            prefData.setEventsDataRefresh(false)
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
     * When player is null, the window and position are saved as 0. The keys are the constants in
     * the companion object.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(Companion.KEY_RESUME_WINDOW, if (player != null) player!!.U() else 0)
        outState.putLong(Companion.KEY_RESUME_POSITION, if (player != null) player!!.getCurrentPosition() else 0)
        outState.putBoolean(Companion.KEY_PLAYER_FULLSCREEN, isFullScreen)
        outState.putBoolean(Companion.KEY_PLAYER_ON_PLAY, isCallActive)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        if (webRtcClient != null) {
            webRtcClient!!.stopStream()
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
        if (player != null) {
            val pos = player!!.getCurrentPosition()
            val duration = player!!.getDuration()
            if (pos >= duration) {
                playbackPositions.put(eventContent.eventId ?: 0, 0L)
            } else {
                playbackPositions.put(eventContent.eventId ?: 0, player!!.getCurrentPosition())
            }
        }

        // Writes the whole map back into the preferences model, which onViewCreated reads on the
        // next view creation.
        val pref = AppPreferences
        val prefM: PrefModel = pref.getPrefModel()
        prefM.setEventVideoLength(playbackPositions)
        pref.applyPrefModel(prefM)
    }

    /**
     * Makes one label per stream from its height. For example, streams of 360 and 720 give the
     * labels "360" and "720". The same adapter is set on both spinners. The !! throws if the list
     * is null.
     */
    override fun onStreamInfoList(streamId: String?, streamInfoList: ArrayList<StreamInfo>?) {
        val heights = arrayOfNulls<String>(streamInfoList!!.size)
        var i = 0
        for (streamInfo in streamInfoList) {
            heights[i] = "" + streamInfo.height
            i++
        }

        val adapter = ArrayAdapter<String?>(
            TSBApplication.Companion.getMainAppContext(), android.R.layout.simple_list_item_1, android.R.id.text1,
            heights
        )
        cameraSpinner?.setAdapter(adapter)
        audioSpinner?.setAdapter(adapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded before initializeEventContent runs, so the saved positions are available to
        // whatever it sets up.
        playbackPositions = AppPreferences.getPrefModel().getEventVideoLength()

        initializeEventContent()
    }

    /**
     * The search, nav, menu and back buttons go to this fragment's onClick. The other views use
     * lambdas, and the two renderers react only while isFullScreen is true.
     */
    protected fun setupClickListeners2() {
        binding.searchBar.searchBarButton.setOnClickListener(this)
        binding.navBar.navBarButton.setOnClickListener(this)
        binding.menuIcon.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)

        binding.avatarIcon.setOnClickListener { v: View? -> toggleAudio() }
        binding.bottomOverlayLayout.setOnClickListener { view -> onPrimaryClick(view) }
        binding.playerContainer.setOnClickListener { view -> onSecondaryClick(view) }
        binding.videoRenderer.setOnClickListener { v: View ->
            if (isFullScreen) onScreenTapped(v)
        }

        binding.localRenderer.setOnClickListener { v: View ->
            if (isFullScreen) toggleFullScreenControls(
                v
            )
        }

        binding.crossImage.setOnClickListener { view -> toggleMute(view) }
        binding.thumbnailIcon.setOnClickListener { view -> toggleMuteAlt(view) }
        binding.closeIcon.setOnClickListener { view -> togglePlayback(view) }
    }

    /**
     * Left empty. This callback and the other empty listener methods below cause no change in this
     * fragment.
     */
    override fun onCallbackResult(data: CommonDataModel?) {
    }

    override fun onCloseClicked() {
    }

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

    /**
     * The keys name the values in the onSaveInstanceState bundle. exoPlayer lives in the companion
     * object, so a single value is shared by every instance.
     */
    companion object {
        var exoPlayer: ExoPlayer? = null
        private const val KEY_RESUME_WINDOW = "resumeWindow"
        private const val KEY_RESUME_POSITION = "resumePosition"
        private const val KEY_PLAYER_FULLSCREEN = "playerFullscreen"
        private const val KEY_PLAYER_ON_PLAY = "playerOnPlay"
    }
}
