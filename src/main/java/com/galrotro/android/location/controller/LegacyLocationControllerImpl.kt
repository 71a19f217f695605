/*
 * Keeps the user's city and its source in preferences and broadcasts each change through a relay.
 * Observers first get the stored value, then every later change. getCurrentLocation takes the
 * device's last position, names its country through the optional geocoder, stores it through
 * setLocation and turns the outcome into a LocationResponse. The subclass passes a null geocoder,
 * so the cities it locates carry a null country.
 */
package com.galrotro.android.location.controller

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.LatLonLocation
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user's city: the stored one, changed by [setLocation] or by a located device position
 * (named with the geocoder's country when there is a geocoder).
 */
open class LegacyLocationControllerImpl(
    private val fusedLocationProviderApiWrapper: FusedLocationProviderApiWrapper,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val preferences: PreferencesLocation,
    private val geocodeMapper: GeocodeMapper?,
    private val checker: PermissionChecker,
) : LegacyLocationController {
    /**
     * The relay never completes or errors and reaches only current subscribers, which is why
     * observeLocationUpdates prepends the stored value.
     */
    private val updates = PublishRelay.create<Pair<Option<CityLocation>, LocationSource>>()

    /**
     * fromCallable defers the preferences read until subscription, so each subscriber gets the
     * value current at that moment.
     */
    override fun lastLocationSingle(): Single<Pair<Option<CityLocation>, LocationSource>> =
        Single.fromCallable { stored() }

    override fun setLocation(cityLocation: Option<CityLocation>, locationSource: LocationSource) {
        // The value is saved before it is emitted, so a subscriber that reads preferences on
        // receiving the event already sees the new city.
        preferences.setCityLocation(cityLocation, locationSource)
        updates.accept(cityLocation to locationSource)
    }

    /**
     * startWith emits the stored pair first and then subscribes to the relay for later changes.
     */
    override fun observeLocationUpdates(): Observable<Pair<Option<CityLocation>, LocationSource>> =
        updates.startWith(Observable.fromCallable { stored() })

    override fun getCurrentLocation(isExplicitUserRequest: Boolean): Single<Pair<LocationResponse, LocationSource>> {
        // The same source is saved with the city and returned alongside the response.
        val source = if (isExplicitUserRequest) LocationSource.USER_AUTO_LOCATE else LocationSource.AUTO_LOCATE
        // No cached position completes empty and becomes Unavailable. Any error, including one
        // thrown while geocoding or saving inside map, becomes PermissionDenied for a
        // SecurityException and Unavailable otherwise.
        return fusedLocationProviderApiWrapper.lastLocation()
            .subscribeOn(rxSchedulerFactory.io())
            .map { position ->
                val cityLocation = CityLocation(
                    country = geocodeMapper?.getCountry(position.latitude, position.longitude),
                    location = LatLonLocation(position.latitude, position.longitude),
                )
                // A located position overwrites the stored city and notifies observers before the
                // Single succeeds.
                setLocation(cityLocation.toOption(), source)
                // The cast widens the type so toSingle and onErrorReturn can supply the other
                // subclasses.
                LocationResponse.Located(cityLocation) as LocationResponse
            }
            .toSingle(LocationResponse.Unavailable)
            .onErrorReturn { if (it is SecurityException) LocationResponse.PermissionDenied else LocationResponse.Unavailable }
            .map { it to source }
    }

    /**
     * A missing stored source becomes UNKNOWN, so callers never receive a null source.
     */
    private fun stored(): Pair<Option<CityLocation>, LocationSource> =
        preferences.getCityLocation().let { (city, source) -> city to (source ?: LocationSource.UNKNOWN) }
}

/**
 * The same controller for callers that must not wait on a geocoder: located positions carry no country.
 */
class NoGeocoderLocationControllerImpl(
    fusedLocationProviderApiWrapper: FusedLocationProviderApiWrapper,
    rxSchedulerFactory: RxSchedulerFactory2,
    preferences: PreferencesLocation,
    checker: PermissionChecker,
) : LegacyLocationControllerImpl(fusedLocationProviderApiWrapper, rxSchedulerFactory, preferences, null, checker)
