package com.galrotro.android.contract

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor for the API's version-2 routes, which the server serves under the path
 * segment "2". The services name their paths without it; this puts it in front of each path that
 * doesn't already start with it (links the server hands out carry it already).
 */
class GalroTroApiTwoPrefixNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.pathSegments.firstOrNull() == PREFIX) return chain.proceed(request)
        val url = request.url.newBuilder().encodedPath("/$PREFIX${request.url.encodedPath}").build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PREFIX = "2"
    }
}
