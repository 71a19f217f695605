/*
 * Declares the contract for reading, setting and observing the current city location, each paired
 * with the LocationSource it came from, and for requesting a fresh fix.
 */
package com.galrotro.android.location.controller

import arrow.core.Option

import com.galrotro.domain.common.model.CityLocation

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

interface LegacyLocationController {
    fun lastLocationSingle(): Single<Pair<Option<CityLocation>, LocationSource>>

    fun setLocation(
        cityLocation: Option<CityLocation>,
        locationSource: LocationSource
    )

    fun observeLocationUpdates(): Observable<Pair<Option<CityLocation>, LocationSource>>
    fun getCurrentLocation(isExplicitUserRequest: Boolean): Single<Pair<LocationResponse, LocationSource>>

    companion object {
        // Qualifier name used with @Named to pick the controller variant built without a geocoder.
        const val NO_GEOCODER = "LocationControllerNoGeocoder"
    }
}
