/*
 * Binds one home-feed video card, loading a cover image, filling its text labels, choosing card
 * margins and corner radius from which fields are present, and styling an optional call-to-action
 * button whose taps go to the callback. Playback uses a single ExoPlayer stored on the home
 * activity and shared by every card. Binding a card releases any existing player, builds a new
 * one, points it at this card's player view and starts a looping, muted stream. The cover image
 * hides once playback begins, and taps on the thumbnail and play icon switch the shared player's
 * volume.
 */
package app.home.events

import android.view.View
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.recyclerview.widget.RecyclerView

import app.databinding.VideoCardBinding2
import app.device.CommonDataModel
import app.model.VideoResponse

import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.home.data.model.request.HomeDataModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity

/**
 * Wraps one video card; the ExoPlayer passed in is kept as a field, but all playback code here
 * goes through the activity's exoPlayer instead.
 */
class VideoViewHolder(
    private val binding: VideoCardBinding2,
    private val listener: CommonCallBack,
    private var player: ExoPlayer?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once when the holder is created; player, player view and data source factories are read
     * and written on this shared activity.
     */
    private val activity: HomeActivity = TSBApplication.homeActivity
    /**
     * Guards bind so that only the first call with a non-empty video list changes the views; later
     * binds of the same holder leave them as they are.
     */
    private var isFirstLoad = true
    fun bind(homeDataModel: HomeDataModel) {

        if (homeDataModel.data != null) {
            // A non-null data object that is not a VideoResponse throws here.
            var videoResponse = homeDataModel.data as VideoResponse
            var videodata = videoResponse.data
            if (videodata != null && videodata.isNotEmpty() && isFirstLoad) {
                // Only the first entry of the list is shown, and its attributes may still be null,
                // so every later read uses safe calls.
                var video = videoResponse.data?.get(0)?.attributes
                ImageLoader.loadImage(
                    binding.coverImage,
                    video?.videoImageUrl ?: "",
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.banner_placeholder
                    )
                )
                // Starts playback only when a URL exists; without one the cover image stays
                // visible.
                video?.videoUrl?.let { playVideo(it) }

                //sizing
                if (video?.title.isNullOrEmpty()) {
                    binding.footerText.visibility = View.GONE
                } else {
                    binding.footerText.visibility = View.VISIBLE
                    binding.footerText.text = video?.title
                }
                if (video?.description.isNullOrEmpty()) {
                    binding.subtitleText.visibility = View.GONE
                } else {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text = video?.description
                }
                if (video?.heading.isNullOrEmpty()) {
                    binding.durationText.visibility = View.GONE
                } else {
                    binding.durationText.visibility = View.VISIBLE
                    binding.durationText.text = video?.heading
                }
                // The card view is made visible only for full-width items; otherwise its
                // visibility is left at the layout's value.
                if (video?.isFullWidth == true) {
                    binding.cardView.visibility = View.VISIBLE
                }
                var title = video?.ctaButton?.ctaTitle
                var heading = video?.heading
                var upperTitle = video?.title
                var desctiption = video?.description
                // Branches are tried in order and the first match wins; a combination that matches
                // none, such as a non-full-width item with both a heading and a CTA title, leaves
                // margins and radius unchanged. For example, full width with only a heading takes
                // the first branch and gets a 24dp top margin and square corners.
                when {
                    //only heading
                    (video?.isFullWidth == true && !heading.isNullOrEmpty() && upperTitle.isNullOrEmpty()
                            && desctiption.isNullOrEmpty() && title.isNullOrEmpty()) -> {
                        // Margins are given as left, top, right, bottom in dp.
                        AppUtils.setViewMarginsDp(binding.cardView, 0, 24, 0, 0)
                        binding.cardView.radius = 0f
                        binding.overlayCard.radius = 0f
                    }
                    // no margin and no radius
                    (
                            //everything except heading
                            (video?.isFullWidth == true && heading.isNullOrEmpty() && !upperTitle.isNullOrEmpty() && !desctiption.isNullOrEmpty() && !title.isNullOrEmpty())

                            ) -> {
                        AppUtils.setViewMarginsDp(binding.cardView, 0, 0, 0, 0)
                        binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                TSBApplication.mainAppContext,
                                R.color.neutrals_cool_neutral
                            )
                        )
                        binding.cardView.radius = 0f
                        binding.overlayCard.radius = 0f
                    }

                    (
                            //no data
                            (video?.isFullWidth == true && heading.isNullOrEmpty() && upperTitle.isNullOrEmpty() && desctiption.isNullOrEmpty() && title.isNullOrEmpty()) ||
                                    //only title
                                    (video?.isFullWidth == true && heading.isNullOrEmpty() && !upperTitle.isNullOrEmpty() && desctiption.isNullOrEmpty() && title.isNullOrEmpty()) ||
                                    //only middle section
                                    (video?.isFullWidth == true && heading.isNullOrEmpty() && upperTitle.isNullOrEmpty() && !desctiption.isNullOrEmpty() && title.isNullOrEmpty()) ||
                                    //only cta title
                                    (video?.isFullWidth == true && heading.isNullOrEmpty() && upperTitle.isNullOrEmpty() && desctiption.isNullOrEmpty() && !title.isNullOrEmpty())

                            ) -> {
                        AppUtils.setViewMarginsDp(binding.cardView, 0, 0, 0, 0)
                        binding.cardView.setRadius(0f);
                        binding.overlayCard.setRadius(0f)


                    }

                    (video?.isFullWidth == false && heading.isNullOrEmpty() && upperTitle.isNullOrEmpty() && desctiption.isNullOrEmpty() && title.isNullOrEmpty()) -> {
                        // Non-full-width items keep their rounded corners and get side insets
                        // instead of an edge-to-edge layout.
                        AppUtils.setViewMarginsDp(binding.cardView, 24, 45, 24, 36)
                    }
                    (video?.isFullWidth == false && !heading.isNullOrEmpty() && upperTitle.isNullOrEmpty() && desctiption.isNullOrEmpty() && title.isNullOrEmpty()) -> {
                        AppUtils.setViewMarginsDp(binding.cardView, 24, 24, 24, 32)

                    }
                    //all data
                    (video?.isFullWidth == true && !heading.isNullOrEmpty() && !upperTitle.isNullOrEmpty() && !title.isNullOrEmpty() && !desctiption.isNullOrEmpty()) -> {

                        AppUtils.setViewMarginsDp(binding.cardView, 0, 21, 0, 0)
                        binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                TSBApplication.mainAppContext,
                                R.color.neutrals_cool_neutral
                            )
                        )
                        binding.cardView.setRadius(0f);
                        binding.overlayCard.setRadius(0f)
                    }
                    (video?.isFullWidth == true && !heading.isNullOrEmpty() && !upperTitle.isNullOrEmpty() && !desctiption.isNullOrEmpty() && title.isNullOrEmpty()) -> {
                        AppUtils.setViewMarginsDp(binding.cardView, 0, 24, 0, 0)
                        binding.cardView.setRadius(0f);
                        binding.overlayCard.setRadius(0f)
                    }
                }
                // The CTA button is hidden when its title is null or empty; otherwise it is styled
                // and given a click handler.
                if (title.isNullOrEmpty()) binding.titleText.visibility = View.GONE
                else {

                    binding.titleText.text = video?.ctaButton?.ctaTitle
                    when {
                        // Requires themeColor to be non-null whenever a CTA title is present. A
                        // value containing "Light (White)" gets the bordered style and any other
                        // value gets the filled green style.
                        video?.ctaButton?.themeColor!!.contains("Light (White)") -> {
                            binding.titleText.setTextColor(
                                ContextCompat.getColor(
                                    TSBApplication.mainAppContext,
                                    R.color.order_bottom_nav
                                )
                            )
                            binding.titleText.background = ContextCompat.getDrawable(
                                TSBApplication.mainAppContext,
                                R.drawable.common_button_green_border_16dp
                            )
                        }

                        else -> {
                            binding.titleText.setTextColor(
                                ContextCompat.getColor(
                                    TSBApplication.mainAppContext,
                                    R.color.whites_white_100_primary
                                )
                            )
                            binding.titleText.background = ContextCompat.getDrawable(
                                TSBApplication.mainAppContext,
                                R.drawable.green_common_button_bg_16dp
                            )
                        }
                    }
                    binding.titleText.setOnClickListener{

                        // The event is null when the item has no CTA button, and that null is
                        // passed to the callback as is.
                        val event = video?.ctaButton?.let { ctaButton ->
                            CommonDataModel(
                                711,
                                any = ctaButton
                            )
                        }
                        listener.onCallBack(event)
                    }

                }


                // Tapping the thumbnail unmutes the shared player and swaps to the play icon;
                // tapping the play icon below reverses both and mutes again.
                binding.thumbnailImage.setOnClickListener {
                    binding.thumbnailImage.visibility = View.GONE
                    binding.playIcon.visibility = View.VISIBLE
                    setMuted(false)
                }
                binding.playIcon.setOnClickListener {
                    binding.playIcon.visibility = View.GONE
                    binding.thumbnailImage.visibility = View.VISIBLE
                    setMuted(true)
                }
                // Set only after a full successful bind, so a bind with empty or missing data can
                // still be followed by a real one.
                isFirstLoad = false
            }
        }


    }


    /**
     * Passes a listener that hides the cover image the first time the player reports it is
     * playing, so the image stays up while the stream buffers.
     */
    private fun playVideo(streamUrl: String) {
        // Hide the thumbnail once playback starts
        setUpPlayer(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    setThumbnailVisible(false)
                }
            }
        },streamUrl)
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the image keeps its space in the layout.
     */
    private fun setThumbnailVisible(visible: Boolean) {
        if (visible) {
            binding.coverImage.visibility = View.VISIBLE
        } else {
            binding.coverImage.visibility = View.INVISIBLE
        }
    }
    /**
     * Declares the MIME type as an HLS playlist so the media source factory picks HLS handling
     * whatever the URL's extension.
     */
    private fun playStream(streamUrl: String) {
        // Use MediaItem builder with configurations
        val mediaItem = MediaItem.Builder()
            .setUri(streamUrl)
            .setMimeType("application/x-mpegURL")
            .build()

        // Does nothing if the activity has no player; setUpPlayer has built one just before this
        // call.
        activity.exoPlayer?.setMediaItem(mediaItem)
        activity.exoPlayer?.prepare()
        // Repeats the single item, so the card loops its video.
        activity.exoPlayer?.setRepeatMode(Player.REPEAT_MODE_ONE)
    }
    /**
     * Tears down any player another card left on the activity, then builds a new one bound to this
     * card's view. Callers depend on the order: release, build, attach the listener and view, and
     * only then set the media item.
     */
    @OptIn(UnstableApi::class)
    private fun setUpPlayer(listener: Player.Listener, streamUrl: String) {
        // The listener removed here is the new one, so listeners added by earlier cards go away
        // only when release runs.
        if (activity.exoPlayer != null) {
            activity.exoPlayer?.removeListener(listener)
            TSBApplication.homeActivity.playerView?.onPause()
            releasePlayer()
        }
        // After releasePlayer this is always true, so a fresh player is built on every call.
        if (activity.exoPlayer == null) {
            TSBApplication.homeActivity.playerView = binding.playerView
            val trackSelector = DefaultTrackSelector(TSBApplication.mainAppContext)
            // Caps track selection at standard definition.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())

            // The data source factory is created on first use, then the player is built. Later
            // calls reuse the factory stored on the activity.
            if (activity.dataSourceFactory != null)
                // Reuses the cached data source factory made on an earlier call.
                activity.exoPlayer =
                    ExoPlayer.Builder(TSBApplication.mainAppContext).setMediaSourceFactory(
                        DefaultMediaSourceFactory(activity.dataSourceFactory!!)
                    )
                        .setTrackSelector(trackSelector)
                        .build()
            else {
                // Allows redirects between http and https when fetching stream segments.
                activity.httpDataSourceFactory =
                    DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

                activity.apply {

                    // Reads go to the application's cache first and fall back to the HTTP factory,
                    // so segments fetched once can be replayed without the network.
                    dataSourceFactory = CacheDataSource.Factory().setCache(TSBApplication.cache)
                        .setUpstreamDataSourceFactory(httpDataSourceFactory!!)
                    exoPlayer = ExoPlayer.Builder(TSBApplication.mainAppContext).setMediaSourceFactory(
                        DefaultMediaSourceFactory(dataSourceFactory!!)
                    )
                        .setTrackSelector(trackSelector)
                        .build()
                }
            }

            // Runs on both build paths, after the new player is stored on the activity.
            activity.apply {

                exoPlayer?.addListener(listener)
                // Playback starts by itself as soon as prepare finishes loading.
                exoPlayer?.setPlayWhenReady(true)
                // Starts muted; only the thumbnail tap in bind raises the volume.
                exoPlayer?.setVolume(0f)

                // The second argument lets the player request and give up audio focus itself.
                exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)
                playerView?.setPlayer(exoPlayer)
                playerView?.setUseController(false)
                playerView?.setResizeMode(3)
                playerView?.requestLayout()  // Refresh layout
                exoPlayer?.setVideoScalingMode(1)
            }


            // Called last so the listener, volume and view are in place before the media item is
            // prepared.
            playStream(streamUrl)
        }
    }

    /**
     * Nulls the activity's player after release so setUpPlayer builds a new one, and detaches the
     * view so it does not keep the released player.
     */
    private fun releasePlayer() {
        if (activity.exoPlayer != null) {
            activity.exoPlayer?.release()
            activity.exoPlayer = null
            activity.playerView?.setPlayer(null)
            // Also clears any views in the player view's ad overlay group.
            activity.playerView?.adViewGroup?.removeAllViews()
        }
    }

    /**
     * Volume is either 0 or full; this is a no-op when no player exists.
     */
    private fun setMuted(muted: Boolean) {
        activity.exoPlayer?.setVolume(if (muted) 0f else 1f)
    }
}
