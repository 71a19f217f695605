/*
 * Registers QuaneRixVideoPlayer with React Native and routes each JS prop to the matching player
 * setter. The order in which props arrive decides when the player's initPlayerView first finds
 * every parameter set.
 */
package com.quanerix;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class QuaneRixVideoPlayerManager extends SimpleViewManager<View> {

  /**
   * Resolves to the simple class name "QuaneRixVideoPlayer", which is the component name JS must
   * use.
   */
  public static final String REACT_CLASS = QuaneRixVideoPlayer.TAG;

  @Override
  public View createViewInstance(ThemedReactContext context) {
    // Each JS element gets its own view instance, with its own state.
    return new QuaneRixVideoPlayer(context);
  }

  /**
   * The JS prop is called "mute", but it is passed on to setMuted.
   */
  @ReactProp(name = "mute")
  public void setMute(QuaneRixVideoPlayer player, Boolean muted) {
    player.setMuted(muted);
  }

  @ReactProp(name="pause")
  public void setPause(QuaneRixVideoPlayer player, Boolean paused) {
    player.setPause(paused);
  }

  @ReactProp(name="fullscreen")
  public void setFullscreen(QuaneRixVideoPlayer player, Boolean fullscreen) {
    player.setFullscreen(fullscreen);
  }

  @ReactProp(name = "showControls")
  public void setShowControls(QuaneRixVideoPlayer player, Boolean showControls) {
    player.setShowControls(showControls);
  }

  @ReactProp(name = "loop")
  public void setLoop(QuaneRixVideoPlayer player, Boolean loop) {
    player.setLoop(loop);
  }

  @ReactProp(name = "autoplay")
  public void setAutoplay(QuaneRixVideoPlayer player, Boolean autoplay) {
    player.setAutoplay(autoplay);
  }

  /**
   * Only the first time becomes stored state; later values only seek.
   */
  @ReactProp(name = "time")
  public void setTime(QuaneRixVideoPlayer player, Integer time) {
    player.setTime(time);
  }

  @ReactProp(name="videoId")
  public void setVideoId(QuaneRixVideoPlayer player, String videoId) {
    player.setVideoId(videoId);
  }

  @ReactProp(name = "accountId")
  public void setAccountId(QuaneRixVideoPlayer player, String accountId) {
    player.setAccountId(accountId);
  }

  @ReactProp(name="policyKey")
  public void setPolicyKey(QuaneRixVideoPlayer player, String policyKey) {
    player.setPolicyKey(policyKey);
  }

  @ReactProp(name="adSetUrl")
  public void setAdSetUrl(QuaneRixVideoPlayer player, String adSetUrl) {
    player.setAdSetUrl(adSetUrl);
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }
}
