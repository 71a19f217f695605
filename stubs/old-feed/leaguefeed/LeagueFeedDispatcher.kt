// Replacement for the league feed server of the older app version (its config URL and feeds, the
// tweets list feed and the push registration host): answers are computed from the data it
// stores (league-data.json beside this file): games by week or club, standings from the final
// scores, box scores from the match events, rosters, career totals, chants by club, articles up
// to a date, videos by club or channel. Start it with main() (port 8089, the one that
// assets/config.properties names) or hand it to a MockWebServer.
package leaguefeed

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class LeagueFeedDispatcher(val store: JSONObject) : Dispatcher() {

    /** Channels sent to the push host, by device token. */
    val pushChannels = mutableMapOf<String, Set<String>>()

    /** Notifications opened ("ei" ids) that the push host was told of. */
    val engagements = mutableListOf<String>()

    constructor(dataFile: File) : this(JSONObject(dataFile.readText()))

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return notFound()
        val base = "${url.scheme}://${url.host}:${url.port}"
        val p = url.pathSegments.map { it.removeSuffix(".json") }
        val body: Any? = when {
            url.encodedPath == CONFIG_PATH -> config()
            p.size == 2 && p[0] == "feeds" && p[1] == "teams" -> JSONObject().put("teams", store.getJSONArray("teams"))
            p.size == 2 && p[0] == "feeds" && p[1] == "competitions" -> JSONObject().put("competitions", store.getJSONArray("competitions"))
            p.size == 6 && p[1] == "games" && p[2] == "week" -> JSONObject().put("games", gamesForWeek(date(p[3], p[4], p[5])))
            p.size == 5 && p[1] == "games" && p[2] == "team" -> JSONObject().put("games", games { it.isOf(p[3]) && it.getString("gameDateTime").startsWith(p[4]) })
            p.size == 4 && p[1] == "games" -> gameFeed(p[2], p[3])
            p.size == 4 && p[1] == "teams" && p[3] == "roster" -> JSONObject().put("players", JSONArray(players().filter { it.optInt("teamID").toString() == p[2] }.map { it.without("card", "regular_season") }))
            p.size == 3 && p[1] == "players" -> playerCard(p[2])
            p.size == 3 && p[1] == "chants" -> chants()
            p.size == 2 && p[1] == "standings" -> standings()
            p.size == 6 && p[1] == "articles" && p[2] == "league" -> articles(0, date(p[3], p[4], p[5]))
            p.size == 7 && p[1] == "articles" && p[2] == "team" -> articles(p[3].toInt(), date(p[4], p[5], p[6]))
            p.size == 3 && p[1] == "videos" && p[2] == "league" -> leagueChannels()
            p.size == 4 && p[1] == "videos" && p[2] == "team" -> JSONObject().put("items", videos { it.optInt("teamID").toString() == p[3] })
            p.size == 4 && p[1] == "videos" && p[2] == "channel" -> JSONObject().put("items", videos { it.optInt("channelID").toString() == p[3] })
            p.size == 2 && p[1] == "goaloftheweek" -> store.getJSONObject("goaloftheweek")
            p.size == 2 && p[0] == "pages" -> return html(store.getJSONObject("pages").optString(url.pathSegments[1], null))
            p.size == 2 && p[0] == "news" -> return html(store.getJSONArray("articles").objects().firstOrNull { it.optInt("mediaID").toString() == p[1] }?.optString("body"))
            p.size == 3 && p[0] == "media" && p[1] == "chants" -> return MockResponse().setHeader("Content-Type", "audio/wav").setBody(okio.Buffer().write(tone(url.pathSegments[2].hashCode())))
            url.encodedPath == "/1/lists/statuses.json" -> tweets(url.queryParameter("owner_screen_name"))
            url.encodedPath == "/r.xml" || url.encodedPath == "/u.xml" -> return push(url.encodedPath, request.body.readUtf8())
            url.encodedPath == "/e" -> return MockResponse().setBody("ok").also { engagements += "${url.queryParameter("s")}-${url.queryParameter("n")}" }
            else -> null
        }
        body ?: return notFound()
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(body.toString().replace("{base}", base))
    }

    private fun config(): JSONObject {
        val config = JSONObject()
        FEEDS.forEach { (key, path) -> config.put(key, JSONObject().put("url", path).put("cache", 60)) }
        return config.put("season", store.getJSONObject("season"))
            .put("versions", store.getJSONObject("versions"))
            .put("learn", store.getJSONArray("learn"))
    }

    private fun gameFeed(gameId: String, feed: String): Any? {
        val details = store.getJSONObject("gameDetails").optJSONObject(gameId) ?: JSONObject()
        return when (feed) {
            "boxscore" -> boxscore(details.optJSONArray("events") ?: JSONArray())
            "commentary" -> JSONObject().put("commentary", details.optJSONArray("commentary") ?: JSONArray())
            "formation" -> details.optJSONObject("formation") ?: JSONObject()
            "preview" -> preview(gameId, details.optJSONObject("preview") ?: JSONObject())
            "highlights" -> JSONObject().put("highlights", details.optJSONArray("highlights") ?: JSONArray())
            else -> null
        }
    }

    /** Groups the match events by side and kind: goals, assists, cards, substitutions. */
    private fun boxscore(events: JSONArray): JSONObject {
        val result = JSONObject()
        for (side in listOf("home", "visitor")) {
            val team = JSONObject()
            for (kind in listOf("goal", "assist", "card", "substitution")) {
                val list = events.objects().filter { it.optString("team") == side && it.optString("type") == kind }
                team.put(kind + "s", JSONArray(list.map { it.without("team", "type") }))
            }
            val sideEvents = events.objects().filter { it.optString("team") == side }
            team.put("stats", stats(
                "goals" to sideEvents.count { it.optString("type") == "goal" },
                "yellowCards" to sideEvents.count { it.optBoolean("isYellowCard") },
                "redCards" to sideEvents.count { it.optBoolean("isRedCard") },
                "substitutions" to sideEvents.count { it.optString("type") == "substitution" }))
            result.put(side + "Team", team)
        }
        return result
    }

    /** The stored editorial with each side's season record so far, from the final scores. */
    private fun preview(gameId: String, stored: JSONObject): JSONObject? {
        val game = store.getJSONArray("games").objects().firstOrNull { it.getString("gameID") == gameId } ?: return null
        val rows = standingRows()
        val preview = JSONObject(stored.toString())
        for ((side, key) in listOf("homeTeam" to "homeTeamID", "visitorTeam" to "visitorTeamID")) {
            val row = rows[game.getInt(key)] ?: continue
            preview.put(side, JSONObject().put("teamID", game.getInt(key)).put("stats",
                stats("wins" to row.getInt("wins"), "losses" to row.getInt("losses"), "ties" to row.getInt("ties"), "points" to row.getInt("points"))))
        }
        return preview
    }

    private fun stats(vararg values: Pair<String, Int>) = JSONArray(values.mapIndexed { i, (key, value) ->
        JSONObject().put("key", key).put("name", key.replaceFirstChar { it.uppercase() }).put("value", value.toString()).put("order", i)
    })

    private fun playerCard(playerId: String): JSONObject? {
        val player = players().firstOrNull { it.getString("playerID") == playerId } ?: return null
        val seasons = player.getJSONArray("regular_season").objects()
        val totals = JSONObject()
        for (stat in STATS) totals.put(stat, seasons.sumOf { it.optInt(stat) })
        return JSONObject(player.getJSONObject("card").toString())
            .put("regular_season", player.getJSONArray("regular_season"))
            .put("career_totals", totals)
    }

    /** Chants keyed by club id. */
    private fun chants(): JSONObject {
        val result = JSONObject()
        for (chant in store.getJSONArray("chants").objects()) {
            val key = chant.getInt("teamID").toString()
            val list = result.optJSONArray(key) ?: JSONArray().also { result.put(key, it) }
            list.put(chant.without("teamID"))
        }
        return result
    }

    /** Three points a win and one a tie, from the final scores, per conference. */
    private fun standings(): JSONObject {
        val rows = standingRows()
        val conferences = JSONArray()
        store.getJSONArray("teams").objects().groupBy { it.getString("conferenceID") }.toSortedMap().forEach { (id, teams) ->
            val standings = teams.mapNotNull { rows[it.getInt("teamID")] }
                .sortedWith(compareByDescending<JSONObject> { it.getInt("points") }.thenByDescending { it.getInt("wins") })
            conferences.put(JSONObject().put("conferenceID", id).put("standings", JSONArray(standings)))
        }
        return JSONObject().put("conferences", conferences)
    }

    private fun standingRows(): Map<Int, JSONObject> {
        val rows = store.getJSONArray("teams").objects().associate {
            it.getInt("teamID") to JSONObject().put("teamID", it.getInt("teamID")).put("wins", 0).put("losses", 0).put("ties", 0).put("points", 0)
        }
        for (game in games { it.getString("gameStatus") == "FINAL" }.objects()) {
            val home = game.optString("homeTeamScore").toIntOrNull() ?: continue
            val away = game.optString("visitorTeamScore").toIntOrNull() ?: continue
            record(rows[game.getInt("homeTeamID")], home, away)
            record(rows[game.getInt("visitorTeamID")], away, home)
        }
        return rows
    }

    private fun record(row: JSONObject?, scored: Int, conceded: Int) {
        row ?: return
        val key = when {
            scored > conceded -> "wins"
            scored < conceded -> "losses"
            else -> "ties"
        }
        row.put(key, row.getInt(key) + 1)
        row.put("points", row.getInt("wins") * 3 + row.getInt("ties"))
    }

    /** Articles of the league (team 0) or a club, published up to the end of the given day, newest first. */
    private fun articles(teamId: Int, day: LocalDate): JSONObject {
        val end = day.plusDays(1).atStartOfDay(LEAGUE_ZONE).toEpochSecond()
        val list = store.getJSONArray("articles").objects()
            .filter { it.optInt("teamID") == teamId && it.getLong("publishDate") < end }
            .sortedByDescending { it.getLong("publishDate") }
        return JSONObject().put("newsArticles", JSONArray(list.map { it.without("teamID") }))
    }

    private fun leagueChannels(): JSONObject {
        val channels = store.getJSONArray("channels").objects().map { channel ->
            JSONObject(channel.toString()).put("items", videos { it.optInt("channelID") == channel.getInt("channelID") })
        }
        return JSONObject().put("channels", JSONArray(channels))
    }

    /**
     * Only stored tweets whose own screen_name equals owner_screen_name come back, the list slug
     * and any credentials are ignored, and profile_image_url is always empty, whereas Twitter's
     * lists/statuses endpoint needs authentication and a list (by id, or by slug with its owner)
     * and returns the timeline of that list's members.
     */
    private fun tweets(screenName: String?): JSONArray = JSONArray(store.getJSONArray("tweets").objects()
        .filter { it.getString("screen_name") == screenName }
        .map {
            JSONObject().put("id_str", it.getString("id_str")).put("text", it.getString("text")).put("created_at", it.getString("created_at"))
                .put("user", JSONObject().put("name", it.getString("name")).put("screen_name", it.getString("screen_name")).put("profile_image_url", ""))
        })

    /** r.xml registers the channels ("ch") of a device token ("dt"), u.xml removes them. */
    private fun push(path: String, form: String): MockResponse {
        val fields = form.split('&').mapNotNull { it.split('=', limit = 2).takeIf { kv -> kv.size == 2 } }.associate { it[0] to it[1] }
        val token = fields["dt"] ?: return MockResponse().setResponseCode(400)
        val channels = fields["ch"].orEmpty().split(',').filter { it.isNotEmpty() }.toSet()
        pushChannels[token] = if (path == "/r.xml") pushChannels[token].orEmpty() + channels else pushChannels[token].orEmpty() - channels
        return MockResponse().setBody("ok")
    }

    /** A one-second 8 kHz mono WAV tone, its pitch taken from the seed, for a chant's audio. */
    private fun tone(seed: Int): ByteArray {
        val rate = 8000
        val hz = 220 + Math.floorMod(seed, 440)
        val data = java.nio.ByteBuffer.allocate(44 + rate * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + rate * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(rate * 2)
        for (i in 0 until rate) data.putShort((8000 * Math.sin(2 * Math.PI * hz * i / rate)).toInt().toShort())
        return data.array()
    }

    private fun gamesForWeek(start: LocalDate): JSONArray {
        val from = start.atStartOfDay(LEAGUE_ZONE).toOffsetDateTime()
        val to = from.plusDays(7)
        return games {
            val time = OffsetDateTime.parse(it.getString("gameDateTime"), GAME_TIME)
            !time.isBefore(from) && time.isBefore(to)
        }
    }

    private fun games(filter: (JSONObject) -> Boolean) = JSONArray(store.getJSONArray("games").objects().filter(filter))
    private fun videos(filter: (JSONObject) -> Boolean) = JSONArray(store.getJSONArray("videos").objects().filter(filter).map { it.without("teamID", "channelID") })
    private fun players() = store.getJSONArray("players").objects()
    private fun JSONObject.isOf(teamId: String) = optInt("homeTeamID").toString() == teamId || optInt("visitorTeamID").toString() == teamId
    private fun JSONObject.without(vararg keys: String) = JSONObject(toString()).also { copy -> keys.forEach { copy.remove(it) } }
    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
    private fun date(year: String, month: String, day: String) = LocalDate.of(year.toInt(), month.toInt(), day.toInt())
    private fun notFound() = MockResponse().setResponseCode(404)
    private fun html(text: String?) = if (text == null) notFound() else MockResponse().setHeader("Content-Type", "text/html").setBody(text)

    companion object {
        const val CONFIG_PATH = "/iphone/config/v5/prod/config.json"
        private val LEAGUE_ZONE = ZoneId.of("America/New_York")
        private val GAME_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")
        private val STATS = listOf("GP", "GS", "MIN", "G", "A", "SHT", "SOG", "FC", "Y", "R", "OFF")
        private val FEEDS = mapOf(
            "teams" to "/feeds/teams.json",
            "competitions" to "/feeds/competitions.json",
            "gamesforweek" to "/feeds/games/week/[year]/[month]/[day].json",
            "gamesforteam" to "/feeds/games/team/[teamid]/[year].json",
            "gameboxscore" to "/feeds/games/[gameid]/boxscore.json",
            "gamecommentary" to "/feeds/games/[gameid]/commentary.json",
            "gameformation" to "/feeds/games/[gameid]/formation.json",
            "gamepreview" to "/feeds/games/[gameid]/preview.json",
            "gamevideohighlights" to "/feeds/games/[gameid]/highlights.json",
            "teamroster" to "/feeds/teams/[teamid]/roster.json",
            "player" to "/feeds/players/[playerid].json",
            "chants" to "/feeds/chants/[seasonid].json",
            "standings" to "/feeds/standings.json",
            "leagueArticles" to "/feeds/articles/league/[year]/[month]/[day].json",
            "teamArticles" to "/feeds/articles/team/[teamid]/[year]/[month]/[day].json",
            "leagueVideos" to "/feeds/videos/league.json",
            "teamVideos" to "/feeds/videos/team/[teamid].json",
            "videosForSpecificChannel" to "/feeds/videos/channel/[channelid].json",
            "goaloftheweek" to "/feeds/goaloftheweek.json",
        )
    }
}

/**
 * The push host (assets/config.properties `push.host`): the push tasks speak only https, so the same
 * dispatcher is served over TLS with a new self-signed certificate for localhost, which a client
 * must be made to trust.
 */
fun startPushHost(dispatcher: Dispatcher, port: Int = 8443): Pair<MockWebServer, HeldCertificate> {
    val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    val server = MockWebServer().apply {
        this.dispatcher = dispatcher
        useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        start(port)
    }
    return server to certificate
}

/** Serves the stored data on port 8089 (or the first argument), and the push host on 8443, until stopped. */
fun main(args: Array<String>) {
    val server = MockWebServer()
    server.dispatcher = LeagueFeedDispatcher(File("stubs/old-feed/league-data.json"))
    server.start(args.firstOrNull()?.toInt() ?: 8089)
    println("League feed at ${server.url(LeagueFeedDispatcher.CONFIG_PATH)}")
    println("Push host at https://localhost:8443/, certificate:\n" + startPushHost(server.dispatcher).second.certificatePem())
    Thread.currentThread().join()
}
