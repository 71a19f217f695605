/*
 * Shows the header bar with the close and cast buttons above the video. The views are bound in
 * onViewCreated, so every other method needs that to have run first. BrightcoveFragment sets the
 * close action, hands the cast button to GoogleCast and hides the header in fullscreen.
 */
package com.lantador.videoplayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.lantador.R

class TopHeaderFragment : Fragment() {

	private lateinit var topHeader: ConstraintLayout
	private lateinit var closeButton: ImageButton
	private lateinit var castButton: ImageButton

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		return inflater.inflate(R.layout.fragment_top_header, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		topHeader = view.findViewById(R.id.videoGallery_headerFragment_header)
		closeButton = view.findViewById(R.id.videoGallery_headerFragment_backButton)
		castButton = view.findViewById(R.id.videoGallery_headerFragment_castButton)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		closeButton.removeCallbacks(null)
	}

	fun changeVisibility(shouldBeVisible: Boolean) {
		// GONE also frees the header's space in the layout.
		topHeader.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
	}

	fun setCloseButtonBehavior(function: () -> Unit) {
		// Replaces any earlier click listener, so only the last function given runs.
		closeButton.setOnClickListener {
			function()
		}
	}

	/**
	 * Returns the button itself so another object can attach its own cast behaviour to it.
	 */
	fun getCastButtonReference(): ImageButton {
		return castButton
	}
}
