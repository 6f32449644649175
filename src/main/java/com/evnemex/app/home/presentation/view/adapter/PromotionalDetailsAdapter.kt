/*
 * Shows promotional items either as image thumbnails or as looping videos, chosen by itemType 1 or
 * 2. One ExoPlayer is shared across the adapter. Each video bind releases the current player and
 * builds a new one on that row's player view, so only the most recently bound video plays.
 * playerHolder records which row owns the player, and onViewAttachedToWindow uses it to restart a
 * video row that reattaches without a live player. The owner drives pausePlayer, resumePlayer and
 * releasePlayer from outside.
 */
package com.evnemex.app.home.presentation.view.adapter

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
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlayerCardBinding
import app.model.PromotionalVideoDisplayModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader

class PromotionalDetailsAdapter(private var model: List<PromotionalVideoDisplayModel>) :
    RecyclerView.Adapter<PromotionalDetailsAdapter.PromotionalDetailsViewHolder>() {

    /**
     * Media reads go through this application-wide cache, so a video already fetched can be served
     * again from the cache.
     */
    private val cache = TSBApplication.cache
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory
    /**
     * Shared by every video row: binding a new video replaces it. The owner must call
     * releasePlayer when done. pausePlayer and resumePlayer do nothing while it is null.
     */
    var player: ExoPlayer? = null

    // Row whose player view currently shows the shared player.
    private var playerHolder: PromotionalDetailsViewHolder? = null

    inner class PromotionalDetailsViewHolder(private var binding: PlayerCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: PromotionalVideoDisplayModel) {
            // Image rows hide the overlay image and the player view, then load data as a
            // thumbnail. An itemType other than 1 or 2 changes nothing, so a recycled row keeps
            // its old state.
            if (model.itemType == 1) {
                setVideoVisible(false)
                binding.thumbnailView.visibility = View.VISIBLE
                binding.playerView.visibility = View.GONE
                ImageLoader.loadImage(
                    binding.thumbnailView,
                    model.data,
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.learn_about_coffee_placeholder
                    )
                )
            }
            if (model.itemType == 2) {
                // Video rows show the overlay image until playback starts. With empty data, the
                // view visibilities stay as they were and no player is made.
                setVideoVisible(true)
                if (!model.data.isNullOrEmpty()) {
                    binding.thumbnailView.visibility = View.GONE
                    binding.playerView.visibility = View.VISIBLE
                    playVideo(model.data!!)
                }
            }
        }

        private fun preparePlayer(url: String) {
            // REPEAT_MODE_ONE loops the single item. prepare starts loading, and the playWhenReady
            // flag set in initPlayer starts playback once the item is ready.
            val mediaItem = MediaItem.Builder().setUri(url).build()
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.setRepeatMode(Player.REPEAT_MODE_ONE)

        }

        private fun playVideo(url: String) {
            // The listener hides the overlay image as soon as the player reports that it is
            // playing, so the overlay only covers the load time.
            initPlayer(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    if (isPlaying) {
                        setVideoVisible(false)
                    }
                }
            }, url)
        }

        private fun initPlayer(listener: Player.Listener, url: String) {
            // Any existing player is released first, which also stops it on whichever row was
            // showing it.
            if (player != null) {
                player?.removeListener(listener)
                releasePlayer()
            }
            val playerView = binding.playerView
            // create a track selector
            val trackSelector = DefaultTrackSelector(TSBApplication.mainAppContext)
            // Limits the chosen video tracks to standard definition.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())

            // create a player instance
            httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

            // Each read checks the cache first and fetches through the HTTP factory on a miss.
            val cacheDataSourceFactory: CacheDataSource.Factory =
                CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(
                        httpDataSourceFactory
                    )
            player = ExoPlayer.Builder(TSBApplication.mainAppContext)
                .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
                .setTrackSelector(trackSelector)
                .build()
            // This row now owns the player, and onViewAttachedToWindow skips rebinding it while
            // that player is alive.
            playerHolder = this

            player?.addListener(listener)

            player?.playWhenReady = true

            player?.playbackState

            val parameters = AudioAttributes.Builder()
                .setUsage(1)
                .setContentType(3)
                .build()
            // false leaves audio focus handling off, so the player neither requests audio focus
            // nor responds to losing it.
            player?.setAudioAttributes(parameters, false);

            // bind the player to the view
            playerView?.setPlayer(player)

            // no controller
            playerView?.setUseController(false)

            // stretch the video to fill the view
            playerView?.setResizeMode(3)

            player?.setVideoScalingMode(1)

            // call the preparePlayer function to play the video
            preparePlayer(url)

        }

        private fun setVideoVisible(isVideoVisible: Boolean) {
            if (isVideoVisible) {
                binding.imageView.visibility = View.VISIBLE
            } else {
                binding.imageView.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return model.size
    }

    override fun onBindViewHolder(holder: PromotionalDetailsViewHolder, position: Int) {
        holder.bind(model[position])
    }

    override fun onViewAttachedToWindow(holder: PromotionalDetailsViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A video row that comes back into view is rebound, which starts a new player, unless it
        // already owns a live one. Image rows and holders without a position are left alone.
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION && model[position].itemType == 2 &&
            (holder !== playerHolder || player == null)
        ) {
            holder.bind(model[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PromotionalDetailsViewHolder {
        val temp = PromotionalDetailsViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_pager_promotional_details,
                parent,
                false
            )
        )
        return temp
    }

    fun pausePlayer() {
        player?.let {
            it.playWhenReady = false
            it.playbackState
        }

    }

    fun resumePlayer() {
        player?.let {
            it.playWhenReady = true
            it.playbackState
        }
    }

    /**
     * The field is nulled after release, so pause and resume become no-ops. A reattached video row
     * is rebound even if it owned the released player, because the null player fails the ownership
     * check.
     */
    fun releasePlayer() {
        player?.release()
        player = null
    }
}
