/*
 * Binds a list of blog media items to a RecyclerView, showing items whose itemType is 1 as an
 * image banner and items whose itemType is 2 as a looping ExoPlayer video. All view holders share
 * one adapter-level player. Each video bind releases the current player and builds a new one that
 * reads through the application-wide cache, so only the most recently bound video keeps a player.
 * pausePlayback, resumePlayback and releasePlayer act on that shared player from outside the
 * holders. Each holder keeps its own mute and full-screen state, and full screen moves the
 * PlayerView out of its container into a full-screen Dialog and back again.
 */
package blogdetails.video

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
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
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogVideoDisplayModel
import app.databinding.VideoBannerBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader

class BlogVideoAdapter(
    val activity: FragmentActivity,
    private var model: List<BlogVideoDisplayModel>
) : RecyclerView.Adapter<BlogVideoAdapter.BlogVideoViewHolder>() {
    /**
     * Shared media cache that each new player reads through, so a URL played again can be served
     * from cached data instead of the network.
     */
    private val cache: Cache = TSBApplication.cache
    /**
     * Single player shared by every holder; it is null before the first video bind and after
     * releasePlayer.
     */
    var player: ExoPlayer? = null
    /**
     * Assigned only in setupPlayer, where it becomes the upstream source behind the cache.
     */
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory

    override fun getItemCount(): Int {
        return model.size
    }

    override fun onBindViewHolder(holder: BlogVideoViewHolder, position: Int) {
        holder.bind(model[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogVideoViewHolder {
        // The RecyclerView attaches the inflated view itself, so it is not attached to parent
        // here.
        val binding: VideoBannerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_pager_blog_details,
            parent,
            false
        )
        return BlogVideoViewHolder(binding)


    }

    /**
     * Does nothing when no player exists; otherwise playback pauses but the player keeps its media
     * and position.
     */
    fun pausePlayback() {
        if (player != null) {
            player?.setPlayWhenReady(false)
            player?.playbackState
        }
    }

    fun resumePlayback() {
        if (player != null) {
            player?.setPlayWhenReady(true)
            player?.playbackState
        }
    }

    /**
     * Nulling the field after release turns later pause and resume calls into no-ops and makes the
     * next video bind build a fresh player.
     */
    fun releasePlayer() {
            player?.release() // Release player resources
            player = null
    }





    /**
     * Holds the per-item UI state, such as mute, full screen and the dialog. The lateinit views
     * are assigned only in setupPlayer, so the control handlers work only after this holder has
     * bound a video item.
     */
    inner class BlogVideoViewHolder(private val binding: VideoBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private lateinit var playerView: PlayerView

        private var isFullScreen = false
        private var isMuted: Boolean = false
        private var fullScreenDialog: Dialog? = null
        private lateinit var exoFullScreenBtn: FrameLayout
        private lateinit var exoFullScreenIcon: ImageView
        private lateinit var muteUnMute: ImageView
        private lateinit var crossImage: ImageView
        private lateinit var mainFrameLayout: FrameLayout
        /**
         * Applied each time a player is built for this holder; nothing in this class changes it,
         * so every player starts from position 0.
         */
        private var playbackPosition: Long = 0
        private var playWhenReady: Boolean = true

        /**
         * An itemType that is null or neither 1 nor 2 changes nothing, so a recycled holder keeps
         * whatever its previous item showed.
         */
        fun bind(blogVideoDisplayModel: BlogVideoDisplayModel) {
            //loading image/video according to item type
            val itemType = blogVideoDisplayModel.itemType
            // The image path hides the player and the binding.image overlay but leaves any
            // existing player running.
            if ( itemType != null && itemType == 1) {

                binding.player.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                setControlsVisible(false)
                loadImageBanner(blogVideoDisplayModel.data)
            }

            if ( itemType != null && itemType == 2) {
                init(blogVideoDisplayModel)
            }
        }


        /**
         * The overlay is shown before the URL check, so a null or empty URL leaves the overlay
         * visible with the previous player and icon visibility unchanged.
         */
        private fun init(videoBlogModel: BlogVideoDisplayModel) {
            setControlsVisible(true)
           val videoUrl = videoBlogModel.data
           if (videoUrl == null || videoUrl.isEmpty()) return
            binding.icon.visibility = View.GONE
            binding.player.visibility = View.VISIBLE
            startPlayback(videoUrl)
            loadImageBackground()
        }



        private fun loadImageBackground() {
            binding.container.setBackgroundColor(
                TSBApplication.mainAppContext.getColor(
                    R.color.black
                )
            )
        }

        private fun getPlayer(): ExoPlayer? {
            return player
        }

        /**
         * Builds a new player and wires it in this order: release the old shared player, find the
         * control views, build the player with the cache, restore state, attach it to the view,
         * then load the URL.
         */
        private fun setupPlayer(listener: Player.Listener, videoUrl: String) {
            if (getPlayer() != null) {
                getPlayer()?.removeListener(listener)
                releasePlayer()
            }
            playerView = binding.player
            mainFrameLayout = binding.container
            // Initialize the FullScreen Button
            exoFullScreenBtn = playerView.findViewById<FrameLayout>(R.id.exo_fullscreen_button)!!
            exoFullScreenIcon = playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)!!
            muteUnMute = playerView.findViewById(R.id.muteUnmuteIcon)!!
            crossImage = playerView.findViewById(R.id.cross_im)!!
            crossImage.visibility = View.GONE
            // Limits video track selection to standard-definition size.
            val trackSelector = DefaultTrackSelector(TSBApplication.mainAppContext)
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())

            // Lets redirects switch between http and https.
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
            val cacheDatasourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
            // The seek buttons jump 10000 ms, which is 10 seconds, in each direction.
            player = ExoPlayer.Builder(TSBApplication.mainAppContext)
                .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDatasourceFactory))
                .setTrackSelector(trackSelector)
                .setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000)
                .build()
            // Restores this holder's saved state, so a player rebuilt while muted starts at volume
            // 0.
            player!!.setPlayWhenReady(playWhenReady)
            player!!.seekTo(playbackPosition)
            player!!.setVolume(if (isMuted) 0f else 1f)

            getPlayer()?.addListener(listener)
            // Overrides the playWhenReady value restored above, so playback always starts once the
            // media is prepared.
            getPlayer()?.setPlayWhenReady(true)
            getPlayer()?.playbackState
            val mediaMetadata =
                AudioAttributes.Builder().setUsage(1)
                    .setContentType(3).build()
            // Passing false means the player does not manage audio focus itself.
            getPlayer()?.setAudioAttributes(mediaMetadata, false);
            playerView.setPlayer(getPlayer())
            playerView.setShowNextButton(false)
            playerView.setShowPreviousButton(false)
            bindControlListeners()
            // The dialog must exist before enterFullScreen, which adds the view to it. A holder
            // still flagged as full screen from an earlier bind goes back into full screen.
            createFullScreenDialog()
            if (isFullScreen) enterFullScreen()
            getPlayer()?.setVideoScalingMode(1)
            playUrl(videoUrl)
        }


        /**
         * REPEAT_MODE_ONE makes the single item loop forever.
         */
        private fun playUrl(videoUrl: String) {
            val mediaSource: MediaItem =
                MediaItem.Builder()
                    .setUri(videoUrl)
                    .build()
            getPlayer()?.setMediaItem(mediaSource)
            getPlayer()?.prepare()
            getPlayer()?.setRepeatMode(Player.REPEAT_MODE_ONE)
        }

        /**
         * Once playback actually starts, the listener hides the binding.image overlay that init
         * showed.
         */
        private fun startPlayback(videoUrl: String) {
            setupPlayer(
                object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        if(isPlaying) {
                            updateControlsVisibility(false)
                        }
                    }

                },
                videoUrl
            )
        }

        /**
         * The view must be removed from the dialog's content before it is added back, because a
         * view that still has a parent cannot be added to another ViewGroup.
         */
        private fun exitFullScreen() {
            crossImage.visibility = View.GONE
            // Exit from full screen
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // Remove the player view from the dialog
            val parent = playerView.parent as ViewGroup
            parent.removeView(playerView)

            //set player view again to its position
            mainFrameLayout.addView(playerView)

            // Update the fullscreen icon
            exoFullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.ic_fullscreen_open
                )
            )
            isFullScreen = false
            // Dismissing the dialog last means the player view is already back in mainFrameLayout
            // when the dialog closes.
            if (fullScreenDialog != null) fullScreenDialog!!.dismiss()
        }

        /**
         * Works in the opposite order to exitFullScreen: change the icon and orientation, detach
         * the view, add it to the dialog, then show the dialog.
         */
        private fun enterFullScreen() {
            crossImage.visibility = View.VISIBLE
            // Enter the full screen
            exoFullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.ic_fullscreen_close
                )
            )
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

            val parent = playerView.parent as ViewGroup
            parent.removeView(playerView)
            fullScreenDialog?.addContentView(
                playerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            isFullScreen = true
            fullScreenDialog?.show()
        }

        private fun setControlsVisible(isVisible: Boolean) {
            // The controls here are the binding.image view only.
            if(isVisible) binding.image.visibility = View.VISIBLE else binding.image.visibility = View.GONE
        }

        /**
         * With the default argument, this hides the overlay.
         */
        private fun updateControlsVisibility(isVideoPlayer: Boolean  = false) {
            setControlsVisible(isVideoPlayer)
        }
        /**
         * The placeholder drawable is passed to ImageLoader along with the URL.
         */
        private fun loadImageBanner(imageUrl: String?) {
            ImageLoader.loadImage(
                binding.icon, imageUrl, ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.learn_about_coffee_placeholder
                )
            )
        }

        /**
         * The mute handler stores isMuted, so the next player built by setupPlayer starts at the
         * matching volume.
         */
        private fun bindControlListeners() {
            exoFullScreenBtn.setOnClickListener(View.OnClickListener { view: View? ->
                //on full screen button click
                if (!isFullScreen) {
                    enterFullScreen()
                } else {
                    exitFullScreen()
                }
            })

            crossImage.setOnClickListener(View.OnClickListener { view: View? ->
                if (isFullScreen) {
                    exitFullScreen()
                }
                crossImage.visibility = View.GONE
            })

            muteUnMute.setOnClickListener { view: View? ->
                if (isMuted) {
                    muteUnMute.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.volume_up
                        )
                    )
                    if (getPlayer() != null) getPlayer()!!.setVolume(1f)
                    isMuted = false
                } else {
                    muteUnMute.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.mute_volume
                        )
                    )
                    if (getPlayer() != null) getPlayer()!!.setVolume(0f)
                    isMuted = true
                }
            }
        }

        /**
         * Dismisses any earlier dialog before replacing it, so rebuilding the player does not
         * leave an old dialog on screen.
         */
        private fun createFullScreenDialog() {
            fullScreenDialog?.dismiss()
            fullScreenDialog = object : Dialog(
                activity!!,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen
            ) {
                @Deprecated("Deprecated in Java")
                override fun onBackPressed() {
                    // Exit full-screen on back press
                    if (isFullScreen) exitFullScreenFromBack()
                    // Exiting full screen first moves the player view back into the layout before
                    // the default back handling closes the dialog.
                    super.onBackPressed()
                }
            }
        }

        private fun exitFullScreenFromBack() {
            // Exit from full screen
            exitFullScreen()
        }
    }

}
