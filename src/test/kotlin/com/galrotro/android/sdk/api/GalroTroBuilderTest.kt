package com.galrotro.android.sdk.api

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/** The SDK started as MainApplication starts it, against the replacement server at the manifest's address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalroTroBuilderTest {
    private val clientId = "YOUR_GALROTRO_CLIENT_ID"
    private val stub = GalroTroStubServer(clientId)
    private val server = MockWebServer()

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
        server.dispatcher = stub
        server.start(8080)
        // On a device androidx.startup starts WorkManager from the manifest; Robolectric runs no providers.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun builderStartsTheSdkGraphAndItsClientsReachTheServer() {
        val galroTro = GalroTroBuilder(ApplicationProvider.getApplicationContext())
            .setClientId(clientId)
            .setInstanceName("mls")
            .setRedirectUri(Uri.parse("sg-mls://oauth"))
            .build()

        assertFalse(galroTro.oAuthClient.isAuthenticated())
        val token = AccessToken(ProtectedString(stub.issueToken(1)))
        val (stored, user) = galroTro.oAuthClient.setGalroTroAccessToken(token)

        assertEquals("fan", user.username)
        assertEquals(token, stored)
        val request = server.takeRequest()
        assertEquals("/me/extended", request.requestUrl!!.encodedPath)
        assertEquals(clientId, request.requestUrl!!.queryParameter("client_id"))
        // The component is built once: the clients the graph hands out share its auth state.
        assertSame(SdkComponentManager.getSdkComponent().oAuthClient(), galroTro.oAuthClient)
    }
}
