/*
 * Builds the view a navigation host shows for the video gallery: a FrameLayout that receives a
 * BrightcoveFragment carrying the JSON props.
 */
package com.lantador.videoplayer

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lantador.R
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent
import org.json.JSONObject

class BrightcoveComponent(activity: FragmentActivity, props: JSONObject) : ExternalComponent {

	private val content: FrameLayout = FrameLayout(activity)

	init {
		// BrightcoveModule finds the fragment by this same container id.
		content.id = R.id.fragment_screen_content
		activity.supportFragmentManager
			.beginTransaction()
			.add(
				content.id,
				createFragment(props),
			)
			.commitAllowingStateLoss()
	}

	private fun createFragment(props: JSONObject): Fragment {
		val brightcoveFragment = BrightcoveFragment()
		val fragmentBundle = Bundle()
		// Props travel as a string under "props", which BrightcoveFragment.initialize parses back
		// into JSON.
		fragmentBundle.putString("props", props.toString())
		brightcoveFragment.arguments = fragmentBundle
		return brightcoveFragment
	}

	override fun asView(): View = content
}
