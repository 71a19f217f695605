/*
 * Builds an EventTicketsRepositoryImpl from the SDK's own API, disk cache, refetcher and work
 * manager classes. It points them at the given MockWebServer and signs them in with a token that
 * stub issues for userId. Every Rx scheduler is the trampoline, so chains run synchronously on the
 * calling thread and tests can assert right after a call. Collaborators the tests don't exercise
 * are dynamic proxies made by quiet. The navigator proxy appends each screen it is sent to
 * screens, so tests can check navigation afterwards.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import androidx.work.WorkManager
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiImpl
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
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
import stubs.galrotro.GalroTroStubServer

/**
 * The event tickets repository as the SDK builds it, against the stand-in server, for the day-of-event
 * screens' tests; and a navigator that records where it was sent.
 */
internal class EventTicketsFixture(private val context: Context, private val stub: GalroTroStubServer, private val server: MockWebServer, private val userId: Int) {
    val sched = Schedulers.trampoline()
    /**
     * The same trampoline fills all eight scheduler slots, so no stage of any chain moves to
     * another thread.
     */
    val rx2 = RxSchedulerFactory2Impl(sched, sched, sched, sched, sched, sched, sched, sched)
    val screens = mutableListOf<DayOfEventScreen>()

    /**
     * Answers every call on the interface with answer(methodName, args), and the default answer
     * returns null for every method. args is null for methods without parameters, which is why the
     * array is nullable. A method with a primitive return type would throw on a null answer when
     * it is unboxed, so the default only suits methods returning objects or Unit.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> quiet(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args) } as T

    /**
     * Only navigate calls are recorded, and the first argument is taken as the screen. Every other
     * method returns null.
     */
    val navigator: DayOfEventNavigator = quiet(DayOfEventNavigator::class.java) { name, args ->
        if (name == "navigate") screens += args!![0] as DayOfEventScreen
        null
    }

    fun repository(): EventTicketsRepositoryImpl {
        // Each call to repository() asks stub for a new token for userId, so the requests this
        // repository makes are sent as that user.
        val token = AccessToken(ProtectedString(stub.issueToken(userId)))
        // authUserUpdates returns an Observable that never emits, so no user change is ever
        // reported. Every other method returns the same token, whatever its declared return type.
        val auth = quiet(AuthController::class.java) { name, _ -> if (name == "authUserUpdates") Observable.never<Any>() else token }
        // The API is aimed at the root URL of server, and AccessTokenInterceptor is given the same
        // auth proxy that the repository receives.
        val api = SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, auth, sched, SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(auth), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
        // The disk cache and the repository share this one CrashReporter proxy.
        val crashReporter = quiet(CrashReporter::class.java)
        // WorkManager.getInstance(context) runs here, so callers must initialize the test
        // WorkManager before calling repository(), as the presenter test's setUp does.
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
}
