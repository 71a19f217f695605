/*
 * Hosts a full-screen video gallery: a Brightcove player fragment plays one entry of a playlist
 * parsed from the JSON props, next to a React Native view and a details panel in a scrollable
 * area. The playlist position is always found with indexOf(currentPlayingVideo). setNewVideoProps
 * records an entry and, once a Catalog exists, fetches it by id. CurrentVideoListener then either
 * plays the resolved source locally or hands it to GoogleCast. PlayerPresenter drives the
 * PlayerView callbacks, two Handlers time the autoplay countdown and the fading of the details UI,
 * and events go back to JavaScript through the React context's device event emitter.
 */
package com.lantador.videoplayer

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.CaptioningManager

import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.appcompat.BrightcovePlayerFragment
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.facebook.react.ReactRootView
import com.lantador.MainApplication
import com.lantador.R
import com.lantador.cast.GoogleCast
import com.lantador.videoplayer.fragments.ReactContentFragment
import com.lantador.videoplayer.fragments.TopHeaderFragment
import com.lantador.videoplayer.fragments.VideoViewFragment
import com.lantador.videoplayer.player.PlayerPresenter
import com.lantador.videoplayer.player.PlayerView
import com.lantador.videoplayer.utils.OrientationState
import com.lantador.videoplayer.utils.PROPS
import com.lantador.videoplayer.utils.PlaylistItem
import com.lantador.videoplayer.utils.isOrientationLocked
import com.lantador.videoplayer.utils.isTabletUtil
import com.lantador.videoplayer.views.CustomConstraintLayout
import com.lantador.videoplayer.views.CustomMediaPlayer
import com.lantador.videoplayer.views.DetailsViewInflater

import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.SharingHelper
import io.branch.referral.util.ShareSheetStyle

import org.json.JSONObject

/**
 * Writes a warning-level log line under a fixed tag; used by the share sheet listener and for
 * catalog errors.
 */
fun logVideo(message: String) {
	Log.w("MLSVIDEO", message)
}

class BrightcoveFragment : BrightcovePlayerFragment(), AudioManager.OnAudioFocusChangeListener, PlayerView {

  companion object {
    /**
     * Set in onCreateView and cleared in onDestroy, onBackPressed and dismissVideoGallery, so
     * getInstance returns null before the view exists and after teardown.
     */
    private var parentActivity: Activity? = null
    @JvmStatic
    fun getInstance() : Activity? {
      return parentActivity
    }
  }

  /**
   * Its videoPlaylist is replaced or extended by updateVideoList, and navigation finds the current
   * entry through indexOf, so it depends on PlaylistItem equality.
   */
  private lateinit var reactNativeProps: PROPS
  private lateinit var videoContainerFragment: VideoViewFragment
  private lateinit var reactContentFragment: ReactContentFragment
  private lateinit var currentPlayingVideo : PlaylistItem
  private lateinit var topHeaderFragment: TopHeaderFragment
  /**
   * Stays null until setupCatalog runs with an event emitter; setNewVideoProps uses this to decide
   * whether to fetch.
   */
  private var catalog: Catalog? = null
  private lateinit var orientationListener: OrientationEventListener
  private lateinit var mediaController: CustomMediaPlayer
  /**
   * Last raw Video from the catalog, stored by processFoundVideo so castReadyForCasting can pick a
   * cast source from it.
   */
  private lateinit var foundVideoObject: Video
  private lateinit var cast: GoogleCast
  private lateinit var audioManager: AudioManager
  private lateinit var detailsView: DetailsViewInflater
  private lateinit var rootView: CustomConstraintLayout
  /**
   * Local cast flag only; the effective state is isCasting(), which also requires the GoogleCast
   * session to report casting.
   */
  private var isCasting : Boolean = false
  private var isTablet = false
  private var isFoldable = false
  /**
   * isUIfaded is the current fade state of the React content and details; wasUIFaded marks a touch
   * that began while faded.
   */
  private var isUIfaded = false
  private var wasUIFaded = false
  val mainPresenter = PlayerPresenter<BrightcoveFragment>()
  /**
   * nextVideoHandler runs the one-second autoplay countdown and uiFadeHandler the delayed fade;
   * onDestroy clears both.
   */
  private val nextVideoHandler = Handler()
  private val uiFadeHandler = Handler()
  /**
   * Kept so onDestroy can abandon this same request on API 26 and later.
   */
  private var focusRequest: AudioFocusRequest? = null

  /**
   * Set by the orientation listener when the sensor reads near 90 or 270 degrees.
   */
  var isDeviceRotated = false

  inner class CurrentVideoListener: VideoListener() {
    override fun onError(error: MutableList<CatalogError>) {
      super.onError(error)
      // Each catalog error is logged and also emitted to JavaScript as onVideoLoadError with its
      // message.
      error.forEach {
        logVideo("Error while adding video: ${it.message}")
        MainApplication.mainApplication?.reactContext?.getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit("onVideoLoadError", it.message)
      }
    }

    override fun onVideo(video: Video?) {
      if (video == null) return

      // The source is MP4 while casting and HLS otherwise; see processFoundVideo.
      val processedVideo = processFoundVideo(video)
      if (isCasting()) {
        // While casting, React is told about the new video and the post-video panel is hidden only
        // when the cast call runs its completion block.
        cast.castVideo(processedVideo, currentPlayingVideo) {
          setCurrentPlayingVideoInReact()
          videoContainerFragment.togglePostVideoOptionsVisibility(false)
        }
      } else {
        // Locally the player's list is cleared, so the new video becomes its only entry, then it
        // is started and resized.
        videoContainerFragment.videoView.clear()
        videoContainerFragment.videoView.add(processedVideo)
        videoContainerFragment.videoView.start()
        videoContainerFragment.setupVideoSize()
        setCurrentPlayingVideoInReact()
      }
    }
  }

  private fun isCasting(): Boolean {
    // Both the local flag and the cast session must agree; for example, after castStopCasting the
    // flag is false, so a live session alone does not count.
    return isCasting && cast.isCasting()
  }

  /**
   * The child fragments are looked up by id in the inflated bc_activity layout, so those ids must
   * exist there. The presenter is attached with the video view's event emitter before initialize
   * runs from onViewCreated.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.bc_activity, container, false)
    parentActivity = requireActivity()
    audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    rootView = view.findViewById(R.id.videoGallery_root)
    detailsView = DetailsViewInflater(requireActivity())
    videoContainerFragment =
      childFragmentManager.findFragmentById(R.id.videoGallery_fragment_videoContainer) as VideoViewFragment
    baseVideoView = videoContainerFragment.videoView
    topHeaderFragment =
      childFragmentManager.findFragmentById(R.id.videoGallery_fragment_header) as TopHeaderFragment
    reactContentFragment =
      childFragmentManager.findFragmentById(R.id.videoGallery_fragment_reactContent) as ReactContentFragment

    mainPresenter.attachView(this, videoContainerFragment.videoView.eventEmitter)

    reactContentFragment.addDetails(detailsView.view)

    super.onCreateView(inflater, container, savedInstanceState)

    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initialize()
  }

  override fun onAudioFocusChange(focusChange: Int) {
    // Every kind of focus loss pauses local playback: permanent, transient or duckable. A cast
    // session keeps playing, and focus gains are ignored.
    when (focusChange) {
      AudioManager.AUDIOFOCUS_LOSS -> {
        if (!isCasting()) {
          mainPresenter.onPause()
        }
      }
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
        if (!isCasting()) {
          mainPresenter.onPause()
        }
      }
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
        if (!isCasting()) {
          mainPresenter.onPause()
        }
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // The orientation listener runs only while the fragment is resumed.
    orientationListener.disable()
    cast.onActivityPause()
    mainPresenter.let {
      if (!isCasting()) {
        it.onPause()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    orientationListener.enable()
    cast.onActivityResume()
    mainPresenter.let {
      if (!isCasting()) {
        it.onPause()
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    cast.tearDown()
    // Orientation goes back to unspecified so the activity does not stay locked to landscape after
    // a fullscreen video.
    setOrientationMode(OrientationState.RESET)
    parentActivity = null
    mainPresenter.detachView()

    catalog?.removeListeners()
    videoContainerFragment.videoView.eventEmitter.disable()
    // Pending countdown and fade runnables are dropped so none of them fires against a destroyed
    // fragment.
    nextVideoHandler.removeCallbacksAndMessages(null)
    uiFadeHandler.removeCallbacksAndMessages(null)
    // Focus is abandoned through the same API family that requestAudioFocus used: the stored
    // request on API 26 and later, the listener otherwise.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
    } else {
      audioManager.abandonAudioFocus(this)
    }
    baseVideoView.stopPlayback()
    baseVideoView?.videoDisplay?.mediaPlayer?.stop()
    baseVideoView?.videoDisplay?.mediaPlayer?.release()
    MainApplication.mainApplication?.reactContext?.getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit("onDismiss", null)
  }

  override fun onStop() {
    super.onStop()
  }

  /**
   * The header, the React scroll area and the details view are hidden and shown together.
   */
  override fun setHeaderVisibilityState(shouldBeVisible: Boolean) {
    topHeaderFragment.changeVisibility(shouldBeVisible)
    reactContentFragment.changeVisibility(shouldBeVisible)
    detailsView.changeVisibility(shouldBeVisible)
  }

  override fun setNewVideoProps(videoProps: PlaylistItem, isForced: Boolean) {

    // Returns early only when a catalog exists, the id matches the current video and isForced is
    // false. While catalog is still null, the && stops before it reads currentPlayingVideo, which
    // is unset on the first call from initialize. That first call just records the entry and its
    // titles, and initialize calls setupCatalog itself afterwards. Later calls drop the old
    // listeners and start a new lookup.
    if (catalog != null && videoProps.videoDetails.brightcove_id == currentPlayingVideo.videoDetails.brightcove_id && !isForced) return

    currentPlayingVideo = videoProps
    // A missing title or missing details show as empty strings.
    val mainTitle = videoProps.title ?: ""
    val additionalInfo = videoProps.details ?: ""
    requireActivity().runOnUiThread {
      detailsView.changeDetailsTitles(mainTitle,  additionalInfo)
    }

    catalog?.removeListeners()

    if (catalog != null) {
      setupCatalog()
    }
  }

  override fun onEnterFullscreen() {
    setHeaderVisibilityState(false)
    // Phones and foldables lock to user landscape and hide the status and navigation bars in
    // sticky immersive mode. Other tablets only hide the header area and keep rotation free.
    if (!isTablet || isFoldable) {
      setOrientationMode(OrientationState.LANDSCAPE)
      requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        or View.SYSTEM_UI_FLAG_FULLSCREEN
        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
  }

  override fun onExitFullscreen() {
    setHeaderVisibilityState(true)
    if (!isTablet || isFoldable) {
      setOrientationMode(OrientationState.PORTRAIT)
      // Zero clears every flag that was set on entering fullscreen.
      requireActivity().window.decorView.systemUiVisibility = 0
    }
  }

  override fun onVideoDidLoad() {
    // A freshly loaded video cancels any pending autoplay countdown. noMoreVideos is true when the
    // current entry is last: with 3 entries at index 2, 2 < 2 is false, so it becomes true.
    nextVideoHandler?.removeCallbacksAndMessages(null)
    mediaController.setControllerActive(true)
    val indexOfCurrentVideo = reactNativeProps.videoPlaylist.indexOf(currentPlayingVideo)
    mediaController.noMoreVideos = !(indexOfCurrentVideo < reactNativeProps.videoPlaylist.size - 1)
  }

  override fun notifyJSVideoStarted() {
    MainApplication.mainApplication?.reactContext?.getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit("onVideoStart", "")
  }

  private fun setupMediaPlayer() {
    mediaController = CustomMediaPlayer(videoContainerFragment.videoView, R.layout.media_player)
    // The controller's next button shares playNextVideo with the post-video panel.
    mediaController.setOnNextVideoClick { playNextVideo() }
    videoContainerFragment.videoView.setMediaController(mediaController)
  }

  /**
   * The post-video panel shows one of two things. Either it shows "No more videos." with no next
   * button, or it shows a five-second countdown with the next button.
   */
  override fun onCastCompleted() {
    nextVideoHandler.removeCallbacksAndMessages(null)

    if (!hasNextVideo()) {
      videoContainerFragment.toggleNextVideoButtonVisibility(false)
      videoContainerFragment.changeOptionsTitleState(true, "No more videos.")
    } else {
      updateTimeLeftForNextVideo(5)
      videoContainerFragment.toggleNextVideoButtonVisibility(true)
      videoContainerFragment.changeOptionsTitleState(true)
    }

    videoContainerFragment.togglePostVideoOptionsVisibility(true)
  }

  override fun captionsAvailable() {
    val captioningManager = context!!.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
    // Captions are marked available in every case, but they are only switched on when the system
    // captioning setting is enabled.
    mediaController.areCaptionsAvailable = true

    if (captioningManager.isEnabled) {
      mediaController.initWithCaptions()
    }
  }

  /**
   * Same panel as onCastCompleted, with a replay button added and the controller disabled. The
   * countdown autoplays the next entry unless replay, play, a new load or a new request cancels
   * it.
   */
  override fun onCompleted() {
    mediaController.setControllerActive(false)
    if (!hasNextVideo()) {
      videoContainerFragment.toggleNextVideoButtonVisibility(false)
      videoContainerFragment.toggleReplayVideoButtonVisibility(false)
      videoContainerFragment.changeOptionsTitleState(true, "No more videos.")
    } else {
      updateTimeLeftForNextVideo(5)
      videoContainerFragment.toggleNextVideoButtonVisibility(true)
      videoContainerFragment.toggleReplayVideoButtonVisibility(true)
      videoContainerFragment.changeOptionsTitleState(true)
    }

    videoContainerFragment.togglePostVideoOptionsVisibility(true)
  }

  override fun onPlay() {
    videoContainerFragment.togglePostVideoOptionsVisibility(false)
  }

  override fun getVideoView(): BrightcoveExoPlayerVideoView {
    return videoContainerFragment.videoView
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Orientation changes are reported to React only on tablets; going back to portrait also
    // restores the React container height from the props.
    when (newConfig.orientation) {
      Configuration.ORIENTATION_LANDSCAPE -> {
        if (isTablet) {
          sendOrientationStateToReact(true)
        }
      }
      Configuration.ORIENTATION_PORTRAIT -> {
        if (isTablet) {
          sendOrientationStateToReact(false)
          reactContentFragment.setReactContainerHeight(reactNativeProps.reactScreen.contentHeight)
        }
      }
      else -> { }
    }
  }

  override fun castReadyForCasting() {
    // The flag is set first, so processFoundVideo picks the MP4 source when the session also
    // reports casting. The local position is passed so casting resumes where local playback
    // stopped, and the local video at index 0 is then removed.
    isCasting = true
    val video = processFoundVideo(foundVideoObject)
    cast.castVideo(video, currentPlayingVideo, videoContainerFragment.videoView.currentPosition.toLong())
    videoContainerFragment.videoView.remove(0)
  }

  override fun castStopCasting() {
    isCasting = false
    mediaController.setControllerActive(true)
    videoContainerFragment.togglePostVideoOptionsVisibility(false)
    // Forces the current video through the catalog again so it plays locally; without isForced the
    // same-id check would skip it.
    setNewVideoProps(currentPlayingVideo, true)
  }

  override fun castInitialized() {
    // Pauses local playback and disables the controller while a cast session starts.
    isCasting = true
    videoContainerFragment.videoView.pause()
    mediaController.setControllerActive(false)
  }

  override fun castPlay() {
    // Playing on the cast device cancels any pending autoplay and hides the post-video panel.
    nextVideoHandler.removeCallbacksAndMessages(null)
    videoContainerFragment.togglePostVideoOptionsVisibility(false)
    cast.play()
  }

  override fun castPause() {
    cast.pause()
  }

  /**
   * The order of steps matters. Props come from the "props" string set by BrightcoveComponent. The
   * first entry is recorded before setupCatalog fetches it. mediaController is built before any
   * catalog result arrives, because onVideoDidLoad and onCompleted read it. initialVideoIndex must
   * lie inside the playlist, or get throws.
   */
  private fun initialize() {
    isTablet = isTabletUtil(resources)
    // Foldables are detected by the hinge angle sensor feature and behave like phones in
    // fullscreen.
    isFoldable = requireActivity().packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle");

    val reactNativeProps : JSONObject = JSONObject(arguments?.getString("props"))
    this.reactNativeProps = mainPresenter.parseReactProps(reactNativeProps)
    cast = GoogleCast(this, videoContainerFragment.videoView.eventEmitter, videoContainerFragment.remoteControllerContainer, topHeaderFragment.getCastButtonReference())

    val videoPlaylist = this.reactNativeProps.videoPlaylist
    setNewVideoProps(videoPlaylist.get(index = this.reactNativeProps.reactScreen.initialVideoIndex))

    setupMediaPlayer()
    setupReact()
    setupCatalog()
    setupShareButtonBehavior()
    setupOrientationListener()
    cast.endSession()
    mainPresenter.setupEventEmitter()

    var brightcove_ad_set_url = currentPlayingVideo.videoDetails.brightcove_ad_set_url
    // The IMA ad component is built on the same video view and emitter, using the ad set URL of
    // the initial entry.
    mainPresenter.setupGoogleIMA(brightcove_ad_set_url, GoogleIMAComponent(videoContainerFragment.videoView, videoContainerFragment.videoView.eventEmitter, true))

    topHeaderFragment.setCloseButtonBehavior {
      onBackPressed()
    }

    // The details UI fades after 7 seconds without interaction; any scroll or touch unfades it and
    // restarts a 5-second timer.
    uiFadeHandler.postDelayed({
      toggleUIFade(true)
    }, 7000)

    reactContentFragment.setScrollHandler { _, event ->
      uiFadeHandler?.removeCallbacksAndMessages(null)
      if (isUIfaded) toggleUIFade(false)
      uiFadeHandler.postDelayed({
        toggleUIFade(true)
      }, 5000)
      // Returning false leaves the scroll view to handle the touch as usual.
      false
    }

    rootView.setOnInterceptTouchEvent {
      // A tap that begins while the UI is faded only restores the UI. DOWN records that tap, and
      // the matching UP returns true so the intercepting layout keeps it from the children. Every
      // other event resets the fade timer and returns false.
      when(it?.action) {
        MotionEvent.ACTION_DOWN -> if (isUIfaded) wasUIFaded = true
        MotionEvent.ACTION_UP -> if (wasUIFaded) {
          wasUIFaded = false
          return@setOnInterceptTouchEvent true
        }
      }
      uiFadeHandler?.removeCallbacksAndMessages(null)
      if (isUIfaded) toggleUIFade(false)
      uiFadeHandler.postDelayed({
        toggleUIFade(true)
      }, 5000)
      false
    }

    videoContainerFragment.setNextVideoButtonBehavior { playNextVideo() }
    // Replay cancels the countdown, then restarts either on the cast device or locally from
    // position zero with the controller active again.
    videoContainerFragment.setReplayButtonBehavior {
      nextVideoHandler.removeCallbacksAndMessages(null)
      if (isCasting()) {
        videoContainerFragment.togglePostVideoOptionsVisibility(false)
        cast.replay()
      } else {
        nextVideoHandler.removeCallbacksAndMessages(null)
        videoContainerFragment.videoView.seekTo(0)
        videoContainerFragment.videoView.start()
        mediaController.setControllerActive(true)
      }
    }
  }

  private fun onBackPressed() {
    // In fullscreen, the close button first leaves fullscreen. Only outside fullscreen does it
    // notify JavaScript with onDismiss, detach the presenter and go back with a top-to-bottom exit
    // animation.
    if (videoContainerFragment.videoView.isFullScreen) {
      mainPresenter.onExitFullscreen()
    } else {
      MainApplication.mainApplication?.reactContext?.getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit("onDismiss", null)
      mainPresenter.detachView()
      requireActivity().onBackPressed()
      requireActivity().overridePendingTransition(R.anim.reset, R.anim.top_to_bottom)
      parentActivity = null
    }
  }

  private fun toggleUIFade(isFaded: Boolean) {
    // Returns early when the UI is already in the requested state, so repeated timer or touch
    // calls do nothing extra. Fading sets the React container to 0.25 alpha and passes false to
    // the details view.
    if (isFaded == isUIfaded) return
    uiFadeHandler.removeCallbacksAndMessages(null)
    isUIfaded = isFaded

    if (isFaded) {
      reactContentFragment.changeOpacity(false)
      detailsView.changeOpacity(false)
    } else if (!isFaded) {
      reactContentFragment.changeOpacity(true)
      detailsView.changeOpacity(true)
    }
  }

  private fun setupShareButtonBehavior() {
    detailsView.setOnShareButtonClick {
      val buo = mainPresenter.createShareObject(currentPlayingVideo)
      val lp = mainPresenter.createLinkProperties(currentPlayingVideo)

      val ss = ShareSheetStyle(requireActivity(), "Check out this MLS video!", "")
        .setAsFullWidthStyle(true)
        .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
        .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
        .addPreferredSharingOption(SharingHelper.SHARE_WITH.TWITTER)

      // The sheet starts with the canonical URL as its default and swaps in the short link if that
      // link is created without error; the share listener only logs.
      ss.setDefaultURL(buo.canonicalUrl);

      buo.generateShortUrl(requireActivity(), lp, object : Branch.BranchLinkCreateListener {
        override fun onLinkCreate(url: String?, error: BranchError?) {
          if (error == null && url != null) ss.setDefaultURL(url);
        }
      })

      buo.showShareSheet(requireActivity(), lp, ss, object : Branch.BranchLinkShareListener {
        override fun onShareLinkDialogLaunched() {
          logVideo("Dialog launched")
        }

        override fun onShareLinkDialogDismissed() {
          logVideo("Dialog dismissed")
        }

        override fun onLinkShareResponse(deepLink: String?, channel: String?, error: BranchError?) {
          logVideo("Link: $deepLink, shared on $channel")
        }

        override fun onChannelSelected(channel: String?) {
          logVideo("Channel selected: $channel")
        }

      })
    }
  }

  fun getCurrentlyPlayedVideo(): PlaylistItem {
    return currentPlayingVideo
  }

  fun hasNextVideo(): Boolean {
    // indexOf returns -1 when currentPlayingVideo is not in the list, so any non-empty playlist
    // then reports a next video and playNextVideo starts at index 0. With 4 entries at index 3, 3
    // < 3 is false.
    val indexOfCurrentVideo = reactNativeProps.videoPlaylist.indexOf(currentPlayingVideo)
    return indexOfCurrentVideo < reactNativeProps.videoPlaylist.size - 1
  }

  fun hasPreviousVideo(): Boolean {
    // False at the first entry or in a one-entry list.
    return (reactNativeProps.videoPlaylist.indexOf(currentPlayingVideo) != 0) && reactNativeProps.videoPlaylist.size > 1
  }

  override fun playPreviousVideo() {
    nextVideoHandler.removeCallbacksAndMessages(null)
    var indexOfCurrentVideo = reactNativeProps.videoPlaylist.indexOf(currentPlayingVideo)
    if (hasPreviousVideo()) {
      setNewVideoProps(reactNativeProps.videoPlaylist.get(index = indexOfCurrentVideo - 1))
    }
  }

  override fun playNextVideo() {
    nextVideoHandler.removeCallbacksAndMessages(null)
    var indexOfCurrentVideo = reactNativeProps.videoPlaylist.indexOf(currentPlayingVideo)
    if (hasNextVideo()) {
      setNewVideoProps(reactNativeProps.videoPlaylist.get(index = indexOfCurrentVideo + 1))
    }
  }

  private fun updateTimeLeftForNextVideo(timeLeft: Int) {
    // Counts down once a second on nextVideoHandler. Starting from 5, it shows "Next video in: 05"
    // down to "00", and the call with -1 plays the next entry, about six seconds after the first
    // display.
    if (timeLeft < 0) {
      playNextVideo()
      return
    }

    requireActivity().runOnUiThread {
      videoContainerFragment.changeOptionsTitleState(null, "Next video in: 0$timeLeft")
    }

    nextVideoHandler.postDelayed({
      updateTimeLeftForNextVideo(timeLeft - 1)
    }, 1000)
  }

  fun scrollTo(x: Int, y: Int, animated: Boolean) {
    reactContentFragment.scrollTo(x, y, animated)
  }

  fun dismissVideoGallery() {
    MainApplication.mainApplication?.reactContext?.getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit("onDismiss", null)
    mainPresenter.detachView()
    requireActivity().runOnUiThread { requireActivity()?.onBackPressed() }
    requireActivity().overridePendingTransition(R.anim.reset, R.anim.top_to_bottom)
    parentActivity = null
  }

  fun updateVideoList(props: PROPS, shouldAppendList: Boolean) {
    // Without append, the new playlist replaces the old one. If it contains the current video id,
    // currentPlayingVideo is rebound to the new object so navigation by indexOf still finds it. A
    // one-entry list plays index 0, otherwise initialVideoIndex, and setNewVideoProps skips the
    // reload when that entry has the same id. Appending only extends the list. Both paths copy the
    // new content height.
    if (!shouldAppendList) {
      reactNativeProps.videoPlaylist = props.videoPlaylist

      val currentVideoInNewPlaylist = reactNativeProps.videoPlaylist.find { it.videoDetails.brightcove_id == currentPlayingVideo.videoDetails.brightcove_id }

      if (currentVideoInNewPlaylist != null) {
        currentPlayingVideo = currentVideoInNewPlaylist
        requireActivity().runOnUiThread {
          mediaController.noMoreVideos = !hasNextVideo()
        }
      }

      val indexToPlay = if (reactNativeProps.videoPlaylist.size == 1) 0 else props.reactScreen.initialVideoIndex

      if (reactNativeProps.videoPlaylist.size != 0) {
        setNewVideoProps(reactNativeProps.videoPlaylist.get(indexToPlay))
      }

    } else {
      reactNativeProps.videoPlaylist.addAll(props.videoPlaylist)
    }
    reactNativeProps.reactScreen.contentHeight = props.reactScreen.contentHeight
    reactContentFragment.setReactContainerHeight(props.reactScreen.contentHeight)
  }

  fun findVideo(videoId: String) : PlaylistItem? {
    // Returns the first entry with the given id, or null.
    return reactNativeProps.videoPlaylist.find { it.videoDetails.brightcove_id == videoId }
  }

  override fun requestAudioFocus() {
    var audioFocusRequest : AudioFocusRequest
    // On API 26 and later the request accepts delayed gain and routes changes to
    // onAudioFocusChange; older devices use the stream-based call with the same listener.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val playbackAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_MEDIA)
        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
        .build()
      audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(playbackAttributes)
        .setAcceptsDelayedFocusGain(true)
        .setOnAudioFocusChangeListener(this)
        .build()
      focusRequest = audioFocusRequest
      audioManager.requestAudioFocus(audioFocusRequest)
    } else {
      audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }
  }

  private fun setupCatalog() {
    // Each lookup builds a new Catalog from the current entry's account id and policy key. If the
    // presenter has no event emitter, catalog keeps its old value and nothing is fetched.
    val currentVideo = currentPlayingVideo.videoDetails
    val eventEmitter = mainPresenter.getEventEmitter()
    if (eventEmitter != null) {
      catalog = Catalog(eventEmitter, currentVideo.brightcove_account_id, currentVideo.brightcove_policy_key)
      catalog?.findVideoByID(currentVideo.brightcove_id, CurrentVideoListener())
    }
  }

  private fun setupReact() {
    val reactNativeHost = (requireActivity().applicationContext as MainApplication).reactNativeHost
    val screen = reactNativeProps.reactScreen
    val displayMetrics = DisplayMetrics()
    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

    // The React root view runs the component named by the screen, with componentId added to its
    // props; its container is sized from contentHeight before the view is added.
    val mReactRootView = ReactRootView(requireActivity())
    screen.props.putString("componentId", screen.name)
    mReactRootView.startReactApplication(
      reactNativeHost?.reactInstanceManager,
      screen.name,
      screen.props
    )
    reactContentFragment.setReactContainerHeight(reactNativeProps.reactScreen.contentHeight)
    reactContentFragment.addReactView(mReactRootView)
  }

  private fun setupOrientationListener() {
    orientationListener = object : OrientationEventListener(requireActivity()) {
      override fun onOrientationChanged(orientation: Int) {
        if (isOrientationLocked(requireActivity().contentResolver)) return

        // Readings of 80–100 or 260–280 degrees count as rotated, and readings from 10 to 350
        // otherwise leave the flag unchanged. Everything else counts as upright, including
        // readings near 0 and the unknown value -1. So 90 sets true, 45 keeps the last value, and
        // 5 sets false.
        when (orientation) {
          in 80..100, in 260..280 -> {
            isDeviceRotated = true
          }
          in 10..350 -> { }
          else -> {
            isDeviceRotated = false
          }
        }

        // A fullscreen lock is released after 500 ms once the device physically matches it:
        // landscape while rotated, or portrait while upright. The sensor can then rotate the
        // screen again. Each matching reading posts its own delayed reset.
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && isDeviceRotated && requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
          val handler = Handler()
          handler?.postDelayed({
            setOrientationMode(OrientationState.RESET)
          }, 500)
        } else if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && !isDeviceRotated && requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
          val handler = Handler()
          handler?.postDelayed({
            setOrientationMode(OrientationState.RESET)
          }, 500)
        }

      }
    }
  }

  internal fun setOrientationMode(orientationMode: OrientationState) {
    // RESET maps to unspecified, which hands orientation back to the activity's default behaviour.
    requireActivity().requestedOrientation = when (orientationMode) {
      OrientationState.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
      OrientationState.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      OrientationState.RESET -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
  }

  internal fun setCurrentPlayingVideoInReact() {
    MainApplication.mainApplication?.reactContext?.getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit("videoChanged", currentPlayingVideo.videoDetails.brightcove_id)
  }

  private fun sendOrientationStateToReact(isHorizontal: Boolean) {
    MainApplication.mainApplication?.reactContext?.getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit("orientationChange", if (isHorizontal) "LANDSCAPE" else "PORTRAIT")
  }

  private fun processFoundVideo(initialVideoObject: Video) : Video {
    // The raw video is stored before any conversion. The high-quality source of the chosen
    // delivery type is tried first, then the low-quality one. If neither has a URL, the catalog
    // Video is returned unchanged; otherwise a new Video is built from that URL alone.
    val protocolToOperateOn = if (isCasting()) DeliveryType.MP4 else DeliveryType.HLS
    var video = initialVideoObject
    foundVideoObject = video
    var newVideoURL = video.findHighQualitySource(protocolToOperateOn)?.url
    if (newVideoURL == null) newVideoURL = video.findLowQualitySource(protocolToOperateOn)?.url

    if (newVideoURL != null) {
      video = Video.createVideo(newVideoURL, protocolToOperateOn)
    }

    return video
  }
}
