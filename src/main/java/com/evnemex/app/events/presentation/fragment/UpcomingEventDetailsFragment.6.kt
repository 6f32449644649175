/*
 * Shows the details of one upcoming event and switches its screen between a registration view, a
 * status view and a fullscreen landscape player. observeEventState reads the view model's UI
 * state, turns the loading placeholder on or off, and on event data stores eventContent and
 * chooses which view to show or asks for the registered event's details. startCountdown reads the
 * stored eventContent and starts a timer for the time left before the event begins, measured
 * against the server's clock. enterFullscreen and exitFullscreen toggle the same sets of views in
 * opposite directions and keep isFeedsSwapped and the WebRTC feed swap in step. binding, viewModel
 * and eventContent are lateinit, so they must be assigned before these methods run.
 */
package com.evnemex.app.events.presentation.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import payment.request.TransactionRequest
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.e_2
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.di.ViewModelFactory
import app.base.BlankFragment
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.WebRTCClient
import app.domain.state.UiEvent
import app.security2.CryptoUtils
import app.databinding.EventsDetailBinding
import app.model3.EventContent
import app.model3.InitiateRegisterResponseModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class UpcomingEventDetailsFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    EventPurchasedDialogFragment.EventConfirmationCallback, IWebRTCListener,
    IDataChannelObserver, EventListener<e_2>, BluetoothConnectPermissionDelegate {

    companion object {
        /**
         * Held in the companion object, so one player reference is shared by every instance of
         * this fragment, not owned by one.
         */
        var exoPlayer: ExoPlayer? = null
    }

    /**
     * Bound to the main looper, so the runnables it posts can touch views, which must happen on
     * the UI thread.
     */
    private val backgroundHandler =
            Handler(Looper.getMainLooper())  // Handler for background tasks like hiding controls
    /**
     * Hides the same header, footer, controls, exit button and overlay views that enterFullscreen
     * makes visible, so after it runs only the landscape player stays on screen.
     */
    private var hideControlsRunnable = Runnable {
        // Hide the player controls after a delay
        binding.fullscreenHeader.visibility = View.GONE
        binding.exitFullscreenButton.visibility = View.GONE
        binding.fullscreenFooter.visibility = View.GONE
        binding.fullscreenControls.visibility = View.GONE
        binding.playerOverlay.visibility = View.GONE
    }

    private lateinit var playerContainer: FrameLayout
    private var currentPageIndex = 0
    private lateinit var crossImage: ImageView
    private var isFullScreen = false
    private var isFeedsSwapped = false
    private var isMuted = false
    private var countdownTimer: CountDownTimer? = null // Countdown timer for event
    private lateinit var binding: EventsDetailBinding
    private lateinit var viewModel: EventViewModel
    private lateinit var eventContent: EventContent
    /**
     * When true, the next EVENT_DATA state cannot show the registration view, and that state then
     * resets the flag to false.
     */
    private var eventEnded = false
    private var startTimeMillis: Long = 0L
    private var eventInfo2: InitiateRegisterResponseModel? = null

    private lateinit var dataSourceFactory: DataSource.Factory
    private var sessionKey: String? = null

    @Inject
    lateinit var analytics: ViewModelFactory

    private var webRtcClient: WebRTCClient? = null
    private var isFirstLoad = true // To track the first load of the fragment
    private var isCallActive = false // To track the call active state


    @SuppressLint
    private fun enterFullscreen() {
        // Hide the system bars and set landscape orientation
        val decorView =  this.activity?.window?.decorView
        // Immersive sticky mode together with the fullscreen and hide-navigation flags keeps the
        // status and navigation bars hidden until the user swipes from the edge.
        decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        (activity as HomeActivity).supportActionBar?.hide()
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        binding.fullscreenControls.visibility = View.VISIBLE
        binding.fullscreenHeader.visibility = View.VISIBLE
        binding.fullscreenFooter.visibility = View.VISIBLE
        binding.exitFullscreenButton.visibility = View.VISIBLE
        binding.playerOverlay.visibility = View.GONE
        binding.landscapeLayout.visibility = View.VISIBLE
        binding.portraitPlayerLayout.visibility = View.GONE
        binding.eventInfoLayout.visibility = View.GONE
        binding.eventDescriptionLayout.visibility = View.GONE
        binding.eventHeaderLayout.visibility = View.GONE
        binding.eventActionsLayout.visibility = View.GONE

        binding.bottomLayout.visibility = View.GONE
        binding.landscapePlayerContainer.visibility = View.VISIBLE
        webRtcClient?.setSwappedFeeds(false)
        isFeedsSwapped = true


        // Runs after all the visibility changes, so the player views are set up within the layout
        // that is now in landscape.
        setPlayerVisible(isMuted)
        scheduleHide()
    }

    @SuppressLint
    private fun exitFullscreen() {
        // Show the system bars and restore portrait orientation
        val decorView =  this.activity?.window?.decorView
        decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
        (activity as HomeActivity).supportActionBar?.show()
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.eventHeaderLayout.visibility = View.VISIBLE
        binding.eventActionsLayout.visibility = View.VISIBLE
        binding.portraitPlayerLayout.visibility = View.VISIBLE
        binding.eventInfoLayout.visibility = View.VISIBLE
        binding.eventDescriptionLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.fullscreenControls.visibility = View.GONE
        binding.fullscreenHeader.visibility = View.GONE
        binding.landscapePlayerContainer.visibility = View.GONE
        binding.fullscreenFooter.visibility = View.GONE
        binding.exitFullscreenButton.visibility = View.GONE
        binding.playerOverlay.visibility = View.GONE
        binding.landscapeLayout.visibility = View.GONE

        webRtcClient?.setSwappedFeeds(true)
        isFeedsSwapped = false
        // If the title is still visible, the player controls and mute button are hidden rather
        // than restored.
        if (viewModel.titleVisibility.value != View.VISIBLE) {
            setPlayerVisible(isMuted)
        }else{
            binding.playerControls.visibility = View.GONE
            binding.muteButton.visibility = View.GONE
        }
    }

    private fun startCountdown() {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val startDate = sdf.parse("${eventContent.eventDate} ${eventContent.eventStartTime}")
            val serverTime =
                eventContent.serverTime?.let { sdf1.parse(it) }
            try {
                // A null server time makes the !! throw here; the inner catch handles it and no
                // timer starts. For example, a start time of 18:30 and a server time of 18:00:00
                // on the same day give 1,800,000 ms, so the timer runs for 30 minutes.
                val milliseconds = startDate?.time?.minus(serverTime?.time!!)
                // An event that has already started or is starting now gives zero or less, and
                // then no timer is created.
                if (milliseconds!! > 0) {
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

    private fun observeEventState() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Reads the current value instead of the observer's own argument, and a null state is
            // ignored.
            viewModel.uiState.value?.let {
                when (it.action) {
                    UiEvent.SHOW_SHIMMER -> {
                        // SHOW_SHIMMER is expected to carry a Boolean, and any other payload fails
                        // the cast.
                        setPlaybackState(it.data as Boolean)
                    }

                    UiEvent.NO_EVENT_DATA_FOUND -> setPlaybackState(false)

                    UiEvent.EVENT_DATA -> {
                        setPlaybackState(false)
                        eventContent = it.data as EventContent
                        // The registration view shows for an unregistered user, or for a
                        // registered user whose transaction was cancelled, but only while the
                        // event is not cancelled and has not ended. A null isCancelled makes this
                        // test false.
                        if ((eventContent.isRegistered == false || (eventContent.isRegistered == true && eventContent.isTxnCancelled == true)) && eventContent.isCancelled == false && !eventEnded) {
                            showRegistrationView()
                        } else if (eventContent.isRegistered == true) {
                            // Looks up the registered details by the encrypted transaction id when
                            // the transaction is still valid or the event itself is cancelled. A
                            // registered user with a cancelled transaction whose event is also not
                            // cancelled already took the first branch.
                            if (eventContent.isTxnCancelled == false || eventContent.isCancelled == true) {
                                viewModel.loadRegisteredEventDetail(TransactionRequest(CryptoUtils.encrypt(eventContent.txnId)))
                            } else {
                                showEventStatusView()
                            }
                        } else {
                            // Also reached when isRegistered is null, or when the event is
                            // cancelled or has ended for a user who is not registered.
                            showEventStatusView()
                        }
                        eventEnded = false
                    }
                }
            }
        }

    }
}
