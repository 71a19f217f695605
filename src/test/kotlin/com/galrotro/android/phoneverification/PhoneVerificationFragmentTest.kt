package com.galrotro.android.phoneverification

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.SdkPreferences
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStore
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.users.AccountRepositoryImpl
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.UUID
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneVerificationFragmentTest {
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
    private val v1 = rx.schedulers.Schedulers.immediate()
    private val schedulers = RxSchedulerFactoryImpl(v1, v1, v1, v1, v1, v1, v1, v1)
    private val accounts = AccountRepositoryImpl(
        SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, auth, Schedulers.trampoline(), SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(auth), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        ),
        auth, schedulers,
    )

    @After
    fun tearDown() = server.shutdown()

    /** The payout screen that opens phone verification, injects it and hears the verified user. */
    class Host : Fragment(), ComponentProvider, PhoneVerificationFragment.Bridge {
        val verified = mutableListOf<AuthUser>()
        var injector: Any? = null
        override fun getComponent(): Any? = injector

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }

        override fun onPhoneVerified(authUser: AuthUser) { verified += authUser }
        override fun onClosePhoneVerification() = Unit
    }

    private fun SgVerificationCodeInputView.submit(code: String) {
        setInputDigits(code)
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun codeSentToTheNumberVerifiesItOnlyWhenRight() {
        SdkTheme.setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme)
        val host = Host().apply {
            injector = object : PhoneVerificationFragment.Injector {
                override fun inject(fragment: PhoneVerificationFragment) {
                    fragment.logger = SystemOutLogger()
                    fragment.accountRepository = accounts
                    fragment.authController = auth
                    fragment.logoutController = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthLogoutController::class.java)) { _, m, _ -> error(m.name) } as AuthLogoutController
                    fragment.rxSched = schedulers
                    fragment.crashReporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrashReporter::class.java)) { _, _, _ -> null } as CrashReporter
                    fragment.rxBinder = RxBinder(v1, v1, RxBinder.BinderTracker.NOOP)
                }
            }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val screen = PhoneVerificationFragment.newInstance(phoneNumber = "+15550100", hideEntry = true)
        host.childFragmentManager.beginTransaction().add(host.requireView().id, screen).commitNow()
        ShadowLooper.idleMainLooper()

        val code = stub.sentPhoneCode(7)!!
        val input = screen.requireView().findViewById<SgVerificationCodeInputView>(R.id.input_display)
        input.submit(if (code == "000000") "111111" else "000000")
        assertEquals(emptyList<AuthUser>(), host.verified)
        assertEquals(null, auth.authUser().blockingGet().orNull()!!.phoneNumber)

        input.submit(code)
        assertEquals(listOf("+15550100"), host.verified.map { it.phoneNumber })
        assertEquals("+15550100", auth.authUser().blockingGet().orNull()!!.phoneNumber)
    }
}
