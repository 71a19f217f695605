// Stand-in for the video player SDK's IMA ads plugin (com.brightcove.ima): when a video is set it
// asks the app for its ad requests (IMA's AdsRequest, the served library) and keeps them; it
// plays no ads. Not the plugin.
package com.brightcove.ima

import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.AdsRequest

class GoogleIMAVideoAdPlayer(private val eventEmitter: EventEmitter) {
    fun pauseAd() = eventEmitter.emit("adPaused")
    fun resumeAd() = eventEmitter.emit("adResumed")
}

class GoogleIMAComponent(videoView: BaseVideoView, private val eventEmitter: EventEmitter, useAdRules: Boolean) {
    val videoAdPlayer = GoogleIMAVideoAdPlayer(eventEmitter)
    var adsRequests: List<AdsRequest> = emptyList()
        private set

    init {
        eventEmitter.on(EventType.DID_SET_VIDEO) { event ->
            eventEmitter.request(EventType.ADS_REQUEST_FOR_VIDEO, event.properties) { response ->
                @Suppress("UNCHECKED_CAST")
                adsRequests = response.properties["adsRequests"] as? List<AdsRequest> ?: emptyList()
            }
        }
    }
}
