/*
 * Holds one process-wide map from video id to the maps that registerVideo fills; sharedInstance
 * creates it lazily, without locking.
 */
package com.quanerix;

import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

public class VideoURLRegister {

    private static VideoURLRegister instance;
    private HashMap<String, WritableMap> mStore = new HashMap<>();

    public static VideoURLRegister sharedInstance() {
        if (instance == null) {
            instance = new VideoURLRegister();
        }
        return instance;
    }

    public HashMap<String, WritableMap> getStore() {
        return mStore;
    }
}
