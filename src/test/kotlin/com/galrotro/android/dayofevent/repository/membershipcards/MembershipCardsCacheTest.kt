/*
 * Checks that MembershipCardsRepositoryImpl stores a fetched card on the device and serves it
 * after the server shuts down. It also checks that an unknown card id fails with nothing cached.
 * newRepository wires the real API service, disk cache and work manager to the stub server, using
 * proxies for auth and crash reporting. Each fetch uses a new repository instance, so the offline
 * read after shutdown can only come from the disk cache files under context.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManager
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.work.GalroTroWorkManagerImpl
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.UUID
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipCardsCacheTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Card m1 belongs to user 7, with title "Season pass" and barcode value "MEMBER-7". The
     * assertions below read both values.
     */
    private val stub = GalroTroStubServer("client-1").apply {
        addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        membershipCards["m1"] = GalroTroStubServer.MembershipCard("m1", 7, "Season pass", "MEMBER-7")
    }
    /**
     * The server starts at construction with the stub as its dispatcher, and tearDown shuts it
     * down.
     */
    private val server = MockWebServer().apply { dispatcher = stub; start() }
    private val sched = Schedulers.trampoline()

    @After
    fun tearDown() = server.shutdown()

    private fun newRepository(): MembershipCardsRepositoryImpl {
        // Runs on every call to newRepository, so the test WorkManager is ready before getInstance
        // is called below.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val token = AccessToken(ProtectedString(stub.issueToken(7)))
        // authUserUpdates never emits, and every other call returns the user 7 token. This lets
        // the same object serve as the API's token provider.
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthController::class.java)) { _, method, _ ->
            if (method.name == "authUserUpdates") Observable.never<Any>() else token
        } as AuthController
        // Every call to the crash reporter returns null.
        val crashReporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrashReporter::class.java)) { _, _, _ -> null } as CrashReporter
        val api = SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, auth, sched, SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(auth), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
        // All eight scheduler slots share the trampoline, so Rx work runs on the test thread.
        val rx2 = RxSchedulerFactory2Impl(sched, sched, sched, sched, sched, sched, sched, sched)
        return MembershipCardsRepositoryImpl(
            MembershipCardsApiService(api),
            MembershipCardsDiskCacheImpl(SdkDayOfEventFileManager(context), sched, GalroTroGson.standardGson, crashReporter),
            rx2, DayOfEventUpdateNotifierImpl(), crashReporter,
            GalroTroWorkManagerImpl(WorkManager.getInstance(context), SystemOutLogger()), auth,
        )
    }

    @Test
    fun cardIsFetchedAndKeptForWhenTheServerIsGone() {
        val fetched = newRepository().fetch("m1").blockingGet() as DayOfEventData.Content<MembershipCardsResponse>
        assertEquals("MEMBER-7", fetched.response.barcode!!.value)
        // m2 is not in the stub, so the fetch fails, and nothing has been cached for m2.
        val missing = newRepository().fetch("m2").blockingGet() as DayOfEventData.Error
        assertEquals(false, missing.hasCachedData)

        server.shutdown()
        // A new repository after shutdown emits three values. The first is not checked; the second
        // must be m1 read from disk and the third an Error.
        val offline = newRepository().observeData("m1").take(3).toList().blockingGet()
        assertEquals("Season pass", (offline[1] as DayOfEventData.Content<MembershipCardsResponse>).response.title)
        // The failed refresh reports that cached data was available.
        assertTrue((offline[2] as DayOfEventData.Error).hasCachedData)
    }
}
