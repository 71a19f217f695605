/*
 * Tests the OAuth client's sign-in and sign-out against a stub server on a random port, without
 * the SDK's graph. newClient builds a client and auth controller from fresh objects over the app's
 * stored preferences, so a second call acts as an app restart. signIn opens the sign-in page the
 * client starts and turns the stub's redirect into an OAuthResponse. offMain runs the response
 * handling on a worker thread while the main looper is pumped, because that handling waits on work
 * scheduled to the main thread.
 */
package com.galrotro.android.sdk.auth

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.sdk.SdkPreferences
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.api.model.auth.AccessToken
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OAuthSignInTest {
    private val clientId = "client-1"
    private val stub = GalroTroStubServer(clientId)
    private val server = MockWebServer()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.signedInUserId = 7
        server.dispatcher = stub
        server.start()
        // Points the sign-in page at the stub. It must be set before any client opens the page.
        OAuthHelper.signInPage = Uri.parse(server.url("/oauth2").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun newClient(): Pair<OAuthClientImpl, SdkAuthControllerImpl> {
        val store = SdkAuthCredentialsStoreImpl(context)
        val authController = SdkAuthControllerImpl(store, SdkPreferences(context))
        // Trampoline runs each task on the calling thread, so results are ready when calls return.
        // The same scheduler fills every slot of the factory below.
        val sched = Schedulers.trampoline()
        val api = SdkApiImpl(
            clientId, UUID.randomUUID(), server.url("/"), null, null, authController, sched, SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(authController), ClientIdAndAppVersionInterceptor(clientId, "test", "s")),
        )
        // Returns empty intents. The test finds the sign-in page through the activity the client
        // starts, not through these.
        val delegate = object : OAuthFlowDelegate {
            override fun openOAuthFlow(context: Context, scopes: List<String>) = Intent()
            override fun openOAuthFlow(context: Context, accessToken: AccessToken) = Intent()
        }
        val rx = RxSchedulerFactory2Impl(sched, sched, sched, sched, sched, sched, sched, sched)
        return OAuthClientImpl(delegate, authController, rx, api, SystemOutLogger(), clientId, Uri.parse("sg-mls://oauth"), "mls", listOf("phone")) to authController
    }

    /** Plays the browser: opens the sign-in page the client asked for and follows it back. */
    private fun signIn(client: OAuthClientImpl): OAuthResponse {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        client.openChromeTabWithAuth(activity)
        // The last activity started for a result carries the sign-in page URL.
        val page = shadowOf(activity).nextStartedActivityForResult.intent.data.toString()
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        // The redirect is read but not followed, and its URI becomes the view intent a receiver
        // would get.
        return OAuthResponse.from(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))!!
    }

    /** onOAuthResponse blocks on the main thread's scheduler, so it runs aside while the main looper turns. */
    private fun <T> offMain(block: () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit(Callable { block() })
        // Spins the main looper until the worker thread ends, so any task the block posts there
        // can run.
        while (!future.isDone) shadowOf(Looper.getMainLooper()).idle()
        // get rethrows a failure from the block wrapped in ExecutionException, which the refusal
        // test catches with runCatching.
        return future.get()
    }

    @Test
    fun signInStoresTokenAndFetchesUserThenSignOutClearsThem() {
        val (client, authController) = newClient()
        val response = signIn(client)
        val (token, user) = offMain { client.onOAuthResponse(response) }

        assertEquals("fan", user.username)
        assertTrue(client.isAuthenticated())
        assertEquals(token, client.getGalroTroAccessToken())
        assertNull("the code verifier is used once", authController.getCodeVerifier())
        // A new start reads the same credentials back from storage.
        val (_, restarted) = newClient()
        assertTrue(restarted.isLoggedIn())
        assertEquals(7, restarted.authUser().blockingGet().orNull()!!.id)

        client.logOut()
        assertFalse(client.isAuthenticated())
        assertFalse(newClient().second.isLoggedIn())
    }

    @Test
    fun aCodeWithTheWrongVerifierIsRefused() {
        val (client, authController) = newClient()
        val response = signIn(client)
        // Replaces the verifier stored during sign-in with a different one. The test then expects
        // the exchange to fail and no credentials to be kept.
        authController.setCodeVerifier("not-the-verifier")
        val failure = runCatching { offMain { client.onOAuthResponse(response) } }.exceptionOrNull()
        assertTrue(failure != null)
        assertFalse(client.isAuthenticated())
    }
}
