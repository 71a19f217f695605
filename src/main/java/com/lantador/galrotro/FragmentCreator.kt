package com.lantador.galrotro

import androidx.fragment.app.FragmentActivity
import com.facebook.react.ReactInstanceManager
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponentCreator
import org.json.JSONObject

class FragmentCreator: ExternalComponentCreator {

    /**
     * Props and the React instance manager are ignored, so every call yields a fresh
     * GalrotroFragment.
     */
    override fun create(activity: FragmentActivity, reactInstanceManager: ReactInstanceManager, props: JSONObject): ExternalComponent {
        return GalrotroFragment(activity)
    }

}
