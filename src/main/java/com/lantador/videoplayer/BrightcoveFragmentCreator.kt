/*
 * Hands the navigation host a BrightcoveComponent built from the activity and the JSON props; the
 * React instance manager is not used.
 */
package com.lantador.videoplayer

import androidx.fragment.app.FragmentActivity
import com.facebook.react.ReactInstanceManager
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponentCreator
import org.json.JSONObject

class BrightcoveFragmentCreator : ExternalComponentCreator {

	override fun create(
		activity: FragmentActivity,
		reactInstanceManager: ReactInstanceManager,
		props: JSONObject
	): ExternalComponent {
		return BrightcoveComponent(activity, props)
	}
}
