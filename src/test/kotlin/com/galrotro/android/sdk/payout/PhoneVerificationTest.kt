package com.galrotro.android.sdk.payout

import android.app.Application
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneVerificationTest {
    private val stub = GalroTroStubServer("client-1").apply { addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan")) }
    private val server = MockWebServer().apply { dispatcher = stub; start() }
    private val api = AccessToken(ProtectedString(stub.issueToken(7))).let { token ->
        val tokens = AccessTokenProvider { token }
        SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, tokens, Schedulers.trampoline(), SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(tokens), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theSentCodeVerifiesTheNumberAndAWrongOneDoesNot() {
        api.resendVerifyPhone("+15550100").toBlocking().value()
        val code = stub.sentPhoneCode(7)!!
        val wrong = runCatching { api.verifyPhone("+15550100", ProtectedString("000000".takeIf { it != code } ?: "111111")).toBlocking().value() }
        assertEquals(422, (wrong.exceptionOrNull() as HttpException).code())
        assertNull(stub.users.getValue(7).phoneNumber)

        val user = api.verifyPhone("+15550100", ProtectedString(code)).toBlocking().value()
        assertEquals("+15550100", user.phoneNumber)
    }
}
