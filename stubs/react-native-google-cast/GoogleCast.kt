// Stand-in for react-native-google-cast (npm package, Android sources): its React package (no
// modules here) and its expanded controls activity, the Cast framework's own. Not the library.
package com.reactnative.googlecast

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

class GoogleCastPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}

class GoogleCastExpandedControlsActivity : ExpandedControllerActivity()
