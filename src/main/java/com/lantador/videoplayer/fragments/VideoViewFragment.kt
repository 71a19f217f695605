/*
 * Hosts a Brightcove video player with a post-video overlay that offers replay and next actions,
 * and gives the host methods to drive them. onViewCreated binds every view reference once. The
 * later setters and toggles only swap click listeners, visibility and title text, so none of them
 * may run before the view exists. setupVideoSize fixes the player height once per fragment
 * instance, and changeOrientation moves a details view supplied by the caller into or out of the
 * video container.
 */
package com.lantador.videoplayer.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.lantador.R
import com.lantador.videoplayer.utils.LAYOUT_TABLET

class VideoViewFragment : Fragment() {
    /**
     * Public lateinit fields that other classes read. Reading them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoView: BrightcoveExoPlayerVideoView
    lateinit var remoteControllerContainer: FrameLayout
    private lateinit var playButton: ImageButton
    private lateinit var videoContainer: ConstraintLayout
    private lateinit var postVideoOptionsContainer: LinearLayout
    private lateinit var postVideoNextButton: LinearLayout
    private lateinit var postVideoReplayButton: LinearLayout
    private lateinit var postVideoControlButtonsContainer: LinearLayout
    private lateinit var postOptionsTitle: TextView
    private lateinit var remoteControllerBackground: LinearLayout
    /**
     * One-shot guard for setupVideoSize. Nothing resets it, so later width changes do not resize
     * the player.
     */
    private var isVideoSizeSet = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoContainer = view.findViewById(R.id.videoGallery_container)
        videoView = view.findViewById(R.id.videoGallery_videoView)
        postVideoOptionsContainer = view.findViewById(R.id.videoGallery_postVideo_container)
        postOptionsTitle = view.findViewById(R.id.videoGallery_postVideo_title)
        postVideoControlButtonsContainer = view.findViewById(R.id.videoGallery_postVideo_controlButtonsContainer)
        postVideoReplayButton = view.findViewById(R.id.videoGallery_replayControls_replayButton)
        postVideoNextButton = view.findViewById(R.id.videoGallery_replayControls_nextButton)
        remoteControllerContainer = view.findViewById(R.id.videoGallery_remoteControllerContainer)
        remoteControllerBackground = view.findViewById(R.id.videoGallery_remoteControllerBackground)
        playButton = view.findViewById(R.id.remote_playButton)
    }

    /**
     * The listener goes on the first child of the next-button container, not on the container
     * itself. Each call replaces the earlier listener, and each click runs the function once.
     */
    fun setNextVideoButtonBehavior(function: () -> Unit) {
        val button = postVideoNextButton.getChildAt(0)
        button.setOnClickListener {
            function.invoke()
        }
    }

    /**
     * Works the same way as setNextVideoButtonBehavior, but on the replay container's first child.
     */
    fun setReplayButtonBehavior(function: () -> Unit) {
        val button = postVideoReplayButton.getChildAt(0)
        button.setOnClickListener {
            function.invoke()
        }
    }

    fun togglePostVideoOptionsVisibility(shouldBeVisible: Boolean) {
        postVideoOptionsContainer.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }

    fun toggleNextVideoButtonVisibility(shouldBeVisible: Boolean) {
        postVideoNextButton.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }

    fun toggleReplayVideoButtonVisibility(shouldBeVisible: Boolean) {
        postVideoReplayButton.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }

    /**
     * A null argument leaves that property unchanged. For example,
     * changeOptionsTitleState(newTitle = "Up next") changes only the text and keeps the current
     * visibility.
     */
    fun changeOptionsTitleState(shouldBeVisible: Boolean? = null, newTitle: String? = null) {
        shouldBeVisible?.let {
            postOptionsTitle.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
        }

        newTitle?.let {
            postOptionsTitle.text = it
        }
    }

    fun setupVideoSize() {
        if (isVideoSizeSet)
            return

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Height follows a 16:9 aspect ratio of the current width
        val layoutParams = videoView.layoutParams
        // 0.5625 is 9/16, so a 1280-pixel-wide view gets a height of 720. If the view has not been
        // laid out yet, its width is 0, the height becomes 0, and the guard then blocks any
        // recalculation.
        layoutParams.height = (videoView.width * 0.5625f).toInt()
        videoView.layoutParams = layoutParams

        isVideoSizeSet = true
    }


    fun changeOrientation(isHorizontal: Boolean, detailsView: LinearLayout) {
        if (isHorizontal) {
            videoContainer.layoutParams = LAYOUT_TABLET.CONTAINER_LANDSCAPE
            // Inserting at childCount - 1 places detailsView just before the last child, so that
            // child is still drawn on top. If detailsView already has a parent, addView throws
            // IllegalStateException.
            videoContainer.addView(detailsView, videoContainer.childCount - 1)
            detailsView.layoutParams?.let {
                (it as ConstraintLayout.LayoutParams).topToBottom = R.id.videoGallery_videoView
            }
        } else {
            // removeView does nothing when detailsView is not a child, so repeating the portrait
            // switch is harmless.
            videoContainer.layoutParams = LAYOUT_TABLET.CONTAINER_PORTRAIT
            videoContainer.removeView(detailsView)
        }

        // Asks the button container to redraw after the container's layout changes.
        postVideoControlButtonsContainer.invalidate()
    }
}
