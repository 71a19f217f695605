/*
 * Gives JavaScript, under the module name QuaneRixVideoPlayerManager, one promise-based lookup of
 * video data that VideoURLRegister's shared store keeps by uuid.
 */
package com.quanerix;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class QuaneRixModule extends ReactContextBaseJavaModule {

    public static final String REACT_CLASS = "QuaneRixVideoPlayerManager";

    public QuaneRixModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void getVideoUrl(String uuid, Promise promise) {
        // Reads the entry stored under uuid. An unknown uuid rejects with code no_video_url.
        WritableMap videoData = VideoURLRegister.sharedInstance().getStore().get(uuid);

        // Each branch settles the promise exactly once.
        if (videoData != null) {
            promise.resolve(videoData);
        } else
            promise.reject("no_video_url", "There is no URL associated with given video id.");
    }
}
