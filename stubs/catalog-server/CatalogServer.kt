// Replacement for the video catalog server that the video player SDK queries (its address is the
// system property "catalog.url"): serves the videos stored in a JSON file by account and video id,
// to callers that send the account's policy key. Start: CatalogServer.main(file, port).
package com.lantador.stubs.catalog

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress

/**
 * [store] is {"<accountId>": {"policyKey": "...", "videos": [{"id": "...", "name": ..., "sources": [...]}]}}.
 */
class CatalogServer(private val store: JSONObject, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/playback/v1/accounts/") { exchange -> exchange.use { answer(it) } }
    }

    fun start(): CatalogServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        // /playback/v1/accounts/{account}/videos/{id}
        val parts = exchange.requestURI.path.removePrefix("/playback/v1/accounts/").split("/")
        val account = store.optJSONObject(parts[0])
        val policyKey = exchange.requestHeaders.getFirst("Accept")?.substringAfter("pk=", "")
            ?: exchange.requestHeaders.getFirst("BCOV-Policy")
        when {
            parts.size != 3 || parts[1] != "videos" -> send(exchange, 404, error("RESOURCE_NOT_FOUND", "Unknown path"))
            account == null -> send(exchange, 404, error("ACCOUNT_NOT_FOUND", "Account ${parts[0]} not found"))
            policyKey != account.optString("policyKey") -> send(exchange, 401, error("INVALID_POLICY_KEY", "Policy key does not match account ${parts[0]}"))
            else -> {
                val videos = account.optJSONArray("videos") ?: JSONArray()
                // Ids are matched only against each stored video's id field. So a ref:-prefixed
                // reference id, which the Playback API accepts, finds nothing here unless a video
                // is stored with that literal id.
                val video = (0 until videos.length()).map { videos.getJSONObject(it) }.firstOrNull { it.optString("id") == parts[2] }
                if (video == null) send(exchange, 404, error("VIDEO_NOT_FOUND", "Video ${parts[2]} not found"))
                else send(exchange, 200, absolute(JSONObject(video.toString())).toString())
            }
        }
    }

    /** Paths stored as "/..." (sources, poster, thumbnail) are answered as URLs on this server. */
    private fun absolute(video: JSONObject): JSONObject {
        val sources = video.optJSONArray("sources") ?: JSONArray()
        val targets = listOf(video to "poster", video to "thumbnail") + (0 until sources.length()).map { sources.getJSONObject(it) to "src" }
        for ((obj, key) in targets) {
            val value = obj.optString(key)
            if (value.startsWith("/")) obj.put(key, url + value)
        }
        return video
    }

    private fun error(code: String, message: String) =
        JSONArray().put(JSONObject().put("error_code", code).put("message", message)).toString()

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = CatalogServer(JSONObject(File(args.getOrElse(0) { "stubs/catalog-server/videos.json" }).readText()),
                args.getOrElse(1) { "8089" }.toInt()).start()
            println("Video catalog on ${server.url}")
        }
    }
}
