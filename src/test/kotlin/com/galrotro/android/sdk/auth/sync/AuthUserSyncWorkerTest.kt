package com.galrotro.android.sdk.auth.sync

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.sdk.SdkPreferences
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStore
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.Executors
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthUserSyncWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1").apply { addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan", phoneNumber = "+15550199")) }
    private val server = MockWebServer().apply { dispatcher = stub; start() }

    private val credentials = object : SdkAuthCredentialsStore {
        var stored: Pair<AuthUser?, AccessToken?> = null to null
        override fun setAuthCredentials(authUser: AuthUser?, accessToken: AccessToken?) { stored = authUser to accessToken }
        override fun getAuthCredentials() = stored
        override fun setCodeVerifier(codeVerifier: String?) = Unit
        override fun getCodeVerifier(): String? = null
    }
    private val authController = SdkAuthControllerImpl_Factory.newInstance(credentials, SdkPreferences(context))
    private val api = SdkApiImpl(
        "client-1", UUID.randomUUID(), server.url("/"), null, null, authController, Schedulers.trampoline(), SystemOutLogger(), 10,
        listOf(AccessTokenInterceptor(authController), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
    )

    @After
    fun tearDown() = server.shutdown()

    private fun runWorker(): ListenableWorker.Result {
        GalroTroDaggerUtils.register(AuthUserSyncWorker.Injector.COMPONENT_NAME, object : AuthUserSyncWorker.Injector {
            override fun inject(worker: AuthUserSyncWorker) {
                worker.logger = SystemOutLogger()
                worker.authController = authController
                worker.coreGalroTroApi = api
            }
        })
        return TestWorkerBuilder.from(context, AuthUserSyncWorker::class.java, Executors.newSingleThreadExecutor()).build().doWork()
    }

    @Test
    fun signedInUserIsRefreshedFromTheServer() {
        authController.setAuthCredentials(AccessToken(ProtectedString(stub.issueToken(7))), AuthUser(id = 7, username = "fan"))
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals("+15550199", authController.authUser().blockingGet().orNull()!!.phoneNumber)
        assertEquals("+15550199", credentials.stored.first!!.phoneNumber)
    }

    @Test
    fun aRevokedTokenFailsWithoutTouchingTheUserAndNoUserIsASuccess() {
        assertEquals(ListenableWorker.Result.success(), runWorker())
        authController.setAuthCredentials(AccessToken(ProtectedString("revoked")), AuthUser(id = 7, username = "fan"))
        assertEquals(ListenableWorker.Result.failure(), runWorker())
        assertEquals("", authController.authUser().blockingGet().orNull()!!.phoneNumber)
    }
}
