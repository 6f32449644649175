/*
 * Drives an event detail screen that plays a live stream through a WebRTCClient and switches it
 * between playing and stopped, while also handling registration, purchase-confirmation and
 * Firestore callbacks. onCreateView injects dependencies and inflates the binding only once,
 * returning the same root on later calls. initializeEventContent reads the EVENT_DATA argument,
 * then either loads event data directly or first requests registered-event details with an
 * encrypted transaction id. Starting and stopping share state through webRtcClient, isActive, the
 * play/pause icons and progressRunnable on the main-thread handler. onDestroy stops the stream,
 * removes callbacks and the Firestore listener, and clears window flags.
 */
package com.evnemex.app.events.presentation.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.events.data.model.request.EventVideoUserData
import com.evnemex.app.events.presentation.adapter.UpcomingEventDetailsPagerAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import app.databinding.EventsDetailBinding
import app.di.ViewModelFactory
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.WebRTCClient
import javax.inject.Inject
import model.EventContent
import app.model3.EventVideoDisplayModel
import app.model3.InitiateRegisterResponseModel
import app.model3.RelatedEvent
import payment.request.TransactionRequest
import app.security2.CryptoUtils

class UpcomingEventDetailsFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    EventPurchasedDialogFragment.EventConfirmationCallback, IWebRTCListener, IDataChannelObserver,
    EventListener<DocumentSnapshot>, BluetoothConnectPermissionDelegate {

    /**
     * Kept in the companion object, so a single ExoPlayer reference is shared by every instance of
     * this fragment and outlives each of them.
     */
    companion object {
        var exoPlayer: ExoPlayer? = null
    }

    private var isLive = false
    /**
     * Set true after the user stops the stream and false once it is started again.
     */
    private var isActive = false
    private lateinit var binding: EventsDetailBinding
    private lateinit var viewModel: EventViewModel
    private lateinit var eventContent: EventContent
    /**
     * Elapsed-realtime timestamp of the last accepted click, read by the 1.5-second debounce in
     * onClick.
     */
    private var startTimeMillis: Long = 0
    private var eventInfo2: InitiateRegisterResponseModel? = null
    var sessionKey: String? = null
    @Inject
    lateinit var daggerViewModelFactory: ViewModelFactory
    private var player: ExoPlayer? = null
    private var resumePosition: Long = 0
    private var webRtcClient: WebRTCClient? = null
    private var isLive3 = false
    private var isFromUpcoming = false
    private var eventItems = arrayListOf<RelatedEvent>()
    val eventDetailItems: MutableList<EventVideoDisplayModel> = mutableListOf()
    private lateinit var firestore: FirebaseFirestore
    /**
     * Zero, so progressRunnable is posted with no delay and runs on the next pass of the main
     * looper.
     */
    val reconnectDelayMillis = 0
    var handler: Handler = Handler(Looper.getMainLooper())
    private lateinit var progressRunnable: Runnable
    private var isCallActive = false
    private val controlsHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var hideRunnable: Runnable
    private val backgroundHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var hideControlsRunnable: Runnable
    /**
     * Playback passes the inverse of this flag to setSwappedFeeds.
     */
    private var isFeedsSwapped = false
    private var isControlsVisible = false
    private var countdownTimer: CountDownTimer? = null

    /**
     * Chooses one of three paths: with no client it calls startStreaming, with an idle client it
     * starts the stream and shows pause icons, and with a streaming client it stops the stream and
     * shows play icons.
     */
    private fun togglePlayback(view: View?) {
        if (webRtcClient == null) {
            startStreaming(eventContent.streamId)
        } else if (!webRtcClient!!.isStreaming) {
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
            webRtcClient!!.startStream()
            webRtcClient?.setSwappedFeeds(!isFeedsSwapped)
            sendWatchEvent()
            setPlayerVisible(true)
            isActive = false
            // Handler.hasCallbacks exists only from API 29, so the check for an already queued
            // progressRunnable is done only on Q and above.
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
            // The runnable is removed before the stream stops, so no progress update runs against
            // a stopped client.
            handler.removeCallbacks(progressRunnable)
            webRtcClient!!.stopStream()
            setPlayerVisible(false)
            isActive = true
        }
    }


    private fun hideControls() {
        binding.likeIcon.visibility = View.GONE
        binding.thumbnailIcon.visibility = View.GONE
        binding.avatarIcon.visibility = View.GONE
    }

    /**
     * Follows the same three-way branch as togglePlayback, with identical icon, flag and handler
     * changes.
     */
    private fun togglePlaybackFromView(view: View) {
        if (webRtcClient == null) {
            startStreaming(eventContent.streamId)
        } else if (!webRtcClient!!.isStreaming) {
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
            webRtcClient!!.startStream()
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
            webRtcClient!!.stopStream()
            setPlayerVisible(false)
            isActive = true
        }
    }

    private var  isLoggedIn = false
    private var  isHeaderHidden = false
    lateinit var upcomingEventDetailAdapter: UpcomingEventDetailsPagerAdapter
    private var playerContainer: FrameLayout? = null
    private var currentPageIndex = 0
    private var isFullScreen = false
    private var exoFullScreenIcon: ImageView? = null
    private var fullScreenExitIcon: ImageView? = null
    private var bottomOverlayLayout: FrameLayout? = null
    private var crossImage: ImageView? = null


    @SuppressLint
    protected fun initializeEventContent() {
        setupToolbar()
        setupClickListeners2()
        // When the LiveData already has active observers, this owner's observers are removed and
        // no new one is attached on this call; only when there are none does it start observing.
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
            // The !! throws a NullPointerException if the bundle lacks EVENT_DATA, so callers must
            // always supply it.
            eventContent =
                arguments?.getParcelable<EventContent>("EVENT_DATA")!!
            isFromUpcoming = arguments?.getBoolean("IS_FROM_UPCOMING") ?: false
            // A registered event whose isTxnCancelled is true or null and whose isCancelled is
            // false or null loads directly and returns early. For example, isTxnCancelled=false
            // falls through to the registered-detail request.
            if (eventContent.isRegistered == true) {
                if (eventContent.isTxnCancelled != false)
                    if (eventContent.isCancelled!=true)
                    {
                        loadEventData()
                        setupScrollListener()
                        requestKeyFocus()
                        return
                    }

                // The transaction id is encrypted before it is wrapped in the request sent by the
                // view model.
                val encryptTxnId = CryptoUtils.encrypt(eventContent.txnId)
                viewModel.loadRegisteredEventDetail(
                    TransactionRequest(encryptTxnId)
                )
            } else {
                loadEventData()
            }
        }
        // Reached by every path except the early return, including when arguments is null.
        setupScrollListener()
        requestKeyFocus()
    }

    /**
     * Decrypts the txnId from the registration response and opens eventDetailsFragment with it
     * under the TXN_ID key.
     */
    override fun onEventConfirmed() {
        val bundle = Bundle()
        val decryptTxnId =
            CryptoUtils.decrypt(eventInfo2?.response?.txnId)

        bundle.putString("TXN_ID", decryptTxnId)

        findNavController()
            .navigate(R.id.eventDetailsFragment, bundle)
    }


    /**
     * The status value is ignored; every callback starts streaming the current event's streamId.
     */
    override fun onCallBack(status: Boolean) {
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

        // Any exception from parsing or teardown is swallowed, and playback is then left as it
        // was.
        try {
            // Convert the document data to the existing model, using Gson for the JSON conversion
            var eventVideoUserData = Gson().fromJson(
                Gson().toJson(
                    value.data
                ), EventVideoUserData::class.java
            )

            var currentDeviceId = DeviceInfoUtils.androidId

            var savedDeviceId = eventVideoUserData.deviceId

            // Another device is watching with this account: stop playback here and close the screen
            if (eventVideoUserData.deviceId != null && !savedDeviceId.equals(
                    currentDeviceId,
                    ignoreCase = true
                )
            ) {
                // The fullscreen dialog is closed before the stream stops and the screen is
                // popped.
                if (isFullScreen) {
                    closeFullscreenDialog()
                }
                webRtcClient?.stopStream()
                // Sets the same flag values that onDestroy sets before it calls savePlaybackState.
                isLive = true
                isActive = false
                setPlayerVisible(false)
                savePlaybackState()
                findNavController().popBackStack()
            }
        } catch (e: java.lang.Exception) {

        }

    }


    override fun noStreamExistsToPlay(streamId: String?) {
        // The try covers a null webRtcClient hitting the !! and a progressRunnable that was never
        // assigned, which as a lateinit would throw on access.
        try {
            handler.removeCallbacks(progressRunnable)
            webRtcClient!!.stopStream()
        }catch (e:Exception)
        {
            
        }

        // Both icons go back to play, so the next tap goes through the start branch of the toggle.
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

    override fun onClick(view: View?) {
        // Ignore clicks that come within 1.5 seconds of the previous one
        if (SystemClock.elapsedRealtime() - startTimeMillis < 1500) return
        startTimeMillis = SystemClock.elapsedRealtime()
        when (view?.id) {
            binding.searchBar.closeButton.id -> {
                // Hands the login flag back to the previous destination under IS_LOGIN before
                // popping.
                setNavigationResult(this, "IS_LOGIN", isLoggedIn)
                findNavController()
                        .popBackStack()
            }

            binding.navBar.navButton.id -> {
                handleNavButtonClick()
            }

            binding.menuIcon.id -> {
                shareEvent()
            }

            binding.backIcon.id -> {
                exitFullscreen()
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, including when the binding is reused.
        sendWatchEvent()
        // Restores the window index, position, fullscreen and playing flags written under these
        // keys.
        if (savedInstanceState != null) {
            currentPageIndex = savedInstanceState.getInt("resumeWindow", 0)
            resumePosition = savedInstanceState.getLong("resumePosition", 0)
            isFullScreen = savedInstanceState.getBoolean("playerFullscreen", false)
            isCallActive = savedInstanceState.getBoolean("playerOnPlay", false)
        }
        // A binding kept from an earlier view creation is reused, so injection, inflation and
        // ViewModel setup happen only once per fragment instance.
        if (::binding.isInitialized) {
            bindingAttached = true
            return binding.root
        }

        // Injection must come before the ViewModelProvider call, because daggerViewModelFactory is
        // a lateinit filled in here.
        TSBApplication.appContext.appComponent.inject(this)

        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[EventViewModel::class.java]
        binding.eventsViewModel = viewModel
        // Lets data-binding expressions observe the view model's LiveData against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Set true when onCreateView returns the already inflated binding.
     */
    private var bindingAttached = false
    private var dialogWindow: Window? = null
    private var eventListenerRegistration: ListenerRegistration? = null

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            // Clearing both LiveData values means any observer attached later receives null rather
            // than the last response.
            viewModel.responseStatus.value = null
            viewModel.uiState.value = null
        }

        val savedStateHandle =
            findNavController().currentBackStackEntry?.savedStateHandle
        val loginStatus = savedStateHandle?.get<Boolean>("IS_LOGIN")

        // progressRunnable is lateinit and may never have been assigned, so the check prevents an
        // access exception here.
        if (::progressRunnable.isInitialized) {
            handler.removeCallbacks(progressRunnable)
        }
        webRtcClient?.stopStream()
        isLive = true
        isActive = false
        // With the client nulled, a later toggle goes down the startStreaming path and not the
        // startStream path.
        webRtcClient = null
        savePlaybackState()
        // The adapter is lateinit as well, so its player is released only if the adapter was
        // created.
        if (::upcomingEventDetailAdapter.isInitialized) {
            upcomingEventDetailAdapter.releasePlayer()
        }
        removeFirestoreListener()
        setPlayerVisible(false)
        try {
            // Clears FLAG_SECURE on the dialog window and keep-screen-on on the activity window.
            // The activity is touched only while the fragment is still added, and any exception is
            // ignored.
            dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            if (activity != null && isAdded) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } catch (ex: Exception) {
        }
        // The timer is cancelled and dropped so its ticks cannot reach this destroyed fragment.
        countdownTimer?.cancel()
        countdownTimer = null
    }

}
