// Stand-in for the video player SDK's video views (com.brightcove.player.view): a view that holds
// a playlist of videos and a play/pause/seek/fullscreen state, and reports every change on its
// event emitter. It decodes nothing; the display component hands volume to ExoPlayer. Not the SDK.
package com.brightcove.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.brightcove.player.captioning.BrightcoveClosedCaptioningController
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.display.VideoDisplayComponent
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video

open class BaseVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val eventEmitter = EventEmitter()
    open val videoDisplay: VideoDisplayComponent = VideoDisplayComponent(context)
    val closedCaptioningController = BrightcoveClosedCaptioningController()
    val renderView: View = SurfaceView(context).also { addView(it, LayoutParams(-1, -1)) }
    private val playlist = mutableListOf<Video>()
    private var mediaController: BrightcoveMediaController? = null

    var isPlaying = false
        private set
    var isFullScreen = false
        private set
    var currentPosition = 0
        private set
    var isClosedCaptioningEnabled = false
        private set
    val currentVideo: Video? get() = playlist.firstOrNull()
    val list: List<Video> get() = playlist

    init {
        eventEmitter.on(EventType.ENTER_FULL_SCREEN) { isFullScreen = true }
        eventEmitter.on(EventType.EXIT_FULL_SCREEN) { isFullScreen = false }
        // As the SDK's view, it plays and pauses on these events, whoever emits them.
        eventEmitter.on(EventType.PLAY) {
            if (currentVideo != null) {
                videoDisplay.onStart()
                isPlaying = true
            }
        }
        eventEmitter.on(EventType.PAUSE) { isPlaying = false }
    }

    open fun finishInitialization() {}

    fun setMediaController(controller: BrightcoveMediaController?) {
        mediaController = controller
    }

    fun add(video: Video) {
        playlist.add(video)
        if (playlist.size == 1) setCurrent(video)
    }

    fun remove(index: Int) {
        playlist.removeAt(index)
        if (index == 0) {
            isPlaying = false
            currentPosition = 0
            currentVideo?.let { setCurrent(it) }
        }
    }

    fun clear() {
        playlist.clear()
        isPlaying = false
        currentPosition = 0
    }

    private fun setCurrent(video: Video) {
        currentPosition = 0
        videoDisplay.source = (video.findHighQualitySource(DeliveryType.HLS)
            ?: video.findHighQualitySource(DeliveryType.MP4))?.url
        eventEmitter.emit(EventType.DID_SET_VIDEO, mapOf("video" to video))
    }

    open fun start() {
        if (currentVideo == null) return
        eventEmitter.emit(EventType.PLAY)
    }

    open fun pause() {
        if (!isPlaying) return
        eventEmitter.emit(EventType.PAUSE)
    }

    fun stopPlayback() {
        isPlaying = false
        currentPosition = 0
        eventEmitter.emit("stop")
    }

    fun seekTo(position: Int) {
        currentPosition = maxOf(0, position)
        eventEmitter.emit(EventType.SEEK_TO, mapOf("seekPosition" to currentPosition))
    }

    fun canSeekBackward(): Boolean = currentPosition > 0

    fun setClosedCaptioningEnabled(enabled: Boolean) {
        isClosedCaptioningEnabled = enabled
    }

    fun hasPlayer(): Boolean = (videoDisplay as? ExoPlayerVideoDisplayComponent)?.exoPlayer != null
}

open class BrightcoveExoPlayerVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseVideoView(context, attrs) {
    override val videoDisplay: VideoDisplayComponent by lazy { ExoPlayerVideoDisplayComponent(context) }
}
