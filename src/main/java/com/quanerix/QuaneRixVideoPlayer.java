/*
 * A React Native view that gathers player props one setter at a time and hosts a
 * BrightcovePlayerView child. The child is created only once parametersSet() finds the nine
 * required fields non-null; initPlayerView then passes every stored field, autoplay included, to
 * initVideo. After that, most setters forward their new value straight to the child. The emit
 * methods turn player data into bridge maps. Some go out as events tied to this view's id through
 * RCTEventEmitter, others as app-wide events through RCTDeviceEventEmitter. On detach the view
 * stops the child, keeps retrying the stop for a short while, and drops its reference.
 */
package com.quanerix;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.brightcove.player.event.Event;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class QuaneRixVideoPlayer extends FrameLayout implements LifecycleEventListener {
    public static final String TAG = QuaneRixVideoPlayer.class.getSimpleName();

    private BrightcovePlayerView mPlayerView;
    private String mVideoId;
    private String mAccountId;
    private String mPolicyKey;
    private Boolean mAutoplay;
    private Boolean mLoop;
    private Boolean mMuted;
    private Integer mTime;
    private String mAdSetUrl;
    private Boolean mShowControls;
    /**
     * Starts as false rather than null, so parametersSet() can pass even if the fullscreen prop is
     * never sent.
     */
    private Boolean mFullscreen = false;
    /**
     * Stays null until the pause prop arrives; onHostResume checks for null before using it.
     */
    private Boolean mPause;

    /**
     * Held weakly so this view does not keep the Activity alive; get() may return null once the
     * Activity is gone, and that null would then go to the BrightcovePlayerView constructor.
     */
    private WeakReference<Activity> reactActivity;

    /**
     * Checks every 500 ms whether the player is still playing and stops it if so, retrying until
     * retries reaches zero. With 5 retries there are five checks, spread over about 2.5 s. The
     * player is captured as a parameter, so the checks continue after mPlayerView has been
     * cleared.
     */
    private void stopPlayback(final BrightcovePlayerView player, final Integer retries) {
        if (retries <= 0) {
            return;
        }
        // The no-argument Handler binds to the Looper of the calling thread, so this must be
        // called from a thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            if (player.isPlaying()) {
            player.stopPlayback();
        }
        stopPlayback(player, retries-1);
    }
    }, 500);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((ReactContext) getContext()).addLifecycleEventListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((ReactContext) getContext()).removeLifecycleEventListener(this);

        if (mPlayerView != null) {
            mPlayerView.stopPlayback();
            mPlayerView.pause();

            // Playback may start again after the immediate stop and pause, so delayed checks
            // follow them.
            stopPlayback(mPlayerView, 5);

            // Clearing the field makes later setters skip the child. A new child is built only if
            // a later setter call reaches initPlayerView with all parameters set.
            mPlayerView = null;
        }
    }

    public QuaneRixVideoPlayer(final ThemedReactContext context) {
        super(context);
        this.reactActivity = new WeakReference<>(context.getCurrentActivity());
        context.addLifecycleEventListener(this);
    }

    /**
     * Before the child exists, only the first id is stored. On that first call, the second check
     * finds the ids equal and does not call changeVideo. Later, a different id is stored and
     * passed to changeVideo without re-running initVideo.
     */
    public void setVideoId(String videoId) {
        // The first time videoId has never initialized, if set should initialize the view
        if (mVideoId == null) {
            mVideoId = videoId;
            initPlayerView();
        }

        // If a video view has been initialized and the current videoId
        // is different from the new one should proceed with the change of the source
        if (mPlayerView != null && !(videoId == null ? mVideoId == null : videoId.equals(mVideoId))) {
            mVideoId = videoId;
            mPlayerView.changeVideo(videoId);
        }
    }

    public void setAccountId(String accountId) {
        // The first time accountId has never initialized, if set should initialize the view
        if (mAccountId == null) {
            mAccountId = accountId;
            initPlayerView();
        } else {
            mAccountId = accountId;
        }
    }

    public void setPolicyKey(String policyKey) {
        // The first time policyKey has never initialized, if set should initialize the view
        if (mPolicyKey == null) {
            mPolicyKey = policyKey;
            initPlayerView();
        } else {
            mPolicyKey = policyKey;
        }
    }

    /**
     * Unlike the other setters, this calls initPlayerView on every call. Once all parameters are
     * set, each autoplay change therefore re-runs initVideo with all the stored values.
     */
    public void setAutoplay(Boolean autoplay) {
        // The first time autoplay has never initialized, if set should initialize the view
        if (mAutoplay == null) {
            mAutoplay = autoplay;

        } else {
            mAutoplay = autoplay;
        }
        initPlayerView();
    }

    public void setMuted(Boolean muted) {
        // The first time muted has never initialized, if set should initialize the view
        if (mMuted == null) {
            mMuted = muted;
            initPlayerView();
        } else {
            mMuted = muted;
        }

        // Runs on every call, including the first. If the first call just created the child, it
        // receives the muted value twice.
        if (mPlayerView != null) {
            mPlayerView.muteVideo(muted);
        }
    }

    public void setFullscreen(Boolean isFullScreen) {
        mFullscreen = isFullScreen;
        if (mPlayerView != null) {
            mPlayerView.setMode(isFullScreen);
        }
    }

    /**
     * true pauses the child and false starts it. The value is also kept so onHostResume knows
     * whether to restart playback.
     */
    public void setPause(Boolean pause) {
        mPause = pause;
        if (mPlayerView != null) {
            if (mPause) {
                mPlayerView.pause();
            } else {
                mPlayerView.start();
            }
        }
    }

    public void setShowControls(Boolean showControls) {
        // The first time showControls has never initialized, if set should initialize the view
        if (mShowControls == null) {
            mShowControls = showControls;
            initPlayerView();
        } else {
            mShowControls = showControls;
        }

        if (mPlayerView != null) {
            mPlayerView.setControls(showControls);
        }
    }

    /**
     * The first value only feeds initialization. Later values are stored and then applied with
     * setLoop.
     */
    public void setLoop(Boolean build) {
        // The first time loop has never initialized, if set should initialize the view
        if (mLoop == null) {
            mLoop = build;
            initPlayerView();
        } else {
            mLoop = build;
            if (mPlayerView != null) {
                mPlayerView.setLoop(mLoop);
            }
        }
    }

    /**
     * mTime records only the first value. Later times are passed to seekTo but not stored, so a
     * re-run of initVideo uses the first time. If the first call, say with 0, completes
     * initialization, seekTo(0) also runs right after.
     */
    public void setTime(Integer time) {
        if (mTime == null) {
            mTime = time;
            initPlayerView();
        }

        if (mPlayerView != null) {
            mPlayerView.seekTo(time);
        }
    }

    /**
     * Only the first value is ever kept; later URLs are ignored and the child is not updated.
     */
    public void setAdSetUrl(String url) {
        if (mAdSetUrl == null) {
            mAdSetUrl = url;
            initPlayerView();
        }
    }

    /**
     * The child is created and added only once. initVideo, however, runs on every call that finds
     * all parameters set.
     */
    private void initPlayerView() {
        if (parametersSet()) {
            Log.d(TAG, "adding player view");
            if (mPlayerView == null) {
                mPlayerView = new BrightcovePlayerView(reactActivity.get());
                addView(mPlayerView);
            }
            mPlayerView.initVideo(
                    mVideoId,
                    mAccountId,
                    mPolicyKey,
                    mAutoplay,
                    mLoop,
                    mMuted,
                    mTime,
                    mAdSetUrl,
                    mShowControls,
                    mFullscreen
            );
        }
    }

    /**
     * Recursively converts a plain list into a bridge array. Nested ArrayLists and Maps recurse
     * through this method and parseMapToWritableMap. Any type not listed, for example a Long,
     * becomes a null entry.
     */
    private WritableArray parseArrayListToWritableArray(ArrayList<Object> mList) {
        WritableArray result = Arguments.createArray();
        for (Object entry: mList.toArray()) {
            if (entry instanceof String) {
                result.pushString((String) entry);
            } else if (entry instanceof Boolean) {
                result.pushBoolean((Boolean) entry);
            } else if (entry instanceof Integer) {
                result.pushInt((Integer) entry);
            } else if (entry instanceof Double) {
                result.pushDouble((Double) entry);
            } else if (entry instanceof ArrayList) {
                result.pushArray(parseArrayListToWritableArray((ArrayList) entry));
            } else if (entry instanceof Map) {
                result.pushMap(parseMapToWritableMap((Map<String, Object>) entry));
            } else {
                result.pushNull();
            }
        }
        return result;
    }

    /**
     * The map counterpart of parseArrayListToWritableArray, with the same type rules. An Integer
     * value 3 becomes putInt(key, 3), while a Float value becomes putNull(key).
     */
    private WritableMap parseMapToWritableMap(Map<String, Object> rawMap) {
        WritableMap result = Arguments.createMap();
        Set<Map.Entry<String, Object>> entrySet = rawMap.entrySet();
        for (Map.Entry<String, Object> entry: entrySet) {
            if (entry.getValue() instanceof String) {
                result.putString(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                result.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue() instanceof  Integer) {
                result.putInt(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof Double) {
                result.putDouble(entry.getKey(), (Double) entry.getValue());
            } else if (entry.getValue() instanceof ArrayList) {
                result.putArray(entry.getKey(), parseArrayListToWritableArray((ArrayList) entry.getValue()));
            } else if (entry.getValue() instanceof Map) {
                result.putMap(entry.getKey(), parseMapToWritableMap((Map<String, Object>)entry.getValue()));
            } else {
                result.putNull(entry.getKey());
            }
        }
        return result;
    }

    /**
     * Wraps the converted info under the "data" key and sends it as topLoad to this view's own JS
     * component, identified by getId().
     */
    public void emitOnLoad(Map<String, Object> videoInfo) {
        WritableMap data = Arguments.createMap();
        WritableMap theMap = parseMapToWritableMap(videoInfo);
        data.putMap("data", theMap);
        ((ReactContext)getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                "topLoad",
                data
        );
    }

    /**
     * Sent through the device emitter, so it is not tied to this view's id; every JS listener for
     * onChangeStateFullscreen receives it, whichever player sent it.
     */
    public void emitChangeStateFullscreen(String value) {
        WritableMap event = Arguments.createMap();
        event.putString("data", value);

        ((ReactContext)getContext())
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("onChangeStateFullscreen", event);
    }

    public void emitOnAdsPlayed(String value) {
        WritableMap event = Arguments.createMap();
        event.putString("data", value);

        ((ReactContext)getContext())
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("onAdsArePlayed", event);
    }

    public void emitOnControlsInView(String value) {
        WritableMap event = Arguments.createMap();
        event.putString("data", value);

        ((ReactContext)getContext())
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("onControlsInView", event);
    }

    /**
     * Sent as topChange to this view's own JS component, with the current time under "data".
     */
    public void emitOnProgress(Integer currentTime) {
        WritableMap data = Arguments.createMap();
        data.putInt("data", currentTime);
        ((ReactContext)getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                "topChange",
                data
        );
    }

    /**
     * Expects the event's properties to contain "error_code"; toString() is called on that value
     * to build the code string. The message is the whole event's string form.
     */
    public void emitError(Event event) {
        WritableMap eventData = Arguments.createMap();
        eventData.putString("code", event.properties.get("error_code").toString());
        eventData.putString("message", event.toString());
        WritableMap data = Arguments.createMap();
        data.putMap("data", eventData);
        ((ReactContext)getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                "topLoadingError",
                data
        );
    }

    /**
     * Stores the URLs and description under the current mVideoId in the process-wide register,
     * replacing any entry already there for that id.
     */
    public void registerVideo(String videoUrl, String imageUrl, String description) {
        HashMap<String, WritableMap> store = VideoURLRegister.sharedInstance().getStore();

        WritableMap video = Arguments.createMap();
        video.putString("url", videoUrl);
        video.putString("image", imageUrl);
        video.putString("description", description);

        store.put(mVideoId, video);
    }

    /**
     * Autoplay is not part of this check, so initialization can happen before the autoplay prop
     * arrives, with a null autoplay value.
     */
    private boolean parametersSet() {
        return mVideoId != null
            && mAccountId != null
            && mPolicyKey != null
            && mLoop != null
            && mTime != null
            && mMuted != null
            && mShowControls != null
            && mAdSetUrl != null
            && mFullscreen != null;
    }

    @Override
    public void onHostResume() {
        // Restarts playback only when the pause prop was explicitly false; if pause was never set,
        // or was true, nothing happens.
        if (mPause != null && !mPause && mPlayerView != null) {
            mPlayerView.start();
        }
    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {

    }
}
