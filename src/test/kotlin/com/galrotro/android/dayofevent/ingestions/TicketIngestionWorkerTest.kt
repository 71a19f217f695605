/*
 * Runs TicketIngestionWorker against a MockWebServer that the stub server answers, and checks
 * three things: whether the picked file is recorded for user 7, whether the local cached copy is
 * gone, and which notification title is shown. upload first builds an SDK API with a token the
 * stub issued for user 7. It then registers an injector that hands the worker its controller,
 * notifier, dispatcher, schedulers and logger. Next it copies the file into the local cache and
 * runs doWork with the cached uri and a display name. Both tests expect Result.success, so a
 * refused file shows only in the stub's records and in the notification title.
 */
package com.galrotro.android.dayofevent.ingestions

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import androidx.work.testing.TestListenableWorkerBuilder
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketIngestionWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1").apply { addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan")) }
    /**
     * The server is started at construction with the stub as its dispatcher, and tearDown shuts it
     * down.
     */
    private val server = MockWebServer().apply { dispatcher = stub; start() }

    @After
    fun tearDown() = server.shutdown()

    private fun upload(content: String, name: String): File {
        // The stub issues the token for user 7, so uploads are recorded under key 7 in
        // stub.ingestions.
        val token = AccessToken(ProtectedString(stub.issueToken(7)))
        val tokens = AccessTokenProvider { token }
        val api = SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, tokens, Schedulers.trampoline(), SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(tokens), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
        // The injector is registered before the worker is built and run. inject sets each
        // dependency field on the worker it is handed.
        GalroTroDaggerUtils.register(TicketIngestionWorkerInjector.COMPONENT_NAME, object : TicketIngestionWorkerInjector {
            override fun inject(service: TicketIngestionWorker) {
                val v1 = rx.schedulers.Schedulers.immediate()
                service.ingestionController = DoETicketIngestionController(api.retrofit)
                service.notifier = DoETicketIngestionNotifier(context)
                // Unconfined starts coroutines in the calling thread, which keeps the worker's
                // work inside runBlocking's thread.
                service.ioDispatcher = Dispatchers.Unconfined
                // All eight scheduler slots get the same immediate scheduler, so RxJava 1 work
                // runs synchronously on the calling thread.
                service.rxSched = RxSchedulerFactoryImpl(v1, v1, v1, v1, v1, v1, v1, v1)
                service.logger = SystemOutLogger()
            }
        })
        // Both tests use a name ending in .pdf. Only the content differs: "%PDF-1.4 ticket" is
        // recorded and "not a pdf" is not, so the name alone does not decide the outcome.
        val picked = File(context.filesDir, "picked").apply { writeText(content) }
        // Copies the picked file and blocks until the uri of the local copy is returned.
        val local = TicketIngestionWorker.copyFileToLocalCache(context, Uri.fromFile(picked)).toBlocking().value()
        // The uri and the display name are passed under literal keys, which have to match the keys
        // the worker reads its input from.
        val worker = TestListenableWorkerBuilder<TicketIngestionWorker>(context)
            .setInputData(workDataOf("com.galrotro.android.REMOTE_PDF_URI" to local.toString(), "com.galrotro.android.REMOTE_PDF_FILENAME" to name))
            .build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // Returns the local copy as a File so that callers can check whether it still exists.
        return File(local.path!!)
    }

    /**
     * "android.title" is the key of Notification.EXTRA_TITLE. Only the most recently posted
     * notification is read, so any earlier ones are ignored.
     */
    private fun shownTitle(): String? = shadowOf(context.getSystemService(NotificationManager::class.java))
        .allNotifications.last().extras.getString("android.title")

    @Test
    fun pdfIsUploadedAndTheLocalCopyRemoved() {
        val local = upload("%PDF-1.4 ticket", "tickets.pdf")
        // stub.ingestions is keyed by user id, and each entry's first value is the uploaded file
        // name. getValue throws if user 7 has no entry.
        assertEquals(listOf("tickets.pdf"), stub.ingestions.getValue(7).map { it.first })
        assertFalse(local.exists())
        assertEquals("tickets.pdf uploaded", shownTitle())
    }

    @Test
    fun aFileTheServerRefusesIsReportedAsFailed() {
        upload("not a pdf", "photo.pdf")
        // No entry for user 7 means the stub recorded nothing for this file.
        assertEquals(null, stub.ingestions[7])
        assertEquals("photo.pdf could not be uploaded", shownTitle())
    }
}
