package com.galrotro.android.sdk.payout

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.RequestHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.SdkPreferences
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStore
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.users.AccountRepositoryImpl
import com.galrotro.android.users.UpdateAccountParams
import com.galrotro.api.model.AuthUser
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
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1").apply { addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan")) }
    private val server = MockWebServer().apply { dispatcher = stub; start() }
    private val credentials = object : SdkAuthCredentialsStore {
        var stored: Pair<AuthUser?, AccessToken?> = null to null
        override fun setAuthCredentials(authUser: AuthUser?, accessToken: AccessToken?) { stored = authUser to accessToken }
        override fun getAuthCredentials() = stored
        override fun setCodeVerifier(codeVerifier: String?) = Unit
        override fun getCodeVerifier(): String? = null
    }
    private val auth = SdkAuthControllerImpl_Factory.newInstance(credentials, SdkPreferences(context)).apply {
        setAuthCredentials(AccessToken(ProtectedString(stub.issueToken(7))), AuthUser(id = 7, username = "fan"))
    }
    private val accounts = run {
        val api = SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, auth, Schedulers.trampoline(), SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(auth), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
        val v1 = rx.schedulers.Schedulers.immediate()
        AccountRepositoryImpl(api, auth, RxSchedulerFactoryImpl(v1, v1, v1, v1, v1, v1, v1, v1))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun newNumberIsSetThenVerifiedWithTheSentCode() {
        // As the phone verification screen does: put the number on the account, then send the code.
        RequestHelper.toObservable(accounts.updateAccount(UpdateAccountParams.create().setMobilePhone("+15550100"))).toBlocking().single()
        RequestHelper.toObservable(accounts.resendVerifyPhone("+15550100")).toBlocking().single()
        val code = stub.sentPhoneCode(7)!!

        val wrong = runCatching {
            RequestHelper.toObservable(accounts.verifyPhone("+15550100", ProtectedString(if (code == "000000") "111111" else "000000"))).toBlocking().single()
        }
        assertEquals(422, (wrong.exceptionOrNull() as HttpException).code())
        assertNull(auth.authUser().blockingGet().orNull()!!.phoneNumber)

        RequestHelper.toObservable(accounts.verifyPhone("+15550100", ProtectedString(code))).toBlocking().single()
        assertEquals("+15550100", auth.authUser().blockingGet().orNull()!!.phoneNumber)
        assertEquals("+15550100", credentials.stored.first!!.phoneNumber)
    }

    @Test
    fun aCodeCannotBeSentToANumberNotOnTheAccount() {
        val refused = runCatching { RequestHelper.toObservable(accounts.resendVerifyPhone("+15550999")).toBlocking().single() }
        assertEquals(422, (refused.exceptionOrNull() as HttpException).code())
    }
}
