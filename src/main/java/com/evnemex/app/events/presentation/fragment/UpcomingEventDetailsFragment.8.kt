/*
 * Drives an event detail screen with a video player, a WebRTC audio client, a banner slider with
 * dots, overlay controls that hide themselves and a Firestore watch record. The ExoPlayer lives in
 * the companion object, so it is shared across instances. resumePlayer starts playback and writes
 * the watch record. savePlaybackState stores the position per event in preferences, releases the
 * player and clears the shared reference. observeLoginResult reacts to an "IS_LOGIN" value on the
 * navigation state and refetches events. binding, eventContent and playbackPositions are lateinit,
 * so they must be set before the methods that read them run.
 */
package com.evnemex.app.events.presentation.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import app.converters.AppPreferences
import app.databinding.EventsDetailBinding
import app.di.ViewModelFactory
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.e_2
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.events.data.model.request.EventVideoUserData
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import eventdata.EventContent
import app.model3.EventVideoDisplayModel
import app.model3.InitiateRegisterResponseModel
import app.model3.RelatedEvent
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.WebRTCClient
import javax.inject.Inject
import org.webrtc.SurfaceViewRenderer

class UpcomingEventDetailsFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    EventPurchasedDialogFragment.EventConfirmationCallback, IWebRTCListener, IDataChannelObserver,
    EventListener<e_2>, BluetoothConnectPermissionDelegate {

    /**
     * Static across fragment instances, so a player outlives any one view; savePlaybackState sets
     * it to null after releasing it so nothing reuses a released player.
     */
    companion object {
        var player: ExoPlayer? = null
    }

    private lateinit var binding:EventsDetailBinding
    private lateinit var viewModel: EventViewModel
    private lateinit var eventContent: EventContent
    private var eventInfo2: InitiateRegisterResponseModel? = null
    private lateinit var playerView: PlayerView
    private var isFullScreen = false
    private lateinit var exoFullScreenIcon: ImageView
    private lateinit var mainFrameLayout: FrameLayout
    private lateinit var crossImage: ImageView
    private var currentPageIndex = 0
    /**
     * Filled only by savePlaybackState, from the player just before release.
     */
    private var resumePosition: Long = 0L
    private var sessionKey: String? =null
    @Inject
    lateinit var analytics: ViewModelFactory
    private var webRtcClient: WebRTCClient? = null
    private var streamId: String? = null
    private var localRenderer: SurfaceViewRenderer? = null
    /**
     * Set to true when a login result arrives while the events-refresh preference flag is on.
     */
    private var isLive3 = false


    private var eventItems = ArrayList<RelatedEvent>()
    /**
     * Guards observeLoginResult so one login result is handled once.
     */
    private var isLoggedIn = false

    private val eventDetailItems: List<EventVideoDisplayModel> = ArrayList()

    private lateinit var firestore: FirebaseFirestore
    private var eventListenerRegistration: ListenerRegistration? = null


    private lateinit var handler: Handler
    private var currentSlide = 0

    private var isMuted2 = false
    private var isCallActive: Boolean = false

    private var elapsedSeconds: Int = 0
    private var isFirstLoad: Boolean = true
    // Key: event content id, value: last playback position
    private lateinit var playbackPositions: HashMap<Int, Long>

    private val controlsHandler = Handler(Looper.getMainLooper())
    private lateinit var hideRunnable: Runnable

    /**
     * Does nothing when there is no player or it is not playing.
     */
    private fun pausePlayer() {
        player?.let {
            if (it.isPlaying) {
                player?.n(false)
            }
        }
    }

    /**
     * The watch record is written only when playback was stopped before, so calling this on a
     * player that is already playing writes nothing.
     */
    private fun resumePlayer() {
        player?.let {
            if (!it.isPlaying) {
                player?.n(true)
                sendWatchEvent()
            }
        }
    }

    /**
     * Bound to the main looper, so the posted runnable may touch views directly.
     */
    private val backgroundHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the same three views that toggleControls shows.
     */
    private var hideControlsRunnable = Runnable {
        binding.fullScreenIcon.visibility = View.GONE
        binding.overlayVolumeIcon.visibility = View.GONE
        binding.controlsOverlay.visibility = View.GONE
    }

    /**
     * Writes the watch record only for a non-empty user id; an empty id writes nothing.
     */
    private fun sendWatchEvent() {

        val userId = AppUtils.getUserIdOrEmpty()
        // Any exception is swallowed, including the one raised when firestore has not been
        // initialised yet, so a failed write never reaches the caller.
        try {
                var finalId = userId
                if (userId.isNotEmpty()) {

                    // Firestore document ids cannot contain "/", which would split the path into
                    // further segments. So slashes are stripped from the id, a guest's or a
                    // logged-in user's, as listenForVideo does.
                    finalId = userId.replace("/", "")

                    firestore.a("EventVideo")
                        .a(finalId)
                        .l(EventVideoUserData(DeviceInfoUtils.getAndroidId()))
                }
        }catch (_:Exception){}
    }

    // Saves the player state and playback position, then releases the player
    private fun savePlaybackState() {
        // eventContent must be initialised, because the map key is read from it; a null id is
        // stored under key 0.
        player?.let {
            isCallActive = it.F()
            currentPageIndex = it.U()
            resumePosition = it.getCurrentPosition()

            // A video played to its end is saved as 0, so it starts from the beginning next time:
            // with a duration of 60000 ms and a position of 60000 ms, the entry becomes 0L.
            if (it.currentPosition >= it.duration)
                playbackPositions[eventContent.id?:0] = 0L
            else
                playbackPositions[eventContent.id?:0] = it.currentPosition
            elapsedSeconds = it.U()
            isFirstLoad = it.F()
            it.release()
        }
        // Set outside the let, so the shared reference ends up null whether or not a player
        // existed.
        player = null
        // The whole map is copied into the preference model and written back, so entries for other
        // events are kept.
        AppPreferences.getPrefModel().apply {
            setEventVideoLength(playbackPositions)
        }.also { AppPreferences.applyPrefModel(it) }
    }

    /**
     * Does nothing when no listener was registered.
     */
    private fun removeFirestoreListener() {
        eventListenerRegistration?.remove()
    }


    private fun <T> setNavigationResult(
        fragment: Fragment,
        key: String,
        value: T
    ) {
        // Each link in the chain is a safe call, so a missing link skips the write without an
        // error.
        NavHostFragment.findNavController(fragment)
            .J()
            ?.h()
            ?.k(key, value)
    }



    /**
     * currentPos must be in 0 until size, or the dots array lookup throws; for example, size 3
     * with currentPos 1 adds three inactive dots and then marks the second one active.
     */
    private fun updateSliderDots(currentPos: Int) {
        val size = eventDetailItems.size
        val dots = arrayOfNulls<ImageView>(size)
        // Old dots are removed first, so repeated calls don't pile up dots.
        binding.bannerView.sliderDotsLayout.removeAllViews()
        if (size > 1) {
            for (i in 0 until size) {
                dots[i] = ImageView( TSBApplication.mainAppContext)
                dots[i]!!.setImageDrawable(
                    ContextCompat.e(TSBApplication.mainAppContext, R.drawable.slider_deactive_dot)
                )
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so the gap between dots does not scale with screen
                // density.
                params.setMargins(8, 0, 8, 0)
                binding.bannerView.sliderDotsLayout.addView(dots[i], params)
            }

            dots[currentPos]!!.setImageDrawable(
                ContextCompat.e(TSBApplication.mainAppContext, R.drawable.slider_active_dot)
            )
        } else {
            // With zero or one item, the dot row is hidden; this method never sets it back to
            // VISIBLE.
            binding.bannerView.sliderDotsLayout.visibility = View.GONE
        }
    }

    // Shows the player controls and hides them again after 5 seconds, or hides them right away
    private fun toggleControls(view: View) {
        if (!binding.fullScreenIcon.isVisible) {
            binding.fullScreenIcon.visibility = View.VISIBLE
            binding.overlayVolumeIcon.visibility = View.VISIBLE
            binding.controlsOverlay.visibility = View.VISIBLE
            // Any pending hide is cancelled before a new one is posted, so tapping again while the
            // controls are shown restarts the full 5-second delay.
            backgroundHandler.removeCallbacks(hideControlsRunnable)
            backgroundHandler.postDelayed(hideControlsRunnable, 5000L)
        } else {
            binding.fullScreenIcon.visibility = View.GONE
            binding.overlayVolumeIcon.visibility = View.GONE
            binding.controlsOverlay.visibility = View.GONE
        }
    }


    /**
     * The MediaItem is tagged with the HLS MIME type, so the player does not depend on the URL's
     * extension; nothing happens when the player is null.
     */
    private fun loadStream(url: String) {
        val mediaItem = MediaItem.Builder()
            .i(url)
            .e(MimeTypes.APPLICATION_M3U8)
            .a()
        player?.o(mediaItem)
        player?.e()
        player?.V(0)
    }

    private fun onVolumeIconClick(view: View) {
        // webRtcClient must be created before this handler runs, or the !! throws a
        // NullPointerException; the current audio state decides which way the toggle goes.
        if (!webRtcClient!!.isAudioOn) {
            isMuted2 = false
            // Both icons are updated together, so the inline and overlay volume icons always show
            // the same state.
            binding.volumeIcon.setImageDrawable(
                ContextCompat.e(TSBApplication.mainAppContext, R.drawable.volume_up)
            )
            binding.overlayVolumeIcon.setImageDrawable(
                ContextCompat.e(TSBApplication.mainAppContext, R.drawable.volume_up)
            )
            webRtcClient!!.enableAudio()
        } else {
            isMuted2 = true
            binding.volumeIcon.setImageDrawable(
                ContextCompat.e(TSBApplication.mainAppContext, R.drawable.mute_volume)
            )
            binding.overlayVolumeIcon.setImageDrawable(
                ContextCompat.e(TSBApplication.mainAppContext, R.drawable.mute_volume)
            )
            webRtcClient!!.disableAudio()
        }
    }

    /**
     * Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
     */
    private fun observeLoginResult() {
        findNavController()
            .C()
            ?.h()?.f<Boolean>("IS_LOGIN")
            ?.j(viewLifecycleOwner) { result ->
                if (result && !isLoggedIn) {
                    findNavController()
                        .C()
                        ?.h()?.h<Boolean>("IS_LOGIN")
                    isLoggedIn = true
                    // The refresh flag is cleared in preferences before the refetch, so a later
                    // login result does not trigger another fetch.
                    if (AppPreferences.getPrefModel().isEventsDataRefresh()) {
                        isLive3 = true
                        AppPreferences.getPrefModel().apply {
                            setEventsDataRefresh(false)
                        }.also { AppPreferences.applyPrefModel(it) }
                        setPlaybackState(true)
                        viewModel.fetchEventListWithCheck()
                        player?.f(1f)

                    }
                }
            }
    }

    /**
     * Behaves exactly like onVolumeIconClick, so both buttons toggle the same WebRTC audio and
     * keep isMuted2 in step.
     */
    private fun onOverlayVolumeIconClick(view: View) {
        if (!webRtcClient!!.isAudioOn) {
            isMuted2 = false
            binding.volumeIcon.setImageDrawable(
                ContextCompat.e(TSBApplication.mainAppContext, R.drawable.volume_up)
            )
            binding.overlayVolumeIcon.setImageDrawable(
                ContextCompat.e(TSBApplication.mainAppContext, R.drawable.volume_up)
            )
            webRtcClient!!.enableAudio()
        } else {
            isMuted2 = true
            binding.volumeIcon.setImageDrawable(
                ContextCompat.e(TSBApplication.mainAppContext, R.drawable.mute_volume)
            )
            binding.overlayVolumeIcon.setImageDrawable(
                ContextCompat.e(TSBApplication.mainAppContext, R.drawable.mute_volume)
            )
            webRtcClient!!.disableAudio()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun closeFullscreenDialog() {
        // playerView must be attached to a parent at this point, or the cast to ViewGroup throws.
        crossImage.visibility = View.GONE
        // 1. Set back to portrait
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 2. Remove player from its current parent
        (playerView.parent as ViewGroup).removeView(playerView)
        // 3. Add back to original layout
        mainFrameLayout.addView(playerView)
        // 4. Update icon
        exoFullScreenIcon.setImageDrawable(
            ContextCompat.e(TSBApplication.mainAppContext, R.drawable.ic_fullscreen_open)
        )
        // 5. Reset fullscreen flag
        isFullScreen = false
        // 6. Dismiss dialog
        fullScreenDialog?.dismiss()



    }

    /**
     * Null until a fullscreen dialog is created; closeFullscreenDialog dismisses it through a safe
     * call.
     */
    private var fullScreenDialog: Dialog? = null


}
