// Stand-in for the video player SDK's fragment base (com.brightcove.player.appcompat): holds the
// video view and tells it of configuration changes. Not the SDK.
package com.brightcove.player.appcompat

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView

open class BrightcovePlayerFragment : Fragment() {
    protected lateinit var baseVideoView: BaseVideoView

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        baseVideoView.eventEmitter.emit(EventType.CONFIGURATION_CHANGED)
    }
}
