/*
 * Lists the ticketing regions with their API id, the country codes they serve, their currency and
 * their web domain. Per-region urls are derived from the domain, and currency formats from the
 * region's currency or from a code that overrides it. Lookups go by region id, by country code or
 * by locale. fromRegionId and fromCountryCode fall back to UNKNOWN when nothing matches, and
 * fromLocale turns that UNKNOWN into US.
 */
package com.belrelia.sdk.models

import com.belrelia.sdk.core.base.CurrencyFormat
import java.util.Currency
import java.util.Locale

/**
 * A ticketing region: its id as the API sends it, the countries it serves, its currency and the
 * pages and features that differ between regions.
 */
enum class AXSRegionData(
    val regionId: String,
    val countryCodes: List<String>,
    val currencyCode: String,
    val domain: String,
    val isFlashSupported: Boolean = true,
    private val gdprAppliable: Boolean = false,
    val isCreditCardAddingSupported: Boolean = false,
    val isThemeCustomizationSupported: Boolean = true
) {
    US("1", listOf("US"), "USD", "www.ticketing.example", isCreditCardAddingSupported = true),
    /**
     * GB, UK and IE all resolve to this region through fromCountryCode.
     */
    UK("2", listOf("GB", "UK", "IE"), "GBP", "uk.ticketing.example", gdprAppliable = true),
    SE("3", listOf("SE"), "SEK", "se.ticketing.example", gdprAppliable = true),
    CA("4", listOf("CA"), "CAD", "ca.ticketing.example"),
    /**
     * VEGAS has no country codes, so only fromRegionId can return it.
     */
    VEGAS("5", listOf(), "USD", "vegas.ticketing.example"),
    JP("6", listOf("JP"), "JPY", "jp.ticketing.example", isThemeCustomizationSupported = false),
    /**
     * UNKNOWN shares the US domain and currency but turns Flash support off.
     */
    UNKNOWN("0", listOf(), "USD", "www.ticketing.example", isFlashSupported = false);

    fun isGDPRAppliable(): Boolean = gdprAppliable

    val axsWebUrl: String get() = "https://$domain/"
    val helpUrl: String get() = "https://$domain/help"
    val faqUrl: String get() = "https://$domain/faq"
    val distilHelpUrl: String get() = "https://$domain/help/access"
    val aboutAxsUrl: String get() = "https://$domain/about"
    val patentsUrl: String get() = "https://$domain/patents"

    /**
     * A given currencyCode overrides the region's own, so SE with "EUR" formats euros; an unknown
     * code makes Currency.getInstance throw IllegalArgumentException.
     */
    fun getCurrencyFormat(currencyCode: String? = null): CurrencyFormat =
        CurrencyFormat(Currency.getInstance(currencyCode ?: this.currencyCode))

    companion object {
        @JvmStatic
        fun fromRegionId(regionId: String): AXSRegionData = values().find { it.regionId == regionId } ?: UNKNOWN

        @JvmStatic
        fun fromCountryCode(countryCode: String): AXSRegionData =
            values().find { it.countryCodes.contains(countryCode.uppercase(Locale.ROOT)) } ?: UNKNOWN

        /** An unsupported country falls back to US. */
        @JvmStatic
        fun fromLocale(locale: Locale): AXSRegionData =
            fromCountryCode(locale.country).takeIf { it != UNKNOWN } ?: US
    }
}
