/*
 * The client id goes into the url as a client_id query parameter, while the SDK version and
 * session id go out as headers.
 */
package com.galrotro.android.common

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the client, SDK version and session on each request.
 */
class ClientIdAndAppVersionInterceptor(
    private val clientId: String,
    private val sdkVersion: String,
    private val sessionId: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addQueryParameter appends, so a url that already has client_id ends up with two values.
        val url = chain.request().url.newBuilder().addQueryParameter("client_id", clientId).build()
        return chain.proceed(
            chain.request().newBuilder()
                .url(url)
                .header("X-SDK-Version", sdkVersion)
                .header("X-Session-Id", sessionId)
                .build()
        )
    }
}
