/*
 * Lists the supported countries (US, MX, CA) as parcelable singletons. It matches a determined
 * country by exact locale or case-insensitive name, or matches an ISO code string, and returns the
 * first hit in a fixed order.
 */
package com.galrotro.android.payment

import android.os.Parcelable
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import kotlinx.parcelize.Parcelize
import java.util.Locale

internal sealed class SupportedCountry(val countryIsoCode: String) : Parcelable {
    @Parcelize
    object USA : SupportedCountry("US") {
        override val nameVariations: List<String> = listOf("United States", "US", "USA")

        /**
         * Equality is exact, so a locale with only a language, such as Locale("en"), does not
         * match.
         */
        override fun matches(locale: Locale): Boolean = locale == Locale.US
    }

    @Parcelize
    object MEXICO : SupportedCountry("MX") {
        override val nameVariations: List<String> = listOf("Mexico", "MX")

        override fun matches(locale: Locale): Boolean = locale == Locale("es", "MX")
    }

    @Parcelize
    object CANADA : SupportedCountry("CA") {
        override val nameVariations: List<String> = listOf("Canada", "CA", "CAN")

        override fun matches(locale: Locale): Boolean = locale == Locale.CANADA ||
            locale == Locale.CANADA_FRENCH
    }

    companion object {
        fun matching(country: CountryDeterminer.Country): SupportedCountry? = supportedCountries.firstOrNull {
            it.matches(country)
        }

        /**
         * The comparison is case-sensitive, so "us" gives null, and so does a null code.
         */
        fun matching(countryIsoCode: String?): SupportedCountry? = supportedCountries.firstOrNull {
            it.countryIsoCode == countryIsoCode
        }

        /**
         * The order of this list decides which country firstOrNull returns.
         */
        private val supportedCountries: List<SupportedCountry> by lazy {
            listOf(
                USA,
                MEXICO,
                CANADA
            )
        }
    }

    fun matches(country: CountryDeterminer.Country): Boolean = when (country) {
        is CountryDeterminer.Country.CountryLocale -> {
            matches(country.locale)
        }
        is CountryDeterminer.Country.CountryName -> {
            // For example, the name "usa" matches USA, because case is ignored. The names must
            // match in full, not in part.
            nameVariations.any { it.equals(country.name, ignoreCase = true) }
        }
    }

    abstract fun matches(locale: Locale): Boolean
    abstract val nameVariations: List<String>
}
