/*
 * Decides how an event's detail screen shows its media: it styles the toolbar, then branches on
 * the event's past-purchase flag, type and live state to either reveal the player view and hand it
 * a video URL, or reveal the details group and begin a stream by its id. The fragment implements
 * several callback and listener interfaces so the hosting activity and streaming code can call
 * back into it. The ExoPlayer is held in the companion object, while binding, viewModel and
 * eventContent are lateinit and must be set before updateContentVisibility runs.
 */
package com.evnemex.app.events.presentation.fragment

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import app.base.BlankFragment
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.e_2
import com.starbucks.`in`.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import databinding.UpcomingEventDetailsBinding
import eventdata.EventContent
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener

class UpcomingEventDetailsFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    EventPurchasedDialogFragment.EventConfirmationCallback, IWebRTCListener, IDataChannelObserver,
    EventListener<e_2>, BluetoothConnectPermissionDelegate {


    private lateinit var binding: UpcomingEventDetailsBinding
    private lateinit var viewModel: EventViewModel
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so the
     * visibility logic depends on it being set first.
     */
    private lateinit var eventContent: EventContent

    // Player instance shared across fragment instances
    companion object {
        var player: ExoPlayer? = null
    }
    private lateinit var hideRunnable: Runnable

    private fun setupToolbar() {
        binding.searchBar.container.setBackgroundColor(requireContext().getColor(R.color.whites_white_100_primary))
        binding.searchBar.titleText.setTextColor(requireContext().getColor(R.color.blacks_black_100))
        binding.searchBar.titleText.text = getString(R.string.event_details)
        binding.searchBar.backButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.navigation_left_black_058_icon
            )
        )
    }


    // Past purchases play their recorded video; current events start the live stream or the video.
    private fun updateContentVisibility() {
        if (eventContent.pastTranscation == true) {
            // Both types need a non-empty videoUrl, and the type match ignores case, so "live
            // streaming" qualifies too.
            if ((!eventContent.videoUrl.isNullOrEmpty() && eventContent.eventType.equals(
                    "Video on demand",
                    true
                )) || ((!eventContent.videoUrl.isNullOrEmpty()) && eventContent.eventType.equals(
                    "Live Streaming",
                    true
                ))
            ) {
                // Plays when txnStatus is null or empty, or when it is not CANCELLED in any case
                // and isCancelled is exactly false; a null isCancelled blocks playback because
                // null == false is false.
                if (eventContent.txnStatus.isNullOrEmpty() || (!eventContent.txnStatus.isNullOrEmpty()
                            && !eventContent.txnStatus.equals("CANCELLED", true) && eventContent.isCancelled == false)
                ) {
                    viewModel.titleVisibility.value = View.GONE
                    binding.playerView.visibility = View.VISIBLE
                    initPlayer(eventContent.videoUrl ?: "")
                }
            }
        } else {
            // liveState must be exactly true; a null liveState skips this branch.
            if (eventContent.eventType.equals("Live Streaming", true)
                && eventContent.liveState == true && !eventContent.streamId.isNullOrEmpty()
            ) {
                viewModel.titleVisibility.value = View.GONE
                binding.playerView.visibility = View.GONE
                binding.groupDetails.visibility = View.VISIBLE
                // On API 31 (S) and above the fragment registers itself as the activity's
                // Bluetooth permission delegate and requests code 111 instead of calling
                // startStreaming here; the cast throws if the host is not a HomeActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (activity as HomeActivity).setBluetoothPermissionDelegate(this)
                    (activity as HomeActivity).requestPermissionByCode(111)
                } else {
                    startStreaming(eventContent.streamId)
                }
            } else if (eventContent.eventType.equals("Video on demand", true) &&
                eventContent.liveState == true
            ) {
                viewModel.titleVisibility.value = View.GONE
                binding.groupDetails.visibility = View.GONE
                binding.playerView.visibility = View.VISIBLE
                // This branch does not check videoUrl, so a null URL reaches initPlayer as an
                // empty string.
                initPlayer(eventContent.videoUrl ?: "")
            }
        }
    }

}
