/*
 * Exposes the gallery to JavaScript as "VideoGallery". Each method finds the current
 * BrightcoveFragment in the current activity and forwards to it: changing video, updating the
 * playlist, dismissing the gallery or scrolling the React content.
 */
package com.lantador.videoplayer

import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.lantador.R
import com.lantador.rnutils.RNUtil
import org.json.JSONException

/*
Use Brightcove Player module
 */
class BrightcoveModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

	override fun getName(): String {
		return "VideoGallery"
	}

	private val brightcoveFragment: BrightcoveFragment
		get() {
			return (reactApplicationContext.currentActivity as FragmentActivity)
				.supportFragmentManager
				.findFragmentById(R.id.fragment_screen_content) as BrightcoveFragment
		}

	@ReactMethod
	fun present(props: ReadableMap) {}

	@ReactMethod
	fun changeVideo(newVideoId: String) {
		val fragment = brightcoveFragment
		val item = fragment.findVideo(newVideoId)
		if (item != null) {
			fragment.setNewVideoProps(item)
		}
	}

	@ReactMethod
	@Throws(JSONException::class)
	fun updatePlaylist(updatedProps: ReadableMap, shouldAppend: Boolean) {
		val fragment = brightcoveFragment
		val newProps = RNUtil.readableMapToJson(updatedProps)
		// Props that cannot be converted to JSON are ignored.
		if (newProps != null) {
			val newPlaylist = fragment.mainPresenter.parseReactProps(newProps)
			fragment.updateVideoList(newPlaylist, shouldAppend)
		}
	}

	@ReactMethod
	fun dismissVideoGallery() {
		val fragment = brightcoveFragment
		fragment.dismissVideoGallery()
	}

	@ReactMethod
	fun scrollTo(options: ReadableMap) {
		val optionsDict = options.toHashMap()
		// Missing coordinates default to 0 and animated defaults to true; fractional values are
		// truncated, so 12.7 becomes 12 dp before ReactContentFragment converts it to pixels.
		val ox = (optionsDict?.get("x") as Double?)?.toDouble() ?: 0.0
		val oy = (optionsDict?.get("y") as Double?)?.toDouble() ?: 0.0
		val animated = (optionsDict?.get("animated") as Boolean?) ?: true
		brightcoveFragment.scrollTo(ox.toInt(), oy.toInt(), animated)
	}
}
