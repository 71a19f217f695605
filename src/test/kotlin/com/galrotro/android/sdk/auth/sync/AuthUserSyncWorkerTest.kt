/*
 * Runs the auth user sync worker the way WorkManager would build it, after the SDK's builder
 * registers its graph against a stub server on port 8080. Credentials are written straight into
 * the graph's auth controller. Each test checks the worker's result and the user it leaves stored.
 * The stub's user 7 has a phone number while the stored user has none, which shows whether a
 * refresh took place.
 */
package com.galrotro.android.sdk.auth.sync

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import java.util.concurrent.Executors
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/** The worker as WorkManager creates it, injected from the graph the SDK's start registers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthUserSyncWorkerTest {
    private val clientId = "YOUR_GALROTRO_CLIENT_ID"
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val stub = GalroTroStubServer(clientId).apply { addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan", phoneNumber = "+15550199")) }
    private val server = MockWebServer()
    /**
     * A getter, so each use reads the controller from the graph that setUp built.
     */
    private val authController get() = SdkComponentManager.getSdkComponent().bridgingContainer.authController

    @Before
    fun setUp() {
        server.dispatcher = stub
        server.start(8080)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        GalroTroBuilder(context).setClientId(clientId).setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
    }

    @After
    fun tearDown() {
        // The SDK's graph outlives the test; the next test starts signed out.
        authController.setAuthCredentials(null, null)
        server.shutdown()
    }

    /**
     * Calls doWork on this thread and returns its result, with no WorkManager queue in between.
     */
    private fun runWorker(): ListenableWorker.Result =
        TestWorkerBuilder.from(context, AuthUserSyncWorker::class.java, Executors.newSingleThreadExecutor()).build().doWork()

    @Test
    fun signedInUserIsRefreshedFromTheServer() {
        // A token the stub issued for user 7, so the worker's fetch is accepted.
        authController.setAuthCredentials(AccessToken(ProtectedString(stub.issueToken(7))), AuthUser(id = 7, username = "fan"))
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals("+15550199", authController.authUser().blockingGet().orNull()!!.phoneNumber)
    }

    @Test
    fun aRevokedTokenFailsWithoutTouchingTheUserAndNoUserIsASuccess() {
        // No credentials are stored, so the worker has nothing to refresh and still succeeds.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        // A token the stub never issued.
        authController.setAuthCredentials(AccessToken(ProtectedString("revoked")), AuthUser(id = 7, username = "fan"))
        assertEquals(ListenableWorker.Result.failure(), runWorker())
        // The stored user keeps its empty phone number rather than the stub's +15550199.
        assertEquals("", authController.authUser().blockingGet().orNull()!!.phoneNumber)
    }
}
