/*
 * Declares the callbacks that PlayerPresenter forwards player, cast and caption events to, plus
 * access to the Brightcove video view.
 */
package com.lantador.videoplayer.player

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.lantador.videoplayer.utils.PlaylistItem

interface PlayerView {
    fun getVideoView(): BrightcoveExoPlayerVideoView
    fun captionsAvailable()
    fun playPreviousVideo()
    fun playNextVideo()
    fun castInitialized()
    fun castReadyForCasting()
    fun castStopCasting()
    fun castPlay()
    fun castPause()
    fun onCastCompleted()
    fun onCompleted()
    fun onPlay()
    fun onVideoDidLoad()
    fun onEnterFullscreen()
    fun onExitFullscreen()
    /**
     * Receives a playlist item to show; isForced defaults to false when omitted.
     */
    fun setNewVideoProps(videoProps: PlaylistItem, isForced: Boolean = false)
    fun setHeaderVisibilityState(shouldBeVisible: Boolean)
    fun requestAudioFocus()
    fun notifyJSVideoStarted()

}
