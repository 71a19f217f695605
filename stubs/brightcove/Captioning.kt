// Stand-in for the video player SDK's captioning types. Not the SDK.
package com.brightcove.player.captioning

import android.net.Uri

class BrightcoveCaptionFormat(private val type: String, private val language: String) {
    fun type(): String = type
    fun language(): String = language
}

class LoadCaptionsService {
    /** The captions requested last (uri to MIME type); the stand-in renders none. */
    var loaded: Pair<Uri, String>? = null
        private set

    fun loadCaptions(uri: Uri, type: String) {
        loaded = uri to type
    }
}

class BrightcoveClosedCaptioningController {
    val loadCaptionsService = LoadCaptionsService()
}
