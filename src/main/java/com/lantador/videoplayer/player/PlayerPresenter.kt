/*
 * Connects a Brightcove player's event emitter to a PlayerView, turns React-supplied JSON props
 * into a PROPS value, and builds Google IMA ad requests and Branch share objects for a playlist
 * item. attachView must run first, because every emitter call goes through the nullable evEmitter
 * and does nothing until one is set. setupEventEmitter and setupGoogleIMA then register listeners
 * that forward player, cast and ad events. The on* methods emit event names that setupEventEmitter
 * also listens for, so most of them loop back to the view.
 */
package com.lantador.videoplayer.player

import android.os.Bundle
import android.util.Log

import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.ima.GoogleIMAVideoAdPlayer
import com.brightcove.player.event.EventEmitter
import com.facebook.react.bridge.Arguments
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.lantador.rnutils.RNUtil
import com.lantador.videoplayer.utils.PROPS
import com.lantador.videoplayer.utils.PlaylistItem
import com.lantador.videoplayer.utils.ReactScreen
import com.lantador.videoplayer.utils.ShareDetails
import com.lantador.videoplayer.utils.VideoDetails

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

const val TAG = "PlayerPresenter"
/**
 * Screen name used when reactScreen is absent or gives no name.
 */
const val DEFAULT_SCREEN = "mls.VideoGallery.Sidebar"

/**
 * Container height used when reactScreen is absent or gives no containerHeight.
 */
const val DEFAULT_CONTENT_HEIGHT = 666.6f


class PlayerPresenter<T : PlayerView> {
    private var evEmitter: EventEmitter? = null
    private var playerView: T? = null
    private var playerComponent: GoogleIMAVideoAdPlayer? = null
    private var adContainer: AdDisplayContainer? = null

    fun attachView(view: T, eventEmitter: EventEmitter) {
        this.playerView = view
        this.evEmitter = eventEmitter
    }

    /**
     * Emits stop while the emitter is still enabled so listeners receive it, then disables it;
     * afterwards every emitter call here does nothing until attachView runs again.
     */
    fun detachView() {
        Log.d("[[PLAYBACK_ISSUE]]", "detachView")
        evEmitter?.emit("stop")
        evEmitter?.disable()
        adContainer?.unregisterAllVideoControlsOverlays()
        playerView = null
        evEmitter = null
    }

    fun getEventEmitter(): EventEmitter? {
        return evEmitter
    }

    fun setupEventEmitter() {
        evEmitter?.on("enterFullScreen") { playerView?.onEnterFullscreen() }
        evEmitter?.on("exitFullScreen") { playerView?.onExitFullscreen() }
        evEmitter?.on("completed") { playerView?.onCompleted() }
        evEmitter?.on("play") {
            playerView?.requestAudioFocus()
            playerView?.onPlay()
        }
        evEmitter?.on("didSetVideo") {
            playerView?.onVideoDidLoad()
            playerView?.notifyJSVideoStarted()
        }
        // Cancels the still-image event so neither default handling nor later listeners act on it.
        evEmitter?.on("setVideoStill") { event ->
            event.preventDefault()
            event.stopPropagation()
        }
        evEmitter?.on("CAST_CONNECTING") { playerView?.castInitialized() }
        evEmitter?.on("CAST_PLAY") { playerView?.castPlay() }
        evEmitter?.on("CAST_PAUSE") { playerView?.castPause() }
        evEmitter?.on("CAST_PLAY_NEXT") { playerView?.playNextVideo() }
        evEmitter?.on("CAST_PLAY_PREVIOUS") { playerView?.playPreviousVideo() }
        evEmitter?.on("CAST_FINISHED_VIDEO") { playerView?.onCastCompleted() }

        evEmitter?.on("castSessionStarted") { playerView?.castReadyForCasting() }
        evEmitter?.on("castSessionEnded") { playerView?.castStopCasting() }

        evEmitter?.on("captionsLanguages") { playerView?.captionsAvailable() }
    }

    @Throws(JSONException::class)
    fun parseReactProps(props: JSONObject): PROPS {
        val reactScreenJSON = props.get("reactScreen") as JSONObject?
        val reactScreen = if (reactScreenJSON != null) {
            val name = reactScreenJSON.optString("name", null)
            // A non-numeric string throws NumberFormatException; "400" becomes 400f.
            val containerHeight = reactScreenJSON.optString("containerHeight", null)?.toFloat()
            // A missing index makes optDouble return NaN, which toInt turns into 0; 2.7 becomes 2.
            val index = reactScreenJSON.optDouble("initialVideoIndex").toInt()
            val jsonProps = reactScreenJSON.optJSONObject("props") ?: JSONObject()
            val absoluteProps = RNUtil.jsonToWritableMap(jsonProps)
            val bundle = Arguments.toBundle(absoluteProps) ?: Bundle()
            ReactScreen(
                name ?: DEFAULT_SCREEN,
                bundle,
                index,
                containerHeight ?: DEFAULT_CONTENT_HEIGHT)
        } else ReactScreen(DEFAULT_SCREEN, Bundle(), 0, DEFAULT_CONTENT_HEIGHT)

        val playlistJSON = props.get("playlist") as JSONArray?
        val playlist =
            if (playlistJSON != null) {
                val list = mutableListOf<PlaylistItem>()
                for (i in 0 until playlistJSON.length()) {
                    val addItem = playlistJSON.getJSONObject(i)

                    // videoDetails and share are required on each item, and the four video fields
                    // must exist; values are stringified, so a numeric account id 12345 becomes
                    // "12345".
                    val videoDetailsJSON = addItem.get("videoDetails") as JSONObject
                    val videoDetails = VideoDetails(
                        videoDetailsJSON.get("brightcove_policy_key").toString(),
                        videoDetailsJSON.get("brightcove_account_id").toString(),
                        videoDetailsJSON.get("brightcove_ad_set_url").toString(),
                        videoDetailsJSON.get("brightcove_id").toString()
                    )
                    val shareDetailsJSON = addItem.get("share") as JSONObject
                    // Unlike the video fields, a missing share field does not throw, because
                    // optString falls back to a default.
                    val shareDetails = ShareDetails(
                        shareDetailsJSON.optString("postId"),
                        shareDetailsJSON.optString("postUrl"),
                        shareDetailsJSON.optString("thumbnailUrl"),
                        shareDetailsJSON.optString("siteCode"),
                    )

                    val title = addItem.get("title").toString()
                    val details = addItem.get("details").toString()
                    list.add(PlaylistItem(title, details, videoDetails, shareDetails))
                }
                list
            } else mutableListOf<PlaylistItem>()

        return PROPS(playlist, reactScreen)
    }

    fun setupGoogleIMA(adUrl: String?, component: GoogleIMAComponent) {
        // Without an ad URL, no ad listeners are registered at all.
        if (adUrl == null) return
        val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()

        evEmitter?.on("didFailToPlayAd") {}
        evEmitter?.on("adError") {}
        // Answers the player's ad request by attaching a single AdsRequest for adUrl under
        // adsRequests and handing the event back through respond.
        evEmitter?.on("adsRequestForVideo") { event ->
            val request: AdsRequest = sdkFactory.createAdsRequest()
            request.adTagUrl = adUrl
            val properties = event.properties
            properties["adsRequests"] = arrayListOf(request)
            evEmitter?.respond(event)
        }
    }

    fun createShareObject(video: PlaylistItem): BranchUniversalObject {
        return BranchUniversalObject()
            .setTitle(video.title.toString())
            .setContentImageUrl(video.sharedDetails.thumbnailUrl)
            .setCanonicalIdentifier("Post-${video.sharedDetails.postId}")
            .setCanonicalUrl(video.sharedDetails.postUrl)
    }

    fun createLinkProperties(video: PlaylistItem): LinkProperties {
        val linkProperties = LinkProperties()
            .addControlParameter("\$canonical_url", video.sharedDetails.postUrl)
            .addControlParameter("\$fallback_url", video.sharedDetails.postUrl)
            .addControlParameter("post", video.sharedDetails.postId)
            .addControlParameter("\$og_type", "video")
            .addControlParameter("club", video.sharedDetails.siteCode)
        linkProperties.setFeature("share")
        return linkProperties
    }

    /**
     * The four methods below emit events that the listeners from setupEventEmitter route back to
     * the view, except pause, which has no listener here.
     */
    fun onExitFullscreen() {
        evEmitter?.emit("exitFullScreen")
    }

    fun onEnterFullscreen() {
        evEmitter?.emit("enterFullScreen")
    }

    fun onPlay() {
        evEmitter?.emit("play")
    }

    fun onPause() {
        evEmitter?.emit("pause")
    }
}
