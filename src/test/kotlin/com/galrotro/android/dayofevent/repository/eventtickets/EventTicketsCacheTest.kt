/*
 * Checks that EventTicketsRepositoryImpl keeps fetched event tickets on the device and serves them
 * when the server is gone. newRepository builds a new repository each time with the real API, disk
 * cache, refetcher and work manager. The screenshot cache and header prefetcher are proxies that
 * return null. The second repository is created after server.shutdown(), so what it shows can only
 * come from the files the disk cache wrote under context, not from the first instance. All Rx work
 * uses the trampoline scheduler, so blocking calls complete on the test thread.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiImpl
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTicketsCacheTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    /**
     * Trampoline runs each task on the current thread, so blockingGet and toList finish without
     * extra threads.
     */
    private val sched = Schedulers.trampoline()
    /**
     * All eight scheduler slots share the one trampoline.
     */
    private val rx2 = RxSchedulerFactory2Impl(sched, sched, sched, sched, sched, sched, sched, sched)

    /**
     * A proxy that answers every call by method name through answer, which returns null by
     * default.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> quiet(type: Class<T>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    @Before
    fun setUp() {
        // The test WorkManager is set up before newRepository calls WorkManager.getInstance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00")), ownerId = 7))
        server.dispatcher = stub
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun newRepository(): EventTicketsRepositoryImpl {
        val token = AccessToken(ProtectedString(stub.issueToken(7)))
        // authUserUpdates never emits, and every other call returns the token. That is how this
        // one proxy also serves as the token provider for the API and its interceptor.
        val auth = quiet(AuthController::class.java) { if (it == "authUserUpdates") Observable.never<Any>() else token }
        val api = SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, auth, sched, SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(auth), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
        val crashReporter = quiet(CrashReporter::class.java)
        return EventTicketsRepositoryImpl(
            EventTicketsApiImpl(api),
            EventTicketsDiskCacheImpl(SdkDayOfEventFileManager(context), sched, GalroTroGson.standardGson, crashReporter),
            quiet(ScreenshotImageCache::class.java),
            quiet(HeaderImagePrefetcher::class.java),
            DayOfEventUpdateNotifierImpl(),
            crashReporter,
            EventTicketsRefetcherImpl(rx2),
            rx2,
            GalroTroWorkManagerImpl(WorkManager.getInstance(context), SystemOutLogger()),
            auth,
        )
    }

    @Test
    fun ticketsAreFetchedThenShownFromTheDeviceWhenTheServerIsGone() {
        // Fetches e1 from the server, which holds the one group g1 with ticket t1.
        val fetched = newRepository().fetch("e1").blockingGet() as DayOfEventData.Content
        assertEquals(listOf("t1"), fetched.response.ticketGroups!!.data!!.single().tickets.map { it.id })
        // A meta.cache of false marks data that came from the network.
        assertEquals(false, fetched.response.meta!!.cache)

        // From here on requests cannot reach the server.
        server.shutdown()
        // take(3) ends the stream after three emissions, so toList completes. The expected order
        // is Loading, then the cached Content, then an Error.
        val offline = newRepository().observeData("e1").take(3).toList().blockingGet()
        assertEquals(DayOfEventData.Loading, offline[0])
        val cached = (offline[1] as DayOfEventData.Content<EventTicketsResponse>).response
        assertEquals("t1", cached.ticketGroups!!.data!!.single().tickets.single().id)
        // A meta.cache of true marks data read back from the disk cache.
        assertTrue("read back from the device", cached.meta!!.cache)
        // The failed refresh reports that cached data was available.
        assertTrue((offline[2] as DayOfEventData.Error).hasCachedData)
    }

}
