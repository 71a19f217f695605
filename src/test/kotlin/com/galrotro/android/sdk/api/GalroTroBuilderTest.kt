/*
 * Runs the SDK end to end against a stub server on a fixed local port. The builder starts the SDK,
 * the OAuth receiver activity signs the user in, and a ticket PDF goes up through the ingestion
 * worker. The test plays the browser: it fetches the sign-in page itself, feeds the redirect back
 * into the receiver, then pumps the main looper until the receiver finishes. The receiver's result
 * extras must match what the client then reports, and the upload must land in the stub under the
 * signed-in user's id.
 */
package com.galrotro.android.sdk.api

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.galrotro.android.dayofevent.ingestions.TicketIngestionWorker
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The SDK started as MainApplication starts it, against the replacement server at the manifest's
 * address (port 8080), signed in through its OAuth receiver activity, uploading a PDF ticket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalroTroBuilderTest {
    /**
     * Shared by the stub and the builder, so both sides use one client id.
     */
    private val clientId = "YOUR_GALROTRO_CLIENT_ID"
    private val stub = GalroTroStubServer(clientId)
    private val server = MockWebServer()
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
        stub.signedInUserId = 1
        server.dispatcher = stub
        // The port is fixed at 8080 because the SDK reaches the address set in the manifest, not a
        // random MockWebServer port.
        server.start(8080)
        // The test's WorkManager (synchronous executor) stands in for the one the manifest's androidx.startup provider starts.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun builderStartsTheSdkSignsInThroughTheReceiverAndUploadsAsTheUser() {
        val galroTro = GalroTroBuilder(context)
            .setClientId(clientId)
            .setInstanceName("mls")
            .setRedirectUri(Uri.parse("sg-mls://oauth"))
            .build()
        // A fresh start has no stored credentials yet.
        assertFalse(galroTro.oAuthClient.isAuthenticated())

        val receiver = Robolectric.buildActivity(
            GalroTroOAuthReceiverActivity::class.java,
            GalroTroOAuthReceiverActivity.getIntent(context, scopes = null),
        ).setup()
        // Plays the browser: the sign-in page the receiver opened answers with the redirect.
        val page = shadowOf(receiver.get()).nextStartedActivityForResult.intent.data.toString()
        // Redirects are not followed, so the Location header can be read and handed to the
        // receiver as its new intent.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        receiver.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        val deadline = System.currentTimeMillis() + 10_000
        // Sign-in completes asynchronously. The loop idles the main looper and sleeps until the
        // receiver finishes; if 10 seconds pass first, the asserts below fail.
        while (!receiver.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val result = shadowOf(receiver.get())
        assertEquals(OAuthClient.RESULT_OK, result.resultCode)
        assertEquals("fan", result.resultIntent.getParcelableExtra<AuthUser>(OAuthClient.EXTRA_AUTH_USER)!!.username)
        // Beyond the extras, the client itself must now hold the same access token the receiver
        // returned.
        assertTrue(galroTro.oAuthClient.isAuthenticated())
        assertEquals(
            result.resultIntent.getParcelableExtra<AccessToken>(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN),
            galroTro.oAuthClient.getGalroTroAccessToken(),
        )

        // A picked PDF goes up through the worker the SDK's graph fills, as the signed-in user.
        val picked = File(context.filesDir, "picked").apply { writeText("%PDF-1.4 ticket") }
        // The picked file is first copied into the cache, and the worker is given the URI this
        // call returns.
        val local = TicketIngestionWorker.copyFileToLocalCache(context, Uri.fromFile(picked)).toBlocking().value()
        // Built directly rather than enqueued, so doWork runs inside the test and its result can
        // be asserted.
        val upload = TestListenableWorkerBuilder<TicketIngestionWorker>(context)
            .setInputData(
                workDataOf(
                    "com.galrotro.android.REMOTE_PDF_URI" to local.toString(),
                    "com.galrotro.android.REMOTE_PDF_FILENAME" to "tickets.pdf",
                ),
            )
            .build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { upload.doWork() })
        // Ingestions are grouped by user id 1, and each entry's first element is the filename the
        // worker sent.
        assertEquals(listOf("tickets.pdf"), stub.ingestions.getValue(1).map { it.first })

        // Logging out must undo what the sign-in stored.
        galroTro.oAuthClient.logOut()
        assertFalse(galroTro.oAuthClient.isAuthenticated())
    }
}
