/*
 * Provides a Cast remote-control panel for a Brightcove player fragment. It connects the cast
 * button to the route chooser and controller dialogs, and loads MP4 videos onto the receiver
 * through RemoteMediaClient. It mirrors the remote player's state and progress into the panel's
 * buttons, seek bar and time labels. Most user actions leave as string events on the EventEmitter
 * rather than direct calls. The SessionManager callbacks attach the media, progress and seek bar
 * listeners when a session starts and detach them when it ends. The hasFinishedPlayingVideo flag,
 * shared by castVideo, updateControlsState and onVideoFinished, lets CAST_FINISHED_VIDEO fire only
 * once per finished playback.
 */
package com.lantador.cast

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteControllerDialog
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveSeekBar
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import com.lantador.R
import com.lantador.videoplayer.BrightcoveFragment
import com.lantador.videoplayer.logVideo
import com.lantador.videoplayer.utils.PlaylistItem
import com.lantador.videoplayer.utils.parseMillisToTimeDisplay
import java.io.InputStream
import java.net.URL

class GoogleCast(
  private val fragment: BrightcoveFragment,
  private val eventEmitter: EventEmitter,
  private val castPlayerContainer: FrameLayout,
  private val castButton: ImageButton
) {
  /**
   * Resolved lazily, but init reads it immediately, so it is really created at construction;
   * requireActivity throws if the fragment is not attached.
   */
  private val castContext by lazy { CastContext.getSharedInstance(fragment.requireActivity()) }
  private val sourceSelector by lazy { MediaRouteChooserDialog(fragment.requireContext()) }
  /**
   * Set by onVideoFinished and cleared when a load completes or the receiver reports PLAYING, so
   * one end of playback emits one finish event.
   */
  private var hasFinishedPlayingVideo = false
  private val rotationAnim =
    AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.infinite_rotate)

  // Event listeners
  private val mediaListener = MediaListener()
  private val progressListener = CastProgressListener()
  private val seekbarChangeListener = SeekbarChangeListener()
  private val sessionManagerListener = SessionManager()
  /**
   * Kept in a field so tearDown can remove the same listener instance that
   * setupCastButtonStateChange added.
   */
  private val castStateListener = CastStateListener { updateCastButtonState(it) }

  /**
   * The non-null assertions make construction fail at once if the panel layout lacks any of these
   * ids.
   */
  internal val mainControlsContainer =
    castPlayerContainer.findViewById<LinearLayout>(R.id.remote_mainControlsContainer)!!
  internal val seekBarContainer =
    castPlayerContainer.findViewById<LinearLayout>(R.id.remote_seekBarContainer)!!
  internal val currentTime = castPlayerContainer.findViewById<TextView>(R.id.remote_current_time)!!
  internal val endTime = castPlayerContainer.findViewById<TextView>(R.id.remote_end_time)!!
  internal val seekBar = castPlayerContainer.findViewById<BrightcoveSeekBar>(R.id.remote_seekBar)!!
  private val playButton = castPlayerContainer.findViewById<ImageButton>(R.id.remote_playButton)!!
  private val previousVideoButton =
    castPlayerContainer.findViewById<ImageButton>(R.id.remote_previousVideoButton)!!
  private val nextVideoButton =
    castPlayerContainer.findViewById<ImageButton>(R.id.remote_nextVideoButton)!!
  private val rewindButton = castPlayerContainer.findViewById<ImageButton>(R.id.remote_rewindButton)!!
  private val remoteBackground = castPlayerContainer.findViewById<LinearLayout>(R.id.videoGallery_remoteControllerBackground)!!

  /**
   * The chooser needs the merged route selector before it is first shown by the cast button's
   * click handler.
   */
  init {
    sourceSelector.routeSelector = castContext.mergedSelector
    setupCastButton(castButton)
    setupCastButtonStateChange()
    setupMediaControlButtons()
  }

  fun isCasting(): Boolean {
    return castContext.sessionManager?.currentSession?.isConnected ?: false
  }

  /**
   * The session is looked up on every access, so this must only be read while a cast session
   * exists.
   */
  internal val remoteMediaClient: RemoteMediaClient
    get() = castContext.sessionManager.currentCastSession.remoteMediaClient

  private fun setupCastButtonStateChange() {
    // Applies the present state first, because the listener only reports later changes.
    updateCastButtonState(castContext.castState)
    castContext.addCastStateListener(castStateListener)
  }

  private fun setupMediaControlButtons() {
    playButton.setOnClickListener {
      // Picks the event from the receiver's live state: while it plays a click emits CAST_PAUSE,
      // otherwise CAST_PLAY.
      eventEmitter.emit(if (remoteMediaClient.isPlaying) "CAST_PAUSE" else "CAST_PLAY")
    }

    rewindButton.setOnClickListener {
      // Seek bar progress is in milliseconds (set from the progress listener), so at 25000 this
      // seeks to 15000 and at 7000 it clamps to 0.
      val millisToSeek = if (seekBar.progress - 10_000 > 0) seekBar.progress - 10_000 else 0
      remoteMediaClient.seek(millisToSeek.toLong())
    }

    previousVideoButton.setOnClickListener {
      // Clicks with no previous video are ignored; the button is only dimmed by
      // updateControlButtonState.
      if (!fragment.hasPreviousVideo()) return@setOnClickListener
      eventEmitter.emit("CAST_PLAY_PREVIOUS")
    }

    nextVideoButton.setOnClickListener {
      if (!fragment.hasNextVideo()) return@setOnClickListener
      eventEmitter.emit("CAST_PLAY_NEXT")
    }
  }

  private fun setupCastButton(btn: ImageButton) {
    btn.setOnClickListener {
      // Matches the dimmed icon set by updateCastButtonState: with no devices the click does
      // nothing.
      if (castContext.castState == CastState.NO_DEVICES_AVAILABLE) return@setOnClickListener
      // Without a session the route list is refreshed and the chooser shown; with one, the
      // controller dialog for the connected route opens instead.
      if (castContext.sessionManager.currentSession == null) {
        sourceSelector.refreshRoutes()
        sourceSelector.show()
      } else {
        MediaRouteControllerDialog(fragment.requireActivity()).show()
      }
    }
    btn.visibility = View.VISIBLE
  }

  /**
   * Paired with onActivityResume so session callbacks are only received while the activity is
   * resumed.
   */
  fun onActivityPause() {
    castContext.sessionManager.removeSessionManagerListener(
      sessionManagerListener,
      CastSession::class.java
    )
  }

  fun onActivityResume() {
    castContext.sessionManager.addSessionManagerListener(
      sessionManagerListener,
      CastSession::class.java
    )
  }

  /**
   * Builds the MediaInfo, fetches the thumbnail on a background thread, and asks the receiver to
   * autoplay from position milliseconds; the result callback does not check the load status, so it
   * runs whether or not the load succeeded.
   */
  fun castVideo(video: Video, videoDetails: PlaylistItem, position: Long = 0, callback: (() -> Unit)? = null) {
    val mediaInfo = getVideoMedia(video, videoDetails)

    // Loads the thumbnail off the main thread and uses it as the faded controller background
    Thread {
      try {
        // Any failure here, including a response that is not an InputStream, is caught below and
        // only logged.
        val inputStream = URL(videoDetails.sharedDetails.thumbnailUrl).content as InputStream
        var drawable: Drawable? = inputStream.use { Drawable.createFromStream(it, null) }
        // An alpha of 100 out of 255 fades the thumbnail behind the controls.
        drawable?.alpha = 100

        // The view must be updated on the UI thread; if the fragment is detached, activity is null
        // and the background is left unchanged.
        fragment.activity?.runOnUiThread {
          remoteBackground.background = drawable
        }
      } catch (e: Exception) {
        logVideo("Thumbnail load failed")
      }
    }.start()

    remoteMediaClient.load(mediaInfo, true, position)
      .setResultCallback {
        callback?.invoke()
        updateControlButtonState()
        mainControlsContainer.visibility = View.VISIBLE
        seekBarContainer.visibility = View.VISIBLE
        // Placeholder values until the progress listener reports the new media's real position and
        // duration.
        endTime.text = "00:00"
        currentTime.text = "00:00"
        seekBar.progress = 0
        hasFinishedPlayingVideo = false
      }
  }

  fun play() {
    remoteMediaClient.play()
  }

  fun pause() {
    remoteMediaClient.pause()
  }

  /**
   * Reloads the current video through the fragment and re-shows the controls that onVideoFinished
   * hid.
   */
  fun replay() {
    fragment.setNewVideoProps(fragment.getCurrentlyPlayedVideo(), true)
    mainControlsContainer.visibility = View.VISIBLE
    seekBarContainer.visibility = View.VISIBLE
  }

  fun updateControlButtonState() {
    // Unavailable directions are dimmed to a quarter opacity rather than hidden.
    nextVideoButton.alpha = if (fragment.hasNextVideo()) 1f else 0.25f
    previousVideoButton.alpha = if (fragment.hasPreviousVideo()) 1f else 0.25f
  }

  private fun updateControlsState(status: Int) {
    // Stops any spinner rotation left from a BUFFERING state before another icon is shown.
    playButton.clearAnimation()
    when (status) {
      MediaStatus.PLAYER_STATE_PLAYING -> {
        // Clearing the flag here lets a later finish of the same or a replayed video emit the
        // event again.
        hasFinishedPlayingVideo = false
        playButton.setImageResource(R.drawable.icon_pause)
        previousVideoButton.visibility = View.VISIBLE
        nextVideoButton.visibility = View.VISIBLE
        rewindButton.visibility = View.VISIBLE
      }
      MediaStatus.PLAYER_STATE_BUFFERING -> {
        playButton.setImageResource(R.drawable.icon_spinner)
        playButton.startAnimation(rotationAnim)
        previousVideoButton.visibility = View.GONE
        nextVideoButton.visibility = View.GONE
        rewindButton.visibility = View.GONE
      }
      else -> {
        playButton.setImageResource(R.drawable.icon_play)
        previousVideoButton.visibility = View.VISIBLE
        nextVideoButton.visibility = View.VISIBLE
        rewindButton.visibility = View.VISIBLE
      }
    }
  }

  private fun onVideoFinished() {
    // Status updates can repeat while the receiver stays idle after finishing, so later calls
    // return early.
    if (hasFinishedPlayingVideo) return
    hasFinishedPlayingVideo = true

    eventEmitter.emit("CAST_FINISHED_VIDEO")
    mainControlsContainer.visibility = View.GONE
    seekBarContainer.visibility = View.GONE
  }

  private fun getVideoMedia(video: Video, videoDetails: PlaylistItem): MediaInfo {
    val title = videoDetails.title
    val subTitle = videoDetails.title
    val thumbnail = videoDetails.sharedDetails.thumbnailUrl
    // Prefers the high-quality MP4, then the low-quality one, and otherwise passes an empty string
    // to the builder.
    val videoUrl = video.findHighQualitySource(DeliveryType.MP4)?.url ?:
      video.findLowQualitySource(DeliveryType.MP4)?.url ?: ""

    // Setup meta data
    val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
      addImage(WebImage(Uri.parse(thumbnail)))
      putString(MediaMetadata.KEY_TITLE, title)
      putString(MediaMetadata.KEY_SUBTITLE, subTitle)
    }

    // Declared as a buffered MP4 stream, matching the MP4 sources chosen above.
    return MediaInfo.Builder(videoUrl)
      .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
      .setContentType("video/mp4")
      .setMetadata(movieMetadata)
      .build()
  }

  /**
   * Connected shows the active icon; no devices dims the inactive icon to 0.25; any other state
   * shows the inactive icon at full opacity.
   */
  private fun updateCastButtonState(state: Int) {
    when (state) {
      CastState.CONNECTED -> {
        castButton.setImageResource(R.drawable.icon_cast_active)
        castButton.alpha = 1f
      }
      CastState.NO_DEVICES_AVAILABLE -> {
        castButton.setImageResource(R.drawable.icon_cast_inactive)
        castButton.alpha = 0.25f
      }
      else -> {
        castButton.setImageResource(R.drawable.icon_cast_inactive)
        castButton.alpha = 1f
      }
    }
  }

  fun endSession() {
    // Passing true also stops playback on the receiver, not only the local session.
    castContext.sessionManager.endCurrentSession(true)
  }

  /**
   * Ends the session and removes the session and cast state listeners and the click handler, so
   * the object should not be reused afterwards.
   */
  fun tearDown() {
    castContext.sessionManager.endCurrentSession(true)
    castContext.sessionManager.removeSessionManagerListener(
      sessionManagerListener,
      CastSession::class.java
    )
    castContext.removeCastStateListener(castStateListener)
    castButton.setOnClickListener(null)
  }

  /**
   * Only starting, started and ended do work; the other lifecycle callbacks are intentionally
   * empty.
   */
  private inner class SessionManager : SessionManagerListener<CastSession> {
    override fun onSessionStarting(session: CastSession?) {
      eventEmitter.emit("CAST_CONNECTING")
      // Shows the buffering spinner while the connection is being made.
      updateControlsState(MediaStatus.PLAYER_STATE_BUFFERING)
      castPlayerContainer.visibility = View.VISIBLE
    }

    override fun onSessionStarted(session: CastSession?, sessionId: String?) {
      // Progress updates arrive every 200 ms from this session's client and drive the time labels
      // and seek bar.
      session?.remoteMediaClient?.registerCallback(mediaListener)
      session?.remoteMediaClient?.addProgressListener(progressListener, 200)

      // The seek bar only controls the receiver while a session is active; onSessionEnded removes
      // it again.
      seekBar.setOnSeekBarChangeListener(seekbarChangeListener)

      eventEmitter.emit("castSessionStarted")
      updateControlButtonState()
    }

    override fun onSessionEnding(session: CastSession?) {}

    override fun onSessionResuming(session: CastSession?, sessionId: String?) {}

    override fun onSessionResumed(session: CastSession?, wasSuspended: Boolean) {}

    override fun onSessionResumeFailed(session: CastSession?, error: Int) {}

    /**
     * Reverses onSessionStarted, detaching the listeners from the ending session's own client.
     */
    override fun onSessionEnded(session: CastSession?, error: Int) {
      logVideo("Session Ended")
      castPlayerContainer.visibility = View.GONE

      // Unregisters the progress bars and animations listener
      session?.remoteMediaClient?.unregisterCallback(mediaListener)
      session?.remoteMediaClient?.removeProgressListener(progressListener)
      seekBar.setOnSeekBarChangeListener(null)

      eventEmitter.emit("castSessionEnded")
    }

    override fun onSessionSuspended(session: CastSession?, reason: Int) {}

    override fun onSessionStartFailed(session: CastSession?, error: Int) {}
  }

  /**
   * Only status updates matter; every other callback is left empty.
   */
  private inner class MediaListener : RemoteMediaClient.Callback() {
    override fun onSendingRemoteMediaRequest() {}

    override fun onAdBreakStatusUpdated() {}

    override fun onMetadataUpdated() {}

    override fun onQueueStatusUpdated() {}

    override fun onPreloadStatusUpdated() {}

    override fun onStatusUpdated() {
      val playerState = remoteMediaClient.playerState

      // Only an IDLE state whose reason is FINISHED counts as the end of a video; idle for other
      // reasons just refreshes the controls.
      if (remoteMediaClient.idleReason == MediaStatus.IDLE_REASON_FINISHED)
        if (playerState == MediaStatus.PLAYER_STATE_IDLE)
          onVideoFinished()

      updateControlsState(playerState)
    }
  }

  /**
   * Pauses the receiver while the thumb is dragged and seeks once it is released.
   */
  internal inner class SeekbarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekbar: SeekBar, progress: Int, isFromUser: Boolean) {
      currentTime.text = parseMillisToTimeDisplay(progress.toLong())
      // Updates from the progress listener are not from the user and never seek; user changes
      // while pressed wait for onStopTrackingTouch, and other user changes seek immediately.
      if (isFromUser && !seekbar.isPressed) remoteMediaClient.seek(progress.toLong())
    }

    override fun onStartTrackingTouch(seekbar: SeekBar) {
      if (remoteMediaClient.isPlaying) pause()
    }

    override fun onStopTrackingTouch(seekbar: SeekBar) {
      remoteMediaClient.seek(seekbar.progress.toLong()).setResultCallback {
        // Resumes once the seek completes, whenever the receiver then reports paused.
        if (remoteMediaClient.isPaused) play()
      }
    }
  }

  private inner class CastProgressListener : RemoteMediaClient.ProgressListener {
    override fun onProgressUpdated(progress: Long, duration: Long) {
      endTime.text = parseMillisToTimeDisplay(duration)
      currentTime.text = parseMillisToTimeDisplay(progress)

      // Matching the max to the duration makes one seek bar step equal one millisecond; it is only
      // reassigned when the duration changes.
      if (seekBar.max != duration.toInt()) seekBar.max = duration.toInt()
      seekBar.progress = progress.toInt()
    }
  }
}
