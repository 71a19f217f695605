// Stand-in for the video player SDK's display components: they keep the current source and, for
// the ExoPlayer display, an ExoPlayer (the served library) that owns the volume. Not the SDK.
package com.brightcove.player.display

import android.content.Context
import android.media.MediaPlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer

open class VideoDisplayComponent(protected val context: Context) {
    var source: String? = null
    open val mediaPlayer: MediaPlayer? = null

    open fun onStart() {}
}

class ExoPlayerVideoDisplayComponent(context: Context) : VideoDisplayComponent(context) {
    var peakBitrate = 0
    var exoPlayer: ExoPlayer? = null
        private set

    override fun onStart() {
        if (exoPlayer == null) exoPlayer = SimpleExoPlayer.Builder(context).build()
    }
}
