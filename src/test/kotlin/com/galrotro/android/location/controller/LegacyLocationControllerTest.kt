/*
 * Exercises LegacyLocationControllerImpl with a fake fused-location wrapper that returns whatever
 * the mutable position field holds, and a geocoder that combines two fake mappers. In the first
 * test, a fix at latitude 45.5 gets its country from the second mapper. The result is emitted to
 * an observer subscribed beforehand, and a newly built controller reads it back from
 * SdkPreferences. In the second test, a SecurityException and an empty fix map to PermissionDenied
 * and Unavailable, and no location is left stored.
 */
package com.galrotro.android.location.controller

import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.geocoder.GeocodeMapperGalroTro
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.sdk.SdkPreferences
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's city from the device's position: kept, named by the geocoders, untouched when there is no fix. */
@RunWith(RobolectricTestRunner::class)
class LegacyLocationControllerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val sched = Schedulers.trampoline()
    private val rx = RxSchedulerFactory2Impl(sched, sched, sched, sched, sched, sched, sched, sched)
    /**
     * lastLocation returns this field each time it is called, so a test can set it after the
     * controller is built. It starts empty.
     */
    private var position: Maybe<Location> = Maybe.empty()
    private val fused = object : FusedLocationProviderApiWrapper {
        override fun lastLocation() = position
    }
    private val checker = object : PermissionChecker {
        // This is the only check the fake answers, and it answers false.
        override fun hasContactsReadPermission() = false
    }

    // The platform geocoder can't name the place; the web one can, north of 40°.
    private val geocoder = GeocodeMapperGalroTro(
        object : GeocodeMapper {
            override fun getCountry(lat: Double, lon: Double): String? = null
        },
        object : GeocodeMapper {
            // With a fix at 45.5, 45.5 > 40 gives "Canada". At 40 or below, neither mapper names a
            // country.
            override fun getCountry(lat: Double, lon: Double): String? = if (lat > 40) "Canada" else null
        },
    )

    /**
     * Every call builds a fresh controller over the same SdkPreferences, so a second instance sees
     * what an earlier one stored.
     */
    private fun controller() = LegacyLocationControllerImpl(fused, rx, SdkPreferences(context), geocoder, checker)

    @Test
    fun aLocatedPositionIsKeptWithItsCountryAndReachesObservers() {
        position = Maybe.just(Location("fused").apply { latitude = 45.5; longitude = -73.6 })
        val controller = controller()
        // The observer is subscribed before the request, so the update emitted by
        // getCurrentLocation is recorded.
        val seen = controller.observeLocationUpdates().test()

        // An explicit user request is what tags the result with USER_AUTO_LOCATE.
        val (response, source) = controller.getCurrentLocation(isExplicitUserRequest = true).blockingGet()

        assertEquals(LocationSource.USER_AUTO_LOCATE, source)
        assertEquals("Canada", (response as LocationResponse.Located).cityLocation.country)
        assertEquals("Canada", seen.values().last().first.orNull()?.country)
        // A later start reads it back.
        val (kept, keptSource) = controller().lastLocationSingle().blockingGet()
        // A delta of 0.0 demands the stored latitude back exactly.
        assertEquals(45.5, kept.orNull()!!.location!!.lat, 0.0)
        assertEquals(LocationSource.USER_AUTO_LOCATE, keptSource)
    }

    @Test
    fun aRefusedOrMissingFixChangesNothing() {
        val controller = controller()
        // An error, not an empty Maybe, is what the controller reports as PermissionDenied.
        position = Maybe.error(SecurityException("location permission missing"))
        assertEquals(LocationResponse.PermissionDenied, controller.getCurrentLocation(false).blockingGet().first)
        position = Maybe.empty()
        assertEquals(LocationResponse.Unavailable, controller.getCurrentLocation(false).blockingGet().first)
        // After both failures, the stored location is still empty.
        assertTrue(controller.lastLocationSingle().blockingGet().first.isEmpty())
    }
}
