// Stand-in for the video player SDK's media controller (com.brightcove.player.mediacontroller):
// inflates the control bar layout over the video view and shows or hides it. Not the SDK.
package com.brightcove.player.mediacontroller

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import com.brightcove.player.view.BaseVideoView

open class BrightcoveMediaController(private val videoView: BaseVideoView, layout: Int) {
    constructor(videoView: BaseVideoView) : this(videoView, 0)

    val brightcoveControlBar: View =
        if (layout != 0) LayoutInflater.from(videoView.context).inflate(layout, videoView, false)
        else LinearLayout(videoView.context)

    var isShowControllerEnable = true

    init {
        videoView.addView(brightcoveControlBar, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        videoView.eventEmitter.emit("didShowMediaControls")
    }

    fun show() {
        if (!isShowControllerEnable) return
        brightcoveControlBar.visibility = View.VISIBLE
        videoView.eventEmitter.emit("showMediaControls")
    }

    fun hide() {
        brightcoveControlBar.visibility = View.GONE
        videoView.eventEmitter.emit("hideMediaControls")
    }
}

class BrightcoveSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SeekBar(context, attrs)
