// Stand-in for react-native-navigation's external component types. Not the library.
package com.reactnativenavigation.viewcontrollers.externalcomponent

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.facebook.react.ReactInstanceManager
import org.json.JSONObject

interface ExternalComponent {
    fun asView(): View
}

interface ExternalComponentCreator {
    fun create(activity: FragmentActivity, reactInstanceManager: ReactInstanceManager, props: JSONObject): ExternalComponent
}
