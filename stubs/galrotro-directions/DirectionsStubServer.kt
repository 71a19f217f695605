// Stand-in for the directions web service (the real one can't be had): answers
// maps/api/directions/json with one route whose length is the great-circle distance between
// origin and destination and whose driving time takes that distance at 40 km/h.
// Run: DirectionsStubServerKt.main [port]; point the app's sge_directions_base_url meta-data at it.
package stubs.galrotro.directions

import com.google.gson.Gson
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class DirectionsStubServer : Dispatcher() {
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        if (url.encodedPath != "/maps/api/directions/json") return MockResponse().setResponseCode(404)
        val origin = url.queryParameter("origin")?.toLatLon()
        val destination = url.queryParameter("destination")?.toLatLon()
        if (origin == null || destination == null) return json(mapOf("status" to "INVALID_REQUEST", "routes" to emptyList<Any>()))
        val metres = distanceMetres(origin, destination)
        val seconds = (metres / (SPEED_KMH * 1000 / 3600)).roundToLong()
        val leg = mapOf(
            "distance" to mapOf("value" to metres.roundToLong(), "text" to "%.1f km".format(metres / 1000)),
            "duration" to mapOf("value" to seconds, "text" to "${(seconds + 59) / 60} min"),
        )
        return json(mapOf("status" to "OK", "routes" to listOf(mapOf("legs" to listOf(leg)))))
    }

    private fun String.toLatLon(): Pair<Double, Double>? =
        split(',').takeIf { it.size == 2 }?.let { (lat, lon) -> lat.toDoubleOrNull()?.let { a -> lon.toDoubleOrNull()?.let { b -> a to b } } }

    private fun distanceMetres(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val lat1 = Math.toRadians(a.first)
        val lat2 = Math.toRadians(b.first)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(b.second - a.second)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * EARTH_RADIUS_METRES * asin(sqrt(h))
    }

    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(value))

    private companion object {
        const val SPEED_KMH = 40.0
        const val EARTH_RADIUS_METRES = 6_371_000.0
    }
}

/** Starts the stand-in on the given port (8081 by default). */
fun main(args: Array<String>) {
    val server = MockWebServer()
    server.dispatcher = DirectionsStubServer()
    server.start(args.getOrNull(0)?.toInt() ?: 8081)
    println("Directions stand-in server at ${server.url("/")}")
}
