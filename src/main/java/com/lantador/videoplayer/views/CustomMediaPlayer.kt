/*
 * Builds a Brightcove media controller whose custom control-bar buttons drive playback,
 * fullscreen, rewind, captions and a next-video callback. Most clicks only emit events on the
 * video view's emitter, and listeners on that same emitter update the icons, so the icons follow
 * the event stream. The caption flag, the next-video handler and the availability flags live here
 * and are reapplied to freshly looked-up buttons on a configuration change. Buttons must be looked
 * up before listeners are attached, because every button access is null-safe and is skipped while
 * a reference is null.
 */
package com.lantador.videoplayer.views

import android.net.Uri
import android.util.Pair
import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes
import com.brightcove.player.captioning.BrightcoveCaptionFormat
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.lantador.R

/**
 * An amount (in ms) to rewind the video.
 */
const val REWIND_MILLIS = 10000

class CustomMediaPlayer(
    private val videoView: BaseVideoView,
    @LayoutRes layout: Int
) : BrightcoveMediaController(videoView, layout) {

    private val evEmitter = videoView.eventEmitter
    /**
     * Copied into the base class's isShowControllerEnable, which is what isControllerActive()
     * actually returns.
     */
    private var isControllerActive = true
    /**
     * Tells the captions button which event to emit; only toggleCaptions changes it.
     */
    private var enableCaptionsButton = false

    private var fullscreenButton: Button? = null
    private var playButton: Button? = null
    private var rewindButton: Button? = null
    private var captionsButton: Button? = null
    private var nextVideoButton: Button? = null
    private var playNextVideoHandler: (() -> Unit)? = null

    init {
        getButtonReferences()
        initializeButtons()
        initializeEventEmitter()
    }

    /**
     * Deactivating hides the controller at once; activating only re-enables it and does not call
     * show().
     */
    fun setControllerActive(value: Boolean) {
        isControllerActive = value
        if (!isControllerActive) hide()
        isShowControllerEnable = isControllerActive
    }

    fun isControllerActive() = isShowControllerEnable

    fun setOnNextVideoClick(handler: () -> Unit) {
        playNextVideoHandler = handler
        setNextVideoHandler(overrideBlock = handler)
    }

    fun initWithCaptions() = toggleCaptions(true)

    /**
     * Treats each element of the CAPTION_SOURCES property as a Pair of URI and format and returns
     * the first whose language equals code exactly, so "en-us" does not match "en". Returns null
     * when there is no video, the property is absent or not a List, or nothing matches.
     */
    private fun getCaptionsForLanguageCode(
        video: Video?,
        code: String
    ): Pair<Uri, BrightcoveCaptionFormat>? {
        val captions = video?.properties?.get(Video.Fields.CAPTION_SOURCES)
        if (captions is List<*>) {
            captions.forEach { captionObject ->
                @Suppress("UNCHECKED_CAST")
                val pair = captionObject as Pair<Uri, BrightcoveCaptionFormat>
                if (pair.second.language() == code) return pair
            }
        }
        return null
    }

    private fun selectCaption(video: Video?, language: String) {
        val caption = getCaptionsForLanguageCode(video, language)
        caption?.let {
            if (it.first != Uri.EMPTY) {
                val isAdobePass = caption.first.toString().startsWith("brightcove://")
                if (!isAdobePass) {
                    videoView.closedCaptioningController
                        .loadCaptionsService.loadCaptions(
                            caption.first,
                            caption.second.type()
                        )
                }
                val captionEvent = HashMap<String, Any>()
                captionEvent[Event.CAPTION_FORMAT] = caption.second
                captionEvent[Event.CAPTION_URI] = caption.first
                videoView.eventEmitter.emit(
                    EventType.SELECT_CLOSED_CAPTION_TRACK,
                    captionEvent
                )
            }
        }
    }

    /**
     * Because icons change here rather than in the click handlers, a PLAY or PAUSE raised anywhere
     * on this emitter also switches the play icon.
     */
    private fun initializeEventEmitter() {
        evEmitter.on(EventType.PLAY) { togglePlay(true) }
        evEmitter.on(EventType.PAUSE) { togglePlay(false) }
        evEmitter.on(EventType.ENTER_FULL_SCREEN) { toggleFullscreen(true) }
        evEmitter.on(EventType.EXIT_FULL_SCREEN) { toggleFullscreen(false) }
        evEmitter.on("CAPTIONS_ENABLED") { toggleCaptions(true) }
        evEmitter.on("CAPTIONS_DISABLED") { toggleCaptions(false) }
        evEmitter.on(EventType.CONFIGURATION_CHANGED) { restoreMediaControllerState() }
    }

    /**
     * Each click picks its event from the current state; for example, the play button emits PAUSE
     * while playing and PLAY otherwise.
     */
    private fun initializeButtons() {
        playButton?.setOnClickListener {
            if (videoView.isPlaying) evEmitter.emit(EventType.PAUSE)
            else evEmitter.emit(EventType.PLAY)
        }
        fullscreenButton?.setOnClickListener {
            if (videoView.isFullScreen) evEmitter.emit(EventType.EXIT_FULL_SCREEN)
            else evEmitter.emit(EventType.ENTER_FULL_SCREEN)
        }
        rewindButton?.setOnClickListener {
            if (videoView.canSeekBackward())
                // A position of 25000 ms seeks to 15000.
                videoView.seekTo(videoView.currentPosition - REWIND_MILLIS)
        }
        captionsButton?.setOnClickListener {
            if (enableCaptionsButton)
                evEmitter.emit("CAPTIONS_DISABLED")
            else
                evEmitter.emit("CAPTIONS_ENABLED")
        }
        // Runs the setter, so the captions button stays invisible until a caller reports captions
        // as available.
        areCaptionsAvailable = false
    }

    private fun getButtonReferences() {
        playButton = brightcoveControlBar.findViewById(R.id.custom_play)
        nextVideoButton = brightcoveControlBar.findViewById(R.id.custom_play_next)
        fullscreenButton = brightcoveControlBar.findViewById(R.id.custom_fullscreen)
        rewindButton = brightcoveControlBar.findViewById(R.id.custom_rewind)
        captionsButton = brightcoveControlBar.findViewById(R.id.custom_captions)
    }

    // Set the play button background
    private fun togglePlay(isPlaying: Boolean) {
        val backgroundId = if (isPlaying) R.drawable.icon_pause else R.drawable.icon_play
        playButton?.setBackgroundResource(backgroundId)
    }

    /**
     * Enabling turns captioning on and selects the "en-us" track of the current video; disabling
     * only turns it off and swaps the icon.
     */
    private fun toggleCaptions(captionsEnabled: Boolean) {
        if (captionsEnabled) {
            enableCaptionsButton = true
            captionsButton?.setBackgroundResource(R.drawable.icon_caption_active)
            videoView.setClosedCaptioningEnabled(true)
            val video = videoView.currentVideo
            selectCaption(video, "en-us")
        } else {
            enableCaptionsButton = false
            captionsButton?.setBackgroundResource(R.drawable.icon_caption_inactive)
            videoView.setClosedCaptioningEnabled(false)
        }
    }

    // Set the proper background icon for the screen size
    private fun toggleFullscreen(isFullscreen: Boolean) {
        val backgroundId = if (isFullscreen) R.drawable.icon_smallscreen else R.drawable.icon_fullscreen
        fullscreenButton?.setBackgroundResource(backgroundId)
    }

    /**
     * When true, dims the next-video button to 25% opacity; assigning the same value again
     * reapplies the alpha to a newly looked-up button.
     */
    var noMoreVideos: Boolean = false
        set(value) {
            field = value
            nextVideoButton?.alpha = if (value) 0.25f else 1.0f
        }

    /**
     * Declared after the init block, so this initializer writes false straight into the field
     * after initializeButtons has already run the setter.
     */
    var areCaptionsAvailable: Boolean = false
        set(value) {
            field = value
            captionsButton?.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    /**
     * The click captures the handler when this is called. A null override falls back to the stored
     * handler, and with neither set the click does nothing.
     */
    private fun setNextVideoHandler(overrideBlock: (() -> Unit)? = null) {
        val handler = overrideBlock ?: playNextVideoHandler
        nextVideoButton?.setOnClickListener { handler?.invoke() }
    }

    // If device configuration changes, have to set the
    // MediaControllerState all over again.
    private fun restoreMediaControllerState() {
        // Clears the listeners on the old references before they are replaced by the new lookup.
        playButton?.setOnClickListener(null)
        rewindButton?.setOnClickListener(null)
        fullscreenButton?.setOnClickListener(null)
        nextVideoButton?.setOnClickListener(null)
        captionsButton?.setOnClickListener(null)
        // Saved first because initializeButtons resets areCaptionsAvailable to false.
        val captionsAvailable = areCaptionsAvailable
        getButtonReferences()
        initializeButtons()
        setNextVideoHandler(playNextVideoHandler)
        noMoreVideos = noMoreVideos
        areCaptionsAvailable = captionsAvailable
        togglePlay(videoView.isPlaying)
        toggleFullscreen(videoView.isFullScreen)
        if (isShowControllerEnable) show()
    }
}
