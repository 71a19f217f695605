/*
 * Builds a MapWidgetController from the GoogleMapsDirectionsModule and MapWidgetModule providers,
 * with directions requests sent to a MockWebServer whose dispatcher is DirectionsStubServer. setUp
 * starts the server and writes its url into the package metadata under the module's base-url key
 * before any controller is built. Network status is always CONNECTED and every scheduler is
 * trampoline, so model(...).blockingGet() returns on the test thread. The two tests differ only in
 * whether the location permission is granted and a last known location is set.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.domain.common.model.LatLonLocation
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.directions.DirectionsStubServer

/**
 * The event tickets screen's map widget, with the directions module against the stand-in
 * directions server that the manifest setting points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapWidgetControllerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val sched = Schedulers.trampoline()
    private val rx2 = RxSchedulerFactory2Impl(sched, sched, sched, sched, sched, sched, sched, sched)
    /**
     * The venue is at latitude 40.0, longitude -75.0.
     */
    private val venue = Venue("Stadium", LatLonLocation(40.0, -75.0))

    @Before
    fun setUp() {
        server.dispatcher = DirectionsStubServer()
        server.start()
        // Changes Robolectric's own package info in place, so the application metadata read
        // afterwards carries the server url.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo.metaData
            .putString(GoogleMapsDirectionsModule.KEY_DIRECTIONS_BASE_URL, server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun controller(): MapWidgetController {
        val module = GoogleMapsDirectionsModule()
        // OkHttp client, then Retrofit, then the service: the same chain the module provides in
        // the app.
        val service = module.provideDirectionsService(module.provideDirectionsRetrofit(module.provideDirectionsOkHttpClient(context), rx2))
        // Every method of this proxy returns Single.just(CONNECTED).
        val network = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkStatusService::class.java)) { _, _, _ ->
            Single.just(NetworkStatus.CONNECTED)
        } as NetworkStatusService
        return MapWidgetModule().provideMapWidgetController(
            MapWidgetModule().provideMapWidgetInteractor(module.provideGoogleMapsDirectionsApi(service)),
            MapWidgetLocationClient(),
            network,
            rx2,
        )
    }

    @Test
    fun showsTheDrivingTimeFromWhereTheUserIsToTheVenue() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 0.0899 degrees of latitude north of the venue, at the same longitude, which is about 10
        // km.
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.0899
            longitude = -75.0
            // Timestamped now, so the location counts as current.
            time = System.currentTimeMillis()
        }
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)

        // The cast fails unless the controller produced a travel time.
        val model = controller().model(context, venue).blockingGet() as MapWidgetModel.TravelTime

        assertEquals("15 min", model.durationText)
        // 900 seconds, allowing 10 seconds either way, is the 15 minutes shown in the text.
        assertEquals(900.0, model.durationSeconds.toDouble(), 10.0)
    }

    @Test
    fun withoutTheLocationPermissionOnlyTheVenueShows() {
        // No permission is granted, so only the venue is shown and the directions server must get
        // no request at all.
        assertEquals(MapWidgetModel.VenueOnly(venue), controller().model(context, venue).blockingGet())
        assertEquals(0, server.requestCount)
    }
}
