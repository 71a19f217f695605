/*
 * Picks the legal links and header settings for the device's default locale from a map of
 * countries and returns them as a synchronous use case result. It looks up the country first,
 * falling back to the "US" entry, and then looks up the locale inside that country, falling back
 * to "en-US". Both header objects come from the same locale header data. execute returns a result
 * with null data and a null error when no entry matches. For the first country code of
 * AXSRegionData.JP, the three document links are replaced by fixed pages.
 */
package com.belrelia.sdk.usecases.locales

import com.belrelia.sdk.api.models.locales.CountriesData
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.base.SyncUseCase
import java.util.Locale

class ChooseLocaleDataByRegion : SyncUseCase<ChooseLocaleDataByRegion.Request, ChooseLocaleDataByRegion.Response>() {

    data class Request(val data: CountriesData)

    data class Response(val legals: AXSLegalData)

    companion object {
        private const val DEFAULT_COUNTRY = "US"
        private const val DEFAULT_LOCALE = "en-US"

        private const val URL_JP_TERMS = "https://www.tickets.example/jp/about/terms-of-use"
        private const val URL_JP_PRIVACY_POLICY = "https://www.tickets.example/jp/about/privacy-policy"
        private const val URL_JP_PURCHASE_AGREEMENT = "https://www.tickets.example/jp/about/purchase-agreement"
    }

    override fun execute(request: Request): Result<Response> {
        val data = pickCurrentRegion(request.data)
        // The elvis return exits before a Response is built, so a missed lookup gives a result
        // with neither data nor an error.
        return Result(
            Response(
                data ?: return Result(null, null)
            ), null
        )
    }

    private fun pickCurrentRegion(data: CountriesData): AXSLegalData? {
        val locale = Locale.getDefault()
        val country = locale.country
        val languageTag = locale.toLanguageTag()

        // The country fallback applies only when the device country has no key. For example, fr-CA
        // with no "CA" entry uses the US entry.
        val countryData = data.countries[country] ?: data.countries[DEFAULT_COUNTRY] ?: return null
        // The match uses the full language tag, so "fr-CA" looked up in the US entry usually
        // misses and falls back to "en-US".
        val localeData = countryData.locales[languageTag] ?: countryData.locales[DEFAULT_LOCALE]
            ?: return null

        val legals = AXSLegalData(
            localeData.privacyPolicyUrl,
            localeData.termsConditionsUrl,
            localeData.purchaseAgreementUrl,
            countryData.optOutUrl,
            localeData.headerData?.let {
                AXSLegalData.GlobalHeaderData(
                    enabled = it.enabled,
                    headerText = it.headerText,
                    description = it.description,
                    ctaText = it.ctaText,
                    ctaUrl = it.ctaUrl
                )
            },
            localeData.headerData?.let {
                AXSLegalData.InterstitialData(
                    url = it.interstitialUrl,
                    isEnabled = it.interstitialEnabled
                )
            },
            countryData.eventRegistrationMessage
        )
        // Japan always uses its own fixed legal pages
        return if (country == AXSRegionData.JP.countryCodes.firstOrNull()) {
            // The copy keeps the opt-out link, the headers and the registration message, and swaps
            // only the three document links. If JP lists no codes, firstOrNull is null and the
            // check never matches.
            legals.copy(
                termsUrl = URL_JP_TERMS,
                privacyUrl = URL_JP_PRIVACY_POLICY,
                purchaseAgreementUrl = URL_JP_PURCHASE_AGREEMENT
            )
        } else legals
    }
}
