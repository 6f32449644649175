package com.evnemex.app.events.presentation.fragment

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BlankFragment
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.e_2
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.events.presentation.adapter.UpcomingEventDetailsPagerAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import app.security2.CryptoUtils
import app.databinding.EventsDetailBinding
import app.di.DaggerViewModelFactory
import zd.EventContent
import app.model3.EventMedia
import app.model3.EventPricing
import app.model3.EventVideoDisplayModel
import app.model3.InitiateRegisterResponseModel
import app.model3.RegisterEventDetail
import app.model3.RegisterEventDetailResponse
import app.model3.RelatedEvents
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.WebRTCClient
import javax.inject.Inject
import app.api.model.ProfileData
import org.webrtc.SurfaceViewRenderer

class UpcomingEventDetailsFragment : BlankFragment(), View.OnClickListener,
    CommonCallBack, EventPurchasedDialogFragment.EventConfirmationCallback, IWebRTCListener, IDataChannelObserver,
    EventListener<e_2>, BluetoothConnectPermissionDelegate {

    companion object {
        /**
         * Shared by every instance of this fragment, so one fragment's setPlayer() replaces the
         * player seen by all of them.
         */
        private var exoPlayer: ExoPlayer? = null

        fun getPlayer(): ExoPlayer? {
            return exoPlayer
        }

        fun setPlayer(player: ExoPlayer?) {
            exoPlayer = player
        }

    }

    private var eventInfo: RegisterEventDetailResponse? = null
    private var bindingAttached = false
    private var isLoggedIn = false
    private var bottomNavCallback: HideBottomNavigation? = null

    private var exoPlayerTotalDuration: Long = 0L

    private lateinit var dataSourceFactory: DataSource.Factory
    private var isHeaderHidden = false
    private lateinit var playerView: PlayerView
    private lateinit var exoFullScreenIcon: ImageView
    private lateinit var fullScreenExitIcon: ImageView
    private lateinit var playerContainer: FrameLayout
    private lateinit var bottomOverlayLayout: FrameLayout
    private lateinit var crossImage: ImageView
    private var currentPageIndex = 0
    private var isFullScreen = false
    private var isRecreating = false
    private var isFeedsSwapped = false
    private var isMuted = false
    private var fullScreenDialog: Dialog? = null
    lateinit var upcomingEventDetailAdapter: UpcomingEventDetailsPagerAdapter
    private var currentSlide = 0
    private var eventListenerRegistration: ListenerRegistration? = null
    private var dialogWindow: Window? = null
    private var countdownTimer: CountDownTimer? = null
    private lateinit var detailsAdapter: ProfileData

    private var isLive = false
    private var eventSession: EventPricing? = null

    private var isActive = false

    private lateinit var binding: EventsDetailBinding
    private lateinit var viewModel: EventViewModel
    private lateinit var eventContent: EventContent
    private var eventItems: ArrayList<RelatedEvents> = arrayListOf()
    val eventDetailItems: MutableList<EventVideoDisplayModel> = mutableListOf()
    private var eventInfo2: InitiateRegisterResponseModel? = null
    private var sessionKey: String? = null

    @Inject
    lateinit var analytics: DaggerViewModelFactory

    private var player: ExoPlayer? = null
    private var isFirstLoad = true
    private var isLive2 = false
    private var isPaid = false
    private var elapsedSeconds = 0
    private var resumePosition: Long = 0
    private var hasUserLeft: Boolean = false
    private val SERVER_ADDRESS = "streaming.example:5080"
    private val defaultAppName = "play"
    /**
     * Resolved from the application context when the fragment object is created, so it does not
     * depend on the fragment being attached.
     */
    private val serverUrl: String =
        TSBApplication.mainAppContext.getString(R.string.event_server_url, SERVER_ADDRESS)
    private var webRtcClient: WebRTCClient? = null
    private var streamId: String? = null
    private var localRenderer: SurfaceViewRenderer? = null
    private var remoteRenderer: SurfaceViewRenderer? = null
    private var cameraSpinner: Spinner? = null
    private var audioSpinner: Spinner? = null
    private val enableDataChannel: Boolean = true
    private var isPlaying = false

    val reconnectDelayMillis: Int = 3000

    private var firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Bound to the main looper, so progressRunnable touches views and the client on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    // Keeps trying to start the stream until it is streaming
    private var progressRunnable: Runnable = object : Runnable {
        override fun run() {
            // Both checks are re-read after startStream(), so a retry is queued only if the client
            // still reports it is not streaming. webRtcClient must be set before this runs, or the
            // !! throws.
            if (!hasUserLeft && !webRtcClient!!.isStreaming && !isPlaying) {
                webRtcClient!!.startStream()
                webRtcClient?.setSwappedFeeds(!isFullScreen)
                if (streamId === "join") {
                    localRenderer!!.setZOrderOnTop(true)
                }
            }
            if (!hasUserLeft && !webRtcClient!!.isStreaming && !isPlaying) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Below Q there is no hasCallbacks(), so older devices post unconditionally;
                    // on Q and later this keeps a single pending retry even if run() is triggered
                    // from elsewhere.
                    if (!handler.hasCallbacks(this)) {
                        // Retries are spaced by reconnectDelayMillis (3000 ms) and stop once
                        // hasUserLeft or isPlaying is set.
                        handler.postDelayed(this, reconnectDelayMillis.toLong())
                    }
                } else {
                    handler.postDelayed(this, reconnectDelayMillis.toLong())
                }
            }
        }
    }

    private var isCallActive = true
    private var playbackPositions: HashMap<Int, Long> = HashMap()


    private val controlsHandler = Handler(Looper.getMainLooper())
    private var hideRunnable = Runnable {
        hideMediaViews()
    }
    private val backgroundHandler = Handler(Looper.getMainLooper())

    private var hideControlsRunnable = Runnable {
        hideControls()
    }

    private fun updateDurationLabel() {
        // The label is shown only for a registered, unpaid, past transaction that was not
        // cancelled; a null flag counts as not matching.
        if (eventContent.isRegistered == true &&
            eventContent.isTxnCancelled == false &&
            eventContent.isPaid == false &&
            eventContent.pastTranscation == true
        ) {
            viewModel.subtitleVisibility.value = View.VISIBLE
            binding.dateText.visibility = View.VISIBLE
            binding.nextIcon.visibility = View.VISIBLE
            // A missing duration is shown as 0, i.e. "00 mins long".
            binding.dateText.text = formatDuration(eventContent.duration?.toInt() ?: 0)
        } else {
            viewModel.subtitleVisibility.value = View.GONE
        }
    }

    private fun onPrimaryClick(view: View) {
        enterFullscreen()
    }


    private fun toggleAudio() {
        if (!isMuted) {
            webRtcClient!!.enableAudio()
        } else {
            webRtcClient!!.disableAudio()
        }
    }


    private fun onSecondaryClick(view: View) {
        exitFullscreen()
    }


    private fun populateEventPages(modelData: EventMedia) {
        if (!modelData.equals(null)) {
            // The previous adapter's player is released before the adapter is replaced, so it does
            // not keep playing behind the new pages.
            if (this::upcomingEventDetailAdapter.isInitialized) {
                upcomingEventDetailAdapter.releasePlayer()
            }
            val videos = modelData.mediaVideos
            if (!videos.isNullOrEmpty()) {
                // Videos are added before images, so video pages (type 2) always precede image
                // pages (type 1).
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
            upcomingEventDetailAdapter =
                UpcomingEventDetailsPagerAdapter(
                    eventDetailItems,
                    ItemClickEventListener()
                )
            binding.bannerView.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            binding.bannerView.viewPager.adapter = upcomingEventDetailAdapter
            binding.bannerView.bannerLayout.visibility = View.VISIBLE
            // Posted rather than called directly, so page 0 is reported after the adapter
            // assignment above has been handled by the pager.
            Handler(Looper.getMainLooper()).postDelayed({
                selectFirstPage()
            }, 100)

            val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentSlide = position
                    // Image pages pause the adapter's playback; any other page type resumes it.
                    if (eventDetailItems.isNotEmpty() && eventDetailItems[currentSlide].itemType == 1) {
                        upcomingEventDetailAdapter.pausePlayback()
                    } else {
                        upcomingEventDetailAdapter.resumePlayback()
                    }

                    onPositionChanged(position)
                }
            }
            binding.bannerView.viewPager.registerOnPageChangeCallback(pageCallback)
            setupPageListener()

        }
    }



    private fun onScreenTapped(view: View) {

        if (binding.fullExitScreenIcon.visibility == View.VISIBLE) {
            binding.fullExitScreenIcon.visibility = View.GONE
            binding.bookmarkIcon.visibility = View.GONE
            binding.closeIcon.visibility = View.GONE
            binding.backIcon.visibility = View.GONE
            // The sort spinner is hidden in both branches; tapping never shows it.
            binding.sortSpinner.visibility = View.GONE
        } else {
            binding.fullExitScreenIcon.visibility = View.VISIBLE
            binding.bookmarkIcon.visibility = View.VISIBLE
            binding.closeIcon.visibility = View.VISIBLE
            binding.backIcon.visibility = View.VISIBLE
            binding.sortSpinner.visibility = View.GONE
            // The pending hide is removed first so repeated taps restart the 5 s timer instead of
            // stacking several hides.
            controlsHandler.removeCallbacks(hideRunnable)
            controlsHandler.postDelayed(hideRunnable, 5000)
        }

    }


    private fun selectFirstPage() {
        onPositionChanged(0)
    }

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
        // Minutes are zero-padded to two digits: 125 gives "2 hour 05 mins long", 60 gives "1 hour
        // 00 mins long", 45 gives "45 mins long".
        var minutes = (totalMinutes % 60).toString()
        if (minutes.length == 1) {
            minutes = "0$minutes"
        }

        val hours = totalMinutes / 60
        return if (hours > 0) {
            "$hours hour $minutes mins long"
        } else {
            "$minutes mins long"
        }

    }

    private fun applyRegistrationResponse(response: RegisterEventDetail?) {
        // Throws if the decrypted id is not an integer string, so a malformed or missing eventId
        // aborts the whole update before eventContent is changed.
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
        // A null response or null tags gives an empty list rather than null.
        val region = response?.tags ?: arrayListOf()
        val videoUrl = CryptoUtils.decrypt(response?.videoUrl)
        // These locals shadow the fragment's streamId and isLive fields; only eventContent
        // receives the new values, and the fields keep their old ones.
        val streamId = CryptoUtils.decrypt(response?.streamId)
        val isPastTransaction = response?.pastTranscation
        val isLive = response?.isLive
        val eventDate = response?.eventDate
        val refundDetail = response?.refundDetails
        // copy() keeps every eventContent field not listed here, so anything the registration
        // response lacks stays as before.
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
            amount = amount,
            pastTranscation = isPastTransaction,
            tags = region,
            eventDescription = eventDescription,
            discount = discount,
            tax = tax,
            txnId = txnId,
            txnDate = txnDate,
            txnStatus = txnStatus,
            paidAmount = paidAmount,
            isLive = isLive,
            refundDetail = refundDetail
        )
        // Runs after eventContent is replaced, so the view reflects the new response.
        refreshEventView()
    }



}
