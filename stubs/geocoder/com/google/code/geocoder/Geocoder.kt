// Stand-in for the geocoding client library variant that takes a GeocoderLogger (no registry
// serves it; the served geocoder-java has no such constructors). Only what OkHttpGeocoder calls:
// its constructors and the request hook that subclasses fill.
package com.google.code.geocoder

import com.google.code.geocoder.model.GeocodeResponse
import com.google.gson.Gson
import java.io.IOException
import java.security.InvalidKeyException
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

abstract class Geocoder(protected val logger: GeocoderLogger) {

    /** A client's key (URL-safe Base64) signs its requests; a key that can't sign throws. */
    @Throws(InvalidKeyException::class)
    constructor(clientId: String, clientKey: String, logger: GeocoderLogger) : this(logger) {
        val key = try {
            Base64.getUrlDecoder().decode(clientKey)
        } catch (e: IllegalArgumentException) {
            throw InvalidKeyException(e)
        }
        Mac.getInstance("HmacSHA1").init(SecretKeySpec(key, "HmacSHA1"))
    }

    /** Fetches a geocoding answer from the given URL. */
    @Throws(IOException::class)
    protected abstract fun request(gson: Gson, url: String): GeocodeResponse
}

/** Where the geocoder writes what it does. */
interface GeocoderLogger
