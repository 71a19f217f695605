/*
 * Holds the React Native view and the details panel inside a custom nested scroll view. Callers
 * size, scroll, dim and show or hide that area by calling these methods. Dimensions arrive in dp
 * and are converted to pixels with the display density. All view fields are bound in
 * onViewCreated, so the methods must not run before it.
 */
package com.lantador.videoplayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.facebook.react.ReactRootView
import com.lantador.R
import com.lantador.videoplayer.utils.LAYOUT_TABLET
import com.lantador.videoplayer.views.CustomNestedScrollView

class ReactContentFragment : Fragment() {

	private lateinit var reactContainer: LinearLayout
	private lateinit var scrollViewContainer: CustomNestedScrollView
	private lateinit var scrollViewContentContainer: LinearLayout

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		return inflater.inflate(R.layout.fragment_react_content, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		reactContainer = view.findViewById(R.id.videoGallery_reactContainer)
		scrollViewContainer = view.findViewById(R.id.videoGallery_scrollViewContainer)
		scrollViewContentContainer = view.findViewById(R.id.videoGallery_scrollViewContentContainer)
	}

	fun changeOpacity(shouldBeFullyVisible: Boolean) {
		// Dimmed means 0.25 alpha, which BrightcoveFragment applies while its UI is faded.
		reactContainer.alpha = if (shouldBeFullyVisible) 1.0f else 0.25f
	}

	fun changeVisibility(shouldBeVisible: Boolean) {
		scrollViewContainer.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
	}

	fun addDetails(details: LinearLayout) {
		// Index 0 puts the details above anything already in the scroll content.
		scrollViewContentContainer.addView(details, 0)
	}

	fun changeOrientation(isHorizontal: Boolean, detailsView: LinearLayout) {
		// Landscape removes the details, stops scrolling and lets the React container fill the
		// height. Portrait puts the details back at the top and sets the React height to 0 until
		// it is sized again.
		if (isHorizontal) {
			scrollViewContainer.disableScrolling()
			scrollViewContentContainer.removeView(detailsView)
			scrollViewContainer.layoutParams = LAYOUT_TABLET.SCROLL_LANDSCAPE
			reactContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
		} else {
			scrollViewContainer.enableScrolling()
			scrollViewContentContainer.addView(detailsView, 0)
			scrollViewContainer.layoutParams = LAYOUT_TABLET.SCROLL_PORTRAIT
			reactContainer.layoutParams.height = 0
		}
	}

	fun setScrollHandler(onTouchListener: View.OnTouchListener) {
		scrollViewContainer.setOnTouchListener(onTouchListener)
	}

	fun scrollTo(x: Int, y: Int, animated: Boolean) {
		val translatedX = translateDpToPixels(x)
		val translatedY = translateDpToPixels(y)
		if (animated) {
			scrollViewContainer.scrollToAnimated(translatedX, translatedY)
		} else {
			scrollViewContainer.scrollTo(translatedX, translatedY)
		}
	}

	fun setReactContainerHeight(customHeight: Float) {
		requireActivity().runOnUiThread {
			val layoutParams = reactContainer.layoutParams
			// Adds 50 extra pixels after conversion: 300 dp at density 2 gives 600 px, plus 50
			// makes 650.
			layoutParams.height = translateDpToPixels(customHeight.toInt()) + 50
			reactContainer.layoutParams = layoutParams
		}
	}

	fun addReactView(view: ReactRootView) {
		reactContainer.addView(view)
	}

	private fun translateDpToPixels(dp: Int): Int {
		// Rounds to the nearest pixel by adding 0.5 before truncating: 100 dp at density 2.75
		// gives 275.5, which becomes 275.
		return (resources.displayMetrics.density * dp + 0.5f).toInt()
	}
}
