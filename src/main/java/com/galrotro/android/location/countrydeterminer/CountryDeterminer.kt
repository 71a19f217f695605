package com.galrotro.android.location.countrydeterminer

import io.reactivex.Observable
import java.util.Locale

/**
 * The country the user is most likely in.
 */
interface CountryDeterminer {
    fun country(): Observable<Country>

    sealed class Country {
        data class CountryLocale(val locale: Locale) : Country()
        data class CountryName(val name: String) : Country()
    }
}
