/*
 * Keeps one preferred country in a replaying relay, fed by the default locale, by location updates
 * that carry a country, and by the signed-in user's country. The three streams are merged and
 * subscribed in the constructor, so the relay starts filling as soon as the object exists.
 * Whatever value arrives last wins, so a later location or auth value replaces the locale value.
 */
package com.galrotro.android.location.countrydeterminer

import arrow.core.getOrElse
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.rx.util.filterSome
import com.galrotro.domain.common.model.CityLocation

import io.reactivex.Observable

import java.util.Locale

/**
 * Determines the preferred country from the latest of:
 *
 * 1) The last country fetched from geolocation services.
 *
 * 2) The current user's country.
 *
 * 3) The default [java.util.Locale] country.
 *
 * Use [com.galrotro.android.location.dagger.LocationModule.provideBaseCountryDeterminer] to access this.
 */
class BaseCountryDeterminerImpl(
    val locationController: LegacyLocationController,
    val authController: AuthController,
    private val geocodeMapper: GeocodeMapper
) : CountryDeterminer {

    /**
     * BehaviorRelay replays its latest country to each new subscriber, so late callers still get
     * the current value.
     */
    private val country: BehaviorRelay<CountryDeterminer.Country> = BehaviorRelay.create<CountryDeterminer.Country>()
    override fun country(): BehaviorRelay<CountryDeterminer.Country> = country

    init {
        // Only called after the filter below has checked that country is non-null, so the
        // assertion holds there.
        val countryFromLocation: (CityLocation) -> CountryDeterminer.Country =
            { cityLocation: CityLocation -> CountryDeterminer.Country.CountryName(cityLocation.country!!) }

        val localeSingle = Observable.fromCallable<CountryDeterminer.Country> {
            CountryDeterminer.Country.CountryLocale(Locale.getDefault())
        }

        // Drops None locations and locations whose country is null, so the map's non-null
        // assertions always have a value.
        val locationUpdates: Observable<CountryDeterminer.Country> = locationController
            .observeLocationUpdates()
            .filter { filterCondition -> filterCondition.first.map { it.country != null }.getOrElse { false } }
            .map { response -> response.first.map(countryFromLocation).orNull()!! }

        // Takes the user's country field first; if it is absent, geocodes the user's coordinates.
        // For example, a user with no country and a location of (lat, null) yields None and is
        // filtered out.
        val authUpdates = authController.authUserUpdates()
            .map { authOption ->
                authOption
                    .flatMap {
                        (
                            it.country
                                ?: it.location?.let { (lat, long) ->
                                    if (lat != null && long != null) {
                                        // Only reached when both coordinates are non-null; a null
                                        // result from the mapper also becomes None.
                                        geocodeMapper.getCountry(lat, long)
                                    } else {
                                        null
                                    }
                                }
                            )
                            .toOption()
                    }
            }
            .filterSome()
            .map { countryName -> CountryDeterminer.Country.CountryName(countryName) }

        // The locale source is subscribed first, so it only supplies the starting value. The empty
        // error handler ends the merged stream silently on any error, and the relay keeps its last
        // country.
        Observable
            .merge(localeSingle, locationUpdates, authUpdates)
            .subscribe(country, {})
    }
}
