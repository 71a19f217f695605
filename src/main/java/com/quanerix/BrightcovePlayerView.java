/*
 * Wraps the Brightcove ExoPlayer video view so a parent QuaneRixVideoPlayer can load a catalog
 * video by ID, optionally with IMA ads, and receive its progress, fullscreen, control-visibility,
 * ad, load and error events. initVideo must run first: it stores the options, registers the event
 * listeners, adds the IMA component only when the ad rules URL is non-empty, applies the
 * fullscreen mode and starts the catalog lookup. The video listener then adds the video, seeks to
 * the start position, reports metadata and the first MP4 source to the parent, and starts playback
 * if autoplay is set. The mute, loop, ad and playing fields are shared state read and written by
 * several listeners.
 */
package com.quanerix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;

import com.brightcove.ima.GoogleIMAComponent;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Map;

/**
 * Listeners cast getParent() to QuaneRixVideoPlayer, so this view must sit inside one before
 * events arrive.
 */
public class BrightcovePlayerView extends BrightcoveExoPlayerVideoView {
    public static final String TAG = BrightcovePlayerView.class.getSimpleName();
    private final int AUDIO_TRACK = 1;
    /**
     * Set by the adStarted listener and cleared by adCompleted; while true, pause and start also
     * pause or resume the IMA ad player.
     */
    private Boolean isAdPlaying = false;
    private Boolean mAutoplay;
    private Boolean mLoop;
    private Boolean mMute;
    private Boolean mFullscreen;
    /**
     * Playing flag returned by getIsPlaying, written only through bubbleState by the play, pause
     * and completed listeners.
     */
    private Boolean mIsPlaying = false;
    private String  mAdRulesURL;
    /**
     * Start position passed to seekTo on every load, including loads from changeVideo; only
     * initVideo sets it.
     */
    private Integer mProgress = 0;
    /**
     * Volume saved when muting so unmuting can restore it; stays null until a mute happens while
     * the volume is above zero.
     */
    private Float currentvolume;
    private Activity activity;
    private Catalog mCatalog;
    private GoogleIMAComponent googleIMAComponent;
    private AudioManager audioManager;
    private Boolean mShowControls;
    private BrightcoveMediaController BrightcoveController;
    /**
     * Makes onTouchEvent create the media controller at most once.
     */
    private Boolean didSetControls = false;


    /**
     * Registered by requestAudioFocus and abandoned on detach; only a permanent focus loss pauses
     * playback, and every other focus change is ignored.
     */
    private AudioManager.OnAudioFocusChangeListener focusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                            pause();
                            break;
                    }
                }
            };
    /**
     * On the first touch with controls enabled, tells the parent the controls are visible and
     * attaches a BrightcoveMediaController, since the constructor leaves the view without one. It
     * returns true for every touch, so this view consumes all touch events whether or not controls
     * are shown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(! this.didSetControls && this.mShowControls) {
            QuaneRixVideoPlayer parent = (QuaneRixVideoPlayer) this.getParent();
            parent.emitOnControlsInView("1");
            this.BrightcoveController = new BrightcoveMediaController(this);
            this.didSetControls = true;
        }
        return true;
    }

    /**
     * Looks up the platform's config_showNavigationBar boolean resource by name; when it is not
     * found getIdentifier returns 0 and the method reports false.
     */
    private boolean hasSoftKeys(){
        boolean hasSoftwareKeys = false;


        Resources resources = this.activity.getResources();

        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");

        if (id > 0) {
            hasSoftwareKeys = resources.getBoolean(id);
        }
        return hasSoftwareKeys;
    }

    /**
     * Affects later behaviour only: onTouchEvent checks it before creating the controller, and the
     * didShowMediaControls listener hides an existing controller when it is false.
     */
    public void setControls(Boolean showControls) {
        this.mShowControls = showControls;
    }

    /**
     * Reached both from callers and from the audio focus listener on a permanent focus loss.
     */
    @Override
    public void pause() {
        super.pause();
        if(this.isAdPlaying) googleIMAComponent.getVideoAdPlayer().pauseAd();
    }

    @Override
    public void start() {
        super.start();
        if(this.isAdPlaying) googleIMAComponent.getVideoAdPlayer().resumeAd();
    }

    /**
     * Returns whether focus was granted; muteVideo calls it on every unmute and ignores the
     * result.
     */
    private Boolean requestAudioFocus() {
        int result = this.audioManager.requestAudioFocus(this.focusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
        return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    /**
     * Releases the focus requested by requestAudioFocus so the listener stops receiving focus
     * changes for a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        this.audioManager.abandonAudioFocus(this.focusChangeListener);
        super.onDetachedFromWindow();
    }

    /**
     * Hides the status and navigation bars on the activity's decor view; IMMERSIVE_STICKY lets a
     * swipe show the bars briefly before they hide again, and the LAYOUT flags keep content laid
     * out as if the bars were absent.
     */
    void hideWindowUI(){
        int flags;

        flags =
                SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | SYSTEM_UI_FLAG_FULLSCREEN
                        | SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        Window window = this.activity.getWindow();
        View decorView = window.getDecorView();

        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Writes 0, which clears every system UI flag on the decor view, not only the ones
     * hideWindowUI set.
     */
    void restoreWindowUI(){
        Window window = this.activity.getWindow();
        View decorView = window.getDecorView();
        int flags = 0;

        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Re-measures this view at its current width and height with EXACTLY specs and lays it out at
     * its current bounds; requestLayout posts it so the pass runs on the next turn of the message
     * loop.
     */
    private final Runnable mLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    /**
     * Takes an Activity rather than a plain Context because hasSoftKeys and the window UI methods
     * read its resources and window. It removes the default media controller, since controls are
     * created on the first touch, caps the ExoPlayer peak bitrate at 2600000 and fetches the
     * AudioManager used for focus requests.
     */
    public BrightcovePlayerView(Activity activityContext) {
        super(activityContext);

        this.activity = activityContext;
        this.finishInitialization();
        this.setMediaController((BrightcoveMediaController) null);

        ((ExoPlayerVideoDisplayComponent)this.getVideoDisplay()).setPeakBitrate(2600000);

        
        this.audioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Registers the player and ad listeners on the view's own emitter and returns that emitter, so
     * initVideo can hand the same instance to IMA and to the Catalog.
     */
    private EventEmitter setupEventEmitter() {
        final BrightcovePlayerView playerView = this;
        final EventEmitter eventEmitter = this.getEventEmitter();

        // Shared listener, bound to pause below, that records the state as not playing.
        EventListener onEvent = onEvent(false);
        // Once the video size is known, centres the render surface inside this view.
        eventEmitter.on("videoSizeKnown", new EventListener() {
            @Override
            public void processEvent(Event event) {
                fixVideoLayout();
            }
        });



        // Mute is reapplied at readyToPlay, play and didSetVideo because muteVideo does nothing
        // until hasPlayer is true, so an earlier call has no effect.
        eventEmitter.on("readyToPlay", new EventListener() {
            @Override
            public void processEvent(Event event) {
                muteVideo(mMute);
            }
        });

        eventEmitter.on("play", new EventListener() {
            @Override
            public void processEvent(Event event) {
                muteVideo(mMute);
                playerView.bubbleState(true);
            }
        });

        eventEmitter.on("pause", onEvent);

        // Forwards the playhead position from the event properties to the parent; the cast
        // requires that property to hold an Integer.
        eventEmitter.on("progress", new EventListener() {
            @Override
            public void processEvent(Event event) {
                QuaneRixVideoPlayer parent = (QuaneRixVideoPlayer) playerView.getParent();
                Integer currentPos = (Integer)event.properties.get("playheadPosition");
                parent.emitOnProgress(currentPos);
            }
        });
        // With loop on, restarts from position 0 instead of marking playback stopped, so the
        // playing flag stays true across the restart.
        eventEmitter.on("completed", new EventListener() {
            @Override
            public void processEvent(Event event) {
                if(mLoop){
                    playerView.seekTo(0);
                    playerView.start();
                }else {
                    playerView.bubbleState(false);
                }


            }
        });
        eventEmitter.on("seekTo", new EventListener() {
            @Override
            public void processEvent(Event event) {
                playerView.bubbleCurrentState();
            }
        });

        // Hides the system bars first, then tells the parent fullscreen is on. With an on-screen
        // navigation bar the report waits 750 ms, so it follows the bars hiding; without one it
        // runs at once.
        eventEmitter.on("enterFullScreen", new EventListener() {
            @Override
            public void processEvent(Event event) {
                hideWindowUI();
                final Runnable resize = new Runnable() {
                    @Override
                    public void run() {
                        QuaneRixVideoPlayer parent = (QuaneRixVideoPlayer) playerView.getParent();
                        parent.emitChangeStateFullscreen("1");
                        playerView.bubbleCurrentState();
                    }
                };
                if(hasSoftKeys()) {
                    // new Handler() binds to the calling thread's looper, so this listener must
                    // run on a thread that has one, such as the main thread.
                    Handler h = new Handler();
                    h.postDelayed(resize, 750);
                } else {
                    resize.run();
                }

            }
        });

        // Tells the parent the controls have left the view; showMediaControls below reports the
        // opposite with "1".
        eventEmitter.on("hideMediaControls", new EventListener() {
            @Override
            public void processEvent(Event event) {
                QuaneRixVideoPlayer parent = (QuaneRixVideoPlayer) playerView.getParent();
                parent.emitOnControlsInView("0");
                playerView.bubbleCurrentState();
            }
        });

        // Hides a controller created by onTouchEvent again when setControls(false) was called
        // after it was created.
        eventEmitter.on("didShowMediaControls", new EventListener() {
            @Override
            public void processEvent(Event event) {
                if(!mShowControls) {
                    playerView.BrightcoveController.hide();
                }
                playerView.bubbleCurrentState();
            }
        });

        eventEmitter.on("showMediaControls", new EventListener() {
            @Override
            public void processEvent(Event event) {
                QuaneRixVideoPlayer parent = (QuaneRixVideoPlayer) playerView.getParent();
                parent.emitOnControlsInView("1");
                playerView.bubbleCurrentState();
            }
        });

        // Mirrors enterFullScreen: clears the window flags, then reports "0" to the parent,
        // delayed 750 ms when a navigation bar is on screen.
        eventEmitter.on("exitFullScreen", new EventListener() {
            @Override
            public void processEvent(Event event) {
                restoreWindowUI();
                final Runnable resize = new Runnable() {
                    @Override
                    public void run() {
                        QuaneRixVideoPlayer parent = (QuaneRixVideoPlayer) playerView.getParent();
                        parent.emitChangeStateFullscreen("0");
                        playerView.bubbleCurrentState();
                    }
                };
                if(hasSoftKeys()) {
                    Handler h = new Handler();
                    h.postDelayed(resize, 750);
                } else {
                    resize.run();
                }
            }
        });

        eventEmitter.on("didSetVideo", new EventListener() {
            @Override
            public void processEvent(Event event) {
                muteVideo(mMute);
            }
        });

        // Passes the whole error event to the parent without inspecting it.
        eventEmitter.on("error", new EventListener() {
            @Override
            public void processEvent(Event event) {
                QuaneRixVideoPlayer parent = (QuaneRixVideoPlayer) playerView.getParent();
                parent.emitError(event);
            }
        });

        //IMA events
        eventEmitter.on("adStarted", new EventListener() {
            @Override
            public void processEvent(Event event) {
                // Marking the ad as playing makes pause and start also act on the IMA ad player.
                QuaneRixVideoPlayer parent = (QuaneRixVideoPlayer) playerView.getParent();
                parent.emitOnAdsPlayed("1");
                playerView.isAdPlaying = true;
            }
        });

        // Clears the ad flag before calling start, so start resumes only the content player and
        // not the finished ad.
        eventEmitter.on("adCompleted", new EventListener() {
            @Override
            public void processEvent(Event event) {
                QuaneRixVideoPlayer parent = (QuaneRixVideoPlayer) playerView.getParent();

                parent.emitOnAdsPlayed("0");
                playerView.isAdPlaying = false;

                playerView.start();

            }
        });
        return eventEmitter;
    }

    /**
     * Adds the ad listeners before constructing GoogleIMAComponent on the same emitter. The
     * adsRequestForVideo listener answers with a list holding a single AdsRequest built from
     * mAdRulesURL.
     */
    private void setupGoogleIMA(EventEmitter eventEmitter){
        final EventEmitter eventEmitterIMA = eventEmitter;
        //IMA
        // Make a factory to create the IMA Components.
        final ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();

        // Log ads that fail to play.
        eventEmitterIMA.on("didFailToPlayAd",
                new EventListener() {
                    @Override
                    public void processEvent(Event event) {
                        Log.v(TAG, event.getType());
                    }
                });

        // Resume the ad whenever it gets paused.
        eventEmitterIMA.on("adPaused",
                new EventListener() {
                    @Override
                    public void processEvent(Event event) {
                        // googleIMAComponent is assigned only after these listeners are
                        // registered, hence the null check.
                        if (googleIMAComponent != null) {
                            googleIMAComponent.getVideoAdPlayer().resumeAd();
                        }
                    }
                });

        // When ads are requested for the video, use the configured ad rules URL.
        eventEmitterIMA.on("adsRequestForVideo",
                new EventListener() {
                    @Override
                    public void processEvent(Event event) {
                        AdsRequest adsRequest = sdkFactory.createAdsRequest();
                        adsRequest.setAdTagUrl(mAdRulesURL);

                        // Create a re-usable list, though we only have 1 request in it.
                        ArrayList<AdsRequest> adsRequests = new ArrayList<AdsRequest>(1);
                        adsRequests.add(adsRequest);

                        // Respond back with this list of requests.
                        event.properties.put("adsRequests", adsRequests);
                        // Hands the filled event back through the emitter so the requester can
                        // read the adsRequests property.
                        eventEmitterIMA.respond(event);
                    }
                });


        googleIMAComponent = new GoogleIMAComponent(this, eventEmitterIMA, true);
    }

    /**
     * Passes getIsPlaying back into bubbleState, which writes mIsPlaying with its own value, so
     * the listeners that call this leave the flag unchanged.
     */
    private void bubbleCurrentState(){
        bubbleState(getIsPlaying());
    }

    private void bubbleState(Boolean isPlaying){
        this.mIsPlaying = isPlaying;
    }

    /**
     * Must be called before changeVideo, which uses the Catalog created here. adRulesURL must not
     * be null; an empty string skips IMA setup. setMode runs after the listeners are registered,
     * so its fullscreen event reaches them.
     */
    public void initVideo(String videoID,
                          String accountID,
                          String token,
                          Boolean autoplay,
                          Boolean loop,
                          Boolean mute,
                          Integer startPos,
                          String adRulesURL,
                          Boolean showControls,
                          Boolean fullscreen){
        this.mAutoplay = autoplay;
        this.mLoop = loop;
        this.mProgress = startPos;
        this.mMute = mute;
        this.mAdRulesURL = adRulesURL;
        this.mShowControls = showControls;
        this.mFullscreen = fullscreen;

        final EventEmitter eventEmitter = setupEventEmitter();
        if(! this.mAdRulesURL.isEmpty()) setupGoogleIMA(eventEmitter);

        this.setMode(this.mFullscreen);
        this.mCatalog = new Catalog(eventEmitter, accountID, token);

        // true marks the first load, so the listener adds the video without first removing item 0.
        VideoListener listener = createVideoListener(true);
        mCatalog.findVideoByID(videoID, listener);
    }

    /**
     * Muting saves the volume only when it is above zero, so muting twice keeps the earlier level
     * instead of 0. Example: at volume 0.6, mute saves 0.6 and sets 0; unmute requests audio focus
     * and sets 0.6 again. Unmuting before any mute leaves the volume unchanged.
     */
    public void muteVideo(Boolean isMuted){
        if (hasPlayer()) {
            SimpleExoPlayer player = (SimpleExoPlayer)((ExoPlayerVideoDisplayComponent) this.getVideoDisplay()).getExoPlayer();
            if(isMuted) {
                if (player.getVolume() > 0.0f) this.currentvolume=player.getVolume();
                player.setVolume(0.0f);
            }
            else {
                requestAudioFocus();
                // only restore a volume that was saved when muting
                if (this.currentvolume != null) {
                    player.setVolume(this.currentvolume);
                }
            }
        }
    }

    public void setLoop(Boolean loop){
        this.mLoop = loop;
    }

    /**
     * Only emits the fullscreen events; the window flags and the parent notification happen in the
     * enterFullScreen and exitFullScreen listeners.
     */
    public void setMode(Boolean fullscreen){
        EventEmitter eventEmitter = this.getEventEmitter();
        if(fullscreen) {
            eventEmitter.emit("enterFullScreen");
        } else {
            eventEmitter.emit("exitFullScreen");
        }
    }

    /**
     * The listener removes item 0 before adding the new video, then seeks to the same start
     * position that initVideo stored.
     */
    public void changeVideo(String videoID){
        VideoListener newlistener = createVideoListener(false);
        mCatalog.findVideoByID(videoID, newlistener);
    }

    /**
     * Builds a listener that sets the playing flag to a fixed value; setupEventEmitter uses it for
     * pause with false.
     */
    private EventListener onEvent(Boolean play){
        final BrightcovePlayerView playerView = this;
        return new EventListener() {
            @Override
            public void processEvent(Event event) {
                playerView.bubbleState(play);
            }
        };
    }


    private VideoListener createVideoListener(Boolean initial){
        final BrightcovePlayerView playerView = this;
        final Boolean isInitial = initial;
        return new VideoListener() {
            @Override
            public void onVideo(Video video){
                // Any exception during loading, including from the parent cast, is logged and
                // swallowed, so the parent receives no error for a failed load.
                try {
                if (! isInitial) {
                    playerView.remove(0);
                }

                playerView.add(video);
                // Seeks to the stored start position before any autoplay start below.
                playerView.seekTo(mProgress);
                playerView.invalidate();
                // requestLayout also posts mLayoutRunnable through the override at the end of this
                // class.
                playerView.requestLayout();

                Map<String, Object> properties = video.getProperties();

                    QuaneRixVideoPlayer parent = (QuaneRixVideoPlayer) playerView.getParent();
                    parent.emitOnLoad(properties);

                    // Only an MP4 source is registered with the parent; a video without one skips
                    // registerVideo but still autoplays.
                    SourceCollection collection = video.getSourceCollections().get(DeliveryType.MP4);
                    if (collection != null) {
                        // use the first MP4 source
                        Source source = collection.getSources().iterator().next();
                        String thumbnailTmp = null;
                        // thumbnail is preferred over poster and description over name; a key that
                        // is present with a null value still wins over the fallback and is sent as
                        // an empty string.
                        if(properties.containsKey("thumbnail") ) {
                            thumbnailTmp = properties.get("thumbnail") == null ? null : properties.get("thumbnail").toString();
                        } else {
                            thumbnailTmp = properties.get("poster") == null ? null : properties.get("poster").toString();
                        }

                        final String thumbnail = thumbnailTmp;
                        String descriptionTmp = null;
                        if(properties.containsKey("description") ) {
                            descriptionTmp = (String) properties.get("description");
                        } else {
                            descriptionTmp = (String) properties.get("name");
                        }
                        final String description = descriptionTmp;
                        parent.registerVideo(
                                source.getUrl(),
                                thumbnail == null ? "" : thumbnail,
                                description == null ? "" : description
                        );
                    }

                    if(playerView.mAutoplay) {
                        playerView.start();
                    }
                } catch(Throwable e) {
                    Log.w(TAG, "onVideo error");
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Measures the render surface with AT_MOST specs of this view's size, then centres it.
     * Example: in a 1080 by 800 view, a surface measuring 1080 by 608 is placed at left 0, top
     * (800 - 608) / 2 = 96. The cast requires the render view to be a SurfaceView.
     */
    private void fixVideoLayout() {
        int videoWidth = this.getMeasuredWidth();
        int videoHeight = this.getMeasuredHeight();
        final SurfaceView surfaceView = (SurfaceView) this.getRenderView();

        surfaceView.measure(MeasureSpec.makeMeasureSpec(videoWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(videoHeight, MeasureSpec.AT_MOST));
        videoWidth = surfaceView.getMeasuredWidth();
        videoHeight = surfaceView.getMeasuredHeight();
        int videoLeft = (getMeasuredWidth() - videoWidth) / 2;
        int videoTop = (getMeasuredHeight() - videoHeight) / 2;
        surfaceView.layout(videoLeft, videoTop, videoLeft + videoWidth, videoTop + videoHeight);
    }

    public Boolean getIsPlaying() {
        return this.mIsPlaying;
    }

    /**
     * Posting mLayoutRunnable measures and lays out this view at its current bounds on the next
     * message-loop pass, whether or not a parent layout follows the request.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
        //ensure the layout is correct after it changes
        post(mLayoutRunnable);
    }

}
