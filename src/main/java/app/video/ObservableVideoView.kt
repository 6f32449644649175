/*
 * VideoView that notifies an optional VideoPlaybackListener after the platform start and pause
 * calls.
 */
package app.video

import android.content.Context
import android.widget.VideoView
import com.moengage.inapp.internal.listeners.VideoPlaybackListener

class ObservableVideoView(context: Context?) : VideoView(context) {
    private var playbackListener: VideoPlaybackListener? = null
    /**
     * The listener runs only after super.pause() returns, and nothing is notified until one is
     * set.
     */
    override fun pause() {
        super.pause()
        playbackListener?.d()
    }

    fun setVideoPlaybackListener(listener: VideoPlaybackListener) {
        playbackListener = listener
    }

    override fun start() {
        super.start()
        playbackListener?.a()
    }
}
