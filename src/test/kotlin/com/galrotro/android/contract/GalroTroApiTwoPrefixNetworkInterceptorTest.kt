/*
 * Sends two requests through a client whose only interceptor is the one the module provides, then
 * reads the paths that the MockWebServer received. A path without the version segment must get
 * "2/" put in front of it. A path that already starts with it must pass unchanged. Query strings
 * must be kept in both cases.
 */
package com.galrotro.android.contract

import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The API's version segment goes in front of service paths once; server links keep theirs. */
class GalroTroApiTwoPrefixNetworkInterceptorTest {
    @Test
    fun prefixesServicePathsOnce() {
        // One queued response is needed for each of the two requests, or the second call would
        // wait for a reply that never comes.
        val server = MockWebServer().apply { repeat(2) { enqueue(MockResponse()) } }
        val client = OkHttpClient.Builder()
            .addInterceptor(SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory.providesApiTwoPrefixInterceptor())
            .build()
        server.use {
            // The second path already starts with the segment, which is the case where a prefix
            // added again would give /2/2/my_tickets.
            for (path in listOf("me/extended?x=1", "2/my_tickets?page=2")) {
                client.newCall(Request.Builder().url(server.url(path)).build()).execute().close()
            }
            assertEquals("/2/me/extended?x=1", server.takeRequest().path)
            assertEquals("/2/my_tickets?page=2", server.takeRequest().path)
        }
    }
}
