/*
 * Checks that a boot-completed broadcast sent to this app's package leads to one unit of work
 * under GeofencingWorkRepository.UNIQUE_NAME that runs to SUCCEEDED. The test replaces the main
 * component registered in GalroTroDaggerUtils with a hand-written GeofencingInjector. That
 * injector gives the reboot receiver a work repository over the test WorkManager, and gives the
 * worker a controller over an empty in-memory SQLDelight database. Trampoline schedulers run every
 * Rx step on the calling thread. The component found before the test is captured when the instance
 * is built and registered again afterwards, so later tests see it.
 */
package com.galrotro.android.geofencing

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.dagger.GeofencingInjector
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver_MembersInjector
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker_MembersInjector
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory
import com.galrotro.android.work.GalroTroWorkManagerImpl
import com.google.android.gms.location.LocationServices
import com.squareup.sqldelight.android.AndroidSqliteDriver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A reboot broadcast has the registration worker register the stored geofences again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofenceRebootTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is read when the test instance is constructed, before the test registers its own
     * injector. It may be null.
     */
    private val previous = GalroTroDaggerUtils.getMainComponent(context)

    @After
    fun tearDown() {
        // This puts the earlier component back under the same key. When there was none, the test's
        // injector stays registered.
        previous?.let { GalroTroDaggerUtils.register(GalroTroDaggerUtils.MAIN_COMPONENT, it) }
    }

    @Test
    fun bootRunsTheRegistrationWorker() {
        // The test WorkManager must be initialized before getInstance and before the broadcast, so
        // that the receiver's enqueue and the final query both use it.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // This one instance is shared by the receiver's work repository and the state check at the
        // end.
        val workManager = WorkManager.getInstance(context)
        val logger = SystemOutLogger()
        // The same trampoline scheduler fills all eight slots, so no subscription hops threads and
        // the worker's Rx chain completes inline.
        val rx2 = Schedulers.trampoline().let { RxSchedulerFactory2Impl(it, it, it, it, it, it, it, it) }
        // A null database name gives an in-memory SQLite database, created from the schema with no
        // geofences stored.
        val database = GeofencingDatabase(AndroidSqliteDriver(GeofencingDatabase.Schema, context, null))
        // The controller is built once and handed to every worker injection, so each injection
        // shares the same repositories.
        val controller = GeofenceRegistrationControllerImpl(
            GeofencingPlatformRepository.Impl(context, LocationServices.getGeofencingClient(context), rx2,
                CountingRepository(context.getSharedPreferences("geofencing", 0)), logger),
            SqlDelightGeofencingDataRepository(rx2, SelectGeofencesByTagModelMapper(), GeofenceModelMapper(), TagModelMapper(), database),
            rx2,
        )
        // The SDK graph's injection, with its geofencing part built over an in-memory store.
        GalroTroDaggerUtils.register(GalroTroDaggerUtils.MAIN_COMPONENT, object : GeofencingInjector {
            // Each receiver injection gets a new work repository, wrapping the same test
            // WorkManager.
            override fun inject(deviceRebootReceiver: DeviceRebootReceiver) = DeviceRebootReceiver_MembersInjector
                .injectGeofenceWorkRepository(deviceRebootReceiver, GeofencingWorkRepository.Impl(GalroTroWorkManagerImpl(workManager, logger)))
            // Unlike the receiver, the worker needs two members: the shared controller and a crash
            // reporter.
            override fun inject(geofenceRegistrationWorker: GeofenceRegistrationWorker) {
                GeofenceRegistrationWorker_MembersInjector.injectGeofenceRegistrationController(geofenceRegistrationWorker, controller)
                // The crash reporter comes from the SDK logging module, built over the console
                // logger.
                GeofenceRegistrationWorker_MembersInjector.injectCrashReporter(
                    geofenceRegistrationWorker, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(SdkLoggingModule(logger)))
            }
        })

        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
        // Idling the main looper delivers the broadcast and runs whatever the receiver posted. The
        // state check below relies on the work having finished by then.
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing stored, so the platform's location services (absent here) are not asked.
        val work = workManager.getWorkInfosForUniqueWork(GeofencingWorkRepository.UNIQUE_NAME).get().single()
        // SUCCEEDED means the worker reported success. The single() above fails if there is no
        // unique work, or more than one, under that name.
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
    }
}
