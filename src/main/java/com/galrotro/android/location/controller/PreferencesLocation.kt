package com.galrotro.android.location.controller

import arrow.core.Option
import com.galrotro.domain.common.model.CityLocation

/**
 * Where the last known city and its source are kept.
 */
interface PreferencesLocation {
    fun setCityLocation(cityLocation: Option<CityLocation>, locationSource: LocationSource?)
    fun getCityLocation(): Pair<Option<CityLocation>, LocationSource?>
}
