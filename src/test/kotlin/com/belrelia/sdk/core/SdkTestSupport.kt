package com.belrelia.sdk.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.koin.core.context.stopKoin

/** Starts the SDK as MainApplication does. */
fun startSdk(clientId: String = "YOUR_AXS_CLIENT_ID", configure: AXSSDK.Config.Builder.() -> Unit = {}): Application {
    val app = ApplicationProvider.getApplicationContext<Application>()
    AXSSDK.init(app, AXSSDK.Config.Builder(clientId, "YOUR_AXS_CLIENT_SECRET").apply(configure).build())
    return app
}

/** Lets the next test start the SDK anew: Koin is stopped and AXSSDK forgets its earlier init. */
fun resetSdk() {
    val initialized = AXSSDK::class.java.getDeclaredField("initialized").apply { isAccessible = true }
    // Let init's background job (feature flags, migrations) finish before its container closes.
    val deadline = System.currentTimeMillis() + 5_000
    while (!initialized.getBoolean(AXSSDK) && System.currentTimeMillis() < deadline) Thread.sleep(10)
    stopKoin()
    initialized.setBoolean(AXSSDK, false)
}

/** The local ticketing server on the port the host strings name. */
fun startTicketingServer(): Pair<okhttp3.mockwebserver.MockWebServer, stubs.ticketing.TicketingServer> {
    val stub = stubs.ticketing.TicketingServer()
    // The port is fixed by the host strings; wait a little if another run still holds it. A server
    // can be started once only, so each try takes a new one.
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        val server = okhttp3.mockwebserver.MockWebServer().apply { dispatcher = stub }
        try {
            server.start(java.net.InetAddress.getByName("localhost"), stubs.ticketing.TicketingServer.PORT)
            return server to stub
        } catch (e: java.net.BindException) {
            if (System.currentTimeMillis() > deadline) throw e
            Thread.sleep(200)
        }
    }
}

/** Stores a signed-in profile for [userId] with [accessToken], as FinishAuthProcess does after sign-in. */
fun storeSignedInProfile(userId: String, email: String, accessToken: String, flashUser: com.belrelia.sdk.models.AXSFlashUser? = null) {
    AXSSDK.koin.get<com.belrelia.sdk.cache.CacheManager>().userProfile = com.belrelia.sdk.models.AXSUserProfile(
        id = userId, firstName = "Ann", lastName = "Lee", email = email, phone = null, otpSetUp = null,
        emailVerificationSupported = true, isMarketingConsent = null, acceptedPrivacyPolicyUrl = null,
        acceptedTermsUrl = null, isNative = true, facebookInfo = null, blizzardInfo = null, location = null,
        token = com.belrelia.sdk.models.AXSAccessToken(accessToken, "r-$accessToken"), communications = emptyList(),
        covidNoticeAcceptedEvents = emptyList(), isTempAccount = false, linkedFlashUsers = listOfNotNull(flashUser), linkedFlashUser = flashUser
    )
}

/** Runs the main looper until [until] holds, for about five seconds at most, while the SDK's calls finish elsewhere. */
fun settle(until: () -> Boolean) {
    repeat(100) {
        if (!until()) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
