/*
 * Pages through event media, showing an image for `itemType` 1 and playing a looping video for
 * `itemType` 2. Only one `ExoPlayer` exists at a time, held in
 * `UpcomingEventDetailsFragment.exoPlayer`. Binding a video page releases any existing player and
 * builds a new one that reads through the shared cache with an HTTP upstream. `playerHolder`
 * records the holder that last built the player. `onViewAttachedToWindow` rebinds a video page
 * attached under a different holder, which moves playback to that page. `pausePlayback`,
 * `resumePlayback` and `releasePlayer` act on the shared player.
 */
package com.evnemex.app.events.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader
import app.databinding.VideoCardBinding
import app.model3.EventVideoDisplayModel
import zd.EventContent
import com.evnemex.app.events.presentation.fragment.UpcomingEventDetailsFragment

class UpcomingEventDetailsPagerAdapter(
    private var model: List<EventVideoDisplayModel>,
    private var listener: ItemClickEvent
) :
    RecyclerView.Adapter<UpcomingEventDetailsPagerAdapter.MediaViewHolder>() {

    /**
     * The application-wide cache wraps the HTTP source in `setupPlayer`, so video bytes already
     * cached can be read without a new download.
     */
    private val cache: Cache = TSBApplication.cache
    interface ItemClickEvent {
        fun onResponse(response: EventContent, position: Int)
    }

    inner class MediaViewHolder(
        private var binding: VideoCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: EventVideoDisplayModel) {
            // Types other than 1 and 2 change nothing, so a recycled holder keeps its previous
            // content.
            if (model.itemType == 1) {
                setOverlayVisible(false)
                binding.menuButton.visibility = View.VISIBLE
                binding.player.visibility = View.GONE
                ImageLoader.loadImage(
                    binding.menuButton,
                    model.data,
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.learn_about_coffee_placeholder)
                )
            }
            if (model.itemType == 2) {
                setOverlayVisible(true)
                // With null or empty data, a video page keeps its thumbnail shown and creates no
                // player.
                if (!model.data.isNullOrEmpty()) {
                    binding.menuButton.visibility = View.GONE
                    binding.player.visibility = View.VISIBLE
                    playUrl(model.data!!)
                }
            }
        }

        private fun playUrl(url: String) {
            setupPlayer(
                object : Player.Listener {
                    // The thumbnail is hidden the first time playback starts. Pausing later does
                    // not show it again.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        if (isPlaying) {
                            setOverlayVisible(false)
                        }
                    }
                },
                url
            )
        }

        private fun setupPlayer(listener: Player.Listener, url: String) {
            // Any existing shared player is released before a new one is built, so the previously
            // playing page stops.
            if (UpcomingEventDetailsFragment.exoPlayer != null) {
                UpcomingEventDetailsFragment.exoPlayer!!.removeListener(listener)
                releasePlayer()
            }
            val playerView = binding.player
            val trackSelectorBuilder = DefaultTrackSelector(TSBApplication.mainAppContext)
            // Video track selection is capped at standard definition.
            val parametersBuilder = trackSelectorBuilder.buildUponParameters().setMaxVideoSizeSd()
            trackSelectorBuilder.setParameters(parametersBuilder)
            httpDataSourceFactory =
                DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)

            // The new player is stored in the fragment's static field so the fragment and the
            // adapter control the same instance.
            UpcomingEventDetailsFragment.exoPlayer = ExoPlayer.Builder(TSBApplication.mainAppContext)
                .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
                .setTrackSelector(trackSelectorBuilder)
                .build()
                .apply {
                    addListener(listener)
                    setPlayWhenReady(true)
                    playbackState
                    val audioAttributes = AudioAttributes.Builder()
                        .setUsage(1)
                        .setContentType(3)
                        .build()
                    // Passing false means the player does not request or respond to audio focus
                    // itself.
                    setAudioAttributes(audioAttributes, false)
                }
            playerView.setPlayer(UpcomingEventDetailsFragment.exoPlayer)
            // Recording this holder stops `onViewAttachedToWindow` from rebinding it and
            // rebuilding the player.
            playerHolder = this
            playerView.useController = false
            playerView.resizeMode = 3

            UpcomingEventDetailsFragment.exoPlayer?.setVideoScalingMode(1)

            // The media item is set and prepared only after the player is attached to the view;
            // `setPlayWhenReady(true)` above starts playback once it is ready.
            preparePlayer(url)
        }

        private fun preparePlayer(url: String) {
            val build = MediaItem.Builder().setUri(url).build()
            UpcomingEventDetailsFragment.exoPlayer?.setMediaItem(build)
            UpcomingEventDetailsFragment.exoPlayer?.prepare()
            UpcomingEventDetailsFragment.exoPlayer?.setRepeatMode(1)
        }

        private fun setOverlayVisible(visible: Boolean) {
            if (visible) {
                binding.thumbnail.visibility = View.VISIBLE
            } else {
                binding.thumbnail.visibility = View.GONE
            }
        }
    }

    /**
     * This field is assigned on each video bind in `setupPlayer` and read only there.
     */
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory

    private var playerHolder: MediaViewHolder? = null

    /**
     * Pausing only clears `playWhenReady`, so the player keeps its media and position. It does
     * nothing when no player exists.
     */
    fun pausePlayback() {
        UpcomingEventDetailsFragment.exoPlayer?.let {
            it.setPlayWhenReady(false)
            it.playbackState
        }
    }

    fun resumePlayback() {
        UpcomingEventDetailsFragment.exoPlayer?.let {
            it.setPlayWhenReady(true)
            it.playbackState
        }
    }

    /**
     * The field is nulled after release so that the next `setupPlayer` builds a fresh player and
     * the pause and resume calls become no-ops.
     */
    fun releasePlayer() {
        UpcomingEventDetailsFragment.exoPlayer?.release()
        UpcomingEventDetailsFragment.exoPlayer = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding = DataBindingUtil.inflate<VideoCardBinding>(
            LayoutInflater.from(parent.context),
            com.evnemex.app.R.layout.item_pager_upcoming_event_details,
            parent,
            false
        )
        return MediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bind(model[position])
    }

    /**
     * For example, when the user swipes back to a video page whose holder no longer owns the
     * player, that holder is rebound and playback restarts there. The `NO_POSITION` check avoids
     * indexing the model with -1.
     */
    override fun onViewAttachedToWindow(holder: MediaViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION && model[position].itemType == 2 && holder !== playerHolder) {
            holder.bind(model[position])
        }
    }

    override fun getItemCount(): Int {
        return model.size
    }
}
