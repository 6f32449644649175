/*
 * Once the home list settles, finds the first item with view type 223 and asks the RecyclerView
 * for a view holder at its position. No holder means the row is not laid out, so the activity's
 * ExoPlayer stops playing when ready. A holder means the row is on screen, so a player that is not
 * playing is resumed, but only while the fragment is added.
 */
package com.evnemex.app.home.presentation.view.fragment

import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.home.data.model.request.HomeDataModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity

// When scrolling stops, pauses the home video player if the video item is off screen
// and resumes it if the item is on screen.
class AutoPlayScrollListener(
    private val modelList: List<HomeDataModel>,
    private val fragment: HomeFragment
) : RecyclerView.OnScrollListener() {
    public override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Acts only when scrolling has fully stopped, not on each drag or fling change.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // With no item of that type in the list, nothing is paused or resumed.
            val videoData: HomeDataModel? = modelList.find(ViewType223Filter)
            if (videoData == null) return

            // The list index serves as the adapter position, so modelList must follow the
            // adapter's item order.
            val index = modelList.indexOf(videoData)
            // This is null when that position has no bound view, for example after it scrolls off
            // screen.
            val videoViewHolder: RecyclerView.ViewHolder? =
                fragment.binding.itemsList.findViewHolderForAdapterPosition(index)

            // Pause if not visible; resume if visible and paused
            if (videoViewHolder == null &&
                (fragment.getActivity() as HomeActivity).getExoPlayer() != null
            ) {
                val activity = fragment.getActivity()
                val exoPlayer = (activity as HomeActivity).getExoPlayer()
                if (exoPlayer != null) {
                    // Clearing play-when-ready pauses without releasing the player, so a later
                    // resume continues from the same point.
                    exoPlayer.setPlayWhenReady(false)
                }
                val activity2 = fragment.getActivity()
                val exoPlayer2 = (activity2 as HomeActivity).getExoPlayer()
                if (exoPlayer2 != null) {
                    exoPlayer2.getPlaybackState()
                }
            } else {
                val activity3 = fragment.getActivity()
                val exoPlayer3 = (activity3 as HomeActivity).getExoPlayer()
                if (exoPlayer3 != null && !exoPlayer3.isPlaying() && fragment.isAdded()) {
                    val activity4 = fragment.getActivity()
                    val exoPlayer4 = (activity4 as HomeActivity).getExoPlayer()
                    if (exoPlayer4 != null) {
                        exoPlayer4.setPlayWhenReady(true)
                    }
                    val activity5 = fragment.getActivity()
                    val exoPlayer5 = (activity5 as HomeActivity).getExoPlayer()
                    if (exoPlayer5 != null) {
                        exoPlayer5.getPlaybackState()
                    }
                }
            }
        }
    }
}
