/*
 * Exercises the account use cases through the SDK's Koin container against a stub ticketing
 * server, which setUp starts together with the SDK before each test. Each use case is fetched with
 * AXSSDK.koin.get and invoked as a function with its Request. The tests read the result's data,
 * which is null when the call fails, and then check the stub's own records or the local
 * CacheManager. Sign-up, password reset, sign-out, OTP sign-in and profile saving all go through
 * the server stub. The analytics and migration tests look at what init and MigrationManager leave
 * behind.
 */
package com.belrelia.sdk.usecases

import android.app.Application
import com.belrelia.sdk.api.models.user.auth.AuthStatus
import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.migrations.MigrationManager
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.usecases.user.auth.SendResetPasswordEmail
import com.belrelia.sdk.usecases.user.auth.SignOut
import com.belrelia.sdk.usecases.user.auth.SignUp
import com.rudderstack.android.sdk.core.RudderClient
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

/** Account jobs and the SDK's own start-up jobs (analytics, cache migrations), run from AXSSDK.init. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {

    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer

    @Before
    fun setUp() {
        startTicketingServer().let { server = it.first; stub = it.second }
        startSdk()
    }

    @After
    fun tearDown() {
        server.shutdown()
        resetSdk()
    }

    @Test
    fun signUpCreatesTheAccountOnTheServer() = runBlocking {
        val legals = AXSLegalData("p", "t", null, null, null, null, null)
        val result = AXSSDK.koin.get<SignUp>()(SignUp.Request("Bo", "Ray", "bo@example.com", "pw", true, legals, null))
        assertEquals(AuthStatus.Authenticated, result.data?.status)
        // getValue throws when the key is missing, so this also proves the account was stored
        // under its email.
        assertEquals("Bo", stub.accounts.getValue("bo@example.com").firstName)
    }

    @Test
    fun passwordResetIsRefusedForUnknownEmail() = runBlocking {
        stub.addAccount("fan@example.com", "secret")
        val reset = AXSSDK.koin.get<SendResetPasswordEmail>()
        // A known email gives non-null data and an unknown one gives null data, so the refusal
        // shows up as missing data rather than as an exception.
        assertNotNull(reset(SendResetPasswordEmail.Request("fan@example.com")).data)
        assertNull(reset(SendResetPasswordEmail.Request("nobody@example.com")).data)
    }

    @Test
    fun signOutClearsTheUserCache() {
        // No token is mapped on the stub here; the test only checks the local cache after
        // sign-out.
        storeSignedInProfile("U1", "fan@example.com", "tok")
        AXSSDK.koin.get<SignOut>()(SignOut.Request())
        assertNull(AXSSDK.koin.get<CacheManager>().userProfile)
    }

    @Test
    fun initIdentifiesTheDeviceToAnalytics() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
        val writeKey = app.getString(com.belrelia.sdk.analytics.R.string.axs_rudder_write_key)
        // The test expects the client's traits to hold clientId "0" and an appId equal to the
        // current identity's axsAppId.
        val client = RudderClient.getInstance(app, writeKey, com.rudderstack.android.sdk.core.RudderConfig.Builder().build())
        assertEquals("0", client.traits["clientId"])
        assertEquals(AXSSDK.identity.getCurrentIdentity(com.belrelia.sdk.usecases.identity.GetCurrentIdentity.Request()).data!!.identity.axsAppId, client.traits["appId"])
    }

    @Test
    fun migrationFromAnOlderVersionDropsTheCachedOrderHistory() = runBlocking {
        val cache = AXSSDK.koin.get<CacheManager>()
        // A cached history is planted first so that its disappearance after the migration can be
        // seen.
        cache.orderHistory = AXSOrderHistory(emptyList(), null, 1L)
        AXSSDK.koin.get<MigrationManager>().runMigrations("5.4.14", AXSSDK.version)
        assertNull(cache.orderHistory)
    }

    @Test
    fun signInWithUnverifiedPhoneAsksForOtpAndTheSentCodeVerifies() = runBlocking {
        // Giving the account an OTP phone makes the sign-in stop with pending requirements instead
        // of authenticating.
        stub.addAccount("fan@example.com", "secret").otpPhone = "5550100"
        val auth = AXSSDK.koin.get<com.belrelia.sdk.usecases.user.auth.SignIn>()(
            com.belrelia.sdk.usecases.user.auth.SignIn.Request("fan@example.com", "secret")).data!!
        assertEquals(AuthStatus.HasPendingRequirements, auth.status)
        assertEquals(true, com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement.Otp in auth.requirements)

        // The cast fails the test if the pending sign-in returned another kind of temporary token.
        val token = (auth.token as com.belrelia.sdk.api.models.user.auth.AXSTempToken.AccessToken).token
        val sent = AXSSDK.koin.get<com.belrelia.sdk.usecases.user.auth.otp.RequestOtp>()(com.belrelia.sdk.usecases.user.auth.otp.RequestOtp.Request(
            auth.phoneNumber!!.number, com.belrelia.sdk.models.AXSOtpMode.TextMessage, 1, null, token, null)).data!!
        val submit = AXSSDK.koin.get<com.belrelia.sdk.usecases.user.auth.otp.SubmitVerificationCode>()
        val type = com.belrelia.sdk.models.AXSOtpType.AuthAction
        // The code "000000" is expected to be rejected, giving null data.
        assertNull(submit(com.belrelia.sdk.usecases.user.auth.otp.SubmitVerificationCode.Request("000000", type, token, null, sent.mfaToken)).data)
        val again = AXSSDK.koin.get<com.belrelia.sdk.usecases.user.auth.otp.RequestOtp>()(com.belrelia.sdk.usecases.user.auth.otp.RequestOtp.Request(
            auth.phoneNumber!!.number, com.belrelia.sdk.models.AXSOtpMode.TextMessage, 1, null, token, null)).data!!
        // After two requests for the same number the server reports a resend count of 2.
        assertEquals(2, again.resendsCount)
        // The valid code is read from the stub under the mfaToken of the latest request, and only
        // that pair is expected to yield a cookie.
        val code = stub.otpCodes.getValue(again.mfaToken!!)
        assertNotNull(submit(com.belrelia.sdk.usecases.user.auth.otp.SubmitVerificationCode.Request(code, type, token, null, again.mfaToken)).data?.cookie)
    }

    @Test
    fun savedProfileNameIsStoredOnTheServer() = runBlocking {
        val account = stub.addAccount("fan@example.com", "secret")
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok")
        // The access token "tok" is the one mapped to this account, so the server applies the
        // update to it; the check covers both the returned profile and the stub account.
        val saved = AXSSDK.koin.get<com.belrelia.sdk.usecases.user.profile.SaveUserProfile>()(
            com.belrelia.sdk.usecases.user.profile.SaveUserProfile.Request(
                com.belrelia.sdk.api.models.user.ProfileUpdateInfo(firstName = "Annie"),
                com.belrelia.sdk.models.AXSAccessToken("tok", "r-tok"))).data!!.profile
        assertEquals("Annie", saved.firstName)
        assertEquals("Annie", account.firstName)
    }
}
