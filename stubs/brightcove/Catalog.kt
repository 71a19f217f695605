// Stand-in for the video player SDK's catalog client (com.brightcove.player.edge): looks a video
// up by id on the video catalog server, authorised by the account's policy key. The server's
// address is the system property "catalog.url" (default http://localhost:8089, where
// stubs/catalog-server listens). Not the SDK.
package com.brightcove.player.edge

import android.os.Handler
import android.os.Looper
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.SourceCollection
import com.brightcove.player.model.Video
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

class CatalogError(val errorCode: String, val message: String) {
    override fun toString(): String = "$errorCode: $message"
}

abstract class VideoListener {
    abstract fun onVideo(video: Video?)

    open fun onError(error: MutableList<CatalogError>) {}
}

class Catalog(
    private val eventEmitter: EventEmitter,
    private val accountId: String,
    private val policyKey: String
) {
    private val calls = mutableListOf<Call>()
    private val main = Handler(Looper.getMainLooper())

    fun findVideoByID(videoId: String, listener: VideoListener) {
        val request = Request.Builder()
            .url("${baseUrl()}/playback/v1/accounts/$accountId/videos/$videoId")
            .header("Accept", "application/json;pk=$policyKey")
            .build()
        val call = client.newCall(request)
        synchronized(calls) { calls.add(call) }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!call.isCanceled()) deliverErrors(listener, mutableListOf(CatalogError("NETWORK_ERROR", e.toString())))
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string().orEmpty() }
                if (response.isSuccessful) {
                    val video = parseVideo(JSONObject(body))
                    main.post { if (!call.isCanceled()) listener.onVideo(video) }
                } else {
                    deliverErrors(listener, parseErrors(body, response.code))
                }
            }
        })
    }

    /** Cancels the lookups still running, so their listeners hear nothing more. */
    fun removeListeners() {
        synchronized(calls) {
            calls.forEach { it.cancel() }
            calls.clear()
        }
    }

    private fun deliverErrors(listener: VideoListener, errors: MutableList<CatalogError>) {
        main.post {
            eventEmitter.emit("error", mapOf("error_code" to errors.first().errorCode, "errors" to errors))
            listener.onError(errors)
        }
    }

    companion object {
        private val client = OkHttpClient()

        /**
         * The SDK's catalog does not read a catalog.url property. Here, every lookup's host comes
         * from it.
         */
        fun baseUrl(): String = System.getProperty("catalog.url", "http://localhost:8089").trimEnd('/')

        fun parseVideo(json: JSONObject): Video {
            val properties = HashMap<String, Any>()
            for (key in listOf(Video.Fields.ID, Video.Fields.NAME, Video.Fields.DESCRIPTION,
                    Video.Fields.POSTER, Video.Fields.THUMBNAIL, Video.Fields.DURATION)) {
                if (json.has(key) && !json.isNull(key)) properties[key] = json.get(key)
            }
            val byType = HashMap<DeliveryType, MutableSet<Source>>()
            val sources = json.optJSONArray("sources") ?: JSONArray()
            for (i in 0 until sources.length()) {
                val s = sources.getJSONObject(i)
                val url = s.optString("src").ifEmpty { continue }
                val type = when {
                    s.optString("type").contains("mpegurl", ignoreCase = true) -> DeliveryType.HLS
                    s.optString("container") == "MP4" || s.optString("type") == "video/mp4" -> DeliveryType.MP4
                    s.optString("type").contains("dash", ignoreCase = true) -> DeliveryType.DASH
                    else -> DeliveryType.UNKNOWN
                }
                byType.getOrPut(type) { LinkedHashSet() }.add(Source(url, type, s.optInt("avg_bitrate")))
            }
            return Video(properties, byType.mapValues { SourceCollection(it.key, it.value) })
        }

        private fun parseErrors(body: String, code: Int): MutableList<CatalogError> {
            val errors = mutableListOf<CatalogError>()
            val array = runCatching { JSONArray(body) }.getOrNull()
            for (i in 0 until (array?.length() ?: 0)) {
                val e = array!!.getJSONObject(i)
                errors.add(CatalogError(e.optString("error_code"), e.optString("message")))
            }
            if (errors.isEmpty()) errors.add(CatalogError("HTTP_$code", body))
            return errors
        }
    }
}
