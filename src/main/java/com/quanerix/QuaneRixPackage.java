/*
 * Registers this library with React Native by returning one native module, QuaneRixModule, and one
 * view manager, QuaneRixVideoPlayerManager, each created anew on every call.
 */
package com.quanerix;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class QuaneRixPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new QuaneRixModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(new QuaneRixVideoPlayerManager());
    }
}
